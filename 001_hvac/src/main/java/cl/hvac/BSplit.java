/*
 * Fans one numeric input out to a variable set of BMergeSplitStatusNumeric outputs: two fixed
 * outputs plus dynamic ones added or removed by the setNumberOfOutputs action. doExecute truncates
 * the input to an int, hands it to a CfSplit object sized to slotParameterList, and copies each
 * result into the matching output slot while keeping that slot's range. Any change to an input or
 * other non-slot property triggers execute(). After doSetNumberOfOutputs changes the dynamic
 * outputs, it calls recreateSlotParameterList so that later executions iterate the new list.
 */
package cl.hvac;

import cl.hvac.bajabase.BMergeSplitBase;
import cl.hvac.bajabase.BMergeSplitStatusNumeric;
import cl.hvac.base.CfSplit;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties(
  {
    @NiagaraProperty(
      name = "splitOutA",
      type = "BMergeSplitStatusNumeric",
      defaultValue = "new BMergeSplitStatusNumeric(0)",
      flags = 267
    ),
    @NiagaraProperty(
      name = "splitOutB",
      type = "BMergeSplitStatusNumeric",
      defaultValue = "new BMergeSplitStatusNumeric(0)",
      flags = 267
    ),       
    @NiagaraProperty(
      name = "splitValueIn",
      type = "BStatusNumeric",
      defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
      flags = 8
    ),        
    @NiagaraProperty(
      name = "enabledIn",
      type = "BStatusBoolean",
      defaultValue = "new BStatusBoolean(true)"
    )
  }
)

@NiagaraAction
(
  name = "setNumberOfOutputs",
  parameterType = "BInteger",
  defaultValue = "BInteger.make(3)",
  flags = 16,
  facets = 
    {
      @Facet(name="BFacets.MIN",value="BInteger.make(2)"),
      @Facet(name="BFacets.MAX",value="BInteger.make(32)")
    }
)

public class BSplit extends cl.hvac.bajabase.BMergeSplitBase
{
    public static final Property splitOutA = newProperty(267, 
													 new BMergeSplitStatusNumeric(0.0), null);
  	public BMergeSplitStatusNumeric getSplitOutA() { return (BMergeSplitStatusNumeric)get(splitOutA); }
  	public void setSplitOutA(BMergeSplitStatusNumeric v) { set(splitOutA, v, null); }
    
    public static final Property splitOutB = newProperty(267, 
													 new BMergeSplitStatusNumeric(0.0), null);
  	public BMergeSplitStatusNumeric getSplitOutB() { return (BMergeSplitStatusNumeric)get(splitOutB); }
  	public void setSplitOutB(BMergeSplitStatusNumeric v) { set(splitOutB, v, null); }
  
  	public static final Property splitValueIn = newProperty(8, 
													 new BStatusNumeric(0, BStatus.nullStatus), null);
  	public BStatusNumeric getSplitValueIn() { return (BStatusNumeric)get(splitValueIn); }
  	public void setSplitValueIn(BStatusNumeric v) { set(splitValueIn, v, null); }
  
  	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
    
    public static final Action setNumberOfOutputs = newAction(16, BInteger.make(3), BFacets.make(
            	BFacets.make(BFacets.MIN,BInteger.make(2)),
            	BFacets.make(BFacets.MAX,BInteger.make(32))
			));
  	public void setNumberOfOutputs(BInteger parameter) { invoke(setNumberOfOutputs, parameter, null); }
    
    //////////////////////////////////////////////////////////////////
  	// Type
  	////////////////////////////////////////////////////////////////
  
  	public Type getType() { return TYPE; }
  	public static final Type TYPE = Sys.loadType(BSplit.class);
  	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  
    // Function object
    private final CfSplit funcObj = new CfSplit();
    
  	// The status for every output comes from the input's validity, so an invalid input still
  	// produces values but marks them nullStatus.
  	public void doExecute()
    {
        if (getEnabledIn().getBoolean())
        {      
            // Get input
           	boolean isValid = getSplitValueIn().getStatus().isValid();
            // This needs to be an int for the output range matching
            funcObj.input = (int)getSplitValueIn().getValue();
			// The function object is resized on every run, so it keeps up with output counts
			// changed by the action.
			funcObj.configure(slotParameterList.size());
            // Do function
            funcObj.Execute(this,0);
            // Write outputs
            for (int index = 0; index < slotParameterList.size(); index++)
            {
                Property slotOut = slotParameterList.get(index);
                // output[index] lines up with slotParameterList.get(index); the two must have the
                // same order and length.
                int outValue = funcObj.output[index];
                BStatus outStatus = isValid ? BStatus.ok : BStatus.nullStatus;           
				BValue value = get(slotOut);
				if (value instanceof BMergeSplitStatusNumeric)
				{
					// The existing range is read back and reused because a new
					// BMergeSplitStatusNumeric replaces the whole value instead of changing it in
					// place.
					int outRange = ((BMergeSplitStatusNumeric)value).getRange();
				  	set(slotOut,new BMergeSplitStatusNumeric(outValue, outRange, outStatus));
				}
				else
				{
					((BStatusValue)get(slotOut)).setStatus(BStatus.nullStatus);
				}
            }
        }  
        else
        {
 			// With the block disabled, values are left as they are and only the status of each
 			// listed slot becomes disabled.
 			for (Property slot : slotParameterList)
			{
			BStatusValue v = (BStatusValue)get(slot);
            v.setStatus(BStatus.disabled);
			}
        }
	}   
    
    public void changed(Property prop, Context cx)
    {
      	if (!isRunning()) return;
      	// Runs only when findSlot gives a negative result for the changed property; otherwise the
      	// change is ignored.
      	if (findSlot(prop) < 0)
      	{
      		this.execute();
      	}
    }
  // Action handlers  
  
  	public void doSetNumberOfOutputs(BInteger num)
  	{
    	int numberOfOutputs = num.getInt();
    	// Both counters start at 2 because splitOutA and splitOutB are frozen properties and never
    	// appear in getDynamicPropertiesArray.
    	int iOut = 2;
        int numOfOuts = 2;
      
      	for (Property dynProp : getDynamicPropertiesArray())
      	{
        	BValue value = get(dynProp);
          	if (value instanceof BMergeSplitStatusNumeric)
          	{      
            	iOut++;
            	// Example with a request for 3 and dynamic Out3 and Out4 present: Out3 gives iOut
            	// 3 and is kept, so numOfOuts becomes 3. Out4 gives iOut 4, so its links are
            	// removed and then the property itself.
            	if (iOut > numberOfOutputs)
            	{
              		// Delete links
                    Knob[] knobs = getKnobs(dynProp);
                    for (int k = 0; k < knobs.length; k++)
                    {
                    	BLink link = knobs[k].getLink();
                    	if (link != null)
                    	{
                        	// The link object lives on the component at the other end of the knob,
                        	// so it is removed from that parent and not from this block.
                        	BComplex parent = link.getParent();
                          	if (parent != null) ((BComponent)parent).remove(link);
                        }
                    }
                    // Then delete property
                    remove(dynProp);
            	}    
                else
                {
                  	numOfOuts++;
                }
            }
      	}
      
      	// Add new outputs
     	String name;
      	// Example with a request for 5 and only Out3 present: numOfOuts starts at 3, so Out4 and
      	// Out5 are added.
      	while (numOfOuts < numberOfOutputs)
      	{
        	numOfOuts++;
			name = SlotPath.escape("Out" + numOfOuts);
        	add(name,new BMergeSplitStatusNumeric(0.0), 265);
      	}
        // Without this rebuild, doExecute would keep iterating the old slot list, including
        // properties that were just removed.
        recreateSlotParameterList();
	}
  
  	// Indexes count only dynamic outputs, so index 0 is the first added output and not splitOutA.
  	// An index beyond the last output returns null.
  	public BValue getOutputAt(int index)
  	{
    	int i = 0;

        for (Property dynProp : getDynamicPropertiesArray())
      	{
        	BValue value = get(dynProp);
          	if (value instanceof BMergeSplitStatusNumeric)
          	{      
           		if (i == index) return value;
                i++;
            }
        }
    	return null;
    }
}
