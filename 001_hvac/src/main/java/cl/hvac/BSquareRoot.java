package cl.hvac;

import cl.hvac.base.CfSquareRoot;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSquareRoot extends BControlFunctionSupport
{      
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    protected boolean NeedsPeriodicExecution()
     {
    	// Runs only on input changes, never on a timer.
    	return false;
     }

    //AUTOGEN ------------------- Properties -------------------

    /** Slot for the {@code sqrtOut} property. */
    public static final Property sqrtOut = newProperty(267, new BStatusNumeric(0.0), null);

    /** Get the {@code sqrtOut} property. */
    public BStatusNumeric getSqrtOut() { return (BStatusNumeric)get(sqrtOut); }

    /** Set the {@code sqrtOut} property. */
    public void setSqrtOut(BStatusNumeric v) { set(sqrtOut, v, null); }

  	/** Slot for the {@code sqrtIn} property. */
    public static final Property sqrtIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

    /** Get the {@code sqrtIn} property. */
    public BStatusNumeric getSqrtIn() { return (BStatusNumeric)get(sqrtIn); }

    /** Set the {@code sqrtIn} property. */
    public void setSqrtIn(BStatusNumeric v) { set(sqrtIn, v, null); }
  
    /** Slot for the {@code enabledIn} property. */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    /** Get the {@code enabledIn} property. */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

    /** Set the {@code enabledIn} property. */
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
  
    //AUTOGEN ------------------- Type info -------------------

    /** The type for this class. */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSquareRoot.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  	protected CfSquareRoot functionObj = new CfSquareRoot();
      
    public void doExecute()
    {
        if (getEnabledIn().getBoolean())
        { 
            // Get input
            functionObj.input = (float)getSqrtIn().getValue();
            // Do function
            functionObj.Execute();
            // Write outputs
            setSqrtOut(new BStatusNumeric(functionObj.output, getSqrtIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
        }
        else
        {
             // When disabled the last result stays and only its status changes to disabled.
             getSqrtOut().setStatus(BStatus.disabled);
        }
             
    }
    
    public void changed(Property prop, Context cx)
    {
    	if (!isRunning()) return;
    	// Check if this is an output property. If it isn't - execute.
      	if (!(prop.equals(sqrtOut)))
        {
         	// Excluding the output stops the write in doExecute from retriggering execution.
         	this.execute(); 
        }
    }
    
    public void started() throws Exception
    {
        // The function object is started before the base class so it is ready before any execution
        // the base start may cause.
        functionObj.Start();
      	super.started();
    }
    
    public void stopped() throws Exception
    {
        functionObj.Stop();
      	super.stopped();
    }
}
