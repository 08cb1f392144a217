package cl.hvac;

import cl.hvac.base.CfNextSchedule;
import cl.hvac.base.TuncosInformation;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * NextSchedule.
 *
 */
public class BNextSchedule extends BControlFunctionSupport
{
  /**
   * Execute receives this component for the schedule input's TUNCOS information; the input's
   * value is handed to the function object as its fallback.
   */
  protected CfNextSchedule functionObj = new CfNextSchedule();

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "nxsNextValueOut"

  /**
   * Slot for the {@code nxsNextValueOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNextSchedule#getNxsNextValueOut
   * @see cl.hvac.BNextSchedule#setNxsNextValueOut
   */
  public static final Property nxsNextValueOut = newProperty(267, new BStatusNumeric(0.0d), null);

  /**
   * Get the {@code nxsNextValueOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNextSchedule#nxsNextValueOut
   */
  public BStatusNumeric getNxsNextValueOut() { return (BStatusNumeric)get(nxsNextValueOut); }

  /**
   * Set the {@code nxsNextValueOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNextSchedule#nxsNextValueOut
   */
  public void setNxsNextValueOut(BStatusNumeric v) { set(nxsNextValueOut, v, null); }

  //endregion

  //region Property "nxsTimeUntilChangeOut"

  /**
   * Slot for the {@code nxsTimeUntilChangeOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNextSchedule#getNxsTimeUntilChangeOut
   * @see cl.hvac.BNextSchedule#setNxsTimeUntilChangeOut
   */
  public static final Property nxsTimeUntilChangeOut = newProperty(267, new BStatusNumeric(0.0d), BFacets.make("units", BUnit.getUnit("minute")));

  /**
   * Get the {@code nxsTimeUntilChangeOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNextSchedule#nxsTimeUntilChangeOut
   */
  public BStatusNumeric getNxsTimeUntilChangeOut() { return (BStatusNumeric)get(nxsTimeUntilChangeOut); }

  /**
   * Set the {@code nxsTimeUntilChangeOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNextSchedule#nxsTimeUntilChangeOut
   */
  public void setNxsTimeUntilChangeOut(BStatusNumeric v) { set(nxsTimeUntilChangeOut, v, null); }

  //endregion

  //region Property "nxsScheduleIn"

  /**
   * Slot for the {@code nxsScheduleIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BNextSchedule#getNxsScheduleIn
   * @see cl.hvac.BNextSchedule#setNxsScheduleIn
   */
  public static final Property nxsScheduleIn = newProperty(8, new BStatusNumeric(0.0d, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code nxsScheduleIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BNextSchedule#nxsScheduleIn
   */
  public BStatusNumeric getNxsScheduleIn() { return (BStatusNumeric)get(nxsScheduleIn); }

  /**
   * Set the {@code nxsScheduleIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BNextSchedule#nxsScheduleIn
   */
  public void setNxsScheduleIn(BStatusNumeric v) { set(nxsScheduleIn, v, null); }

  //endregion

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNextSchedule#getEnabledIn
   * @see cl.hvac.BNextSchedule#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNextSchedule#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNextSchedule#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNextSchedule.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Calculate Output
////////////////////////////////////////////////////////////////
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // Index 0 is passed to Execute. The schedule input is reached through getTuncosInfo.
      functionObj.input = (float) getNxsScheduleIn().getValue();
      functionObj.Execute(this, 0);
 
      // Both outputs are always marked ok after a run.
      setNxsNextValueOut(new BStatusNumeric(functionObj.outputNextValue, BStatus.ok));
 
      // The time output carries minute units through its facets.
      setNxsTimeUntilChangeOut(new BStatusNumeric(functionObj.outputTimeUntilChange, BStatus.ok));
    }
    else
    {
      // Both outputs keep their last values; only their status changes.
      getNxsNextValueOut().setStatus(BStatus.disabled);
      getNxsTimeUntilChangeOut().setStatus(BStatus.disabled);
    }
  }
  /////////////////////////////////////////////////////////////////
  // Change Property Value
  /////////////////////////////////////////////////////////////////
  public void changed(Property prop, Context ctx)
  {
    if (!isRunning())
      return;
 
    // Writing either output would call changed() again, so both are excluded to avoid re-running
    // the block.
    if (!prop.equals(nxsNextValueOut) && !prop.equals(nxsTimeUntilChangeOut))
      execute();
 
  }
  ////////////////////////////////////////////////////////////////
  // Start/Stop Functions
  ////////////////////////////////////////////////////////////////
  public void started() throws Exception
  {
    // The function object is started before the base class.
    functionObj.Start();
    super.started();
  }
 
  public void stopped() throws Exception
  {
    // The function object is stopped before the base class.
    functionObj.Stop();
    super.stopped();
  }
  /**
   * The ordinal is ignored; the result always comes from nxsScheduleIn.
   */
  @Override
  public TuncosInformation getTuncosInfo(int ordinal)
  {
    TuncosInformation inf = null;
    try
    {
      // Any exception from the lookup is swallowed, so callers receive null and must handle it.
      inf = super.getTuncos(nxsScheduleIn);
    }
    catch (Exception ex) { }
    return inf;
  }
}
