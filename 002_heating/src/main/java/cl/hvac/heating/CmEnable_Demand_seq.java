/*
 * Derives three enable flags on each call from registers picked by input 2, gated by input 201,
 * input 301 and the startup flag. Execute reads a group register value and a bit count for the
 * same group, then a digit register one index lower, and compares each against a limit. These
 * results feed two AND conditions that differ in the sign they require of the register value. Each
 * AND result passes through a last-value block and an OR, so its output stays true for one call
 * after the condition drops. Start is passed on to the three sub-modules and the two last-value
 * blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.ControlFunction;

public class CmEnable_Demand_seq
{
    /** IO slot 1 */
    public float CmEnable_Demand_seq_input_1;
    /** IO slot 2 */
    public float CmEnable_Demand_seq_input_2;
    /** IO slot 201 */
    public boolean CmEnable_Demand_seq_input_201;
    /** IO slot 301 */
    public boolean CmEnable_Demand_seq_input_301;
    /** IO slot 278 */
    public boolean CmEnable_Demand_seq_output_278;
    /** IO slot 288 */
    public boolean CmEnable_Demand_seq_output_288;
    /** IO slot 297 */
    public boolean CmEnable_Demand_seq_output_297;

    protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();
    protected CfAbsolute absoluteValue = new CfAbsolute();
    protected CmCount_bit_Group_Register countBitGroupRegister = new CmCount_bit_Group_Register();
    protected CfCompare1 absDiffCompare = new CfCompare1();
    protected CfCompare1 countCompare = new CfCompare1();
    protected CfCompare1 readValueCompare = new CfCompare1();
    protected CfSubtract inputSubtract = new CfSubtract();
    protected CmRead_digit_Register readDigitRegister = new CmRead_digit_Register();
    protected CfCompare1 digitCompare = new CfCompare1();
    protected CfNot notInput201 = new CfNot();
    protected CfNot notStartup = new CfNot();
    protected CfAnd enableAnd = new CfAnd();
    protected CfLastValue lastEnable = new CfLastValue();
    protected CfOr orLatch = new CfOr();
    protected CfAnd andAlt = new CfAnd();
    protected CfLastValue lastAlt = new CfLastValue();
    protected CfOr orAlt = new CfOr();
    protected CfIdt idtDigit = new CfIdt();

    /**
     * The AND sizes match the inputs wired in Execute: six conditions for the main enable and five
     * for the alternate one.
     */
    public CmEnable_Demand_seq()
    {
        enableAnd.configure(6);
        andAlt.configure(5);
    }

    public void Start()
    {
        readGroupRegister.Start();
        countBitGroupRegister.Start();
        readDigitRegister.Start();
        lastEnable.Start();
        lastAlt.Start();
    }

    void Execute()
    {
        readGroupRegister.CmRead_Group_Register_input_2 = CmEnable_Demand_seq_input_2;
        readGroupRegister.CmRead_Group_Register_input_53 = 1012f;
        readGroupRegister.Execute();
        // The magnitude is compared with the bit count, so a negative register value is judged by
        // its size; its sign is checked separately by readValueCompare.
        absoluteValue.input = readGroupRegister.CmRead_Group_Register_output_31;
        absoluteValue.Execute();
        countBitGroupRegister.CmCount_bit_Group_Register_input_2 = CmEnable_Demand_seq_input_2;
        countBitGroupRegister.CmCount_bit_Group_Register_input_53 = 983f;
        countBitGroupRegister.Execute();
        absDiffCompare.inputA = absoluteValue.outputAbs;
        absDiffCompare.inputB = countBitGroupRegister.CmCount_bit_Group_Register_output_31;
        absDiffCompare.Execute();
        countCompare.inputA = countBitGroupRegister.CmCount_bit_Group_Register_output_31;
        countCompare.inputB = 3f;
        countCompare.Execute();
        readValueCompare.inputA = readGroupRegister.CmRead_Group_Register_output_31;
        readValueCompare.inputB = 0f;
        readValueCompare.Execute();
        // Input 2 minus one is the index for the digit read, so input 2 = 4 makes
        // readDigitRegister use 3.
        inputSubtract.input[0] = CmEnable_Demand_seq_input_2;
        inputSubtract.input[1] = 1f;
        inputSubtract.Execute();
        readDigitRegister.CmRead_digit_Register_input_2 = inputSubtract.output;
        readDigitRegister.CmRead_digit_Register_input_53 = 1009f;
        readDigitRegister.Execute();
        digitCompare.inputA = readDigitRegister.CmRead_digit_Register_output_31;
        digitCompare.inputB = 3f;
        digitCompare.Execute();
        notInput201.input = CmEnable_Demand_seq_input_201;
        notInput201.Execute();
        notStartup.input = ControlFunction.GetStartupFlag();
        notStartup.Execute();
        // The main enable needs all six: absolute value above the bit count, register value above
        // 0, digit below 3, input 201 false, startup flag false and input 301 true.
        enableAnd.input[0] = absDiffCompare.outputGreater;
        enableAnd.input[1] = readValueCompare.outputGreater;
        enableAnd.input[2] = digitCompare.outputLess;
        enableAnd.input[3] = notInput201.output;
        enableAnd.input[4] = notStartup.output;
        enableAnd.input[5] = CmEnable_Demand_seq_input_301;
        enableAnd.Execute();
        lastEnable.input = BooleanToFloat(enableAnd.outputAND);
        lastEnable.Execute();
        // current OR last value keeps the output on for one extra cycle
        orLatch.input[0] = FloatToBoolean(lastEnable.outputCurrent);
        orLatch.input[1] = FloatToBoolean(lastEnable.outputLast);
        orLatch.Execute();
        CmEnable_Demand_seq_output_278 = orLatch.outputOR;
        // The alternate enable uses the same terms except that it needs the register value below 0
        // and ignores the startup flag, so a register value of exactly 0 sets neither output.
        andAlt.input[0] = absDiffCompare.outputGreater;
        andAlt.input[1] = readValueCompare.outputLess;
        andAlt.input[2] = digitCompare.outputLess;
        andAlt.input[3] = notInput201.output;
        andAlt.input[4] = CmEnable_Demand_seq_input_301;
        andAlt.Execute();
        lastAlt.input = BooleanToFloat(andAlt.outputAND);
        lastAlt.Execute();
        // This is the same one-call extension as output 278: a true AND result on call n keeps
        // output 288 true through call n+1.
        orAlt.input[0] = FloatToBoolean(lastAlt.outputCurrent);
        orAlt.input[1] = FloatToBoolean(lastAlt.outputLast);
        orAlt.Execute();
        CmEnable_Demand_seq_output_288 = orAlt.outputOR;
        // Output 297 reflects only whether the digit is below 3, whatever the other conditions
        // are.
        idtDigit.input = BooleanToFloat(digitCompare.outputLess);
        idtDigit.Execute();
        CmEnable_Demand_seq_output_297 = FloatToBoolean(idtDigit.output[0]);
    }

    private float BooleanToFloat(boolean b)
    {
        return b ? 1f : 0f;
    }

    private boolean FloatToBoolean(float f)
    {
        // Values from 0.5 up count as true, so the 1f and 0f produced by BooleanToFloat convert
        // back exactly.
        return f >= 0.5f;
    }

}
