/*
 * Runs the CfFactorial calculation object as an event-driven component. Any change to a property
 * other than factorialOut calls execute. doExecute passes the input, narrowed to float, to the
 * calculation and publishes its faculty field as the output. The output is marked ok only when the
 * input status is valid; when enabledIn is false it keeps its previous value and is marked
 * disabled. The slots are declared both in the annotations and by hand, with matching names, types
 * and defaults.
 */
package cl.hvac;

import cl.hvac.base.CfFactorial;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties
({
	@NiagaraProperty
	(
		name = "factorialOut",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0)",
		flags = 267
	),
	@NiagaraProperty
	(
		name = "factorialIn",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty
	(
		name = "enabledIn",
		type = "BStatusBoolean",
		defaultValue = "new BStatusBoolean(true)"
	)
})
public class BFactorial
	extends BControlFunctionSupport
{

	@Override
	protected boolean
			NeedsPeriodicExecution()
	{
		// No periodic run is requested; the output changes only through execute calls made from
		// changed.
		return false;
	}

		// SLOTS	
		// In inputs
		/*cards:v
		cards:h
		cards:{ax:[
		cards:{ord:br:0?title='Factorial Parameter'}
		cards:]}
		cards:h
		cards:v
		cards:g
		cards:{display:BStatusNumeric}
		cards:{function}
		 */
		public static final Property factorialOut = newProperty(267, new BStatusNumeric(0.0), null);
		public BStatusNumeric getFactorialOut() { return (BStatusNumeric)get(factorialOut); }
		public void setFactorialOut(BStatusNumeric v) { set(factorialOut, v, null); }
		
		/*cards:h
		 */
		public static final Property factorialIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
		public BStatusNumeric getFactorialIn() { return (BStatusNumeric)get(factorialIn); }
		public void setFactorialIn(BStatusNumeric v) { set(factorialIn, v, null); }
		/*cards:g
		cards:}
		cards:;
		 */
		
		
		

		/*cards:h
		cards:{ax:[
		cards:{ord:br:0?title='Function Enable'}
		cards:]}
		cards:v
		cards:v
		cards:g
		cards:{display:BBoolean}
		cards:{function}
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
  public static final Type TYPE = Sys.loadType(BFactorial.class);

// Final and created with the component, so the same calculation object serves every execution and
// is started and stopped along with the component.
private final CfFactorial functionObj = new CfFactorial();

public void doExecute() {
	if(getEnabledIn().getBoolean()){
		functionObj.input = (float)getFactorialIn().getValue();
		// Validity is read before the calculation runs; a null-status input still passes its
		// value, 0 by default, and yields a null-status output.
		boolean isValid = getFactorialIn().getStatus().isValid();
		functionObj.Execute();
		// A new output value is built on each run, with the float result widened to double.
		setFactorialOut(new BStatusNumeric(functionObj.faculty, isValid ? BStatus.ok : BStatus.nullStatus));
	}
	else getFactorialOut().setStatus(BStatus.disabled);
}

public void changed(Property prop, Context cx){
	if(!isRunning()) return;
	// Only the output is excluded, which stops the result write from rerunning the block; input
	// and enable changes both rerun it.
	if(!(((Object) (prop)).equals(factorialOut))) execute();
}

public void started() throws Exception{
	// The calculation object is started before the base class and stopped before it.
	functionObj.Start();
	super.started();
}

public void stopped() throws Exception{
	functionObj.Stop();
	super.stopped();
}
}
