package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * Optimized OFF handling.
 *
 * Functional overview:
 * - Read the group register (base 1012) and count the active bits of the group register (base 1007).
 * - Read global register 972, scale it by 60 and store it in the parameter at the offset.
 * - Delay the condition: register 972 above zero, group value zero and bit count equal to the expected count.
 * - Set the register bits in the groups based at 1007 and 1004 once the delayed condition holds.
 *
 * Grouped functions:
 * - Status readers: CfRdGlobalRegister, CmRead_Group_Register, CmCount_bit_Group_Register.
 * - Comparisons: CfCompare1, combined with CfAnd.
 * - Delay: CfDelay.
 * - Registers management: CfSubtract, CfInputMultiplexer, CmSet_Register_Bit, CfIdt.
 */
public class CmOptimizedOff {
    
    // Inputs
    /** Input: Group selector [reg: FLOAT] */
    public float CmOptimizedOff_input_4;
    /** Input: Expected count of active bits [reg: FLOAT] */
    public float CmOptimizedOff_input_31;
    // Outputs
    /** Output: Delayed condition flag [reg: BOOL] */
    public boolean CmOptimizedOff_output_80;
    // Functional Modules
    protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();
    /**
     * The bit count is compared with the expected count and, minus one, used as the bit index for
     * both set-bit modules.
     */
    protected CmCount_bit_Group_Register countBitGroupRegister = new CmCount_bit_Group_Register();
    protected CfRdGlobalRegister globalRegisterReader = new CfRdGlobalRegister();
    protected CfCompare1 compareGlobalValue = new CfCompare1();
    protected CfCompare1 compareReadValue = new CfCompare1();
    protected CfCompare1 compareCountValue = new CfCompare1();
    protected CfMultiply multiplier = new CfMultiply();
    protected CfAnd andGate = new CfAnd();
    protected CfDelay delay = new CfDelay();
    protected CfSubtract decrementCount = new CfSubtract();
    protected CfSubtract decrementFixed = new CfSubtract();
    protected CfSubtract decrementFixedTwice = new CfSubtract();
    protected CfInputMultiplexer selectRegister1007 = new CfInputMultiplexer();
    protected CmSet_Register_Bit setBit1007 = new CmSet_Register_Bit();
    protected CfSubtract decrementOther = new CfSubtract();
    protected CfSubtract decrementOtherTwice = new CfSubtract();
    protected CfInputMultiplexer selectRegister1004 = new CfInputMultiplexer();
    protected CmSet_Register_Bit setBit1004 = new CmSet_Register_Bit();
    protected CfIdt edgeDetector = new CfIdt();

    /**
     * The AND gate takes the three comparison flags and the multiplexers take five inputs, though
     * only indexes 0 to 3 are assigned here.
     */
    public CmOptimizedOff() {
        andGate.configure(3);
        selectRegister1007.configure(5);
        selectRegister1004.configure(5);
    }

    /**
     * Order matters: the comparisons read the outputs of the readers, the delay reads the AND
     * gate, and both set-bit modules read the delayed flag, so each block must run after the
     * blocks it reads.
     */
    void Execute(IEnvironment env, int parameterOffset) {

        readGroupRegister.CmRead_Group_Register_input_2 = CmOptimizedOff_input_4;
        readGroupRegister.CmRead_Group_Register_input_53 = ((float)1012);
        readGroupRegister.Execute();

        countBitGroupRegister.CmCount_bit_Group_Register_input_2 = CmOptimizedOff_input_4;
        countBitGroupRegister.CmCount_bit_Group_Register_input_53 = ((float)1007);
        countBitGroupRegister.Execute();

        // Reads global register 972
        globalRegisterReader.inputRegister = 972;
        globalRegisterReader.inputReset = false;
        globalRegisterReader.inputResetValue = 0;
        globalRegisterReader.Execute();

        // Compares register 972 value with 0
        compareGlobalValue.inputA = globalRegisterReader.output;
        compareGlobalValue.inputB = 0.0f;
        compareGlobalValue.Execute();

        compareReadValue.inputA = readGroupRegister.CmRead_Group_Register_output_31;
        compareReadValue.inputB = 0.0f;
        compareReadValue.Execute();

        compareCountValue.inputA = countBitGroupRegister.CmCount_bit_Group_Register_output_31;
        compareCountValue.inputB = CmOptimizedOff_input_31;
        compareCountValue.Execute();

        // Multiplies global value by 60
        multiplier.input[0] = globalRegisterReader.output;
        // Register 972 is scaled by 60 before storing, so a value of 5 stores 300.0 at
        // parameterOffset.
        multiplier.input[1] = 60.0f;
        multiplier.Execute();

        // Stores result in the parameter at the offset
        env.setParameter(parameterOffset, multiplier.output);

        // All three must hold at once: register 972 strictly above zero, the group register
        // reading exactly zero, and the active-bit count equal to input 31.
        andGate.input[0] = compareGlobalValue.outputGreater;
        andGate.input[1] = compareReadValue.outputEqual;
        andGate.input[2] = compareCountValue.outputEqual;
        andGate.Execute();

        // Both delay inputs take the same AND result; only outputDelayedA is used further on.
        delay.inputA = andGate.outputAND;
        delay.inputB = andGate.outputAND;
        delay.Execute(env, parameterOffset);

        // With an expected count of 3, the bit index passed to both set-bit modules is 2.
        decrementCount.input[0] = countBitGroupRegister.CmCount_bit_Group_Register_output_31;
        decrementCount.input[1] = 1.0f;
        decrementCount.Execute();

        // These two subtractions yield 1006 and 1005, the register candidates for selector values
        // 2 and 3.
        decrementFixed.input[0] = 1007.0f;
        decrementFixed.input[1] = 1.0f;
        decrementFixed.Execute();

        decrementFixedTwice.input[0] = decrementFixed.output;
        decrementFixedTwice.input[1] = 1.0f;
        decrementFixedTwice.Execute();

        // The selector is truncated toward zero, so 2.9 selects index 2; selectors 0 and 1 both
        // address 1007.
        selectRegister1007.inputSelect = FloatToInt(CmOptimizedOff_input_4);
        selectRegister1007.input[0] = 1007.0f;
        selectRegister1007.input[1] = 1007.0f;
        selectRegister1007.input[2] = decrementFixed.output;
        selectRegister1007.input[3] = decrementFixedTwice.output;
        selectRegister1007.Execute();

        setBit1007.CmSet_Register_Bit_input_1 = selectRegister1007.output;
        setBit1007.CmSet_Register_Bit_input_2 = decrementCount.output;
        // Input 4 carries the delayed condition, so the bit is only written once the delay has
        // passed.
        setBit1007.CmSet_Register_Bit_input_3 = false;
        setBit1007.CmSet_Register_Bit_input_4 = delay.outputDelayedA;
        setBit1007.Execute();

        // These two subtractions yield 1003 and 1002, mirroring the 1007 chain for selector values
        // 2 and 3.
        decrementOther.input[0] = 1004.0f;
        decrementOther.input[1] = 1.0f;
        decrementOther.Execute();

        decrementOtherTwice.input[0] = decrementOther.output;
        decrementOtherTwice.input[1] = 1.0f;
        decrementOtherTwice.Execute();

        selectRegister1004.inputSelect = FloatToInt(CmOptimizedOff_input_4);
        selectRegister1004.input[0] = 1004.0f;
        selectRegister1004.input[1] = 1004.0f;
        selectRegister1004.input[2] = decrementOther.output;
        selectRegister1004.input[3] = decrementOtherTwice.output;
        selectRegister1004.Execute();

        setBit1004.CmSet_Register_Bit_input_1 = selectRegister1004.output;
        setBit1004.CmSet_Register_Bit_input_2 = decrementCount.output;
        setBit1004.CmSet_Register_Bit_input_3 = false;
        setBit1004.CmSet_Register_Bit_input_4 = delay.outputDelayedA;
        setBit1004.Execute();

        // The delayed flag goes through CfIdt as 1.0 or 0.0, and output index 0 is turned back
        // into a boolean with a 0.5 threshold.
        edgeDetector.input = BooleanToFloat(delay.outputDelayedA);
        edgeDetector.Execute();
        CmOptimizedOff_output_80 = FloatToBoolean(edgeDetector.output[0]);

    }

    private float BooleanToFloat(boolean value) {
        return value ? 1.0f : 0.0f;
    }

    private int FloatToInt(float value) {
        return (int) value;
    }

    private boolean FloatToBoolean(float value) {
        // Values of 0.5 and above count as true, so the 1.0 and 0.0 produced by BooleanToFloat map
        // back exactly.
        return value >= 0.5f;
    }

    /**
     * Initialize function for CM Optimized OFF
     */
    public void Start() {
        readGroupRegister.Start();
        countBitGroupRegister.Start();
        delay.Start();
        setBit1007.Start();
        setBit1004.Start();
    }
}
