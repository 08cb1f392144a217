package com.honeywell.honplantcontroller.hmi.limitations;

/**
 * What the HMI panel can show.
 */
public final class HonHMILimitations
{
    /** Points the panel shows in one fast access list. */
    private static final int MAX_NUMBER_OF_POINTS_PER_FAST_ACCESS_LIST = 20;
    /** Characters of a point's name that fit on the panel's display. */
    private static final int MAX_LENGTH_OF_DISPLAY_NAME = 24;

    /**
     * BFastAccessList refuses a point once a list holds this many, so the 20th point is the last
     * one accepted.
     */
    public static int getMaxNumberOfPointsPerFastAccessList()
    {
        return MAX_NUMBER_OF_POINTS_PER_FAST_ACCESS_LIST;
    }

    /**
     * makeHmiDisplayName cuts longer names, so a 30-character name keeps its first 24 characters.
     */
    public static int getMaxLengthOfDisplayName()
    {
        return MAX_LENGTH_OF_DISPLAY_NAME;
    }

    private HonHMILimitations()
    {
    }
}
