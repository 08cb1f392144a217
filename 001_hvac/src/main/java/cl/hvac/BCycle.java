package cl.hvac;

import cl.hvac.base.CfCycle;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Cyclic on/off switch with configurable on and off times
 */
public class BCycle extends BControlFunctionSupport {

    /**
     * Periodic execution is kept, so timing advances on the service cycle even without input
     * changes.
     */
    protected CfCycle functionObj = new CfCycle();
	
    //-- BEGIN PROPERTY INJECTION
  public static final Property cycleOut = newProperty(267, new BStatusBoolean(false), null);
  public BStatusBoolean getCycleOut() { return (BStatusBoolean)get(cycleOut); }
  public void setCycleOut(BStatusBoolean v) { set(cycleOut, v, null); }
    //-- END PROPERTY INJECTION

	  public static final Property cycleOnTime = newProperty(0,
              BRelTime.make(10 * 1000),
              BFacets.make("min", BRelTime.make(0))
      );

	  public static final Property cycleOffTime = newProperty(0,
        BRelTime.make(10 * 1000),
        BFacets.make("min", BRelTime.make(0))
      );
    
	 
	public BRelTime getCycleOnTime() { return (BRelTime)get(cycleOnTime); }
	public void setCycleOnTime(BRelTime v) { set(cycleOnTime, v, null); }
	 
	public BRelTime getCycleOffTime() { return (BRelTime)get(cycleOffTime); }
	public void setCycleOffTime(BRelTime v) { set(cycleOffTime, v, null); }

    //-- BEGIN PROPERTY INJECTION
  public static final Property cycleIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  public BStatusBoolean getCycleIn() { return (BStatusBoolean)get(cycleIn); }
  public void setCycleIn(BStatusBoolean v) { set(cycleIn, v, null); }
    //-- END PROPERTY INJECTION

    //-- BEGIN PROPERTY INJECTION
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
    //-- END PROPERTY INJECTION


	 
   //////////////////////////////////////////////////////////////
   // Type
   //////////////////////////////////////////////////////////////
   
   public Type getType() { return TYPE; }
   
   public static final Type TYPE = Sys.loadType(BCycle.class);

	 
    /* 
     * Computes the output from the input while enabled, otherwise marks the
     * output as disabled.
     */
	public void doExecute() {
		 if (getEnabledIn().getBoolean ()) {
			functionObj.input = getCycleIn().getValue();
			functionObj.Execute (this, 0); 
			// The existing output object is changed in place rather than replaced.
			getCycleOut().setValue(functionObj.output);
			getCycleOut().setStatus(BStatus.ok);

		 }else {
	         getCycleOut().setStatus(BStatus.disabled); 
		 }
	 }
	

	 
  
   /**
    * Input changes trigger an extra run besides the periodic one; writes to the output are
    * excluded so they do not cause a loop.
    */
   public void changed(Property prop, Context cx) 
   { 
      if (!isRunning()) return;
 
      //if the "In" value changed, recalculate the output Value
      if (!prop.equals(cycleOut)) {
		execute(); // Call the execute Acion to allow execution in seperate thread
      }
	}

   
   /**
    * <p>
    * Starts the function object before the component starts.
    * </p>
    */
   public void started()
      throws Exception
   {
	   // Starts the function object before registration, so the first cycle finds it started.
	   functionObj.Start();
	   super.started();
   }

   /**
    * <p>
    * Stops the function object before the component stops.
    * </p>
    */
   public void stopped()
      throws Exception
   {
	   // Stops the function object, then unregisters it through the base class.
	   functionObj.Stop();
	   super.stopped();
   }


	/**
	 * Index 0 gives the on time and any other index the off time, in whole seconds; the long
	 * division drops fractions, so 1500 ms gives 1.
	 */
	public float getParameter(int index) {
		return (index == 0) ? (float)(getCycleOnTime().getMillis()/1000) : (float)(getCycleOffTime().getMillis() / 1000);
	}
}
