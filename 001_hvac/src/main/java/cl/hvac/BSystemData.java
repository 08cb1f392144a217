/*
 * Exposes one piece of system or clock data, picked by systemDataChooser, as the numeric output
 * systemDataOut. doExecute reads the value through the static ControlFunction getters into the
 * shared field _out, and the ProcessSlot overloads then copy _out into a status slot, so _out must
 * be refreshed before any slot is processed. When disabled, the output keeps its last value and
 * only its status becomes disabled.
 */
package cl.hvac;

import cl.hvac.base.ControlFunction;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
public class BSystemData extends BControlFunctionSupport
{

     //region Property "systemDataOut"

    /**
     * Slot for the <code>systemDataOut</code> property.
     *
     * @see cl.hvac.BSystemData#getSystemDataOut
     * @see cl.hvac.BSystemData#setSystemDataOut
     */
    public static final Property systemDataOut = newProperty(267, new BStatusNumeric(0.0), null);

    /**
     * Get the <code>systemDataOut</code> property.
     *
     * @see cl.hvac.BSystemData#systemDataOut
     */
    public BStatusNumeric getSystemDataOut() {
        return (BStatusNumeric) get(systemDataOut);
    }

    /**
     * Set the <code>systemDataOut</code> property.
     *
     * @see cl.hvac.BSystemData#systemDataOut
     */
    public void setSystemDataOut(BStatusNumeric v) {
        set(systemDataOut, v, null);
    }

    //endregion Property "systemDataOut"

    //region Property "systemDataChooser"

    /**
     * Slot for the <code>systemDataChooser</code> property.
     *
     * @see cl.hvac.BSystemData#getSystemDataChooser
     * @see cl.hvac.BSystemData#setSystemDataChooser
     */
    public static final Property systemDataChooser = newProperty(0, BSystemDataEnum.DayAndMonth, null);

    /**
     * Get the <code>systemDataChooser</code> property.
     *
     * @see cl.hvac.BSystemData#systemDataChooser
     */
    public BSystemDataEnum getSystemDataChooser() {
        // The chooser slot defaults to DayAndMonth, while BSystemDataEnum.DEFAULT is StartupFlag,
        // so a new component starts with a different choice than the enum's own default.
        return (BSystemDataEnum) get(systemDataChooser);
    }

    /**
     * Set the <code>systemDataChooser</code> property.
     *
     * @see cl.hvac.BSystemData#systemDataChooser
     */
    public void setSystemDataChooser(BSystemDataEnum v) {
        set(systemDataChooser, v, null);
    }

    //endregion Property "systemDataChooser" 

    //region Property "enabled"

    /**
     * Slot for the <code>enabled</code> property.
     *
     * @see cl.hvac.BSystemData#getEnabled
     * @see cl.hvac.BSystemData#setEnabled
     */
    public static final Property enabled = newProperty(0, new BStatusBoolean(true), null);

    /**
     * Get the <code>enabled</code> property.
     *
     * @see cl.hvac.BSystemData#enabled
     */
    public BStatusBoolean getEnabled() {
        return (BStatusBoolean) get(enabled);
    }

    /**
     * Set the <code>enabled</code> property.
     *
     * @see cl.hvac.BSystemData#enabled
     */
    public void setEnabled(BStatusBoolean v) {
        set(enabled, v, null);
    }

    //endregion Property "enabled"

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }
    public static final Type TYPE = Sys.loadType(BSystemData.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    private double _out = 0.0;

    /**
     * Boolean slots carry no system data, so this overload leaves the slot untouched and only
     * reports success.
     */
    @Override
    protected boolean ProcessSlot(BStatusBoolean val) {
        return true;
    }

    @Override
    protected boolean ProcessSlot(BStatusNumeric slot) {
        // When disabled, only the status changes; the value written by the last enabled run stays
        // in the slot.
        if (!this.getEnabled().getBoolean()) {
            slot.setStatus(BStatus.disabled);
            return true;
        }

        slot.setValue(_out);
        slot.setStatus(BStatus.ok);
        return true;
    }

    @Override
    protected boolean ProcessSlot(BStatusEnum slot) {
        if (!this.getEnabled().getBoolean()) {
            slot.setStatus(BStatus.disabled);
            return true;
        }

        // The cast truncates toward zero before the enum is made, so an _out of 1.0 gives ordinal
        // 1 and a fractional value such as 12.75 gives 12.
        slot.setValue(BDynamicEnum.make((int)_out));
        slot.setStatus(BStatus.ok);
        return true;
    }

    private double getSystemData() {
        // Keeps -1 only when the chooser equals none of the seven branches below; every constant
        // of BSystemDataEnum has a branch.
        double sd = -1;

        if (this.getSystemDataChooser().equals(BSystemDataEnum.StartupFlag)) {
            // The boolean startup flag becomes 1 when true and 0 when false so it fits the numeric
            // output.
            sd = ControlFunction.GetStartupFlag() ? 1 : 0;
        } else if (this.getSystemDataChooser().equals(BSystemDataEnum.HoursAndMinutes)) {
            sd = ControlFunction.GetHoursAndMinutes();
        } else if (this.getSystemDataChooser().equals(BSystemDataEnum.DayAndMonth)) {
            sd = ControlFunction.GetDayAndMonth();
        } else if (this.getSystemDataChooser().equals(BSystemDataEnum.DayOfWeek)) {
            sd = ControlFunction.GetWeekday();
        } else if (this.getSystemDataChooser().equals(BSystemDataEnum.MinutesSinceMidnight)) {
            sd = ControlFunction.GetMinuteAfterMidnight();
        } else if (this.getSystemDataChooser().equals(BSystemDataEnum.Year)) {
            sd = ControlFunction.GetYear();
        } else if (this.getSystemDataChooser().equals(BSystemDataEnum.ExecutionTime)) {
            sd = ControlFunction.GetExecutionTime();
        }

        return sd;
    }

    @Override
    public void doExecute() {
        if (this.getEnabled().getBoolean()) {
            // The new value must land in _out before ProcessSlot runs, because ProcessSlot reads
            // that field instead of taking the value as an argument.
            _out = this.getSystemData();
            ProcessSlot(getSystemDataOut());
            // IterateSlots is called in both branches with the enabled slot and false, so it runs
            // whether or not the block is enabled.
            IterateSlots(getEnabled(), false);
        } else {
            getSystemDataOut().setStatus(BStatus.disabled);
            IterateSlots(getEnabled(), false);
        }
    }

    @Override
    public void changed(Property prop, Context ctx) {
        // Changes that arrive before the component is running are ignored.
        if (!isRunning()) {
            return;
        }

        // Only the chooser and the enabled flag trigger a new execute; changes to systemDataOut
        // and other slots do not re-enter doExecute from here.
        if (prop.equals(systemDataChooser) || prop.equals(enabled)) {
            execute();
        }
    }
}
