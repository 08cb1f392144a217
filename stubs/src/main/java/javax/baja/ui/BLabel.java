/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/**
 * Keeps text, font, colours, padding and alignment in plain fields, unlike the framework's BLabel,
 * where these are component properties, so changes here fire no property events.
 */
public class BLabel extends BWidget
{
  public BLabel() { }

  public BLabel(String text) { this.text = text; }

  public BLabel(String text, BFont font, BHalign halign)
  {
    this.text = text;
    this.font = font;
    this.halign = halign;
  }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public void setFont(BFont font) { this.font = font; }
  public BFont getFont() { return font; }
  public void setForeground(BBrush brush) { foreground = brush; }
  public void setBackground(BBrush brush) { background = brush; }
  public void setPadding(BInsets padding) { this.padding = padding; }
  public void setValign(BValign valign) { this.valign = valign; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLabel.class);

  private String text = "";
  private BFont font;
  private BHalign halign;
  private BValign valign;
  private BBrush foreground, background;
  private BInsets padding;
}
