package cl.hvac;

import cl.hvac.base.CfSquare;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSquare extends BControlFunctionSupport
{      
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

     protected boolean NeedsPeriodicExecution()
     {
    	// Runs only on input changes, never on a timer.
    	return false;
     }

    //AUTOGEN ------------------- Properties -------------------

    /** Slot for the {@code sqrOut} property. */
    public static final Property sqrOut = newProperty(267, new BStatusNumeric(0.0), null);

    /** Get the {@code sqrOut} property. */
    public BStatusNumeric getSqrOut() { return (BStatusNumeric)get(sqrOut); }

    /** Set the {@code sqrOut} property. */
    public void setSqrOut(BStatusNumeric v) { set(sqrOut, v, null); }

  	/** Slot for the {@code sqrIn} property. */
    public static final Property sqrIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

    /** Get the {@code sqrIn} property. */
    public BStatusNumeric getSqrIn() { return (BStatusNumeric)get(sqrIn); }

    /** Set the {@code sqrIn} property. */
    public void setSqrIn(BStatusNumeric v) { set(sqrIn, v, null); }
  
    /** Slot for the {@code enabledIn} property. */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    /** Get the {@code enabledIn} property. */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

    /** Set the {@code enabledIn} property. */
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
  
    //AUTOGEN ------------------- Type info -------------------

    /** The type for this class. */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSquare.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
  	protected CfSquare functionObj = new CfSquare();
    
    public void doExecute()
    {
        if (getEnabledIn().getBoolean())
        {      
            // Get input
            functionObj.input = (float)getSqrIn().getValue();
            // Do function
            functionObj.Execute();
            // Write outputs
            setSqrOut(new BStatusNumeric(functionObj.output, getSqrIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
        }
        else
        {
             // When disabled the last result stays and only its status changes to disabled.
             getSqrOut().setStatus(BStatus.disabled);
        } 
    }
    
    public void changed(Property prop, Context cx)
    {
    	if (!isRunning()) return;
    	// Check if this is an output property. If it isn't - execute.
      	if (!(prop.equals(sqrOut)))
        {
         	// Every change except the output re-runs the function; excluding the output stops a
         	// write to it from retriggering execution.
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
