/*
 * Turns changes of input 10 into one-call pulses by comparing its current value with the value
 * kept from the previous Execute call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfLastValue;

public class CmFlank_Pulse
{
    /** IO slot 10 */
    public boolean CmFlank_Pulse_input_10;
    /** IO slot 11 */
    public boolean CmFlank_Pulse_output_11;
    /** IO slot 12 */
    public boolean CmFlank_Pulse_output_12;

    protected CfLastValue lastInput = new CfLastValue();
    protected CfCompare1 edgeCompare = new CfCompare1();

    public CmFlank_Pulse()
    {
    }

    public void Start()
    {
        lastInput.Start();
    }

    void Execute()
    {
        // rising edge on output 11, falling edge on output 12
        lastInput.input = BooleanToFloat(CmFlank_Pulse_input_10);
        lastInput.Execute();
        edgeCompare.inputA = lastInput.outputCurrent;
        edgeCompare.inputB = lastInput.outputLast;
        // Example: input 10 going from false to true gives 1 against 0, which sets output 11 for
        // that call only; going back to true gives output 12 nothing.
        edgeCompare.Execute();
        CmFlank_Pulse_output_11 = edgeCompare.outputGreater;
        CmFlank_Pulse_output_12 = edgeCompare.outputLess;
    }

    private float BooleanToFloat(boolean b)
    {
        return b ? 1f : 0f;
    }

}
