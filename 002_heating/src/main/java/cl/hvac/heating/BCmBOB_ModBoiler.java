/*
 * Runs one modulating boiler control block as a component of the javax.baja framework. On each
 * enabled cycle, Execute copies configuration properties and live inputs into a fixed chain of sub
 * macros and logic gates, runs them in a set order, and writes their results to output properties,
 * to float slots of parameterList, and to four parameter properties. The class overrides
 * getParameter and setParameter over that float array, and most Cm sub macros are handed this
 * component when they execute. Some blocks read results from blocks placed further down, so those
 * links carry the previous cycle's value. The started method starts the sub macros and sets the
 * base tick count before the first cycle.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfSubtract;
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

/**
 * The component keeps its configuration as double properties, its live inputs and results as
 * status-value properties, and its internal working values in parameterList. The sub macro
 * instances are fields, so their state lasts as long as the component.
 */
public class BCmBOB_ModBoiler extends BControlFunctionSupport implements IEnvironment
{

    /**
     * Runs one cycle. When enabledIn is true the whole chain runs. Otherwise nothing is computed
     * and only output statuses change, so outputs keep their last values but are flagged disabled.
     * Execute is skipped while disabled, so lastSystemTicks is not refreshed. The first cycle
     * after re-enabling therefore measures the whole disabled period: a gap of 60000 ticks gives a
     * cycle time of 60.0.
     */
    public void doExecute()
    {
        if (getEnabledIn().getBoolean())
        {
            Execute();
            // output_73 acts as the marker for all eleven outputs, because the two status methods
            // below set all eleven together. If output_73 is still disabled after a run, every
            // output is switched back to ok once. On later cycles this check is false and no
            // status is touched.
            if (getCmBOB_ModBoiler_output_73().getStatus() == BStatus.disabled)
                setOutputStatusOk();
        }
        else
        {
            // Only the status flags change here; the values computed in the last enabled cycle
            // stay in place.
            setOutputStatusDisabled();
        }
    }

    /**
     * Marks every output property disabled without changing its value. This list must match
     * setOutputStatusOk and the output property section, because doExecute checks only output_73
     * to decide whether the others need resetting.
     */
    public void setOutputStatusDisabled()
    {
        getCmBOB_ModBoiler_output_73().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_75().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_120().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_121().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_122().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_123().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_76().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_126().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_124().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_350().setStatus(BStatus.disabled);
        getCmBOB_ModBoiler_output_446().setStatus(BStatus.disabled);
    }

    /**
     * Counterpart of setOutputStatusDisabled for the same eleven outputs. Every output property is
     * constructed with disabled status, so doExecute calls this on the first enabled cycle and
     * again after each disabled period.
     */
    public void setOutputStatusOk()
    {
        getCmBOB_ModBoiler_output_73().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_75().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_120().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_121().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_122().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_123().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_76().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_126().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_124().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_350().setStatus(BStatus.ok);
        getCmBOB_ModBoiler_output_446().setStatus(BStatus.ok);
    }



    /**
     * Runs every sub macro and gate once, in a fixed order that is also the signal flow. A block
     * that reads a result from a block further down gets that result from the previous cycle,
     * because the later block has not run yet. On the very first cycle it gets whatever the later
     * block holds after construction and Start. Reordering sections changes the timing of these
     * links: moving a writer above its reader removes one cycle of delay.
     */
    void Execute()
    {
        // cycle time in seconds since the previous run
        long nowTicks = ControlFunction.GetSystemTicks();
        // The tick difference divided by 1000 gives seconds, so a gap of 1500 ticks gives 1.5. The
        // result is exposed through getCycleTime.
        lastCycleTime = (nowTicks - lastSystemTicks) / 1000.0f;
        // The current tick count is stored only after the difference is taken, so the next cycle
        // measures from this one.
        lastSystemTicks = nowTicks;

        //////////////////////////////////////////////////////////////////
        // CmIDT20
        //////////////////////////////////////////////////////////////////
        cmIdt20.CmIDT20_input_1 = (float)getCmBOB_ModBoiler_parameter_99();
        cmIdt20.CmIDT20_input_2 = (float)getCmBOB_ModBoiler_parameter_180();
        cmIdt20.CmIDT20_input_3 = (float)getCmBOB_ModBoiler_parameter_110();
        cmIdt20.CmIDT20_input_4 = (float)getCmBOB_ModBoiler_parameter_187();
        cmIdt20.CmIDT20_input_5 = (float)getCmBOB_ModBoiler_parameter_188();
        cmIdt20.CmIDT20_input_6 = (float)getCmBOB_ModBoiler_parameter_108();
        cmIdt20.CmIDT20_input_7 = (float)getCmBOB_ModBoiler_parameter_97();
        cmIdt20.CmIDT20_input_8 = (float)getCmBOB_ModBoiler_parameter_98();
        cmIdt20.CmIDT20_input_9 = (float)getCmBOB_ModBoiler_parameter_86();
        cmIdt20.CmIDT20_input_10 = (float)getCmBOB_ModBoiler_parameter_87();
        cmIdt20.CmIDT20_input_11 = (float)getCmBOB_ModBoiler_parameter_83();
        cmIdt20.CmIDT20_input_12 = (float)getCmBOB_ModBoiler_parameter_84();
        cmIdt20.CmIDT20_input_13 = (float)getCmBOB_ModBoiler_parameter_82();
        cmIdt20.CmIDT20_input_14 = (float)getCmBOB_ModBoiler_parameter_88();
        cmIdt20.CmIDT20_input_15 = (float)getCmBOB_ModBoiler_parameter_89();
        cmIdt20.CmIDT20_input_16 = (float)getCmBOB_ModBoiler_parameter_90();
        cmIdt20.CmIDT20_input_17 = (float)getCmBOB_ModBoiler_parameter_91();
        cmIdt20.CmIDT20_input_18 = (float)getCmBOB_ModBoiler_parameter_95();
        cmIdt20.CmIDT20_input_19 = (float)getCmBOB_ModBoiler_parameter_96();
        // parameter_11 is read here, before CmChange_Position writes it further down, so CmIDT20
        // sees the value left at the end of the previous cycle.
        cmIdt20.CmIDT20_input_20 = (float)getCmBOB_ModBoiler_parameter_11();
        // All twenty inputs are assigned before Execute. The block keeps them in fields between
        // cycles, so any input not refreshed here would keep its old value.
        cmIdt20.Execute();

        // The results go into fixed slots of parameterList rather than into properties. No slot is
        // written by two blocks in this method, and new slots must keep it that way. Slot 0 starts
        // at 100.0 and is overwritten on the first cycle.
        setParameter(0, cmIdt20.CmIDT20_output_21);
        setParameter(77, cmIdt20.CmIDT20_output_22);
        setParameter(78, cmIdt20.CmIDT20_output_23);
        setParameter(79, cmIdt20.CmIDT20_output_24);
        setParameter(80, cmIdt20.CmIDT20_output_25);
        setParameter(81, cmIdt20.CmIDT20_output_26);
        setParameter(15, cmIdt20.CmIDT20_output_27);
        setParameter(16, cmIdt20.CmIDT20_output_28);
        setParameter(19, cmIdt20.CmIDT20_output_29);
        setParameter(20, cmIdt20.CmIDT20_output_30);
        setParameter(21, cmIdt20.CmIDT20_output_31);
        setParameter(22, cmIdt20.CmIDT20_output_32);
        setParameter(18, cmIdt20.CmIDT20_output_33);
        setParameter(64, cmIdt20.CmIDT20_output_34);
        setParameter(65, cmIdt20.CmIDT20_output_35);
        setParameter(66, cmIdt20.CmIDT20_output_36);
        setParameter(67, cmIdt20.CmIDT20_output_37);
        setParameter(68, cmIdt20.CmIDT20_output_38);
        setParameter(69, cmIdt20.CmIDT20_output_39);
        // output_40 is the only CmIDT20 result published as an output property. The float overload
        // writes into the existing status object, so its status is left to the status methods.
        setCmBOB_ModBoiler_output_124(cmIdt20.CmIDT20_output_40);


        //////////////////////////////////////////////////////////////////
        // CmIDT10
        //////////////////////////////////////////////////////////////////
        cmIdt10.CmIDT10_input_1 = (float)getCmBOB_ModBoiler_parameter_105();
        cmIdt10.CmIDT10_input_2 = (float)getCmBOB_ModBoiler_parameter_106();
        cmIdt10.CmIDT10_input_3 = (float)getCmBOB_ModBoiler_parameter_107();
        cmIdt10.CmIDT10_input_4 = (float)getCmBOB_ModBoiler_parameter_39();
        cmIdt10.CmIDT10_input_5 = (float)getCmBOB_ModBoiler_parameter_41();
        // parameter_39 and parameter_41 are each fed to two inputs (4 and 6, and 5 and 7), so each
        // of those input pairs always carries equal values.
        cmIdt10.CmIDT10_input_6 = (float)getCmBOB_ModBoiler_parameter_39();
        cmIdt10.CmIDT10_input_7 = (float)getCmBOB_ModBoiler_parameter_41();
        cmIdt10.CmIDT10_input_8 = (float)getCmBOB_ModBoiler_parameter_80();
        cmIdt10.CmIDT10_input_9 = (float)getCmBOB_ModBoiler_parameter_81();
        cmIdt10.CmIDT10_input_10 = (float)getCmBOB_ModBoiler_parameter_109();
        cmIdt10.Execute();

        // Together with the slot 82 write below, this block fills slots 70 to 76, 82, 252 and 253;
        // the last two lie far from the others in the array.
        setParameter(70, cmIdt10.CmIDT10_output_21);
        setParameter(71, cmIdt10.CmIDT10_output_22);
        setParameter(72, cmIdt10.CmIDT10_output_23);
        setParameter(73, cmIdt10.CmIDT10_output_24);
        setParameter(74, cmIdt10.CmIDT10_output_25);
        setParameter(252, cmIdt10.CmIDT10_output_26);
        setParameter(253, cmIdt10.CmIDT10_output_27);
        setParameter(75, cmIdt10.CmIDT10_output_28);
        setParameter(76, cmIdt10.CmIDT10_output_29);
        setParameter(82, cmIdt10.CmIDT10_output_30);

        //////////////////////////////////////////////////////////////////
        // CmIDT05
        //////////////////////////////////////////////////////////////////
        cmIdt05.CmIDT05_input_1 = (float)getCmBOB_ModBoiler_parameter_182();
        cmIdt05.CmIDT05_input_2 = (float)getCmBOB_ModBoiler_parameter_100();
        cmIdt05.CmIDT05_input_3 = (float)getCmBOB_ModBoiler_parameter_82();
        cmIdt05.CmIDT05_input_4 = (float)getCmBOB_ModBoiler_parameter_97();
        cmIdt05.CmIDT05_input_5 = (float)getCmBOB_ModBoiler_parameter_386();
        // CmIDT05 shares parameter_82 and parameter_97 with CmIDT20. Each block gets its own float
        // copy, so neither block's input fields affect the other.
        cmIdt05.Execute();

        setParameter(8, cmIdt05.CmIDT05_output_21);
        setParameter(17, cmIdt05.CmIDT05_output_22);
        setParameter(254, cmIdt05.CmIDT05_output_23);
        setParameter(249, cmIdt05.CmIDT05_output_24);
        setParameter(9, cmIdt05.CmIDT05_output_25);

        //////////////////////////////////////////////////////////////////
        // idt_single_10
        //////////////////////////////////////////////////////////////////
        idtSingle10.input = (float)getCmBOB_ModBoiler_parameter_86();
        // idtSingle10 gets no configure call, unlike idtStatus and idtOutput75, and only its
        // output[0] is read. parameter_86 also reaches CmIDT20 as input_9.
        idtSingle10.Execute();

        setParameter(10, idtSingle10.output[0]);

        //////////////////////////////////////////////////////////////////
        // idt_single_12
        //////////////////////////////////////////////////////////////////
        idtSingle12.input = (float)getCmBOB_ModBoiler_parameter_386();
        // parameter_386 is limited to 0 to 1 by its facets. Its value lands in slot 12 here and is
        // also thresholded for and_nand further down.
        idtSingle12.Execute();

        setParameter(12, idtSingle12.output[0]);

        //////////////////////////////////////////////////////////////////
        // CmLaufzeit
        //////////////////////////////////////////////////////////////////
        cmLaufzeit.CmLaufzeit_input_1 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_604;
        cmLaufzeit.CmLaufzeit_input_47 = (float)getCmBOB_ModBoiler_parameter_19();
        cmLaufzeit.CmLaufzeit_input_79 = cmChangePosition.CmChange_Position_output_205;
        // input_1 and input_79 come from CmBoiler_Demand_mod and CmChange_Position, which run
        // later in this method. CmLaufzeit therefore works with their previous-cycle outputs, or
        // with their initial values on the first cycle.
        cmLaufzeit.Execute(this, 0);

        // The boolean result is stored as 1.0 or 0.0 because parameterList holds only floats.
        // FloatToBoolean maps it back, since 1.0 is at least 0.5 and 0.0 is not.
        setParameter(6, BooleanToFloat(cmLaufzeit.CmLaufzeit_output_2));
        // output_37 is published through parameter_104, whose facets are fixed at 0. The block
        // writes this property on every enabled cycle, so a value set by hand is overwritten.
        setCmBOB_ModBoiler_parameter_104(cmLaufzeit.CmLaufzeit_output_37);

        //////////////////////////////////////////////////////////////////
        // CmConfig_Boiler
        //////////////////////////////////////////////////////////////////
        cmConfigBoiler.CmConfig_Boiler_input_71 = (float)getCmBOB_ModBoiler_parameter_11();
        cmConfigBoiler.CmConfig_Boiler_input_68 = (float)getCmBOB_ModBoiler_parameter_19();
        // CmConfig_Boiler reads parameter_11 before CmChange_Position rewrites it two steps later,
        // so it works from the previous value. Its outputs 58, 59 and 142 feed directly into
        // CmChange_Position below.
        cmConfigBoiler.Execute(this, 1);


        //////////////////////////////////////////////////////////////////
        // CmChange_Position
        //////////////////////////////////////////////////////////////////
        cmChangePosition.CmChange_Position_input_81 = cmConfigBoiler.CmConfig_Boiler_output_58;
        cmChangePosition.CmChange_Position_input_82 = cmConfigBoiler.CmConfig_Boiler_output_59;
        cmChangePosition.CmChange_Position_input_150 = cmConfigBoiler.CmConfig_Boiler_output_142;
        cmChangePosition.Execute(this, 3);

        // This writes the block's own configuration property. Every section after this line reads
        // the new parameter_11 in the same cycle, including subtract_stage, CmAlarm,
        // CmPump_and_Valve and CmStageRequestMode. CmIDT20 and CmConfig_Boiler above see it only
        // next cycle. A value entered by hand is replaced by output_94 on every enabled cycle.
        setCmBOB_ModBoiler_parameter_11(cmChangePosition.CmChange_Position_output_94);

        //////////////////////////////////////////////////////////////////
        // compare_param_39
        //////////////////////////////////////////////////////////////////
        compareParam39.inputA = (float)getCmBOB_ModBoiler_parameter_39();
        // inputB is the constant 0, so outputEqualOrLess is true only when parameter_39 is 0 or
        // below. Because the facets start at 0, within range that means exactly 0.
        compareParam39.inputB = 0.0f;
        compareParam39.Execute();


        //////////////////////////////////////////////////////////////////
        // compare_param_41
        //////////////////////////////////////////////////////////////////
        compareParam41.inputA = (float)getCmBOB_ModBoiler_parameter_41();
        compareParam41.inputB = 0.0f;
        compareParam41.Execute();


        //////////////////////////////////////////////////////////////////
        // and_compares
        //////////////////////////////////////////////////////////////////
        andCompares.input[0] = compareParam39.outputEqualOrLess;
        andCompares.input[1] = compareParam41.outputEqualOrLess;
        // True only when both parameters are at or below zero, for example 0 and 0. With the
        // defaults 10 and 20 both compares are false, and so is the AND. The result is the first
        // term of or_alarms.
        andCompares.Execute();


        //////////////////////////////////////////////////////////////////
        // Cmalarm_handling_outputs
        //////////////////////////////////////////////////////////////////
        cmAlarmHandlingOutputs.Cmalarm_handling_outputs_input_1 = getCmBOB_ModBoiler_input_117().getValue();
        cmAlarmHandlingOutputs.Cmalarm_handling_outputs_input_2 = getCmBOB_ModBoiler_input_118().getValue();
        cmAlarmHandlingOutputs.Cmalarm_handling_outputs_input_3 = getCmBOB_ModBoiler_input_352().getValue();
        cmAlarmHandlingOutputs.Cmalarm_handling_outputs_input_4 = getCmBOB_ModBoiler_input_119().getValue();
        // The four boolean inputs are read only for their values; their status is ignored. Outputs
        // 5, 6 and 7 of this block feed or_alarms, or_alarms_all, CmAlarm, CmPump_and_Valve,
        // and_nand, CmBoiler_Demand_mod and CmBlr_Operation_Mode.
        cmAlarmHandlingOutputs.Execute(this, 8);


        //////////////////////////////////////////////////////////////////
        // or_alarms
        //////////////////////////////////////////////////////////////////
        orAlarms.input[0] = andCompares.outputAND;
        orAlarms.input[1] = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_5;
        // output_76 is written by CmVES_Alarm near the end of this method, so this term carries
        // last cycle's value.
        orAlarms.input[2] = getCmBOB_ModBoiler_output_76().getValue();
        orAlarms.input[3] = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_6;
        // The constructor configures or_alarms for four inputs, matching indices 0 to 3. Its
        // outputOR is the main alarm signal, read by the flip-flop, or_reset, CmAlarm,
        // CmPump_and_Valve, CmBoiler_Demand_mod and Cmboiler_capacity.
        orAlarms.Execute();


        //////////////////////////////////////////////////////////////////
        // or_alarms_all
        //////////////////////////////////////////////////////////////////
        orAlarmsAll.input[0] = orAlarms.outputOR;
        orAlarmsAll.input[1] = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_7;
        // CmAlarm runs further down and only when this OR is true, so output_145 comes from its
        // last run, which may be several cycles old.
        orAlarmsAll.input[2] = cmAlarm.CmAlarm_output_145;
        // While output_145 stays true this OR stays true, and CmAlarm keeps running every cycle
        // even after the other two terms have gone false.
        orAlarmsAll.Execute();


        //////////////////////////////////////////////////////////////////
        // subtract_stage
        //////////////////////////////////////////////////////////////////
        subtractStage.input[0] = (float)getCmBOB_ModBoiler_parameter_11();
        subtractStage.input[1] = 1.0f;
        // With parameter_11 at its default of 1 the output is 0; at its facet maximum of 16 it is
        // 15. This block runs after CmChange_Position, so it uses the parameter_11 value updated
        // this cycle.
        subtractStage.Execute();


        //////////////////////////////////////////////////////////////////
        // CmGet_Group_Reg_Bit
        //////////////////////////////////////////////////////////////////
        cmGetGroupRegBit.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
        cmGetGroupRegBit.CmGet_Group_Reg_Bit_input_2 = subtractStage.output;
        cmGetGroupRegBit.CmGet_Group_Reg_Bit_input_30 = (float)getCmBOB_ModBoiler_parameter_19();
        // input_1 is a fixed constant and input_2 is the result from subtract_stage. output_38
        // feeds or_reset and nothing else in this method.
        cmGetGroupRegBit.Execute();


        //////////////////////////////////////////////////////////////////
        // or_reset
        //////////////////////////////////////////////////////////////////
        orReset.input[0] = orAlarms.outputOR;
        orReset.input[1] = cmGetGroupRegBit.CmGet_Group_Reg_Bit_output_38;
        // Only the NOR output of or_reset is used, so the flip-flop's reset is true only when
        // or_alarms and the group bit are both false.
        orReset.Execute();


        //////////////////////////////////////////////////////////////////
        // rs_flip_flop
        //////////////////////////////////////////////////////////////////
        rsFlipFlop.inputSet = orAlarms.outputOR;
        rsFlipFlop.inputReset = orReset.outputNOR;
        // Set is or_alarms, and reset is the NOR of or_alarms with the group bit, so set and reset
        // are never true together. Trace with usual set/reset behaviour: an active alarm gives set
        // true and reset false, so the output is true. If the alarm clears while the group bit is
        // true, both are false and the output holds. Once the group bit also drops, reset turns
        // true and the output clears.
        rsFlipFlop.Execute();


        //////////////////////////////////////////////////////////////////
        // CmAlarm (only runs while any alarm input is active)
        //////////////////////////////////////////////////////////////////
        if (orAlarmsAll.outputOR)
        {
            // Because of the guard, CmAlarm's inputs and state are refreshed only while
            // or_alarms_all is true. In other cycles its outputs, including output_145 used above,
            // keep their last values.
            cmAlarm.CmAlarm_input_15 = (float)getCmBOB_ModBoiler_parameter_11();
            cmAlarm.CmAlarm_input_16 = (float)getCmBOB_ModBoiler_parameter_19();
            cmAlarm.CmAlarm_input_23 = orAlarms.outputOR;
            cmAlarm.CmAlarm_input_148 = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_7;
            cmAlarm.CmAlarm_input_156 = rsFlipFlop.output;
            cmAlarm.Execute(this, 12);
        }

        //////////////////////////////////////////////////////////////////
        // CmPump_and_Valve
        //////////////////////////////////////////////////////////////////
        cmPumpAndValve.CmPump_and_Valve_input_9 = (float)getCmBOB_ModBoiler_parameter_11();
        cmPumpAndValve.CmPump_and_Valve_input_8 = (float)getCmBOB_ModBoiler_parameter_19();
        cmPumpAndValve.CmPump_and_Valve_input_10 = orAlarms.outputOR;
        // Numeric inputs are narrowed from double to float and their status is ignored, so an
        // input still at its construction default of 999.0 is passed on as 999.0.
        cmPumpAndValve.CmPump_and_Valve_input_16 = (float)getCmBOB_ModBoiler_input_111().getValue();
        cmPumpAndValve.CmPump_and_Valve_input_17 = (float)getCmBOB_ModBoiler_input_112().getValue();
        cmPumpAndValve.CmPump_and_Valve_input_81 = (float)getCmBOB_ModBoiler_input_348().getValue();
        cmPumpAndValve.CmPump_and_Valve_input_18 = (float)getCmBOB_ModBoiler_input_116().getValue();
        cmPumpAndValve.CmPump_and_Valve_input_19 = (float)getCmBOB_ModBoiler_input_115().getValue();
        // Outputs 594 and 790 come from CmBoiler_Demand_mod, which runs after this block, so they
        // are last cycle's values. The same holds for output_73 at input_286, which idt_status
        // writes later.
        cmPumpAndValve.CmPump_and_Valve_input_191 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_594;
        cmPumpAndValve.CmPump_and_Valve_input_206 = (float)getCmBOB_ModBoiler_input_114().getValue();
        cmPumpAndValve.CmPump_and_Valve_input_268 = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_6;
        cmPumpAndValve.CmPump_and_Valve_input_286 = getCmBOB_ModBoiler_output_73().getValue();
        cmPumpAndValve.CmPump_and_Valve_input_287 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_790;
        cmPumpAndValve.Execute(this, 15);

        // output_20 goes to the boolean output_123 and output_21 to the numeric output_121. Of the
        // other results, outputs 39 and 242 go to CmBoiler_Demand_mod this cycle, 224 to
        // CmBlr_Operation_Mode and 103 to or_ves.
        setCmBOB_ModBoiler_output_123(cmPumpAndValve.CmPump_and_Valve_output_20);
        setCmBOB_ModBoiler_output_121(cmPumpAndValve.CmPump_and_Valve_output_21);

        //////////////////////////////////////////////////////////////////
        // and_nand
        //////////////////////////////////////////////////////////////////
        andNand.input[0] = FloatToBoolean((float)getCmBOB_ModBoiler_parameter_386());
        andNand.input[1] = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_7;
        andNand.Execute();


        //////////////////////////////////////////////////////////////////
        // CmBoiler_Demand_mod
        //////////////////////////////////////////////////////////////////
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_596 = getCmBOB_ModBoiler_input_119().getValue();
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_593 = (float)getCmBOB_ModBoiler_input_111().getValue();
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_1 = (float)getCmBOB_ModBoiler_parameter_11();
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_2 = (float)getCmBOB_ModBoiler_parameter_19();
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_201 = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_5;
        // Inputs 535 and 707 come from CmPump_and_Valve in this same cycle, while CmPump_and_Valve
        // read this block's outputs from the previous cycle. The two blocks form a loop, broken by
        // one cycle of delay.
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_535 = cmPumpAndValve.CmPump_and_Valve_output_39;
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_626 = (float)getCmBOB_ModBoiler_input_112().getValue();
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_707 = cmPumpAndValve.CmPump_and_Valve_output_242;
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_747 = andNand.outputNAND;
        cmBoilerDemandMod.CmBoiler_Demand_mod_input_796 = orAlarms.outputOR;
        // Outputs 604, 444 and 131 feed the stage sequence this cycle, and outputs 638 and 594
        // feed the operation mode. Outputs 604, 594 and 790 are read by CmLaufzeit and
        // CmPump_and_Valve on the next cycle.
        cmBoilerDemandMod.Execute(this, 64);

        // output_605 becomes output_120, and output_628 is stored in parameter_101. Like
        // parameters 102 to 104, parameter_101 is rewritten on every enabled cycle.
        setCmBOB_ModBoiler_output_120(cmBoilerDemandMod.CmBoiler_Demand_mod_output_605);
        setCmBOB_ModBoiler_parameter_101(cmBoilerDemandMod.CmBoiler_Demand_mod_output_628);

        //////////////////////////////////////////////////////////////////
        // CmSwitch_Boiler_Stages_Seq
        //////////////////////////////////////////////////////////////////
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_189 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_604;
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_190 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_444;
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_192 = (float)getCmBOB_ModBoiler_parameter_19();
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_193 = (float)getCmBOB_ModBoiler_parameter_11();
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_218 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_131;
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_328 = (float)getCmBOB_ModBoiler_parameter_41();
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_356 = (float)getCmBOB_ModBoiler_input_114().getValue();
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_383 = (float)getCmBOB_ModBoiler_input_112().getValue();
        cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_input_384 = (float)getCmBOB_ModBoiler_input_348().getValue();
        // input_328 repeats parameter_41, which also feeds CmIDT10 and compare_param_41. Inputs
        // 356, 383 and 384 share the live inputs 114, 112 and 348 with other blocks, and each
        // value is read again from its property here.
        cmSwitchBoilerStagesSeq.Execute(this, 249);

        //////////////////////////////////////////////////////////////////
        // idt_status
        //////////////////////////////////////////////////////////////////
        idtStatus.input = BooleanToFloat(cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_output_348);
        // The boolean sequence result becomes 1.0 or 0.0 for the two-output CfIdt. output[1] and
        // output[0] are each turned back into booleans with the 0.5 threshold, for output_73 and
        // for Cmboiler_capacity.
        idtStatus.Execute();

        // output_73 is read only by CmPump_and_Valve, which runs earlier in the method, so this
        // value reaches it on the next cycle.
        setCmBOB_ModBoiler_output_73(FloatToBoolean(idtStatus.output[1]));
        //////////////////////////////////////////////////////////////////
        // idt_output_75
        //////////////////////////////////////////////////////////////////
        idtOutput75.input = cmSwitchBoilerStagesSeq.CmSwitch_Boiler_Stages_Seq_output_363;
        // idt_output_75 takes the float output_363 directly. The constructor gives it the two
        // outputs read here: output[1] goes to output_75, and output[0] to Cmboiler_capacity
        // input_3.
        idtOutput75.Execute();

        setCmBOB_ModBoiler_output_75(idtOutput75.output[1]);
        //////////////////////////////////////////////////////////////////
        // Cmboiler_capacity
        //////////////////////////////////////////////////////////////////
        cmboilerCapacity.Cmboiler_capacity_input_1 = FloatToBoolean(idtStatus.output[0]);
        // input_2 is tied to false. input_1 uses the fresh idt_status output[0] from this cycle,
        // not the output_73 property.
        cmboilerCapacity.Cmboiler_capacity_input_2 = false;
        cmboilerCapacity.Cmboiler_capacity_input_3 = idtOutput75.output[0];
        cmboilerCapacity.Cmboiler_capacity_input_40 = (float)getCmBOB_ModBoiler_parameter_19();
        cmboilerCapacity.Cmboiler_capacity_input_55 = (float)getCmBOB_ModBoiler_input_348().getValue();
        cmboilerCapacity.Cmboiler_capacity_input_81 = orAlarms.outputOR;
        cmboilerCapacity.Execute(this, 252);

        // output_126 carries kilowatt facets. output_79 lands in parameter_102, whose facets are
        // also kilowatt, with min and max both 0.
        setCmBOB_ModBoiler_output_126(cmboilerCapacity.Cmboiler_capacity_output_4);
        setCmBOB_ModBoiler_parameter_102(cmboilerCapacity.Cmboiler_capacity_output_79);

        //////////////////////////////////////////////////////////////////
        // compare_stage
        //////////////////////////////////////////////////////////////////
        compareStage.inputA = (float)getCmBOB_ModBoiler_input_114().getValue();
        // True when input_114 is 3 or less. With its construction default of 4 the result is
        // false; at 3 it is true.
        compareStage.inputB = 3.0f;
        compareStage.Execute();


        //////////////////////////////////////////////////////////////////
        // CmBlr_Operation_Mode
        //////////////////////////////////////////////////////////////////
        cmBlrOperationMode.CmBlr_Operation_Mode_input_1 = true;
        // input_1 is fixed at true. input_6 reads output_76 before CmVES_Alarm updates it, so it
        // is last cycle's value. Inputs 2, 4 and 5 are results from this cycle.
        cmBlrOperationMode.CmBlr_Operation_Mode_input_2 = cmPumpAndValve.CmPump_and_Valve_output_224;
        cmBlrOperationMode.CmBlr_Operation_Mode_input_3 = compareStage.outputEqualOrLess;
        cmBlrOperationMode.CmBlr_Operation_Mode_input_5 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_638;
        cmBlrOperationMode.CmBlr_Operation_Mode_input_4 = cmBoilerDemandMod.CmBoiler_Demand_mod_output_594;
        cmBlrOperationMode.CmBlr_Operation_Mode_input_6 = getCmBOB_ModBoiler_output_76().getValue();
        cmBlrOperationMode.CmBlr_Operation_Mode_input_7 = getCmBOB_ModBoiler_input_352().getValue();
        cmBlrOperationMode.CmBlr_Operation_Mode_input_8 = cmAlarmHandlingOutputs.Cmalarm_handling_outputs_output_7;
        // Unlike most Cm blocks here, CmBlr_Operation_Mode and CmStageRequestMode are not given
        // this component or an integer when they execute.
        cmBlrOperationMode.Execute();

        // Stored in parameter_103, which idt_param_103 reads back a few lines below in the same
        // cycle.
        setCmBOB_ModBoiler_parameter_103(cmBlrOperationMode.CmBlr_Operation_Mode_output_9);

        //////////////////////////////////////////////////////////////////
        // CmVES_Alarm
        //////////////////////////////////////////////////////////////////
        cmVesAlarm.CmVES_Alarm_input_1 = getCmBOB_ModBoiler_output_122().getValue();
        // input_1 is output_122, which or_ves writes after this block, so it carries last cycle's
        // value. This closes a loop from CmVES_Alarm output_3 through output_76 and or_ves back to
        // input_1, with one cycle of delay.
        cmVesAlarm.CmVES_Alarm_input_2 = (float)getCmBOB_ModBoiler_input_116().getValue();
        cmVesAlarm.CmVES_Alarm_input_7 = getCmBOB_ModBoiler_input_119().getValue();
        cmVesAlarm.Execute(this, 259);

        // From here on output_76 holds this cycle's value. or_ves below sees it fresh, while
        // or_alarms and CmBlr_Operation_Mode above used the old one.
        setCmBOB_ModBoiler_output_76(cmVesAlarm.CmVES_Alarm_output_3);

        //////////////////////////////////////////////////////////////////
        // idt_param_103
        //////////////////////////////////////////////////////////////////
        idtParam103.input = (float)getCmBOB_ModBoiler_parameter_103();
        // Reads back the parameter_103 written earlier this cycle, so output_350 follows
        // CmBlr_Operation_Mode output_9 with no delay, narrowed from double to float.
        idtParam103.Execute();

        setCmBOB_ModBoiler_output_350(idtParam103.output[0]);
        //////////////////////////////////////////////////////////////////
        // or_ves
        //////////////////////////////////////////////////////////////////
        orVes.input[0] = cmPumpAndValve.CmPump_and_Valve_output_103;
        // output_122 is true when CmPump_and_Valve output_103 or this cycle's output_76 is true.
        // It is written after CmVES_Alarm has run, so CmVES_Alarm reads it next cycle.
        orVes.input[1] = getCmBOB_ModBoiler_output_76().getValue();
        orVes.Execute();

        setCmBOB_ModBoiler_output_122(orVes.outputOR);
        //////////////////////////////////////////////////////////////////
        // CmStageRequestMode
        //////////////////////////////////////////////////////////////////
        cmStageRequestMode.CmStageRequestMode_input_1 = (float)getCmBOB_ModBoiler_parameter_11();
        cmStageRequestMode.CmStageRequestMode_input_2 = (float)getCmBOB_ModBoiler_parameter_19();
        // Reads parameter_19 and the parameter_11 value that CmChange_Position updated this cycle.
        // output_3 is the last result of the cycle and becomes output_446.
        cmStageRequestMode.Execute();

        setCmBOB_ModBoiler_output_446(cmStageRequestMode.CmStageRequestMode_output_3);

        //////////////////////////////////////////////////////////////////
    }

    /////////////////// parameter array ///////////////////////////////

    protected float parameterList[] =
            {
                    100.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 300.0F, 30.0F,
                    0.0F, 0.0F, 10.0F, 1.0F, 1.0F, 1.0F, 5.0F, 12.0F, 1.0F, 1.0F, 0.0F, 0.0F, 60.0F, 1.0F, 1.0F, 0.0F, 85.0F,
                    100.0F, 5.0F, 1.0F, 12.0F, 0.0F, 1.0F, 0.0F, 12.0F, 0.0F, 3.0F, 0.0F, 1000.0F, 100.0F, 0.0F, 1.0F, 120.0F,
                    0.0F, 0.0F, 3.0F, 0.0F, 1000.0F, 100.0F, 0.0F, 120.0F, 300.0F, 5.0F, 1.0F, 0.0F, 10.0F, 1.0F, 10.0F, 1.0F,
                    10.0F, 0.0F, 10.0F, 10.0F, 12.0F, 10.0F, 12.0F, 10.0F, 12.0F, 0.0F, 100.0F, 300.0F, 10.0F, 10.0F, 90.0F,
                    85.0F, 10.0F, 0.0F, 10.0F, 90.0F, 20.0F, 90.0F, 85.0F, 100.0F, 10.0F, 240.0F, 240.0F, 600.0F, 300.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 1.0F, 10.0F, 20.0F, 10.0F, 1.0F, 10.0F, 1.0F, 0.0F, 100.0F, 25.0F, 0.0F, 100.0F, 10.0F,
                    0.0F, 100.0F, 25.0F, 0.0F, 10.0F, 1.0F, 0.0F, 100.0F, 25.0F, 0.0F, 10.0F, 1.0F, 10.0F, 1.0F, 10.0F, 1.0F,
                    240.0F, 600.0F, 300.0F, 240.0F, 300.0F, 300.0F, 10.0F, 10.0F, 0.0F, 100.0F, 25.0F, 1.0F, 10.0F, 1.0F, 10.0F,
                    1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 100.0F, 25.0F, 0.0F, 10.0F, 1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F,
                    2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 100.0F, 25.0F, 0.0F, 10.0F, 1.0F, 10.0F,
                    1.0F, 10.0F, 1.0F, 10.0F, 20.0F, 240.0F, 240.0F, 600.0F, 300.0F, 600.0F, 300.0F, 0.0F, 100.0F, 25.0F, 10.0F,
                    1.0F, 10.0F, 1.0F, 10.0F, 20.0F, 240.0F, 0.0F, 100.0F, 25.0F, 0.0F, 100.0F, 10.0F, 0.0F, 10.0F, 1.0F, 0.0F,
                    100.0F, 25.0F, 0.0F, 10.0F, 1.0F, 10.0F, 1.0F, 10.0F, 1.0F, 10.0F, 20.0F, 90.0F, 85.0F, 85.0F, 10.0F,
                    240.0F, 240.0F, 1.0F, 10.0F, 1.0F, 1.0F, 10.0F, 1.0F, 50.0F, 10.0F, 90.0F, 20.0F, 90.0F, 0.0F, 1.0F, 0.0F,
                    10.0F, 10.0F, 10.0F, 0.0F, 3.0F, 0.0F, 3.0F, 0.0F, 120.0F
            };

    /**
     * Returns one slot of parameterList with no range check, so an index outside the array throws
     * ArrayIndexOutOfBoundsException. A slot written by Execute holds its initial value until the
     * first cycle, and this cycle's result once its section has run.
     */
    @Override public float getParameter(int index)
    {
        return parameterList[index];
    }

    /**
     * Writes one slot in place, with no range check. Execute uses this to publish sub macro
     * results into the same array that getParameter reads.
     */
    @Override public void setParameter(int index, float value)
    {
        parameterList[index] = value;
    }

    ////////////////////////////////////////////////

    public static final Property CmBOB_ModBoiler_parameter_19 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(3.0)), BFacets.make("min", BDouble.make(1.0))));
    /**
     * Range 1 to 3, default 1. It is read by nine sections of Execute, always narrowed to float,
     * and unlike parameter_11 the block never writes it.
     */
    public double getCmBOB_ModBoiler_parameter_19() { return getDouble(CmBOB_ModBoiler_parameter_19); }
    public void setCmBOB_ModBoiler_parameter_19(double v) { setDouble(CmBOB_ModBoiler_parameter_19, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_99 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000000.0))), BFacets.make("units", BUnit.getUnit("hour"))));
    /**
     * The getter and setter pairs below share one pattern: a double property with min and max
     * facets and often a unit, read by Execute and narrowed to float. This one defaults to 100
     * hours, with a range of 0 to 1000000.
     */
    public double getCmBOB_ModBoiler_parameter_99() { return getDouble(CmBOB_ModBoiler_parameter_99); }
    public void setCmBOB_ModBoiler_parameter_99(double v) { setDouble(CmBOB_ModBoiler_parameter_99, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_180 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmBOB_ModBoiler_parameter_180() { return getDouble(CmBOB_ModBoiler_parameter_180); }
    public void setCmBOB_ModBoiler_parameter_180(double v) { setDouble(CmBOB_ModBoiler_parameter_180, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_110 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_110() { return getDouble(CmBOB_ModBoiler_parameter_110); }
    public void setCmBOB_ModBoiler_parameter_110(double v) { setDouble(CmBOB_ModBoiler_parameter_110, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_187 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_187() { return getDouble(CmBOB_ModBoiler_parameter_187); }
    public void setCmBOB_ModBoiler_parameter_187(double v) { setDouble(CmBOB_ModBoiler_parameter_187, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_188 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_188() { return getDouble(CmBOB_ModBoiler_parameter_188); }
    public void setCmBOB_ModBoiler_parameter_188(double v) { setDouble(CmBOB_ModBoiler_parameter_188, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_108 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_108() { return getDouble(CmBOB_ModBoiler_parameter_108); }
    public void setCmBOB_ModBoiler_parameter_108(double v) { setDouble(CmBOB_ModBoiler_parameter_108, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_97 = newProperty(0, BDouble.make(3.0), BFacets.make(BFacets.make("max", BDouble.make(3.0)), BFacets.make("min", BDouble.make(1.0))));
    /**
     * Range 1 to 3, default 3. It feeds both CmIDT20 input_7 and CmIDT05 input_4.
     */
    public double getCmBOB_ModBoiler_parameter_97() { return getDouble(CmBOB_ModBoiler_parameter_97); }
    public void setCmBOB_ModBoiler_parameter_97(double v) { setDouble(CmBOB_ModBoiler_parameter_97, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_98 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(1.0))));
    /**
     * Range 1 to 2, default 1. It is read only by CmIDT20.
     */
    public double getCmBOB_ModBoiler_parameter_98() { return getDouble(CmBOB_ModBoiler_parameter_98); }
    public void setCmBOB_ModBoiler_parameter_98(double v) { setDouble(CmBOB_ModBoiler_parameter_98, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_86 = newProperty(0, BDouble.make(300.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_86() { return getDouble(CmBOB_ModBoiler_parameter_86); }
    public void setCmBOB_ModBoiler_parameter_86(double v) { setDouble(CmBOB_ModBoiler_parameter_86, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_87 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmBOB_ModBoiler_parameter_87() { return getDouble(CmBOB_ModBoiler_parameter_87); }
    public void setCmBOB_ModBoiler_parameter_87(double v) { setDouble(CmBOB_ModBoiler_parameter_87, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_83 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmBOB_ModBoiler_parameter_83() { return getDouble(CmBOB_ModBoiler_parameter_83); }
    public void setCmBOB_ModBoiler_parameter_83(double v) { setDouble(CmBOB_ModBoiler_parameter_83, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_84 = newProperty(0, BDouble.make(30.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_84() { return getDouble(CmBOB_ModBoiler_parameter_84); }
    public void setCmBOB_ModBoiler_parameter_84(double v) { setDouble(CmBOB_ModBoiler_parameter_84, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_82 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_82() { return getDouble(CmBOB_ModBoiler_parameter_82); }
    public void setCmBOB_ModBoiler_parameter_82(double v) { setDouble(CmBOB_ModBoiler_parameter_82, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_88 = newProperty(0, BDouble.make(240.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_88() { return getDouble(CmBOB_ModBoiler_parameter_88); }
    public void setCmBOB_ModBoiler_parameter_88(double v) { setDouble(CmBOB_ModBoiler_parameter_88, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_89 = newProperty(0, BDouble.make(240.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_89() { return getDouble(CmBOB_ModBoiler_parameter_89); }
    public void setCmBOB_ModBoiler_parameter_89(double v) { setDouble(CmBOB_ModBoiler_parameter_89, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_90 = newProperty(0, BDouble.make(600.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_90() { return getDouble(CmBOB_ModBoiler_parameter_90); }
    public void setCmBOB_ModBoiler_parameter_90(double v) { setDouble(CmBOB_ModBoiler_parameter_90, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_91 = newProperty(0, BDouble.make(300.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_91() { return getDouble(CmBOB_ModBoiler_parameter_91); }
    public void setCmBOB_ModBoiler_parameter_91(double v) { setDouble(CmBOB_ModBoiler_parameter_91, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_95 = newProperty(0, BDouble.make(600.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_95() { return getDouble(CmBOB_ModBoiler_parameter_95); }
    public void setCmBOB_ModBoiler_parameter_95(double v) { setDouble(CmBOB_ModBoiler_parameter_95, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_96 = newProperty(0, BDouble.make(300.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmBOB_ModBoiler_parameter_96() { return getDouble(CmBOB_ModBoiler_parameter_96); }
    public void setCmBOB_ModBoiler_parameter_96(double v) { setDouble(CmBOB_ModBoiler_parameter_96, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_11 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(16.0)), BFacets.make("min", BDouble.make(1.0))));
    /**
     * Range 1 to 16, default 1. Execute overwrites this property on each enabled cycle with
     * CmChange_Position output_94, so it holds block state as well as configuration.
     * subtract_stage maps its range onto 0 to 15.
     */
    public double getCmBOB_ModBoiler_parameter_11() { return getDouble(CmBOB_ModBoiler_parameter_11); }
    public void setCmBOB_ModBoiler_parameter_11(double v) { setDouble(CmBOB_ModBoiler_parameter_11, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_100 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(1.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Range 0 to 1, default 1. It feeds only CmIDT05.
     */
    public double getCmBOB_ModBoiler_parameter_100() { return getDouble(CmBOB_ModBoiler_parameter_100); }
    public void setCmBOB_ModBoiler_parameter_100(double v) { setDouble(CmBOB_ModBoiler_parameter_100, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_101 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Parameters 101 to 104 use a different flag value from the other parameters and have min and
     * max facets of 0. Execute writes all four from sub macro results on every enabled cycle.
     */
    public double getCmBOB_ModBoiler_parameter_101() { return getDouble(CmBOB_ModBoiler_parameter_101); }
    public void setCmBOB_ModBoiler_parameter_101(double v) { setDouble(CmBOB_ModBoiler_parameter_101, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_102 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("kilowatt"))));
    public double getCmBOB_ModBoiler_parameter_102() { return getDouble(CmBOB_ModBoiler_parameter_102); }
    public void setCmBOB_ModBoiler_parameter_102(double v) { setDouble(CmBOB_ModBoiler_parameter_102, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_103 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
    public double getCmBOB_ModBoiler_parameter_103() { return getDouble(CmBOB_ModBoiler_parameter_103); }
    public void setCmBOB_ModBoiler_parameter_103(double v) { setDouble(CmBOB_ModBoiler_parameter_103, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_104 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("hour"))));
    public double getCmBOB_ModBoiler_parameter_104() { return getDouble(CmBOB_ModBoiler_parameter_104); }
    public void setCmBOB_ModBoiler_parameter_104(double v) { setDouble(CmBOB_ModBoiler_parameter_104, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_105 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));
    public double getCmBOB_ModBoiler_parameter_105() { return getDouble(CmBOB_ModBoiler_parameter_105); }
    public void setCmBOB_ModBoiler_parameter_105(double v) { setDouble(CmBOB_ModBoiler_parameter_105, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_106 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("percent"))));
    public double getCmBOB_ModBoiler_parameter_106() { return getDouble(CmBOB_ModBoiler_parameter_106); }
    public void setCmBOB_ModBoiler_parameter_106(double v) { setDouble(CmBOB_ModBoiler_parameter_106, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_107 = newProperty(0, BDouble.make(25.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(2000.0))), BFacets.make("units", BUnit.getUnit("percent"))));
    /**
     * Percent parameter with a lower bound of 1 and an upper bound of 2000. Default 25.
     */
    public double getCmBOB_ModBoiler_parameter_107() { return getDouble(CmBOB_ModBoiler_parameter_107); }
    public void setCmBOB_ModBoiler_parameter_107(double v) { setDouble(CmBOB_ModBoiler_parameter_107, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_39 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000000.0))), BFacets.make("units", BUnit.getUnit("kilowatt"))));
    /**
     * Default 10 kW. When this and parameter_41 are both 0, and_compares turns true and so raises
     * or_alarms.
     */
    public double getCmBOB_ModBoiler_parameter_39() { return getDouble(CmBOB_ModBoiler_parameter_39); }
    public void setCmBOB_ModBoiler_parameter_39(double v) { setDouble(CmBOB_ModBoiler_parameter_39, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_41 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(1000000.0))), BFacets.make("units", BUnit.getUnit("kilowatt"))));
    /**
     * Default 20 kW. It also feeds CmIDT10 twice and the stage sequence as input_328.
     */
    public double getCmBOB_ModBoiler_parameter_41() { return getDouble(CmBOB_ModBoiler_parameter_41); }
    public void setCmBOB_ModBoiler_parameter_41(double v) { setDouble(CmBOB_ModBoiler_parameter_41, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_80 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(50.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Range 50 to 500, default 90. parameter_81 below has the same range, with default 85.
     */
    public double getCmBOB_ModBoiler_parameter_80() { return getDouble(CmBOB_ModBoiler_parameter_80); }
    public void setCmBOB_ModBoiler_parameter_80(double v) { setDouble(CmBOB_ModBoiler_parameter_80, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_81 = newProperty(0, BDouble.make(85.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(50.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_81() { return getDouble(CmBOB_ModBoiler_parameter_81); }
    public void setCmBOB_ModBoiler_parameter_81(double v) { setDouble(CmBOB_ModBoiler_parameter_81, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_109 = newProperty(0, BDouble.make(90.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(500.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmBOB_ModBoiler_parameter_109() { return getDouble(CmBOB_ModBoiler_parameter_109); }
    public void setCmBOB_ModBoiler_parameter_109(double v) { setDouble(CmBOB_ModBoiler_parameter_109, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_182 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(1.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Range 0 to 1. CmIDT05 input_1 is its only reader.
     */
    public double getCmBOB_ModBoiler_parameter_182() { return getDouble(CmBOB_ModBoiler_parameter_182); }
    public void setCmBOB_ModBoiler_parameter_182(double v) { setDouble(CmBOB_ModBoiler_parameter_182, v, null); }

    public static final Property CmBOB_ModBoiler_parameter_386 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(1.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Range 0 to 1, default 0. It is read by CmIDT05, idt_single_12 and and_nand, where 0 maps to
     * false.
     */
    public double getCmBOB_ModBoiler_parameter_386() { return getDouble(CmBOB_ModBoiler_parameter_386); }
    public void setCmBOB_ModBoiler_parameter_386(double v) { setDouble(CmBOB_ModBoiler_parameter_386, v, null); }

    /////////////////// output properties  ////////////////////////////////////////////////

    public static final Property CmBOB_ModBoiler_output_124 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
    /**
     * Every output property below starts at 0 or false with disabled status, so the first enabled
     * run of doExecute switches them all to ok.
     */
    public BStatusNumeric getCmBOB_ModBoiler_output_124() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_124); }
    public void setCmBOB_ModBoiler_output_124(BStatusNumeric v) { set(CmBOB_ModBoiler_output_124, v, null); }
    /**
     * The float overload changes the value inside the current BStatusNumeric and leaves its status
     * alone. The other overload installs a whole new status object.
     */
    public void setCmBOB_ModBoiler_output_124(float v) { getCmBOB_ModBoiler_output_124().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_350 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
    public BStatusNumeric getCmBOB_ModBoiler_output_350() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_350); }
    public void setCmBOB_ModBoiler_output_350(BStatusNumeric v) { set(CmBOB_ModBoiler_output_350, v, null); }
    public void setCmBOB_ModBoiler_output_350(float v) { getCmBOB_ModBoiler_output_350().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_73 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
    public BStatusBoolean getCmBOB_ModBoiler_output_73() { return (BStatusBoolean)get(CmBOB_ModBoiler_output_73); }
    public void setCmBOB_ModBoiler_output_73(BStatusBoolean v) { set(CmBOB_ModBoiler_output_73, v, null); }
    /**
     * output_73 doubles as the status marker that doExecute checks. CmPump_and_Valve reads it back
     * on the next cycle.
     */
    public void setCmBOB_ModBoiler_output_73(boolean v) { getCmBOB_ModBoiler_output_73().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_75 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("percent")));
    public BStatusNumeric getCmBOB_ModBoiler_output_75() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_75); }
    public void setCmBOB_ModBoiler_output_75(BStatusNumeric v) { set(CmBOB_ModBoiler_output_75, v, null); }
    public void setCmBOB_ModBoiler_output_75(float v) { getCmBOB_ModBoiler_output_75().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_120 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));
    public BStatusNumeric getCmBOB_ModBoiler_output_120() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_120); }
    public void setCmBOB_ModBoiler_output_120(BStatusNumeric v) { set(CmBOB_ModBoiler_output_120, v, null); }
    public void setCmBOB_ModBoiler_output_120(float v) { getCmBOB_ModBoiler_output_120().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_121 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("percent")));
    public BStatusNumeric getCmBOB_ModBoiler_output_121() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_121); }
    public void setCmBOB_ModBoiler_output_121(BStatusNumeric v) { set(CmBOB_ModBoiler_output_121, v, null); }
    public void setCmBOB_ModBoiler_output_121(float v) { getCmBOB_ModBoiler_output_121().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_122 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
    /**
     * Written by or_ves and read back by CmVES_Alarm on the next cycle.
     */
    public BStatusBoolean getCmBOB_ModBoiler_output_122() { return (BStatusBoolean)get(CmBOB_ModBoiler_output_122); }
    public void setCmBOB_ModBoiler_output_122(BStatusBoolean v) { set(CmBOB_ModBoiler_output_122, v, null); }
    public void setCmBOB_ModBoiler_output_122(boolean v) { getCmBOB_ModBoiler_output_122().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_123 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
    public BStatusBoolean getCmBOB_ModBoiler_output_123() { return (BStatusBoolean)get(CmBOB_ModBoiler_output_123); }
    public void setCmBOB_ModBoiler_output_123(BStatusBoolean v) { set(CmBOB_ModBoiler_output_123, v, null); }
    public void setCmBOB_ModBoiler_output_123(boolean v) { getCmBOB_ModBoiler_output_123().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_76 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
    /**
     * Written by CmVES_Alarm and read by or_alarms, CmBlr_Operation_Mode and or_ves.
     */
    public BStatusBoolean getCmBOB_ModBoiler_output_76() { return (BStatusBoolean)get(CmBOB_ModBoiler_output_76); }
    public void setCmBOB_ModBoiler_output_76(BStatusBoolean v) { set(CmBOB_ModBoiler_output_76, v, null); }
    public void setCmBOB_ModBoiler_output_76(boolean v) { getCmBOB_ModBoiler_output_76().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_126 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), BFacets.make("units", BUnit.getUnit("kilowatt")));
    public BStatusNumeric getCmBOB_ModBoiler_output_126() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_126); }
    public void setCmBOB_ModBoiler_output_126(BStatusNumeric v) { set(CmBOB_ModBoiler_output_126, v, null); }
    public void setCmBOB_ModBoiler_output_126(float v) { getCmBOB_ModBoiler_output_126().setValue(v); }

    public static final Property CmBOB_ModBoiler_output_446 = newProperty(267, new BStatusNumeric(0.0, BStatus.disabled), null);
    public BStatusNumeric getCmBOB_ModBoiler_output_446() { return (BStatusNumeric)get(CmBOB_ModBoiler_output_446); }
    public void setCmBOB_ModBoiler_output_446(BStatusNumeric v) { set(CmBOB_ModBoiler_output_446, v, null); }
    public void setCmBOB_ModBoiler_output_446(float v) { getCmBOB_ModBoiler_output_446().setValue(v); }
    //////////////////// input properties //////////////////////////////////////////////

    public static final Property CmBOB_ModBoiler_input_111 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
    /**
     * Celsius inputs start at 999.0 until linked or set. Execute reads only the value, so that
     * default flows into the sub macros unchanged.
     */
    public BStatusNumeric getCmBOB_ModBoiler_input_111() { return (BStatusNumeric)get(CmBOB_ModBoiler_input_111); }
    public void setCmBOB_ModBoiler_input_111(BStatusNumeric v) { set(CmBOB_ModBoiler_input_111, v, null); }
    public void setCmBOB_ModBoiler_input_111(float v) { getCmBOB_ModBoiler_input_111().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_112 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
    public BStatusNumeric getCmBOB_ModBoiler_input_112() { return (BStatusNumeric)get(CmBOB_ModBoiler_input_112); }
    public void setCmBOB_ModBoiler_input_112(BStatusNumeric v) { set(CmBOB_ModBoiler_input_112, v, null); }
    public void setCmBOB_ModBoiler_input_112(float v) { getCmBOB_ModBoiler_input_112().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_348 = newProperty(8, new BStatusNumeric(999.0), BFacets.make("units", BUnit.getUnit("celsius")));
    public BStatusNumeric getCmBOB_ModBoiler_input_348() { return (BStatusNumeric)get(CmBOB_ModBoiler_input_348); }
    public void setCmBOB_ModBoiler_input_348(BStatusNumeric v) { set(CmBOB_ModBoiler_input_348, v, null); }
    public void setCmBOB_ModBoiler_input_348(float v) { getCmBOB_ModBoiler_input_348().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_114 = newProperty(8, new BStatusNumeric(4.0), null);
    /**
     * Default 4.0, one above the compare_stage limit of 3, so compare_stage starts false.
     */
    public BStatusNumeric getCmBOB_ModBoiler_input_114() { return (BStatusNumeric)get(CmBOB_ModBoiler_input_114); }
    public void setCmBOB_ModBoiler_input_114(BStatusNumeric v) { set(CmBOB_ModBoiler_input_114, v, null); }
    public void setCmBOB_ModBoiler_input_114(float v) { getCmBOB_ModBoiler_input_114().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_115 = newProperty(8, new BStatusNumeric(999.0), null);
    public BStatusNumeric getCmBOB_ModBoiler_input_115() { return (BStatusNumeric)get(CmBOB_ModBoiler_input_115); }
    public void setCmBOB_ModBoiler_input_115(BStatusNumeric v) { set(CmBOB_ModBoiler_input_115, v, null); }
    public void setCmBOB_ModBoiler_input_115(float v) { getCmBOB_ModBoiler_input_115().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_116 = newProperty(8, new BStatusNumeric(999.0), null);
    public BStatusNumeric getCmBOB_ModBoiler_input_116() { return (BStatusNumeric)get(CmBOB_ModBoiler_input_116); }
    public void setCmBOB_ModBoiler_input_116(BStatusNumeric v) { set(CmBOB_ModBoiler_input_116, v, null); }
    public void setCmBOB_ModBoiler_input_116(float v) { getCmBOB_ModBoiler_input_116().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_117 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Boolean inputs start false. input_117 and input_118 reach only Cmalarm_handling_outputs.
     * input_119 also reaches CmBoiler_Demand_mod and CmVES_Alarm, and input_352 also reaches
     * CmBlr_Operation_Mode.
     */
    public BStatusBoolean getCmBOB_ModBoiler_input_117() { return (BStatusBoolean)get(CmBOB_ModBoiler_input_117); }
    public void setCmBOB_ModBoiler_input_117(BStatusBoolean v) { set(CmBOB_ModBoiler_input_117, v, null); }
    public void setCmBOB_ModBoiler_input_117(boolean v) { getCmBOB_ModBoiler_input_117().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_118 = newProperty(8, new BStatusBoolean(false), null);
    public BStatusBoolean getCmBOB_ModBoiler_input_118() { return (BStatusBoolean)get(CmBOB_ModBoiler_input_118); }
    public void setCmBOB_ModBoiler_input_118(BStatusBoolean v) { set(CmBOB_ModBoiler_input_118, v, null); }
    public void setCmBOB_ModBoiler_input_118(boolean v) { getCmBOB_ModBoiler_input_118().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_352 = newProperty(8, new BStatusBoolean(false), null);
    public BStatusBoolean getCmBOB_ModBoiler_input_352() { return (BStatusBoolean)get(CmBOB_ModBoiler_input_352); }
    public void setCmBOB_ModBoiler_input_352(BStatusBoolean v) { set(CmBOB_ModBoiler_input_352, v, null); }
    public void setCmBOB_ModBoiler_input_352(boolean v) { getCmBOB_ModBoiler_input_352().setValue(v); }

    public static final Property CmBOB_ModBoiler_input_119 = newProperty(8, new BStatusBoolean(false), null);
    public BStatusBoolean getCmBOB_ModBoiler_input_119() { return (BStatusBoolean)get(CmBOB_ModBoiler_input_119); }
    public void setCmBOB_ModBoiler_input_119(BStatusBoolean v) { set(CmBOB_ModBoiler_input_119, v, null); }
    public void setCmBOB_ModBoiler_input_119(boolean v) { getCmBOB_ModBoiler_input_119().setValue(v); }

    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    /**
     * Defaults to true, so the block runs without a link. doExecute reads only its boolean value,
     * not its status.
     */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null);  }
    public void setEnabledIn(boolean v) { getEnabledIn().setValue(v); }

    public static final Property versionInfo = newProperty(1, BString.make("51.03 [178] 05.03.2018-10:06").getString(), null);
    public String getVersionInfo() { return getString(versionInfo); }
    public void setVersionInfo(String v) { setString(versionInfo, v, null); }

    public static final Property macroId = newProperty(5, BString.make("6017712936937587321").getString(), null);
    public String getMacroId() { return getString(macroId); }
    public void setMacroId(String v) { setString(macroId, v, null); }

    ////////////////////////////////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }
    /**
     * Returned by getType so the framework can identify this component class.
     */
    public static final Type TYPE = Sys.loadType(BCmBOB_ModBoiler.class);

    //////////////////////   internal helper methods   /////////////////////////////////////

    protected long lastSystemTicks = 0;
    /**
     * Set from the tick difference at the start of each Execute. It stays 0 until the first cycle
     * runs.
     */
    protected float lastCycleTime = 0;

    /**
     * Returns the seconds measured at the start of the current or most recent Execute. The value
     * does not change while the block is disabled.
     */
    public float getCycleTime()
    {
        return lastCycleTime;
    }

    /**
     * Order matters here: the sub macros are started first, then the timer base is taken. Setting
     * lastSystemTicks here keeps the first cycle from measuring from tick 0, which would make the
     * first cycle time equal to the whole tick count divided by 1000.
     */
    public void started() throws Exception
    {
        super.started();
        Start();
        lastSystemTicks = ControlFunction.GetSystemTicks();
    }

    /**
     * All three priority methods give fixed answers: every input reports priority 0, every
     * priority value reads as NaN, and writes are ignored.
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
     * Encodes a boolean as 1.0 or 0.0 for float slots and CfIdt inputs.
     */
    private float BooleanToFloat(boolean value)
    {
        return value ? 1.0f : 0.0f;
    }

    /**
     * The 0.5 threshold decodes the encoding above and also maps other values: 0.49 gives false
     * and 0.5 gives true. NaN fails the comparison and so gives false.
     */
    private boolean FloatToBoolean(float value)
    {
        return (value >= 0.5f);
    }

    /////////////////// used sub macros ///////////////////////////////

    protected CmIDT20 cmIdt20 = new CmIDT20();
    /**
     * Each block is created once with the component and keeps its fields between cycles, which is
     * what makes the previous-cycle links in Execute work.
     */
    protected CmIDT10 cmIdt10 = new CmIDT10();
    protected CmIDT05 cmIdt05 = new CmIDT05();
    protected CfIdt idtSingle10 = new CfIdt(); // parameter_86 into parameter slot 10
    protected CfIdt idtSingle12 = new CfIdt(); // parameter_386 into parameter slot 12
    protected CmLaufzeit cmLaufzeit = new CmLaufzeit();
    protected CmConfig_Boiler cmConfigBoiler = new CmConfig_Boiler();
    protected CmChange_Position cmChangePosition = new CmChange_Position();
    protected CfCompare2 compareParam39 = new CfCompare2(); // param_39 <= 0
    protected CfCompare2 compareParam41 = new CfCompare2(); // param_41 <= 0
    protected CfAnd andCompares = new CfAnd();
    protected Cmalarm_handling_outputs cmAlarmHandlingOutputs = new Cmalarm_handling_outputs();
    protected CfOr orAlarms = new CfOr();
    protected CfOr orAlarmsAll = new CfOr();
    protected CfSubtract subtractStage = new CfSubtract(); // parameter_11 - 1
    protected CmGet_Group_Reg_Bit cmGetGroupRegBit = new CmGet_Group_Reg_Bit();
    protected CfOr orReset = new CfOr();
    /**
     * Keeps its output between cycles, which gives the latch traced in Execute.
     */
    protected CfRsFlipFlop rsFlipFlop = new CfRsFlipFlop();
    /**
     * Keeps its outputs while its Execute is skipped, so output_145 stays at its last value.
     */
    protected CmAlarm cmAlarm = new CmAlarm();
    protected CmPump_and_Valve cmPumpAndValve = new CmPump_and_Valve();
    protected CfAnd andNand = new CfAnd();
    protected CmBoiler_Demand_mod cmBoilerDemandMod = new CmBoiler_Demand_mod();
    protected CmSwitch_Boiler_Stages_Seq cmSwitchBoilerStagesSeq = new CmSwitch_Boiler_Stages_Seq();
    protected CfIdt idtStatus = new CfIdt();
    protected CfIdt idtOutput75 = new CfIdt();
    protected Cmboiler_capacity cmboilerCapacity = new Cmboiler_capacity();
    protected CfCompare2 compareStage = new CfCompare2(); // input_114 <= 3
    protected CmBlr_Operation_Mode cmBlrOperationMode = new CmBlr_Operation_Mode();
    protected CmVES_Alarm cmVesAlarm = new CmVES_Alarm();
    protected CfIdt idtParam103 = new CfIdt(); // parameter_103 into output_350
    protected CfOr orVes = new CfOr();
    protected CmStageRequestMode cmStageRequestMode = new CmStageRequestMode();


    /**
     * Only four blocks get a configure call: or_alarms for four inputs, or_alarms_all for three,
     * and the two CfIdt blocks whose output[1] is read. The other gates and CfIdt blocks read only
     * index 0 or 1 and are left as constructed.
     */
    public BCmBOB_ModBoiler()
    {
        orAlarms.configure(4);
        orAlarmsAll.configure(3);
        idtStatus.configure(2);
        idtOutput75.configure(2);
    }

    /**
     * Starts the Cm sub macros and the flip-flop; the compare, AND, OR, subtract and CfIdt blocks
     * are not started here. started calls this before it sets the timer base.
     */
    public void Start()
    {
        cmIdt20.Start();
        cmIdt10.Start();
        cmIdt05.Start();
        cmLaufzeit.Start();
        cmConfigBoiler.Start();
        cmChangePosition.Start();
        cmAlarmHandlingOutputs.Start();
        cmGetGroupRegBit.Start();
        rsFlipFlop.Start();
        cmAlarm.Start();
        cmPumpAndValve.Start();
        cmBoilerDemandMod.Start();
        cmSwitchBoilerStagesSeq.Start();
        cmboilerCapacity.Start();
        cmBlrOperationMode.Start();
        cmVesAlarm.Start();
        cmStageRequestMode.Start();
    }

}
