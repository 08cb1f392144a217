/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** A component that holds an ordered list of dynamic properties. */
public class BVector extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BVector.class);
}
