/* Stand-in for the host framework: only what the project calls. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * A font: name, size and style; nothing is drawn. A spec such as "bold 10pt Helvetica" gives the
 * size (first number, default 12) and whether it is bold; widths are those of the standard
 * Helvetica font that the PDF stand-in writes it with.
 */
public final class BFont extends BSimple
{
  /**
   * The int style is never read as bold here, while the framework's font applies its style flags.
   */
  public static BFont make(String name, double size, int style) { return new BFont(name + " " + size + " " + style); }

  public static BFont make(String spec) { return new BFont(spec); }

  private BFont(String spec)
  {
    this.spec = spec;
    double s = -1;
    boolean b = false;
    for (String t : spec.trim().split("\\s+"))
    {
      if (t.equalsIgnoreCase("bold")) b = true;
      else if (s < 0 && t.matches("\\d+(\\.\\d+)?(pt)?")) s = Double.parseDouble(t.replace("pt", ""));
    }
    size = s < 0 ? 12 : s;
    bold = b;
  }

  public double getSize() { return size; }

  /** The width of the character in points. */
  public double width(char c)
  {
    try
    {
      return getPdfFont().getWidth(c) / 1000 * size;
    }
    catch (java.io.IOException e)
    {
      return 0;
    }
  }

  /** The standard PDF font this font is written with. */
  public PDFont getPdfFont() { return bold ? HELVETICA_BOLD : HELVETICA; }

  public String toString() { return spec; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFont.class);

  private final String spec;
  private final double size;
  private final boolean bold;

  private static final PDFont HELVETICA = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
  private static final PDFont HELVETICA_BOLD = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
}
