/*
 * Wraps the CfExponential calculation object as an event-driven Niagara component. changed calls
 * execute whenever a property other than the output changes. doExecute then copies the input into
 * the calculation object, runs it and writes its output. The output's status follows the input's
 * validity; when enabledIn is cleared, the last value stays in place, marked disabled. started and
 * stopped forward the lifecycle to the calculation object before the base class handles it.
 */
package cl.hvac;

import cl.hvac.base.CfExponential;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * Exponential Function
 * -----------
 * Outputs the exponential value of the input.
 * 
*/
public class BExponential
    extends BControlFunctionSupport
{

///////////////////////////////////////////////////////////////////////////
//////////////////// ////////////////////////////////////
/////////////////// Functional Interface /////////////////////////////////
//////////////////// ////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
protected CfExponential functionObj = new CfExponential();
	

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
public static final Property expOut = newProperty(267, new BStatusNumeric(0.0), null);
public BStatusNumeric getExpOut() { return (BStatusNumeric)get(expOut); }
public void setExpOut(BStatusNumeric v) { set(expOut, v, null); }
/*cards:g
cards:}
 */






///////////////////////////////////////////////////////////////////////////
// Inputs
///////////////////////////////////////////////////////////////////////////
/*cards:h
 */
public static final Property expIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getExpIn() { return (BStatusNumeric)get(expIn); }
public void setExpIn(BStatusNumeric v) { set(expIn, v, null); }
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
  public static final Type TYPE = Sys.loadType(BExponential.class);
  

  @Override
  public void doExecute() {
	  
 
		 // enabledIn is tested before anything else, so a disabled block never runs the
		 // calculation.
		 if(getEnabledIn().getBoolean())
		 {
			// The input is narrowed to float; a null-status input still passes its value, 0 by default,
			// but the output is then marked null.
			functionObj.input = (float)getExpIn().getValue();
			functionObj.Execute();
			// The float result is widened to the double the output holds, and a new status value
			// replaces the old one on each run.
			setExpOut(new BStatusNumeric(functionObj.output, getExpIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		 }
		 else getExpOut().setStatus(BStatus.disabled);
	}
  
  public void changed(Property prop, Context cx)
  {
      if(!isRunning()) return;
      // Excluding the output slot stops the result write from calling execute again; changes to
      // the input or to enabledIn both rerun the block.
      if(!(((Object) (prop)).equals(expOut))) execute();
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
