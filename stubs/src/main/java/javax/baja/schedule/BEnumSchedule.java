/* Stand-in for the host framework: only what the project calls. */
package javax.baja.schedule;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Here a composite schedule; the framework's is a weekly schedule.
 */
public class BEnumSchedule extends BCompositeSchedule
{
  public static final Property out = newProperty(1, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
  public static final Property defaultOutput = newProperty(0, new BStatusEnum(javax.baja.sys.BDynamicEnum.DEFAULT, BStatus.nullStatus), null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumSchedule.class);
}
