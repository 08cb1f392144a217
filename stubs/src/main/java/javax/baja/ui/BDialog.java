/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Dialogs print their message to stdout. */
public class BDialog extends BWidget
{
  public static void message(BWidget owner, Object message) { show("Message", message); }

  public static void error(BWidget owner, Object message) { show("Error", message); }

  public static void warning(BWidget owner, String title, Object message) { show(title, message); }

  /**
   * Only prints; the real one shows windows.
   */
  private static void show(String title, Object message) { System.out.println("[dialog] " + title + ": " + message); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDialog.class);
}
