/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm;

import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The station's alarm service with its alarm database. */
public class BAlarmService extends BAbstractService
{
  public BAlarmDatabase getAlarmDb() { return db; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmService.class);

  private final BAlarmDatabase db = new BAlarmDatabase();
}
