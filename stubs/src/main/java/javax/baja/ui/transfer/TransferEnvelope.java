/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.transfer;

/** The data of a drag or paste in one format. */
public class TransferEnvelope
{
  public TransferEnvelope(TransferFormat format, Object data)
  {
    this.format = format;
    this.data = data;
  }

  /** The data, if it is in the format asked for, else null. */
  public Object getData(TransferFormat format) { return format == this.format ? data : null; }

  private final TransferFormat format;
  private final Object data;
}
