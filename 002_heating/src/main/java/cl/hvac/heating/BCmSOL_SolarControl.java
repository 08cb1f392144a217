/*
 * Runs a solar heating control cycle as a fixed chain of small function blocks. doExecute checks
 * enabledIn, and Execute reads the input_N and parameter_N properties and passes them through
 * comparisons, windows, hysteresis, delays and multiplexers. The results go to the six output_N
 * properties, to the parameter_18, parameter_20 and parameter_26 properties, and to the internal
 * parameterList array. The blocks are fields, so each keeps its outputs between calls, and some
 * steps read a block that runs later in the chain, which gives them the previous cycle's value.
 * The DHW, buffer and change-over valve sub-blocks run only when parameter_16 lies in their
 * windows, and multiplexers mask their held-over outputs to zero otherwise.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLinearConverter;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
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
 * Implements IEnvironment so the stateful blocks called with Execute(this, n) receive this object.
 * This class does not interpret the integer passed alongside; it is fixed for each block.
 */
public class BCmSOL_SolarControl  extends BControlFunctionSupport implements IEnvironment {
	/*
	 *   Class Attributes and Properties
	 */

	public BCmSOL_SolarControl() {
		// Each configure count matches the outputs read from that block in Execute: output[0] and
		// output[1] for a count of 2, and output[0] to output[2] for idtOutputMode's 3. The
		// unconfigured CfIdt fields (inputIdt, idtParam27, idtOutput15, idtMode, idtHeating) are
		// only read at output[0].
		idtSelect18.configure(2);
		idtSelect20.configure(2);
		idtOutputMode.configure(3);
		idtOutputSel.configure(2);
		// orEnable takes three inputs: the selected enable flag and the boolean inputs 8 and 9.
		orEnable.configure(3);
		idtValve.configure(2);
		idtOutput12.configure(2);
	}

	/**
	 * Entry point for each cycle. When enabledIn is true the whole chain runs. Otherwise nothing
	 * is computed, and the outputs keep their last values but are marked disabled.
	 */
	public void doExecute() {
		if (this.getEnabledIn().getBoolean()) {
			Execute();
			// The status of output_10 is the flag for all six outputs. If it is still disabled
			// after a run, every output is switched to ok once. This happens on the first run
			// after startup with the disabled defaults, or after being re-enabled. Later runs find
			// it ok and skip this step.
			if (getCmSOL_SolarControl_output_10().getStatus() == BStatus.disabled) {
				setOutputStatusOk();
			}
		} else {
			setOutputStatusDisabled();
		}
	
	}

	/**
	 * Only the status of each output changes; the values written by the last Execute stay in
	 * place.
	 */
	public void setOutputStatusDisabled() {		
		getCmSOL_SolarControl_output_10().setStatus(BStatus.disabled);
		getCmSOL_SolarControl_output_11().setStatus(BStatus.disabled);
		getCmSOL_SolarControl_output_12().setStatus(BStatus.disabled);
		getCmSOL_SolarControl_output_13().setStatus(BStatus.disabled);
		getCmSOL_SolarControl_output_14().setStatus(BStatus.disabled);
		getCmSOL_SolarControl_output_15().setStatus(BStatus.disabled);	
	}

	/**
	 * Called only from doExecute, and only while output_10 still reports disabled.
	 */
	public void setOutputStatusOk() {
		getCmSOL_SolarControl_output_10().setStatus(BStatus.ok);
		getCmSOL_SolarControl_output_11().setStatus(BStatus.ok);
		getCmSOL_SolarControl_output_12().setStatus(BStatus.ok);
		getCmSOL_SolarControl_output_13().setStatus(BStatus.ok);
		getCmSOL_SolarControl_output_14().setStatus(BStatus.ok);
		getCmSOL_SolarControl_output_15().setStatus(BStatus.ok);
	}

	/*
	 *      calculate routine of the control function
	 */
	void Execute() {
		
		// The tick difference divided by 1000 becomes lastCycleTime; for example, ticks 12000 then
		// 14500 give 2.5. It is computed before any block runs, so getCycleTime returns the same
		// interval for the whole pass.
		long ticks = ControlFunction.GetSystemTicks();
		lastCycleTime = (ticks - lastSystemTicks) / 1000.0f;
		lastSystemTicks = ticks;	
		
     
		// cmIdt20 is fed only from properties and constants, never from other blocks of this
		// chain, so it can run first. parameter_30, parameter_19, parameter_22 and parameter_23
		// each feed more than one of its inputs.
		cmIdt20.CmIDT20_input_1 = (float)getCmSOL_SolarControl_parameter_30();
		cmIdt20.CmIDT20_input_2 = (float)getCmSOL_SolarControl_parameter_17();
		cmIdt20.CmIDT20_input_3 = 0.0f;
		cmIdt20.CmIDT20_input_4 = 0.0f;
		cmIdt20.CmIDT20_input_5 = (float)getCmSOL_SolarControl_parameter_19();
		cmIdt20.CmIDT20_input_6 = (float)getCmSOL_SolarControl_parameter_22();
		cmIdt20.CmIDT20_input_7 = (float)getCmSOL_SolarControl_parameter_23();
		cmIdt20.CmIDT20_input_8 = (float)getCmSOL_SolarControl_parameter_30();
		cmIdt20.CmIDT20_input_9 = 0.0f;
		cmIdt20.CmIDT20_input_10 = 0.0f;
		cmIdt20.CmIDT20_input_11 = (float)getCmSOL_SolarControl_parameter_19();
		cmIdt20.CmIDT20_input_12 = (float)getCmSOL_SolarControl_parameter_30();
		cmIdt20.CmIDT20_input_13 = 0.0f;
		cmIdt20.CmIDT20_input_14 = 0.0f;
		cmIdt20.CmIDT20_input_15 = (float)getCmSOL_SolarControl_parameter_19();
		cmIdt20.CmIDT20_input_16 = (float)getCmSOL_SolarControl_parameter_22();
		cmIdt20.CmIDT20_input_17 = (float)getCmSOL_SolarControl_parameter_23();
		cmIdt20.CmIDT20_input_18 = (float)getCmSOL_SolarControl_parameter_24();
		cmIdt20.CmIDT20_input_19 = 5.0f;
		cmIdt20.CmIDT20_input_20 = 600.0f;
		cmIdt20.Execute();
		
		// Its results go only into parameterList slots 2, 4 to 9, 15 and 24 to 27; none of them
		// feeds another block in this method.
		setParameter(5, cmIdt20.CmIDT20_output_21);
		setParameter(6, cmIdt20.CmIDT20_output_22);
		setParameter(7, cmIdt20.CmIDT20_output_25);
		setParameter(8, cmIdt20.CmIDT20_output_26);
		setParameter(9, cmIdt20.CmIDT20_output_27);
		setParameter(15, cmIdt20.CmIDT20_output_31);
		setParameter(24, cmIdt20.CmIDT20_output_35);
		setParameter(25, cmIdt20.CmIDT20_output_36);
		setParameter(26, cmIdt20.CmIDT20_output_37);
		setParameter(27, cmIdt20.CmIDT20_output_38);
		setParameter(2, cmIdt20.CmIDT20_output_39);
		setParameter(4, cmIdt20.CmIDT20_output_40);
		// The rest of the chain uses inputIdt.output[0] instead of input_1 directly:
		// hysteresisIdt, the differences to inputs 5 and 7, and the DHW, buffer and valve
		// sub-blocks all read it.
		inputIdt.input = (float)getCmSOL_SolarControl_input_1().getValue();
		inputIdt.Execute();
	
		// subtractInput3 and subtractInput3Pair compute the same 20 minus input_3 term for two
		// separate chains. compareInput3 and compareInput3Pair likewise both compare input_3 with
		// 20.
		subtractInput3.input[0] = 20.0f;
		subtractInput3.input[1] = (float)getCmSOL_SolarControl_input_3().getValue();
		subtractInput3.Execute();
	
		// The less flag is set when parameter_18 is below parameter_19. Together with addParam19
		// (parameter_19 plus 0.1), it drives the correction of parameter_18 further down.
		compareParam18.inputA = (float)getCmSOL_SolarControl_parameter_18();
		compareParam18.inputB = (float)getCmSOL_SolarControl_parameter_19();
		compareParam18.Execute();
	
		addParam19.input[0] = (float)getCmSOL_SolarControl_parameter_19();
		addParam19.input[1] = 0.1f;
		addParam19.Execute();
	
		// This pair reads parameter_18 before idtSelect18's result is written back to it. Any
		// correction of parameter_18 made in this cycle therefore affects the parameter_20 check
		// only in the next cycle.
		compareParam20.inputA = (float)getCmSOL_SolarControl_parameter_20();
		compareParam20.inputB = (float)getCmSOL_SolarControl_parameter_18();
		compareParam20.Execute();
	
		addParam18.input[0] = (float)getCmSOL_SolarControl_parameter_18();
		addParam18.input[1] = 0.1f;
		addParam18.Execute();
	
		// With the default input_3 of 999 this comparison reports greater. The equal-or-greater OR
		// below therefore stays true until a value under 20 arrives.
		compareInput3.inputA = (float)getCmSOL_SolarControl_input_3().getValue();
		compareInput3.inputB = 20.0f;
		compareInput3.Execute();
	
		// parameter_27 reaches parameterList slot 19 through idtParam27; that slot is separate
		// from the parameter_19 property read elsewhere.
		idtParam27.input = (float)getCmSOL_SolarControl_parameter_27();
		idtParam27.Execute();
		setParameter(19, idtParam27.output[0]);
	
		subtractInput3Pair.input[0] = 20.0f;
		subtractInput3Pair.input[1] = (float)getCmSOL_SolarControl_input_3().getValue();
		subtractInput3Pair.Execute();
	
		// This difference feeds absDiff, so only its size matters, not which of parameters 25 and
		// 26 is larger.
		subtractParam25_26.input[0] = (float)getCmSOL_SolarControl_parameter_25();
		subtractParam25_26.input[1] = (float)getCmSOL_SolarControl_parameter_26();
		subtractParam25_26.Execute();
	
		compareInput3Pair.inputA = (float)getCmSOL_SolarControl_input_3().getValue();
		compareInput3Pair.inputB = 20.0f;
		compareInput3Pair.Execute();
	
		// Facets limit parameter_16 to 1..3, and these windows bracket its values: 0.8–1.2 around
		// 1, 1.8–3.2 around 2 and 3, and 2.8–3.2 around 3. The default 3.0 lies inside the middle
		// and high windows but not the low one.
		windowParam16Low.inputValue = (float)getCmSOL_SolarControl_parameter_16();
		windowParam16Low.inputMinimum = 0.8f;
		windowParam16Low.inputMaximum = 1.2f;
		windowParam16Low.Execute();
	
		windowParam16Mid.inputValue = (float)getCmSOL_SolarControl_parameter_16();
		windowParam16Mid.inputMinimum = 1.8f;
		windowParam16Mid.inputMaximum = 3.2f;
		windowParam16Mid.Execute();
	
		windowParam16High.inputValue = (float)getCmSOL_SolarControl_parameter_16();
		windowParam16High.inputMinimum = 2.8f;
		windowParam16High.inputMaximum = 3.2f;
		windowParam16High.Execute();
	
		// Each hysteresis gets its own input and setpoint: input_4 against parameter_22 here, and
		// input_5 against parameter_23 next. Later steps read both through output1.
		hysteresisInput4.inputX = (float)getCmSOL_SolarControl_input_4().getValue();
		hysteresisInput4.inputW = (float)getCmSOL_SolarControl_parameter_22();
		hysteresisInput4.Execute(this, 0);
	
		hysteresisInput5.inputX = (float)getCmSOL_SolarControl_input_5().getValue();
		hysteresisInput5.inputW = (float)getCmSOL_SolarControl_parameter_23();
		hysteresisInput5.Execute(this, 1);
	
		// windowParam16Band uses the same 0.8–1.2 bounds as windowParam16Low but is a separate
		// object. It gates selectEnableOr, while the low window feeds orWindows.
		windowParam16Band.inputValue = (float)getCmSOL_SolarControl_parameter_16();
		windowParam16Band.inputMinimum = 0.8f;
		windowParam16Band.inputMaximum = 1.2f;
		windowParam16Band.Execute();
	
		// Facets keep parameter_21 from going below -55. Its greater flag against -55 is therefore
		// false only at that bottom value, which closes the andLimit path.
		compareParam21.inputA = (float)getCmSOL_SolarControl_parameter_21();
		compareParam21.inputB = -55.0f;
		compareParam21.Execute();
	
		// Keeps parameter_18 above parameter_19: when parameter_18 is lower, index 1 picks
		// parameter_19 plus 0.1. For example, 18 = 2 and 19 = 3 give 3.1. With the defaults 18 = 6
		// and 19 = 3 the flag is false and 6 passes through.
		selectParam18.inputSelect = BooleanToInt(compareParam18.outputLess);
		selectParam18.input[0] = (float)getCmSOL_SolarControl_parameter_18();
		selectParam18.input[1] = addParam19.output;
		selectParam18.Execute();
	
		// idtSelect18.output[1] is written back into the parameter_18 property. output[0] is the
		// value used later in this cycle by the ramp, the comparison and the fallback steps.
		idtSelect18.input = selectParam18.output;
		idtSelect18.Execute();
		setCmSOL_SolarControl_parameter_18(idtSelect18.output[1]);
	
		// The same rule one step up: parameter_20 is lifted to parameter_18 plus 0.1 when it is
		// lower. With the defaults 20 = 6 and 18 = 6 the less flag is false and 6 passes through.
		selectParam20.inputSelect = BooleanToInt(compareParam20.outputLess);
		selectParam20.input[0] = (float)getCmSOL_SolarControl_parameter_20();
		selectParam20.input[1] = addParam18.output;
		selectParam20.Execute();
	
		idtSelect20.input = selectParam20.output;
		idtSelect20.Execute();
		setCmSOL_SolarControl_parameter_20(idtSelect20.output[1]);
	
		// Greater OR equal gives the flag for input_3 at or above 20. orCompareInput3 below builds
		// the same flag from the second comparison.
		orCompare3.input[0] = compareInput3.outputGreater;
		orCompare3.input[1] = compareInput3.outputEqual;
		orCompare3.Execute();
	
		absDiff.input = subtractParam25_26.output;
		absDiff.Execute();
	
		// This product, (20 - input_3) times |parameter_25 - parameter_26|, is later divided by 35
		// and offset by parameter_25.
		multiplyAbs.input[0] = subtractInput3Pair.output;
		multiplyAbs.input[1] = absDiff.outputAbs;
		multiplyAbs.Execute();
	
		orCompareInput3.input[0] = compareInput3Pair.outputGreater;
		orCompareInput3.input[1] = compareInput3Pair.outputEqual;
		orCompareInput3.Execute();
	
		// orWindows is true when parameter_16 lies in the low or high window, for example 1.0 or
		// 3.0 but not 2.0. It gates the DHW sub-block and the masking of its outputs.
		orWindows.input[0] = windowParam16Low.output;
		orWindows.input[1] = windowParam16High.output;
		orWindows.Execute();
	
		// Inputs 4 and 5 must read below 990 as well as satisfy their hysteresis. The 999 defaults
		// of these inputs therefore keep both AND terms false until other values arrive.
		compareInput4.inputA = (float)getCmSOL_SolarControl_input_4().getValue();
		compareInput4.inputB = 990.0f;
		compareInput4.Execute();
	
		andInput4.input[0] = compareInput4.outputLess;
		andInput4.input[1] = hysteresisInput4.output1;
		andInput4.Execute();
	
		compareInput5.inputA = (float)getCmSOL_SolarControl_input_5().getValue();
		compareInput5.inputB = 990.0f;
		compareInput5.Execute();
	
		andInput5.input[0] = compareInput5.outputLess;
		andInput5.input[1] = hysteresisInput5.output1;
		andInput5.Execute();
	
		// orAnd is true when either input passes. selectEnableOr lets it through only when
		// parameter_16 is in the 0.8–1.2 band.
		orAnd.input[0] = andInput4.outputAND;
		orAnd.input[1] = andInput5.outputAND;
		orAnd.Execute();
	
		// Compares inputIdt.output[0] with parameter_21. Unlike the two hysteresis blocks above,
		// output2 is the flag read later.
		hysteresisIdt.inputX = inputIdt.output[0];
		hysteresisIdt.inputW = (float)getCmSOL_SolarControl_parameter_21();
		hysteresisIdt.Execute(this, 2);
	
		// Both the -55 check and the hysteresis flag must hold before delayOnOffValve sees a true
		// input.
		andLimit.input[0] = compareParam21.outputGreater;
		andLimit.input[1] = hysteresisIdt.output2;
		andLimit.Execute();
	
		// subtractSelected and compareSelected use the idtSelect output[0] values, the corrected
		// parameter_20 and parameter_18 of this cycle, not the raw properties.
		subtractSelected.input[0] = idtSelect20.output[0];
		subtractSelected.input[1] = idtSelect18.output[0];
		subtractSelected.Execute();
	
		compareSelected.inputA = idtSelect20.output[0];
		compareSelected.inputB = idtSelect18.output[0];
		compareSelected.Execute();
	
		// Dividing by 35 scales the product so that an input_3 of -15 (20 - (-15) = 35) yields
		// exactly the full |parameter_25 - parameter_26| span.
		divideDiff.inputA = multiplyAbs.output;
		divideDiff.inputB = 35.0f;
		divideDiff.Execute();
	
		// Outside the 0.8–1.2 band of parameter_16 this passes 0. Inside the band it passes 1 or 0
		// from orAnd.
		selectEnableOr.inputSelect = BooleanToInt(windowParam16Band.output);
		selectEnableOr.input[0] = 0.0f;
		selectEnableOr.input[1] = BooleanToFloat(orAnd.outputOR);
		selectEnableOr.Execute();
	
		// Delayed version of andLimit. Its result reaches idtOutputMode, whose three outputs feed
		// the valve OR, the parameter_28 floor and mode code 5.
		delayOnOffValve.input = andLimit.outputAND;
		delayOnOffValve.Execute(this, 3);
	
		// Ramp term: (20 - input_3) times (corrected parameter_20 - corrected parameter_18), later
		// divided by 35 and added to the corrected parameter_18.
		multiplyBlend.input[0] = subtractInput3.output;
		multiplyBlend.input[1] = subtractSelected.output;
		multiplyBlend.Execute();
	
		// Two cases make selectOutput skip the ramp and use the corrected parameter_18 directly:
		// corrected parameters 20 and 18 being equal, or input_3 at or above 20.
		orEqualMix.input[0] = compareSelected.outputEqual;
		orEqualMix.input[1] = orCompare3.outputOR;
		orEqualMix.Execute();
	
		// Example: parameter_25 = 10, parameter_26 = 20 and input_3 = -15 give 35 × 10 / 35 = 10,
		// plus 10 = 20. With input_3 at or above 20, selectAdd drops this sum and uses
		// parameter_25 alone.
		addDiff.input[0] = divideDiff.output;
		addDiff.input[1] = (float)getCmSOL_SolarControl_parameter_25();
		addDiff.Execute();
	
		// Each of idtOutputMode's three outputs is read by a different later step, so its
		// configure count must stay at 3.
		idtOutputMode.input = BooleanToFloat(delayOnOffValve.output);
		idtOutputMode.Execute();
	
		// output[1] joins orEnable, and output[0], as an integer, forces mode code 4.
		idtOutputSel.input = selectEnableOr.output;
		idtOutputSel.Execute();
	
		divideBlend.inputA = multiplyBlend.output;
		divideBlend.inputB = 35.0f;
		divideBlend.Execute();
	
		// Index 1, taken when input_3 is at or above 20, returns plain parameter_25 instead of the
		// computed sum.
		selectAdd.inputSelect = BooleanToInt(orCompareInput3.outputOR);
		selectAdd.input[0] = addDiff.output;
		selectAdd.input[1] = (float)getCmSOL_SolarControl_parameter_25();
		selectAdd.Execute();
	
		// Any of the three flags forces selectOutput21 to 0. idtOutputSel.output[1] counts as true
		// from 0.5 up.
		orEnable.input[0] = FloatToBoolean(idtOutputSel.output[1]);
		orEnable.input[1] = getCmSOL_SolarControl_input_8().getValue();
		orEnable.input[2] = getCmSOL_SolarControl_input_9().getValue();
		orEnable.Execute();
	
		// FloatToInt truncates, so only an output of 1.0 or more selects parameter_28; 0.9 still
		// yields index 0 and a value of 0.
		selectParam28.inputSelect = FloatToInt(idtOutputMode.output[1]);
		selectParam28.input[0] = 0.0f;
		selectParam28.input[1] = (float)getCmSOL_SolarControl_parameter_28();
		selectParam28.Execute();
	
		// Example: corrected parameter_18 = 6, parameter_20 = 13 and input_3 = -15 give 35 × 7 /
		// 35 = 7, plus 6 = 13. At input_3 = 20 the ramp term is 0 and the sum equals parameter_18.
		addBlend.input[0] = divideBlend.output;
		addBlend.input[1] = idtSelect18.output[0];
		addBlend.Execute();
	
		// The result goes to parameterList slot 21, not to the parameter_21 property.
		selectOutput21.inputSelect = BooleanToInt(orEnable.outputOR);
		selectOutput21.input[0] = selectAdd.output;
		selectOutput21.input[1] = 0.0f;
		selectOutput21.Execute();
		setParameter(21, selectOutput21.output);
	
		// maxOfs keeps the ramp at least parameter_19 plus 0.1: with parameter_19 = 3, a ramp
		// value of 2 becomes 3.1.
		maxOfs.input[0] = addParam19.output;
		maxOfs.input[1] = addBlend.output;
		maxOfs.Execute();
	
		// The chosen value becomes the lower input limit of linearConverter and input 53 of both
		// the DHW and buffer sub-blocks.
		selectOutput.inputSelect = BooleanToInt(orEqualMix.outputOR);
		selectOutput.input[0] = maxOfs.output;
		selectOutput.input[1] = idtSelect18.output[0];
		selectOutput.Execute();
	
		// Both differences are taken from inputIdt.output[0]. The mode code from the previous
		// cycle decides which one is used.
		subtractInput5.input[0] = inputIdt.output[0];
		subtractInput5.input[1] = (float)getCmSOL_SolarControl_input_5().getValue();
		subtractInput5.Execute();
	
		subtractInput7.input[0] = inputIdt.output[0];
		subtractInput7.input[1] = (float)getCmSOL_SolarControl_input_7().getValue();
		subtractInput7.Execute();
	
		// idtMode executes only near the end of this method, so compareOne, and compareTwo later,
		// read the mode value left by the previous call. Mode 1 selects the input_7 difference;
		// any other value selects the input_5 difference.
		compareOne.inputA = idtMode.output[0];
		compareOne.inputB = 1.0f;
		compareOne.Execute();
	
		selectDiff.inputSelect = BooleanToInt(compareOne.outputEqual);
		selectDiff.input[0] = subtractInput5.output;
		selectDiff.input[1] = subtractInput7.output;
		selectDiff.Execute();
	
		// output_15 publishes the selected difference itself, before any scaling.
		idtOutput15.input = selectDiff.output;
		idtOutput15.Execute();
		setCmSOL_SolarControl_output_15(idtOutput15.output[0]);
	
		// The selected difference is related to the input limits selectOutput and parameter_19,
		// and to the output limits parameter_29 (default 100 %) and parameter_28 (default 30 %).
		linearConverter.inputValue = selectDiff.output;
		linearConverter.inputInLimit1 = selectOutput.output;
		linearConverter.inputInLimit2 = (float)getCmSOL_SolarControl_parameter_19();
		linearConverter.inputOutLimit1 = (float)getCmSOL_SolarControl_parameter_29();
		linearConverter.inputOutLimit2 = (float)getCmSOL_SolarControl_parameter_28();
		linearConverter.Execute();
	
		// output_11 is written further down, so electricalPower receives its value from the
		// previous call. Its output_2 is then handed to the DHW and buffer sub-blocks.
		electricalPower.CmElectrical_Power_input_1 = (float)getCmSOL_SolarControl_output_11().getValue();
		electricalPower.Execute(this, 5);
	
		// The DHW sub-block executes only in the low or high window. When it is skipped, its
		// fields keep whatever its last executed call left.
		if (orWindows.outputOR) {
			dhwBlock.CmSOL_DHW_input_53 = selectOutput.output;
			dhwBlock.CmSOL_DHW_input_55 = inputIdt.output[0];
			dhwBlock.CmSOL_DHW_input_57 = (float)getCmSOL_SolarControl_input_5().getValue();
			dhwBlock.CmSOL_DHW_input_60 = (float)getCmSOL_SolarControl_input_4().getValue();
			dhwBlock.CmSOL_DHW_input_62 = (float)getCmSOL_SolarControl_input_2().getValue();
			dhwBlock.CmSOL_DHW_input_76 = electricalPower.CmElectrical_Power_output_2;
			dhwBlock.Execute(this, 7);
		}
	
		// The buffer sub-block runs for parameter_16 between 1.8 and 3.2, so at 3.0 both this
		// block and the DHW block run in the same cycle.
		if (windowParam16Mid.output) {
			bufferBlock.CmSOL_Buffer_input_53 = selectOutput.output;
			bufferBlock.CmSOL_Buffer_input_55 = inputIdt.output[0];
			bufferBlock.CmSOL_Buffer_input_57 = (float)getCmSOL_SolarControl_input_7().getValue();
			bufferBlock.CmSOL_Buffer_input_62 = (float)getCmSOL_SolarControl_input_2().getValue();
			bufferBlock.CmSOL_Buffer_input_75 = electricalPower.CmElectrical_Power_output_2;
			bufferBlock.CmSOL_Buffer_input_66 = getCmSOL_SolarControl_input_8().getValue();
			bufferBlock.CmSOL_Buffer_input_67 = getCmSOL_SolarControl_input_9().getValue();
			bufferBlock.Execute(this, 15);
		}
	
		// These four multiplexers pass 0 whenever the sub-block's gating window is false. Outputs
		// held over from an earlier executed call therefore do not reach orHeating or orMode.
		selectBuffer65.inputSelect = BooleanToInt(windowParam16Mid.output);
		selectBuffer65.input[0] = 0.0f;
		selectBuffer65.input[1] = BooleanToFloat(bufferBlock.CmSOL_Buffer_output_65);
		selectBuffer65.Execute();
	
		selectDhw65.inputSelect = BooleanToInt(orWindows.outputOR);
		selectDhw65.input[0] = 0.0f;
		selectDhw65.input[1] = BooleanToFloat(dhwBlock.CmSOL_DHW_output_65);
		selectDhw65.Execute();
	
		selectDhw115.inputSelect = BooleanToInt(orWindows.outputOR);
		selectDhw115.input[0] = 0.0f;
		selectDhw115.input[1] = BooleanToFloat(dhwBlock.CmSOL_DHW_output_115);
		selectDhw115.Execute();
	
		selectBuffer126.inputSelect = BooleanToInt(windowParam16Mid.output);
		selectBuffer126.input[0] = 0.0f;
		selectBuffer126.input[1] = BooleanToFloat(bufferBlock.CmSOL_Buffer_output_126);
		selectBuffer126.Execute();
	
		// The request is true when output 65 of either sub-block is true, after masking.
		orHeating.input[0] = FloatToBoolean(selectDhw65.output);
		orHeating.input[1] = FloatToBoolean(selectBuffer65.output);
		orHeating.Execute();
	
		notHeating.input = orHeating.outputOR;
		notHeating.Execute();
	
		// The monoflop is fed the inverted request. While its output is true, selectMonoflop
		// passes 0 instead of the request.
		monoflop.input = BooleanToFloat(notHeating.output);
		monoflop.Execute(this, 19);
	
		selectMonoflop.inputSelect = BooleanToInt(monoflop.output);
		selectMonoflop.input[0] = BooleanToFloat(orHeating.outputOR);
		selectMonoflop.input[1] = 0.0f;
		selectMonoflop.Execute();
	
		// The delayed flag drives output_13, the valve OR, and the choice between 0 and
		// linearConverter's value.
		delayHeating.input = FloatToBoolean(selectMonoflop.output);
		delayHeating.Execute(this, 20);
	
		idtHeating.input = BooleanToFloat(delayHeating.output);
		idtHeating.Execute();
	
		// Mode code 2 from the previous cycle, combined with the delayed heating flag, drives
		// output_13 after a further delay.
		compareTwo.inputA = idtMode.output[0];
		compareTwo.inputB = 2.0f;
		compareTwo.Execute();
	
		andCompare.input[0] = compareTwo.outputEqual;
		andCompare.input[1] = delayHeating.output;
		andCompare.Execute();
	
		// The valve flag is set by delayed heating, or by idtOutputMode.output[0] at 0.5 or above.
		orValve.input[0] = delayHeating.output;
		orValve.input[1] = FloatToBoolean(idtOutputMode.output[0]);
		orValve.Execute();
	
		// Without delayed heating the modulation is 0. maxValve may still raise it to parameter_28
		// when the selectParam28 path is active.
		selectHeating.inputSelect = BooleanToInt(delayHeating.output);
		selectHeating.input[0] = 0.0f;
		selectHeating.input[1] = linearConverter.output;
		selectHeating.Execute();
	
		// output_13 is set from this delay each cycle; the boolean setter changes only the value,
		// not the status.
		delayOutput13.input = andCompare.outputAND;
		delayOutput13.Execute(this, 22);
		setCmSOL_SolarControl_output_13(delayOutput13.output);
	
		// output_10 follows idtValve.output[1] through the 0.5 threshold. output[0] decides
		// whether output_11 is 0 or the modulation value.
		idtValve.input = BooleanToFloat(orValve.outputOR);
		idtValve.Execute();
		setCmSOL_SolarControl_output_10(FloatToBoolean(idtValve.output[1]));
	
		// Example: linearConverter gives 20 and selectParam28 passes 30, so maxValve yields 30.
		maxValve.input[0] = selectHeating.output;
		maxValve.input[1] = selectParam28.output;
		maxValve.Execute();
	
		// Truncation applies again: an idtValve.output[0] below 1.0 gives index 0 and an output_11
		// of 0.
		selectOutput11.inputSelect = FloatToInt(idtValve.output[0]);
		selectOutput11.input[0] = 0.0f;
		selectOutput11.input[1] = maxValve.output;
		selectOutput11.Execute();
		setCmSOL_SolarControl_output_11(selectOutput11.output);
	
		// Same 2.8–3.2 bounds as windowParam16High, but a separate object; it gates the
		// change-over valve sub-block.
		windowParam16Valve.inputValue = (float)getCmSOL_SolarControl_parameter_16();
		windowParam16Valve.inputMinimum = 2.8f;
		windowParam16Valve.inputMaximum = 3.2f;
		windowParam16Valve.Execute();
	
		// Only this sub-block reads input_6.
		if (windowParam16Valve.output) {
			chgOverValve.CmSol_ChgOverValve_input_2 = inputIdt.output[0];
			chgOverValve.CmSol_ChgOverValve_input_3 = (float)getCmSOL_SolarControl_input_5().getValue();
			chgOverValve.CmSol_ChgOverValve_input_24 = (float)getCmSOL_SolarControl_input_4().getValue();
			chgOverValve.CmSol_ChgOverValve_input_36 = (float)getCmSOL_SolarControl_input_6().getValue();
			chgOverValve.CmSol_ChgOverValve_input_56 = (float)getCmSOL_SolarControl_input_7().getValue();
			chgOverValve.CmSol_ChgOverValve_input_68 = getCmSOL_SolarControl_input_8().getValue();
			chgOverValve.CmSol_ChgOverValve_input_69 = getCmSOL_SolarControl_input_9().getValue();
			chgOverValve.Execute(this, 24);
		}
	
		// When the window is false the valve flag is masked to 0, so a held-over sub-block output
		// cannot set output_12.
		selectValve.inputSelect = BooleanToInt(windowParam16Valve.output);
		selectValve.input[0] = 0.0f;
		selectValve.input[1] = BooleanToFloat(chgOverValve.CmSol_ChgOverValve_output_1);
		selectValve.Execute();
	
		idtOutput12.input = selectValve.output;
		idtOutput12.Execute();
		setCmSOL_SolarControl_output_12(FloatToBoolean(idtOutput12.output[0]));
	
		// selectNarrow yields 1 when parameter_16 is in 1.8–2.2, and 2 otherwise.
		windowParam16Narrow.inputValue = (float)getCmSOL_SolarControl_parameter_16();
		windowParam16Narrow.inputMinimum = 1.8f;
		windowParam16Narrow.inputMaximum = 2.2f;
		windowParam16Narrow.Execute();
	
		selectNarrow.inputSelect = BooleanToInt(windowParam16Narrow.output);
		selectNarrow.input[0] = 2.0f;
		selectNarrow.input[1] = 1.0f;
		selectNarrow.Execute();
	
		// The mode code is built from layered overrides: the base from selectNarrow, then 1 from
		// idtOutput12.output[1], 3 from orMode, 4 from idtOutputSel.output[0] and 5 from
		// idtOutputMode.output[2]. Each override applies when its selector is 1, and a later one
		// takes precedence.
		selectMode.inputSelect = FloatToInt(idtOutput12.output[1]);
		selectMode.input[0] = selectNarrow.output;
		selectMode.input[1] = 1.0f;
		selectMode.Execute();
	
		// orMode combines the masked output 115 of the DHW block with the masked output 126 of the
		// buffer block.
		orMode.input[0] = FloatToBoolean(selectDhw115.output);
		orMode.input[1] = FloatToBoolean(selectBuffer126.output);
		orMode.Execute();
	
		selectMode2.inputSelect = BooleanToInt(orMode.outputOR);
		selectMode2.input[0] = selectMode.output;
		selectMode2.input[1] = 3.0f;
		selectMode2.Execute();
	
		// idtMode takes selectMode's value, and its output reaches compareOne and compareTwo in
		// the next call.
		idtMode.input = selectMode.output;
		idtMode.Execute();
	
		selectMode3.inputSelect = FloatToInt(idtOutputSel.output[0]);
		selectMode3.input[0] = selectMode2.output;
		selectMode3.input[1] = 4.0f;
		selectMode3.Execute();
	
		// Example: selectNarrow gives 2, and only idtOutputSel.output[0] = 1 is set. selectMode3
		// then picks 4, and with idtOutputMode.output[2] = 0, output_14 becomes 4.
		selectOutput14.inputSelect = FloatToInt(idtOutputMode.output[2]);
		selectOutput14.input[0] = selectMode3.output;
		selectOutput14.input[1] = 5.0f;
		selectOutput14.Execute();
		setCmSOL_SolarControl_output_14(selectOutput14.output);
	
		// After each cycle parameter_26 is at least parameter_25: 25 = 15 and 26 = 10 set 26 to
		// 15. With both at the default 10, the less flag is false and 10 is written back.
		// subtractParam25_26 above has already used the old value in this cycle.
		comparePar26.inputA = (float)getCmSOL_SolarControl_parameter_26();
		comparePar26.inputB = (float)getCmSOL_SolarControl_parameter_25();
		comparePar26.Execute();
	
		selectParam26.inputSelect = BooleanToInt(comparePar26.outputLess);
		selectParam26.input[0] = (float)getCmSOL_SolarControl_parameter_26();
		selectParam26.input[1] = (float)getCmSOL_SolarControl_parameter_25();
		selectParam26.Execute();
		setCmSOL_SolarControl_parameter_26(selectParam26.output);
	
}


	/**
	 * Holds 29 slots, indices 0 to 28, written through setParameter from Execute. They are
	 * separate from the parameter_N properties of the same numbers.
	 */
	protected float [] parameterList = new float []{3.0f,		// Parameter 0
			3.0f,		// Parameter 1
			0.0f,		// Parameter 2
			0.0f,		// Parameter 3
			600.0f,		// Parameter 4
			0.0f,		// Parameter 5
			0.0f,		// Parameter 6
			0.0f,		// Parameter 7
			0.0f,		// Parameter 8
			0.0f,		// Parameter 9
			3.0f,		// Parameter 10
			3.0f,		// Parameter 11
			0.0f,		// Parameter 12
			120.0f,		// Parameter 13
			180.0f,		// Parameter 14
			0.0f,		// Parameter 15
			0.0f,		// Parameter 16
			120.0f,		// Parameter 17
			180.0f,		// Parameter 18
			1.0f,		// Parameter 19
			0.0f,		// Parameter 20
			600.0f,		// Parameter 21
			0.0f,		// Parameter 22
			900.0f,		// Parameter 23
			0.0f,		// Parameter 24
			0.0f,		// Parameter 25
			0.0f,		// Parameter 26
			0.0f,		// Parameter 27
			3.0f		// Parameter 28
			};
	/**
	 * No bounds check: an index outside 0..28 throws ArrayIndexOutOfBoundsException.
	 */
	public float getParameter(int index) {
		return parameterList[index];
	}
	/**
	 * This is the standard set function of a parameter of the macro control
	 * function. The value from caller is written to the local variable
	 */
	public void setParameter(final int  index, final float val ) {
		// Overwrites the slot in place, with the same bounds rule as getParameter.
		parameterList[index] = val;
	}	

	/* 'CmSOL_SolarControl_output_10' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_output_10 = newProperty(267, new BStatusBoolean ( false, BStatus.disabled ), null);

	/**
	 * The output properties start with status disabled, and doExecute relies on this to switch all
	 * six to ok on the first enabled run.
	 */
	public BStatusBoolean getCmSOL_SolarControl_output_10() { return (BStatusBoolean) get(CmSOL_SolarControl_output_10); }

	public void setCmSOL_SolarControl_output_10(BStatusBoolean v) { set(CmSOL_SolarControl_output_10, v, null); }

	/**
	 * The primitive overload changes the value on the existing status object and keeps its status.
	 * The BStatusBoolean overload above replaces the whole property value, status included.
	 */
	public void setCmSOL_SolarControl_output_10(boolean v) { getCmSOL_SolarControl_output_10().setValue(v); }

	/* 'CmSOL_SolarControl_output_11' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_output_11 = newProperty(267, new BStatusNumeric ( 0, BStatus.disabled ), null);

	public BStatusNumeric getCmSOL_SolarControl_output_11() { return (BStatusNumeric) get(CmSOL_SolarControl_output_11); }

	public void setCmSOL_SolarControl_output_11(BStatusNumeric v) { set(CmSOL_SolarControl_output_11, v, null); }

	public void setCmSOL_SolarControl_output_11(float v) { getCmSOL_SolarControl_output_11().setValue(v); }

	/* 'CmSOL_SolarControl_output_12' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_output_12 = newProperty(267, new BStatusBoolean ( false, BStatus.disabled ), null);

	public BStatusBoolean getCmSOL_SolarControl_output_12() { return (BStatusBoolean) get(CmSOL_SolarControl_output_12); }

	public void setCmSOL_SolarControl_output_12(BStatusBoolean v) { set(CmSOL_SolarControl_output_12, v, null); }

	public void setCmSOL_SolarControl_output_12(boolean v) { getCmSOL_SolarControl_output_12().setValue(v); }

	/* 'CmSOL_SolarControl_output_13' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_output_13 = newProperty(267, new BStatusBoolean ( false, BStatus.disabled ), null);

	public BStatusBoolean getCmSOL_SolarControl_output_13() { return (BStatusBoolean) get(CmSOL_SolarControl_output_13); }

	public void setCmSOL_SolarControl_output_13(BStatusBoolean v) { set(CmSOL_SolarControl_output_13, v, null); }

	public void setCmSOL_SolarControl_output_13(boolean v) { getCmSOL_SolarControl_output_13().setValue(v); }

	/* 'CmSOL_SolarControl_output_14' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_output_14 = newProperty(267, new BStatusNumeric ( 0, BStatus.disabled ), null);

	public BStatusNumeric getCmSOL_SolarControl_output_14() { return (BStatusNumeric) get(CmSOL_SolarControl_output_14); }

	public void setCmSOL_SolarControl_output_14(BStatusNumeric v) { set(CmSOL_SolarControl_output_14, v, null); }

	public void setCmSOL_SolarControl_output_14(float v) { getCmSOL_SolarControl_output_14().setValue(v); }

	/* 'CmSOL_SolarControl_output_15' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_output_15 = newProperty(267, new BStatusNumeric ( 0, BStatus.disabled ), null);

	public BStatusNumeric getCmSOL_SolarControl_output_15() { return (BStatusNumeric) get(CmSOL_SolarControl_output_15); }

	public void setCmSOL_SolarControl_output_15(BStatusNumeric v) { set(CmSOL_SolarControl_output_15, v, null); }

	public void setCmSOL_SolarControl_output_15(float v) { getCmSOL_SolarControl_output_15().setValue(v); }

	/* 'CmSOL_SolarControl_parameter_16' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_16 = newProperty(0, BDouble.make(3.0), BFacets.make(BFacets.make("max", BDouble.make(3.0)), BFacets.make("min", BDouble.make(1.0))));

	/**
	 * Facets limit parameter_16 to 1..3, default 3. Execute tests it against windows around 1, 2
	 * and 3 to select the sub-blocks and the mode code.
	 */
	public double getCmSOL_SolarControl_parameter_16() { return getDouble(CmSOL_SolarControl_parameter_16); }

	public void setCmSOL_SolarControl_parameter_16(double v) { setDouble(CmSOL_SolarControl_parameter_16, v, null); }

	/* 'CmSOL_SolarControl_parameter_17' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_17 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(1.0))));

	public double getCmSOL_SolarControl_parameter_17() { return getDouble(CmSOL_SolarControl_parameter_17); }

	public void setCmSOL_SolarControl_parameter_17(double v) { setDouble(CmSOL_SolarControl_parameter_17, v, null); }

	/* 'CmSOL_SolarControl_parameter_18' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_18 = newProperty(0, BDouble.make(6.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-30.0)), BFacets.make("max", BDouble.make(30.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

	/**
	 * parameters 18, 19 and 20 share a −30..30 kelvin range. Execute rewrites 18 and 20 to keep
	 * them above 19 and 18 respectively.
	 */
	public double getCmSOL_SolarControl_parameter_18() { return getDouble(CmSOL_SolarControl_parameter_18); }

	public void setCmSOL_SolarControl_parameter_18(double v) { setDouble(CmSOL_SolarControl_parameter_18, v, null); }

	/* 'CmSOL_SolarControl_parameter_19' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_19 = newProperty(0, BDouble.make(3.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-30.0)), BFacets.make("max", BDouble.make(30.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

	public double getCmSOL_SolarControl_parameter_19() { return getDouble(CmSOL_SolarControl_parameter_19); }

	public void setCmSOL_SolarControl_parameter_19(double v) { setDouble(CmSOL_SolarControl_parameter_19, v, null); }

	/* 'CmSOL_SolarControl_parameter_20' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_20 = newProperty(0, BDouble.make(6.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-30.0)), BFacets.make("max", BDouble.make(30.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

	public double getCmSOL_SolarControl_parameter_20() { return getDouble(CmSOL_SolarControl_parameter_20); }

	public void setCmSOL_SolarControl_parameter_20(double v) { setDouble(CmSOL_SolarControl_parameter_20, v, null); }

	/* 'CmSOL_SolarControl_parameter_21' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_21 = newProperty(0, BDouble.make(4.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-55.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

	/**
	 * The facet minimum of -55 is exactly the value at which compareParam21 stops reporting
	 * greater.
	 */
	public double getCmSOL_SolarControl_parameter_21() { return getDouble(CmSOL_SolarControl_parameter_21); }

	public void setCmSOL_SolarControl_parameter_21(double v) { setDouble(CmSOL_SolarControl_parameter_21, v, null); }

	/* 'CmSOL_SolarControl_parameter_22' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_22 = newProperty(0, BDouble.make(60.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(20.0)), BFacets.make("max", BDouble.make(110.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

	public double getCmSOL_SolarControl_parameter_22() { return getDouble(CmSOL_SolarControl_parameter_22); }

	public void setCmSOL_SolarControl_parameter_22(double v) { setDouble(CmSOL_SolarControl_parameter_22, v, null); }

	/* 'CmSOL_SolarControl_parameter_23' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_23 = newProperty(0, BDouble.make(60.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(20.0)), BFacets.make("max", BDouble.make(110.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

	public double getCmSOL_SolarControl_parameter_23() { return getDouble(CmSOL_SolarControl_parameter_23); }

	public void setCmSOL_SolarControl_parameter_23(double v) { setDouble(CmSOL_SolarControl_parameter_23, v, null); }

	/* 'CmSOL_SolarControl_parameter_24' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_24 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(1.0))));

	public double getCmSOL_SolarControl_parameter_24() { return getDouble(CmSOL_SolarControl_parameter_24); }

	public void setCmSOL_SolarControl_parameter_24(double v) { setDouble(CmSOL_SolarControl_parameter_24, v, null); }

	/* 'CmSOL_SolarControl_parameter_25' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_25 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(120.0))), BFacets.make("units", BUnit.getUnit("second"))));

	/**
	 * parameters 25 and 26 both default to 10. Execute raises 26 to 25 when it is lower, and uses
	 * their gap for parameterList slot 21.
	 */
	public double getCmSOL_SolarControl_parameter_25() { return getDouble(CmSOL_SolarControl_parameter_25); }

	public void setCmSOL_SolarControl_parameter_25(double v) { setDouble(CmSOL_SolarControl_parameter_25, v, null); }

	/* 'CmSOL_SolarControl_parameter_26' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_26 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(120.0))), BFacets.make("units", BUnit.getUnit("second"))));

	public double getCmSOL_SolarControl_parameter_26() { return getDouble(CmSOL_SolarControl_parameter_26); }

	public void setCmSOL_SolarControl_parameter_26(double v) { setDouble(CmSOL_SolarControl_parameter_26, v, null); }

	/* 'CmSOL_SolarControl_parameter_27' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_27 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(120.0))), BFacets.make("units", BUnit.getUnit("second"))));

	public double getCmSOL_SolarControl_parameter_27() { return getDouble(CmSOL_SolarControl_parameter_27); }

	public void setCmSOL_SolarControl_parameter_27(double v) { setDouble(CmSOL_SolarControl_parameter_27, v, null); }

	/* 'CmSOL_SolarControl_parameter_28' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_28 = newProperty(0, BDouble.make(30.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));

	/**
	 * parameter_28 serves as the floor for output_11 when selectParam28 is active, and as the
	 * second output limit of linearConverter.
	 */
	public double getCmSOL_SolarControl_parameter_28() { return getDouble(CmSOL_SolarControl_parameter_28); }

	public void setCmSOL_SolarControl_parameter_28(double v) { setDouble(CmSOL_SolarControl_parameter_28, v, null); }

	/* 'CmSOL_SolarControl_parameter_29' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_29 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));

	public double getCmSOL_SolarControl_parameter_29() { return getDouble(CmSOL_SolarControl_parameter_29); }

	public void setCmSOL_SolarControl_parameter_29(double v) { setDouble(CmSOL_SolarControl_parameter_29, v, null); }

	/* 'CmSOL_SolarControl_parameter_30' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_parameter_30 = newProperty(0, BDouble.make(50.0), BFacets.make(BFacets.make("max", BDouble.make(50000.0)), BFacets.make("min", BDouble.make(0.0))));

	public double getCmSOL_SolarControl_parameter_30() { return getDouble(CmSOL_SolarControl_parameter_30); }

	public void setCmSOL_SolarControl_parameter_30(double v) { setDouble(CmSOL_SolarControl_parameter_30, v, null); }

	/* 'CmSOL_SolarControl_input_1' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_1 = newProperty(8, new BStatusNumeric ( 0, BStatus.nullStatus ), null);

	/**
	 * Unlike inputs 2 to 7, input_1 starts with nullStatus and value 0. Execute reads only its
	 * value, not its status.
	 */
	public BStatusNumeric getCmSOL_SolarControl_input_1() { return (BStatusNumeric) get(CmSOL_SolarControl_input_1); }

	public void setCmSOL_SolarControl_input_1(BStatusNumeric v) { set(CmSOL_SolarControl_input_1, v, null); }

	public void setCmSOL_SolarControl_input_1(float v) { getCmSOL_SolarControl_input_1().setValue(v); }

	/* 'CmSOL_SolarControl_input_2' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_2 = newProperty(8, new BStatusNumeric ( -999.0 ), null);

	/**
	 * input_2 defaults to -999 and is passed only to the DHW and buffer sub-blocks.
	 */
	public BStatusNumeric getCmSOL_SolarControl_input_2() { return (BStatusNumeric) get(CmSOL_SolarControl_input_2); }

	public void setCmSOL_SolarControl_input_2(BStatusNumeric v) { set(CmSOL_SolarControl_input_2, v, null); }

	public void setCmSOL_SolarControl_input_2(float v) { getCmSOL_SolarControl_input_2().setValue(v); }

	/* 'CmSOL_SolarControl_input_3' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_3 = newProperty(8, new BStatusNumeric ( 999.0 ), null);

	/**
	 * Inputs 3 to 7 default to 999. At that value input_3 counts as at or above 20, and inputs 4
	 * and 5 fail their below-990 checks.
	 */
	public BStatusNumeric getCmSOL_SolarControl_input_3() { return (BStatusNumeric) get(CmSOL_SolarControl_input_3); }

	public void setCmSOL_SolarControl_input_3(BStatusNumeric v) { set(CmSOL_SolarControl_input_3, v, null); }

	public void setCmSOL_SolarControl_input_3(float v) { getCmSOL_SolarControl_input_3().setValue(v); }

	/* 'CmSOL_SolarControl_input_4' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_4 = newProperty(8, new BStatusNumeric ( 999.0 ), null);

	public BStatusNumeric getCmSOL_SolarControl_input_4() { return (BStatusNumeric) get(CmSOL_SolarControl_input_4); }

	public void setCmSOL_SolarControl_input_4(BStatusNumeric v) { set(CmSOL_SolarControl_input_4, v, null); }

	public void setCmSOL_SolarControl_input_4(float v) { getCmSOL_SolarControl_input_4().setValue(v); }

	/* 'CmSOL_SolarControl_input_5' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_5 = newProperty(8, new BStatusNumeric ( 999.0 ), null);

	public BStatusNumeric getCmSOL_SolarControl_input_5() { return (BStatusNumeric) get(CmSOL_SolarControl_input_5); }

	public void setCmSOL_SolarControl_input_5(BStatusNumeric v) { set(CmSOL_SolarControl_input_5, v, null); }

	public void setCmSOL_SolarControl_input_5(float v) { getCmSOL_SolarControl_input_5().setValue(v); }

	/* 'CmSOL_SolarControl_input_6' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_6 = newProperty(8, new BStatusNumeric ( 999.0 ), null);

	public BStatusNumeric getCmSOL_SolarControl_input_6() { return (BStatusNumeric) get(CmSOL_SolarControl_input_6); }

	public void setCmSOL_SolarControl_input_6(BStatusNumeric v) { set(CmSOL_SolarControl_input_6, v, null); }

	public void setCmSOL_SolarControl_input_6(float v) { getCmSOL_SolarControl_input_6().setValue(v); }

	/* 'CmSOL_SolarControl_input_7' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_7 = newProperty(8, new BStatusNumeric ( 999.0 ), null);

	public BStatusNumeric getCmSOL_SolarControl_input_7() { return (BStatusNumeric) get(CmSOL_SolarControl_input_7); }

	public void setCmSOL_SolarControl_input_7(BStatusNumeric v) { set(CmSOL_SolarControl_input_7, v, null); }

	public void setCmSOL_SolarControl_input_7(float v) { getCmSOL_SolarControl_input_7().setValue(v); }

	/* 'CmSOL_SolarControl_input_8' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_8 = newProperty(8, new BStatusBoolean ( false ), null);

	/**
	 * Inputs 8 and 9 feed orEnable and the buffer and change-over valve sub-blocks.
	 */
	public BStatusBoolean getCmSOL_SolarControl_input_8() { return (BStatusBoolean) get(CmSOL_SolarControl_input_8); }

	public void setCmSOL_SolarControl_input_8(BStatusBoolean v) { set(CmSOL_SolarControl_input_8, v, null); }

	public void setCmSOL_SolarControl_input_8(boolean v) { getCmSOL_SolarControl_input_8().setValue(v); }

	/* 'CmSOL_SolarControl_input_9' property BCmSOL_SolarControl */
	public static final Property CmSOL_SolarControl_input_9 = newProperty(8, new BStatusBoolean ( false ), null);

	public BStatusBoolean getCmSOL_SolarControl_input_9() { return (BStatusBoolean) get(CmSOL_SolarControl_input_9); }

	public void setCmSOL_SolarControl_input_9(BStatusBoolean v) { set(CmSOL_SolarControl_input_9, v, null); }

	public void setCmSOL_SolarControl_input_9(boolean v) { getCmSOL_SolarControl_input_9().setValue(v); }

	/* 'enabledIn' property BCmSOL_SolarControl */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean ( true ), null);

	/**
	 * Defaults to true, so a new instance computes from its first doExecute.
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }

	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	public void setEnabledIn(boolean v) { getEnabledIn().setValue(v); }

	/* 'versionInfo' property BCmSOL_SolarControl */
	public static final Property versionInfo = newProperty(1, BString.make("51.02 [87] 05.03.2018-13:37").getString(), null);

	public String getVersionInfo() { return getString(versionInfo); }

	public void setVersionInfo(String v) { setString(versionInfo, v, null); }

	/**
	 * The macroId property.
	 */
	public static final Property macroId = newProperty(5, BString.make("6140084252845277533").getString(), null);

	/**
	 * Get the macroId.
	 * @see #macroId
	 */
	public String getMacroId() { return getString(macroId); }

	/**
	 * Set the macroId.
	 * @see #macroId
	 */
	public void setMacroId(String v) { setString(macroId, v, null); }

	/*
	 *   Type routine of this class
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE = Sys.loadType(BCmSOL_SolarControl.class);
	
	/**
	 * Zero until started sets it; without that, the first cycle time would be measured from tick
	 * 0.
	 */
	protected  long  lastSystemTicks = 0;
	protected  float lastCycleTime = 0f;

	/** returns time between two calls in seconds
	 */
	public float getCycleTime()
	{
	    // Returns the value computed at the start of the latest Execute, or 0 before the first
	    // one.
	    return lastCycleTime;
	}
	/**
	 * Start is called on the blocks before lastSystemTicks is read, so the first Execute measures
	 * from the end of startup.
	 */
	public void started() throws Exception {
		super.started();
		Start();
		lastSystemTicks = ControlFunction.GetSystemTicks();
	}

	/**
	 * No priority handling here: level 0 is reported, the value is NaN, and setPriorityValue
	 * ignores its arguments.
	 */
	public int getHighestPriority (int inputId) {
		return 0;
	}
	public float getPriorityValue (int inputId, int priorityIndex) {
		return java.lang.Float.NaN;
	}
	public void setPriorityValue (int outputId, int priorityIndex,float value,boolean use){
	}

	/*
	 * if input is a boolean then TRUE equals 1 FALSE equals 0
	 */
	private float BooleanToFloat(boolean value) {
		// Converts a flag to 1 or 0 where a multiplexer input or a CfIdt input takes a float.
		return value ? 1.0f : 0.0f;
	}

	/*
	 * if input is a boolean then TRUE equals 1 FALSE equals 0
	 */
	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	/*
	 * if input is a float then float to int
	 */
	private int FloatToInt(float value) {
		// Casting truncates toward zero: 1.9 gives 1, 0.99 gives 0 and -0.5 gives 0. Every
		// multiplexer index taken from a CfIdt output relies on this.
		return (int) value;
	}

	/*
	 * if input is a float then >= 0.5 equals TRUE else FALSE
	 */
	private boolean FloatToBoolean(float value) {
		// The 0.5 threshold is inclusive: 0.5 is true, 0.49 is false.
		return (value >= 0.5f);
	}

	/**
	 * Each block is created once per instance and reused on every call, so whatever values it
	 * holds persist across cycles.
	 */
	protected CmIDT20 cmIdt20 =  new CmIDT20(); 
	protected CfIdt inputIdt =  new CfIdt(); 
	protected CfSubtract subtractInput3 =  new CfSubtract(); 
	protected CfCompare1 compareParam18 =  new CfCompare1(); 
	protected CfAddition addParam19 =  new CfAddition(); 
	protected CfCompare1 compareParam20 =  new CfCompare1(); 
	protected CfAddition addParam18 =  new CfAddition(); 
	protected CfCompare1 compareInput3 =  new CfCompare1(); 
	protected CfIdt idtParam27 =  new CfIdt(); 
	protected CfSubtract subtractInput3Pair =  new CfSubtract(); 
	protected CfSubtract subtractParam25_26 =  new CfSubtract(); 
	protected CfCompare1 compareInput3Pair =  new CfCompare1(); 
	protected CfWindow windowParam16Low =  new CfWindow(); 
	protected CfWindow windowParam16Mid =  new CfWindow(); 
	protected CfWindow windowParam16High =  new CfWindow(); 
	protected CfHysteresis hysteresisInput4 =  new CfHysteresis(); 
	protected CfHysteresis hysteresisInput5 =  new CfHysteresis(); 
	protected CfWindow windowParam16Band =  new CfWindow(); 
	protected CfCompare1 compareParam21 =  new CfCompare1(); 
	protected CfInputMultiplexer selectParam18 =  new CfInputMultiplexer(); 
	protected CfIdt idtSelect18 =  new CfIdt(); 
	protected CfInputMultiplexer selectParam20 =  new CfInputMultiplexer(); 
	protected CfIdt idtSelect20 =  new CfIdt(); 
	protected CfOr orCompare3 =  new CfOr(); 
	protected CfAbsolute absDiff =  new CfAbsolute(); 
	protected CfMultiply multiplyAbs =  new CfMultiply(); 
	protected CfOr orCompareInput3 =  new CfOr(); 
	protected CfOr orWindows =  new CfOr(); 
	protected CfCompare1 compareInput4 =  new CfCompare1(); 
	protected CfAnd andInput4 =  new CfAnd(); 
	protected CfCompare1 compareInput5 =  new CfCompare1(); 
	protected CfAnd andInput5 =  new CfAnd(); 
	protected CfOr orAnd =  new CfOr(); 
	protected CfHysteresis hysteresisIdt =  new CfHysteresis(); 
	protected CfAnd andLimit =  new CfAnd(); 
	protected CfSubtract subtractSelected =  new CfSubtract(); 
	protected CfCompare1 compareSelected =  new CfCompare1(); 
	protected CfDivide divideDiff =  new CfDivide(); 
	protected CfInputMultiplexer selectEnableOr =  new CfInputMultiplexer(); 
	protected CfDelayOnOff delayOnOffValve =  new CfDelayOnOff(); 
	protected CfMultiply multiplyBlend =  new CfMultiply(); 
	protected CfOr orEqualMix =  new CfOr(); 
	protected CfAddition addDiff =  new CfAddition(); 
	protected CfIdt idtOutputMode =  new CfIdt(); 
	protected CfIdt idtOutputSel =  new CfIdt(); 
	protected CfDivide divideBlend =  new CfDivide(); 
	protected CfInputMultiplexer selectAdd =  new CfInputMultiplexer(); 
	protected CfOr orEnable =  new CfOr(); 
	protected CfInputMultiplexer selectParam28 =  new CfInputMultiplexer(); 
	protected CfAddition addBlend =  new CfAddition(); 
	protected CfInputMultiplexer selectOutput21 =  new CfInputMultiplexer(); 
	protected CfMaximum maxOfs =  new CfMaximum(); 
	protected CfInputMultiplexer selectOutput =  new CfInputMultiplexer(); 
	protected CfSubtract subtractInput5 =  new CfSubtract(); 
	protected CfSubtract subtractInput7 =  new CfSubtract(); 
	protected CfCompare1 compareOne =  new CfCompare1(); 
	protected CfInputMultiplexer selectDiff =  new CfInputMultiplexer(); 
	protected CfIdt idtOutput15 =  new CfIdt(); 
	protected CfLinearConverter linearConverter =  new CfLinearConverter(); 
	/**
	 * Of these four sub-blocks, electricalPower runs every cycle; dhwBlock and bufferBlock run
	 * only under their parameter_16 windows, and so does chgOverValve further down.
	 */
	protected CmElectrical_Power electricalPower =  new CmElectrical_Power(); 
	protected CmSOL_DHW dhwBlock =  new CmSOL_DHW(); 
	protected CmSOL_Buffer bufferBlock =  new CmSOL_Buffer(); 
	protected CfInputMultiplexer selectBuffer65 =  new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectDhw65 =  new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectDhw115 =  new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectBuffer126 =  new CfInputMultiplexer(); 
	protected CfOr orHeating =  new CfOr(); 
	protected CfNot notHeating =  new CfNot(); 
	protected CfMonoflop monoflop =  new CfMonoflop(); 
	protected CfInputMultiplexer selectMonoflop =  new CfInputMultiplexer(); 
	protected CfDelayOnOff delayHeating =  new CfDelayOnOff(); 
	protected CfIdt idtHeating =  new CfIdt(); 
	protected CfCompare1 compareTwo =  new CfCompare1(); 
	protected CfAnd andCompare =  new CfAnd(); 
	protected CfOr orValve =  new CfOr(); 
	protected CfInputMultiplexer selectHeating =  new CfInputMultiplexer(); 
	protected CfDelayOnOff delayOutput13 =  new CfDelayOnOff(); 
	protected CfIdt idtValve =  new CfIdt(); 
	protected CfMaximum maxValve =  new CfMaximum(); 
	protected CfInputMultiplexer selectOutput11 =  new CfInputMultiplexer(); 
	protected CfWindow windowParam16Valve =  new CfWindow(); 
	protected CmSol_ChgOverValve chgOverValve =  new CmSol_ChgOverValve(); 
	protected CfInputMultiplexer selectValve =  new CfInputMultiplexer(); 
	protected CfIdt idtOutput12 =  new CfIdt(); 
	protected CfWindow windowParam16Narrow =  new CfWindow(); 
	protected CfInputMultiplexer selectNarrow =  new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectMode =  new CfInputMultiplexer(); 
	protected CfOr orMode =  new CfOr(); 
	protected CfInputMultiplexer selectMode2 =  new CfInputMultiplexer(); 
	protected CfIdt idtMode =  new CfIdt(); 
	protected CfInputMultiplexer selectMode3 =  new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectOutput14 =  new CfInputMultiplexer(); 
	protected CfCompare1 comparePar26 =  new CfCompare1(); 
	protected CfInputMultiplexer selectParam26 =  new CfInputMultiplexer(); 
	/**
	 * Calls Start on cmIdt20 and on the eleven blocks that Execute runs with this environment. A
	 * block added with Execute(this, n) needs its Start call here too.
	 */
	public void Start() {
			cmIdt20.Start();
			hysteresisInput4.Start();
			hysteresisInput5.Start();
			hysteresisIdt.Start();
			delayOnOffValve.Start();
			electricalPower.Start();
			dhwBlock.Start();
			bufferBlock.Start();
			monoflop.Start();
			delayHeating.Start();
			delayOutput13.Start();
			chgOverValve.Start();
	}
}
