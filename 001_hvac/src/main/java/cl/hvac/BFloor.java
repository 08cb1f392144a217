/*
 * Runs the CfFloor calculation object as an event-driven component. changed calls execute for any
 * property other than floorOut. doExecute feeds the input, narrowed to float, to the calculation
 * and writes the result as a new output value. The output's status is ok for a valid input and
 * null otherwise; while enabledIn is false, the block keeps its last value and marks it disabled.
 * started and stopped start and stop the calculation object ahead of the base class.
 */
package cl.hvac;

import cl.hvac.base.CfFloor;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * Floor Function
 * ---------------
 * Outputs the next lower integer value of the input.
 * 
*/
public class BFloor
    extends BControlFunctionSupport
{

///////////////////////////////////////////////////////////////////////////
//////////////////// ////////////////////////////////////
/////////////////// Functional Interface /////////////////////////////////
//////////////////// ////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
protected CfFloor functionObj = new CfFloor();
	
	
@Override
protected boolean
		NeedsPeriodicExecution()
{
	// No periodic run is requested; within this class, recomputation comes from changed.
	return false;
}



///////////////////////////////////////////////////////////////////////////
// Outputs
///////////////////////////////////////////////////////////////////////////
/*cards:v
cards:v
cards:g
cards:{display:BStatusNumeric}
cards:{functionOutput}
 */
public static final Property floorOut = newProperty(267, new BStatusNumeric(0.0), null);
public BStatusNumeric getFloorOut() { return (BStatusNumeric)get(floorOut); }
public void setFloorOut(BStatusNumeric v) { set(floorOut, v, null); }
/*cards:g
cards:}
 */







///////////////////////////////////////////////////////////////////////////
// Inputs
///////////////////////////////////////////////////////////////////////////
/*cards:h
 */
public static final Property floorIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getFloorIn() { return (BStatusNumeric)get(floorIn); }
public void setFloorIn(BStatusNumeric v) { set(floorIn, v, null); }
/*cards:g
cards:}
cards:;
 */

/*cards:h
cards:{ax:[
cards:{ord:br:0?title='Function Enable'}
cards:]}
 */
public static final Property enabledIn = newProperty(0, new BStatusBoolean(true),null);
public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
/*cards:g
cards:}
cards:;
 */    


  // Type:
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFloor.class);
  
  
  @Override
  public void doExecute() {
	 // A false enable skips the calculation altogether and leaves the previous output value in
	 // place.
	 if(getEnabledIn().getBoolean())
	 {
		// The input is narrowed to float; a null-status input still gives the result for 0, but the
		// output is then marked null.
		functionObj.input = (float)getFloorIn().getValue();
		functionObj.Execute();
		// The float result is widened back to double for the output, and a new status value is set
		// on each run rather than the old one being changed.
		setFloorOut(new BStatusNumeric(functionObj.output, getFloorIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
	 }
	 else getFloorOut().setStatus(BStatus.disabled);
	}
  
  public void changed(Property prop, Context cx)
  {
      if(!isRunning()) return;
      // Ignoring floorOut stops the result write from calling execute again; changes to floorIn or
      // enabledIn rerun the block.
      if(!(((Object) (prop)).equals(floorOut))) execute();
  }
  
  public void started() throws Exception{
      // The calculation object is started before the base class, and stopped before it below.
      functionObj.Start();
      super.started();
  }
  
  public void stopped() throws Exception{
      functionObj.Stop();
      super.stopped();
  }
}
