package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum for the adaption setting, with ordinals 0 to 2.
 */
public final class BAdaptionEnum extends BFrozenEnum {

	public static final int DISABLED = 0;
	public static final int ENABLED = 1;
	public static final int RESTART = 2;
	
	/**
	 * BAdaptionEnum constant for value DISABLED.
	 */
	public static final BAdaptionEnum Disabled = new BAdaptionEnum(DISABLED);
	
	/**
	 * BAdaptionEnum constant for value ENABLED.
	 */
	public static final BAdaptionEnum Enabled = new BAdaptionEnum(ENABLED);
	
	/**
	 * BAdaptionEnum constant for value RESTART.
	 */
	public static final BAdaptionEnum Restart = new BAdaptionEnum(RESTART);
	
	//////////////////////////////////////////////////////////////////
	// Factory Methods
	//////////////////////////////////////////////////////////////////

	/**
	 * Get the BAdaptionEnum for the specified ordinal value.
	 */
	public static BAdaptionEnum make(int ordinal) {
		// The lookup goes through the range of any constant, because all constants share one
		// range.
		return (BAdaptionEnum)Disabled.getRange().get(ordinal, false);
	}

	/**
	 * Get the BAdaptionEnum for the specified String tag.
	 */
	public static BAdaptionEnum make(String tag) {
		return (BAdaptionEnum)Disabled.getRange().get(tag);
	}

	private BAdaptionEnum(int ordinal) {
		super(ordinal);
	}

	/**
	 * Default value when nothing is configured.
	 */
	public static final BAdaptionEnum DEFAULT = Disabled;

	public Type getType() { return TYPE; }

	public static final Type TYPE = Sys.loadType(BAdaptionEnum.class);

}
