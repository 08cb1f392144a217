/*
 * Evaluates a fixed network of control blocks that turns the numeric and boolean input properties
 * into eleven status outputs and three read-only parameters, one full pass per doExecute call.
 * Each pass copies user parameters into numbered parameterList slots, runs the Cm sub-modules, and
 * then runs gate, comparator, delay and multiplexer chains that build the two boolean outputs
 * output_15 and output_17, the numeric output_16, and the numeric code output_23. The block
 * instances are fields, so their internal state and last outputs persist between passes; a few
 * reads, such as func_535.CmHEDHW_Setpoint_output_10 and func_562.output, take the value left by
 * the previous pass. The required order is: the constructor sizes the blocks, started() runs
 * Start() and seeds the tick counter, and then doExecute is called repeatedly.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCycle;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.units.BUnit;

/**
 * Implements IEnvironment itself and passes this object to each sub-module in Execute(this, n);
 * the parameter-slot, cycle-time and priority methods further down make up that implementation.
 */
public class BCmBOD_HeatExch_DHW extends BControlFunctionSupport implements IEnvironment {

   /**
    * When enabledIn is true the whole network is computed; otherwise no block runs and only the
    * output statuses change, so block state and output values freeze at their last computed
    * values.
    */
   public void doExecute() {
      if (getEnabledIn().getBoolean()) {
         Execute();
         // The status of output_15 stands for all eleven outputs, because setOutputStatusDisabled
         // and setOutputStatusOk always change every output together; the first enabled pass after
         // a disabled one (or after creation, since output_15 starts disabled) flips them all to
         // ok.
         if (getCmBOD_HeatExch_DHW_output_15().getStatus() == BStatus.disabled)
            setOutputStatusOk();
         }
      else
         setOutputStatusDisabled();
      }

   /**
    * Changes only the status of the outputs, never their values, so readers still see the last
    * computed numbers, flagged disabled.
    */
   public void setOutputStatusDisabled() {
      getCmBOD_HeatExch_DHW_output_15().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_16().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_17().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_18().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_24().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_352().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_19().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_20().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_21().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_22().setStatus(BStatus.disabled);
      getCmBOD_HeatExch_DHW_output_23().setStatus(BStatus.disabled);
      }

   /**
    * Mirror of setOutputStatusDisabled over the same eleven outputs; doExecute calls it only when
    * output_15 is currently disabled, which avoids rewriting the statuses on every pass.
    */
   public void setOutputStatusOk() {
      getCmBOD_HeatExch_DHW_output_15().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_16().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_17().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_18().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_24().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_352().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_19().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_20().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_21().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_22().setStatus(BStatus.ok);
      getCmBOD_HeatExch_DHW_output_23().setStatus(BStatus.ok);
      }

/**
 * The statement order is the evaluation order of the network: a block reads the outputs its
 * producers left in their fields, so moving a block above its producer makes it use the previous
 * pass's value.
 */
void Execute() {
long lCurrentTicks = ControlFunction.GetSystemTicks();
// Measures the time between the starts of two consecutive passes by dividing the tick difference
// by 1000, e.g. ticks 12000 and then 14500 give 2.5. Disabled passes skip Execute, so the first
// pass after re-enabling also counts the whole disabled gap.
lastCycleTime = (lCurrentTicks - lastSystemTicks) / 1000F;
lastSystemTicks = lCurrentTicks;
// func_93 runs first; its outputs output_2, output_4 and output_32 are read many lines later, and
// output_32 selects the zero branch of the multiplexers feeding output_15, output_16, output_17
// and the code chain.
func_93.CmRefillValveContol_input_1 = getCmBOD_HeatExch_DHW_input_12().getValue();
func_93.Execute(this, 0);
setCmBOD_HeatExch_DHW_output_19(func_93.CmRefillValveContol_output_2);
// Copies parameters 36, 37 and 39 into func_97, with inputs 3 and 5 fixed at zero, and then writes
// its four outputs into slots 96 to 99 of parameterList.
func_97.CmIDT05_input_1 = (float)getCmBOD_HeatExch_DHW_parameter_36();
func_97.CmIDT05_input_2 = (float)getCmBOD_HeatExch_DHW_parameter_37();
func_97.CmIDT05_input_3 = 0;
func_97.CmIDT05_input_4 = (float)getCmBOD_HeatExch_DHW_parameter_39();
func_97.CmIDT05_input_5 = 0;
func_97.Execute();
setParameter(96, func_97.CmIDT05_output_21);
setParameter(97, func_97.CmIDT05_output_22);
setParameter(98, func_97.CmIDT05_output_23);
setParameter(99, func_97.CmIDT05_output_24);
// The monoflop receives input_13 as 1.0 or 0.0 under the environment number 7, and its output is
// read by func_347 and func_434 later in this pass.
func_101.input = BooleanToFloat(getCmBOD_HeatExch_DHW_input_13().getValue());
func_101.Execute(this, 7);
// func_107 receives parameter_40 (percent, default 100) and the constant 0.1; its output is the
// threshold that func_146 compares output_16 against further down.
func_107.input[0] = (float)getCmBOD_HeatExch_DHW_parameter_40();
func_107.input[1] = 0.1f;
func_107.Execute();
// Fed the constant 600 on every pass, so slot 101 is rewritten from func_108 each time regardless
// of any user setting.
func_108.input = 600;
func_108.Execute();
setParameter(101, func_108.output[0]);
// Slot 100 follows parameter_43 through func_109 on every pass.
func_109.input = (float)getCmBOD_HeatExch_DHW_parameter_43();
func_109.Execute();
setParameter(100, func_109.output[0]);
// Compares parameter_43 with zero; outputGreater is the fourth input of the AND in func_147, so a
// parameter_43 of 0 holds that AND's fourth input false.
func_111.inputA = (float)getCmBOD_HeatExch_DHW_parameter_43();
func_111.inputB = 0;
func_111.Execute();
// Twenty inputs of func_367, mostly user parameters cast from double to float; parameter_40 is
// wired to both input 15 and input 17, and inputs 9 and 20 are fixed at zero.
func_367.CmIDT20_input_1 = (float)getCmBOD_HeatExch_DHW_parameter_49();
func_367.CmIDT20_input_2 = (float)getCmBOD_HeatExch_DHW_parameter_27();
func_367.CmIDT20_input_3 = (float)getCmBOD_HeatExch_DHW_parameter_47();
func_367.CmIDT20_input_4 = (float)getCmBOD_HeatExch_DHW_parameter_48();
func_367.CmIDT20_input_5 = (float)getCmBOD_HeatExch_DHW_parameter_30();
func_367.CmIDT20_input_6 = (float)getCmBOD_HeatExch_DHW_parameter_44();
func_367.CmIDT20_input_7 = (float)getCmBOD_HeatExch_DHW_parameter_45();
func_367.CmIDT20_input_8 = (float)getCmBOD_HeatExch_DHW_parameter_46();
func_367.CmIDT20_input_9 = 0;
func_367.CmIDT20_input_10 = (float)getCmBOD_HeatExch_DHW_parameter_50();
func_367.CmIDT20_input_11 = (float)getCmBOD_HeatExch_DHW_parameter_52();
func_367.CmIDT20_input_12 = (float)getCmBOD_HeatExch_DHW_parameter_28();
func_367.CmIDT20_input_13 = (float)getCmBOD_HeatExch_DHW_parameter_34();
func_367.CmIDT20_input_14 = (float)getCmBOD_HeatExch_DHW_parameter_35();
func_367.CmIDT20_input_15 = (float)getCmBOD_HeatExch_DHW_parameter_40();
func_367.CmIDT20_input_16 = (float)getCmBOD_HeatExch_DHW_parameter_33();
func_367.CmIDT20_input_17 = (float)getCmBOD_HeatExch_DHW_parameter_40();
func_367.CmIDT20_input_18 = (float)getCmBOD_HeatExch_DHW_parameter_25();
func_367.CmIDT20_input_19 = (float)getCmBOD_HeatExch_DHW_parameter_26();
func_367.CmIDT20_input_20 = 0;
func_367.Execute();
// Spreads the twenty outputs of func_367 into slots 0, 8–10, 12–16, 33–35, 47–48, 68–70 and
// 106–108. Several of these slot numbers (0, 8, 12, 33, 47, 68, 106) equal the integers later
// passed with this to func_93, func_432, func_347, func_91, func_92, func_434 and func_430.
setParameter(0, func_367.CmIDT20_output_21);
setParameter(8, func_367.CmIDT20_output_22);
setParameter(9, func_367.CmIDT20_output_23);
setParameter(10, func_367.CmIDT20_output_24);
setParameter(12, func_367.CmIDT20_output_25);
setParameter(13, func_367.CmIDT20_output_26);
setParameter(14, func_367.CmIDT20_output_27);
setParameter(15, func_367.CmIDT20_output_28);
setParameter(16, func_367.CmIDT20_output_29);
setParameter(106, func_367.CmIDT20_output_30);
setParameter(107, func_367.CmIDT20_output_31);
setParameter(108, func_367.CmIDT20_output_32);
setParameter(33, func_367.CmIDT20_output_33);
setParameter(34, func_367.CmIDT20_output_34);
setParameter(35, func_367.CmIDT20_output_35);
setParameter(47, func_367.CmIDT20_output_36);
setParameter(48, func_367.CmIDT20_output_37);
setParameter(68, func_367.CmIDT20_output_38);
setParameter(69, func_367.CmIDT20_output_39);
setParameter(70, func_367.CmIDT20_output_40);
// The second copy block takes eleven parameters, including parameter_27, parameter_30,
// parameter_44, parameter_47 and parameter_52 again, and zeros for inputs 12 to 20.
func_402.CmIDT20_input_1 = (float)getCmBOD_HeatExch_DHW_parameter_29();
func_402.CmIDT20_input_2 = (float)getCmBOD_HeatExch_DHW_parameter_30();
func_402.CmIDT20_input_3 = (float)getCmBOD_HeatExch_DHW_parameter_31();
func_402.CmIDT20_input_4 = (float)getCmBOD_HeatExch_DHW_parameter_32();
func_402.CmIDT20_input_5 = (float)getCmBOD_HeatExch_DHW_parameter_51();
func_402.CmIDT20_input_6 = (float)getCmBOD_HeatExch_DHW_parameter_52();
func_402.CmIDT20_input_7 = (float)getCmBOD_HeatExch_DHW_parameter_42();
func_402.CmIDT20_input_8 = (float)getCmBOD_HeatExch_DHW_parameter_41();
func_402.CmIDT20_input_9 = (float)getCmBOD_HeatExch_DHW_parameter_27();
func_402.CmIDT20_input_10 = (float)getCmBOD_HeatExch_DHW_parameter_47();
func_402.CmIDT20_input_11 = (float)getCmBOD_HeatExch_DHW_parameter_44();
func_402.CmIDT20_input_12 = 0;
func_402.CmIDT20_input_13 = 0;
func_402.CmIDT20_input_14 = 0;
func_402.CmIDT20_input_15 = 0;
func_402.CmIDT20_input_16 = 0;
func_402.CmIDT20_input_17 = 0;
func_402.CmIDT20_input_18 = 0;
func_402.CmIDT20_input_19 = 0;
func_402.CmIDT20_input_20 = 0;
func_402.Execute();
// Writes slots 71–76, 90–91 and 60–62; 60 and 90 are the integers later handed to func_535 and
// func_505, and these writes happen before those blocks run in this pass.
setParameter(71, func_402.CmIDT20_output_21);
setParameter(72, func_402.CmIDT20_output_22);
setParameter(73, func_402.CmIDT20_output_23);
setParameter(74, func_402.CmIDT20_output_24);
setParameter(75, func_402.CmIDT20_output_25);
setParameter(76, func_402.CmIDT20_output_26);
setParameter(90, func_402.CmIDT20_output_27);
setParameter(91, func_402.CmIDT20_output_28);
setParameter(60, func_402.CmIDT20_output_29);
setParameter(61, func_402.CmIDT20_output_30);
setParameter(62, func_402.CmIDT20_output_31);
// func_563 and func_569 get identical inputs, parameter_43 and 3, but store into different slots,
// 105 and 102; 102 is also the number later passed to func_570.
func_563.input[0] = (float)getCmBOD_HeatExch_DHW_parameter_43();
func_563.input[1] = 3;
func_563.Execute();
setParameter(105, func_563.output);
func_569.input[0] = (float)getCmBOD_HeatExch_DHW_parameter_43();
func_569.input[1] = 3;
func_569.Execute();
setParameter(102, func_569.output);
// Window block over parameter_601 with fixed bounds 0.8 and 1.2; the parameter's facets allow 0 to
// 1 with default 1.0. The window output joins func_621 in the AND of func_473.
func_620.inputValue = (float)getCmBOD_HeatExch_DHW_parameter_601();
func_620.inputMinimum = 0.8f;
func_620.inputMaximum = 1.2f;
func_620.Execute();
// func_535 runs further down, at the setpoint step, so CmHEDHW_Setpoint_output_10 here is the
// value from the previous pass, or the block's initial value on the first pass.
func_432.CmDayExtensionHEDHW_input_1 = getCmBOD_HeatExch_DHW_input_10().getValue();
func_432.CmDayExtensionHEDHW_input_2 = func_535.CmHEDHW_Setpoint_output_10;
func_432.CmDayExtensionHEDHW_input_3 = getCmBOD_HeatExch_DHW_input_11().getValue();
// input_2 is a numeric temperature input (default 60 °C) converted to float here and again for
// func_535 input_1.
func_432.CmDayExtensionHEDHW_input_8 = (float)getCmBOD_HeatExch_DHW_input_2().getValue();
func_432.Execute(this, 8);
// AND of input_7 and the day-extension output_4; its result feeds the OR in func_604.
func_603.input[0] = getCmBOD_HeatExch_DHW_input_7().getValue();
func_603.input[1] = func_432.CmDayExtensionHEDHW_output_4;
func_603.Execute();
// func_347 also sees the previous pass's func_535 output_10 and the output_4 that func_432
// produced just above; input_6 of this block is fixed at 999.
func_347.CmLegionellaProt_input_1 = func_535.CmHEDHW_Setpoint_output_10;
func_347.CmLegionellaProt_input_2 = func_432.CmDayExtensionHEDHW_output_4;
func_347.CmLegionellaProt_input_3 = getCmBOD_HeatExch_DHW_input_6().getValue();
func_347.CmLegionellaProt_input_5 = (float)getCmBOD_HeatExch_DHW_input_1().getValue();
func_347.CmLegionellaProt_input_6 = 999;
func_347.CmLegionellaProt_input_80 = func_101.output;
func_347.Execute(this, 12);
// output_20 is set here and then read back through its getter by func_91, func_92, func_535,
// func_604, func_651 and func_136, so those blocks must stay below this line to see the current
// pass's value.
setCmBOD_HeatExch_DHW_output_20(func_347.CmLegionellaProt_output_4);
setCmBOD_HeatExch_DHW_output_22(func_347.CmLegionellaProt_output_8);
// Primary-side block with the two temperatures input_4 and input_5 (both default 999 °C), input_6
// as 1.0/0.0, and output_20 from this pass.
func_91.CmPrimRWTContHEDHW_input_1 = (float)getCmBOD_HeatExch_DHW_input_4().getValue();
func_91.CmPrimRWTContHEDHW_input_2 = (float)getCmBOD_HeatExch_DHW_input_5().getValue();
func_91.CmPrimRWTContHEDHW_input_21 = BooleanToFloat(getCmBOD_HeatExch_DHW_input_6().getValue());
func_91.CmPrimRWTContHEDHW_input_22 = getCmBOD_HeatExch_DHW_output_20().getValue();
func_91.Execute(this, 33);
// Takes input_3 and input_14 (both default 999 °C) plus output_20; only its output_3 is read
// later, as the second input of func_505.
func_92.CmPriSupTempLimitation_input_1 = (float)getCmBOD_HeatExch_DHW_input_3().getValue();
func_92.CmPriSupTempLimitation_input_2 = (float)getCmBOD_HeatExch_DHW_input_14().getValue();
func_92.CmPriSupTempLimitation_input_13 = getCmBOD_HeatExch_DHW_output_20().getValue();
func_92.Execute(this, 47);
// Setpoint block: input_8 is fixed false and the output_20 value from this pass is passed in; its
// output_2, output_9 and output_10 are read later, output_10 only on the next pass.
func_535.CmHEDHW_Setpoint_input_1 = (float)getCmBOD_HeatExch_DHW_input_2().getValue();
func_535.CmHEDHW_Setpoint_input_6 = func_432.CmDayExtensionHEDHW_output_4;
func_535.CmHEDHW_Setpoint_input_7 = getCmBOD_HeatExch_DHW_input_11().getValue();
func_535.CmHEDHW_Setpoint_input_8 = false;
func_535.CmHEDHW_Setpoint_input_39 = getCmBOD_HeatExch_DHW_output_20().getValue();
func_535.Execute(this, 60);
// OR of output_20 and func_603's AND; it forms the fourth input of func_342, which drives
// output_15.
func_604.input[0] = getCmBOD_HeatExch_DHW_output_20().getValue();
func_604.input[1] = func_603.outputAND;
func_604.Execute();
// outputGreater compares setpoint output_2 with 10 and gates func_147; a setpoint of 10 or less
// leaves that input false.
func_110.inputA = func_535.CmHEDHW_Setpoint_output_2;
func_110.inputB = 10;
func_110.Execute();
// func_114 was configured with two outputs, and both are read: output[0] goes to the read-only
// parameter_54 and output[1] to output_24.
func_114.input = func_91.CmPrimRWTContHEDHW_output_3;
func_114.Execute();
setCmBOD_HeatExch_DHW_parameter_54(func_114.output[0]);
setCmBOD_HeatExch_DHW_output_24(func_114.output[1]);
// Start of the chain that builds the numeric code in output_23. Each stage gets the previous stage
// as input[0], a constant as input[1], and a boolean condition converted to 0 or 1 as inputSelect;
// here the constants are 1 and 2, selected by setpoint output_9.
func_294.inputSelect = BooleanToInt(func_535.CmHEDHW_Setpoint_output_9);
func_294.input[0] = 1;
func_294.input[1] = 2;
func_294.Execute();
// Secondary-side block fed by input_1, setpoint output_2, input_11, day-extension output_4, the
// previous pass's func_535 output_10 (func_535 already ran this pass, so the value is current
// here) and the monoflop output.
func_434.CmSecSTContHEDHW_input_1 = (float)getCmBOD_HeatExch_DHW_input_1().getValue();
func_434.CmSecSTContHEDHW_input_2 = func_535.CmHEDHW_Setpoint_output_2;
func_434.CmSecSTContHEDHW_input_268 = getCmBOD_HeatExch_DHW_input_11().getValue();
func_434.CmSecSTContHEDHW_input_269 = func_432.CmDayExtensionHEDHW_output_4;
func_434.CmSecSTContHEDHW_input_279 = func_535.CmHEDHW_Setpoint_output_10;
func_434.CmSecSTContHEDHW_input_72 = func_101.output;
func_434.Execute(this, 68);
// output_21 is later read back as the select of func_140, which gives the code chain the constant
// 9.
setCmBOD_HeatExch_DHW_output_21(func_434.CmSecSTContHEDHW_output_71);
// OR of setpoint output_9 and day-extension output_4; it combines with the window result in
// func_473.
func_621.input[0] = func_535.CmHEDHW_Setpoint_output_9;
func_621.input[1] = func_432.CmDayExtensionHEDHW_output_4;
func_621.Execute();
// Duplicates func_434's output_18 into parameter_53 and output_18; output_18 is then read back by
// func_129 and func_430.
func_120.input = func_434.CmSecSTContHEDHW_output_18;
func_120.Execute();
setCmBOD_HeatExch_DHW_parameter_53(func_120.output[0]);
setCmBOD_HeatExch_DHW_output_18(func_120.output[1]);
func_473.input[0] = func_620.output;
func_473.input[1] = func_621.outputOR;
func_473.Execute();
// Valve block combining one output from each controller above: func_91 output_44, func_92 output_3
// and func_434 output_3. Its outputs 4, 23, 24 and 68 feed the later gates and multiplexers.
func_505.CmValveControlHEDHW_input_1 = func_91.CmPrimRWTContHEDHW_output_44;
func_505.CmValveControlHEDHW_input_2 = func_92.CmPriSupTempLimitation_output_3;
func_505.CmValveControlHEDHW_input_3 = func_434.CmSecSTContHEDHW_output_3;
func_505.Execute(this, 90);
// With input_11 true, select 1 is passed, where input[1] holds the constant 1; with it false, the
// running code from func_294 sits at input[0].
func_520.inputSelect = BooleanToInt(getCmBOD_HeatExch_DHW_input_11().getValue());
func_520.input[0] = func_294.output;
func_520.input[1] = 1;
func_520.Execute();
// OR of valve outputs 24 and 23; it is one of the four AND terms in func_147.
func_127.input[0] = func_505.CmValveControlHEDHW_output_24;
func_127.input[1] = func_505.CmValveControlHEDHW_output_23;
func_127.Execute();
// Compares output_18 with parameter_27 (default 40 °C); outputGreater is shared by func_463 and
// func_546.
func_129.inputA = (float)getCmBOD_HeatExch_DHW_output_18().getValue();
func_129.inputB = (float)getCmBOD_HeatExch_DHW_parameter_27();
func_129.Execute();
// The day-extension output_4 offers the constant 2 in input[1]; the next stage does the same with
// valve output_24 and the constant 3.
func_523.inputSelect = BooleanToInt(func_432.CmDayExtensionHEDHW_output_4);
func_523.input[0] = func_520.output;
func_523.input[1] = 2;
func_523.Execute();
func_123.inputSelect = BooleanToInt(func_505.CmValveControlHEDHW_output_24);
func_123.input[0] = func_523.output;
func_123.input[1] = 3;
func_123.Execute();
// AND of the output_18 comparison and valve output_68; the next gate pairs the same comparison
// with input_7 instead.
func_463.input[0] = func_129.outputGreater;
func_463.input[1] = func_505.CmValveControlHEDHW_output_68;
func_463.Execute();
func_546.input[0] = func_129.outputGreater;
func_546.input[1] = getCmBOD_HeatExch_DHW_input_7().getValue();
func_546.Execute();
// parameter_602 (facets 0 to 4) is truncated toward zero, e.g. 2.7 becomes 2. Entries 2 and 4 hold
// 1 and the others hold 0, so at the truncated index FloatToBoolean later maps 1 to true and 0 to
// false.
func_657.inputSelect = FloatToInt((float)getCmBOD_HeatExch_DHW_parameter_602());
func_657.input[0] = 0;
func_657.input[1] = 0;
func_657.input[2] = 1;
func_657.input[3] = 0;
func_657.input[4] = 1;
func_657.Execute();
// func_623 is true only when that selection yields true and input_9 is true; func_658 below covers
// the case where input_9 is false and input_7 is true.
func_623.input[0] = FloatToBoolean(func_657.output);
func_623.input[1] = getCmBOD_HeatExch_DHW_input_9().getValue();
func_623.Execute();
func_662.input = getCmBOD_HeatExch_DHW_input_9().getValue();
func_662.Execute();
func_658.input[0] = func_662.output;
func_658.input[1] = getCmBOD_HeatExch_DHW_input_7().getValue();
func_658.Execute();
// func_548 was configured for three inputs: the two input_9 cases and func_473's window AND. Its
// OR feeds func_650.
func_548.input[0] = func_623.outputAND;
func_548.input[1] = func_658.outputAND;
func_548.input[2] = func_473.outputAND;
func_548.Execute();
// The code chain continues: valve output_23 offers the constant 4 in input[1].
func_130.inputSelect = BooleanToInt(func_505.CmValveControlHEDHW_output_23);
func_130.input[0] = func_123.output;
func_130.input[1] = 4;
func_130.Execute();
// Four-way OR, configured in the constructor, of the output_18 comparisons, valve output_24 and
// func_604; its result goes through the delay func_124 toward output_15.
func_342.input[0] = func_463.outputAND;
func_342.input[1] = func_505.CmValveControlHEDHW_output_24;
func_342.input[2] = func_546.outputAND;
func_342.input[3] = func_604.outputOR;
func_342.Execute();
// OR of input_9 and input_11; it becomes the select of func_632, where input[1] is the constant 0.
func_652.input[0] = getCmBOD_HeatExch_DHW_input_9().getValue();
func_652.input[1] = getCmBOD_HeatExch_DHW_input_11().getValue();
func_652.Execute();
// Inverts input_11, so func_650 passes func_548's OR only while input_11 is false.
func_660.input = getCmBOD_HeatExch_DHW_input_11().getValue();
func_660.Execute();
func_650.input[0] = func_660.output;
func_650.input[1] = func_548.outputOR;
func_650.Execute();
// Delay block given environment number 96; it runs every pass so its timing state advances even
// while later multiplexers force the output to zero.
func_124.input = func_342.outputOR;
func_124.Execute(this, 96);
// OR of func_650 and output_20, then delayed by func_125 under environment number 98 on the way to
// output_17.
func_651.input[0] = func_650.outputAND;
func_651.input[1] = getCmBOD_HeatExch_DHW_output_20().getValue();
func_651.Execute();
func_125.input = func_651.outputOR;
func_125.Execute(this, 98);
// Select 1 (input_9 or input_11 true) offers 0 in input[1]; select 0 offers the delayed func_342
// result converted to 1.0 or 0.0.
func_632.inputSelect = BooleanToInt(func_652.outputOR);
func_632.input[0] = BooleanToFloat(func_124.output);
func_632.input[1] = 0;
func_632.Execute();
// Refill output_32 offers 0 in input[1] again. FloatToBoolean then turns the float back into
// output_15: 1.0 gives true and 0.0 gives false.
func_582.inputSelect = BooleanToInt(func_93.CmRefillValveContol_output_32);
func_582.input[0] = func_632.output;
func_582.input[1] = 0;
func_582.Execute();
setCmBOD_HeatExch_DHW_output_15(FloatToBoolean(func_582.output));
// Same two-stage pattern for output_17, with func_125's delayed output and the same refill
// output_32 select.
func_584.inputSelect = BooleanToInt(func_93.CmRefillValveContol_output_32);
func_584.input[0] = BooleanToFloat(func_125.output);
func_584.input[1] = 0;
func_584.Execute();
setCmBOD_HeatExch_DHW_output_17(FloatToBoolean(func_584.output));
// func_562 executes later in this method, so input[0] is its output from the previous pass. This
// closes a loop: output_16 feeds func_146, func_146 feeds func_562, and func_562 feeds back into
// this AND.
func_147.input[0] = func_562.output;
func_147.input[1] = func_127.outputOR;
func_147.input[2] = func_110.outputGreater;
func_147.input[3] = func_111.outputGreater;
func_147.Execute();
// Both the cycle block (environment number 100) and the delay block (102) receive the same
// four-way AND result.
func_148.input = func_147.outputAND;
func_148.Execute(this, 100);
func_570.input = func_147.outputAND;
func_570.Execute(this, 102);
// With func_570's output false, select 0 gives 0; with it true, input[1] offers func_148's output
// as 1.0 or 0.0.
func_567.inputSelect = BooleanToInt(func_570.output);
func_567.input[0] = 0;
func_567.input[1] = BooleanToFloat(func_148.output);
func_567.Execute();
// FloatToInt turns the 0.0 or 1.0 from func_567 into select 0 or 1. Index 1 holds parameter_42
// (default 40 %) and index 0 holds valve output_4.
func_573.inputSelect = FloatToInt(func_567.output);
func_573.input[0] = func_505.CmValveControlHEDHW_output_4;
func_573.input[1] = (float)getCmBOD_HeatExch_DHW_parameter_42();
func_573.Execute();
// func_597 is not configured in the constructor and only output[0] is read; that output becomes
// the select of func_595, whose input[1] is the code constant 5.
func_597.input = func_567.output;
func_597.Execute();
// With input_9 true, select 1 offers 0 in input[1] for the numeric path toward output_16.
func_577.inputSelect = BooleanToInt(getCmBOD_HeatExch_DHW_input_9().getValue());
func_577.input[0] = func_573.output;
func_577.input[1] = 0;
func_577.Execute();
func_595.inputSelect = FloatToInt(func_597.output[0]);
func_595.input[0] = func_130.output;
func_595.input[1] = 5;
func_595.Execute();
// Refill output_4 offers the code constant 6 in input[1].
func_454.inputSelect = BooleanToInt(func_93.CmRefillValveContol_output_4);
func_454.input[0] = func_595.output;
func_454.input[1] = 6;
func_454.Execute();
// Last stage before output_16: refill output_32 offers 0 in input[1], just as it does for
// output_15 and output_17.
func_579.inputSelect = BooleanToInt(func_93.CmRefillValveContol_output_32);
func_579.input[0] = func_577.output;
func_579.input[1] = 0;
func_579.Execute();
setCmBOD_HeatExch_DHW_output_16(func_579.output);
// Reads output_21, set from func_434 earlier in this pass; when it is true, input[1] offers the
// code constant 9.
func_140.inputSelect = BooleanToInt(getCmBOD_HeatExch_DHW_output_21().getValue());
func_140.input[0] = func_454.output;
func_140.input[1] = 9;
func_140.Execute();
// outputLess compares output_16, just written, against func_107's output; func_562 then delays
// this result, and its output reaches func_147 on the next pass.
func_146.inputA = (float)getCmBOD_HeatExch_DHW_output_16().getValue();
func_146.inputB = func_107.output;
func_146.Execute();
// The next stages offer the constants 10 (output_20), 11 (output_22), 12 (input_9) and 14 (refill
// output_32), each selected by its own condition as 0 or 1.
func_136.inputSelect = BooleanToInt(getCmBOD_HeatExch_DHW_output_20().getValue());
func_136.input[0] = func_140.output;
func_136.input[1] = 10;
func_136.Execute();
// Delay block with environment number 104; its output is consumed on the next pass, at the
// four-way AND of func_147.
func_562.input = func_146.outputLess;
func_562.Execute(this, 104);
func_139.inputSelect = BooleanToInt(getCmBOD_HeatExch_DHW_output_22().getValue());
func_139.input[0] = func_136.output;
func_139.input[1] = 11;
func_139.Execute();
func_141.inputSelect = BooleanToInt(getCmBOD_HeatExch_DHW_input_9().getValue());
func_141.input[0] = func_139.output;
func_141.input[1] = 12;
func_141.Execute();
func_449.inputSelect = BooleanToInt(func_93.CmRefillValveContol_output_32);
func_449.input[0] = func_141.output;
func_449.input[1] = 14;
func_449.Execute();
// func_144 was configured for two outputs: output[0] is the code written to output_23 and
// output[1] goes to the read-only parameter_55.
func_144.input = func_449.output;
func_144.Execute();
setCmBOD_HeatExch_DHW_output_23(func_144.output[0]);
setCmBOD_HeatExch_DHW_parameter_55(func_144.output[1]);
// The final block reads output_18, output_23 and output_17, all written earlier in this pass, plus
// day-extension output_4, and its output_3 becomes output_352.
func_430.CmHeatDemandHEDHW_input_1 = (float)getCmBOD_HeatExch_DHW_output_18().getValue();
func_430.CmHeatDemandHEDHW_input_50 = (float)getCmBOD_HeatExch_DHW_output_23().getValue();
func_430.CmHeatDemandHEDHW_input_71 = func_432.CmDayExtensionHEDHW_output_4;
func_430.CmHeatDemandHEDHW_input_112 = getCmBOD_HeatExch_DHW_output_17().getValue();
func_430.Execute(this, 106);
setCmBOD_HeatExch_DHW_output_352(func_430.CmHeatDemandHEDHW_output_3);
}

   /**
    * The 109 entries (indices 0 to 108) are the slots addressed by getParameter and setParameter.
    * Execute writes slots up to 108, so any new slot number needs a matching new entry here.
    */
   protected float[] parameterList = new float[]{
                           0,
                           0,
                           0,
                           3,
                           33,
                           30,
                           0,
                           5,
                           0,
                           0,
                           0,
                           1,
                           0,
                           0,
                           0,
                           0,
                           0,
                           2,
                           10,
                           0,
                           0,
                           0,
                           3,
                           10,
                           0,
                           0,
                           0,
                           3,
                           10,
                           0,
                           5,
                           5,
                           0,
                           0,
                           0,
                           0,
                           0,
                           20,
                           -50,
                           50,
                           -10,
                           20,
                           5,
                           5,
                           10,
                           20,
                           0,
                           0,
                           0,
                           0,
                           100,
                           0,
                           100,
                           0,
                           0,
                           50,
                           50,
                           50,
                           100,
                           100,
                           0,
                           0,
                           0,
                           0,
                           0,
                           999999,
                           10,
                           3,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           10,
                           0,
                           10,
                           0,
                           3,
                           0,
                           1000,
                           100,
                           0,
                           0,
                           0,
                           10,
                           10,
                           0,
                           0,
                           10,
                           99999,
                           2,
                           1,
                           10,
                           10,
                           10,
                           10,
                           20,
                           0,
                           0,
                           0,
                           0,
                           10,
                           0,
                           0,
                           0
                           };

   /**
    * Returns the slot with no bounds check: n outside 0 to 108 throws
    * ArrayIndexOutOfBoundsException.
    */
   @Override
   public float getParameter(int n) {
      return parameterList[n];
      }

   /**
    * Overwrites a slot in place; the copies in Execute rewrite their slots on every enabled pass,
    * so a value stored there by another caller lasts only until the next copy.
    */
   @Override
   public void setParameter(int n, float f) {
      parameterList[n] = f;
      }

   /**
    * Starts with status disabled; doExecute depends on this initial status to switch all outputs
    * to ok on the first enabled pass.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_15 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_output_15() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_output_15);
      }

   /**
    * Replaces the whole status object through set, while the boolean overload below calls setValue
    * on the object returned by get.
    */
   public void setCmBOD_HeatExch_DHW_output_15(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_output_15, statusboolean, null);
      }

   /**
    * Execute uses this overload, so a pass changes the value and keeps whatever status doExecute
    * last assigned.
    */
   public void setCmBOD_HeatExch_DHW_output_15(boolean b) {
      getCmBOD_HeatExch_DHW_output_15().setValue(b);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_16 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);

   public BStatusNumeric getCmBOD_HeatExch_DHW_output_16() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_output_16);
      }

   public void setCmBOD_HeatExch_DHW_output_16(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_output_16, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_output_16(float f) {
      getCmBOD_HeatExch_DHW_output_16().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_17 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_output_17() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_output_17);
      }

   public void setCmBOD_HeatExch_DHW_output_17(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_output_17, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_output_17(boolean b) {
      getCmBOD_HeatExch_DHW_output_17().setValue(b);
      }

   /**
    * Carries a celsius unit facet; output_24 and output_352 below carry the same facet, while
    * output_16 and output_23 carry none.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_18 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_output_18() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_output_18);
      }

   public void setCmBOD_HeatExch_DHW_output_18(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_output_18, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_output_18(float f) {
      getCmBOD_HeatExch_DHW_output_18().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_24 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_output_24() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_output_24);
      }

   public void setCmBOD_HeatExch_DHW_output_24(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_output_24, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_output_24(float f) {
      getCmBOD_HeatExch_DHW_output_24().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_352 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_output_352() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_output_352);
      }

   public void setCmBOD_HeatExch_DHW_output_352(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_output_352, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_output_352(float f) {
      getCmBOD_HeatExch_DHW_output_352().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_19 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_output_19() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_output_19);
      }

   public void setCmBOD_HeatExch_DHW_output_19(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_output_19, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_output_19(boolean b) {
      getCmBOD_HeatExch_DHW_output_19().setValue(b);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_20 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_output_20() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_output_20);
      }

   public void setCmBOD_HeatExch_DHW_output_20(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_output_20, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_output_20(boolean b) {
      getCmBOD_HeatExch_DHW_output_20().setValue(b);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_21 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_output_21() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_output_21);
      }

   public void setCmBOD_HeatExch_DHW_output_21(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_output_21, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_output_21(boolean b) {
      getCmBOD_HeatExch_DHW_output_21().setValue(b);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_22 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_output_22() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_output_22);
      }

   public void setCmBOD_HeatExch_DHW_output_22(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_output_22, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_output_22(boolean b) {
      getCmBOD_HeatExch_DHW_output_22().setValue(b);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_output_23 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);

   public BStatusNumeric getCmBOD_HeatExch_DHW_output_23() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_output_23);
      }

   public void setCmBOD_HeatExch_DHW_output_23(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_output_23, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_output_23(float f) {
      getCmBOD_HeatExch_DHW_output_23().setValue(f);
      }

   /**
    * Only feeds func_367 input 18; the facets give 50 to 200 °C with default 90.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_25 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(50.0)), BFacets.make("max", BDouble.make(200.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_25() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_25);
      }

   public void setCmBOD_HeatExch_DHW_parameter_25(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_25, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_26 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(90.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_26() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_26);
      }

   public void setCmBOD_HeatExch_DHW_parameter_26(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_26, d, null);
      }

   /**
    * parameter_27 (default 40 °C) is read three times: by func_367, func_402 and the func_129
    * comparison with output_18.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_27 = newProperty(0, BDouble.make(40.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_27() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_27);
      }

   public void setCmBOD_HeatExch_DHW_parameter_27(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_27, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_28 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

   public double getCmBOD_HeatExch_DHW_parameter_28() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_28);
      }

   public void setCmBOD_HeatExch_DHW_parameter_28(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_28, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_29 = newProperty(0, BDouble.make(25.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

   public double getCmBOD_HeatExch_DHW_parameter_29() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_29);
      }

   public void setCmBOD_HeatExch_DHW_parameter_29(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_29, d, null);
      }

   /**
    * parameter_30 goes to both copy blocks: input 5 of func_367 and input 2 of func_402.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_30 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(1000.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

   public double getCmBOD_HeatExch_DHW_parameter_30() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_30);
      }

   public void setCmBOD_HeatExch_DHW_parameter_30(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_30, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_31 = newProperty(0, BDouble.make(300.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_31() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_31);
      }

   public void setCmBOD_HeatExch_DHW_parameter_31(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_31, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_32 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_32() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_32);
      }

   public void setCmBOD_HeatExch_DHW_parameter_32(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_32, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_33 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

   public double getCmBOD_HeatExch_DHW_parameter_33() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_33);
      }

   public void setCmBOD_HeatExch_DHW_parameter_33(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_33, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_34 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

   public double getCmBOD_HeatExch_DHW_parameter_34() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_34);
      }

   public void setCmBOD_HeatExch_DHW_parameter_34(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_34, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_35 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));

   public double getCmBOD_HeatExch_DHW_parameter_35() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_35);
      }

   public void setCmBOD_HeatExch_DHW_parameter_35(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_35, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_36 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_36() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_36);
      }

   public void setCmBOD_HeatExch_DHW_parameter_36(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_36, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_37 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1200.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_37() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_37);
      }

   public void setCmBOD_HeatExch_DHW_parameter_37(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_37, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_39 = newProperty(0, BDouble.make(120.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_39() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_39);
      }

   public void setCmBOD_HeatExch_DHW_parameter_39(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_39, d, null);
      }

   /**
    * Used only as the value checked by func_620 against 0.8 to 1.2; its own facets limit it to 0
    * to 1.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_601 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(1.0)), BFacets.make("min", BDouble.make(0.0))));

   public double getCmBOD_HeatExch_DHW_parameter_601() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_601);
      }

   public void setCmBOD_HeatExch_DHW_parameter_601(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_601, d, null);
      }

   /**
    * Truncated to an integer to pick one of the entries of func_657; the facets limit it to 0 to
    * 4.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_602 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(4.0)), BFacets.make("min", BDouble.make(0.0))));

   public double getCmBOD_HeatExch_DHW_parameter_602() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_602);
      }

   public void setCmBOD_HeatExch_DHW_parameter_602(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_602, d, null);
      }

   /**
    * Read at four places: twice by func_367 and once as the first input of func_107.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_40 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));

   public double getCmBOD_HeatExch_DHW_parameter_40() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_40);
      }

   public void setCmBOD_HeatExch_DHW_parameter_40(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_40, d, null);
      }

   /**
    * Besides func_402, this is the value func_573 offers on its select-1 branch toward output_16.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_42 = newProperty(0, BDouble.make(40.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));

   public double getCmBOD_HeatExch_DHW_parameter_42() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_42);
      }

   public void setCmBOD_HeatExch_DHW_parameter_42(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_42, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_41 = newProperty(0, BDouble.make(70.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000.0))), BFacets.make("units", BUnit.getUnit("percent"))));

   public double getCmBOD_HeatExch_DHW_parameter_41() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_41);
      }

   public void setCmBOD_HeatExch_DHW_parameter_41(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_41, d, null);
      }

   /**
    * Read by func_109, func_111, func_563 and func_569; at 0 it blocks func_147 through func_111.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_43 = newProperty(0, BDouble.make(180.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_43() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_43);
      }

   public void setCmBOD_HeatExch_DHW_parameter_43(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_43, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_44 = newProperty(0, BDouble.make(70.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(90.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_44() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_44);
      }

   public void setCmBOD_HeatExch_DHW_parameter_44(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_44, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_45 = newProperty(0, BDouble.make(1800.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_45() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_45);
      }

   public void setCmBOD_HeatExch_DHW_parameter_45(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_45, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_46 = newProperty(0, BDouble.make(600.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_46() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_46);
      }

   public void setCmBOD_HeatExch_DHW_parameter_46(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_46, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_47 = newProperty(0, BDouble.make(58.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(80.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_47() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_47);
      }

   public void setCmBOD_HeatExch_DHW_parameter_47(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_47, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_48 = newProperty(0, BDouble.make(60.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(480.0))), BFacets.make("units", BUnit.getUnit("minute"))));

   public double getCmBOD_HeatExch_DHW_parameter_48() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_48);
      }

   public void setCmBOD_HeatExch_DHW_parameter_48(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_48, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_49 = newProperty(0, BDouble.make(120.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_49() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_49);
      }

   public void setCmBOD_HeatExch_DHW_parameter_49(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_49, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_50 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(0.0))));

   public double getCmBOD_HeatExch_DHW_parameter_50() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_50);
      }

   public void setCmBOD_HeatExch_DHW_parameter_50(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_50, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_51 = newProperty(0, BDouble.make(1800.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));

   public double getCmBOD_HeatExch_DHW_parameter_51() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_51);
      }

   public void setCmBOD_HeatExch_DHW_parameter_51(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_51, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_52 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(1.0)), BFacets.make("min", BDouble.make(0.0))));

   public double getCmBOD_HeatExch_DHW_parameter_52() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_52);
      }

   public void setCmBOD_HeatExch_DHW_parameter_52(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_52, d, null);
      }

   /**
    * Together with parameter_54 and parameter_55, rewritten from a duplicating block on every
    * enabled pass, so any value set here is replaced on the next pass; the facets give min and max
    * both 0.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_53 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_53() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_53);
      }

   public void setCmBOD_HeatExch_DHW_parameter_53(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_53, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_54 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("celsius"))));

   public double getCmBOD_HeatExch_DHW_parameter_54() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_54);
      }

   public void setCmBOD_HeatExch_DHW_parameter_54(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_54, d, null);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_parameter_55 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));

   public double getCmBOD_HeatExch_DHW_parameter_55() {
      return getDouble(CmBOD_HeatExch_DHW_parameter_55);
      }

   public void setCmBOD_HeatExch_DHW_parameter_55(double d) {
      setDouble(CmBOD_HeatExch_DHW_parameter_55, d, null);
      }

   /**
    * Starts with nullStatus; Execute reads only getValue, so the status of this and every other
    * input has no effect on the computation.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_1 = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_input_1() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_input_1);
      }

   public void setCmBOD_HeatExch_DHW_input_1(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_input_1, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_input_1(float f) {
      getCmBOD_HeatExch_DHW_input_1().setValue(f);
      }

   /**
    * Default 60 °C; it feeds both func_432 and func_535.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_2 = newProperty(8, new BStatusNumeric(60.0), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_input_2() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_input_2);
      }

   public void setCmBOD_HeatExch_DHW_input_2(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_input_2, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_input_2(float f) {
      getCmBOD_HeatExch_DHW_input_2().setValue(f);
      }

   /**
    * Default 999 °C, like input_14, input_4 and input_5; input_3 and input_14 feed func_92, and
    * input_4 and input_5 feed func_91.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_3 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_input_3() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_input_3);
      }

   public void setCmBOD_HeatExch_DHW_input_3(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_input_3, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_input_3(float f) {
      getCmBOD_HeatExch_DHW_input_3().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_14 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_input_14() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_input_14);
      }

   public void setCmBOD_HeatExch_DHW_input_14(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_input_14, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_input_14(float f) {
      getCmBOD_HeatExch_DHW_input_14().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_4 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_input_4() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_input_4);
      }

   public void setCmBOD_HeatExch_DHW_input_4(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_input_4, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_input_4(float f) {
      getCmBOD_HeatExch_DHW_input_4().setValue(f);
      }

   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_5 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));

   public BStatusNumeric getCmBOD_HeatExch_DHW_input_5() {
      return (BStatusNumeric)get(CmBOD_HeatExch_DHW_input_5);
      }

   public void setCmBOD_HeatExch_DHW_input_5(BStatusNumeric statusnumeric) {
      set(CmBOD_HeatExch_DHW_input_5, statusnumeric, null);
      }

   public void setCmBOD_HeatExch_DHW_input_5(float f) {
      getCmBOD_HeatExch_DHW_input_5().setValue(f);
      }

   /**
    * Read twice: as a boolean by func_347 and as 1.0/0.0 by func_91.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_6 = newProperty(8, new BStatusBoolean(false), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_6() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_6);
      }

   public void setCmBOD_HeatExch_DHW_input_6(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_6, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_6(boolean b) {
      getCmBOD_HeatExch_DHW_input_6().setValue(b);
      }

   /**
    * Defaults to true, unlike the other boolean inputs; it enters the ANDs of func_603, func_546
    * and func_658.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_7 = newProperty(8, new BStatusBoolean(true), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_7() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_7);
      }

   public void setCmBOD_HeatExch_DHW_input_7(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_7, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_7(boolean b) {
      getCmBOD_HeatExch_DHW_input_7().setValue(b);
      }

   /**
    * Appears as a select condition or gate input at several steps: func_623, func_662, func_652,
    * func_577 (forcing 0 toward output_16) and func_141 (code 12).
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_9 = newProperty(8, new BStatusBoolean(false), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_9() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_9);
      }

   public void setCmBOD_HeatExch_DHW_input_9(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_9, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_9(boolean b) {
      getCmBOD_HeatExch_DHW_input_9().setValue(b);
      }

   /**
    * Only func_432 reads this input.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_10 = newProperty(8, new BStatusBoolean(false), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_10() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_10);
      }

   public void setCmBOD_HeatExch_DHW_input_10(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_10, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_10(boolean b) {
      getCmBOD_HeatExch_DHW_input_10().setValue(b);
      }

   /**
    * Read by func_432, func_535, func_434, func_520, func_652 and, inverted, by func_660.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_11 = newProperty(8, new BStatusBoolean(false), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_11() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_11);
      }

   public void setCmBOD_HeatExch_DHW_input_11(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_11, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_11(boolean b) {
      getCmBOD_HeatExch_DHW_input_11().setValue(b);
      }

   /**
    * The only input of func_93.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_12 = newProperty(8, new BStatusBoolean(false), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_12() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_12);
      }

   public void setCmBOD_HeatExch_DHW_input_12(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_12, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_12(boolean b) {
      getCmBOD_HeatExch_DHW_input_12().setValue(b);
      }

   /**
    * Reaches the network only through the monoflop func_101.
    */
   public static final javax.baja.sys.Property CmBOD_HeatExch_DHW_input_13 = newProperty(8, new BStatusBoolean(false), null);

   public BStatusBoolean getCmBOD_HeatExch_DHW_input_13() {
      return (BStatusBoolean)get(CmBOD_HeatExch_DHW_input_13);
      }

   public void setCmBOD_HeatExch_DHW_input_13(BStatusBoolean statusboolean) {
      set(CmBOD_HeatExch_DHW_input_13, statusboolean, null);
      }

   public void setCmBOD_HeatExch_DHW_input_13(boolean b) {
      getCmBOD_HeatExch_DHW_input_13().setValue(b);
      }

   /**
    * Default true; doExecute reads its value on every call to choose between computing and
    * disabling the outputs.
    */
   public static final javax.baja.sys.Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

   public BStatusBoolean getEnabledIn() {
      return (BStatusBoolean)get(enabledIn);
      }

   public void setEnabledIn(BStatusBoolean statusboolean) {
      set(enabledIn, statusboolean, null);
      }

   public void setEnabledIn(boolean b) {
      getEnabledIn().setValue(b);
      }

   /**
    * A plain string property that no method in this class reads.
    */
   public static final javax.baja.sys.Property versionInfo = newProperty(1, BString.make("51.04 [126] 06.05.2019-14:54").getString(), null);

   public String getVersionInfo() {
      return getString(versionInfo);
      }

   public void setVersionInfo(String s) {
      setString(versionInfo, s, null);
      }

   public static final javax.baja.sys.Property macroId = newProperty(5, BString.make("5986834578679005499").getString(), null);

   public String getMacroId() {
      return getString(macroId);
      }

   public void setMacroId(String s) {
      setString(macroId, s, null);
      }

   public javax.baja.sys.Type getType() {
      return TYPE;
      }

   /**
    * Returned by getType so the framework sees this class as the component type.
    */
   public static final javax.baja.sys.Type TYPE = Sys.loadType(BCmBOD_HeatExch_DHW.class);

   /**
    * Tick value at the start of the last Execute, or at start-up; both fields are updated only by
    * started() and Execute.
    */
   protected long lastSystemTicks = 0;
   protected float lastCycleTime = 0;

   /**
    * Returns the interval measured at the start of the latest enabled pass, 0 before the first
    * one.
    */
   public float getCycleTime() {
      return lastCycleTime;
      }

   /**
    * Order matters: super.started runs first, then Start resets the stateful blocks, and the tick
    * counter is seeded last so the first cycle time counts from start-up rather than from tick
    * zero.
    */
   @Override
   public void started() throws Exception
      {
      super.started();
      Start();
      lastSystemTicks = ControlFunction.GetSystemTicks();
      }

   /**
    * No priority levels are kept: this reports 0 for every input, getPriorityValue returns NaN,
    * and setPriorityValue ignores its arguments.
    */
   public int getHighestPriority(int inputId)
      {
      return 0;
      }

   public float getPriorityValue(int inputId, int priorityIndex)
      {
      return Float.NaN;
      }

   public void setPriorityValue(int outputId, int priorityIndex, float value, boolean setNull)
      {
      }


   /**
    * Maps true to 1.0 and false to 0.0 so boolean signals can travel through the float multiplexer
    * inputs.
    */
   private float BooleanToFloat(boolean value)
      {
      return value ? 1.0f : 0.0f;
      }

   /**
    * Turns a condition into multiplexer select index 1 (true) or 0 (false).
    */
   private int BooleanToInt(boolean value)
      {
      return value ? 1 : 0;
      }

   /**
    * Casting truncates toward zero: 1.9 gives 1 and -0.5 gives 0.
    */
   private int FloatToInt(float value)
      {
      return (int) value;
      }

   /**
    * Uses 0.5 as the threshold: 0.5 gives true and 0.49 gives false, so the 1.0 and 0.0 from
    * BooleanToFloat map back exactly.
    */
   private boolean FloatToBoolean(float value)
      {
      return value >= 0.5f;
      }

   /**
    * One instance per step of Execute; each keeps its inputs, outputs and internal state across
    * passes, and several are read before they run in a pass, which yields previous-pass values.
    */
   protected CmRefillValveContol func_93 = new CmRefillValveContol();
   protected CmIDT05 func_97 = new CmIDT05();
   protected CfMonoflop func_101 = new CfMonoflop();
   protected CfAddition func_107 = new CfAddition();
   protected CfIdt func_108 = new CfIdt();
   protected CfIdt func_109 = new CfIdt();
   protected CfCompare1 func_111 = new CfCompare1();
   protected CmIDT20 func_367 = new CmIDT20();
   protected CmIDT20 func_402 = new CmIDT20();
   protected CfAddition func_563 = new CfAddition();
   protected CfAddition func_569 = new CfAddition();
   protected CfWindow func_620 = new CfWindow();
   protected CmDayExtensionHEDHW func_432 = new CmDayExtensionHEDHW();
   protected CfAnd func_603 = new CfAnd();
   protected CmLegionellaProt func_347 = new CmLegionellaProt();
   protected CmPrimRWTContHEDHW func_91 = new CmPrimRWTContHEDHW();
   protected CmPriSupTempLimitation func_92 = new CmPriSupTempLimitation();
   protected CmHEDHW_Setpoint func_535 = new CmHEDHW_Setpoint();
   protected CfOr func_604 = new CfOr();
   protected CfCompare1 func_110 = new CfCompare1();
   protected CfIdt func_114 = new CfIdt();
   protected CfInputMultiplexer func_294 = new CfInputMultiplexer();
   protected CmSecSTContHEDHW func_434 = new CmSecSTContHEDHW();
   protected CfOr func_621 = new CfOr();
   protected CfIdt func_120 = new CfIdt();
   protected CfAnd func_473 = new CfAnd();
   protected CmValveControlHEDHW func_505 = new CmValveControlHEDHW();
   protected CfInputMultiplexer func_520 = new CfInputMultiplexer();
   protected CfOr func_127 = new CfOr();
   protected CfCompare1 func_129 = new CfCompare1();
   protected CfInputMultiplexer func_523 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_123 = new CfInputMultiplexer();
   protected CfAnd func_463 = new CfAnd();
   protected CfAnd func_546 = new CfAnd();
   protected CfInputMultiplexer func_657 = new CfInputMultiplexer();
   protected CfAnd func_623 = new CfAnd();
   protected CfNot func_662 = new CfNot();
   protected CfAnd func_658 = new CfAnd();
   protected CfOr func_548 = new CfOr();
   protected CfInputMultiplexer func_130 = new CfInputMultiplexer();
   protected CfOr func_342 = new CfOr();
   protected CfOr func_652 = new CfOr();
   protected CfNot func_660 = new CfNot();
   protected CfAnd func_650 = new CfAnd();
   protected CfDelayOnOff func_124 = new CfDelayOnOff();
   protected CfOr func_651 = new CfOr();
   protected CfDelayOnOff func_125 = new CfDelayOnOff();
   protected CfInputMultiplexer func_632 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_582 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_584 = new CfInputMultiplexer();
   protected CfAnd func_147 = new CfAnd();
   protected CfCycle func_148 = new CfCycle();
   protected CfDelayOnOff func_570 = new CfDelayOnOff();
   protected CfInputMultiplexer func_567 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_573 = new CfInputMultiplexer();
   protected CfIdt func_597 = new CfIdt();
   protected CfInputMultiplexer func_577 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_595 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_454 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_579 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_140 = new CfInputMultiplexer();
   protected CfCompare1 func_146 = new CfCompare1();
   protected CfInputMultiplexer func_136 = new CfInputMultiplexer();
   protected CfDelayOnOff func_562 = new CfDelayOnOff();
   protected CfInputMultiplexer func_139 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_141 = new CfInputMultiplexer();
   protected CfInputMultiplexer func_449 = new CfInputMultiplexer();
   protected CfIdt func_144 = new CfIdt();
   protected CmHeatDemandHEDHW func_430 = new CmHeatDemandHEDHW();

   /**
    * Sizes the blocks whose arrays Execute uses beyond two inputs or reads through a second
    * output, e.g. func_342 with four OR inputs and func_144 with output[0] and output[1].
    */
   public BCmBOD_HeatExch_DHW() {
      func_114.configure(2);
      func_120.configure(2);
      func_657.configure(6);
      func_548.configure(3);
      func_342.configure(4);
      func_147.configure(4);
      func_144.configure(2);
      }

   /**
    * Starts only the Cm sub-modules and the monoflop, delay and cycle blocks; the stateless gates,
    * comparators, multiplexers and duplicators are not started here.
    */
   public void Start() {
      func_93.Start();
      func_97.Start();
      func_101.Start();
      func_367.Start();
      func_402.Start();
      func_432.Start();
      func_347.Start();
      func_91.Start();
      func_92.Start();
      func_535.Start();
      func_434.Start();
      func_505.Start();
      func_124.Start();
      func_125.Start();
      func_148.Start();
      func_570.Start();
      func_562.Start();
      func_430.Start();
      }

   }
