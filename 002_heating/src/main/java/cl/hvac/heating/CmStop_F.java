/*
 * Computes three stop flags per pass. Inputs are compared against the value 999, a difference is
 * checked against a limit, and a stored parameter is compared with 3. Parameter pIdx is read,
 * while pIdx+1 is written and then handed to a delay block. The delay runs before the and block
 * that reads it, so output_45 uses this pass's delayed value. output_2 picks between output_45 and
 * an inverted input_24, depending on whether input_24 equals 999.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmStop_F {

	public boolean CmStop_F_input_1 = false;
	public boolean CmStop_F_input_5 = false;
	public float CmStop_F_input_21 = 0;
	public float CmStop_F_input_23 = 0;
	public float CmStop_F_input_24 = 0;
	public float CmStop_F_input_127 = 0;
	public float CmStop_F_input_128 = 0;
	public float CmStop_F_input_156 = 0;
	
	public boolean CmStop_F_output_2 = false;
	public boolean CmStop_F_output_4 = false;
	public boolean CmStop_F_output_45 = false;

    /**
     * The blocks must run in this order, since each one reads fields that earlier lines set.
     */
    void Execute(IEnvironment env, int pIdx){
        // Block idt [Parm Converter] param
        idtParam.input = CmStop_F_input_127;
        idtParam.Execute();

        float Param_IdtParam = idtParam.output[0];
        // Parameter pIdx+1 is written before delay.Execute receives the same offset.
        env.setParameter(pIdx+1, Param_IdtParam);
    
        // Block and
        andA.input[0] = CmStop_F_input_1;
        andA.input[1] = CmStop_F_input_5;
        andA.Execute();
    
        // Block compare: [less]
        compareA.inputA = CmStop_F_input_21;
        compareA.inputB = 999;
        compareA.Execute();
    
        // Block compare: [equal]
        compareB.inputA = env.getParameter(pIdx);
        compareB.inputB = 3;
        compareB.Execute();
    
        // Block or
        orA.input[0] = compareA.outputLess;
        orA.input[1] = compareB.outputEqual;
        orA.Execute();
    
        // Block and
        andB.input[0] = andA.outputAND;
        andB.input[1] = orA.outputOR;
        andB.Execute();
        
        // Block idt [Parm Converter]
        idtOut.input = BooleanToFloat(andB.outputAND);
        idtOut.Execute();
        // output_4 is computed before orC, which uses it in the same pass.
        CmStop_F_output_4 = FloatToBoolean(idtOut.output[0]);
    
        // Block compare: [equal]
        compareC.inputA = CmStop_F_input_23;
        compareC.inputB = 999;
        compareC.Execute();
    
        // Block compare: [equal]
        compareD.inputA = CmStop_F_input_21;
        compareD.inputB = 999;
        compareD.Execute();
    
        // Block subtract
        subtract.input[0] = CmStop_F_input_23;
        subtract.input[1] = CmStop_F_input_21;
        subtract.Execute();
    
        // Block compare: [less]
        compareE.inputA = subtract.output;
        compareE.inputB = CmStop_F_input_128;
        compareE.Execute();
    
        // Block or
        orB.input[0] = compareC.outputEqual;
        orB.input[1] = compareD.outputEqual;
        orB.input[2] = compareE.outputLess;
        orB.Execute();
    
        // Block compare: [less or equal]
        compare2.inputA = CmStop_F_input_156;
        compare2.inputB = 1;
        compare2.Execute();
    
        // Block and
        andC.input[0] = orA.outputOR;
        andC.input[1] = CmStop_F_input_5;
        andC.input[2] = compare2.outputEqualOrLess;
        andC.Execute();
    
        // Block or
        orC.input[0] = andC.outputAND;
        orC.input[1] = CmStop_F_output_4;
        orC.Execute();
        
        // Block delay
        delay.inputA = orC.outputOR;
        delay.inputB = orC.outputOR;
        delay.Execute(env, pIdx+1);
    
        // Block and
        andD.input[0] = delay.outputDelayedA;
        andD.input[1] = orB.outputOR;
        andD.Execute();
        CmStop_F_output_45 = andD.outputAND;
    
        // Block compare: [equal]
        compareF.inputA = CmStop_F_input_24;
        compareF.inputB = 999;
        compareF.Execute();
    
        // Block not
        not.input = FloatToBoolean(CmStop_F_input_24);
        not.Execute();
        
        // Block inputMultiplexer
        inputMux.inputSelect = BooleanToInt(compareF.outputEqual);
        inputMux.input[0] = BooleanToFloat(not.output);
        inputMux.input[1] = BooleanToFloat(CmStop_F_output_45);
        inputMux.Execute();
        // The mux result is turned back into a boolean at the 0.5 threshold.
        CmStop_F_output_2=FloatToBoolean(inputMux.output);
	}
	
    private float BooleanToFloat(boolean bValue){
        if(bValue == true)
            return 1.0f;
        else
            return 0.0f;        
    }

    private int BooleanToInt(boolean bValue){
        if(bValue == true)
            return 1;
        else
            return 0;        
    }

    private boolean FloatToBoolean(float fValue){
        if (fValue >= 0.5)
            return true;
        else
            return false;
    }

    protected CfIdt idtParam = new CfIdt();
    protected CfAnd andA = new CfAnd();
    protected CfCompare1 compareA = new CfCompare1();
    protected CfCompare1 compareB = new CfCompare1();
    protected CfOr orA = new CfOr();
    protected CfAnd andB = new CfAnd();
    protected CfIdt idtOut = new CfIdt();
    protected CfCompare1 compareC = new CfCompare1();
    protected CfCompare1 compareD = new CfCompare1();
    protected CfSubtract subtract = new CfSubtract();
    protected CfCompare1 compareE = new CfCompare1();
    protected CfOr orB = new CfOr();
    protected CfCompare2 compare2 = new CfCompare2();
    protected CfAnd andC = new CfAnd();
    protected CfOr orC = new CfOr();
    protected CfDelay delay = new CfDelay();
    protected CfAnd andD = new CfAnd();
    protected CfCompare1 compareF = new CfCompare1();
    protected CfNot not = new CfNot();
    protected CfInputMultiplexer inputMux = new CfInputMultiplexer();
	
    /**
     * idtOut, orB and andC are sized before any Execute. orB and andC each get 3 inputs.
     */
    public CmStop_F() {
        idtOut.configure(2);
        orB.configure(3);
        andC.configure(3);
    }
    
    /**
     * Only the delay block is forwarded a Start call.
     */
    public void Start(){
        delay.Start();
    }


}
