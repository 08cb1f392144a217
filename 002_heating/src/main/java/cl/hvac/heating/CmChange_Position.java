/*
 * Moves a position value held in parameter[0] to and from a global register whose number comes
 * from parameter[1], and steps parameter[0] by one toward the register's value. Execute reads the
 * external inputs into parameter slots 0 and 1, picks register 998, 997 or 996, and then runs
 * writes, reads and comparisons that use parameter slots 0 to 4 as state. The flip-flop reset and
 * the register clear use results from the previous call, so the order of these steps inside
 * Execute is part of the behaviour. Start initialises the stateful sub-blocks and must run before
 * Execute.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfNegate;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

/*
 * Keeps a position value in parameter storage and exchanges it with a
 * global register chosen by parameter[1] (996, 997 or 998), stepping the
 * stored position up or down towards the register value.
 */
public class CmChange_Position
{
    // Inputs
    public float CmChange_Position_input_81;
    /**
     * Passed both to idt05 for parameter[1] and to the shift register as its third input.
     */
    public float CmChange_Position_input_82;
    /**
     * Acts as a general enable: the pulse write, the enabled write and both stepping directions
     * all require it to be true.
     */
    public boolean CmChange_Position_input_150;

    // Outputs
    public float CmChange_Position_output_94;
    /**
     * Mirrors andEnable through an IDT block, so it is true in exactly the cycles when the
     * position is written to the selected register.
     */
    public boolean CmChange_Position_output_205;

    void Execute(IEnvironment env, int parameterOffset)
    {
        // Initial values for parameter[0] and parameter[1]
        idt05.CmIDT05_input_1 = CmChange_Position_input_81;
        idt05.CmIDT05_input_2 = CmChange_Position_input_82;
        idt05.CmIDT05_input_3 = 0.0f;
        idt05.CmIDT05_input_4 = 0.0f;
        idt05.CmIDT05_input_5 = 0.0f;
        idt05.Execute();
        
        // Store values in storage slots [0] and [1]
        env.setParameter(parameterOffset, idt05.CmIDT05_output_21);
        env.setParameter(parameterOffset + 1, idt05.CmIDT05_output_22);

        // Negated position parameter[0]
        negateInput.input = env.getParameter(parameterOffset);
        negateInput.Execute();

        // Register number selected by parameter[1]
        positionMux.inputSelect = FloatToInt(env.getParameter(parameterOffset + 1));
        positionMux.input[0] = 998.0f;
        positionMux.input[1] = 998.0f;
        positionMux.input[2] = 997.0f;
        positionMux.input[3] = 996.0f;
        positionMux.Execute();

        // Selected register number is non-zero
        compareMuxZero.inputA = positionMux.output;
        compareMuxZero.inputB = 0.0f;
        compareMuxZero.Execute();
        // Only true when the selected register number is non-zero. All three write paths and the
        // enable depend on it.
        notCompareZero.input = compareMuxZero.outputEqual;
        notCompareZero.Execute();

        // Flank pulse on parameter[2]
        flankPulse2.CmFlank_Pulse_input_10 = FloatToBoolean(env.getParameter(parameterOffset + 2));
        flankPulse2.Execute();

        // Pulse on parameter[2] AND input 150 AND valid register
        andFlank2.input[0] = flankPulse2.CmFlank_Pulse_output_11;
        andFlank2.input[1] = CmChange_Position_input_150;
        andFlank2.input[2] = notCompareZero.output;
        // On a rising edge of parameter[2] with input 150 true, writeNegated stores the negated
        // position in the selected register.
        andFlank2.Execute();

        // Flank pulse on parameter[3]
        flankPulse3.CmFlank_Pulse_input_10 = FloatToBoolean(env.getParameter(parameterOffset + 3));
        flankPulse3.Execute();

        // Set by the pulse on parameter[3], reset by the enable of the previous cycle
        flipFlop.inputSet = flankPulse3.CmFlank_Pulse_output_11;
        // andEnable runs further down, so this reads its value from the previous call. Moving
        // andEnable above this line would make the flip-flop reset in the same cycle it enables a
        // write.
        flipFlop.inputReset = andEnable.outputAND;
        flipFlop.Execute();

        // Selected register value equals zero
        readRegister.inputRegister = FloatToInt(positionMux.output);
        readRegister.inputReset = false;
        readRegister.inputResetValue = 0.0f;
        // This read happens before any of this call's writes, so the enable checks the register's
        // value as it was on entry.
        readRegister.Execute();

        compareRegisterZero.inputA = readRegister.output;
        compareRegisterZero.inputB = 0.0f;
        compareRegisterZero.Execute();

        // Enable: input 150, valid register, flip-flop set, register value zero
        andEnable.input[0] = CmChange_Position_input_150;
        andEnable.input[1] = notCompareZero.output;
        andEnable.input[2] = flipFlop.output;
        andEnable.input[3] = compareRegisterZero.outputEqual;
        // All four conditions must hold: input 150, a valid register number, the flip-flop set,
        // and a register value of zero. The enabled write therefore only fills a register that is
        // empty.
        andEnable.Execute();

        // Write negated position to the selected register
        writeNegated.inputValue = negateInput.output;
        writeNegated.inputRegister = FloatToInt(positionMux.output);
        writeNegated.inputEnable = andFlank2.outputAND;
        writeNegated.inputMode = 0;
        writeNegated.Execute();

        // Write position to the selected register when enabled
        writeParameter.inputValue = env.getParameter(parameterOffset);
        writeParameter.inputRegister = FloatToInt(positionMux.output);
        writeParameter.inputEnable = andEnable.outputAND;
        writeParameter.inputMode = 0;
        // Writes the positive position, while writeNegated writes the negative one. The sign later
        // chooses which way the position steps.
        writeParameter.Execute();

        // Output 205 follows the enable
        idtEnable.input = BooleanToFloat(andEnable.outputAND);
        idtEnable.Execute();
        CmChange_Position_output_205 = FloatToBoolean(idtEnable.output[0]);

        // Clear the selected register once the position matches (previous cycle)
        writeZero.inputValue = 0.0f;
        writeZero.inputRegister = FloatToInt(positionMux.output);
        // compareAbsParameter is assigned further down, so this clear acts on the match found in
        // the previous call.
        writeZero.inputEnable = compareAbsParameter.outputEqual;
        writeZero.inputMode = 0;
        writeZero.Execute();

        // Unlike readRegister, this read is placed after the three writes of this call.
        readAbsRegister.inputRegister = FloatToInt(positionMux.output);
        readAbsRegister.inputReset = false;
        readAbsRegister.inputResetValue = 0.0f;
        readAbsRegister.Execute();

        absolute.input = readAbsRegister.output;
        absolute.Execute();

        // Clear parameter[2] while the register holds a value
        selectParameter2.inputSelect = FloatToInt(absolute.outputAbs);
        selectParameter2.input[0] = env.getParameter(parameterOffset + 2);
        selectParameter2.input[1] = 0;
        selectParameter2.Execute();
        env.setParameter(parameterOffset + 2, selectParameter2.output);

        compareAbsParameter.inputA = absolute.outputAbs;
        compareAbsParameter.inputB = env.getParameter(parameterOffset);
        compareAbsParameter.Execute();

        shiftRegister.CmShiftRegister_input_1 = env.getParameter(parameterOffset);
        // The shift register receives the position, whether |register| equals the position, and
        // input 82.
        shiftRegister.CmShiftRegister_input_2 = compareAbsParameter.outputEqual;
        shiftRegister.CmShiftRegister_input_3 = CmChange_Position_input_82;
        shiftRegister.Execute();

        compareReadRegister.inputA = readAbsRegister.output;
        compareReadRegister.inputB = 0.0f;
        compareReadRegister.Execute();

        // Compare parameter[4] with 10
        compareParameter4.inputA = env.getParameter(parameterOffset + 4);
        compareParameter4.inputB = 10.0f;
        compareParameter4.Execute();

        readRegister971.inputRegister = 971;
        readRegister971.inputReset = false;
        readRegister971.inputResetValue = 0.0f;
        readRegister971.Execute();

        // The read of parameter[4] happens before the increment below. Starting from 0,
        // parameter[4] first exceeds 10 on the twelfth call, and from then on register 971
        // replaces parameter[0] here.
        selectByCompare.inputSelect = BooleanToInt(compareParameter4.outputGreater);
        selectByCompare.input[0] = env.getParameter(parameterOffset);
        selectByCompare.input[1] = readRegister971.output;
        selectByCompare.Execute();

        selectWithOne.inputSelect = BooleanToInt(compareReadRegister.outputLess);
        selectWithOne.input[0] = selectByCompare.output;
        // A negative register value forces 1.0 in place of the result chosen just above.
        selectWithOne.input[1] = 1.0f;
        selectWithOne.Execute();

        // Clear parameter[3] while the register holds a value
        selectParameter3.inputSelect = FloatToInt(absolute.outputAbs);
        selectParameter3.input[0] = env.getParameter(parameterOffset + 3);
        selectParameter3.input[1] = 0;
        selectParameter3.Execute();
        env.setParameter(parameterOffset + 3, selectParameter3.output);

        selectParameter0.inputSelect = BooleanToInt(compareAbsParameter.outputEqual);
        selectParameter0.input[0] = env.getParameter(parameterOffset);
        // The value changes only when |register| equals the position. Otherwise parameter[0]
        // passes through unchanged.
        selectParameter0.input[1] = selectWithOne.output;
        selectParameter0.Execute();

        andForward.input[0] = compareAbsParameter.outputLess;
        andForward.input[1] = compareReadRegister.outputGreater;
        andForward.input[2] = CmChange_Position_input_150;
        // Forward needs a positive register below the position. Backward needs a negative register
        // whose magnitude exceeds it. Since the register cannot be both positive and negative, at
        // most one of the two is true.
        andForward.Execute();

        andBackward.input[0] = compareAbsParameter.outputGreater;
        andBackward.input[1] = compareReadRegister.outputLess;
        // Example: position 5 and register -8 give |8| > 5 and -8 < 0, so the position steps up to
        // 6 when input 150 is true.
        andBackward.input[2] = CmChange_Position_input_150;
        andBackward.Execute();

        addMinusOne.input[0] = selectParameter0.output;
        addMinusOne.input[1] = -1.0f;
        addMinusOne.Execute();

        addPlusOne.input[0] = selectParameter0.output;
        addPlusOne.input[1] = 1.0f;
        addPlusOne.Execute();

        // Counter in parameter[4], limited to 11
        incrementParameter4.input[0] = env.getParameter(parameterOffset + 4);
        incrementParameter4.input[1] = 1.0f;
        incrementParameter4.Execute();

        clampParameter4.input[0] = incrementParameter4.output;
        clampParameter4.input[1] = 11.0f;
        // The minimum with 11 keeps the counter from growing without bound: after reaching 11 it
        // stays there, which keeps the comparison with 10 true.
        clampParameter4.Execute();
        env.setParameter(parameterOffset + 4, clampParameter4.output);

        // Register 1016 is set to 1 while the flip-flop is set or it is already set
        readRegister1016.inputRegister = 1016;
        readRegister1016.inputReset = false;
        readRegister1016.inputResetValue = 0.0f;
        readRegister1016.Execute();

        maxEnable.input[0] = BooleanToFloat(flipFlop.output);
        maxEnable.input[1] = readRegister1016.output;
        maxEnable.Execute();

        writeRegister1016.inputValue = 1.0f;
        writeRegister1016.inputRegister = 1016;
        // The maximum of the flip-flop (as 1.0 or 0.0) and the register's own value drives the
        // enable. Once register 1016 holds at least 0.5, it keeps being rewritten to 1 even after
        // the flip-flop resets.
        writeRegister1016.inputEnable = FloatToBoolean(maxEnable.output);
        writeRegister1016.inputMode = 0;
        writeRegister1016.Execute();

        // Step the position down or up and store it in parameter[0]
        selectStep.inputSelect = BooleanToInt(andForward.outputAND);
        selectStep.input[0] = selectParameter0.output;
        // Forward subtracts one. Example: position 5 and register 3 give 4.
        selectStep.input[1] = addMinusOne.output;
        selectStep.Execute();

        selectFinal.inputSelect = BooleanToInt(andBackward.outputAND);
        selectFinal.input[0] = selectStep.output;
        selectFinal.input[1] = addPlusOne.output;
        // selectFinal is applied last, so a true andBackward decides the result whenever both
        // selects carry a value. The mutual exclusion makes this order matter only if the
        // conditions change.
        selectFinal.Execute();
        env.setParameter(parameterOffset, selectFinal.output);

        // Output input 81 while parameter[0] is zero, otherwise parameter[0]
        selectOutput.inputSelect = FloatToInt(env.getParameter(parameterOffset));
        selectOutput.input[0] = CmChange_Position_input_81;
        selectOutput.input[1] = env.getParameter(parameterOffset);
        selectOutput.Execute();
        CmChange_Position_output_94 = selectOutput.output;
    }

    // Helper methods
    private float BooleanToFloat(boolean value)
    {
        return value ? 1.0f : 0.0f;
    }

    private int BooleanToInt(boolean value)
    {
        return value ? 1 : 0;
    }

    private int FloatToInt(float value)
    {
        // A Java cast truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1. Every register
        // number and select index goes through this cast.
        return (int)value;
    }

    private boolean FloatToBoolean(float value)
    {
        return value >= 0.5f;
    }

    // Sub-components
    protected CmIDT05 idt05 = new CmIDT05();
    protected CfNegate negateInput = new CfNegate();
    protected CfInputMultiplexer positionMux = new CfInputMultiplexer();
    protected CfCompare1 compareMuxZero = new CfCompare1();
    protected CfNot notCompareZero = new CfNot();
    protected CmFlank_Pulse flankPulse2 = new CmFlank_Pulse();
    protected CfAnd andFlank2 = new CfAnd();
    protected CmFlank_Pulse flankPulse3 = new CmFlank_Pulse();
    protected CfRsFlipFlop flipFlop = new CfRsFlipFlop();
    protected CfRdGlobalRegister readRegister = new CfRdGlobalRegister();
    protected CfCompare1 compareRegisterZero = new CfCompare1();
    protected CfAnd andEnable = new CfAnd();
    protected CfWrGlobalRegister writeNegated = new CfWrGlobalRegister();
    protected CfWrGlobalRegister writeParameter = new CfWrGlobalRegister();
    protected CfIdt idtEnable = new CfIdt();
    protected CfWrGlobalRegister writeZero = new CfWrGlobalRegister();
    protected CfRdGlobalRegister readAbsRegister = new CfRdGlobalRegister();
    protected CfAbsolute absolute = new CfAbsolute();
    protected CfInputMultiplexer selectParameter2 = new CfInputMultiplexer();
    protected CfCompare1 compareAbsParameter = new CfCompare1();
    protected CmShiftRegister shiftRegister = new CmShiftRegister();
    protected CfCompare1 compareReadRegister = new CfCompare1();
    protected CfCompare1 compareParameter4 = new CfCompare1();
    protected CfRdGlobalRegister readRegister971 = new CfRdGlobalRegister();
    protected CfInputMultiplexer selectByCompare = new CfInputMultiplexer();
    protected CfInputMultiplexer selectWithOne = new CfInputMultiplexer();
    protected CfInputMultiplexer selectParameter3 = new CfInputMultiplexer();
    protected CfInputMultiplexer selectParameter0 = new CfInputMultiplexer();
    protected CfAnd andForward = new CfAnd();
    protected CfAnd andBackward = new CfAnd();
    protected CfAddition addMinusOne = new CfAddition();
    protected CfAddition addPlusOne = new CfAddition();
    protected CfAddition incrementParameter4 = new CfAddition();
    protected CfMinimum clampParameter4 = new CfMinimum();
    protected CfRdGlobalRegister readRegister1016 = new CfRdGlobalRegister();
    protected CfMaximum maxEnable = new CfMaximum();
    protected CfWrGlobalRegister writeRegister1016 = new CfWrGlobalRegister();
    protected CfInputMultiplexer selectStep = new CfInputMultiplexer();
    protected CfInputMultiplexer selectFinal = new CfInputMultiplexer();
    protected CfInputMultiplexer selectOutput = new CfInputMultiplexer();

    // Constructor
    public CmChange_Position()
    {
        // The position multiplexer gets five slots, and the ANDs get their input counts: three for
        // the pulse and stepping gates, four for the enable.
        positionMux.configure(5);
        andFlank2.configure(3);
        andEnable.configure(4);
        andForward.configure(3);
        andBackward.configure(3);
    }

    // Required initialization
    public void Start()
    {
        // Only the sub-blocks that keep state between calls are started: the IDT05 block, both
        // edge detectors, the flip-flop and the shift register.
        idt05.Start();
        flankPulse2.Start();
        flankPulse3.Start();
        flipFlop.Start();
        shiftRegister.Start();
    }
}
