/*
 * Sets output_6 only when four tests hold at once. First, parameter offset+1 must exceed 0.5.
 * Second, input_4 must exceed 3 or input_5 must be true. Third, input_1 must be below input_2 plus
 * parameter offset, or equal 999. Fourth, input_2 must be below input_3 minus parameter offset+1.
 * Start has nothing to start.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmDHW_Priority {
public float CmDHW_Priority_input_1;
public float CmDHW_Priority_input_2;
public float CmDHW_Priority_input_3;
public float CmDHW_Priority_input_4;
public boolean CmDHW_Priority_input_5;
public boolean CmDHW_Priority_output_6;

public void Start()
{
}

/**
 * Only two parameter slots are used, offset and offset+1. Offset+1 serves both as the gate
 * compared with 0.5 and as the amount subtracted from input_3.
 */
void Execute(IEnvironment env, int offset)
{
	CfCompare1_compareParam1Half.inputA = env.getParameter(offset + 1);
	CfCompare1_compareParam1Half.inputB = 0.50000f; // 0.50000
	CfCompare1_compareParam1Half.Execute();
	
	CfCompare1_compareInput4.inputA = CmDHW_Priority_input_4;
	CfCompare1_compareInput4.inputB = 3.00000f; // 3.00000
	CfCompare1_compareInput4.Execute();
	
	CfAddition_addParam.input[0] = CmDHW_Priority_input_2;
	CfAddition_addParam.input[1] = env.getParameter(offset);
	CfAddition_addParam.Execute();
	
	CfSubtract_subtractParam.input[0] = CmDHW_Priority_input_3;
	CfSubtract_subtractParam.input[1] = env.getParameter(offset + 1);
	CfSubtract_subtractParam.Execute();
	
	// Equality with 999 satisfies the second OR on its own. For example, input_1 = 999 passes even
	// when input_2 plus the parameter is 40.
	CfCompare1_compareInput1Max.inputA = CmDHW_Priority_input_1;
	CfCompare1_compareInput1Max.inputB = 999.00000f; // 999.00000
	CfCompare1_compareInput1Max.Execute();
	
	CfOr_orFirst.input[0] = CfCompare1_compareInput4.outputGreater;
	CfOr_orFirst.input[1] = CmDHW_Priority_input_5;
	CfOr_orFirst.Execute();
	
	CfCompare1_compareInput1Add.inputA = CmDHW_Priority_input_1;
	CfCompare1_compareInput1Add.inputB = CfAddition_addParam.output;
	CfCompare1_compareInput1Add.Execute();
	
	// With input_3 at 60 and parameter offset+1 at 5, input_2 must be below 55.
	CfCompare1_compareInput2Sub.inputA = CmDHW_Priority_input_2;
	CfCompare1_compareInput2Sub.inputB = CfSubtract_subtractParam.output;
	CfCompare1_compareInput2Sub.Execute();
	
	CfOr_orSecond.input[0] = CfCompare1_compareInput1Add.outputLess;
	CfOr_orSecond.input[1] = CfCompare1_compareInput1Max.outputEqual;
	CfOr_orSecond.Execute();
	
	// The result is the AND of all four tests. The constructor configures this block with 4, the
	// number of inputs filled here.
	CfAnd_andOutput.input[0] = CfCompare1_compareParam1Half.outputGreater;
	CfAnd_andOutput.input[1] = CfOr_orFirst.outputOR;
	CfAnd_andOutput.input[2] = CfOr_orSecond.outputOR;
	CfAnd_andOutput.input[3] = CfCompare1_compareInput2Sub.outputLess;
	CfAnd_andOutput.Execute();
	
	CmDHW_Priority_output_6 = CfAnd_andOutput.outputAND;
}



protected CfCompare1 CfCompare1_compareParam1Half = new CfCompare1();
protected CfCompare1 CfCompare1_compareInput4 = new CfCompare1();
protected CfAddition CfAddition_addParam = new CfAddition();
protected CfSubtract CfSubtract_subtractParam = new CfSubtract();
protected CfCompare1 CfCompare1_compareInput1Max = new CfCompare1();
protected CfOr CfOr_orFirst = new CfOr();
protected CfCompare1 CfCompare1_compareInput1Add = new CfCompare1();
protected CfCompare1 CfCompare1_compareInput2Sub = new CfCompare1();
protected CfOr CfOr_orSecond = new CfOr();
protected CfAnd CfAnd_andOutput = new CfAnd();
// Constructor
public CmDHW_Priority()
{
	CfAnd_andOutput.configure(4);
}

}
