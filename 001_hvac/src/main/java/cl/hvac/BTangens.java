package cl.hvac;

import cl.hvac.base.CfTangens;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
public class BTangens extends BControlFunctionSupport {
    
    //region Variables
    protected CfTangens functionObj = new CfTangens(); 
    
    //endregion Variables
    
     //region Properties
     
     @Override
    protected boolean NeedsPeriodicExecution()
    {
        // The block runs only when a property changes, never on a timer.
        return false;
    }
    
    //endregion Properties

    //region Property "tanOut"

  /**
   * Slot for the <code>tanOut</code> property.
   * @see cl.hvac.BTangens#getTanOut
   * @see cl.hvac.BTangens#setTanOut
   */
  public static final Property tanOut = newProperty(267, new BStatusNumeric(0), BFacets.make("precision", 5));

  /**
   * Get the <code>tanOut</code> property.
   * @see cl.hvac.BTangens#tanOut
   */
  public BStatusNumeric getTanOut() { return (BStatusNumeric)get(tanOut); }

  /**
   * Set the <code>tanOut</code> property.
   * @see cl.hvac.BTangens#tanOut
   */
  public void setTanOut(BStatusNumeric v) { set(tanOut, v, null); }

    //endregion Property "tanOut"

    //region Property "tanIn"

  /**
   * Slot for the <code>tanIn</code> property.
   * @see cl.hvac.BTangens#getTanIn
   * @see cl.hvac.BTangens#setTanIn
   */
  public static final Property tanIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make("precision", 5));

  /**
   * Get the <code>tanIn</code> property.
   * @see cl.hvac.BTangens#tanIn
   */
  public BStatusNumeric getTanIn() { return (BStatusNumeric)get(tanIn); }

  /**
   * Set the <code>tanIn</code> property.
   * @see cl.hvac.BTangens#tanIn
   */
  public void setTanIn(BStatusNumeric v) { set(tanIn, v, null); }

    //endregion Property "tanIn"

    //region Property "enabledIn"

  /**
   * Slot for the <code>enabledIn</code> property.
   * @see cl.hvac.BTangens#getEnabledIn
   * @see cl.hvac.BTangens#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the <code>enabledIn</code> property.
   * @see cl.hvac.BTangens#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the <code>enabledIn</code> property.
   * @see cl.hvac.BTangens#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

    //endregion Property "enabledIn"

    //region Type

  @Override
  public Type getType() { return TYPE; }
  /**
   * Both tanIn and tanOut carry precision 5 facets.
   */
  public static final Type TYPE = Sys.loadType(BTangens.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    //region Methods
    
    @Override
    public void doExecute() 
    {
        if(getEnabledIn().getBoolean())
        {
            // The input is narrowed to float before it is passed to the function object. The
            // output is marked null when tanIn is not valid.
            functionObj.input = (float)getTanIn().getValue();
            functionObj.Execute();  
            // A new value object is set so that a change event fires on tanOut.
            setTanOut(new BStatusNumeric(functionObj.output, getTanIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
        }
        else
            getTanOut().setStatus(BStatus.disabled);
    }
    
    @Override
    public void changed(Property prop, Context ctx) 
    {
        // Any change except tanOut triggers a re-evaluation. tanOut is excluded because doExecute
        // writes it.
        if(!isRunning()) return;
        if(!prop.equals(tanOut)) 
            execute();
    }
    
    @Override
    public void started() throws Exception {
        // The function object is started before the base class starts, and stopped before the base
        // class stops.
        functionObj.Start();
        super.started();
    }
    
    @Override
    public void stopped() throws Exception {
        functionObj.Stop();
        super.stopped();
    }
   
    //endregion Methods 
}
