/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.transfer;

public class TransferContext
{
  public TransferContext(TransferEnvelope envelope) { this.envelope = envelope; }

  public TransferEnvelope getEnvelope() { return envelope; }

  private final TransferEnvelope envelope;
}
