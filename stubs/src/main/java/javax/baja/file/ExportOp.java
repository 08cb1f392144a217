/* Stand-in for the host framework: only what the project calls. */
package javax.baja.file;

import java.io.OutputStream;
import javax.baja.naming.OrdTarget;

/** An export of a target into a stream. */
public class ExportOp
{
  public static ExportOp make(OrdTarget target, OutputStream out) { return new ExportOp(target, out); }

  private ExportOp(OrdTarget target, OutputStream out)
  {
    this.target = target;
    this.out = out;
  }

  private final OrdTarget target;
  private final OutputStream out;
}
