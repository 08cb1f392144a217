package cl.hvac;

import cl.hvac.base.CfPid;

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
import javax.baja.units.BUnit;

/**
 * PID block. It passes the process value X, the setpoint W and the integral switch to a CfPid
 * object. Throttle range, rate time and reset time are supplied through getParameter.
 */
@NiagaraType
/*
Control function object
 */
@NiagaraProperties
({
		@NiagaraProperty(
				name = "pidOut",
				type = "BStatusNumeric",
				flags = 267,
				defaultValue = "new BStatusNumeric(0)"
		),
		@NiagaraProperty(
				name = "pidThrottleRange",
				type = "double",
				defaultValue = "30.0",
				facets = @Facet(name = "BFacets.MIN", value = "0")
		),
		@NiagaraProperty(
				name = "pidRateTime",
				type = "double",
				defaultValue = "1000.0",
				facets = {
						@Facet(name = "BFacets.MIN", value = "0"),
						@Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(\"second\")")
				}
		),
		@NiagaraProperty(
				name = "pidResetTime",
				type = "double",
				defaultValue = "0.0",
				facets = {
						@Facet(name = "BFacets.MIN", value = "0"),
						@Facet(name = "BFacets.UNITS", value = "BUnit.getUnit(\"second\")")
				}
		),
		@NiagaraProperty(
				name = "pidXIn",
				type = "BStatusNumeric",
				defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
				flags = 8
		),
		@NiagaraProperty(
				name = "pidWIn",
				type = "BStatusNumeric",
				defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
				flags = 8
		),
		@NiagaraProperty(
				name = "pidUseIntegralIn",
				type = "BStatusBoolean",
				defaultValue = "new BStatusBoolean(true, BStatus.nullStatus)"
		),
		@NiagaraProperty(
				name = "enabledIn",
				type = "BStatusBoolean",
				defaultValue = "new BStatusBoolean(true)"
		)
})
public class BPid extends BControlFunctionSupport {
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
	
	////////////////////////////////////////////////////////////////
	// Property "pidOut"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidOut&apos; property.
	 * @see cl.hvac.BPid#getPidOut
	 * @see cl.hvac.BPid#setPidOut
	 */
	public static final Property pidOut = newProperty(267, new BStatusNumeric(0), null);
	
	/**
	 * Get the {@code pidOut} property.
	 * @see cl.hvac.BPid#pidOut
	 */
	public BStatusNumeric getPidOut() {
		return (BStatusNumeric) get(pidOut);
	}
	
	/**
	 * Set the {@code pidOut} property.
	 * @see cl.hvac.BPid#pidOut
	 */
	public void setPidOut(BStatusNumeric v) {
		set(pidOut, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "pidThrottleRange"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidThrottleRange&apos; property.
	 * @see cl.hvac.BPid#getPidThrottleRange
	 * @see cl.hvac.BPid#setPidThrottleRange
	 */
	public static final Property pidThrottleRange = newProperty(0, 30.0, BFacets.make("min", 0));
	
	/**
	 * Get the {@code pidThrottleRange} property.
	 * @see cl.hvac.BPid#pidThrottleRange
	 */
	public double getPidThrottleRange() {
		return getDouble(pidThrottleRange);
	}
	
	/**
	 * Set the {@code pidThrottleRange} property.
	 * @see cl.hvac.BPid#pidThrottleRange
	 */
	public void setPidThrottleRange(double v) {
		setDouble(pidThrottleRange, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "pidRateTime"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidRateTime&apos; property.
	 * @see cl.hvac.BPid#getPidRateTime
	 * @see cl.hvac.BPid#setPidRateTime
	 */
	public static final Property pidRateTime = newProperty(0, 1000.0, BFacets.make(BFacets.make("min", 0), BFacets.make("units", BUnit.getUnit("second"))));
	
	/**
	 * Get the {@code pidRateTime} property.
	 * @see cl.hvac.BPid#pidRateTime
	 */
	public double getPidRateTime() {
		return getDouble(pidRateTime);
	}
	
	/**
	 * Set the {@code pidRateTime} property.
	 * @see cl.hvac.BPid#pidRateTime
	 */
	public void setPidRateTime(double v) {
		setDouble(pidRateTime, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "pidResetTime"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidResetTime&apos; property.
	 * @see cl.hvac.BPid#getPidResetTime
	 * @see cl.hvac.BPid#setPidResetTime
	 */
	public static final Property pidResetTime = newProperty(0, 0.0, BFacets.make(BFacets.make("min", 0), BFacets.make("units", BUnit.getUnit("second"))));
	
	/**
	 * Get the {@code pidResetTime} property.
	 * @see cl.hvac.BPid#pidResetTime
	 */
	public double getPidResetTime() {
		return getDouble(pidResetTime);
	}
	
	/**
	 * Set the {@code pidResetTime} property.
	 * @see cl.hvac.BPid#pidResetTime
	 */
	public void setPidResetTime(double v) {
		setDouble(pidResetTime, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "pidXIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidXIn&apos; property.
	 * @see cl.hvac.BPid#getPidXIn
	 * @see cl.hvac.BPid#setPidXIn
	 */
	public static final Property pidXIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code pidXIn} property.
	 * @see cl.hvac.BPid#pidXIn
	 */
	public BStatusNumeric getPidXIn() {
		return (BStatusNumeric) get(pidXIn);
	}
	
	/**
	 * Set the {@code pidXIn} property.
	 * @see cl.hvac.BPid#pidXIn
	 */
	public void setPidXIn(BStatusNumeric v) {
		set(pidXIn, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "pidWIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidWIn&apos; property.
	 * @see cl.hvac.BPid#getPidWIn
	 * @see cl.hvac.BPid#setPidWIn
	 */
	public static final Property pidWIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code pidWIn} property.
	 * @see cl.hvac.BPid#pidWIn
	 */
	public BStatusNumeric getPidWIn() {
		return (BStatusNumeric) get(pidWIn);
	}
	
	/**
	 * Set the {@code pidWIn} property.
	 * @see cl.hvac.BPid#pidWIn
	 */
	public void setPidWIn(BStatusNumeric v) {
		set(pidWIn, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "pidUseIntegralIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;pidUseIntegralIn&apos; property.
	 * enables and disables the integral action
	 * @see cl.hvac.BPid#getPidUseIntegralIn
	 * @see cl.hvac.BPid#setPidUseIntegralIn
	 */
	public static final Property pidUseIntegralIn = newProperty(0, new BStatusBoolean(true, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code pidUseIntegralIn} property.
	 * enables and disables the integral action
	 * @see cl.hvac.BPid#pidUseIntegralIn
	 */
	public BStatusBoolean getPidUseIntegralIn() {
		return (BStatusBoolean) get(pidUseIntegralIn);
	}
	
	/**
	 * Set the {@code pidUseIntegralIn} property.
	 * enables and disables the integral action
	 * @see cl.hvac.BPid#pidUseIntegralIn
	 */
	public void setPidUseIntegralIn(BStatusBoolean v) {
		set(pidUseIntegralIn, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Property "enabledIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the &apos;enabledIn&apos; property.
	 * @see cl.hvac.BPid#getEnabledIn
	 * @see cl.hvac.BPid#setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	/**
	 * Get the {@code enabledIn} property.
	 * @see cl.hvac.BPid#enabledIn
	 */
	public BStatusBoolean getEnabledIn() {
		return (BStatusBoolean) get(enabledIn);
	}
	
	/**
	 * Set the {@code enabledIn} property.
	 * @see cl.hvac.BPid#enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) {
		set(enabledIn, v, null);
	}
	
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() {
		return TYPE;
	}
	
	public static final Type TYPE = Sys.loadType(BPid.class);
	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	
	private final CfPid funcObj = new CfPid();
	
	// When enabled, the output is recomputed on every execution from the current input values.
	@Override
	public void doExecute()
	{
		// When disabled, only the output status changes. The last output value stays, and the
		// function object is not executed.
		if(getEnabledIn().getBoolean() == false) // Is this block enabled?
		{
			getPidOut().setStatus(BStatus.disabled);
			return;
		}
		
		// Write inputs to fgen object
		funcObj.inputX = (float)getPidXIn().getValue();
		funcObj.inputW = (float)getPidWIn().getValue();
		// The raw boolean is used whatever its status. Its default is true with nullStatus, so
		// integral action is on until the input is driven.
		funcObj.inputIntegralOn = getPidUseIntegralIn().getValue();
		
		// This component is passed along with index 0. getParameter below maps indices 0 to 2 to
		// throttle range, rate time and reset time.
		funcObj.Execute(this,0);
		// Validity depends only on X and W. The output value is still computed and published when
		// they are not valid, but with nullStatus.
		boolean isValid = getPidXIn().getStatus().isValid() && getPidWIn().getStatus().isValid();
		setPidOut(new BStatusNumeric(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
	}		//doExecute
	
	// Any property change except the output re-executes. Excluding pidOut prevents the output
	// write from triggering itself.
	@Override
	public void changed(Property prop, Context ctx)
	{
		if(!isRunning()) return;
		if(!prop.equals(pidOut)) execute();
	}
	
	////////////////////////////////////////////////////////////////
	// Start/Stop methods for storing function objects
	////////////////////////////////////////////////////////////////
	@Override
	public void started() throws Exception {
		// The function object is started before the base startup and stopped before the base
		// shutdown.
		funcObj.Start();
		super.started();
	}
	
	@Override
	public void stopped() throws Exception {
		funcObj.Stop();
		super.stopped();
	}
	
	//Get the value of a parameter
	@Override
	public float getParameter(int index){
		// Index 0 is throttle range, 1 is rate time and 2 is reset time, each narrowed to float.
		// Any other index returns 0.
		switch(index){
			case 0:
				return (float) getPidThrottleRange();
			case 1:
				return (float) getPidRateTime();
			case 2:
				return (float) getPidResetTime();
			default:
				return 0;
		}
	}
	
}		 // End BPid
