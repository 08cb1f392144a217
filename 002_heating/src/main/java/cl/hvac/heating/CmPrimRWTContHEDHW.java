package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * Primary return temperature control for heat exchanger / domestic hot water.
 *
 * Functional overview:
 * - Select the offset based on the mode input.
 * - Determine the setpoint based on probe availability.
 * - Pass the setpoint through CfIdt.
 * - Apply a correction ramp to the output.
 *
 * Grouped functions:
 * - Offset selection: CfInputMultiplexer selects 0 or the offset parameter.
 * - Probe availability: CmTempSenAvailable verifies sensors, CfAnd drives selection between setpoint and 0.
 * - Setpoint: CfAddition adds the offset to the second probe temperature, CfIdt distributes the result.
 * - Output selection: CfInputMultiplexer selects the ramp value or 100% based on probe availability.
 */
public class CmPrimRWTContHEDHW {
    // Inputs
    /** Input: Temp sensor 1 [reg: FLOAT] [units: °C] */
    public float CmPrimRWTContHEDHW_input_1;
    /** Input: Temp sensor 2 [reg: FLOAT] [units: °C] */
    public float CmPrimRWTContHEDHW_input_2;
    /**
     * Input 21 is not read in Execute.
     */
    public float CmPrimRWTContHEDHW_input_21;
    /** Input: Mode selecting the offset [reg: BOOL] */
    public boolean CmPrimRWTContHEDHW_input_22;
    // Outputs
    /** Output: Setpoint [reg: FLOAT] [units: °C] */
    public float CmPrimRWTContHEDHW_output_3;
    /**
     * Output 44 is the ramp value when both probes are available, otherwise 100.
     */
    public float CmPrimRWTContHEDHW_output_44;
    // Functional Modules
    protected CfInputMultiplexer selectOffset = new CfInputMultiplexer();
    protected CmTempSenAvailable tempSensorA = new CmTempSenAvailable();
    protected CmTempSenAvailable tempSensorB = new CmTempSenAvailable();
    protected CfAddition addOffset = new CfAddition();
    protected CfAnd andGate = new CfAnd();
    protected CfInputMultiplexer selectSetpoint = new CfInputMultiplexer();
    protected CfIdt idtFilter = new CfIdt();
    protected CfSubtract subtractOffset = new CfSubtract();
    protected CmIDT_Ramp rampCorrection = new CmIDT_Ramp();
    protected CfInputMultiplexer selectOutput = new CfInputMultiplexer();

    public CmPrimRWTContHEDHW() {
        // The filter is configured for three outputs: index 1 is the setpoint output, index 0
        // feeds the subtraction and index 2 feeds ramp inputs 6 to 8.
        idtFilter.configure(3);
    }

    /**
     * Parameter layout: offset holds the mode offset, offset+1 is subtracted from the filtered
     * setpoint, offset+2 feeds ramp input 9, and the ramp uses its own parameters from offset+3
     * on.
     */
    void Execute(IEnvironment env, int parameterOffset) {
        // When input 22 is false the offset is 0, so the setpoint equals probe 2 alone.
        selectOffset.inputSelect = BooleanToInt(CmPrimRWTContHEDHW_input_22);
        selectOffset.input[0] = 0.0f;
        selectOffset.input[1] = env.getParameter(parameterOffset);
        selectOffset.Execute();

        tempSensorA.CmTempSenAvailable_input_1 = CmPrimRWTContHEDHW_input_1;
        tempSensorA.Execute();

        tempSensorB.CmTempSenAvailable_input_1 = CmPrimRWTContHEDHW_input_2;
        tempSensorB.Execute();

        addOffset.input[0] = CmPrimRWTContHEDHW_input_2;
        addOffset.input[1] = selectOffset.output;
        addOffset.Execute();

        andGate.input[0] = tempSensorA.CmTempSenAvailable_output_2;
        andGate.input[1] = tempSensorB.CmTempSenAvailable_output_2;
        andGate.Execute();

        // If either probe is unavailable the setpoint is forced to 0 before the filter; with both
        // available, probe 2 at 50 and an offset of 5 gives 55.
        selectSetpoint.inputSelect = BooleanToInt(andGate.outputAND);
        selectSetpoint.input[0] = 0.0f;
        selectSetpoint.input[1] = addOffset.output;
        selectSetpoint.Execute();

        idtFilter.input = selectSetpoint.output;
        idtFilter.Execute();
        CmPrimRWTContHEDHW_output_3 = idtFilter.output[1];

        // With a filtered value of 55 and parameter offset+1 at 10, the ramp receives 45.
        subtractOffset.input[0] = idtFilter.output[0];
        subtractOffset.input[1] = env.getParameter(parameterOffset + 1);
        subtractOffset.Execute();

        rampCorrection.CmIDT_Ramp_input_46 = CmPrimRWTContHEDHW_input_1;
        rampCorrection.CmIDT_Ramp_input_1 = -150.0f;
        rampCorrection.CmIDT_Ramp_input_2 = 150.0f;
        rampCorrection.CmIDT_Ramp_input_3 = 0.0f;
        rampCorrection.CmIDT_Ramp_input_4 = 100.0f;
        rampCorrection.CmIDT_Ramp_input_5 = subtractOffset.output;
        rampCorrection.CmIDT_Ramp_input_6 = idtFilter.output[2];
        rampCorrection.CmIDT_Ramp_input_7 = idtFilter.output[2];
        rampCorrection.CmIDT_Ramp_input_8 = idtFilter.output[2];
        rampCorrection.CmIDT_Ramp_input_9 = env.getParameter(parameterOffset + 2);
        rampCorrection.CmIDT_Ramp_input_10 = 0.0f;
        rampCorrection.CmIDT_Ramp_input_11 = 0.0f;
        rampCorrection.Execute(env, parameterOffset + 3);

        // Note the inverted order compared with the setpoint selector: index 0 here is 100, chosen
        // when a probe is unavailable.
        selectOutput.inputSelect = BooleanToInt(andGate.outputAND);
        selectOutput.input[0] = 100.0f;
        selectOutput.input[1] = rampCorrection.CmIDT_Ramp_output_47;
        selectOutput.Execute();
        CmPrimRWTContHEDHW_output_44 = selectOutput.output;
    }

    private int BooleanToInt(boolean condition) {
        return condition ? 1 : 0;
    }

    /**
     * Start function for CM Prim RWT Cont HE/DHW
     */
    public void Start() {
        tempSensorA.Start();
        tempSensorB.Start();
        rampCorrection.Start();
    }
}
