/* Stand-in for the host framework: only what the project calls. */
package javax.baja.space;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/** The objects marked for a copy or drag. */
public class Mark
{
  public Mark(BObject[] values) { this(values, null); }

  public Mark(BObject[] values, String[] names)
  {
    this.values = values.clone();
    this.names = names == null ? null : names.clone();
  }

  public BObject[] getValues() { return values.clone(); }

  /** Moves the marked components into the container, under their names (escaped, made unique). */
  public void moveTo(BComponent container, Context cx)
  {
    for (int i = 0; i < values.length; i++)
    {
      BComponent c = (BComponent)values[i];
      if (c.getParent() != null) ((BComponent)c.getParent()).remove(c);
      String name = names == null ? null : SlotPath.escape(names[i]) + "?";
      container.add(name, c, 0, cx);
    }
  }

  private final BObject[] values;
  private final String[] names;
}
