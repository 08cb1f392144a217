/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves a numeric point as an Analog Input. */
public class BBacnetAnalogInputDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.ANALOG_INPUT; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetAnalogInputDescriptor.class);
}
