/* Stand-in for the host framework: only what the project calls. */
package javax.baja.space;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The space of a station's components, found from its root. */
public class BComponentSpace extends BObject
{
  public BComponentSpace(BComponent root) { this.root = root; }

  public BComponent getRootComponent() { return root; }

  /** The mounted component with the handle, or null. */
  public BComponent findByHandle(Object handle) { return find(root, String.valueOf(handle)); }

  private static BComponent find(BComponent c, String h)
  {
    if (h.equals(c.getHandle())) return c;
    for (BComponent k : c.getChildComponents())
    {
      BComponent f = find(k, h);
      if (f != null) return f;
    }
    return null;
  }

  /** Changes are applied at once here, so there is nothing to wait for. */
  public void sync() { }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BComponentSpace.class);

  private final BComponent root;
}
