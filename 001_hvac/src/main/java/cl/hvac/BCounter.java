package cl.hvac;

import cl.hvac.base.CfCounter;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A Simple counter
 */
public class BCounter extends BControlFunctionSupport {

    /**
     * The function object keeps the count between executions, so each run must go through the same
     * instance.
     */
    protected CfCounter functionObj = new CfCounter();
	/**
	 * Runs only when a property changes, which lets each clock change reach the counter.
	 */
	@Override
	protected boolean NeedsPeriodicExecution() {return false;}
	
    //-- BEGIN PROPERTY INJECTION
  public static final Property countOut = newProperty(267, new BStatusNumeric(0.0), null);
  public BStatusNumeric getCountOut() { return (BStatusNumeric)get(countOut); }
  public void setCountOut(BStatusNumeric v) { set(countOut, v, null); }
    //-- END PROPERTY INJECTION

    //-- BEGIN PROPERTY INJECTION
  public static final Property countClockIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  public BStatusBoolean getCountClockIn() { return (BStatusBoolean)get(countClockIn); }
  public void setCountClockIn(BStatusBoolean v) { set(countClockIn, v, null); }
    //-- END PROPERTY INJECTION
	 
    //-- BEGIN PROPERTY INJECTION
  public static final Property countResetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  public BStatusBoolean getCountResetIn() { return (BStatusBoolean)get(countResetIn); }
  public void setCountResetIn(BStatusBoolean v) { set(countResetIn, v, null); }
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
   
   public static final Type TYPE = Sys.loadType(BCounter.class);

    /* 
     * Computes the output from the clock and reset inputs while enabled,
     * otherwise marks the output as disabled.
     */
	public void doExecute() {
		 if (getEnabledIn().getBoolean ()) {
		 	// A null-status input still passes its stored value, so the default false reads as 0.
		 	functionObj.inputClock = getCountClockIn().getValue() ? (float)1.0 : (float)0.0 ;
			functionObj.inputReset = getCountResetIn().getValue() ? (float)1.0 : (float)0.0 ;
			functionObj.Execute (); 
			// A new status object is written every run, so a disabled status clears as soon as the
			// block is enabled again.
			setCountOut(new BStatusNumeric(functionObj.output,BStatus.ok));
		 }else {
	         getCountOut().setStatus(BStatus.disabled); 
		 }
	 }
	
	 


  
   /**
    * Every input change, including enabledIn, causes one execution. Changes to the output are
    * excluded so writing it does not trigger another run.
    */
   public void changed(Property prop, Context cx) 
   { 
      if (!isRunning()) return;
 
      //if the "In" value changed, recalculate the output Value
      if (!prop.equals(countOut)) {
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
	   // The function object must be started first, because super.started() may execute
	   // immediately.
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
	   functionObj.Stop();
	   super.stopped();
   }

}
