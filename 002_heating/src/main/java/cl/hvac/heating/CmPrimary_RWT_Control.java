/*
 * Computes a primary return water setpoint and a correction output from two temperatures on each
 * Execute call. Two offset ramps run first, and parameter +3 picks a base of 0, temperature 2, or
 * temperature 2 plus one ramp result; a mode-selected offset is then added. If sensor pair 3/4
 * reports both probes available, that value feeds the IDT block, whose outputs give the setpoint
 * and drive a correction ramp on temperature 1. The correction result is passed out only while
 * pair 1/2 reports both probes available, otherwise 100.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * CM Primary RWT Control (Control for Primary Return Water Temperature)
 *
 * Funcion principal: Controla la temperatura del agua de retorno primario.
 * Realiza calculos de offsets, rampas (CmIDT_Ramp), CfIdt y selecciones
 * condicionales basadas en la disponibilidad de sensores de temperatura.
 * Funciones agrupadas:
 * 1. Modulos de Rampa (CmIDT_Ramp): dos rampas que generan offsets sumados a la temperatura 2.
 * 2. Selector de Offset (CfInputMultiplexer): Elige 0 o el offset del parametro segun el modo.
 * 3. Logica de Seleccion de Temp (CfAnd, CmTempSenAvailable): Verifica si ambos sensores son validos.
 * 4. Rampa de correccion: Selecciona la rampa o 100% segun la disponibilidad de los sensores.
 */
public class CmPrimary_RWT_Control {
    // Inputs
    /** Input: Temp 1 [reg: FLOAT] [units: °C] */
    public float CmPrimary_RWT_Control_input_1;
    /** Input: Temp 2 [reg: FLOAT] [units: °C] */
    public float CmPrimary_RWT_Control_input_2;
    /** Input: Input of the second offset ramp [reg: FLOAT] */
    public float CmPrimary_RWT_Control_input_21;
    /** Input: Input of the first offset ramp [reg: FLOAT] */
    public float CmPrimary_RWT_Control_input_20;
    /** Input: Mode selecting the offset [reg: BOOL] */
    public boolean CmPrimary_RWT_Control_input_22;
    // Outputs
    /** Output: RWT control setpoint [reg: FLOAT] [units: °C] */
    public float CmPrimary_RWT_Control_output_3;
    /**
     * Set to 100 whenever either probe of sensor pair 1/2 is reported unavailable, otherwise to
     * the correction ramp output.
     */
    public float CmPrimary_RWT_Control_output_44;
    // Functional Modules
    protected CmIDT_Ramp rampOffsetA = new CmIDT_Ramp();
    protected CmIDT_Ramp rampOffsetB = new CmIDT_Ramp();
    protected CfInputMultiplexer selectOffset = new CfInputMultiplexer();
    protected CmTempSenAvailable tempSensor1 = new CmTempSenAvailable();
    protected CmTempSenAvailable tempSensor2 = new CmTempSenAvailable();
    /**
     * Sensors 3 and 4 watch the same two temperatures as sensors 1 and 2; pair 3/4 gates the
     * setpoint and pair 1/2 gates the final output.
     */
    protected CmTempSenAvailable tempSensor3 = new CmTempSenAvailable();
    protected CmTempSenAvailable tempSensor4 = new CmTempSenAvailable();
    protected CfAddition addFirst = new CfAddition();
    protected CfAnd andFirst = new CfAnd();
    protected CfAnd andSecond = new CfAnd();
    protected CfAddition addSecond = new CfAddition();
    protected CfInputMultiplexer selectAdd = new CfInputMultiplexer();
    protected CfAddition addOffset = new CfAddition();
    protected CfInputMultiplexer selectSetpoint = new CfInputMultiplexer();
    protected CfIdt idtFilter = new CfIdt();
    protected CfSubtract subtractOffset = new CfSubtract();
    protected CmIDT_Ramp rampCorrection = new CmIDT_Ramp();
    protected CfInputMultiplexer selectOutput = new CfInputMultiplexer();

    public CmPrimary_RWT_Control() {
        selectAdd.configure(5);
        idtFilter.configure(3);
    }

    void Execute(IEnvironment env, int parameterOffset) {
        // Ramp A is driven by input_20 with parameters +4, +5 and +2 and range constants -50..50
        // and 0..100; its sum with temperature 2 is used only when parameter +3 selects index 2.
        rampOffsetA.CmIDT_Ramp_input_46 = CmPrimary_RWT_Control_input_20;
        rampOffsetA.CmIDT_Ramp_input_1 = -50.0f;
        rampOffsetA.CmIDT_Ramp_input_2 = 50.0f;
        rampOffsetA.CmIDT_Ramp_input_3 = 0.0f;
        rampOffsetA.CmIDT_Ramp_input_4 = 100.0f;
        rampOffsetA.CmIDT_Ramp_input_5 = env.getParameter(parameterOffset + 4);
        rampOffsetA.CmIDT_Ramp_input_6 = env.getParameter(parameterOffset + 5);
        rampOffsetA.CmIDT_Ramp_input_7 = env.getParameter(parameterOffset + 5);
        rampOffsetA.CmIDT_Ramp_input_8 = env.getParameter(parameterOffset + 5);
        rampOffsetA.CmIDT_Ramp_input_9 = env.getParameter(parameterOffset + 2);
        rampOffsetA.CmIDT_Ramp_input_10 = 0.0f;
        rampOffsetA.CmIDT_Ramp_input_11 = 0.0f;
        rampOffsetA.Execute(env, parameterOffset + 9);

        // Ramp B is driven by input_21 with parameters +6 and +7; unlike ramp A, parameter +2 goes
        // to inputs 10 and 11 while input 9 is fixed at 0. Its sum is used only for index 3.
        rampOffsetB.CmIDT_Ramp_input_46 = CmPrimary_RWT_Control_input_21;
        rampOffsetB.CmIDT_Ramp_input_1 = -150.0f;
        rampOffsetB.CmIDT_Ramp_input_2 = 150.0f;
        rampOffsetB.CmIDT_Ramp_input_3 = 0.0f;
        rampOffsetB.CmIDT_Ramp_input_4 = 100.0f;
        rampOffsetB.CmIDT_Ramp_input_5 = env.getParameter(parameterOffset + 6);
        rampOffsetB.CmIDT_Ramp_input_6 = env.getParameter(parameterOffset + 7);
        rampOffsetB.CmIDT_Ramp_input_7 = env.getParameter(parameterOffset + 7);
        rampOffsetB.CmIDT_Ramp_input_8 = env.getParameter(parameterOffset + 7);
        rampOffsetB.CmIDT_Ramp_input_9 = 0.0f;
        rampOffsetB.CmIDT_Ramp_input_10 = env.getParameter(parameterOffset + 2);
        rampOffsetB.CmIDT_Ramp_input_11 = env.getParameter(parameterOffset + 2);
        rampOffsetB.Execute(env, parameterOffset + 20);

        // When input_22 is true the offset in parameter +0 is added to the base; when false 0 is
        // added, leaving the base unchanged.
        selectOffset.inputSelect = BooleanToInt(CmPrimary_RWT_Control_input_22);
        selectOffset.input[0] = 0.0f;
        selectOffset.input[1] = env.getParameter(parameterOffset);
        selectOffset.Execute();

        tempSensor1.CmTempSenAvailable_input_1 = CmPrimary_RWT_Control_input_1;
        tempSensor1.Execute();

        tempSensor2.CmTempSenAvailable_input_1 = CmPrimary_RWT_Control_input_2;
        tempSensor2.Execute();

        tempSensor3.CmTempSenAvailable_input_1 = CmPrimary_RWT_Control_input_1;
        tempSensor3.Execute();

        tempSensor4.CmTempSenAvailable_input_1 = CmPrimary_RWT_Control_input_2;
        tempSensor4.Execute();

        addFirst.input[0] = CmPrimary_RWT_Control_input_2;
        addFirst.input[1] = rampOffsetA.CmIDT_Ramp_output_47;
        addFirst.Execute();

        andFirst.input[0] = tempSensor1.CmTempSenAvailable_output_2;
        andFirst.input[1] = tempSensor2.CmTempSenAvailable_output_2;
        andFirst.Execute();

        andSecond.input[0] = tempSensor3.CmTempSenAvailable_output_2;
        andSecond.input[1] = tempSensor4.CmTempSenAvailable_output_2;
        andSecond.Execute();

        addSecond.input[0] = CmPrimary_RWT_Control_input_2;
        addSecond.input[1] = rampOffsetB.CmIDT_Ramp_output_47;
        addSecond.Execute();

        // The cast truncates toward zero, so a parameter of 2.7 selects index 2 (temperature 2
        // plus ramp A) and 0.9 selects index 0, a base of 0.
        selectAdd.inputSelect = FloatToInt(env.getParameter(parameterOffset + 3));
        selectAdd.input[0] = 0.0f;
        selectAdd.input[1] = CmPrimary_RWT_Control_input_2;
        selectAdd.input[2] = addFirst.output;
        selectAdd.input[3] = addSecond.output;
        selectAdd.Execute();

        // Example: temperature 2 = 40, index 2 with ramp A output 5, and input_22 true with
        // parameter +0 = 3 gives 48.
        addOffset.input[0] = selectAdd.output;
        addOffset.input[1] = selectOffset.output;
        addOffset.Execute();

        // If either probe of pair 3/4 is unavailable, the 0 at index 0 is passed to the IDT block
        // instead of the computed value.
        selectSetpoint.inputSelect = BooleanToInt(andSecond.outputAND);
        selectSetpoint.input[0] = 0.0f;
        selectSetpoint.input[1] = addOffset.output;
        selectSetpoint.Execute();

        // The IDT outputs are used separately: index 1 becomes the setpoint output, index 0 minus
        // parameter +1 feeds the correction ramp's input 5, and index 2 feeds its inputs 6 to 8.
        idtFilter.input = selectSetpoint.output;
        idtFilter.Execute();
        CmPrimary_RWT_Control_output_3 = idtFilter.output[1];

        subtractOffset.input[0] = idtFilter.output[0];
        subtractOffset.input[1] = env.getParameter(parameterOffset + 1);
        subtractOffset.Execute();

        // The correction ramp works on temperature 1 with range constants -150..150 and 0..100,
        // taking parameter +8 as input 9.
        rampCorrection.CmIDT_Ramp_input_46 = CmPrimary_RWT_Control_input_1;
        rampCorrection.CmIDT_Ramp_input_1 = -150.0f;
        rampCorrection.CmIDT_Ramp_input_2 = 150.0f;
        rampCorrection.CmIDT_Ramp_input_3 = 0.0f;
        rampCorrection.CmIDT_Ramp_input_4 = 100.0f;
        rampCorrection.CmIDT_Ramp_input_5 = subtractOffset.output;
        rampCorrection.CmIDT_Ramp_input_6 = idtFilter.output[2];
        rampCorrection.CmIDT_Ramp_input_7 = idtFilter.output[2];
        rampCorrection.CmIDT_Ramp_input_8 = idtFilter.output[2];
        rampCorrection.CmIDT_Ramp_input_9 = env.getParameter(parameterOffset + 8);
        rampCorrection.CmIDT_Ramp_input_10 = 0.0f;
        rampCorrection.CmIDT_Ramp_input_11 = 0.0f;
        rampCorrection.Execute(env, parameterOffset + 31);

        // Either probe of pair 1/2 missing forces the output to 100, though the correction ramp
        // still executes every cycle.
        selectOutput.inputSelect = BooleanToInt(andFirst.outputAND);
        selectOutput.input[0] = 100.0f;
        selectOutput.input[1] = rampCorrection.CmIDT_Ramp_output_47;
        selectOutput.Execute();
        CmPrimary_RWT_Control_output_44 = selectOutput.output;
    }

    /**
     * Maps true to multiplexer index 1 and false to index 0.
     */
    private int BooleanToInt(boolean condition) {
        return condition ? 1 : 0;
    }

    private int FloatToInt(float value) {
        return (int) value;
    }

    /**
     * Start function for CM Primary RWT Control
     */
    public void Start() {
        // Only the ramps and sensor monitors are started; the addition, AND, multiplexer, subtract
        // and IDT blocks get no Start call here.
        rampOffsetA.Start();
        rampOffsetB.Start();
        tempSensor1.Start();
        tempSensor2.Start();
        tempSensor3.Start();
        tempSensor4.Start();
        rampCorrection.Start();
    }
}
