/*
 * Evaluates alarm logic for one channel, given by CmAlarm_input_15, within the group slot given by
 * CmAlarm_input_16. It reads group register 1012, digit register 1009, global register 971 and
 * per-channel bits 983, 1004 and 1007. It combines them with comparisons and AND/OR gates, then
 * writes bits 1001, 1004 and 1007 for this channel and for channels one and two below it. Execute
 * is a single pass, and the order of its steps matters: some gates read outputs of blocks that are
 * evaluated later in the pass, so they see values left by the previous call. The env parameter at
 * parameterIndex enables andEnable, and delayedAlarm is given parameterIndex + 1.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmAlarm {

    /**
     * Encodes a boolean as 1f or 0f so it can feed the float input of lastValue.
     */
    private float BooleanToFloat(boolean in) {
        return in ? 1f : 0f;
    }

    /**
     * Uses 0.5f as the threshold: 0.4f gives false, while 0.5f and 1f give true. It is applied to
     * the env parameter and to lastValue's output.
     */
    private boolean FloatToBoolean(float in) {
        return in >= 0.5f;
    }

    // INPUTS

    public float CmAlarm_input_15;
    /**
     * The group slot is passed unchanged to every bit read, bit write and group register read.
     * Only readDigitRegister receives it minus one, through slotIndex.
     */
    public float CmAlarm_input_16;
    /**
     * Reaches only alarmOr, and therefore only the bit 1001 write.
     */
    public boolean CmAlarm_input_23;
    /**
     * Feeds alarmOr and is also ANDed with the env parameter in andEnable.
     */
    public boolean CmAlarm_input_148;
    /**
     * Feeds andMain, orEnable, andB, andSecond and andThird directly. It is also the input of
     * delayedAlarm, whose output becomes CmAlarm_output_145.
     */
    public boolean CmAlarm_input_156;

    // OUTPUTS

    public boolean CmAlarm_output_145;

    // INTERNALS

    protected CfSubtract channelIndex = new CfSubtract();
    protected CfOr alarmOr = new CfOr();
    protected CmSet_Group_Reg_Bit setBit1001 = new CmSet_Group_Reg_Bit();
    protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();
    protected CfRdGlobalRegister readGlobalRegister = new CfRdGlobalRegister();
    protected CmGet_Group_Reg_Bit getBit1007 = new CmGet_Group_Reg_Bit();
    protected CmGet_Group_Reg_Bit getBit1004 = new CmGet_Group_Reg_Bit();
    protected CfCompare1 compareReading = new CfCompare1();
    protected CfCompare1 compareGlobal = new CfCompare1();
    protected CfAnd andMain = new CfAnd();
    protected CmSet_Group_Reg_Bit setBit1004Input = new CmSet_Group_Reg_Bit();
    protected CfCompare1 compareLevel = new CfCompare1();
    protected CfAnd andEnable = new CfAnd();
    protected CfOr orEnable = new CfOr();
    protected CfAnd andA = new CfAnd();
    protected CfAnd andB = new CfAnd();
    protected CfSubtract previousChannel = new CfSubtract();
    protected CmSet_Group_Reg_Bit setBit1007Input = new CmSet_Group_Reg_Bit();
    protected CmSet_Group_Reg_Bit setBit1004Output = new CmSet_Group_Reg_Bit();
    protected CfSubtract channelIndexBack = new CfSubtract();
    /**
     * andMain and andGreater read this block before it executes later in the pass, so both use the
     * bit read on the previous call.
     */
    protected CmGet_Group_Reg_Bit getBit1004Back = new CmGet_Group_Reg_Bit();
    protected CfSubtract slotIndex = new CfSubtract();
    protected CmRead_digit_Register readDigitRegister = new CmRead_digit_Register();
    /**
     * andMain and andSecond read this block's output, and only andSecond runs after it executes.
     * andMain therefore sees the previous call's comparison.
     */
    protected CfCompare1 compareDigit3 = new CfCompare1();
    protected CmRead_Group_Register readGroupRegister2 = new CmRead_Group_Register();
    protected CfCompare1 compareGroup2 = new CfCompare1();
    /**
     * andMain reads this block before its Execute further down, so the value andMain sees comes
     * from the previous call.
     */
    protected CmGet_Group_Reg_Bit getBit983Back = new CmGet_Group_Reg_Bit();
    protected CmGet_Group_Reg_Bit getBit1007Input = new CmGet_Group_Reg_Bit();
    protected CfLastValue lastValue = new CfLastValue();
    protected CmGet_Group_Reg_Bit getBit983Input = new CmGet_Group_Reg_Bit();
    protected CfAnd andSecond = new CfAnd();
    protected CmSet_Group_Reg_Bit setBit1007Output = new CmSet_Group_Reg_Bit();
    protected CfOr orCompare = new CfOr();
    protected CfAnd andThird = new CfAnd();
    protected CfAnd andFourth = new CfAnd();
    protected CfOr orCombined = new CfOr();
    protected CfAnd andGreater = new CfAnd();
    protected CfOr orEqual = new CfOr();
    protected CfAnd andFinal = new CfAnd();
    protected CmSet_Group_Reg_Bit setBit1007Channel = new CmSet_Group_Reg_Bit();
    protected CmSet_Group_Reg_Bit setBit1004Channel = new CmSet_Group_Reg_Bit();
    protected CfDelayOnOff delayedAlarm = new CfDelayOnOff();
    /**
     * Executed near the end of the pass, after andThird has already read its outputEqual. andThird
     * therefore uses the previous call's result, while andOutput uses this call's.
     */
    protected CfCompare1 compareDigit2 = new CfCompare1();
    protected CfCompare1 compareGroup0 = new CfCompare1();
    protected CfAnd andOutput = new CfAnd();
    protected CmSet_Group_Reg_Bit setBit1007Final = new CmSet_Group_Reg_Bit();

    /**
     * Sets each gate's input count to the number of slots it is fed in Execute. Gates not listed
     * here are fed only input[0] and input[1]. Adding an input to any gate needs a matching
     * configure call, or a change to the one listed here.
     */
    public CmAlarm() {
        andMain.configure(6);
        andA.configure(4);
        andB.configure(4);
        andSecond.configure(6);
        andThird.configure(5);
        orCombined.configure(3);
        andFinal.configure(3);
        andOutput.configure(5);
    }

    /**
     * Calls Start on every Cm sub-block plus lastValue and delayedAlarm. The subtract, compare,
     * AND and OR blocks and readGlobalRegister get no Start call.
     */
    public void Start() {
        setBit1001.Start();
        readGroupRegister.Start();
        getBit1007.Start();
        getBit1004.Start();
        setBit1004Input.Start();
        setBit1007Input.Start();
        setBit1004Output.Start();
        getBit1004Back.Start();
        readDigitRegister.Start();
        readGroupRegister2.Start();
        getBit983Back.Start();
        getBit1007Input.Start();
        lastValue.Start();
        getBit983Input.Start();
        setBit1007Output.Start();
        setBit1007Channel.Start();
        setBit1004Channel.Start();
        delayedAlarm.Start();
        setBit1007Final.Start();
    }

    /**
     * Each step sets a block's inputs and runs it, and later steps read its outputs. Channel
     * indices used are the raw input_15, channelIndex = input_15 - 1, and previousChannel and
     * channelIndexBack, both input_15 - 2. For channel 3 these are 3, 2 and 1.
     */
    void Execute(IEnvironment env, int parameterIndex) {
        // Compute channel index = channel - 1
        channelIndex.input[0] = CmAlarm_input_15;
        // For channel 1 this yields 0, so the writes and reads keyed on channelIndex use index 0.
        channelIndex.input[1] = 1f;
        channelIndex.Execute();

        // Combine alarm request and enable
        alarmOr.input[0] = CmAlarm_input_23;
        alarmOr.input[1] = CmAlarm_input_148;
        alarmOr.Execute();

        // Write to group register bit 1001 using computed channel index
        setBit1001.CmSet_Group_Reg_Bit_input_1 = 1001f;
        setBit1001.CmSet_Group_Reg_Bit_input_2 = channelIndex.output;
        // Here the alarmOr result goes in as input_3 and input_4 is fixed true. Every other write
        // below takes a constant input_3 and the computed condition as input_4.
        setBit1001.CmSet_Group_Reg_Bit_input_3 = alarmOr.outputOR;
        setBit1001.CmSet_Group_Reg_Bit_input_4 = true;
        setBit1001.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1001.Execute();

        // Read group register 1012
        readGroupRegister.CmRead_Group_Register_input_2 = CmAlarm_input_16;
        // Same slot and register as readGroupRegister2 further down. This read runs before any bit
        // write in the pass, and the other runs after setBit1004Input, setBit1007Input and
        // setBit1004Output.
        readGroupRegister.CmRead_Group_Register_input_53 = 1012f;
        readGroupRegister.Execute();

        // Read global register 971
        readGlobalRegister.inputRegister = 971;
        readGlobalRegister.inputReset = false;
        readGlobalRegister.inputResetValue = 0f;
        readGlobalRegister.Execute();

        // Get bit 1007 from group register
        getBit1007.CmGet_Group_Reg_Bit_input_1 = 1007f;
        getBit1007.CmGet_Group_Reg_Bit_input_2 = channelIndex.output;
        getBit1007.CmGet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        getBit1007.Execute();

        // Get bit 1004 from group register
        getBit1004.CmGet_Group_Reg_Bit_input_1 = 1004f;
        getBit1004.CmGet_Group_Reg_Bit_input_2 = channelIndex.output;
        getBit1004.CmGet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        getBit1004.Execute();

        // compare group register value with 0
        compareReading.inputA = readGroupRegister.CmRead_Group_Register_output_31;
        // outputGreater (register 1012 above 0) feeds andMain and andA. outputLess (below 0) feeds
        // andB, andSecond and andThird.
        compareReading.inputB = 0f;
        compareReading.Execute();

        // compare global value with channel
        compareGlobal.inputA = readGlobalRegister.output;
        // outputGreater holds when global register 971 exceeds this channel number, for example
        // 971 = 4 with channel 3.
        compareGlobal.inputB = CmAlarm_input_15;
        compareGlobal.Execute();

        // AND multiple conditions
        andMain.input[0] = compareReading.outputGreater;
        andMain.input[1] = compareGlobal.outputGreater;
        // getBit1004Back, getBit983Back and compareDigit3 run later in this pass, so these three
        // inputs hold their previous-call values. Moving those steps above this point would change
        // andMain's timing.
        andMain.input[2] = getBit1004Back.CmGet_Group_Reg_Bit_output_38;
        andMain.input[3] = CmAlarm_input_156;
        andMain.input[4] = getBit983Back.CmGet_Group_Reg_Bit_output_41;
        andMain.input[5] = compareDigit3.outputEqual;
        andMain.Execute();

        // Set bit 1004 for channel with true
        setBit1004Input.CmSet_Group_Reg_Bit_input_1 = 1004f;
        // This write, setBit1007Input, getBit1007Input, getBit983Input and setBit1007Final address
        // the raw channel number. setBit1001, getBit1007, getBit1004 and the two channel writes
        // use channelIndex instead.
        setBit1004Input.CmSet_Group_Reg_Bit_input_2 = CmAlarm_input_15;
        setBit1004Input.CmSet_Group_Reg_Bit_input_3 = true;
        setBit1004Input.CmSet_Group_Reg_Bit_input_4 = andMain.outputAND;
        setBit1004Input.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1004Input.Execute();

        // compare channel with 1
        compareLevel.inputA = CmAlarm_input_15;
        // outputGreater means channel > 1 and outputEqual means channel == 1. These separate the
        // first channel from later ones in andB, andSecond, andThird, andGreater and orEqual.
        compareLevel.inputB = 1f;
        compareLevel.Execute();

        // AND enable with parameters
        andEnable.input[0] = CmAlarm_input_148;
        // The parameter at parameterIndex counts as enabled at 0.5 or above.
        andEnable.input[1] = FloatToBoolean(env.getParameter(parameterIndex));
        andEnable.Execute();

        // OR filter for inhibit
        orEnable.input[0] = andEnable.outputAND;
        // The last condition of andA therefore holds if input_156 is set, or if input_148 is set
        // with the parameter enabled.
        orEnable.input[1] = CmAlarm_input_156;
        orEnable.Execute();

        // AND conditions A
        andA.input[0] = compareReading.outputGreater;
        andA.input[1] = compareGlobal.outputGreater;
        // andA reads output_38 of getBit1007, while andB, andThird and andOutput read output_41 of
        // their getters.
        andA.input[2] = getBit1007.CmGet_Group_Reg_Bit_output_38;
        andA.input[3] = orEnable.outputOR;
        andA.Execute();

        // AND conditions B
        andB.input[0] = compareReading.outputLess;
        andB.input[1] = compareLevel.outputGreater;
        andB.input[2] = getBit1004.CmGet_Group_Reg_Bit_output_41;
        andB.input[3] = CmAlarm_input_156;
        andB.Execute();

        // previous channel index = channel index - 1
        previousChannel.input[0] = channelIndex.output;
        // Gives the same value as channelIndexBack, input_15 - 2, so channel 3 yields 1.
        previousChannel.input[1] = 1f;
        previousChannel.Execute();

        // Set bit1007 input
        setBit1007Input.CmSet_Group_Reg_Bit_input_1 = 1007f;
        setBit1007Input.CmSet_Group_Reg_Bit_input_2 = CmAlarm_input_15;
        setBit1007Input.CmSet_Group_Reg_Bit_input_3 = true;
        setBit1007Input.CmSet_Group_Reg_Bit_input_4 = andA.outputAND;
        setBit1007Input.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1007Input.Execute();

        // Set bit1004 output
        setBit1004Output.CmSet_Group_Reg_Bit_input_1 = 1004f;
        setBit1004Output.CmSet_Group_Reg_Bit_input_2 = previousChannel.output;
        // Targets channel input_15 - 2 with input_3 false, whereas setBit1004Input uses the raw
        // channel with true.
        setBit1004Output.CmSet_Group_Reg_Bit_input_3 = false;
        setBit1004Output.CmSet_Group_Reg_Bit_input_4 = andB.outputAND;
        setBit1004Output.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1004Output.Execute();

        // channel index back = channel-2
        channelIndexBack.input[0] = CmAlarm_input_15;
        // Channel 1 gives -1 and channel 2 gives 0. The two back reads and setBit1007Output use
        // this value as their index.
        channelIndexBack.input[1] = 2f;
        channelIndexBack.Execute();

        // Get bit1004 back
        getBit1004Back.CmGet_Group_Reg_Bit_input_1 = 1004f;
        getBit1004Back.CmGet_Group_Reg_Bit_input_2 = channelIndexBack.output;
        getBit1004Back.CmGet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        getBit1004Back.Execute();

        // slot index = slot-1
        slotIndex.input[0] = CmAlarm_input_16;
        // Only readDigitRegister takes the slot minus one.
        slotIndex.input[1] = 1f;
        slotIndex.Execute();

        // Read digit register1009
        readDigitRegister.CmRead_digit_Register_input_2 = slotIndex.output;
        readDigitRegister.CmRead_digit_Register_input_53 = 1009f;
        readDigitRegister.Execute();

        // compare digit3==3
        compareDigit3.inputA = readDigitRegister.CmRead_digit_Register_output_31;
        // outputEqual (value 3) feeds andMain and andSecond. outputLess (below 3) feeds orCompare
        // and andFourth.
        compareDigit3.inputB = 3f;
        compareDigit3.Execute();

        // Read group register1012
        readGroupRegister2.CmRead_Group_Register_input_2 = CmAlarm_input_16;
        readGroupRegister2.CmRead_Group_Register_input_53 = 1012f;
        readGroupRegister2.Execute();

        // compare group register2==2
        compareGroup2.inputA = readGroupRegister2.CmRead_Group_Register_output_31;
        compareGroup2.inputB = 2f;
        // Only outputEqual is used here, in orCompare. compareGroup0 later tests the same reading
        // against 0.
        compareGroup2.Execute();

        // Get bit983 back
        getBit983Back.CmGet_Group_Reg_Bit_input_1 = 983f;
        getBit983Back.CmGet_Group_Reg_Bit_input_2 = channelIndexBack.output;
        getBit983Back.CmGet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        getBit983Back.Execute();

        // Get bit1007 input
        getBit1007Input.CmGet_Group_Reg_Bit_input_1 = 1007f;
        getBit1007Input.CmGet_Group_Reg_Bit_input_2 = CmAlarm_input_15;
        getBit1007Input.CmGet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        getBit1007Input.Execute();

        // last value
        lastValue.input = BooleanToFloat(getBit1007Input.CmGet_Group_Reg_Bit_output_41);
        lastValue.Execute();

        // Get bit983 input
        getBit983Input.CmGet_Group_Reg_Bit_input_1 = 983f;
        getBit983Input.CmGet_Group_Reg_Bit_input_2 = CmAlarm_input_15;
        getBit983Input.CmGet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        getBit983Input.Execute();

        // AND second conditions
        andSecond.input[0] = compareReading.outputLess;
        andSecond.input[1] = compareLevel.outputGreater;
        andSecond.input[2] = FloatToBoolean(lastValue.outputLast);
        andSecond.input[3] = CmAlarm_input_156;
        andSecond.input[4] = getBit983Input.CmGet_Group_Reg_Bit_output_41;
        andSecond.input[5] = compareDigit3.outputEqual;
        andSecond.Execute();

        // Set bit1007 output
        setBit1007Output.CmSet_Group_Reg_Bit_input_1 = 1007f;
        // When andSecond holds, writes bit 1007 for channel input_15 - 2 with input_3 false.
        setBit1007Output.CmSet_Group_Reg_Bit_input_2 = channelIndexBack.output;
        setBit1007Output.CmSet_Group_Reg_Bit_input_3 = false;
        setBit1007Output.CmSet_Group_Reg_Bit_input_4 = andSecond.outputAND;
        setBit1007Output.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1007Output.Execute();

        // OR compare digit3<3||group2==2
        orCompare.input[0] = compareDigit3.outputLess;
        orCompare.input[1] = compareGroup2.outputEqual;
        orCompare.Execute();

        // AND third
        andThird.input[0] = compareReading.outputLess;
        andThird.input[1] = compareLevel.outputEqual;
        andThird.input[2] = getBit1004.CmGet_Group_Reg_Bit_output_41;
        andThird.input[3] = CmAlarm_input_156;
        // compareDigit2 is evaluated further down, so this input is the previous call's
        // digit-equals-2 result.
        andThird.input[4] = compareDigit2.outputEqual;
        andThird.Execute();

        // AND fourth
        andFourth.input[0] = andB.outputAND;
        // andFourth is andB further restricted to digit register 1009 being below 3.
        andFourth.input[1] = compareDigit3.outputLess;
        andFourth.Execute();

        // OR combine
        orCombined.input[0] = andFourth.outputAND;
        orCombined.input[1] = andThird.outputAND;
        orCombined.input[2] = andSecond.outputAND;
        orCombined.Execute();

        // AND channel>1 with bit1004 back
        andGreater.input[0] = compareLevel.outputGreater;
        andGreater.input[1] = getBit1004Back.CmGet_Group_Reg_Bit_output_38;
        andGreater.Execute();

        // OR channel==1 with the AND above
        orEqual.input[0] = compareLevel.outputEqual;
        // For channel 1, orEqual is true without the back bit, so the index -1 read cannot affect
        // andFinal. For channel 5, it needs bit 1004 at index 3 from the previous call.
        orEqual.input[1] = andGreater.outputAND;
        orEqual.Execute();

        // AND final
        andFinal.input[0] = andA.outputAND;
        // andFinal needs three things: andA, then digit below 3 or register 1012 equal to 2, then
        // the channel-position check from orEqual.
        andFinal.input[1] = orCompare.outputOR;
        andFinal.input[2] = orEqual.outputOR;
        andFinal.Execute();

        // Set bit1007 channel simple
        setBit1007Channel.CmSet_Group_Reg_Bit_input_1 = 1007f;
        setBit1007Channel.CmSet_Group_Reg_Bit_input_2 = channelIndex.output;
        setBit1007Channel.CmSet_Group_Reg_Bit_input_3 = false;
        // Bit 1007 at channelIndex receives orCombined, which holds when any of andFourth,
        // andThird or andSecond holds.
        setBit1007Channel.CmSet_Group_Reg_Bit_input_4 = orCombined.outputOR;
        setBit1007Channel.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1007Channel.Execute();

        // Set bit1004 channel
        setBit1004Channel.CmSet_Group_Reg_Bit_input_1 = 1004f;
        setBit1004Channel.CmSet_Group_Reg_Bit_input_2 = channelIndex.output;
        setBit1004Channel.CmSet_Group_Reg_Bit_input_3 = true;
        // Uses input_3 true like setBit1004Input, but this write targets channelIndex rather than
        // the raw channel.
        setBit1004Channel.CmSet_Group_Reg_Bit_input_4 = andFinal.outputAND;
        setBit1004Channel.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1004Channel.Execute();

        // Delay on off
        delayedAlarm.input = CmAlarm_input_156;
        // Receives parameterIndex + 1, since parameterIndex itself is the enable read into
        // andEnable.
        delayedAlarm.Execute(env, parameterIndex + 1);
        // This is assigned before andOutput reads it below, so the final write sees this call's
        // delayed value.
        CmAlarm_output_145 = delayedAlarm.output;

        // compare digit2==2
        compareDigit2.inputA = readDigitRegister.CmRead_digit_Register_output_31;
        compareDigit2.inputB = 2f;
        compareDigit2.Execute();

        // compare group0<0
        compareGroup0.inputA = readGroupRegister2.CmRead_Group_Register_output_31;
        // Uses readGroupRegister2's reading, and only outputLess (register 1012 below 0) is
        // consumed.
        compareGroup0.inputB = 0f;
        compareGroup0.Execute();

        // AND final output
        andOutput.input[0] = compareDigit2.outputEqual;
        // All five inputs must hold: digit register equal to 2, bits 1007 and 1004 at
        // channelIndex, the delayed output, and register 1012 below 0.
        andOutput.input[1] = getBit1007.CmGet_Group_Reg_Bit_output_41;
        andOutput.input[2] = getBit1004.CmGet_Group_Reg_Bit_output_41;
        andOutput.input[3] = CmAlarm_output_145;
        andOutput.input[4] = compareGroup0.outputLess;
        andOutput.Execute();

        // Set bit1007 final
        setBit1007Final.CmSet_Group_Reg_Bit_input_1 = 1007f;
        setBit1007Final.CmSet_Group_Reg_Bit_input_2 = CmAlarm_input_15;
        setBit1007Final.CmSet_Group_Reg_Bit_input_3 = false;
        // Writes to the raw channel with input_3 false. It runs last, after setBit1007Input has
        // written the same bit and channel earlier in the pass.
        setBit1007Final.CmSet_Group_Reg_Bit_input_4 = andOutput.outputAND;
        setBit1007Final.CmSet_Group_Reg_Bit_input_30 = CmAlarm_input_16;
        setBit1007Final.Execute();
    }
}
