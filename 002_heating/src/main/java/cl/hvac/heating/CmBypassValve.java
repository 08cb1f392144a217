/*
 * Turns a numeric position reading plus boolean and analog inputs into four boolean outputs, 2 to
 * 5, and three status outputs, 29, 60 and 115. Each Execute call runs a fixed chain of sub-blocks
 * in order: window checks on input 1, comparisons against parameter storage, two hysteresis
 * blocks, logic gates, and a two-stage multiplexer per output. Parameter slots from
 * parameterOffset to parameterOffset + 7 serve as inputs and as state storage shared with the
 * environment. Start must run before the first Execute so the hysteresis and delay blocks are
 * initialised.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmBypassValve
{
    // Input parameters
    public float CmBypassValve_input_1;
    /**
     * Compared against parameter[0] to form output 29.
     */
    public float CmBypassValve_input_27;
    /**
     * Measured values for the two hysteresis blocks; their setpoints come from parameter[1] and
     * parameter[2].
     */
    public float CmBypassValve_input_54;
    public float CmBypassValve_input_157;
    /**
     * Gated by the negation of input 120 before it joins inputs 121 and 155 in the three-way OR.
     */
    public boolean CmBypassValve_input_122;
    /**
     * Splits the OR of 121, 155 and the gated 122 into two paths: forcing outputs on through
     * andRegion, or forcing them off through andNotInput119 and orOutputs.
     */
    public boolean CmBypassValve_input_119;
    public boolean CmBypassValve_input_120;
    public boolean CmBypassValve_input_121;
    public boolean CmBypassValve_input_155;

    // Output parameters
    public boolean CmBypassValve_output_2;
    public boolean CmBypassValve_output_3;
    public boolean CmBypassValve_output_4;
    public boolean CmBypassValve_output_5;
    public boolean CmBypassValve_output_29;
    public boolean CmBypassValve_output_60;
    public boolean CmBypassValve_output_115;

    // Constructor
    public CmBypassValve()
    {
        // Sets input and output counts before any Execute. IDT[4] needs two outputs because it
        // feeds both parameter[5] and parameter[6], and both ORs take three inputs.
        idtParameter4.configure(2);
        orInput121.configure(3);
        orOutputs.configure(3);
    }

    // Required initialization
    public void Start()
    {
        // Only these three blocks keep state that needs initialising; the other sub-blocks are set
        // up through configure calls or their inputs alone.
        hysteresisOne.Start();
        hysteresisTwo.Start();
        delayOnOff.Start();
    }

    // Execute component logic
    void Execute(IEnvironment env, int parameterOffset)
    {
        // Position window 1: [0.8, 4.2]
        positionWindow1.inputValue = CmBypassValve_input_1;
        // All four windows share the upper bound 4.2, and their lower bounds are 0.8, 3.8, 2.8 and
        // 1.8. For input 3.0, windows 1, 3 and 4 contain it and window 2 does not.
        positionWindow1.inputMinimum = 0.8f;
        positionWindow1.inputMaximum = 4.2f;
        positionWindow1.Execute();

        // Position window 2: [3.8, 4.2]
        positionWindow2.inputValue = CmBypassValve_input_1;
        positionWindow2.inputMinimum = 3.8f;
        positionWindow2.inputMaximum = 4.2f;
        positionWindow2.Execute();

        // Position window 3: [2.8, 4.2]
        positionWindow3.inputValue = CmBypassValve_input_1;
        positionWindow3.inputMinimum = 2.8f;
        positionWindow3.inputMaximum = 4.2f;
        positionWindow3.Execute();

        // Position window 4: [1.8, 4.2]
        positionWindow4.inputValue = CmBypassValve_input_1;
        positionWindow4.inputMinimum = 1.8f;
        positionWindow4.inputMaximum = 4.2f;
        positionWindow4.Execute();

        // Compare parameter[0] with 90
        compareParameter0Limit.inputA = env.getParameter(parameterOffset);
        // Together with compareInput27, output 29 is true only when parameter[0] < 90 and input 27
        // > parameter[0]; for example, 70 and 75 give true, while 95 and 100 give false.
        compareParameter0Limit.inputB = 90.0f;
        compareParameter0Limit.Execute();

        // Compare CmBypassValve_input_27 with parameter[0]
        compareInput27.inputA = CmBypassValve_input_27;
        compareInput27.inputB = env.getParameter(parameterOffset);
        compareInput27.Execute();

        // IDT[3] -> parameter[7]
        idtParameter3.input = env.getParameter(parameterOffset + 3);
        idtParameter3.Execute();
        // This write must come before delayOnOff runs, because delayOnOff is given parameter[7] as
        // its state slot later in the same call.
        env.setParameter(parameterOffset + 7, idtParameter3.output[0]);

        // Compare parameter[3] with 0
        compareParameter3Zero.inputA = env.getParameter(parameterOffset + 3);
        compareParameter3Zero.inputB = 0.0f;
        compareParameter3Zero.Execute();

        // Hysteresis one: input 54, state at parameter[5]
        hysteresisOne.inputX = CmBypassValve_input_54;
        // Setpoints come from parameter[1] and parameter[2], so changing those slots in the
        // environment retunes the switching points without touching this class.
        hysteresisOne.inputW = env.getParameter(parameterOffset + 1);
        hysteresisOne.Execute(env, parameterOffset + 5);

        // Hysteresis two: input 157, state at parameter[6]
        hysteresisTwo.inputX = CmBypassValve_input_157;
        hysteresisTwo.inputW = env.getParameter(parameterOffset + 2);
        hysteresisTwo.Execute(env, parameterOffset + 6);

        // IDT[4]: outputs to parameter[5] and parameter[6]
        idtParameter4.input = env.getParameter(parameterOffset + 4);
        idtParameter4.Execute();
        // These writes come after both hysteresis calls in the same cycle. Moving them above
        // hysteresisOne or hysteresisTwo would change what those calls find in slots 5 and 6.
        env.setParameter(parameterOffset + 5, idtParameter4.output[0]);
        env.setParameter(parameterOffset + 6, idtParameter4.output[1]);

        // NOT input lanes
        notInput120.input = CmBypassValve_input_120;
        notInput120.Execute();

        notInput119.input = CmBypassValve_input_119;
        notInput119.Execute();

        // AND for output 29
        andOutput29.input[0] = compareParameter0Limit.outputLess;
        andOutput29.input[1] = compareInput27.outputGreater;
        andOutput29.Execute();
        // Output 29 is assigned here and read back as the first input of orOutputs, so this
        // assignment must stay above that OR.
        CmBypassValve_output_29 = andOutput29.outputAND;

        // OR hysteresis
        orHysteresis.input[0] = hysteresisOne.output1;
        orHysteresis.input[1] = hysteresisTwo.output1;
        orHysteresis.Execute();

        // AND input 122 with NOT input 120
        andInput122.input[0] = CmBypassValve_input_122;
        andInput122.input[1] = notInput120.output;
        andInput122.Execute();

        // AND window: compare > 0 AND OR hysteresis
        andWindowGreater.input[0] = compareParameter3Zero.outputGreater;
        // The delay chain only sees a true input when parameter[3] is above 0 and at least one
        // hysteresis output is active.
        andWindowGreater.input[1] = orHysteresis.outputOR;
        andWindowGreater.Execute();

        // IDT bool OR -> output 115
        idtBoolOr.input = BooleanToFloat(orHysteresis.outputOR);
        idtBoolOr.Execute();
        // The OR of the two hysteresis outputs passes through an IDT block as 1.0 or 0.0 and is
        // turned back into a boolean with the 0.5 threshold.
        CmBypassValve_output_115 = FloatToBoolean(idtBoolOr.output[0]);

        // OR input 121, 155, and AND input 122
        orInput121.input[0] = andInput122.outputAND;
        orInput121.input[1] = CmBypassValve_input_121;
        orInput121.input[2] = CmBypassValve_input_155;
        orInput121.Execute();

        // Delay on/off, state at parameter[7]
        delayOnOff.input = andWindowGreater.outputAND;
        delayOnOff.Execute(env, parameterOffset + 7);
        // Output 60 is the only output that goes through a time delay; the others follow the
        // current cycle.
        CmBypassValve_output_60 = delayOnOff.output;

        // AND region with input 119
        andRegion.input[0] = orInput121.outputOR;
        andRegion.input[1] = CmBypassValve_input_119;
        // Output multiplexers override this path when orOutputs is true, so a true andRegion
        // forces outputs 2 to 5 on only when orOutputs is false.
        andRegion.Execute();

        // AND not-input-119 with orInput121
        andNotInput119.input[0] = notInput119.output;
        andNotInput119.input[1] = orInput121.outputOR;
        // Because notInput119 negates input 119, at most one of andRegion and andNotInput119 can
        // be true in a cycle.
        andNotInput119.Execute();

        // OR outputs
        orOutputs.input[0] = CmBypassValve_output_29;
        orOutputs.input[1] = orHysteresis.outputOR;
        orOutputs.input[2] = andNotInput119.outputAND;
        orOutputs.Execute();

        // Source multiplexers
        selectSource2.inputSelect = BooleanToInt(andRegion.outputAND);
        // Select 1 picks the constant 1.0 and select 0 picks the window result. With andRegion
        // true, all four sources become 1.0 whatever input 1 is.
        selectSource2.input[0] = BooleanToFloat(positionWindow1.output);
        selectSource2.input[1] = 1.0f;
        selectSource2.Execute();

        selectSource3.inputSelect = BooleanToInt(andRegion.outputAND);
        selectSource3.input[0] = BooleanToFloat(positionWindow4.output);
        selectSource3.input[1] = 1.0f;
        selectSource3.Execute();

        selectSource5.inputSelect = BooleanToInt(andRegion.outputAND);
        selectSource5.input[0] = BooleanToFloat(positionWindow2.output);
        selectSource5.input[1] = 1.0f;
        selectSource5.Execute();

        selectSource4.inputSelect = BooleanToInt(andRegion.outputAND);
        selectSource4.input[0] = BooleanToFloat(positionWindow3.output);
        selectSource4.input[1] = 1.0f;
        selectSource4.Execute();

        // Output mux 2
        output2Mux.inputSelect = BooleanToInt(orOutputs.outputOR);
        // A true orOutputs selects 0.0 and forces the output off, so it overrides andRegion.
        // Output 29, either hysteresis output, or the not-119 path all turn outputs 2 to 5 off.
        output2Mux.input[0] = selectSource2.output;
        output2Mux.input[1] = 0.0f;
        output2Mux.Execute();
        // With no override, input 1 = 3.0 gives outputs 2, 3 and 4 true and output 5 false,
        // because output 5 uses the [3.8, 4.2] window.
        CmBypassValve_output_2 = FloatToBoolean(output2Mux.output);

        // Output mux 3
        output3Mux.inputSelect = BooleanToInt(orOutputs.outputOR);
        output3Mux.input[0] = selectSource3.output;
        output3Mux.input[1] = 0.0f;
        output3Mux.Execute();
        CmBypassValve_output_3 = FloatToBoolean(output3Mux.output);

        // Output mux 4
        output4Mux.inputSelect = BooleanToInt(orOutputs.outputOR);
        output4Mux.input[0] = selectSource4.output;
        output4Mux.input[1] = 0.0f;
        output4Mux.Execute();
        CmBypassValve_output_4 = FloatToBoolean(output4Mux.output);

        // Output mux 5
        output5Mux.inputSelect = BooleanToInt(orOutputs.outputOR);
        output5Mux.input[0] = selectSource5.output;
        output5Mux.input[1] = 0.0f;
        output5Mux.Execute();
        CmBypassValve_output_5 = FloatToBoolean(output5Mux.output);
    }

    // Conversion helpers
    private float BooleanToFloat(boolean value)
    {
        // Turns booleans into the 1.0/0.0 values that the float-based IDT and multiplexer inputs
        // expect.
        return value ? 1.0f : 0.0f;
    }

    private int BooleanToInt(boolean value)
    {
        return value ? 1 : 0;
    }

    private boolean FloatToBoolean(float value)
    {
        // Threshold 0.5 reverses BooleanToFloat exactly: 1.0 maps to true and 0.0 maps to false.
        return value >= 0.5f;
    }

    // Sub-components
    protected CfWindow positionWindow1 = new CfWindow();
    protected CfWindow positionWindow2 = new CfWindow();
    protected CfWindow positionWindow3 = new CfWindow();
    protected CfWindow positionWindow4 = new CfWindow();
    protected CfCompare1 compareParameter0Limit = new CfCompare1();
    protected CfCompare1 compareInput27 = new CfCompare1();
    protected CfIdt idtParameter3 = new CfIdt();
    protected CfCompare1 compareParameter3Zero = new CfCompare1();
    protected CfHysteresis hysteresisOne = new CfHysteresis();
    protected CfHysteresis hysteresisTwo = new CfHysteresis();
    protected CfIdt idtParameter4 = new CfIdt();
    protected CfNot notInput120 = new CfNot();
    protected CfNot notInput119 = new CfNot();
    protected CfAnd andOutput29 = new CfAnd();
    protected CfOr orHysteresis = new CfOr();
    protected CfAnd andInput122 = new CfAnd();
    protected CfAnd andWindowGreater = new CfAnd();
    protected CfIdt idtBoolOr = new CfIdt();
    protected CfOr orInput121 = new CfOr();
    protected CfDelayOnOff delayOnOff = new CfDelayOnOff();
    protected CfAnd andRegion = new CfAnd();
    protected CfAnd andNotInput119 = new CfAnd();
    protected CfOr orOutputs = new CfOr();
    protected CfInputMultiplexer selectSource2 = new CfInputMultiplexer();
    protected CfInputMultiplexer selectSource3 = new CfInputMultiplexer();
    protected CfInputMultiplexer selectSource5 = new CfInputMultiplexer();
    protected CfInputMultiplexer selectSource4 = new CfInputMultiplexer();
    protected CfInputMultiplexer output2Mux = new CfInputMultiplexer();
    protected CfInputMultiplexer output3Mux = new CfInputMultiplexer();
    protected CfInputMultiplexer output4Mux = new CfInputMultiplexer();
    protected CfInputMultiplexer output5Mux = new CfInputMultiplexer();
}
