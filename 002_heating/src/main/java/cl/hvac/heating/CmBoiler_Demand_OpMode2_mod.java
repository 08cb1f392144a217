/*
 * Runs one cycle that copies parameters through cmIdt10, keeps a value in demandRegister, and
 * passes it through a fixed chain of add and delete sub-blocks, each of which may replace it
 * before the next one reads it. Six timers are fed by those sub-blocks, and each timer is handed a
 * parameter offset that cmIdt10 has just written in the same call. Several blocks are read before
 * they execute in a call, so their outputs are the values from the previous call. The outputs
 * report the value, a blocking result, combined add/delete activity and a latched flip-flop state.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_OpMode2_mod {
	/**
	 * Persists across Execute calls. Each call may first reset it to 0, then addSeq1, addSeq2Mod,
	 * delSeq1Mod and delOpMode2_2 each take it as input and replace it with their result, so
	 * reordering these blocks changes what each one sees.
	 */
	protected float demandRegister = 0;
	/**
	 * Stored as 1.0 or 0.0 and read back through FloatToBoolean. Each call overwrites it from
	 * enableDemandSeq output_288 before any read, then ORs in timerD's previous output and the
	 * flip-flop output.
	 */
	protected float enableRegister = 0;
	
	private float BooleanToFloat(boolean value) {return value ? 1.0f : 0.0f;}
	private int BooleanToInt(boolean value) {return value ? 1 : 0;}
	/**
	 * A threshold of 0.5 lets 1.0 and 0.0 from BooleanToFloat decode back exactly; a float such as
	 * output_239 is decoded the same way, so 0.4 gives false.
	 */
	private boolean FloatToBoolean(float value) {return value >= 0.5f;}
	
	public float CmBoiler_Demand_OpMode2_mod_input_1;
	public float CmBoiler_Demand_OpMode2_mod_input_2;
	public boolean CmBoiler_Demand_OpMode2_mod_input_3;
	public boolean CmBoiler_Demand_OpMode2_mod_input_235;
	public boolean CmBoiler_Demand_OpMode2_mod_input_4;
	/**
	 * Carries demandRegister after the possible reset but before this call's add and delete
	 * blocks, so it lags their updates by one call.
	 */
	public float CmBoiler_Demand_OpMode2_mod_output_5;
	public boolean CmBoiler_Demand_OpMode2_mod_output_240;
	public float CmBoiler_Demand_OpMode2_mod_output_210;
	public boolean CmBoiler_Demand_OpMode2_mod_output_217;
	public float CmBoiler_Demand_OpMode2_mod_output_239;
	public boolean CmBoiler_Demand_OpMode2_mod_output_234;
	public boolean CmBoiler_Demand_OpMode2_mod_output_259;

	protected CmIDT10 cmIdt10 = new CmIDT10();
	protected CfInputMultiplexer selectMux = new CfInputMultiplexer();
	protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();
	protected CfCompare2 compareLimit = new CfCompare2();
	protected CmEnable_Demand_seq enableDemandSeq = new CmEnable_Demand_seq();
	protected CfInputMultiplexer outputMux = new CfInputMultiplexer();
	protected CfCompare1 compareZero = new CfCompare1();
	protected CfNot notGate = new CfNot();
	protected CfCompare1 compareOutput = new CfCompare1();
	protected CfOr orGate = new CfOr();
	protected CfRsFlipFlop rsFlipFlop = new CfRsFlipFlop();
	protected CfIdt idtFilter = new CfIdt();
	protected CfOr orEnable = new CfOr();
	protected CfOr orStartup = new CfOr();
	protected CfCompare2 compareA = new CfCompare2();
	protected CfCompare2 compareB = new CfCompare2();
	protected CfOr orFirst = new CfOr();
	protected CfOr orSecond = new CfOr();
	protected CmBoiler_Demand_add_seq_1 addSeq1 = new CmBoiler_Demand_add_seq_1();
	protected CmTimer timerA = new CmTimer();
	protected CmTimer timerB = new CmTimer();
	protected CmBoiler_Demand_add_seq_2_mod addSeq2Mod = new CmBoiler_Demand_add_seq_2_mod();
	protected CmTimer timerC = new CmTimer();
	protected CfOr orEnd = new CfOr();
	protected CmBoilerDemand_add_OpMod2 addOpMod2 = new CmBoilerDemand_add_OpMod2();
	protected CmBoiler_Demand_del_seq_1_mod delSeq1Mod = new CmBoiler_Demand_del_seq_1_mod();
	protected CmTimer timerD = new CmTimer();
	protected CfOr orTimers = new CfOr();
	protected CmBoiler_Demand_del_OpMode2_2 delOpMode2_2 = new CmBoiler_Demand_del_OpMode2_2();
	protected CmTimer timerE = new CmTimer();
	protected CmTimer timerF = new CmTimer();
	protected CmBoiler_Demand_del_OpMode2_3 delOpMode2_3 = new CmBoiler_Demand_del_OpMode2_3();
	protected CfOr orFour = new CfOr();
	protected CfOr orThree = new CfOr();
	protected CfLastValue lastValue23 = new CfLastValue();
	protected CfCompare1 compareC = new CfCompare1();
	protected CfCompare1 compareD = new CfCompare1();
	protected CfLastValue lastValue29 = new CfLastValue();
	protected CfCompare1 compareE = new CfCompare1();
	protected CfAnd andA = new CfAnd();
	protected CfAnd andB = new CfAnd();
	protected CfCompare1 compareF = new CfCompare1();
	protected CfOr orC = new CfOr();
	protected CfOr orD = new CfOr();
	protected CfAnd andC = new CfAnd();
	protected CfAnd andD = new CfAnd();
	protected CfOr orE = new CfOr();
	protected CmBlocking blocking = new CmBlocking();
	protected CfOr orF = new CfOr();
	protected CfLastValue lastValue36 = new CfLastValue();

	void Execute(IEnvironment env, int parameterOffset)
	{
		// Inputs are read from offsets 2 to 10 in interleaved order. Outputs go to offsets 11, 13,
		// 25, 33, 35, 31, 15, 16 and 17, the same offsets later passed to timerA, timerB, timerC,
		// timerE, timerF, timerD and addSeq2Mod, so cmIdt10 must run before them.
		cmIdt10.CmIDT10_input_1 = env.getParameter(parameterOffset + 2);
		cmIdt10.CmIDT10_input_2 = env.getParameter(parameterOffset + 4);
		cmIdt10.CmIDT10_input_3 = env.getParameter(parameterOffset + 6);
		cmIdt10.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
		cmIdt10.CmIDT10_input_5 = env.getParameter(parameterOffset + 5);
		cmIdt10.CmIDT10_input_6 = env.getParameter(parameterOffset + 7);
		cmIdt10.CmIDT10_input_7 = env.getParameter(parameterOffset + 8);
		cmIdt10.CmIDT10_input_8 = env.getParameter(parameterOffset + 9);
		cmIdt10.CmIDT10_input_9 = env.getParameter(parameterOffset + 10);
		cmIdt10.CmIDT10_input_10 = 0.0f;
		cmIdt10.Execute();
		env.setParameter(parameterOffset + 11, cmIdt10.CmIDT10_output_21);
		env.setParameter(parameterOffset + 13, cmIdt10.CmIDT10_output_22);
		env.setParameter(parameterOffset + 25, cmIdt10.CmIDT10_output_23);
		env.setParameter(parameterOffset + 33, cmIdt10.CmIDT10_output_24);
		env.setParameter(parameterOffset + 35, cmIdt10.CmIDT10_output_25);
		env.setParameter(parameterOffset + 31, cmIdt10.CmIDT10_output_26);
		env.setParameter(parameterOffset + 15, cmIdt10.CmIDT10_output_27);
		env.setParameter(parameterOffset + 16, cmIdt10.CmIDT10_output_28);
		env.setParameter(parameterOffset + 17, cmIdt10.CmIDT10_output_29);
		// CfInputMultiplexer: demand register reset
		selectMux.inputSelect = BooleanToInt(compareLimit.outputEqualOrLess);
		selectMux.input[0] = demandRegister;
		selectMux.input[1] = 0.0f;
		selectMux.Execute();
		demandRegister = selectMux.output;
		// CmRead_Group_Register
		readGroupRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_OpMode2_mod_input_2;
		readGroupRegister.CmRead_Group_Register_input_53 = 1012.0f;
		readGroupRegister.Execute();
		// CfCompare2: group register <= -3
		compareLimit.inputA = readGroupRegister.CmRead_Group_Register_output_31;
		compareLimit.inputB = -3.0f;
		compareLimit.Execute();
		// CmEnable_Demand_seq
		enableDemandSeq.CmEnable_Demand_seq_input_1 = CmBoiler_Demand_OpMode2_mod_input_1;
		enableDemandSeq.CmEnable_Demand_seq_input_2 = CmBoiler_Demand_OpMode2_mod_input_2;
		enableDemandSeq.CmEnable_Demand_seq_input_201 = CmBoiler_Demand_OpMode2_mod_input_3;
		enableDemandSeq.CmEnable_Demand_seq_input_301 = CmBoiler_Demand_OpMode2_mod_input_4;
		enableDemandSeq.Execute();
		// CfInputMultiplexer: demand output select
		enableRegister = BooleanToFloat(enableDemandSeq.CmEnable_Demand_seq_output_288);
		outputMux.inputSelect = BooleanToInt(enableDemandSeq.CmEnable_Demand_seq_output_297);
		outputMux.input[0] = 0.0f;
		// Select 0 yields 0.0 and select 1 passes demandRegister, so output_5 is 0 whenever
		// enableDemandSeq output_297 is false.
		outputMux.input[1] = demandRegister;
		outputMux.Execute();
		// CfCompare1: group register vs 0
		CmBoiler_Demand_OpMode2_mod_output_5 = outputMux.output;
		compareZero.inputA = readGroupRegister.CmRead_Group_Register_output_31;
		compareZero.inputB = 0.0f;
		compareZero.Execute();
		// CfNot: group register != 0
		notGate.input = compareZero.outputEqual;
		notGate.Execute();
		// CfCompare1: output == 0
		compareOutput.inputA = CmBoiler_Demand_OpMode2_mod_output_5;
		compareOutput.inputB = 0.0f;
		compareOutput.Execute();
		// CfOr: reset condition
		orGate.input[0] = compareOutput.outputEqual;
		orGate.input[1] = notGate.output;
		orGate.Execute();
		// CfRsFlipFlop
		rsFlipFlop.inputSet = CmBoiler_Demand_OpMode2_mod_input_235;
		rsFlipFlop.inputReset = orGate.outputOR;
		rsFlipFlop.Execute();
		// CfIdt
		idtFilter.input = BooleanToFloat(rsFlipFlop.output);
		idtFilter.Execute();
		CmBoiler_Demand_OpMode2_mod_output_259 = FloatToBoolean(idtFilter.output[0]);
		// CfOr
		orEnable.input[0] = FloatToBoolean(enableRegister);
		// timerD executes later in this method, so this is its output from the previous call.
		orEnable.input[1] = timerD.CmTimer_output_3;
		orEnable.input[2] = rsFlipFlop.output;
		orEnable.Execute();
		enableRegister = BooleanToFloat(orEnable.outputOR);
		// The startup flag or input_3 makes both orFirst and orSecond true, and those two feed
		// input_2 of every timer.
		orStartup.input[0] = ControlFunction.GetStartupFlag();
		orStartup.input[1] = CmBoiler_Demand_OpMode2_mod_input_3;
		orStartup.Execute();
		// The parameters at offsets 0 and 1 are each compared with 0; a value of 0 or below sets
		// orFirst or orSecond respectively.
		compareA.inputA = env.getParameter(parameterOffset);
		compareA.inputB = 0.0f;
		compareA.Execute();
		compareB.inputA = env.getParameter(parameterOffset + 1);
		compareB.inputB = 0.0f;
		compareB.Execute();
		// orFirst drives timers A, B, E and F, and orSecond drives C and D. compareLimit has now
		// run, so a group register of -3 or below sets both in this same call.
		orFirst.input[0] = orStartup.outputOR;
		orFirst.input[1] = compareA.outputEqualOrLess;
		orFirst.input[2] = compareLimit.outputEqualOrLess;
		orFirst.Execute();
		orSecond.input[0] = orStartup.outputOR;
		orSecond.input[1] = compareB.outputEqualOrLess;
		orSecond.input[2] = compareLimit.outputEqualOrLess;
		orSecond.Execute();
		addSeq1.CmBoiler_Demand_add_seq_1_input_1 = CmBoiler_Demand_OpMode2_mod_input_1;
		addSeq1.CmBoiler_Demand_add_seq_1_input_2 = CmBoiler_Demand_OpMode2_mod_input_2;
		addSeq1.CmBoiler_Demand_add_seq_1_input_278 = enableDemandSeq.CmEnable_Demand_seq_output_278;
		addSeq1.CmBoiler_Demand_add_seq_1_input_279 = demandRegister;
		// timerE executes later, so addSeq1 sees its output from the previous call.
		addSeq1.CmBoiler_Demand_add_seq_1_input_285 = timerE.CmTimer_output_3;
		addSeq1.Execute();
		demandRegister = addSeq1.CmBoiler_Demand_add_seq_1_output_280;
		// Timers A and B take the two addSeq1 outputs. timerB runs before addSeq2Mod, so
		// addSeq2Mod sees this call's timerB output.
		timerA.CmTimer_input_1 = addSeq1.CmBoiler_Demand_add_seq_1_output_297;
		timerA.CmTimer_input_2 = orFirst.outputOR;
		timerA.Execute(env, parameterOffset + 11);
		timerB.CmTimer_input_1 = addSeq1.CmBoiler_Demand_add_seq_1_output_298;
		timerB.CmTimer_input_2 = orFirst.outputOR;
		timerB.Execute(env, parameterOffset + 13);
		addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_1 = CmBoiler_Demand_OpMode2_mod_input_1;
		addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_2 = CmBoiler_Demand_OpMode2_mod_input_2;
		addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_278 = enableDemandSeq.CmEnable_Demand_seq_output_278;
		addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_279 = demandRegister;
		addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_285 = timerB.CmTimer_output_3;
		addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_395 = CmBoiler_Demand_OpMode2_mod_input_3;
		// Offset 15 is where cmIdt10 wrote output_27, with output_28 and output_29 at 16 and 17.
		addSeq2Mod.Execute(env, parameterOffset + 15);
		demandRegister = addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_280;
		CmBoiler_Demand_OpMode2_mod_output_239 = addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_322;
		timerC.CmTimer_input_1 = addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_298;
		timerC.CmTimer_input_2 = orSecond.outputOR;
		timerC.Execute(env, parameterOffset + 25);
		// True when addSeq2Mod output_328 or timerC output is set, and handed to addOpMod2 as
		// input_5.
		orEnd.input[0] = addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_328;
		orEnd.input[1] = timerC.CmTimer_output_3;
		orEnd.Execute();
		addOpMod2.CmBoilerDemand_add_OpMod2_input_1 = CmBoiler_Demand_OpMode2_mod_input_1;
		addOpMod2.CmBoilerDemand_add_OpMod2_input_2 = CmBoiler_Demand_OpMode2_mod_input_2;
		addOpMod2.CmBoilerDemand_add_OpMod2_input_3 = enableDemandSeq.CmEnable_Demand_seq_output_278;
		addOpMod2.CmBoilerDemand_add_OpMod2_input_4 = demandRegister;
		addOpMod2.CmBoilerDemand_add_OpMod2_input_5 = orEnd.outputOR;
		// addOpMod2 reads demandRegister but does not write it back; only its output_6 is used.
		addOpMod2.Execute();
		CmBoiler_Demand_OpMode2_mod_output_240 = addOpMod2.CmBoilerDemand_add_OpMod2_output_6;
		delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_1 = CmBoiler_Demand_OpMode2_mod_input_1;
		delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_2 = CmBoiler_Demand_OpMode2_mod_input_2;
		delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_278 = FloatToBoolean(enableRegister);
		delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_279 = demandRegister;
		// timerF executes later, so delSeq1Mod sees its output from the previous call.
		delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_285 = timerF.CmTimer_output_3;
		delSeq1Mod.Execute(env, parameterOffset + 27);
		demandRegister = delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_output_280;
		timerD.CmTimer_input_1 = delSeq1Mod.CmBoiler_Demand_del_seq_1_mod_output_298;
		timerD.CmTimer_input_2 = orSecond.outputOR;
		timerD.Execute(env, parameterOffset + 31);
		// This combines timerF from the previous call with timerD from this call.
		orTimers.input[0] = timerF.CmTimer_output_3;
		orTimers.input[1] = timerD.CmTimer_output_3;
		orTimers.Execute();
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_116 = CmBoiler_Demand_OpMode2_mod_input_1;
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_115 = CmBoiler_Demand_OpMode2_mod_input_2;
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_117 = FloatToBoolean(enableRegister);
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_118 = demandRegister;
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_119 = orTimers.outputOR;
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_244 = CmBoiler_Demand_OpMode2_mod_input_3;
		delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_258 = rsFlipFlop.output;
		delOpMode2_2.Execute();
		demandRegister = delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_output_120;
		timerE.CmTimer_input_1 = delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_output_121;
		timerE.CmTimer_input_2 = orFirst.outputOR;
		timerE.Execute(env, parameterOffset + 33);
		timerF.CmTimer_input_1 = delOpMode2_2.CmBoiler_Demand_del_OpMode2_2_output_151;
		timerF.CmTimer_input_2 = orFirst.outputOR;
		timerF.Execute(env, parameterOffset + 35);
		delOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_116 = CmBoiler_Demand_OpMode2_mod_input_1;
		delOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_115 = CmBoiler_Demand_OpMode2_mod_input_2;
		delOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_117 = FloatToBoolean(enableRegister);
		delOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_118 = demandRegister;
		delOpMode2_3.Execute();
		// orFour gathers the timers fed by addSeq1 and addSeq2Mod plus addSeq2Mod output_328, and
		// orThree gathers the timers fed by delSeq1Mod and delOpMode2_2.
		orFour.input[0] = timerA.CmTimer_output_3;
		orFour.input[1] = timerB.CmTimer_output_3;
		orFour.input[2] = timerC.CmTimer_output_3;
		orFour.input[3] = addSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_328;
		orFour.Execute();
		orThree.input[0] = timerD.CmTimer_output_3;
		orThree.input[1] = timerE.CmTimer_output_3;
		orThree.input[2] = timerF.CmTimer_output_3;
		orThree.Execute();
		// The OR results are kept as 1.0 or 0.0 so compareE and compareF can compare the current
		// value with the last one. A step from 1.0 to 0.0 is the case where current is less than
		// last.
		lastValue23.input = BooleanToFloat(orFour.outputOR);
		lastValue23.Execute();
		// output_5 is compared with 2 and with 0. Together with compareZero's sign of the group
		// register, these comparisons form the extra terms in andA and andB.
		compareC.inputA = CmBoiler_Demand_OpMode2_mod_output_5;
		compareC.inputB = 2.0f;
		compareC.Execute();
		compareD.inputA = CmBoiler_Demand_OpMode2_mod_output_5;
		compareD.inputB = 0.0f;
		compareD.Execute();
		lastValue29.input = BooleanToFloat(orThree.outputOR);
		lastValue29.Execute();
		compareE.inputA = lastValue23.outputCurrent;
		compareE.inputB = lastValue23.outputLast;
		compareE.Execute();
		andA.input[0] = orFour.outputOR;
		andA.input[1] = compareC.outputLess;
		andA.input[2] = compareZero.outputGreater;
		andA.Execute();
		andB.input[0] = orThree.outputOR;
		andB.input[1] = compareZero.outputLess;
		andB.input[2] = compareD.outputGreater;
		andB.Execute();
		compareF.inputA = lastValue29.outputCurrent;
		compareF.inputB = lastValue29.outputLast;
		compareF.Execute();
		orC.input[0] = andB.outputAND;
		orC.input[1] = compareF.outputLess;
		orC.input[2] = orThree.outputOR;
		orC.Execute();
		orD.input[0] = compareE.outputLess;
		orD.input[1] = andA.outputAND;
		orD.input[2] = orFour.outputOR;
		orD.Execute();
		// If the group register is above 0, only andC can set output_217; if below 0, only andD;
		// at exactly 0 both are false. For example, with the register at 2 and orFour true, andC
		// and output_217 are true.
		andC.input[0] = orD.outputOR;
		andC.input[1] = compareZero.outputGreater;
		andC.Execute();
		andD.input[0] = compareZero.outputLess;
		andD.input[1] = orC.outputOR;
		andD.Execute();
		orE.input[0] = andC.outputAND;
		orE.input[1] = andD.outputAND;
		orE.Execute();
		CmBoiler_Demand_OpMode2_mod_output_217 = orE.outputOR;
		// All six timer outputs go in, and inputs 5 and 6 are fixed to false; output_9 becomes
		// output_210.
		blocking.CmBlocking_input_1 = timerA.CmTimer_output_3;
		blocking.CmBlocking_input_2 = timerE.CmTimer_output_3;
		blocking.CmBlocking_input_3 = timerB.CmTimer_output_3;
		blocking.CmBlocking_input_4 = timerF.CmTimer_output_3;
		blocking.CmBlocking_input_5 = false;
		blocking.CmBlocking_input_6 = false;
		blocking.CmBlocking_input_7 = timerC.CmTimer_output_3;
		blocking.CmBlocking_input_8 = timerD.CmTimer_output_3;
		blocking.Execute();
		CmBoiler_Demand_OpMode2_mod_output_210 = blocking.CmBlocking_output_9;
		// output_239 is a float and is decoded with the 0.5 threshold before the OR.
		orF.input[0] = FloatToBoolean(CmBoiler_Demand_OpMode2_mod_output_239);
		orF.input[1] = CmBoiler_Demand_OpMode2_mod_output_240;
		orF.input[2] = CmBoiler_Demand_OpMode2_mod_output_259;
		orF.Execute();
		lastValue36.input = BooleanToFloat(orF.outputOR);
		lastValue36.Execute();
		// This reads outputLast rather than outputCurrent, which is the same pair compareE and
		// compareF use to tell this call's value from the earlier one.
		CmBoiler_Demand_OpMode2_mod_output_234 = FloatToBoolean(lastValue36.outputLast);
	}

	public CmBoiler_Demand_OpMode2_mod()
	{
		// Input counts match the highest index each gate is fed in Execute: 4 for orFour and 3 for
		// the others. Gates not configured here are fed only input[0] and input[1].
		orEnable.configure(3);
		orFirst.configure(3);
		orSecond.configure(3);
		orFour.configure(4);
		orThree.configure(3);
		andA.configure(3);
		andB.configure(3);
		orC.configure(3);
		orD.configure(3);
		orF.configure(3);
	}

	public void Start()
	{
		// Start is forwarded only to the listed sub-blocks. demandRegister and enableRegister are
		// not reset here and keep their current values.
		cmIdt10.Start();
		readGroupRegister.Start();
		enableDemandSeq.Start();
		rsFlipFlop.Start();
		addSeq1.Start();
		timerA.Start();
		timerB.Start();
		addSeq2Mod.Start();
		timerC.Start();
		addOpMod2.Start();
		delSeq1Mod.Start();
		timerD.Start();
		delOpMode2_2.Start();
		timerE.Start();
		timerF.Start();
		delOpMode2_3.Start();
		lastValue23.Start();
		lastValue29.Start();
		blocking.Start();
		lastValue36.Start();
	}
}
