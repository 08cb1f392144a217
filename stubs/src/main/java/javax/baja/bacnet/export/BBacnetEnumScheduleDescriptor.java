/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves a enum schedule as a BACnet Schedule object. */
public class BBacnetEnumScheduleDescriptor extends BBacnetScheduleDescriptor
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetEnumScheduleDescriptor.class);
}
