/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.transfer;

public final class TransferFormat
{
  /** Marked station objects. */
  public static final TransferFormat mark = new TransferFormat("mark");

  private TransferFormat(String name) { this.name = name; }

  public String toString() { return name; }

  private final String name;
}
