package com.honeywell.honplantcontroller.hmi.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Whether the HMI panel shows what the station holds: a change in the station makes it out of sync
 * until the panel has taken it.
 */
public final class BHMISyncStatus
    extends BFrozenEnum
{
    /**
     * These ordinals are the values that get stored, and make maps them back, so they must stay
     * equal to the ordinals of inSync and outOfSync.
     */
    public static final int IN_SYNC = 0;
    public static final int OUT_OF_SYNC = 1;

    public static final BHMISyncStatus inSync = new BHMISyncStatus(IN_SYNC);
    public static final BHMISyncStatus outOfSync = new BHMISyncStatus(OUT_OF_SYNC);

    public static BHMISyncStatus make(int ordinal)
    {
        return (BHMISyncStatus)inSync.getRange().get(ordinal, false);
    }

    private BHMISyncStatus(int ordinal)
    {
        super(ordinal);
    }

    /**
     * DEFAULT has to stay below inSync. Static fields initialise in source order, and declared
     * above it DEFAULT would be null.
     */
    public static final BHMISyncStatus DEFAULT = inSync;

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHMISyncStatus.class);
}
