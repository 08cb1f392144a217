/*
 * Applies the same pattern to ten channels: each input_n goes through its own CfIdt block, and
 * that block's output[0] becomes output_(20+n), so input_1 lands in output_21 and input_10 in
 * output_30. No channel reads another channel's fields, and each block is kept for the life of the
 * instance.
 */
package cl.hvac.heating;

import cl.hvac.base.CfIdt;

public class CmIDT10
{
    /**
     * Set by the caller before Execute; an unset field keeps its last value, or 0.0 on a new
     * instance.
     */
    public float CmIDT10_input_1;
    public float CmIDT10_input_2;
    public float CmIDT10_input_3;
    public float CmIDT10_input_4;
    public float CmIDT10_input_5;
    public float CmIDT10_input_6;
    public float CmIDT10_input_7;
    public float CmIDT10_input_8;
    public float CmIDT10_input_9;
    public float CmIDT10_input_10;
    /**
     * Written only by Execute, one per channel; they keep the previous call's values until Execute
     * runs again.
     */
    public float CmIDT10_output_21;
    public float CmIDT10_output_22;
    public float CmIDT10_output_23;
    public float CmIDT10_output_24;
    public float CmIDT10_output_25;
    public float CmIDT10_output_26;
    public float CmIDT10_output_27;
    public float CmIDT10_output_28;
    public float CmIDT10_output_29;
    public float CmIDT10_output_30;

    /**
     * Each output field is assigned right after its own block runs, one channel at a time.
     */
    void Execute()
    {
        idtChannel1.input = CmIDT10_input_1;
        idtChannel1.Execute();
        CmIDT10_output_21 = idtChannel1.output[0];

        idtChannel2.input = CmIDT10_input_2;
        idtChannel2.Execute();
        CmIDT10_output_22 = idtChannel2.output[0];

        idtChannel3.input = CmIDT10_input_3;
        idtChannel3.Execute();
        CmIDT10_output_23 = idtChannel3.output[0];

        idtChannel4.input = CmIDT10_input_4;
        idtChannel4.Execute();
        CmIDT10_output_24 = idtChannel4.output[0];

        idtChannel5.input = CmIDT10_input_5;
        idtChannel5.Execute();
        CmIDT10_output_25 = idtChannel5.output[0];

        idtChannel6.input = CmIDT10_input_6;
        idtChannel6.Execute();
        CmIDT10_output_26 = idtChannel6.output[0];

        idtChannel7.input = CmIDT10_input_7;
        idtChannel7.Execute();
        CmIDT10_output_27 = idtChannel7.output[0];

        idtChannel8.input = CmIDT10_input_8;
        idtChannel8.Execute();
        CmIDT10_output_28 = idtChannel8.output[0];

        idtChannel9.input = CmIDT10_input_9;
        idtChannel9.Execute();
        CmIDT10_output_29 = idtChannel9.output[0];

        idtChannel10.input = CmIDT10_input_10;
        idtChannel10.Execute();
        CmIDT10_output_30 = idtChannel10.output[0];
    }

    /**
     * One block per channel, created with the instance and reused on every call.
     */
    protected CfIdt idtChannel1 = new CfIdt();
    protected CfIdt idtChannel2 = new CfIdt();
    protected CfIdt idtChannel3 = new CfIdt();
    protected CfIdt idtChannel4 = new CfIdt();
    protected CfIdt idtChannel5 = new CfIdt();
    protected CfIdt idtChannel6 = new CfIdt();
    protected CfIdt idtChannel7 = new CfIdt();
    protected CfIdt idtChannel8 = new CfIdt();
    protected CfIdt idtChannel9 = new CfIdt();
    protected CfIdt idtChannel10 = new CfIdt();

    /**
     * Empty: the ten channel blocks get no Start call.
     */
    public void Start()
    {
    }
}
