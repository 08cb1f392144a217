/*
 * Runs one control cycle of a boiler demand block against a window of env parameters that starts
 * at parOffset. The float register_0 persists between calls. Each cycle it is reset to 0 when the
 * group register reads at or below -3, and exposed as output_122 when enableDemand allows. It is
 * then handed in turn to add stages 1 and 3 and del stages 1 and 3, each of which replaces it.
 * Eight timers, fed by those stages and gated by startup ORs, set the boolean outputs 256 to 282,
 * which are combined into output_460, the blocking value output_523 and a one-cycle-delayed
 * activity flag output_528.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

 /**
  * Callers set the public input fields before calling Execute and read the output fields
  * afterwards, because Execute reads the inputs and writes the outputs through these fields rather
  * than through parameters or return values.
  */
 public class CmBoiler_Demand_par{

	//*** CmBoiler_Demand_par

	//ctor
	public CmBoiler_Demand_par()
	{
	//parameter initializations
	register_0=0;
	// Each width here matches the number of input slots the gate is given in Execute, for example
	// four for startupOr and ten for orFinal; the two-input gates get no configure call here.
	startupOr.configure(4);
	orGroupA.configure(4);
	orGroupB.configure(4);
	andA.configure(3);
	andB.configure(3);
	orC.configure(3);
	orD.configure(3);
	orFinal.configure(10); 
	}


	//start
	public void Start()
	{
		//sub-modules
		idt10.Start();
		// Starts the composite sub-modules and the three CfLastValue instances; the CfOr, CfAnd,
		// comparator, multiplexer and CfIdt instances are not started here.
		readGroupRegister.Start();
		enableDemand.Start();
		addPar1.Start();
		timer1.Start();
		timer2.Start();
		addPar2.Start();
		addPar3.Start();
		timer3.Start();
		timer4.Start();
		addPar4.Start();
		delPar1.Start();
		timer5.Start();
		timer6.Start();
		delPar2.Start();
		delPar3.Start();
		timer7.Start();
		timer8.Start();
		delPar4.Start();
		readGroupRegister2.Start();
		lastValueA.Start();
		lastValueB.Start();
		blocking.Start();
		lastValueFinal.Start();
}

/**
 * Reads parameters parOffset to parOffset+9 and writes idt10 results into the window. It also
 * hands sub-windows to addPar1 (+10), addPar2 (+15), addPar4 (+35) and the timers (+11 to +57), so
 * a block occupies at least 59 slots from parOffset.
 */
void Execute(IEnvironment env,int parOffset) {

	//execution
	idt10.CmIDT10_input_1=env.getParameter(parOffset);
	// Parameters parOffset to parOffset+7 feed idt10's first eight inputs in order.
	idt10.CmIDT10_input_2=env.getParameter(parOffset+1);
	idt10.CmIDT10_input_3=env.getParameter(parOffset+2);
	idt10.CmIDT10_input_4=env.getParameter(parOffset+3);
	idt10.CmIDT10_input_5=env.getParameter(parOffset+4);
	idt10.CmIDT10_input_6=env.getParameter(parOffset+5);
	idt10.CmIDT10_input_7=env.getParameter(parOffset+6);
	idt10.CmIDT10_input_8=env.getParameter(parOffset+7);
	// The last two idt10 inputs are held at zero every cycle.
	idt10.CmIDT10_input_9=0.0f;
	idt10.CmIDT10_input_10=0.0f;
	idt10.Execute();
	// These are the same offsets later passed to the timers, written before any timer runs.
	// Outputs 21 to 24 go to timers 1 to 4 in order, while 25, 26 and 27 land on the slots of
	// timers 7, 6 and 5, reversed, and 28 goes to timer 8.
	env.setParameter(parOffset+11, idt10.CmIDT10_output_21);
	env.setParameter(parOffset+13, idt10.CmIDT10_output_22);
	env.setParameter(parOffset+31, idt10.CmIDT10_output_23);
	env.setParameter(parOffset+33, idt10.CmIDT10_output_24);
	env.setParameter(parOffset+55, idt10.CmIDT10_output_25);
	env.setParameter(parOffset+53, idt10.CmIDT10_output_26);
	env.setParameter(parOffset+51, idt10.CmIDT10_output_27);
	env.setParameter(parOffset+57, idt10.CmIDT10_output_28);
	
	// Both group register readers get input_2 and the same constant, so readGroupRegister2 later
	// sees the same inputs as this one.
	readGroupRegister.CmRead_Group_Register_input_2=CmBoiler_Demand_par_input_2;
	readGroupRegister.CmRead_Group_Register_input_53=1012.0f;
	readGroupRegister.Execute();
	// A register reading of -3 or lower is the reset condition; it also feeds startupOr below.
	readCompare.inputA=readGroupRegister.CmRead_Group_Register_output_31;
	readCompare.inputB=-3.0f;
	readCompare.Execute();
	// The compare result selects slot 1, the constant 0, when the reading is at most -3, and slot
	// 0, the old register_0, otherwise. Example: reading -5 clears register_0 to 0, while reading
	// 2 keeps it.
	selectRegister0.inputSelect=BooleanToInt(readCompare.outputEqualOrLess);
	selectRegister0.input[0]=register_0;
	selectRegister0.input[1]=0f;
	selectRegister0.Execute();
	register_0=selectRegister0.output;
	// input_485 is wired to the sub-module's input_296.
	enableDemand.CmEnable_Demand_par_input_1=CmBoiler_Demand_par_input_1;
	enableDemand.CmEnable_Demand_par_input_2=CmBoiler_Demand_par_input_2;
	enableDemand.CmEnable_Demand_par_input_201=CmBoiler_Demand_par_input_201;
	enableDemand.CmEnable_Demand_par_input_296=CmBoiler_Demand_par_input_485;
	enableDemand.Execute();
	// output_122 is 0 unless enableDemand's output_293 is true. Because this runs before the add
	// and del stages, it shows register_0 as carried over from the previous cycle after the reset
	// check, not this cycle's updated value.
	selectOutput.inputSelect=BooleanToInt(enableDemand.CmEnable_Demand_par_output_293);
	selectOutput.input[0]=0f;
	selectOutput.input[1]=register_0;
	selectOutput.Execute();
	CmBoiler_Demand_par_output_122=selectOutput.output;
	// A non-positive value at parOffset+8 counts as a startup condition.
	startupCompare.inputA=env.getParameter(parOffset+8);
	startupCompare.inputB=0.0f;
	startupCompare.Execute();
	// startupOr is true if any of the following hold: the global startup flag, input_201,
	// parOffset+8 at or below 0, or the register reading at or below -3.
	startupOr.input[0]=ControlFunction.GetStartupFlag();
	startupOr.input[1]=CmBoiler_Demand_par_input_201;
	startupOr.input[2]=startupCompare.outputEqualOrLess;
	startupOr.input[3]=readCompare.outputEqualOrLess;
	startupOr.Execute();
	// timerOr widens startupOr with parOffset+9 at or below 0, and only timers 3 to 6 use it.
	thirdCompare.inputA=env.getParameter(parOffset+9);
	thirdCompare.inputB=0.0f;
	thirdCompare.Execute();
	timerOr.input[0]=startupOr.outputOR;
	timerOr.input[1]=thirdCompare.outputEqualOrLess;
	timerOr.Execute();
	// output_281 is assigned by timer7 further down, so here it still holds the previous cycle's
	// value; on the first call it is the boolean default, false.
	inputOr.input[0]=CmBoiler_Demand_par_input_254;
	inputOr.input[1]=CmBoiler_Demand_par_output_281;
	inputOr.Execute();
	// register_0 is threaded through addPar1, addPar3, delPar1 and delPar3 in that order. Each
	// stage reads the value left by the one before, so reordering these blocks changes the result.
	addPar1.CmBoiler_Demand_add_par_1_input_1=CmBoiler_Demand_par_input_1;
	addPar1.CmBoiler_Demand_add_par_1_input_2=CmBoiler_Demand_par_input_2;
	addPar1.CmBoiler_Demand_add_par_1_input_201=enableDemand.CmEnable_Demand_par_output_278;
	addPar1.CmBoiler_Demand_add_par_1_input_266=register_0;
	addPar1.CmBoiler_Demand_add_par_1_input_268=inputOr.outputOR;
	addPar1.Execute(env,parOffset+10);
	register_0=addPar1.CmBoiler_Demand_add_par_1_output_272;
	// timer1 and timer2 take the two addPar1 outputs and use the narrow startupOr as their second
	// input.
	timer1.CmTimer_input_1=addPar1.CmBoiler_Demand_add_par_1_output_270;
	timer1.CmTimer_input_2=startupOr.outputOR;
	timer1.Execute(env,parOffset+11);
	CmBoiler_Demand_par_output_256=timer1.CmTimer_output_3;
	timer2.CmTimer_input_1=addPar1.CmBoiler_Demand_add_par_1_output_271;
	timer2.CmTimer_input_2=startupOr.outputOR;
	timer2.Execute(env,parOffset+13);
	CmBoiler_Demand_par_output_257=timer2.CmTimer_output_3;
	// output_257 was set by timer2 just above, so this OR uses the current cycle's value.
	orTimer2Input.input[0]=CmBoiler_Demand_par_input_255;
	orTimer2Input.input[1]=CmBoiler_Demand_par_output_257;
	orTimer2Input.Execute();
	addPar2.CmBoiler_Demand_add_par_2_input_1=CmBoiler_Demand_par_input_1;
	addPar2.CmBoiler_Demand_add_par_2_input_2=CmBoiler_Demand_par_input_2;
	addPar2.CmBoiler_Demand_add_par_2_input_201=enableDemand.CmEnable_Demand_par_output_278;
	addPar2.CmBoiler_Demand_add_par_2_input_266=register_0;
	addPar2.CmBoiler_Demand_add_par_2_input_279=orTimer2Input.outputOR;
	addPar2.Execute(env, parOffset+15);
	// orInputs306 gets the same two inputs as orTimer2Input, so both produce the same result.
	orInputs306.input[0]=CmBoiler_Demand_par_input_255;
	orInputs306.input[1]=CmBoiler_Demand_par_output_257;
	orInputs306.Execute();
	addPar3.CmBoiler_Demand_add_par_3_input_1=CmBoiler_Demand_par_input_1;
	addPar3.CmBoiler_Demand_add_par_3_input_2=CmBoiler_Demand_par_input_2;
	addPar3.CmBoiler_Demand_add_par_3_input_201=enableDemand.CmEnable_Demand_par_output_278;
	addPar3.CmBoiler_Demand_add_par_3_input_266=register_0;
	addPar3.CmBoiler_Demand_add_par_3_input_279=orInputs306.outputOR;
	// addPar3 is run without env or an offset, unlike addPar1, addPar2 and addPar4.
	addPar3.Execute();
	register_0=addPar3.CmBoiler_Demand_add_par_3_output_272;
	// timers 3 to 6 take timerOr, which also includes the parOffset+9 condition.
	timer3.CmTimer_input_1=addPar3.CmBoiler_Demand_add_par_3_output_270;
	timer3.CmTimer_input_2=timerOr.outputOR;
	timer3.Execute(env, parOffset+31);
	CmBoiler_Demand_par_output_265=timer3.CmTimer_output_3;
	timer4.CmTimer_input_1=addPar3.CmBoiler_Demand_add_par_3_output_271;
	timer4.CmTimer_input_2=timerOr.outputOR;
	timer4.Execute(env, parOffset+33);
	CmBoiler_Demand_par_output_266=timer4.CmTimer_output_3;
	orInput303.input[0]=CmBoiler_Demand_par_input_261;
	orInput303.input[1]=CmBoiler_Demand_par_output_266;
	orInput303.Execute();
	addPar4.CmBoiler_Demand_add_par_4_input_1=CmBoiler_Demand_par_input_1;
	addPar4.CmBoiler_Demand_add_par_4_input_2=CmBoiler_Demand_par_input_2;
	addPar4.CmBoiler_Demand_add_par_4_input_201=enableDemand.CmEnable_Demand_par_output_278;
	addPar4.CmBoiler_Demand_add_par_4_input_266=register_0;
	addPar4.CmBoiler_Demand_add_par_4_input_268=orInput303.outputOR;
	addPar4.Execute(env, parOffset+35);
	// startupOr is turned into 1.0 or 0.0 and passed through idtFloat; timers 7 and 8 convert it
	// back with the 0.5 threshold.
	idtFloat.input=BooleanToFloat(startupOr.outputOR);
	idtFloat.Execute();
	orInput316.input[0]=CmBoiler_Demand_par_input_271;
	orInput316.input[1]=CmBoiler_Demand_par_output_265;
	orInput316.Execute();
	// The del stages receive enableDemand's output_288, whereas the add stages received
	// output_278.
	delPar1.CmBoiler_Demand_del_par_1_input_1=CmBoiler_Demand_par_input_1;
	delPar1.CmBoiler_Demand_del_par_1_input_2=CmBoiler_Demand_par_input_2;
	delPar1.CmBoiler_Demand_del_par_1_input_278=enableDemand.CmEnable_Demand_par_output_288;
	delPar1.CmBoiler_Demand_del_par_1_input_279=register_0;
	delPar1.CmBoiler_Demand_del_par_1_input_285=orInput316.outputOR;
	delPar1.Execute();
	register_0=delPar1.CmBoiler_Demand_del_par_1_output_280;
	timer5.CmTimer_input_1=delPar1.CmBoiler_Demand_del_par_1_output_297;
	timer5.CmTimer_input_2=timerOr.outputOR;
	timer5.Execute(env, parOffset+51);
	CmBoiler_Demand_par_output_273=timer5.CmTimer_output_3;
	timer6.CmTimer_input_1=delPar1.CmBoiler_Demand_del_par_1_output_298;
	timer6.CmTimer_input_2=timerOr.outputOR;
	timer6.Execute(env, parOffset+53);
	CmBoiler_Demand_par_output_282=timer6.CmTimer_output_3;
	orInput317.input[0]=CmBoiler_Demand_par_input_283;
	orInput317.input[1]=CmBoiler_Demand_par_output_282;
	orInput317.Execute();
	delPar2.CmBoiler_Demand_del_par_2_input_1=CmBoiler_Demand_par_input_1;
	delPar2.CmBoiler_Demand_del_par_2_input_2=CmBoiler_Demand_par_input_2;
	delPar2.CmBoiler_Demand_del_par_2_input_278=enableDemand.CmEnable_Demand_par_output_288;
	delPar2.CmBoiler_Demand_del_par_2_input_279=register_0;
	delPar2.CmBoiler_Demand_del_par_2_input_310=orInput317.outputOR;
	delPar2.Execute();
	orInput319.input[0]=CmBoiler_Demand_par_input_283;
	orInput319.input[1]=CmBoiler_Demand_par_output_282;
	orInput319.Execute();
	delPar3.CmBoiler_Demand_del_par_3_input_1=CmBoiler_Demand_par_input_1;
	delPar3.CmBoiler_Demand_del_par_3_input_2=CmBoiler_Demand_par_input_2;
	delPar3.CmBoiler_Demand_del_par_3_input_278=enableDemand.CmEnable_Demand_par_output_288;
	delPar3.CmBoiler_Demand_del_par_3_input_279=register_0;
	delPar3.CmBoiler_Demand_del_par_3_input_310=orInput319.outputOR;
	delPar3.Execute();
	register_0=delPar3.CmBoiler_Demand_del_par_3_output_280;
	timer7.CmTimer_input_1=delPar3.CmBoiler_Demand_del_par_3_output_370;
	// FloatToBoolean turns 1.0 into true and 0.0 into false, so these timers see the same value
	// that startupOr produced.
	timer7.CmTimer_input_2=FloatToBoolean(idtFloat.output[0]);
	timer7.Execute(env,parOffset+55);
	// This value is read by inputOr at the start of the next cycle.
	CmBoiler_Demand_par_output_281=timer7.CmTimer_output_3;
	timer8.CmTimer_input_1=delPar3.CmBoiler_Demand_del_par_3_output_371;
	timer8.CmTimer_input_2=FloatToBoolean(idtFloat.output[0]);
	timer8.Execute(env,parOffset+57);
	CmBoiler_Demand_par_output_274=timer8.CmTimer_output_3;
	orInput328.input[0]=CmBoiler_Demand_par_input_272;
	orInput328.input[1]=CmBoiler_Demand_par_output_274;
	orInput328.Execute();
	delPar4.CmBoiler_Demand_del_par_4_input_1=CmBoiler_Demand_par_input_1;
	delPar4.CmBoiler_Demand_del_par_4_input_2=CmBoiler_Demand_par_input_2;
	delPar4.CmBoiler_Demand_del_par_4_input_278=enableDemand.CmEnable_Demand_par_output_288;
	delPar4.CmBoiler_Demand_del_par_4_input_279=register_0;
	delPar4.CmBoiler_Demand_del_par_4_input_373=orInput328.outputOR;
	delPar4.Execute();
	// Group A collects timers 1 to 4, which are fed by the add stages, and group B collects timers
	// 5 to 8, which are fed by the del stages.
	orGroupA.input[0]=CmBoiler_Demand_par_output_256;
	orGroupA.input[1]=CmBoiler_Demand_par_output_257;
	orGroupA.input[2]=CmBoiler_Demand_par_output_265;
	orGroupA.input[3]=CmBoiler_Demand_par_output_266;
	orGroupA.Execute();
	orGroupB.input[0]=CmBoiler_Demand_par_output_273;
	orGroupB.input[1]=CmBoiler_Demand_par_output_274;
	orGroupB.input[2]=CmBoiler_Demand_par_output_281;
	orGroupB.input[3]=CmBoiler_Demand_par_output_282;
	orGroupB.Execute();
	// compareTwo and compareZero test output_122 against 2 and 0 for the AND terms below.
	compareTwo.inputA=CmBoiler_Demand_par_output_122;
	compareTwo.inputB=2.0f;
	compareTwo.Execute();
	readGroupRegister2.CmRead_Group_Register_input_2=CmBoiler_Demand_par_input_2;
	readGroupRegister2.CmRead_Group_Register_input_53=1012.0f;
	readGroupRegister2.Execute();
	compareZero.inputA=CmBoiler_Demand_par_output_122;
	compareZero.inputB=0.0f;
	compareZero.Execute();
	// Each last-value block keeps the group state as 1.0 or 0.0, so its current and last outputs
	// can be compared.
	lastValueA.input=BooleanToFloat(orGroupA.outputOR);
	lastValueA.Execute();
	lastValueB.input=BooleanToFloat(orGroupB.outputOR);
	lastValueB.Execute();
	// outputLess is true only when current is below last. For example, a group that was 1.0 last
	// cycle and is 0.0 now gives 0 < 1, which is a falling edge.
	compareLastA.inputA=lastValueA.outputCurrent;
	compareLastA.inputB=lastValueA.outputLast;
	compareLastA.Execute();
	compareRead.inputA=readGroupRegister2.CmRead_Group_Register_output_31;
	compareRead.inputB=0.0f;
	compareRead.Execute();
	compareLastB.inputA=lastValueB.outputCurrent;
	compareLastB.inputB=lastValueB.outputLast;
	compareLastB.Execute();
	// andA needs group A active, output_122 below 2, and a positive second register reading.
	andA.input[0]=orGroupA.outputOR;
	andA.input[1]=compareTwo.outputLess;
	andA.input[2]=compareRead.outputGreater;
	andA.Execute();
	// andB needs a negative second register reading, group B active, and output_122 above 0.
	andB.input[0]=compareRead.outputLess;
	andB.input[1]=orGroupB.outputOR;
	andB.input[2]=compareZero.outputGreater;
	andB.Execute();
	// andA already requires orGroupA, so orC is true exactly when group A is active or has just
	// fallen.
	orC.input[0]=compareLastA.outputLess;
	orC.input[1]=orGroupA.outputOR;
	orC.input[2]=andA.outputAND;
	orC.Execute();
	orD.input[0]=andB.outputAND;
	orD.input[1]=orGroupB.outputOR;
	orD.input[2]=compareLastB.outputLess;
	orD.Execute();
	// andC passes orC only for a positive reading and andD passes orD only for a negative one, so
	// a reading of exactly 0 makes output_460 false.
	andC.input[0]=orC.outputOR;
	andC.input[1]=compareRead.outputGreater;
	andC.Execute();
	andD.input[0]=compareRead.outputLess;
	andD.input[1]=orD.outputOR;
	andD.Execute();
	orE.input[0]=andC.outputAND;
	orE.input[1]=andD.outputAND;
	orE.Execute();
	CmBoiler_Demand_par_output_460=orE.outputOR;
	// Blocking receives the eight timer outputs in interleaved order: timer1, timer7, timer2,
	// timer8, timer3, timer5, timer4, timer6.
	blocking.CmBlocking_input_1=CmBoiler_Demand_par_output_256;
	blocking.CmBlocking_input_2=CmBoiler_Demand_par_output_281;
	blocking.CmBlocking_input_3=CmBoiler_Demand_par_output_257;
	blocking.CmBlocking_input_4=CmBoiler_Demand_par_output_274;
	blocking.CmBlocking_input_5=CmBoiler_Demand_par_output_265;
	blocking.CmBlocking_input_6=CmBoiler_Demand_par_output_273;
	blocking.CmBlocking_input_7=CmBoiler_Demand_par_output_266;
	blocking.CmBlocking_input_8=CmBoiler_Demand_par_output_282;
	blocking.Execute();
	CmBoiler_Demand_par_output_523=blocking.CmBlocking_output_9;
	// output_122 counts as active from 0.5 upward; for example, 0.3 gives false and 1.0 gives
	// true.
	orFinal.input[0]=FloatToBoolean(CmBoiler_Demand_par_output_122);
	orFinal.input[1]=CmBoiler_Demand_par_output_131;
	orFinal.input[2]=CmBoiler_Demand_par_output_281;
	orFinal.input[3]=CmBoiler_Demand_par_output_256;
	orFinal.input[4]=CmBoiler_Demand_par_output_274;
	orFinal.input[5]=CmBoiler_Demand_par_output_257;
	orFinal.input[6]=CmBoiler_Demand_par_output_273;
	orFinal.input[7]=CmBoiler_Demand_par_output_265;
	orFinal.input[8]=CmBoiler_Demand_par_output_282;
	orFinal.input[9]=CmBoiler_Demand_par_output_266;
	orFinal.Execute();
	lastValueFinal.input=BooleanToFloat(orFinal.outputOR);
	lastValueFinal.Execute();
	// This takes outputLast rather than outputCurrent, so output_528 follows orFinal with a
	// one-cycle lag.
	CmBoiler_Demand_par_output_528=FloatToBoolean(lastValueFinal.outputLast);
	
}

	//inputs
	
	public float CmBoiler_Demand_par_input_1;
	/**
	 * input_1 and input_2 are forwarded unchanged to enableDemand and to every add and del stage,
	 * and input_2 also drives both group register readers.
	 */
	public float CmBoiler_Demand_par_input_2;
	public boolean CmBoiler_Demand_par_input_201;
	public boolean CmBoiler_Demand_par_input_284;
	public boolean CmBoiler_Demand_par_input_255;
	public boolean CmBoiler_Demand_par_input_254;
	public boolean CmBoiler_Demand_par_input_272;
	public boolean CmBoiler_Demand_par_input_271;
	public boolean CmBoiler_Demand_par_input_261;
	public boolean CmBoiler_Demand_par_input_285;
	public boolean CmBoiler_Demand_par_input_283;
	/**
	 * Wired to enableDemand's input_296.
	 */
	public boolean CmBoiler_Demand_par_input_485;
	
	//outputs
	
	public float CmBoiler_Demand_par_output_122;
	public boolean CmBoiler_Demand_par_output_131;
	/**
	 * Outputs 256, 257, 265, 266, 273, 282, 281 and 274 are the results of timers 1 to 8 in that
	 * order, each assigned right after its timer runs.
	 */
	public boolean CmBoiler_Demand_par_output_256;
	public boolean CmBoiler_Demand_par_output_257;
	public boolean CmBoiler_Demand_par_output_281;
	public boolean CmBoiler_Demand_par_output_274;
	public boolean CmBoiler_Demand_par_output_265;
	public boolean CmBoiler_Demand_par_output_266;
	public boolean CmBoiler_Demand_par_output_273;
	public boolean CmBoiler_Demand_par_output_282;
	/**
	 * Rebuilt every cycle from the group ORs, their falling edges, the sign of the second register
	 * reading and output_122.
	 */
	public boolean CmBoiler_Demand_par_output_460;
	public float CmBoiler_Demand_par_output_523;
	/**
	 * Set from the previous cycle's orFinal result, not the current one.
	 */
	public boolean CmBoiler_Demand_par_output_528;

//functions

	private float BooleanToFloat(boolean b)
	{
		// Maps true to 1.0 so that booleans can go into the float last-value and identity blocks.
		return b?1.0f:0.0f;
	}
	
	private int BooleanToInt(boolean b)
	{
		return b?1:0;
	}
	
	private boolean FloatToBoolean(float f)
	{
		// Anything at or above 0.5 is true; 0.49 maps to false.
		return f>=0.5f;
	}

	
//modules used

	//state
	protected float register_0;
	
	
	//modules
	protected CmIDT10 idt10=new CmIDT10();
	protected CmRead_Group_Register readGroupRegister=new CmRead_Group_Register();
	protected CfCompare2 readCompare=new CfCompare2();
	/**
	 * Chooses between keeping register_0 in slot 0 and zero in slot 1.
	 */
	protected CfInputMultiplexer selectRegister0=new CfInputMultiplexer();
	protected CmEnable_Demand_par enableDemand=new CmEnable_Demand_par();
	protected CfInputMultiplexer selectOutput=new CfInputMultiplexer();
	protected CfCompare2 startupCompare=new CfCompare2();
	protected CfOr startupOr=new CfOr(); 
	protected CfCompare2 thirdCompare=new CfCompare2();
	protected CfOr timerOr=new CfOr(); //input for timer3 to timer6
	protected CfOr inputOr=new CfOr();
	protected CmBoiler_Demand_add_par_1 addPar1=new CmBoiler_Demand_add_par_1();
	protected CmTimer timer1=new CmTimer();
	protected CmTimer timer2=new CmTimer();
	protected CfOr orTimer2Input=new CfOr();
	protected CmBoiler_Demand_add_par_2 addPar2=new CmBoiler_Demand_add_par_2();
	protected CfOr orInputs306=new CfOr();
	protected CmBoiler_Demand_add_par_3 addPar3=new CmBoiler_Demand_add_par_3();
	protected CmTimer timer3=new CmTimer();
	protected CmTimer timer4=new CmTimer();
	protected CfOr orInput303=new CfOr();
	protected CmBoiler_Demand_add_par_4 addPar4=new CmBoiler_Demand_add_par_4();
	/**
	 * Carries startupOr as a float between its use by timers 1 and 2 and its use by timers 7 and
	 * 8.
	 */
	protected CfIdt idtFloat=new CfIdt();
	protected CfOr orInput316=new CfOr();
	protected CmBoiler_Demand_del_par_1 delPar1=new CmBoiler_Demand_del_par_1();
	protected CmTimer timer5=new CmTimer();
	protected CmTimer timer6=new CmTimer();
	protected CfOr orInput317=new CfOr();
	protected CmBoiler_Demand_del_par_2 delPar2=new CmBoiler_Demand_del_par_2();
	protected CfOr orInput319=new CfOr();
	protected CmBoiler_Demand_del_par_3 delPar3=new CmBoiler_Demand_del_par_3();
	protected CmTimer timer7=new CmTimer();
	protected CmTimer timer8=new CmTimer();
	protected CfOr orInput328=new CfOr();
	protected CmBoiler_Demand_del_par_4 delPar4=new CmBoiler_Demand_del_par_4();
	protected CfOr orGroupA=new CfOr();
	protected CfOr orGroupB=new CfOr();
	protected CfCompare1 compareTwo=new CfCompare1();
	/**
	 * A second reader with the same inputs as readGroupRegister, whose reading drives compareRead.
	 */
	protected CmRead_Group_Register readGroupRegister2=new CmRead_Group_Register();
	protected CfCompare1 compareZero=new CfCompare1();
	/**
	 * lastValueA and lastValueB hold the group A and group B states for edge detection.
	 */
	protected CfLastValue lastValueA=new CfLastValue();
	protected CfLastValue lastValueB=new CfLastValue();
	protected CfCompare1 compareLastA=new CfCompare1();
	protected CfCompare1 compareRead=new CfCompare1();
	protected CfCompare1 compareLastB=new CfCompare1();
	protected CfAnd andA=new CfAnd();
	protected CfAnd andB=new CfAnd();
	protected CfOr orC=new CfOr();
	protected CfOr orD=new CfOr();
	protected CfAnd andC=new CfAnd();
	protected CfAnd andD=new CfAnd();
	protected CfOr orE=new CfOr();
	protected CmBlocking blocking=new CmBlocking();
	protected CfOr orFinal=new CfOr();
	/**
	 * Supplies the delayed value of orFinal for output_528.
	 */
	protected CfLastValue lastValueFinal=new CfLastValue();

	//***
 }
