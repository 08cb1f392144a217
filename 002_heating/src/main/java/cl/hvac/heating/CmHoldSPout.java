/*
 * Drives global register 967 from an RS flip-flop and reports whether registers 968, 967 and 969
 * agree with the inputs. Input_131 sets the flip-flop, and input_177 resets it while input_131 is
 * clear. While the flip-flop is set, register 969 reads true and 967 equals input_29, 967 is
 * written with the sum 967 + 1 from the previous call. A change in the flip-flop between calls can
 * write 0 to 967, and output_27 combines the comparisons.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfWrGlobalRegister;

public class CmHoldSPout
{
    public float CmHoldSPout_input_16;
    public float CmHoldSPout_input_29;
    public boolean CmHoldSPout_input_131;
    public boolean CmHoldSPout_input_177;
    public boolean CmHoldSPout_output_27;

    void Execute()
    {
        // All three register reads happen before any write in this call, so each comparison sees
        // the values as they stood on entry.
        readRegister968.inputRegister = 968;
        readRegister968.inputReset = false;
        readRegister968.inputResetValue = 0.0f;
        readRegister968.Execute();

        compareA.inputA = readRegister968.output;
        compareA.inputB = CmHoldSPout_input_16;
        compareA.Execute();

        readRegister967.inputRegister = 967;
        readRegister967.inputReset = false;
        readRegister967.inputResetValue = 0.0f;
        readRegister967.Execute();

        compareB.inputA = readRegister967.output;
        compareB.inputB = CmHoldSPout_input_29;
        compareB.Execute();

        readRegister969.inputRegister = 969;
        readRegister969.inputReset = false;
        readRegister969.inputResetValue = 0.0f;
        readRegister969.Execute();

        notA.input = CmHoldSPout_input_131;
        notA.Execute();

        // Reset needs input_177 with input_131 clear, so a true input_131 never comes with a reset
        // request.
        andA.input[0] = CmHoldSPout_input_177;
        andA.input[1] = notA.output;
        andA.Execute();

        flipFlop.inputSet = CmHoldSPout_input_131;
        flipFlop.inputReset = andA.outputAND;
        flipFlop.Execute();

        andB.input[0] = flipFlop.output;
        andB.input[1] = FloatToBoolean(readRegister969.output);
        andB.input[2] = compareB.outputEqual;
        andB.Execute();

        // Addition runs after this write, so the value stored is the previous call's sum: if 967
        // read 3 last call, this writes 4.
        wrRegisterA.inputValue = addition.output;
        wrRegisterA.inputRegister = 967;
        wrRegisterA.inputEnable = andB.outputAND;
        wrRegisterA.inputMode = 0;
        wrRegisterA.Execute();

        addition.input[0] = readRegister967.output;
        addition.input[1] = 1.0f;
        addition.Execute();

        // The flip-flop is encoded as 1.0 or 0.0 so lastValue can hold this call's value next to
        // the previous one.
        lastValue.input = BooleanToFloat(flipFlop.output);
        lastValue.Execute();

        compareC.inputA = lastValue.outputCurrent;
        compareC.inputB = lastValue.outputLast;
        compareC.Execute();

        // Runs after wrRegisterA, so in a call where both are enabled, the write of 0.0 to 967
        // comes second.
        wrRegisterB.inputValue = 0.0f;
        wrRegisterB.inputRegister = 967;
        wrRegisterB.inputEnable = compareC.outputLess;
        wrRegisterB.inputMode = 0;
        wrRegisterB.Execute();

        notB.input = flipFlop.output;
        notB.Execute();

        // Output_27 is true if the flip-flop is clear, input_177 holds and 968 equals input_16, or
        // if 968 equals input_16, 969 reads true and 967 equals input_29.
        andC.input[0] = notB.output;
        andC.input[1] = CmHoldSPout_input_177;
        andC.input[2] = compareA.outputEqual;
        andC.Execute();

        andD.input[0] = compareA.outputEqual;
        andD.input[1] = FloatToBoolean(readRegister969.output);
        andD.input[2] = compareB.outputEqual;
        andD.Execute();

        orA.input[0] = andC.outputAND;
        orA.input[1] = andD.outputAND;
        orA.Execute();

        CmHoldSPout_output_27 = orA.outputOR;
    }

    private float BooleanToFloat(boolean value)
    {
        return value ? 1.0f : 0.0f;
    }

    /**
     * Threshold at 0.5: 0.5 gives true, 0.49 gives false.
     */
    private boolean FloatToBoolean(float value)
    {
        return value >= 0.5f;
    }

    protected CfRdGlobalRegister readRegister968 = new CfRdGlobalRegister();
    protected CfCompare1 compareA = new CfCompare1();
    protected CfRdGlobalRegister readRegister967 = new CfRdGlobalRegister();
    protected CfCompare1 compareB = new CfCompare1();
    protected CfRdGlobalRegister readRegister969 = new CfRdGlobalRegister();
    protected CfNot notA = new CfNot();
    protected CfAnd andA = new CfAnd();
    protected CfRsFlipFlop flipFlop = new CfRsFlipFlop();
    protected CfAnd andB = new CfAnd();
    protected CfWrGlobalRegister wrRegisterA = new CfWrGlobalRegister();
    protected CfAddition addition = new CfAddition();
    protected CfLastValue lastValue = new CfLastValue();
    protected CfCompare1 compareC = new CfCompare1();
    protected CfWrGlobalRegister wrRegisterB = new CfWrGlobalRegister();
    protected CfNot notB = new CfNot();
    protected CfAnd andC = new CfAnd();
    protected CfAnd andD = new CfAnd();
    protected CfOr orA = new CfOr();

    /**
     * andB, andC and andD take three inputs each; andA and orA are not configured here and get
     * two.
     */
    public CmHoldSPout()
    {
        andB.configure(3);
        andC.configure(3);
        andD.configure(3);
    }

    /**
     * Only the flip-flop and lastValue are started.
     */
    public void Start()
    {
        flipFlop.Start();
        lastValue.Start();
    }
}
