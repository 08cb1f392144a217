/*
 * Wraps a fixed chain of heating function blocks in a Baja component. On each doExecute pass with
 * enabledIn true, Execute copies component inputs and configuration properties into the blocks'
 * public fields, runs each block in a set order, and copies results back into output properties,
 * the written-back parameters 192 to 194 and the float array parameterList. idt20 and idt10 fill
 * parameterList first. Later blocks receive this component as their IEnvironment plus an integer,
 * which gives them getParameter, setParameter and the priority methods. Global registers 1015,
 * 977, 972 and 968 are read or written within the same pass. started() runs the blocks' Start
 * methods and seeds the cycle-time clock before the first pass.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BCmCSB_HtgStrategy_1gr_SST extends BControlFunctionSupport implements IEnvironment{

   /**
    * Entry point for each cycle. When enabledIn is true the whole chain runs. Otherwise no block
    * runs and the ten outputs are only marked disabled, keeping their last values. The block
    * objects and parameterList keep whatever they hold while disabled, so the next enabled pass
    * carries on from that state.
    */
   public void doExecute()
   {
     // getBoolean reads only the value of the status boolean and does not look at its status. A
     // linked enabledIn whose value is true therefore runs the chain whatever status it carries.
     if(getEnabledIn().getBoolean())
     {
      Execute();
      // output_137 acts as the marker for all ten outputs. It is disabled at its default and after
      // setOutputStatusDisabled, so the first enabled pass after either case flips every output to
      // ok, and later passes skip the ten setStatus calls. The flip happens after Execute, so the
      // values written in that pass are already in place when the status turns ok.
      if(getCmCSB_HtgStrategy_1gr_SST_output_137().getStatus() == BStatus.disabled) setOutputStatusOk();
     }
     else setOutputStatusDisabled();

   }

   /**
    * Sets only the status of every output and leaves each value untouched. doExecute depends on
    * output_137 being in this list to notice when the component is enabled again.
    */
   public void setOutputStatusDisabled()
   {
      getCmCSB_HtgStrategy_1gr_SST_output_137().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_349().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_138().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_139().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_140().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_141().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_142().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_143().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_144().setStatus(BStatus.disabled);
      getCmCSB_HtgStrategy_1gr_SST_output_146().setStatus(BStatus.disabled);
   }

   /**
    * Matches setOutputStatusDisabled output for output. An output added to only one of the two
    * methods would keep a stale status once the component has been disabled and re-enabled.
    */
   public void setOutputStatusOk()
   {
      getCmCSB_HtgStrategy_1gr_SST_output_137().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_349().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_138().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_139().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_140().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_141().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_142().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_143().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_144().setStatus(BStatus.ok);
      getCmCSB_HtgStrategy_1gr_SST_output_146().setStatus(BStatus.ok);
   }

   // Runs the function blocks in fixed order and passes their results on to parameters and outputs.
   void Execute()
   {          
      // Cycle time is the tick difference divided by 1000, kept as a float. For example, 1500
      // ticks since the previous pass gives 1.5. lastSystemTicks is updated right after, so each
      // pass measures only the gap since the pass before it. started() seeds it so the first pass
      // measures from start-up.
      long currentSystemTicks = ControlFunction.GetSystemTicks();
      lastCycleTime = ((float)(currentSystemTicks - lastSystemTicks)) / 1000;
      lastSystemTicks = currentSystemTicks;
      // Set to the constant 1 before the block runs on every pass. No field of
      // commRegistersHeating is read back in this method.
      commRegistersHeating.CmCommRegistersHeating_input_80 = 1;
      commRegistersHeating.Execute();
      // All twenty idt20 inputs come from configuration properties, cast from double to float, so
      // any precision beyond float is dropped. parameter_170 also feeds idt10, so one edit changes
      // both blocks.
      idt20.CmIDT20_input_1 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_234();
      idt20.CmIDT20_input_2 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_169();
      idt20.CmIDT20_input_3 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_170();
      idt20.CmIDT20_input_4 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_171();
      idt20.CmIDT20_input_5 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_172();
      idt20.CmIDT20_input_6 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_173();
      idt20.CmIDT20_input_7 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_174();
      idt20.CmIDT20_input_8 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_175();
      idt20.CmIDT20_input_9 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_176();
      idt20.CmIDT20_input_10 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_177();
      idt20.CmIDT20_input_11 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_178();
      idt20.CmIDT20_input_12 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_179();
      idt20.CmIDT20_input_13 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_181();
      idt20.CmIDT20_input_14 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_182();
      idt20.CmIDT20_input_15 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_183();
      idt20.CmIDT20_input_16 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_184();
      idt20.CmIDT20_input_17 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_185();
      idt20.CmIDT20_input_18 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_186();
      idt20.CmIDT20_input_19 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_187();
      // parameter_192 is written only further down, from rdRegister1015. idt20 therefore sees the
      // value read on the previous pass, or the stored property value on the very first pass.
      idt20.CmIDT20_input_20 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_192();
      idt20.Execute();
      // idt20 results go into parameterList, not into properties. They fill indices 8 to 26 and 72
      // and overwrite those slots' initial values on every pass. The integers 8, 9 and 72 handed
      // to seqOpMode, heatGenDemand and setStages below are among these indices.
      setParameter(9, idt20.CmIDT20_output_21);
      setParameter(10, idt20.CmIDT20_output_22);
      setParameter(11, idt20.CmIDT20_output_23);
      setParameter(12, idt20.CmIDT20_output_24);
      setParameter(13, idt20.CmIDT20_output_25);
      setParameter(14, idt20.CmIDT20_output_26);
      setParameter(15, idt20.CmIDT20_output_27);
      setParameter(16, idt20.CmIDT20_output_28);
      setParameter(17, idt20.CmIDT20_output_29);
      setParameter(18, idt20.CmIDT20_output_30);
      setParameter(19, idt20.CmIDT20_output_31);
      setParameter(20, idt20.CmIDT20_output_32);
      // The one assignment out of sequence: output_33 goes to index 8, ahead of the run 9 to 20
      // above it. Index 8 is the integer seqOpMode receives.
      setParameter(8, idt20.CmIDT20_output_33);
      setParameter(21, idt20.CmIDT20_output_34);
      setParameter(22, idt20.CmIDT20_output_35);
      setParameter(23, idt20.CmIDT20_output_36);
      setParameter(24, idt20.CmIDT20_output_37);
      setParameter(25, idt20.CmIDT20_output_38);
      setParameter(26, idt20.CmIDT20_output_39);
      // output_40 lands at index 72, well apart from the others. 72 is the integer passed to
      // setStages.Execute further down.
      setParameter(72, idt20.CmIDT20_output_40);
      // idt10 takes parameter_190 and parameter_191, parameter_170 (shared with idt20), and
      // parameter_350 twice as inputs 4 and 5. Inputs 6 to 10 are pinned to 0 on every pass.
      idt10.CmIDT10_input_1 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_190();
      idt10.CmIDT10_input_2 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_191();
      idt10.CmIDT10_input_3 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_170();
      idt10.CmIDT10_input_4 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_350();
      idt10.CmIDT10_input_5 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_350();
      idt10.CmIDT10_input_6 = 0.0f; 
      idt10.CmIDT10_input_7 = 0.0f; 
      idt10.CmIDT10_input_8 = 0.0f; 
      idt10.CmIDT10_input_9 = 0.0f; 
      idt10.CmIDT10_input_10 = 0.0f; 
      idt10.Execute();
      // idt10 results fill parameterList indices 0, 1, 91, 27 and 2. Index 0 is the integer given
      // to continuousFlowG1 and 91 the one given to showBlockOverride. Both run after this point,
      // so the component they receive already holds this pass's idt10 results.
      setParameter(0, idt10.CmIDT10_output_21);
      setParameter(1, idt10.CmIDT10_output_22);
      setParameter(91, idt10.CmIDT10_output_23);
      setParameter(27, idt10.CmIDT10_output_24);
      setParameter(2, idt10.CmIDT10_output_25);
      // Inputs are read through getValue() only, so the status of input_135 and input_133 is
      // ignored. While unlinked, input_133 yields its default 0 and input_135 yields 999.
      continuousFlowG1.CmContinous_Flow_G1_input_1 = (float)getCmCSB_HtgStrategy_1gr_SST_input_135().getValue();
      continuousFlowG1.CmContinous_Flow_G1_input_2 = (float)getCmCSB_HtgStrategy_1gr_SST_input_133().getValue();
      continuousFlowG1.CmContinous_Flow_G1_input_75 = 1.000000f;
      // The block receives this component as its IEnvironment plus the integer 0. Its output_81
      // becomes output_146. The declared type of output_81 decides which setter overload of
      // output_146 is used.
      continuousFlowG1.Execute(this, 0);
      setCmCSB_HtgStrategy_1gr_SST_output_146(continuousFlowG1.CmContinous_Flow_G1_output_81);
      // All three heatGenCommands inputs are constants (0, 0 and true). No field of
      // heatGenCommands is read back in this method; the block only receives this component and
      // the integer 4.
      heatGenCommands.CmHeatGenCommands_input_1 = 0.000000f;
      heatGenCommands.CmHeatGenCommands_input_2 = 0.000000f;
      heatGenCommands.CmHeatGenCommands_input_67 = true;
      heatGenCommands.Execute(this, 4);
      // seqOpMode has no fields set here. It gets only this component and the integer 8, the slot
      // idt20 filled from output_33 earlier in this pass.
      seqOpMode.Execute(this, 8);
      // heatGenDemand combines input_133, input_131, input_132, input_135, parameter_357 and a
      // constant 1. Its results fan out to output_349, parameter_193, parameter_194 and
      // output_137, and its output_5 goes on to emergencyStop. It must therefore run before
      // emergencyStop.
      heatGenDemand.CmHeatGenDemand_input_1 = (float)getCmCSB_HtgStrategy_1gr_SST_input_133().getValue();
      heatGenDemand.CmHeatGenDemand_input_2 = (float)getCmCSB_HtgStrategy_1gr_SST_input_131().getValue();
      heatGenDemand.CmHeatGenDemand_input_3 = (float)getCmCSB_HtgStrategy_1gr_SST_input_132().getValue();
      heatGenDemand.CmHeatGenDemand_input_67 = (float)getCmCSB_HtgStrategy_1gr_SST_input_135().getValue();
      heatGenDemand.CmHeatGenDemand_input_90 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_357();
      heatGenDemand.CmHeatGenDemand_input_91 = 1.000000f;
      heatGenDemand.Execute(this, 9);
      setCmCSB_HtgStrategy_1gr_SST_output_349(heatGenDemand.CmHeatGenDemand_output_4);
      // parameter_193 and parameter_194 are overwritten on every enabled pass. A value entered for
      // them by hand lasts only until the next pass.
      setCmCSB_HtgStrategy_1gr_SST_parameter_193(heatGenDemand.CmHeatGenDemand_output_48);
      setCmCSB_HtgStrategy_1gr_SST_parameter_194(heatGenDemand.CmHeatGenDemand_output_49);
      setCmCSB_HtgStrategy_1gr_SST_output_137(heatGenDemand.CmHeatGenDemand_output_50);
      // emergencyStop takes the constant 1, the boolean value of input_134 with its status
      // ignored, and heatGenDemand output_5 from this same pass. Its output_25 feeds both cfIdt
      // and setStages, so it must run before both.
      emergencyStop.CmEmergency_Stop_input_1 = 1.000000f;
      emergencyStop.CmEmergency_Stop_input_4 = getCmCSB_HtgStrategy_1gr_SST_input_134().getValue();
      emergencyStop.CmEmergency_Stop_input_30 = heatGenDemand.CmHeatGenDemand_output_5;
      emergencyStop.Execute();
      // cfIdt receives emergencyStop output_25, and element 0 of its output array becomes
      // output_142. cfIdt is one of the helpers that never gets a Start call.
      cfIdt.input = emergencyStop.CmEmergency_Stop_output_25;
      cfIdt.Execute();
      setCmCSB_HtgStrategy_1gr_SST_output_142(cfIdt.output[0]);
      // setStages gets the same output_25, a constant 1 and input_134 again. It is handed the
      // integer 72, the slot filled from idt20 output_40. None of its fields is read back here.
      setStages.CmSetStages_input_1 = emergencyStop.CmEmergency_Stop_output_25;
      setStages.CmSetStages_input_35 = 1.000000f;
      setStages.CmSetStages_input_112 = getCmCSB_HtgStrategy_1gr_SST_input_134().getValue();
      setStages.Execute(this, 72);
      // Reads global register 1015 into parameter_192, with reset off and reset value 0.
      // wrRegister1015 writes 0 to the same register number near the end of this pass, so this
      // read comes first. Reordering the two changes what parameter_192, and with it idt20
      // input_20 on the next pass, receives.
      rdRegister1015.inputRegister = 1015;
      rdRegister1015.inputReset =  false;
      rdRegister1015.inputResetValue = 0.000000f;
      rdRegister1015.Execute();
      setCmCSB_HtgStrategy_1gr_SST_parameter_192(rdRegister1015.output);
      // Register 977 receives parameter_235, cast to float, on every pass. The value goes straight
      // to the register without passing through any function block.
      wrRegister977.inputValue = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_235();
      wrRegister977.inputRegister = 977;
      wrRegister977.inputEnable =  true;
      wrRegister977.inputMode = 0;
      wrRegister977.Execute();
      // showBlockOverride reads input_131 and input_132 plus the constants false and 1, and gets
      // the integer 91, the slot filled from idt10 output_23. Its outputs drive the numeric
      // output_140 and the boolean outputs 143 and 144.
      showBlockOverride.CmShow_Block_Override_Signals_input_12 = (float)getCmCSB_HtgStrategy_1gr_SST_input_131().getValue();
      showBlockOverride.CmShow_Block_Override_Signals_input_35 = false;
      showBlockOverride.CmShow_Block_Override_Signals_input_55 = 1.000000f;
      showBlockOverride.CmShow_Block_Override_Signals_input_68 = (float)getCmCSB_HtgStrategy_1gr_SST_input_132().getValue();
      showBlockOverride.Execute(this, 91);
      setCmCSB_HtgStrategy_1gr_SST_output_140(showBlockOverride.CmShow_Block_Override_Signals_output_2);
      setCmCSB_HtgStrategy_1gr_SST_output_143(showBlockOverride.CmShow_Block_Override_Signals_output_3);
      setCmCSB_HtgStrategy_1gr_SST_output_144(showBlockOverride.CmShow_Block_Override_Signals_output_4);
      // The only input set for showPower is the constant 1. Its two outputs become the kilowatt
      // outputs 138 and 139.
      showPower.CmShowPower_input_6 = 1.000000f;
      showPower.Execute();
      setCmCSB_HtgStrategy_1gr_SST_output_138(showPower.CmShowPower_output_1);
      setCmCSB_HtgStrategy_1gr_SST_output_139(showPower.CmShowPower_output_2);
      // compare2 takes parameter_181 (range 0 to 3, default 1) as inputA against a fixed inputB of
      // 2. The same parameter also feeds idt20 input_13, so one setting steers both paths.
      compare2.inputA = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_181();
      compare2.inputB = 2.000000f;
      compare2.Execute();
      // BooleanToInt turns the outputEqualOrLess flag into the select index. True gives 1 and
      // picks input[1], the value of parameter_180; false gives 0 and picks the constant 0. For
      // example, a true flag with parameter_180 at 45 sends 45 to register 972.
      inputMultiplexer.inputSelect = BooleanToInt(compare2.outputEqualOrLess); //case 0/1
      inputMultiplexer.input[0] = 0.000000f;
      inputMultiplexer.input[1] = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_180();
      inputMultiplexer.Execute();
      // Register 972 is written on every pass with whichever value the multiplexer chose. It uses
      // enable true and mode 0, the same settings as registers 977, 968 and 1015.
      wrRegister972.inputValue = inputMultiplexer.output; //set selected input
      wrRegister972.inputRegister = 972;
      wrRegister972.inputEnable =  true;
      wrRegister972.inputMode = 0;
      wrRegister972.Execute();
      // holdSetpointOutput uses parameter_360, parameter_350 (also read by idt10) and input_133.
      // No field of holdSetpointOutput is read back in this method.
      holdSetpointOutput.CmHoldSetpointOutput_input_1 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_360();
      holdSetpointOutput.CmHoldSetpointOutput_input_3 = (float)getCmCSB_HtgStrategy_1gr_SST_parameter_350();
      holdSetpointOutput.CmHoldSetpointOutput_input_4 = (float)getCmCSB_HtgStrategy_1gr_SST_input_133().getValue();
      holdSetpointOutput.Execute();
      // Register 968 is written with the constant 1 on every enabled pass, independent of any
      // input or parameter.
      wrRegister968.inputValue = 1.000000f;
      wrRegister968.inputRegister = 968;
      wrRegister968.inputEnable =  true;
      wrRegister968.inputMode = 0;
      wrRegister968.Execute();
      // Register 1015 is written with 0 here, after rdRegister1015 has already read it earlier in
      // this pass. The next pass's read therefore sees this 0 unless something else writes the
      // register in between.
      wrRegister1015.inputValue = 0.000000f;
      wrRegister1015.inputRegister = 1015;
      wrRegister1015.inputEnable =  true;
      wrRegister1015.inputMode = 0;
      wrRegister1015.Execute();
      // heatGenAlarm runs last, with no inputs set here, after every other block has run.
      // output_141 takes its output_16.
      heatGenAlarm.Execute();
      setCmCSB_HtgStrategy_1gr_SST_output_141(heatGenAlarm.CmHeatGenAlarm_output_16);
   }

   /**
    * Shared float table reached through getParameter and setParameter, with 96 entries at indices
    * 0 to 95. Indices 0 to 2, 8 to 27, 72 and 91 are overwritten by idt10 and idt20 on every
    * enabled pass. The remaining slots keep these initial values until a setParameter call changes
    * them. It is a plain field, not a property, so it is not among the component's slots.
    */
   protected float parameterList[] = new float[] {
   0.000000f,
   100.000000f,
   20.000000f,
   0.000000f,
   0.000000f,
   3.000000f,
   0.000000f,
   3.000000f,
   1.000000f,
   3.000000f,
   50.000000f,
   90.000000f,
   5.000000f,
   25.000000f,
   10.000000f,
   0.000000f,
   5.000000f,
   10.000000f,
   3.000000f,
   20.000000f,
   10.000000f,
   -10.000000f,
   0.000000f,
   30.000000f,
   15.000000f,
   0.000000f,
   0.000000f,
   20.000000f,
   50.000000f,
   90.000000f,
   5.000000f,
   25.000000f,
   20.000000f,
   3.000000f,
   10.000000f,
   0.000000f,
   3.000000f,
   3.000000f,
   0.000000f,
   1000.000000f,
   100.000000f,
   0.000000f,
   10.000000f,
   60.000000f,
   10.000000f,
   90.000000f,
   1.000000f,
   60.000000f,
   5.000000f,
   10.000000f,
   3.000000f,
   20.000000f,
   10.000000f,
   -10.000000f,
   0.000000f,
   30.000000f,
   15.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   10.000000f,
   10.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   10.000000f,
   10.000000f,
   10.000000f,
   0.000000f,
   0.000000f,
   0.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   2.000000f,
   90.000000f,
   0.000000f,
   3.000000f,
   0.000000f
   };

   /**
    * Plain array access with no range check. An id outside 0 to 95 throws
    * ArrayIndexOutOfBoundsException rather than returning a default.
    */
   @Override
   public float getParameter(int id) {
       return parameterList[id];
   }

   /**
    * Writes straight into parameterList under the same bounds rule. A value set in any slot that
    * idt10 or idt20 fills is replaced on the next pass.
    */
   @Override
   public void setParameter(int id, float value) {
       parameterList[id] = value;
   }

   /**
    * Each output starts as value 0 with status disabled and carries a unit facet where one is
    * given; its status changes only through setOutputStatusOk and setOutputStatusDisabled. The
    * BStatusNumeric setter replaces the whole slot value, status included. The float setter
    * changes only the value inside the existing object and leaves the status as it is.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_137 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  BFacets.make("units",BUnit.getUnit("celsius")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_137() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_137); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_137(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_137, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_137(float v) { getCmCSB_HtgStrategy_1gr_SST_output_137().setValue(v); }
    
   /**
    * Carries heatGenDemand output_4, in percent.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_349 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  BFacets.make("units",BUnit.getUnit("percent")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_349() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_349); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_349(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_349, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_349(float v) { getCmCSB_HtgStrategy_1gr_SST_output_349().setValue(v); }
    
   /**
    * Outputs 138 and 139 both take their values from showPower, in kilowatts.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_138 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  BFacets.make("units",BUnit.getUnit("kilowatt")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_138() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_138); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_138(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_138, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_138(float v) { getCmCSB_HtgStrategy_1gr_SST_output_138().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_139 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  BFacets.make("units",BUnit.getUnit("kilowatt")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_139() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_139); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_139(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_139, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_139(float v) { getCmCSB_HtgStrategy_1gr_SST_output_139().setValue(v); }
    
   /**
    * Outputs 140, 141 and 142 have no unit facet. They take showBlockOverride output_2,
    * heatGenAlarm output_16 and cfIdt output[0] respectively.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_140 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  null);
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_140() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_140); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_140(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_140, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_140(float v) { getCmCSB_HtgStrategy_1gr_SST_output_140().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_141 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  null);
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_141() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_141); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_141(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_141, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_141(float v) { getCmCSB_HtgStrategy_1gr_SST_output_141().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_142 = newProperty(267, 
                                  new BStatusNumeric(0, BStatus.disabled),
                                  null);
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_output_142() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_output_142); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_142(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_output_142, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_142(float v) { getCmCSB_HtgStrategy_1gr_SST_output_142().setValue(v); }
    
   /**
    * Outputs 143, 144 and 146 are boolean status values, default false and disabled. Their boolean
    * setter, like the float setters above, keeps the current status.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_143 = newProperty(267, 
                                  new BStatusBoolean(false, BStatus.disabled),
                                  null);
   public BStatusBoolean getCmCSB_HtgStrategy_1gr_SST_output_143() { return (BStatusBoolean) get(CmCSB_HtgStrategy_1gr_SST_output_143); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_143(BStatusBoolean v) { set(CmCSB_HtgStrategy_1gr_SST_output_143, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_143(boolean v) { getCmCSB_HtgStrategy_1gr_SST_output_143().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_144 = newProperty(267, 
                                  new BStatusBoolean(false, BStatus.disabled),
                                  null);
   public BStatusBoolean getCmCSB_HtgStrategy_1gr_SST_output_144() { return (BStatusBoolean) get(CmCSB_HtgStrategy_1gr_SST_output_144); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_144(BStatusBoolean v) { set(CmCSB_HtgStrategy_1gr_SST_output_144, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_144(boolean v) { getCmCSB_HtgStrategy_1gr_SST_output_144().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_output_146 = newProperty(267, 
                                  new BStatusBoolean(false, BStatus.disabled),
                                  null);
   public BStatusBoolean getCmCSB_HtgStrategy_1gr_SST_output_146() { return (BStatusBoolean) get(CmCSB_HtgStrategy_1gr_SST_output_146); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_146(BStatusBoolean v) { set(CmCSB_HtgStrategy_1gr_SST_output_146, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_output_146(boolean v) { getCmCSB_HtgStrategy_1gr_SST_output_146().setValue(v); }
    

   /**
    * The configuration properties from here to parameter_360 hold doubles with min and max facets,
    * most also with a unit. Execute reads them afresh on each pass and casts them to float, so an
    * edit takes effect on the next enabled pass. parameter_234 feeds idt20 input_1.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_234 = newProperty(0, 
                                  BDouble.make(3),
                                  BFacets.make(BFacets.make("max",BDouble.make(3)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_234() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_234); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_234(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_234, v, null); }
    
   /**
    * parameter_357, range 0 to 1, feeds heatGenDemand input_90 and nothing else.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_357 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make("max",BDouble.make(1)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_357() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_357); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_357(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_357, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_169 = newProperty(0, 
                                  BDouble.make(10),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(500))),
BFacets.make("units",BUnit.getUnit("celsius"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_169() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_169); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_169(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_169, v, null); }
    
   /**
    * parameter_170 is read twice per pass, as idt20 input_3 and as idt10 input_3.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_170 = newProperty(0, 
                                  BDouble.make(90),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(500))),
BFacets.make("units",BUnit.getUnit("celsius"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_170() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_170); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_170(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_170, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_171 = newProperty(0, 
                                  BDouble.make(5),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(50))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_171() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_171); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_171(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_171, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_172 = newProperty(0, 
                                  BDouble.make(25),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(1)),BFacets.make("max",BDouble.make(1000))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_172() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_172); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_172(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_172, v, null); }
    
   /**
    * parameter_350 is read three times per pass: idt10 inputs 4 and 5, and holdSetpointOutput
    * input_3.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_350 = newProperty(0, 
                                  BDouble.make(20),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(150))),
BFacets.make("units",BUnit.getUnit("celsius"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_350() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_350); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_350(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_350, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_173 = newProperty(0, 
                                  BDouble.make(100),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(1)),BFacets.make("max",BDouble.make(2000))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_173() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_173); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_173(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_173, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_174 = newProperty(0, 
                                  BDouble.make(90),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(3600))),
BFacets.make("units",BUnit.getUnit("second"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_174() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_174); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_174(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_174, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_175 = newProperty(0, 
                                  BDouble.make(3),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(60))),
BFacets.make("units",BUnit.getUnit("minute"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_175() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_175); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_175(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_175, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_176 = newProperty(0, 
                                  BDouble.make(6),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(1)),BFacets.make("max",BDouble.make(600))),
BFacets.make("units",BUnit.getUnit("minute"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_176() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_176); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_176(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_176, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_177 = newProperty(0, 
                                  BDouble.make(5),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(1)),BFacets.make("max",BDouble.make(20))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_177() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_177); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_177(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_177, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_178 = newProperty(0, 
                                  BDouble.make(20),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(2)),BFacets.make("max",BDouble.make(30))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_178() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_178); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_178(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_178, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_179 = newProperty(0, 
                                  BDouble.make(10),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(2)),BFacets.make("max",BDouble.make(30))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_179() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_179); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_179(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_179, v, null); }
    
   /**
    * parameter_180 reaches register 972 only while the multiplexer select is 1. Otherwise the
    * register gets 0 and this value is not used.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_180 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(2500))),
BFacets.make("units",BUnit.getUnit("minute"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_180() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_180); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_180(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_180, v, null); }
    
   /**
    * parameter_181 drives both idt20 input_13 and the compare2 test against 2 that decides what
    * register 972 receives.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_181 = newProperty(0, 
                                  BDouble.make(1),
                                  BFacets.make(BFacets.make("max",BDouble.make(3)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_181() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_181); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_181(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_181, v, null); }
    
   /**
    * parameter_235 is never passed to a function block. It is cast to float and written straight
    * to register 977.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_235 = newProperty(0, 
                                  BDouble.make(116),
                                  BFacets.make(BFacets.make("max",BDouble.make(1616)),
                                               BFacets.make("min",BDouble.make(102))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_235() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_235); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_235(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_235, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_182 = newProperty(0, 
                                  BDouble.make(-10),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(-50)),BFacets.make("max",BDouble.make(50))),
BFacets.make("units",BUnit.getUnit("celsius"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_182() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_182); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_182(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_182, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_183 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(-50)),BFacets.make("max",BDouble.make(50))),
BFacets.make("units",BUnit.getUnit("celsius"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_183() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_183); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_183(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_183, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_184 = newProperty(0, 
                                  BDouble.make(30),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(10)),BFacets.make("max",BDouble.make(100))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_184() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_184); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_184(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_184, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_185 = newProperty(0, 
                                  BDouble.make(15),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(50))),
BFacets.make("units",BUnit.getUnit("kelvin"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_185() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_185); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_185(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_185, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_186 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(480))),
BFacets.make("units",BUnit.getUnit("minute"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_186() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_186); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_186(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_186, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_187 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(480))),
BFacets.make("units",BUnit.getUnit("minute"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_187() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_187); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_187(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_187, v, null); }
    
   /**
    * parameter_190 and parameter_191 are idt10 inputs 1 and 2 and are used nowhere else.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_190 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make("max",BDouble.make(2)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_190() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_190); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_190(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_190, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_191 = newProperty(0, 
                                  BDouble.make(100),
                                  BFacets.make(BFacets.make("max",BDouble.make(2400)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_191() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_191); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_191(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_191, v, null); }
    
   /**
    * parameter_360, range 0 to 1, is holdSetpointOutput input_1 only.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_360 = newProperty(0, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make("max",BDouble.make(1)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_360() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_360); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_360(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_360, v, null); }
    

   /**
    * Parameters 192, 193 and 194 are written by Execute rather than read as configuration, and
    * their min and max facets are both 0. parameter_192 is also read back as idt20 input_20, so it
    * links one pass to the next.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_192 = newProperty(3, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make("max",BDouble.make(0)),
                                               BFacets.make("min",BDouble.make(0))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_192() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_192); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_192(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_192, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_193 = newProperty(3, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(0))),
BFacets.make("units",BUnit.getUnit("minute"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_193() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_193); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_193(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_193, v, null); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_parameter_194 = newProperty(3, 
                                  BDouble.make(0),
                                  BFacets.make(BFacets.make(BFacets.make("min",BDouble.make(0)),BFacets.make("max",BDouble.make(0))),
BFacets.make("units",BUnit.getUnit("celsius"))));
   public double getCmCSB_HtgStrategy_1gr_SST_parameter_194() { return getDouble(CmCSB_HtgStrategy_1gr_SST_parameter_194); }
   public void setCmCSB_HtgStrategy_1gr_SST_parameter_194(double v) { setDouble(CmCSB_HtgStrategy_1gr_SST_parameter_194, v, null); }
    

   /**
    * Inputs 131 and 133 default to 0 with null status; 132 and 135 default to 999 with the
    * constructor's default status. Execute uses only getValue(), so these defaults are what the
    * blocks see while the inputs are unlinked.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_input_131 = newProperty(8, 
                                  new BStatusNumeric(0, BStatus.nullStatus),
                                  BFacets.make("units",BUnit.getUnit("celsius")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_input_131() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_input_131); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_131(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_input_131, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_131(float v) { getCmCSB_HtgStrategy_1gr_SST_input_131().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_input_132 = newProperty(8, 
                                  new BStatusNumeric(999.0),
                                  BFacets.make("units",BUnit.getUnit("celsius")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_input_132() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_input_132); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_132(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_input_132, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_132(float v) { getCmCSB_HtgStrategy_1gr_SST_input_132().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_input_133 = newProperty(8, 
                                  new BStatusNumeric(0, BStatus.nullStatus),
                                  BFacets.make("units",BUnit.getUnit("celsius")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_input_133() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_input_133); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_133(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_input_133, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_133(float v) { getCmCSB_HtgStrategy_1gr_SST_input_133().setValue(v); }
    
   public static final Property CmCSB_HtgStrategy_1gr_SST_input_135 = newProperty(8, 
                                  new BStatusNumeric(999.0),
                                  BFacets.make("units",BUnit.getUnit("celsius")));
   public BStatusNumeric getCmCSB_HtgStrategy_1gr_SST_input_135() { return (BStatusNumeric) get(CmCSB_HtgStrategy_1gr_SST_input_135); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_135(BStatusNumeric v) { set(CmCSB_HtgStrategy_1gr_SST_input_135, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_135(float v) { getCmCSB_HtgStrategy_1gr_SST_input_135().setValue(v); }
    
   /**
    * input_134 is the only boolean input. Its value feeds emergencyStop input_4 and setStages
    * input_112 on every pass.
    */
   public static final Property CmCSB_HtgStrategy_1gr_SST_input_134 = newProperty(8, 
                                  new BStatusBoolean(false),
                                  null);
   public BStatusBoolean getCmCSB_HtgStrategy_1gr_SST_input_134() { return (BStatusBoolean) get(CmCSB_HtgStrategy_1gr_SST_input_134); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_134(BStatusBoolean v) { set(CmCSB_HtgStrategy_1gr_SST_input_134, v, null); }
   public void setCmCSB_HtgStrategy_1gr_SST_input_134(boolean v) { getCmCSB_HtgStrategy_1gr_SST_input_134().setValue(v); }
    

   /**
    * Defaults to true, so a newly added component runs its chain with no further setup.
    */
   public static final Property enabledIn = newProperty(0, 
                                  new BStatusBoolean(true),
                                  null);
   public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }
   public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
   public void setEnabledIn(boolean v) { getEnabledIn().setValue(v); }
   /**
    * Held as a plain string property; nothing in this class reads it.
    */
   public static final Property versionInfo = newProperty(1,
                                  BString.make("51.03 [142] 05.03.2018-13:30").getString(),
                                  null);
   public String getVersionInfo() { return getString(versionInfo); }
   public void setVersionInfo(String v) { setString(versionInfo, v, null); }
   
   /**
    * Also a plain string property; nothing in this class reads it.
    */
   public static final Property macroId = newProperty(5,
                                  BString.make("6017706291678413685").getString(),
                                  null);
   public String getMacroId() { return getString(macroId); }
   public void setMacroId(String v) { setString(macroId, v, null); }

   /**
    * Standard Baja type registration: getType hands back the TYPE loaded once through
    * Sys.loadType.
    */
   public Type getType(){return TYPE;}
   public static final Type TYPE = Sys.loadType(BCmCSB_HtgStrategy_1gr_SST.class);

   // Execution Time Measurement 
   protected long lastSystemTicks = 0;
   /**
    * Holds the tick difference divided by 1000 from the latest Execute, and 0 until the first
    * pass; getCycleTime exposes it.
    */
   protected float lastCycleTime = 0;
   public float getCycleTime() { return lastCycleTime; }

   /**
    * super.started() runs first, then the blocks' Start methods, and only then is the tick count
    * captured. This keeps the time spent in Start out of the first cycle time.
    */
   @Override
   public void started() throws Exception {
       super.started();
       Start();
       lastSystemTicks = ControlFunction.GetSystemTicks();
   }

   /**
    * IEnvironment priority hook: this component keeps no priority data, so every id reports
    * priority 0.
    */
   public int getHighestPriority(int id) {
       return 0;
   }

   /**
    * Returns NaN for every port and priority. Any ordinary comparison with NaN is false, so a
    * caller must test Float.isNaN to tell it apart.
    */
   public float getPriorityValue(int port, int priority) {
       return Float.NaN;
   }

   /**
    * Discards the value and the timestamp flag. A following getPriorityValue still returns NaN.
    */
   public void setPriorityValue(int port, int priority, float value, boolean updateTimestamp) {
       // nothing to do
   }

   /**
    * Turns compare2's boolean into the multiplexer index: true gives 1, false gives 0.
    */
   private int BooleanToInt(boolean input) { return input ? 1 : 0; }
   
   /**
    * The block objects are created once with the component and keep their fields between passes.
    * Execute overwrites only the input fields it sets, so an input it never assigns keeps whatever
    * the block's own constructor left there.
    */
   protected CmCommRegistersHeating commRegistersHeating = new CmCommRegistersHeating();
   protected CmIDT20 idt20 = new CmIDT20();
   protected CmIDT10 idt10 = new CmIDT10();
   protected CmContinous_Flow_G1 continuousFlowG1 = new CmContinous_Flow_G1();
   protected CmHeatGenCommands heatGenCommands = new CmHeatGenCommands();
   protected CmSeqOpMode seqOpMode = new CmSeqOpMode();
   protected CmHeatGenDemand heatGenDemand = new CmHeatGenDemand();
   protected CmEmergency_Stop emergencyStop = new CmEmergency_Stop();
   protected CfIdt cfIdt = new CfIdt();
   protected CmSetStages setStages = new CmSetStages();
   protected CfRdGlobalRegister rdRegister1015 = new CfRdGlobalRegister();
   protected CfWrGlobalRegister wrRegister977 = new CfWrGlobalRegister();
   protected CmShow_Block_Override_Signals showBlockOverride = new CmShow_Block_Override_Signals();
   protected CmShowPower showPower = new CmShowPower();
   protected CfCompare2 compare2 = new CfCompare2();
   protected CfInputMultiplexer inputMultiplexer = new CfInputMultiplexer();
   protected CfWrGlobalRegister wrRegister972 = new CfWrGlobalRegister();
   protected CmHoldSetpointOutput holdSetpointOutput = new CmHoldSetpointOutput();
   protected CfWrGlobalRegister wrRegister968 = new CfWrGlobalRegister();
   protected CfWrGlobalRegister wrRegister1015 = new CfWrGlobalRegister();
   protected CmHeatGenAlarm heatGenAlarm = new CmHeatGenAlarm();

   /**
    * Starts the thirteen Cm blocks in the same order they run in Execute. The eight Cf helpers
    * (cfIdt, the register reader and writers, compare2 and inputMultiplexer) get no Start call
    * here. Called from started() before the tick count is seeded.
    */
   public void Start()
   {
      commRegistersHeating.Start();
      idt20.Start();
      idt10.Start();
      continuousFlowG1.Start();
      heatGenCommands.Start();
      seqOpMode.Start();
      heatGenDemand.Start();
      emergencyStop.Start();
      setStages.Start();
      showBlockOverride.Start();
      showPower.Start();
      holdSetpointOutput.Start();
      heatGenAlarm.Start();
   }
}
