package cl.hvac;

import cl.hvac.base.CfPower;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Power block. It feeds X and Y to a CfPower object and publishes that object's output.
 */
public class BPower extends BControlFunctionSupport
{
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "powOut"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code powOut} property.
	 * @see cl.hvac.BPower#getPowOut
	 * @see cl.hvac.BPower#setPowOut
	 */
	public static final Property powOut = newProperty(267, new BStatusNumeric(0), null);
	
	/**
	 * Get the {@code powOut} property.
	 * @see cl.hvac.BPower#powOut
	 */
	public BStatusNumeric getPowOut() { return (BStatusNumeric)get(powOut); }
	
	/**
	 * Set the {@code powOut} property.
	 * @see cl.hvac.BPower#powOut
	 */
	public void setPowOut(BStatusNumeric v) { set(powOut, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "powXIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code powXIn} property.
	 * @see cl.hvac.BPower#getPowXIn
	 * @see cl.hvac.BPower#setPowXIn
	 */
	public static final Property powXIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code powXIn} property.
	 * @see cl.hvac.BPower#powXIn
	 */
	public BStatusNumeric getPowXIn() { return (BStatusNumeric)get(powXIn); }
	
	/**
	 * Set the {@code powXIn} property.
	 * @see cl.hvac.BPower#powXIn
	 */
	public void setPowXIn(BStatusNumeric v) { set(powXIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "powYIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code powYIn} property.
	 * @see cl.hvac.BPower#getPowYIn
	 * @see cl.hvac.BPower#setPowYIn
	 */
	public static final Property powYIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code powYIn} property.
	 * @see cl.hvac.BPower#powYIn
	 */
	public BStatusNumeric getPowYIn() { return (BStatusNumeric)get(powYIn); }
	
	/**
	 * Set the {@code powYIn} property.
	 * @see cl.hvac.BPower#powYIn
	 */
	public void setPowYIn(BStatusNumeric v) { set(powYIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enabledIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code enabledIn} property.
	 * @see cl.hvac.BPower#getEnabledIn
	 * @see cl.hvac.BPower#setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	/**
	 * Get the {@code enabledIn} property.
	 * @see cl.hvac.BPower#enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
	
	/**
	 * Set the {@code enabledIn} property.
	 * @see cl.hvac.BPower#enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	/** Type for this class. */
	public static final Type TYPE = Sys.loadType(BPower.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	protected CfPower functionObj = new CfPower();
    
    /**
     * Returning false means the block is re-run through changed rather than on a period.
     */
    @Override
    protected boolean NeedsPeriodicExecution() { return false; }
 
    /**
     * When enabled, the output is recomputed on every execution from X and Y.
     */
    @Override
    public void doExecute()
    {
        // When disabled, only the output status changes. The previous value stays, and the
        // function object is not executed.
        if(getEnabledIn().getBoolean() == false) // Is this block enabled?
        {
            getPowOut().setStatus(BStatus.disabled);
            return;
        }
        
        // Write inputs to fgen object
        functionObj.inputX = (float)getPowXIn().getValue();
        // Both inputs are narrowed to float before they are handed over.
        functionObj.inputY = (float)getPowYIn().getValue();            
        // The function object runs even when an input is not valid. Validity only affects the
        // status set below.
        functionObj.Execute();  

        // Valid only when both X and Y are valid. Otherwise the computed output carries
        // nullStatus.
        boolean isValid = getPowXIn().getStatus().isValid() && getPowYIn().getStatus().isValid();
        setPowOut(new BStatusNumeric(functionObj.output, isValid ? BStatus.ok : BStatus.nullStatus));            
    }
    
    /**
     * Changes to powOut are skipped, so the output write does not cause another execution.
     */
    @Override
    public void changed(Property prop, Context ctx)
    {
        if(!isRunning()) return;
        if(!prop.equals(powOut)) execute();
    }
    
    ////////////////////////////////////////////////////////////////
    // Start/Stop methods for storing function objects
    ////////////////////////////////////////////////////////////////
    @Override
    public void started() throws Exception {
        // The function object is started before the base startup.
        functionObj.Start();
        super.started();
    }
 
    @Override
    public void stopped() throws Exception {
        // The function object is stopped before the base shutdown.
        functionObj.Stop();
        super.stopped();
    }
}
