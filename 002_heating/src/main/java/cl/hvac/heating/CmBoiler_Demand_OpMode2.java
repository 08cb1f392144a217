/*
 * Runs one cycle of a boiler demand block that keeps a float register across calls and turns it
 * into one float output and four boolean outputs. Execute copies eight environment parameters into
 * idt10 and writes its eight results back at even offsets 10 to 24. It then passes register in
 * turn through the add and delete sequence blocks; each returns the new register value and drives
 * a pair of timers that are given those same offsets. The timer flags are combined through OR,
 * AND, compare and last-value blocks into outputs 7, 8 and 9. Start forwards to the sub-blocks
 * that have a Start method, and the constructor sets the input counts of the logic gates.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_OpMode2
{
	//  ************************************************************************************
	//	*  Inputs/Outputs code
	//  ************************************************************************************
	
	protected float register = 0;

	/**
	 * input_1 and input_2 are handed unchanged to the enable, add and delete sequence blocks;
	 * input_2 is also the first input of both readRegister blocks.
	 */
	public float CmBoiler_Demand_OpMode2_input_1;
	public float CmBoiler_Demand_OpMode2_input_2;
	/**
	 * input_3 is one of the four terms of orStartup and also goes to enableDemandSeq and
	 * demandDelOpMode2_2; input_4 goes only to enableDemandSeq.
	 */
	public boolean CmBoiler_Demand_OpMode2_input_3;
	public boolean CmBoiler_Demand_OpMode2_input_4;
	
	/**
	 * output_5 is register as muxB lets it through, taken before the sequence blocks update
	 * register in the same cycle; output_6 comes straight from demandAddOpMod2.
	 */
	public float CmBoiler_Demand_OpMode2_output_5;
	public boolean CmBoiler_Demand_OpMode2_output_6;
	/**
	 * output_7 is the final OR of the add-side and delete-side gates, output_8 is blocking's float
	 * output turned boolean, and output_9 is lastValue3's outputLast turned boolean.
	 */
	public boolean CmBoiler_Demand_OpMode2_output_7;
	public boolean CmBoiler_Demand_OpMode2_output_8;
	public boolean CmBoiler_Demand_OpMode2_output_9;
	

	/**
	 * Parameter layout relative to parametersStartIndex: offsets 0 to 7 are idt10 inputs, 8 and 9
	 * are only compared with zero, and the even offsets 10 to 24 are written from idt10 and then
	 * handed to one timer each. Statement order matters, because several blocks read outputs of
	 * blocks that run later in this method and so see the previous call's value.
	 */
	void Execute(IEnvironment env, int parametersStartIndex)
	{
		// Update parameters -> inputs				
		idt10.CmIDT10_input_1 = env.getParameter(parametersStartIndex + 0);
		idt10.CmIDT10_input_2 = env.getParameter(parametersStartIndex + 1);
		idt10.CmIDT10_input_3 = env.getParameter(parametersStartIndex + 2);
		idt10.CmIDT10_input_4 = env.getParameter(parametersStartIndex + 3);
		idt10.CmIDT10_input_5 = env.getParameter(parametersStartIndex + 4);
		idt10.CmIDT10_input_6 = env.getParameter(parametersStartIndex + 5);
		idt10.CmIDT10_input_7 = env.getParameter(parametersStartIndex + 6);
		idt10.CmIDT10_input_8 = env.getParameter(parametersStartIndex + 7);
		// The last two idt10 inputs are forced to 0 on every call rather than read from the
		// environment.
		idt10.CmIDT10_input_9 = 0;
		idt10.CmIDT10_input_10 = 0;
		
		// Execute the Control Module
		idt10.Execute();
		
		// Update outputs -> parameters
		env.setParameter(parametersStartIndex + 10, idt10.CmIDT10_output_21);		
		env.setParameter(parametersStartIndex + 12, idt10.CmIDT10_output_22);		
		env.setParameter(parametersStartIndex + 14, idt10.CmIDT10_output_23);		
		env.setParameter(parametersStartIndex + 16, idt10.CmIDT10_output_24);		
		env.setParameter(parametersStartIndex + 22, idt10.CmIDT10_output_25);		
		env.setParameter(parametersStartIndex + 24, idt10.CmIDT10_output_26);		
		env.setParameter(parametersStartIndex + 18, idt10.CmIDT10_output_27);		
		env.setParameter(parametersStartIndex + 20, idt10.CmIDT10_output_28);		
		
		
		readRegister1.CmRead_Group_Register_input_2 = CmBoiler_Demand_OpMode2_input_2;
		// readRegister2 later repeats this read with the same two arguments, after the sequence
		// blocks have run.
		readRegister1.CmRead_Group_Register_input_53 = 1012;
		readRegister1.Execute();
		
		compareA.inputA = readRegister1.CmRead_Group_Register_output_31;
		compareA.inputB = -3;
		compareA.Execute();
		
		// BooleanToInt turns compareA's outputEqualOrLess flag against -3 into select 1 or 0;
		// input[1] is the zero entry and input[0] the unchanged register, so this is where
		// register can be zeroed before the sequence blocks.
		muxA.inputSelect = BooleanToInt(compareA.outputEqualOrLess);
		muxA.input[0] = register;
		muxA.input[1] = 0;
		muxA.Execute();
		register = muxA.output;
		
		// Offset 8 is only read here; its outputEqualOrLess flag becomes one term of orStartup.
		compareB.inputA = env.getParameter(parametersStartIndex + 8);
		compareB.inputB = 0;
		compareB.Execute();
		
		// orStartup's four terms are the global startup flag, input_3 and the two comparisons
		// above. Its result is the second input of timers 1, 2, 7 and 8 and the first term of
		// orGroup3.
		orStartup.input[0] = ControlFunction.GetStartupFlag();
		orStartup.input[1] = CmBoiler_Demand_OpMode2_input_3;
		orStartup.input[2] = compareB.outputEqualOrLess;
		orStartup.input[3] = compareA.outputEqualOrLess;
		orStartup.Execute();
		

		enableDemandSeq.CmEnable_Demand_seq_input_1 = CmBoiler_Demand_OpMode2_input_1;
		enableDemandSeq.CmEnable_Demand_seq_input_2 = CmBoiler_Demand_OpMode2_input_2;
		enableDemandSeq.CmEnable_Demand_seq_input_201 = CmBoiler_Demand_OpMode2_input_3;
		enableDemandSeq.CmEnable_Demand_seq_input_301 = CmBoiler_Demand_OpMode2_input_4;
		enableDemandSeq.Execute();
		
		// Select 1 from enableDemandSeq output_297 routes register to output_5, and select 0 gives
		// 0; register here is still as muxA left it.
		muxB.inputSelect = BooleanToInt(enableDemandSeq.CmEnable_Demand_seq_output_297);
		muxB.input[0] = 0;
		muxB.input[1] = register;
		muxB.Execute();
		
		CmBoiler_Demand_OpMode2_output_5 = muxB.output;		
		
		demandAddSeq1.CmBoiler_Demand_add_seq_1_input_1 = CmBoiler_Demand_OpMode2_input_1;
		demandAddSeq1.CmBoiler_Demand_add_seq_1_input_2 = CmBoiler_Demand_OpMode2_input_2;
		demandAddSeq1.CmBoiler_Demand_add_seq_1_input_278 = enableDemandSeq.CmEnable_Demand_seq_output_278;
		demandAddSeq1.CmBoiler_Demand_add_seq_1_input_279 = register;
		// timer7 runs further down, so this reads its output from the previous Execute call; on
		// the first call it is whatever timer7 holds after Start.
		demandAddSeq1.CmBoiler_Demand_add_seq_1_input_285 = timer7.CmTimer_output_3;
		demandAddSeq1.Execute();

		register = demandAddSeq1.CmBoiler_Demand_add_seq_1_output_280;		
		
		// Each sequence block drives a pair of timers from its outputs 297 and 298. The offset
		// given to each timer is the one idt10 just wrote, here 10 for timer1 and 12 for timer2.
		timer1.CmTimer_input_1 = demandAddSeq1.CmBoiler_Demand_add_seq_1_output_297;
		timer1.CmTimer_input_2 = orStartup.outputOR;
		timer1.Execute(env, parametersStartIndex + 10);	
		
		timer2.CmTimer_input_1 = demandAddSeq1.CmBoiler_Demand_add_seq_1_output_298;
		timer2.CmTimer_input_2 = orStartup.outputOR;
		timer2.Execute(env, parametersStartIndex + 12);
		
		demandAddSeq2.CmBoiler_Demand_add_seq_2_input_1 = CmBoiler_Demand_OpMode2_input_1;
		demandAddSeq2.CmBoiler_Demand_add_seq_2_input_2 = CmBoiler_Demand_OpMode2_input_2;
		demandAddSeq2.CmBoiler_Demand_add_seq_2_input_278 = enableDemandSeq.CmEnable_Demand_seq_output_278;
		demandAddSeq2.CmBoiler_Demand_add_seq_2_input_279 = register;
		demandAddSeq2.CmBoiler_Demand_add_seq_2_input_285 = timer2.CmTimer_output_3;
		demandAddSeq2.Execute();
		
		register = demandAddSeq2.CmBoiler_Demand_add_seq_2_output_280;		
		
		timer3.CmTimer_input_1 = demandAddSeq2.CmBoiler_Demand_add_seq_2_output_297;
		// orGroup3 is only computed near the end of Execute, so timers 3 to 6 get its value from
		// the previous call, while timers 1, 2, 7 and 8 use this call's orStartup.
		timer3.CmTimer_input_2 = orGroup3.outputOR;
		timer3.Execute(env, parametersStartIndex + 14);		
		

		timer4.CmTimer_input_1 = demandAddSeq2.CmBoiler_Demand_add_seq_2_output_298;
		timer4.CmTimer_input_2 = orGroup3.outputOR;
		timer4.Execute(env, parametersStartIndex + 16);


		// demandAddOpMod2 reads register after demandAddSeq2 but does not write it back; it only
		// supplies output_6.
		demandAddOpMod2.CmBoilerDemand_add_OpMod2_input_1 = CmBoiler_Demand_OpMode2_input_1;
		demandAddOpMod2.CmBoilerDemand_add_OpMod2_input_2 = CmBoiler_Demand_OpMode2_input_2;
		demandAddOpMod2.CmBoilerDemand_add_OpMod2_input_3 = enableDemandSeq.CmEnable_Demand_seq_output_278;
		demandAddOpMod2.CmBoilerDemand_add_OpMod2_input_4 = register;
		demandAddOpMod2.CmBoilerDemand_add_OpMod2_input_5 = timer2.CmTimer_output_3;
		demandAddOpMod2.Execute();
		
		CmBoiler_Demand_OpMode2_output_6 = demandAddOpMod2.CmBoilerDemand_add_OpMod2_output_6;

		
		demandDelSeq1.CmBoiler_Demand_del_seq_1_input_1 = CmBoiler_Demand_OpMode2_input_1;
		demandDelSeq1.CmBoiler_Demand_del_seq_1_input_2 = CmBoiler_Demand_OpMode2_input_2;
		// The delete-side blocks take enableDemandSeq output_288, where the add side takes
		// output_278.
		demandDelSeq1.CmBoiler_Demand_del_seq_1_input_278 = enableDemandSeq.CmEnable_Demand_seq_output_288;
		demandDelSeq1.CmBoiler_Demand_del_seq_1_input_279 = register;
		demandDelSeq1.CmBoiler_Demand_del_seq_1_input_285 = timer3.CmTimer_output_3;
		demandDelSeq1.Execute();
		
		register = demandDelSeq1.CmBoiler_Demand_del_seq_1_output_280;

		
		timer5.CmTimer_input_1 = demandDelSeq1.CmBoiler_Demand_del_seq_1_output_297;
		timer5.CmTimer_input_2 = orGroup3.outputOR;
		timer5.Execute(env, parametersStartIndex + 18);


		timer6.CmTimer_input_1 = demandDelSeq1.CmBoiler_Demand_del_seq_1_output_298;
		timer6.CmTimer_input_2 = orGroup3.outputOR;
		timer6.Execute(env, parametersStartIndex + 20);
		
		
		// Input numbers differ from the other sequence blocks: 116 and 115 take input_1 and
		// input_2, 118 takes register, 119 takes timer6, and 258 is held false. Its output_120 is
		// the last write to register in the call.
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_116 = CmBoiler_Demand_OpMode2_input_1;
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_115 = CmBoiler_Demand_OpMode2_input_2;
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_117 = enableDemandSeq.CmEnable_Demand_seq_output_288;
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_118 = register;
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_119 = timer6.CmTimer_output_3;
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_244 = CmBoiler_Demand_OpMode2_input_3;
		demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_input_258 = false;
		demandDelOpMode2_2.Execute();
		
		register = demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_output_120;
		
		
		timer7.CmTimer_input_1 = demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_output_121;
		timer7.CmTimer_input_2 = orStartup.outputOR;
		timer7.Execute(env, parametersStartIndex + 22);

		
		timer8.CmTimer_input_1 = demandDelOpMode2_2.CmBoiler_Demand_del_OpMode2_2_output_151;
		timer8.CmTimer_input_2 = orStartup.outputOR;
		timer8.Execute(env, parametersStartIndex + 24);


		// demandDelOpMode2_3 receives register after demandDelOpMode2_2 has updated it.
		demandDelOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_116 = CmBoiler_Demand_OpMode2_input_1;
		demandDelOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_115 = CmBoiler_Demand_OpMode2_input_2;
		demandDelOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_117 = enableDemandSeq.CmEnable_Demand_seq_output_288;
		demandDelOpMode2_3.CmBoiler_Demand_del_OpMode2_3_input_118 = register;
		demandDelOpMode2_3.Execute();	
		
		// compareC and compareD both test output_5, which still holds register from before this
		// call's sequence steps, against 2 and against 0.
		compareC.inputA = CmBoiler_Demand_OpMode2_output_5;
		compareC.inputB = 2;
		compareC.Execute();
		
		// This is the same read as readRegister1, repeated after the sequence blocks ran; compareE
		// tests its result against 0 to choose between the add side and the delete side for
		// output_7.
		readRegister2.CmRead_Group_Register_input_2 = CmBoiler_Demand_OpMode2_input_2;
		readRegister2.CmRead_Group_Register_input_53 = 1012;
		readRegister2.Execute();
		
		compareD.inputA = CmBoiler_Demand_OpMode2_output_5;
		compareD.inputB = 0;
		compareD.Execute();
		
		compareH.inputA = env.getParameter(parametersStartIndex + 9);
		compareH.inputB = 0;
		compareH.Execute();

		// FloatToBoolean turns output_5 into a flag with a 0.5 cutoff: a register of 0 gives
		// false, and 1 or 2 gives true.
		orAll.input[0] = FloatToBoolean(CmBoiler_Demand_OpMode2_output_5);
		orAll.input[1] = CmBoiler_Demand_OpMode2_output_6;
		orAll.input[2] = timer1.CmTimer_output_3;
		orAll.input[3] = timer7.CmTimer_output_3;
		orAll.input[4] = timer8.CmTimer_output_3;
		orAll.input[5] = timer2.CmTimer_output_3;
		orAll.input[6] = timer5.CmTimer_output_3;
		orAll.input[7] = timer3.CmTimer_output_3;
		orAll.input[8] = timer6.CmTimer_output_3;
		orAll.input[9] = timer4.CmTimer_output_3;
		orAll.Execute();

		// orGroup1 collects the timers of the two add sequences (1 to 4), and orGroup2 those of
		// demandDelSeq1 and demandDelOpMode2_2 (5 to 8).
		orGroup1.input[0] = timer1.CmTimer_output_3;
		orGroup1.input[1] = timer2.CmTimer_output_3;
		orGroup1.input[2] = timer3.CmTimer_output_3;
		orGroup1.input[3] = timer4.CmTimer_output_3;
		orGroup1.Execute();

		orGroup2.input[0] = timer7.CmTimer_output_3;
		orGroup2.input[1] = timer8.CmTimer_output_3;
		orGroup2.input[2] = timer5.CmTimer_output_3;
		orGroup2.input[3] = timer6.CmTimer_output_3;
		orGroup2.Execute();
		
		// lastValue1 and lastValue2 hold the group flags as 1 or 0, so compareF and compareG can
		// compare outputCurrent with outputLast.
		lastValue1.input = BooleanToFloat(orGroup1.outputOR);
		lastValue1.Execute();
		
		compareE.inputA = readRegister2.CmRead_Group_Register_output_31;
		compareE.inputB = 0;
		compareE.Execute();

		lastValue2.input = BooleanToFloat(orGroup2.outputOR);
		lastValue2.Execute();

		// orGroup3 is computed after the timers that use it, so its value reaches timers 3 to 6 on
		// the next call.
		orGroup3.input[0] = orStartup.outputOR;
		orGroup3.input[1] = compareH.outputEqualOrLess;
		orGroup3.input[2] = compareA.outputEqualOrLess;
		orGroup3.Execute();
		
		lastValue3.input = BooleanToFloat(orAll.outputOR);
		lastValue3.Execute();
		
		// output_9 is taken from lastValue3's outputLast, not its outputCurrent.
		CmBoiler_Demand_OpMode2_output_9 = FloatToBoolean(lastValue3.outputLast);
		
		compareF.inputA = lastValue1.outputCurrent;
		compareF.inputB = lastValue1.outputLast;
		compareF.Execute();

		// andC needs orGroup1, compareC's outputLess (output_5 against 2) and compareE's
		// outputGreater. andD mirrors it for the delete side with compareE's outputLess and
		// compareD's outputGreater (output_5 against 0).
		andC.input[0] = orGroup1.outputOR;
		andC.input[1] = compareC.outputLess;
		andC.input[2] = compareE.outputGreater;
		andC.Execute();

		andD.input[0] = orGroup2.outputOR;
		andD.input[1] = compareE.outputLess;
		andD.input[2] = compareD.outputGreater;
		andD.Execute();
		
		compareG.inputA = lastValue2.outputCurrent;
		compareG.inputB = lastValue2.outputLast;
		compareG.Execute();
		
		orF.input[0] = compareF.outputLess;
		orF.input[1] = andC.outputAND;
		orF.input[2] = orGroup1.outputOR;
		orF.Execute();

		orG.input[0] = andD.outputAND;
		orG.input[1] = compareG.outputLess;
		orG.input[2] = orGroup2.outputOR;
		orG.Execute();

		// andA and andB gate the add-side and delete-side results on compareE's outputGreater and
		// outputLess, and output_7 is true when either gate passes. Example: with outputGreater
		// set and orGroup1 true, orF is true, so andA and output_7 are true whatever orGroup2
		// holds.
		andA.input[0] = orF.outputOR;
		andA.input[1] = compareE.outputGreater;
		andA.Execute();

		andB.input[0] = compareE.outputLess;
		andB.input[1] = orG.outputOR;
		andB.Execute();

		orFinal.input[0] = andA.outputAND;
		orFinal.input[1] = andB.outputAND;
		orFinal.Execute();
		
		CmBoiler_Demand_OpMode2_output_7 = orFinal.outputOR;

		// blocking receives the eight timer flags in the order 1, 7, 2, 8, 3, 5, 4, 6, pairing an
		// add-side timer with a delete-side one in each step.
		blocking.CmBlocking_input_1 = timer1.CmTimer_output_3;
		blocking.CmBlocking_input_2 = timer7.CmTimer_output_3;
		blocking.CmBlocking_input_3 = timer2.CmTimer_output_3;
		blocking.CmBlocking_input_4 = timer8.CmTimer_output_3;
		blocking.CmBlocking_input_5 = timer3.CmTimer_output_3;
		blocking.CmBlocking_input_6 = timer5.CmTimer_output_3;
		blocking.CmBlocking_input_7 = timer4.CmTimer_output_3;
		blocking.CmBlocking_input_8 = timer6.CmTimer_output_3;
		blocking.Execute();
		
		// blocking's output_9 is a float, so it passes through the same 0.5 cutoff used for
		// output_5.
		CmBoiler_Demand_OpMode2_output_8 = FloatToBoolean(blocking.CmBlocking_output_9);
	}
	
	/**
	 * Starts idt10, both register reads, the sequence blocks, the eight timers, the three
	 * lastValue blocks and blocking; the compare, OR, AND and multiplexer blocks are not started
	 * here.
	 */
	public void Start()
	{
		idt10.Start();
		readRegister1.Start();
		enableDemandSeq.Start();
		demandAddSeq1.Start();
		timer1.Start();
		timer2.Start();
		demandAddSeq2.Start();
		timer3.Start();
		timer4.Start();
		demandAddOpMod2.Start();
		demandDelSeq1.Start();
		timer5.Start();
		timer6.Start();
		demandDelOpMode2_2.Start();
		timer7.Start();
		timer8.Start();
		demandDelOpMode2_3.Start();
		readRegister2.Start();
		lastValue1.Start();
		lastValue2.Start();
		lastValue3.Start();
		blocking.Start();
	}

	private float BooleanToFloat(boolean value)
	{
		// Gives 1 for true and 0 for false, the form the lastValue blocks take.
		return value?1:0;
	}

	private int BooleanToInt(boolean value)
	{
		// Same mapping as an int, used as a multiplexer select index.
		return value?1:0;
	}

	private boolean FloatToBoolean(float value)
	{
		// Threshold at 0.5: 0.4 gives false, 0.5 and above give true, and any negative value gives
		// false.
		return (value >= 0.5)?true:false;
	}
	
	//  ************************************************************************************
	//	*  Internal Function Blocks
	//  ************************************************************************************

	protected CmIDT10 idt10 = new CmIDT10();
	/**
	 * readRegister1 runs before the sequence blocks and feeds compareA; readRegister2 runs after
	 * them and feeds compareE.
	 */
	protected CmRead_Group_Register readRegister1 = new CmRead_Group_Register();
	protected CfCompare2 compareA = new CfCompare2();
	protected CfInputMultiplexer muxA = new CfInputMultiplexer();
	protected CfCompare2 compareB = new CfCompare2();
	protected CfOr orStartup = new CfOr();
	protected CmEnable_Demand_seq enableDemandSeq = new CmEnable_Demand_seq();
	protected CfInputMultiplexer muxB = new CfInputMultiplexer();
	protected CmBoiler_Demand_add_seq_1 demandAddSeq1 = new CmBoiler_Demand_add_seq_1();
	protected CmTimer timer1 = new CmTimer();
	protected CmTimer timer2 = new CmTimer();
	protected CmBoiler_Demand_add_seq_2 demandAddSeq2 = new CmBoiler_Demand_add_seq_2();
	protected CmTimer timer3 = new CmTimer();
	protected CmTimer timer4 = new CmTimer();
	protected CmBoilerDemand_add_OpMod2 demandAddOpMod2 = new CmBoilerDemand_add_OpMod2();
	protected CmBoiler_Demand_del_seq_1 demandDelSeq1 = new CmBoiler_Demand_del_seq_1();
	protected CmTimer timer5 = new CmTimer();
	protected CmTimer timer6 = new CmTimer();
	protected CmBoiler_Demand_del_OpMode2_2 demandDelOpMode2_2 = new CmBoiler_Demand_del_OpMode2_2();
	protected CmTimer timer7 = new CmTimer();
	protected CmTimer timer8 = new CmTimer();
	protected CmBoiler_Demand_del_OpMode2_3 demandDelOpMode2_3 = new CmBoiler_Demand_del_OpMode2_3();
	protected CfCompare1 compareC = new CfCompare1();
	protected CmRead_Group_Register readRegister2 = new CmRead_Group_Register();
	protected CfCompare1 compareD = new CfCompare1();
	protected CfCompare2 compareH = new CfCompare2();
	protected CfOr orAll = new CfOr();
	protected CfOr orGroup1 = new CfOr();
	protected CfOr orGroup2 = new CfOr();

	protected CfLastValue lastValue1 = new CfLastValue();
	protected CfCompare1 compareE = new CfCompare1();

	protected CfLastValue lastValue2 = new CfLastValue();
	protected CfOr orGroup3 = new CfOr();

	protected CfLastValue lastValue3 = new CfLastValue();

	protected CfCompare1 compareF = new CfCompare1();
	protected CfAnd andC = new CfAnd();
	protected CfAnd andD = new CfAnd();
	protected CfCompare1 compareG = new CfCompare1();

	protected CfOr orF = new CfOr();
	protected CfOr orG = new CfOr();
	protected CfAnd andA = new CfAnd();
	protected CfAnd andB = new CfAnd();
	protected CfOr orFinal = new CfOr();
	
	protected CmBlocking blocking = new CmBlocking();
	
	/**
	 * Constructor
	 */
	public CmBoiler_Demand_OpMode2()
	{
		// Each count set here matches the number of input slots Execute fills for that gate: 4 for
		// orStartup, orGroup1 and orGroup2, 10 for orAll, and 3 for orGroup3, andC, andD, orF and
		// orG. andA, andB and orFinal get no configure call.
		orStartup.configure(4);
		
		orAll.configure(10);
		orGroup1.configure(4);
		orGroup2.configure(4);
		orGroup3.configure(3);
		andC.configure(3);
		andD.configure(3);
		orF.configure(3);
		orG.configure(3);		
	}
}
