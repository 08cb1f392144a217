/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.gx.BFont;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLabel extends BWidget
{
  public BLabel() { }

  public BLabel(String text) { this.text = text; }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public void setFont(BFont font) { this.font = font; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLabel.class);

  private String text = "";
  private BFont font;
}
