/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves an enum writable as a commandable Multi-state Output. */
public class BBacnetMultiStateOutputDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.MULTI_STATE_OUTPUT; }
  public boolean isCommandable() { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetMultiStateOutputDescriptor.class);
}
