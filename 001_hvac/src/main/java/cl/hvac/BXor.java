package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Combines two boolean inputs plus any extra inputs reached by IterateSlots. The output is true
 * only when exactly one valid input is true, so with three or more inputs it is a "one-hot" test
 * rather than a chained parity.
 */
public class BXor 
      extends BControlFunctionSupport
  {
    @Override
    protected boolean NeedsPeriodicExecution() { return false; }

    // Property "xorOut" -------------------------------------------------------------

    /**
     * Slot for the <code>xorOut</code> property.
     * @see cl.hvac.BXor#getXorOut
     * @see cl.hvac.BXor#setXorOut
     */
    public static final Property xorOut = newProperty(267, new BStatusBoolean(false),null);

    /**
     * Get the <code>xorOut</code> property.
     * @see cl.hvac.BXor#xorOut
     */
    public BStatusBoolean getXorOut() { return (BStatusBoolean)get(xorOut); }

    /**
     * Set the <code>xorOut</code> property.
     * @see cl.hvac.BXor#xorOut
     */
    public void setXorOut(BStatusBoolean v) { set(xorOut,v,null); }

    // Property "xorValueAIn" -------------------------------------------------------------

    /**
     * Slot for the <code>xorValueAIn</code> property.
     * @see cl.hvac.BXor#getXorValueAIn
     * @see cl.hvac.BXor#setXorValueAIn
     */
    public static final Property xorValueAIn = newProperty(8, new BStatusBoolean(false,BStatus.nullStatus),null);

    /**
     * Get the <code>xorValueAIn</code> property.
     * @see cl.hvac.BXor#xorValueAIn
     */
    public BStatusBoolean getXorValueAIn() { return (BStatusBoolean)get(xorValueAIn); }

    /**
     * Set the <code>xorValueAIn</code> property.
     * @see cl.hvac.BXor#xorValueAIn
     */
    public void setXorValueAIn(BStatusBoolean v) { set(xorValueAIn,v,null); }

    // Property "xorValueBIn" -------------------------------------------------------------

    /**
     * Slot for the <code>xorValueBIn</code> property.
     * @see cl.hvac.BXor#getXorValueBIn
     * @see cl.hvac.BXor#setXorValueBIn
     */
    public static final Property xorValueBIn = newProperty(8, new BStatusBoolean(false,BStatus.nullStatus),null);

    /**
     * Get the <code>xorValueBIn</code> property.
     * @see cl.hvac.BXor#xorValueBIn
     */
    public BStatusBoolean getXorValueBIn() { return (BStatusBoolean)get(xorValueBIn); }

    /**
     * Set the <code>xorValueBIn</code> property.
     * @see cl.hvac.BXor#xorValueBIn
     */
    public void setXorValueBIn(BStatusBoolean v) { set(xorValueBIn,v,null); }


    // Property "enabledIn" -------------------------------------------------------------

    /**
     * Slot for the <code>enabledIn</code> property.
     * @see cl.hvac.BXor#getEnabledIn
     * @see cl.hvac.BXor#setEnabledIn
     */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    /**
     * Get the <code>enabledIn</code> property.
     * @see cl.hvac.BXor#enabledIn
     */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

    /**
     * Set the <code>enabledIn</code> property.
     * @see cl.hvac.BXor#enabledIn
     */
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
    
// Other Abstract Implementation
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BXor.class);

    // number of valid inputs that are true, and whether any input was valid
    private int count = 0;
    /**
     * Both fields are reset at the start of each enabled execution. They only carry state between
     * the ProcessSlot calls of a single pass.
     */
    private boolean isValid = false;

    /**
     * Inputs with a non-valid status are skipped entirely. They neither count as true nor make the
     * result valid. Returning true lets the iteration continue to the next slot.
     */
    protected boolean ProcessSlot(boolean value, boolean isOk)
    {
        if (isOk)
        {
            isValid = true;
            // A count of 2 with A and B both true gives false, as in a plain XOR. A count of 0
            // also gives false.
            if (value) count++;
        }
        
        return true;
    }

    @Override
    protected boolean ProcessSlot(BStatusBoolean val) { return ProcessSlot(val.getValue(), val.getStatus().isValid()); }

    /**
     * Rounds half up before testing, so 0.4 counts as false and 0.5 as true. Any negative value
     * rounds to zero or below and is false.
     */
    @Override
    protected boolean ProcessSlot(BStatusNumeric val) { return ProcessSlot((int)(0.5 + (double)val.getValue()) > 0, val.getStatus().isValid()); }

    /**
     * Only ordinal 0 counts as false. Every higher ordinal is true.
     */
    @Override
    protected boolean ProcessSlot(BStatusEnum val) { return ProcessSlot(val.getValue().getOrdinal() > 0, val.getStatus().isValid()); }
    
    @Override
    public void doExecute()
    {
        if (getEnabledIn().getBoolean())
        {
            // This reset must come before any ProcessSlot call, or counts from the previous pass
            // would add up.
            count = 0;
            isValid = false;
            
            ProcessSlot(getXorValueAIn());
            ProcessSlot(getXorValueBIn());
            
            // A and B were already processed explicitly above. The enabled input is passed here,
            // presumably so the iteration does not treat it as an operand.
            IterateSlots(getEnabledIn(), false);

            // With no valid input at all, the output becomes false with null status rather than
            // ok.
            setXorOut(new BStatusBoolean(count == 1, isValid ? BStatus.ok : BStatus.nullStatus));
        }
        else
        {
            // if the function is disabled by the enabled input, set the output status to disabled
            getXorOut().setStatus(BStatus.disabled);
        }
    }

    @Override
    public void changed(Property prop, Context ctx)
    {
        if (!isRunning()) return;

        // Writing xorOut during execution fires changed again. Excluding it prevents endless
        // re-execution.
        if (!prop.equals(xorOut))
        {
            execute();
        }
    }
  }
