package cl.hvac;

import cl.hvac.base.BAdh2AdaptMode;
import cl.hvac.base.CfAdh2;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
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

/**
 * ADH2: Adaption of heating curves.
 *                                
 */
@NiagaraType
@NiagaraProperties({
// This annotation block lists the same slots that are declared by hand below, so any change must
// be made in both places.
@NiagaraProperty(
  name = "adh2EnabledFlagOut",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
  flags = 267
),
@NiagaraProperty(
  name = "adh2SlopeOut",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
  flags = 267
),
@NiagaraProperty(
  name = "adh2AdaptionMode",
  type = "BAdh2AdaptMode",
  defaultValue = "BAdh2AdaptMode.restart"
),
@NiagaraProperty(
  name = "adh2MaxSlope",
  type = "double",
  defaultValue = "4.5",
  facets = {
    @Facet(name = "BFacets.MIN", value = "BDouble.make(0.4)"),
    @Facet(name = "BFacets.MAX", value = "BDouble.make(4.0)")
  }
),
@NiagaraProperty(
  name = "adh2Curvature",
  type = "double",
  defaultValue = "1.33",
  facets = {
    @Facet(name = "BFacets.MIN", value = "BDouble.make(0)"),
    @Facet(name = "BFacets.MAX", value = "BDouble.make(2)")
  }
),
@NiagaraProperty(
  name = "adh2SetpointIn",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
  flags = 8,
  facets = @Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")")
),
@NiagaraProperty(
  name = "adh2RoomTempIn",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
  flags = 8,
  facets = @Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")")
),
@NiagaraProperty(
  name = "adh2OutsideAirTempIn",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
  flags = 8,
  facets = @Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")")
),
@NiagaraProperty(
  name = "adh2SupplyWaterTempIn",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
  flags = 8,
  facets = @Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")")
),
@NiagaraProperty(
  name = "adh2PumpStatusIn",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)"
),
@NiagaraProperty(
  name = "enabledIn",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean(true)"
)
})
public class BAdh2 extends BControlFunctionSupport {

    /* ------------------------------------------------------------
      Properties 
     ------------------------------------------------------------ */
    
    //region Property "adh2EnabledFlagOut"
    
    /**
     * Slot for the <code>adh2EnabledFlagOut</code> property.
     * @see #getAdh2EnabledFlagOut
     * @see #setAdh2EnabledFlagOut
     */
    public static final Property adh2EnabledFlagOut = newProperty(267, new BStatusBoolean(false, BStatus.nullStatus), null);
    
    /**
     * Get the <code>adh2EnabledFlagOut</code> property.
     * @see #adh2EnabledFlagOut
     */
    public BStatusBoolean getAdh2EnabledFlagOut() { return (BStatusBoolean)get(adh2EnabledFlagOut); }
    
    /**
     * Set the <code>adh2EnabledFlagOut</code> property.
     * @see #adh2EnabledFlagOut
     */
    public void setAdh2EnabledFlagOut(BStatusBoolean v) { set(adh2EnabledFlagOut,v,null); }
    
    //endregion Property "adh2EnabledFlagOut"

    //region Property "adh2SlopeOut"
    
    /**
     * Slot for the <code>adh2SlopeOut</code> property.
     * @see #getAdh2SlopeOut
     * @see #setAdh2SlopeOut
     */
    public static final Property adh2SlopeOut = newProperty(267, new BStatusNumeric(0.0, BStatus.nullStatus), null);
    
    /**
     * Get the <code>adh2SlopeOut</code> property.
     * @see #adh2SlopeOut
     */
    public BStatusNumeric getAdh2SlopeOut() { return (BStatusNumeric)get(adh2SlopeOut); }
    
    /**
     * Set the <code>adh2SlopeOut</code> property.
     * @see #adh2SlopeOut
     */
    public void setAdh2SlopeOut(BStatusNumeric v) { set(adh2SlopeOut,v,null); }
    
    //endregion Property "adh2SlopeOut"

    //region Property "adh2AdaptionMode"
    
    /**
     * Slot for the <code>adh2AdaptionMode</code> property.
     * @see #getAdh2AdaptionMode
     * @see #setAdh2AdaptionMode
     */
    public static final Property adh2AdaptionMode = newProperty(0, BAdh2AdaptMode.restart, null);
    
    /**
     * Get the <code>adh2AdaptionMode</code> property.
     * @see #adh2AdaptionMode
     */
    public BAdh2AdaptMode getAdh2AdaptionMode() { return (BAdh2AdaptMode)get(adh2AdaptionMode); }
    
    /**
     * Set the <code>adh2AdaptionMode</code> property.
     * @see #adh2AdaptionMode
     */
    public void setAdh2AdaptionMode(BAdh2AdaptMode v) { set(adh2AdaptionMode,v,null); }
    
    //endregion Property "adh2AdaptionMode"

    //region Property "adh2MaxSlope"
    
    /**
     * Slot for the <code>adh2MaxSlope</code> property.
     * @see #getAdh2MaxSlope
     * @see #setAdh2MaxSlope
     */
    public static final Property adh2MaxSlope = newProperty(0, 4.5, BFacets.make(BFacets.make("min", BDouble.make(0.4)), BFacets.make("max", BDouble.make(4.0))));
    
    /**
     * Get the <code>adh2MaxSlope</code> property.
     * @see #adh2MaxSlope
     */
    public double getAdh2MaxSlope() { return getDouble(adh2MaxSlope); }
    
    /**
     * Set the <code>adh2MaxSlope</code> property.
     * @see #adh2MaxSlope
     */
    public void setAdh2MaxSlope(double v) { setDouble(adh2MaxSlope,v,null); }
    
    //endregion Property "adh2MaxSlope"

    //region Property "adh2Curvature"
    
    /**
     * Slot for the <code>adh2Curvature</code> property.
     * @see #getAdh2Curvature
     * @see #setAdh2Curvature
     */
    public static final Property adh2Curvature = newProperty(0, 1.33, BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(2.0))));
    
    /**
     * Get the <code>adh2Curvature</code> property.
     * @see #adh2Curvature
     */
    public double getAdh2Curvature() { return getDouble(adh2Curvature); }
    
    /**
     * Set the <code>adh2Curvature</code> property.
     * @see #adh2Curvature
     */
    public void setAdh2Curvature(double v) { setDouble(adh2Curvature,v,null); }
    
    //endregion Property "adh2Curvature"

    //region Property "adh2SetpointIn"
    
    /**
     * Slot for the <code>adh2SetpointIn</code> property.
     * @see #getAdh2SetpointIn
     * @see #setAdh2SetpointIn
     */
    public static final Property adh2SetpointIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
    
    /**
     * Get the <code>adh2SetpointIn</code> property.
     * @see #adh2SetpointIn
     */
    public BStatusNumeric getAdh2SetpointIn() { return (BStatusNumeric)get(adh2SetpointIn); }
    
    /**
     * Set the <code>adh2SetpointIn</code> property.
     * @see #adh2SetpointIn
     */
    public void setAdh2SetpointIn(BStatusNumeric v) { set(adh2SetpointIn,v,null); }
    
    //endregion Property "adh2SetpointIn"

    //region Property "adh2RoomTempIn"
    
    /**
     * Slot for the <code>adh2RoomTempIn</code> property.
     * @see #getAdh2RoomTempIn
     * @see #setAdh2RoomTempIn
     */
    public static final Property adh2RoomTempIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
    
    /**
     * Get the <code>adh2RoomTempIn</code> property.
     * @see #adh2RoomTempIn
     */
    public BStatusNumeric getAdh2RoomTempIn() { return (BStatusNumeric)get(adh2RoomTempIn); }
    
    /**
     * Set the <code>adh2RoomTempIn</code> property.
     * @see #adh2RoomTempIn
     */
    public void setAdh2RoomTempIn(BStatusNumeric v) { set(adh2RoomTempIn,v,null); }
    
    //endregion Property "adh2RoomTempIn"

    //region Property "adh2OutsideAirTempIn"
    
    /**
     * Slot for the <code>adh2OutsideAirTempIn</code> property.
     * @see #getAdh2OutsideAirTempIn
     * @see #setAdh2OutsideAirTempIn
     */
    public static final Property adh2OutsideAirTempIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
    
    /**
     * Get the <code>adh2OutsideAirTempIn</code> property.
     * @see #adh2OutsideAirTempIn
     */
    public BStatusNumeric getAdh2OutsideAirTempIn() { return (BStatusNumeric)get(adh2OutsideAirTempIn); }
    
    /**
     * Set the <code>adh2OutsideAirTempIn</code> property.
     * @see #adh2OutsideAirTempIn
     */
    public void setAdh2OutsideAirTempIn(BStatusNumeric v) { set(adh2OutsideAirTempIn,v,null); }
    
    //endregion Property "adh2OutsideAirTempIn"

    //region Property "adh2SupplyWaterTempIn"
    
    /**
     * Slot for the <code>adh2SupplyWaterTempIn</code> property.
     * @see #getAdh2SupplyWaterTempIn
     * @see #setAdh2SupplyWaterTempIn
     */
    public static final Property adh2SupplyWaterTempIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
    
    /**
     * Get the <code>adh2SupplyWaterTempIn</code> property.
     * @see #adh2SupplyWaterTempIn
     */
    public BStatusNumeric getAdh2SupplyWaterTempIn() { return (BStatusNumeric)get(adh2SupplyWaterTempIn); }
    
    /**
     * Set the <code>adh2SupplyWaterTempIn</code> property.
     * @see #adh2SupplyWaterTempIn
     */
    public void setAdh2SupplyWaterTempIn(BStatusNumeric v) { set(adh2SupplyWaterTempIn,v,null); }
    
    //endregion Property "adh2SupplyWaterTempIn"

    //region Property "adh2PumpStatusIn"
    
    /**
     * Slot for the <code>adh2PumpStatusIn</code> property.
     * @see #getAdh2PumpStatusIn
     * @see #setAdh2PumpStatusIn
     */
    public static final Property adh2PumpStatusIn = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    
    /**
     * Get the <code>adh2PumpStatusIn</code> property.
     * @see #adh2PumpStatusIn
     */
    public BStatusBoolean getAdh2PumpStatusIn() { return (BStatusBoolean)get(adh2PumpStatusIn); }
    
    /**
     * Set the <code>adh2PumpStatusIn</code> property.
     * @see #adh2PumpStatusIn
     */
    public void setAdh2PumpStatusIn(BStatusBoolean v) { set(adh2PumpStatusIn,v,null); }
    
    //endregion Property "adh2PumpStatusIn"

    //region Property "enabledIn"
    
    /**
     * Slot for the <code>enabledIn</code> property.
     * @see #getEnabledIn
     * @see #setEnabledIn
     */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    
    /**
     * Get the <code>enabledIn</code> property.
     * @see #enabledIn
     */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
    
    /**
     * Set the <code>enabledIn</code> property.
     * @see #enabledIn
     */
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }
    
    //endregion Property "enabledIn"

    /* ------------------------------------------------------------
      Type 
     ------------------------------------------------------------ */

 
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAdh2.class);

    /* ------------------------------------------------------------
      Implementation
     ------------------------------------------------------------ */

    protected final CfAdh2 functionObj = new CfAdh2();
    
    // Set while doExecute runs, so that property changes made during execution do not start a
    // nested execute().
    private boolean isExecuting = false;

    /**
     * Callback for doExecute
     */
    public void doExecute() {
    
    	// The flag is cleared at the end of the method, so an exception in between leaves it set.
    	isExecuting = true;
    	
		if ( getEnabledIn().getBoolean() ) {
	
			// All inputs are read as raw values narrowed to float. Their status is not checked, so
			// a null input passes its stored value through.
			functionObj.inputRoomTemperatureSetpoint = (float) getAdh2SetpointIn().getValue();
			functionObj.inputRoomTemperature = (float) getAdh2RoomTempIn().getValue();
			functionObj.inputOutdoorAirTemperature = (float) getAdh2OutsideAirTempIn().getValue();
			functionObj.inputSupplyTemperature = (float) getAdh2SupplyWaterTempIn().getValue();
			functionObj.inputHeatingPumpStatus = getAdh2PumpStatusIn().getValue();
	
			// The component itself is passed in along with index 0.
			functionObj.Execute( this, 0 );
	
			// Both outputs are always set to ok after a run, whatever the status of the inputs.
			setAdh2EnabledFlagOut( new BStatusBoolean( functionObj.outputEnabledFlag, BStatus.ok ) );
			setAdh2SlopeOut( new BStatusNumeric( functionObj.outputSlope, BStatus.ok ) );
			
		} else {
			
			// Only the status changes to disabled. The last flag and slope values stay.
			getAdh2EnabledFlagOut().setStatus( BStatus.disabled );
			getAdh2SlopeOut().setStatus( BStatus.disabled );
			
		}
		
		isExecuting = false;
    	
    }

	/**
	 * Callback for all property changes.
	 */
	public void changed(Property prop, Context cx) {
		if ( !isRunning() ) return;
		// Guards against re-entry while outputs or parameters are being written from inside
		// doExecute.
		if (isExecuting) return;
		
		// Changes to the two outputs never start an execution.
		if ( prop.equals( adh2EnabledFlagOut ) ) return;
		if ( prop.equals( adh2SlopeOut ) ) return;
		
		execute();

	}
	
	public void started() throws Exception { functionObj.Start(); super.started(); }
	public void stopped() throws Exception { functionObj.Stop(); super.stopped(); }

	// Exposes the configuration as floats by index: 0 is the adaption mode ordinal, 1 is the
	// maximum slope, and 2 is the curvature. Any other index returns 0.
	@Override
	public float getParameter( int index ) {
		switch( index ) {
		case 0: return getAdh2AdaptionMode().getOrdinal(); // BAdh2AdaptMode slot
		case 1: return (float) getAdh2MaxSlope(); // BDouble slot
		case 2: return (float) getAdh2Curvature(); // BDouble slot
		}
        return 0;
    }

    // Only index 0 (the adaption mode) can be written. The value is cast to int to get the
    // ordinal. Writes to any other index are ignored.
    @Override
    public void setParameter( int index, float value ) {
        switch( index ) {
        case 0: setAdh2AdaptionMode( BAdh2AdaptMode.make( (int)value ) ); break; // BAdh2AdaptMode slot
        }
    }

}
