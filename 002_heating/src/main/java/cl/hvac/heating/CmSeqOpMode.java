/*
 * Maps a mode number in env slot offset onto one of four values and writes the result to global
 * register 1009 on every call, since the enable is fixed to true.
 */
package cl.hvac.heating;

import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

public class CmSeqOpMode {
    void Execute(IEnvironment env, int offset)
    {
        // The slot is truncated, so 2.7 gives select 2, whose value is 2; positions 0 and 1 both
        // hold 1.
        multiplexerMode.inputSelect= FloatToInt(env.getParameter(offset));
        multiplexerMode.input[0]= (float) 1;
        multiplexerMode.input[1]= (float) 1;
        multiplexerMode.input[2]= (float) 2;
        multiplexerMode.input[3]= (float) 3;
        multiplexerMode.Execute();
        wrGlobalRegisterMode.inputValue= multiplexerMode.output;
        wrGlobalRegisterMode.inputRegister= (int) 1009;
        wrGlobalRegisterMode.inputEnable= (boolean) true;
        wrGlobalRegisterMode.inputMode= (int) 0;
        wrGlobalRegisterMode.Execute();
    }

    private int FloatToInt(float value) {
        return (int) value;
    }

    protected CfInputMultiplexer multiplexerMode = new CfInputMultiplexer();
    protected CfWrGlobalRegister wrGlobalRegisterMode = new CfWrGlobalRegister();

    public void Start() {
    }
    public CmSeqOpMode()
    {
        multiplexerMode.configure(5);
    }
}
