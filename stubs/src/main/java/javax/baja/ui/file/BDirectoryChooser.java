/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.file;

import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** The directory chooser: it answers the ord a caller set beforehand with setChoice (null: cancelled). */
public class BDirectoryChooser extends BWidget
{
  public static void setChoice(BOrd ord) { choice = ord; }

  public static BOrd show(BWidget owner) { return choice; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDirectoryChooser.class);

  private static volatile BOrd choice;
}
