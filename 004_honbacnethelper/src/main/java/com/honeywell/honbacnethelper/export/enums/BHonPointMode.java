package com.honeywell.honbacnethelper.export.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHonPointMode is a Fix Enumeration class for the mode of an exported point,
 * as HonBacnetPointModeUtil derives it from the point's status. Its ordinal
 * goes out over BACnet on the point mode property (1105).
 *
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range(value = "auto", ordinal = BHonPointMode.AUTO),
                @Range(value = "down", ordinal = BHonPointMode.DOWN),
                @Range(value = "disabled", ordinal = BHonPointMode.DISABLED),
                @Range(value = "stale", ordinal = BHonPointMode.STALE),
                @Range(value = "overridden", ordinal = BHonPointMode.OVERRIDDEN),
                @Range(value = "manual", ordinal = BHonPointMode.MANUAL),
                @Range(value = "fault", ordinal = BHonPointMode.FAULT),
                @Range(value = "alarm", ordinal = BHonPointMode.ALARM),
                @Range(value = "unackedAlarm", ordinal = BHonPointMode.UNACKED_ALARM)
        }
)
public final class BHonPointMode extends BFrozenEnum {

    // auto, the mode of a point with none of the status flags, comes first; the others follow
    // the order in which HonBacnetPointModeUtil checks the status flags.
    public static final int AUTO = 0;
    // These ordinals are what clients read on 1105, so renumbering changes the wire value. The
    // tests expect auto to read as 0.
    public static final int DOWN = 1;
    public static final int DISABLED = 2;
    public static final int STALE = 3;
    public static final int OVERRIDDEN = 4;
    public static final int MANUAL = 5;
    public static final int FAULT = 6;
    public static final int ALARM = 7;
    public static final int UNACKED_ALARM = 8;

    public static final BHonPointMode auto = new BHonPointMode(AUTO);
    public static final BHonPointMode down = new BHonPointMode(DOWN);
    public static final BHonPointMode disabled = new BHonPointMode(DISABLED);
    public static final BHonPointMode stale = new BHonPointMode(STALE);
    public static final BHonPointMode overridden = new BHonPointMode(OVERRIDDEN);
    public static final BHonPointMode manual = new BHonPointMode(MANUAL);
    public static final BHonPointMode fault = new BHonPointMode(FAULT);
    public static final BHonPointMode alarm = new BHonPointMode(ALARM);
    public static final BHonPointMode unackedAlarm = new BHonPointMode(UNACKED_ALARM);

    // Looks the mode up in this type's frozen range. Only ordinals 0 to 8 are declared.
    public static BHonPointMode make(int ordinal) {
        return (BHonPointMode) auto.getRange().get(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    private BHonPointMode(int ordinal) {
        super(ordinal);
    }

    public static final Type TYPE = Sys.loadType(BHonPointMode.class);
    // A point with none of the status flags is in auto, so that is the default.
    public static final BHonPointMode DEFAULT = auto;
}
