package cl.hvac;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStressTest extends BControlFunctionSupport
{      
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //AUTOGEN ------------------- Properties -------------------

    /** Slot for the {@code totalRun} property. */
    public static final Property totalRun = newProperty(267, new BStatusNumeric(0.0), null);

    /** Get the {@code totalRun} property. */
    public BStatusNumeric getTotalRun() { return (BStatusNumeric)get(totalRun); }

    /** Set the {@code totalRun} property. */
    public void setTotalRun(BStatusNumeric v) { set(totalRun, v, null); }

    /** Slot for the {@code enableAlloc} property. */
    public static final Property enableAlloc = newProperty(0, new BStatusBoolean(false), null);

    /** Get the {@code enableAlloc} property. */
    public BStatusBoolean getEnableAlloc() { return (BStatusBoolean)get(enableAlloc); }

    /** Set the {@code enableAlloc} property. */
    public void setEnableAlloc(BStatusBoolean v) { set(enableAlloc, v, null); }

    /** Slot for the {@code allocation} property. */
    public static final Property allocation = newProperty(0, BInteger.make(32).getInt(), null);

    /** Get the {@code allocation} property. */
    public int getAllocation() { return getInt(allocation); }

    /** Set the {@code allocation} property. */
    public void setAllocation(int v) { setInt(allocation, v, null); }

    /** Slot for the {@code enableGC} property. */
    public static final Property enableGC = newProperty(0, new BStatusBoolean(false), null);

    /** Get the {@code enableGC} property. */
    public BStatusBoolean getEnableGC() { return (BStatusBoolean)get(enableGC); }

    /** Set the {@code enableGC} property. */
    public void setEnableGC(BStatusBoolean v) { set(enableGC, v, null); }

    //AUTOGEN ------------------- Type info -------------------

    /** The type for this class. */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BStressTest.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    
    private int runCount = 0;
      
    public void doExecute()
    {
      	if (getEnableAlloc().getBoolean())
      	{
          	// Each pass allocates a fresh 1 KB buffer; an allocation of 32 makes about 32 KB of
          	// short-lived garbage per run.
          	for (int i = 0; i < getAllocation(); i++)
          	{
      			byte[] buf = CreateBuf();
              	// A buffer failing the marker check ends the remaining allocations for this run.
              	if (!CheckBuf(buf)) break;
            }
        }                  
      	if (getEnableGC().getBoolean())
      	{
          	// Execute the garbage collection
          	System.gc();
          	// The run counter grows only on runs where collection is enabled, not on every
          	// execution.
          	System.runFinalization();         
          	runCount += 1;
          	getTotalRun().setValue(runCount);
        }
    }
    
    /**
     * Markers at the first and last byte let CheckBuf confirm the whole 1024-byte array was
     * allocated and written.
     */
    private byte[] CreateBuf()
	{
		// Create buffer of 1024 bytes
      	byte[] buf = new byte[1024];
      	buf[0] = '*';
      	buf[1023] = 'T';
      	return buf;
  	}
  
  	private boolean CheckBuf(byte[] buf)
    {
   		return (buf.length == 1024 &&  buf[0] == '*' && buf[1023] == 'T');
    }
    
    public void changed(Property prop, Context cx)
    {
    	if (!isRunning()) return;
      	// Only the three setting slots trigger a run; totalRun is excluded so updating it does not
      	// loop.
      	if (prop.equals(allocation) || prop.equals(enableAlloc) || prop.equals(enableGC))
        {
         	this.execute(); 
        }
    }
    
    public void started() throws Exception
    {
      	super.started();
    }
    
    public void stopped() throws Exception
    {
        super.stopped();
    }
}
