/*
 * Computes one control output from three PID blocks sharing setpoint input_1. When input_3 is
 * exactly 999, the main PID on input_2 is used. Otherwise the lower of two PIDs is used, with the
 * setpoint shifted up and down by a quarter of the parameter at offset. Before the PIDs run,
 * Execute copies and derives values into their parameter blocks at offset+4, offset+9 and
 * offset+14. The output is forced to 0 when input_39 and the parameter at offset+3 are both on.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * Continuous controller
 */
public class CmContinuous_Control {
    /**
     * Base setpoint for all three PIDs.
     */
    public float CmContinuous_Control_input_1;
    /**
     * Actual value for the main and first PID.
     */
    public float CmContinuous_Control_input_2;
    /**
     * Actual value for the second PID, and also the switch to the main PID when it equals 999.
     */
    public float CmContinuous_Control_input_3;
    /**
     * Together with the parameter at offset+3, this forces the output to 0.
     */
    public boolean CmContinuous_Control_input_39;
    public float CmContinuous_Control_output_4; // Control output value

    /**
     * Execute continuous controller
     * @param environment Environment with component parameters
     * @param offset Offset to component parameters
     */
    void Execute(IEnvironment environment, int offset) {
        // Copies the parameter at offset into offset+4, the first slot of pidMain's parameter
        // block.
        idtOutput1.input = environment.getParameter(offset);
        idtOutput1.Execute();
        environment.setParameter(offset + 4, idtOutput1.output[0]);
        compareLimit.inputA = CmContinuous_Control_input_3;
        compareLimit.inputB = 999F;
        compareLimit.Execute();
        // Shift is the parameter at offset divided by 4. Example: 8 gives 2, so with setpoint 20
        // the first PID aims at 22 and the second at 18.
        divideHalf.inputA = environment.getParameter(offset);
        divideHalf.inputB = 4F;
        divideHalf.Execute();
        // Copies the parameter at offset+1 into offset+15, the second slot of pidSecond's block
        // only.
        idtOutput2.input = environment.getParameter(offset + 1);
        idtOutput2.Execute();
        environment.setParameter(offset + 15, idtOutput2.output[0]);
        andEnable.input[0] = CmContinuous_Control_input_39;
        andEnable.input[1] = FloatToBoolean(environment.getParameter(offset + 3));
        andEnable.Execute();
        pidMain.inputX = CmContinuous_Control_input_2;
        pidMain.inputW = CmContinuous_Control_input_1;
        pidMain.Execute(environment, offset + 4);
        // Writes 0 into offset+6, offset+11 and offset+16 on every call, the third slot of each
        // PID's block.
        idtSplit.input = 0.0F;
        idtSplit.Execute();
        environment.setParameter(offset + 6, idtSplit.output[0]);
        environment.setParameter(offset + 11, idtSplit.output[1]);
        environment.setParameter(offset + 16, idtSplit.output[2]);
        addWeight.input[0] = CmContinuous_Control_input_1;
        addWeight.input[1] = divideHalf.output;
        addWeight.Execute();
        subtractWeight.input[0] = CmContinuous_Control_input_1;
        subtractWeight.input[1] = divideHalf.output;
        subtractWeight.Execute();
        // Twice the shift (4 in the example above) goes to offset+14 and offset+9, the first slot
        // of pidSecond's and pidFirst's blocks.
        multiplyPair.input[0] = divideHalf.output;
        multiplyPair.input[1] = 2.0F;
        multiplyPair.Execute();
        idtPair.input = multiplyPair.output;
        idtPair.Execute();
        environment.setParameter(offset + 14, idtPair.output[0]);
        environment.setParameter(offset + 9, idtPair.output[1]);
        pidFirst.inputX = CmContinuous_Control_input_2;
        pidFirst.inputW = addWeight.output;
        pidFirst.Execute(environment, offset + 9);
        pidSecond.inputX = CmContinuous_Control_input_3;
        pidSecond.inputW = subtractWeight.output;
        pidSecond.Execute(environment, offset + 14);
        // The lower of the two PID outputs is used, so either PID can hold the output down.
        minimumOutput.input[0] = pidFirst.output;
        minimumOutput.input[1] = pidSecond.output;
        minimumOutput.Execute();
        // Equal to 999 selects pidMain (index 1); any other value selects the minimum.
        selectFirst.inputSelect = BooleanToInt(compareLimit.outputEqual);
        selectFirst.input[0] = minimumOutput.output;
        selectFirst.input[1] = pidMain.output;
        selectFirst.Execute();
        // The AND of input_39 and offset+3 at or above 0.5 selects the fixed 0.0.
        selectFinal.inputSelect = BooleanToInt(andEnable.outputAND);
        selectFinal.input[0] = selectFirst.output;
        selectFinal.input[1] = 0.0F;
        selectFinal.Execute();
        CmContinuous_Control_output_4 = selectFinal.output;
    }

    /**
     * Convert a boolean value to integer
     *
     * @param value Boolean value
     * @return Returns 1 for true and 0 for false
     */
    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Convert a float value to boolean
     *
     * @param value Float value
     * @return Returns float value as boolean
     */
    private boolean FloatToBoolean(float value) {
        return (value >= 0.5F);
    }


    protected CfIdt idtOutput1;
    protected CfCompare1 compareLimit;
    protected CfDivide divideHalf;
    protected CfIdt idtOutput2;
    protected CfAnd andEnable;
    protected CfPidPlus pidMain;
    protected CfIdt idtSplit;
    protected CfAddition addWeight;
    protected CfSubtract subtractWeight;
    protected CfMultiply multiplyPair;
    protected CfIdt idtPair;
    protected CfPidPlus pidFirst;
    protected CfPidPlus pidSecond;
    protected CfMinimum minimumOutput;
    protected CfInputMultiplexer selectFirst;
    protected CfInputMultiplexer selectFinal;

    /**
     * Constructor
     */
    public CmContinuous_Control() {
        idtOutput1 = new CfIdt();
        compareLimit = new CfCompare1();
        divideHalf = new CfDivide();
        idtOutput2 = new CfIdt();
        andEnable = new CfAnd();
        pidMain = new CfPidPlus();
        idtSplit = new CfIdt();
        // Sized for the three outputs written at offsets 6, 11 and 16; idtPair below is sized for
        // its two outputs.
        idtSplit.configure(3);
        addWeight = new CfAddition();
        subtractWeight = new CfSubtract();
        multiplyPair = new CfMultiply();
        idtPair = new CfIdt();
        idtPair.configure(2);
        pidFirst = new CfPidPlus();
        pidSecond = new CfPidPlus();
        minimumOutput = new CfMinimum();
        selectFirst = new CfInputMultiplexer();
        selectFinal = new CfInputMultiplexer();
    }

    /**
     * Only the PID blocks are started; the other blocks get no Start call.
     */
    public void Start() {
        pidMain.Start();
        pidFirst.Start();
        pidSecond.Start();
    }
}
