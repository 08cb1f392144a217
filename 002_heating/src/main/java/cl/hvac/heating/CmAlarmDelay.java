/*
 * Writes two env parameters and then drives a delay from them. input_6 goes to parameterIndex + 1
 * through an identity block, and 0 goes to parameterIndex. The delay is fed the AND of
 * lastRequest's output of input_3 with input_5. Each output is the delay output ORed with input_3
 * or input_4 respectively.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

public class CmAlarmDelay {

    private float BooleanToFloat(boolean in) {
        return in ? 1f : 0f;
    }

    private boolean FloatToBoolean(float in) {
        return in >= 0.5f;
    }

    // INPUTS

    public boolean CmAlarmDelay_input_3;
    public boolean CmAlarmDelay_input_4;
    public boolean CmAlarmDelay_input_5;
    public float CmAlarmDelay_input_6;

    // OUTPUTS

    public boolean CmAlarmDelay_output_1;
    public boolean CmAlarmDelay_output_2;

    // INTERNALS

    protected CfIdt delayTimeParam = new CfIdt();
    protected CfIdt zeroParam = new CfIdt();
    protected CfLastValue lastRequest = new CfLastValue();
    protected CfAnd delayEnable = new CfAnd();
    protected CfDelayOnOff delay = new CfDelayOnOff();
    protected CfOr activeOr = new CfOr();
    protected CfOr holdOr = new CfOr();

    public void Start() {
        lastRequest.Start();
        delay.Start();
    }

    /**
     * Both parameters are written before delay.Execute, which receives the same parameterIndex.
     * Any of these slots it reads from env therefore already hold this call's values.
     */
    void Execute(IEnvironment env, int parameterIndex) {
        // Parameter writing and delay logic
        delayTimeParam.input = CmAlarmDelay_input_6;
        delayTimeParam.Execute();
        env.setParameter(parameterIndex + 1, delayTimeParam.output[0]);

        zeroParam.input = 0f;
        zeroParam.Execute();
        env.setParameter(parameterIndex, zeroParam.output[0]);

        lastRequest.input = BooleanToFloat(CmAlarmDelay_input_3);
        lastRequest.Execute();

        // input_3 passes through lastRequest as 1f or 0f and comes back through the 0.5 threshold
        // before gating the delay. activeOr, by contrast, uses input_3 directly.
        delayEnable.input[0] = FloatToBoolean(lastRequest.outputLast);
        delayEnable.input[1] = CmAlarmDelay_input_5;
        delayEnable.Execute();

        delay.input = delayEnable.outputAND;
        delay.Execute(env, parameterIndex);

        activeOr.input[0] = CmAlarmDelay_input_3;
        activeOr.input[1] = delay.output;
        activeOr.Execute();
        CmAlarmDelay_output_1 = activeOr.outputOR;

        holdOr.input[0] = CmAlarmDelay_input_4;
        holdOr.input[1] = delay.output;
        holdOr.Execute();
        CmAlarmDelay_output_2 = holdOr.outputOR;
    }
}
