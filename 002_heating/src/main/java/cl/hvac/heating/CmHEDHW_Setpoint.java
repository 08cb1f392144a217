/*
 * Builds a setpoint from input 1 and parameters starting at parameterOffset, with overrides and an
 * optional ramped offset. Input 1 is compared against parameter 0 and against parameter 0 minus
 * 0.1 to give outputs 9 and 10. A chain of multiplexers then replaces input 1 with 0, parameter 2
 * or parameter 1, depending on inputs 7, 39 and 6. When input 8 is set and neither override is
 * active, the chain value plus parameter 3 is ramped. A JK flip-flop keeps the ramped value on
 * output 2 until the ramp exceeds the chain value and the monoflop resets it.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.IEnvironment;

public class CmHEDHW_Setpoint
{
    /** IO slot 1 */
    public float CmHEDHW_Setpoint_input_1;
    /** IO slot 2 */
    public float CmHEDHW_Setpoint_output_2;
    /** IO slot 6 */
    public boolean CmHEDHW_Setpoint_input_6;
    /** IO slot 7 */
    public boolean CmHEDHW_Setpoint_input_7;
    /** IO slot 8 */
    public boolean CmHEDHW_Setpoint_input_8;
    /** IO slot 9 */
    public boolean CmHEDHW_Setpoint_output_9;
    /** IO slot 10 */
    public boolean CmHEDHW_Setpoint_output_10;
    /** IO slot 39 */
    public boolean CmHEDHW_Setpoint_input_39;

    protected CfCompare1 setpointCompare = new CfCompare1();
    protected CfSubtract offsetSubtract = new CfSubtract();
    protected CfNot notInput6 = new CfNot();
    protected CfNot notInput39 = new CfNot();
    protected CfIdt setpointIdt = new CfIdt();
    protected CfIdt greaterIdt = new CfIdt();
    protected CfCompare1 lessCompare = new CfCompare1();
    protected CfAnd andEnable = new CfAnd();
    protected CfIdt lessIdt = new CfIdt();
    protected CfOr orEdge = new CfOr();
    protected CfInputMultiplexer zeroMux = new CfInputMultiplexer();
    protected CfInputMultiplexer input7Mux = new CfInputMultiplexer();
    protected CfInputMultiplexer secondaryMux = new CfInputMultiplexer();
    protected CfInputMultiplexer primaryMux = new CfInputMultiplexer();
    protected CfAddition offsetAddition = new CfAddition();
    protected CfInputMultiplexer rampMux = new CfInputMultiplexer();
    protected CfValueRamp valueRamp = new CfValueRamp();
    protected CfCompare1 rampCompare = new CfCompare1();
    protected CfMonoflop resetMonoflop = new CfMonoflop();
    protected CfJkFlipFlop jkFlipFlop = new CfJkFlipFlop();
    protected CfInputMultiplexer outputMux = new CfInputMultiplexer();

    public CmHEDHW_Setpoint()
    {
        greaterIdt.configure(2);
        andEnable.configure(3);
        lessIdt.configure(2);
    }

    public void Start()
    {
        valueRamp.Start();
        resetMonoflop.Start();
        jkFlipFlop.Start();
    }

    void Execute(IEnvironment env, int parameterOffset)
    {
        setpointCompare.inputA = CmHEDHW_Setpoint_input_1;
        // Example with parameter 0 = 60: an input 1 of 60.5 sets output 9, 59.8 sets output 10,
        // and anything from 59.9 up to 60 sets neither.
        setpointCompare.inputB = env.getParameter(parameterOffset);
        setpointCompare.Execute();
        offsetSubtract.input[0] = env.getParameter(parameterOffset);
        offsetSubtract.input[1] = 0.1f;
        offsetSubtract.Execute();
        notInput6.input = CmHEDHW_Setpoint_input_6;
        notInput6.Execute();
        notInput39.input = CmHEDHW_Setpoint_input_39;
        notInput39.Execute();
        // Parameter 4 is copied into slot 6 on every call; no other line in Execute reads slot 6.
        setpointIdt.input = env.getParameter(parameterOffset + 4);
        setpointIdt.Execute();
        env.setParameter(parameterOffset + 6, setpointIdt.output[0]);
        greaterIdt.input = BooleanToFloat(setpointCompare.outputGreater);
        greaterIdt.Execute();
        CmHEDHW_Setpoint_output_9 = FloatToBoolean(greaterIdt.output[0]);
        lessCompare.inputA = CmHEDHW_Setpoint_input_1;
        lessCompare.inputB = offsetSubtract.output;
        lessCompare.Execute();
        andEnable.input[0] = CmHEDHW_Setpoint_input_8;
        andEnable.input[1] = notInput6.output;
        andEnable.input[2] = notInput39.output;
        andEnable.Execute();
        lessIdt.input = BooleanToFloat(lessCompare.outputLess);
        lessIdt.Execute();
        CmHEDHW_Setpoint_output_10 = FloatToBoolean(lessIdt.output[0]);
        // The second outputs of the two IDT blocks decide whether input 1 passes through or 0 is
        // used instead.
        orEdge.input[0] = FloatToBoolean(greaterIdt.output[1]);
        orEdge.input[1] = FloatToBoolean(lessIdt.output[1]);
        orEdge.Execute();
        zeroMux.inputSelect = BooleanToInt(orEdge.outputOR);
        zeroMux.input[0] = 0f;
        zeroMux.input[1] = CmHEDHW_Setpoint_input_1;
        zeroMux.Execute();
        // The multiplexers apply in priority order: input 7 forces 0, input 39 replaces that with
        // parameter 2, and input 6 replaces everything with parameter 1, so input 6 wins when both
        // overrides are set.
        input7Mux.inputSelect = BooleanToInt(CmHEDHW_Setpoint_input_7);
        input7Mux.input[0] = zeroMux.output;
        input7Mux.input[1] = 0f;
        input7Mux.Execute();
        secondaryMux.inputSelect = BooleanToInt(CmHEDHW_Setpoint_input_39);
        secondaryMux.input[0] = input7Mux.output;
        secondaryMux.input[1] = env.getParameter(parameterOffset + 2);
        secondaryMux.Execute();
        primaryMux.inputSelect = BooleanToInt(CmHEDHW_Setpoint_input_6);
        primaryMux.input[0] = secondaryMux.output;
        primaryMux.input[1] = env.getParameter(parameterOffset + 1);
        primaryMux.Execute();
        offsetAddition.input[0] = primaryMux.output;
        offsetAddition.input[1] = env.getParameter(parameterOffset + 3);
        offsetAddition.Execute();
        // andEnable is false whenever input 6 or 39 is set, so an override value never gets
        // parameter 3 added.
        rampMux.inputSelect = BooleanToInt(andEnable.outputAND);
        rampMux.input[0] = primaryMux.output;
        rampMux.input[1] = offsetAddition.output;
        rampMux.Execute();
        // Example: a chain value of 50 with parameter 3 = 5 gives a ramp target of 55; without the
        // enable the target is 50 itself.
        valueRamp.inputValue = rampMux.output;
        valueRamp.Execute(env, parameterOffset + 5);
        rampCompare.inputA = primaryMux.output;
        rampCompare.inputB = valueRamp.output;
        rampCompare.Execute();
        // When the chain value is below the ramp output, the monoflop is triggered, and its output
        // resets the flip-flop so output 2 falls back to the unramped chain value.
        resetMonoflop.input = BooleanToFloat(rampCompare.outputLess);
        resetMonoflop.Execute(env, parameterOffset + 7);
        // ramped value is used from enable until the monoflop resets the flip-flop
        jkFlipFlop.inputSet = andEnable.outputAND;
        jkFlipFlop.inputClock = false;
        jkFlipFlop.inputReset = resetMonoflop.output;
        jkFlipFlop.Execute();
        // While the flip-flop output is true, output 2 follows the ramp; otherwise it is the chain
        // value directly.
        outputMux.inputSelect = BooleanToInt(jkFlipFlop.output);
        outputMux.input[0] = primaryMux.output;
        outputMux.input[1] = valueRamp.output;
        outputMux.Execute();
        CmHEDHW_Setpoint_output_2 = outputMux.output;
    }

    private float BooleanToFloat(boolean b)
    {
        return b ? 1f : 0f;
    }

    private int BooleanToInt(boolean b)
    {
        return b ? 1 : 0;
    }

    private boolean FloatToBoolean(float f)
    {
        return f >= 0.5f;
    }

}
