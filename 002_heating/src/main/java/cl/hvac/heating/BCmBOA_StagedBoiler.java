/*
 * Runs one pass of a staged boiler control program each time doExecute is called with the enabled
 * input true: Execute feeds the component's input properties and parameter properties through a
 * fixed chain of function blocks held as fields, then writes their results to the output
 * properties, to the parameter properties 101 to 104, and into the float array parameterList
 * through setParameter. The blocks keep state between passes, and several of them read a value
 * that another block or output produced on the previous pass, so the order of statements in
 * Execute is part of the logic. started() must run before the first pass: it calls Start on the
 * stateful blocks and seeds the tick counter used for the cycle time. Output statuses switch
 * between ok and disabled together, following enabledIn, while output values are changed only by
 * Execute.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfSubtract;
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
 * CmBOA-StagedBoiler ( BCM )
 * Staged boiler
 * Version 51.03 [211] 05.03.2018-10:05
 * MacroID: 5977211126592570267
 */
public class BCmBOA_StagedBoiler
	extends BControlFunctionSupport
	implements IEnvironment
{

	/**
	 * Each call runs at most one pass of the control program. When enabledIn is false, Execute is
	 * skipped entirely, so every block keeps its state and lastSystemTicks is not advanced; the
	 * first pass after re-enabling therefore reports a lastCycleTime covering the whole disabled
	 * period, e.g. a tick gap of 60000 gives 60.0.
	 */
	public void doExecute()
	{
		if (getEnabledIn().getBoolean())
		{
			Execute();
			// output_73 stands in for all ten outputs because setOutputStatusDisabled and
			// setOutputStatusOk always change all ten together. Its status reads disabled on the
			// first enabled pass after construction (the slot default) or after a disabled pass,
			// and only then are the statuses flipped to ok, so later passes do not rewrite them.
			// Execute has already run, so fresh values are in place when the status turns ok.
			if (getCmBOA_StagedBoiler_output_73().getStatus() == BStatus.disabled)
				setOutputStatusOk();
		}
		else
			setOutputStatusDisabled();
	}
	
	/**
	 * Sets all output states to disabled.
	 */
	public void setOutputStatusDisabled()
	{
		// Only the status of each output changes; the values last written by Execute stay in the
		// slots. This list must stay in step with setOutputStatusOk and with the output_73 check
		// in doExecute.
		getCmBOA_StagedBoiler_output_73().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_74().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_105().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_284().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_286().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_76().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_109().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_111().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_110().setStatus(BStatus.disabled);
		getCmBOA_StagedBoiler_output_503().setStatus(BStatus.disabled);
	}
	
	/**
	 * Sets all output states to ok.
	 */
	public void setOutputStatusOk()
	{
		// Mirrors setOutputStatusDisabled output for output; doExecute reaches this only while
		// output_73 still reads disabled.
		getCmBOA_StagedBoiler_output_73().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_74().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_105().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_284().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_286().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_76().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_109().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_111().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_110().setStatus(BStatus.ok);
		getCmBOA_StagedBoiler_output_503().setStatus(BStatus.ok);
	}

	/**
	 * Executes the control program.
	 */
	void Execute()
	{
		//control program

	long ticks = ControlFunction.GetSystemTicks();
	// Cycle time is the tick difference divided by 1000, e.g. ticks moving from 10000 to 12500
	// give 2.5.
	lastCycleTime = (float)(ticks - lastSystemTicks) / 1000.0f;
	// Stored so the next pass measures from here; started() seeds it so the first pass does not
	// measure from zero.
	lastSystemTicks = ticks;
	// idt05Main gets parameter_99, a fixed 2.00, and parameters 82, 80 and 81, each narrowed from
	// double to float.
	idt05Main.CmIDT05_input_1 = (float) getCmBOA_StagedBoiler_parameter_99(); 
	idt05Main.CmIDT05_input_2 = 2.00f;
	idt05Main.CmIDT05_input_3 = (float) getCmBOA_StagedBoiler_parameter_82(); 
	idt05Main.CmIDT05_input_4 = (float) getCmBOA_StagedBoiler_parameter_80(); 
	idt05Main.CmIDT05_input_5 = (float) getCmBOA_StagedBoiler_parameter_81(); 
	idt05Main.Execute();
	// Results go into parameterList rather than properties; slots 1, 0, 208, 72 and 73 are
	// overwritten on every pass, replacing the values from the array initializer.
	this.setParameter(1, idt05Main.CmIDT05_output_21);  
	this.setParameter(0, idt05Main.CmIDT05_output_22);  
	this.setParameter(208, idt05Main.CmIDT05_output_23);  
	this.setParameter(72, idt05Main.CmIDT05_output_24);  
	this.setParameter(73, idt05Main.CmIDT05_output_25);  
	// idt20Main takes twenty inputs; parameter_39 and parameter_41 are each passed twice (inputs
	// 16 and 19, 17 and 20), and parameter_82 is shared with idt05Main.
	idt20Main.CmIDT20_input_1 = (float) getCmBOA_StagedBoiler_parameter_84(); 
	idt20Main.CmIDT20_input_2 = (float) getCmBOA_StagedBoiler_parameter_85(); 
	idt20Main.CmIDT20_input_3 = (float) getCmBOA_StagedBoiler_parameter_86(); 
	idt20Main.CmIDT20_input_4 = (float) getCmBOA_StagedBoiler_parameter_87(); 
	idt20Main.CmIDT20_input_5 = (float) getCmBOA_StagedBoiler_parameter_82(); 
	idt20Main.CmIDT20_input_6 = (float) getCmBOA_StagedBoiler_parameter_97(); 
	idt20Main.CmIDT20_input_7 = (float) getCmBOA_StagedBoiler_parameter_98(); 
	idt20Main.CmIDT20_input_8 = (float) getCmBOA_StagedBoiler_parameter_88(); 
	idt20Main.CmIDT20_input_9 = (float) getCmBOA_StagedBoiler_parameter_89(); 
	idt20Main.CmIDT20_input_10 = (float) getCmBOA_StagedBoiler_parameter_90(); 
	idt20Main.CmIDT20_input_11 = (float) getCmBOA_StagedBoiler_parameter_91(); 
	idt20Main.CmIDT20_input_12 = (float) getCmBOA_StagedBoiler_parameter_93(); 
	idt20Main.CmIDT20_input_13 = (float) getCmBOA_StagedBoiler_parameter_94(); 
	idt20Main.CmIDT20_input_14 = (float) getCmBOA_StagedBoiler_parameter_95(); 
	idt20Main.CmIDT20_input_15 = (float) getCmBOA_StagedBoiler_parameter_96(); 
	idt20Main.CmIDT20_input_16 = (float) getCmBOA_StagedBoiler_parameter_39(); 
	idt20Main.CmIDT20_input_17 = (float) getCmBOA_StagedBoiler_parameter_41(); 
	// parameter_11 is read here before changePosition overwrites it later in this pass, so this
	// input sees the value left by the previous pass or by a write from outside.
	idt20Main.CmIDT20_input_18 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	idt20Main.CmIDT20_input_19 = (float) getCmBOA_StagedBoiler_parameter_39(); 
	idt20Main.CmIDT20_input_20 = (float) getCmBOA_StagedBoiler_parameter_41(); 
	idt20Main.Execute();
	// Outputs 21 to 40 land in parameterList slots 13, 14, 16 to 20, 62 to 71, 206 and 207; slot
	// 15 is filled by idt05Second instead.
	this.setParameter(19, idt20Main.CmIDT20_output_21);  
	this.setParameter(20, idt20Main.CmIDT20_output_22);  
	this.setParameter(17, idt20Main.CmIDT20_output_23);  
	this.setParameter(18, idt20Main.CmIDT20_output_24);  
	this.setParameter(16, idt20Main.CmIDT20_output_25);  
	this.setParameter(13, idt20Main.CmIDT20_output_26);  
	this.setParameter(14, idt20Main.CmIDT20_output_27);  
	this.setParameter(62, idt20Main.CmIDT20_output_28);  
	this.setParameter(66, idt20Main.CmIDT20_output_29);  
	this.setParameter(63, idt20Main.CmIDT20_output_30);  
	this.setParameter(67, idt20Main.CmIDT20_output_31);  
	this.setParameter(64, idt20Main.CmIDT20_output_32);  
	this.setParameter(68, idt20Main.CmIDT20_output_33);  
	this.setParameter(65, idt20Main.CmIDT20_output_34);  
	this.setParameter(69, idt20Main.CmIDT20_output_35);  
	this.setParameter(70, idt20Main.CmIDT20_output_36);  
	this.setParameter(71, idt20Main.CmIDT20_output_37);  
	// Output 38 is the only idt20Main result exposed as a property; the float setter changes the
	// value inside the existing BStatusNumeric and leaves its status alone.
	this.setCmBOA_StagedBoiler_output_111(idt20Main.CmIDT20_output_38);  
	this.setParameter(206, idt20Main.CmIDT20_output_39);  
	this.setParameter(207, idt20Main.CmIDT20_output_40);  
	// parameter_238 is fed twice (inputs 1 and 3); parameter_11 here still carries the value from
	// before changePosition runs on this pass.
	idt05Second.CmIDT05_input_1 = (float) getCmBOA_StagedBoiler_parameter_238(); 
	idt05Second.CmIDT05_input_2 = (float) getCmBOA_StagedBoiler_parameter_100(); 
	idt05Second.CmIDT05_input_3 = (float) getCmBOA_StagedBoiler_parameter_238(); 
	idt05Second.CmIDT05_input_4 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	idt05Second.CmIDT05_input_5 = (float) getCmBOA_StagedBoiler_parameter_97(); 
	idt05Second.Execute();
	// Slot 213 is the highest parameterList index written anywhere in Execute; this block also
	// fills slots 15, 9, 21 and 200.
	this.setParameter(213, idt05Second.CmIDT05_output_21);  
	this.setParameter(15, idt05Second.CmIDT05_output_22);  
	this.setParameter(9, idt05Second.CmIDT05_output_23);  
	this.setParameter(21, idt05Second.CmIDT05_output_24);  
	this.setParameter(200, idt05Second.CmIDT05_output_25);  
	// idtFirst and idtThird get the same parameter_449 value but are separate instances with their
	// own state; only output[0] of each is read, going to slots 10 and 203.
	idtFirst.input = (float) getCmBOA_StagedBoiler_parameter_449(); 
	idtFirst.Execute();
	this.setParameter(10, idtFirst.output[0]); 
	// idtSecond takes parameter_86, which idt20Main also receives as its third input.
	idtSecond.input = (float) getCmBOA_StagedBoiler_parameter_86(); 
	idtSecond.Execute();
	this.setParameter(11, idtSecond.output[0]); 
	idtThird.input = (float) getCmBOA_StagedBoiler_parameter_449(); 
	idtThird.Execute();
	this.setParameter(203, idtThird.output[0]); 
	// output_105 is only written further down from pumpAndValve, so the hysteresis block works on
	// the previous pass's value against a fixed 3.00. Each Execute(this, n) call hands this
	// object, as IEnvironment, to the block together with a number, and the numbers used in this
	// method are all different.
	hysteresis.inputX = (float) getCmBOA_StagedBoiler_output_105().getValue(); 
	hysteresis.inputW = (float) 3.00f;
	hysteresis.Execute(this,0);
	// boilerDemand executes later in this method, so outputs 636 and 637 here are the values from
	// the previous pass; on the first pass they are whatever the block holds after construction
	// and Start.
	orHeatDemand.input[0] = boilerDemand.CmBoiler_Demand_output_636; 
	orHeatDemand.input[1] = boilerDemand.CmBoiler_Demand_output_637; 
	orHeatDemand.input[2] = hysteresis.output1;
	orHeatDemand.Execute();
	// runtime also reads changePosition output 205 from the previous pass, because changePosition
	// executes after it.
	runtime.CmLaufzeit_input_1 = orHeatDemand.outputOR; 
	runtime.CmLaufzeit_input_47 = (float) getCmBOA_StagedBoiler_parameter_19(); 
	runtime.CmLaufzeit_input_79 = changePosition.CmChange_Position_output_205; 
	runtime.Execute(this,1);
	// The boolean result is stored as 1.0 or 0.0 in slot 7, while output 37 goes to the
	// parameter_104 property.
	this.setParameter(7, BooleanToFloat(runtime.CmLaufzeit_output_2)); 
	this.setCmBOA_StagedBoiler_parameter_104(runtime.CmLaufzeit_output_37);  
	// boilerConfig still receives parameter_11 as it was before this pass's rewrite.
	boilerConfig.CmConfig_Boiler_input_71 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	boilerConfig.CmConfig_Boiler_input_68 = (float) getCmBOA_StagedBoiler_parameter_19(); 
	boilerConfig.Execute(this,2);
	// changePosition consumes three boilerConfig results, so it must stay after
	// boilerConfig.Execute to see this pass's values.
	changePosition.CmChange_Position_input_81 = boilerConfig.CmConfig_Boiler_output_58; 
	changePosition.CmChange_Position_input_82 = boilerConfig.CmConfig_Boiler_output_59; 
	changePosition.CmChange_Position_input_150 = boilerConfig.CmConfig_Boiler_output_142; 
	changePosition.Execute(this,4);
	// parameter_11 is replaced by a changePosition result on every pass, so a value written to
	// this slot from outside lasts only until the next pass unless changePosition passes it
	// through. Every read of parameter_11 below this point sees the new value.
	this.setCmBOA_StagedBoiler_parameter_11(changePosition.CmChange_Position_output_94);  
	// Inputs are read with getValue only; the status of each input slot is not consulted, so a
	// linked input in fault still delivers its raw value to the blocks. compareStages repeats this
	// same comparison of input_115 against 3.00 further down.
	compareInput.inputA = (float) getCmBOA_StagedBoiler_input_115().getValue(); 
	compareInput.inputB = (float) 3.00f;
	compareInput.Execute();
	// The four boolean inputs go to alarmHandling, whose outputs 5, 6 and 7 then feed
	// boilerDemand, pumpAndValve, orAlarmFlags, orAlarm, alarm and operationMode in this pass.
	alarmHandling.Cmalarm_handling_outputs_input_1 = getCmBOA_StagedBoiler_input_118().getValue(); 
	alarmHandling.Cmalarm_handling_outputs_input_2 = getCmBOA_StagedBoiler_input_119().getValue(); 
	alarmHandling.Cmalarm_handling_outputs_input_3 = getCmBOA_StagedBoiler_input_404().getValue(); 
	alarmHandling.Cmalarm_handling_outputs_input_4 = getCmBOA_StagedBoiler_input_120().getValue(); 
	alarmHandling.Execute(this,9);
	// orAlarmFlags is evaluated later in this method, so input_10 gets the OR result from the
	// previous pass; input_191 from boilerDemand and input_286 from output_73 are previous-pass
	// values for the same reason.
	pumpAndValve.CmPump_and_Valve_input_9 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	pumpAndValve.CmPump_and_Valve_input_8 = (float) getCmBOA_StagedBoiler_parameter_19(); 
	pumpAndValve.CmPump_and_Valve_input_10 = orAlarmFlags.outputOR; 
	pumpAndValve.CmPump_and_Valve_input_16 = (float) getCmBOA_StagedBoiler_input_112().getValue(); 
	pumpAndValve.CmPump_and_Valve_input_17 = (float) getCmBOA_StagedBoiler_input_113().getValue(); 
	pumpAndValve.CmPump_and_Valve_input_81 = (float) getCmBOA_StagedBoiler_input_245().getValue(); 
	pumpAndValve.CmPump_and_Valve_input_18 = (float) getCmBOA_StagedBoiler_input_117().getValue(); 
	pumpAndValve.CmPump_and_Valve_input_19 = (float) getCmBOA_StagedBoiler_input_116().getValue(); 
	pumpAndValve.CmPump_and_Valve_input_191 = boilerDemand.CmBoiler_Demand_output_675; 
	pumpAndValve.CmPump_and_Valve_input_206 = (float) getCmBOA_StagedBoiler_input_115().getValue(); 
	pumpAndValve.CmPump_and_Valve_input_268 = alarmHandling.Cmalarm_handling_outputs_output_6; 
	pumpAndValve.CmPump_and_Valve_input_286 = getCmBOA_StagedBoiler_output_73().getValue(); 
	// Input 287 is fixed at false.
	pumpAndValve.CmPump_and_Valve_input_287 = false;
	pumpAndValve.Execute(this,13);
	// Output 21 lands in output_105, which becomes the hysteresis input on the next pass.
	this.setCmBOA_StagedBoiler_output_286(pumpAndValve.CmPump_and_Valve_output_20);  
	this.setCmBOA_StagedBoiler_output_105(pumpAndValve.CmPump_and_Valve_output_21);  
	// boilerDemand uses this pass's results from alarmHandling, pumpAndValve and compareInput, so
	// it must stay after those three blocks.
	boilerDemand.CmBoiler_Demand_input_671 = (float) getCmBOA_StagedBoiler_input_112().getValue(); 
	boilerDemand.CmBoiler_Demand_input_677 = (float) getCmBOA_StagedBoiler_input_113().getValue(); 
	boilerDemand.CmBoiler_Demand_input_1 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	boilerDemand.CmBoiler_Demand_input_2 = (float) getCmBOA_StagedBoiler_parameter_19(); 
	boilerDemand.CmBoiler_Demand_input_201 = alarmHandling.Cmalarm_handling_outputs_output_5; 
	boilerDemand.CmBoiler_Demand_input_674 = getCmBOA_StagedBoiler_input_120().getValue(); 
	boilerDemand.CmBoiler_Demand_input_444 = pumpAndValve.CmPump_and_Valve_output_39; 
	boilerDemand.CmBoiler_Demand_input_686 = compareInput.outputLess; 
	boilerDemand.CmBoiler_Demand_input_746 = pumpAndValve.CmPump_and_Valve_output_242;
	boilerDemand.Execute(this,62);
	// Output 680 is exposed through the parameter_101 property rather than an output slot.
	this.setCmBOA_StagedBoiler_parameter_101(boilerDemand.CmBoiler_Demand_output_680);  
	// Output 637 goes in converted to 1.0 or 0.0, while output 636 is passed as it is; both are
	// the values boilerDemand just produced.
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_189 = boilerDemand.CmBoiler_Demand_output_636; 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_190 = BooleanToFloat(boilerDemand.CmBoiler_Demand_output_637); 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_192 = (float) getCmBOA_StagedBoiler_parameter_19(); 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_193 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_218 = boilerDemand.CmBoiler_Demand_output_131; 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_328 = (float) getCmBOA_StagedBoiler_parameter_41(); 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_356 = (float) getCmBOA_StagedBoiler_input_115().getValue(); 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_383 = (float) getCmBOA_StagedBoiler_input_113().getValue(); 
	stageSequence.CmSwitch_Boiler_Stages_Seq_input_384 = (float) getCmBOA_StagedBoiler_input_245().getValue();
	// Results 348 and 349 each go through their own two-output CfIdt, configured in the
	// constructor, after conversion to 1.0 or 0.0.
	stageSequence.Execute(this,200);
	idtStage1.input = BooleanToFloat( stageSequence.CmSwitch_Boiler_Stages_Seq_output_348);
	idtStage1.Execute();
	// output[1] drives the output_73 property, and output[0] reaches boilerCapacity later.
	// FloatToBoolean treats 0.5 and above as true, so 1.0 gives true and 0.0 gives false.
	this.setCmBOA_StagedBoiler_output_73( FloatToBoolean( idtStage1.output[1])); 
	idtStage2.input = BooleanToFloat( stageSequence.CmSwitch_Boiler_Stages_Seq_output_349);
	idtStage2.Execute();
	this.setCmBOA_StagedBoiler_output_74( FloatToBoolean( idtStage2.output[1])); 
	// parameter_39 is compared against 0.00; its facet minimum is 0, so at the lower limit of its
	// range the comparison hits the equal case.
	compareZero.inputA = (float) getCmBOA_StagedBoiler_parameter_39(); 
	compareZero.inputB = (float) 0.00f;
	compareZero.Execute();
	// output_76 is still the previous pass's value here, because vesAlarm sets it further down.
	// This OR result is used in this pass by orAlarm, orReset, flipFlop, alarm and boilerCapacity,
	// and on the next pass by pumpAndValve.
	orAlarmFlags.input[0] = compareZero.outputEqualOrLess; 
	orAlarmFlags.input[1] = alarmHandling.Cmalarm_handling_outputs_output_5; 
	orAlarmFlags.input[2] = getCmBOA_StagedBoiler_output_76().getValue(); 
	orAlarmFlags.input[3] = alarmHandling.Cmalarm_handling_outputs_output_6;
	orAlarmFlags.Execute();
	// alarm output 145 comes from the last time alarm executed, which may be several passes back
	// because alarm runs only inside the branch below.
	orAlarm.input[0] = orAlarmFlags.outputOR; 
	orAlarm.input[1] = alarmHandling.Cmalarm_handling_outputs_output_7; 
	orAlarm.input[2] = alarm.CmAlarm_output_145;
	orAlarm.Execute();
	// parameter_11 here is the value changePosition wrote on this pass, paired with a fixed 1.00.
	subtractStages.input[0] = (float) getCmBOA_StagedBoiler_parameter_11(); 
	subtractStages.input[1] = (float) 1.00f;
	subtractStages.Execute();
	// groupRegBit gets a fixed 1007.00, the subtractStages result and parameter_19.
	groupRegBit.CmGet_Group_Reg_Bit_input_1 = (float) 1007.00f; 
	groupRegBit.CmGet_Group_Reg_Bit_input_2 = subtractStages.output; 
	groupRegBit.CmGet_Group_Reg_Bit_input_30 = (float) getCmBOA_StagedBoiler_parameter_19();
	groupRegBit.Execute();
	// orReset shares its first input with flipFlop's set input, so set and reset are driven from
	// overlapping signals; the reset side uses the NOR output of orReset.
	orReset.input[0] = orAlarmFlags.outputOR; 
	orReset.input[1] = groupRegBit.CmGet_Group_Reg_Bit_output_38;
	orReset.Execute();
	flipFlop.inputSet = orAlarmFlags.outputOR; 
	flipFlop.inputReset = orReset.outputNOR;
	flipFlop.Execute();
	// When orAlarm is false, alarm's inputs and Execute are skipped and its fields keep what the
	// last run left. Output 145 from that run feeds orAlarm on the next pass, so once it is true
	// this branch keeps running until alarm itself clears it.
	if (orAlarm.outputOR) 
	{
		alarm.CmAlarm_input_15 = (float) getCmBOA_StagedBoiler_parameter_11(); 
		alarm.CmAlarm_input_16 = (float) getCmBOA_StagedBoiler_parameter_19(); 
		alarm.CmAlarm_input_23 = orAlarmFlags.outputOR; 
		alarm.CmAlarm_input_148 = alarmHandling.Cmalarm_handling_outputs_output_7; 
		alarm.CmAlarm_input_156 = flipFlop.output;
		alarm.Execute(this,203);
	} 
	// boilerCapacity reads output[0] of each stage CfIdt, while the output properties use
	// output[1]; input 3 is fixed at 0.00.
	boilerCapacity.Cmboiler_capacity_input_1 = FloatToBoolean( idtStage1.output[0]); 
	boilerCapacity.Cmboiler_capacity_input_2 = FloatToBoolean( idtStage2.output[0]); 
	boilerCapacity.Cmboiler_capacity_input_3 = (float) 0.00f; 
	boilerCapacity.Cmboiler_capacity_input_40 = (float) getCmBOA_StagedBoiler_parameter_19(); 
	boilerCapacity.Cmboiler_capacity_input_55 = (float) getCmBOA_StagedBoiler_input_245().getValue(); 
	boilerCapacity.Cmboiler_capacity_input_81 = orAlarmFlags.outputOR;
	boilerCapacity.Execute(this,206);
	// Output 4 goes to output_109 in kilowatts, and output 79 to the parameter_102 property.
	this.setCmBOA_StagedBoiler_output_109(boilerCapacity.Cmboiler_capacity_output_4);  
	this.setCmBOA_StagedBoiler_parameter_102(boilerCapacity.Cmboiler_capacity_output_79);  
	// A separate CfCompare2 instance repeats the input_115 against 3.00 test, here using its
	// outputEqualOrLess flag, where compareInput used outputLess.
	compareStages.inputA = (float) getCmBOA_StagedBoiler_input_115().getValue(); 
	compareStages.inputB = (float) 3.00f;
	compareStages.Execute();
	// Input 1 is fixed true; input 6 still reads the previous pass's output_76, since vesAlarm
	// runs after this block.
	operationMode.CmBlr_Operation_Mode_input_1 = true; 
	operationMode.CmBlr_Operation_Mode_input_2 = pumpAndValve.CmPump_and_Valve_output_224; 
	operationMode.CmBlr_Operation_Mode_input_3 = compareStages.outputEqualOrLess; 
	operationMode.CmBlr_Operation_Mode_input_5 = boilerDemand.CmBoiler_Demand_output_685; 
	operationMode.CmBlr_Operation_Mode_input_4 = boilerDemand.CmBoiler_Demand_output_675; 
	operationMode.CmBlr_Operation_Mode_input_6 = getCmBOA_StagedBoiler_output_76().getValue(); 
	operationMode.CmBlr_Operation_Mode_input_7 = getCmBOA_StagedBoiler_input_404().getValue(); 
	operationMode.CmBlr_Operation_Mode_input_8 = alarmHandling.Cmalarm_handling_outputs_output_7;
	operationMode.Execute();
	// parameter_103 is written here and read back two statements later in this pass, so this write
	// must stay ahead of idtOperation.
	this.setCmBOA_StagedBoiler_parameter_103(operationMode.CmBlr_Operation_Mode_output_9);  
	// output_284 is set by orOutputs after this block, so vesAlarm sees the previous pass's value.
	vesAlarm.CmVES_Alarm_input_1 = getCmBOA_StagedBoiler_output_284().getValue(); 
	vesAlarm.CmVES_Alarm_input_2 = (float) getCmBOA_StagedBoiler_input_117().getValue(); 
	vesAlarm.CmVES_Alarm_input_7 = getCmBOA_StagedBoiler_input_120().getValue();
	vesAlarm.Execute(this,213);
	// From here on, reads of output_76 in this pass see the new value; the reads above saw the old
	// one.
	this.setCmBOA_StagedBoiler_output_76(vesAlarm.CmVES_Alarm_output_3);  
	// The value goes through the parameter property and getDouble, so idtOperation receives what
	// operationMode just wrote, narrowed to float.
	idtOperation.input = (float) getCmBOA_StagedBoiler_parameter_103(); 
	idtOperation.Execute();
	this.setCmBOA_StagedBoiler_output_110(idtOperation.output[0]); 
	// orOutputs combines pumpAndValve output 103 with the output_76 value vesAlarm just set.
	orOutputs.input[0] = pumpAndValve.CmPump_and_Valve_output_103; 
	orOutputs.input[1] = getCmBOA_StagedBoiler_output_76().getValue();
	orOutputs.Execute();
	this.setCmBOA_StagedBoiler_output_284(orOutputs.outputOR);  
	// stageRequestMode reads only parameters 11 and 19, the first already updated on this pass.
	stageRequestMode.CmStageRequestMode_input_1 = (float) getCmBOA_StagedBoiler_parameter_11(); 
	stageRequestMode.CmStageRequestMode_input_2 = (float) getCmBOA_StagedBoiler_parameter_19();
	stageRequestMode.Execute();
	this.setCmBOA_StagedBoiler_output_503(stageRequestMode.CmStageRequestMode_output_3);  
	}

	/**
	 * Backing store for getParameter and setParameter, one array per component instance. Execute
	 * overwrites a fixed set of entries, up to index 213, on every pass; the rest keep these
	 * initial values unless setParameter is called for them. Entries are positional, so inserting
	 * or removing one shifts every later index.
	 */
	protected float[] parameterList = 
	{
	2.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 
	0.00f, 2.00f, 30.00f, 1.00f, 1.00f, 1.00f, 5.00f, 300.00f, 5.00f, 12.00f, 
	0.00f, 0.00f, 60.00f, 1.00f, 1.00f, 3.00f, 85.00f, 100.00f, 5.00f, 1.00f, 
	12.00f, 0.00f, 1.00f, 0.00f, 12.00f, 0.00f, 3.00f, 0.00f, 1000.00f, 100.00f, 
	0.00f, 1.00f, 120.00f, 0.00f, 0.00f, 3.00f, 0.00f, 1000.00f, 100.00f, 0.00f, 
	120.00f, 300.00f, 5.00f, 1.00f, 0.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 
	0.00f, 10.00f, 240.00f, 600.00f, 240.00f, 300.00f, 240.00f, 300.00f, 240.00f, 300.00f, 
	10.00f, 10.00f, 90.00f, 85.00f, 100.00f, 240.00f, 600.00f, 240.00f, 300.00f, 240.00f, 
	300.00f, 240.00f, 300.00f, 10.00f, 10.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 
	1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 
	1.00f, 240.00f, 600.00f, 240.00f, 300.00f, 240.00f, 300.00f, 240.00f, 300.00f, 10.00f, 
	10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 2.00f, 2.00f, 2.00f, 2.00f, 
	2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 
	2.00f, 2.00f, 10.00f, 1.00f, 10.00f, 1.00f, 2.00f, 2.00f, 2.00f, 2.00f, 
	2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 2.00f, 
	2.00f, 2.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 
	240.00f, 600.00f, 240.00f, 300.00f, 240.00f, 300.00f, 240.00f, 300.00f, 10.00f, 10.00f, 
	10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 
	10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 1.00f, 10.00f, 10.00f, 90.00f, 85.00f, 
	240.00f, 100.00f, 240.00f, 240.00f, 0.00f, 10.00f, 1.00f, 0.00f, 10.00f, 1.00f, 
	0.00f, 1.00f, 2.00f, 0.00f, 0.00f, 10.00f, 10.00f, 10.00f, 10.00f, 0.00f, 
	3.00f, 0.00f, 3.00f, 0.00f, 120.00f
	};
	
	@Override
	public float getParameter(int index)
	{
		// There is no bounds check, so an index outside the array throws
		// ArrayIndexOutOfBoundsException. The array is separate from the double-valued parameter
		// properties.
		return parameterList[index];
	}

	@Override
	public void setParameter(int index, float value)
	{
		// Overwrites in place with no range or NaN check; Execute relies on this for every
		// setParameter(index, value) call.
		parameterList[index] = value;
	}

	

	/**
	 * Slot for the read-only 'output_73'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_73 = newProperty(267, new BStatusBoolean(false,BStatus.disabled), null);
	
	/**
	 * The typed setter below stores only BStatusBoolean, so the cast matches what this class
	 * writes.
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_output_73(){return (BStatusBoolean) get(CmBOA_StagedBoiler_output_73);}
	
	/**
	 * Replaces the whole status value, status included; Execute uses the boolean overload instead.
	 */
	public void setCmBOA_StagedBoiler_output_73(BStatusBoolean v){set(CmBOA_StagedBoiler_output_73, v, null);}
	
	/**
	 * Changes only the value inside the current BStatusBoolean, leaving the status that
	 * setOutputStatusOk and setOutputStatusDisabled manage untouched.
	 */
	public void setCmBOA_StagedBoiler_output_73(boolean v) {getCmBOA_StagedBoiler_output_73().setValue(v);}

/**
	 * Slot for the read-only 'output_74'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_74 = newProperty(267, new BStatusBoolean(false,BStatus.disabled), null);
	
	/**
	 * Driven by output[1] of idtStage2, the second stage CfIdt.
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_output_74(){return (BStatusBoolean) get(CmBOA_StagedBoiler_output_74);}
	
	public void setCmBOA_StagedBoiler_output_74(BStatusBoolean v){set(CmBOA_StagedBoiler_output_74, v, null);}
	
	public void setCmBOA_StagedBoiler_output_74(boolean v) {getCmBOA_StagedBoiler_output_74().setValue(v);}

/**
	 * Slot for the read-only 'output_105' (percent)
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_105 = newProperty(267, new BStatusNumeric(0.00,BStatus.disabled), BFacets.make("units",BUnit.getUnit("percent")));
	
	/**
	 * Written from pumpAndValve output 21 and read back by Execute as the hysteresis input on the
	 * following pass.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_output_105(){return (BStatusNumeric) get(CmBOA_StagedBoiler_output_105);}
	
	public void setCmBOA_StagedBoiler_output_105(BStatusNumeric v){set(CmBOA_StagedBoiler_output_105, v, null);}
	
	public void setCmBOA_StagedBoiler_output_105(float v) {getCmBOA_StagedBoiler_output_105().setValue(v);}

/**
	 * Slot for the read-only 'output_284'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_284 = newProperty(267, new BStatusBoolean(false,BStatus.disabled), null);
	
	/**
	 * Set from orOutputs and read by vesAlarm on the following pass, giving a one-pass feedback
	 * loop.
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_output_284(){return (BStatusBoolean) get(CmBOA_StagedBoiler_output_284);}
	
	public void setCmBOA_StagedBoiler_output_284(BStatusBoolean v){set(CmBOA_StagedBoiler_output_284, v, null);}
	
	public void setCmBOA_StagedBoiler_output_284(boolean v) {getCmBOA_StagedBoiler_output_284().setValue(v);}

/**
	 * Slot for the read-only 'output_286'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_286 = newProperty(267, new BStatusBoolean(false,BStatus.disabled), null);
	
	/**
	 * Driven by pumpAndValve output 20.
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_output_286(){return (BStatusBoolean) get(CmBOA_StagedBoiler_output_286);}
	
	public void setCmBOA_StagedBoiler_output_286(BStatusBoolean v){set(CmBOA_StagedBoiler_output_286, v, null);}
	
	public void setCmBOA_StagedBoiler_output_286(boolean v) {getCmBOA_StagedBoiler_output_286().setValue(v);}

/**
	 * Slot for the read-only 'output_76'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_76 = newProperty(267, new BStatusBoolean(false,BStatus.disabled), null);
	
	/**
	 * Read at three points in Execute: twice before vesAlarm rewrites it (previous-pass value) and
	 * once after (current value).
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_output_76(){return (BStatusBoolean) get(CmBOA_StagedBoiler_output_76);}
	
	public void setCmBOA_StagedBoiler_output_76(BStatusBoolean v){set(CmBOA_StagedBoiler_output_76, v, null);}
	
	public void setCmBOA_StagedBoiler_output_76(boolean v) {getCmBOA_StagedBoiler_output_76().setValue(v);}

/**
	 * Slot for the read-only 'output_109' (kW)
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_109 = newProperty(267, new BStatusNumeric(0.00,BStatus.disabled), BFacets.make("units",BUnit.getUnit("kilowatt")));
	
	/**
	 * Set from boilerCapacity output 4; its facets give it kilowatt units.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_output_109(){return (BStatusNumeric) get(CmBOA_StagedBoiler_output_109);}
	
	public void setCmBOA_StagedBoiler_output_109(BStatusNumeric v){set(CmBOA_StagedBoiler_output_109, v, null);}
	
	public void setCmBOA_StagedBoiler_output_109(float v) {getCmBOA_StagedBoiler_output_109().setValue(v);}

/**
	 * Slot for the read-only 'output_111'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_111 = newProperty(267, new BStatusNumeric(0.00,BStatus.disabled), null);
	
	/**
	 * Fed only by idt20Main output 38.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_output_111(){return (BStatusNumeric) get(CmBOA_StagedBoiler_output_111);}
	
	public void setCmBOA_StagedBoiler_output_111(BStatusNumeric v){set(CmBOA_StagedBoiler_output_111, v, null);}
	
	public void setCmBOA_StagedBoiler_output_111(float v) {getCmBOA_StagedBoiler_output_111().setValue(v);}

/**
	 * Slot for the read-only 'output_110'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_110 = newProperty(267, new BStatusNumeric(0.00,BStatus.disabled), null);
	
	/**
	 * Set from idtOperation output[0], whose input is parameter_103.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_output_110(){return (BStatusNumeric) get(CmBOA_StagedBoiler_output_110);}
	
	public void setCmBOA_StagedBoiler_output_110(BStatusNumeric v){set(CmBOA_StagedBoiler_output_110, v, null);}
	
	public void setCmBOA_StagedBoiler_output_110(float v) {getCmBOA_StagedBoiler_output_110().setValue(v);}

/**
	 * Slot for the read-only 'output_503'
	 *  
	 */
	public static final Property CmBOA_StagedBoiler_output_503 = newProperty(267, new BStatusNumeric(0.00,BStatus.disabled), null);
	
	/**
	 * Set from stageRequestMode output 3 at the end of each pass.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_output_503(){return (BStatusNumeric) get(CmBOA_StagedBoiler_output_503);}
	
	public void setCmBOA_StagedBoiler_output_503(BStatusNumeric v){set(CmBOA_StagedBoiler_output_503, v, null);}
	
	public void setCmBOA_StagedBoiler_output_503(float v) {getCmBOA_StagedBoiler_output_503().setValue(v);}

/**
	 * Slot for the 'parameter_19'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_19 = newProperty(0, BDouble.make(1.00), BFacets.make(BFacets.make("max", BDouble.make(3.00)), BFacets.make("min", BDouble.make(1.00))));
	
	/**
	 * Read by nine of the blocks in Execute; its facets range from 1 to 3 with a default of 1.
	 */
	public double getCmBOA_StagedBoiler_parameter_19(){return getDouble(CmBOA_StagedBoiler_parameter_19);}
	
	public void setCmBOA_StagedBoiler_parameter_19(double v){setDouble(CmBOA_StagedBoiler_parameter_19, v, null);}
	
	/**
	 * Slot for the 'parameter_80' (°C)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_80 = newProperty(0, BDouble.make(90.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(50.00)), BFacets.make("max", BDouble.make(500.00))), BFacets.make("units",BUnit.getUnit("celsius"))));
	
	/**
	 * Used only as idt05Main input 4.
	 */
	public double getCmBOA_StagedBoiler_parameter_80(){return getDouble(CmBOA_StagedBoiler_parameter_80);}
	
	public void setCmBOA_StagedBoiler_parameter_80(double v){setDouble(CmBOA_StagedBoiler_parameter_80, v, null);}
	
	/**
	 * Slot for the 'parameter_81' (°C)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_81 = newProperty(0, BDouble.make(85.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(50.00)), BFacets.make("max", BDouble.make(500.00))), BFacets.make("units",BUnit.getUnit("celsius"))));
	
	public double getCmBOA_StagedBoiler_parameter_81(){return getDouble(CmBOA_StagedBoiler_parameter_81);}
	
	public void setCmBOA_StagedBoiler_parameter_81(double v){setDouble(CmBOA_StagedBoiler_parameter_81, v, null);}
	
	/**
	 * Slot for the 'parameter_82' (°C)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_82 = newProperty(0, BDouble.make(10.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(500.00))), BFacets.make("units",BUnit.getUnit("celsius"))));
	
	/**
	 * Shared by idt05Main and idt20Main.
	 */
	public double getCmBOA_StagedBoiler_parameter_82(){return getDouble(CmBOA_StagedBoiler_parameter_82);}
	
	public void setCmBOA_StagedBoiler_parameter_82(double v){setDouble(CmBOA_StagedBoiler_parameter_82, v, null);}
	
	/**
	 * Slot for the 'parameter_84' (K)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_84 = newProperty(0, BDouble.make(100.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.00)), BFacets.make("max", BDouble.make(500.00))), BFacets.make("units",BUnit.getUnit("kelvin"))));
	
	/**
	 * Used only as idt20Main input 1.
	 */
	public double getCmBOA_StagedBoiler_parameter_84(){return getDouble(CmBOA_StagedBoiler_parameter_84);}
	
	public void setCmBOA_StagedBoiler_parameter_84(double v){setDouble(CmBOA_StagedBoiler_parameter_84, v, null);}
	
	/**
	 * Slot for the 'parameter_85' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_85 = newProperty(0, BDouble.make(30.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_85(){return getDouble(CmBOA_StagedBoiler_parameter_85);}
	
	public void setCmBOA_StagedBoiler_parameter_85(double v){setDouble(CmBOA_StagedBoiler_parameter_85, v, null);}
	
	/**
	 * Slot for the 'parameter_86' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_86 = newProperty(0, BDouble.make(300.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	/**
	 * Shared by idt20Main and idtSecond.
	 */
	public double getCmBOA_StagedBoiler_parameter_86(){return getDouble(CmBOA_StagedBoiler_parameter_86);}
	
	public void setCmBOA_StagedBoiler_parameter_86(double v){setDouble(CmBOA_StagedBoiler_parameter_86, v, null);}
	
	/**
	 * Slot for the 'parameter_87' (in K)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_87 = newProperty(0, BDouble.make(5.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(100.00))), BFacets.make("units",BUnit.getUnit("kelvin"))));
	
	public double getCmBOA_StagedBoiler_parameter_87(){return getDouble(CmBOA_StagedBoiler_parameter_87);}
	
	public void setCmBOA_StagedBoiler_parameter_87(double v){setDouble(CmBOA_StagedBoiler_parameter_87, v, null);}
	
	/**
	 * Slot for the 'parameter_39' (in kW)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_39 = newProperty(0, BDouble.make(10.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(1000000.00))), BFacets.make("units",BUnit.getUnit("kilowatt"))));
	
	/**
	 * Read twice by idt20Main and once by compareZero, where a value of 0 feeds orAlarmFlags.
	 */
	public double getCmBOA_StagedBoiler_parameter_39(){return getDouble(CmBOA_StagedBoiler_parameter_39);}
	
	public void setCmBOA_StagedBoiler_parameter_39(double v){setDouble(CmBOA_StagedBoiler_parameter_39, v, null);}
	
	/**
	 * Slot for the 'parameter_88' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_88 = newProperty(0, BDouble.make(240.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_88(){return getDouble(CmBOA_StagedBoiler_parameter_88);}
	
	public void setCmBOA_StagedBoiler_parameter_88(double v){setDouble(CmBOA_StagedBoiler_parameter_88, v, null);}
	
	/**
	 * Slot for the 'parameter_89' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_89 = newProperty(0, BDouble.make(240.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_89(){return getDouble(CmBOA_StagedBoiler_parameter_89);}
	
	public void setCmBOA_StagedBoiler_parameter_89(double v){setDouble(CmBOA_StagedBoiler_parameter_89, v, null);}
	
	/**
	 * Slot for the 'parameter_90' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_90 = newProperty(0, BDouble.make(600.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_90(){return getDouble(CmBOA_StagedBoiler_parameter_90);}
	
	public void setCmBOA_StagedBoiler_parameter_90(double v){setDouble(CmBOA_StagedBoiler_parameter_90, v, null);}
	
	/**
	 * Slot for the 'parameter_91' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_91 = newProperty(0, BDouble.make(300.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_91(){return getDouble(CmBOA_StagedBoiler_parameter_91);}
	
	public void setCmBOA_StagedBoiler_parameter_91(double v){setDouble(CmBOA_StagedBoiler_parameter_91, v, null);}
	
	/**
	 * Slot for the 'parameter_41' (in kW)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_41 = newProperty(0, BDouble.make(10.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(1000000.00))), BFacets.make("units",BUnit.getUnit("kilowatt"))));
	
	/**
	 * Read twice by idt20Main and once by stageSequence.
	 */
	public double getCmBOA_StagedBoiler_parameter_41(){return getDouble(CmBOA_StagedBoiler_parameter_41);}
	
	public void setCmBOA_StagedBoiler_parameter_41(double v){setDouble(CmBOA_StagedBoiler_parameter_41, v, null);}
	
	/**
	 * Slot for the 'parameter_93' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_93 = newProperty(0, BDouble.make(240.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_93(){return getDouble(CmBOA_StagedBoiler_parameter_93);}
	
	public void setCmBOA_StagedBoiler_parameter_93(double v){setDouble(CmBOA_StagedBoiler_parameter_93, v, null);}
	
	/**
	 * Slot for the 'parameter_94' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_94 = newProperty(0, BDouble.make(240.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_94(){return getDouble(CmBOA_StagedBoiler_parameter_94);}
	
	public void setCmBOA_StagedBoiler_parameter_94(double v){setDouble(CmBOA_StagedBoiler_parameter_94, v, null);}
	
	/**
	 * Slot for the 'parameter_95' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_95 = newProperty(0, BDouble.make(300.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_95(){return getDouble(CmBOA_StagedBoiler_parameter_95);}
	
	public void setCmBOA_StagedBoiler_parameter_95(double v){setDouble(CmBOA_StagedBoiler_parameter_95, v, null);}
	
	/**
	 * Slot for the 'parameter_96' (in s)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_96 = newProperty(0, BDouble.make(300.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(3600.00))), BFacets.make("units",BUnit.getUnit("second"))));
	
	public double getCmBOA_StagedBoiler_parameter_96(){return getDouble(CmBOA_StagedBoiler_parameter_96);}
	
	public void setCmBOA_StagedBoiler_parameter_96(double v){setDouble(CmBOA_StagedBoiler_parameter_96, v, null);}
	
	/**
	 * Slot for the 'parameter_11' (1-16)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_11 = newProperty(0, BDouble.make(1.00), BFacets.make(BFacets.make("max", BDouble.make(16.00)), BFacets.make("min", BDouble.make(1.00))));
	
	/**
	 * Unlike the other parameters, Execute also writes this one on every pass from changePosition;
	 * its facets range from 1 to 16.
	 */
	public double getCmBOA_StagedBoiler_parameter_11(){return getDouble(CmBOA_StagedBoiler_parameter_11);}
	
	public void setCmBOA_StagedBoiler_parameter_11(double v){setDouble(CmBOA_StagedBoiler_parameter_11, v, null);}
	
	/**
	 * Slot for the 'parameter_97' (1-3)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_97 = newProperty(0, BDouble.make(3.00), BFacets.make(BFacets.make("max", BDouble.make(3.00)), BFacets.make("min", BDouble.make(1.00))));
	
	/**
	 * Shared by idt20Main and idt05Second.
	 */
	public double getCmBOA_StagedBoiler_parameter_97(){return getDouble(CmBOA_StagedBoiler_parameter_97);}
	
	public void setCmBOA_StagedBoiler_parameter_97(double v){setDouble(CmBOA_StagedBoiler_parameter_97, v, null);}
	
	/**
	 * Slot for the 'parameter_98' (1-2)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_98 = newProperty(0, BDouble.make(1.00), BFacets.make(BFacets.make("max", BDouble.make(2.00)), BFacets.make("min", BDouble.make(1.00))));
	
	public double getCmBOA_StagedBoiler_parameter_98(){return getDouble(CmBOA_StagedBoiler_parameter_98);}
	
	public void setCmBOA_StagedBoiler_parameter_98(double v){setDouble(CmBOA_StagedBoiler_parameter_98, v, null);}
	
	/**
	 * Slot for the 'parameter_99' (in h)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_99 = newProperty(0, BDouble.make(100.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(1000000.00))), BFacets.make("units",BUnit.getUnit("hour"))));
	
	public double getCmBOA_StagedBoiler_parameter_99(){return getDouble(CmBOA_StagedBoiler_parameter_99);}
	
	public void setCmBOA_StagedBoiler_parameter_99(double v){setDouble(CmBOA_StagedBoiler_parameter_99, v, null);}
	
	/**
	 * Slot for the 'parameter_100' (0-1)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_100 = newProperty(0, BDouble.make(1.00), BFacets.make(BFacets.make("max", BDouble.make(1.00)), BFacets.make("min", BDouble.make(0.00))));
	
	public double getCmBOA_StagedBoiler_parameter_100(){return getDouble(CmBOA_StagedBoiler_parameter_100);}
	
	public void setCmBOA_StagedBoiler_parameter_100(double v){setDouble(CmBOA_StagedBoiler_parameter_100, v, null);}
	
	/**
	 * Slot for the 'parameter_238' (0-1)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_238 = newProperty(0, BDouble.make(0.00), BFacets.make(BFacets.make("max", BDouble.make(1.00)), BFacets.make("min", BDouble.make(0.00))));
	
	/**
	 * Fed to idt05Second twice.
	 */
	public double getCmBOA_StagedBoiler_parameter_238(){return getDouble(CmBOA_StagedBoiler_parameter_238);}
	
	public void setCmBOA_StagedBoiler_parameter_238(double v){setDouble(CmBOA_StagedBoiler_parameter_238, v, null);}
	
	/**
	 * Slot for the 'parameter_449' (0-1)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_449 = newProperty(0, BDouble.make(0.00), BFacets.make(BFacets.make("max", BDouble.make(1.00)), BFacets.make("min", BDouble.make(0.00))));
	
	/**
	 * Fed to both idtFirst and idtThird.
	 */
	public double getCmBOA_StagedBoiler_parameter_449(){return getDouble(CmBOA_StagedBoiler_parameter_449);}
	
	public void setCmBOA_StagedBoiler_parameter_449(double v){setDouble(CmBOA_StagedBoiler_parameter_449, v, null);}
	
	/**
	 * Slot for the 'parameter_101'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_101 = newProperty(3, BDouble.make(0.00), BFacets.make(BFacets.make("max", BDouble.make(0.00)), BFacets.make("min", BDouble.make(0.00))));
	
	/**
	 * Written by Execute on every pass from boilerDemand output 680, so a value set from outside
	 * is replaced on the next pass.
	 */
	public double getCmBOA_StagedBoiler_parameter_101(){return getDouble(CmBOA_StagedBoiler_parameter_101);}
	
	public void setCmBOA_StagedBoiler_parameter_101(double v){setDouble(CmBOA_StagedBoiler_parameter_101, v, null);}
	
	/**
	 * Slot for the 'parameter_102' (in kW)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_102 = newProperty(3, BDouble.make(0.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(0.00))), BFacets.make("units",BUnit.getUnit("kilowatt"))));
	
	/**
	 * Written by Execute from boilerCapacity output 79.
	 */
	public double getCmBOA_StagedBoiler_parameter_102(){return getDouble(CmBOA_StagedBoiler_parameter_102);}
	
	public void setCmBOA_StagedBoiler_parameter_102(double v){setDouble(CmBOA_StagedBoiler_parameter_102, v, null);}
	
	/**
	 * Slot for the 'parameter_103'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_103 = newProperty(3, BDouble.make(0.00), BFacets.make(BFacets.make("max", BDouble.make(0.00)), BFacets.make("min", BDouble.make(0.00))));
	
	/**
	 * Written by Execute from operationMode and read back in the same pass as the idtOperation
	 * input.
	 */
	public double getCmBOA_StagedBoiler_parameter_103(){return getDouble(CmBOA_StagedBoiler_parameter_103);}
	
	public void setCmBOA_StagedBoiler_parameter_103(double v){setDouble(CmBOA_StagedBoiler_parameter_103, v, null);}
	
	/**
	 * Slot for the 'parameter_104' (in h)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_parameter_104 = newProperty(3, BDouble.make(0.00), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.00)), BFacets.make("max", BDouble.make(0.00))), BFacets.make("units",BUnit.getUnit("hour"))));
	
	/**
	 * Written by Execute from runtime output 37.
	 */
	public double getCmBOA_StagedBoiler_parameter_104(){return getDouble(CmBOA_StagedBoiler_parameter_104);}
	
	public void setCmBOA_StagedBoiler_parameter_104(double v){setDouble(CmBOA_StagedBoiler_parameter_104, v, null);}
	
	/**
	 * Slot for the 'input_112' (°C)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_112 = newProperty(8, new BStatusNumeric(999.00), BFacets.make("units",BUnit.getUnit("celsius")));
	
	/**
	 * Read by pumpAndValve and boilerDemand.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_input_112(){return (BStatusNumeric) get(CmBOA_StagedBoiler_input_112);}
	
	public void setCmBOA_StagedBoiler_input_112(BStatusNumeric v){set(CmBOA_StagedBoiler_input_112, v, null);}
	
	public void setCmBOA_StagedBoiler_input_112(float v) {getCmBOA_StagedBoiler_input_112().setValue(v);}

/**
	 * Slot for the 'input_113' (°C)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_113 = newProperty(8, new BStatusNumeric(999.00), BFacets.make("units",BUnit.getUnit("celsius")));
	
	/**
	 * Read by pumpAndValve, boilerDemand and stageSequence.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_input_113(){return (BStatusNumeric) get(CmBOA_StagedBoiler_input_113);}
	
	public void setCmBOA_StagedBoiler_input_113(BStatusNumeric v){set(CmBOA_StagedBoiler_input_113, v, null);}
	
	public void setCmBOA_StagedBoiler_input_113(float v) {getCmBOA_StagedBoiler_input_113().setValue(v);}

/**
	 * Slot for the 'input_245' (°C)
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_245 = newProperty(8, new BStatusNumeric(999.00), BFacets.make("units",BUnit.getUnit("celsius")));
	
	/**
	 * Read by pumpAndValve, stageSequence and boilerCapacity.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_input_245(){return (BStatusNumeric) get(CmBOA_StagedBoiler_input_245);}
	
	public void setCmBOA_StagedBoiler_input_245(BStatusNumeric v){set(CmBOA_StagedBoiler_input_245, v, null);}
	
	public void setCmBOA_StagedBoiler_input_245(float v) {getCmBOA_StagedBoiler_input_245().setValue(v);}

/**
	 * Slot for the 'input_115'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_115 = newProperty(8, new BStatusNumeric(4.00), null);
	
	/**
	 * Default is 4.00, not 999.00 like the other numeric inputs; it is read four times per pass,
	 * including the two comparisons against 3.00.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_input_115(){return (BStatusNumeric) get(CmBOA_StagedBoiler_input_115);}
	
	public void setCmBOA_StagedBoiler_input_115(BStatusNumeric v){set(CmBOA_StagedBoiler_input_115, v, null);}
	
	public void setCmBOA_StagedBoiler_input_115(float v) {getCmBOA_StagedBoiler_input_115().setValue(v);}

/**
	 * Slot for the 'input_116'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_116 = newProperty(8, new BStatusNumeric(999.00), null);
	
	public BStatusNumeric getCmBOA_StagedBoiler_input_116(){return (BStatusNumeric) get(CmBOA_StagedBoiler_input_116);}
	
	public void setCmBOA_StagedBoiler_input_116(BStatusNumeric v){set(CmBOA_StagedBoiler_input_116, v, null);}
	
	public void setCmBOA_StagedBoiler_input_116(float v) {getCmBOA_StagedBoiler_input_116().setValue(v);}

/**
	 * Slot for the 'input_117'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_117 = newProperty(8, new BStatusNumeric(999.00), null);
	
	/**
	 * Read by pumpAndValve and vesAlarm.
	 */
	public BStatusNumeric getCmBOA_StagedBoiler_input_117(){return (BStatusNumeric) get(CmBOA_StagedBoiler_input_117);}
	
	public void setCmBOA_StagedBoiler_input_117(BStatusNumeric v){set(CmBOA_StagedBoiler_input_117, v, null);}
	
	public void setCmBOA_StagedBoiler_input_117(float v) {getCmBOA_StagedBoiler_input_117().setValue(v);}

/**
	 * Slot for the 'input_118'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_118 = newProperty(8, new BStatusBoolean(false), null);
	
	public BStatusBoolean getCmBOA_StagedBoiler_input_118(){return (BStatusBoolean) get(CmBOA_StagedBoiler_input_118);}
	
	public void setCmBOA_StagedBoiler_input_118(BStatusBoolean v){set(CmBOA_StagedBoiler_input_118, v, null);}
	
	public void setCmBOA_StagedBoiler_input_118(boolean v) {getCmBOA_StagedBoiler_input_118().setValue(v);}

/**
	 * Slot for the 'input_119'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_119 = newProperty(8, new BStatusBoolean(false), null);
	
	public BStatusBoolean getCmBOA_StagedBoiler_input_119(){return (BStatusBoolean) get(CmBOA_StagedBoiler_input_119);}
	
	public void setCmBOA_StagedBoiler_input_119(BStatusBoolean v){set(CmBOA_StagedBoiler_input_119, v, null);}
	
	public void setCmBOA_StagedBoiler_input_119(boolean v) {getCmBOA_StagedBoiler_input_119().setValue(v);}

/**
	 * Slot for the 'input_404'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_404 = newProperty(8, new BStatusBoolean(false), null);
	
	/**
	 * Read by alarmHandling and operationMode.
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_input_404(){return (BStatusBoolean) get(CmBOA_StagedBoiler_input_404);}
	
	public void setCmBOA_StagedBoiler_input_404(BStatusBoolean v){set(CmBOA_StagedBoiler_input_404, v, null);}
	
	public void setCmBOA_StagedBoiler_input_404(boolean v) {getCmBOA_StagedBoiler_input_404().setValue(v);}

/**
	 * Slot for the 'input_120'
	 *  
	 */
        public static final Property CmBOA_StagedBoiler_input_120 = newProperty(8, new BStatusBoolean(false), null);
	
	/**
	 * Read by alarmHandling, boilerDemand and vesAlarm.
	 */
	public BStatusBoolean getCmBOA_StagedBoiler_input_120(){return (BStatusBoolean) get(CmBOA_StagedBoiler_input_120);}
	
	public void setCmBOA_StagedBoiler_input_120(BStatusBoolean v){set(CmBOA_StagedBoiler_input_120, v, null);}
	
	public void setCmBOA_StagedBoiler_input_120(boolean v) {getCmBOA_StagedBoiler_input_120().setValue(v);}

/**
	 * Slot for the 'enabledIn' enabled
	 */
        public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	/**
	 * Defaults to true, so a new component runs its program unless this slot is set false;
	 * doExecute reads only the boolean value, not the status.
	 */
	public BStatusBoolean getEnabledIn(){ return (BStatusBoolean) get(enabledIn); }
	
	public void setEnabledIn(BStatusBoolean v){ set(enabledIn, v, null); }
	
	public void setEnabledIn(boolean v) {getEnabledIn().setValue(v);}

/**
	 * Slot for the version info.
	 */
	public static final Property versionInfo = newProperty(1, BString.make( "51.03 [211] 05.03.2018-10:05").getString(), null);

	public String getVersionInfo() { return getString(versionInfo); }

	public void setVersionInfo(String version) { setString(versionInfo, version, null); }

/**
	 * Slot for the macro id.
	 */
	public static final Property macroId = newProperty(5, BString.make( "5977211126592570267").getString(), null);

	public String getMacroId() { return getString(macroId); }

	/**
	 * The class-qualified name is needed because the parameter macroId shadows the static Property
	 * of the same name.
	 */
	public void setMacroId(String macroId) { setString(BCmBOA_StagedBoiler.macroId, macroId, null); }

	@Override
	public Type getType() { return TYPE; }

	/**
	 * Registers this class with the javax.baja type system; getType returns it.
	 */
	public static final Type TYPE = Sys.loadType(BCmBOA_StagedBoiler.class);

	

	/**
	 * Tick count at the start of the previous pass; zero until started() seeds it.
	 */
	protected long lastSystemTicks = 0L;
	/**
	 * Seconds between the last two passes as computed in Execute; zero before the first pass.
	 */
	protected float lastCycleTime = 0.0f;

	/**
	 * Returns the value from the most recent Execute, which stays unchanged while enabledIn is
	 * false.
	 */
	public float getCycleTime() { return lastCycleTime; }

	@Override
	public void started() throws Exception
	{
		// Super first, then the blocks' Start, then the tick seed, so time spent in Start is not
		// counted in the first cycle.
		super.started();
		this.Start();
		lastSystemTicks = ControlFunction.GetSystemTicks();
	}

	/**
	 * Returns fixed answers: no priority levels are handled by this component.
	 */
	public int getHighestPriority(int inputId)
	{
		return 0;
	}
	
	public float getPriorityValue(int inputId, int priorityIndex)
	{
		return Float.NaN;
	}
	
	/**
	 * Intentionally empty: writes through this path are ignored.
	 */
	public void setPriorityValue(int outputId, int priorityIndex, float value,	boolean setNull)
	{
		
	}
	
	/**
	 * true maps to 1.0 and false to 0.0, the form stored in parameterList and passed to float
	 * inputs.
	 */
	private float BooleanToFloat(boolean value) { return value ? 1.0f : 0.0f; }	
	/**
	 * Threshold at 0.5, e.g. 0.49 gives false and 0.5 gives true; NaN compares false and so gives
	 * false.
	 */
	private boolean FloatToBoolean(float value) { return value >= 0.5f; }

	/**
	 * Each block is its own instance, so the two CmIDT05 fields and the several CfIdt, CfOr and
	 * CfCompare2 fields keep separate state even where they receive the same inputs.
	 */
	protected CmIDT05 idt05Main = new CmIDT05(); 
	protected CmIDT20 idt20Main = new CmIDT20(); 
	protected CmIDT05 idt05Second = new CmIDT05(); 
	protected CfIdt idtFirst = new CfIdt(); 
	protected CfIdt idtSecond = new CfIdt(); 
	protected CfIdt idtThird = new CfIdt(); 
	protected CfHysteresis hysteresis = new CfHysteresis(); 
	protected CfOr orHeatDemand = new CfOr(); 
	protected CmLaufzeit runtime = new CmLaufzeit(); 
	protected CmConfig_Boiler boilerConfig = new CmConfig_Boiler(); 
	protected CmChange_Position changePosition = new CmChange_Position(); 
	protected CfCompare1 compareInput = new CfCompare1(); 
	protected Cmalarm_handling_outputs alarmHandling = new Cmalarm_handling_outputs(); 
	protected CmPump_and_Valve pumpAndValve = new CmPump_and_Valve(); 
	protected CmBoiler_Demand boilerDemand = new CmBoiler_Demand(); 
	protected CmSwitch_Boiler_Stages_Seq stageSequence = new CmSwitch_Boiler_Stages_Seq(); 
	protected CfIdt idtStage1 = new CfIdt(); 
	protected CfIdt idtStage2 = new CfIdt(); 
	protected CfCompare2 compareZero = new CfCompare2(); 
	protected CfOr orAlarmFlags = new CfOr(); 
	protected CfOr orAlarm = new CfOr(); 
	protected CfSubtract subtractStages = new CfSubtract(); 
	protected CmGet_Group_Reg_Bit groupRegBit = new CmGet_Group_Reg_Bit(); 
	protected CfOr orReset = new CfOr(); 
	protected CfRsFlipFlop flipFlop = new CfRsFlipFlop(); 
	protected CmAlarm alarm = new CmAlarm(); 
	protected Cmboiler_capacity boilerCapacity = new Cmboiler_capacity(); 
	protected CfCompare2 compareStages = new CfCompare2(); 
	protected CmBlr_Operation_Mode operationMode = new CmBlr_Operation_Mode(); 
	protected CmVES_Alarm vesAlarm = new CmVES_Alarm(); 
	protected CfIdt idtOperation = new CfIdt(); 
	protected CfOr orOutputs = new CfOr(); 
	protected CmStageRequestMode stageRequestMode = new CmStageRequestMode();
	
	 public BCmBOA_StagedBoiler()
		{
		// Input and output counts match the highest index Execute uses, e.g. orAlarmFlags reads
		// input[0] to input[3] and so is configured with 4.
		orHeatDemand.configure(3);
		idtStage1.configure(2);
		idtStage2.configure(2);
		orAlarmFlags.configure(4);
		orAlarm.configure(3);
		}
	
	public void Start()
	{
		// Only the blocks listed here are started; started() calls this before seeding
		// lastSystemTicks, and Execute expects it to have run.
		idt05Main.Start(); 
		idt20Main.Start(); 
		idt05Second.Start(); 
		hysteresis.Start(); 
		runtime.Start(); 
		boilerConfig.Start(); 
		changePosition.Start(); 
		alarmHandling.Start(); 
		pumpAndValve.Start(); 
		boilerDemand.Start(); 
		stageSequence.Start(); 
		groupRegBit.Start(); 
		flipFlop.Start(); 
		alarm.Start(); 
		boilerCapacity.Start(); 
		operationMode.Start(); 
		vesAlarm.Start(); 
		stageRequestMode.Start(); 
	}
}
