/*
 * Defines a frozen enum of four time units, hours, minutes, seconds and milliseconds, whose only
 * instances are the constants below; make maps an ordinal or a tag back to one of them, and
 * seconds is the default.
 */
package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(
  range = {
    @Range("hours"),
    @Range("minutes"),
    @Range("seconds"),
    @Range("milliseconds")
  },
  defaultValue = "seconds"
)
public final class BSwitchingLogicDelayUnit
  extends BFrozenEnum
{
  // These ordinals follow the order of the Range entries in the annotation, so reordering one
  // without the other would pair tags with the wrong ordinals.
  public static final int HOURS = 0;
  public static final int MINUTES = 1;
  public static final int SECONDS = 2;
  public static final int MILLISECONDS = 3;

  public static final BSwitchingLogicDelayUnit hours = new BSwitchingLogicDelayUnit(HOURS);
  public static final BSwitchingLogicDelayUnit minutes = new BSwitchingLogicDelayUnit(MINUTES);
  public static final BSwitchingLogicDelayUnit seconds = new BSwitchingLogicDelayUnit(SECONDS);
  public static final BSwitchingLogicDelayUnit milliseconds = new BSwitchingLogicDelayUnit(MILLISECONDS);

  public static BSwitchingLogicDelayUnit make(int ordinal)
  {
    // Looks the instance up through the range shared by all members, so make(2) returns seconds.
    return (BSwitchingLogicDelayUnit) hours.getRange().get(ordinal, false);
  }

  public static BSwitchingLogicDelayUnit make(String tag)
  {
    // Tags are the Range names, so make("minutes") returns minutes.
    return (BSwitchingLogicDelayUnit) hours.getRange().get(tag);
  }

  private BSwitchingLogicDelayUnit(int ordinal) { super(ordinal); }

  public static final BSwitchingLogicDelayUnit DEFAULT = seconds;

//region Type

/* Generated {@link Type} constant - DO NOT MODIFY */
  public Type getType() {return TYPE;}
  public static final Type TYPE = Sys.loadType(BSwitchingLogicDelayUnit.class);

//endregion Type
}
