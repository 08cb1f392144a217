/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

public class CommandEvent
{
  public CommandEvent(Command command) { this.command = command; }

  public Command getCommand() { return command; }

  private final Command command;
}
