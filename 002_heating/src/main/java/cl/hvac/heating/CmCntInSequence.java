/*
 * Derives two boolean results by comparing a sequence value with limits read from group registers.
 * The sequence value is read from register 1015 of the group given by input 23, optionally reduced
 * by input 3 depending on global register 970, and written to global register 971. A non-negative
 * value is compared with the bit count from register 1007. A negative value's magnitude is
 * compared with the value of register 992. Output 18 uses equal-or-less tests and is forced false
 * at zero; output 53 uses strict less-than tests on the magnitude.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWrGlobalRegister;

/**
 * This class counts along boiler numbers in sequence.
 * <p>
 * Interfaces:  2 inputs, 2 outputs.
 * Functional Modules: 16 Functional Blocks.
 **/
public class CmCntInSequence
{

  // Interface data points

  public float CmCntInSequence_input_3;
  public float CmCntInSequence_input_23;
  public boolean CmCntInSequence_output_18;
  public boolean CmCntInSequence_output_53;

  // Control Algorithm Body

  void Execute() {
    // Input 23 and the register number 1015 are handed to the CmRead_Group_Register module, whose
    // output 31 is the raw sequence value used below.
    readGroupRegister1015.CmRead_Group_Register_input_2 = CmCntInSequence_input_23;
    readGroupRegister1015.CmRead_Group_Register_input_53 = 1015;
    readGroupRegister1015.Execute();
    // Global register 970 is read without reset, and its value picks between the raw and the
    // reduced sequence value.
    readGlobalRegister970.inputRegister = 970;
    readGlobalRegister970.inputReset = false;
    readGlobalRegister970.inputResetValue = 0;
    readGlobalRegister970.Execute();
    subtractSequence.input[0] = readGroupRegister1015.CmRead_Group_Register_output_31;
    subtractSequence.input[1] = CmCntInSequence_input_3;
    subtractSequence.Execute();
    // The register value is truncated: 0 or 0.9 selects raw minus input 3, and 1 selects the raw
    // value. With raw 5 and input 3 at 2, select 0 gives 3.
    selectSequence.inputSelect = FloatToInt(readGlobalRegister970.output);
    selectSequence.input[0] = subtractSequence.output;
    selectSequence.input[1] = readGroupRegister1015.CmRead_Group_Register_output_31;
    selectSequence.Execute();
    // The selected value is written to global register 971 on every call, with enable true and
    // mode 0.
    writeGlobalRegister971.inputValue = selectSequence.output;
    writeGlobalRegister971.inputRegister = 971;
    writeGlobalRegister971.inputEnable = true;
    writeGlobalRegister971.inputMode = 0;
    writeGlobalRegister971.Execute();
    countBitGroupRegister1007.CmCount_bit_Group_Register_input_2 = CmCntInSequence_input_23;
    countBitGroupRegister1007.CmCount_bit_Group_Register_input_53 = 1007;
    countBitGroupRegister1007.Execute();
    readGroupRegister992.CmRead_Group_Register_input_2 = CmCntInSequence_input_23;
    readGroupRegister992.CmRead_Group_Register_input_53 = 992;
    readGroupRegister992.Execute();
    // The absolute value block supplies both the magnitude and a negative flag, so -2 gives
    // magnitude 2 with the flag set.
    absoluteValue.input = selectSequence.output;
    absoluteValue.Execute();
    compareSequenceCount.inputA = selectSequence.output;
    compareSequenceCount.inputB = countBitGroupRegister1007.CmCount_bit_Group_Register_output_31;
    compareSequenceCount.Execute();
    compareSequenceRead.inputA = absoluteValue.outputAbs;
    compareSequenceRead.inputB = readGroupRegister992.CmRead_Group_Register_output_31;
    compareSequenceRead.Execute();
    // With the negative flag clear, the signed value is tested against the bit count; with it set,
    // the magnitude is tested against the value of register 992. With a value of 3 and a count of
    // 4, 3 is equal to or less than 4, giving 1.
    multiplexerCompare.inputSelect = BooleanToInt(absoluteValue.outputNegative);
    multiplexerCompare.input[0] = BooleanToFloat(compareSequenceCount.outputEqualOrLess);
    multiplexerCompare.input[1] = BooleanToFloat(compareSequenceRead.outputEqualOrLess);
    multiplexerCompare.Execute();
    compareOutputZero.inputA = selectSequence.output;
    compareOutputZero.inputB = 0;
    compareOutputZero.Execute();
    // A selected value of exactly 0 makes the select 1 and passes the constant 0, so output 18 is
    // false at zero whatever the limits are.
    multiplexerFinal.inputSelect = BooleanToInt(compareOutputZero.outputEqual);
    multiplexerFinal.input[0] = multiplexerCompare.output;
    multiplexerFinal.input[1] = 0;
    multiplexerFinal.Execute();
    CmCntInSequence_output_18 = FloatToBoolean(multiplexerFinal.output);
    // These tests repeat the limit checks with strict less-than on the magnitude: a value of 4
    // against a count of 4 gives output 18 true but output 53 false.
    compareAbsCount.inputA = absoluteValue.outputAbs;
    compareAbsCount.inputB = countBitGroupRegister1007.CmCount_bit_Group_Register_output_31;
    compareAbsCount.Execute();
    compareAbsRead.inputA = absoluteValue.outputAbs;
    compareAbsRead.inputB = readGroupRegister992.CmRead_Group_Register_output_31;
    compareAbsRead.Execute();
    multiplexerSecond.inputSelect = BooleanToInt(absoluteValue.outputNegative);
    multiplexerSecond.input[0] = BooleanToFloat(compareAbsCount.outputLess);
    multiplexerSecond.input[1] = BooleanToFloat(compareAbsRead.outputLess);
    multiplexerSecond.Execute();
    CmCntInSequence_output_53 = FloatToBoolean(multiplexerSecond.output);
  }

  // Help methods

  private float BooleanToFloat(boolean value) { return value ? 1 : 0; }
  private int   BooleanToInt(boolean value) { return value ? 1 : 0; }
  /**
   * Truncation toward zero turns any register value between 0 and 1 into select 0.
   */
  private int   FloatToInt(float value) { return (int)value; }
  private boolean FloatToBoolean(float value) { return value >= 0.5f; }

  // Functional Modules

  protected CmRead_Group_Register readGroupRegister1015=new CmRead_Group_Register();
  protected CfRdGlobalRegister readGlobalRegister970=new CfRdGlobalRegister();
  protected CfSubtract subtractSequence=new CfSubtract();
  protected CfInputMultiplexer selectSequence=new CfInputMultiplexer();
  protected CfWrGlobalRegister writeGlobalRegister971=new CfWrGlobalRegister();
  protected CmCount_bit_Group_Register countBitGroupRegister1007=new CmCount_bit_Group_Register();
  protected CmRead_Group_Register readGroupRegister992=new CmRead_Group_Register();
  protected CfAbsolute absoluteValue=new CfAbsolute();
  protected CfCompare2 compareSequenceCount=new CfCompare2();
  protected CfCompare2 compareSequenceRead=new CfCompare2();
  protected CfInputMultiplexer multiplexerCompare=new CfInputMultiplexer();
  protected CfCompare1 compareOutputZero=new CfCompare1();
  protected CfInputMultiplexer multiplexerFinal=new CfInputMultiplexer();
  protected CfCompare1 compareAbsCount=new CfCompare1();
  protected CfCompare1 compareAbsRead=new CfCompare1();
  protected CfInputMultiplexer multiplexerSecond=new CfInputMultiplexer();

  /**
   * Only the three register sub-modules are started; the blocks built from the base library are
   * not.
   */
  public void Start() {
    readGroupRegister1015.Start();
    countBitGroupRegister1007.Start();
    readGroupRegister992.Start();
  }
}
