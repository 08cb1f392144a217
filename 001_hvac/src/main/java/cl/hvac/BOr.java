/*
 * Computes a logical OR over the two fixed inputs, plus whatever slots IterateSlots hands to
 * ProcessSlot, with no separate function object. The fields result and isValid are shared state:
 * doExecute clears them, each ProcessSlot call may raise them, and the output is built from them
 * afterwards. Inputs with invalid status are ignored; the output has ok status once any input had
 * a valid status, and null status otherwise.
 */
package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BOr extends BControlFunctionSupport
{

  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }

  // region Properties

  // region Output slot

  public static final Property orOut = newProperty(267, new BStatusBoolean(true), null);

  public BStatusBoolean getOrOut()
  {
    return (BStatusBoolean)get(orOut);
  }

  public void setOrOut(BStatusBoolean v)
  {
      set(orOut, v, null);
  }

  // endregion

  // region Input slots

  public static final Property orValueAIn = newProperty(8, new BStatusBoolean(true, BStatus.nullStatus),  null);

  public BStatusBoolean getOrValueAIn()
  {
    return (BStatusBoolean)get(orValueAIn);
  }

  public void setOrValueAIn(BStatusBoolean v)
  {
      set(orValueAIn, v, null);
  }
  public static final Property orValueBIn = newProperty(8, new BStatusBoolean(true, BStatus.nullStatus),  null);

  public BStatusBoolean getOrValueBIn()
  {
    return (BStatusBoolean)get(orValueBIn);
  }

  public void setOrValueBIn(BStatusBoolean v)
  {
      set(orValueBIn, v, null);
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

  public static final Type TYPE = Sys.loadType(BOr.class);

  // endregion

  private boolean result = false;
  /**
   * Both fields start each enabled run as false and only ProcessSlot sets them to true, so they
   * describe the current run only.
   */
  private boolean isValid = false;

  // Returns false once a valid true input is found, which ends the iteration
  protected boolean ProcessSlot(boolean value, boolean isOk)
  {
      // A true value whose status is invalid counts neither toward result nor toward isValid.
      if(isOk)
      {
        isValid = true;

        if(value == true)
        {
          result = true;
          return false;
        }
      }

      return true;
  }

  @Override
  protected boolean ProcessSlot(BStatusBoolean val)
  {
      return ProcessSlot(val.getValue(), val.getStatus().isValid());
  }

  @Override
  protected boolean ProcessSlot(BStatusNumeric val)
  {
     // Numbers are rounded half up by adding 0.5 and truncating, then compared with zero: 0.4
     // gives 0 and false, 0.6 gives 1 and true, and -0.7 truncates to 0 and gives false.
     return ProcessSlot(((int)(0.5+val.getValue()))>0, val.getStatus().isValid());
  }

  @Override
  protected boolean ProcessSlot(BStatusEnum val)
  {
     // An enum counts as true when its ordinal is above 0.
     return ProcessSlot(val.getValue().getOrdinal()>0, val.getStatus().isValid());
  }

  @Override
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      result = false;
      isValid= false;

      // The return values here are discarded, so input B is still processed when A is already
      // true; later slots can only set result to true, never clear it.
      ProcessSlot(getOrValueAIn());
      ProcessSlot(getOrValueBIn());

      IterateSlots(getEnabledIn(), false);

      // Example: A true with ok status and B with null status gives true with ok status; both null
      // gives false with null status.
      setOrOut(new BStatusBoolean(result,  isValid?BStatus.ok:BStatus.nullStatus));
    }
    else
    {
      // The last output value is kept; only its status changes.
      getOrOut().setStatus(BStatus.disabled);
    }
  }

  @Override
  public void changed(Property prop, Context ctx)
  {
    if (!this.isRunning()) return;
    // Skipping the output stops the setOrOut write in doExecute from triggering another run.
    if (prop.equals(orOut)) return;

    execute();
  }
}
