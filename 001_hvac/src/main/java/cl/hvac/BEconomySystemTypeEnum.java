/*
 * Fixed two-value choice between a partial and a full economy system; BEconomy's getParameter(1)
 * passes its ordinal, 0 for partial and 1 for full, to the control function as a float.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEconomySystemTypeEnum
  extends BFrozenEnum
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BEconomySystemTypeEnum.class);
  
	public static BEconomySystemTypeEnum make(int ordinal) { return (BEconomySystemTypeEnum)PartialSystem.getRange().get(ordinal, false); }
	public static BEconomySystemTypeEnum make(String tag) { return (BEconomySystemTypeEnum)PartialSystem.getRange().get(tag); }
  
	private BEconomySystemTypeEnum(int ordinal) { super(ordinal); }
  
	/**
	 * These ordinals are the numbers the control function reads, so they must keep their values.
	 */
	public static final int PARTIAL_SYSTEM = 0;
	public static final int FULL_SYSTEM = 1;
	
	public static final BEconomySystemTypeEnum PartialSystem = new BEconomySystemTypeEnum(PARTIAL_SYSTEM);
	public static final BEconomySystemTypeEnum FullSystem = new BEconomySystemTypeEnum(FULL_SYSTEM);

	public static final BEconomySystemTypeEnum DEFAULT = PartialSystem;
}
