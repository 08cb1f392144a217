/* Stand-in for the host framework: only what the project calls. */
package javax.baja.control.ext;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The proxy extension of a point that no driver reads. */
public class BNullProxyExt extends BAbstractProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNullProxyExt.class);
}
