/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.BacnetException;

/** A request the server rejects. */
public class RejectException extends BacnetException
{
  public RejectException(String msg) { super(msg); }
}
