/*
 * Runs one scan of a pump-and-valve controller in a fixed order: two CmIDT05 blocks move values
 * between slots of the environment's parameter area, then the start procedure, the start and stop
 * macros, three self-holding latches, the continuous-flow and valve-off checks, and the alarm
 * delay. Each sub-macro gets its own base offset relative to parameterOffset. Callers set the
 * public input fields before Execute and read the output fields after it. Several feedbacks are
 * read before they are recomputed in the same call: output_20, output_103, each latch's AND output
 * and valveOff's output_3. So one instance must persist from scan to scan, and the order of steps
 * inside Execute decides which values are current and which come from the previous call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

/**
 * Conditional Macro for Pump and Valve control.
 */
public class CmPump_and_Valve {
    // Inputs
    public float CmPump_and_Valve_input_9;
    public float CmPump_and_Valve_input_8;
    public boolean CmPump_and_Valve_input_10;
    public float CmPump_and_Valve_input_16;
    public float CmPump_and_Valve_input_17;
    public float CmPump_and_Valve_input_81;
    public float CmPump_and_Valve_input_18;
    public float CmPump_and_Valve_input_19;
    public boolean CmPump_and_Valve_input_191;
    public float CmPump_and_Valve_input_206;
    public boolean CmPump_and_Valve_input_268;
    public boolean CmPump_and_Valve_input_286;
    public boolean CmPump_and_Valve_input_287;

    // Outputs
    public boolean CmPump_and_Valve_output_20;
    /**
     * The only float output; it comes from muxOutput21, whose two inputs are the start macro's
     * output_21 and a constant zero.
     */
    public float CmPump_and_Valve_output_21;
    public boolean CmPump_and_Valve_output_39;
    /**
     * output_20 and output_103 are assigned only at the very end of Execute, from alarmDelay, so
     * every read of them earlier in Execute sees the previous call's value (false on the first
     * call).
     */
    public boolean CmPump_and_Valve_output_103;
    public boolean CmPump_and_Valve_output_224;
    public boolean CmPump_and_Valve_output_242;

    // Sub-components
    protected CmIDT05 primaryIdt05 = new CmIDT05();
    protected CmIDT05 secondaryIdt05 = new CmIDT05();
    protected CmFlank_Pulse flankPulse = new CmFlank_Pulse();
    protected CmStart_Procedure startProcedure = new CmStart_Procedure();
    protected CmPump_and_Valve_Start pumpValveStart = new CmPump_and_Valve_Start();
    protected CmPump_and_Valve_Stop pumpValveStop = new CmPump_and_Valve_Stop();

    // Library function blocks
    protected CfNot notStopA = new CfNot();
    protected CfNot notStopB = new CfNot();
    protected CfCompare1 compareA = new CfCompare1();
    protected CfCompare1 compareB = new CfCompare1();
    protected CfAnd andCompare = new CfAnd();
    protected CfOr orStopValve = new CfOr();
    protected CfNot notOrStop = new CfNot();
    protected CfOr orStartA = new CfOr();
    /**
     * Configured for two outputs: output[1] closes this latch's loop and output[0] goes to the
     * alarm OR.
     */
    protected CfIdt idtStartA = new CfIdt();
    protected CfAnd andStartA = new CfAnd();
    protected CfInputMultiplexer muxOutput21 = new CfInputMultiplexer();
    protected CfOr orStartB = new CfOr();
    protected CfIdt idtStartB = new CfIdt();
    protected CfAnd andStartB = new CfAnd();
    protected CfOr orStartC = new CfOr();
    protected CfIdt idtStartC = new CfIdt();
    protected CfAnd andStartC = new CfAnd();
    protected CmContinouos_Flow continuousFlow = new CmContinouos_Flow();
    protected CfOr orAlarmA = new CfOr();
    protected CfOr orAlarmB = new CfOr();
    protected CmValve_off valveOff = new CmValve_off();
    protected CmAlarmDelay alarmDelay = new CmAlarmDelay();

    public CmPump_and_Valve() {
        // Configure input/output counts of variadic function blocks
        orStopValve.configure(3);
        idtStartA.configure(2);
        idtStartB.configure(2);
        idtStartC.configure(2);
        orAlarmA.configure(3);
        orAlarmB.configure(3);
    }

    public void Start() {
        // Only the sub-macros are started here; the library blocks get no Start call.
        primaryIdt05.Start();
        secondaryIdt05.Start();
        flankPulse.Start();
        startProcedure.Start();
        pumpValveStart.Start();
        pumpValveStop.Start();
        continuousFlow.Start();
        valveOff.Start();
        alarmDelay.Start();
    }

    void Execute(IEnvironment env, int parameterOffset) {
        // primaryIdt05 reads slots 6, 7, 3, 4 and 5 and writes slots 14, 15, 13, 38 and 39. Slot
        // 13 is the base offset later given to pumpValveStart and 38 the one given to
        // pumpValveStop, so these writes are in place before those macros run.
        primaryIdt05.CmIDT05_input_1 = env.getParameter(0 + parameterOffset + 6);
        primaryIdt05.CmIDT05_input_2 = env.getParameter(0 + parameterOffset + 7);
        primaryIdt05.CmIDT05_input_3 = env.getParameter(0 + parameterOffset + 3);
        primaryIdt05.CmIDT05_input_4 = env.getParameter(0 + parameterOffset + 4);
        primaryIdt05.CmIDT05_input_5 = env.getParameter(0 + parameterOffset + 5);
        primaryIdt05.Execute();
        env.setParameter(0 + parameterOffset + 14, primaryIdt05.CmIDT05_output_21);
        env.setParameter(0 + parameterOffset + 15, primaryIdt05.CmIDT05_output_22);
        env.setParameter(0 + parameterOffset + 13, primaryIdt05.CmIDT05_output_23);
        env.setParameter(0 + parameterOffset + 38, primaryIdt05.CmIDT05_output_24);
        env.setParameter(0 + parameterOffset + 39, primaryIdt05.CmIDT05_output_25);

        // Slot 0 feeds two inputs and the fifth input is a constant zero. The writes to slots 9,
        // 10 and 16 begin at base offset 9, which startProcedure receives next.
        secondaryIdt05.CmIDT05_input_1 = env.getParameter(0 + parameterOffset + 3);
        secondaryIdt05.CmIDT05_input_2 = env.getParameter(0 + parameterOffset + 2);
        secondaryIdt05.CmIDT05_input_3 = env.getParameter(0 + parameterOffset + 0);
        secondaryIdt05.CmIDT05_input_4 = env.getParameter(0 + parameterOffset + 0);
        secondaryIdt05.CmIDT05_input_5 = 0f;
        secondaryIdt05.Execute();
        env.setParameter(0 + parameterOffset + 9, secondaryIdt05.CmIDT05_output_21);
        env.setParameter(0 + parameterOffset + 10, secondaryIdt05.CmIDT05_output_22);
        env.setParameter(0 + parameterOffset + 16, secondaryIdt05.CmIDT05_output_23);
        env.setParameter(0 + parameterOffset + 40, secondaryIdt05.CmIDT05_output_24);
        // Reads output_20 before alarmDelay recomputes it, so the flank pulse works on the
        // previous call's output.
        flankPulse.CmFlank_Pulse_input_10 = CmPump_and_Valve_output_20;
        flankPulse.Execute();
        startProcedure.CmStart_Procedure_input_36 = env.getParameter(0 + parameterOffset + 0);
        startProcedure.CmStart_Procedure_input_37 = env.getParameter(0 + parameterOffset + 1);
        startProcedure.CmStart_Procedure_input_75 = CmPump_and_Valve_input_8;
        startProcedure.CmStart_Procedure_input_94 = CmPump_and_Valve_input_206;
        startProcedure.CmStart_Procedure_input_125 = CmPump_and_Valve_input_16;
        startProcedure.CmStart_Procedure_input_169 = env.getParameter(0 + parameterOffset + 8);
        startProcedure.CmStart_Procedure_input_179 = CmPump_and_Valve_input_287;
        startProcedure.Execute(env, 0 + parameterOffset + 9);
        // Assigned here so that pumpValveStop, a few steps later, receives this call's value
        // rather than the previous one.
        CmPump_and_Valve_output_242 = startProcedure.CmStart_Procedure_output_172;
        pumpValveStart.CmPump_and_Valve_Start_input_9 = CmPump_and_Valve_input_9;
        pumpValveStart.CmPump_and_Valve_Start_input_8 = CmPump_and_Valve_input_8;
        pumpValveStart.CmPump_and_Valve_Start_input_10 = CmPump_and_Valve_input_10;
        pumpValveStart.CmPump_and_Valve_Start_input_16 = CmPump_and_Valve_input_16;
        pumpValveStart.CmPump_and_Valve_Start_input_17 = CmPump_and_Valve_input_17;
        pumpValveStart.CmPump_and_Valve_Start_input_81 = CmPump_and_Valve_input_81;
        pumpValveStart.CmPump_and_Valve_Start_input_18 = CmPump_and_Valve_input_18;
        pumpValveStart.CmPump_and_Valve_Start_input_19 = CmPump_and_Valve_input_19;
        pumpValveStart.CmPump_and_Valve_Start_input_121 = startProcedure.CmStart_Procedure_output_20;
        // This is still the previous call's alarm-delay output_103.
        pumpValveStart.CmPump_and_Valve_Start_input_213 = CmPump_and_Valve_output_103;
        pumpValveStart.CmPump_and_Valve_Start_input_223 = flankPulse.CmFlank_Pulse_output_12;
        pumpValveStart.CmPump_and_Valve_Start_input_235 = CmPump_and_Valve_input_206;
        pumpValveStart.Execute(env, 0 + parameterOffset + 13);
        pumpValveStop.CmPump_and_Valve_Stop_input_9 = CmPump_and_Valve_input_9;
        pumpValveStop.CmPump_and_Valve_Stop_input_8 = CmPump_and_Valve_input_8;
        pumpValveStop.CmPump_and_Valve_Stop_input_10 = CmPump_and_Valve_input_10;
        pumpValveStop.CmPump_and_Valve_Stop_input_16 = CmPump_and_Valve_input_16;
        pumpValveStop.CmPump_and_Valve_Stop_input_17 = CmPump_and_Valve_input_17;
        pumpValveStop.CmPump_and_Valve_Stop_input_81 = CmPump_and_Valve_input_81;
        pumpValveStop.CmPump_and_Valve_Stop_input_18 = CmPump_and_Valve_input_18;
        pumpValveStop.CmPump_and_Valve_Stop_input_19 = CmPump_and_Valve_input_19;
        // The stop macro takes the start procedure's output_21, while the start macro took its
        // output_20.
        pumpValveStop.CmPump_and_Valve_Stop_input_122 = startProcedure.CmStart_Procedure_output_21;
        pumpValveStop.CmPump_and_Valve_Stop_input_176 = CmPump_and_Valve_output_242;
        pumpValveStop.CmPump_and_Valve_Stop_input_186 = CmPump_and_Valve_input_206;
        pumpValveStop.Execute(env, 0 + parameterOffset + 38);
        notStopA.input = pumpValveStop.CmPump_and_Valve_Stop_output_20;
        notStopA.Execute();
        notStopB.input = pumpValveStop.CmPump_and_Valve_Stop_output_39;
        notStopB.Execute();
        // compareA and compareB test slots 0 and 1 against 1, and andCompare is true only when
        // both match. For example, slot 0 = 1 and slot 1 = 0 gives false.
        compareA.inputA = env.getParameter(0 + parameterOffset + 0);
        compareA.inputB = 1f;
        compareA.Execute();
        compareB.inputA = env.getParameter(0 + parameterOffset + 1);
        compareB.inputB = 1f;
        compareB.Execute();
        andCompare.input[0] = compareA.outputEqual;
        andCompare.input[1] = compareB.outputEqual;
        andCompare.Execute();
        orStopValve.input[0] = pumpValveStop.CmPump_and_Valve_Stop_output_103;
        orStopValve.input[1] = andCompare.outputAND;
        // valveOff runs later in Execute, so this is its output_3 from the previous call.
        orStopValve.input[2] = valveOff.CmValve_off_output_3;
        orStopValve.Execute();
        notOrStop.input = orStopValve.outputOR;
        notOrStop.Execute();
        // Self-holding latches: set by the start signal, held via the previous cycle's AND output until stopped
        orStartA.input[0] = pumpValveStart.CmPump_and_Valve_Start_output_20;
        // andStartA has not run yet in this call, so its previous output holds the latch set after
        // the start pulse drops.
        orStartA.input[1] = andStartA.outputAND;
        orStartA.Execute();
        idtStartA.input = BooleanToFloat(orStartA.outputOR);
        idtStartA.Execute();
        andStartA.input[0] = FloatToBoolean(idtStartA.output[1]);
        // A true stop output_20 makes this input false. That clears andStartA now, and the latch
        // opens once orStartA reads it on the next call.
        andStartA.input[1] = notStopA.output;
        andStartA.Execute();
        // The select index is 1 when the stop macro's output_21 is true and 0 otherwise. Input 0
        // carries the start macro's float and input 1 a constant zero.
        muxOutput21.inputSelect = BooleanToInt(pumpValveStop.CmPump_and_Valve_Stop_output_21);
        muxOutput21.input[0] = pumpValveStart.CmPump_and_Valve_Start_output_21;
        muxOutput21.input[1] = 0f;
        muxOutput21.Execute();
        CmPump_and_Valve_output_21 = muxOutput21.output;
        orStartB.input[0] = pumpValveStart.CmPump_and_Valve_Start_output_39;
        orStartB.input[1] = andStartB.outputAND;
        orStartB.Execute();
        idtStartB.input = BooleanToFloat(orStartB.outputOR);
        idtStartB.Execute();
        // Set before valveOff runs, so valveOff reads this call's output_39 but the previous
        // call's output_20 and output_103.
        CmPump_and_Valve_output_39 = FloatToBoolean(idtStartB.output[0]);
        andStartB.input[0] = FloatToBoolean(idtStartB.output[1]);
        andStartB.input[1] = notStopB.output;
        andStartB.Execute();
        orStartC.input[0] = pumpValveStart.CmPump_and_Valve_Start_output_103;
        orStartC.input[1] = andStartC.outputAND;
        orStartC.Execute();
        idtStartC.input = BooleanToFloat(orStartC.outputOR);
        idtStartC.Execute();
        andStartC.input[0] = FloatToBoolean(idtStartC.output[1]);
        // Latch C opens when any of three conditions holds: the stop macro's output_103 is true,
        // slots 0 and 1 both equal 1, or valveOff's previous output_3 is true.
        andStartC.input[1] = notOrStop.output;
        andStartC.Execute();
        continuousFlow.CmContinouos_Flow_input_29 = CmPump_and_Valve_input_286;
        continuousFlow.CmContinouos_Flow_input_5 = CmPump_and_Valve_input_8;
        continuousFlow.CmContinouos_Flow_input_6 = CmPump_and_Valve_input_10;
        continuousFlow.CmContinouos_Flow_input_7 = CmPump_and_Valve_input_9;
        // continuousFlow, valveOff and alarmDelay sit at consecutive base offsets 45, 46 and 47.
        continuousFlow.Execute(env, 0 + parameterOffset + 45);
        CmPump_and_Valve_output_224 = continuousFlow.CmContinouos_Flow_output_1;
        // Each alarm OR combines its latch's output[0] with input_191 and the continuous-flow
        // result. Latch A feeds orAlarmA and latch C feeds orAlarmB, while latch B has no alarm
        // path.
        orAlarmA.input[0] = FloatToBoolean(idtStartA.output[0]);
        orAlarmA.input[1] = CmPump_and_Valve_input_191;
        orAlarmA.input[2] = CmPump_and_Valve_output_224;
        orAlarmA.Execute();
        orAlarmB.input[0] = FloatToBoolean(idtStartC.output[0]);
        orAlarmB.input[1] = CmPump_and_Valve_input_191;
        orAlarmB.input[2] = CmPump_and_Valve_output_224;
        orAlarmB.Execute();
        valveOff.CmValve_off_input_1 = CmPump_and_Valve_output_103;
        valveOff.CmValve_off_input_2 = CmPump_and_Valve_output_39;
        valveOff.CmValve_off_input_4 = CmPump_and_Valve_output_20;
        valveOff.CmValve_off_input_23 = CmPump_and_Valve_input_9;
        valveOff.CmValve_off_input_24 = CmPump_and_Valve_input_8;
        valveOff.Execute(env, 0 + parameterOffset + 46);
        alarmDelay.CmAlarmDelay_input_3 = orAlarmA.outputOR;
        alarmDelay.CmAlarmDelay_input_4 = orAlarmB.outputOR;
        alarmDelay.CmAlarmDelay_input_5 = CmPump_and_Valve_input_268;
        // Slot 4 is the same slot primaryIdt05 reads as its input_4.
        alarmDelay.CmAlarmDelay_input_6 = env.getParameter(0 + parameterOffset + 4);
        alarmDelay.Execute(env, 0 + parameterOffset + 47);
        // These assignments supply the values that flankPulse, pumpValveStart and valveOff read at
        // the start of the next call.
        CmPump_and_Valve_output_20 = alarmDelay.CmAlarmDelay_output_1;
        CmPump_and_Valve_output_103 = alarmDelay.CmAlarmDelay_output_2;
    }

    private float BooleanToFloat(boolean value) {
        return value ? 1.0f : 0.0f;
    }

    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    private boolean FloatToBoolean(float value) {
        // Values of 0.5 and above count as true, so 0.49 gives false and 1.0 gives true. A
        // BooleanToFloat result passed through here returns the original boolean.
        return value >= 0.5f;
    }
}
