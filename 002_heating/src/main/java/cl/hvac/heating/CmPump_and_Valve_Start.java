/*
 * Works out the start requests for pump and valve. Two global registers and a group-register bit
 * are combined into one enable. An output multiplexer driven by input_121 picks among four start
 * variants A to D, and the variants' outputs are merged into the four outputs. Every boolean
 * output is ANDed with the inverse of input_10, so input_10 = true forces them false. The float
 * output takes the multiplexer's constant-zero input unless input_10 is false and parameter slot 3
 * is below 2. Each sub-macro gets its own base offset from parameterOffset; values go in through
 * the public input fields and come back through the output fields after Execute.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfOutputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * Pump and Valve control with start conditions
 */
public class CmPump_and_Valve_Start {
    // Inputs
    public float CmPump_and_Valve_Start_input_9;
    public float CmPump_and_Valve_Start_input_8;
    public boolean CmPump_and_Valve_Start_input_10;
    public float CmPump_and_Valve_Start_input_16;
    public float CmPump_and_Valve_Start_input_17;
    public float CmPump_and_Valve_Start_input_81;
    public float CmPump_and_Valve_Start_input_18;
    public float CmPump_and_Valve_Start_input_19;
    /**
     * Its integer part selects the start variant; the parent passes its start procedure's
     * output_20 here.
     */
    public float CmPump_and_Valve_Start_input_121;
    /**
     * In the parent this is the previous call's alarm-delay output_103; only startB reads it.
     */
    public boolean CmPump_and_Valve_Start_input_213;
    /**
     * The parent's flank-pulse output, read by startA and startC.
     */
    public boolean CmPump_and_Valve_Start_input_223;
    public float CmPump_and_Valve_Start_input_235;

    // Outputs
    public boolean CmPump_and_Valve_Start_output_20;
    public float CmPump_and_Valve_Start_output_21;
    public boolean CmPump_and_Valve_Start_output_39;
    public boolean CmPump_and_Valve_Start_output_103;

    // Sub-components
    protected CfIdt inputIdt = new CfIdt();
    protected CmIDT05 idt05 = new CmIDT05();
    protected CmBoiler_Start_Helper boilerStartHelper = new CmBoiler_Start_Helper();
    protected CfRdGlobalRegister registerReaderA = new CfRdGlobalRegister();
    protected CfCompare2 compareRegister = new CfCompare2();
    protected CfRdGlobalRegister registerReaderB = new CfRdGlobalRegister();
    protected CfOr orRegisterCheck = new CfOr();
    protected CfSubtract subtractOne = new CfSubtract();
    protected CmGet_Group_Reg_Bit groupRegBit = new CmGet_Group_Reg_Bit();
    protected CfAnd andEnable = new CfAnd();
    protected CfOutputMultiplexer outputMux = new CfOutputMultiplexer();
    protected CmStart_A startA = new CmStart_A();
    protected CmStart_B startB = new CmStart_B();
    protected CmStart_C startC = new CmStart_C();
    protected CmStart_D startD = new CmStart_D();
    protected CfOr orSignal2 = new CfOr();
    protected CfOr orSignal4 = new CfOr();
    protected CfMaximum maximumA = new CfMaximum();
    protected CfOr orSignalB = new CfOr();
    protected CfNot notInput10 = new CfNot();
    protected CfCompare1 compareParam3 = new CfCompare1();
    protected CfAnd andNotAndLess = new CfAnd();
    protected CfAnd andOutput20 = new CfAnd();
    protected CfAnd andOutput39 = new CfAnd();
    protected CfInputMultiplexer muxOutput21 = new CfInputMultiplexer();
    protected CfAnd andOutput103 = new CfAnd();

    public CmPump_and_Valve_Start() {
        // Five multiplexer outputs cover select indices 0 to 4; Execute reads indices 1 to 4.
        outputMux.configure(5);
        orSignal2.configure(4);
        orSignal4.configure(4);
    }

    public void Start() {
        idt05.Start();
        boilerStartHelper.Start();
        groupRegBit.Start();
        startA.Start();
        startB.Start();
        startC.Start();
        startD.Start();
    }

    void Execute(IEnvironment env, int parameterOffset) {
        // The constant 1 leaves through output[0] into slot 7, which is also the base offset
        // outputMux executes at a few steps later.
        inputIdt.input = 1f;
        inputIdt.Execute();
        env.setParameter(0 + parameterOffset + 7, inputIdt.output[0]);
        // Slot 1 feeds inputs 1 and 5, and slot 2 feeds inputs 2 and 3. The writes go to slots 8,
        // 9, 17, 15 and 18; slots 8, 15 and 17 are the base offsets of startA, startB and startC.
        idt05.CmIDT05_input_1 = env.getParameter(0 + parameterOffset + 1);
        idt05.CmIDT05_input_2 = env.getParameter(0 + parameterOffset + 2);
        idt05.CmIDT05_input_3 = env.getParameter(0 + parameterOffset + 2);
        idt05.CmIDT05_input_4 = env.getParameter(0 + parameterOffset + 3);
        idt05.CmIDT05_input_5 = env.getParameter(0 + parameterOffset + 1);
        idt05.Execute();
        env.setParameter(0 + parameterOffset + 8, idt05.CmIDT05_output_21);
        env.setParameter(0 + parameterOffset + 9, idt05.CmIDT05_output_22);
        env.setParameter(0 + parameterOffset + 17, idt05.CmIDT05_output_23);
        env.setParameter(0 + parameterOffset + 15, idt05.CmIDT05_output_24);
        env.setParameter(0 + parameterOffset + 18, idt05.CmIDT05_output_25);
        boilerStartHelper.CmBoiler_Start_Helper_input_43 = CmPump_and_Valve_Start_input_9;
        boilerStartHelper.CmBoiler_Start_Helper_input_51 = CmPump_and_Valve_Start_input_8;
        boilerStartHelper.Execute(env, 0 + parameterOffset + 4);
        // Both register readers run with reset held false; the reset value of 0 is supplied
        // anyway.
        registerReaderA.inputRegister = 971;
        registerReaderA.inputReset = false;
        registerReaderA.inputResetValue = 0f;
        registerReaderA.Execute();
        compareRegister.inputA = registerReaderA.output;
        compareRegister.inputB = CmPump_and_Valve_Start_input_9;
        compareRegister.Execute();
        registerReaderB.inputRegister = 970;
        registerReaderB.inputReset = false;
        registerReaderB.inputResetValue = 0f;
        registerReaderB.Execute();
        // True when the equal-or-greater output of comparing register 971 (A) against input_9 (B)
        // is set, or register 970 reads 0.5 or more. For example, register 971 = 2 and input_9 = 3
        // makes the comparison false, so the result then depends on register 970 alone.
        orRegisterCheck.input[0] = compareRegister.outputEqualOrGreater;
        orRegisterCheck.input[1] = FloatToBoolean(registerReaderB.output);
        orRegisterCheck.Execute();
        // input_9 minus 1 is passed, with the constant 1007, to the group-register bit lookup. For
        // example, input_9 = 3 passes 2.
        subtractOne.input[0] = CmPump_and_Valve_Start_input_9;
        subtractOne.input[1] = 1f;
        subtractOne.Execute();
        groupRegBit.CmGet_Group_Reg_Bit_input_1 = 1007f;
        groupRegBit.CmGet_Group_Reg_Bit_input_2 = subtractOne.output;
        groupRegBit.CmGet_Group_Reg_Bit_input_30 = CmPump_and_Valve_Start_input_8;
        groupRegBit.Execute();
        // The single enable given as input_1 to all four start variants.
        andEnable.input[0] = orRegisterCheck.outputOR;
        andEnable.input[1] = groupRegBit.CmGet_Group_Reg_Bit_output_38;
        andEnable.Execute();
        // Selects which of the start variants A-D is active
        outputMux.inputSelect = FloatToInt(CmPump_and_Valve_Start_input_121);
        outputMux.inputValue = 1f;
        outputMux.Execute(env, 0 + parameterOffset + 7);
        startA.CmStart_A_input_1 = andEnable.outputAND;
        startA.CmStart_A_input_5 = FloatToBoolean(outputMux.output[1]);
        startA.CmStart_A_input_14 = CmPump_and_Valve_Start_input_17;
        startA.CmStart_A_input_24 = CmPump_and_Valve_Start_input_81;
        startA.CmStart_A_input_58 = CmPump_and_Valve_Start_input_223;
        startA.CmStart_A_input_79 = CmPump_and_Valve_Start_input_235;
        // Base offsets 8, 15, 17 and 24 give each variant its own parameter window.
        startA.Execute(env, 0 + parameterOffset + 8);
        startB.CmStart_B_input_1 = andEnable.outputAND;
        startB.CmStart_B_input_5 = FloatToBoolean(outputMux.output[2]);
        startB.CmStart_B_input_21 = CmPump_and_Valve_Start_input_17;
        startB.CmStart_B_input_23 = CmPump_and_Valve_Start_input_16;
        startB.CmStart_B_input_24 = CmPump_and_Valve_Start_input_18;
        // Only startB reads slot 0 directly and takes input_213.
        startB.CmStart_B_input_30 = env.getParameter(0 + parameterOffset + 0);
        startB.CmStart_B_input_92 = CmPump_and_Valve_Start_input_213;
        startB.CmStart_B_input_105 = CmPump_and_Valve_Start_input_235;
        startB.Execute(env, 0 + parameterOffset + 15);
        startC.CmStart_C_input_1 = andEnable.outputAND;
        startC.CmStart_C_input_5 = FloatToBoolean(outputMux.output[3]);
        startC.CmStart_C_input_6 = CmPump_and_Valve_Start_input_17;
        startC.CmStart_C_input_7 = CmPump_and_Valve_Start_input_81;
        startC.CmStart_C_input_44 = CmPump_and_Valve_Start_input_19;
        startC.CmStart_C_input_73 = CmPump_and_Valve_Start_input_223;
        startC.CmStart_C_input_87 = CmPump_and_Valve_Start_input_235;
        startC.Execute(env, 0 + parameterOffset + 17);
        startD.CmStart_D_input_1 = andEnable.outputAND;
        startD.CmStart_D_input_5 = FloatToBoolean(outputMux.output[4]);
        // startD receives input_18 and input_19 as booleans through the 0.5 threshold, while
        // startB and startC receive them as floats.
        startD.CmStart_D_input_47 = FloatToBoolean(CmPump_and_Valve_Start_input_18);
        startD.CmStart_D_input_50 = FloatToBoolean(CmPump_and_Valve_Start_input_19);
        startD.CmStart_D_input_106 = CmPump_and_Valve_Start_input_235;
        startD.Execute(env, 0 + parameterOffset + 24);
        // Any variant's output_2 sets this OR, and with it output_20 when input_10 is false.
        orSignal2.input[0] = startA.CmStart_A_output_2;
        orSignal2.input[1] = startB.CmStart_B_output_2;
        orSignal2.input[2] = startC.CmStart_C_output_2;
        orSignal2.input[3] = startD.CmStart_D_output_2;
        orSignal2.Execute();
        orSignal4.input[0] = startA.CmStart_A_output_4;
        orSignal4.input[1] = startB.CmStart_B_output_4;
        orSignal4.input[2] = startC.CmStart_C_output_4;
        orSignal4.input[3] = startD.CmStart_D_output_4;
        orSignal4.Execute();
        // Only variants A and C contribute to the float output; their output_3 values are reduced
        // to the larger one.
        maximumA.input[0] = startA.CmStart_A_output_3;
        maximumA.input[1] = startC.CmStart_C_output_3;
        maximumA.Execute();
        // B's output_45 and D's output_6 become output_103 when input_10 is false.
        orSignalB.input[0] = startB.CmStart_B_output_45;
        orSignalB.input[1] = startD.CmStart_D_output_6;
        orSignalB.Execute();
        notInput10.input = CmPump_and_Valve_Start_input_10;
        notInput10.Execute();
        // Tests whether parameter slot 3 is below 2.
        compareParam3.inputA = env.getParameter(0 + parameterOffset + 3);
        compareParam3.inputB = 2f;
        compareParam3.Execute();
        // For example, slot 3 = 1.5 with input_10 false gives true, while slot 3 = 2 gives false.
        andNotAndLess.input[0] = notInput10.output;
        andNotAndLess.input[1] = compareParam3.outputLess;
        andNotAndLess.Execute();
        andOutput20.input[0] = orSignal2.outputOR;
        andOutput20.input[1] = notInput10.output;
        andOutput20.Execute();
        CmPump_and_Valve_Start_output_20 = andOutput20.outputAND;
        andOutput39.input[0] = orSignal4.outputOR;
        andOutput39.input[1] = notInput10.output;
        andOutput39.Execute();
        CmPump_and_Valve_Start_output_39 = andOutput39.outputAND;
        // Index 1 carries the larger of A's and C's output_3, and index 0 a constant zero.
        muxOutput21.inputSelect = BooleanToInt(andNotAndLess.outputAND);
        muxOutput21.input[0] = 0f;
        muxOutput21.input[1] = maximumA.output;
        muxOutput21.Execute();
        CmPump_and_Valve_Start_output_21 = muxOutput21.output;
        andOutput103.input[0] = orSignalB.outputOR;
        andOutput103.input[1] = notInput10.output;
        andOutput103.Execute();
        CmPump_and_Valve_Start_output_103 = andOutput103.outputAND;
    }

    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    private int FloatToInt(float value) {
        // Java's narrowing cast rounds toward zero (-0.5 gives 0), saturates out-of-range values,
        // and turns NaN into 0.
        return (int) value;
    }

    private boolean FloatToBoolean(float value) {
        // The same 0.5 threshold as the parent class: 0.5 gives true and 0.4 gives false.
        return value >= 0.5f;
    }
}
