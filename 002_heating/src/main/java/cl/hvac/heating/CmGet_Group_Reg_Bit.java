/*
 * Reads one bit from a global register whose number comes from input 1 and input 30, and returns
 * the bit and its inverse. Input 30 selects input 1 itself or input 1 reduced by one or two. That
 * choice is truncated to a register number, and input 2, also truncated, is the index of the bit
 * tested in that register's value.
 */
package cl.hvac.heating;

import cl.hvac.base.CfBitTest;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;

public class CmGet_Group_Reg_Bit
{
    /** IO slot 1 */
    public float CmGet_Group_Reg_Bit_input_1;
    /** IO slot 2 */
    public float CmGet_Group_Reg_Bit_input_2;
    /** IO slot 30 */
    public float CmGet_Group_Reg_Bit_input_30;
    /** IO slot 38 */
    public boolean CmGet_Group_Reg_Bit_output_38;
    /** IO slot 41 */
    public boolean CmGet_Group_Reg_Bit_output_41;

    protected CfSubtract decrementOnce = new CfSubtract();
    protected CfSubtract decrementTwice = new CfSubtract();
    protected CfInputMultiplexer registerSelect = new CfInputMultiplexer();
    protected CfRdGlobalRegister globalRegister = new CfRdGlobalRegister();
    protected CfBitTest bitTest = new CfBitTest();
    protected CfNot notBit = new CfNot();

    public CmGet_Group_Reg_Bit()
    {
        registerSelect.configure(5);
    }

    public void Start()
    {
    }

    void Execute()
    {
        decrementOnce.input[0] = CmGet_Group_Reg_Bit_input_1;
        decrementOnce.input[1] = 1f;
        decrementOnce.Execute();
        decrementTwice.input[0] = decrementOnce.output;
        decrementTwice.input[1] = 1f;
        decrementTwice.Execute();
        // Input 30 is truncated: 0 and 1 both give input 1, 2 gives input 1 − 1 and 3 gives input
        // 1 − 2; for example input 1 = 10 with input 30 = 3 reads register 8.
        registerSelect.inputSelect = FloatToInt(CmGet_Group_Reg_Bit_input_30);
        registerSelect.input[0] = CmGet_Group_Reg_Bit_input_1;
        registerSelect.input[1] = CmGet_Group_Reg_Bit_input_1;
        registerSelect.input[2] = decrementOnce.output;
        registerSelect.input[3] = decrementTwice.output;
        registerSelect.Execute();
        globalRegister.inputRegister = FloatToInt(registerSelect.output);
        globalRegister.inputReset = false;
        globalRegister.inputResetValue = 0f;
        globalRegister.Execute();
        // The register value is cast to int before the bit test, so any fractional part is
        // dropped.
        bitTest.inputBits = FloatToInt(globalRegister.output);
        bitTest.inputBitIndex = FloatToInt(CmGet_Group_Reg_Bit_input_2);
        bitTest.Execute();
        CmGet_Group_Reg_Bit_output_38 = bitTest.output;
        // Output 41 is output 38 passed through the NOT block.
        notBit.input = CmGet_Group_Reg_Bit_output_38;
        notBit.Execute();
        CmGet_Group_Reg_Bit_output_41 = notBit.output;
    }

    private int FloatToInt(float f)
    {
        return (int) f;
    }

}
