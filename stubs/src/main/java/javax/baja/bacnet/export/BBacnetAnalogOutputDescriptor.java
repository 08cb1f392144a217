/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves a numeric writable as a commandable Analog Output. */
public class BBacnetAnalogOutputDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.ANALOG_OUTPUT; }
  public boolean isCommandable() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetAnalogOutputDescriptor.class);
}
