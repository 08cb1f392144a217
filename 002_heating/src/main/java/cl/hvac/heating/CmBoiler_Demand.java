/*
 * Runs one scan of boiler demand control. Three CmIDT10 instances and two CfIdt splitters copy
 * values from a shared parameter area into the ranges used by the seq, par and opMode2 sub-blocks,
 * and enable logic decides which of those three run. Their results are merged by OR and maximum
 * blocks, then passed through staging, maximum-temperature and summing blocks to fill the public
 * output fields. Callers set the input fields and then call Execute with the environment and a
 * base offset. Sub-block fields persist between scans, so some reads see the previous scan's
 * values.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand {
	/**
	 * Read by Execute but never written by it, so the caller must assign these before each call.
	 * input_1, input_2 and input_201 go to most sub-blocks, and input_444 gates both the heat
	 * output and the staging value.
	 */
	public float CmBoiler_Demand_input_1;
	public float CmBoiler_Demand_input_2;
	public float CmBoiler_Demand_input_671;
	public float CmBoiler_Demand_input_677;
	public boolean CmBoiler_Demand_input_201;
	public boolean CmBoiler_Demand_input_444;
	public boolean CmBoiler_Demand_input_746;
	public boolean CmBoiler_Demand_input_674;
	public boolean CmBoiler_Demand_input_686;
	/**
	 * Assigned near the end of Execute; between scans they hold the last computed values.
	 */
	public boolean CmBoiler_Demand_output_131;
	public boolean CmBoiler_Demand_output_636;
	public boolean CmBoiler_Demand_output_637;
	public boolean CmBoiler_Demand_output_675;
	public boolean CmBoiler_Demand_output_685;
	public float CmBoiler_Demand_output_680;

	/**
	 * Runs one scan cycle. parameterOffset is the base index of this block's parameter range in env, and every
	 * read and write is an offset from it. Offsets used reach up to parameterOffset + 131.
	 */
	void Execute(IEnvironment env, int parameterOffset) {
		// All three IDT groups read the same eight parameters at offsets 0 to 7, and only their
		// ninth and tenth inputs differ. Group A reuses offsets 4 and 6 for those two, so its
		// inputs 9 and 10 equal its inputs 5 and 7.
		idtGroupA.CmIDT10_input_1 = env.getParameter(parameterOffset + 0);
		idtGroupA.CmIDT10_input_2 = env.getParameter(parameterOffset + 1);
		idtGroupA.CmIDT10_input_3 = env.getParameter(parameterOffset + 2);
		idtGroupA.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
		idtGroupA.CmIDT10_input_5 = env.getParameter(parameterOffset + 4);
		idtGroupA.CmIDT10_input_6 = env.getParameter(parameterOffset + 5);
		idtGroupA.CmIDT10_input_7 = env.getParameter(parameterOffset + 6);
		idtGroupA.CmIDT10_input_8 = env.getParameter(parameterOffset + 7);
		idtGroupA.CmIDT10_input_9 = env.getParameter(parameterOffset + 4);
		idtGroupA.CmIDT10_input_10 = env.getParameter(parameterOffset + 6);
		idtGroupA.Execute();
		// Offsets 13 to 20 are the start of the range handed to seq.Execute at parameterOffset +
		// 13, so seq sees these outputs at its own offsets 0 to 7. Outputs 29 and 30 go to 130 and
		// 131, four and five places past maxTemperature's base.
		env.setParameter(parameterOffset + 13, idtGroupA.CmIDT10_output_21);
		env.setParameter(parameterOffset + 14, idtGroupA.CmIDT10_output_22);
		env.setParameter(parameterOffset + 15, idtGroupA.CmIDT10_output_23);
		env.setParameter(parameterOffset + 16, idtGroupA.CmIDT10_output_24);
		env.setParameter(parameterOffset + 17, idtGroupA.CmIDT10_output_25);
		env.setParameter(parameterOffset + 18, idtGroupA.CmIDT10_output_26);
		env.setParameter(parameterOffset + 19, idtGroupA.CmIDT10_output_27);
		env.setParameter(parameterOffset + 20, idtGroupA.CmIDT10_output_28);
		env.setParameter(parameterOffset + 130, idtGroupA.CmIDT10_output_29);
		env.setParameter(parameterOffset + 131, idtGroupA.CmIDT10_output_30);
		idtGroupB.CmIDT10_input_1 = env.getParameter(parameterOffset + 0);
		idtGroupB.CmIDT10_input_2 = env.getParameter(parameterOffset + 1);
		idtGroupB.CmIDT10_input_3 = env.getParameter(parameterOffset + 2);
		idtGroupB.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
		idtGroupB.CmIDT10_input_5 = env.getParameter(parameterOffset + 4);
		idtGroupB.CmIDT10_input_6 = env.getParameter(parameterOffset + 5);
		idtGroupB.CmIDT10_input_7 = env.getParameter(parameterOffset + 6);
		idtGroupB.CmIDT10_input_8 = env.getParameter(parameterOffset + 7);
		// Group B takes its extra inputs from offsets 10 and 11.
		idtGroupB.CmIDT10_input_9 = env.getParameter(parameterOffset + 10);
		idtGroupB.CmIDT10_input_10 = env.getParameter(parameterOffset + 11);
		idtGroupB.Execute();
		// These land at offsets 0 to 7 of par's range (base 39), and outputs 29 and 30 land at
		// offsets 0 and 1 of maxTemperature's range (base 126).
		env.setParameter(parameterOffset + 39, idtGroupB.CmIDT10_output_21);
		env.setParameter(parameterOffset + 40, idtGroupB.CmIDT10_output_22);
		env.setParameter(parameterOffset + 41, idtGroupB.CmIDT10_output_23);
		env.setParameter(parameterOffset + 42, idtGroupB.CmIDT10_output_24);
		env.setParameter(parameterOffset + 43, idtGroupB.CmIDT10_output_25);
		env.setParameter(parameterOffset + 44, idtGroupB.CmIDT10_output_26);
		env.setParameter(parameterOffset + 45, idtGroupB.CmIDT10_output_27);
		env.setParameter(parameterOffset + 46, idtGroupB.CmIDT10_output_28);
		env.setParameter(parameterOffset + 126, idtGroupB.CmIDT10_output_29);
		env.setParameter(parameterOffset + 127, idtGroupB.CmIDT10_output_30);
		idtGroupC.CmIDT10_input_1 = env.getParameter(parameterOffset + 0);
		idtGroupC.CmIDT10_input_2 = env.getParameter(parameterOffset + 1);
		idtGroupC.CmIDT10_input_3 = env.getParameter(parameterOffset + 2);
		idtGroupC.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
		idtGroupC.CmIDT10_input_5 = env.getParameter(parameterOffset + 4);
		idtGroupC.CmIDT10_input_6 = env.getParameter(parameterOffset + 5);
		idtGroupC.CmIDT10_input_7 = env.getParameter(parameterOffset + 6);
		idtGroupC.CmIDT10_input_8 = env.getParameter(parameterOffset + 7);
		// Group C has no extra parameters, so its ninth and tenth inputs are fixed at zero, and
		// its outputs 29 and 30 are not copied anywhere.
		idtGroupC.CmIDT10_input_9 = 0.0f;
		idtGroupC.CmIDT10_input_10 = 0.0f;
		idtGroupC.Execute();
		// Offsets 98 to 105 are the start of opMode2's range (base parameterOffset + 98).
		env.setParameter(parameterOffset + 98, idtGroupC.CmIDT10_output_21);
		env.setParameter(parameterOffset + 99, idtGroupC.CmIDT10_output_22);
		env.setParameter(parameterOffset + 100, idtGroupC.CmIDT10_output_23);
		env.setParameter(parameterOffset + 101, idtGroupC.CmIDT10_output_24);
		env.setParameter(parameterOffset + 102, idtGroupC.CmIDT10_output_25);
		env.setParameter(parameterOffset + 103, idtGroupC.CmIDT10_output_26);
		env.setParameter(parameterOffset + 104, idtGroupC.CmIDT10_output_27);
		env.setParameter(parameterOffset + 105, idtGroupC.CmIDT10_output_28);
		emergency.CmBoiler_Emergency_input_1 = CmBoiler_Demand_input_444;
		emergency.CmBoiler_Emergency_input_20 = CmBoiler_Demand_input_2;
		emergency.CmBoiler_Emergency_input_33 = CmBoiler_Demand_input_201;
		emergency.CmBoiler_Emergency_input_49 = CmBoiler_Demand_input_1;
		emergency.Execute();
		demandEnable.CmDemand_Enable_input_17 = FloatToBoolean(emergency.CmBoiler_Emergency_output_2);
		demandEnable.CmDemand_Enable_input_23 = CmBoiler_Demand_input_2;
		demandEnable.CmDemand_Enable_input_64 = CmBoiler_Demand_input_746;
		demandEnable.CmDemand_Enable_input_79 = CmBoiler_Demand_input_1;
		demandEnable.Execute();
		// Each enable OR combines a request from demandEnable with the sub-block's own output.
		// Because seq, par and opMode2 execute further down, these reads see their values from the
		// previous run. A sub-block that reported true last time therefore keeps running even
		// after demandEnable drops its request.
		orSeqEnable.input[0] = seq.CmBoiler_Demand_seq_output_585;
		orSeqEnable.input[1] = demandEnable.CmDemand_Enable_output_18;
		orSeqEnable.Execute();
		orParEnable.input[0] = demandEnable.CmDemand_Enable_output_19;
		orParEnable.input[1] = par.CmBoiler_Demand_par_output_528;
		orParEnable.Execute();
		orOpMode2Enable.input[0] = demandEnable.CmDemand_Enable_output_84;
		orOpMode2Enable.input[1] = opMode2.CmBoiler_Demand_OpMode2_output_9;
		orOpMode2Enable.Execute();
		// Each splitter fans one parameter out to four places. output[0] goes to the staging range
		// (124 or 125), and outputs 1 to 3 land at offset 8 or 9 of the seq, par and opMode2
		// ranges. For splitter A these are 13+8=21, 39+8=47 and 98+8=106.
		idtSplitA.input = env.getParameter(parameterOffset + 8);
		idtSplitA.Execute();
		env.setParameter(parameterOffset + 124, idtSplitA.output[0]);
		env.setParameter(parameterOffset + 21, idtSplitA.output[1]);
		env.setParameter(parameterOffset + 47, idtSplitA.output[2]);
		env.setParameter(parameterOffset + 106, idtSplitA.output[3]);
		idtSplitB.input = env.getParameter(parameterOffset + 9);
		idtSplitB.Execute();
		env.setParameter(parameterOffset + 125, idtSplitB.output[0]);
		env.setParameter(parameterOffset + 22, idtSplitB.output[1]);
		env.setParameter(parameterOffset + 48, idtSplitB.output[2]);
		env.setParameter(parameterOffset + 107, idtSplitB.output[3]);
		// When an enable is false the sub-block is skipped entirely: its inputs are not refreshed,
		// and its output fields keep the values from its last run, which the ORs, maximum and sum
		// below still read.
		if(orSeqEnable.outputOR) {
			seq.CmBoiler_Demand_seq_input_1 = CmBoiler_Demand_input_1;
			seq.CmBoiler_Demand_seq_input_2 = CmBoiler_Demand_input_2;
			seq.CmBoiler_Demand_seq_input_322 = CmBoiler_Demand_input_201;
			// par has not run yet in this scan, so these eight values come from par's previous
			// run.
			seq.CmBoiler_Demand_seq_input_350 = par.CmBoiler_Demand_par_output_256;
			seq.CmBoiler_Demand_seq_input_313 = par.CmBoiler_Demand_par_output_257;
			seq.CmBoiler_Demand_seq_input_285 = par.CmBoiler_Demand_par_output_281;
			seq.CmBoiler_Demand_seq_input_338 = par.CmBoiler_Demand_par_output_274;
			seq.CmBoiler_Demand_seq_input_331 = par.CmBoiler_Demand_par_output_265;
			seq.CmBoiler_Demand_seq_input_316 = par.CmBoiler_Demand_par_output_266;
			seq.CmBoiler_Demand_seq_input_351 = par.CmBoiler_Demand_par_output_273;
			seq.CmBoiler_Demand_seq_input_341 = par.CmBoiler_Demand_par_output_282;
			seq.CmBoiler_Demand_seq_input_516 = demandEnable.CmDemand_Enable_output_18;
			seq.Execute(env, parameterOffset + 13);
		}
		if(orParEnable.outputOR) {
			par.CmBoiler_Demand_par_input_1 = CmBoiler_Demand_input_1;
			par.CmBoiler_Demand_par_input_2 = CmBoiler_Demand_input_2;
			par.CmBoiler_Demand_par_input_201 = CmBoiler_Demand_input_201;
			// If seq was enabled it ran just above, so these are this scan's seq outputs;
			// otherwise they are held from seq's last run.
			par.CmBoiler_Demand_par_input_284 = seq.CmBoiler_Demand_seq_output_297;
			par.CmBoiler_Demand_par_input_255 = seq.CmBoiler_Demand_seq_output_298;
			par.CmBoiler_Demand_par_input_254 = seq.CmBoiler_Demand_seq_output_339;
			par.CmBoiler_Demand_par_input_272 = seq.CmBoiler_Demand_seq_output_330;
			par.CmBoiler_Demand_par_input_271 = seq.CmBoiler_Demand_seq_output_314;
			par.CmBoiler_Demand_par_input_261 = seq.CmBoiler_Demand_seq_output_315;
			par.CmBoiler_Demand_par_input_285 = seq.CmBoiler_Demand_seq_output_329;
			par.CmBoiler_Demand_par_input_283 = seq.CmBoiler_Demand_seq_output_340;
			par.CmBoiler_Demand_par_input_485 = demandEnable.CmDemand_Enable_output_19;
			par.Execute(env, parameterOffset + 39);
		}
		if(orOpMode2Enable.outputOR) {
			opMode2.CmBoiler_Demand_OpMode2_input_1 = CmBoiler_Demand_input_1;
			opMode2.CmBoiler_Demand_OpMode2_input_2 = CmBoiler_Demand_input_2;
			opMode2.CmBoiler_Demand_OpMode2_input_3 = CmBoiler_Demand_input_201;
			opMode2.CmBoiler_Demand_OpMode2_input_4 = demandEnable.CmDemand_Enable_output_84;
			opMode2.Execute(env, parameterOffset + 98);
		}
		// All three sub-blocks' outputs are combined regardless of which of them ran this scan.
		orAnyDemand.input[0] = seq.CmBoiler_Demand_seq_output_441;
		orAnyDemand.input[1] = par.CmBoiler_Demand_par_output_460;
		orAnyDemand.input[2] = opMode2.CmBoiler_Demand_OpMode2_output_7;
		orAnyDemand.Execute();
		// The subtract block receives input_1 and the constant 1.0, and its output becomes the
		// second input of setGroupRegBit.
		subtract.input[0] = CmBoiler_Demand_input_1;
		subtract.input[1] = 1.0f;
		subtract.Execute();
		// The third input of setGroupRegBit comes from the AND of the any-demand OR with the CfNot
		// of input_201.
		not.input = CmBoiler_Demand_input_201;
		not.Execute();
		and.input[0] = orAnyDemand.outputOR;
		and.input[1] = not.output;
		and.Execute();
		orHeat.input[0] = seq.CmBoiler_Demand_seq_output_131;
		orHeat.input[1] = par.CmBoiler_Demand_par_output_131;
		orHeat.input[2] = opMode2.CmBoiler_Demand_OpMode2_output_6;
		orHeat.Execute();
		// The maximum of the three sub-blocks' output_122 values feeds staged capacity switch-off.
		maximum.input[0] = seq.CmBoiler_Demand_seq_output_122;
		maximum.input[1] = par.CmBoiler_Demand_par_output_122;
		maximum.input[2] = opMode2.CmBoiler_Demand_OpMode2_output_5;
		maximum.Execute();
		setGroupRegBit.CmSet_Group_Reg_Bit_input_1 = 983.0f;
		setGroupRegBit.CmSet_Group_Reg_Bit_input_2 = subtract.output;
		setGroupRegBit.CmSet_Group_Reg_Bit_input_3 = and.outputAND;
		setGroupRegBit.CmSet_Group_Reg_Bit_input_4 = true;
		setGroupRegBit.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_input_2;
		setGroupRegBit.Execute();
		// Staging runs at base parameterOffset + 124, so it finds the two splitter output[0]
		// values at its offsets 0 and 1.
		stagedCapacitySwitchOff.CmStaged_capacity_switch_off_input_1 = maximum.output;
		stagedCapacitySwitchOff.CmStaged_capacity_switch_off_input_27 = CmBoiler_Demand_input_686;
		stagedCapacitySwitchOff.Execute(env, parameterOffset + 124);
		// BooleanToInt maps input_444 to select index 1 when true and 0 when false. Index 0 holds
		// the constant 0.0, so with input_444 false maxTemperature receives 0.0 instead of the
		// staging result.
		inputMux.inputSelect = BooleanToInt(CmBoiler_Demand_input_444);
		inputMux.input[0] = 0.0f;
		inputMux.input[1] = stagedCapacitySwitchOff.CmStaged_capacity_switch_off_output_2;
		inputMux.Execute();
		// output_131 is true only when some sub-block requests heat and input_444 is also true.
		and2.input[0] = orHeat.outputOR;
		and2.input[1] = CmBoiler_Demand_input_444;
		and2.Execute();
		CmBoiler_Demand_output_131 = and2.outputAND;
		// maxTemperature's range starts at parameterOffset + 126, where the top of Execute already
		// wrote idtGroupB's outputs 29 and 30.
		maxTemperature.CmMax_Temperature_input_1 = inputMux.output;
		maxTemperature.CmMax_Temperature_input_22 = CmBoiler_Demand_input_671;
		maxTemperature.CmMax_Temperature_input_68 = CmBoiler_Demand_input_677;
		maxTemperature.CmMax_Temperature_input_34 = CmBoiler_Demand_input_674;
		maxTemperature.CmMax_Temperature_input_134 = CmBoiler_Demand_input_1;
		maxTemperature.CmMax_Temperature_input_135 = CmBoiler_Demand_input_2;
		maxTemperature.CmMax_Temperature_input_140 = CmBoiler_Demand_input_201;
		maxTemperature.CmMax_Temperature_input_146 = false;
		maxTemperature.Execute(env, parameterOffset + 126);
		CmBoiler_Demand_output_636 = maxTemperature.CmMax_Temperature_output_2;
		CmBoiler_Demand_output_637 = maxTemperature.CmMax_Temperature_output_3;
		CmBoiler_Demand_output_675 = maxTemperature.CmMax_Temperature_output_48;
		CmBoiler_Demand_output_685 = maxTemperature.CmMax_Temperature_output_99;
		// opMode2's output_8 is boolean, so it is converted to 1.0 or 0.0 before being summed with
		// the seq and par values.
		blockSum.CmBlockSum_input_1 = seq.CmBoiler_Demand_seq_output_564;
		blockSum.CmBlockSum_input_2 = par.CmBoiler_Demand_par_output_523;
		blockSum.CmBlockSum_input_40 = BooleanToFloat(opMode2.CmBoiler_Demand_OpMode2_output_8);
		blockSum.Execute();
		CmBoiler_Demand_output_680 = blockSum.CmBlockSum_output_3;
		// The sum is both published as output_680 and passed to globalBlocking, whose outputs are
		// not read here.
		globalBlocking.Cmglobal_blocking_input_1 = CmBoiler_Demand_output_680;
		globalBlocking.Execute();
	}
	
	/**
	 * Gives 1.0 for true and 0.0 for false, so a boolean can enter blockSum's float input.
	 */
	private float BooleanToFloat(boolean value) {
		return value ? 1.0f : 0.0f;
	}

	/**
	 * Produces the multiplexer select index: 1 for true, 0 for false.
	 */
	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * The cutoff is inclusive. For example, 0.49 gives false, while 0.5 and 1.0 give true.
	 */
	private boolean FloatToBoolean(float value) {
		return value >= 0.5f;
	}

	/**
	 * Sizes the primitives that handle more than two values: each splitter has four outputs, and
	 * orAnyDemand, orHeat and maximum take one input from each of the three sub-blocks. Execute
	 * indexes these arrays up to those sizes, so the configured counts must match the indices used
	 * there.
	 */
	public CmBoiler_Demand() {
		idtSplitA.configure(4);
		idtSplitB.configure(4);
		orAnyDemand.configure(3);
		orHeat.configure(3);
		maximum.configure(3);
	}

	/**
	 * Starts the composite sub-blocks. The CfOr, CfAnd, CfNot, CfSubtract, CfMaximum, CfIdt and
	 * CfInputMultiplexer primitives get no Start call here.
	 */
	public void Start() {
		idtGroupA.Start();
		idtGroupB.Start();
		idtGroupC.Start();
		emergency.Start();
		demandEnable.Start();
		seq.Start();
		par.Start();
		opMode2.Start();
		setGroupRegBit.Start();
		stagedCapacitySwitchOff.Start();
		maxTemperature.Start();
		blockSum.Start();
		globalBlocking.Start();
	}
	
	/**
	 * Created once per CmBoiler_Demand and reused on every scan, so their fields carry values from
	 * one Execute to the next. The three CmIDT10 instances each receive different ninth and tenth
	 * inputs.
	 */
	protected CmIDT10 idtGroupA = new CmIDT10();
	protected CmIDT10 idtGroupB = new CmIDT10();
	protected CmIDT10 idtGroupC = new CmIDT10();
	protected CmBoiler_Emergency emergency = new CmBoiler_Emergency();
	protected CmDemand_Enable demandEnable = new CmDemand_Enable();
	protected CfOr orSeqEnable = new CfOr();
	protected CfOr orParEnable = new CfOr();
	protected CfOr orOpMode2Enable = new CfOr();
	protected CfIdt idtSplitA = new CfIdt();
	protected CfIdt idtSplitB = new CfIdt();
	protected CmBoiler_Demand_seq seq = new CmBoiler_Demand_seq();
	protected CmBoiler_Demand_par par = new CmBoiler_Demand_par();
	protected CmBoiler_Demand_OpMode2 opMode2 = new CmBoiler_Demand_OpMode2();
	protected CfOr orAnyDemand = new CfOr();
	protected CfSubtract subtract = new CfSubtract();
	protected CfNot not = new CfNot();
	protected CfAnd and = new CfAnd();
	protected CfOr orHeat = new CfOr();
	protected CfMaximum maximum = new CfMaximum();
	protected CmSet_Group_Reg_Bit setGroupRegBit = new CmSet_Group_Reg_Bit();
	protected CmStaged_capacity_switch_off stagedCapacitySwitchOff = new CmStaged_capacity_switch_off();
	protected CfInputMultiplexer inputMux = new CfInputMultiplexer();
	protected CfAnd and2 = new CfAnd();
	protected CmMax_Temperature maxTemperature = new CmMax_Temperature();
	protected CmBlockSum blockSum = new CmBlockSum();
	protected Cmglobal_blocking globalBlocking = new Cmglobal_blocking();
}
