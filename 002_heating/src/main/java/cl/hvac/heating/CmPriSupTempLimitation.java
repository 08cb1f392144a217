package cl.hvac.heating;

import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * CM Primary Supply Temperature Limitation.
 *
 * Functional overview:
 * - Monitor availability of the two temperature probes.
 * - Calculate the reference temperature as the second probe temperature minus the configured limit.
 * - Apply a ramp to the reference temperature.
 * - Select between 100% (no limitation) or the resulting ramp value based on the status of the probes and the input.
 *
 * Main modules:
 * - CmTempSenAvailable: Probe status verification.
 * - CfSubtract: Reference temperature calculation.
 * - CmIDT_Ramp: Application of the temperature ramp.
 * - CfNot / CfOr / CfInputMultiplexer: Logic control for the output.
 */
public class CmPriSupTempLimitation {
    //inputs
    public float CmPriSupTempLimitation_input_1;
    /**
     * Input 1 feeds the first probe check and the ramp's input 46; input 2 feeds the second probe
     * check, the reference and ramp inputs 6 to 8.
     */
    public float CmPriSupTempLimitation_input_2;
    public boolean CmPriSupTempLimitation_input_13;
    //outputs
    public float CmPriSupTempLimitation_output_3;

    // Functional sub-modules
    protected CmTempSenAvailable tempSensorA = new CmTempSenAvailable();
    protected CmTempSenAvailable tempSensorB = new CmTempSenAvailable();
    protected CfSubtract limitDifference = new CfSubtract();
    protected CfNot notA = new CfNot();
    protected CfNot notB = new CfNot();
    protected CmIDT_Ramp rampLimiter = new CmIDT_Ramp();
    protected CfOr orGate = new CfOr();
    protected CfInputMultiplexer outputMux = new CfInputMultiplexer();

    public CmPriSupTempLimitation() {
        // Three OR inputs: either probe unavailable, or the bypass flag input 13.
        orGate.configure(3);
    }

    /**
     * Parameter layout: offset holds the limit, offset+1 feeds ramp inputs 10 and 11, and the ramp
     * keeps its own parameters from offset+2 on.
     */
    void Execute(IEnvironment env, int parameterOffset) {
        tempSensorA.CmTempSenAvailable_input_1 = CmPriSupTempLimitation_input_1;
        tempSensorA.Execute();

        tempSensorB.CmTempSenAvailable_input_1 = CmPriSupTempLimitation_input_2;
        tempSensorB.Execute();

        limitDifference.input[0] = CmPriSupTempLimitation_input_2;
        // With input 2 at 80 and a limit of 15, the reference passed to the ramp is 65.
        limitDifference.input[1] = env.getParameter(parameterOffset);
        limitDifference.Execute();

        notA.input = tempSensorA.CmTempSenAvailable_output_2;
        notA.Execute();

        notB.input = tempSensorB.CmTempSenAvailable_output_2;
        notB.Execute();

        rampLimiter.CmIDT_Ramp_input_46 = CmPriSupTempLimitation_input_1;
        // The ramp is given limits of -200 to 200 and 0 to 100.
        rampLimiter.CmIDT_Ramp_input_1 = -200.0f;
        rampLimiter.CmIDT_Ramp_input_2 = 200.0f;
        rampLimiter.CmIDT_Ramp_input_3 = 0.0f;
        rampLimiter.CmIDT_Ramp_input_4 = 100.0f;
        rampLimiter.CmIDT_Ramp_input_5 = limitDifference.output;
        rampLimiter.CmIDT_Ramp_input_6 = CmPriSupTempLimitation_input_2;
        rampLimiter.CmIDT_Ramp_input_7 = CmPriSupTempLimitation_input_2;
        rampLimiter.CmIDT_Ramp_input_8 = CmPriSupTempLimitation_input_2;
        rampLimiter.CmIDT_Ramp_input_9 = 100.0f;
        rampLimiter.CmIDT_Ramp_input_10 = env.getParameter(parameterOffset + 1);
        rampLimiter.CmIDT_Ramp_input_11 = env.getParameter(parameterOffset + 1);
        rampLimiter.Execute(env, parameterOffset + 2);

        orGate.input[0] = notA.output;
        orGate.input[1] = notB.output;
        orGate.input[2] = CmPriSupTempLimitation_input_13;
        orGate.Execute();

        // Any true OR input selects index 1, forcing 100 regardless of the ramp result.
        outputMux.inputSelect = BooleanToInt(orGate.outputOR);
        outputMux.input[0] = rampLimiter.CmIDT_Ramp_output_47;
        outputMux.input[1] = 100.0f;
        outputMux.Execute();

        CmPriSupTempLimitation_output_3 = outputMux.output;

    }

    private int BooleanToInt(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Start function for CM Primary Supply Temperature Limitation
     */
    public void Start() {
        tempSensorA.Start();
        tempSensorB.Start();
        rampLimiter.Start();
    }
}
