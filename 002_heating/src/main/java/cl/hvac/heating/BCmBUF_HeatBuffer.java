/*
 * Runs one control cycle for a heat buffer each time doExecute is called with the enable input
 * true, and marks every output disabled when it is false. Execute feeds configuration properties,
 * live inputs and fixed constants into a chain of reusable control-function blocks. It writes
 * their results to the output properties and to the shared parameterList, which the blocks can
 * reach back through this object's IEnvironment methods. The blocks run in a fixed order, so some
 * of them read outputs written in the previous cycle. started() must run first: it starts the
 * composite blocks and seeds the tick counter used for the cycle time.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Acts both as the component exposing properties and as the IEnvironment handed to the composite
 * blocks, giving them parameterList and the priority hooks.
 */
public class BCmBUF_HeatBuffer extends BControlFunctionSupport implements IEnvironment
{

	/**
	 * Called once per cycle; enabledIn gates whether the block logic runs at all.
	 */
	public void doExecute()
	{
		// Only the value of enabledIn is checked here; its status is ignored.
		if(getEnabledIn().getBoolean())
		{
			Execute();
			// Output 60's status stands in for every output: it starts disabled, and the first
			// enabled cycle after a disable flips all twelve outputs to ok at once. Later cycles
			// leave the statuses alone.
			if (getCmBUF_HeatBuffer_output_60().getStatus()==BStatus.disabled)
			{
				setOutputStatusOk();
			}
		}
		else
		{
			// Nothing is computed while disabled, so the output values keep whatever the last
			// enabled cycle wrote and only their status changes.
			setOutputStatusDisabled();
		}
	}
	
	/**
	 * Covers the same twelve outputs as setOutputStatusOk; an output added to one list must be
	 * added to the other too.
	 */
	public void setOutputStatusDisabled()
	{
		getCmBUF_HeatBuffer_output_60().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_32().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_23().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_220().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_24().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_25().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_26().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_27().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_28().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_29().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_30().setStatus(BStatus.disabled);
		getCmBUF_HeatBuffer_output_31().setStatus(BStatus.disabled);
	}
	
	/**
	 * Sets status only; the values come from Execute.
	 */
	public void setOutputStatusOk()
	{
		getCmBUF_HeatBuffer_output_60().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_32().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_23().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_220().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_24().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_25().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_26().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_27().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_28().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_29().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_30().setStatus(BStatus.ok);
		getCmBUF_HeatBuffer_output_31().setStatus(BStatus.ok);
	}
	
	
	
	/**
	 * The statement order matters. The bypass valve and discharging blocks run before the
	 * effective-lower-temperature and heat-demand blocks they read from, so they see the previous
	 * cycle's results. The mode selection at the end then uses outputs written earlier in this
	 * same cycle.
	 */
	void Execute()
	{
		// determine cycle time since last cycle
		long systemTicks = ControlFunction.GetSystemTicks();
		// Elapsed ticks are divided by 1000 and kept as a float; with 2500 ticks since the last
		// call, lastCycleTime becomes 2.5.
		lastCycleTime = (float)(systemTicks-lastSystemTicks)/1000;
		lastSystemTicks = systemTicks;
		
		// function calls
			// truncate
		func_36.input = BooleanToFloat(ControlFunction.GetStartupFlag());
		func_36.Execute();


		// window
		func_70.inputValue = (float)getCmBUF_HeatBuffer_parameter_12(); // input01
		// Parameter 12 is the boiler-count setting, limited to 1 or 2 by its facets; a narrow
		// window around 1 yields the one-boiler flag.
		func_70.inputMinimum = 0.8f; // parameter00
		func_70.inputMaximum = 1.2f; // parameter01
		func_70.Execute();

		// window
		func_78.inputValue = (float)getCmBUF_HeatBuffer_parameter_12(); // input01
		// Same setting, windowed around 2 to yield the two-boiler flag; between them the two
		// windows cover both allowed values.
		func_78.inputMinimum = 1.8f; // parameter00
		func_78.inputMaximum = 2.2f; // parameter01
		func_78.Execute();

		// CmIDT20
		func_103.CmIDT20_input_1 = (float)getCmBUF_HeatBuffer_parameter_21(); // Defrost temperature [degC]
		func_103.CmIDT20_input_2 = (float)getCmBUF_HeatBuffer_parameter_17(); // Maximum Heat buffer temperature [degC]
		func_103.CmIDT20_input_3 = (float)getCmBUF_HeatBuffer_parameter_18(); // Maximum Heat buffer hysteresis [degC]
		func_103.CmIDT20_input_4 = (float)getCmBUF_HeatBuffer_parameter_19(); // Heat buffer Switch on Time [s]
		func_103.CmIDT20_input_5 = (float)getCmBUF_HeatBuffer_parameter_20(); // Heat buffer Hysteresis [deltaK]
		func_103.CmIDT20_input_6 = (float)getCmBUF_HeatBuffer_parameter_15(); // Maximum Lower heat buffer temperature
		func_103.CmIDT20_input_7 = (float)getCmBUF_HeatBuffer_parameter_16(); // Maximum Lower heat buffer hysteresis
		func_103.CmIDT20_input_8 = (float)getCmBUF_HeatBuffer_parameter_12(); // Number of boilers [-]
		func_103.CmIDT20_input_9 = (float)getCmBUF_HeatBuffer_parameter_13(); // Day setpoint Upper heat buffer
		func_103.CmIDT20_input_10 = (float)getCmBUF_HeatBuffer_parameter_14(); // Night setpoint Upper heat buffer
		func_103.CmIDT20_input_11 = (float)getCmBUF_HeatBuffer_parameter_15(); // Day setpoint Lower heat buffer
		func_103.CmIDT20_input_12 = (float)getCmBUF_HeatBuffer_parameter_16(); // Night setpoint lower heat buffer
		func_103.CmIDT20_input_13 = (float)getCmBUF_HeatBuffer_parameter_22(); // Maximum Upper heatbuffer temperature
		func_103.CmIDT20_input_14 = (float)getCmBUF_HeatBuffer_parameter_165(); // Additional time on to force integral calculation to hot up buffers [min]
		// Inputs 15 to 20 are fixed at zero on every cycle and never come from a property.
		func_103.CmIDT20_input_15 = 0;
		func_103.CmIDT20_input_16 = 0.0f;
		func_103.CmIDT20_input_17 = 0;
		func_103.CmIDT20_input_18 = 0;
		func_103.CmIDT20_input_19 = 0;
		func_103.CmIDT20_input_20 = 0;
		func_103.Execute();
		// These writes go into parameterList by index, not into the parameter properties. For
		// example output 25 lands in slot 4, and slots 5 to 8, 11 and 12 are never written here
		// and keep their initial values.
		setParameter(0, func_103.CmIDT20_output_21); // Maximum Heat buffer temperature [degC]
		setParameter(1, func_103.CmIDT20_output_22); // Maximum Heat buffer hysteresis [degC]
		setParameter(2, func_103.CmIDT20_output_23); // Maximum Lower heat buffer temperature [degC]
		setParameter(3, func_103.CmIDT20_output_24); // Maximum Lower heat buffer hysteresis [degC]
		setParameter(4, func_103.CmIDT20_output_25); // Switch on heat buffer temperature [degC]
		setParameter(9, func_103.CmIDT20_output_26); // Set Upper heat buffer temperature [degC]
		setParameter(10, func_103.CmIDT20_output_27); // Set Lower heat buffer temperature [degC]
		setParameter(13, func_103.CmIDT20_output_28); // Switch on heat buffer temperature lower [degC]
		setParameter(14, func_103.CmIDT20_output_29); // Seasonal cooling [°C]
		setParameter(15, func_103.CmIDT20_output_30); // Seasonal heating [°C]
		setParameter(16, func_103.CmIDT20_output_31); // Max lower tol band [°C]
		setParameter(17, func_103.CmIDT20_output_32); // Min lower tol band [°C]
		setParameter(18, func_103.CmIDT20_output_33); // Max upper tol band [°C]
		setParameter(19, func_103.CmIDT20_output_34); // Min upper tol band [°C]


		// CmBypassValve
		func_64.CmBypassValve_input_1 = func_58.CmEffLowerTemp_output_341; // effective lower temperature
		// func_58 and func_74 only execute further down, so this input and inputs 120 and 121 hold
		// their values from the previous cycle, or the blocks' initial values on the first cycle.
		func_64.CmBypassValve_input_27 = (float)(getCmBUF_HeatBuffer_input_10().getValue()); // sanit on demand
		func_64.CmBypassValve_input_54 = (float)(getCmBUF_HeatBuffer_input_3().getValue()); // outdoor temp
		// Output 23 is rewritten by func_58 later in this cycle, so this reads the previous
		// cycle's lower buffer temperature.
		func_64.CmBypassValve_input_157 = (float)(getCmBUF_HeatBuffer_output_23().getValue()); // lower buffer tmp
		func_64.CmBypassValve_input_122 = func_70.output; // one boiler configured
		func_64.CmBypassValve_input_119 = getCmBUF_HeatBuffer_input_9().getValue(); // priority on
		func_64.CmBypassValve_input_120 = func_74.CmBufHeatDemand_output_108; // upper heat on
		func_64.CmBypassValve_input_121 = func_74.CmBufHeatDemand_output_126; // sanit on buffer from heatbkup
		func_64.CmBypassValve_input_155 = func_78.output; // two boilers configured
		// Passes this object as the environment, so the block can read the parameterList slots
		// filled above through getParameter.
		func_64.Execute(this, 0);
		setCmBUF_HeatBuffer_output_25(func_64.CmBypassValve_output_2); // switch on boilers
		setCmBUF_HeatBuffer_output_26(func_64.CmBypassValve_output_3); // cut off boilers
		setCmBUF_HeatBuffer_output_27(func_64.CmBypassValve_output_4); // run bypass
		setCmBUF_HeatBuffer_output_28(func_64.CmBypassValve_output_5); // exp bypass
		// Output 30 is read again further down, where true forces the mode to 5.
		setCmBUF_HeatBuffer_output_30(func_64.CmBypassValve_output_29);
		setCmBUF_HeatBuffer_output_29(func_64.CmBypassValve_output_60);


		// CmBufDischargingControl
		func_76.CmBufDischargingControl_input_4 = (float)(getCmBUF_HeatBuffer_input_3().getValue()); // Outdoor temperature
		// Also the previous cycle's value, for the same reason as in the bypass valve block.
		func_76.CmBufDischargingControl_input_23 = (float)(getCmBUF_HeatBuffer_output_23().getValue()); // Buffer temperature
		func_76.CmBufDischargingControl_input_5 = (float)(getCmBUF_HeatBuffer_input_1().getValue()); // Network temperature
		func_76.CmBufDischargingControl_input_45 = func_74.CmBufHeatDemand_output_108; // Heat buffer heat demand
		func_76.CmBufDischargingControl_input_46 = func_74.CmBufHeatDemand_output_126; // Sanitation from buffer demand
		func_76.CmBufDischargingControl_input_62 = func_70.output; // one boiler configured
		func_76.CmBufDischargingControl_input_55 = func_78.output; // two boilers configured
		// Runs with this object as its environment like the bypass valve block, but with 9 as its
		// second argument instead of 0.
		func_76.Execute(this, 9);
		// Written before the mode selection below, which reads output 24 in this same cycle.
		setCmBUF_HeatBuffer_output_24(func_76.CmBufDischargingControl_output_1); // no discharging


		// CmEffLowerTemp
		func_58.CmEffLowerTemp_input_7 = (float)(getCmBUF_HeatBuffer_input_8().getValue()); // day/night setpoint
		func_58.CmEffLowerTemp_input_1 = (float)(getCmBUF_HeatBuffer_input_7().getValue()); // HP run signal
		func_58.CmEffLowerTemp_input_2 = (float)(getCmBUF_HeatBuffer_input_4().getValue()); // HD for heating
		func_58.CmEffLowerTemp_input_3 = (float)(getCmBUF_HeatBuffer_input_5().getValue()); // HD for cooling
		func_58.CmEffLowerTemp_input_4 = (float)(getCmBUF_HeatBuffer_input_6().getValue()); // Average pump speed
		func_58.CmEffLowerTemp_input_347 = (float)(getCmBUF_HeatBuffer_input_3().getValue()); // Outdoor temperature
		func_58.Execute();
		// Read in this cycle by func_74 below, and by func_64 and func_76 only in the next cycle.
		setCmBUF_HeatBuffer_output_23(func_58.CmEffLowerTemp_output_5); // lower buffer temperature


		// CmBufHeatDemand
		func_74.CmBufHeatDemand_input_1 = (float)(getCmBUF_HeatBuffer_input_1().getValue()); // Network temp
		// Unlike the two blocks above, this one runs after func_58 and sees the lower buffer
		// temperature written this cycle.
		func_74.CmBufHeatDemand_input_8 = (float)(getCmBUF_HeatBuffer_output_23().getValue()); // Lower buffer temperature
		func_74.CmBufHeatDemand_input_9 = (float)(getCmBUF_HeatBuffer_input_3().getValue()); // Outdoor temperature
		func_74.CmBufHeatDemand_input_48 = getCmBUF_HeatBuffer_input_9().getValue(); // Priority on buffer
		// Output 31 is recomputed at the end of Execute, so here it still holds the mode chosen in
		// the previous cycle; on the first cycle it is 0.
		func_74.CmBufHeatDemand_input_101 = (float)(getCmBUF_HeatBuffer_output_31().getValue()); // mode of the previous cycle
		// The second argument here is 13, compared with 0 and 9 for the other two blocks that get
		// this environment.
		func_74.Execute(this, 13);
		// Output 60 is compared against 1 further down, and its status also serves as the marker
		// checked in doExecute.
		setCmBUF_HeatBuffer_output_60(func_74.CmBufHeatDemand_output_2); // hp run out
		setCmBUF_HeatBuffer_output_32(func_74.CmBufHeatDemand_output_62); // sanitation


		// window
		func_93.inputValue = BooleanToFloat(getCmBUF_HeatBuffer_output_24().getValue()); // input01
		func_93.inputMinimum = 0.8f; // parameter00
		func_93.inputMaximum = 1.2f; // parameter01
		func_93.Execute();

		// inputMultiplexer out
		func_95.inputSelect = BooleanToInt(func_93.output); // select
		// Index 0 is taken when the window is false and index 1 when it is true, giving mode 1
		// without output 24 and mode 2 with it.
		func_95.input[0] = 1.0f;
		func_95.input[1] = 2.0f;
		func_95.Execute();

		// compare2
		func_240.inputA = (float)(getCmBUF_HeatBuffer_output_60().getValue()); // inputA
		// Produces true when the hp run output is 1 or more.
		func_240.inputB = 1; // inputB
		func_240.Execute();

		// inputMultiplexer out
		func_151.inputSelect = BooleanToInt(func_240.outputEqualOrGreater); // select
		// Gives 4 when output 60 is below 1 and 3 when it is at least 1.
		func_151.input[0] = 4.0f;
		func_151.input[1] = 3;
		func_151.Execute();

		// inputMultiplexer out
		func_148.inputSelect = FloatToInt((float)getCmBUF_HeatBuffer_parameter_12()); // select
		// The boiler count is truncated to an int. A value of 1 picks the 3/4 result, 2 picks the
		// 1/2 result, and 0 would give mode 0; with the facets at 1 to 2, 1.9 truncates to 1.
		func_148.input[0] = 0.0f;
		func_148.input[1] = func_151.output;
		func_148.input[2] = func_95.output;
		func_148.Execute();

		// inputMultiplexer out
		func_150.inputSelect = BooleanToInt(getCmBUF_HeatBuffer_output_30().getValue()); // select
		// When output 30 is true, mode 5 replaces whatever the boiler-count choice gave.
		func_150.input[0] = func_148.output;
		func_150.input[1] = 5.0f;
		func_150.Execute();

		// inputMultiplexer out
		func_149.inputSelect = BooleanToInt(func_64.CmBypassValve_output_115); // select
		// Checked last, so when this bypass valve flag is true, mode 6 overrides every earlier
		// choice, including mode 5.
		func_149.input[0] = func_150.output;
		func_149.input[1] = 6.0f;
		func_149.Execute();
		// Example: with two boilers, output 24 true, output 30 false and the bypass flag false,
		// the chain gives 2; if output 30 turns true, it gives 5.
		setCmBUF_HeatBuffer_output_31(func_149.output);


		// window
		func_321.inputValue = (float)(getCmBUF_HeatBuffer_output_31().getValue()); // input01
		// The mode only takes whole values, so this window is true only for modes 2 and 3.
		func_321.inputMinimum = 1.8f; // parameter00
		func_321.inputMaximum = 3.2f; // parameter01
		func_321.Execute();

		// window
		func_322.inputValue = (float)(getCmBUF_HeatBuffer_output_31().getValue()); // input01
		// True only for modes 5 and 6.
		func_322.inputMinimum = 4.8f; // parameter00
		func_322.inputMaximum = 6.2f; // parameter01
		func_322.Execute();

		// Or
		func_320.input[0] = func_321.output;
		// Input 9 can raise the result even when the mode is not 2 or 3.
		func_320.input[1] = getCmBUF_HeatBuffer_input_9().getValue(); // priority
		func_320.Execute();

		// inputMultiplexer out
		func_323.inputSelect = BooleanToInt(func_322.output); // select
		// Modes 5 and 6 force 0; otherwise the OR result passes through as 1 or 0.
		func_323.input[0] = BooleanToFloat(func_320.outputOR);
		func_323.input[1] = 0;
		func_323.Execute();
		// Example: mode 3 gives OR true, which becomes 1.0 and then true; mode 6 gives 0.0, so
		// output 220 is false even with priority on.
		setCmBUF_HeatBuffer_output_220(FloatToBoolean(func_323.output));

	}
	
	/**
	 * Holds 26 slots shared with the composite blocks. Slots written in Execute are overwritten on
	 * every cycle, while the rest keep these initial values unless set elsewhere.
	 */
	protected float[] parameterList = {
			0,0,0,0,0,0,0,10,0,0,0,0,2,0,0,0,0,0,0,0,0,900,0,2,0,2};
			
	
	@Override
	public float getParameter(int index)
	{
		// There is no bounds check, so an index outside 0 to 25 throws
		// ArrayIndexOutOfBoundsException.
		return parameterList[index];
	}

	@Override
	public void setParameter(int index, float value)
	{
		// Same indexing as getParameter; Execute uses it to store the CmIDT20 results.
		parameterList[index] = value;
	}
			
	
	//
	// properties
	//
	public static final Property CmBUF_HeatBuffer_output_60 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
	/**
	 * Every output starts with disabled status, and each is changed only through doExecute and the
	 * two status methods.
	 */
	public BStatusNumeric getCmBUF_HeatBuffer_output_60() { return(BStatusNumeric)get(CmBUF_HeatBuffer_output_60); }
	/**
	 * Replaces the whole property value, including the status of the object passed in.
	 */
	public void setCmBUF_HeatBuffer_output_60(BStatusNumeric v) { set(CmBUF_HeatBuffer_output_60, v, null); } // status passthrough
	/**
	 * Changes only the value inside the object the property already holds, keeping its current
	 * status; Execute uses this form.
	 */
	public void setCmBUF_HeatBuffer_output_60(float v) { getCmBUF_HeatBuffer_output_60().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_32 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmBUF_HeatBuffer_output_32() { return(BStatusNumeric)get(CmBUF_HeatBuffer_output_32); }
	public void setCmBUF_HeatBuffer_output_32(BStatusNumeric v) { set(CmBUF_HeatBuffer_output_32, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_32(float v) { getCmBUF_HeatBuffer_output_32().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_23 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmBUF_HeatBuffer_output_23() { return(BStatusNumeric)get(CmBUF_HeatBuffer_output_23); }
	public void setCmBUF_HeatBuffer_output_23(BStatusNumeric v) { set(CmBUF_HeatBuffer_output_23, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_23(float v) { getCmBUF_HeatBuffer_output_23().setValue(v); } // set value functions

	/**
	 * First boolean output; it receives the final priority/mode flag computed at the end of
	 * Execute.
	 */
	public static final Property CmBUF_HeatBuffer_output_220 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_220() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_220); }
	public void setCmBUF_HeatBuffer_output_220(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_220, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_220(boolean v) { getCmBUF_HeatBuffer_output_220().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_24 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_24() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_24); }
	public void setCmBUF_HeatBuffer_output_24(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_24, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_24(boolean v) { getCmBUF_HeatBuffer_output_24().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_25 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_25() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_25); }
	public void setCmBUF_HeatBuffer_output_25(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_25, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_25(boolean v) { getCmBUF_HeatBuffer_output_25().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_26 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_26() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_26); }
	public void setCmBUF_HeatBuffer_output_26(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_26, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_26(boolean v) { getCmBUF_HeatBuffer_output_26().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_27 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_27() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_27); }
	public void setCmBUF_HeatBuffer_output_27(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_27, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_27(boolean v) { getCmBUF_HeatBuffer_output_27().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_28 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_28() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_28); }
	public void setCmBUF_HeatBuffer_output_28(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_28, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_28(boolean v) { getCmBUF_HeatBuffer_output_28().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_29 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_29() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_29); }
	public void setCmBUF_HeatBuffer_output_29(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_29, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_29(boolean v) { getCmBUF_HeatBuffer_output_29().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_output_30 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmBUF_HeatBuffer_output_30() { return(BStatusBoolean)get(CmBUF_HeatBuffer_output_30); }
	public void setCmBUF_HeatBuffer_output_30(BStatusBoolean v) { set(CmBUF_HeatBuffer_output_30, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_30(boolean v) { getCmBUF_HeatBuffer_output_30().setValue(v); } // set value functions

	/**
	 * Stores the selected mode (0 to 6) and is fed back into the heat-demand block as the previous
	 * cycle's mode.
	 */
	public static final Property CmBUF_HeatBuffer_output_31 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmBUF_HeatBuffer_output_31() { return(BStatusNumeric)get(CmBUF_HeatBuffer_output_31); }
	public void setCmBUF_HeatBuffer_output_31(BStatusNumeric v) { set(CmBUF_HeatBuffer_output_31, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_output_31(float v) { getCmBUF_HeatBuffer_output_31().setValue(v); } // set value functions

	/**
	 * Limited by its facets to 1 to 2 with a default of 2. Execute uses it for both boiler
	 * windows, a CmIDT20 input and the multiplexer index.
	 */
	public static final Property CmBUF_HeatBuffer_parameter_12 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make("max",BDouble.make(2.0)),
BFacets.make("min",BDouble.make(1.0))));
	public double getCmBUF_HeatBuffer_parameter_12() { return getDouble(CmBUF_HeatBuffer_parameter_12); }
	public void setCmBUF_HeatBuffer_parameter_12(double v) { setDouble(CmBUF_HeatBuffer_parameter_12, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_13 = newProperty(0, BDouble.make(8.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),
			BFacets.make("units",BUnit.getUnit("kelvin"))));
	public double getCmBUF_HeatBuffer_parameter_13() { return getDouble(CmBUF_HeatBuffer_parameter_13); }
	public void setCmBUF_HeatBuffer_parameter_13(double v) { setDouble(CmBUF_HeatBuffer_parameter_13, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_14 = newProperty(0, BDouble.make(5.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),
			BFacets.make("units",BUnit.getUnit("kelvin"))));
	public double getCmBUF_HeatBuffer_parameter_14() { return getDouble(CmBUF_HeatBuffer_parameter_14); }
	public void setCmBUF_HeatBuffer_parameter_14(double v) { setDouble(CmBUF_HeatBuffer_parameter_14, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_15 = newProperty(0, BDouble.make(8.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),
			BFacets.make("units",BUnit.getUnit("kelvin"))));
	public double getCmBUF_HeatBuffer_parameter_15() { return getDouble(CmBUF_HeatBuffer_parameter_15); }
	public void setCmBUF_HeatBuffer_parameter_15(double v) { setDouble(CmBUF_HeatBuffer_parameter_15, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_16 = newProperty(0, BDouble.make(5.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),
			BFacets.make("units",BUnit.getUnit("kelvin"))));
	public double getCmBUF_HeatBuffer_parameter_16() { return getDouble(CmBUF_HeatBuffer_parameter_16); }
	public void setCmBUF_HeatBuffer_parameter_16(double v) { setDouble(CmBUF_HeatBuffer_parameter_16, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_17 = newProperty(0, BDouble.make(90.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),
			BFacets.make("units",BUnit.getUnit("celsius"))));
	public double getCmBUF_HeatBuffer_parameter_17() { return getDouble(CmBUF_HeatBuffer_parameter_17); }
	public void setCmBUF_HeatBuffer_parameter_17(double v) { setDouble(CmBUF_HeatBuffer_parameter_17, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_18 = newProperty(0, BDouble.make(80.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),
			BFacets.make("units",BUnit.getUnit("celsius"))));
	public double getCmBUF_HeatBuffer_parameter_18() { return getDouble(CmBUF_HeatBuffer_parameter_18); }
	public void setCmBUF_HeatBuffer_parameter_18(double v) { setDouble(CmBUF_HeatBuffer_parameter_18, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_19 = newProperty(0, BDouble.make(60.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(10000.0))),
			BFacets.make("units",BUnit.getUnit("second"))));
	public double getCmBUF_HeatBuffer_parameter_19() { return getDouble(CmBUF_HeatBuffer_parameter_19); }
	public void setCmBUF_HeatBuffer_parameter_19(double v) { setDouble(CmBUF_HeatBuffer_parameter_19, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_20 = newProperty(0, BDouble.make(2.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),
			BFacets.make("units",BUnit.getUnit("kelvin"))));
	public double getCmBUF_HeatBuffer_parameter_20() { return getDouble(CmBUF_HeatBuffer_parameter_20); }
	public void setCmBUF_HeatBuffer_parameter_20(double v) { setDouble(CmBUF_HeatBuffer_parameter_20, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_21 = newProperty(0, BDouble.make(90.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(100.0))),
			BFacets.make("units",BUnit.getUnit("celsius"))));
	public double getCmBUF_HeatBuffer_parameter_21() { return getDouble(CmBUF_HeatBuffer_parameter_21); }
	public void setCmBUF_HeatBuffer_parameter_21(double v) { setDouble(CmBUF_HeatBuffer_parameter_21, v, null); } // set property 

	public static final Property CmBUF_HeatBuffer_parameter_22 = newProperty(0, BDouble.make(15.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(90.0))),
			BFacets.make("units",BUnit.getUnit("kelvin"))));
	public double getCmBUF_HeatBuffer_parameter_22() { return getDouble(CmBUF_HeatBuffer_parameter_22); }
	public void setCmBUF_HeatBuffer_parameter_22(double v) { setDouble(CmBUF_HeatBuffer_parameter_22, v, null); } // set property 

	/**
	 * Counted in minutes with a range of 0 to 480, unlike the other timing parameter, which is
	 * counted in seconds.
	 */
	public static final Property CmBUF_HeatBuffer_parameter_165 = newProperty(0, BDouble.make(15.0), 
			BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(480.0))),
			BFacets.make("units",BUnit.getUnit("minute"))));
	public double getCmBUF_HeatBuffer_parameter_165() { return getDouble(CmBUF_HeatBuffer_parameter_165); }
	public void setCmBUF_HeatBuffer_parameter_165(double v) { setDouble(CmBUF_HeatBuffer_parameter_165, v, null); } // set property 

	/**
	 * Starts with null status at value 0; Execute reads only getValue(), so an unconnected input
	 * contributes 0.
	 */
	public static final Property CmBUF_HeatBuffer_input_1 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_1() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_1); }
	public void setCmBUF_HeatBuffer_input_1(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_1, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_1(float v) { getCmBUF_HeatBuffer_input_1().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_input_3 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_3() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_3); }
	public void setCmBUF_HeatBuffer_input_3(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_3, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_3(float v) { getCmBUF_HeatBuffer_input_3().setValue(v); } // set value functions

	/**
	 * Defaults to 999.0 until linked; as with the other inputs, only the value is used.
	 */
	public static final Property CmBUF_HeatBuffer_input_4 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_4() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_4); }
	public void setCmBUF_HeatBuffer_input_4(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_4, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_4(float v) { getCmBUF_HeatBuffer_input_4().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_input_5 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_5() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_5); }
	public void setCmBUF_HeatBuffer_input_5(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_5, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_5(float v) { getCmBUF_HeatBuffer_input_5().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_input_6 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_6() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_6); }
	public void setCmBUF_HeatBuffer_input_6(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_6, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_6(float v) { getCmBUF_HeatBuffer_input_6().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_input_7 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_7() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_7); }
	public void setCmBUF_HeatBuffer_input_7(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_7, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_7(float v) { getCmBUF_HeatBuffer_input_7().setValue(v); } // set value functions

	/**
	 * Starts at 4 and is passed straight to the effective-lower-temperature block as its day/night
	 * input.
	 */
	public static final Property CmBUF_HeatBuffer_input_8 = newProperty(8, new BStatusNumeric(4), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_8() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_8); }
	public void setCmBUF_HeatBuffer_input_8(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_8, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_8(float v) { getCmBUF_HeatBuffer_input_8().setValue(v); } // set value functions

	/**
	 * Read in three places: the bypass valve block, the heat-demand block and the final OR.
	 */
	public static final Property CmBUF_HeatBuffer_input_9 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmBUF_HeatBuffer_input_9() { return(BStatusBoolean)get(CmBUF_HeatBuffer_input_9); }
	public void setCmBUF_HeatBuffer_input_9(BStatusBoolean v) { set(CmBUF_HeatBuffer_input_9, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_9(boolean v) { getCmBUF_HeatBuffer_input_9().setValue(v); } // set value functions

	public static final Property CmBUF_HeatBuffer_input_10 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmBUF_HeatBuffer_input_10() { return(BStatusNumeric)get(CmBUF_HeatBuffer_input_10); }
	public void setCmBUF_HeatBuffer_input_10(BStatusNumeric v) { set(CmBUF_HeatBuffer_input_10, v, null); } // status passthrough
	public void setCmBUF_HeatBuffer_input_10(float v) { getCmBUF_HeatBuffer_input_10().setValue(v); } // set value functions

	/**
	 * Defaults to true, so the block runs unless this is switched off.
	 */
	public static final Property enabledIn = newProperty(0,new BStatusBoolean(true), null);
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
	public void setEnabledIn(boolean v) { getEnabledIn().setValue(v); }

	public static final Property versionInfo = newProperty(1,BString.make("51.01 [93] 17.11.2015-07:54").getString(), null);
	public String getVersionInfo() { return getString(versionInfo); }
	public void setVersionInfo(String v) {   setString(versionInfo,v,null); }

	public static final Property macroId = newProperty(5,BString.make("6124510279070908769").getString(), null);
	public String getMacroId() { return getString(macroId); }
	public void setMacroId(String v) {   setString(macroId,v,null); }

	public Type getType() { return TYPE; }
	/**
	 * Registers the class with the framework type system; getType returns this instance.
	 */
	public static final Type TYPE = Sys.loadType(BCmBUF_HeatBuffer.class);

	//
	// other properties
	//

	// last cycle time
	public float getCycleTime()
	{
		// Returns the seconds measured at the start of the latest Execute, or 0 before the first
		// cycle.
		return lastCycleTime;
	}
	
	//
	// implementation
	//
	

	protected long lastSystemTicks=0;
	/**
	 * Updated only in Execute, and read by getCycleTime.
	 */
	protected float lastCycleTime=0;
	
	/**
	 * The tick counter is reset after Start(), so the first cycle time counts from start-up rather
	 * than from tick 0.
	 */
	@Override
	public void started() throws Exception {
		// call base class handler
		super.started();
		// init controller 
		Start();
		// reset system ticks
		lastSystemTicks = ControlFunction.GetSystemTicks();
	}
	


	/**
	 * Always reports priority 0, whatever inputId is.
	 */
	public int getHighestPriority(int inputId) {
		return 0;
	}

	/**
	 * Always answers NaN, whatever input and priority index are asked for.
	 */
	public float getPriorityValue(int inputId, int priorityIndex) {
		return Float.NaN;
	}

	/**
	 * The body is empty, so calls through the environment have no effect here.
	 */
	public void setPriorityValue(int outputId, int priorityIndex, float value,
			boolean setNull) {
	}


	// helpers
	private float BooleanToFloat(boolean value) { return value?1.0f:0.0f; }
	/**
	 * Used to turn a boolean into a multiplexer index: false is 0 and true is 1.
	 */
	private int BooleanToInt(boolean value) { return value?1:0; }
	/**
	 * Truncates toward zero, so 1.9 becomes 1 and -0.7 becomes 0.
	 */
	private int FloatToInt(float value) { return (int)value; }
	/**
	 * Uses a threshold of 0.5: 0.4 maps to false, while 0.5 and 1.0 map to true.
	 */
	private boolean FloatToBoolean(float value) { return value>=0.5f?true:false; } 
	
	// controlfunction objects
	
	protected CfTruncate func_36 = new CfTruncate();
	/**
	 * Each block is one long-lived instance reused on every cycle, so any state it holds carries
	 * over from one Execute to the next.
	 */
	protected CfWindow func_70 = new CfWindow();
	protected CfWindow func_78 = new CfWindow();
	/**
	 * The composite blocks (func_103, func_64, func_76, func_58, func_74) are the ones started in
	 * Start().
	 */
	protected CmIDT20 func_103 = new CmIDT20();
	protected CmBypassValve func_64 = new CmBypassValve();
	protected CmBufDischargingControl func_76 = new CmBufDischargingControl();
	protected CmEffLowerTemp func_58 = new CmEffLowerTemp();
	protected CmBufHeatDemand func_74 = new CmBufHeatDemand();
	protected CfWindow func_93 = new CfWindow();
	protected CfInputMultiplexer func_95 = new CfInputMultiplexer();
	protected CfCompare2 func_240 = new CfCompare2();
	protected CfInputMultiplexer func_151 = new CfInputMultiplexer();
	protected CfInputMultiplexer func_148 = new CfInputMultiplexer();
	protected CfInputMultiplexer func_150 = new CfInputMultiplexer();
	protected CfInputMultiplexer func_149 = new CfInputMultiplexer();
	protected CfWindow func_321 = new CfWindow();
	protected CfWindow func_322 = new CfWindow();
	protected CfOr func_320 = new CfOr();
	protected CfInputMultiplexer func_323 = new CfInputMultiplexer();
	
	/**
	 * The other multiplexers keep their default setup and only use slots 0 and 1.
	 */
	public BCmBUF_HeatBuffer()
	{
		// configure the multiplexer selected by the number of boilers
		func_148.configure(4);
	}
	
	/**
	 * Called from started(); the simple window, compare, OR and multiplexer blocks get no start
	 * call.
	 */
	public void Start()
	{
		// start components
		func_103.Start();
		func_64.Start();
		func_76.Start();
		func_58.Start();
		func_74.Start();
	}

}
