package cl.hvac.heating;

import cl.hvac.base.CfBitSum;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;

/**
 * Counts the set bits of a group register
 */
public class CmCount_bit_Group_Register {
    public float CmCount_bit_Group_Register_input_2; // Mode of operation
    public float CmCount_bit_Group_Register_input_53; // Global register address
    public float CmCount_bit_Group_Register_output_31; // Number of set bits
    public float CmCount_bit_Group_Register_output_61; // Selected register address

    void Execute() {
        // Mode 0 or 1 reads the given register, mode 2 the one before it, mode 3 the one two
        // before; e.g. address 50 with mode 3 reads 48.
        subtractOne.input[0] = CmCount_bit_Group_Register_input_53;
        subtractOne.input[1] = 1F;
        subtractOne.Execute();
        subtractTwo.input[0] = subtractOne.output;
        subtractTwo.input[1] = 1.0f;
        subtractTwo.Execute();
        selectValue.inputSelect = FloatToInt(CmCount_bit_Group_Register_input_2);
        selectValue.input[0] = CmCount_bit_Group_Register_input_53;
        selectValue.input[1] = CmCount_bit_Group_Register_input_53;
        selectValue.input[2] = subtractOne.output;
        selectValue.input[3] = subtractTwo.output;
        selectValue.Execute();
        readRegister.inputRegister = FloatToInt(selectValue.output);
        readRegister.inputReset = false;
        readRegister.inputResetValue = 0F;
        readRegister.Execute();
        idtOutput.input = selectValue.output;
        idtOutput.Execute();
        CmCount_bit_Group_Register_output_61 = idtOutput.output[0];
        compareMode.inputA = CmCount_bit_Group_Register_input_2;
        compareMode.inputB = 0F;
        compareMode.Execute();
        // The register value is truncated to an int before counting its set bits, so fractional
        // parts are ignored.
        bitSum.input = FloatToInt(readRegister.output);
        bitSum.Execute();
        // In mode 0 the output is 0; modes 1 to 3 report the bit count of the selected register,
        // and the selected address is exposed in every mode.
        selectState.inputSelect = BooleanToInt(compareMode.outputEqual);
        selectState.input[0] = IntToFloat(bitSum.output);
        selectState.input[1] = 0F;
        selectState.Execute();
        CmCount_bit_Group_Register_output_31 = selectState.output;
    }

    /**
     * Convert a integer value to float
     *
     * @param value Integer value
     * @return Returns float value
     */
    private float IntToFloat(int value) {
        return (float)value;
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
     * Convert a float value to integer
     *
     * @param value Float value
     * @return Returns integer value
     */
    private int FloatToInt(float value) {
        return (int)value;
    }

    protected CfSubtract subtractOne;
    protected CfSubtract subtractTwo;
    protected CfInputMultiplexer selectValue;
    protected CfRdGlobalRegister readRegister;
    protected CfIdt idtOutput;
    protected CfCompare1 compareMode;
    protected CfBitSum bitSum;
    protected CfInputMultiplexer selectState;

    /**
     * Constructor
     */
    public CmCount_bit_Group_Register() {
        subtractOne = new CfSubtract();
        subtractTwo = new CfSubtract();
        selectValue = new CfInputMultiplexer();
        selectValue.configure(5);
        readRegister = new CfRdGlobalRegister();
        idtOutput = new CfIdt();
        compareMode = new CfCompare1();
        bitSum = new CfBitSum();
        selectState = new CfInputMultiplexer();
    }

    public void Start() {
    }
}
