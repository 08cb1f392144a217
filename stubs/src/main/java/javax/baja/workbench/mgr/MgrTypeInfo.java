/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

/** A kind of component a manager can create or match. */
public abstract class MgrTypeInfo
{
  public static MgrTypeInfo make(Type type) { return new TypeInfo(type); }

  public static MgrTypeInfo[] makeArray(Type... types)
  {
    MgrTypeInfo[] a = new MgrTypeInfo[types.length];
    for (int i = 0; i < a.length; i++) a[i] = make(types[i]);
    return a;
  }

  public abstract String getDisplayName();
  public abstract BImage getIcon();
  public abstract BComponent newInstance() throws Exception;

  /** Whether an existing component may stand for this kind. */
  public boolean isMatchable(BComponent component) { return false; }

  public String toString() { return getDisplayName(); }

  /** The kind given by a component type. */
  static final class TypeInfo extends MgrTypeInfo
  {
    TypeInfo(Type type) { this.type = type; }
    public String getDisplayName() { return type.getTypeName(); }
    public BImage getIcon() { return BImage.make(type.getInstance().getIcon()); }
    public BComponent newInstance() { return (BComponent)type.getInstance(); }
    public boolean isMatchable(BComponent component) { return component.getType() == type; }
    private final Type type;
  }
}
