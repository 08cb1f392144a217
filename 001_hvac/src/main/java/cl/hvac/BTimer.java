package cl.hvac;

import cl.hvac.base.CfTimer;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

 /**
  * The timer block has no inputs besides enabledIn. Its output comes entirely from the function
  * object's own state.
  */
 @NiagaraType
/*
 Inicio Propiedad de la clase (Slot Property) : timerOut
 Propiedades: {flags >> 267}
 Valor por defecto: {new BStatusNumeric(0)}
 */
 @NiagaraProperty(
   name = "timerOut",
   type = "BStatusNumeric",
   defaultValue = "new BStatusNumeric(0)",
   flags = 267
 )
 
 /*
 Inicio Propiedad de la clase (Slot Property) : enabledIn
 Valor por defecto: {new BStatusBoolean(true)}
 */
 @NiagaraProperty(
   name = "enabledIn",
   type = "BStatusBoolean",
   defaultValue = "new BStatusBoolean(true)"
 )
public class BTimer extends BControlFunctionSupport {
    
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "timerOut"

  /**
   * Slot for the <code>timerOut</code> property.
   * Propiedades: {flags >> 267}
   * Valor por defecto: <code>new BStatusNumeric(0)</code>
   * 
   * @see cl.hvac.BTimer#getTimerOut
   * @see cl.hvac.BTimer#setTimerOut
   */
  public static final Property timerOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the <code>timerOut</code> property.
   * 
   * @see cl.hvac.BTimer#timerOut
   */
  public BStatusNumeric getTimerOut() { return (BStatusNumeric)get(timerOut); }

  /**
   * Set the <code>timerOut</code> property.
   * 
   * @see cl.hvac.BTimer#timerOut
   */
  public void setTimerOut(BStatusNumeric v) { set(timerOut, v, null); }

    //endregion Property "timerOut"

    //region Property "enabledIn"

  /**
   * Slot for the <code>enabledIn</code> property.
   * Valor por defecto: <code>new BStatusBoolean(true)</code>
   * 
   * @see cl.hvac.BTimer#getEnabledIn
   * @see cl.hvac.BTimer#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the <code>enabledIn</code> property.
   * 
   * @see cl.hvac.BTimer#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the <code>enabledIn</code> property.
   * 
   * @see cl.hvac.BTimer#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

    //endregion Property "enabledIn"

    //region Type

  @Override
  public Type getType() { return TYPE; }
  /**
   * timerOut uses the same output flags value, 267, as the other blocks' outputs.
   */
  public static final Type TYPE = Sys.loadType(BTimer.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    //region Variables
    
    private final CfTimer funcObj = new CfTimer();

    //endregion Variables
    
    //region Methods
    
    @Override
    public void doExecute() 
    {
        // Each enabled pass calls Execute once. The function object keeps its state between
        // passes.
        if(getEnabledIn().getBoolean())
        {
            funcObj.Execute();
            // A new BStatusNumeric is set so that listeners see a change event. Its status is
            // always ok.
            setTimerOut(new BStatusNumeric(funcObj.output, BStatus.ok));
        } else
            getTimerOut().setStatus(BStatus.disabled);
    }
    
    /**
     * Any change except timerOut re-runs the block. timerOut is excluded because doExecute writes
     * it.
     */
    @Override
    public void changed(Property prop, Context ctx) 
    {
        // Nothing is executed before the component is running.
        if(!isRunning()) return;
        if(!prop.equals(timerOut)) 
            execute();
    }
    
    @Override
    public void started() throws Exception {
        // The function object is started before the base class starts and stopped before the base
        // class stops, so it spans the component's whole running period.
        funcObj.Start();
        super.started(); 
    }
    
    @Override
    public void stopped() throws Exception {
        funcObj.Stop();
        super.stopped();
    }
   
    //endregion Methods 
}
