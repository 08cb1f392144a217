/*
 * Feeds a CfHcWithAdaption function object from four temperature inputs and a pump status, each
 * copied as a float or boolean. It then executes the function object and publishes its output on
 * hcaOut with ok status. Any property change other than hcaOut reruns the block while the
 * component is running. Four tuning values are exposed by index through getParameter, and two of
 * them can be written back through setParameter.
 */
package cl.hvac;

import cl.hvac.base.CfHcWithAdaption;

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

public class BHcWithAdaption extends BControlFunctionSupport
{
    /**
     * One instance lives as long as the component. doExecute overwrites its input fields on each
     * enabled run and reads its output field right after Execute, and started/stopped call its
     * Start and Stop.
     */
    protected CfHcWithAdaption functionObj = new CfHcWithAdaption();

    /**
     * Holds the computed result, which doExecute replaces with a fresh ok-status value on each
     * enabled run. changed() ignores edits to this property, so publishing the result does not
     * start another run.
     */
    public static final Property hcaOut =            newProperty(267, new BStatusNumeric(0, BStatus.nullStatus), null);

    public BStatusNumeric getHcaOut() {         return (BStatusNumeric)get(hcaOut);}

    public void setHcaOut(BStatusNumeric v) {   set(hcaOut,v,null);}

    /**
     * Adaption mode; getParameter reports it as its ordinal at index 0, and setParameter turns a
     * float back into a mode through make((int)p), so 2.7 becomes make(2).
     */
    public static final Property hcaAdaptionMode =       newProperty(0, BEovAdaptionMode.Restart, null);

    public BEovAdaptionMode getHcaAdaptionMode() {   return (BEovAdaptionMode)get(hcaAdaptionMode);}

    public void setHcaAdaptionMode(BEovAdaptionMode v) {   set(hcaAdaptionMode,v,null);}

    public static final Property hcaMaxSlope =       newProperty(0, BDouble.make(4.5).getDouble(), BFacets.make(BFacets.make(BFacets.MIN, BDouble.make(0.4)), BFacets.make(BFacets.MAX, BDouble.make(4.0))));

    public double getHcaMaxSlope() {   return getDouble(hcaMaxSlope);}

    public void setHcaMaxSlope(double v) {   setDouble(hcaMaxSlope,v,null);}

    /**
     * The default is the float 1.33 widened to double (1.3300000429153442), so the float cast in
     * getParameter at index 2 yields exactly 1.33f; the facets limit edits to 0..2.
     */
    public static final Property hcaCurvature =      newProperty(0, BDouble.make((float)1.33).getDouble(), BFacets.make(BFacets.make(BFacets.MIN,0), BFacets.make(BFacets.MAX,2)));

    public double getHcaCurvature() {   return getDouble(hcaCurvature);}

    public void setHcaCurvature(double v) {   setDouble(hcaCurvature,v,null);}

    /**
     * Uses the same float-widened default; besides the mode, this is the only tuning value
     * setParameter can write, at index 3.
     */
    public static final Property hcaSlope =          newProperty(0, BDouble.make((float)1.2).getDouble(), BFacets.make(BFacets.make(BFacets.MIN, BDouble.make(0.4)), BFacets.make(BFacets.MAX, BDouble.make(4.0))));

    public double getHcaSlope() {   return getDouble(hcaSlope);}

    public void setHcaSlope(double v) {   setDouble(hcaSlope,v,null);}


    /**
     * The setpoint and the three temperature inputs below start at 0 with null status and carry
     * celsius units. doExecute reads their values and ignores their statuses, so an unlinked input
     * contributes 0 and the result is still marked ok.
     */
    public static final Property hcaSetpointIn =          newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

    public BStatusNumeric getHcaSetpointIn() {   return (BStatusNumeric)get(hcaSetpointIn);}

    public void setHcaSetpointIn(BStatusNumeric v) {   set(hcaSetpointIn,v,null);}

    public static final Property hcaRoomTempIn =          newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

    public BStatusNumeric getHcaRoomTempIn() {   return (BStatusNumeric)get(hcaRoomTempIn);}

    public void setHcaRoomTempIn(BStatusNumeric v) {   set(hcaRoomTempIn,v,null);}

    public static final Property hcaOutsideAirTempIn =          newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

    public BStatusNumeric getHcaOutsideAirTempIn() {   return (BStatusNumeric)get(hcaOutsideAirTempIn);}

    public void setHcaOutsideAirTempIn(BStatusNumeric v) {   set(hcaOutsideAirTempIn,v,null);}

    public static final Property hcaSupplyWaterTempIn =          newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

    public BStatusNumeric getHcaSupplyWaterTempIn() {   return (BStatusNumeric)get(hcaSupplyWaterTempIn);}

    public void setHcaSupplyWaterTempIn(BStatusNumeric v) {   set(hcaSupplyWaterTempIn,v,null);}

    /**
     * Passed straight to inputHeatingPumpStatus; as with the numeric inputs, its status is
     * ignored.
     */
    public static final Property hcaPumpStatusIn =          newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

    public BStatusBoolean getHcaPumpStatusIn() {   return (BStatusBoolean)get(hcaPumpStatusIn);}

    public void setHcaPumpStatusIn(BStatusBoolean v) {   set(hcaPumpStatusIn,v,null);}

    /**
     * When false, doExecute skips the function object and only marks the existing output disabled.
     */
    public static final Property enabledIn =          newProperty(0, new BStatusBoolean(true), null);

    public BStatusBoolean getEnabledIn() {   return (BStatusBoolean)get(enabledIn);}

    public void setEnabledIn(BStatusBoolean v) {   set(enabledIn,v,null);}

    

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHcWithAdaption.class);

    // guards against re-entrant execution while outputs are being written
    private boolean isExecuting = false;
    // -- Handle property 'enabledIn' -- //
    @Override
    public void doExecute() {

        // Set before any input is copied or the output is written, so changed() returns early for
        // property events raised during this run; it is cleared only after either branch finishes.
        isExecuting = true;
        if(getEnabledIn().getBoolean()){

            functionObj.inputRoomTemperatureSetpoint = (float) getHcaSetpointIn().getValue();
            functionObj.inputRoomTemperature = (float) getHcaRoomTempIn().getValue();
            functionObj.inputOutdoorAirTemperature =  (float)getHcaOutsideAirTempIn().getValue();
            functionObj.inputSupplyTemperature = (float)getHcaSupplyWaterTempIn().getValue();
            functionObj.inputHeatingPumpStatus=getHcaPumpStatusIn().getValue();
            // The tuning values are not copied into the function object here; they are exposed
            // only through getParameter and setParameter.
            functionObj.Execute(this,0);
            setHcaOut(new BStatusNumeric(functionObj.output, BStatus.ok));
        }else{
            // Changes only the status of the current output object in place, so the last computed
            // value stays visible.
            getHcaOut().setStatus(BStatus.disabled);
        }
        isExecuting = false;
    }

    // -- Handle property changes -- //
    @Override
    public void changed(Property prop, Context cx) {
        // Does nothing while the component is stopped or while doExecute is running, for example
        // when setHcaOut inside a run fires this callback.
        if(! isRunning() || isExecuting  ) return;
        // Any other change, including tuning values and enabledIn, reruns the block through the
        // inherited execute().
        if (!prop.equals(hcaOut)) {
            execute();
        }
    }

    @Override
    public void started() throws Exception {
        // The function object is started before the base class start runs, and stopped before the
        // base class stop runs.
        functionObj.Start();
        super.started();
    }

    @Override
    public void stopped() throws Exception {
        functionObj.Stop();
        super.stopped();
    }


    /**
     * Maps an index to a tuning value as a float: 0 gives the mode ordinal, 1 max slope, 2
     * curvature and 3 slope, and any other index returns 0. With defaults, getParameter(3) returns
     * 1.2f.
     */
    public float getParameter(int i)
    {
        float par=(float)0;
        switch(i)
        {
            case 0:
                 par=(float)getHcaAdaptionMode().getOrdinal();
                 break;
            case 1:
                 par=(float)getHcaMaxSlope();
                 break;
            case 2:
                par=(float)getHcaCurvature();
                break;
            case 3:
                par=(float)getHcaSlope();
                break;

        }
        return par;
    }

    /**
     * Writes back only index 0 (mode, truncating p to an int) and index 3 (slope, widened to
     * double); any other index leaves every property unchanged.
     */
    public void setParameter(int i, float p)
    {
        switch(i)
        {
            case 0:
                setHcaAdaptionMode(BEovAdaptionMode.make((int)p));
                break;

            case 3:
                setHcaSlope((double)p);
                break;
        }
    }

}
