package cl.hvac;

import cl.hvac.base.CfMonoflop;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Monoflop.
 *
 */
public class BMonoflop
  extends BControlFunctionSupport
{
  /**
   * Holds the pulse state between runs. Execute receives this component so it can read its
   * parameter back.
   */
  protected CfMonoflop functionObj = new CfMonoflop();
  @Override
  public float getParameter(int paramIdx)
  {
    // The parameter index is ignored; the duration is the only parameter. getMillis() / 1000 is
    // integer division done before the result becomes a float, so 1500 ms gives 1, not 1.5. The
    // slot minimum is 1000 ms, so the result is at least 1.
    return getMfDuration().getMillis() / 1000;
  }
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "mfOut"

  /**
   * Slot for the {@code mfOut} property.
   * return type - {@code Boolean (slot)}
   * @see cl.hvac.BMonoflop#getMfOut
   * @see cl.hvac.BMonoflop#setMfOut
   */
  public static final Property mfOut = newProperty(267, new BStatusBoolean(false), null);

  /**
   * Get the {@code mfOut} property.
   * return type - {@code Boolean (slot)}
   * @see cl.hvac.BMonoflop#mfOut
   */
  public BStatusBoolean getMfOut() { return (BStatusBoolean)get(mfOut); }

  /**
   * Set the {@code mfOut} property.
   * return type - {@code Boolean (slot)}
   * @see cl.hvac.BMonoflop#mfOut
   */
  public void setMfOut(BStatusBoolean v) { set(mfOut, v, null); }

  //endregion

  //region Property "mfDuration"

  /**
   * Slot for the {@code mfDuration} property.
   * @see cl.hvac.BMonoflop#getMfDuration
   * @see cl.hvac.BMonoflop#setMfDuration
   */
  public static final Property mfDuration = newProperty(0, BRelTime.make(10000), BFacets.make("min", BRelTime.make(1000)));

  /**
   * Get the {@code mfDuration} property.
   * @see cl.hvac.BMonoflop#mfDuration
   */
  public BRelTime getMfDuration() { return (BRelTime)get(mfDuration); }

  /**
   * Set the {@code mfDuration} property.
   * @see cl.hvac.BMonoflop#mfDuration
   */
  public void setMfDuration(BRelTime v) { set(mfDuration, v, null); }

  //endregion

  //region Property "mfTriggerIn"

  /**
   * Slot for the {@code mfTriggerIn} property.
   * return type - {@code Boolean (proxyExt)}
   * @see cl.hvac.BMonoflop#getMfTriggerIn
   * @see cl.hvac.BMonoflop#setMfTriggerIn
   */
  public static final Property mfTriggerIn = newProperty(8, new BStatusBoolean(false, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code mfTriggerIn} property.
   * return type - {@code Boolean (proxyExt)}
   * @see cl.hvac.BMonoflop#mfTriggerIn
   */
  public BStatusBoolean getMfTriggerIn() { return (BStatusBoolean)get(mfTriggerIn); }

  /**
   * Set the {@code mfTriggerIn} property.
   * return type - {@code Boolean (proxyExt)}
   * @see cl.hvac.BMonoflop#mfTriggerIn
   */
  public void setMfTriggerIn(BStatusBoolean v) { set(mfTriggerIn, v, null); }

  //endregion

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BMonoflop#getEnabledIn
   * @see cl.hvac.BMonoflop#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BMonoflop#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BMonoflop#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMonoflop.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Calculate Output
////////////////////////////////////////////////////////////////
  public void doExecute()
  {
    // When disabled, Execute is not called, so any pulse in progress is neither advanced nor ended
    // here.
    if (getEnabledIn().getBoolean())
    {
      // The boolean trigger is passed as 1 or 0, since the function object takes a float input.
      functionObj.input = getMfTriggerIn().getValue() ? 1f : 0f;
      // Index 0 asks for parameter 0 through getParameter, which is the duration in whole seconds.
      functionObj.Execute(this, 0);

      // The output is always marked ok, even when the trigger input has null status.
      setMfOut(new BStatusBoolean(functionObj.output, BStatus.ok));
    }
    else
    {
      // Only the status changes. The last output value is kept.
      getMfOut().setStatus(BStatus.disabled);
    }
  }
  /////////////////////////////////////////////////////////////////
  // Change Property Value
  /////////////////////////////////////////////////////////////////
  public void changed(Property prop, Context ctx)
  {
    // Changes are ignored until the component is running.
    if (!isRunning())
      return;
 
    // Skipping the block's own output keeps setMfOut from re-triggering execute.
    if (!prop.equals(mfOut))
      execute();
 
  }
  ////////////////////////////////////////////////////////////////
  // Start/Stop Functions
  ////////////////////////////////////////////////////////////////
  public void started() throws Exception
  {
    // The function object is started before the base class, as in the other blocks.
    functionObj.Start();
    super.started();
  }
 
  public void stopped() throws Exception
  {
    // The function object is stopped first, then the base class.
    functionObj.Stop();
    super.stopped();
  }
}
