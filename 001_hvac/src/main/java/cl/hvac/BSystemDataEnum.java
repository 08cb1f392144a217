/*
 * Defines the frozen set of system data choices read by BSystemData, each constant pairing a name
 * with a fixed integer ordinal. Lookups by ordinal or by tag go through the range shared by all
 * constants.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
public final class BSystemDataEnum extends BFrozenEnum
{
    //region Enum Range

  public static final int STARTUP_FLAG            = 1;
  public static final int HOURS_AND_MINUTES       = 2;
  public static final int DAY_AND_MONTH           = 3;
  public static final int DAY_OF_WEEK             = 4;
  public static final int MINUTES_SINCE_MIDNIGHT  = 5;
  public static final int YEAR                    = 6;
  /**
   * The ordinals are not contiguous: 0, 7 and 8 are unused, so ExecutionTime is 9 and a loop over
   * ordinals 1 to 7 would miss it.
   */
  public static final int EXECUTION_TIME          = 9;

  public static final BSystemDataEnum StartupFlag           = new BSystemDataEnum(STARTUP_FLAG);
  public static final BSystemDataEnum HoursAndMinutes       = new BSystemDataEnum(HOURS_AND_MINUTES);
  public static final BSystemDataEnum DayAndMonth           = new BSystemDataEnum(DAY_AND_MONTH);
  public static final BSystemDataEnum DayOfWeek             = new BSystemDataEnum(DAY_OF_WEEK);
  public static final BSystemDataEnum MinutesSinceMidnight  = new BSystemDataEnum(MINUTES_SINCE_MIDNIGHT);
  public static final BSystemDataEnum Year                  = new BSystemDataEnum(YEAR);
  public static final BSystemDataEnum ExecutionTime         = new BSystemDataEnum(EXECUTION_TIME);

  public static BSystemDataEnum make(int ordinal) {
    // StartupFlag serves only as a handle to the range shared by every constant; any constant
    // would give the same lookup.
    return (BSystemDataEnum)StartupFlag.getRange().get(ordinal, false);
  }

  public static BSystemDataEnum make(String tag) {
    // Looks up a constant by its tag in the same shared range.
    return (BSystemDataEnum)StartupFlag.getRange().get(tag);
  }

    //endregion Enum Range

    //region Constructor

  private BSystemDataEnum(int ordinal)
  {
    super(ordinal);
  }

    //endregion Constructor

    //region Default Value

  public static final BSystemDataEnum DEFAULT = StartupFlag;

    //endregion Default Value

    //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSystemDataEnum.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
