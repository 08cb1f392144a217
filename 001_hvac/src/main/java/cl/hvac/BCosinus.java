package cl.hvac;

import cl.hvac.base.CfCosinus;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Cosine function
 */
public class BCosinus extends BControlFunctionSupport {

    /**
     * Holds the computation state between executions; started() and stopped() drive its Start and
     * Stop.
     */
    protected CfCosinus functionObj = new CfCosinus();
	/**
	 * Runs only when a property changes, not on the service cycle.
	 */
	@Override
	protected boolean NeedsPeriodicExecution() {return false;}
	
    //-- BEGIN PROPERTY INJECTION
  public static final Property cosOut = newProperty(267, new BStatusNumeric(0.0D), BFacets.make("precision", 5));
  public BStatusNumeric getCosOut() { return (BStatusNumeric)get(cosOut); }
  public void setCosOut(BStatusNumeric v) { set(cosOut, v, null); }
    //-- END PROPERTY INJECTION

    //-- BEGIN PROPERTY INJECTION
  public static final Property cosIn = newProperty(8, new BStatusNumeric(0.0D, BStatus.nullStatus), BFacets.make("precision", 5));
  public BStatusNumeric getCosIn() { return (BStatusNumeric)get(cosIn); }
  public void setCosIn(BStatusNumeric v) { set(cosIn, v, null); }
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
   
   public static final Type TYPE = Sys.loadType(BCosinus.class);

    /* 
     * Computes the output from the input while enabled, otherwise marks the
     * output as disabled.
     */
	public void doExecute() {
		 // While disabled, the last value is kept and only its status changes.
		 if (getEnabledIn().getBoolean ()) {
			 functionObj.input = (float)getCosIn().getValue();
			 functionObj.Execute (); 
			 // A new status object replaces the old, so a disabled status clears on the next
			 // enabled run.
			 setCosOut (new BStatusNumeric(functionObj.output,getCosIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		 }else {
	         getCosOut().setStatus(BStatus.disabled); 
		 }
	 }
	

	 
  
   /**
    * Any property change except the output recomputes. Excluding the output stops its own write
    * from triggering an endless loop.
    */
   public void changed(Property prop, Context cx) 
   { 
      if (!isRunning()) return;
 
      //if the "In" value changed, recalculate the output Value
      if (!prop.equals(cosOut)) {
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
	   // The function object starts before super.started(), because the base class may call
	   // doExecute() right away.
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
