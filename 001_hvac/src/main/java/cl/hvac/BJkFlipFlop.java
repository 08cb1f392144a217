package cl.hvac;

import cl.hvac.base.CfJkFlipFlop;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * JK Flip/Flop function
 */
public class BJkFlipFlop extends BControlFunctionSupport
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "jkffOut"

  /**
   * Slot for the <i>jkffOut</i> property.
   * Flip/Flop Output
   * @see #getJkffOut
   * @see #setJkffOut
   */
  public static final Property jkffOut = newProperty(267, new BStatusBoolean(false), null);
  
  /**
   * Get the <i>jkffOut</i> property.
   * @see #jkffOut
   */
  public BStatusBoolean getJkffOut() { return (BStatusBoolean)get(jkffOut); }
  
  /**
   * Set the <i>jkffOut</i> property.
   * @see #jkffOut
   */
  public void setJkffOut(BStatusBoolean v) { set(jkffOut, v, null); }

  //endregion Property "jkffOut"

  //region Property "jkffSetIn"

  /**
   * Slot for the <i>jkffSetIn</i> property.
   * Direct Set
   * @see #getJkffSetIn
   * @see #setJkffSetIn
   */
  public static final Property jkffSetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  
  /**
   * Get the <i>jkffSetIn</i> property.
   * @see #jkffSetIn
   */
  public BStatusBoolean getJkffSetIn() { return (BStatusBoolean)get(jkffSetIn); }
  
  /**
   * Set the <i>jkffSetIn</i> property.
   * @see #jkffSetIn
   */
  public void setJkffSetIn(BStatusBoolean v) { set(jkffSetIn, v, null); }

  //endregion Property "jkffSetIn"

  //region Property "jkffClockIn"

  /**
   * Slot for the <i>jkffClockIn</i> property.
   * Clock Signal
   * @see #getJkffClockIn
   * @see #setJkffClockIn
   */
  public static final Property jkffClockIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  
  /**
   * Get the <i>jkffClockIn</i> property.
   * @see #jkffClockIn
   */
  public BStatusBoolean getJkffClockIn() { return (BStatusBoolean)get(jkffClockIn); }
  
  /**
   * Set the <i>jkffClockIn</i> property.
   * @see #jkffClockIn
   */
  public void setJkffClockIn(BStatusBoolean v) { set(jkffClockIn, v, null); }

  //endregion Property "jkffClockIn"

  //region Property "jkffResetIn"

  /**
   * Slot for the <i>jkffResetIn</i> property.
   * Direct Reset
   * @see #getJkffResetIn
   * @see #setJkffResetIn
   */
  public static final Property jkffResetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  
  /**
   * Get the <i>jkffResetIn</i> property.
   * @see #jkffResetIn
   */
  public BStatusBoolean getJkffResetIn() { return (BStatusBoolean)get(jkffResetIn); }
  
  /**
   * Set the <i>jkffResetIn</i> property.
   * @see #jkffResetIn
   */
  public void setJkffResetIn(BStatusBoolean v) { set(jkffResetIn, v, null); }

  //endregion Property "jkffResetIn"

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
  public static final Type TYPE = Sys.loadType(BJkFlipFlop.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  protected CfJkFlipFlop functionObj;

  public BJkFlipFlop()
  {
    // Each component owns its own function object, so flip-flop state is never shared.
    functionObj = new CfJkFlipFlop();
  }
  
  /**
   * Dynamic properties needs periodic execution - no
   * @return flag
   */
  protected boolean NeedsPeriodicExecution()
  {
    // Runs only from input changes, never on a timer.
    return false;
  }

  /**
   * Function body JkFlipFlop
   */
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // Inputs are read with getBoolean without checking status. Unlinked inputs default to false
      // with null status.
      functionObj.inputSet   = getJkffSetIn().getBoolean();
      functionObj.inputClock = getJkffClockIn().getBoolean();
      functionObj.inputReset = getJkffResetIn().getBoolean();
      functionObj.Execute();
      // The output always has ok status while enabled, whatever the input status.
      setJkffOut(new BStatusBoolean(functionObj.output, BStatus.ok));
    }
    else
    {
      // When disabled, only the status changes, so the held state stays visible.
      getJkffOut().setStatus(BStatus.disabled);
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

    // Excluding the output keeps writes to it from causing another run.
    if (!prop.equals(jkffOut))
      execute();
  }

  /**
   * Starts object.
   * @throws Exception
   */
  @Override
  public void started() throws Exception
  {
    // The function object is started before super.started, so any run during start uses a started
    // object.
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
