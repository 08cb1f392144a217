/*
 * Computes one control cycle for a supply-temperature loop. It reads the public input fields and
 * the env parameter block that starts at offset, and leaves its results in the four public output
 * fields. Execute runs about thirty child blocks in a fixed order, and each block reads outputs of
 * blocks already run in the same call, so the statement sequence is the data path. Slots
 * offset+12, +13, +14, +16, +17, +20, +21 and +22 are written early, and several are later handed
 * to child blocks as base offsets. Start forwards only to the seven children that are started.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmSecSupTempControl {
    /**
     * Callers set the input fields before calling and read the output fields afterwards. The child
     * blocks are fields rather than locals, so whatever they hold carries over from one call to
     * the next.
     */
    void Execute(IEnvironment env, int offset)
    {
        idtFilter.input = env.getParameter(offset+3);
        idtFilter.Execute();
        // The filtered value lands in slot offset+12, which valueRamp later receives as its base
        // offset, so this write must stay ahead of the valueRamp call.
        env.setParameter(offset+12, idtFilter.output[0]);
        cmIdt05.CmIDT05_input_1= env.getParameter(offset+4);
        cmIdt05.CmIDT05_input_2= env.getParameter(offset+5);
        cmIdt05.CmIDT05_input_3= env.getParameter(offset+6);
        // The fourth input is the fixed value 600 rather than a parameter slot. Slot offset+7 is
        // skipped here and is read further down by idtDelay.
        cmIdt05.CmIDT05_input_4= (float) 600;
        cmIdt05.CmIDT05_input_5= env.getParameter(offset+8);
        cmIdt05.Execute();
        // The five results go to slots offset+20, +22, +21, +16 and +17, so outputs 22 and 23 are
        // stored in reverse slot order. cmTempFailedAlm later gets base offset+16 and pidControl
        // gets base offset+20, so both see what was just written.
        env.setParameter(offset+20, cmIdt05.CmIDT05_output_21);
        env.setParameter(offset+22, cmIdt05.CmIDT05_output_22);
        env.setParameter(offset+21, cmIdt05.CmIDT05_output_23);
        env.setParameter(offset+16, cmIdt05.CmIDT05_output_24);
        env.setParameter(offset+17, cmIdt05.CmIDT05_output_25);
        // compareEqualA, compareB and compareC each compare input_2 with 0. Their results go to
        // different places: the select of multiplexerMode, andOutput, and andEnable.
        compareEqualA.inputA=CmSecSupTempControl_input_2;
        compareEqualA.inputB=0;
        compareEqualA.Execute();
        hysteresisA.inputX=CmSecSupTempControl_input_1;
        hysteresisA.inputW=env.getParameter(offset+1);
        // hysteresisA uses base offset+10 and hysteresisB uses offset+11; this method writes
        // neither slot.
        hysteresisA.Execute(env,offset+10);
        windowLimit.inputValue=env.getParameter(offset+8);
        // The bounds 0.8 and 1.2 are applied to slot offset+8, the same slot cmIdt05 received as
        // its fifth input. The result later gates andAlarm.
        windowLimit.inputMinimum=0.8f;
        windowLimit.inputMaximum=1.2f;
        windowLimit.Execute();
        idtSecond.input= (float) 10000;
        idtSecond.Execute();
        // idtSecond gets the constant 10000 on every call, and its first output is stored in
        // offset+13; this method does not read that slot back.
        env.setParameter(offset+13, idtSecond.output[0]);
        compareB.inputA= CmSecSupTempControl_input_2;
        compareB.inputB= 0;
        compareB.Execute();
        hysteresisB.inputX= CmSecSupTempControl_input_247;
        hysteresisB.inputW= env.getParameter(offset+9);
        hysteresisB.Execute(env,offset+11);
        compareC.inputA= CmSecSupTempControl_input_2;
        compareC.inputB= 0;
        compareC.Execute();
        // input_268 true gives select 1. input[0] holds slot offset+2 and input[1] holds 0, and
        // the result is added to input_2 to form the ramp input.
        multiplexerSource.inputSelect= BooleanToInt(CmSecSupTempControl_input_268);
        multiplexerSource.input[0]= env.getParameter(offset+2);
        multiplexerSource.input[1]= 0;
        multiplexerSource.Execute();
        additionSum.input[0]= CmSecSupTempControl_input_2;
        additionSum.input[1]= multiplexerSource.output;
        additionSum.Execute();
        // andCombined needs the second output of both hysteresis blocks, and its result is the
        // select that switches multiplexerRamp between 0 and slot offset+1.
        andCombined.input[0]= hysteresisA.output2;
        andCombined.input[1]= hysteresisB.output2;
        andCombined.Execute();
        valueRamp.inputValue= additionSum.output;
        // valueRamp reads its settings from offset+12, the slot idtFilter filled at the top of
        // this call.
        valueRamp.Execute(env,offset+12);
        multiplexerRamp.inputSelect= BooleanToInt(andCombined.outputAND);
        multiplexerRamp.input[0]= 0;
        multiplexerRamp.input[1]= env.getParameter(offset+1);
        multiplexerRamp.Execute();
        // The ramp result and slot offset+1 go into maximumSelect, whose output is then paired
        // with slot offset in minimumSelect.
        maximumSelect.input[0]= valueRamp.output;
        maximumSelect.input[1]= env.getParameter(offset+1);
        maximumSelect.Execute();
        idtPosition.input= multiplexerRamp.output;
        idtPosition.Execute();
        minimumSelect.input[0]= env.getParameter(offset);
        minimumSelect.input[1]= maximumSelect.output;
        minimumSelect.Execute();
        // idtPosition's third output is thresholded at 0.5, so a value of 0.4 counts as false.
        // Together with compareB, it decides output_114.
        andOutput.input[0]= FloatToBoolean(idtPosition.output[2]);
        andOutput.input[1]= compareB.outputEqual;
        andOutput.Execute();
        CmSecSupTempControl_output_114= andOutput.outputAND;
        compareD.inputA= idtPosition.output[1];
        compareD.inputB= 0;
        compareD.Execute();
        // input[0] holds minimumSelect's result and input[1] holds idtPosition's first output, and
        // compareEqualA's equal flag is the select.
        multiplexerMode.inputSelect= BooleanToInt(compareEqualA.outputEqual);
        multiplexerMode.input[0]= minimumSelect.output;
        multiplexerMode.input[1]= idtPosition.output[0];
        multiplexerMode.Execute();
        andEnable.input[0]= compareC.outputEqual;
        andEnable.input[1]= compareD.outputEqual;
        andEnable.Execute();
        idtLimit.input= multiplexerMode.output;
        idtLimit.Execute();
        // output_18 is idtLimit's second output. After slot offset+4 is subtracted from it, it
        // becomes the failure alarm's second input.
        CmSecSupTempControl_output_18= idtLimit.output[1];
        subtractDiff.input[0]= CmSecSupTempControl_output_18;
        subtractDiff.input[1]= env.getParameter(offset+4);
        subtractDiff.Execute();
        // input[1] holds -100, and the select is 1 only when both compareC and compareD report
        // equal. This multiplexer's output becomes the PID's inputW.
        multiplexerLimit.inputSelect= BooleanToInt(andEnable.outputAND);
        multiplexerLimit.input[0]= idtLimit.output[0];
        multiplexerLimit.input[1]= -100;
        multiplexerLimit.Execute();
        idtDelay.input= env.getParameter(offset+7);
        idtDelay.Execute();
        // Slot offset+14 is filled here and then passed to delayOnOff as its base offset, so these
        // two steps must stay in this order.
        env.setParameter(offset+14, idtDelay.output[0]);
        // The startup flag comes from a static ControlFunction method and is inverted before it
        // enters delayOnOff. delayOnOff's output becomes the alarm's input_17.
        notStartup.input= ControlFunction.GetStartupFlag();
        notStartup.Execute();
        delayOnOff.input= notStartup.output;
        delayOnOff.Execute(env,offset+14);
        cmTempFailedAlm.CmTempFailedAlm_input_1= CmSecSupTempControl_input_1;
        cmTempFailedAlm.CmTempFailedAlm_input_2= subtractDiff.output;
        cmTempFailedAlm.CmTempFailedAlm_input_3= CmSecSupTempControl_input_72;
        cmTempFailedAlm.CmTempFailedAlm_input_17= delayOnOff.output;
        // The alarm block gets base offset+16, so it sees the values cmIdt05 wrote to offset+16
        // and +17 earlier in this call.
        cmTempFailedAlm.Execute(env,offset+16);
        pidControl.inputX= CmSecSupTempControl_input_1;
        pidControl.inputW= multiplexerLimit.output;
        // pidControl gets input_1 as inputX and multiplexerLimit's result as inputW, with base
        // offset+20, the slot cmIdt05 filled.
        pidControl.Execute(env,offset+20);
        // The alarm's boolean output_4 becomes 1 or 0 so it can enter idtAlarm. Both idtAlarm
        // outputs are then turned back into booleans at the 0.5 threshold.
        idtAlarm.input= BooleanToFloat(cmTempFailedAlm.CmTempFailedAlm_output_4);
        idtAlarm.Execute();
        CmSecSupTempControl_output_71= FloatToBoolean(idtAlarm.output[0]);
        andAlarm.input[0]= FloatToBoolean(idtAlarm.output[1]);
        andAlarm.input[1]= windowLimit.output;
        andAlarm.Execute();
        // input[1] holds 0 and input[0] holds the PID output. The select is 1 only when idtAlarm's
        // second output and windowLimit are both true.
        multiplexerOutput.inputSelect= BooleanToInt(andAlarm.outputAND);
        multiplexerOutput.input[0]= pidControl.output;
        multiplexerOutput.input[1]= 0;
        multiplexerOutput.Execute();
        CmSecSupTempControl_output_3= multiplexerOutput.output;
    }

    /**
     * Returns exactly 1 or 0, and is used here only to carry the alarm flag into idtAlarm.
     */
    private float BooleanToFloat(boolean value) {
        return value ? 1f : 0f;
    }

    /**
     * Turns flags into multiplexer select values of 0 or 1.
     */
    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    // values of 0.5 and above count as true
    private boolean FloatToBoolean(float value) {
        // Negative values also give false, and so does NaN, because any comparison with NaN is
        // false; for example, 0.49 gives false.
        return value >= 0.5f;
    }

    /**
     * Each child block is used once per Execute call, in the order Execute wires them.
     */
    protected CfIdt idtFilter = new CfIdt();
    protected CmIDT05 cmIdt05 = new CmIDT05();
    protected CfCompare1 compareEqualA = new CfCompare1();
    protected CfHysteresis hysteresisA = new CfHysteresis();
    protected CfWindow windowLimit = new CfWindow();
    protected CfIdt idtSecond = new CfIdt();
    protected CfCompare1 compareB = new CfCompare1();
    protected CfHysteresis hysteresisB = new CfHysteresis();
    protected CfCompare1 compareC = new CfCompare1();
    protected CfInputMultiplexer multiplexerSource = new CfInputMultiplexer();
    protected CfAddition additionSum = new CfAddition();
    protected CfAnd andCombined = new CfAnd();
    protected CfValueRamp valueRamp = new CfValueRamp();
    protected CfInputMultiplexer multiplexerRamp = new CfInputMultiplexer();
    protected CfMaximum maximumSelect = new CfMaximum();
    protected CfIdt idtPosition = new CfIdt();
    protected CfMinimum minimumSelect = new CfMinimum();
    protected CfAnd andOutput = new CfAnd();
    protected CfCompare1 compareD = new CfCompare1();
    protected CfInputMultiplexer multiplexerMode = new CfInputMultiplexer();
    protected CfAnd andEnable = new CfAnd();
    protected CfIdt idtLimit = new CfIdt();
    protected CfSubtract subtractDiff = new CfSubtract();
    protected CfInputMultiplexer multiplexerLimit = new CfInputMultiplexer();
    protected CfIdt idtDelay = new CfIdt();
    protected CfNot notStartup = new CfNot();
    protected CfDelayOnOff delayOnOff= new CfDelayOnOff();
    protected CmTempFailedAlm cmTempFailedAlm = new CmTempFailedAlm();
    protected CfPidPlus pidControl = new CfPidPlus();
    protected CfIdt idtAlarm = new CfIdt();
    protected CfAnd andAlarm = new CfAnd();
    protected CfInputMultiplexer multiplexerOutput = new CfInputMultiplexer();

    /**
     * Execute reads these inputs but never writes them, so they keep whatever the caller last set.
     */
    public float CmSecSupTempControl_input_1;
    public float CmSecSupTempControl_input_2;
    public boolean CmSecSupTempControl_input_72;
    public float CmSecSupTempControl_input_247;
    public boolean CmSecSupTempControl_input_268;
    /**
     * Execute overwrites all four outputs on every call.
     */
    public float CmSecSupTempControl_output_3;
    public float CmSecSupTempControl_output_18;
    public boolean CmSecSupTempControl_output_71;
    public boolean CmSecSupTempControl_output_114;

    /**
     * The three CfIdt blocks whose outputs are read beyond index 0 get 3, 2 and 2 here, matching
     * their highest indices read later (2, 1, 1) plus one.
     */
    public CmSecSupTempControl() {
        idtPosition.configure(3);
        idtLimit.configure(2);
        idtAlarm.configure(2);
    }
    /**
     * Only these seven children are started here; the rest receive no Start call from this class.
     */
    public void Start() {
        cmIdt05.Start();
        hysteresisA.Start();
        hysteresisB.Start();
        valueRamp.Start();
        delayOnOff.Start();
        cmTempFailedAlm.Start();
        pidControl.Start();
    }
}
