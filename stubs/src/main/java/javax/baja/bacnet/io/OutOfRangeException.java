/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

/** A well-formed value that does not fit the type asked for. */
public class OutOfRangeException extends AsnException
{
  public OutOfRangeException(String msg) { super(msg); }
}
