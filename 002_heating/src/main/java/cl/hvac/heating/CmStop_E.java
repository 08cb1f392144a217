/*
 * Computes three stop flags per pass from two boolean and five float inputs. The compare, and, or
 * and delay blocks run in a fixed order. A delay block at the end of Execute stores state under
 * parameter offset pIdx, and output_2 and output_3 read that block's output from the previous
 * pass. Start must be called before Execute.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

//##############################################################
// Procedure: Stop - Heating
// Status:    E
//##############################################################

public class CmStop_E {

	/**
	 * The float inputs input_14 and input_24 are each checked against the value 999 and also
	 * subtracted.
	 */
	public boolean CmStop_E_input_1 = false;
	public boolean CmStop_E_input_5 = false;
	public float CmStop_E_input_14 = 0;
	public float CmStop_E_input_24 = 0;
	public float CmStop_E_input_55 = 0;
	public float CmStop_E_input_56 = 0;
	public float CmStop_E_input_92 = 0;
	
	public boolean CmStop_E_output_2 = false;
	public boolean CmStop_E_output_3 = false;
	public boolean CmStop_E_output_4 = false;

 	
	/**
	 * The delay block runs last, but its output is read earlier in the pass.
	 */
	void Execute(IEnvironment env, int pIdx){
        // Block idt [Parm Converter] param
		idtParam.input = CmStop_E_input_55;
        idtParam.Execute();
        float Param_IdtParam = idtParam.output[0];
        // Parameter pIdx is written here and then handed to delay.Execute at the end of the pass.
        env.setParameter(pIdx, Param_IdtParam);

        // Block and
        andA.input[0] = CmStop_E_input_1;
        andA.input[1] = CmStop_E_input_5;
        andA.Execute();

        // Block compare: [less]
        compareA.inputA = CmStop_E_input_14;
        // This is a strict less test, so input_14 equal to 999 fails it.
        compareA.inputB = 999;
        compareA.Execute();
        
        // Block and
        andB.input[0] = andA.outputAND;
        andB.input[1] = compareA.outputLess;
        andB.Execute();
          
        // Block idt [Parm Converter]
        idtOut.input = BooleanToFloat(andB.outputAND);
        idtOut.Execute();
        // output_4 is set early because orB uses it later in the same pass.
        CmStop_E_output_4 = FloatToBoolean(idtOut.output[0]);
          
        // Block subtract
        subtract.input[0] = CmStop_E_input_24;
        subtract.input[1] = CmStop_E_input_14;
        subtract.Execute();
          
        // Block compare: [less]
        compareB.inputA = subtract.output;
        compareB.inputB = CmStop_E_input_56;
        compareB.Execute();
          
        // Block compare: [equal]
        compareC.inputA = CmStop_E_input_14;
        compareC.inputB = 999;
        compareC.Execute();
          
        // Block compare: [equal]
        compareD.inputA = CmStop_E_input_24;
        compareD.inputB = 999;
        compareD.Execute();
          
        // Block or
        orA.input[0] = compareD.outputEqual;
        orA.input[1] = compareC.outputEqual;
        orA.input[2] = compareB.outputLess;
        orA.Execute();
          
        // Block and
        andC.input[0] = delay.outputDelayedA;
        andC.input[1] = orA.outputOR;
        andC.Execute();
        CmStop_E_output_3 = andC.outputAND;
          
        // Block and
        andD.input[0] = delay.outputDelayedA;
        andD.input[1] = orA.outputOR;
        andD.Execute();
        CmStop_E_output_2 = andD.outputAND;
          
        // Block compare [less or equal]
        compare2.inputA = CmStop_E_input_92;
        // This is a less-or-equal test, so input_92 of exactly 1 passes.
        compare2.inputB = 1;
        compare2.Execute();
          
        // Block and
        andE.input[0] = compare2.outputEqualOrLess;
        andE.input[1] = CmStop_E_input_5;
        andE.Execute();
          
        // Block and
        andF.input[0] = compareA.outputLess;
        andF.input[1] = andE.outputAND;
        andF.Execute();
          
        // Block or
        orB.input[0] = andF.outputAND;
        orB.input[1] = CmStop_E_output_4;
        orB.Execute();
          
        // Block delay
        delay.inputA = orB.outputOR;
        delay.inputB = orB.outputOR;
        delay.Execute(env, pIdx);
	}
	
    private float BooleanToFloat(boolean bValue){
        if(bValue == true)
            return 1.0f;
        else
            return 0.0f;        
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
    protected CfAnd andB = new CfAnd();
    protected CfIdt idtOut = new CfIdt();
    protected CfSubtract subtract = new CfSubtract();
    protected CfCompare1 compareB = new CfCompare1();
    protected CfCompare1 compareC = new CfCompare1();
    protected CfCompare1 compareD = new CfCompare1();
    protected CfOr orA = new CfOr();
    protected CfAnd andC = new CfAnd();
    protected CfAnd andD = new CfAnd();
    protected CfCompare2 compare2 = new CfCompare2();
    protected CfAnd andE = new CfAnd();
    protected CfAnd andF = new CfAnd();
    protected CfOr orB = new CfOr();
    protected CfDelay delay = new CfDelay();
	
    /**
     * The configure calls size idtOut with 2 and orA with 3 to match the three inputs set in
     * Execute.
     */
    public CmStop_E() {
        idtOut.configure(2);
        orA.configure(3);
    }
    
    /**
     * Only the delay block is forwarded a Start call.
     */
    public void Start(){
        delay.Start();
    }

}
