/*
 * Hands a value, a register index, an enable flag and a mode to a CfWrGlobalRegister function
 * object. Each enabled execution first copies all four inputs into the function object. It then
 * calls Execute only if every input has a valid status, so one unlinked input blocks the call. The
 * block has no output property, so every property change, enabledIn included, triggers execute().
 * It overrides no start or stop hooks, so the function object is never started or stopped from
 * this class.
 */
package cl.hvac;

import cl.hvac.base.CfWrGlobalRegister;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
    @NiagaraProperty(
            name = "wgrInputValue",
            type = "BStatusNumeric",
            flags = 8,
            defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)"
    ),
    @NiagaraProperty(
            name = "wgrInputRegister",
            type = "BStatusNumeric",
            flags = 8,
            defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)"
    ),
    @NiagaraProperty(
            name = "wgrInputEnable",
            type = "BStatusBoolean",
            flags = 8,
            defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)"
    ),
    @NiagaraProperty(
            name = "wgrInputMode",
            type = "BStatusNumeric",
            flags = 8,
            defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)"
    ),
    @NiagaraProperty(
            name = "enabledIn",
            type = "BStatusBoolean",
            defaultValue = "new BStatusBoolean(true)"
    )
})
/**
 * Passes the value, register index, enable flag and mode inputs to the
 * global register function when all of them are valid.
 */
public class BWrGlobalRegister extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//<editor-fold defaultstate="collapsed" desc="snippet to speed up opening of this class in editor">
////@formatter:off

    public static final Property wgrInputValue = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getWgrInputValue() { return (BStatusNumeric)get(wgrInputValue); }
    public void setWgrInputValue(BStatusNumeric v) { set(wgrInputValue, v, null); }
      
      

    public static final Property wgrInputRegister = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getWgrInputRegister() { return (BStatusNumeric)get(wgrInputRegister); }
    public void setWgrInputRegister(BStatusNumeric v) { set(wgrInputRegister, v, null); }
      
      

    // Enable defaults to false with null status, so until it is linked the validity check in
    // doExecute keeps Execute from running.
    public static final Property wgrInputEnable = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
    public BStatusBoolean getWgrInputEnable() { return (BStatusBoolean)get(wgrInputEnable); }
    public void setWgrInputEnable(BStatusBoolean v) { set(wgrInputEnable, v, null); }
      
      

    public static final Property wgrInputMode = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getWgrInputMode() { return (BStatusNumeric)get(wgrInputMode); }
    public void setWgrInputMode(BStatusNumeric v) { set(wgrInputMode, v, null); }
      
      

    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
      
    /*+ ------------  END BAJA AUTO GENERATED CODE  ------------ +*/
    ////@formatter:on
//</editor-fold>
    
    @Override
    public Type getType() {
        return TYPE;
    }
    
    public static final Type TYPE = Sys.loadType(BWrGlobalRegister.class);
    // Created with the component and kept for its lifetime. Its input fields keep the last copied
    // values between executions.
    private final CfWrGlobalRegister funcObj = new CfWrGlobalRegister();
    
    @Override
    protected boolean NeedsPeriodicExecution() {
        return false;
    }
    
    @Override
    public void doExecute() {
        // When enabledIn is false, nothing is copied or executed, and there is no output status to
        // mark.
        if (getEnabledIn().getBoolean()) {
            //Assign inputs;
            funcObj.inputValue = (float)getWgrInputValue().getValue();
            // The int cast truncates the register index and mode toward zero: 3.9 becomes 3 and
            // -1.5 becomes -1.
            funcObj.inputRegister = (int)getWgrInputRegister().getValue();
            // getBoolean reads only the value; the status is checked separately below.
            funcObj.inputEnable = getWgrInputEnable().getBoolean();
            funcObj.inputMode = (int)getWgrInputMode().getValue();
            //Only execute if all the inputs are valid to prevent null inputs from writing a register.
            if (getWgrInputValue().getStatus().isValid()&&
                    getWgrInputRegister().getStatus().isValid()&&
                    getWgrInputEnable().getStatus().isValid()&&
                    getWgrInputMode().getStatus().isValid()) {
                // Execute is reached only when all four statuses are valid. If any is invalid, the
                // fields still hold the new values, but nothing is executed.
                funcObj.Execute();
            }
        }
    }
    
    @Override
    public void changed(Property property, Context context) {
        if (!isRunning()) return;
        // No property is excluded here, since doExecute sets no property of this component that
        // would call changed() again.
        execute();
    }
    
}
