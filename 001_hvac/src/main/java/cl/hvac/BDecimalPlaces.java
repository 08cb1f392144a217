package cl.hvac;

import cl.hvac.base.CfDecimalPlaces;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Strip of the desimal places and output a integer value
 */
public class BDecimalPlaces extends BControlFunctionSupport {

    protected CfDecimalPlaces functionObj = new CfDecimalPlaces();
	
	/**
	 * Runs once at start and then only when a property changes.
	 */
	@Override
	protected boolean NeedsPeriodicExecution() {return false;}

    //-- BEGIN PROPERTY INJECTION
  public static final Property dpOut = newProperty(267, new BStatusNumeric(0.0), null);
  public BStatusNumeric getDpOut() { return (BStatusNumeric)get(dpOut); }
  public void setDpOut(BStatusNumeric v) { set(dpOut, v, null); }
    //-- END PROPERTY INJECTION

    //-- BEGIN PROPERTY INJECTION
  public static final Property dpIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
  public BStatusNumeric getDpIn() { return (BStatusNumeric)get(dpIn); }
  public void setDpIn(BStatusNumeric v) { set(dpIn, v, null); }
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
   
  public static final Type TYPE = Sys.loadType(BDecimalPlaces.class);

    /** 
     * Computes the output from the input while enabled, otherwise marks the
     * output as disabled.
     */
	public void doExecute() {
		 if (getEnabledIn().getBoolean ()) {
			functionObj.input = (float)getDpIn().getValue();
			functionObj.Execute (); 
			// A new status object replaces the old one, so a disabled status clears on the next
			// enabled run.
			setDpOut(new BStatusNumeric(functionObj.output, getDpIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
			

		 }else {
	         getDpOut().setStatus(BStatus.disabled); 
		 }
	 }
	





  
   /**
    * Changes to any input, including enabledIn, cause a run; changes to the output are excluded so
    * writing it cannot set off another run.
    */
   public void changed(Property prop, Context cx) 
   { 
      if (!isRunning()) return;
 
      //if the "In" value changed, recalculate the output Value
      if (!prop.equals(dpOut)) {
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
	   // The function object must start before super.started(), which executes once right away.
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
