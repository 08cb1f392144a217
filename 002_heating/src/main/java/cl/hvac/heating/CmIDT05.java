/*
 * Passes five float inputs through five separate CfIdt blocks and copies each block's output[0] to
 * the matching field, input_n to output_(20+n).
 */
package cl.hvac.heating;

import cl.hvac.base.CfIdt;

public class CmIDT05
{
    public float CmIDT05_input_1;
    public float CmIDT05_input_2;
    public float CmIDT05_input_3;
    public float CmIDT05_input_4;
    public float CmIDT05_input_5;
    public float CmIDT05_output_21;
    public float CmIDT05_output_22;
    public float CmIDT05_output_23;
    public float CmIDT05_output_24;
    public float CmIDT05_output_25;

    /**
     * Channels run in order and each reads only its own input, so callers set all five inputs
     * before calling.
     */
    void Execute()
    {
        idtChannel1.input = CmIDT05_input_1;
        idtChannel1.Execute();
        CmIDT05_output_21 = idtChannel1.output[0];

        idtChannel2.input = CmIDT05_input_2;
        idtChannel2.Execute();
        CmIDT05_output_22 = idtChannel2.output[0];

        idtChannel3.input = CmIDT05_input_3;
        idtChannel3.Execute();
        CmIDT05_output_23 = idtChannel3.output[0];

        idtChannel4.input = CmIDT05_input_4;
        idtChannel4.Execute();
        CmIDT05_output_24 = idtChannel4.output[0];

        idtChannel5.input = CmIDT05_input_5;
        idtChannel5.Execute();
        CmIDT05_output_25 = idtChannel5.output[0];
    }

    protected CfIdt idtChannel1 = new CfIdt();
    protected CfIdt idtChannel2 = new CfIdt();
    protected CfIdt idtChannel3 = new CfIdt();
    protected CfIdt idtChannel4 = new CfIdt();
    protected CfIdt idtChannel5 = new CfIdt();

    /**
     * Does nothing; the channel blocks are not started.
     */
    public void Start()
    {
    }
}
