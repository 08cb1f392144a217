/*
 * Computes two boolean stage flags (output_348, output_349) and a float level (output_363) from
 * caller-set inputs, register reads and parameter slots, once per call to Execute. The first half
 * builds a five-way ready condition. On its rising edge, or while a second four-way register
 * condition holds, it drives setRegisterBit. The second half decodes input_356 through a five-way
 * output multiplexer into stage requests and blocks, then gates everything with maxRetTempLimit.
 * Blocks run in wiring order, so each step reads outputs already computed in the same call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfOutputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmSwitch_Boiler_Stages_Seq
{
   private float BooleanToFloat(boolean value)
   {
      return value ? 1.0f : 0.0f;
   }

   private int BooleanToInt(boolean value)
   {
      return value ? 1 : 0;
   }

   /**
    * Truncates toward zero, so a selector of 2.9 picks index 2 and -0.7 picks index 0.
    */
   private int FloatToInt(float value)
   {
      return (int) value;
   }

   private boolean FloatToBoolean(float value)
   {
      // Thresholds at 0.5, so 0.49 maps to false while 0.5, 1.0 or 100.0 map to true; every float
      // that feeds an AND, OR or NOT here passes through it.
      return value >= 0.5f;
   }

   /**
    * The caller assigns these before each Execute; input_192 and input_193 feed several register
    * reads and comparisons, while input_189 and input_190 serve both as enable sources and as
    * direct stage requests.
    */
   public boolean CmSwitch_Boiler_Stages_Seq_input_189;
   public float CmSwitch_Boiler_Stages_Seq_input_190;
   public float CmSwitch_Boiler_Stages_Seq_input_192;
   public float CmSwitch_Boiler_Stages_Seq_input_193;
   public boolean CmSwitch_Boiler_Stages_Seq_input_218;
   public float CmSwitch_Boiler_Stages_Seq_input_328;
   public float CmSwitch_Boiler_Stages_Seq_input_356;
   public float CmSwitch_Boiler_Stages_Seq_input_383;
   public float CmSwitch_Boiler_Stages_Seq_input_384;
   /**
    * Written only inside Execute and kept unchanged between calls.
    */
   public boolean CmSwitch_Boiler_Stages_Seq_output_348;
   public boolean CmSwitch_Boiler_Stages_Seq_output_349;
   public float CmSwitch_Boiler_Stages_Seq_output_363;

   /**
    * Uses parameter slots offset (read as the limit block's fourth input), offset+1 (handed to
    * outputMux) and offset+2 (handed to maxRetTempLimit).
    */
   void Execute(IEnvironment env, int offset)
   {
      subtractOne.input[0] = CmSwitch_Boiler_Stages_Seq_input_192;
      subtractOne.input[1] = 1.0f;
      subtractOne.Execute();

      digitRegisterRead.CmRead_digit_Register_input_2 = subtractOne.output;
      digitRegisterRead.CmRead_digit_Register_input_53 = 1009.0f;
      digitRegisterRead.Execute();

      // The digit register read, addressed by subtractOne's result and the constant 1009, must be
      // at most 2 for readiness.
      digitCompare.inputA = digitRegisterRead.CmRead_digit_Register_output_31;
      digitCompare.inputB = 2.0f;
      digitCompare.Execute();

      groupRegisterRead.CmRead_Group_Register_input_2 = CmSwitch_Boiler_Stages_Seq_input_192;
      groupRegisterRead.CmRead_Group_Register_input_53 = 1012.0f;
      groupRegisterRead.Execute();

      inputCompare.inputA = CmSwitch_Boiler_Stages_Seq_input_328;
      inputCompare.inputB = 0.0f;
      inputCompare.Execute();

      // When input_328 is at most 0 the selector is 1 and the boolean input_189 is used as 1.0 or
      // 0.0; otherwise the float input_190 is used, so an input_190 of 30.0 counts as enabled and
      // 0.2 does not.
      enableMux.inputSelect = BooleanToInt(inputCompare.outputEqualOrLess);
      enableMux.input[0] = CmSwitch_Boiler_Stages_Seq_input_190;
      enableMux.input[1] = BooleanToFloat(CmSwitch_Boiler_Stages_Seq_input_189);
      enableMux.Execute();

      // Register 0x03CB is read without reset on every call; its value must exceed input_193 for
      // readiness.
      globalRegisterRead.inputRegister = 0x03CB;
      globalRegisterRead.inputReset = false;
      globalRegisterRead.inputResetValue = 0.0f;
      globalRegisterRead.Execute();

      globalCompare.inputA = globalRegisterRead.output;
      globalCompare.inputB = CmSwitch_Boiler_Stages_Seq_input_193;
      globalCompare.Execute();

      // All five must be true: digit read at most 2, the selected enable source, a truthy group
      // read, input_218 and the global register above input_193.
      readyAnd.input[0] = digitCompare.outputEqualOrLess;
      readyAnd.input[1] = FloatToBoolean(enableMux.output);
      readyAnd.input[2] = FloatToBoolean(groupRegisterRead.CmRead_Group_Register_output_31);
      readyAnd.input[3] = CmSwitch_Boiler_Stages_Seq_input_218;
      readyAnd.input[4] = globalCompare.outputGreater;
      readyAnd.Execute();

      // lastValue carries the previous call's value, so its two outputs compare this cycle's ready
      // state with the last one; since both are 0.0 or 1.0, greater only occurs on a 0 to 1
      // change.
      lastValue.input = BooleanToFloat(readyAnd.outputAND);
      lastValue.Execute();

      // current > last means a rising edge of the ready condition
      risingCompare.inputA = lastValue.outputCurrent;
      risingCompare.inputB = lastValue.outputLast;
      risingCompare.Execute();

      compareGreater.inputA = globalRegisterRead.output;
      compareGreater.inputB = CmSwitch_Boiler_Stages_Seq_input_193;
      compareGreater.Execute();

      // The second set condition needs the group read exactly 2, the bit count at 983 below 2, the
      // global register above input_193 and the bit count at 1007 equal to input_193.
      groupCompare.inputA = groupRegisterRead.CmRead_Group_Register_output_31;
      groupCompare.inputB = 2.0f;
      groupCompare.Execute();

      countBitRegister.CmCount_bit_Group_Register_input_2 = CmSwitch_Boiler_Stages_Seq_input_192;
      countBitRegister.CmCount_bit_Group_Register_input_53 = 983.0f;
      countBitRegister.Execute();

      countCompare.inputA = countBitRegister.CmCount_bit_Group_Register_output_31;
      countCompare.inputB = 2.0f;
      countCompare.Execute();

      countBitRegister2.CmCount_bit_Group_Register_input_2 = CmSwitch_Boiler_Stages_Seq_input_192;
      countBitRegister2.CmCount_bit_Group_Register_input_53 = 1007.0f;
      countBitRegister2.Execute();

      countEqualCompare.inputA = countBitRegister2.CmCount_bit_Group_Register_output_31;
      countEqualCompare.inputB = CmSwitch_Boiler_Stages_Seq_input_193;
      countEqualCompare.Execute();

      conditionAnd.input[0] = groupCompare.outputEqual;
      conditionAnd.input[1] = countCompare.outputLess;
      conditionAnd.input[2] = compareGreater.outputGreater;
      conditionAnd.input[3] = countEqualCompare.outputEqual;
      conditionAnd.Execute();

      // A bit write request is raised for the one cycle where readiness rises, or on every cycle
      // the four-way condition holds; only input_4 of setRegisterBit carries this computed
      // request.
      setOr.input[0] = risingCompare.outputGreater;
      setOr.input[1] = conditionAnd.outputAND;
      setOr.Execute();

      setRegisterBit.CmSet_Group_Reg_Bit_input_1 = 0x03EF;
      setRegisterBit.CmSet_Group_Reg_Bit_input_2 = CmSwitch_Boiler_Stages_Seq_input_193;
      setRegisterBit.CmSet_Group_Reg_Bit_input_3 = true;
      setRegisterBit.CmSet_Group_Reg_Bit_input_4 = setOr.outputOR;
      setRegisterBit.CmSet_Group_Reg_Bit_input_30 = CmSwitch_Boiler_Stages_Seq_input_192;
      setRegisterBit.Execute();

      // input_356 is truncated to choose which of the five outputs receives 1.0: index 0 or 1
      // blocks both stages, 2 requests stage one and blocks stage two, and 3 requests both stages
      // and raises the level.
      outputMux.inputSelect = FloatToInt(CmSwitch_Boiler_Stages_Seq_input_356);
      outputMux.inputValue = 1.0f;
      outputMux.Execute(env, offset + 1);

      stage1Or.input[0] = CmSwitch_Boiler_Stages_Seq_input_189;
      stage1Or.input[1] = FloatToBoolean(outputMux.output[2]);
      stage1Or.input[2] = FloatToBoolean(outputMux.output[3]);
      stage1Or.Execute();

      stage2Or.input[0] = FloatToBoolean(CmSwitch_Boiler_Stages_Seq_input_190);
      stage2Or.input[1] = FloatToBoolean(outputMux.output[3]);
      stage2Or.Execute();

      // output[3] of 1.0 selects 100, otherwise 0. levelMax then takes the larger of that and
      // input_190, so an input_190 of 40 gives 40 normally and 100 while output 3 is active.
      levelMux.inputSelect = FloatToInt(outputMux.output[3]);
      levelMux.input[0] = 0.0f;
      levelMux.input[1] = 100.0f;
      levelMux.Execute();

      levelMax.input[0] = CmSwitch_Boiler_Stages_Seq_input_190;
      levelMax.input[1] = levelMux.output;
      levelMax.Execute();

      // Its boolean output_3 gates both stage flags and the level: when it is false, output_348
      // and output_349 are false and output_363 is 0.0.
      maxRetTempLimit.CmMaxRetTempLimit_input_1 = CmSwitch_Boiler_Stages_Seq_input_383;
      maxRetTempLimit.CmMaxRetTempLimit_input_2 = CmSwitch_Boiler_Stages_Seq_input_384;
      maxRetTempLimit.CmMaxRetTempLimit_input_4 = env.getParameter(offset);
      maxRetTempLimit.Execute(env, offset + 2);

      blockOr.input[0] = FloatToBoolean(outputMux.output[0]);
      blockOr.input[1] = FloatToBoolean(outputMux.output[1]);
      blockOr.Execute();

      blockNot.input = blockOr.outputOR;
      blockNot.Execute();

      blockNot2.input = FloatToBoolean(outputMux.output[2]);
      blockNot2.Execute();

      stage1And.input[0] = maxRetTempLimit.CmMaxRetTempLimit_output_3;
      stage1And.input[1] = stage1Or.outputOR;
      stage1And.input[2] = blockNot.output;
      stage1And.Execute();
      CmSwitch_Boiler_Stages_Seq_output_348 = stage1And.outputAND;

      stage2And.input[0] = maxRetTempLimit.CmMaxRetTempLimit_output_3;
      stage2And.input[1] = stage2Or.outputOR;
      stage2And.input[2] = blockNot.output;
      stage2And.input[3] = blockNot2.output;
      stage2And.Execute();
      CmSwitch_Boiler_Stages_Seq_output_349 = stage2And.outputAND;

      // output_363 is nonzero only while stage two is on; otherwise levelOutMux picks 0.0.
      levelAnd.input[0] = CmSwitch_Boiler_Stages_Seq_output_349;
      levelAnd.input[1] = maxRetTempLimit.CmMaxRetTempLimit_output_3;
      levelAnd.Execute();

      levelOutMux.inputSelect = BooleanToInt(levelAnd.outputAND);
      levelOutMux.input[0] = 0.0f;
      levelOutMux.input[1] = levelMax.output;
      levelOutMux.Execute();
      CmSwitch_Boiler_Stages_Seq_output_363 = levelOutMux.output;
   }

   /**
    * One block instance per wiring point, created with the object and reused on every Execute;
    * blocks such as lastValue carry state from one call to the next.
    */
   protected CfSubtract subtractOne = new CfSubtract();
   protected CmRead_digit_Register digitRegisterRead = new CmRead_digit_Register();
   protected CfCompare2 digitCompare = new CfCompare2();
   protected CmRead_Group_Register groupRegisterRead = new CmRead_Group_Register();
   protected CfCompare2 inputCompare = new CfCompare2();
   protected CfInputMultiplexer enableMux = new CfInputMultiplexer();
   protected CfRdGlobalRegister globalRegisterRead = new CfRdGlobalRegister();
   protected CfCompare1 globalCompare = new CfCompare1();
   protected CfAnd readyAnd = new CfAnd();
   protected CfLastValue lastValue = new CfLastValue();
   protected CfCompare1 risingCompare = new CfCompare1();
   protected CfCompare1 compareGreater = new CfCompare1();
   protected CfCompare1 groupCompare = new CfCompare1();
   protected CmCount_bit_Group_Register countBitRegister = new CmCount_bit_Group_Register();
   protected CfCompare1 countCompare = new CfCompare1();
   protected CmCount_bit_Group_Register countBitRegister2 = new CmCount_bit_Group_Register();
   protected CfCompare1 countEqualCompare = new CfCompare1();
   protected CfAnd conditionAnd = new CfAnd();
   protected CfOr setOr = new CfOr();
   protected CmSet_Group_Reg_Bit setRegisterBit = new CmSet_Group_Reg_Bit();
   protected CfOutputMultiplexer outputMux = new CfOutputMultiplexer();
   protected CfOr stage1Or = new CfOr();
   protected CfOr stage2Or = new CfOr();
   protected CfInputMultiplexer levelMux = new CfInputMultiplexer();
   protected CfMaximum levelMax = new CfMaximum();
   protected CmMaxRetTempLimit maxRetTempLimit = new CmMaxRetTempLimit();
   protected CfOr blockOr = new CfOr();
   protected CfNot blockNot = new CfNot();
   protected CfNot blockNot2 = new CfNot();
   protected CfAnd stage1And = new CfAnd();
   protected CfAnd stage2And = new CfAnd();
   protected CfAnd levelAnd = new CfAnd();
   protected CfInputMultiplexer levelOutMux = new CfInputMultiplexer();

   /**
    * Sets counts to match the highest indexes Execute uses: five for readyAnd and outputMux, four
    * for conditionAnd and stage2And, three for stage1Or and stage1And.
    */
   public CmSwitch_Boiler_Stages_Seq()
   {
      readyAnd.configure(5);
      conditionAnd.configure(4);
      outputMux.configure(5);
      stage1Or.configure(3);
      stage1And.configure(3);
      stage2And.configure(4);
   }

   /**
    * Passes Start on to the two register readers, lastValue, both bit counters, the bit setter and
    * the limit block; the pure logic blocks get none here.
    */
   public void Start()
   {
      digitRegisterRead.Start();
      groupRegisterRead.Start();
      lastValue.Start();
      countBitRegister.Start();
      countBitRegister2.Start();
      setRegisterBit.Start();
      maxRetTempLimit.Start();
   }
}
