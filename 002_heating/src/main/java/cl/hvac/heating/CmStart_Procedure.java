/*
 * Runs one pass of a start procedure as a fixed chain of function blocks: each block's inputs are
 * set, it is executed, and its outputs feed the blocks below it. Shared parameters live in the
 * environment relative to pIdx. Offsets pIdx and pIdx+1 are read, pIdx+2 and pIdx+3 are written,
 * and those two offsets are also handed to the output multiplexer and the hysteresis block. Start
 * must be called before the first Execute, and each pass sets the four public output fields.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfOutputMultiplexer;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmStart_Procedure {
    /**
     * Inputs are plain fields the caller sets before each Execute. Float inputs used as selectors
     * are truncated by FloatToInt.
     */
    public float CmStart_Procedure_input_36 = 0;
    public float CmStart_Procedure_input_37 = 0;
    public float CmStart_Procedure_input_75 = 0;
    public float CmStart_Procedure_input_94 = 0;
    public float CmStart_Procedure_input_125 = 0;
    public float CmStart_Procedure_input_169 = 0;
    public boolean CmStart_Procedure_input_179 = false;
    
    /**
     * Outputs are overwritten on every Execute and hold their last value between passes.
     */
    public float CmStart_Procedure_output_20 = 0;
    public float CmStart_Procedure_output_21 = 0;
    public float CmStart_Procedure_output_131 = 0;
    public boolean CmStart_Procedure_output_172 = false;

    
    
    /**
     * The order of blocks is the data order: each block reads outputs that earlier lines set in
     * the same pass. Moving a block above its source would feed it the previous pass's value.
     */
    void Execute(IEnvironment env, int pIdx){
        // Block idtConstant
        idtConstant1.input = 1;
        idtConstant1.Execute();
        float Param_IdtConstant_1 = idtConstant1.output[0];
        // This is written before outputMux.Execute, which receives the same offset pIdx+2.
        env.setParameter(pIdx+2, Param_IdtConstant_1);
        
        idtConstant3.input = 3;
        idtConstant3.Execute();
        float Param_IdtConstant_3 = idtConstant3.output[0];
        // This is written before hysteresis.Execute, which receives the same offset pIdx+3.
        env.setParameter(pIdx+3, Param_IdtConstant_3);
        
        // Block subtract
        subtractOne.input[0] = CmStart_Procedure_input_37;
        subtractOne.input[1] = 1;
        subtractOne.Execute();
        
        // Block multiply
        multiplyThree.input[0] = subtractOne.output;
        multiplyThree.input[1] = 3;
        multiplyThree.Execute();
        
        // Block addition
        addition.input[0] = CmStart_Procedure_input_36;
        addition.input[1] = multiplyThree.output;
        addition.Execute();
        
        // Block outputMultiplexer
        outputMux.inputSelect = FloatToInt(addition.output);
        outputMux.inputValue = 1;
        // This must run before the blocks below, which read its output slots 1 to 6.
        outputMux.Execute(env, pIdx+2);
        
        // Block Cmadd_del
        boilerAddDel.Cmadd_del_Boiler_input_1 = CmStart_Procedure_input_75;
        boilerAddDel.Cmadd_del_Boiler_input_13 = CmStart_Procedure_input_169;
        boilerAddDel.Cmadd_del_Boiler_input_48 = CmStart_Procedure_input_179;
        boilerAddDel.Execute();
        // The boiler sub-block's flag is passed straight through to output_172.
        CmStart_Procedure_output_172 = boilerAddDel.Cmadd_del_Boiler_output_29;
        
        // Block inputMux
        inputMux6.inputSelect = FloatToInt(CmStart_Procedure_input_94);
        inputMux6.input[0] = -1;
        inputMux6.input[1] = -1;
        inputMux6.input[2] = 1;
        inputMux6.input[3] = 1;
        inputMux6.input[4] = boilerAddDel.Cmadd_del_Boiler_output_2;
        inputMux6.Execute();
        
        // Block compare
        compare.inputA = inputMux6.output;
        compare.inputB = 0;
        compare.Execute();
        
        // Block inputMux
        inputMuxA.inputSelect = FloatToInt(outputMux.output[1]);
        inputMuxA.input[0] = 0;
        inputMuxA.input[1] = 1;
        inputMuxA.Execute();
        
        // Block or
        orA.input[0] = FloatToBoolean(outputMux.output[2]);
        orA.input[1] = FloatToBoolean(outputMux.output[3]);
        orA.Execute();
        
        // Block inputMux
        inputMuxB.inputSelect = BooleanToInt(orA.outputOR);
        inputMuxB.input[0] = 0;
        inputMuxB.input[1] = 2;
        inputMuxB.Execute();
        
        // Block inputMux
        inputMuxC.inputSelect = FloatToInt(outputMux.output[4]);
        inputMuxC.input[0] = 0;
        inputMuxC.input[1] = 3;
        inputMuxC.Execute();
        
        // Block or
        orB.input[0] = FloatToBoolean(outputMux.output[5]);
        orB.input[1] = FloatToBoolean(outputMux.output[6]);
        orB.Execute();
        
        // Block inputMux
        inputMuxD.inputSelect = BooleanToInt(orB.outputOR);
        inputMuxD.input[0] = 0;
        inputMuxD.input[1] = 4;
        inputMuxD.Execute();
        
        // Block or
        orC.input[0] = FloatToBoolean(outputMux.output[1]);
        orC.input[1] = FloatToBoolean(outputMux.output[4]);
        orC.Execute();
        
        // Block inputMux
        inputMuxE.inputSelect = BooleanToInt(orC.outputOR);
        // This gives 2 unless slot 1 or slot 4 of the output multiplexer is on, in which case it
        // gives 1.
        inputMuxE.input[0] = 2;
        inputMuxE.input[1] = 1;
        inputMuxE.Execute();
        
        // Block inputMux
        inputMuxF.inputSelect = BooleanToInt(compare.outputLess);
        inputMuxF.input[0] = 0;
        inputMuxF.input[1] = inputMuxE.output;
        inputMuxF.Execute();
        CmStart_Procedure_output_21 = inputMuxF.output;
        
        // Block not
        not.input = FloatToBoolean(env.getParameter(pIdx+1));
        not.Execute();
        
        // Block hysteresis
        hysteresis.inputX = CmStart_Procedure_input_125;
        // The hysteresis compares input_125 against the value stored at parameter pIdx.
        hysteresis.inputW = env.getParameter(pIdx);
        hysteresis.Execute(env, pIdx+3);
        
        // Block and
        and.input[0] = not.output;
        and.input[1] = hysteresis.output1;
        and.Execute();
        
        // Block or
        orD.input[0] = compare.outputGreater;
        // Only inputs 0 and 3 carry signals, and the middle two are held false.
        orD.input[1] = false;
        orD.input[2] = false;
        orD.input[3] = and.outputAND;
        orD.Execute();
        
        // Block maximum
        maximum.input[0] = inputMuxA.output;
        maximum.input[1] = inputMuxB.output;
        maximum.input[2] = inputMuxC.output;
        maximum.input[3] = inputMuxD.output;
        maximum.Execute();
        
        // Block inputMux
        inputMuxG.inputSelect = BooleanToInt(orD.outputOR);
        inputMuxG.input[0] = 0;
        inputMuxG.input[1] = maximum.output;
        inputMuxG.Execute();
        CmStart_Procedure_output_20 = inputMuxG.output;
        
        // Block idt
        idtOutput.input = BooleanToFloat(and.outputAND);
        idtOutput.Execute();
        CmStart_Procedure_output_131 = idtOutput.output[0];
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

    /**
     * A Java cast truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
     */
    private int FloatToInt(float fnValue){
        return (int)fnValue;
    }

    /**
     * The threshold is 0.5, so 1.0 gives true and 0.0 gives false.
     */
    private boolean FloatToBoolean(float fValue){
        if (fValue >= 0.5)
            return true;
        else
            return false;
    }

    /**
     * The block instances persist across calls, so any internal state they keep carries from one
     * Execute to the next.
     */
    protected CfIdt idtConstant1 = new CfIdt();
    protected CfIdt idtConstant3 = new CfIdt();
    protected CfSubtract subtractOne = new CfSubtract();
    protected CfMultiply multiplyThree = new CfMultiply();
    protected CfAddition addition = new CfAddition();
    protected CfOutputMultiplexer outputMux = new CfOutputMultiplexer();
    protected Cmadd_del_Boiler boilerAddDel = new Cmadd_del_Boiler();
    protected CfInputMultiplexer inputMux6 = new CfInputMultiplexer();
    protected CfCompare1 compare = new CfCompare1();
    protected CfInputMultiplexer inputMuxA = new CfInputMultiplexer();
    protected CfOr orA = new CfOr();
    protected CfInputMultiplexer inputMuxB = new CfInputMultiplexer();
    protected CfInputMultiplexer inputMuxC = new CfInputMultiplexer();
    protected CfOr orB = new CfOr();
    protected CfInputMultiplexer inputMuxD = new CfInputMultiplexer();
    protected CfOr orC = new CfOr();
    protected CfInputMultiplexer inputMuxE = new CfInputMultiplexer();
    protected CfInputMultiplexer inputMuxF = new CfInputMultiplexer();
    protected CfNot not = new CfNot();
    protected CfHysteresis hysteresis = new CfHysteresis();
    protected CfAnd and = new CfAnd();
    protected CfOr orD = new CfOr();
    protected CfMaximum maximum = new CfMaximum();
    protected CfInputMultiplexer inputMuxG = new CfInputMultiplexer();
    protected CfIdt idtOutput = new CfIdt();
    
    /**
     * The configure calls set block sizes before any Execute. For example, the output multiplexer
     * gets 7, and orD and maximum get 4 each.
     */
    public CmStart_Procedure(){
        idtConstant1.configure(2);
        outputMux.configure(7);
        inputMux6.configure(6);
        orD.configure(4);
        maximum.configure(4);
    }

    /**
     * Start is forwarded only to the boiler sub-procedure and the hysteresis block.
     */
    public void Start(){
        boilerAddDel.Start();
        hysteresis.Start();
    }

}
