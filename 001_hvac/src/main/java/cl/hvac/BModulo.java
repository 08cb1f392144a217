package cl.hvac;

import cl.hvac.base.CfModulo;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Modulo.
 *
 */
public class BModulo
  extends BControlFunctionSupport
{
  /**
   * Returning false means this block is not run on a timer. It recomputes only when a property
   * other than its output changes.
   */
  @Override
  protected boolean NeedsPeriodicExecution() { return false; }

  /**
   * Holds the calculation state for this block. It is started and stopped together with the
   * component.
   */
  protected CfModulo functionObj = new CfModulo();

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "modOut"

  /**
   * Slot for the {@code modOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BModulo#getModOut
   * @see cl.hvac.BModulo#setModOut
   */
  public static final Property modOut = newProperty(267, new BStatusNumeric(0.0d), null);

  /**
   * Get the {@code modOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BModulo#modOut
   */
  public BStatusNumeric getModOut() { return (BStatusNumeric)get(modOut); }

  /**
   * Set the {@code modOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BModulo#modOut
   */
  public void setModOut(BStatusNumeric v) { set(modOut, v, null); }

  //endregion

  //region Property "modValueAIn"

  /**
   * Slot for the {@code modValueAIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BModulo#getModValueAIn
   * @see cl.hvac.BModulo#setModValueAIn
   */
  public static final Property modValueAIn = newProperty(8, new BStatusNumeric(0.0d, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code modValueAIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BModulo#modValueAIn
   */
  public BStatusNumeric getModValueAIn() { return (BStatusNumeric)get(modValueAIn); }

  /**
   * Set the {@code modValueAIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BModulo#modValueAIn
   */
  public void setModValueAIn(BStatusNumeric v) { set(modValueAIn, v, null); }

  //endregion

  //region Property "modValueBIn"

  /**
   * Slot for the {@code modValueBIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BModulo#getModValueBIn
   * @see cl.hvac.BModulo#setModValueBIn
   */
  public static final Property modValueBIn = newProperty(8, new BStatusNumeric(1.0d, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code modValueBIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BModulo#modValueBIn
   */
  public BStatusNumeric getModValueBIn() { return (BStatusNumeric)get(modValueBIn); }

  /**
   * Set the {@code modValueBIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BModulo#modValueBIn
   */
  public void setModValueBIn(BStatusNumeric v) { set(modValueBIn, v, null); }

  //endregion

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BModulo#getEnabledIn
   * @see cl.hvac.BModulo#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BModulo#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BModulo#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BModulo.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Calculate Output
////////////////////////////////////////////////////////////////
  public void doExecute()
  {
    // When disabled, the function object is not run at all, so its state is left as it was.
    if (getEnabledIn().getBoolean())
    {
      // Inputs are narrowed from double to float before they reach the function object, so very
      // large or very precise values lose digits here.
      functionObj.inputA = (float)getModValueAIn().getValue();
      // Input B defaults to 1.0, so an unlinked B still gives a defined result.
      functionObj.inputB = (float)getModValueBIn().getValue();
      functionObj.Execute();
 
      // The output is marked null when A is not valid, and ok whatever the status of B.
      setModOut(new BStatusNumeric(functionObj.output, getModValueAIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
    }
    else
    {
      // Only the status is changed here. The last computed value stays on the slot.
      getModOut().setStatus(BStatus.disabled);
    }
  }
  /////////////////////////////////////////////////////////////////
  // Change Property Value
  /////////////////////////////////////////////////////////////////
  public void changed(Property prop, Context ctx)
  {
    // Changes made while the component is loading or stopped are ignored, so nothing runs before
    // started().
    if (!isRunning())
      return;
 
    // Writing modOut fires changed() again. Skipping it keeps the block from re-running on its own
    // output.
    if (!prop.equals(modOut))
      execute();
 
  }
  ////////////////////////////////////////////////////////////////
  // Start/Stop Functions
  ////////////////////////////////////////////////////////////////
  public void started() throws Exception
  {
    // The function object is started before the base class starts, so it is ready when the first
    // execute arrives.
    functionObj.Start();
    super.started();
  }
 
  public void stopped() throws Exception
  {
    // The function object is stopped before the base class shuts down, in the reverse order of
    // started().
    functionObj.Stop();
    super.stopped();
  }
}
