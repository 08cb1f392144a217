package cl.hvac;

import cl.hvac.base.CfDifferential;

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
 * Return the value applied through the derivative operation
 */
public class BDifferential
  extends BControlFunctionSupport
{

  /**
   * The derivative state lives in this object between runs, so each new output depends on earlier
   * inputs. Restarting the component calls Start() again.
   */
  protected CfDifferential functionObj = new CfDifferential();


//////////////////////////////////////////////////////////////////
// diffOut
//////////////////////////////////////////////////////////////////
  
  /**
   * Returned value
   */
  public static final Property diffOut = newProperty(267, 
                        new BStatusNumeric(0), null);
  
  /**
   * Get the <code>diffOut</code> property.
   * Returned value
   * @see #diffOut
   */
  public BStatusNumeric getDiffOut() { return (BStatusNumeric)get(diffOut); }
  
  /**
   * Set the <code>diffOut</code> property.
   * Returned value
   * @see #diffOut
   */
  public void setDiffOut(BStatusNumeric v) { set(diffOut,v,null); }
//////////////////////////////////////////////////////////////////
// diffRateTime
//////////////////////////////////////////////////////////////////
  
  /**
   * Rate time of the derivative operation
   */
  public static final Property diffRateTime = newProperty(0, 
                        BDouble.make(300).getDouble(), 
                        BFacets.make(BFacets.make("min",0), BFacets.make(BFacets.UNITS, BUnit.getUnit("second"))));
  
  /**
   * Get the <code>diffRateTime</code> property.
   * Rate time of the derivative operation
   * @see #diffRateTime
   */
  public double getDiffRateTime() { return getDouble(diffRateTime); }
  
  /**
   * Set the <code>diffRateTime</code> property.
   * Rate time of the derivative operation
   * @see #diffRateTime
   */
  public void setDiffRateTime(double v) { setDouble(diffRateTime,v,null); }
//////////////////////////////////////////////////////////////////
// diffXIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Input value
   */
  public static final Property diffXIn = newProperty(8, 
                        new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <code>diffXIn</code> property.
   * Input value
   * @see #diffXIn
   */
  public BStatusNumeric getDiffXIn() { return (BStatusNumeric)get(diffXIn); }
  
  /**
   * Set the <code>diffXIn</code> property.
   * Input value
   * @see #diffXIn
   */
  public void setDiffXIn(BStatusNumeric v) { set(diffXIn,v,null); }
//////////////////////////////////////////////////////////////////
// enabledIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Enable the execution
   */
  public static final Property enabledIn = newProperty(0, 
                        new BStatusBoolean(true), null);
  
  /**
   * Get the <code>enabledIn</code> property.
   * Enable the execution
   * @see #enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  
  /**
   * Set the <code>enabledIn</code> property.
   * Enable the execution
   * @see #enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
  
  @Override
public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDifferential.class);
  

/**
 * This block does not override NeedsPeriodicExecution(), so the base class decides whether it also
 * runs on a timer. Together with changed(), that determines how often the derivative is sampled.
 */
public void doExecute()
{
  if (getEnabledIn().getBoolean()) {
    // The input is narrowed to float. Its status, including null, is ignored.
    functionObj.input = (float) getDiffXIn().getValue();
    // Execute receives this component so it can read diffRateTime back through getParameter. The
    // second argument is passed as 0.
    functionObj.Execute(this,0);
    setDiffOut(new BStatusNumeric(functionObj.output, BStatus.ok));
  } else {
    // Disabling keeps the last derivative value and marks it disabled. The calculation object is
    // not reset.
    getDiffOut().setStatus(BStatus.disabled);
  }
}

/**
 * A change to diffRateTime also triggers a recalculation, because only the output is excluded
 * here.
 */
public void changed(Property prop, Context cxt)  
  {
    // Changes that arrive before the component is running are ignored, so the calculation object
    // is never used before Start().
    if (!isRunning())
      return;

    // Recalculate on any change except our own output
    if (!prop.equals(diffOut))
      execute();
  }


  public void started()  throws Exception
  {
    functionObj.Start();
    super.started();
  }
  
  
  public void stopped()  throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }


  /**
   * The parameter number is ignored, so every index returns the rate time in seconds. For example,
   * the default 300.0 is returned as 300.0f.
   */
  public float getParameter(int parNo)
  {
    return (float)getDiffRateTime();
  }


}
