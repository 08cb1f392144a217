/* Stand-in for the host framework: only what the project calls. */
package javax.baja.control.ext;

import javax.baja.control.BPointExtension;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The extension that ties a control point to a driver. */
public abstract class BAbstractProxyExt extends BPointExtension
{
  public static final Type TYPE = Sys.loadType(BAbstractProxyExt.class);
}
