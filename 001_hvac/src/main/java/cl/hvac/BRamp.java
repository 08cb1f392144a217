package cl.hvac;

import cl.hvac.base.CfRamp;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Niagara component wrapping a CfRamp function object; the slots hold the ramp's limits and
 * breakpoints, and the object reads them back by index through getParameter.
 */
public class BRamp extends BControlFunctionSupport {
	/**
	 * One function object per component, so any state it keeps between runs belongs to this
	 * instance alone.
	 */
	protected CfRamp functionObj = new CfRamp();

	/**
	 * Runs only on demand: changed() triggers execution whenever a non-output slot changes, so no
	 * periodic scan is needed.
	 */
	@Override
	protected boolean NeedsPeriodicExecution() {
		 return false;
	}

	// Slots
	/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "rampOut"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampOut} property.
	 * @see #getRampOut
	 * @see #setRampOut
	 */
	public static final Property rampOut = newProperty(267, new BStatusNumeric(0), null);

	/**
	 * Get the {@code rampOut} property.
	 * @see #rampOut
	 */
	public BStatusNumeric getRampOut() { return (BStatusNumeric)get(rampOut); }

	/**
	 * Set the {@code rampOut} property.
	 * @see #rampOut
	 */
	public void setRampOut(BStatusNumeric v) { set(rampOut, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampYMin"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampYMin} property.
	 * @see #getRampYMin
	 * @see #setRampYMin
	 */
	public static final Property rampYMin = newProperty(0, BDouble.make(0).getDouble(), null);

	/**
	 * Get the {@code rampYMin} property.
	 * @see #rampYMin
	 */
	public double getRampYMin() { return getDouble(rampYMin); }

	/**
	 * Set the {@code rampYMin} property.
	 * @see #rampYMin
	 */
	public void setRampYMin(double v) { setDouble(rampYMin,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampYMax"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampYMax} property.
	 * @see #getRampYMax
	 * @see #setRampYMax
	 */
	public static final Property rampYMax = newProperty(0, BDouble.make(100).getDouble(), null);

	/**
	 * Get the {@code rampYMax} property.
	 * @see #rampYMax
	 */
	public double getRampYMax() { return getDouble(rampYMax); }

	/**
	 * Set the {@code rampYMax} property.
	 * @see #rampYMax
	 */
	public void setRampYMax(double v) { setDouble(rampYMax,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampXMin"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampXMin} property.
	 * @see #getRampXMin
	 * @see #setRampXMin
	 */
	public static final Property rampXMin = newProperty(0, BDouble.make(0).getDouble(), null);

	/**
	 * Get the {@code rampXMin} property.
	 * @see #rampXMin
	 */
	public double getRampXMin() { return getDouble(rampXMin); }

	/**
	 * Set the {@code rampXMin} property.
	 * @see #rampXMin
	 */
	public void setRampXMin(double v) { setDouble(rampXMin,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampXMax"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampXMax} property.
	 * @see #getRampXMax
	 * @see #setRampXMax
	 */
	public static final Property rampXMax = newProperty(0, BDouble.make(100).getDouble(), null);

	/**
	 * Get the {@code rampXMax} property.
	 * @see #rampXMax
	 */
	public double getRampXMax() { return getDouble(rampXMax); }

	/**
	 * Set the {@code rampXMax} property.
	 * @see #rampXMax
	 */
	public void setRampXMax(double v) { setDouble(rampXMax,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampXa"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampXa} property.
	 * @see #getRampXa
	 * @see #setRampXa
	 */
	public static final Property rampXa = newProperty(0, BDouble.make(0).getDouble(), null);

	/**
	 * Get the {@code rampXa} property.
	 * @see #rampXa
	 */
	public double getRampXa() { return getDouble(rampXa); }

	/**
	 * Set the {@code rampXa} property.
	 * @see #rampXa
	 */
	public void setRampXa(double v) { setDouble(rampXa,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampYa"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampYa} property.
	 * @see #getRampYa
	 * @see #setRampYa
	 */
	public static final Property rampYa = newProperty(0, BDouble.make(0).getDouble(), null);

	/**
	 * Get the {@code rampYa} property.
	 * @see #rampYa
	 */
	public double getRampYa() { return getDouble(rampYa); }

	/**
	 * Set the {@code rampYa} property.
	 * @see #rampYa
	 */
	public void setRampYa(double v) { setDouble(rampYa,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampXb"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampXb} property.
	 * @see #getRampXb
	 * @see #setRampXb
	 */
	public static final Property rampXb = newProperty(0, BDouble.make(50).getDouble(), null);

	/**
	 * Get the {@code rampXb} property.
	 * @see #rampXb
	 */
	public double getRampXb() { return getDouble(rampXb); }

	/**
	 * Set the {@code rampXb} property.
	 * @see #rampXb
	 */
	public void setRampXb(double v) { setDouble(rampXb,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampXc"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampXc} property.
	 * @see #getRampXc
	 * @see #setRampXc
	 */
	public static final Property rampXc = newProperty(0, BDouble.make(50).getDouble(), null);

	/**
	 * Get the {@code rampXc} property.
	 * @see #rampXc
	 */
	public double getRampXc() { return getDouble(rampXc); }

	/**
	 * Set the {@code rampXc} property.
	 * @see #rampXc
	 */
	public void setRampXc(double v) { setDouble(rampXc,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampYbc"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampYbc} property.
	 * @see #getRampYbc
	 * @see #setRampYbc
	 */
	public static final Property rampYbc = newProperty(0, BDouble.make(50).getDouble(), null);

	/**
	 * Get the {@code rampYbc} property.
	 * @see #rampYbc
	 */
	public double getRampYbc() { return getDouble(rampYbc); }

	/**
	 * Set the {@code rampYbc} property.
	 * @see #rampYbc
	 */
	public void setRampYbc(double v) { setDouble(rampYbc,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampXd"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampXd} property.
	 * @see #getRampXd
	 * @see #setRampXd
	 */
	public static final Property rampXd = newProperty(0, BDouble.make(100).getDouble(), null);

	/**
	 * Get the {@code rampXd} property.
	 * @see #rampXd
	 */
	public double getRampXd() { return getDouble(rampXd); }

	/**
	 * Set the {@code rampXd} property.
	 * @see #rampXd
	 */
	public void setRampXd(double v) { setDouble(rampXd,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampYd"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampYd} property.
	 * @see #getRampYd
	 * @see #setRampYd
	 */
	public static final Property rampYd = newProperty(0, BDouble.make(100).getDouble(), null);

	/**
	 * Get the {@code rampYd} property.
	 * @see #rampYd
	 */
	public double getRampYd() { return getDouble(rampYd); }

	/**
	 * Set the {@code rampYd} property.
	 * @see #rampYd
	 */
	public void setRampYd(double v) { setDouble(rampYd,v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rampIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rampIn} property.
	 * @see #getRampIn
	 * @see #setRampIn
	 */
	public static final Property rampIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

	/**
	 * Get the {@code rampIn} property.
	 * @see #rampIn
	 */
	public BStatusNumeric getRampIn() { return (BStatusNumeric)get(rampIn); }

	/**
	 * Set the {@code rampIn} property.
	 * @see #rampIn
	 */
	public void setRampIn(BStatusNumeric v) { set(rampIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enabledIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code enabledIn} property.
	 * @see #getEnabledIn
	 * @see #setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

	/**
	 * Get the {@code enabledIn} property.
	 * @see #enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

	/**
	 * Set the {@code enabledIn} property.
	 * @see #enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BRamp.class);

	/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

	@Override
	public void doExecute() {
		// When disabled, the last output value is kept and only its status is changed to disabled.
		if (getEnabledIn().getBoolean()) {
			// The value is narrowed to float and the input status is never checked, so a
			// null-status input still feeds its stored value into the ramp.
			functionObj.input = (float) getRampIn().getValue();
			// The component passes itself in so the function object can pull its limits and
			// breakpoints through getParameter while it executes.
			functionObj.Execute(this, 0);
			// The output is always marked ok, whatever the status of rampIn.
			setRampOut(new BStatusNumeric(functionObj.output, BStatus.ok));
		} else {
			getRampOut().setStatus(BStatus.disabled);
		}
	}

	/**
	 * Writing rampOut fires changed() again, so it is excluded here; otherwise every execution
	 * would retrigger itself without end.
	 */
	@Override
	public void changed(Property prop, Context ctx) {
		// Changes arriving while the component is not running, such as during load, are ignored.
		if (!isRunning()) return;
		if (!(prop.equals(rampOut))) {
			execute();
		}
	}

	/**
	 * The function object is started before the framework start, so it is ready if the base start
	 * triggers an execution.
	 */
	@Override
	public void started() throws Exception {
		functionObj.Start();
		super.started();
	}

	/**
	 * The function object is stopped first, then the framework stop runs.
	 */
	@Override
	public void stopped() throws Exception {
		functionObj.Stop();
		super.stopped();
	}

	/**
	 * The index order here is the contract with CfRamp: 0 YMin, 1 YMax, 2 XMin, 3 XMax, 4 Xa, 5
	 * Ya, 6 Xb, 7 Xc, 8 Ybc, 9 Xd, 10 Yd. Reordering breaks the ramp.
	 */
	@Override
	public float getParameter(int index) {
		// Slot doubles are narrowed to float, so precision beyond float is lost.
		switch (index) {
		case 0:
			return (float) getRampYMin();
		case 1:
			return (float) getRampYMax();
		case 2:
			return (float) getRampXMin();
		case 3:
			return (float) getRampXMax();
		case 4:
			return (float) getRampXa();
		case 5:
			return (float) getRampYa();
		case 6:
			return (float) getRampXb();
		case 7:
			return (float) getRampXc();
		case 8:
			return (float) getRampYbc();
		case 9:
			return (float) getRampXd();
		case 10:
			return (float) getRampYd();
		// Any index outside 0 to 10 yields 0 rather than an error.
		default:
			return 0;
		}
	}
}
