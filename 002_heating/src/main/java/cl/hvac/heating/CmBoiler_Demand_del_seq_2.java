/*
 * Computes one pass of a fixed logic network: Execute copies the public input fields into block
 * instances, runs each block in a set order and copies selected block outputs into the public
 * output fields. It combines boolean inputs, comparisons of input_279 and input_1, and reads and
 * bit counts of group registers addressed by the constants 983, 1004, 1007 and 1012, and drives
 * three set-bit blocks plus three output fields. Every group-register block receives input_2, so
 * that value is shared by all of them. The blocks are fields kept across calls, so whatever state
 * they hold persists between passes; the constructor sizes the multi-input gates and Start starts
 * each Cm-prefixed block.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_del_seq_2 {
    
    // Fields
    public float CmBoiler_Demand_del_seq_2_input_1;
    /**
     * Passed unchanged to every group-register read, count and set block, alongside the constant
     * that picks the register.
     */
    public float CmBoiler_Demand_del_seq_2_input_2;
    /**
     * Required true by andGate4, andGate5 and andGate6, so while it is false none of the three
     * set-bit blocks receives a true request input.
     */
    public boolean CmBoiler_Demand_del_seq_2_input_278;
    /**
     * Compared against 0 and against 1, and also routed as a data value into the multiplexer that
     * produces output_280.
     */
    public float CmBoiler_Demand_del_seq_2_input_279;
    public boolean CmBoiler_Demand_del_seq_2_input_285;
    public boolean CmBoiler_Demand_del_seq_2_input_336;
    public boolean CmBoiler_Demand_del_seq_2_input_456;
    public boolean CmBoiler_Demand_del_seq_2_input_467;
    /**
     * Written each pass from the multiplexer, which chooses between input_279 and 0.0 according to
     * andGate2.
     */
    public float CmBoiler_Demand_del_seq_2_output_280;
    /**
     * Both IDT outputs are converted with FloatToBoolean, so any value of at least 0.5 reads as
     * true.
     */
    public boolean CmBoiler_Demand_del_seq_2_output_297;
    public boolean CmBoiler_Demand_del_seq_2_output_298;
    
    // Methods
    void Execute() {
        // compareInputToZero is evaluated first, but its outputEqual flag is consumed only later
        // by andGate5.
        compareInputToZero.inputA = CmBoiler_Demand_del_seq_2_input_279;
        compareInputToZero.inputB = 0.0f;
        compareInputToZero.Execute();
        // The result of this subtract block is the bit index used by readBoilerBit1004, setBit1007
        // and setBit1004Final.
        subtractOneFromInput.input[0] = CmBoiler_Demand_del_seq_2_input_1;
        subtractOneFromInput.input[1] = 1.0f;
        subtractOneFromInput.Execute();
        // Reads from register group 1004 at the index computed above; its output_41 is the first
        // condition of andGate4.
        readBoilerBit1004.CmGet_Group_Reg_Bit_input_1 = 1004.0f;
        readBoilerBit1004.CmGet_Group_Reg_Bit_input_2 = subtractOneFromInput.output;
        readBoilerBit1004.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_seq_2_input_2;
        readBoilerBit1004.Execute();
        readRegister1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_seq_2_input_2;
        readRegister1012.CmRead_Group_Register_input_53 = 1012.0f;
        readRegister1012.Execute();
        // The outputLess flag of this comparison feeds both orBlock465 and andGate5.
        compareRegister1012ToZero.inputA = readRegister1012.CmRead_Group_Register_output_31;
        compareRegister1012ToZero.inputB = 0.0f;
        compareRegister1012ToZero.Execute();
        // Takes the previous subtract result and 1 again; its output is the index only setBit1004
        // uses, so that block addresses a different position than the other two set-bit blocks.
        decrementStep.input[0] = subtractOneFromInput.output;
        decrementStep.input[1] = 1.0f;
        decrementStep.Execute();
        notInput336.input = CmBoiler_Demand_del_seq_2_input_336;
        notInput336.Execute();
        // Either input_467 or the register 1012 comparison is enough to satisfy this leg of
        // andGate4.
        orBlock465.input[0] = CmBoiler_Demand_del_seq_2_input_467;
        orBlock465.input[1] = compareRegister1012ToZero.outputLess;
        orBlock465.Execute();
        // andGate4 needs all four conditions, with input_336 inverted; it gates both andGate2 and
        // andGate3, so it must run before them.
        andGate4.input[0] = readBoilerBit1004.CmGet_Group_Reg_Bit_output_41;
        andGate4.input[1] = CmBoiler_Demand_del_seq_2_input_278;
        andGate4.input[2] = orBlock465.outputOR;
        andGate4.input[3] = notInput336.output;
        andGate4.Execute();
        // outputEqual drives andGate2 and outputLess drives andGate3, so input_279 chooses which
        // of the two branches can be true.
        compareInput279ToOne.inputA = CmBoiler_Demand_del_seq_2_input_279;
        compareInput279ToOne.inputB = 1.0f;
        compareInput279ToOne.Execute();
        // andGate2 is the single condition behind the multiplexer select, the IDT input and half
        // of orGate455.
        andGate2.input[0] = andGate4.outputAND;
        andGate2.input[1] = compareInput279ToOne.outputEqual;
        andGate2.Execute();
        // The select is 1 when andGate2 is true and 0 otherwise; the two data inputs are input_279
        // and the constant 0.0.
        inputMultiplexer328.inputSelect = BooleanToInt(andGate2.outputAND);
        inputMultiplexer328.input[0] = CmBoiler_Demand_del_seq_2_input_279;
        inputMultiplexer328.input[1] = 0.0f;
        inputMultiplexer328.Execute();
        CmBoiler_Demand_del_seq_2_output_280 = inputMultiplexer328.output;
        // The boolean becomes 1.0 or 0.0 for the float-input IDT block, whose two outputs are
        // converted back to booleans below.
        idtBlock.input = BooleanToFloat(andGate2.outputAND);
        idtBlock.Execute();
        CmBoiler_Demand_del_seq_2_output_297 = FloatToBoolean(idtBlock.output[0]);
        CmBoiler_Demand_del_seq_2_output_298 = FloatToBoolean(idtBlock.output[1]);
        notInput456.input = CmBoiler_Demand_del_seq_2_input_456;
        notInput456.Execute();
        // andGate3 needs andGate4, the outputLess flag for input_279 against 1, and input_456
        // false.
        andGate3.input[0] = andGate4.outputAND;
        andGate3.input[1] = compareInput279ToOne.outputLess;
        andGate3.input[2] = notInput456.output;
        andGate3.Execute();
        // setBit1007 receives a true request when either branch holds, for example when andGate4
        // is true and input_279 compares equal to 1.
        orGate455.input[0] = andGate2.outputAND;
        orGate455.input[1] = andGate3.outputAND;
        orGate455.Execute();
        // Input_3 is always false here, as it is for the other two set-bit blocks.
        setBit1007.CmSet_Group_Reg_Bit_input_1 = 1007.0f;
        setBit1007.CmSet_Group_Reg_Bit_input_2 = subtractOneFromInput.output;
        setBit1007.CmSet_Group_Reg_Bit_input_3 = false;
        setBit1007.CmSet_Group_Reg_Bit_input_4 = orGate455.outputOR;
        setBit1007.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_seq_2_input_2;
        setBit1007.Execute();
        notInput285.input = CmBoiler_Demand_del_seq_2_input_285;
        notInput285.Execute();
        compareInput1ToOne.inputA = CmBoiler_Demand_del_seq_2_input_1;
        compareInput1ToOne.inputB = 1.0f;
        compareInput1ToOne.Execute();
        // All five must hold: register 1012 outputLess, input_279 equal to 0, input_1 greater than
        // 1, input_285 false and input_278 true.
        andGate5.input[0] = compareRegister1012ToZero.outputLess;
        andGate5.input[1] = compareInputToZero.outputEqual;
        andGate5.input[2] = compareInput1ToOne.outputGreater;
        andGate5.input[3] = notInput285.output;
        andGate5.input[4] = CmBoiler_Demand_del_seq_2_input_278;
        andGate5.Execute();
        // Unlike the other set-bit blocks, this one is indexed by decrementStep's output.
        setBit1004.CmSet_Group_Reg_Bit_input_1 = 1004.0f;
        setBit1004.CmSet_Group_Reg_Bit_input_2 = decrementStep.output;
        setBit1004.CmSet_Group_Reg_Bit_input_3 = false;
        setBit1004.CmSet_Group_Reg_Bit_input_4 = andGate5.outputAND;
        setBit1004.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_seq_2_input_2;
        setBit1004.Execute();
        // Register 1012 is read a second time after the first two set-bit blocks have run in this
        // pass, rather than reusing readRegister1012.
        readRegisterSecond1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_seq_2_input_2;
        readRegisterSecond1012.CmRead_Group_Register_input_53 = 1012.0f;
        readRegisterSecond1012.Execute();
        countBits983.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_seq_2_input_2;
        countBits983.CmCount_bit_Group_Register_input_53 = 983.0f;
        countBits983.Execute();
        countBits1004.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_seq_2_input_2;
        countBits1004.CmCount_bit_Group_Register_input_53 = 1004.0f;
        countBits1004.Execute();
        // Checks whether the bit count of group 1004 equals input_1.
        compareCount1004ToInput1.inputA = countBits1004.CmCount_bit_Group_Register_output_31;
        compareCount1004ToInput1.inputB = CmBoiler_Demand_del_seq_2_input_1;
        compareCount1004ToInput1.Execute();
        countBits1007.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_seq_2_input_2;
        countBits1007.CmCount_bit_Group_Register_input_53 = 1007.0f;
        countBits1007.Execute();
        // Register 1012 is compared with -1, and the count of group 983 with 2; andGate6 uses the
        // outputLess flag of each.
        compareCount983ToTwo.inputA = countBits983.CmCount_bit_Group_Register_output_31;
        compareCount983ToTwo.inputB = 2.0f;
        compareCount983ToTwo.Execute();
        compareRegister1012MinusOne.inputA = readRegisterSecond1012.CmRead_Group_Register_output_31;
        compareRegister1012MinusOne.inputB = -1.0f;
        compareRegister1012MinusOne.Execute();
        // Feeds the count of group 1007 and the count of group 1004, in that order, into the
        // subtract block compared below.
        subtractCounts.input[0] = countBits1007.CmCount_bit_Group_Register_output_31;
        subtractCounts.input[1] = countBits1004.CmCount_bit_Group_Register_output_31;
        subtractCounts.Execute();
        // This is the only CfCompare2 block, used because andGate6 needs its outputEqualOrLess
        // flag.
        compareSubtractOutputToOne.inputA = subtractCounts.output;
        compareSubtractOutputToOne.inputB = 1.0f;
        compareSubtractOutputToOne.Execute();
        // All six conditions must hold for setBit1004Final to receive a true request.
        andGate6.input[0] = compareInput1ToOne.outputGreater;
        andGate6.input[1] = compareRegister1012MinusOne.outputLess;
        andGate6.input[2] = compareCount983ToTwo.outputLess;
        andGate6.input[3] = compareCount1004ToInput1.outputEqual;
        andGate6.input[4] = compareSubtractOutputToOne.outputEqualOrLess;
        andGate6.input[5] = CmBoiler_Demand_del_seq_2_input_278;
        andGate6.Execute();
        // Runs last in the pass, after the counts above and after setBit1004 has already run in
        // the same pass.
        setBit1004Final.CmSet_Group_Reg_Bit_input_1 = 1004.0f;
        setBit1004Final.CmSet_Group_Reg_Bit_input_2 = subtractOneFromInput.output;
        setBit1004Final.CmSet_Group_Reg_Bit_input_3 = false;
        setBit1004Final.CmSet_Group_Reg_Bit_input_4 = andGate6.outputAND;
        setBit1004Final.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_seq_2_input_2;
        setBit1004Final.Execute();
    }
    
    // Helpers
    private float BooleanToFloat(boolean value) {
        // Maps true to 1.0 and false to 0.0 for the float-input IDT block.
        return value ? 1.0f : 0.0f;
    }
    /**
     * Gives 1 for true and 0 for false, the integer form the multiplexer select takes.
     */
    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }
    /**
     * Threshold at 0.5, so 0.5 gives true and 0.49 gives false.
     */
    private boolean FloatToBoolean(float value) {
        return value >= 0.5f;
    }
    
    // Member instances
    protected CfCompare1 compareInputToZero = new CfCompare1();
    protected CfSubtract subtractOneFromInput = new CfSubtract();
    protected CmGet_Group_Reg_Bit readBoilerBit1004 = new CmGet_Group_Reg_Bit();
    protected CmRead_Group_Register readRegister1012 = new CmRead_Group_Register();
    protected CfCompare1 compareRegister1012ToZero = new CfCompare1();
    protected CfSubtract decrementStep = new CfSubtract();
    protected CfNot notInput336 = new CfNot();
    protected CfOr orBlock465 = new CfOr();
    protected CfAnd andGate4 = new CfAnd();
    protected CfCompare1 compareInput279ToOne = new CfCompare1();
    protected CfAnd andGate2 = new CfAnd();
    protected CfInputMultiplexer inputMultiplexer328 = new CfInputMultiplexer();
    protected CfIdt idtBlock = new CfIdt();
    protected CfNot notInput456 = new CfNot();
    protected CfAnd andGate3 = new CfAnd();
    protected CfOr orGate455 = new CfOr();
    protected CmSet_Group_Reg_Bit setBit1007 = new CmSet_Group_Reg_Bit();
    protected CfNot notInput285 = new CfNot();
    protected CfCompare1 compareInput1ToOne = new CfCompare1();
    protected CfAnd andGate5 = new CfAnd();
    protected CmSet_Group_Reg_Bit setBit1004 = new CmSet_Group_Reg_Bit();
    protected CmRead_Group_Register readRegisterSecond1012 = new CmRead_Group_Register();
    protected CmCount_bit_Group_Register countBits983 = new CmCount_bit_Group_Register();
    protected CmCount_bit_Group_Register countBits1004 = new CmCount_bit_Group_Register();
    protected CfCompare1 compareCount1004ToInput1 = new CfCompare1();
    protected CmCount_bit_Group_Register countBits1007 = new CmCount_bit_Group_Register();
    protected CfCompare1 compareCount983ToTwo = new CfCompare1();
    protected CfCompare1 compareRegister1012MinusOne = new CfCompare1();
    protected CfSubtract subtractCounts = new CfSubtract();
    protected CfCompare2 compareSubtractOutputToOne = new CfCompare2();
    protected CfAnd andGate6 = new CfAnd();
    protected CmSet_Group_Reg_Bit setBit1004Final = new CmSet_Group_Reg_Bit();
    
    // Constructor
    public CmBoiler_Demand_del_seq_2() {
        // Each size matches how many inputs Execute wires into that gate; idtBlock is sized 2, and
        // Execute reads output[0] and output[1].
        andGate4.configure(4);
        idtBlock.configure(2);
        andGate3.configure(3);
        andGate5.configure(5);
        andGate6.configure(6);
    }
    
    // Lifecycle
    public void Start() {
        // Starts each of the nine Cm-prefixed group-register blocks; the Cf blocks get no Start
        // call here.
        readBoilerBit1004.Start();
        readRegister1012.Start();
        setBit1007.Start();
        setBit1004.Start();
        readRegisterSecond1012.Start();
        countBits983.Start();
        countBits1004.Start();
        countBits1007.Start();
        setBit1004Final.Start();
    }
}
