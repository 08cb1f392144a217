package cl.hvac;

import cl.hvac.base.ControlFunction;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStartupFlag extends BControlFunctionSupport
{
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

   // Used to debounce rising edge detection
      private boolean lastResetState = false;
      /**
       * Previous input states let set and reset act only on a false to true edge, not on every
       * execution while held true.
       */
      private boolean lastSetState = false;
  
    //AUTOGEN ------------------- Properties -------------------

    /** Slot for the {@code stfOut} property. */
    public static final Property stfOut = newProperty(267, new BStatusBoolean(false), null);

    /** Get the {@code stfOut} property. */
    public BStatusBoolean getStfOut() { return (BStatusBoolean)get(stfOut); }

    /** Set the {@code stfOut} property. */
    public void setStfOut(BStatusBoolean v) { set(stfOut, v, null); }

    /** Slot for the {@code stfSetIn} property. */
    public static final Property stfSetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

    /** Get the {@code stfSetIn} property. */
    public BStatusBoolean getStfSetIn() { return (BStatusBoolean)get(stfSetIn); }

    /** Set the {@code stfSetIn} property. */
    public void setStfSetIn(BStatusBoolean v) { set(stfSetIn, v, null); }

    /** Slot for the {@code stfResetIn} property. */
    public static final Property stfResetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

    /** Get the {@code stfResetIn} property. */
    public BStatusBoolean getStfResetIn() { return (BStatusBoolean)get(stfResetIn); }

    /** Set the {@code stfResetIn} property. */
    public void setStfResetIn(BStatusBoolean v) { set(stfResetIn, v, null); }

    //AUTOGEN ------------------- Type info -------------------

    /** The type for this class. */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BStartupFlag.class);
  
   /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    public void doExecute()
    {
      	   
      // Examine RESET input first
      	boolean reset = false;
      	// A null reset input counts as false, so an unlinked reset never clears the flag.
      	if (getStfResetIn().getStatus() != BStatus.nullStatus)
      	{
      	  	reset = getStfResetIn().getBoolean();
          
        }
      	if (reset)
      	{
          	// Reset takes priority over set; while reset is held true the set input is ignored and
          	// its edge memory is not updated.
          	if (!lastResetState) ControlFunction.SetStartupFlag(false);
        }
        else
        {
			boolean set = false;
			if (getStfSetIn().getStatus() != BStatus.nullStatus)
            {
              	set = getStfSetIn().getBoolean();
				// A null set input leaves set false, so lastSetState is cleared and the next valid
				// true is treated as a new edge.
				if (set && !lastSetState) ControlFunction.SetStartupFlag(true);
            }			
            lastSetState = set;
        }
      
      // Now we need to get the flag from ControlFunction class       
       	lastResetState = reset;
      	// The flag is shared through ControlFunction, so the output reports its state even when
      	// another block changed it.
      	getStfOut().setValue(ControlFunction.GetStartupFlag());
		getStfOut().setStatus(BStatus.ok);
    }
  
  	public void changed(Property prop, Context cx)
    {
      	if (!isRunning()) return;
      	// Check if this is an output property. If it isn't - execute.
      	if (!(prop.equals(stfOut)))
        {
         	this.execute(); 
        }
    }
  
  	public void started() throws Exception
    {
  		// Edge memory is cleared on start so an input already true at start counts as a rising
  		// edge.
  		lastResetState = false;
        lastSetState = false;
        super.started();
    }
}
