/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;

/** The source end of an active link. */
public class Knob
{
  Knob(BLink link, BComponent source)
  {
    this.link = link;
    this.source = source;
  }

  public BLink getLink() { return link; }
  public BComponent getSourceComponent() { return source; }
  public String getSourceSlotName() { return link.getSourceSlotName(); }
  public BComponent getTargetComponent() { return link.getTargetComponent(); }
  public String getTargetSlotName() { return link.getTargetSlotName(); }
  public Slot getTargetSlot() { return link.getTargetSlot(); }

  void propagate(BValue v)
  {
    BComponent target = link.getTargetComponent();
    if (target == null || !target.isRunning() || !link.getEnabled() || v == null) return;
    Slot t = target.getSlot(link.getTargetSlotName());
    if (t instanceof Action)
    {
      target.invoke((Action)t, null, null);
      return;
    }
    if (!(t instanceof Property)) return;
    BValue cur = target.get((Property)t);
    BValue nv = convert(v, cur);
    if (nv != null && (cur == null || !cur.equivalent(nv))) target.set((Property)t, nv.newCopy(true), null);
  }

  void propagateAction(BValue arg)
  {
    BComponent target = link.getTargetComponent();
    if (target == null || !target.isRunning() || !link.getEnabled()) return;
    Slot t = target.getSlot(link.getTargetSlotName());
    if (t instanceof Action) target.invoke((Action)t, arg, null);
  }

  /** The source value as the target slot's type, for the plain conversions between values. */
  static BValue convert(BValue v, BValue target)
  {
    if (target == null || target.getClass() == v.getClass() || target.getClass().isInstance(v)) return v;
    double n = Double.NaN;
    BStatus st = BStatus.ok;
    if (v instanceof BStatusValue)
    {
      st = ((BStatusValue)v).getStatus();
      v = ((BStatusValue)v).getValueValue();
    }
    if (v instanceof BNumber) n = ((BNumber)v).getDouble();
    else if (v instanceof BBoolean) n = ((BBoolean)v).getBoolean() ? 1 : 0;
    else if (v instanceof BEnum) n = ((BEnum)v).getOrdinal();
    if (target instanceof BStatusNumeric) return new BStatusNumeric(n, st);
    if (target instanceof BStatusBoolean) return new BStatusBoolean(n != 0 && !Double.isNaN(n), st);
    if (target instanceof BStatusEnum) return new BStatusEnum(v instanceof BEnum ? (BEnum)v : BDynamicEnum.make((int)n), st);
    if (target instanceof BStatusString) return new BStatusString(String.valueOf(v), st);
    if (target instanceof BNumber) return ((BNumber)target).sameKind(n);
    if (target instanceof BBoolean) return BBoolean.make(n != 0 && !Double.isNaN(n));
    return target.getClass().isInstance(v) ? v : null;
  }

  final BLink link;
  final BComponent source;
}
