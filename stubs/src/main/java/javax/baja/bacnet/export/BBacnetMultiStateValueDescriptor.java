/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves an enum point as a Multi-state Value that is not commandable. */
public class BBacnetMultiStateValueDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.MULTI_STATE_VALUE; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetMultiStateValueDescriptor.class);
}
