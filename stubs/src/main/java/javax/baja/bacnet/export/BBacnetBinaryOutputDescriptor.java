/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves a boolean writable as a commandable Binary Output. */
public class BBacnetBinaryOutputDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.BINARY_OUTPUT; }
  public boolean isCommandable() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetBinaryOutputDescriptor.class);
}
