/* Stand-in for the host framework: only what the project calls. */
package javax.baja.control;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A writable point: in1..in16 and fallback; emergency at level 1, override at level 8, set writes fallback. */
public class BEnumWritable extends BEnumPoint implements BIWritablePoint
{
  public static final Property in1 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in2 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in3 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in4 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in5 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in6 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in7 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in8 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in9 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in10 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in11 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in12 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in13 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in14 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in15 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property in16 = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property fallback = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT), null);
  public static final Action emergencyOverride = newAction(0, BDynamicEnum.DEFAULT, null);
  public static final Action emergencyAuto = newAction(0, null);
  /**
   * In this stub the override action takes a plain enum and holds level 8 until auto; Niagara's
   * enum override carries a duration, after which level 8 is released.
   */
  public static final Action override = newAction(0, BDynamicEnum.DEFAULT, null);
  public static final Action auto = newAction(0, null);
  public static final Action set = newAction(0, BDynamicEnum.DEFAULT, null);

  public BStatusEnum getFallback() { return (BStatusEnum)get(fallback); }
  public void setFallback(BStatusEnum v) { set(fallback, v, null); }

  public void emergencyOverride(BDynamicEnum v) { invoke(emergencyOverride, v, null); }
  public void emergencyAuto() { invoke(emergencyAuto, null, null); }
  public void override(BDynamicEnum v) { invoke(override, v, null); }
  public void auto() { invoke(auto, null, null); }
  public void set(BDynamicEnum v) { invoke(set, v, null); }

  public void doEmergencyOverride(BDynamicEnum v) { write(1, v); }
  public void doEmergencyAuto() { write(1, null); }
  public void doOverride(BDynamicEnum v) { write(8, v); }
  public void doAuto() { write(8, null); }
  public void doSet(BDynamicEnum v)
  {
    BStatusEnum f = (BStatusEnum)getFallback().newCopy(true);
    f.setValueValue(v);
    setFallback(f);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumWritable.class);
}
