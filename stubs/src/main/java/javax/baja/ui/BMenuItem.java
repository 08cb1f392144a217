/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A menu item: a text and the command it runs; a submenu is held as a child. */
public class BMenuItem extends BWidget
{
  public BMenuItem(String text) { this.text = text; }

  public BMenuItem(Command command)
  {
    this.text = command.getLabel();
    this.command = command;
  }

  public String getText() { return text; }
  public Command getCommand() { return command; }
  public void setCommand(Command command) { this.command = command; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMenuItem.class);

  private String text = "";
  private Command command;
}
