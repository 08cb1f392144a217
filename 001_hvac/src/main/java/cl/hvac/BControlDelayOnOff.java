/*
 * Wraps a CfDelayOnOff object as a component with one boolean input, separate on and off delay
 * settings and one boolean output. While the component is running, each input or setting change
 * runs doExecute. doExecute copies the input into the function object, calls Execute with this
 * component and index 0, and writes the result with ok status. When disabled, only the output
 * status changes. getParameter reports the on delay for index 0 and the off delay for any other
 * index, in seconds.
 */
package cl.hvac;

import cl.hvac.base.CfDelayOnOff;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The on state signal is delayed by on delay time.
 * The off state signal is delayed by off delay time.
 */
public class BControlDelayOnOff extends BControlFunctionSupport
{
  /**
   * One instance per component, started and stopped together with it.
   */
  protected CfDelayOnOff functionObj = new CfDelayOnOff();
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Property delOnOffOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getDelOnOffOut() { return (BStatusBoolean)get(delOnOffOut); } 

  public void setDelOnOffOut(BStatusBoolean v) { set(delOnOffOut, v, null); }


  public static final Property delOnOffOnDelay = newProperty(0, BRelTime.make(10000L), BFacets.make("min", BRelTime.make(0L)));

  public BRelTime getDelOnOffOnDelay() { return (BRelTime)get(delOnOffOnDelay); } 

  public void setDelOnOffOnDelay(BRelTime v) { set(delOnOffOnDelay, v, null); }


  public static final Property delOnOffOffDelay = newProperty(0, BRelTime.make(10000L), BFacets.make("min", BRelTime.make(0L)));

  public BRelTime getDelOnOffOffDelay() { return (BRelTime)get(delOnOffOffDelay); } 

  public void setDelOnOffOffDelay(BRelTime v) { set(delOnOffOffDelay, v, null); }


  public static final Property delOnOffIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

  public BStatusBoolean getDelOnOffIn() { return (BStatusBoolean) get(delOnOffIn); } 

  public void setDelOnOffIn(BStatusBoolean v) { set(delOnOffIn, v, null); }


  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); } 

  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

 

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BControlDelayOnOff.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	public void doExecute() {
		// Only the value of enabledIn is tested, not its status.
		if (getEnabledIn().getBoolean()==true)
		{
			// An unlinked input has value false with null status, and false is what Execute
			// receives.
			functionObj.input = getDelOnOffIn().getValue();
			// Execute receives this component and index 0 alongside the input.
			functionObj.Execute(this,0);
			setDelOnOffOut(new BStatusBoolean(functionObj.output, BStatus.ok));
		}
		else
		{
			// The last output value stays; only its status becomes disabled.
			getDelOnOffOut().setStatus(BStatus.disabled);
		}
	}
	
	public void changed(Property prop,Context cx)
	{
// No execution happens while the component is not running.
if (!isRunning()) return;
// re-execute on input changes, but not when our own output is written
if (!prop.equals(delOnOffOut))
{
  // Edits to either delay setting or to enabledIn also land here, since only delOnOffOut is
  // filtered out.
  execute();
}
	}
/**
 * Start and Stop each run before the matching base-class start and stop.
 */
public void started() throws Exception
{
  functionObj.Start();
  super.started();
}
public void stopped() throws Exception
{
  functionObj.Stop();
  super.stopped();
}
   // index 0 is the on delay, anything else the off delay; whole seconds
   public float getParameter(int index) 
   { 
     // Each delay is in long milliseconds and is divided by 1000L before the float conversion, so
     // the fraction is truncated. The default 10000 ms gives 10.0, 2500 ms gives 2.0, and anything
     // under 1000 ms, which the min facet of 0 allows, gives 0.0.
     return ((index == 0) ?
         getDelOnOffOnDelay().getMillis() :
           getDelOnOffOffDelay().getMillis())
                   / 1000L;
   }
}
