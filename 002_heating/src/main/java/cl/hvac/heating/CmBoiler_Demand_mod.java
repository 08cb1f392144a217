/*
 * Computes one cycle of boiler demand from the public input fields and a block of environment
 * parameters starting at parameterOffset, and publishes the results in the public output fields.
 * Execute first copies parameter slots through four CmIDT10 blocks into other slots, then runs an
 * emergency block, an optimized-off block and a demand-enable block, whose outputs decide which of
 * three demand submodules (sequence, parallel, OpMode2) run on this call. Their results are merged
 * by maximum, OR and block-sum blocks, then passed through capacity switch-off, temperature
 * limiting and setpoint control, and gated by the blocking conditions. Every block is a field that
 * keeps its outputs between calls, so several reads pick up the value left by the previous call.
 * Start is the only place the Cm submodules get their start call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * Holds one instance of every block it drives, so each Execute call reuses the state those blocks
 * kept from the call before.
 */
public class CmBoiler_Demand_mod {
    /**
     * The caller sets these inputs before Execute. input_1, input_2 and input_201 go to almost
     * every submodule, and input_535 both feeds the emergency block and switches the two output
     * selectors.
     */
    public boolean CmBoiler_Demand_mod_input_596;
    public float CmBoiler_Demand_mod_input_593;
    public float CmBoiler_Demand_mod_input_1;
    public float CmBoiler_Demand_mod_input_2;
    public boolean CmBoiler_Demand_mod_input_201;
    public boolean CmBoiler_Demand_mod_input_535;
    public float CmBoiler_Demand_mod_input_626;
    public boolean CmBoiler_Demand_mod_input_707;
    public boolean CmBoiler_Demand_mod_input_747;
    public boolean CmBoiler_Demand_mod_input_796;
    /**
     * Every output field is reassigned on each Execute call, none of them conditionally, so after
     * a call they all reflect that call.
     */
    public boolean CmBoiler_Demand_mod_output_604;
    public boolean CmBoiler_Demand_mod_output_131;
    public float CmBoiler_Demand_mod_output_444;
    public boolean CmBoiler_Demand_mod_output_594;
    public boolean CmBoiler_Demand_mod_output_638;
    public float CmBoiler_Demand_mod_output_605;
    public float CmBoiler_Demand_mod_output_628;
    public boolean CmBoiler_Demand_mod_output_790;

    /**
     * Step order matters here. Any block output that is read before that block runs (demandSeq
     * output_602, the demandPar outputs, opMode2 output_234, setpointControl output_204) supplies
     * the value from the previous call, or whatever the field held before the first call.
     */
    void Execute(IEnvironment env, int parameterOffset) {
        // idtPrimary, idtSecondary and idtZero all take slots +0..+8 as inputs 1..9. They differ
        // only in input_10, which is slot +1, slot +14 and the constant 0 respectively.
        idtPrimary.CmIDT10_input_1 = env.getParameter(parameterOffset);
        idtPrimary.CmIDT10_input_2 = env.getParameter(parameterOffset + 1);
        idtPrimary.CmIDT10_input_3 = env.getParameter(parameterOffset + 2);
        idtPrimary.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
        idtPrimary.CmIDT10_input_5 = env.getParameter(parameterOffset + 4);
        idtPrimary.CmIDT10_input_6 = env.getParameter(parameterOffset + 5);
        idtPrimary.CmIDT10_input_7 = env.getParameter(parameterOffset + 6);
        idtPrimary.CmIDT10_input_8 = env.getParameter(parameterOffset + 7);
        idtPrimary.CmIDT10_input_9 = env.getParameter(parameterOffset + 8);
        idtPrimary.CmIDT10_input_10 = env.getParameter(parameterOffset + 1);
        idtPrimary.Execute();
        // These outputs land in +22..+30 and +172. Slot +22 is where demandSeq's parameter window
        // begins further down, so these writes have to come before demandSeq.Execute for it to see
        // this call's values.
        env.setParameter(parameterOffset + 22, idtPrimary.CmIDT10_output_21);
        env.setParameter(parameterOffset + 23, idtPrimary.CmIDT10_output_22);
        env.setParameter(parameterOffset + 24, idtPrimary.CmIDT10_output_23);
        env.setParameter(parameterOffset + 25, idtPrimary.CmIDT10_output_24);
        env.setParameter(parameterOffset + 26, idtPrimary.CmIDT10_output_25);
        env.setParameter(parameterOffset + 27, idtPrimary.CmIDT10_output_26);
        env.setParameter(parameterOffset + 28, idtPrimary.CmIDT10_output_27);
        env.setParameter(parameterOffset + 29, idtPrimary.CmIDT10_output_28);
        env.setParameter(parameterOffset + 30, idtPrimary.CmIDT10_output_29);
        env.setParameter(parameterOffset + 172, idtPrimary.CmIDT10_output_30);
        idtSecondary.CmIDT10_input_1 = env.getParameter(parameterOffset);
        idtSecondary.CmIDT10_input_2 = env.getParameter(parameterOffset + 1);
        idtSecondary.CmIDT10_input_3 = env.getParameter(parameterOffset + 2);
        idtSecondary.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
        idtSecondary.CmIDT10_input_5 = env.getParameter(parameterOffset + 4);
        idtSecondary.CmIDT10_input_6 = env.getParameter(parameterOffset + 5);
        idtSecondary.CmIDT10_input_7 = env.getParameter(parameterOffset + 6);
        idtSecondary.CmIDT10_input_8 = env.getParameter(parameterOffset + 7);
        idtSecondary.CmIDT10_input_9 = env.getParameter(parameterOffset + 8);
        idtSecondary.CmIDT10_input_10 = env.getParameter(parameterOffset + 14);
        idtSecondary.Execute();
        // Outputs go to +59..+64 in interleaved order (21→59, 22→62, 23→60, 24→63, 25→61, 26→64),
        // then to +67..+69 and +180. Slot +59 starts demandPar's window and +180 starts
        // setpointControl's.
        env.setParameter(parameterOffset + 59, idtSecondary.CmIDT10_output_21);
        env.setParameter(parameterOffset + 62, idtSecondary.CmIDT10_output_22);
        env.setParameter(parameterOffset + 60, idtSecondary.CmIDT10_output_23);
        env.setParameter(parameterOffset + 63, idtSecondary.CmIDT10_output_24);
        env.setParameter(parameterOffset + 61, idtSecondary.CmIDT10_output_25);
        env.setParameter(parameterOffset + 64, idtSecondary.CmIDT10_output_26);
        env.setParameter(parameterOffset + 67, idtSecondary.CmIDT10_output_27);
        env.setParameter(parameterOffset + 68, idtSecondary.CmIDT10_output_28);
        env.setParameter(parameterOffset + 69, idtSecondary.CmIDT10_output_29);
        env.setParameter(parameterOffset + 180, idtSecondary.CmIDT10_output_30);
        // idtTertiary reads a different range, +9..+19. It skips slot +14 and takes +19 out of
        // order as input_4.
        idtTertiary.CmIDT10_input_1 = env.getParameter(parameterOffset + 9);
        idtTertiary.CmIDT10_input_2 = env.getParameter(parameterOffset + 10);
        idtTertiary.CmIDT10_input_3 = env.getParameter(parameterOffset + 11);
        idtTertiary.CmIDT10_input_4 = env.getParameter(parameterOffset + 19);
        idtTertiary.CmIDT10_input_5 = env.getParameter(parameterOffset + 12);
        idtTertiary.CmIDT10_input_6 = env.getParameter(parameterOffset + 13);
        idtTertiary.CmIDT10_input_7 = env.getParameter(parameterOffset + 15);
        idtTertiary.CmIDT10_input_8 = env.getParameter(parameterOffset + 16);
        idtTertiary.CmIDT10_input_9 = env.getParameter(parameterOffset + 17);
        idtTertiary.CmIDT10_input_10 = env.getParameter(parameterOffset + 18);
        idtTertiary.Execute();
        // Outputs fill +166..+171 and +181..+184. These sit where capacitySwitchOff (+166),
        // maxTemperature (+168) and setpointControl (+180) are later executed.
        env.setParameter(parameterOffset + 166, idtTertiary.CmIDT10_output_21);
        env.setParameter(parameterOffset + 167, idtTertiary.CmIDT10_output_22);
        env.setParameter(parameterOffset + 168, idtTertiary.CmIDT10_output_23);
        env.setParameter(parameterOffset + 169, idtTertiary.CmIDT10_output_24);
        env.setParameter(parameterOffset + 170, idtTertiary.CmIDT10_output_25);
        env.setParameter(parameterOffset + 171, idtTertiary.CmIDT10_output_26);
        env.setParameter(parameterOffset + 181, idtTertiary.CmIDT10_output_27);
        env.setParameter(parameterOffset + 182, idtTertiary.CmIDT10_output_28);
        env.setParameter(parameterOffset + 183, idtTertiary.CmIDT10_output_29);
        env.setParameter(parameterOffset + 184, idtTertiary.CmIDT10_output_30);
        idtZero.CmIDT10_input_1 = env.getParameter(parameterOffset);
        idtZero.CmIDT10_input_2 = env.getParameter(parameterOffset + 1);
        idtZero.CmIDT10_input_3 = env.getParameter(parameterOffset + 2);
        idtZero.CmIDT10_input_4 = env.getParameter(parameterOffset + 3);
        idtZero.CmIDT10_input_5 = env.getParameter(parameterOffset + 4);
        idtZero.CmIDT10_input_6 = env.getParameter(parameterOffset + 5);
        idtZero.CmIDT10_input_7 = env.getParameter(parameterOffset + 6);
        idtZero.CmIDT10_input_8 = env.getParameter(parameterOffset + 7);
        idtZero.CmIDT10_input_9 = env.getParameter(parameterOffset + 8);
        idtZero.CmIDT10_input_10 = 0;
        idtZero.Execute();
        // Only outputs 21..29 are copied, to +131..+139.
        env.setParameter(parameterOffset + 131, idtZero.CmIDT10_output_21);
        env.setParameter(parameterOffset + 132, idtZero.CmIDT10_output_22);
        env.setParameter(parameterOffset + 133, idtZero.CmIDT10_output_23);
        env.setParameter(parameterOffset + 134, idtZero.CmIDT10_output_24);
        env.setParameter(parameterOffset + 135, idtZero.CmIDT10_output_25);
        env.setParameter(parameterOffset + 136, idtZero.CmIDT10_output_26);
        env.setParameter(parameterOffset + 137, idtZero.CmIDT10_output_27);
        env.setParameter(parameterOffset + 138, idtZero.CmIDT10_output_28);
        env.setParameter(parameterOffset + 139, idtZero.CmIDT10_output_29);
        // The emergency block takes only module inputs, so it can run first. Its float output_2 is
        // later turned into a flag three times through FloatToBoolean.
        boilerEmergency.CmBoiler_Emergency_input_1 = CmBoiler_Demand_mod_input_535;
        boilerEmergency.CmBoiler_Emergency_input_20 = CmBoiler_Demand_mod_input_2;
        boilerEmergency.CmBoiler_Emergency_input_33 = CmBoiler_Demand_mod_input_201;
        boilerEmergency.CmBoiler_Emergency_input_49 = CmBoiler_Demand_mod_input_1;
        boilerEmergency.Execute();
        // optimizedOff output_80 feeds both demandSeq and opMode2 below, so this block must run
        // before either of them.
        optimizedOff.CmOptimizedOff_input_4 = CmBoiler_Demand_mod_input_2;
        optimizedOff.CmOptimizedOff_input_31 = CmBoiler_Demand_mod_input_1;
        optimizedOff.Execute(env, parameterOffset + 21);
        // FloatToBoolean applies a 0.5 threshold, so an emergency output of 0.7 gives true and 0.3
        // gives false.
        demandEnable.CmDemand_Enable_input_17 = FloatToBoolean(boilerEmergency.CmBoiler_Emergency_output_2);
        demandEnable.CmDemand_Enable_input_23 = CmBoiler_Demand_mod_input_2;
        demandEnable.CmDemand_Enable_input_64 = CmBoiler_Demand_mod_input_707;
        demandEnable.CmDemand_Enable_input_79 = CmBoiler_Demand_mod_input_1;
        demandEnable.Execute();
        // output_602 is read before demandSeq runs on this call. This OR therefore keeps demandSeq
        // executing while its own last output_602 was true, even after demandEnable output_18 has
        // gone false.
        orFirst.input[0] = demandSeq.CmBoiler_Demand_seq_mod_output_602;
        orFirst.input[1] = demandEnable.CmDemand_Enable_output_18;
        orFirst.Execute();
        // The same latch applies to demandPar: it keeps executing while its previous output_564 is
        // true or while demandEnable output_19 is set.
        orSecond.input[0] = demandEnable.CmDemand_Enable_output_19;
        orSecond.input[1] = demandPar.CmBoiler_Demand_par_mod_output_564;
        orSecond.Execute();
        // When the gate is false, demandSeq is skipped and all its output fields keep their last
        // values. The maximum, OR and sum blocks below still read those values.
        if (orFirst.outputOR) {
            demandSeq.CmBoiler_Demand_seq_mod_input_1 = CmBoiler_Demand_mod_input_1;
            demandSeq.CmBoiler_Demand_seq_mod_input_2 = CmBoiler_Demand_mod_input_2;
            demandSeq.CmBoiler_Demand_seq_mod_input_322 = CmBoiler_Demand_mod_input_201;
            // demandPar has not run yet on this call, so these six values come from its previous
            // execution.
            demandSeq.CmBoiler_Demand_seq_mod_input_350 = demandPar.CmBoiler_Demand_par_mod_output_256;
            demandSeq.CmBoiler_Demand_seq_mod_input_313 = demandPar.CmBoiler_Demand_par_mod_output_257;
            demandSeq.CmBoiler_Demand_seq_mod_input_285 = demandPar.CmBoiler_Demand_par_mod_output_281;
            demandSeq.CmBoiler_Demand_seq_mod_input_338 = demandPar.CmBoiler_Demand_par_mod_output_274;
            demandSeq.CmBoiler_Demand_seq_mod_input_316 = demandPar.CmBoiler_Demand_par_mod_output_266;
            demandSeq.CmBoiler_Demand_seq_mod_input_341 = demandPar.CmBoiler_Demand_par_mod_output_282;
            demandSeq.CmBoiler_Demand_seq_mod_input_551 = demandEnable.CmDemand_Enable_output_18;
            demandSeq.CmBoiler_Demand_seq_mod_input_583 = optimizedOff.CmOptimizedOff_output_80;
            // The window at +22 starts at the slots idtPrimary filled above.
            demandSeq.Execute(env, parameterOffset + 22);
        }
        if (orSecond.outputOR) {
            // demandPar runs after demandSeq, so the demandSeq outputs it reads come from this
            // call when demandSeq ran. When demandSeq was skipped, they are the values it left
            // earlier.
            demandPar.CmBoiler_Demand_par_mod_input_1 = CmBoiler_Demand_mod_input_1;
            demandPar.CmBoiler_Demand_par_mod_input_2 = CmBoiler_Demand_mod_input_2;
            demandPar.CmBoiler_Demand_par_mod_input_201 = CmBoiler_Demand_mod_input_201;
            demandPar.CmBoiler_Demand_par_mod_input_284 = demandSeq.CmBoiler_Demand_seq_mod_output_297;
            demandPar.CmBoiler_Demand_par_mod_input_255 = demandSeq.CmBoiler_Demand_seq_mod_output_298;
            demandPar.CmBoiler_Demand_par_mod_input_254 = demandSeq.CmBoiler_Demand_seq_mod_output_339;
            demandPar.CmBoiler_Demand_par_mod_input_272 = demandSeq.CmBoiler_Demand_seq_mod_output_330;
            demandPar.CmBoiler_Demand_par_mod_input_261 = demandSeq.CmBoiler_Demand_seq_mod_output_315;
            demandPar.CmBoiler_Demand_par_mod_input_283 = demandSeq.CmBoiler_Demand_seq_mod_output_340;
            demandPar.CmBoiler_Demand_par_mod_input_485 = demandEnable.CmDemand_Enable_output_19;
            // Window +59 begins at the slots idtSecondary just wrote.
            demandPar.Execute(env, parameterOffset + 59);
        }
        // opMode2 is latched the same way, on its own previous output_234 or on demandEnable
        // output_84.
        orThird.input[0] = demandEnable.CmDemand_Enable_output_84;
        orThird.input[1] = opMode2.CmBoiler_Demand_OpMode2_mod_output_234;
        orThird.Execute();
        if (orThird.outputOR) {
            opMode2.CmBoiler_Demand_OpMode2_mod_input_1 = CmBoiler_Demand_mod_input_1;
            opMode2.CmBoiler_Demand_OpMode2_mod_input_2 = CmBoiler_Demand_mod_input_2;
            opMode2.CmBoiler_Demand_OpMode2_mod_input_3 = CmBoiler_Demand_mod_input_201;
            opMode2.CmBoiler_Demand_OpMode2_mod_input_235 = optimizedOff.CmOptimizedOff_output_80;
            opMode2.CmBoiler_Demand_OpMode2_mod_input_4 = demandEnable.CmDemand_Enable_output_84;
            // Slots +129 and +130 are written by idtFirst and idtSecond only further down, so at
            // this point they still hold what the previous call put there.
            opMode2.Execute(env, parameterOffset + 129);
        }
        // Combines the capacity values of the three demand submodules. A submodule skipped on this
        // call still contributes the value it left last time. This block is sized to three inputs
        // in the instance initializer.
        maximumFirst.input[0] = demandSeq.CmBoiler_Demand_seq_mod_output_122;
        maximumFirst.input[1] = demandPar.CmBoiler_Demand_par_mod_output_122;
        maximumFirst.input[2] = opMode2.CmBoiler_Demand_OpMode2_mod_output_5;
        maximumFirst.Execute();
        capacitySwitchOff.CmMod_capacity_switch_off_input_1 = maximumFirst.output;
        // Uses the same 0.5 threshold on emergency output_2 as demandEnable does.
        capacitySwitchOff.CmMod_capacity_switch_off_input_32 = FloatToBoolean(boilerEmergency.CmBoiler_Emergency_output_2);
        capacitySwitchOff.Execute(env, parameterOffset + 166);
        // BooleanToInt makes the selector index follow input_535: 1 when true, 0 when false. Slot
        // 0 holds the constant 0 and slot 1 holds the switch-off capacity.
        inputSelectFirst.inputSelect = BooleanToInt(CmBoiler_Demand_mod_input_535);
        inputSelectFirst.input[0] = 0;
        inputSelectFirst.input[1] = capacitySwitchOff.CmMod_capacity_switch_off_output_2;
        inputSelectFirst.Execute();
        maxTemperature.CmMax_Temperature_input_1 = inputSelectFirst.output;
        maxTemperature.CmMax_Temperature_input_22 = CmBoiler_Demand_mod_input_593;
        maxTemperature.CmMax_Temperature_input_68 = CmBoiler_Demand_mod_input_626;
        maxTemperature.CmMax_Temperature_input_34 = CmBoiler_Demand_mod_input_596;
        maxTemperature.CmMax_Temperature_input_134 = CmBoiler_Demand_mod_input_1;
        maxTemperature.CmMax_Temperature_input_135 = CmBoiler_Demand_mod_input_2;
        maxTemperature.CmMax_Temperature_input_140 = CmBoiler_Demand_mod_input_201;
        // setpointControl runs only after maxTemperature, so this value is its output_204 from the
        // previous call.
        maxTemperature.CmMax_Temperature_input_146 = setpointControl.CmSetpoint_Control_output_204;
        // Window +168 overlaps capacitySwitchOff's window at +166, and both lie in the range
        // idtTertiary wrote this call.
        maxTemperature.Execute(env, parameterOffset + 168);
        CmBoiler_Demand_mod_output_604 = maxTemperature.CmMax_Temperature_output_2;
        CmBoiler_Demand_mod_output_594 = maxTemperature.CmMax_Temperature_output_48;
        CmBoiler_Demand_mod_output_638 = maxTemperature.CmMax_Temperature_output_99;
        // The setpoint block gets the same selected capacity as maxTemperature, not
        // maxTemperature's result.
        setpointControl.CmSetpoint_Control_input_9 = inputSelectFirst.output;
        setpointControl.CmSetpoint_Control_input_183 = CmBoiler_Demand_mod_input_1;
        setpointControl.CmSetpoint_Control_input_186 = CmBoiler_Demand_mod_input_2;
        setpointControl.CmSetpoint_Control_input_194 = CmBoiler_Demand_mod_input_796;
        setpointControl.Execute(env, parameterOffset + 180);
        CmBoiler_Demand_mod_output_605 = setpointControl.CmSetpoint_Control_output_1;
        // This block and the next two each merge the sequence, parallel and OpMode2 results. That
        // is why they are configured for three inputs below.
        orFourth.input[0] = demandSeq.CmBoiler_Demand_seq_mod_output_131;
        orFourth.input[1] = demandPar.CmBoiler_Demand_par_mod_output_131;
        orFourth.input[2] = opMode2.CmBoiler_Demand_OpMode2_mod_output_240;
        orFourth.Execute();
        CmBoiler_Demand_mod_output_131 = orFourth.outputOR;
        orFifth.input[0] = demandSeq.CmBoiler_Demand_seq_mod_output_441;
        orFifth.input[1] = demandPar.CmBoiler_Demand_par_mod_output_460;
        orFifth.input[2] = opMode2.CmBoiler_Demand_OpMode2_mod_output_217;
        orFifth.Execute();
        maximumSecond.input[0] = demandSeq.CmBoiler_Demand_seq_mod_output_518;
        maximumSecond.input[1] = demandPar.CmBoiler_Demand_par_mod_output_521;
        maximumSecond.input[2] = opMode2.CmBoiler_Demand_OpMode2_mod_output_239;
        maximumSecond.Execute();
        // Through andEnable, the group bit can be set only when orFifth is true and input_201 is
        // false.
        notEnable.input = CmBoiler_Demand_mod_input_201;
        notEnable.Execute();
        // input_1 minus 1 becomes setGroupRegBit input_2; for example, an input_1 of 3 gives 2.
        subtract.input[0] = CmBoiler_Demand_mod_input_1;
        subtract.input[1] = 1;
        subtract.Execute();
        andEnable.input[0] = orFifth.outputOR;
        andEnable.input[1] = notEnable.output;
        andEnable.Execute();
        // The constant and input_4 = true stay the same on every call. Only the subtract result,
        // the enable flag and input_2 vary.
        setGroupRegBit.CmSet_Group_Reg_Bit_input_1 = 983; // 0x000003D7
        setGroupRegBit.CmSet_Group_Reg_Bit_input_2 = subtract.output;
        setGroupRegBit.CmSet_Group_Reg_Bit_input_3 = andEnable.outputAND;
        setGroupRegBit.CmSet_Group_Reg_Bit_input_4 = true;
        setGroupRegBit.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_mod_input_2;
        setGroupRegBit.Execute();
        // idtFirst and idtSecond each spread one parameter (+9 and +10) into three slots. They run
        // after demandSeq, demandPar and opMode2, so any of those that ran this call saw the
        // previous call's values in +31, +32, +65, +66, +129 and +130.
        idtFirst.input = env.getParameter(parameterOffset + 9);
        idtFirst.Execute();
        env.setParameter(parameterOffset + 31, idtFirst.output[0]);
        env.setParameter(parameterOffset + 65, idtFirst.output[1]);
        env.setParameter(parameterOffset + 129, idtFirst.output[2]);
        idtSecond.input = env.getParameter(parameterOffset + 10);
        idtSecond.Execute();
        env.setParameter(parameterOffset + 32, idtSecond.output[0]);
        env.setParameter(parameterOffset + 66, idtSecond.output[1]);
        env.setParameter(parameterOffset + 130, idtSecond.output[2]);
        // output_628 is both published and passed to globalBlocking, so globalBlocking has to run
        // after this sum.
        blockSum.CmBlockSum_input_1 = demandSeq.CmBoiler_Demand_seq_mod_output_576;
        blockSum.CmBlockSum_input_2 = demandPar.CmBoiler_Demand_par_mod_output_535;
        blockSum.CmBlockSum_input_40 = opMode2.CmBoiler_Demand_OpMode2_mod_output_210;
        blockSum.Execute();
        CmBoiler_Demand_mod_output_628 = blockSum.CmBlockSum_output_3;
        // Combines the maxTemperature limit output_85 with the merged result of maximumSecond.
        // Both must be computed before this step.
        minimum.input[0] = maxTemperature.CmMax_Temperature_output_85;
        minimum.input[1] = maximumSecond.output;
        minimum.Execute();
        // Combines three conditions: input_747, the emergency flag at the 0.5 threshold, and
        // input_535. It is sized to three inputs in the instance initializer.
        andBlocking.input[0] = CmBoiler_Demand_mod_input_747;
        andBlocking.input[1] = FloatToBoolean(boilerEmergency.CmBoiler_Emergency_output_2);
        andBlocking.input[2] = CmBoiler_Demand_mod_input_535;
        andBlocking.Execute();
        // When andBlocking is false the index is 0, so output_444 becomes the constant 0. When it
        // is true, output_444 takes the result of minimum.
        inputSelectSecond.inputSelect = BooleanToInt(andBlocking.outputAND);
        inputSelectSecond.input[0] = 0;
        inputSelectSecond.input[1] = minimum.output;
        inputSelectSecond.Execute();
        CmBoiler_Demand_mod_output_444 = inputSelectSecond.output;
        globalBlocking.Cmglobal_blocking_input_1 = CmBoiler_Demand_mod_output_628;
        globalBlocking.Execute();
        // output_790 depends only on demandSeq and opMode2; demandPar has no input here.
        orSixth.input[0] = demandSeq.CmBoiler_Demand_seq_mod_output_639;
        orSixth.input[1] = opMode2.CmBoiler_Demand_OpMode2_mod_output_259;
        orSixth.Execute();
        CmBoiler_Demand_mod_output_790 = orSixth.outputOR;
    }

    // Métodos auxiliares para conversión
    private int BooleanToInt(boolean value) {
        // Maps true to 1 and false to 0, so a flag can serve as a multiplexer index.
        return value ? 1 : 0;
    }

    /**
     * Treats 0.5 or more as true: 0.5 and 1.0 give true, while 0.49, 0 and negative values give
     * false. NaN also gives false, because every comparison with NaN is false.
     */
    private boolean FloatToBoolean(float value) {
        return value >= 0.5f;
    }

    /**
     * Does nothing beyond super(). The field initializers and the instance initializer run as part
     * of construction, so every block exists and is sized before the first call.
     */
    public CmBoiler_Demand_mod() {
		super();
	}

	/**
	 * Calls Start on each Cm submodule in declaration order; the Cf blocks get no start call.
	 * Execute never calls Start itself.
	 */
	public void Start() {
        idtPrimary.Start();
        idtSecondary.Start();
        idtTertiary.Start();
        idtZero.Start();
        boilerEmergency.Start();
        optimizedOff.Start();
        demandEnable.Start();
        demandSeq.Start();
        demandPar.Start();
        opMode2.Start();
        capacitySwitchOff.Start();
        maxTemperature.Start();
        setpointControl.Start();
        setGroupRegBit.Start();
        blockSum.Start();
        globalBlocking.Start();
    }

    // === Members ===
    protected CmIDT10 idtPrimary = new CmIDT10();
    protected CmIDT10 idtSecondary = new CmIDT10();
    protected CmIDT10 idtTertiary = new CmIDT10();
    protected CmIDT10 idtZero = new CmIDT10();
    protected CmBoiler_Emergency boilerEmergency = new CmBoiler_Emergency();
    protected CmOptimizedOff optimizedOff = new CmOptimizedOff();
    protected CmDemand_Enable demandEnable = new CmDemand_Enable();
    /**
     * orFirst and orSecond are indexed only at [0] and [1] and are not passed to configure.
     */
    protected CfOr orFirst = new CfOr();
    protected CfOr orSecond = new CfOr();
    /**
     * demandSeq, demandPar and opMode2 must persist across calls, because the gates in Execute
     * read their previous outputs.
     */
    protected CmBoiler_Demand_seq_mod demandSeq = new CmBoiler_Demand_seq_mod();
    protected CmBoiler_Demand_par_mod demandPar = new CmBoiler_Demand_par_mod();
    protected CfOr orThird = new CfOr();
    protected CmBoiler_Demand_OpMode2_mod opMode2 = new CmBoiler_Demand_OpMode2_mod();
    protected CfMaximum maximumFirst = new CfMaximum();
    protected CmMod_capacity_switch_off capacitySwitchOff = new CmMod_capacity_switch_off();
    protected CfInputMultiplexer inputSelectFirst = new CfInputMultiplexer();
    protected CmMax_Temperature maxTemperature = new CmMax_Temperature();
    protected CmSetpoint_Control setpointControl = new CmSetpoint_Control();
    protected CfOr orFourth = new CfOr();
    protected CfOr orFifth = new CfOr();
    protected CfMaximum maximumSecond = new CfMaximum();
    protected CfNot notEnable = new CfNot();
    protected CfSubtract subtract = new CfSubtract();
    protected CfAnd andEnable = new CfAnd();
    protected CmSet_Group_Reg_Bit setGroupRegBit = new CmSet_Group_Reg_Bit();
    /**
     * idtFirst and idtSecond are read at output[0..2], which is why they are configured for three
     * below.
     */
    protected CfIdt idtFirst = new CfIdt();
    protected CfIdt idtSecond = new CfIdt();
    protected CmBlockSum blockSum = new CmBlockSum();
    protected CfMinimum minimum = new CfMinimum();
    protected CfAnd andBlocking = new CfAnd();
    protected CfInputMultiplexer inputSelectSecond = new CfInputMultiplexer();
    protected Cmglobal_blocking globalBlocking = new Cmglobal_blocking();
    protected CfOr orSixth = new CfOr();

    {
        // Runs after all the field initializers above, since it comes later in the class text, so
        // every block named here already exists. The seven blocks indexed up to [2] in Execute are
        // each sized to 3 here.
        maximumFirst.configure(3);
        orFourth.configure(3);
        orFifth.configure(3);
        maximumSecond.configure(3);
        idtFirst.configure(3);
        idtSecond.configure(3);
        andBlocking.configure(3);
    }
}
