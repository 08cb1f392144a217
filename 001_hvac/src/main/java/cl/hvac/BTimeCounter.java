package cl.hvac;

import cl.hvac.base.CfTimeCounter;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
public class BTimeCounter extends BControlFunctionSupport {
    
    //region Variables
    protected CfTimeCounter functionObj = new CfTimeCounter(); 
    
    //endregion Variables

    //region Property "tcHoursOut"

  /**
   * Slot for the <code>tcHoursOut</code> property.
   * @see cl.hvac.BTimeCounter#getTcHoursOut
   * @see cl.hvac.BTimeCounter#setTcHoursOut
   */
  public static final Property tcHoursOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the <code>tcHoursOut</code> property.
   * @see cl.hvac.BTimeCounter#tcHoursOut
   */
  public BStatusNumeric getTcHoursOut() { return (BStatusNumeric)get(tcHoursOut); }

  /**
   * Set the <code>tcHoursOut</code> property.
   * @see cl.hvac.BTimeCounter#tcHoursOut
   */
  public void setTcHoursOut(BStatusNumeric v) { set(tcHoursOut, v, null); }

    //endregion Property "tcHoursOut"

    //region Property "tcMinutesOut"

  /**
   * Slot for the <code>tcMinutesOut</code> property.
   * @see cl.hvac.BTimeCounter#getTcMinutesOut
   * @see cl.hvac.BTimeCounter#setTcMinutesOut
   */
  public static final Property tcMinutesOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the <code>tcMinutesOut</code> property.
   * @see cl.hvac.BTimeCounter#tcMinutesOut
   */
  public BStatusNumeric getTcMinutesOut() { return (BStatusNumeric)get(tcMinutesOut); }

  /**
   * Set the <code>tcMinutesOut</code> property.
   * @see cl.hvac.BTimeCounter#tcMinutesOut
   */
  public void setTcMinutesOut(BStatusNumeric v) { set(tcMinutesOut, v, null); }

    //endregion Property "tcMinutesOut"

    //region Property "tcSignalIn"

  /**
   * Slot for the <code>tcSignalIn</code> property.
   * @see cl.hvac.BTimeCounter#getTcSignalIn
   * @see cl.hvac.BTimeCounter#setTcSignalIn
   */
  public static final Property tcSignalIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

  /**
   * Get the <code>tcSignalIn</code> property.
   * @see cl.hvac.BTimeCounter#tcSignalIn
   */
  public BStatusBoolean getTcSignalIn() { return (BStatusBoolean)get(tcSignalIn); }

  /**
   * Set the <code>tcSignalIn</code> property.
   * @see cl.hvac.BTimeCounter#tcSignalIn
   */
  public void setTcSignalIn(BStatusBoolean v) { set(tcSignalIn, v, null); }

    //endregion Property "tcSignalIn"

    //region Property "tcResetIn"

  /**
   * Slot for the <code>tcResetIn</code> property.
   * @see cl.hvac.BTimeCounter#getTcResetIn
   * @see cl.hvac.BTimeCounter#setTcResetIn
   */
  public static final Property tcResetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

  /**
   * Get the <code>tcResetIn</code> property.
   * @see cl.hvac.BTimeCounter#tcResetIn
   */
  public BStatusBoolean getTcResetIn() { return (BStatusBoolean)get(tcResetIn); }

  /**
   * Set the <code>tcResetIn</code> property.
   * @see cl.hvac.BTimeCounter#tcResetIn
   */
  public void setTcResetIn(BStatusBoolean v) { set(tcResetIn, v, null); }

    //endregion Property "tcResetIn"

    //region Property "enabledIn"

  /**
   * Slot for the <code>enabledIn</code> property.
   * @see cl.hvac.BTimeCounter#getEnabledIn
   * @see cl.hvac.BTimeCounter#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the <code>enabledIn</code> property.
   * @see cl.hvac.BTimeCounter#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the <code>enabledIn</code> property.
   * @see cl.hvac.BTimeCounter#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

    //endregion Property "enabledIn"

    //region Type

  @Override
  public Type getType() { return TYPE; }
  /**
   * The counter reads signal and reset booleans and reports accumulated hours and minutes on two
   * outputs.
   */
  public static final Type TYPE = Sys.loadType(BTimeCounter.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    //region Methods
    
    @Override
    public void doExecute() 
    {
        if(getEnabledIn().getBoolean())
        {
            // Only the boolean values are used. Null status on either input is not checked, so the
            // default false is read.
            functionObj.inputSignal = getTcSignalIn().getValue();
            functionObj.inputReset = getTcResetIn().getValue();
            functionObj.Execute();  
            // Both outputs are always reported with ok status when enabled.
            setTcHoursOut(new BStatusNumeric(functionObj.outputHours, BStatus.ok));
            setTcMinutesOut(new BStatusNumeric(functionObj.outputMinutes, BStatus.ok));
        }else
        {
            // When disabled, the last hour and minute values are kept and only their status
            // changes.
            getTcHoursOut().setStatus(BStatus.disabled);
            getTcMinutesOut().setStatus(BStatus.disabled);
             // Start is called on every disabled pass. The counter is re-initialised while
             // disabled, so it does not resume its old total when re-enabled.
             functionObj.Start(); 
        }
    }
    
    @Override
    public void changed(Property prop, Context ctx) 
    {
        if(!isRunning()) return;
        // Both outputs are excluded, because doExecute writes them and re-running on them would
        // loop.
        if(!prop.equals(tcHoursOut) && !prop.equals(tcMinutesOut)) 
            execute();
    }
    
    @Override
    public void started() throws Exception 
    {
        // Start is called before the base class starts, so the counter is initialised before any
        // execute.
        functionObj.Start();
        super.started(); 
    }
    
    @Override
    public void stopped() throws Exception 
    {
        // Stop is called before the base class shuts down.
        functionObj.Stop();
        super.stopped(); 
    }
    
    //endregion Methods
}
