/*
 * Wraps a CfDelay object as a component with a signal input, a feedback input, a delay setting and
 * two boolean outputs for the delayed signal and an alarm. On a running component, a change to an
 * input or a setting runs doExecute. doExecute copies the two booleans into CfDelay, calls Execute
 * with this component and index 0, and writes the delayed signal and the alarm back with ok
 * status. getParameter ignores its index and returns delayDelay in whole seconds by integer
 * division, so the default 10000 ms gives 10.0 and 1500 ms gives 1.0. Unlike the comparison
 * blocks, NeedsPeriodicExecution is not overridden here.
 */
package cl.hvac;

import cl.hvac.base.CfDelay;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Delay for on-off signal. Any time that the input signal changes state, the
 * block outputs imediately with the new state. That state needs to persist for
 * the specified delay time, or else and alarm is set.
 */
public class BControlDelay extends BControlFunctionSupport
{
  /**
   * One instance per component, so whatever it keeps between Execute calls belongs to this
   * component alone; Start and Stop bracket its use.
   */
  protected CfDelay functionObj = new CfDelay();
  
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Property delayOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getDelayOut() { return (BStatusBoolean)get(delayOut); } 

  public void setDelayOut(BStatusBoolean v) { set(delayOut, v, null); }


  public static final Property delayAlarmOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getDelayAlarmOut() { return (BStatusBoolean)get(delayAlarmOut); } 

  public void setDelayAlarmOut(BStatusBoolean v) { set(delayAlarmOut, v, null); }


  public static final Property delayDelay = newProperty(0, BRelTime.make(10000L), BFacets.make("min", BRelTime.make(1000L)));

  public BRelTime getDelayDelay() { return (BRelTime)get(delayDelay); } 

  public void setDelayDelay(BRelTime v) { set(delayDelay, v, null); }


  public static final Property delaySignalIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

  public BStatusBoolean getDelaySignalIn() { return (BStatusBoolean) get(delaySignalIn); } 

  public void setDelaySignalIn(BStatusBoolean v) { set(delaySignalIn, v, null); }


  public static final Property delayFeedbackIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

  public BStatusBoolean getDelayFeedbackIn() { return (BStatusBoolean) get(delayFeedbackIn); } 

  public void setDelayFeedbackIn(BStatusBoolean v) { set(delayFeedbackIn, v, null); }


  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); } 

  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

 

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BControlDelay.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	public void doExecute() {
		// Only the boolean value of enabledIn decides which branch runs.
		if (getEnabledIn().getBoolean()==true)
		{
			// Boolean input values are copied even when their status is null; an unlinked input
			// defaults to false.
			functionObj.inputA = getDelaySignalIn().getValue();
			functionObj.inputB = getDelayFeedbackIn().getValue();
			// CfDelay receives this component and the index 0 alongside its inputs.
			functionObj.Execute(this,0);
			setDelayOut(new BStatusBoolean(functionObj.outputDelayedA, BStatus.ok));
			setDelayAlarmOut(new BStatusBoolean(functionObj.outputAlarm, BStatus.ok));
		}
		else
		{
			// Disabling keeps the last output values and changes only their status.
			getDelayOut().setStatus(BStatus.disabled);
			getDelayAlarmOut().setStatus(BStatus.disabled);
		}
	}
	
	public void changed(Property prop,Context cx)
	{
// Nothing runs until the component is running.
if (!isRunning()) return;
// re-execute on input changes, but not when our own outputs are written

if (!prop.equals(delayOut) && !prop.equals(delayAlarmOut))
{
  // Changes to delayDelay or enabledIn also reach this call, since only the two outputs are
  // filtered out.
  execute();
}
	}
/**
 * Start runs before super.started(), and Stop before super.stopped().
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

   // delay in whole seconds
   public float getParameter(int index) { return getDelayDelay().getMillis() / 1000L; }  
}
