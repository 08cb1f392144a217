package cl.hvac;

import cl.hvac.base.ControlFunction;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Control function: Program Cycle Information
 */
public class BInformation extends BControlFunctionSupport
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "out"

  /**
   * Slot for the <i>out</i> property.
   * Program Cycle Time
   * @see #getOut
   * @see #setOut
   */
  public static final Property out = newProperty(267, new BStatusNumeric(0), null);
  
  /**
   * Get the <i>out</i> property.
   * @see #out
   */
  public BStatusNumeric getOut() { return (BStatusNumeric)get(out); }
  
  /**
   * Set the <i>out</i> property.
   * @see #out
   */
  public void setOut(BStatusNumeric v) { set(out, v, null); }

  //endregion Property "out"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInformation.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  // Main data
  private long lastTicks = 0;
  
  /**
   * Function body Information
   */
  @Override
  public void doExecute()
  {
    long currentTicks = ControlFunction.GetSystemTicks();
    // A zero tick count means no previous cycle is known, so the first run after creation writes
    // nothing. started primes lastTicks so the first run after start already yields a cycle time.
    if (lastTicks != 0)
    {
      // Only the value of the existing output is changed. Its status is left as it was.
      getOut().setValue(
        ControlFunction.TickDiffSec(currentTicks, lastTicks));
    }
    lastTicks = currentTicks;
  }

  /**
   * Property changed callback
   * @param prop Property
   * @param ctx Context
   */
  @Override
  public void changed(Property prop, Context ctx)
  { }

  /**
   * Starts object
   * @throws Exception
   */
  @Override
  public void started() throws Exception
  {
    lastTicks = ControlFunction.GetSystemTicks();
    super.started();
  }
}
