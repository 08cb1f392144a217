/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm;

import javax.baja.naming.BOrdList;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** One alarm: its source, times, the state the source went to, priority and alarm data (e.g. msgText). */
public class BAlarmRecord extends BStruct
{
  /**
   * Only seven of the alarm record's fields are defined here; the framework's BAlarmRecord also
   * holds ack state, ack time, user, alarm class and a record id, none of which exist in this
   * stub.
   */
  public static final Property timestamp = newProperty(0, BAbsTime.NULL, null);
  public static final Property lastUpdate = newProperty(0, BAbsTime.NULL, null);
  public static final Property source = newProperty(0, BOrdList.NULL, null);
  public static final Property sourceState = newProperty(0, BSourceState.normal, null);
  public static final Property ackRequired = newProperty(0, true, null);
  public static final Property priority = newProperty(0, 255, null);
  public static final Property alarmData = newProperty(0, BFacets.NULL, null);

  public BAbsTime getTimestamp() { return (BAbsTime)get(timestamp); }
  public void setTimestamp(BAbsTime v) { set(timestamp, v); }
  public BAbsTime getLastUpdate() { return (BAbsTime)get(lastUpdate); }
  public void setLastUpdate(BAbsTime v) { set(lastUpdate, v); }
  public BOrdList getSource() { return (BOrdList)get(source); }
  public void setSource(BOrdList v) { set(source, v); }
  public BSourceState getSourceState() { return (BSourceState)get(sourceState); }
  public void setSourceState(BSourceState v) { set(sourceState, v); }
  public boolean getAckRequired() { return getBoolean(ackRequired); }
  public void setAckRequired(boolean v) { setBoolean(ackRequired, v); }
  public int getPriority() { return getInt(priority); }
  public void setPriority(int v) { setInt(priority, v); }
  public BFacets getAlarmData() { return (BFacets)get(alarmData); }
  public void setAlarmData(BFacets v) { set(alarmData, v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmRecord.class);
}
