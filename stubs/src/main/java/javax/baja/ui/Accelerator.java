/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

/** A keyboard shortcut of a command. */
public final class Accelerator
{
  public Accelerator(String keys) { this.keys = keys; }

  public String toString() { return keys; }

  private final String keys;
}
