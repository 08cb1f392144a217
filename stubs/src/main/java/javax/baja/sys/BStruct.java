/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** A complex value with frozen properties only. */
public abstract class BStruct extends BComplex
{
  public static final Type TYPE = Sys.loadType(BStruct.class);
}
