/*
 * Runs a fixed network of control blocks on each execution and turns eight numeric inputs and a
 * set of Baja parameter properties into twelve status outputs. When enabledIn is true, Execute
 * copies input and parameter values into block instances that persist between passes, runs each
 * block in a fixed order and writes the results to output properties. Later blocks read outputs
 * written earlier in the same pass, and one block output is read before its block runs, so it
 * carries the previous pass's value. Time-dependent blocks receive this object as their
 * environment plus an index, and getParameter serves them parameterList, which Execute partly
 * refreshes from the parameter properties. started() must run Start() on the stateful blocks and
 * reset the tick base before the first pass.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCycle;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMonoflop;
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
 * Every block below is a field created once with the component, so any state a block keeps
 * (flip-flops, delays, hysteresis) carries over from one doExecute call to the next, while the
 * Baja properties hold the externally visible inputs, parameters and outputs.
 */
public class BCmBUF_StratHeatBuffer
extends BControlFunctionSupport  // structure of the control function is implemented in this class
implements IEnvironment
{

    /**
     * Entry point for one pass; it either runs the whole block network or only marks the outputs
     * disabled, and it never clears block state when disabled.
     */
    public void doExecute()
    {
		// The boolean value of enabledIn alone decides the branch; its status is not checked.
		if (getEnabledIn().getBoolean())
		{ // Execute the function. This will execute all available cf-blocks.
		   // After Execute, output_9's status is used as the marker for all outputs: if it is
		   // still disabled, setOutputStatusOk flips all twelve back to ok once, and on later
		   // passes the check is false so statuses are left alone.
		   Execute();

		   // Outputs that were disabled are set to OK once after the function is enabled again.
		   if (getCmBUF_StratHeatBuffer_output_9().getStatus() == BStatus.disabled) setOutputStatusOk();
		}

		else setOutputStatusDisabled();
     }

	/**
	 * Marks all twelve outputs disabled while leaving their last values in place; doExecute relies
	 * on output_9 being among them to detect re-enabling.
	 */
	public void setOutputStatusDisabled()        // Output status is set to disabled when the function is disabled.
	{
	      getCmBUF_StratHeatBuffer_output_9().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_10().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_11().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_12().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_13().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_14().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_15().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_16().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_199().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_17().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_18().setStatus(BStatus.disabled);
	      getCmBUF_StratHeatBuffer_output_19().setStatus(BStatus.disabled);
	}

	/**
	 * Counterpart of setOutputStatusDisabled over the same twelve outputs; any output added to one
	 * list has to be added to the other, and output_9 must stay in both for the re-enable check in
	 * doExecute.
	 */
	public void setOutputStatusOk()
	{
	      getCmBUF_StratHeatBuffer_output_9().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_10().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_11().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_12().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_13().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_14().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_15().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_16().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_199().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_17().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_18().setStatus(BStatus.ok);
	      getCmBUF_StratHeatBuffer_output_19().setStatus(BStatus.ok);
	}

	/**
	 * One pass through the network, in an order that matters: several blocks read output
	 * properties or block fields written earlier in this method, so moving a block above its
	 * sources makes it read the previous pass's values.
	 */
	void Execute(
)
	{
			 // Update delta time since last call, available via lastCycleTime or getCycleTime().
			 long now = ControlFunction.GetSystemTicks();
			 // The tick difference is divided by 1000, so two passes 250 ticks apart give a
			 // lastCycleTime of 0.25; lastSystemTicks must be updated right after, or the next
			 // delta would cover more than one pass.
			 this.lastCycleTime = (float)(now-this.lastSystemTicks)/1000;
			 this.lastSystemTicks = now;
			 // Inputs to cf-data, conversion to float if necessary
	maxLoadLevel.CmMax_Load_Level_input_1 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	maxLoadLevel.CmMax_Load_Level_input_2 = (float)getCmBUF_StratHeatBuffer_input_5().getValue();
	maxLoadLevel.CmMax_Load_Level_input_3 = (float)getCmBUF_StratHeatBuffer_input_6().getValue();
			 // Blocks executed in order
	maxLoadLevel.Execute();
	// output_18 is written here before window1 to window4 read it back from the property further
	// down; running the windows first would make them see the previous pass's level.
	setCmBUF_StratHeatBuffer_output_18(maxLoadLevel.CmMax_Load_Level_output_5);
	// subtractInput1 and additionInput1 build a band around input_1: with input_1 at 60 and the
	// defaults 3 and 8 for parameters 23 and 22 the band is 57 to 68, used by compareDiff1 and
	// compareDiff2.
	subtractInput1.input[0] = (float)getCmBUF_StratHeatBuffer_input_1().getValue();
	subtractInput1.input[1] = (float)getCmBUF_StratHeatBuffer_parameter_23();
	subtractInput1.Execute();
	additionInput1.input[0] = (float)getCmBUF_StratHeatBuffer_input_1().getValue();
	additionInput1.input[1] = (float)getCmBUF_StratHeatBuffer_parameter_22();
	additionInput1.Execute();
	// subtractTime is parameter_31 minus the fixed 3.0, so the default of 3 seconds yields 0.0,
	// which is stored in parameterList slot 8 for the time blocks.
	subtractTime.input[0] = (float)getCmBUF_StratHeatBuffer_parameter_31();
	subtractTime.input[1] = 3.0F;
	subtractTime.Execute();
	// Slot 8 is overwritten on every pass, so its initial 3.0 in parameterList is only seen by
	// anything that reads it before the first Execute.
	setParameter(8, subtractTime.output);
	// parameter_33 passes through idtTime1 into parameterList slot 10; the same parameter also
	// drives compareTime1 just below.
	idtTime1.input = (float)getCmBUF_StratHeatBuffer_parameter_33();
	idtTime1.Execute();
	setParameter(10, idtTime1.output[0]);
	// compareTime1 compares parameter_33 against 0.0; its outputGreater is one of the three
	// conditions of andCycle, so the cycle branch depends on parameter_33 being above zero.
	compareTime1.inputA = (float)getCmBUF_StratHeatBuffer_parameter_33();
	compareTime1.inputB = 0.0F;
	compareTime1.Execute();
	// parameter_32 (default 120 s) passes through idtTime2 into slot 9, the index the cycle block
	// is given further down.
	idtTime2.input = (float)getCmBUF_StratHeatBuffer_parameter_32();
	idtTime2.Execute();
	setParameter(9, idtTime2.output[0]);
	// compareTemp1 checks parameter_186 against the fixed 90.0; with the default of 90 the two are
	// equal, and andHeatEnable takes compareTemp1's outputLess.
	compareTemp1.inputA = (float)getCmBUF_StratHeatBuffer_parameter_186();
	compareTemp1.inputB = 90.0F;
	compareTemp1.Execute();
	// compareTemp2 compares input_8 against the same parameter_186; andHeatEnable uses its
	// outputGreater.
	compareTemp2.inputA = (float)getCmBUF_StratHeatBuffer_input_8().getValue();
	compareTemp2.inputB = (float)getCmBUF_StratHeatBuffer_parameter_186();
	compareTemp2.Execute();
	// hysteresisTemp1 takes input_3 as inputX and parameter_24 (default 90 °C) as inputW; its
	// output1 is one of the two inputs of orSet.
	hysteresisTemp1.inputX = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	hysteresisTemp1.inputW = (float)getCmBUF_StratHeatBuffer_parameter_24();
	// The block receives this object and index 0; parameterList slots 0 and 1 are only refreshed
	// from idtSetpoint1 further down this pass, so at this point they still hold the previous
	// pass's values, or 0.0 on the very first pass.
	hysteresisTemp1.Execute(this, 0);
	// hysteresisTemp2 uses input_7 against parameter_28 (default 78 °C); its output1 gates
	// charging via andChargeEnable.
	hysteresisTemp2.inputX = (float)getCmBUF_StratHeatBuffer_input_7().getValue();
	hysteresisTemp2.inputW = (float)getCmBUF_StratHeatBuffer_parameter_28();
	// Index 1 for this block; slot 1 is likewise refreshed only later in this pass from
	// idtSetpoint1.output[1].
	hysteresisTemp2.Execute(this, 1);
	// idtSetpoint1 is configured for two outputs in the constructor; both come from parameter_30
	// (default 2 K) and are written to slots 0 and 1.
	idtSetpoint1.input = (float)getCmBUF_StratHeatBuffer_parameter_30();
	idtSetpoint1.Execute();
	setParameter(0, idtSetpoint1.output[0]);
	setParameter(1, idtSetpoint1.output[1]);
	// parameter_29 (default 60 s) goes to slot 3, the index handed to delayOnOffOutput16 below.
	idtSetpoint2.input = (float)getCmBUF_StratHeatBuffer_parameter_29();
	idtSetpoint2.Execute();
	setParameter(3, idtSetpoint2.output[0]);
	// compareSetpoint checks parameter_29 against 0.0; its outputGreater is the second input of
	// andDelay, so with parameter_29 set to 0 that gate has a false input whenever the block
	// treats equality as not greater.
	compareSetpoint.inputA = (float)getCmBUF_StratHeatBuffer_parameter_29();
	compareSetpoint.inputB = 0.0F;
	compareSetpoint.Execute();
	// Two instances check input_7 and input_8 separately; the result for input_7 gates charging,
	// the one for input_8 gates the heat-enable output 199.
	tempSenAvailable1.CmTempSenAvailable_input_1 = (float)getCmBUF_StratHeatBuffer_input_7().getValue();
	tempSenAvailable1.Execute();
	tempSenAvailable2.CmTempSenAvailable_input_1 = (float)getCmBUF_StratHeatBuffer_input_8().getValue();
	tempSenAvailable2.Execute();
	// The four windows bracket whole load levels with a margin of 0.2: window1 spans 0.8 to 1.2,
	// window2 1.8 to 2.2 and so on, so an output_18 of 2.0 lies inside window2's bounds only, and
	// a value such as 1.5 lies in none.
	window1.inputValue = (float)getCmBUF_StratHeatBuffer_output_18().getValue();
	window1.inputMinimum = 0.8F;
	window1.inputMaximum = 1.2F;
	window1.Execute();
	window2.inputValue = (float)getCmBUF_StratHeatBuffer_output_18().getValue();
	window2.inputMinimum = 1.8F;
	window2.inputMaximum = 2.2F;
	window2.Execute();
	window3.inputValue = (float)getCmBUF_StratHeatBuffer_output_18().getValue();
	window3.inputMinimum = 2.8F;
	window3.inputMaximum = 3.2F;
	window3.Execute();
	window4.inputValue = (float)getCmBUF_StratHeatBuffer_output_18().getValue();
	window4.inputMinimum = 3.8F;
	window4.inputMaximum = 4.2F;
	window4.Execute();
	// compareDiff1 compares input_3 with the lower band edge and compareDiff2 with the upper edge;
	// with the band 57 to 68 from above, an input_3 of 55 lies below the lower edge and 70 lies
	// above the upper edge.
	compareDiff1.inputA = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	compareDiff1.inputB = subtractInput1.output;
	compareDiff1.Execute();
	compareDiff2.inputA = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	compareDiff2.inputB = additionInput1.output;
	compareDiff2.Execute();
	// andHeatEnable is configured for three inputs: parameter_186 below 90, input_8 above
	// parameter_186 and input_8 reported available by tempSenAvailable2.
	andHeatEnable.input[0] = compareTemp1.outputLess;
	andHeatEnable.input[1] = compareTemp2.outputGreater;
	andHeatEnable.input[2] = tempSenAvailable2.CmTempSenAvailable_output_2;
	andHeatEnable.Execute();
	// output_199 is written here and read back from the property by orOutput1, orNor and
	// multiplexerMode199 later in this pass, so this line must stay above them.
	setCmBUF_StratHeatBuffer_output_199(andHeatEnable.outputAND);
	// andChargeEnable combines hysteresisTemp2 on input_7 with the availability check on input_7;
	// it is unconfigured and fed two inputs.
	andChargeEnable.input[0] = hysteresisTemp2.output1;
	andChargeEnable.input[1] = tempSenAvailable1.CmTempSenAvailable_output_2;
	andChargeEnable.Execute();
	// Ten CmCharging instances share input_2 and parameters 20 and 21; they differ in which inputs
	// go to input_2 and input_30, in the threshold parameter for input_9, and in which window
	// enables them through input_90.
	charging1.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging1.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	charging1.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_7().getValue();
	charging1.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging1.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging1.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_24();
	// charging1 is the only stage enabled by window1, so at load level 1 the only charging block
	// that receives a window output is this one.
	charging1.CmCharging_input_90 = window1.output;
	charging1.Execute();
	charging2.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging2.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	charging2.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	charging2.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging2.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging2.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_24();
	charging2.CmCharging_input_90 = window2.output;
	charging2.Execute();
	charging3.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging3.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	charging3.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_7().getValue();
	charging3.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging3.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	// The input_9 thresholds step down by 3 K per stage: parameter_24 (90), 25 (87), 26 (84) and
	// 27 (81) by default; within each window group the first block uses 24, the second 25, and so
	// on.
	charging3.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_25();
	charging3.CmCharging_input_90 = window2.output;
	charging3.Execute();
	charging4.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging4.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	charging4.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	charging4.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging4.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging4.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_24();
	// window3 enables charging4, 5 and 6 and window4 enables charging7 to 10, so the number of
	// charging blocks tied to a window equals the load level that window brackets.
	charging4.CmCharging_input_90 = window3.output;
	charging4.Execute();
	charging5.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging5.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	charging5.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_5().getValue();
	charging5.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging5.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging5.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_25();
	charging5.CmCharging_input_90 = window3.output;
	charging5.Execute();
	charging6.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging6.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_5().getValue();
	charging6.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_7().getValue();
	charging6.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging6.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging6.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_26();
	charging6.CmCharging_input_90 = window3.output;
	charging6.Execute();
	charging7.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging7.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_3().getValue();
	charging7.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	charging7.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging7.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging7.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_24();
	charging7.CmCharging_input_90 = window4.output;
	charging7.Execute();
	charging8.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging8.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_4().getValue();
	charging8.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_5().getValue();
	charging8.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging8.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging8.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_25();
	charging8.CmCharging_input_90 = window4.output;
	charging8.Execute();
	charging9.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging9.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_5().getValue();
	charging9.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_6().getValue();
	charging9.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging9.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging9.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_26();
	charging9.CmCharging_input_90 = window4.output;
	charging9.Execute();
	charging10.CmCharging_input_1 = (float)getCmBUF_StratHeatBuffer_input_2().getValue();
	charging10.CmCharging_input_2 = (float)getCmBUF_StratHeatBuffer_input_6().getValue();
	charging10.CmCharging_input_30 = (float)getCmBUF_StratHeatBuffer_input_7().getValue();
	charging10.CmCharging_input_7 = (float)getCmBUF_StratHeatBuffer_parameter_20();
	charging10.CmCharging_input_8 = (float)getCmBUF_StratHeatBuffer_parameter_21();
	charging10.CmCharging_input_9 = (float)getCmBUF_StratHeatBuffer_parameter_27();
	charging10.CmCharging_input_90 = window4.output;
	charging10.Execute();
	// jkFlipFlop1 is set by compareDiff1.outputLess and reset by compareDiff2.outputGreater with
	// the clock held false; its output feeds andMode, which drives outputs 9 and 10.
	jkFlipFlop1.inputSet = compareDiff1.outputLess;
	jkFlipFlop1.inputClock = false;
	jkFlipFlop1.inputReset = compareDiff2.outputGreater;
	jkFlipFlop1.Execute();
	// orSet combines hysteresisTemp1 on input_3 with andChargeEnable; it feeds notDelay, the
	// monoflop chain and andOutput10.
	orSet.input[0] = hysteresisTemp1.output1;
	orSet.input[1] = andChargeEnable.outputAND;
	orSet.Execute();
	// orCharging1 is configured for four inputs and collects the first charging block of each
	// window group (charging1, 2, 4 and 7), so it is the source for output 12 whatever the load
	// level.
	orCharging1.input[0] = charging1.CmCharging_output_3;
	orCharging1.input[1] = charging2.CmCharging_output_3;
	orCharging1.input[2] = charging4.CmCharging_output_3;
	orCharging1.input[3] = charging7.CmCharging_output_3;
	orCharging1.Execute();
	// orCharging2 (three inputs) collects the second block of each group from level 2 up; it feeds
	// output 13.
	orCharging2.input[0] = charging3.CmCharging_output_3;
	orCharging2.input[1] = charging5.CmCharging_output_3;
	orCharging2.input[2] = charging8.CmCharging_output_3;
	orCharging2.Execute();
	// orCharging3 collects the third block of levels 3 and 4 and feeds output 14; charging10, the
	// only fourth block, goes straight to andOutput15.
	orCharging3.input[0] = charging6.CmCharging_output_3;
	orCharging3.input[1] = charging9.CmCharging_output_3;
	orCharging3.Execute();
	// The inverse of orSet goes through BooleanToFloat into the monoflop, whose output is the
	// reset input of jkFlipFlop2.
	notDelay.input = orSet.outputOR;
	notDelay.Execute();
	monoflop.input = BooleanToFloat(notDelay.output);
	// The monoflop gets index 2; slot 2 is never written by Execute and keeps its initial 3.0 from
	// parameterList.
	monoflop.Execute(this, 2);
	// jkFlipFlop2 runs only further down, so its output read here is the value from the previous
	// pass; that lag is what lets the flip-flop's result feed idtDelayOff without a loop inside
	// one pass.
	idtDelayOff.input = BooleanToFloat(jkFlipFlop2.output);
	idtDelayOff.Execute();
	// orOutput1 is true when idtDelayOff.output[0] maps to true or output_199 is on; it is the
	// select input of the multiplexers for outputs 12 to 15.
	orOutput1.input[0] = FloatToBoolean(idtDelayOff.output[0]);
	orOutput1.input[1] = getCmBUF_StratHeatBuffer_output_199().getValue();
	orOutput1.Execute();
	// andDelay pairs idtDelayOff.output[1] with compareSetpoint and feeds delayOnOffOutput16,
	// whose result is output 16.
	andDelay.input[0] = FloatToBoolean(idtDelayOff.output[1]);
	andDelay.input[1] = compareSetpoint.outputGreater;
	andDelay.Execute();
	// not2 takes the same idtDelayOff.output[0] value as orOutput1 and feeds andMode.
	not2.input = FloatToBoolean(idtDelayOff.output[0]);
	not2.Execute();
	// orNor has the same two inputs as orOutput1; only its outputNOR is used, as the third
	// condition of andCycle.
	orNor.input[0] = FloatToBoolean(idtDelayOff.output[0]);
	orNor.input[1] = getCmBUF_StratHeatBuffer_output_199().getValue();
	orNor.Execute();
	// When orOutput1 is true, select 1 picks the fixed 0.0, so output 12 ends up false; otherwise
	// orCharging1 passes through as 1.0 or 0.0. The same pattern is used for outputs 13, 14 and
	// 15.
	multiplexerOutput12.inputSelect = BooleanToInt(orOutput1.outputOR);
	multiplexerOutput12.input[0] = BooleanToFloat(orCharging1.outputOR);
	multiplexerOutput12.input[1] = 0.0F;
	multiplexerOutput12.Execute();
	// FloatToBoolean maps the selected 1.0 or 0.0 back to true or false at the 0.5 threshold.
	setCmBUF_StratHeatBuffer_output_12(FloatToBoolean(multiplexerOutput12.output));
	// delayOnOffOutput16 gets index 3; slot 3 holds parameter_29 via idtSetpoint2, and slot 4
	// keeps its initial 0.0.
	delayOnOffOutput16.input = andDelay.outputAND;
	delayOnOffOutput16.Execute(this, 3);
	setCmBUF_StratHeatBuffer_output_16(delayOnOffOutput16.output);
	// andMode needs jkFlipFlop1 set and idtDelayOff.output[0] not active; it selects both output
	// 10 and output 9.
	andMode.input[0] = jkFlipFlop1.output;
	andMode.input[1] = not2.output;
	andMode.Execute();
	// notOutput12 reads output_12 back from the property, so it sees the value written at the
	// multiplexer above in this same pass.
	notOutput12.input = getCmBUF_StratHeatBuffer_output_12().getValue();
	notOutput12.Execute();
	// output_10 becomes 1.0 or 0.0 through the multiplexer and then true or false through
	// FloatToBoolean.
	multiplexerOutput10.inputSelect = BooleanToInt(andMode.outputAND);
	multiplexerOutput10.input[0] = 0.0F;
	multiplexerOutput10.input[1] = 1.0F;
	multiplexerOutput10.Execute();
	setCmBUF_StratHeatBuffer_output_10(FloatToBoolean(multiplexerOutput10.output));
	// output_9 is 0.0 when andMode is false and a copy of input_1 when true; with input_1 at 60
	// and andMode true, output_9 becomes 60.
	multiplexerOutput9.inputSelect = BooleanToInt(andMode.outputAND);
	multiplexerOutput9.input[0] = 0.0F;
	multiplexerOutput9.input[1] = (float)getCmBUF_StratHeatBuffer_input_1().getValue();
	multiplexerOutput9.Execute();
	setCmBUF_StratHeatBuffer_output_9(multiplexerOutput9.output);
	// This numeric mode chain builds output 19 from the stage flags. It starts at 1, becomes 2 if
	// output 12 is on, 3 if output 13 is on, 4 if output 14 is on, and 5 if output 15 is on.
	// For example, with only output 14 true the result is 4. With none of them true it is 1.
	multiplexerMode12.inputSelect = BooleanToInt(getCmBUF_StratHeatBuffer_output_12().getValue());
	multiplexerMode12.input[0] = 1.0F;
	multiplexerMode12.input[1] = 2.0F;
	multiplexerMode12.Execute();
	// output 13 can only be true when output 12 is false, because its AND takes notOutput12;
	// outputs 14 and 15 extend this so at most one of 12 to 15 is true per pass.
	andOutput13.input[0] = notOutput12.output;
	andOutput13.input[1] = orCharging2.outputOR;
	andOutput13.Execute();
	// andOutput10 sets jkFlipFlop2 when output_10, written earlier in this pass, and orSet are
	// both true.
	andOutput10.input[0] = getCmBUF_StratHeatBuffer_output_10().getValue();
	andOutput10.input[1] = orSet.outputOR;
	andOutput10.Execute();
	// multiplexerMode10 yields 2.0 when output_10 is true and 1.0 otherwise; it starts the mode
	// chain that ends in output 17.
	multiplexerMode10.inputSelect = BooleanToInt(getCmBUF_StratHeatBuffer_output_10().getValue());
	multiplexerMode10.input[0] = 1.0F;
	multiplexerMode10.input[1] = 2.0F;
	multiplexerMode10.Execute();
	// Same gating as output 12: orOutput1 true forces 0.0; otherwise andOutput13 passes through.
	multiplexerOutput13.inputSelect = BooleanToInt(orOutput1.outputOR);
	multiplexerOutput13.input[0] = BooleanToFloat(andOutput13.outputAND);
	multiplexerOutput13.input[1] = 0.0F;
	multiplexerOutput13.Execute();
	setCmBUF_StratHeatBuffer_output_13(FloatToBoolean(multiplexerOutput13.output));
	// When output_199 is on, the mode becomes 5.0 regardless of output 10; otherwise it keeps
	// multiplexerMode10's 1.0 or 2.0.
	multiplexerMode199.inputSelect = BooleanToInt(getCmBUF_StratHeatBuffer_output_199().getValue());
	multiplexerMode199.input[0] = multiplexerMode10.output;
	multiplexerMode199.input[1] = 5.0F;
	multiplexerMode199.Execute();
	// jkFlipFlop2 runs only here, after idtDelayOff has already read its output, so a change of
	// state at this line takes effect in idtDelayOff on the next pass.
	jkFlipFlop2.inputSet = andOutput10.outputAND;
	jkFlipFlop2.inputClock = false;
	jkFlipFlop2.inputReset = monoflop.output;
	jkFlipFlop2.Execute();
	notOutput13.input = getCmBUF_StratHeatBuffer_output_13().getValue();
	notOutput13.Execute();
	// FloatToInt truncates, so only an output[0] of 1.0 or more selects input 1; a value such as
	// 0.7 selects 0 here even though FloatToBoolean would treat it as true for orOutput1.
	multiplexerOutput17.inputSelect = FloatToInt(idtDelayOff.output[0]);
	multiplexerOutput17.input[0] = multiplexerMode199.output;
	multiplexerOutput17.input[1] = 6.0F;
	multiplexerOutput17.Execute();
	// Worked trace: output_10 true, output_199 false and idtDelayOff.output[0] at 0 give 2.0;
	// output_199 on gives 5.0; output[0] at 1.0 gives 6.0 whatever the others are.
	setCmBUF_StratHeatBuffer_output_17(multiplexerOutput17.output);
	multiplexerStage13.inputSelect = BooleanToInt(getCmBUF_StratHeatBuffer_output_13().getValue());
	multiplexerStage13.input[0] = multiplexerMode12.output;
	multiplexerStage13.input[1] = 3.0F;
	multiplexerStage13.Execute();
	// andOutput14 is configured for three inputs: output 12 off, output 13 off and orCharging3 on.
	andOutput14.input[0] = notOutput12.output;
	andOutput14.input[1] = notOutput13.output;
	andOutput14.input[2] = orCharging3.outputOR;
	andOutput14.Execute();
	multiplexerOutput14.inputSelect = BooleanToInt(orOutput1.outputOR);
	multiplexerOutput14.input[0] = BooleanToFloat(andOutput14.outputAND);
	multiplexerOutput14.input[1] = 0.0F;
	multiplexerOutput14.Execute();
	setCmBUF_StratHeatBuffer_output_14(FloatToBoolean(multiplexerOutput14.output));
	notOutput14.input = getCmBUF_StratHeatBuffer_output_14().getValue();
	notOutput14.Execute();
	multiplexerStage14.inputSelect = BooleanToInt(getCmBUF_StratHeatBuffer_output_14().getValue());
	multiplexerStage14.input[0] = multiplexerStage13.output;
	multiplexerStage14.input[1] = 4.0F;
	multiplexerStage14.Execute();
	// andOutput15, configured for four inputs, requires outputs 12, 13 and 14 all off plus
	// charging10's output_3, so output 15 is the last stage in priority.
	andOutput15.input[0] = notOutput12.output;
	andOutput15.input[1] = notOutput13.output;
	andOutput15.input[2] = notOutput14.output;
	andOutput15.input[3] = charging10.CmCharging_output_3;
	andOutput15.Execute();
	multiplexerOutput15.inputSelect = BooleanToInt(orOutput1.outputOR);
	multiplexerOutput15.input[0] = BooleanToFloat(andOutput15.outputAND);
	multiplexerOutput15.input[1] = 0.0F;
	multiplexerOutput15.Execute();
	setCmBUF_StratHeatBuffer_output_15(FloatToBoolean(multiplexerOutput15.output));
	// orOutput19 (four inputs) is true when any of outputs 12 to 15 is on, read back from the
	// properties written above; it starts the delay chain toward output 11.
	orOutput19.input[0] = getCmBUF_StratHeatBuffer_output_12().getValue();
	orOutput19.input[1] = getCmBUF_StratHeatBuffer_output_13().getValue();
	orOutput19.input[2] = getCmBUF_StratHeatBuffer_output_14().getValue();
	orOutput19.input[3] = getCmBUF_StratHeatBuffer_output_15().getValue();
	orOutput19.Execute();
	multiplexerOutput19.inputSelect = BooleanToInt(getCmBUF_StratHeatBuffer_output_15().getValue());
	multiplexerOutput19.input[0] = multiplexerStage14.output;
	multiplexerOutput19.input[1] = 5.0F;
	multiplexerOutput19.Execute();
	setCmBUF_StratHeatBuffer_output_19(multiplexerOutput19.output);
	// Two delay blocks in series, given indices 5 and 7; slots 5 and 6 keep their initial 0.0 and
	// 3.0, slot 7 keeps 0.0 and slot 8 comes from subtractTime.
	delayOnOff1.input = orOutput19.outputOR;
	delayOnOff1.Execute(this, 5);
	delayOnOff2.input = delayOnOff1.output;
	delayOnOff2.Execute(this, 7);
	notDelay2.input = delayOnOff2.output;
	notDelay2.Execute();
	// andCycle (three inputs) needs the delayed stage signal off, parameter_33 above 0 and both
	// idtDelayOff.output[0] and output_199 off.
	andCycle.input[0] = notDelay2.output;
	andCycle.input[1] = compareTime1.outputGreater;
	andCycle.input[2] = orNor.outputNOR;
	andCycle.Execute();
	cycle.input = andCycle.outputAND;
	// The cycle block gets index 9, whose slots 9 and 10 hold parameters 32 and 33 passed through
	// idtTime2 and idtTime1.
	cycle.Execute(this, 9);
	// output_11 is true when either the delayed stage signal or the cycle block is on.
	orOutput11.input[0] = delayOnOff2.output;
	orOutput11.input[1] = cycle.output;
	orOutput11.Execute();
	setCmBUF_StratHeatBuffer_output_11(orOutput11.outputOR);
			}
    /**
     * Eleven slots (ids 0 to 10) served to blocks through getParameter; slots 0, 1, 3, 8, 9 and 10
     * are overwritten on every pass, while 2, 4, 5, 6 and 7 keep these initial values.
     */
    protected float[] parameterList =  {    0.0F, 
    0.0F, 
	3.0F, 
	10.0F, 
	0.0F, 
	0.0F, 
	3.0F, 
	0.0F, 
    3.0F, 
	20.0F, 
	0.0F  };

		  /**
		   * This function gets value of the parameter with id == parameterId. */
    @Override
    public float getParameter(int parameterId) {
        // No range check: ids 0 to 10 are valid, and any other id throws
        // ArrayIndexOutOfBoundsException.
        return parameterList[parameterId];
    }

		  /**
		   * This function sets value of the parameter with id == parameterId. */
    @Override
    public void setParameter(int parameterId, float value) {
        // Same index rule as getParameter; values written here are seen by any block that reads
        // the slot later in the same pass.
        parameterList[parameterId] = value;     
    }

  /**
   * Each output follows one pattern: a property whose default starts with status disabled, a
   * getter casting the stored value, a setter that replaces the whole struct via set, and a
   * primitive setter.
   */
  public static final Property CmBUF_StratHeatBuffer_output_9 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_output_9() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_output_9); }
public void setCmBUF_StratHeatBuffer_output_9(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_output_9, v, null); }
/**
 * The primitive setter changes the value inside the struct currently stored rather than calling
 * set, and leaves its status as it is.
 */
public void setCmBUF_StratHeatBuffer_output_9(float v) { getCmBUF_StratHeatBuffer_output_9().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_10 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_10() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_10); }
public void setCmBUF_StratHeatBuffer_output_10(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_10, v, null); }
public void setCmBUF_StratHeatBuffer_output_10(boolean v) { getCmBUF_StratHeatBuffer_output_10().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_11 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_11() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_11); }
public void setCmBUF_StratHeatBuffer_output_11(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_11, v, null); }
public void setCmBUF_StratHeatBuffer_output_11(boolean v) { getCmBUF_StratHeatBuffer_output_11().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_12 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_12() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_12); }
public void setCmBUF_StratHeatBuffer_output_12(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_12, v, null); }
public void setCmBUF_StratHeatBuffer_output_12(boolean v) { getCmBUF_StratHeatBuffer_output_12().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_13 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_13() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_13); }
public void setCmBUF_StratHeatBuffer_output_13(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_13, v, null); }
public void setCmBUF_StratHeatBuffer_output_13(boolean v) { getCmBUF_StratHeatBuffer_output_13().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_14 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_14() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_14); }
public void setCmBUF_StratHeatBuffer_output_14(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_14, v, null); }
public void setCmBUF_StratHeatBuffer_output_14(boolean v) { getCmBUF_StratHeatBuffer_output_14().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_15 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_15() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_15); }
public void setCmBUF_StratHeatBuffer_output_15(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_15, v, null); }
public void setCmBUF_StratHeatBuffer_output_15(boolean v) { getCmBUF_StratHeatBuffer_output_15().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_16 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_16() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_16); }
public void setCmBUF_StratHeatBuffer_output_16(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_16, v, null); }
public void setCmBUF_StratHeatBuffer_output_16(boolean v) { getCmBUF_StratHeatBuffer_output_16().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_199 = newProperty(267, new BStatusBoolean(false, BStatus.disabled),  null );
public BStatusBoolean getCmBUF_StratHeatBuffer_output_199() { return (BStatusBoolean)get(CmBUF_StratHeatBuffer_output_199); }
public void setCmBUF_StratHeatBuffer_output_199(BStatusBoolean v) { set(CmBUF_StratHeatBuffer_output_199, v, null); }
public void setCmBUF_StratHeatBuffer_output_199(boolean v) { getCmBUF_StratHeatBuffer_output_199().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_17 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_output_17() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_output_17); }
public void setCmBUF_StratHeatBuffer_output_17(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_output_17, v, null); }
public void setCmBUF_StratHeatBuffer_output_17(float v) { getCmBUF_StratHeatBuffer_output_17().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_18 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_output_18() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_output_18); }
public void setCmBUF_StratHeatBuffer_output_18(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_output_18, v, null); }
public void setCmBUF_StratHeatBuffer_output_18(float v) { getCmBUF_StratHeatBuffer_output_18().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_output_19 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_output_19() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_output_19); }
public void setCmBUF_StratHeatBuffer_output_19(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_output_19, v, null); }
public void setCmBUF_StratHeatBuffer_output_19(float v) { getCmBUF_StratHeatBuffer_output_19().setValue(v);}

  /**
   * Parameters are plain doubles with min and max facets and a unit; Execute casts them to float
   * on every pass.
   */
  public static final Property CmBUF_StratHeatBuffer_parameter_20 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBUF_StratHeatBuffer_parameter_20() { return getDouble(CmBUF_StratHeatBuffer_parameter_20); }
public void setCmBUF_StratHeatBuffer_parameter_20(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_20, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_21 = newProperty(0, BDouble.make(3.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBUF_StratHeatBuffer_parameter_21() { return getDouble(CmBUF_StratHeatBuffer_parameter_21); }
public void setCmBUF_StratHeatBuffer_parameter_21(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_21, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_22 = newProperty(0, BDouble.make(8.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBUF_StratHeatBuffer_parameter_22() { return getDouble(CmBUF_StratHeatBuffer_parameter_22); }
public void setCmBUF_StratHeatBuffer_parameter_22(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_22, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_23 = newProperty(0, BDouble.make(3.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBUF_StratHeatBuffer_parameter_23() { return getDouble(CmBUF_StratHeatBuffer_parameter_23); }
public void setCmBUF_StratHeatBuffer_parameter_23(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_23, f, null); }

  /**
   * parameter_24 serves both as hysteresisTemp1's inputW and as the input_9 threshold of the first
   * charging block of each window group.
   */
  public static final Property CmBUF_StratHeatBuffer_parameter_24 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBUF_StratHeatBuffer_parameter_24() { return getDouble(CmBUF_StratHeatBuffer_parameter_24); }
public void setCmBUF_StratHeatBuffer_parameter_24(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_24, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_25 = newProperty(0, BDouble.make(87.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBUF_StratHeatBuffer_parameter_25() { return getDouble(CmBUF_StratHeatBuffer_parameter_25); }
public void setCmBUF_StratHeatBuffer_parameter_25(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_25, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_26 = newProperty(0, BDouble.make(84.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBUF_StratHeatBuffer_parameter_26() { return getDouble(CmBUF_StratHeatBuffer_parameter_26); }
public void setCmBUF_StratHeatBuffer_parameter_26(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_26, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_27 = newProperty(0, BDouble.make(81.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBUF_StratHeatBuffer_parameter_27() { return getDouble(CmBUF_StratHeatBuffer_parameter_27); }
public void setCmBUF_StratHeatBuffer_parameter_27(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_27, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_28 = newProperty(0, BDouble.make(78.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(150.0))),BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBUF_StratHeatBuffer_parameter_28() { return getDouble(CmBUF_StratHeatBuffer_parameter_28); }
public void setCmBUF_StratHeatBuffer_parameter_28(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_28, f, null); }

  /**
   * parameter_29 is read twice per pass: through idtSetpoint2 into slot 3 and directly by
   * compareSetpoint.
   */
  public static final Property CmBUF_StratHeatBuffer_parameter_29 = newProperty(0, BDouble.make(60.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(10000.0))),BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBUF_StratHeatBuffer_parameter_29() { return getDouble(CmBUF_StratHeatBuffer_parameter_29); }
public void setCmBUF_StratHeatBuffer_parameter_29(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_29, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_30 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(50.0))),BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBUF_StratHeatBuffer_parameter_30() { return getDouble(CmBUF_StratHeatBuffer_parameter_30); }
public void setCmBUF_StratHeatBuffer_parameter_30(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_30, f, null); }

  /**
   * Its value minus 3 lands in slot 8, so values below 3 s store a negative number there.
   */
  public static final Property CmBUF_StratHeatBuffer_parameter_31 = newProperty(0, BDouble.make(3.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(3600.0))),BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBUF_StratHeatBuffer_parameter_31() { return getDouble(CmBUF_StratHeatBuffer_parameter_31); }
public void setCmBUF_StratHeatBuffer_parameter_31(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_31, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_32 = newProperty(0, BDouble.make(120.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(3600.0))),BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBUF_StratHeatBuffer_parameter_32() { return getDouble(CmBUF_StratHeatBuffer_parameter_32); }
public void setCmBUF_StratHeatBuffer_parameter_32(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_32, f, null); }

  public static final Property CmBUF_StratHeatBuffer_parameter_33 = newProperty(0, BDouble.make(1800.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(3600.0))),BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBUF_StratHeatBuffer_parameter_33() { return getDouble(CmBUF_StratHeatBuffer_parameter_33); }
public void setCmBUF_StratHeatBuffer_parameter_33(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_33, f, null); }

  /**
   * Its facet range is 0 to 100 °C, while compareTemp1 tests it against the fixed 90.
   */
  public static final Property CmBUF_StratHeatBuffer_parameter_186 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0.0)),BFacets.make("max",BDouble.make(100.0))),BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBUF_StratHeatBuffer_parameter_186() { return getDouble(CmBUF_StratHeatBuffer_parameter_186); }
public void setCmBUF_StratHeatBuffer_parameter_186(double f) { setDouble(CmBUF_StratHeatBuffer_parameter_186, f, null); }

  /**
   * Inputs start with value 0.0 and nullStatus; Execute reads only the value, so a null status
   * still yields 0.0 for every block fed from it.
   */
  public static final Property CmBUF_StratHeatBuffer_input_1 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_1() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_1); }
public void setCmBUF_StratHeatBuffer_input_1(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_1, v, null); }
public void setCmBUF_StratHeatBuffer_input_1(float v) { getCmBUF_StratHeatBuffer_input_1().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_2 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_2() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_2); }
public void setCmBUF_StratHeatBuffer_input_2(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_2, v, null); }
public void setCmBUF_StratHeatBuffer_input_2(float v) { getCmBUF_StratHeatBuffer_input_2().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_3 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_3() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_3); }
public void setCmBUF_StratHeatBuffer_input_3(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_3, v, null); }
public void setCmBUF_StratHeatBuffer_input_3(float v) { getCmBUF_StratHeatBuffer_input_3().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_4 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_4() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_4); }
public void setCmBUF_StratHeatBuffer_input_4(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_4, v, null); }
public void setCmBUF_StratHeatBuffer_input_4(float v) { getCmBUF_StratHeatBuffer_input_4().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_5 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_5() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_5); }
public void setCmBUF_StratHeatBuffer_input_5(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_5, v, null); }
public void setCmBUF_StratHeatBuffer_input_5(float v) { getCmBUF_StratHeatBuffer_input_5().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_6 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_6() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_6); }
public void setCmBUF_StratHeatBuffer_input_6(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_6, v, null); }
public void setCmBUF_StratHeatBuffer_input_6(float v) { getCmBUF_StratHeatBuffer_input_6().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_7 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_7() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_7); }
public void setCmBUF_StratHeatBuffer_input_7(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_7, v, null); }
public void setCmBUF_StratHeatBuffer_input_7(float v) { getCmBUF_StratHeatBuffer_input_7().setValue(v);}

  public static final Property CmBUF_StratHeatBuffer_input_8 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),  null );
public BStatusNumeric getCmBUF_StratHeatBuffer_input_8() { return (BStatusNumeric)get(CmBUF_StratHeatBuffer_input_8); }
public void setCmBUF_StratHeatBuffer_input_8(BStatusNumeric v) { set(CmBUF_StratHeatBuffer_input_8, v, null); }
public void setCmBUF_StratHeatBuffer_input_8(float v) { getCmBUF_StratHeatBuffer_input_8().setValue(v);}

  /**
   * Defaults to true, so the network runs until this input is set false.
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null );
public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
public void setEnabledIn(boolean v) { getEnabledIn().setValue(v);}

  /**
   * A string property with getter and setter; Execute never reads it.
   */
  public static final Property versionInfo = newProperty(1, BString.make("51.01 [41] 25.02.2016-09:53").getString(),  null );
public String getVersionInfo() { return getString(versionInfo); }
public void setVersionInfo(String s) { setString(versionInfo, s, null); }

  /**
   * Another string property that Execute does not read.
   */
  public static final Property macroId = newProperty(5, BString.make("6249935902282351013").getString(),  null );
public String getMacroId() { return getString(macroId); }
public void setMacroId(String s) { setString(macroId, s, null); }

    public Type getType() { return TYPE; }
    /**
     * Registers the class with the Baja type system; getType returns this instance.
     */
    public static final Type TYPE = Sys.loadType(BCmBUF_StratHeatBuffer.class);
  /**
   * Tick count of the previous pass, reset in started(); Execute subtracts it from the current
   * ticks.
   */
  protected long lastSystemTicks = 0;
  /**
   * Seconds between the last two passes, as computed in Execute and exposed through getCycleTime.
   */
  protected float lastCycleTime  = 0;
  public float getCycleTime() { return lastCycleTime; }
	/**
	 * Order matters: the superclass starts first, then each stateful block's Start, and
	 * lastSystemTicks is set last so the first Execute measures from this moment rather than from
	 * 0.
	 */
	@Override
	public void started() throws Exception
	{
		super.started();
		Start();
		lastSystemTicks = ControlFunction.GetSystemTicks();
	}
	/**
	 * Returns 0 for every outputID.
	 */
	public int getHighestPriority(int outputID)
	{
		return 0;
	}
	/**
	 * Returns NaN for every output and priority index.
	 */
	public float getPriorityValue(int outputID,int priorityIndex)
	{
		return Float.NaN;
	}
	/**
	 * Ignores all of its arguments.
	 */
	public void setPriorityValue(int inputID,int priorityIndex,float value,boolean setNull)
	{
	}
/**
 * Maps true to 1.0 and false to 0.0 so boolean signals can feed float multiplexers and blocks.
 */
private float  BooleanToFloat(boolean value ){ return (value)?1.0f:0.0f;}
private int    BooleanToInt  (boolean value ){ return (value)?   1  :  0  ;}
/**
 * Casts with truncation toward zero, so 1.9 gives 1 and 0.99 gives 0.
 */
private int    FloatToInt    (float   value ){ return (int)value           ;}
/**
 * Anything at or above 0.5 counts as true, so 0.5 is true and 0.49 is false.
 */
private boolean FloatToBoolean (float value ){ return (value>=0.5f);}
  /**
   * Block instances wired in Execute; each keeps its own fields between passes, so one instance
   * cannot be reused for two positions in the network.
   */
  protected CmMax_Load_Level maxLoadLevel = new CmMax_Load_Level();

  protected CfSubtract subtractInput1 = new CfSubtract();

  protected CfAddition additionInput1 = new CfAddition();

  protected CfSubtract subtractTime = new CfSubtract();

  protected CfIdt idtTime1 = new CfIdt();

  protected CfCompare1 compareTime1 = new CfCompare1();

  protected CfIdt idtTime2 = new CfIdt();

  protected CfCompare1 compareTemp1 = new CfCompare1();

  protected CfCompare1 compareTemp2 = new CfCompare1();

  protected CfHysteresis hysteresisTemp1 = new CfHysteresis();

  protected CfHysteresis hysteresisTemp2 = new CfHysteresis();

  protected CfIdt idtSetpoint1 = new CfIdt();

  protected CfIdt idtSetpoint2 = new CfIdt();

  protected CfCompare1 compareSetpoint = new CfCompare1();

  protected CmTempSenAvailable tempSenAvailable1 = new CmTempSenAvailable();

  protected CmTempSenAvailable tempSenAvailable2 = new CmTempSenAvailable();

  protected CfWindow window1 = new CfWindow();

  protected CfWindow window2 = new CfWindow();

  protected CfWindow window3 = new CfWindow();

  protected CfWindow window4 = new CfWindow();

  protected CfCompare1 compareDiff1 = new CfCompare1();

  protected CfCompare1 compareDiff2 = new CfCompare1();

  protected CfAnd andHeatEnable = new CfAnd();

  protected CfAnd andChargeEnable = new CfAnd();

  /**
   * Ten separate instances because each one holds its own inputs and, once Start has run, its own
   * state.
   */
  protected CmCharging charging1 = new CmCharging();

  protected CmCharging charging2 = new CmCharging();

  protected CmCharging charging3 = new CmCharging();

  protected CmCharging charging4 = new CmCharging();

  protected CmCharging charging5 = new CmCharging();

  protected CmCharging charging6 = new CmCharging();

  protected CmCharging charging7 = new CmCharging();

  protected CmCharging charging8 = new CmCharging();

  protected CmCharging charging9 = new CmCharging();

  protected CmCharging charging10 = new CmCharging();

  /**
   * Set and reset by the compareDiff pair; it drives andMode.
   */
  protected CfJkFlipFlop jkFlipFlop1 = new CfJkFlipFlop();

  protected CfOr orSet = new CfOr();

  protected CfOr orCharging1 = new CfOr();

  protected CfOr orCharging2 = new CfOr();

  protected CfOr orCharging3 = new CfOr();

  protected CfNot notDelay = new CfNot();

  protected CfMonoflop monoflop = new CfMonoflop();

  protected CfIdt idtDelayOff = new CfIdt();

  protected CfOr orOutput1 = new CfOr();

  protected CfAnd andDelay = new CfAnd();

  protected CfNot not2 = new CfNot();

  protected CfOr orNor = new CfOr();

  protected CfInputMultiplexer multiplexerOutput12 = new CfInputMultiplexer();

  protected CfDelayOnOff delayOnOffOutput16 = new CfDelayOnOff();

  protected CfAnd andMode = new CfAnd();

  protected CfNot notOutput12 = new CfNot();

  protected CfInputMultiplexer multiplexerOutput10 = new CfInputMultiplexer();

  protected CfInputMultiplexer multiplexerOutput9 = new CfInputMultiplexer();

  protected CfInputMultiplexer multiplexerMode12 = new CfInputMultiplexer();

  protected CfAnd andOutput13 = new CfAnd();

  protected CfAnd andOutput10 = new CfAnd();

  protected CfInputMultiplexer multiplexerMode10 = new CfInputMultiplexer();

  protected CfInputMultiplexer multiplexerOutput13 = new CfInputMultiplexer();

  protected CfInputMultiplexer multiplexerMode199 = new CfInputMultiplexer();

  /**
   * Its output is consumed by idtDelayOff before it runs in Execute, giving a one-pass delay.
   */
  protected CfJkFlipFlop jkFlipFlop2 = new CfJkFlipFlop();

  protected CfNot notOutput13 = new CfNot();

  protected CfInputMultiplexer multiplexerOutput17 = new CfInputMultiplexer();

  protected CfInputMultiplexer multiplexerStage13 = new CfInputMultiplexer();

  protected CfAnd andOutput14 = new CfAnd();

  protected CfInputMultiplexer multiplexerOutput14 = new CfInputMultiplexer();

  protected CfNot notOutput14 = new CfNot();

  protected CfInputMultiplexer multiplexerStage14 = new CfInputMultiplexer();

  protected CfAnd andOutput15 = new CfAnd();

  protected CfInputMultiplexer multiplexerOutput15 = new CfInputMultiplexer();

  protected CfOr orOutput19 = new CfOr();

  protected CfInputMultiplexer multiplexerOutput19 = new CfInputMultiplexer();

  protected CfDelayOnOff delayOnOff1 = new CfDelayOnOff();

  protected CfDelayOnOff delayOnOff2 = new CfDelayOnOff();

  protected CfNot notDelay2 = new CfNot();

  protected CfAnd andCycle = new CfAnd();

  protected CfCycle cycle = new CfCycle();

  protected CfOr orOutput11 = new CfOr();

	/**
	 * The count passed to configure is one more than the highest array slot Execute fills:
	 * orCharging1 is fed input[0] to input[3], so it gets 4, and the idt blocks read at output[1]
	 * get 2; blocks fed only two inputs and idt blocks read only at output[0] are not configured
	 * here.
	 */
	public BCmBUF_StratHeatBuffer()
	{
		idtSetpoint1.configure(2);
		andHeatEnable.configure(3);
		orCharging1.configure(4);
		orCharging2.configure(3);
		idtDelayOff.configure(2);
		andOutput14.configure(3);
		andOutput15.configure(4);
		orOutput19.configure(4);
		andCycle.configure(3);
	}
	
	/**
	 * Calls Start on the blocks that keep state between passes (composite blocks, hysteresis,
	 * flip-flops, monoflop, delays and cycle); stateless blocks such as compare, AND, OR and
	 * multiplexer are not listed.
	 */
	public void Start()
	{
	   maxLoadLevel.Start();
	   hysteresisTemp1.Start();
	   hysteresisTemp2.Start();
	   tempSenAvailable1.Start();
	   tempSenAvailable2.Start();
	   charging1.Start();
	   charging2.Start();
	   charging3.Start();
	   charging4.Start();
	   charging5.Start();
	   charging6.Start();
	   charging7.Start();
	   charging8.Start();
	   charging9.Start();
	   charging10.Start();
	   jkFlipFlop1.Start();
	   monoflop.Start();
	   delayOnOffOutput16.Start();
	   jkFlipFlop2.Start();
	   delayOnOff1.Start();
	   delayOnOff2.Start();
	   cycle.Start();
	}
}
