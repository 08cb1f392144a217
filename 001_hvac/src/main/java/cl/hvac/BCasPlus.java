package cl.hvac;

import cl.hvac.base.CfCasPlus;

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
 * BCasPlus defines the cascade control for hvac plugin in the CFI.
 */
public class BCasPlus extends BControlFunctionSupport
{
	/**
	 * Holds controller state between runs, so it is created once per component and kept across
	 * executions.
	 */
	protected CfCasPlus functionObj = new CfCasPlus();		

	// Output.
	public static final Property casOut = newProperty(267, new BStatusNumeric(0), null);
	// Output.
	public BStatusNumeric getCasOut() { return (BStatusNumeric) get(casOut); }
	public void setCasOut(BStatusNumeric v) { set(casOut, (BStatusNumeric) v, null); }

	// Master Proportional Gain.
	public static final Property casMasterP = newProperty(0, BDouble.make(3.000000).getDouble(), BFacets.make("min", 0));
	// Master Proportional Gain.
	public double getCasMasterP() { return getDouble(casMasterP); }
	public void setCasMasterP(double v) { setDouble(casMasterP, v, null); }

	// Master Integral Gain Time in seconds.
	public static final Property casMasterI = newProperty(0, BDouble.make(1000.000000).getDouble(), BFacets.make(BFacets.make(BFacets.make("min", 0), BFacets.make("max", 7200)), BFacets.make("units", BUnit.getUnit("second"))));
	// Master Integral Gain Time in seconds.
	public double getCasMasterI() { return getDouble(casMasterI); }
	public void setCasMasterI(double v) { setDouble(casMasterI, v, null); }
        
        // Master Maximum Output Limit.
	public static final Property casMasterMax = newProperty(0, BDouble.make(100.000000).getDouble(), BFacets.make(BFacets.make("min", 0), BFacets.make("max", 100)));
	// Master Maximum Output Limit.
	public double getCasMasterMax() { return getDouble(casMasterMax); }
	public void setCasMasterMax(double v) { setDouble(casMasterMax, v, null); }

        // Master Minimum Output Limit.
	public static final Property casMasterMin = newProperty(0, BDouble.make(0.000000).getDouble(), BFacets.make(BFacets.make("min", 0), BFacets.make("max", 100)));
	// Master Minimum Output Limit.
	public double getCasMasterMin() { return getDouble(casMasterMin); }
	public void setCasMasterMin(double v) { setDouble(casMasterMin, v, null); }

        // Cascade Proportional Gain.
	public static final Property casCascadeP = newProperty(0, BDouble.make(3.000000).getDouble(), BFacets.make("min", 0));
	// Cascade Proportional Gain.
	public double getCasCascadeP() { return getDouble(casCascadeP); }
	public void setCasCascadeP(double v) { setDouble(casCascadeP, v, null); }

	// Cascade Integral Gain Time in seconds.
	public static final Property casCascadeI = newProperty(0, BDouble.make(1000.000000).getDouble(), BFacets.make(BFacets.make(BFacets.make("min", 0), BFacets.make("max", 7200)), BFacets.make("units", BUnit.getUnit("second"))));
	// Cascade Integral Gain Time in seconds.
	public double getCasCascadeI() { return getDouble(casCascadeI); }
	public void setCasCascadeI(double v) { setDouble(casCascadeI, v, null); }
        
        // Cascade Maximum Output Limit.
	public static final Property casCascadeMax = newProperty(0, BDouble.make(100.000000).getDouble(), BFacets.make(BFacets.make("min", 0), BFacets.make("max", 100)));
	// Cascade Maximum Output Limit.
	public double getCasCascadeMax() { return getDouble(casCascadeMax); }
	public void setCasCascadeMax(double v) { setDouble(casCascadeMax, v, null); }

        // Cascade Minimum Output Limit.
	public static final Property casCascadeMin = newProperty(0, BDouble.make(0.000000).getDouble(), BFacets.make(BFacets.make("min", 0), BFacets.make("max", 100)));
	// Cascade Minimum Output Limit.
	public double getCasCascadeMin() { return getDouble(casCascadeMin); }
	public void setCasCascadeMin(double v) { setDouble(casCascadeMin, v, null); }

	// Master measure from input 1.
	public static final Property casX1In = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	// Master measure from input 1.
	public BStatusNumeric getCasX1In() { return (BStatusNumeric) get(casX1In); }
	public void setCasX1In(BStatusNumeric v) { set(casX1In, (BStatusNumeric) v, null); }

	// Setpoint from input 2.
	public static final Property casX2In = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	// Setpoint from input 2.
	public BStatusNumeric getCasX2In() { return (BStatusNumeric) get(casX2In); }
	public void setCasX2In(BStatusNumeric v) { set(casX2In, (BStatusNumeric) v, null); }

	// Bias from input w.
	public static final Property casWIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	// Bias from input w.
	public BStatusNumeric getCasWIn() { return (BStatusNumeric) get(casWIn); }
	public void setCasWIn(BStatusNumeric v) { set(casWIn, (BStatusNumeric) v, null); }

	// Use integral function.
	public static final Property casUseIntegralIn = newProperty(0, new BStatusBoolean(true), null);
	// Use integral function.
	public BStatusBoolean getCasUseIntegralIn() { return (BStatusBoolean) get(casUseIntegralIn); }
	public void setCasUseIntegralIn(BStatusBoolean v) { set(casUseIntegralIn, (BStatusBoolean) v, null); }


	// Enable/disable processing.
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	// Enable/disable processing.
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, (BStatusBoolean) v, null); }


	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////
	@Override
	public Type getType() { return TYPE; }

	public static final Type TYPE = Sys.loadType(BCasPlus.class);


	/**
	 * Runs casPlus.
	 */
	@Override
	public void doExecute()
	{
		if(getEnabledIn().getBoolean()) 
                {
                        // Inputs are narrowed to float for CfCasPlus, so values lose precision
                        // beyond float range and resolution.
                        functionObj.inputX1 = (float) getCasX1In().getValue();
                        functionObj.inputX2 = (float) getCasX2In().getValue();
                        functionObj.inputW = (float) getCasWIn().getValue();
                        // The integral switch is read without checking its status.
                        functionObj.inputIntegralOn = getCasUseIntegralIn().getValue();
                        // Do execute method.
                        functionObj.Execute(this, 0);
                        // Update the output.
                        boolean isValid = getCasX1In().getStatus().isValid() && getCasX2In().getStatus().isValid() && getCasWIn().getStatus().isValid();
                        setCasOut(new BStatusNumeric(functionObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
		}else getCasOut().setStatus(BStatus.disabled);
	}
        
	/**
	 * Executes cascadePlus if changed the control function (will be called recursively when cascadePlus set casOut).
	 */
	@Override
	public void changed(Property prop, Context ctx)
	{
		// Ignored until the component is running, so property loading at startup does not drive
		// the controller.
		if (!isRunning()) return;
		if (!prop.equals(casOut)) execute(); // output changes are ignored to avoid recursion
	}

        /**
	 * Starts the control function.
	 *
	 * @throws Exception if the control function can't be started.
	 */
	@Override
	public void started() throws Exception
	{
		// CfCasPlus is started before the superclass start, so the function object is ready if the
		// base start leads to an execute.
		functionObj.Start();
		super.started();
	}

        /**
	 * Stops the control function.
	 *
	 * @throws Exception if the control function can't be stopped.
	 */
	@Override
	public void stopped() throws Exception
	{
		// The function object is stopped before the superclass, mirroring the order used in
		// started.
		functionObj.Stop();
		super.stopped();
	}
	
        /**
	 * This function will return the defined parameters of a function block.
	 */
	@Override
	public float getParameter(int index)
	{
		float value = 0.0f;
		// Index order is fixed: 0 to 3 are master P, I, max and min, and 4 to 7 are cascade P, I,
		// max and min. Any other index returns 0.0.
		switch(index)
		{
			case 0: value = (float) getCasMasterP(); break;
			case 1: value = (float) getCasMasterI(); break;
                        case 2: value = (float) getCasMasterMax(); break;
			case 3: value = (float) getCasMasterMin(); break;
			case 4: value = (float) getCasCascadeP(); break;
			case 5: value = (float) getCasCascadeI(); break;
                        case 6: value = (float) getCasCascadeMax(); break;
			case 7: value = (float) getCasCascadeMin(); break;
		}
		return value;
	}
}
