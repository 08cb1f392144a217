package cl.hvac;

import cl.hvac.base.CfLastValue;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Last Value function.
 */
public class BLastValue extends BControlFunctionSupport
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "lvOut"

  /**
   * Slot for the <i>lvOut</i> property.
   * Last Value Output
   * @see #getLvOut
   * @see #setLvOut
   */
  public static final Property lvOut = newProperty(267, new BStatusNumeric(0), null);
  
  /**
   * Get the <i>lvOut</i> property.
   * @see #lvOut
   */
  public BStatusNumeric getLvOut() { return (BStatusNumeric)get(lvOut); }
  
  /**
   * Set the <i>lvOut</i> property.
   * @see #lvOut
   */
  public void setLvOut(BStatusNumeric v) { set(lvOut, v, null); }

  //endregion Property "lvOut"

  //region Property "lvGreaterOut"

  /**
   * Slot for the <i>lvGreaterOut</i> property.
   * Current value is greater than last value 
   * @see #getLvGreaterOut
   * @see #setLvGreaterOut
   */
  public static final Property lvGreaterOut = newProperty(267, new BStatusBoolean(false), null);
  
  /**
   * Get the <i>lvGreaterOut</i> property.
   * @see #lvGreaterOut
   */
  public BStatusBoolean getLvGreaterOut() { return (BStatusBoolean)get(lvGreaterOut); }
  
  /**
   * Set the <i>lvGreaterOut</i> property.
   * @see #lvGreaterOut
   */
  public void setLvGreaterOut(BStatusBoolean v) { set(lvGreaterOut, v, null); }

  //endregion Property "lvGreaterOut"

  //region Property "lvIn"

  /**
   * Slot for the <i>lvIn</i> property.
   * Last Value Input
   * @see #getLvIn
   * @see #setLvIn
   */
  public static final Property lvIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <i>lvIn</i> property.
   * @see #lvIn
   */
  public BStatusNumeric getLvIn() { return (BStatusNumeric)get(lvIn); }
  
  /**
   * Set the <i>lvIn</i> property.
   * @see #lvIn
   */
  public void setLvIn(BStatusNumeric v) { set(lvIn, v, null); }

  //endregion Property "lvIn"

  //region Property "enabledIn"

  /**
   * Slot for the <i>enabledIn</i> property.
   * Enable function
   * @see #getEnabledIn
   * @see #setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  
  /**
   * Get the <i>enabledIn</i> property.
   * @see #enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  
  /**
   * Set the <i>enabledIn</i> property.
   * @see #enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion Property "enabledIn"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLastValue.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  protected CfLastValue functionObj = new CfLastValue();

  /**
   * Dynamic properties needs periodic execution - no
   * @return flag
   */
  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }

  /**
   * Function body LastValue
   */
  @Override
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // The input is passed without checking its status.
      functionObj.input = (float)getLvIn().getValue();
      functionObj.Execute();
      // lvOut carries the previous value. lvGreaterOut is true only when the current value is
      // strictly larger, so equal values give false.
      setLvOut(new BStatusNumeric(functionObj.outputLast, BStatus.ok));
      setLvGreaterOut(new BStatusBoolean(
        functionObj.outputLast < functionObj.outputCurrent, BStatus.ok));
    }
    else
    {
      getLvOut().setStatus(BStatus.disabled);
      getLvGreaterOut().setStatus(BStatus.disabled);
    }
  }

  /**
   * Property changed callback
   * @param prop Property
   * @param ctx Context
   */
  @Override
  public void changed(Property prop, Context ctx)
  {
    if (!isRunning())
      return;

    // Both outputs are excluded so writing them does not cause another run.
    if (!prop.equals(lvOut) && !prop.equals(lvGreaterOut))
      execute();
  }

  /**
   * Starts object.
   * @throws Exception
   */
  @Override
  public void started() throws Exception
  {
    // The current input is loaded before Start, so Start sees the live value rather than the float
    // default 0.
    functionObj.input = (float)getLvIn().getValue();
    functionObj.Start();
    super.started();
  }

  /**
   * Stops object.
   * @throws Exception
   */
  @Override
  public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
}
