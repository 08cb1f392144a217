/*
 * A frozen enum of five adaption modes with ordinals 0 to 4, one shared instance per mode; the
 * make methods resolve an ordinal or a tag to one of those instances.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Adaption mode enum: disabled, enabled, restart, refreshed restart or room temperature compensated.
 */
public final class BEoh3HcAdaptionEnum extends BFrozenEnum {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.baja.hvac.cl.hvac.BEoh3HcAdaptionEnum.type$-slot-definitions @*/
	//region Enums
	public static final int DISABLED = 0;
	/**
	 * The int codes are the ordinals that make(int) resolves, so make(2) returns Restart;
	 * renumbering them changes what stored ordinals mean.
	 */
	public static final int ENABLED = 1;
	public static final int RESTART = 2;
	public static final int REFRESHED_RESTART = 3;
	public static final int ROOM_TEMPERATURE_COMPENSATED = 4;

	public static final BEoh3HcAdaptionEnum Disabled = new BEoh3HcAdaptionEnum(DISABLED);
	public static final BEoh3HcAdaptionEnum Enabled = new BEoh3HcAdaptionEnum(ENABLED);
	public static final BEoh3HcAdaptionEnum Restart = new BEoh3HcAdaptionEnum(RESTART);
	public static final BEoh3HcAdaptionEnum RefreshedRestart = new BEoh3HcAdaptionEnum(REFRESHED_RESTART);
	public static final BEoh3HcAdaptionEnum RoomTemperatureCompensated = new BEoh3HcAdaptionEnum(ROOM_TEMPERATURE_COMPENSATED);

	public static BEoh3HcAdaptionEnum make(int ordinal) {
		// Any instance's range covers all five modes; Disabled's is used for the lookup, and the
		// result is cast back to this type.
		return (BEoh3HcAdaptionEnum)Disabled.getRange().get(ordinal, false);
	}

	public static BEoh3HcAdaptionEnum make(String tag) {
		return (BEoh3HcAdaptionEnum)Disabled.getRange().get(tag);
	}
	//endregion Enums

	public static final Type TYPE = Sys.loadType(BEoh3HcAdaptionEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	private BEoh3HcAdaptionEnum(int ordinal) { super(ordinal); }

	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * DEFAULT is the same instance as Disabled, ordinal 0.
	 */
	public static final BEoh3HcAdaptionEnum DEFAULT = BEoh3HcAdaptionEnum.Disabled;
}
