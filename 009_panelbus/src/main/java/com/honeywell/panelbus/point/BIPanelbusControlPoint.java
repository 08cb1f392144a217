package com.honeywell.panelbus.point;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A panelbus input point: it may be overridden by the operator, and shows the faults its proxy reads.
 */
public interface BIPanelbusControlPoint extends BInterface {

    /** The operator's override; status overridden while it is active. */
    BStatusValue getOverrideValue();

    /** Shows the value with status fault. */
    void raiseFault(BStatusValue value, String cause);

    /** Ends the fault shown. */
    void resetFault();

    /**
     * The framework knows this interface by this type. BPanelbusBooleanPoint and
     * BPanelbusNumericPoint implement it.
     */
    Type TYPE = Sys.loadType(BIPanelbusControlPoint.class);
}
