/*
 * Defines a frozen Niagara enum with four schedule kinds. The ordinals run from 0 to 3, and each
 * ordinal is both an int constant and a shared instance. The @Range annotation ties each tag to
 * the same constant, so a tag and its ordinal always agree. The class is final and its constructor
 * is private, so the four instances declared here are the only ones, and callers compare against
 * them.
 */
package com.honeywell.honbacnethelper.export.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHonScheduleType is a Fix Enumeration class for the kind of an exported
 * schedule. Its ordinal goes out over BACnet on the schedule type property (1107).
 *
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range(value = "booleanSchedule", ordinal = BHonScheduleType.BOOLEAN_SCHEDULE),
                @Range(value = "enumSchedule", ordinal = BHonScheduleType.ENUM_SCHEDULE),
                @Range(value = "numericSchedule", ordinal = BHonScheduleType.NUMERIC_SCHEDULE),
                @Range(value = "stringSchedule", ordinal = BHonScheduleType.STRING_SCHEDULE)
        }
)
public final class BHonScheduleType extends BFrozenEnum {

    // The ordinals are contiguous from 0. The export test expects a boolean schedule to read 0 on
    // 1107 and a numeric one to read 2.
    public static final int BOOLEAN_SCHEDULE = 0;
    public static final int ENUM_SCHEDULE = 1;
    public static final int NUMERIC_SCHEDULE = 2;
    public static final int STRING_SCHEDULE = 3;

    // Each instance is built from the constant that its @Range entry names, so ordinal lookup and
    // the shared instance match.
    public static final BHonScheduleType booleanSchedule = new BHonScheduleType(BOOLEAN_SCHEDULE);
    public static final BHonScheduleType enumSchedule = new BHonScheduleType(ENUM_SCHEDULE);
    public static final BHonScheduleType numericSchedule = new BHonScheduleType(NUMERIC_SCHEDULE);
    public static final BHonScheduleType stringSchedule = new BHonScheduleType(STRING_SCHEDULE);

    @Override
    public Type getType() {
        return TYPE;
    }

    private BHonScheduleType(int ordinal) {
        super(ordinal);
    }

    public static final Type TYPE = Sys.loadType(BHonScheduleType.class);
    // When no kind is given, the default is the boolean schedule, ordinal 0.
    public static final BHonScheduleType DEFAULT = booleanSchedule;
}
