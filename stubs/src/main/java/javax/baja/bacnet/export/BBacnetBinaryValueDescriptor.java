/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves a boolean point as a Binary Value that is not commandable. */
public class BBacnetBinaryValueDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.BINARY_VALUE; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetBinaryValueDescriptor.class);
}
