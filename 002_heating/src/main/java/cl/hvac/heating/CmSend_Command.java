/*
 * Conditionally writes the value in env slot offset to a global register, then sets the slot to 0,
 * with a latch kept in register_10. CmSplit_of_Group_Reg, fed input_2 and the constant 995, yields
 * a register number in output_18 and a flag in output_5. When the flag compares equal to 0 and the
 * truncated slot value is at least 0.5, the value goes to that register and the slot becomes 0. A
 * second write puts 0 into the same register when the flag is not equal to 0 and the latch reads
 * true.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

public class CmSend_Command {
    void Execute(IEnvironment env, int offset)
    {
        compareEnable.inputA = env.getParameter(offset);
        compareEnable.inputB = 0f;
        compareEnable.Execute();
        
        cmSplitOfGroupReg.CmSplit_of_Group_Reg_input_1 = this.CmSend_Command_input_2;
        cmSplitOfGroupReg.CmSplit_of_Group_Reg_input_2 = 995f;
        // The child uses base offset+1 for its own slots.
        cmSplitOfGroupReg.Execute(env, offset + 1);
        compareRegister.inputA = cmSplitOfGroupReg.CmSplit_of_Group_Reg_output_5;
        compareRegister.inputB = 0f;
        compareRegister.Execute();
        truncateValue.input = env.getParameter(offset);
        truncateValue.Execute();
        andWrite.input[0] = compareRegister.outputEqual;
        // Only truncateValue's output, not the raw slot value, is tested against 0.5.
        andWrite.input[1] = FloatToBoolean(truncateValue.output);
        andWrite.Execute();
        wrGlobalRegisterValue.inputValue = env.getParameter(offset);
        // The register number is cast toward zero, so 12.8 addresses register 12.
        wrGlobalRegisterValue.inputRegister = FloatToInt(cmSplitOfGroupReg.CmSplit_of_Group_Reg_output_18);
        wrGlobalRegisterValue.inputEnable = andWrite.outputAND;
        wrGlobalRegisterValue.inputMode = 0;
        wrGlobalRegisterValue.Execute();
        // input[1] holds 0f, and the select is 1 exactly when andWrite fires; that output is
        // stored back into slot offset.
        multiplexerValue.inputSelect = BooleanToInt(andWrite.outputAND);
        multiplexerValue.input[0] = env.getParameter(offset);
        multiplexerValue.input[1] = 0f;
        multiplexerValue.Execute();
        env.setParameter(offset, multiplexerValue.output);
        notZero.input = compareRegister.outputEqual;
        notZero.Execute();
        andReset.input[0] = notZero.output;
        // register_10 is read here before this call updates it, so the reset write responds to the
        // latch state left by the previous call.
        andReset.input[1] = FloatToBoolean(register_10);
        andReset.Execute();
        wrGlobalRegisterReset.inputValue = 0f;
        wrGlobalRegisterReset.inputRegister = FloatToInt(cmSplitOfGroupReg.CmSplit_of_Group_Reg_output_18);
        wrGlobalRegisterReset.inputEnable = andReset.outputAND;
        wrGlobalRegisterReset.inputMode = 0;
        wrGlobalRegisterReset.Execute();
        // A fired write offers 1f as the new latch value, and input[0] offers the old one.
        multiplexerReset.inputSelect = BooleanToInt(andWrite.outputAND);
        multiplexerReset.input[0] = register_10;
        multiplexerReset.input[1] = 1f;
        multiplexerReset.Execute();
        register_10 = multiplexerReset.output;
        andCheck.input[0] = compareEnable.outputEqual;
        andCheck.input[1] = FloatToBoolean(register_10);
        andCheck.Execute();
        multiplexerCheck.inputSelect = BooleanToInt(andCheck.outputAND);
        multiplexerCheck.input[0] = register_10;
        multiplexerCheck.input[1] = 0f;
        multiplexerCheck.Execute();
        register_10 = multiplexerCheck.output;

    }

    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    private int FloatToInt(float value) {
        return (int) value;
    }

    // values of 0.5 and above count as true
    private boolean FloatToBoolean(float value) {
        // Negatives and NaN give false, so register_10 starting at 0f reads as false.
        return value >= 0.5f;
    }

    protected CfCompare1 compareEnable = new CfCompare1();
    protected CmSplit_of_Group_Reg cmSplitOfGroupReg = new CmSplit_of_Group_Reg();
    protected CfCompare1 compareRegister = new CfCompare1();
    protected CfTruncate truncateValue = new CfTruncate();
    protected CfAnd andWrite = new CfAnd();
    protected CfWrGlobalRegister wrGlobalRegisterValue = new CfWrGlobalRegister();
    protected CfInputMultiplexer multiplexerValue = new CfInputMultiplexer();
    protected CfNot notZero = new CfNot();
    protected CfAnd andReset = new CfAnd();
    protected CfWrGlobalRegister wrGlobalRegisterReset = new CfWrGlobalRegister();
    protected CfInputMultiplexer multiplexerReset = new CfInputMultiplexer();
    protected CfAnd andCheck = new CfAnd();
    protected CfInputMultiplexer multiplexerCheck = new CfInputMultiplexer();
    /**
     * This latch is kept across calls and starts at 0f; the only constants offered to it are 1f
     * and 0f.
     */
    protected float register_10 = 0f;

    /**
     * The caller sets this before Execute; it becomes the split block's first input.
     */
    public float CmSend_Command_input_2;
    public void Start() {
        cmSplitOfGroupReg.Start();
    }
}
