/*
 * Two-value frozen enum that tells whether an analog input appears on a module's display. It
 * defaults to hidden.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Whether an analog input of a module with display is shown on the display.
 */
@NiagaraType
public final class BAIDisplayStatusEnum extends BFrozenEnum {

    public static final BAIDisplayStatusEnum hidden = new BAIDisplayStatusEnum(0);
    public static final BAIDisplayStatusEnum shown = new BAIDisplayStatusEnum(1);

    public static final BAIDisplayStatusEnum DEFAULT = hidden;

    public static BAIDisplayStatusEnum make(int ordinal) {
        // Looks the ordinal up in the enum's range: make(0) gives hidden and make(1) gives shown.
        return (BAIDisplayStatusEnum) DEFAULT.getRange().get(ordinal);
    }

    private BAIDisplayStatusEnum(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BAIDisplayStatusEnum.class);
}
