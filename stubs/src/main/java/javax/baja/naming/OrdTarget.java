/* Stand-in for the host framework: only what the project calls. */
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

/** What an ord resolved to. */
public class OrdTarget
{
  OrdTarget(BObject o) { this.o = o; }

  public BObject get() { return o; }

  public BComponent getComponent() { return o instanceof BComponent ? (BComponent)o : null; }

  private final BObject o;
}
