package com.honeywell.panelbus.point;

import com.honeywell.honbacnethelper.export.enums.BHonPointHoaMode;

/**
 * A point on a snap-on module, whose hand-off-auto switch state the driver shows.
 */
public interface ISnaponIOPoint {

    /**
     * The current hand-off-auto state of the point.
     */
    BHonPointHoaMode getHOA();

    /**
     * Replaces the state shown for the point.
     */
    void setHOA(BHonPointHoaMode mode);
}
