/*
 * Runs one heating-circuit control pass as a Baja component: doExecute checks enabledIn and either
 * calls Execute or marks the ten output slots disabled. Execute reads input and parameter
 * properties and pushes them through a fixed sequence of block objects held in fields, then writes
 * valve, pump, setpoint, mode and state results to output and parameter properties. The blocks
 * also share a float array, reached through getParameter and setParameter, which this class
 * exposes by implementing IEnvironment and passing itself to blocks called as Execute(this, n).
 * Several values are read before they are rewritten in the same pass, so Execute depends on its
 * step order and on values left from the previous pass. started() must run Start() on the stateful
 * blocks before the first pass.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCycle;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfEoh;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;
import cl.hvac.base.TuncosInformation;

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
 * Acts as its own IEnvironment: getParameter and setParameter index parameterList, and the three
 * priority methods return fixed answers. The numbered getCmVTB_HtgCircOptim_parameter_N properties
 * and parameterList[N] are separate stores, so the parameter_21 property (default 82) and
 * parameterList[21] (set from parameter_63) hold unrelated values.
 */
public class BCmVTB_HtgCircOptim extends BControlFunctionSupport implements IEnvironment{

	/**
	 * Runs a pass only while enabledIn is true. Otherwise no block executes and every output gets
	 * disabled status, while its last value stays in place.
	 */
	public void doExecute()
	{
		if (getEnabledIn().getBoolean()) 
		{
			Execute();
			// output_12 serves as the marker for all ten outputs. They all start with disabled
			// status from their property defaults and are disabled together, so the first enabled
			// pass after either case finds output_12 disabled and sets every output to ok. Status
			// changes after Execute, so that first pass's values are already written when the
			// status turns ok.
			if(getCmVTB_HtgCircOptim_output_12().getStatus() == BStatus.disabled) this.setOutputStatusOk();			
		}
		else
		{
			setOutputStatusDisabled();
		}		
	}
	
	/**
	 * Changes status only, including the boolean output_13; no value is modified.
	 */
	public void setOutputStatusDisabled()
	{
		getCmVTB_HtgCircOptim_output_12().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_1859().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_17().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_3442().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_2977().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_13().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_2550().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_14().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_16().setStatus(BStatus.disabled);
		getCmVTB_HtgCircOptim_output_1858().setStatus(BStatus.disabled);
		
	}
	
	/**
	 * Sets status on the same ten outputs as setOutputStatusDisabled. doExecute calls it only when
	 * output_12 is found disabled, not on every pass.
	 */
	public void setOutputStatusOk()
	{
		getCmVTB_HtgCircOptim_output_12().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_1859().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_17().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_3442().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_2977().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_13().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_2550().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_14().setStatus(BStatus.ok);
		getCmVTB_HtgCircOptim_output_16().setStatus(BStatus.ok);
	getCmVTB_HtgCircOptim_output_1858().setStatus(BStatus.ok);		
	}
	
	/**
	 * Assigns each block's inputs, calls its Execute, and lets later steps read its outputs, in
	 * dependency order. Moving a step changes whether a reader sees this pass's value or the one
	 * left from the last pass: output_1858 and output_12 are read early and rewritten near the
	 * end.
	 */
	void Execute()
	{
		long currentTime = ControlFunction.GetSystemTicks();
		// Stores the tick difference divided by 1000, so ticks 12000 then 14500 give 2.5.
		// started() resets lastSystemTicks, so the first pass measures from start-up.
		lastCycleTime = (float)(currentTime - lastSystemTicks) / 1000.0F;
		lastSystemTicks = currentTime;


		// --- STARTUP DETECTION ---
		startupTruncate.input = BooleanToFloat(ControlFunction.GetStartupFlag());
		startupTruncate.Execute();

		// --- TEMPERATURE DATA ACQUISITION ---
		tempSenAvailableRoom.CmTempSenAvailable_input_1 = (float)getCmVTB_HtgCircOptim_input_1().getValue();
		// This room instance's CmTempSenAvailable_output_2 goes to andRoom and notRoom, and
		// through them decides how orPreheat and state code 8 are reached.
		tempSenAvailableRoom.Execute();

		// The return instance's output_2 goes to maxReturnTemp and to andReturnLimit. While it is
		// false, andReturnLimit stays false, so neither the return-limited valve value nor state
		// code 6 is selected.
		tempSenAvailableReturn.CmTempSenAvailable_input_1 = (float)getCmVTB_HtgCircOptim_input_3().getValue();
		tempSenAvailableReturn.Execute();

		// input_8 is also read by caretaker, hysteresisSetpoint, maxReturnTemp, the EOH outdoor
		// input and hysteresisAir. minFlowTemp's output_3 is read only at the min-flow step near
		// the end of Execute.
		minFlowTemp.CmMinCntrFlowTemp_input_1 = (float)getCmVTB_HtgCircOptim_input_8().getValue();
		minFlowTemp.CmMinCntrFlowTemp_input_2 = (float)getCmVTB_HtgCircOptim_input_2().getValue();
		minFlowTemp.Execute(this, 0);

		// Input 3 is fixed to false. caretaker's output_5 later zeroes the valve value, keeps
		// andFlow false through notCaretaker and selects state code 7.
		caretaker.Cmcaretaker_input_1 = (float)getCmVTB_HtgCircOptim_input_8().getValue();
		caretaker.Cmcaretaker_input_3 = false;
		caretaker.Cmcaretaker_input_4 = getCmVTB_HtgCircOptim_input_1861().getValue();
		caretaker.Execute(this, 8);

		// setParameter(21) runs just before monoflopStartup.Execute(this, 21), which receives this
		// environment and the same number, so keep the two in this order. Only parameterList[21]
		// changes; the parameter_21 property stays as it is.
		idtParam63.input = (float)getCmVTB_HtgCircOptim_parameter_63();
		idtParam63.Execute();
		setParameter(21, idtParam63.output[0]);

		// input_1863 is passed as 1 or 0. The monoflop output is read only by muxFlagSelect, and
		// only when orFlags selects it.
		monoflopStartup.input = BooleanToFloat(getCmVTB_HtgCircOptim_input_1863().getValue());
		monoflopStartup.Execute(this, 21);

		// parameter_61 (facets 0 to 4, default 2) is compared against 2, 4 and 0. compareAt2's
		// greater flag picks the value stored at index 86. compareAt4's equal flag joins orFlags.
		// compareAt0's greater flag is the first condition of andEnable.
		compareAt2.inputA = (float)getCmVTB_HtgCircOptim_parameter_61();
		compareAt2.inputB = 2.0F;
		compareAt2.Execute();

		compareAt4.inputA = (float)getCmVTB_HtgCircOptim_parameter_61();
		compareAt4.inputB = 4.0F;
		compareAt4.Execute();

		compareAt0.inputA = (float)getCmVTB_HtgCircOptim_parameter_61();
		compareAt0.inputB = 0.0F;
		compareAt0.Execute();

		// The result is added to the supply value in addFlow. With parameter_21 = 82 and
		// parameter_60 = 20, 82 x 0.01 x 20 = 16.4.
		multiplyInputs.input[0] = (float)getCmVTB_HtgCircOptim_parameter_21();
		multiplyInputs.input[1] = 0.01F;
		multiplyInputs.input[2] = (float)getCmVTB_HtgCircOptim_parameter_60();
		multiplyInputs.Execute();

		// The constant 10000 passes through idtPowerLimit into parameterList[91]. The same 10000
		// is the input[0] choice of muxRateLimit and muxLimitRate.
		idtPowerLimit.input = 10000.0F;
		idtPowerLimit.Execute();
		setParameter(91, idtPowerLimit.output[0]);

		// Inputs 7 and 8 both read parameterList[38], not the parameter_38 property. Index 38
		// starts at 0.0, and no setParameter call in this class writes it.
		idt10Calc.CmIDT10_input_1 = (float)getCmVTB_HtgCircOptim_parameter_29();
		idt10Calc.CmIDT10_input_2 = (float)getCmVTB_HtgCircOptim_parameter_30();
		idt10Calc.CmIDT10_input_3 = (float)getCmVTB_HtgCircOptim_parameter_31();
		idt10Calc.CmIDT10_input_4 = (float)getCmVTB_HtgCircOptim_parameter_32();
		idt10Calc.CmIDT10_input_5 = (float)getCmVTB_HtgCircOptim_parameter_33();
		idt10Calc.CmIDT10_input_6 = (float)getCmVTB_HtgCircOptim_parameter_34();
		idt10Calc.CmIDT10_input_7 = getParameter(38);
		idt10Calc.CmIDT10_input_8 = getParameter(38);
		idt10Calc.CmIDT10_input_9 = 0.0F;
		idt10Calc.CmIDT10_input_10 = 0.0F;
		idt10Calc.Execute();

		// Outputs 21 to 26 go to the consecutive indices 32 to 37. output_27 becomes the
		// parameter_69 property and output_28 the value of output_2977.
		setParameter(32, idt10Calc.CmIDT10_output_21);
		setParameter(33, idt10Calc.CmIDT10_output_22);
		setParameter(34, idt10Calc.CmIDT10_output_23);
		setParameter(35, idt10Calc.CmIDT10_output_24);
		setParameter(36, idt10Calc.CmIDT10_output_25);
		setParameter(37, idt10Calc.CmIDT10_output_26);
		setCmVTB_HtgCircOptim_parameter_69(idt10Calc.CmIDT10_output_27);
		setCmVTB_HtgCircOptim_output_2977(idt10Calc.CmIDT10_output_28);

		// Results go to parameterList[0] to [2]. parameter_27 is also the reference of both
		// hysteresis blocks and an input of idt05Calc5, so changing it affects several paths.
		idt05Calc1.CmIDT05_input_1 = (float)getCmVTB_HtgCircOptim_parameter_19();
		idt05Calc1.CmIDT05_input_2 = (float)getCmVTB_HtgCircOptim_parameter_35();
		idt05Calc1.CmIDT05_input_3 = (float)getCmVTB_HtgCircOptim_parameter_27();
		idt05Calc1.CmIDT05_input_4 = 0.0F;
		idt05Calc1.CmIDT05_input_5 = 0.0F;
		idt05Calc1.Execute();

		setParameter(0, idt05Calc1.CmIDT05_output_21);
		setParameter(1, idt05Calc1.CmIDT05_output_22);
		setParameter(2, idt05Calc1.CmIDT05_output_23);

		// idtParam104, idtParam105, idtParam100 and idtParam103 each pass a time parameter into
		// its own index. parameter_56 fills three of them: 105, 100 and 103.
		idtParam104.input = (float)getCmVTB_HtgCircOptim_parameter_55();
		idtParam104.Execute();
		setParameter(104, idtParam104.output[0]);

		idtParam105.input = (float)getCmVTB_HtgCircOptim_parameter_56();
		idtParam105.Execute();
		setParameter(105, idtParam105.output[0]);

		// Compares input_8 with parameter_27. output2 joins orPump and, through muxPumpFrost,
		// forces the pump value to 1 over pump cycling, though input_5 can still switch it off.
		hysteresisSetpoint.inputX = (float)getCmVTB_HtgCircOptim_input_8().getValue();
		hysteresisSetpoint.inputW = (float)getCmVTB_HtgCircOptim_parameter_27();
		hysteresisSetpoint.Execute(this, 22);

		// --- MODE SELECTION ---
		muxModeA.inputSelect = FloatToInt((float)getCmVTB_HtgCircOptim_input_1860().getValue());
		// input_1860 is truncated by FloatToInt and picks a constant. 0, 1 or 2 give 3.0 and 3
		// gives 4.0, so the default of 3 yields 4.0.
		muxModeA.input[0] = 3.0F;
		muxModeA.input[1] = 3.0F;
		muxModeA.input[2] = 3.0F;
		muxModeA.input[3] = 4.0F;
		muxModeA.Execute();

		// Uses the same selector as muxModeA over the table 1, 2, 2, 3. The default input_1860 of
		// 3 yields 3.0; a value of 1.7 truncates to 1 and yields 2.0.
		muxModeB.inputSelect = FloatToInt((float)getCmVTB_HtgCircOptim_input_1860().getValue());
		muxModeB.input[0] = 1.0F;
		muxModeB.input[1] = 2.0F;
		muxModeB.input[2] = 2.0F;
		muxModeB.input[3] = 3.0F;
		muxModeB.Execute();

		// True when input_5 or input_1861 is set. At muxSupplyOff it replaces the flow setpoint
		// with 0.
		orInputs.input[0] = getCmVTB_HtgCircOptim_input_5().getValue();
		orInputs.input[1] = getCmVTB_HtgCircOptim_input_1861().getValue();
		orInputs.Execute();

		// Writes parameterList[92] and [94], both ahead of pidFlow.Execute(this, 92) later in the
		// pass.
		idt05Calc2.CmIDT05_input_1 = (float)getCmVTB_HtgCircOptim_parameter_23();
		idt05Calc2.CmIDT05_input_2 = (float)getCmVTB_HtgCircOptim_parameter_24();
		idt05Calc2.CmIDT05_input_3 = 0.0F;
		idt05Calc2.CmIDT05_input_4 = 0.0F;
		idt05Calc2.CmIDT05_input_5 = 0.0F;
		idt05Calc2.Execute();

		setParameter(92, idt05Calc2.CmIDT05_output_21);
		setParameter(94, idt05Calc2.CmIDT05_output_22);

		// Inputs 4 and 5 read parameterList[11], which starts at 0.0 and is not written by any
		// setParameter call in this class.
		idt05Calc3.CmIDT05_input_1 = (float)getCmVTB_HtgCircOptim_parameter_25();
		idt05Calc3.CmIDT05_input_2 = (float)getCmVTB_HtgCircOptim_parameter_26();
		idt05Calc3.CmIDT05_input_3 = (float)getCmVTB_HtgCircOptim_parameter_28();
		idt05Calc3.CmIDT05_input_4 = getParameter(11);
		idt05Calc3.CmIDT05_input_5 = getParameter(11);
		idt05Calc3.Execute();

		setParameter(8, idt05Calc3.CmIDT05_output_21);
		setParameter(9, idt05Calc3.CmIDT05_output_22);
		setParameter(10, idt05Calc3.CmIDT05_output_23);
		// idtOutput16 reads output_16 back later in this same pass, so this write must stay above
		// that step.
		setCmVTB_HtgCircOptim_output_16(idt05Calc3.CmIDT05_output_24);

		// --- TEMPERATURE SETPOINTS ---
		selectionSp.CmSelectionSpTemperature_input_13 = (float)getCmVTB_HtgCircOptim_input_3312().getValue();
		// selectionSp receives numeric inputs (3312, 4, 1860, 3636) and the booleans 1861, 1862
		// and 1866. input_1860 reaches it as a float, while the mode muxes truncate it to int.
		selectionSp.CmSelectionSpTemperature_input_6 = (float)getCmVTB_HtgCircOptim_input_4().getValue();
		selectionSp.CmSelectionSpTemperature_input_1 = (float)getCmVTB_HtgCircOptim_input_1860().getValue();
		selectionSp.CmSelectionSpTemperature_input_2 = getCmVTB_HtgCircOptim_input_1861().getValue();
		selectionSp.CmSelectionSpTemperature_input_3 = getCmVTB_HtgCircOptim_input_1862().getValue();
		selectionSp.CmSelectionSpTemperature_input_60 = getCmVTB_HtgCircOptim_input_1866().getValue();
		selectionSp.CmSelectionSpTemperature_input_101 = (float)getCmVTB_HtgCircOptim_input_3636().getValue();
		// The call receives this environment and 23. idt05Calc4 writes indices 23 to 27 only after
		// this call, so at this point those indices still hold the previous pass's results.
		selectionSp.Execute(this, 23);
		// output_1859 is set before muxRoomTemp, hysteresisFlow and compareSetpoint read it, so
		// they use this pass's setpoint. heatDemand reads parameter_71, set on the next line.
		setCmVTB_HtgCircOptim_output_1859(selectionSp.CmSelectionSpTemperature_output_5);
		setCmVTB_HtgCircOptim_parameter_71(selectionSp.CmSelectionSpTemperature_output_7);

		// parameter_42 feeds both input 4 and input 5.
		idt05Calc4.CmIDT05_input_1 = (float)getCmVTB_HtgCircOptim_parameter_57();
		idt05Calc4.CmIDT05_input_2 = (float)getCmVTB_HtgCircOptim_parameter_39();
		idt05Calc4.CmIDT05_input_3 = (float)getCmVTB_HtgCircOptim_parameter_40();
		idt05Calc4.CmIDT05_input_4 = (float)getCmVTB_HtgCircOptim_parameter_42();
		idt05Calc4.CmIDT05_input_5 = (float)getCmVTB_HtgCircOptim_parameter_42();
		idt05Calc4.Execute();

		// The outputs do not map in order: output_21 goes to 27, then 23, 24, 26 and 25.
		setParameter(27, idt05Calc4.CmIDT05_output_21);
		setParameter(23, idt05Calc4.CmIDT05_output_22);
		setParameter(24, idt05Calc4.CmIDT05_output_23);
		setParameter(26, idt05Calc4.CmIDT05_output_24);
		setParameter(25, idt05Calc4.CmIDT05_output_25);

		// Compares parameter_61 against 2, as compareAt2 does. Only its equal flag is read, in
		// orFlags.
		compareTwo.inputA = (float)getCmVTB_HtgCircOptim_parameter_61();
		compareTwo.inputB = 2.0F;
		compareTwo.Execute();

		// parameterList[90] is written before rampSetpoint.Execute(this, 90) near the end, which
		// receives the same number.
		idtParam90.input = (float)getCmVTB_HtgCircOptim_parameter_22();
		idtParam90.Execute();
		setParameter(90, idtParam90.output[0]);

		idtParam100.input = (float)getCmVTB_HtgCircOptim_parameter_56();
		idtParam100.Execute();
		setParameter(100, idtParam100.output[0]);

		// The greater flag is true for parameter_59 > 0 (default 900) and is the first condition
		// of andPumpOff. With parameter_59 = 0, andPumpOff stays false and cycling never switches
		// the pump off.
		compareZero.inputA = (float)getCmVTB_HtgCircOptim_parameter_59();
		compareZero.inputB = 0.0F;
		compareZero.Execute();

		idtParam102.input = (float)getCmVTB_HtgCircOptim_parameter_59();
		idtParam102.Execute();
		setParameter(102, idtParam102.output[0]);

		idtParam103.input = (float)getCmVTB_HtgCircOptim_parameter_56();
		idtParam103.Execute();
		setParameter(103, idtParam103.output[0]);

		// input_2614 (default true) passes through delayEnable. muxAdapt hands its output to the
		// EOH adaption flag.
		delayEnable.input = getCmVTB_HtgCircOptim_input_2614().getValue();
		delayEnable.Execute(this, 30);

		// output_57 is read twice: plus 1, as the limit that pidFlow's output is compared against,
		// and as the valve value chosen when andReturnLimit holds.
		maxReturnTemp.CmMaxCntrReturnTemp_input_60 = (float)getCmVTB_HtgCircOptim_input_8().getValue();
		maxReturnTemp.CmMaxCntrReturnTemp_input_61 = (float)getCmVTB_HtgCircOptim_input_3().getValue();
		maxReturnTemp.CmMaxCntrReturnTemp_input_135 = tempSenAvailableReturn.CmTempSenAvailable_output_2;
		maxReturnTemp.Execute(this, 32);

		// With the default parameter_61 of 2, compareTwo's equal flag makes orFlags true, so
		// muxFlagSelect takes the monoflop output. With 0, 1 or 3 it takes input_1863 directly.
		orFlags.input[0] = compareAt4.outputEqual;
		orFlags.input[1] = compareTwo.outputEqual;
		orFlags.Execute();

		// input_1862 replaces muxModeA's code with 2. muxSelectB does the same to muxModeB's code
		// with 1.
		muxSelectA.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1862().getValue());
		muxSelectA.input[0] = muxModeA.output;
		muxSelectA.input[1] = 2.0F;
		muxSelectA.Execute();

		muxSelectB.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1862().getValue());
		muxSelectB.input[0] = muxModeB.output;
		muxSelectB.input[1] = 1.0F;
		muxSelectB.Execute();

		// Passes output_16, written above in this pass, on to the parameter_68 property.
		idtOutput16.input = (float)getCmVTB_HtgCircOptim_output_16().getValue();
		idtOutput16.Execute();
		setCmVTB_HtgCircOptim_parameter_68(idtOutput16.output[0]);

		// When selectionSp's output_73 is true, the EOH override input gets this pass's
		// output_1859; otherwise it gets the fixed 999.
		muxRoomTemp.inputSelect = BooleanToInt(selectionSp.CmSelectionSpTemperature_output_73);
		muxRoomTemp.input[0] = 999.0F;
		muxRoomTemp.input[1] = (float)getCmVTB_HtgCircOptim_output_1859().getValue();
		muxRoomTemp.Execute();

		// Adds 1 to maxReturnTemp output_57, so 40 gives 41. compareReturnLimit later tests
		// whether pidFlow's output is above this sum.
		addReturn.input[0] = maxReturnTemp.CmMaxCntrReturnTemp_output_57;
		addReturn.input[1] = 1.0F;
		addReturn.Execute();

		// Passes either input_1863 or the monoflop output as 1.0 or 0.0. andEnable reads it back
		// through FloatToBoolean, where 1.0 is true.
		muxFlagSelect.inputSelect = BooleanToInt(orFlags.outputOR);
		muxFlagSelect.input[0] = BooleanToFloat(getCmVTB_HtgCircOptim_input_1863().getValue());
		muxFlagSelect.input[1] = BooleanToFloat(monoflopStartup.output);
		muxFlagSelect.Execute();

		// input_1866 replaces the codes with 3 and 2. It is applied after input_1862, so it wins
		// when both are set.
		muxSelectC.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1866().getValue());
		muxSelectC.input[0] = muxSelectA.output;
		muxSelectC.input[1] = 3.0F;
		muxSelectC.Execute();

		muxSelectD.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1866().getValue());
		muxSelectD.input[0] = muxSelectB.output;
		muxSelectD.input[1] = 2.0F;
		muxSelectD.Execute();

		// True only when parameter_61 > 0, the selected flag is true and input_1863 is true. It
		// switches muxSupplyA to parameter_20, makes muxRamp pick rampSupply and, through
		// orForced, gives state code 9.
		andEnable.input[0] = compareAt0.outputGreater;
		andEnable.input[1] = FloatToBoolean(muxFlagSelect.output);
		andEnable.input[2] = getCmVTB_HtgCircOptim_input_1863().getValue();
		andEnable.Execute();

		// input_1861 has the last word and sets 1. Traced cases: input_1860 = 0 with all flags
		// false gives 3; adding input_1862 gives 2; adding input_1866 as well gives 3; adding
		// input_1861 gives 1.
		muxOut2550.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1861().getValue());
		muxOut2550.input[0] = muxSelectC.output;
		muxOut2550.input[1] = 1.0F;
		muxOut2550.Execute();
		setCmVTB_HtgCircOptim_output_2550(muxOut2550.output);

		// The second table follows the same chain. input_1860 = 3 with all flags false gives 3;
		// input_1862 gives 1; input_1866 gives 2; input_1861 gives 1.
		muxOut14.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1861().getValue());
		muxOut14.input[0] = muxSelectD.output;
		muxOut14.input[1] = 1.0F;
		muxOut14.Execute();
		setCmVTB_HtgCircOptim_output_14(muxOut14.output);

		// --- WINDOW FUNCTIONS ON OUTPUT 1858 ---
		win1.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// output_1858 has not yet been rewritten in this pass, so all eight windows test the
		// previous pass's state code. The state muxes write whole-number constants from 1 to 11,
		// and each window brackets some of them with a 0.2 margin. win1 covers code 1.
		win1.inputMinimum = 0.8F;
		win1.inputMaximum = 1.2F;
		win1.Execute();

		win2.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win2 spans codes 5, 6 and 7 and joins orSet.
		win2.inputMinimum = 4.8F;
		win2.inputMaximum = 7.2F;
		win2.Execute();

		win3.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win3 spans codes 9, 10 and 11 and joins orSet. Together with win1 and win2, it leaves
		// orSet false only for codes 2, 3, 4 and 8.
		win3.inputMinimum = 8.8F;
		win3.inputMaximum = 11.2F;
		win3.Execute();

		win4.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win4 spans codes 2, 3 and 4.
		win4.inputMinimum = 1.8F;
		win4.inputMaximum = 4.2F;
		win4.Execute();

		win5.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win5 covers code 8. With win4 it drives orWindow, which makes muxRampMax apply the
		// parameter_20 floor.
		win5.inputMinimum = 7.8F;
		win5.inputMaximum = 8.2F;
		win5.Execute();

		win6.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win6 covers code 5 and switches muxHeatDemand to parameter_19.
		win6.inputMinimum = 4.8F;
		win6.inputMaximum = 5.2F;
		win6.Execute();

		win7.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win7 also covers code 5 and switches muxSetpointOut to parameter_19.
		win7.inputMinimum = 4.8F;
		win7.inputMaximum = 5.2F;
		win7.Execute();

		win8.inputValue = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		// win8 covers code 1 and replaces the PID valve signal with 0 in muxValveCtrl.
		win8.inputMinimum = 0.8F;
		win8.inputMaximum = 1.2F;
		win8.Execute();

		// The greater flag is true for input_3636 > 0 and joins orSet.
		compareInput36.inputA = (float)getCmVTB_HtgCircOptim_input_3636().getValue();
		compareInput36.inputB = 0.0F;
		compareInput36.Execute();

		// Any true input selects 0 in muxAdapt, which turns off the EOH adaption flag.
		orSet.input[0] = win1.output;
		orSet.input[1] = win2.output;
		orSet.input[2] = win3.output;
		orSet.input[3] = getCmVTB_HtgCircOptim_input_1866().getValue();
		orSet.input[4] = compareInput36.outputGreater;
		orSet.Execute();

		orWindow.input[0] = win4.output;
		orWindow.input[1] = win5.output;
		orWindow.Execute();

		// delayEnable's output reaches the EOH only while orSet is false. For example, a previous
		// state of 3 with input_1866 false and input_3636 = 0 passes delayEnable's output, while a
		// previous state of 5 gives 0.
		muxAdapt.inputSelect = BooleanToInt(orSet.outputOR);
		muxAdapt.input[0] = BooleanToFloat(delayEnable.output);
		muxAdapt.input[1] = 0.0F;
		muxAdapt.Execute();

		// Most of the twenty inputs come straight from properties. Inputs 10, 12, 13, 18 and 20
		// read parameter_47, 49, 50, 52 and 54, which idt05Calc6 overwrites further down from this
		// block's own outputs. From the second pass on, those five inputs therefore carry values
		// derived from idt20Calc's previous results.
		idt20Calc.CmIDT20_input_1 = (float)getCmVTB_HtgCircOptim_parameter_41();
		idt20Calc.CmIDT20_input_2 = (float)getCmVTB_HtgCircOptim_parameter_2616();
		// Input 3 is the fixed constant 2880 rather than a property.
		idt20Calc.CmIDT20_input_3 = 2880.0F;
		idt20Calc.CmIDT20_input_4 = (float)getCmVTB_HtgCircOptim_parameter_43();
		idt20Calc.CmIDT20_input_5 = (float)getCmVTB_HtgCircOptim_parameter_3299();
		idt20Calc.CmIDT20_input_6 = (float)getCmVTB_HtgCircOptim_parameter_44();
		idt20Calc.CmIDT20_input_7 = (float)getCmVTB_HtgCircOptim_parameter_45();
		idt20Calc.CmIDT20_input_8 = (float)getCmVTB_HtgCircOptim_parameter_3300();
		idt20Calc.CmIDT20_input_9 = (float)getCmVTB_HtgCircOptim_parameter_46();
		idt20Calc.CmIDT20_input_10 = (float)getCmVTB_HtgCircOptim_parameter_47();
		idt20Calc.CmIDT20_input_11 = (float)getCmVTB_HtgCircOptim_parameter_48();
		idt20Calc.CmIDT20_input_12 = (float)getCmVTB_HtgCircOptim_parameter_49();
		idt20Calc.CmIDT20_input_13 = (float)getCmVTB_HtgCircOptim_parameter_50();
		idt20Calc.CmIDT20_input_14 = (float)getCmVTB_HtgCircOptim_parameter_3301();
		idt20Calc.CmIDT20_input_15 = (float)getCmVTB_HtgCircOptim_parameter_3302();
		idt20Calc.CmIDT20_input_16 = (float)getCmVTB_HtgCircOptim_parameter_21();
		idt20Calc.CmIDT20_input_17 = (float)getCmVTB_HtgCircOptim_parameter_51();
		idt20Calc.CmIDT20_input_18 = (float)getCmVTB_HtgCircOptim_parameter_52();
		idt20Calc.CmIDT20_input_19 = (float)getCmVTB_HtgCircOptim_parameter_53();
		idt20Calc.CmIDT20_input_20 = (float)getCmVTB_HtgCircOptim_parameter_54();
		idt20Calc.Execute();

		// The outputs fill every index from 53 to 71, plus 74, but not in output order: output_22
		// goes to 57 and output_25 to 74. Index 53 is written before eohControl.Execute(this, 53).
		// idt05Calc6 reads indices 61, 63, 64, 69 and 71 back later in this pass.
		setParameter(53, idt20Calc.CmIDT20_output_21);
		setParameter(57, idt20Calc.CmIDT20_output_22);
		setParameter(54, idt20Calc.CmIDT20_output_23);
		setParameter(55, idt20Calc.CmIDT20_output_24);
		setParameter(74, idt20Calc.CmIDT20_output_25);
		setParameter(56, idt20Calc.CmIDT20_output_26);
		setParameter(58, idt20Calc.CmIDT20_output_27);
		setParameter(59, idt20Calc.CmIDT20_output_28);
		setParameter(60, idt20Calc.CmIDT20_output_29);
		setParameter(61, idt20Calc.CmIDT20_output_30);
		setParameter(62, idt20Calc.CmIDT20_output_31);
		setParameter(63, idt20Calc.CmIDT20_output_32);
		setParameter(64, idt20Calc.CmIDT20_output_33);
		setParameter(65, idt20Calc.CmIDT20_output_34);
		setParameter(66, idt20Calc.CmIDT20_output_35);
		setParameter(67, idt20Calc.CmIDT20_output_36);
		setParameter(68, idt20Calc.CmIDT20_output_37);
		setParameter(69, idt20Calc.CmIDT20_output_38);
		setParameter(70, idt20Calc.CmIDT20_output_39);
		setParameter(71, idt20Calc.CmIDT20_output_40);

		// Results fill indices 72, 73 and 75 to 77, leaving 74 as idt20Calc wrote it.
		idt05Calc5.CmIDT05_input_1 = (float)getCmVTB_HtgCircOptim_parameter_64();
		idt05Calc5.CmIDT05_input_2 = (float)getCmVTB_HtgCircOptim_parameter_27();
		idt05Calc5.CmIDT05_input_3 = (float)getCmVTB_HtgCircOptim_parameter_36();
		idt05Calc5.CmIDT05_input_4 = (float)getCmVTB_HtgCircOptim_parameter_37();
		idt05Calc5.CmIDT05_input_5 = (float)getCmVTB_HtgCircOptim_parameter_38();
		idt05Calc5.Execute();

		setParameter(72, idt05Calc5.CmIDT05_output_21);
		setParameter(73, idt05Calc5.CmIDT05_output_22);
		setParameter(75, idt05Calc5.CmIDT05_output_23);
		setParameter(76, idt05Calc5.CmIDT05_output_24);
		setParameter(77, idt05Calc5.CmIDT05_output_25);

		// --- EOH CONTROL SYSTEM ---
		eohControl.I_ROOM_TEMP_SETPOINT = (float)getCmVTB_HtgCircOptim_input_3312().getValue();
		// The room temperature comes straight from input_1, and the override value from
		// muxRoomTemp above.
		eohControl.I_ROOM_TEMPERATURE = (float)getCmVTB_HtgCircOptim_input_1().getValue();
		eohControl.I_ROOM_TEMPERATURE_OVERRIDE = muxRoomTemp.output;
		eohControl.I_OUTDOOR_TEMPERATURE = (float)getCmVTB_HtgCircOptim_input_8().getValue();
		// The default input_3304 of 4.0 gives mode 4, and 3.9 would give 3.
		eohControl.I_OPTIMIZATION_MODE = FloatToInt((float)getCmVTB_HtgCircOptim_input_3304().getValue());
		eohControl.I_HC_ADAPTION_ENABLE = FloatToBoolean(muxAdapt.output);
		eohControl.I_CONTROL_POINT_ADJUSTMENT = (float)getCmVTB_HtgCircOptim_input_4().getValue();
		// O_SUPPLY_WATER_TEMP, O_EOH_MODE, O_PREHEAT_ACTIVE, O_SETBACK_ACTIVE and
		// O_ROOM_CONTROL_MODE drive most of the supply and state logic after this call.
		eohControl.Execute(this, 53);

		// Reads the idt20Calc results that this pass stored at indices 61, 63, 64, 69 and 71.
		idt05Calc6.CmIDT05_input_1 = getParameter(61);
		idt05Calc6.CmIDT05_input_2 = getParameter(63);
		idt05Calc6.CmIDT05_input_3 = getParameter(64);
		idt05Calc6.CmIDT05_input_4 = getParameter(69);
		idt05Calc6.CmIDT05_input_5 = getParameter(71);
		idt05Calc6.Execute();

		// These five writes replace the parameter_47, 49, 50, 52 and 54 properties on every pass,
		// and idt20Calc reads them on the next pass. This closes a loop between the property store
		// and parameterList.
		setCmVTB_HtgCircOptim_parameter_47(idt05Calc6.CmIDT05_output_21);
		setCmVTB_HtgCircOptim_parameter_49(idt05Calc6.CmIDT05_output_22);
		setCmVTB_HtgCircOptim_parameter_50(idt05Calc6.CmIDT05_output_23);
		setCmVTB_HtgCircOptim_parameter_52(idt05Calc6.CmIDT05_output_24);
		setCmVTB_HtgCircOptim_parameter_54(idt05Calc6.CmIDT05_output_25);

		// The equal flag is true when O_EOH_MODE is 2. Together with O_SETBACK_ACTIVE, it selects
		// code 2 in muxSetbackMode.
		compareMode2.inputA = IntToFloat(eohControl.O_EOH_MODE);
		compareMode2.inputB = 2.0F;
		compareMode2.Execute();

		// Subtracts parameter_20 from the EOH supply value for the rate in divideFactor, e.g. 45 -
		// 0 = 45.
		subtractSupply.input[0] = eohControl.O_SUPPLY_WATER_TEMP;
		subtractSupply.input[1] = (float)getCmVTB_HtgCircOptim_parameter_20();
		subtractSupply.Execute();

		// When andEnable holds, parameter_20 replaces the EOH supply value before rampSupply.
		muxSupplyA.inputSelect = BooleanToInt(andEnable.outputAND);
		muxSupplyA.input[0] = eohControl.O_SUPPLY_WATER_TEMP;
		muxSupplyA.input[1] = (float)getCmVTB_HtgCircOptim_parameter_20();
		muxSupplyA.Execute();

		// input_1865 makes the same swap before addFlow and muxSupplyC, and through orForced it
		// also gives state code 9.
		muxSupplyB.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1865().getValue());
		muxSupplyB.input[0] = eohControl.O_SUPPLY_WATER_TEMP;
		muxSupplyB.input[1] = (float)getCmVTB_HtgCircOptim_parameter_20();
		muxSupplyB.Execute();

		// Outputs 2, 3 and 4 go to parameter_65, 67 and 66 in that order, not in number order.
		timeDateOptim.CmTimeDateLastOptim_input_1 = eohControl.O_PREHEAT_ACTIVE;
		timeDateOptim.Execute(this, 79);
		setCmVTB_HtgCircOptim_parameter_65(timeDateOptim.CmTimeDateLastOptim_output_2);
		setCmVTB_HtgCircOptim_parameter_67(timeDateOptim.CmTimeDateLastOptim_output_3);
		setCmVTB_HtgCircOptim_parameter_66(timeDateOptim.CmTimeDateLastOptim_output_4);

		// Brackets room control mode 8 with a 0.2 margin. O_ROOM_CONTROL_MODE is an int, so only 8
		// falls inside.
		winRoomMode.inputValue = IntToFloat(eohControl.O_ROOM_CONTROL_MODE);
		winRoomMode.inputMinimum = 7.8F;
		winRoomMode.inputMaximum = 8.2F;
		winRoomMode.Execute();

		// With andMode below, orPreheat becomes true in mode 8 when the room sensor is available,
		// or when it is not and hysteresisAir's output2 from the previous pass is set.
		andRoom.input[0] = tempSenAvailableRoom.CmTempSenAvailable_output_2;
		andRoom.input[1] = winRoomMode.output;
		andRoom.Execute();

		notRoom.input = tempSenAvailableRoom.CmTempSenAvailable_output_2;
		notRoom.Execute();

		// hysteresisAir is read here with the value from the previous cycle
		andMode.input[0] = winRoomMode.output;
		andMode.input[1] = notRoom.output;
		andMode.input[2] = hysteresisAir.output2;
		andMode.Execute();

		// Runs after andMode has read its old output2. It uses the same inputs as
		// hysteresisSetpoint (input_8 against parameter_27) but is a separate instance.
		hysteresisAir.inputX = (float)getCmVTB_HtgCircOptim_input_8().getValue();
		hysteresisAir.inputW = (float)getCmVTB_HtgCircOptim_parameter_27();
		hysteresisAir.Execute(this, 84);

		// Selects state code 8 in muxStateFrost.
		orPreheat.input[0] = andRoom.outputAND;
		orPreheat.input[1] = andMode.outputAND;
		orPreheat.Execute();

		// Selects code 2 in muxSetbackMode. That code reaches the state only when input_1860
		// truncates to 3.
		orSetback.input[0] = compareMode2.outputEqual;
		orSetback.input[1] = eohControl.O_SETBACK_ACTIVE;
		orSetback.Execute();

		// The call receives this environment and 85. parameterList[86] is written only later, by
		// muxRateLimit.
		rampSupply.inputValue = muxSupplyA.output;
		rampSupply.Execute(this, 85);

		// Rate trace: (45 - 0) / 600 = 0.075 with parameter_62 at 600, and multiplyRate's factor
		// of 60 turns it into 4.5.
		divideFactor.inputA = subtractSupply.output;
		divideFactor.inputB = (float)getCmVTB_HtgCircOptim_parameter_62();
		divideFactor.Execute();

		// Adds the multiplyInputs product to muxSupplyB: 60 + 16.4 = 76.4.
		addFlow.input[0] = muxSupplyB.output;
		addFlow.input[1] = multiplyInputs.output;
		addFlow.Execute();

		multiplyRate.input[0] = divideFactor.output;
		multiplyRate.input[1] = 60.0F;
		multiplyRate.Execute();

		// Gives 1 normally and 2 when orSetback holds. The value reaches the state through
		// muxModeC's input[3].
		muxSetbackMode.inputSelect = BooleanToInt(orSetback.outputOR);
		muxSetbackMode.input[0] = 1.0F;
		muxSetbackMode.input[1] = 2.0F;
		muxSetbackMode.Execute();

		// Caps addFlow at parameter_21: min(76.4, 82) = 76.4, while a supply of 70 gives min(86.4,
		// 82) = 82.
		minFlowLimit.input[0] = addFlow.output;
		minFlowLimit.input[1] = (float)getCmVTB_HtgCircOptim_parameter_21();
		minFlowLimit.Execute();

		// Produces the base state code: input_1860 = 0 gives 1, 1 or 2 gives 2, and 3 gives
		// muxSetbackMode's code.
		muxModeC.inputSelect = FloatToInt((float)getCmVTB_HtgCircOptim_input_1860().getValue());
		muxModeC.input[0] = 1.0F;
		muxModeC.input[1] = 2.0F;
		muxModeC.input[2] = 2.0F;
		muxModeC.input[3] = muxSetbackMode.output;
		muxModeC.Execute();

		// With parameter_61 above 2, the rate from multiplyRate goes to index 86; otherwise 10000
		// does. The default of 2 gives 10000.
		muxRateLimit.inputSelect = BooleanToInt(compareAt2.outputGreater);
		muxRateLimit.input[0] = 10000.0F;
		muxRateLimit.input[1] = multiplyRate.output;
		muxRateLimit.Execute();
		setParameter(86, muxRateLimit.output);

		// input_1864 switches the value fed to rampLimit from muxSupplyB to the capped
		// minFlowLimit.
		muxSupplyC.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1864().getValue());
		muxSupplyC.input[0] = muxSupplyB.output;
		muxSupplyC.input[1] = minFlowLimit.output;
		muxSupplyC.Execute();

		// Computes the gap between the capped and the plain supply: 76.4 - 60 = 16.4. Divided by a
		// parameter_62 of 600 and multiplied by 60, it gives 1.64 in multiplyLimitRate.
		subtractLimit.input[0] = minFlowLimit.output;
		subtractLimit.input[1] = muxSupplyB.output;
		subtractLimit.Execute();

		muxSelectE.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1862().getValue());
		muxSelectE.input[0] = muxModeC.output;
		muxSelectE.input[1] = 1.0F;
		muxSelectE.Execute();

		// The call receives 87. parameterList[88] is written only later, by muxLimitRate.
		rampLimit.inputValue = muxSupplyC.output;
		rampLimit.Execute(this, 87);

		divideLimit.inputA = subtractLimit.output;
		divideLimit.inputB = (float)getCmVTB_HtgCircOptim_parameter_62();
		divideLimit.Execute();

		// Ends the base code chain: input_1862 gives 1, and input_1866 gives 2 and wins over
		// input_1862.
		muxSelectF.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1866().getValue());
		muxSelectF.input[0] = muxSelectE.output;
		muxSelectF.input[1] = 2.0F;
		muxSelectF.Execute();

		// When andEnable holds, muxRamp picks rampSupply, whose input muxSupplyA has then switched
		// to parameter_20; otherwise it picks rampLimit.
		muxRamp.inputSelect = BooleanToInt(andEnable.outputAND);
		muxRamp.input[0] = rampLimit.output;
		muxRamp.input[1] = rampSupply.output;
		muxRamp.Execute();

		// orRampReached combines the equal and less flags, so it is true when rampLimit's output
		// is at or below the EOH supply. It triggers monoflopReset.
		compareRampSupply.inputA = rampLimit.output;
		compareRampSupply.inputB = eohControl.O_SUPPLY_WATER_TEMP;
		compareRampSupply.Execute();

		multiplyLimitRate.input[0] = divideLimit.output;
		multiplyLimitRate.input[1] = 60.0F;
		multiplyLimitRate.Execute();

		orRampReached.input[0] = compareRampSupply.outputEqual;
		orRampReached.input[1] = compareRampSupply.outputLess;
		orRampReached.Execute();

		// Raises the ramp value to at least parameter_20. The result is used only when orWindow
		// selects it in muxRampMax.
		maxRamp.input[0] = muxRamp.output;
		maxRamp.input[1] = (float)getCmVTB_HtgCircOptim_parameter_20();
		maxRamp.Execute();

		// A pulse from orRampReached resets flipFlopLimit.
		monoflopReset.input = BooleanToFloat(orRampReached.outputOR);
		monoflopReset.Execute(this, 89);

		muxRampMax.inputSelect = BooleanToInt(orWindow.outputOR);
		muxRampMax.input[0] = muxRamp.output;
		muxRampMax.input[1] = maxRamp.output;
		muxRampMax.Execute();

		// Set by input_1864 and reset by the monoflop pulse, with the clock held false. While its
		// output is true, muxLimitRate stores multiplyLimitRate at index 88 instead of 10000.
		flipFlopLimit.inputSet = getCmVTB_HtgCircOptim_input_1864().getValue();
		flipFlopLimit.inputClock = false;
		flipFlopLimit.inputReset = monoflopReset.output;
		flipFlopLimit.Execute();

		// Caps the chosen value at parameter_21, so with 82 a ramp value of 90 becomes 82.
		minRamp.input[0] = muxRampMax.output;
		minRamp.input[1] = (float)getCmVTB_HtgCircOptim_parameter_21();
		minRamp.Execute();

		// orInputs (input_5 or input_1861) substitutes 0 for the capped value.
		muxSupplyOff.inputSelect = BooleanToInt(orInputs.outputOR);
		muxSupplyOff.input[0] = minRamp.output;
		muxSupplyOff.input[1] = 0.0F;
		muxSupplyOff.Execute();

		muxLimitRate.inputSelect = BooleanToInt(flipFlopLimit.output);
		muxLimitRate.input[0] = 10000.0F;
		muxLimitRate.input[1] = multiplyLimitRate.output;
		muxLimitRate.Execute();
		// This is the only write to parameterList[88].
		setParameter(88, muxLimitRate.output);

		// The call receives 90, which idtParam90 filled from parameter_22 earlier in this pass.
		rampSetpoint.inputValue = muxSupplyOff.output;
		rampSetpoint.Execute(this, 90);

		// Configured for two outputs. output[1] is the PID setpoint and comparison value, and
		// output[0] goes to muxSetpointOut.
		idtSetpoint.input = rampSetpoint.output;
		idtSetpoint.Execute();

		// Controls input_2 toward idtSetpoint's output[1] with the integral always on, and
		// receives 92, filled from idt05Calc2 earlier in this pass. Its output becomes the valve
		// value unless state code 1, the return limit, the min-flow value, caretaker or input_5
		// take over further down.
		pidFlow.inputX = (float)getCmVTB_HtgCircOptim_input_2().getValue();
		pidFlow.inputW = idtSetpoint.output[1];
		pidFlow.inputIntegralOn = true;
		pidFlow.Execute(this, 92);

		// Compares the setpoint with this pass's output_1859. output1 feeds andFlow and through it
		// orPump.
		hysteresisFlow.inputX = idtSetpoint.output[1];
		hysteresisFlow.inputW = (float)getCmVTB_HtgCircOptim_output_1859().getValue();
		hysteresisFlow.Execute(this, 97);

		// andFlow can hold only while caretaker's output_5 is false.
		notCaretaker.input = caretaker.Cmcaretaker_output_5;
		notCaretaker.Execute();

		andFlow.input[0] = notCaretaker.output;
		andFlow.input[1] = hysteresisFlow.output1;
		andFlow.Execute();

		// The greater flag means the setpoint is above output_1859. It is the second condition of
		// andPumpOff.
		compareSetpoint.inputA = idtSetpoint.output[1];
		compareSetpoint.inputB = (float)getCmVTB_HtgCircOptim_output_1859().getValue();
		compareSetpoint.Execute();

		muxSetpointOut.inputSelect = BooleanToInt(win7.output);
		muxSetpointOut.input[0] = idtSetpoint.output[0];
		muxSetpointOut.input[1] = (float)getCmVTB_HtgCircOptim_parameter_19();
		muxSetpointOut.Execute();

		// input_1864 makes heatDemand use the EOH supply value instead of the ramped setpoint.
		muxSetpointSource.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1864().getValue());
		muxSetpointSource.input[0] = idtSetpoint.output[1];
		muxSetpointSource.input[1] = eohControl.O_SUPPLY_WATER_TEMP;
		muxSetpointSource.Execute();

		// The greater flag is set when pidFlow's output exceeds maxReturnTemp output_57 plus 1.
		// With the return sensor available, this selects the return-limited valve value and state
		// code 6.
		compareReturnLimit.inputA = pidFlow.output;
		compareReturnLimit.inputB = addReturn.output;
		compareReturnLimit.Execute();

		// A previous state code of 5, detected by win6, replaces the value with parameter_19.
		muxHeatDemand.inputSelect = BooleanToInt(win6.output);
		muxHeatDemand.input[0] = muxSetpointSource.output;
		muxHeatDemand.input[1] = (float)getCmVTB_HtgCircOptim_parameter_19();
		muxHeatDemand.Execute();

		// output[0] goes to parameter_70 and output[1] to output_17, both taken from
		// muxSetpointOut's choice.
		idtSetpointOut.input = muxSetpointOut.output;
		idtSetpointOut.Execute();
		setCmVTB_HtgCircOptim_parameter_70(idtSetpointOut.output[0]);
		setCmVTB_HtgCircOptim_output_17(idtSetpointOut.output[1]);

		andReturnLimit.input[0] = compareReturnLimit.outputGreater;
		andReturnLimit.input[1] = tempSenAvailableReturn.CmTempSenAvailable_output_2;
		andReturnLimit.Execute();

		// output_12 and output_1858 are read before they are rewritten below, so heatDemand sees
		// the previous pass's valve value and state code. Input 2 is the parameter_71 property set
		// from selectionSp in this pass.
		heatDemand.CmHeatDemand_input_1 = muxHeatDemand.output;
		heatDemand.CmHeatDemand_input_2 = (float)getCmVTB_HtgCircOptim_parameter_71();
		heatDemand.CmHeatDemand_input_3 = (float)getCmVTB_HtgCircOptim_output_12().getValue();
		heatDemand.CmHeatDemand_input_6 = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		heatDemand.CmHeatDemand_input_55 = (float)getCmVTB_HtgCircOptim_parameter_73();
		heatDemand.Execute(this, 98);
		setCmVTB_HtgCircOptim_output_3442(heatDemand.CmHeatDemand_output_4);

		// Compares the previous pass's valve value with 3.0. output1 joins orPump.
		hysteresisValve.inputX = (float)getCmVTB_HtgCircOptim_output_12().getValue();
		hysteresisValve.inputW = 3.0F;
		hysteresisValve.Execute(this, 99);

		// The less flag is set when the previous valve value is below 1.0. After delayValveClosed,
		// it becomes the third condition of andPumpOff.
		compareValve.inputA = (float)getCmVTB_HtgCircOptim_output_12().getValue();
		compareValve.inputB = 1.0F;
		compareValve.Execute();

		delayValveClosed.input = compareValve.outputLess;
		delayValveClosed.Execute(this, 100);

		// All three must hold: parameter_59 > 0, the setpoint above output_1859, and the delayed
		// valve-below-1 flag.
		andPumpOff.input[0] = compareZero.outputGreater;
		andPumpOff.input[1] = compareSetpoint.outputGreater;
		andPumpOff.input[2] = delayValveClosed.output;
		andPumpOff.Execute();

		// andFlow, hysteresisValve's output1 or hysteresisSetpoint's output2 each request the
		// pump, and delayPump delays the request.
		orPump.input[0] = andFlow.outputAND;
		orPump.input[1] = hysteresisValve.output1;
		orPump.input[2] = hysteresisSetpoint.output2;
		orPump.Execute();

		// cyclePump runs on andPumpOff. andPumpCycle needs both cyclePump's output and andPumpOff
		// itself, so the pump is forced off only while andPumpOff still holds.
		cyclePump.input = andPumpOff.outputAND;
		cyclePump.Execute(this, 102);

		delayPump.input = orPump.outputOR;
		delayPump.Execute(this, 104);

		andPumpCycle.input[0] = cyclePump.output;
		andPumpCycle.input[1] = andPumpOff.outputAND;
		andPumpCycle.Execute();

		// Priority from low to high: the delayPump request, 0 while cycling, 1 from
		// hysteresisSetpoint's output2, and 0 from input_5.
		muxPump.inputSelect = BooleanToInt(andPumpCycle.outputAND);
		muxPump.input[0] = BooleanToFloat(delayPump.output);
		muxPump.input[1] = 0.0F;
		muxPump.Execute();

		muxPumpFrost.inputSelect = BooleanToInt(hysteresisSetpoint.output2);
		muxPumpFrost.input[0] = muxPump.output;
		muxPumpFrost.input[1] = 1.0F;
		muxPumpFrost.Execute();

		muxPumpOut.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_5().getValue());
		muxPumpOut.input[0] = muxPumpFrost.output;
		muxPumpOut.input[1] = 0.0F;
		muxPumpOut.Execute();
		// FloatToBoolean turns the mux's 1.0 into true and 0.0 into false.
		setCmVTB_HtgCircOptim_output_13(FloatToBoolean(muxPumpOut.output));

		// A previous state code of 1, detected by win8, replaces the PID signal with 0.
		muxValveCtrl.inputSelect = BooleanToInt(win8.output);
		muxValveCtrl.input[0] = pidFlow.output;
		muxValveCtrl.input[1] = 0.0F;
		muxValveCtrl.Execute();

		// When andReturnLimit holds, maxReturnTemp output_57 replaces the PID-derived value.
		muxValveReturn.inputSelect = BooleanToInt(andReturnLimit.outputAND);
		muxValveReturn.input[0] = muxValveCtrl.output;
		muxValveReturn.input[1] = maxReturnTemp.CmMaxCntrReturnTemp_output_57;
		muxValveReturn.Execute();

		// Preheat active gives 3. Setback active gives 4 and wins over preheat because it is
		// applied later.
		muxStatePreheat.inputSelect = BooleanToInt(eohControl.O_PREHEAT_ACTIVE);
		muxStatePreheat.input[0] = muxSelectF.output;
		muxStatePreheat.input[1] = 3.0F;
		muxStatePreheat.Execute();

		muxStateSetback.inputSelect = BooleanToInt(eohControl.O_SETBACK_ACTIVE);
		muxStateSetback.input[0] = muxStatePreheat.output;
		muxStateSetback.input[1] = 4.0F;
		muxStateSetback.Execute();

		// The equal flag is set when the state so far is exactly 1.
		compareState.inputA = muxStateSetback.output;
		compareState.inputB = 1.0F;
		compareState.Execute();

		// Trace: with state 1 and minFlowTemp output_3 = 20, andMinFlow is true and
		// multiplyMinFlow gives 20. An output_3 of 0.3 is below the 0.5 threshold and gives 0.
		andMinFlow.input[0] = compareState.outputEqual;
		andMinFlow.input[1] = FloatToBoolean(minFlowTemp.CmMinCntrFlowTemp_output_3);
		andMinFlow.Execute();

		multiplyMinFlow.input[0] = BooleanToFloat(andMinFlow.outputAND);
		multiplyMinFlow.input[1] = minFlowTemp.CmMinCntrFlowTemp_output_3;
		multiplyMinFlow.Execute();

		// Keeps the valve value at or above the min-flow product, e.g. max(20, 12) = 20.
		maxValve.input[0] = multiplyMinFlow.output;
		maxValve.input[1] = muxValveReturn.output;
		maxValve.Execute();

		// caretaker's output_5 then forces 0, and input_5 at muxValveOut has the final say.
		muxValveCaretaker.inputSelect = BooleanToInt(caretaker.Cmcaretaker_output_5);
		muxValveCaretaker.input[0] = maxValve.output;
		muxValveCaretaker.input[1] = 0.0F;
		muxValveCaretaker.Execute();

		muxValveOut.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_5().getValue());
		muxValveOut.input[0] = muxValveCaretaker.output;
		muxValveOut.input[1] = 0.0F;
		muxValveOut.Execute();
		// Written after every read of output_12 in this pass, so the next pass's heatDemand,
		// hysteresisValve and compareValve see this value.
		setCmVTB_HtgCircOptim_output_12(muxValveOut.output);

		// State overrides rise in priority: 5 min flow, 6 return limit, 7 caretaker, 8 orPreheat,
		// 9 forced, 10 input_1864, 11 input_5. The last true selector in the chain wins.
		muxStateMinFlow.inputSelect = BooleanToInt(andMinFlow.outputAND);
		muxStateMinFlow.input[0] = muxStateSetback.output;
		muxStateMinFlow.input[1] = 5.0F;
		muxStateMinFlow.Execute();

		muxStateReturn.inputSelect = BooleanToInt(andReturnLimit.outputAND);
		muxStateReturn.input[0] = muxStateMinFlow.output;
		muxStateReturn.input[1] = 6.0F;
		muxStateReturn.Execute();

		muxStateCaretaker.inputSelect = BooleanToInt(caretaker.Cmcaretaker_output_5);
		muxStateCaretaker.input[0] = muxStateReturn.output;
		muxStateCaretaker.input[1] = 7.0F;
		muxStateCaretaker.Execute();

		muxStateFrost.inputSelect = BooleanToInt(orPreheat.outputOR);
		muxStateFrost.input[0] = muxStateCaretaker.output;
		muxStateFrost.input[1] = 8.0F;
		muxStateFrost.Execute();

		// input_1865 or andEnable gives state code 9.
		orForced.input[0] = getCmVTB_HtgCircOptim_input_1865().getValue();
		orForced.input[1] = andEnable.outputAND;
		orForced.Execute();

		muxStateForced.inputSelect = BooleanToInt(orForced.outputOR);
		muxStateForced.input[0] = muxStateFrost.output;
		muxStateForced.input[1] = 9.0F;
		muxStateForced.Execute();

		muxStateLimit.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_1864().getValue());
		muxStateLimit.input[0] = muxStateForced.output;
		muxStateLimit.input[1] = 10.0F;
		muxStateLimit.Execute();

		muxStateOut.inputSelect = BooleanToInt(getCmVTB_HtgCircOptim_input_5().getValue());
		muxStateOut.input[0] = muxStateLimit.output;
		muxStateOut.input[1] = 11.0F;
		muxStateOut.Execute();
		// This is the final state code for the pass. The windows at the start of the next pass
		// read it.
		setCmVTB_HtgCircOptim_output_1858(muxStateOut.output);

		// Passes the same code on to the parameter_72 property.
		idtState.input = (float)getCmVTB_HtgCircOptim_output_1858().getValue();
		idtState.Execute();
		setCmVTB_HtgCircOptim_parameter_72(idtState.output[0]);
	}

	/**
	 * Holds the shared block memory addressed by index through getParameter and setParameter, with
	 * 106 values at indices 0 to 105. Execute overwrites some indices each pass; the rest keep
	 * these initial figures unless a block writes them. The array has no link to the numbered
	 * parameter properties.
	 */
	protected float[] parameterList = {0.0F, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 100.0F, 0.0F, 16.0F, 18.0F, 48.0F, 0.0F,
			-1.0F, -1.0F, 0.0F, 60.0F, 0.0F, 0.0F, 2.0F, 10.0F, 10.0F, 3600.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
			0.0F, 10.0F, 10.0F, 0.0F, -10.0F, 10.0F, 25.0F, 45.0F, 10.0F, 0.0F, 0.0F, 0.0F, 100.0F, 0.0F, 100.0F, 0.0F,
			0.0F, 50.0F, 50.0F, 50.0F, 100.0F, 100.0F, 10.0F, 0.0F, 0.0F, 60.0F, 2880.0F, 10.0F, 0.0F, 120.0F, 10.0F,
			2.0F, 5.0F, 75.0F, 5.0F, 150.0F, 2.0F, 10.0F, 300.0F, 80.0F, 0.0F, 0.0F, 0.0F, 2.0F, 16.0F, 2.0F, 1.0F,
			4.0F, 13.0F, 2.0F, 73.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 10000.0F, 10.0F, 10000.0F, 10.0F, 3.0F, 10.0F,
			10.0F, 3.0F, 0.0F, 1000.0F, 100.0F, 0.0F, 3.0F, 0.0F, 2.0F, 10.0F, 0.0F, 20.0F, 0.0F, 10.0F, 10.0F};

	/**
	 * A plain array read; an index outside 0 to 105 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public float getParameter(int index)
	{
		return parameterList[index];
	}

	/**
	 * A plain array write with only Java's bounds check; stored values persist across passes.
	 */
	@Override
	public void setParameter(int index, float value)
	{
		parameterList[index] = value;
	}

	/**
	 * The valve output, whose default carries disabled status; doExecute uses that status as its
	 * signal to set all outputs ok. Execute writes through the float setter, so values change
	 * without touching status.
	 */
	public static final Property CmVTB_HtgCircOptim_output_12 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_12() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_12); }
	public void setCmVTB_HtgCircOptim_output_12(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_12, v, null); }
	/**
	 * Updates the value of the existing BStatusNumeric in place and keeps its status, unlike the
	 * overload above, which replaces the whole object, status included.
	 */
	public void setCmVTB_HtgCircOptim_output_12(float v) { getCmVTB_HtgCircOptim_output_12().setValue(v); }

	/**
	 * Holds the setpoint from selectionSp output_5, written early in Execute and read later in the
	 * same pass.
	 */
	public static final Property CmVTB_HtgCircOptim_output_1859 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_1859() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_1859); }
	public void setCmVTB_HtgCircOptim_output_1859(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_1859, v, null); }
	public void setCmVTB_HtgCircOptim_output_1859(float v) { getCmVTB_HtgCircOptim_output_1859().setValue(v); }

	/**
	 * Written from idtSetpointOut's output[1].
	 */
	public static final Property CmVTB_HtgCircOptim_output_17 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_17() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_17); }
	public void setCmVTB_HtgCircOptim_output_17(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_17, v, null); }
	public void setCmVTB_HtgCircOptim_output_17(float v) { getCmVTB_HtgCircOptim_output_17().setValue(v); }

	/**
	 * Written from heatDemand output_4.
	 */
	public static final Property CmVTB_HtgCircOptim_output_3442 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_3442() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_3442); }
	public void setCmVTB_HtgCircOptim_output_3442(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_3442, v, null); }
	public void setCmVTB_HtgCircOptim_output_3442(float v) { getCmVTB_HtgCircOptim_output_3442().setValue(v); }

	/**
	 * Written from idt10Calc output_28.
	 */
	public static final Property CmVTB_HtgCircOptim_output_2977 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_2977() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_2977); }
	public void setCmVTB_HtgCircOptim_output_2977(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_2977, v, null); }
	public void setCmVTB_HtgCircOptim_output_2977(float v) { getCmVTB_HtgCircOptim_output_2977().setValue(v); }

	/**
	 * The boolean pump output from muxPumpOut; it starts false with disabled status.
	 */
	public static final Property CmVTB_HtgCircOptim_output_13 = newProperty(267,
			new BStatusBoolean(false, BStatus.disabled), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_output_13() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_output_13); }
	public void setCmVTB_HtgCircOptim_output_13(BStatusBoolean v) { set(CmVTB_HtgCircOptim_output_13, v, null); }
	public void setCmVTB_HtgCircOptim_output_13(boolean v) { getCmVTB_HtgCircOptim_output_13().setValue(v); }

	/**
	 * Holds the mode code from muxOut2550, e.g. 4 with the default input_1860 of 3.
	 */
	public static final Property CmVTB_HtgCircOptim_output_2550 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_2550() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_2550); }
	public void setCmVTB_HtgCircOptim_output_2550(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_2550, v, null); }
	public void setCmVTB_HtgCircOptim_output_2550(float v) { getCmVTB_HtgCircOptim_output_2550().setValue(v); }

	/**
	 * Holds the mode code from muxOut14, e.g. 3 with the default input_1860 of 3.
	 */
	public static final Property CmVTB_HtgCircOptim_output_14 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_14() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_14); }
	public void setCmVTB_HtgCircOptim_output_14(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_14, v, null); }
	public void setCmVTB_HtgCircOptim_output_14(float v) { getCmVTB_HtgCircOptim_output_14().setValue(v); }

	/**
	 * Written from idt05Calc3 output_24 and read back in the same pass by idtOutput16.
	 */
	public static final Property CmVTB_HtgCircOptim_output_16 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_16() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_16); }
	public void setCmVTB_HtgCircOptim_output_16(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_16, v, null); }
	public void setCmVTB_HtgCircOptim_output_16(float v) { getCmVTB_HtgCircOptim_output_16().setValue(v); }

	/**
	 * Holds the state code from muxStateOut. It is read at the start of Execute, before this pass
	 * rewrites it.
	 */
	public static final Property CmVTB_HtgCircOptim_output_1858 = newProperty(267,
			new BStatusNumeric(0.0, BStatus.disabled), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_output_1858() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_output_1858); }
	public void setCmVTB_HtgCircOptim_output_1858(BStatusNumeric v) { set(CmVTB_HtgCircOptim_output_1858, v, null); }
	public void setCmVTB_HtgCircOptim_output_1858(float v) { getCmVTB_HtgCircOptim_output_1858().setValue(v); }

	/**
	 * parameter_19 is the replacement value for state code 5 in muxSetpointOut and muxHeatDemand,
	 * and input 1 of idt05Calc1.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_19 = newProperty(0, BDouble.make(10.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_19() { return getDouble(CmVTB_HtgCircOptim_parameter_19); }
	public void setCmVTB_HtgCircOptim_parameter_19(double v) { setDouble(CmVTB_HtgCircOptim_parameter_19, v, null); }

	/**
	 * parameter_20 is the low value throughout the supply path: subtracted in subtractSupply,
	 * chosen by muxSupplyA and muxSupplyB, and the floor in maxRamp.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_20 = newProperty(0, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_20() { return getDouble(CmVTB_HtgCircOptim_parameter_20); }
	public void setCmVTB_HtgCircOptim_parameter_20(double v) { setDouble(CmVTB_HtgCircOptim_parameter_20, v, null); }

	/**
	 * parameter_21 caps the supply in minFlowLimit and minRamp, scales multiplyInputs and feeds
	 * idt20Calc input 16. parameterList[21] is a different value.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_21 = newProperty(0, BDouble.make(82.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_21() { return getDouble(CmVTB_HtgCircOptim_parameter_21); }
	public void setCmVTB_HtgCircOptim_parameter_21(double v) { setDouble(CmVTB_HtgCircOptim_parameter_21, v, null); }

	/**
	 * Used only to fill parameterList[90] through idtParam90.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_22 = newProperty(0, BDouble.make(25.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(2000.0))),
			BFacets.make("units", BUnit.getUnit("degrees kelvin per minute"))));
	public double getCmVTB_HtgCircOptim_parameter_22() { return getDouble(CmVTB_HtgCircOptim_parameter_22); }
	public void setCmVTB_HtgCircOptim_parameter_22(double v) { setDouble(CmVTB_HtgCircOptim_parameter_22, v, null); }

	/**
	 * parameter_23 and parameter_24 feed idt05Calc2, whose results land at indices 92 and 94.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_23 = newProperty(0, BDouble.make(100.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(100.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_23() { return getDouble(CmVTB_HtgCircOptim_parameter_23); }
	public void setCmVTB_HtgCircOptim_parameter_23(double v) { setDouble(CmVTB_HtgCircOptim_parameter_23, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_24 = newProperty(0, BDouble.make(24.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_24() { return getDouble(CmVTB_HtgCircOptim_parameter_24); }
	public void setCmVTB_HtgCircOptim_parameter_24(double v) { setDouble(CmVTB_HtgCircOptim_parameter_24, v, null); }

	/**
	 * Input 2 of idt05Calc1.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_35 = newProperty(0, BDouble.make(30.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_35() { return getDouble(CmVTB_HtgCircOptim_parameter_35); }
	public void setCmVTB_HtgCircOptim_parameter_35(double v) { setDouble(CmVTB_HtgCircOptim_parameter_35, v, null); }

	/**
	 * parameter_25, 26 and 28 feed idt05Calc3, which fills indices 8 to 10 and output_16.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_25 = newProperty(0, BDouble.make(16.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_25() { return getDouble(CmVTB_HtgCircOptim_parameter_25); }
	public void setCmVTB_HtgCircOptim_parameter_25(double v) { setDouble(CmVTB_HtgCircOptim_parameter_25, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_26 = newProperty(0, BDouble.make(18.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_26() { return getDouble(CmVTB_HtgCircOptim_parameter_26); }
	public void setCmVTB_HtgCircOptim_parameter_26(double v) { setDouble(CmVTB_HtgCircOptim_parameter_26, v, null); }

	/**
	 * parameter_27 is read in four places: idt05Calc1, both hysteresis references and idt05Calc5.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_27 = newProperty(0, BDouble.make(2.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)),
			BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_27() { return getDouble(CmVTB_HtgCircOptim_parameter_27); }
	public void setCmVTB_HtgCircOptim_parameter_27(double v) { setDouble(CmVTB_HtgCircOptim_parameter_27, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_28 = newProperty(0, BDouble.make(48.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(168.0))),
			BFacets.make("units", BUnit.getUnit("hour"))));
	public double getCmVTB_HtgCircOptim_parameter_28() { return getDouble(CmVTB_HtgCircOptim_parameter_28); }
	public void setCmVTB_HtgCircOptim_parameter_28(double v) { setDouble(CmVTB_HtgCircOptim_parameter_28, v, null); }

	/**
	 * parameter_29 to 34 are the six property inputs of idt10Calc.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_29 = newProperty(0, BDouble.make(-10.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)),
			BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_29() { return getDouble(CmVTB_HtgCircOptim_parameter_29); }
	public void setCmVTB_HtgCircOptim_parameter_29(double v) { setDouble(CmVTB_HtgCircOptim_parameter_29, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_30 = newProperty(0, BDouble.make(10.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)),
			BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_30() { return getDouble(CmVTB_HtgCircOptim_parameter_30); }
	public void setCmVTB_HtgCircOptim_parameter_30(double v) { setDouble(CmVTB_HtgCircOptim_parameter_30, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_31 = newProperty(0, BDouble.make(65.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_31() { return getDouble(CmVTB_HtgCircOptim_parameter_31); }
	public void setCmVTB_HtgCircOptim_parameter_31(double v) { setDouble(CmVTB_HtgCircOptim_parameter_31, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_32 = newProperty(0, BDouble.make(85.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_32() { return getDouble(CmVTB_HtgCircOptim_parameter_32); }
	public void setCmVTB_HtgCircOptim_parameter_32(double v) { setDouble(CmVTB_HtgCircOptim_parameter_32, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_33 = newProperty(0, BDouble.make(10.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_33() { return getDouble(CmVTB_HtgCircOptim_parameter_33); }
	public void setCmVTB_HtgCircOptim_parameter_33(double v) { setDouble(CmVTB_HtgCircOptim_parameter_33, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_34 = newProperty(0, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_34() { return getDouble(CmVTB_HtgCircOptim_parameter_34); }
	public void setCmVTB_HtgCircOptim_parameter_34(double v) { setDouble(CmVTB_HtgCircOptim_parameter_34, v, null); }

	/**
	 * parameter_36 to 38 are inputs 3 to 5 of idt05Calc5. parameter_38 is not the
	 * parameterList[38] that idt10Calc reads.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_36 = newProperty(0, BDouble.make(4.0),
			BFacets.make(BFacets.make("max", BDouble.make(50.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_36() { return getDouble(CmVTB_HtgCircOptim_parameter_36); }
	public void setCmVTB_HtgCircOptim_parameter_36(double v) { setDouble(CmVTB_HtgCircOptim_parameter_36, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_37 = newProperty(0, BDouble.make(13.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_37() { return getDouble(CmVTB_HtgCircOptim_parameter_37); }
	public void setCmVTB_HtgCircOptim_parameter_37(double v) { setDouble(CmVTB_HtgCircOptim_parameter_37, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_38 = newProperty(0, BDouble.make(2.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(5.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_38() { return getDouble(CmVTB_HtgCircOptim_parameter_38); }
	public void setCmVTB_HtgCircOptim_parameter_38(double v) { setDouble(CmVTB_HtgCircOptim_parameter_38, v, null); }

	/**
	 * parameter_39, 40 and 42, together with parameter_57, feed idt05Calc4.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_39 = newProperty(0, BDouble.make(21.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_39() { return getDouble(CmVTB_HtgCircOptim_parameter_39); }
	public void setCmVTB_HtgCircOptim_parameter_39(double v) { setDouble(CmVTB_HtgCircOptim_parameter_39, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_40 = newProperty(0, BDouble.make(15.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_40() { return getDouble(CmVTB_HtgCircOptim_parameter_40); }
	public void setCmVTB_HtgCircOptim_parameter_40(double v) { setDouble(CmVTB_HtgCircOptim_parameter_40, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_42 = newProperty(0, BDouble.make(5.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_42() { return getDouble(CmVTB_HtgCircOptim_parameter_42); }
	public void setCmVTB_HtgCircOptim_parameter_42(double v) { setDouble(CmVTB_HtgCircOptim_parameter_42, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_57 = newProperty(0, BDouble.make(60.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(480.0))),
			BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_57() { return getDouble(CmVTB_HtgCircOptim_parameter_57); }
	public void setCmVTB_HtgCircOptim_parameter_57(double v) { setDouble(CmVTB_HtgCircOptim_parameter_57, v, null); }

	/**
	 * parameter_41 through parameter_54, together with 2616, 3299 to 3302 and 21, are the twenty
	 * inputs of idt20Calc.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_41 = newProperty(0, BDouble.make(120.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1440.0))),
			BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_41() { return getDouble(CmVTB_HtgCircOptim_parameter_41); }
	public void setCmVTB_HtgCircOptim_parameter_41(double v) { setDouble(CmVTB_HtgCircOptim_parameter_41, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_2616 = newProperty(0, BDouble.make(120.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1440.0))),
			BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_2616() { return getDouble(CmVTB_HtgCircOptim_parameter_2616); }
	public void setCmVTB_HtgCircOptim_parameter_2616(double v) { setDouble(CmVTB_HtgCircOptim_parameter_2616, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_43 = newProperty(0, BDouble.make(10.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_43() { return getDouble(CmVTB_HtgCircOptim_parameter_43); }
	public void setCmVTB_HtgCircOptim_parameter_43(double v) { setDouble(CmVTB_HtgCircOptim_parameter_43, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_3299 = newProperty(0, BDouble.make(1.0),
			BFacets.make(BFacets.make("max", BDouble.make(30.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_3299() { return getDouble(CmVTB_HtgCircOptim_parameter_3299); }
	public void setCmVTB_HtgCircOptim_parameter_3299(double v) { setDouble(CmVTB_HtgCircOptim_parameter_3299, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_44 = newProperty(0, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_44() { return getDouble(CmVTB_HtgCircOptim_parameter_44); }
	public void setCmVTB_HtgCircOptim_parameter_44(double v) { setDouble(CmVTB_HtgCircOptim_parameter_44, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_45 = newProperty(0, BDouble.make(10.0),
			BFacets.make(BFacets.make("max", BDouble.make(100.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_45() { return getDouble(CmVTB_HtgCircOptim_parameter_45); }
	public void setCmVTB_HtgCircOptim_parameter_45(double v) { setDouble(CmVTB_HtgCircOptim_parameter_45, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_3300 = newProperty(0, BDouble.make(2.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_3300() { return getDouble(CmVTB_HtgCircOptim_parameter_3300); }
	public void setCmVTB_HtgCircOptim_parameter_3300(double v) { setDouble(CmVTB_HtgCircOptim_parameter_3300, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_3301 = newProperty(0, BDouble.make(10.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("kelvin"))));
	public double getCmVTB_HtgCircOptim_parameter_3301() { return getDouble(CmVTB_HtgCircOptim_parameter_3301); }
	public void setCmVTB_HtgCircOptim_parameter_3301(double v) { setDouble(CmVTB_HtgCircOptim_parameter_3301, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_3302 = newProperty(0, BDouble.make(300.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(7200.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_3302() { return getDouble(CmVTB_HtgCircOptim_parameter_3302); }
	public void setCmVTB_HtgCircOptim_parameter_3302(double v) { setDouble(CmVTB_HtgCircOptim_parameter_3302, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_46 = newProperty(0, BDouble.make(5.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(60.0))),
			BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_46() { return getDouble(CmVTB_HtgCircOptim_parameter_46); }
	public void setCmVTB_HtgCircOptim_parameter_46(double v) { setDouble(CmVTB_HtgCircOptim_parameter_46, v, null); }

	/**
	 * Execute overwrites parameter_47 on every pass from idt05Calc6 output_21, so a value set here
	 * lasts only until the next Execute. parameter_49, 50, 52 and 54 behave the same way.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_47 = newProperty(0, BDouble.make(300.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(30.0)),
			BFacets.make("max", BDouble.make(1440.0))), BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_47() { return getDouble(CmVTB_HtgCircOptim_parameter_47); }
	public void setCmVTB_HtgCircOptim_parameter_47(double v) { setDouble(CmVTB_HtgCircOptim_parameter_47, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_48 = newProperty(0, BDouble.make(5.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(60.0))),
			BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_48() { return getDouble(CmVTB_HtgCircOptim_parameter_48); }
	public void setCmVTB_HtgCircOptim_parameter_48(double v) { setDouble(CmVTB_HtgCircOptim_parameter_48, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_49 = newProperty(0, BDouble.make(600.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(30.0)),
			BFacets.make("max", BDouble.make(1440.0))), BFacets.make("units", BUnit.getUnit("minute"))));
	public double getCmVTB_HtgCircOptim_parameter_49() { return getDouble(CmVTB_HtgCircOptim_parameter_49); }
	public void setCmVTB_HtgCircOptim_parameter_49(double v) { setDouble(CmVTB_HtgCircOptim_parameter_49, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_50 = newProperty(0, BDouble.make(2.0),
			BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_50() { return getDouble(CmVTB_HtgCircOptim_parameter_50); }
	public void setCmVTB_HtgCircOptim_parameter_50(double v) { setDouble(CmVTB_HtgCircOptim_parameter_50, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_51 = newProperty(0, BDouble.make(1.33),
			BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(1.0))));
	public double getCmVTB_HtgCircOptim_parameter_51() { return getDouble(CmVTB_HtgCircOptim_parameter_51); }
	public void setCmVTB_HtgCircOptim_parameter_51(double v) { setDouble(CmVTB_HtgCircOptim_parameter_51, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_52 = newProperty(0, BDouble.make(1.6),
			BFacets.make(BFacets.make("max", BDouble.make(4.5)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_52() { return getDouble(CmVTB_HtgCircOptim_parameter_52); }
	public void setCmVTB_HtgCircOptim_parameter_52(double v) { setDouble(CmVTB_HtgCircOptim_parameter_52, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_53 = newProperty(0, BDouble.make(2.0),
			BFacets.make(BFacets.make("max", BDouble.make(4.5)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_53() { return getDouble(CmVTB_HtgCircOptim_parameter_53); }
	public void setCmVTB_HtgCircOptim_parameter_53(double v) { setDouble(CmVTB_HtgCircOptim_parameter_53, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_54 = newProperty(0, BDouble.make(0.0),
			BFacets.make(BFacets.make("max", BDouble.make(4.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_54() { return getDouble(CmVTB_HtgCircOptim_parameter_54); }
	public void setCmVTB_HtgCircOptim_parameter_54(double v) { setDouble(CmVTB_HtgCircOptim_parameter_54, v, null); }

	/**
	 * Passed to index 104 through idtParam104.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_55 = newProperty(0, BDouble.make(5.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_55() { return getDouble(CmVTB_HtgCircOptim_parameter_55); }
	public void setCmVTB_HtgCircOptim_parameter_55(double v) { setDouble(CmVTB_HtgCircOptim_parameter_55, v, null); }

	/**
	 * Passed to indices 105, 100 and 103.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_56 = newProperty(0, BDouble.make(300.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_56() { return getDouble(CmVTB_HtgCircOptim_parameter_56); }
	public void setCmVTB_HtgCircOptim_parameter_56(double v) { setDouble(CmVTB_HtgCircOptim_parameter_56, v, null); }

	/**
	 * Enables andPumpOff when above 0, and is passed to index 102.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_59 = newProperty(0, BDouble.make(900.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(7200.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_59() { return getDouble(CmVTB_HtgCircOptim_parameter_59); }
	public void setCmVTB_HtgCircOptim_parameter_59(double v) { setDouble(CmVTB_HtgCircOptim_parameter_59, v, null); }

	/**
	 * Input 1 of idt05Calc5.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_64 = newProperty(0, BDouble.make(16.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_64() { return getDouble(CmVTB_HtgCircOptim_parameter_64); }
	public void setCmVTB_HtgCircOptim_parameter_64(double v) { setDouble(CmVTB_HtgCircOptim_parameter_64, v, null); }

	/**
	 * The percentage factor in multiplyInputs, applied as parameter_21 x 0.01 x parameter_60.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_60 = newProperty(0, BDouble.make(20.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(2000.0))),
			BFacets.make("units", BUnit.getUnit("percent"))));
	public double getCmVTB_HtgCircOptim_parameter_60() { return getDouble(CmVTB_HtgCircOptim_parameter_60); }
	public void setCmVTB_HtgCircOptim_parameter_60(double v) { setDouble(CmVTB_HtgCircOptim_parameter_60, v, null); }

	/**
	 * The selector compared with 0, 2 and 4 by compareAt0, compareAt2, compareAt4 and compareTwo.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_61 = newProperty(0, BDouble.make(2.0),
			BFacets.make(BFacets.make("max", BDouble.make(4.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_61() { return getDouble(CmVTB_HtgCircOptim_parameter_61); }
	public void setCmVTB_HtgCircOptim_parameter_61(double v) { setDouble(CmVTB_HtgCircOptim_parameter_61, v, null); }

	/**
	 * The divisor of both rate calculations, in divideFactor and divideLimit.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_62 = newProperty(0, BDouble.make(600.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))),
			BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_62() { return getDouble(CmVTB_HtgCircOptim_parameter_62); }
	public void setCmVTB_HtgCircOptim_parameter_62(double v) { setDouble(CmVTB_HtgCircOptim_parameter_62, v, null); }

	/**
	 * Passed to parameterList[21] through idtParam63 before monoflopStartup runs.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_63 = newProperty(0, BDouble.make(3600.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)),
			BFacets.make("max", BDouble.make(18000.0))), BFacets.make("units", BUnit.getUnit("second"))));
	public double getCmVTB_HtgCircOptim_parameter_63() { return getDouble(CmVTB_HtgCircOptim_parameter_63); }
	public void setCmVTB_HtgCircOptim_parameter_63(double v) { setDouble(CmVTB_HtgCircOptim_parameter_63, v, null); }

	/**
	 * Input 55 of heatDemand.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_73 = newProperty(0, BDouble.make(1.0),
			BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_73() { return getDouble(CmVTB_HtgCircOptim_parameter_73); }
	public void setCmVTB_HtgCircOptim_parameter_73(double v) { setDouble(CmVTB_HtgCircOptim_parameter_73, v, null); }

	/**
	 * Execute writes each property from here to parameter_67 on every pass. parameter_71 is also
	 * read back, by heatDemand.
	 */
	public static final Property CmVTB_HtgCircOptim_parameter_71 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_71() { return getDouble(CmVTB_HtgCircOptim_parameter_71); }
	public void setCmVTB_HtgCircOptim_parameter_71(double v) { setDouble(CmVTB_HtgCircOptim_parameter_71, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_70 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_70() { return getDouble(CmVTB_HtgCircOptim_parameter_70); }
	public void setCmVTB_HtgCircOptim_parameter_70(double v) { setDouble(CmVTB_HtgCircOptim_parameter_70, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_68 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)),
			BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_68() { return getDouble(CmVTB_HtgCircOptim_parameter_68); }
	public void setCmVTB_HtgCircOptim_parameter_68(double v) { setDouble(CmVTB_HtgCircOptim_parameter_68, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_69 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))),
			BFacets.make("units", BUnit.getUnit("celsius"))));
	public double getCmVTB_HtgCircOptim_parameter_69() { return getDouble(CmVTB_HtgCircOptim_parameter_69); }
	public void setCmVTB_HtgCircOptim_parameter_69(double v) { setDouble(CmVTB_HtgCircOptim_parameter_69, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_72 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_72() { return getDouble(CmVTB_HtgCircOptim_parameter_72); }
	public void setCmVTB_HtgCircOptim_parameter_72(double v) { setDouble(CmVTB_HtgCircOptim_parameter_72, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_65 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_65() { return getDouble(CmVTB_HtgCircOptim_parameter_65); }
	public void setCmVTB_HtgCircOptim_parameter_65(double v) { setDouble(CmVTB_HtgCircOptim_parameter_65, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_66 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_66() { return getDouble(CmVTB_HtgCircOptim_parameter_66); }
	public void setCmVTB_HtgCircOptim_parameter_66(double v) { setDouble(CmVTB_HtgCircOptim_parameter_66, v, null); }

	public static final Property CmVTB_HtgCircOptim_parameter_67 = newProperty(3, BDouble.make(0.0),
			BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
	public double getCmVTB_HtgCircOptim_parameter_67() { return getDouble(CmVTB_HtgCircOptim_parameter_67); }
	public void setCmVTB_HtgCircOptim_parameter_67(double v) { setDouble(CmVTB_HtgCircOptim_parameter_67, v, null); }

	/**
	 * input_2 is the value pidFlow controls and the second input of minFlowTemp. It starts at 0.0
	 * with null status, and Execute reads only the value, not the status.
	 */
	public static final Property CmVTB_HtgCircOptim_input_2 = newProperty(8,
			new BStatusNumeric(0.0, BStatus.nullStatus), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_2() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_2); }
	public void setCmVTB_HtgCircOptim_input_2(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_2, v, null); }
	public void setCmVTB_HtgCircOptim_input_2(float v) { getCmVTB_HtgCircOptim_input_2().setValue(v); }

	/**
	 * input_1 starts at 999.0 and feeds the room availability block and the EOH room temperature.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_1() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_1); }
	public void setCmVTB_HtgCircOptim_input_1(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_1, v, null); }
	public void setCmVTB_HtgCircOptim_input_1(float v) { getCmVTB_HtgCircOptim_input_1().setValue(v); }

	/**
	 * input_3 also starts at 999.0 and feeds the return availability block and maxReturnTemp.
	 */
	public static final Property CmVTB_HtgCircOptim_input_3 = newProperty(8, new BStatusNumeric(999.0), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_3() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_3); }
	public void setCmVTB_HtgCircOptim_input_3(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_3, v, null); }
	public void setCmVTB_HtgCircOptim_input_3(float v) { getCmVTB_HtgCircOptim_input_3().setValue(v); }

	/**
	 * input_8 is read by six blocks: minFlowTemp, caretaker, hysteresisSetpoint, maxReturnTemp,
	 * eohControl and hysteresisAir.
	 */
	public static final Property CmVTB_HtgCircOptim_input_8 = newProperty(8,
			new BStatusNumeric(0.0, BStatus.nullStatus), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_8() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_8); }
	public void setCmVTB_HtgCircOptim_input_8(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_8, v, null); }
	public void setCmVTB_HtgCircOptim_input_8(float v) { getCmVTB_HtgCircOptim_input_8().setValue(v); }

	/**
	 * input_3312 feeds selectionSp and the EOH room setpoint, and it is the only property
	 * getTuncosInfo resolves.
	 */
	public static final Property CmVTB_HtgCircOptim_input_3312 = newProperty(8,
			new BStatusNumeric(0.0, BStatus.nullStatus), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_3312() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_3312); }
	public void setCmVTB_HtgCircOptim_input_3312(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_3312, v, null); }
	public void setCmVTB_HtgCircOptim_input_3312(float v) { getCmVTB_HtgCircOptim_input_3312().setValue(v); }

	/**
	 * The EOH optimization mode, truncated to int, with a default of 4.
	 */
	public static final Property CmVTB_HtgCircOptim_input_3304 = newProperty(8, new BStatusNumeric(4.0), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_3304() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_3304); }
	public void setCmVTB_HtgCircOptim_input_3304(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_3304, v, null); }
	public void setCmVTB_HtgCircOptim_input_3304(float v) { getCmVTB_HtgCircOptim_input_3304().setValue(v); }

	/**
	 * input_4 goes to selectionSp and the EOH control point adjustment.
	 */
	public static final Property CmVTB_HtgCircOptim_input_4 = newProperty(8, new BStatusNumeric(0.0), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_4() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_4); }
	public void setCmVTB_HtgCircOptim_input_4(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_4, v, null); }
	public void setCmVTB_HtgCircOptim_input_4(float v) { getCmVTB_HtgCircOptim_input_4().setValue(v); }

	/**
	 * The truncated selector for muxModeA, muxModeB and muxModeC; the default of 3 picks each
	 * table's input[3].
	 */
	public static final Property CmVTB_HtgCircOptim_input_1860 = newProperty(8, new BStatusNumeric(3.0), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_1860() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_1860); }
	public void setCmVTB_HtgCircOptim_input_1860(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_1860, v, null); }
	public void setCmVTB_HtgCircOptim_input_1860(float v) { getCmVTB_HtgCircOptim_input_1860().setValue(v); }

	/**
	 * Drives delayEnable; it defaults to true.
	 */
	public static final Property CmVTB_HtgCircOptim_input_2614 = newProperty(8, new BStatusBoolean(true), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_2614() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_2614); }
	public void setCmVTB_HtgCircOptim_input_2614(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_2614, v, null); }
	public void setCmVTB_HtgCircOptim_input_2614(boolean v) { getCmVTB_HtgCircOptim_input_2614().setValue(v); }

	/**
	 * input_5 is applied last: it zeroes pump and valve, sets state 11, and through orInputs
	 * zeroes the supply setpoint.
	 */
	public static final Property CmVTB_HtgCircOptim_input_5 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_5() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_5); }
	public void setCmVTB_HtgCircOptim_input_5(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_5, v, null); }
	public void setCmVTB_HtgCircOptim_input_5(boolean v) { getCmVTB_HtgCircOptim_input_5().setValue(v); }

	/**
	 * input_1861 joins orInputs, sets mode code 1 in muxOut2550 and muxOut14, and is passed to
	 * caretaker and selectionSp.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1861 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_1861() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_1861); }
	public void setCmVTB_HtgCircOptim_input_1861(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_1861, v, null); }
	public void setCmVTB_HtgCircOptim_input_1861(boolean v) { getCmVTB_HtgCircOptim_input_1861().setValue(v); }

	/**
	 * input_1862 replaces mode codes in muxSelectA, B and E, and is passed to selectionSp.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1862 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_1862() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_1862); }
	public void setCmVTB_HtgCircOptim_input_1862(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_1862, v, null); }
	public void setCmVTB_HtgCircOptim_input_1862(boolean v) { getCmVTB_HtgCircOptim_input_1862().setValue(v); }

	/**
	 * input_1863 triggers monoflopStartup, is muxFlagSelect's input[0], and is a required
	 * condition of andEnable.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1863 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_1863() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_1863); }
	public void setCmVTB_HtgCircOptim_input_1863(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_1863, v, null); }
	public void setCmVTB_HtgCircOptim_input_1863(boolean v) { getCmVTB_HtgCircOptim_input_1863().setValue(v); }

	/**
	 * input_1864 selects the capped supply, sets flipFlopLimit, picks the EOH supply for
	 * heatDemand and sets state 10.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1864 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_1864() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_1864); }
	public void setCmVTB_HtgCircOptim_input_1864(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_1864, v, null); }
	public void setCmVTB_HtgCircOptim_input_1864(boolean v) { getCmVTB_HtgCircOptim_input_1864().setValue(v); }

	/**
	 * input_1865 swaps the supply for parameter_20 in muxSupplyB and sets state 9.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1865 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_1865() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_1865); }
	public void setCmVTB_HtgCircOptim_input_1865(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_1865, v, null); }
	public void setCmVTB_HtgCircOptim_input_1865(boolean v) { getCmVTB_HtgCircOptim_input_1865().setValue(v); }

	/**
	 * input_1866 replaces mode codes after input_1862, is passed to selectionSp and forces orSet
	 * true.
	 */
	public static final Property CmVTB_HtgCircOptim_input_1866 = newProperty(8, new BStatusBoolean(false), null);
	public BStatusBoolean getCmVTB_HtgCircOptim_input_1866() { return (BStatusBoolean)get(CmVTB_HtgCircOptim_input_1866); }
	public void setCmVTB_HtgCircOptim_input_1866(BStatusBoolean v) { set(CmVTB_HtgCircOptim_input_1866, v, null); }
	public void setCmVTB_HtgCircOptim_input_1866(boolean v) { getCmVTB_HtgCircOptim_input_1866().setValue(v); }

	/**
	 * Passed to selectionSp; above 0 it forces orSet true and so turns off EOH adaption.
	 */
	public static final Property CmVTB_HtgCircOptim_input_3636 = newProperty(8, new BStatusNumeric(0.0), null);
	public BStatusNumeric getCmVTB_HtgCircOptim_input_3636() { return (BStatusNumeric)get(CmVTB_HtgCircOptim_input_3636); }
	public void setCmVTB_HtgCircOptim_input_3636(BStatusNumeric v) { set(CmVTB_HtgCircOptim_input_3636, v, null); }
	public void setCmVTB_HtgCircOptim_input_3636(float v) { getCmVTB_HtgCircOptim_input_3636().setValue(v); }

	/**
	 * The switch that doExecute checks at the start of each pass.
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
	public void setEnabledIn(boolean v) { getEnabledIn().setValue(v); }

	public static final Property versionInfo = newProperty(1, BString.make("51.08 [193] 05.03.2018-11:28").getString(),
			null);
	public String getVersionInfo() { return getString(versionInfo); }
	public void setVersionInfo(String v) { setString(versionInfo, v, null); }

	public static final Property macroId = newProperty(5, BString.make("6064731699718128002").getString(), null);
	public String getMacroId() { return getString(macroId); }
	public void setMacroId(String v) { setString(macroId, v, null); }

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Registers this class with the Baja type system; getType returns it.
	 */
	public static final Type TYPE = Sys.loadType(BCmVTB_HtgCircOptim.class);
	/**
	 * Holds the tick count of the previous pass; started() resets it.
	 */
	protected long lastSystemTicks = 0L;
	protected float lastCycleTime = 0.0F;

	/**
	 * Returns the tick difference divided by 1000 from the last Execute, or 0.0 before any pass.
	 */
	public float getCycleTime()
	{
		return lastCycleTime;
	}

	/**
	 * Runs the Baja superclass start-up and then Start(), and only after both takes the tick
	 * reference, so time spent starting blocks does not count toward the first cycle time.
	 */
	@Override
	public void started() throws Exception
	{
		super.started();
		Start();
		lastSystemTicks = ControlFunction.GetSystemTicks();
	}

	/**
	 * Maps a numeric id to a property's TuncosInformation. Only 73 maps, to input_3312; any other
	 * id, or an exception from getTuncos, returns null.
	 */
	public TuncosInformation getTuncosInfo(int tuncosId)
	{
		TuncosInformation tuncos = null;
		try
		{
			Property prop = null;
			switch (tuncosId)
			{
				case 73:
					prop = CmVTB_HtgCircOptim_input_3312;
					break;
				default:
					break;
			}
			if (prop != null)
			{
				tuncos = super.getTuncos(prop);
			}
		}
		catch (Exception e) {}
		return tuncos;
	}

	/**
	 * Returns 0 for every input id.
	 */
	public int getHighestPriority(int inputId)
	{
		return 0;
	}

	/**
	 * Returns NaN for every input and priority index.
	 */
	public float getPriorityValue(int inputId, int priorityIndex)
	{
		return Float.NaN;
	}

	/**
	 * Ignores all its arguments.
	 */
	public void setPriorityValue(int outputId, int priorityIndex, float value, boolean setNull) {}

	/**
	 * Maps true to 1.0 and false to 0.0, as used for mux inputs.
	 */
	private float BooleanToFloat(boolean value)
	{
		return value ? 1.0F : 0.0F;
	}

	private float IntToFloat(int value)
	{
		return value;
	}

	private int BooleanToInt(boolean value)
	{
		return value ? 1 : 0;
	}

	/**
	 * Truncates toward zero: 2.9 gives 2 and -0.7 gives 0.
	 */
	private int FloatToInt(float value)
	{
		return (int)value;
	}

	/**
	 * Uses a threshold of 0.5: 0.5 is true and 0.49 is false. It reads the 1.0 and 0.0 mux outputs
	 * back as booleans.
	 */
	private boolean FloatToBoolean(float value)
	{
		return value >= 0.5F;
	}

	/**
	 * Each field holds one block instance whose state persists across passes, so a block must not
	 * be shared between two steps.
	 */
	protected CfTruncate startupTruncate = new CfTruncate();
	protected CmTempSenAvailable tempSenAvailableRoom = new CmTempSenAvailable();
	protected CmTempSenAvailable tempSenAvailableReturn = new CmTempSenAvailable();
	protected CmMinCntrFlowTemp minFlowTemp = new CmMinCntrFlowTemp();
	protected Cmcaretaker caretaker = new Cmcaretaker();
	protected CfIdt idtParam63 = new CfIdt();
	protected CfMonoflop monoflopStartup = new CfMonoflop();
	protected CfCompare1 compareAt2 = new CfCompare1();
	protected CfCompare1 compareAt4 = new CfCompare1();
	protected CfCompare1 compareAt0 = new CfCompare1();
	protected CfMultiply multiplyInputs = new CfMultiply();
	protected CfIdt idtPowerLimit = new CfIdt();
	protected CmIDT10 idt10Calc = new CmIDT10();
	protected CmIDT05 idt05Calc1 = new CmIDT05();
	protected CfIdt idtParam104 = new CfIdt();
	protected CfIdt idtParam105 = new CfIdt();
	protected CfHysteresis hysteresisSetpoint = new CfHysteresis();
	protected CfInputMultiplexer muxModeA = new CfInputMultiplexer();
	protected CfInputMultiplexer muxModeB = new CfInputMultiplexer();
	protected CfOr orInputs = new CfOr();
	protected CmIDT05 idt05Calc2 = new CmIDT05();
	protected CmIDT05 idt05Calc3 = new CmIDT05();
	protected CmSelectionSpTemperature selectionSp = new CmSelectionSpTemperature();
	protected CmIDT05 idt05Calc4 = new CmIDT05();
	protected CfCompare1 compareTwo = new CfCompare1();
	protected CfIdt idtParam90 = new CfIdt();
	protected CfIdt idtParam100 = new CfIdt();
	protected CfCompare1 compareZero = new CfCompare1();
	protected CfIdt idtParam102 = new CfIdt();
	protected CfIdt idtParam103 = new CfIdt();
	protected CfDelayOnOff delayEnable = new CfDelayOnOff();
	protected CmMaxCntrReturnTemp maxReturnTemp = new CmMaxCntrReturnTemp();
	protected CfOr orFlags = new CfOr();
	protected CfInputMultiplexer muxSelectA = new CfInputMultiplexer();
	protected CfInputMultiplexer muxSelectB = new CfInputMultiplexer();
	protected CfIdt idtOutput16 = new CfIdt();
	protected CfInputMultiplexer muxRoomTemp = new CfInputMultiplexer();
	protected CfAddition addReturn = new CfAddition();
	protected CfInputMultiplexer muxFlagSelect = new CfInputMultiplexer();
	protected CfInputMultiplexer muxSelectC = new CfInputMultiplexer();
	protected CfInputMultiplexer muxSelectD = new CfInputMultiplexer();
	protected CfAnd andEnable = new CfAnd();
	protected CfInputMultiplexer muxOut2550 = new CfInputMultiplexer();
	protected CfInputMultiplexer muxOut14 = new CfInputMultiplexer();
	protected CfWindow win1 = new CfWindow();
	protected CfWindow win2 = new CfWindow();
	protected CfWindow win3 = new CfWindow();
	protected CfWindow win4 = new CfWindow();
	protected CfWindow win5 = new CfWindow();
	protected CfWindow win6 = new CfWindow();
	protected CfWindow win7 = new CfWindow();
	protected CfWindow win8 = new CfWindow();
	protected CfCompare1 compareInput36 = new CfCompare1();
	protected CfOr orSet = new CfOr();
	protected CfOr orWindow = new CfOr();
	protected CfInputMultiplexer muxAdapt = new CfInputMultiplexer();
	protected CmIDT20 idt20Calc = new CmIDT20();
	protected CmIDT05 idt05Calc5 = new CmIDT05();
	protected CfEoh eohControl = new CfEoh();
	protected CmIDT05 idt05Calc6 = new CmIDT05();
	protected CfCompare1 compareMode2 = new CfCompare1();
	protected CfSubtract subtractSupply = new CfSubtract();
	protected CfInputMultiplexer muxSupplyA = new CfInputMultiplexer();
	protected CfInputMultiplexer muxSupplyB = new CfInputMultiplexer();
	protected CmTimeDateLastOptim timeDateOptim = new CmTimeDateLastOptim();
	protected CfWindow winRoomMode = new CfWindow();
	protected CfAnd andRoom = new CfAnd();
	protected CfNot notRoom = new CfNot();
	protected CfAnd andMode = new CfAnd();
	protected CfHysteresis hysteresisAir = new CfHysteresis();
	protected CfOr orPreheat = new CfOr();
	protected CfOr orSetback = new CfOr();
	protected CfValueRamp rampSupply = new CfValueRamp();
	protected CfDivide divideFactor = new CfDivide();
	protected CfAddition addFlow = new CfAddition();
	protected CfMultiply multiplyRate = new CfMultiply();
	protected CfInputMultiplexer muxSetbackMode = new CfInputMultiplexer();
	protected CfMinimum minFlowLimit = new CfMinimum();
	protected CfInputMultiplexer muxModeC = new CfInputMultiplexer();
	protected CfInputMultiplexer muxRateLimit = new CfInputMultiplexer();
	protected CfInputMultiplexer muxSupplyC = new CfInputMultiplexer();
	protected CfSubtract subtractLimit = new CfSubtract();
	protected CfInputMultiplexer muxSelectE = new CfInputMultiplexer();
	protected CfValueRamp rampLimit = new CfValueRamp();
	protected CfDivide divideLimit = new CfDivide();
	protected CfInputMultiplexer muxSelectF = new CfInputMultiplexer();
	protected CfInputMultiplexer muxRamp = new CfInputMultiplexer();
	protected CfCompare1 compareRampSupply = new CfCompare1();
	protected CfMultiply multiplyLimitRate = new CfMultiply();
	protected CfOr orRampReached = new CfOr();
	protected CfMaximum maxRamp = new CfMaximum();
	protected CfMonoflop monoflopReset = new CfMonoflop();
	protected CfInputMultiplexer muxRampMax = new CfInputMultiplexer();
	protected CfJkFlipFlop flipFlopLimit = new CfJkFlipFlop();
	protected CfMinimum minRamp = new CfMinimum();
	protected CfInputMultiplexer muxSupplyOff = new CfInputMultiplexer();
	protected CfInputMultiplexer muxLimitRate = new CfInputMultiplexer();
	protected CfValueRamp rampSetpoint = new CfValueRamp();
	protected CfIdt idtSetpoint = new CfIdt();
	protected CfPidPlus pidFlow = new CfPidPlus();
	protected CfHysteresis hysteresisFlow = new CfHysteresis();
	protected CfNot notCaretaker = new CfNot();
	protected CfAnd andFlow = new CfAnd();
	protected CfCompare1 compareSetpoint = new CfCompare1();
	protected CfInputMultiplexer muxSetpointOut = new CfInputMultiplexer();
	protected CfInputMultiplexer muxSetpointSource = new CfInputMultiplexer();
	protected CfCompare1 compareReturnLimit = new CfCompare1();
	protected CfInputMultiplexer muxHeatDemand = new CfInputMultiplexer();
	protected CfIdt idtSetpointOut = new CfIdt();
	protected CfAnd andReturnLimit = new CfAnd();
	protected CmHeatDemand heatDemand = new CmHeatDemand();
	protected CfHysteresis hysteresisValve = new CfHysteresis();
	protected CfCompare1 compareValve = new CfCompare1();
	protected CfDelayOnOff delayValveClosed = new CfDelayOnOff();
	protected CfAnd andPumpOff = new CfAnd();
	protected CfOr orPump = new CfOr();
	protected CfCycle cyclePump = new CfCycle();
	protected CfDelayOnOff delayPump = new CfDelayOnOff();
	protected CfAnd andPumpCycle = new CfAnd();
	protected CfInputMultiplexer muxPump = new CfInputMultiplexer();
	protected CfInputMultiplexer muxPumpFrost = new CfInputMultiplexer();
	protected CfInputMultiplexer muxPumpOut = new CfInputMultiplexer();
	protected CfInputMultiplexer muxValveCtrl = new CfInputMultiplexer();
	protected CfInputMultiplexer muxValveReturn = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStatePreheat = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateSetback = new CfInputMultiplexer();
	protected CfCompare1 compareState = new CfCompare1();
	protected CfAnd andMinFlow = new CfAnd();
	protected CfMultiply multiplyMinFlow = new CfMultiply();
	protected CfMaximum maxValve = new CfMaximum();
	protected CfInputMultiplexer muxValveCaretaker = new CfInputMultiplexer();
	protected CfInputMultiplexer muxValveOut = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateMinFlow = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateReturn = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateCaretaker = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateFrost = new CfInputMultiplexer();
	protected CfOr orForced = new CfOr();
	protected CfInputMultiplexer muxStateForced = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateLimit = new CfInputMultiplexer();
	protected CfInputMultiplexer muxStateOut = new CfInputMultiplexer();
	protected CfIdt idtState = new CfIdt();

	/**
	 * Sizes the blocks that take more than two inputs or give two outputs. Each count must cover
	 * the highest index Execute uses, e.g. orSet needs 5 for input[0] to input[4] and idtSetpoint
	 * needs 2 for output[1].
	 */
	public BCmVTB_HtgCircOptim()
	{
		multiplyInputs.configure(3);
		muxModeA.configure(5);
		muxModeB.configure(5);
		andEnable.configure(3);
		orSet.configure(5);
		andMode.configure(3);
		muxModeC.configure(5);
		idtSetpoint.configure(2);
		idtSetpointOut.configure(2);
		andPumpOff.configure(3);
		orPump.configure(3);
	}

	/**
	 * Starts the blocks that keep state between passes; started() calls it once before taking the
	 * tick reference. The remaining blocks, such as the muxes, gates, comparisons and arithmetic
	 * blocks, get no Start call.
	 */
	public void Start()
	{
		tempSenAvailableRoom.Start();
		tempSenAvailableReturn.Start();
		minFlowTemp.Start();
		caretaker.Start();
		monoflopStartup.Start();
		idt10Calc.Start();
		idt05Calc1.Start();
		hysteresisSetpoint.Start();
		idt05Calc2.Start();
		idt05Calc3.Start();
		selectionSp.Start();
		idt05Calc4.Start();
		delayEnable.Start();
		maxReturnTemp.Start();
		idt20Calc.Start();
		idt05Calc5.Start();
		eohControl.Start();
		idt05Calc6.Start();
		timeDateOptim.Start();
		hysteresisAir.Start();
		rampSupply.Start();
		rampLimit.Start();
		monoflopReset.Start();
		flipFlopLimit.Start();
		rampSetpoint.Start();
		pidFlow.Start();
		hysteresisFlow.Start();
		heatDemand.Start();
		hysteresisValve.Start();
		delayValveClosed.Start();
		cyclePump.Start();
		delayPump.Start();
	}
}
