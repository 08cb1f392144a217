package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@SuppressWarnings("UnusedDeclaration")
public class BSubtract extends BControlFunctionSupport
{      
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

      protected boolean NeedsPeriodicExecution()
     {
    	return false;
     }

    //AUTOGEN ------------------- Properties -------------------

    /** Slot for the {@code subOut} property. */
    public static final Property subOut = newProperty(267, new BStatusNumeric(0.0), null);

    /** Get the {@code subOut} property. */
    public BStatusNumeric getSubOut() { return (BStatusNumeric)get(subOut); }

    /** Set the {@code subOut} property. */
    public void setSubOut(BStatusNumeric v) { set(subOut, v, null); }

    /** Slot for the {@code subValueAIn} property. */
    public static final Property subValueAIn = newProperty(8, new BStatusNumeric(0.0,BStatus.nullStatus), null);

    /** Get the {@code subValueAIn} property. */
    public BStatusNumeric getSubValueAIn() { return (BStatusNumeric)get(subValueAIn); }

    /** Set the {@code subValueAIn} property. */
    public void setSubValueAIn(BStatusNumeric v) { set(subValueAIn, v, null); }

  	/** Slot for the {@code subValueBIn} property. */
    public static final Property subValueBIn = newProperty(8, new BStatusNumeric(0.0,BStatus.nullStatus), null);

    /** Get the {@code subValueBIn} property. */
    public BStatusNumeric getSubValueBIn() { return (BStatusNumeric)get(subValueBIn); }

    /** Set the {@code subValueBIn} property. */
    public void setSubValueBIn(BStatusNumeric v) { set(subValueBIn, v, null); }

    /** Slot for the {@code enabledIn} property. */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    /** Get the {@code enabledIn} property. */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

    /** Set the {@code enabledIn} property. */
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

    //AUTOGEN ------------------- Type info -------------------

    /** The type for this class. */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSubtract.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
   
  	private double result = 0;
  
	// Function implementation
    protected boolean ProcessSlot( double value, boolean isOk)
    {
      	// Invalid values are skipped rather than treated as zero.
      	if (isOk)
       	{
          	result -= value;
        }
      	return true;
    }

	public void doExecute()
  	{
      	if (getEnabledIn().getBoolean())
      	{    
			// Input A is the starting value; if it is invalid the output is null with value 0
			// regardless of the other inputs.
			if (getSubValueAIn().getStatus().isValid())
        	{
    			// The running result is reset from A on each run so earlier runs do not
    			// accumulate.
    			result = getSubValueAIn().getValue();
    			// B is subtracted first, then any further slots found by IterateSlots, for example
    			// A=10, B=3, one more input 2 gives 5.
    			ProcessSlot(getSubValueBIn());
      			IterateSlots(getEnabledIn(), false);
    			setSubOut(new BStatusNumeric(result, BStatus.ok));
        	}
      		else
        	{
               setSubOut(new BStatusNumeric(0, BStatus.nullStatus));  
            }
        }
      	else
        {
             // When disabled the last result stays and only its status changes to disabled.
             getSubOut().setStatus(BStatus.disabled);
        }
      
    }   
    
    public void changed(Property prop, Context cx)
    {
    	if (!isRunning()) return;
    	// Do not execute if subOut changes
      	if (!(prop.equals(subOut)))
      	{
        	// Excluding the output stops the write in doExecute from retriggering execution.
        	this.execute();
        }
    }
}
