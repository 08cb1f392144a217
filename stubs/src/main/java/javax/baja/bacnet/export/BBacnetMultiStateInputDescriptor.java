/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Serves an enum point as a Multi-state Input. */
public class BBacnetMultiStateInputDescriptor extends BBacnetPointDescriptor
{
  public int getObjectType() { return BBacnetObjectType.MULTI_STATE_INPUT; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetMultiStateInputDescriptor.class);
}
