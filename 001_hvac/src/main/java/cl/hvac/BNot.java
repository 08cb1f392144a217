/*
 * Wraps a NOT function object as a block: when enabled, doExecute passes the boolean input to the
 * function object, runs it and writes the result with ok status. When disabled, only the output
 * status becomes disabled. While running, any property change except the output reruns the block,
 * and the function object's Start and Stop follow the component lifecycle.
 */
package cl.hvac;

import cl.hvac.base.CfNot;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNot
    extends BControlFunctionSupport
{

  protected CfNot functionObj = new CfNot();

  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }

  // region Properties

  // region Output slot

  /**
   * Slot for the <code>notOut</code> property. Output value of the NOT.
   */

  public static final Property notOut = newProperty(267, new BStatusBoolean(true), null);

  public BStatusBoolean getNotOut()
  {
    return (BStatusBoolean)get(notOut);
  }

  public void setNotOut(BStatusBoolean v)
  {
      set(notOut, v, null);
  }

  // endregion

  // region Input slots

  /**
   * Slot to get the <code>notIn</code> property. Input value for the NOT.
   */
  public static final Property notIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus),  null);

  public BStatusBoolean getNotIn()
  {
    return (BStatusBoolean)get(notIn);
  }

  public void setNotIn(BStatusBoolean v)
  {
      set(notIn, v, null);
  }

  // endregion

  // region Enable
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn()
  {
    return (BStatusBoolean)get(enabledIn);
  }

  public void setEnabledIn(BStatusBoolean v)
  {
      set(enabledIn, v, null);
  }
  // endregion

  // endregion

  // region Type

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BNot.class);

  // endregion

  @Override
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // getBoolean reads only the value and ignores status, so an unlinked input with its default
      // null status hands false to the function object.
      functionObj.input  = getNotIn().getBoolean();

      functionObj.Execute();

      setNotOut(new BStatusBoolean(functionObj.output,  BStatus.ok));
    }
    else
    {
      // The last output value is kept; only its status changes.
      getNotOut().setStatus(BStatus.disabled);
    }
  }

  @Override
  public void changed(Property prop, Context ctx)
  {
    if (!this.isRunning()) return;
    // Skipping the output stops the setNotOut write in doExecute from triggering another run.
    if (prop.equals(notOut)) return;

    execute();
  }

  @Override
  public void started()
    throws Exception
  {
    // Start and Stop on the function object run before the base class's started and stopped.
    functionObj.Start();
    super.started();
  }

  @Override
  public void stopped()
    throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
}
