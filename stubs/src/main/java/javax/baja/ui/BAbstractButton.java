/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/** A button; a press fires actionPerformed. */
public abstract class BAbstractButton extends BWidget
{
  public static final Topic actionPerformed = newTopic(0, null);

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public void setImage(BImage image) { this.image = image; }

  public static final Type TYPE = Sys.loadType(BAbstractButton.class);

  private String text = "";
  private BImage image;
}
