/*
 * Computes a value from a room setpoint and an outdoor temperature by copying both as floats into
 * a CfHeatingCurve function object and publishing its output on heatingCurveOut. The output status
 * is ok only when both inputs have a valid status, otherwise nullStatus, while disabling the block
 * only marks the existing output disabled. Recalculation is driven by changed(): while the
 * component is running, any property change except to the output reruns the block. Curvature and
 * gradient are not copied into the function object; getParameter serves them by index.
 */
package cl.hvac;

import cl.hvac.base.CfHeatingCurve;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The annotation list declares the same six properties, defaults and curvature facets that the
 * code between the BAJA markers defines.
 */
@NiagaraType
@NiagaraProperties(
{
  @NiagaraProperty(name="heatingCurveOut", type="BStatusNumeric", defaultValue="new BStatusNumeric(0)", flags=267),
  @NiagaraProperty(name="heatingCurveCurvature", type="double", defaultValue="1.33", facets={@Facet(name="BFacets.MIN", value="0"), @Facet(name="BFacets.MAX", value="2")}),
  @NiagaraProperty(name="heatingCurveGradient", type="double", defaultValue="0"),
  // optional connectable properties
  @NiagaraProperty(name = "heatingCurveRoomSetPointIn", type = "BStatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)", flags = 8),
  @NiagaraProperty(name = "heatingCurveOutdoorTemperatureIn", type = "BStatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)", flags = 8),
  @NiagaraProperty(name = "enabledIn", type = "BStatusBoolean", defaultValue = "new BStatusBoolean(true)")
})
public class BHeatingCurve extends BControlFunctionSupport
{
	
/*-[BAJA-CODE-START]-*/

    public static final Property heatingCurveOut = newProperty(267, new BStatusNumeric(0d), null);
    public BStatusNumeric getHeatingCurveOut() {         return (BStatusNumeric)get(heatingCurveOut);}
    public void setHeatingCurveOut(BStatusNumeric v) {   set(heatingCurveOut,v,null);}
    
    // The facets limit this to 0..2, and it is read as a float at parameter index 0.
    public static final Property heatingCurveCurvature = newProperty(0, 1.33, BFacets.make(BFacets.make(BFacets.MIN, 0), BFacets.make(BFacets.MAX, 2)));
    public double getHeatingCurveCurvature() {   return getDouble(heatingCurveCurvature);}
    public void setHeatingCurveCurvature(double v) {   setDouble(heatingCurveCurvature,v,null);}
    
    // Has no facets, so any double is accepted; it is read at parameter index 1.
    public static final Property heatingCurveGradient = newProperty(0, 0d, null);
    public double getHeatingCurveGradient() {   return getDouble(heatingCurveGradient);}
    public void setHeatingCurveGradient(double v) {   setDouble(heatingCurveGradient,v,null);}
    
    // Both inputs start at 0 with null status, so until they are linked the output is computed
    // from 0 and published with nullStatus.
    public static final Property heatingCurveRoomSetPointIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getHeatingCurveRoomSetPointIn() {   return (BStatusNumeric)get(heatingCurveRoomSetPointIn);}
    public void setHeatingCurveRoomSetPointIn(BStatusNumeric v) {   set(heatingCurveRoomSetPointIn,v,null);}
    
    public static final Property heatingCurveOutdoorTemperatureIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getHeatingCurveOutdoorTemperatureIn() {   return (BStatusNumeric)get(heatingCurveOutdoorTemperatureIn);}
    public void setHeatingCurveOutdoorTemperatureIn(BStatusNumeric v) {   set(heatingCurveOutdoorTemperatureIn,v,null);}
    
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    public BStatusBoolean getEnabledIn() {   return (BStatusBoolean)get(enabledIn);}
    public void setEnabledIn(BStatusBoolean v) {   set(enabledIn,v,null);}
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHeatingCurve.class);

    // -- custom code -- //
    private final CfHeatingCurve funcObj = new CfHeatingCurve();

    // Returns false to the base class hook; this block recalculates from changed() instead.
    @Override
    protected boolean NeedsPeriodicExecution() { return false; }

    @Override
    public void doExecute() {
        
        if (getEnabledIn().getBoolean()) {
            funcObj.inputRoomSetpoint = (float) getHeatingCurveRoomSetPointIn().getValue();
            funcObj.inputOutdoorTemperature = (float) getHeatingCurveOutdoorTemperatureIn().getValue();
            // Input statuses are checked but do not stop the run. With setpoint 21 ok and outdoor
            // null, Execute still runs on 21 and the stored outdoor value, and the result is
            // published with nullStatus.
            boolean isValid = getHeatingCurveRoomSetPointIn().getStatus().isValid() && getHeatingCurveOutdoorTemperatureIn().getStatus().isValid();
            
            funcObj.Execute(this, 0);
            setHeatingCurveOut(new BStatusNumeric(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
        } else {
            // Only the status changes; the last computed value remains.
            getHeatingCurveOut().setStatus(BStatus.disabled);
        }
    }

    // -- Handle changes -- //
    @Override
    public void changed(Property prop, Context cx) {
        if(!isRunning())
            return;
        
        // Skipping heatingCurveOut keeps setHeatingCurveOut inside doExecute from rerunning the
        // block; this class has no separate executing flag, so this filter is the only guard.
        if (!prop.equals(heatingCurveOut)) {
            execute();
        }
    }

    @Override
    public float getParameter(int i)
    {
        switch (i)
        {
            // Index 0 gives curvature, 1 gives gradient, and any other index gives 0f.
            case 0: return (float)getHeatingCurveCurvature();
            case 1: return (float)getHeatingCurveGradient();
            default: return 0f;
        }
    }
/*-[BAJA-CODE-END]-*/
	

    
}
