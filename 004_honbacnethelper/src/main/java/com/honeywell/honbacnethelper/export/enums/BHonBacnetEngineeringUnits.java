package com.honeywell.honbacnethelper.export.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * BHonBacnetEngineeringUnits is a Fix Enumeration class for the engineering
 * units this module sends for units the standard BACnet units table does not
 * hold; they come from the proprietary range (256 and up). Every other unit
 * maps to noUnits, which tells the descriptors to send the standard unit.
 *
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range(value = "noUnits", ordinal = BHonBacnetEngineeringUnits.NO_UNITS),
                @Range(value = "degreesKelvinPerMinute", ordinal = BHonBacnetEngineeringUnits.DEGREES_KELVIN_PER_MINUTE)
        }
)
public final class BHonBacnetEngineeringUnits extends BFrozenEnum {

    // BACnet no-units
    public static final int NO_UNITS = 95;
    // 256 is the first ordinal of the proprietary range. New proprietary units take the ordinals
    // above it.
    public static final int DEGREES_KELVIN_PER_MINUTE = 256;

    public static final BHonBacnetEngineeringUnits noUnits = new BHonBacnetEngineeringUnits(NO_UNITS);
    public static final BHonBacnetEngineeringUnits degreesKelvinPerMinute = new BHonBacnetEngineeringUnits(DEGREES_KELVIN_PER_MINUTE);

    /**
     * The proprietary unit for the given unit, noUnits when there is none.
     */
    public static BHonBacnetEngineeringUnits make(BUnit unit) {
        // A null unit, and any name other than this exact, case-sensitive one, ends in noUnits.
        if (unit != null && "degrees kelvin per minute".equals(unit.getUnitName())) {
            return degreesKelvinPerMinute;
        }
        return noUnits;
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    // Private, so the range holds only the two instances declared above.
    private BHonBacnetEngineeringUnits(int ordinal) {
        super(ordinal);
    }

    public static final Type TYPE = Sys.loadType(BHonBacnetEngineeringUnits.class);
    public static final BHonBacnetEngineeringUnits DEFAULT = noUnits;
}
