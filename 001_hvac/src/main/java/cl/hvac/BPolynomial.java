package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Polynomial block. The output is the product of (polIn + factor) over factor A, factor B and any
 * added slots. For example, polIn 2, A 1 and B 3 give (2+1)*(2+3) = 15.
 */
public class BPolynomial extends BControlFunctionSupport
{
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "polOut"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code polOut} property.
	 * @see cl.hvac.BPolynomial#getPolOut
	 * @see cl.hvac.BPolynomial#setPolOut
	 */
	public static final Property polOut = newProperty(267, new BStatusNumeric(0), null);
	
	/**
	 * Get the {@code polOut} property.
	 * @see cl.hvac.BPolynomial#polOut
	 */
	public BStatusNumeric getPolOut() { return (BStatusNumeric)get(polOut); }
	
	/**
	 * Set the {@code polOut} property.
	 * @see cl.hvac.BPolynomial#polOut
	 */
	public void setPolOut(BStatusNumeric v) { set(polOut, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "polIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code polIn} property.
	 * @see cl.hvac.BPolynomial#getPolIn
	 * @see cl.hvac.BPolynomial#setPolIn
	 */
	public static final Property polIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code polIn} property.
	 * @see cl.hvac.BPolynomial#polIn
	 */
	public BStatusNumeric getPolIn() { return (BStatusNumeric)get(polIn); }
	
	/**
	 * Set the {@code polIn} property.
	 * @see cl.hvac.BPolynomial#polIn
	 */
	public void setPolIn(BStatusNumeric v) { set(polIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "polFactorAIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code polFactorAIn} property.
	 * @see cl.hvac.BPolynomial#getPolFactorAIn
	 * @see cl.hvac.BPolynomial#setPolFactorAIn
	 */
	public static final Property polFactorAIn = newProperty(0, new BStatusNumeric(1), null);
	
	/**
	 * Get the {@code polFactorAIn} property.
	 * @see cl.hvac.BPolynomial#polFactorAIn
	 */
	public BStatusNumeric getPolFactorAIn() { return (BStatusNumeric)get(polFactorAIn); }
	
	/**
	 * Set the {@code polFactorAIn} property.
	 * @see cl.hvac.BPolynomial#polFactorAIn
	 */
	public void setPolFactorAIn(BStatusNumeric v) { set(polFactorAIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "polFactorBIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code polFactorBIn} property.
	 * @see cl.hvac.BPolynomial#getPolFactorBIn
	 * @see cl.hvac.BPolynomial#setPolFactorBIn
	 */
	public static final Property polFactorBIn = newProperty(0, new BStatusNumeric(1), null);
	
	/**
	 * Get the {@code polFactorBIn} property.
	 * @see cl.hvac.BPolynomial#polFactorBIn
	 */
	public BStatusNumeric getPolFactorBIn() { return (BStatusNumeric)get(polFactorBIn); }
	
	/**
	 * Set the {@code polFactorBIn} property.
	 * @see cl.hvac.BPolynomial#polFactorBIn
	 */
	public void setPolFactorBIn(BStatusNumeric v) { set(polFactorBIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enabledIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code enabledIn} property.
	 * @see cl.hvac.BPolynomial#getEnabledIn
	 * @see cl.hvac.BPolynomial#setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	/**
	 * Get the {@code enabledIn} property.
	 * @see cl.hvac.BPolynomial#enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
	
	/**
	 * Set the {@code enabledIn} property.
	 * @see cl.hvac.BPolynomial#enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	/** Type for this class. */
	public static final Type TYPE = Sys.loadType(BPolynomial.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	
	@Override
	protected boolean NeedsPeriodicExecution() { return false; }
	
	/**
	 * Holds polIn for the current run. It must be set before ProcessSlot is called, because each
	 * factor is added to it.
	 */
	private double input = 0;
	/**
	 * Running product. It starts from 1 each run, since a start of 0 would make every output 0.
	 */
	private double result = 0;
	
	/**
	 * A factor that is not ok is skipped, which works the same as multiplying by 1.
	 */
	@Override
	protected boolean ProcessSlot(double value, boolean isOk)
	{
		if (isOk) result *= (input + value);
		return true;
	}
	
	
	@Override
	public void doExecute()
	{
		// When disabled, only the output status changes, and the previous value stays.
		if(getEnabledIn().getBoolean() == false) // Is this block enabled?
		{
			getPolOut().setStatus(BStatus.disabled);
			return;
		}
		
		// Clear any previous results
		result = 1;
		
		// Compared by identity with BStatus.ok. Any other status, including ok combined with other
		// bits, gives 0 with nullStatus.
		if(getPolIn().getStatus() == BStatus.ok)
		{
			// The input must be read before the factors are processed.
			input = getPolIn().getValue();
			
			ProcessSlot(getPolFactorAIn());
			ProcessSlot(getPolFactorBIn());
			// Added slots multiply in after A and B. Multiplication does not depend on order, so
			// the result is the same either way.
			IterateSlots(getEnabledIn(), false);
			// Always ok here, even if some factors were skipped as not ok.
			setPolOut(new BStatusNumeric(result, BStatus.ok));
		}
		else setPolOut(new BStatusNumeric(0, BStatus.nullStatus));
	}	//doExecute
	
	/**
	 * Changes to polOut are ignored so that publishing the result does not re-run the block.
	 */
	@Override
	public void changed(Property prop, Context ctx)
	{
		if(!isRunning()) return;
		if(!prop.equals(polOut)) execute();
	}
	
}	//BPolynomial
