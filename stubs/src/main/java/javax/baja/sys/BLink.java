/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import javax.baja.naming.BOrd;

/**
 * A link, stored on its target component, that carries the source slot's value (or action call)
 * into the target slot while the target is running.
 */
public class BLink extends BStruct
{
  public static final Property sourceOrd = newProperty(0, BOrd.NULL, null);
  public static final Property sourceSlotName = newProperty(0, "", null);
  public static final Property targetSlotName = newProperty(0, "", null);
  public static final Property enabled = newProperty(0, true, null);

  public BLink() { }

  public BLink(BOrd source, String sourceSlot, String targetSlot, boolean enabled)
  {
    set(sourceOrd, source);
    setString(sourceSlotName, sourceSlot);
    setString(targetSlotName, targetSlot);
    setBoolean(BLink.enabled, enabled);
  }

  public BOrd getSourceOrd() { return (BOrd)get(sourceOrd); }
  public String getSourceSlotName() { return getString(sourceSlotName); }
  public String getTargetSlotName() { return getString(targetSlotName); }
  public boolean getEnabled() { return getBoolean(enabled); }
  public boolean isEnabled() { return getEnabled(); }

  public BComponent getSourceComponent()
  {
    try
    {
      BOrd ord = getSourceOrd();
      if (ord == null || ord.isNull()) return null;
      BComponent base = getTargetComponent();
      BObject o = ord.get(base != null ? base : Sys.getStation());
      return o instanceof BComponent ? (BComponent)o : null;
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  public BComponent getTargetComponent() { return getParentComponent(); }

  public Slot getSourceSlot()
  {
    BComponent s = getSourceComponent();
    return s == null ? null : s.getSlot(getSourceSlotName());
  }

  public Slot getTargetSlot()
  {
    BComponent t = getTargetComponent();
    return t == null ? null : t.getSlot(getTargetSlotName());
  }

  public boolean isActive() { return knob != null; }

  /** Registers this link on its source component, so that changes there reach the target. */
  public void activate()
  {
    if (knob != null) return;
    BComponent src = getSourceComponent();
    if (src == null || getTargetComponent() == null) return;
    knob = new Knob(this, src);
    src.knobs.add(knob);
    propagateNow();
  }

  public void deactivate()
  {
    if (knob == null) return;
    knob.source.knobs.remove(knob);
    knob = null;
  }

  /** Pushes the source property's current value to the target. */
  void propagateNow()
  {
    if (knob == null) activate();
    if (knob == null) return;
    Slot s = knob.source.getSlot(getSourceSlotName());
    if (s instanceof Property) knob.propagate(knob.source.get((Property)s));
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLink.class);

  private Knob knob;
}
