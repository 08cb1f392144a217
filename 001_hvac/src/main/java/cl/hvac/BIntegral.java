package cl.hvac;

import cl.hvac.base.CfIntegral;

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
 * Control function: Integral Timer
 */
public class BIntegral extends BControlFunctionSupport
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "intOut"

  /**
   * Slot for the <i>intOut</i> property.
   * Integral Timer Output
   * @see #getIntOut
   * @see #setIntOut
   */
  public static final Property intOut = newProperty(267, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <i>intOut</i> property.
   * @see #intOut
   */
  public BStatusNumeric getIntOut() { return (BStatusNumeric)get(intOut); }
  
  /**
   * Set the <i>intOut</i> property.
   * @see #intOut
   */
  public void setIntOut(BStatusNumeric v) { set(intOut, v, null); }

  //endregion Property "intOut"

  //region Property "intResetTime"

  /**
   * Slot for the <i>intResetTime</i> property.
   * Integral Reset Time
   * @see #getIntResetTime
   * @see #setIntResetTime
   */
  public static final Property intResetTime = newProperty(0, BDouble.make(300.0).getDouble(), BFacets.make(BFacets.make("min",  0), BFacets.make("units",  BUnit.getUnit("second"))));
  
  /**
   * Get the <i>intResetTime</i> property.
   * @see #intResetTime
   */
  public double getIntResetTime() { return getDouble(intResetTime); }
  
  /**
   * Set the <i>intResetTime</i> property.
   * @see #intResetTime
   */
  public void setIntResetTime(double v) { setDouble(intResetTime, v, null); }

  //endregion Property "intResetTime"

  //region Property "intLimit"

  /**
   * Slot for the <i>intLimit</i> property.
   * maximum Input Limit
   * @see #getIntLimit
   * @see #setIntLimit
   */
  public static final Property intLimit = newProperty(0, BDouble.make(100.0).getDouble(), BFacets.make("min",  0));
  
  /**
   * Get the <i>intLimit</i> property.
   * @see #intLimit
   */
  public double getIntLimit() { return getDouble(intLimit); }
  
  /**
   * Set the <i>intLimit</i> property.
   * @see #intLimit
   */
  public void setIntLimit(double v) { setDouble(intLimit, v, null); }

  //endregion Property "intLimit"

  //region Property "intXIn"

  /**
   * Slot for the <i>intXIn</i> property.
   * Integral Input
   * @see #getIntXIn
   * @see #setIntXIn
   */
  public static final Property intXIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <i>intXIn</i> property.
   * @see #intXIn
   */
  public BStatusNumeric getIntXIn() { return (BStatusNumeric)get(intXIn); }
  
  /**
   * Set the <i>intXIn</i> property.
   * @see #intXIn
   */
  public void setIntXIn(BStatusNumeric v) { set(intXIn, v, null); }

  //endregion Property "intXIn"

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
  public static final Type TYPE = Sys.loadType(BIntegral.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  protected CfIntegral functionObj = new CfIntegral();
  
  /**
   * Function body Integral
   */
  @Override
  public void doExecute()
  {
    // When disabled, only the output status is set, so the last integral value stays visible.
    if (getEnabledIn().getBoolean())
    {
      // The input is read without checking its status, so a null input is passed as its stored
      // value.
      functionObj.inputX = (float)getIntXIn().getValue();
      functionObj.inputMax = (float)getIntLimit();
      // Passes this component so the function object can read its parameters through getParameter.
      functionObj.Execute(this, 0);
      // The output always has ok status while enabled, whatever the input status.
      setIntOut(new BStatusNumeric(
        functionObj.output, BStatus.ok));
    }
    else
    {
      getIntOut().setStatus(BStatus.disabled);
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

    // Any change except to the output reruns the function, including parameter edits.
    if (!prop.equals(intOut))
      execute();
  }

  /**
   * Starts object.
   * @throws Exception
   */
  @Override
  public void started() throws Exception
  {
    // The function object is started before the framework start, so a run triggered during start
    // finds it ready.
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

  /**
   * Returns parameter depending on index.
   * @param index Index 
   * @return Value
   */
  public float getParameter(int index)
  {
    // The index is ignored. Every index returns intResetTime in seconds as float.
    return (float) getIntResetTime();
  }
}
