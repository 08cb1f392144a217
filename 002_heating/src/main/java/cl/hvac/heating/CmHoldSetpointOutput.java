/*
 * Writes flags to global registers 969 and 967 from one condition: input_1 reads true and input_4
 * compares greater than input_3. While the condition holds, 969 is written 1.0, and 967 is also
 * written 1.0 if it reads false. The first steps use the previous call's condition to write 0.0 to
 * 967 once that condition has dropped.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfWrGlobalRegister;

public class CmHoldSetpointOutput
{
    public float CmHoldSetpointOutput_input_1;
    public float CmHoldSetpointOutput_input_3;
    public float CmHoldSetpointOutput_input_4;

    void Execute()
    {
        // andA has not run yet in this call, so notA and wrRegisterA act on the previous call's
        // result; because the enable is the negation of the value, the value written is always
        // 0.0.
        notA.input = andA.outputAND;
        notA.Execute();

        wrRegisterA.inputValue = BooleanToFloat(andA.outputAND);
        wrRegisterA.inputRegister = 967;
        wrRegisterA.inputEnable = notA.output;
        wrRegisterA.inputMode = 0;
        wrRegisterA.Execute();

        compare.inputA = CmHoldSetpointOutput_input_4;
        compare.inputB = CmHoldSetpointOutput_input_3;
        compare.Execute();

        // Input_1 counts as true from 0.5 up, so 0.7 passes and 0.3 does not.
        andA.input[0] = FloatToBoolean(CmHoldSetpointOutput_input_1);
        andA.input[1] = compare.outputGreater;
        andA.Execute();

        // Value and enable are the same flag, so 969 is only ever written 1.0 here.
        wrRegisterB.inputValue = BooleanToFloat(andA.outputAND);
        wrRegisterB.inputRegister = 969;
        wrRegisterB.inputEnable = andA.outputAND;
        wrRegisterB.inputMode = 0;
        wrRegisterB.Execute();

        readRegister.inputRegister = 967;
        readRegister.inputReset = false;
        readRegister.inputResetValue = 0.0f;
        readRegister.Execute();

        notB.input = FloatToBoolean(readRegister.output);
        notB.Execute();

        // andB is true only when 967 reads below 0.5, so 1.0 goes to 967 only when it is not
        // already set.
        andB.input[0] = andA.outputAND;
        andB.input[1] = notB.output;
        andB.Execute();

        wrRegisterC.inputValue = BooleanToFloat(andB.outputAND);
        wrRegisterC.inputRegister = 967;
        wrRegisterC.inputEnable = andB.outputAND;
        wrRegisterC.inputMode = 0;
        wrRegisterC.Execute();
    }

    private float BooleanToFloat(boolean value)
    {
        return value ? 1.0f : 0.0f;
    }

    private boolean FloatToBoolean(float value)
    {
        return value >= 0.5f;
    }

    protected CfNot notA = new CfNot();
    protected CfWrGlobalRegister wrRegisterA = new CfWrGlobalRegister();
    protected CfCompare1 compare = new CfCompare1();
    protected CfAnd andA = new CfAnd();
    protected CfWrGlobalRegister wrRegisterB = new CfWrGlobalRegister();
    protected CfRdGlobalRegister readRegister = new CfRdGlobalRegister();
    protected CfNot notB = new CfNot();
    protected CfAnd andB = new CfAnd();
    protected CfWrGlobalRegister wrRegisterC = new CfWrGlobalRegister();

    public void Start()
    {
    }
}
