package cl.hvac;

import cl.hvac.base.CfNegate;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Negate.
 *
 */
public class BNegate
  extends BControlFunctionSupport
{
  /**
   * Returning false means the output is recomputed only when the input changes.
   */
  @Override
  protected boolean NeedsPeriodicExecution() { return false; }

  /**
   * This is started and stopped together with the component.
   */
  protected CfNegate functionObj = new CfNegate();

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "negOut"

  /**
   * Slot for the {@code negOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNegate#getNegOut
   * @see cl.hvac.BNegate#setNegOut
   */
  public static final Property negOut = newProperty(267, new BStatusNumeric(0.0d), null);

  /**
   * Get the {@code negOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNegate#negOut
   */
  public BStatusNumeric getNegOut() { return (BStatusNumeric)get(negOut); }

  /**
   * Set the {@code negOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BNegate#negOut
   */
  public void setNegOut(BStatusNumeric v) { set(negOut, v, null); }

  //endregion

  //region Property "negIn"

  /**
   * Slot for the {@code negIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BNegate#getNegIn
   * @see cl.hvac.BNegate#setNegIn
   */
  public static final Property negIn = newProperty(8, new BStatusNumeric(0.0d, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code negIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BNegate#negIn
   */
  public BStatusNumeric getNegIn() { return (BStatusNumeric)get(negIn); }

  /**
   * Set the {@code negIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BNegate#negIn
   */
  public void setNegIn(BStatusNumeric v) { set(negIn, v, null); }

  //endregion

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNegate#getEnabledIn
   * @see cl.hvac.BNegate#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNegate#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNegate#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNegate.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Calculate Output
////////////////////////////////////////////////////////////////
  public void doExecute()
  {
    // When disabled, Execute is skipped and the function object keeps its state.
    if (getEnabledIn().getBoolean())
    {
      // The input is narrowed from double to float before the function object uses it.
      functionObj.input = (float)getNegIn().getValue();
      functionObj.Execute();
 
      // The output is marked null if negIn is not valid, as with its default null status.
      setNegOut(new BStatusNumeric(functionObj.output, getNegIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
    }
    else
    {
      // Only the status changes. The last value is kept.
      getNegOut().setStatus(BStatus.disabled);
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
 
    // The block does not re-run when its own output is written.
    if (!prop.equals(negOut))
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
}
