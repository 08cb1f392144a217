package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * Equals
 * ---------
 * This function compares its inputs with the value input and outputs true
 * if one of them is equal to the value.  Boolean and integer inputs can
 * be compared to the input value.
*/
public class BEqual
    extends BControlFunctionSupport
{
	/**
	 * Runs only when a property changes, never on a timer.
	 */
	@Override
	protected boolean
			NeedsPeriodicExecution()
	{
		return false;
	}


	
///////////////////////////////////////////////////////////////////////////
// Outputs
///////////////////////////////////////////////////////////////////////////
/*cards:v
cards:v
cards:g
cards:{display:BStatusBoolean}
cards:{functionOutput}
 */
public static final Property equalOut = newProperty(267, new BStatusBoolean(false), null);
public BStatusBoolean getEqualOut() { return (BStatusBoolean)get(equalOut); }
public void setEqualOut(BStatusBoolean v) { set(equalOut, v, null); }
/*cards:g
cards:}
cards:;
 */

///////////////////////////////////////////////////////////////////////////
// Inputs
///////////////////////////////////////////////////////////////////////////

/*cards:h
 */
public static final Property equalValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null); 
public BStatusNumeric getEqualValueIn() { return (BStatusNumeric)get(equalValueIn); }
public void setEqualValueIn(BStatusNumeric v) { set(equalValueIn, v, null); }

/*cards:h
 */
public static final Property equalCompareAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getEqualCompareAIn() { return (BStatusNumeric)get(equalCompareAIn); }
public void setEqualCompareAIn(BStatusNumeric v) { set(equalCompareAIn, v, null); }

/*cards:h
 */
public static final Property equalCompareBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getEqualCompareBIn() { return (BStatusNumeric)get(equalCompareBIn); }
public void setEqualCompareBIn(BStatusNumeric v) { set(equalCompareBIn, v, null); }

/*cards:g
cards:}
cards:;
 */




/*cards:h
cards:{ax:[
cards:{ord:br:0?title='Function Enable'}
cards:]}
cards:v
cards:v
cards:g
cards:{display:BBoolean}
cards:{function}
 */
public static final Property enabledIn = newProperty(0, new BStatusBoolean(true),null);
public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
/*cards:g
cards:}
 */    

  // Type:
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEqual.class);
  
  /**
   * This field and the next hold the state of one run. They are reset at the start of doExecute.
   */
  private int compareValue = 0;
  private boolean equal = false;
  
  /**
   * Returns true to mean "keep looking". An invalid input leaves the earlier result in place, so
   * it cannot clear a match already found.
   */
  protected boolean ProcessSlot(int value, boolean isOk){
	 if(isOk) equal = compareValue == value;
	 return !equal;
  }
  
  protected boolean ProcessSlot(BStatusBoolean val){
	  // A boolean counts as 1 for true and 0 for false, so a value of 1 matches true.
	  return ProcessSlot((val.getValue() ? 1 : 0), val.getStatus().isValid());
  }
  
  protected boolean ProcessSlot(BStatusNumeric val){
	  // Rounds half up by adding 0.5 before truncating, so 2.5 becomes 3 and 2.4 becomes 2; for
	  // negatives, -2.7 becomes -2.
	  return ProcessSlot((int)(0.5 + val.getValue()), val.getStatus().isValid());
  }
  
  protected boolean ProcessSlot(BStatusEnum val){
	  return ProcessSlot(val.getValue().getOrdinal(), val.getStatus().isValid());
  }
  
	@Override
	public void doExecute() 
	{
		if(getEnabledIn().getBoolean())
		{
			// With an invalid value input nothing is compared; the old output value stays and its
			// status becomes null.
			if(getEqualValueIn().getStatus().isValid())
			{
				// the output stays false unless one of the inputs matches the value
				equal = false;
				// The value is truncated, not rounded like the compared inputs, so a value of 2.7
				// is compared as 2.
				compareValue = (int)getEqualValueIn().getValue();
				
				if(ProcessSlot(getEqualCompareAIn()))
				{
					if(ProcessSlot(getEqualCompareBIn()))
					{
						// neither A nor B matched: check the remaining slots
						IterateSlots(getEnabledIn(), false);
					}
				}
				setEqualOut(new BStatusBoolean(equal, BStatus.ok));
			}
			else getEqualOut().setStatus(BStatus.nullStatus);
		}
		else getEqualOut().setStatus(BStatus.disabled);
	}

	public void changed(Property prop, Context cx)
	{
		if(!isRunning()) return;

		// Any change except to the output runs the block again, so writing the output does not
		// loop.
		if(!(((Object) (prop)).equals(equalOut))) execute();
	}
}
