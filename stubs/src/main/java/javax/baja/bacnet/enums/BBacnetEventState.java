/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import javax.baja.alarm.ext.BAlarmState;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** BACnet event states. */
public final class BBacnetEventState extends BFrozenEnum
{
  public static final BBacnetEventState normal = new BBacnetEventState(0);
  public static final BBacnetEventState fault = new BBacnetEventState(1);
  public static final BBacnetEventState offnormal = new BBacnetEventState(2);
  public static final BBacnetEventState highLimit = new BBacnetEventState(3);
  public static final BBacnetEventState lowLimit = new BBacnetEventState(4);
  public static final BBacnetEventState DEFAULT = normal;

  /**
   * Only event states 0 to 4 are defined here, so make() cannot give the lifeSafetyAlarm state (5)
   * that the BACnet standard also defines.
   */
  public static BBacnetEventState make(int ordinal) { return (BBacnetEventState)normal.getRange().get(ordinal); }

  /** The event state ordinal of an alarm state (the two enums order their members differently). */
  public static int fromBAlarmState(BAlarmState s)
  {
    switch (s.getOrdinal())
    {
      case BAlarmState.OFFNORMAL: return offnormal.getOrdinal();
      case BAlarmState.FAULT: return fault.getOrdinal();
      case BAlarmState.HIGH_LIMIT: return highLimit.getOrdinal();
      case BAlarmState.LOW_LIMIT: return lowLimit.getOrdinal();
      default: return normal.getOrdinal();
    }
  }

  private BBacnetEventState(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetEventState.class);
}
