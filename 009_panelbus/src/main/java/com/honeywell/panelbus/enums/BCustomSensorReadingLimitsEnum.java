/*
 * Frozen enum that chooses what a custom sensor reports outside its table: valueInvalid (ordinal
 * 0, the default) or limitValue (ordinal 1).
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * What a custom sensor reads outside its linearization table: the invalid value, or the nearest limit of the table.
 */
@NiagaraType
public final class BCustomSensorReadingLimitsEnum extends BFrozenEnum {

    /**
     * Ordinal 0, which is also DEFAULT, so a new configuration reports the invalid value.
     */
    public static final BCustomSensorReadingLimitsEnum valueInvalid = new BCustomSensorReadingLimitsEnum(0);
    public static final BCustomSensorReadingLimitsEnum limitValue = new BCustomSensorReadingLimitsEnum(1);

    public static final BCustomSensorReadingLimitsEnum DEFAULT = valueInvalid;

    public static BCustomSensorReadingLimitsEnum make(int ordinal) {
        // Looks the ordinal up in the enum's range: make(1) gives limitValue.
        return (BCustomSensorReadingLimitsEnum) DEFAULT.getRange().get(ordinal);
    }

    private BCustomSensorReadingLimitsEnum(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BCustomSensorReadingLimitsEnum.class);
}
