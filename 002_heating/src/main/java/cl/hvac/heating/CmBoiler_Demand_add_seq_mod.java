/*
 * Computes, for one boiler group, a value passed to CmMod_Stage and two flags. It exchanges
 * parameters with env through idt05 and reads bits of registers 1004 and 1007 at position UST and
 * at the position from subtractor. It also compares register 1012 with -1 and 0. Four AND terms
 * feed orGate, whose result chooses either 0 or the env parameter at paramOffset+1 as modStage's
 * input 65. modStage's output 2 becomes InternalUST OUT, and its output 39 combines with further
 * tests to form output 6, then output 7.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * CmBoiler_Demand_add_seq_mod is instantiated by CmBoiler_Demand_add_seq_2_mod
 */

public class CmBoiler_Demand_add_seq_mod
	{
	//INPUT TERMINAL(s)
	public float CmBoiler_Demand_add_seq_mod_input_1;	//UST
	public float CmBoiler_Demand_add_seq_mod_input_2;	//BoilerGr
	public boolean CmBoiler_Demand_add_seq_mod_input_3;	//Sequence Off
	public float CmBoiler_Demand_add_seq_mod_input_4;	//Current Stages

	//OUTPUT TERMINAL(s)
	public float CmBoiler_Demand_add_seq_mod_output_5;	//InternalUST OUT
	public boolean CmBoiler_Demand_add_seq_mod_output_6;	//3Stage On
	public boolean CmBoiler_Demand_add_seq_mod_output_7;	//Time Off

	private int BooleanToInt(boolean b)
	{
		return b ? 1 : 0;
	}

	protected CmIDT05 idt05 = new CmIDT05();
	protected CmGet_Group_Reg_Bit getBitA = new CmGet_Group_Reg_Bit();
	protected CfNot notGate = new CfNot();
	protected CmRead_Group_Register readRegister = new CmRead_Group_Register();
	protected CfCompare1 compareMinus = new CfCompare1();
	protected CfCompare1 compareZero = new CfCompare1();
	protected CfSubtract subtractor = new CfSubtract();
	protected CmGet_Group_Reg_Bit getBitB = new CmGet_Group_Reg_Bit();
	protected CmGet_Group_Reg_Bit getBitC = new CmGet_Group_Reg_Bit();
	protected CmGet_Group_Reg_Bit getBitD = new CmGet_Group_Reg_Bit();
	protected CfAnd andGateA = new CfAnd();
	protected CfAnd andGateB = new CfAnd();
	protected CfAnd andGateC = new CfAnd();
	protected CfAnd andGateD = new CfAnd();
	protected CfOr orGate = new CfOr();
	protected CfInputMultiplexer selectMux = new CfInputMultiplexer();
	protected CfCompare1 compareGreaterMinus = new CfCompare1();
	protected CmMod_Stage modStage = new CmMod_Stage();
	protected CfAnd outputAndA = new CfAnd();
	protected CfCompare1 compareGreaterOne = new CfCompare1();
	protected CfAnd outputAndB = new CfAnd();

/**
 * Sizes match the inputs set in Execute: four each for andGateA, andGateB, orGate and outputAndA,
 * and three for andGateC. andGateD and outputAndB get two inputs and are not configured here.
 */
public CmBoiler_Demand_add_seq_mod()
{
    andGateA.configure(4);
    andGateB.configure(4);
    andGateC.configure(3);
    orGate.configure(4);
    outputAndA.configure(4);
}

/**
 * Starts all seven Cm-typed fields; the Cf gates get no Start call.
 */
public void Start() {
	idt05.Start();
	getBitA.Start();
	readRegister.Start();
	getBitB.Start();
	getBitC.Start();
	getBitD.Start();
	modStage.Start();
}

/**
 * When called from CmBoiler_Demand_add_seq_2_mod with outer offset 10, paramOffset is 13. idt05
 * then reads 13 to 15 and writes 16 to 18, selectMux reads 14, and modStage is handed 16.
 */
void Execute(IEnvironment env, int paramOffset){

    idt05.CmIDT05_input_1 = env.getParameter(paramOffset + 0);
    idt05.CmIDT05_input_2 = env.getParameter(paramOffset + 1);
    idt05.CmIDT05_input_3 = env.getParameter(paramOffset + 2);
    idt05.CmIDT05_input_4 = 0;
    idt05.CmIDT05_input_5 = 0;
    idt05.Execute();
    env.setParameter(paramOffset + 3, idt05.CmIDT05_output_21);
    env.setParameter(paramOffset + 4, idt05.CmIDT05_output_22);
    env.setParameter(paramOffset + 5, idt05.CmIDT05_output_23);

    // getBitA and getBitC read registers 1004 and 1007 at position UST; getBitB and getBitD read
    // the same registers at the subtractor position.
    getBitA.CmGet_Group_Reg_Bit_input_1 = 1004;
    getBitA.CmGet_Group_Reg_Bit_input_2 = CmBoiler_Demand_add_seq_mod_input_1;
    getBitA.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_mod_input_2;
    getBitA.Execute();

    notGate.input = CmBoiler_Demand_add_seq_mod_input_3;
    notGate.Execute();

    readRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_mod_input_2;
    readRegister.CmRead_Group_Register_input_53 = 1012;
    readRegister.Execute();

    // Register 1012 is tested against -1 and 0, and the outcome decides which AND term can fire.
    // For example, a value of 0 sets compareZero.outputEqual for andGateB, while a value of -1
    // sets compareMinus.outputEqual for andGateC.
    compareMinus.inputA = readRegister.CmRead_Group_Register_output_31;
    compareMinus.inputB = -1;
    compareMinus.Execute();

    compareZero.inputA = readRegister.CmRead_Group_Register_output_31;
    compareZero.inputB = 0;
    compareZero.Execute();

    subtractor.input[0] = CmBoiler_Demand_add_seq_mod_input_1;
    subtractor.input[1] = 1;
    subtractor.Execute();

    getBitB.CmGet_Group_Reg_Bit_input_1 = 1004;
    getBitB.CmGet_Group_Reg_Bit_input_2 = subtractor.output;
    getBitB.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_mod_input_2;
    getBitB.Execute();

    getBitC.CmGet_Group_Reg_Bit_input_1 = 1007;
    getBitC.CmGet_Group_Reg_Bit_input_2 = CmBoiler_Demand_add_seq_mod_input_1;
    getBitC.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_mod_input_2;
    getBitC.Execute();

    getBitD.CmGet_Group_Reg_Bit_input_1 = 1007;
    getBitD.CmGet_Group_Reg_Bit_input_2 = subtractor.output;
    getBitD.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_mod_input_2;
    getBitD.Execute();

    // andGateA to andGateC each require notGate.output from Sequence Off. andGateD has only
    // compareMinus.outputLess and getBitB, so Sequence Off does not enter that term.
    andGateA.input[0] = compareZero.outputGreater;
    andGateA.input[1] = getBitB.CmGet_Group_Reg_Bit_output_38;
    andGateA.input[2] = getBitC.CmGet_Group_Reg_Bit_output_38;
    andGateA.input[3] = notGate.output;
    andGateA.Execute();

    andGateB.input[0] = compareZero.outputEqual;
    andGateB.input[1] = getBitD.CmGet_Group_Reg_Bit_output_38;
    andGateB.input[2] = getBitA.CmGet_Group_Reg_Bit_output_38;
    andGateB.input[3] = notGate.output;
    andGateB.Execute();

    andGateC.input[0] = compareMinus.outputEqual;
    andGateC.input[1] = getBitA.CmGet_Group_Reg_Bit_output_38;
    andGateC.input[2] = notGate.output;
    andGateC.Execute();

    andGateD.input[0] = compareMinus.outputLess;
    andGateD.input[1] = getBitB.CmGet_Group_Reg_Bit_output_38;
    andGateD.Execute();

    orGate.input[0] = andGateD.outputAND;
    orGate.input[1] = andGateA.outputAND;
    orGate.input[2] = andGateB.outputAND;
    orGate.input[3] = andGateC.outputAND;
    orGate.Execute();

    // When orGate's result is false, modStage gets 0; otherwise it gets the env parameter at
    // paramOffset+1, which is also idt05's input 2 for this pass.
    selectMux.inputSelect = BooleanToInt(orGate.outputOR);
    selectMux.input[0] = 0;
    selectMux.input[1] = env.getParameter(paramOffset + 1);
    selectMux.Execute();

    // compareGreaterMinus tests register 1012 against 0, not -1, and its outputGreater feeds
    // outputAndA.
    compareGreaterMinus.inputA = readRegister.CmRead_Group_Register_output_31;
    compareGreaterMinus.inputB = 0;
    compareGreaterMinus.Execute();

    // modStage gets the getBitB result, Current Stages and the selected value, and works from
    // paramOffset+3, which idt05 has just written.
    modStage.CmMod_Stage_input_70 = getBitB.CmGet_Group_Reg_Bit_output_38;
    modStage.CmMod_Stage_input_1 = CmBoiler_Demand_add_seq_mod_input_4;
    modStage.CmMod_Stage_input_65 = selectMux.output;
    modStage.Execute(env, paramOffset + 3);
    CmBoiler_Demand_add_seq_mod_output_5 = modStage.CmMod_Stage_output_2;

    // compareGreaterOne still holds the result of the previous execution here
    outputAndA.input[0] = compareGreaterMinus.outputGreater;
    // Output 6 requires compareGreaterMinus.outputGreater, the getBitD result, the stored
    // compareGreaterOne result and modStage output 39.
    outputAndA.input[1] = getBitD.CmGet_Group_Reg_Bit_output_38;
    outputAndA.input[2] = compareGreaterOne.outputGreater;
    outputAndA.input[3] = modStage.CmMod_Stage_output_39;
    outputAndA.Execute();
    CmBoiler_Demand_add_seq_mod_output_6 = outputAndA.outputAND;

    // This runs after outputAndA, so output 6 lags one pass. For example, when Current Stages
    // rises from 1 to 2, output 6 still sees the outputGreater result from 1 to 1. Moving these
    // lines above outputAndA would remove the lag.
    compareGreaterOne.inputA = CmBoiler_Demand_add_seq_mod_input_4;
    compareGreaterOne.inputB = 1;
    compareGreaterOne.Execute();

    // outputAndB joins this pass's Current Stages > 1 result with outputAndA's NAND output to form
    // output 7.
    outputAndB.input[0] = compareGreaterOne.outputGreater;
    outputAndB.input[1] = outputAndA.outputNAND;
    outputAndB.Execute();
    CmBoiler_Demand_add_seq_mod_output_7 = outputAndB.outputAND;
}

}
