/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm.ext;

import javax.baja.control.BPointExtension;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The alarm extension of a point: its alarm state and fault algorithm. */
public class BAlarmSourceExt extends BPointExtension
{
  public static final Property alarmState = newProperty(0, BAlarmState.normal, null);
  public static final Property faultAlgorithm = newProperty(0, (BFaultAlgorithm)null, null);

  public BAlarmState getAlarmState() { return (BAlarmState)get(alarmState); }
  public void setAlarmState(BAlarmState v) { set(alarmState, v); }
  public BFaultAlgorithm getFaultAlgorithm() { return (BFaultAlgorithm)get(faultAlgorithm); }
  public void setFaultAlgorithm(BFaultAlgorithm v) { set(faultAlgorithm, v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmSourceExt.class);
}
