package cl.hvac;

import cl.hvac.base.CfPidPlus;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * PID block with output limits. It behaves like BPid, but getParameter also exposes the upper
 * limit at index 3 and the lower limit at index 4. Those are defaults 100 and 0.
 */
public class BPidPlus extends BControlFunctionSupport
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "pidOut"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidOut</code> property.
   * Output of the PID controller function.
   * @see cl.hvac.BPidPlus#getPidOut
   * @see cl.hvac.BPidPlus#setPidOut
   */
  public static final Property pidOut = newProperty(267, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the <code>pidOut</code> property.
   * Output of the PID controller function.
   * @see cl.hvac.BPidPlus#pidOut
   */
  public BStatusNumeric getPidOut() { return (BStatusNumeric)get(pidOut); }

  /**
   * Set the <code>pidOut</code> property.
   * Output of the PID controller function.
   * @see cl.hvac.BPidPlus#pidOut
   */
  public void setPidOut(BStatusNumeric v) { set(pidOut, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidThrottleRange"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidThrottleRange</code> property.
   * @see cl.hvac.BPidPlus#getPidThrottleRange
   * @see cl.hvac.BPidPlus#setPidThrottleRange
   */
  public static final Property pidThrottleRange = newProperty(0, BDouble.make(30.0).getDouble(), null);

  /**
   * Get the <code>pidThrottleRange</code> property.
   * @see cl.hvac.BPidPlus#pidThrottleRange
   */
  public double getPidThrottleRange() { return getDouble(pidThrottleRange); }

  /**
   * Set the <code>pidThrottleRange</code> property.
   * @see cl.hvac.BPidPlus#pidThrottleRange
   */
  public void setPidThrottleRange(double v) { setDouble(pidThrottleRange, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidRateTime"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidRateTime</code> property.
   * @see cl.hvac.BPidPlus#getPidRateTime
   * @see cl.hvac.BPidPlus#setPidRateTime
   */
  public static final Property pidRateTime = newProperty(0, BDouble.make(1000.0).getDouble(), BFacets.make(BFacets.make("min", 0), BFacets.make("units", BUnit.getUnit("second"))));

  /**
   * Get the <code>pidRateTime</code> property.
   * @see cl.hvac.BPidPlus#pidRateTime
   */
  public double getPidRateTime() { return getDouble(pidRateTime); }

  /**
   * Set the <code>pidRateTime</code> property.
   * @see cl.hvac.BPidPlus#pidRateTime
   */
  public void setPidRateTime(double v) { setDouble(pidRateTime, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidResetTime"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidResetTime</code> property.
   * @see cl.hvac.BPidPlus#getPidResetTime
   * @see cl.hvac.BPidPlus#setPidResetTime
   */
  public static final Property pidResetTime = newProperty(0, BDouble.make(0.0).getDouble(), BFacets.make(BFacets.make("min", 0), BFacets.make("units", BUnit.getUnit("second"))));

  /**
   * Get the <code>pidResetTime</code> property.
   * @see cl.hvac.BPidPlus#pidResetTime
   */
  public double getPidResetTime() { return getDouble(pidResetTime); }

  /**
   * Set the <code>pidResetTime</code> property.
   * @see cl.hvac.BPidPlus#pidResetTime
   */
  public void setPidResetTime(double v) { setDouble(pidResetTime, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidUpperLimit"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidUpperLimit</code> property.
   * Upper Limit in the output.
   * @see cl.hvac.BPidPlus#getPidUpperLimit
   * @see cl.hvac.BPidPlus#setPidUpperLimit
   */
  public static final Property pidUpperLimit = newProperty(0, BDouble.make(100.0).getDouble(), null);

  /**
   * Get the <code>pidUpperLimit</code> property.
   * Upper Limit in the output.
   * @see cl.hvac.BPidPlus#pidUpperLimit
   */
  public double getPidUpperLimit() { return getDouble(pidUpperLimit); }

  /**
   * Set the <code>pidUpperLimit</code> property.
   * Upper Limit in the output.
   * @see cl.hvac.BPidPlus#pidUpperLimit
   */
  public void setPidUpperLimit(double v) { setDouble(pidUpperLimit, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidLowerLimit"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidLowerLimit</code> property.
   * Lower Limit in the output.
   * @see cl.hvac.BPidPlus#getPidLowerLimit
   * @see cl.hvac.BPidPlus#setPidLowerLimit
   */
  public static final Property pidLowerLimit = newProperty(0, BDouble.make(0.0).getDouble(), null);

  /**
   * Get the <code>pidLowerLimit</code> property.
   * Lower Limit in the output.
   * @see cl.hvac.BPidPlus#pidLowerLimit
   */
  public double getPidLowerLimit() { return getDouble(pidLowerLimit); }

  /**
   * Set the <code>pidLowerLimit</code> property.
   * Lower Limit in the output.
   * @see cl.hvac.BPidPlus#pidLowerLimit
   */
  public void setPidLowerLimit(double v) { setDouble(pidLowerLimit, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidXIn"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidXIn</code> property.
   * Process Variable
   * @see cl.hvac.BPidPlus#getPidXIn
   * @see cl.hvac.BPidPlus#setPidXIn
   */
  public static final Property pidXIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the <code>pidXIn</code> property.
   * Process Variable
   * @see cl.hvac.BPidPlus#pidXIn
   */
  public BStatusNumeric getPidXIn() { return (BStatusNumeric)get(pidXIn); }

  /**
   * Set the <code>pidXIn</code> property.
   * Process Variable
   * @see cl.hvac.BPidPlus#pidXIn
   */
  public void setPidXIn(BStatusNumeric v) { set(pidXIn, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidWIn"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidWIn</code> property.
   * Setpoint
   * @see cl.hvac.BPidPlus#getPidWIn
   * @see cl.hvac.BPidPlus#setPidWIn
   */
  public static final Property pidWIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the <code>pidWIn</code> property.
   * Setpoint
   * @see cl.hvac.BPidPlus#pidWIn
   */
  public BStatusNumeric getPidWIn() { return (BStatusNumeric)get(pidWIn); }

  /**
   * Set the <code>pidWIn</code> property.
   * Setpoint
   * @see cl.hvac.BPidPlus#pidWIn
   */
  public void setPidWIn(BStatusNumeric v) { set(pidWIn, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "pidUseIntegralIn"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pidUseIntegralIn</code> property.
   * Enables or Disables the Integral Action (Analog)
   * @see cl.hvac.BPidPlus#getPidUseIntegralIn
   * @see cl.hvac.BPidPlus#setPidUseIntegralIn
   */
  public static final Property pidUseIntegralIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the <code>pidUseIntegralIn</code> property.
   * Enables or Disables the Integral Action (Analog)
   * @see cl.hvac.BPidPlus#pidUseIntegralIn
   */
  public BStatusBoolean getPidUseIntegralIn() { return (BStatusBoolean)get(pidUseIntegralIn); }

  /**
   * Set the <code>pidUseIntegralIn</code> property.
   * Enables or Disables the Integral Action (Analog)
   * @see cl.hvac.BPidPlus#pidUseIntegralIn
   */
  public void setPidUseIntegralIn(BStatusBoolean v) { set(pidUseIntegralIn, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "enabledIn"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>enabledIn</code> property.
   * Enables execution of the component.
   * @see cl.hvac.BPidPlus#getEnabledIn
   * @see cl.hvac.BPidPlus#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the <code>enabledIn</code> property.
   * Enables execution of the component.
   * @see cl.hvac.BPidPlus#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the <code>enabledIn</code> property.
   * Enables execution of the component.
   * @see cl.hvac.BPidPlus#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /** Type for this class. */
  public static final Type TYPE = Sys.loadType(BPidPlus.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  protected CfPidPlus functionObj = new CfPidPlus();

  /**
   * When enabled, the output is recomputed on every execution from the current values of X and W
   * and the integral switch.
   */
  @Override
  public void doExecute()
  {
    // When disabled, only the output status changes. The previous value stays, and the function
    // object is not executed.
    if(getEnabledIn().getBoolean() == false) // Is this block enabled?
    {
      getPidOut().setStatus(BStatus.disabled);
      return;
    }

    // Write inputs to fgen object
    functionObj.inputX = (float)getPidXIn().getValue();
    // Setpoint and process value are both narrowed to float.
    functionObj.inputW = (float)getPidWIn().getValue();
    // The raw boolean is used regardless of its status.
    functionObj.inputIntegralOn = getPidUseIntegralIn().getValue();
    // This component is passed with index 0. The limits and time constants are read through
    // getParameter.
    functionObj.Execute(this,0);
    // Only X and W decide the status. When either is not valid, the computed output is still
    // published, but with nullStatus.
    boolean isValid = getPidXIn().getStatus().isValid() && getPidWIn().getStatus().isValid();
    setPidOut(new BStatusNumeric(functionObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
  }
  /**
   * The output itself is excluded so that writing pidOut does not re-trigger execution.
   */
  @Override
  public void changed(Property prop, Context ctx)
  {
    if(!isRunning()) return;
    if(!prop.equals(pidOut)) execute();
  }

  /**
   * The function object is started ahead of the base startup.
   */
  @Override
  public void started() throws Exception {
    functionObj.Start();
    super.started();
  }

  /**
   * The function object is stopped ahead of the base shutdown.
   */
  @Override
  public void stopped() throws Exception {
    functionObj.Stop();
    super.stopped();
  }

  /**
   * Index 0 is throttle range, 1 rate time, 2 reset time, 3 upper limit and 4 lower limit, all
   * narrowed to float.
   */
  @Override
  public float getParameter(int index){
    // Any index outside 0 to 4 falls through the switch and returns this 0.
    float value = 0;
    switch(index){
      case 0:
        value = (float) getPidThrottleRange();
        break;
      case 1:
        value = (float) getPidRateTime();
        break;
      case 2:
        value = (float) getPidResetTime();
        break;
      case 3:
        value = (float) getPidUpperLimit();
        break;
      case 4:
        value = (float) getPidLowerLimit();
        break;
    }
    return value;
  }
}
