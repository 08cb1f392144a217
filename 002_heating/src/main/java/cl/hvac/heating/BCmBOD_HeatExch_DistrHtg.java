/*
 * Runs one scan of a heat-exchanger heating controller built from interconnected function blocks.
 * When enabledIn is true, each doExecute call copies the Niagara input and parameter properties
 * into block fields, executes the blocks in a fixed order, and writes their results to the output
 * properties and to the shared parameterList. Blocks that take an environment receive this object
 * as their IEnvironment. Several blocks read values that another block produces later in the same
 * scan, so those paths lag by one or two scans and the call order inside Execute is part of the
 * behaviour. started starts the stateful blocks and sets the tick baseline that the first scan
 * measures from.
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
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfOr;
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
 * Holds every block instance, the parameter slot array and the Niagara properties for one
 * controller. Implementing IEnvironment lets it pass itself to each block whose Execute takes an
 * environment and an integer.
 */
public class BCmBOD_HeatExch_DistrHtg extends BControlFunctionSupport implements IEnvironment {

/**
 * Sizes the blocks whose configuration is set explicitly. The three CfIdt blocks whose output[0]
 * and output[1] are both read get two outputs, and andInterlock gets four inputs to match the four
 * assignments in Execute. Field initializers run before this body, so every block already exists
 * here.
 */
public BCmBOD_HeatExch_DistrHtg()
{
	idtPump.configure(2);
	idtSecondary.configure(2);
	idtOutput.configure(2);
	andInterlock.configure(4);
}

/**
 * Entry point for one scan. When enabledIn is false, Execute is skipped, so block states,
 * lastSystemTicks and output values stay as they were and only the output statuses turn disabled.
 */
public void doExecute() {
	if (getEnabledIn().getBoolean()) {
		// Execute runs before the status check, so output values are refreshed before their status
		// returns to ok.
		Execute();
		// output_14 acts as the marker for all eight outputs, since both status setters change the
		// eight together. Outputs start disabled, so the reset to ok happens on the first enabled
		// scan and on the first enabled scan after a disabled one. It is skipped on later scans
		// where the status is already ok.
		if (getCmBOD_HeatExch_DistrHtg_output_14().getStatus() == BStatus.disabled)
			setOutputStatusOk();
	}
	else {
		// Value fields are left untouched and only the status flag marks them disabled, so the
		// last computed values remain readable.
		setOutputStatusDisabled();
	}
}

/**
 * Marks outputs 14 to 21 disabled. It must cover the same eight outputs as setOutputStatusOk,
 * because doExecute checks only output_14 before restoring them.
 */
public void setOutputStatusDisabled()
{
	getCmBOD_HeatExch_DistrHtg_output_14().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_15().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_16().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_17().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_18().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_19().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_20().setStatus(BStatus.disabled);
	getCmBOD_HeatExch_DistrHtg_output_21().setStatus(BStatus.disabled);
}

/**
 * Counterpart of setOutputStatusDisabled, called from doExecute when output_14 shows disabled
 * after a scan.
 */
public void setOutputStatusOk()
{
	getCmBOD_HeatExch_DistrHtg_output_14().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_15().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_16().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_17().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_18().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_19().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_20().setStatus(BStatus.ok);
	getCmBOD_HeatExch_DistrHtg_output_21().setStatus(BStatus.ok);
}

/**
 * Runs one scan. It measures the time since the previous scan, then evaluates the blocks in a
 * fixed order. Most blocks read outputs computed earlier in this scan. Those that read inputMux,
 * minimumInput, muxSelect, idtSetpoint or output_15 see the previous scan's value, because those
 * are produced further down, so moving a call changes the timing of the whole controller.
 */
void Execute()
{
	// lastCycleTime is the tick difference divided by 1000: a reading of 12000 after 9500 gives
	// 2.5. A disabled scan skips this code, so the first scan after re-enabling spans the whole
	// disabled period.
	long t = ControlFunction.GetSystemTicks();
	lastCycleTime = (t - lastSystemTicks) / 1000f;
	lastSystemTicks = t;

	////////////////////////////////////////
	// primary circuit control
	////////////////////////////////////////
	primaryRwtControl.CmPrimary_RWT_Control_input_1 = (float)getCmBOD_HeatExch_DistrHtg_input_5().getValue();
	// Inputs 5 to 9 go to the primary block. input_8 is assigned to field _20 and input_7 to _21,
	// so property and field numbers do not line up in order. input_9 is a boolean and is passed
	// without conversion.
	primaryRwtControl.CmPrimary_RWT_Control_input_2 = (float)getCmBOD_HeatExch_DistrHtg_input_6().getValue();
	primaryRwtControl.CmPrimary_RWT_Control_input_20 = (float)getCmBOD_HeatExch_DistrHtg_input_8().getValue();
	primaryRwtControl.CmPrimary_RWT_Control_input_21 = (float)getCmBOD_HeatExch_DistrHtg_input_7().getValue();
	primaryRwtControl.CmPrimary_RWT_Control_input_22 = getCmBOD_HeatExch_DistrHtg_input_9().getValue();

	// Each environment-taking block gets its own integer alongside this object, ranging from 0
	// here to 103 for delayAux. Keep each pairing unchanged when moving calls.
	primaryRwtControl.Execute(this, 0);

	////////////////////////////////////////
	// primary temperature limit
	////////////////////////////////////////
	priSupTempLimitation.CmPriSupTempLimitation_input_1 = (float)getCmBOD_HeatExch_DistrHtg_input_3().getValue();
	// input_9 is shared with the primary block above, so one boolean feeds both blocks.
	priSupTempLimitation.CmPriSupTempLimitation_input_2 = (float)getCmBOD_HeatExch_DistrHtg_input_4().getValue();
	priSupTempLimitation.CmPriSupTempLimitation_input_13 = getCmBOD_HeatExch_DistrHtg_input_9().getValue();

	priSupTempLimitation.Execute(this, 42);

	////////////////////////////////////////
	// controlled feed valve
	////////////////////////////////////////
	refillValveControl.CmRefillValveContol_input_1 = getCmBOD_HeatExch_DistrHtg_input_12().getValue();

	// The feed-valve block depends only on input_12. Its output_2 goes straight to output_19,
	// while output_4 and output_32 are read later by muxRefill, muxFinal and muxOutA to muxOutC.
	refillValveControl.Execute(this, 55);
	setCmBOD_HeatExch_DistrHtg_output_19(refillValveControl.CmRefillValveContol_output_2);

	// inputMux is evaluated at the end of Execute, so this comparison uses the previous scan's
	// multiplexed temperature. On the first scan it sees whatever inputMux holds before its first
	// Execute.
	primaryTempCompare.inputA = inputMux.output;
	primaryTempCompare.inputB = 10f;
	primaryTempCompare.Execute();

	// Same source and the same fixed 10 as primaryTempCompare; output1 later goes into orRequest.
	hysteresisFeed.inputX = inputMux.output;
	hysteresisFeed.inputW = 10f;
	hysteresisFeed.Execute(this, 62);

	// Parameters 39 to 42 (seconds, defaults 0, 5, 5 and 120) feed idt05Primary, with input_5 held
	// at 0. Its four outputs land in parameterList slots 95 to 98.
	idt05Primary.CmIDT05_input_1 = (float)getCmBOD_HeatExch_DistrHtg_parameter_39();
	idt05Primary.CmIDT05_input_2 = (float)getCmBOD_HeatExch_DistrHtg_parameter_40();
	idt05Primary.CmIDT05_input_3 = (float)getCmBOD_HeatExch_DistrHtg_parameter_41();
	idt05Primary.CmIDT05_input_4 = (float)getCmBOD_HeatExch_DistrHtg_parameter_42();
	idt05Primary.CmIDT05_input_5 = 0;

	idt05Primary.Execute();
	setParameter(95, idt05Primary.CmIDT05_output_21);
	setParameter(96, idt05Primary.CmIDT05_output_22);
	setParameter(97, idt05Primary.CmIDT05_output_23);
	setParameter(98, idt05Primary.CmIDT05_output_24);

	// The boolean input_13 becomes 1 or 0 for the monoflop, whose output later feeds input_72 of
	// the secondary block.
	monoflopEnable.input = BooleanToFloat(getCmBOD_HeatExch_DistrHtg_input_13().getValue());
	monoflopEnable.Execute(this, 63);

	// idt20Control takes twenty parameter values in an order that differs from the property
	// numbering. parameter_43 is passed twice, as input_10 and as input_18.
	idt20Control.CmIDT20_input_1 = (float)getCmBOD_HeatExch_DistrHtg_parameter_30();
	idt20Control.CmIDT20_input_2 = (float)getCmBOD_HeatExch_DistrHtg_parameter_31();
	idt20Control.CmIDT20_input_3 = (float)getCmBOD_HeatExch_DistrHtg_parameter_32();
	idt20Control.CmIDT20_input_4 = (float)getCmBOD_HeatExch_DistrHtg_parameter_33();
	idt20Control.CmIDT20_input_5 = (float)getCmBOD_HeatExch_DistrHtg_parameter_37();
	idt20Control.CmIDT20_input_6 = (float)getCmBOD_HeatExch_DistrHtg_parameter_38();
	idt20Control.CmIDT20_input_7 = (float)getCmBOD_HeatExch_DistrHtg_parameter_34();
	idt20Control.CmIDT20_input_8 = (float)getCmBOD_HeatExch_DistrHtg_parameter_35();
	idt20Control.CmIDT20_input_9 = (float)getCmBOD_HeatExch_DistrHtg_parameter_29();
	idt20Control.CmIDT20_input_10 = (float)getCmBOD_HeatExch_DistrHtg_parameter_43();
	idt20Control.CmIDT20_input_11 = (float)getCmBOD_HeatExch_DistrHtg_parameter_22();
	idt20Control.CmIDT20_input_12 = (float)getCmBOD_HeatExch_DistrHtg_parameter_23();
	idt20Control.CmIDT20_input_13 = (float)getCmBOD_HeatExch_DistrHtg_parameter_24();
	idt20Control.CmIDT20_input_14 = (float)getCmBOD_HeatExch_DistrHtg_parameter_25();
	idt20Control.CmIDT20_input_15 = (float)getCmBOD_HeatExch_DistrHtg_parameter_26();
	idt20Control.CmIDT20_input_16 = (float)getCmBOD_HeatExch_DistrHtg_parameter_27();
	idt20Control.CmIDT20_input_17 = (float)getCmBOD_HeatExch_DistrHtg_parameter_28();
	idt20Control.CmIDT20_input_18 = (float)getCmBOD_HeatExch_DistrHtg_parameter_43();
	idt20Control.CmIDT20_input_19 = (float)getCmBOD_HeatExch_DistrHtg_parameter_47();
	idt20Control.CmIDT20_input_20 = (float)getCmBOD_HeatExch_DistrHtg_parameter_48();

	idt20Control.Execute();
	// The twenty outputs are scattered over slots 0 to 8, 42, 43 and 65 to 73. These writes come
	// after primaryRwtControl, priSupTempLimitation and refillValveControl have run, so any read
	// of these slots by those blocks during this scan sees the previous scan's values.
	setParameter(0, idt20Control.CmIDT20_output_21);
	setParameter(1, idt20Control.CmIDT20_output_22);
	setParameter(2, idt20Control.CmIDT20_output_23);
	setParameter(3, idt20Control.CmIDT20_output_24);
	setParameter(4, idt20Control.CmIDT20_output_25);
	setParameter(5, idt20Control.CmIDT20_output_26);
	setParameter(6, idt20Control.CmIDT20_output_27);
	setParameter(7, idt20Control.CmIDT20_output_28);
	setParameter(42, idt20Control.CmIDT20_output_29);
	setParameter(43, idt20Control.CmIDT20_output_30);
	setParameter(65, idt20Control.CmIDT20_output_31);
	setParameter(66, idt20Control.CmIDT20_output_32);
	setParameter(67, idt20Control.CmIDT20_output_33);
	setParameter(68, idt20Control.CmIDT20_output_34);
	setParameter(69, idt20Control.CmIDT20_output_35);
	setParameter(70, idt20Control.CmIDT20_output_36);
	setParameter(71, idt20Control.CmIDT20_output_37);
	setParameter(8, idt20Control.CmIDT20_output_38);
	setParameter(72, idt20Control.CmIDT20_output_39);
	setParameter(73, idt20Control.CmIDT20_output_40);

	// A second CmIDT05 instance with its own state. It takes parameters 46, 44, 45 and 36 and
	// writes slots 55, 90, 91 and 74.
	idt05Secondary.CmIDT05_input_1 = (float)getCmBOD_HeatExch_DistrHtg_parameter_46();
	idt05Secondary.CmIDT05_input_2 = (float)getCmBOD_HeatExch_DistrHtg_parameter_44();
	idt05Secondary.CmIDT05_input_3 = (float)getCmBOD_HeatExch_DistrHtg_parameter_45();
	idt05Secondary.CmIDT05_input_4 = (float)getCmBOD_HeatExch_DistrHtg_parameter_36();
	idt05Secondary.CmIDT05_input_5 = 0;

	idt05Secondary.Execute();
	setParameter(55, idt05Secondary.CmIDT05_output_21);
	setParameter(90, idt05Secondary.CmIDT05_output_22);
	setParameter(91, idt05Secondary.CmIDT05_output_23);
	setParameter(74, idt05Secondary.CmIDT05_output_24);

	// The two inputs are parameter_43 (percent, default 100) and the fixed 0.1. The output becomes
	// compareRate.inputB further down, where it is compared with output_15.
	deltaAddition.input[0] = (float)getCmBOD_HeatExch_DistrHtg_parameter_43();
	deltaAddition.input[1] = 0.1f;
	deltaAddition.Execute();

	// A constant 600 goes through idtDelayed, and its output[0] is stored in slot 102 on every
	// enabled scan.
	idtDelayed.input = 600f;
	idtDelayed.Execute();
	setParameter(102, idtDelayed.output[0]);

	// Duplicates primaryTempCompare's inputs; its outputGreater is one of the four andInterlock
	// conditions.
	compareUpper.inputA = inputMux.output;
	compareUpper.inputB = 10f;
	compareUpper.Execute();

	// parameter_259 (seconds, default 180, range 0 to 600) is compared against 0, and
	// outputGreater goes to andInterlock.
	compareLower.inputA = (float)getCmBOD_HeatExch_DistrHtg_parameter_259();
	compareLower.inputB = 0f;
	compareLower.Execute();

	// input_8, also given to the primary and secondary blocks, is compared against parameter_36
	// (default 2, range -50 to 50). output2 is one of andCommand's inputs.
	hysteresisSupply.inputX = (float)getCmBOD_HeatExch_DistrHtg_input_8().getValue();
	hysteresisSupply.inputW = (float)getCmBOD_HeatExch_DistrHtg_parameter_36();
	hysteresisSupply.Execute(this, 64);

	// parameter_259 is read four times per scan: by compareLower, idtPrimaryFlow and both
	// additions. idtPrimaryFlow's output[0] goes to slot 101.
	idtPrimaryFlow.input = (float)getCmBOD_HeatExch_DistrHtg_parameter_259();
	idtPrimaryFlow.Execute();
	setParameter(101, idtPrimaryFlow.output[0]);

	// additionTimeA and additionTimeB get identical inputs, parameter_259 and 3, and their outputs
	// go to slots 103 and 100. Slots 100 to 103 are all written before delayCycle, cycleControl
	// and delayAux run with 99, 101 and 103, so any of these slots those blocks read already holds
	// this scan's value.
	additionTimeA.input[0] = (float)getCmBOD_HeatExch_DistrHtg_parameter_259();
	additionTimeA.input[1] = 3f;
	additionTimeA.Execute();
	setParameter(103, additionTimeA.output);

	additionTimeB.input[0] = (float)getCmBOD_HeatExch_DistrHtg_parameter_259();
	additionTimeB.input[1] = 3f;
	additionTimeB.Execute();
	setParameter(100, additionTimeB.output);

	////////////////////////////////////////
	// secondary supply temperature control
	////////////////////////////////////////
	secSupTempControl.CmSecSupTempControl_input_1 = (float)getCmBOD_HeatExch_DistrHtg_input_1().getValue();
	// The secondary block combines input_1, the previous scan's inputMux output, the monoflop
	// output just computed, input_8 and the boolean input_464.
	secSupTempControl.CmSecSupTempControl_input_2 = inputMux.output;
	secSupTempControl.CmSecSupTempControl_input_72 = monoflopEnable.output;
	secSupTempControl.CmSecSupTempControl_input_247 = (float)getCmBOD_HeatExch_DistrHtg_input_8().getValue();
	secSupTempControl.CmSecSupTempControl_input_268 = getCmBOD_HeatExch_DistrHtg_input_464().getValue();

	secSupTempControl.Execute(this, 65);
	// output_20 is read back at muxOutputC in this same scan, so this setter must stay before that
	// read.
	setCmBOD_HeatExch_DistrHtg_output_20(secSupTempControl.CmSecSupTempControl_output_71);

	// idtPump was configured for two outputs in the constructor: output[0] goes to parameter_50
	// and output[1] to output_18.
	idtPump.input = primaryRwtControl.CmPrimary_RWT_Control_output_3;
	idtPump.Execute();
	setCmBOD_HeatExch_DistrHtg_parameter_50(idtPump.output[0]);
	setCmBOD_HeatExch_DistrHtg_output_18(idtPump.output[1]);

	// primaryTempCompare.outputLess, derived from the previous scan's inputMux value, chooses
	// between the fixed numbers 2 and 1. muxPump's output starts the numeric chain that ends at
	// output_21.
	muxPump.inputSelect = BooleanToInt(primaryTempCompare.outputLess);
	muxPump.input[0] = 2f;
	muxPump.input[1] = 1f;
	muxPump.Execute();

	// valveControl takes one output each from the primary, limitation and secondary blocks
	// computed above. Its outputs 23 and 24 drive muxOpen, muxValve and orValves, and its output_4
	// feeds muxValveOut.
	valveControl.CmValveControl_input_1 = primaryRwtControl.CmPrimary_RWT_Control_output_44;
	valveControl.CmValveControl_input_2 = priSupTempLimitation.CmPriSupTempLimitation_output_3;
	valveControl.CmValveControl_input_3 = secSupTempControl.CmSecSupTempControl_output_3;
	valveControl.Execute(this, 90);

	// output[1] goes to output_17, which compareCheck reads back a few steps later in this scan.
	idtSecondary.input = secSupTempControl.CmSecSupTempControl_output_18;
	idtSecondary.Execute();
	setCmBOD_HeatExch_DistrHtg_parameter_49(idtSecondary.output[0]);
	setCmBOD_HeatExch_DistrHtg_output_17(idtSecondary.output[1]);

	// The request combines the feed hysteresis and the secondary block's output_114, and both
	// refill delays take it as input.
	orRequest.input[0] = hysteresisFeed.output1;
	orRequest.input[1] = secSupTempControl.CmSecSupTempControl_output_114;

	orRequest.Execute();

	// valveControl output_24 is the select between muxPump's output and the fixed 3.
	muxValve.inputSelect = BooleanToInt(valveControl.CmValveControl_output_24);
	muxValve.input[0] = muxPump.output;
	muxValve.input[1] = 3f;
	muxValve.Execute();

	// delayRefillA and delayRefillB get the same input and differ only in the integer passed, 95
	// versus 97. These are also two of the slots idt05Primary wrote above in this scan.
	delayRefillA.input = orRequest.outputOR;
	delayRefillA.Execute(this, 95);

	delayRefillB.input = orRequest.outputOR;
	delayRefillB.Execute(this, 97);

	// Reads output_17 as just set from idtSecondary, so the comparison against 1 uses this scan's
	// value.
	compareCheck.inputA = (float)getCmBOD_HeatExch_DistrHtg_output_17().getValue();
	compareCheck.inputB = 1f;
	compareCheck.Execute();

	// Combines valveControl outputs 23 and 24 into the fourth andInterlock condition.
	orValves.input[0] = valveControl.CmValveControl_output_24;
	orValves.input[1] = valveControl.CmValveControl_output_23;
	orValves.Execute();

	// The two inputs are hysteresisSupply.output2 and the check of output_17 against 1. The result
	// drives idtLimit and the selects of muxDelayA and muxDelayB.
	andCommand.input[0] = hysteresisSupply.output2;
	andCommand.input[1] = compareCheck.outputLess;
	andCommand.Execute();

	// The boolean becomes 1 or 0. idtLimit.output[0] is later truncated by FloatToInt to choose
	// muxSelect's input.
	idtLimit.input = BooleanToFloat(andCommand.outputAND);
	idtLimit.Execute();

	// Continues the chain started at muxPump and muxValve. Each stage takes the previous stage's
	// output as input[0], and the fixed input[1] values run 3, 4, 5, 6, 7, 8, 9, 10, 12, 13 and 14
	// along the chain. muxSelect sits between muxRefill and muxStage in the chain but runs after
	// muxEnable, so muxStage takes muxSelect's output from the previous scan.
	muxOpen.inputSelect = BooleanToInt(valveControl.CmValveControl_output_23);
	muxOpen.input[0] = muxValve.output;
	muxOpen.input[1] = 4f;
	muxOpen.Execute();

	// idtSetpoint runs near the end of Execute, so this select uses its previous-scan output[0],
	// truncated toward zero: 0.9 gives 0 and 1.0 gives 1.
	muxMode.inputSelect = FloatToInt(idtSetpoint.output[0]);
	muxMode.input[0] = muxOpen.output;
	muxMode.input[1] = 5f;
	muxMode.Execute();

	// Feed-valve output_4 is the select between the chain so far and the fixed 6.
	muxRefill.inputSelect = BooleanToInt(refillValveControl.CmRefillValveContol_output_4);
	muxRefill.input[0] = muxMode.output;
	muxRefill.input[1] = 6f;
	muxRefill.Execute();

	// Reads muxSelect.output before muxSelect executes below, so this stage lags it by one scan.
	// input_464 is the select.
	muxStage.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_464().getValue());
	muxStage.input[0] = muxSelect.output;
	muxStage.input[1] = 8f;
	muxStage.Execute();

	// The select comes from output_20, written by the secondary block earlier in this scan.
	muxOutputC.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_output_20().getValue());
	muxOutputC.input[0] = muxStage.output;
	muxOutputC.input[1] = 9f;
	muxOutputC.Execute();

	muxEnable.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_9().getValue());
	muxEnable.input[0] = muxOutputC.output;
	muxEnable.input[1] = 10f;
	muxEnable.Execute();

	// idtLimit and muxRefill both ran earlier in this scan, so this stage uses current values.
	muxSelect.inputSelect = FloatToInt(idtLimit.output[0]);
	muxSelect.input[0] = muxRefill.output;
	muxSelect.input[1] = 7f;
	muxSelect.Execute();

	// input_10 and input_11 also drive the muxCool and muxHeat selects below, so each boolean
	// affects both the numeric chain and the three output paths.
	muxAux.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_10().getValue());
	muxAux.input[0] = muxEnable.output;
	muxAux.input[1] = 12f;
	muxAux.Execute();

	muxAux2.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_11().getValue());
	muxAux2.input[0] = muxAux.output;
	muxAux2.input[1] = 13f;
	muxAux2.Execute();

	// Feed-valve output_32 is the select here and in muxOutA, muxOutB and muxOutC, making it the
	// last select applied on all four output paths.
	muxFinal.inputSelect = BooleanToInt(refillValveControl.CmRefillValveContol_output_32);
	muxFinal.input[0] = muxAux2.output;
	muxFinal.input[1] = 14f;
	muxFinal.Execute();

	// The end of the chain goes through idtOutput: output[0] becomes output_21 and output[1]
	// becomes parameter_51.
	idtOutput.input = muxFinal.output;
	idtOutput.Execute();
	setCmBOD_HeatExch_DistrHtg_output_21(idtOutput.output[0]);
	setCmBOD_HeatExch_DistrHtg_parameter_51(idtOutput.output[1]);

	// output_15 is written by muxOutA near the end of Execute, so this uses the previous scan's
	// output_15 (0.0 before the first write) against deltaAddition's output.
	compareRate.inputA = (float)getCmBOD_HeatExch_DistrHtg_output_15().getValue();
	compareRate.inputB = deltaAddition.output;
	compareRate.Execute();

	// outputLess passes through delayCycle, run with 99, before joining the interlock.
	delayCycle.input = compareRate.outputLess;
	delayCycle.Execute(this, 99);

	// Four inputs are assigned, matching configure(4) in the constructor: the delayed rate check,
	// compareUpper, compareLower and orValves.
	andInterlock.input[0] = delayCycle.output;
	andInterlock.input[1] = compareUpper.outputGreater;
	andInterlock.input[2] = compareLower.outputGreater;
	andInterlock.input[3] = orValves.outputOR;
	andInterlock.Execute();

	// cycleControl and delayAux share the interlock result and run with 101 and 103. Both are
	// started in Start, so whatever state they hold is initialised there.
	cycleControl.input = andInterlock.outputAND;
	cycleControl.Execute(this, 101);

	delayAux.input = andInterlock.outputAND;
	delayAux.Execute(this, 103);

	// Both candidates are 0 or 1: input[0] is 0, and input[1] is the cycle block's boolean as 1 or
	// 0, chosen by delayAux's output. The result steers muxValveOut and feeds idtSetpoint.
	muxSetpoint.inputSelect = BooleanToInt(delayAux.output);
	muxSetpoint.input[0] = 0f;
	muxSetpoint.input[1] = BooleanToFloat(cycleControl.output);
	muxSetpoint.Execute();

	// FloatToInt turns muxSetpoint's 0 or 1 into the select between valveControl output_4 and
	// parameter_44 (percent, default 40).
	muxValveOut.inputSelect = FloatToInt(muxSetpoint.output);
	muxValveOut.input[0] = valveControl.CmValveControl_output_4;
	muxValveOut.input[1] = (float)getCmBOD_HeatExch_DistrHtg_parameter_44();
	muxValveOut.Execute();

	// Runs after muxMode has already read idtSetpoint.output[0], so this value takes effect on the
	// next scan.
	idtSetpoint.input = muxSetpoint.output;
	idtSetpoint.Execute();

	// Both delay muxes have 1 as input[1] and andCommand as select. muxDelayA takes delayRefillB's
	// output and muxDelayB takes delayRefillA's, so the A and B names cross here.
	muxDelayA.inputSelect = BooleanToInt(andCommand.outputAND);
	muxDelayA.input[0] = BooleanToFloat(delayRefillB.output);
	muxDelayA.input[1] = 1f;
	muxDelayA.Execute();

	muxDelayB.inputSelect = BooleanToInt(andCommand.outputAND);
	muxDelayB.input[0] = BooleanToFloat(delayRefillA.output);
	muxDelayB.input[1] = 1f;
	muxDelayB.Execute();

	// input_10 is the select of all three paths, with fixed alternatives 0, 1 and 0. The middle
	// path, which becomes output_16, has a different alternative from the other two.
	muxCoolA.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_10().getValue());
	muxCoolA.input[0] = muxValveOut.output;
	muxCoolA.input[1] = 0f;
	muxCoolA.Execute();

	muxCoolB.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_10().getValue());
	muxCoolB.input[0] = muxDelayA.output;
	muxCoolB.input[1] = 1f;
	muxCoolB.Execute();

	muxCoolC.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_10().getValue());
	muxCoolC.input[0] = muxDelayB.output;
	muxCoolC.input[1] = 0f;
	muxCoolC.Execute();

	// input_11 is the select of all three paths, with 0 as the alternative in each.
	muxHeatA.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_11().getValue());
	muxHeatA.input[0] = muxCoolA.output;
	muxHeatA.input[1] = 0f;
	muxHeatA.Execute();

	muxHeatB.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_11().getValue());
	muxHeatB.input[0] = muxCoolB.output;
	muxHeatB.input[1] = 0f;
	muxHeatB.Execute();

	muxHeatC.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_11().getValue());
	muxHeatC.input[0] = muxCoolC.output;
	muxHeatC.input[1] = 0f;
	muxHeatC.Execute();

	// Final stage of each path, with feed-valve output_32 as select and 0 as alternative. The
	// numeric result of this path is written unchanged to output_15.
	muxOutA.inputSelect = BooleanToInt(refillValveControl.CmRefillValveContol_output_32);
	muxOutA.input[0] = muxHeatA.output;
	muxOutA.input[1] = 0f;
	muxOutA.Execute();
	setCmBOD_HeatExch_DistrHtg_output_15(muxOutA.output);

	muxOutB.inputSelect = BooleanToInt(refillValveControl.CmRefillValveContol_output_32);
	muxOutB.input[0] = muxHeatB.output;
	muxOutB.input[1] = 0f;
	muxOutB.Execute();
	// FloatToBoolean treats 0.5 and above as true: 1.0 gives true, while 0.0 and 0.3 give false.
	setCmBOD_HeatExch_DistrHtg_output_16(FloatToBoolean(muxOutB.output));

	muxOutC.inputSelect = BooleanToInt(refillValveControl.CmRefillValveContol_output_32);
	muxOutC.input[0] = muxHeatC.output;
	muxOutC.input[1] = 0f;
	muxOutC.Execute();
	// output_14 is the last output written, and doExecute checks its status right after Execute
	// returns.
	setCmBOD_HeatExch_DistrHtg_output_14(FloatToBoolean(muxOutC.output));

	// evaluated last; its output is read by the blocks above on the next cycle
	inputMux.inputSelect = BooleanToInt(getCmBOD_HeatExch_DistrHtg_input_464().getValue());
	// input_2 (initially 0.0 with null status) is input[0] and minimumInput's output is input[1],
	// with input_464 as select. minimumInput executes next, so the value taken here is from the
	// previous scan.
	inputMux.input[0] = (float)getCmBOD_HeatExch_DistrHtg_input_2().getValue();
	inputMux.input[1] = minimumInput.output;
	inputMux.Execute();

	// minimumInput takes input_2 and parameter_465 (default 0, range 0 to 200). Its output reaches
	// inputMux on the next scan and the comparisons and secondary block the scan after, so this
	// path lags two scans.
	minimumInput.input[0] = (float)getCmBOD_HeatExch_DistrHtg_input_2().getValue();
	minimumInput.input[1] = (float)getCmBOD_HeatExch_DistrHtg_parameter_465();
	minimumInput.Execute();
}

/**
 * Indexes parameterList without a range check: indices 0 to 104 are valid, and any other index
 * throws ArrayIndexOutOfBoundsException.
 */
public float getParameter(int index) {return parameterList[index];}
/**
 * Execute writes slots 0 to 8, 42, 43, 55, 65 to 74, 90, 91, 95 to 98 and 100 to 103 on every
 * enabled scan. Other slots keep their initial values unless something else writes them.
 */
public void setParameter(int index, float value) {parameterList[index] = value;}
/**
 * 105 initial values in slot order. For slots that Execute overwrites, these hold only until the
 * first enabled scan.
 */
protected float[] parameterList = new float[] {
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	20.0F,
	-50.0F,
	50.0F,
	-10.0F,
	20.0F,
	5.0F,
	5.0F,
	10.0F,
	20.0F,
	0.0F,
	0.0F,
	20.0F,
	-50.0F,
	50.0F,
	-10.0F,
	20.0F,
	5.0F,
	5.0F,
	10.0F,
	20.0F,
	0.0F,
	0.0F,
	20.0F,
	-50.0F,
	50.0F,
	-10.0F,
	20.0F,
	5.0F,
	5.0F,
	10.0F,
	20.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	100.0F,
	0.0F,
	100.0F,
	0.0F,
	0.0F,
	50.0F,
	50.0F,
	50.0F,
	100.0F,
	100.0F,
	0.0F,
	0.0F,
	0.0F,
	3.0F,
	3.0F,
	30.0F,
	0.0F,
	2.0F,
	5.0F,
	2.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	0.0F,
	2.0F,
	0.0F,
	10.0F,
	0.0F,
	10.0F,
	0.0F,
	0.0F,
	0.0F,
	10.0F,
	10.0F,
	3.0F,
	0.0F,
	1000.0F,
	100.0F,
	0.0F,
	0.0F,
	0.0F,
	10.0F,
	99999.0F,
	0.0F,
	10.0F,
	10.0F,
	10.0F,
	10.0F,
	0.0F,
	10.0F,
	20.0F,
	0.0F,
	10.0F,
	0.0F,
};

/**
 * Each output starts with value false or 0.0 and status disabled, so it reads as disabled until
 * the first enabled scan sets all eight to ok.
 */
public static final Property CmBOD_HeatExch_DistrHtg_output_14 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_output_14() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_output_14);}
public void setCmBOD_HeatExch_DistrHtg_output_14(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_output_14,v,null);}
/**
 * The primitive setters change the value inside the current status object rather than replacing
 * it, so the status set by doExecute is left as it was.
 */
public void setCmBOD_HeatExch_DistrHtg_output_14(boolean v) {getCmBOD_HeatExch_DistrHtg_output_14().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_output_15 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_output_15() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_output_15);}
public void setCmBOD_HeatExch_DistrHtg_output_15(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_output_15,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_15(float v) {getCmBOD_HeatExch_DistrHtg_output_15().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_output_16 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_output_16() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_output_16);}
public void setCmBOD_HeatExch_DistrHtg_output_16(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_output_16,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_16(boolean v) {getCmBOD_HeatExch_DistrHtg_output_16().setValue(v);}

/**
 * Carries Celsius facets and is read back by compareCheck within the same scan in which
 * idtSecondary sets it.
 */
public static final Property CmBOD_HeatExch_DistrHtg_output_17 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_output_17() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_output_17);}
public void setCmBOD_HeatExch_DistrHtg_output_17(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_output_17,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_17(float v) {getCmBOD_HeatExch_DistrHtg_output_17().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_output_18 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_output_18() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_output_18);}
public void setCmBOD_HeatExch_DistrHtg_output_18(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_output_18,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_18(float v) {getCmBOD_HeatExch_DistrHtg_output_18().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_output_19 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_output_19() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_output_19);}
public void setCmBOD_HeatExch_DistrHtg_output_19(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_output_19,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_19(boolean v) {getCmBOD_HeatExch_DistrHtg_output_19().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_output_20 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_output_20() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_output_20);}
public void setCmBOD_HeatExch_DistrHtg_output_20(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_output_20,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_20(boolean v) {getCmBOD_HeatExch_DistrHtg_output_20().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_output_21 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_output_21() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_output_21);}
public void setCmBOD_HeatExch_DistrHtg_output_21(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_output_21,v,null);}
public void setCmBOD_HeatExch_DistrHtg_output_21(float v) {getCmBOD_HeatExch_DistrHtg_output_21().setValue(v);}

/**
 * Parameters carry min, max and units facets. Execute reads them as doubles and casts them to
 * float without clamping. parameter_22 defaults to 90 within 50 to 200 Celsius and goes to
 * idt20Control input_11.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_22 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(50.0)), BFacets.make("max", BDouble.make(200.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_22() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_22);}
public void setCmBOD_HeatExch_DistrHtg_parameter_22(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_22,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_23 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(90.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_23() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_23);}
public void setCmBOD_HeatExch_DistrHtg_parameter_23(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_23,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_24 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_24() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_24);}
public void setCmBOD_HeatExch_DistrHtg_parameter_24(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_24,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_25 = newProperty(0, BDouble.make(25.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_25() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_25);}
public void setCmBOD_HeatExch_DistrHtg_parameter_25(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_25,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_26 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(1000.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_26() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_26);}
public void setCmBOD_HeatExch_DistrHtg_parameter_26(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_26,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_27 = newProperty(0, BDouble.make(300.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_27() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_27);}
public void setCmBOD_HeatExch_DistrHtg_parameter_27(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_27,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_28 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_28() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_28);}
public void setCmBOD_HeatExch_DistrHtg_parameter_28(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_28,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_29 = newProperty(0, BDouble.make(15.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_29() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_29);}
public void setCmBOD_HeatExch_DistrHtg_parameter_29(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_29,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_30 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_30() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_30);}
public void setCmBOD_HeatExch_DistrHtg_parameter_30(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_30,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_31 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_31() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_31);}
public void setCmBOD_HeatExch_DistrHtg_parameter_31(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_31,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_32 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_32() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_32);}
public void setCmBOD_HeatExch_DistrHtg_parameter_32(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_32,v,null);}

/**
 * No units and a range of 1 to 3, default 1; it goes to idt20Control input_4.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_33 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(3.0)), BFacets.make("min", BDouble.make(1.0))));
public double getCmBOD_HeatExch_DistrHtg_parameter_33() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_33);}
public void setCmBOD_HeatExch_DistrHtg_parameter_33(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_33,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_34 = newProperty(0, BDouble.make(75.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(200.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_34() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_34);}
public void setCmBOD_HeatExch_DistrHtg_parameter_34(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_34,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_35 = newProperty(0, BDouble.make(115.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(200.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_35() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_35);}
public void setCmBOD_HeatExch_DistrHtg_parameter_35(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_35,v,null);}

/**
 * Declared among the numbered parameters, but read only by minimumInput at the end of Execute.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_465 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(200.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_465() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_465);}
public void setCmBOD_HeatExch_DistrHtg_parameter_465(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_465,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_36 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_36() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_36);}
public void setCmBOD_HeatExch_DistrHtg_parameter_36(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_36,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_37 = newProperty(0, BDouble.make(-10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_37() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_37);}
public void setCmBOD_HeatExch_DistrHtg_parameter_37(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_37,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_38 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_38() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_38);}
public void setCmBOD_HeatExch_DistrHtg_parameter_38(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_38,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_39 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_39() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_39);}
public void setCmBOD_HeatExch_DistrHtg_parameter_39(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_39,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_40 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1200.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_40() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_40);}
public void setCmBOD_HeatExch_DistrHtg_parameter_40(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_40,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_41 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(800.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_41() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_41);}
public void setCmBOD_HeatExch_DistrHtg_parameter_41(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_41,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_42 = newProperty(0, BDouble.make(120.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1200.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_42() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_42);}
public void setCmBOD_HeatExch_DistrHtg_parameter_42(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_42,v,null);}

/**
 * Read three times per scan: twice into idt20Control and once into deltaAddition.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_43 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_43() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_43);}
public void setCmBOD_HeatExch_DistrHtg_parameter_43(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_43,v,null);}

/**
 * Used both by idt05Secondary and as the alternative value in muxValveOut.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_44 = newProperty(0, BDouble.make(40.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_44() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_44);}
public void setCmBOD_HeatExch_DistrHtg_parameter_44(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_44,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_45 = newProperty(0, BDouble.make(70.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000.0))), BFacets.make("units", BUnit.getUnit("percent"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_45() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_45);}
public void setCmBOD_HeatExch_DistrHtg_parameter_45(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_45,v,null);}

/**
 * Shared by compareLower, idtPrimaryFlow and both addition blocks. Changing it moves the interlock
 * condition and slots 100, 101 and 103 together.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_259 = newProperty(0, BDouble.make(180.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_259() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_259);}
public void setCmBOD_HeatExch_DistrHtg_parameter_259(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_259,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_46 = newProperty(0, BDouble.make(120.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_46() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_46);}
public void setCmBOD_HeatExch_DistrHtg_parameter_46(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_46,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_47 = newProperty(0, BDouble.make(1800.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_47() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_47);}
public void setCmBOD_HeatExch_DistrHtg_parameter_47(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_47,v,null);}

/**
 * Range 0 to 1 without units; passed as idt20Control input_20.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_48 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(1.0)), BFacets.make("min", BDouble.make(0.0))));
public double getCmBOD_HeatExch_DistrHtg_parameter_48() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_48);}
public void setCmBOD_HeatExch_DistrHtg_parameter_48(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_48,v,null);}

/**
 * Parameters 49, 50 and 51 are overwritten from idtSecondary, idtPump and idtOutput on every
 * enabled scan. Their min and max facets are both 0.
 */
public static final Property CmBOD_HeatExch_DistrHtg_parameter_49 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_49() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_49);}
public void setCmBOD_HeatExch_DistrHtg_parameter_49(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_49,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_50 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
public double getCmBOD_HeatExch_DistrHtg_parameter_50() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_50);}
public void setCmBOD_HeatExch_DistrHtg_parameter_50(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_50,v,null);}

public static final Property CmBOD_HeatExch_DistrHtg_parameter_51 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
public double getCmBOD_HeatExch_DistrHtg_parameter_51() {return getDouble(CmBOD_HeatExch_DistrHtg_parameter_51);}
public void setCmBOD_HeatExch_DistrHtg_parameter_51(double v) {setDouble(CmBOD_HeatExch_DistrHtg_parameter_51,v,null);}

/**
 * input_1 and input_2 start at 0.0 with null status. Execute reads only getValue, so the status
 * does not change the computation.
 */
public static final Property CmBOD_HeatExch_DistrHtg_input_1 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_1() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_1);}
public void setCmBOD_HeatExch_DistrHtg_input_1(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_1,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_1(float v) {getCmBOD_HeatExch_DistrHtg_input_1().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_2 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_2() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_2);}
public void setCmBOD_HeatExch_DistrHtg_input_2(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_2,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_2(float v) {getCmBOD_HeatExch_DistrHtg_input_2().setValue(v);}

/**
 * Inputs 3 to 8 start at 999.0 and are read as floats.
 */
public static final Property CmBOD_HeatExch_DistrHtg_input_3 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_3() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_3);}
public void setCmBOD_HeatExch_DistrHtg_input_3(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_3,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_3(float v) {getCmBOD_HeatExch_DistrHtg_input_3().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_4 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_4() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_4);}
public void setCmBOD_HeatExch_DistrHtg_input_4(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_4,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_4(float v) {getCmBOD_HeatExch_DistrHtg_input_4().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_5 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_5() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_5);}
public void setCmBOD_HeatExch_DistrHtg_input_5(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_5,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_5(float v) {getCmBOD_HeatExch_DistrHtg_input_5().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_6 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_6() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_6);}
public void setCmBOD_HeatExch_DistrHtg_input_6(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_6,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_6(float v) {getCmBOD_HeatExch_DistrHtg_input_6().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_7 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_7() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_7);}
public void setCmBOD_HeatExch_DistrHtg_input_7(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_7,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_7(float v) {getCmBOD_HeatExch_DistrHtg_input_7().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_8 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
public BStatusNumeric getCmBOD_HeatExch_DistrHtg_input_8() {return (BStatusNumeric)get(CmBOD_HeatExch_DistrHtg_input_8);}
public void setCmBOD_HeatExch_DistrHtg_input_8(BStatusNumeric v) {set(CmBOD_HeatExch_DistrHtg_input_8,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_8(float v) {getCmBOD_HeatExch_DistrHtg_input_8().setValue(v);}

/**
 * Boolean inputs default to false, and Execute reads only their values.
 */
public static final Property CmBOD_HeatExch_DistrHtg_input_9 = newProperty(8, new BStatusBoolean(false), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_input_9() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_input_9);}
public void setCmBOD_HeatExch_DistrHtg_input_9(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_input_9,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_9(boolean v) {getCmBOD_HeatExch_DistrHtg_input_9().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_10 = newProperty(8, new BStatusBoolean(false), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_input_10() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_input_10);}
public void setCmBOD_HeatExch_DistrHtg_input_10(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_input_10,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_10(boolean v) {getCmBOD_HeatExch_DistrHtg_input_10().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_11 = newProperty(8, new BStatusBoolean(false), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_input_11() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_input_11);}
public void setCmBOD_HeatExch_DistrHtg_input_11(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_input_11,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_11(boolean v) {getCmBOD_HeatExch_DistrHtg_input_11().setValue(v);}

/**
 * Read in three places per scan: by the secondary block, as muxStage's select and as inputMux's
 * select.
 */
public static final Property CmBOD_HeatExch_DistrHtg_input_464 = newProperty(8, new BStatusBoolean(false), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_input_464() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_input_464);}
public void setCmBOD_HeatExch_DistrHtg_input_464(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_input_464,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_464(boolean v) {getCmBOD_HeatExch_DistrHtg_input_464().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_12 = newProperty(8, new BStatusBoolean(false), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_input_12() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_input_12);}
public void setCmBOD_HeatExch_DistrHtg_input_12(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_input_12,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_12(boolean v) {getCmBOD_HeatExch_DistrHtg_input_12().setValue(v);}

public static final Property CmBOD_HeatExch_DistrHtg_input_13 = newProperty(8, new BStatusBoolean(false), null);
public BStatusBoolean getCmBOD_HeatExch_DistrHtg_input_13() {return (BStatusBoolean)get(CmBOD_HeatExch_DistrHtg_input_13);}
public void setCmBOD_HeatExch_DistrHtg_input_13(BStatusBoolean v) {set(CmBOD_HeatExch_DistrHtg_input_13,v,null);}
public void setCmBOD_HeatExch_DistrHtg_input_13(boolean v) {getCmBOD_HeatExch_DistrHtg_input_13().setValue(v);}

/**
 * Defaults to true, so a new instance scans on its first doExecute call.
 */
public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
public BStatusBoolean getEnabledIn() {return (BStatusBoolean)get(enabledIn);}
public void setEnabledIn(BStatusBoolean v) {set(enabledIn,v,null);}
public void setEnabledIn(boolean v) {getEnabledIn().setValue(v);}

/**
 * Informational string; Execute does not read it.
 */
public static final Property versionInfo = newProperty(1, BString.make("51.04 [116] 06.05.2019-11:12").getString(), null);
public String getVersionInfo() {return getString(versionInfo);}
public void setVersionInfo(String v) {setString(versionInfo,v,null);}

/**
 * Informational string; Execute does not read it.
 */
public static final Property macroId = newProperty(5, BString.make("5986849731335160427").getString(), null);
public String getMacroId() {return getString(macroId);}
public void setMacroId(String v) {setString(macroId,v,null);}

public Type getType() { return TYPE; }
/**
 * Registers the class with the Niagara type system; getType returns this value.
 */
public static final Type TYPE = Sys.loadType(BCmBOD_HeatExch_DistrHtg.class);

/**
 * lastSystemTicks holds the tick reading at started or at the previous Execute. lastCycleTime
 * holds the gap between the last two readings divided by 1000.
 */
protected long lastSystemTicks = 0;
protected float lastCycleTime = 0;

/**
 * Returns the gap measured at the start of the latest Execute, or 0 before any scan.
 */
public float getCycleTime()
{
	return lastCycleTime;
}

/**
 * Starts the stateful blocks and then takes the tick baseline. Without the baseline, the first
 * Execute would divide the full tick count since 0 by 1000.
 */
public void started() throws Exception
{
	super.started();
	Start();
	lastSystemTicks = ControlFunction.GetSystemTicks();
}

/**
 * Part of the IEnvironment contract. This controller stores no priority levels and reports 0 for
 * every input id.
 */
public int getHighestPriority(int inputId)
{
	return 0;
}

/**
 * Returns NaN for every input and level, since no priority values are stored.
 */
public float getPriorityValue(int inputId, int priorityIndex)
{
	return Float.NaN;
}

/**
 * Writes are ignored, so a block calling this changes nothing in the controller.
 */
public void setPriorityValue(int outputId, int priorityIndex, float value, boolean setNull)
{
}

/**
 * true gives 1 and false gives 0, for blocks and mux candidates that take floats.
 */
private float BooleanToFloat(boolean value) { return value ? 1 : 0; }
private int BooleanToInt(boolean value) { return value ? 1 : 0; }
/**
 * The cast truncates toward zero: 1.9 gives 1 and -0.5 gives 0.
 */
private int FloatToInt(float value) { return (int)value; }
/**
 * NaN fails the comparison and so yields false.
 */
private boolean FloatToBoolean(float value) { return value >= 0.5f; }

/**
 * Block instances live as fields so that whatever state they hold carries over between scans. Each
 * one is executed exactly once per call to Execute.
 */
protected CmPrimary_RWT_Control primaryRwtControl = new CmPrimary_RWT_Control();
protected CmPriSupTempLimitation priSupTempLimitation = new CmPriSupTempLimitation();
protected CmRefillValveContol refillValveControl = new CmRefillValveContol();
protected CfCompare1 primaryTempCompare = new CfCompare1();
protected CfHysteresis hysteresisFeed = new CfHysteresis();
/**
 * idt05Primary and idt05Secondary are separate CmIDT05 instances and do not share state.
 */
protected CmIDT05 idt05Primary = new CmIDT05();
protected CfMonoflop monoflopEnable = new CfMonoflop();
protected CmIDT20 idt20Control = new CmIDT20();
protected CmIDT05 idt05Secondary = new CmIDT05();
protected CfAddition deltaAddition = new CfAddition();
protected CfIdt idtDelayed = new CfIdt();
protected CfCompare1 compareUpper = new CfCompare1();
protected CfCompare1 compareLower = new CfCompare1();
protected CfHysteresis hysteresisSupply = new CfHysteresis();
protected CfIdt idtPrimaryFlow = new CfIdt();
protected CfAddition additionTimeA = new CfAddition();
protected CfAddition additionTimeB = new CfAddition();
protected CmSecSupTempControl secSupTempControl = new CmSecSupTempControl();
protected CfIdt idtPump = new CfIdt();
protected CfInputMultiplexer muxPump = new CfInputMultiplexer();
protected CmValveControl valveControl = new CmValveControl();
protected CfIdt idtSecondary = new CfIdt();
protected CfOr orRequest = new CfOr();
protected CfInputMultiplexer muxValve = new CfInputMultiplexer();
protected CfDelayOnOff delayRefillA = new CfDelayOnOff();
protected CfDelayOnOff delayRefillB = new CfDelayOnOff();
protected CfCompare1 compareCheck = new CfCompare1();
protected CfOr orValves = new CfOr();
protected CfAnd andCommand = new CfAnd();
protected CfIdt idtLimit = new CfIdt();
protected CfInputMultiplexer muxOpen = new CfInputMultiplexer();
protected CfInputMultiplexer muxMode = new CfInputMultiplexer();
protected CfInputMultiplexer muxRefill = new CfInputMultiplexer();
protected CfInputMultiplexer muxStage = new CfInputMultiplexer();
protected CfInputMultiplexer muxOutputC = new CfInputMultiplexer();
protected CfInputMultiplexer muxEnable = new CfInputMultiplexer();
protected CfInputMultiplexer muxSelect = new CfInputMultiplexer();
protected CfInputMultiplexer muxAux = new CfInputMultiplexer();
protected CfInputMultiplexer muxAux2 = new CfInputMultiplexer();
protected CfInputMultiplexer muxFinal = new CfInputMultiplexer();
protected CfIdt idtOutput = new CfIdt();
protected CfCompare1 compareRate = new CfCompare1();
protected CfDelayOnOff delayCycle = new CfDelayOnOff();
protected CfAnd andInterlock = new CfAnd();
protected CfCycle cycleControl = new CfCycle();
protected CfDelayOnOff delayAux = new CfDelayOnOff();
protected CfInputMultiplexer muxSetpoint = new CfInputMultiplexer();
protected CfInputMultiplexer muxValveOut = new CfInputMultiplexer();
protected CfIdt idtSetpoint = new CfIdt();
protected CfInputMultiplexer muxDelayA = new CfInputMultiplexer();
protected CfInputMultiplexer muxDelayB = new CfInputMultiplexer();
protected CfInputMultiplexer muxCoolA = new CfInputMultiplexer();
protected CfInputMultiplexer muxCoolB = new CfInputMultiplexer();
protected CfInputMultiplexer muxCoolC = new CfInputMultiplexer();
protected CfInputMultiplexer muxHeatA = new CfInputMultiplexer();
protected CfInputMultiplexer muxHeatB = new CfInputMultiplexer();
protected CfInputMultiplexer muxHeatC = new CfInputMultiplexer();
protected CfInputMultiplexer muxOutA = new CfInputMultiplexer();
protected CfInputMultiplexer muxOutB = new CfInputMultiplexer();
protected CfInputMultiplexer muxOutC = new CfInputMultiplexer();
/**
 * inputMux and minimumInput run last in Execute, and earlier blocks read their outputs on later
 * scans.
 */
protected CfInputMultiplexer inputMux = new CfInputMultiplexer();
protected CfMinimum minimumInput = new CfMinimum();

/**
 * Calls Start on each of the thirteen blocks that Execute passes this environment to, and on the
 * three CmIDT blocks. The other blocks get no Start call here.
 */
public void Start()
{
	primaryRwtControl.Start();
	priSupTempLimitation.Start();
	refillValveControl.Start();
	hysteresisFeed.Start();
	idt05Primary.Start();
	monoflopEnable.Start();
	idt20Control.Start();
	idt05Secondary.Start();
	hysteresisSupply.Start();
	secSupTempControl.Start();
	valveControl.Start();
	delayRefillA.Start();
	delayRefillB.Start();
	delayCycle.Start();
	cycleControl.Start();
	delayAux.Start();
}
}
