/*
 * Runs one scan of a boiler demand sequencer. A stage value is passed up through three add blocks
 * and down through two delete blocks, timers gate each step, and boolean gates combine the results
 * into the module outputs. Each Execute first copies parameter slots 0 to 8 through cmIdt10 into
 * higher slots. It then reads a group register whose reading drives the reset and direction logic,
 * and runs the add and delete chains in a fixed order. register_0 carries the stage value between
 * blocks and across calls, and outputs 339, 330, 122 and orE are written late in one call and read
 * early in the next, giving those paths a one-scan delay.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_seq_mod {

    /**
     * Callers set the public input fields before calling and read the output fields afterwards;
     * every parameter slot is addressed as a fixed index plus parameterOffset.
     */
    void Execute(IEnvironment env, int parameterOffset) {
        // The slots are interleaved: cmIdt10 inputs 1 to 3 take even slots 0, 2 and 4, inputs 4 to
        // 6 take odd slots 1, 3 and 5, inputs 7 to 9 take slots 6 to 8 in order, and input 10 is
        // held at zero.
        cmIdt10.CmIDT10_input_1 = env.getParameter(0 + parameterOffset);
        cmIdt10.CmIDT10_input_2 = env.getParameter(2 + parameterOffset);
        cmIdt10.CmIDT10_input_3 = env.getParameter(4 + parameterOffset);
        cmIdt10.CmIDT10_input_4 = env.getParameter(1 + parameterOffset);
        cmIdt10.CmIDT10_input_5 = env.getParameter(3 + parameterOffset);
        cmIdt10.CmIDT10_input_6 = env.getParameter(5 + parameterOffset);
        cmIdt10.CmIDT10_input_7 = env.getParameter(6 + parameterOffset);
        cmIdt10.CmIDT10_input_8 = env.getParameter(7 + parameterOffset);
        cmIdt10.CmIDT10_input_9 = env.getParameter(8 + parameterOffset);
        cmIdt10.CmIDT10_input_10 = 0.0F;
        cmIdt10.Execute();
        // Slots 11, 13, 25, 31, 33 and 35 are the bases later passed to the six timers, and slot
        // 15 is the base of cmBoilerDemandAddSeq2Mod, so these writes land before those blocks run
        // in the same call.
        env.setParameter(11 + parameterOffset, cmIdt10.CmIDT10_output_21);
        env.setParameter(13 + parameterOffset, cmIdt10.CmIDT10_output_22);
        env.setParameter(25 + parameterOffset, cmIdt10.CmIDT10_output_23);
        env.setParameter(33 + parameterOffset, cmIdt10.CmIDT10_output_24);
        env.setParameter(35 + parameterOffset, cmIdt10.CmIDT10_output_25);
        env.setParameter(31 + parameterOffset, cmIdt10.CmIDT10_output_26);
        env.setParameter(15 + parameterOffset, cmIdt10.CmIDT10_output_27);
        env.setParameter(16 + parameterOffset, cmIdt10.CmIDT10_output_28);
        env.setParameter(17 + parameterOffset, cmIdt10.CmIDT10_output_29);
        // Reading output_31 is used by both compareLimit and compareReading below, so the register
        // block must execute before either comparison.
        cmReadGroupRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_seq_mod_input_2;
        cmReadGroupRegister.CmRead_Group_Register_input_53 = 1012.0F;
        cmReadGroupRegister.Execute();
        // Reset the stage value when the register reading is at or below -3
        compareLimit.inputA = cmReadGroupRegister.CmRead_Group_Register_output_31;
        compareLimit.inputB = -3.0F;
        compareLimit.Execute();
        // A reading of -3 gives select index 1, which takes 0.0 from input[1] and clears
        // register_0; a reading of -2 gives index 0, which keeps register_0 unchanged.
        selectInput.inputSelect = BooleanToInt(compareLimit.outputEqualOrLess);
        selectInput.input[0] = register_0;
        selectInput.input[1] = 0.0F;
        selectInput.Execute();
        register_0 = selectInput.output;
        cmEnableDemandSeq.CmEnable_Demand_seq_input_1 = CmBoiler_Demand_seq_mod_input_1;
        cmEnableDemandSeq.CmEnable_Demand_seq_input_2 = CmBoiler_Demand_seq_mod_input_2;
        cmEnableDemandSeq.CmEnable_Demand_seq_input_201 = CmBoiler_Demand_seq_mod_input_322;
        cmEnableDemandSeq.CmEnable_Demand_seq_input_301 = CmBoiler_Demand_seq_mod_input_551;
        cmEnableDemandSeq.Execute();
        // register_2 briefly holds the enable flag as 0 or 1; orHeat reads it before it is
        // overwritten with the combined heat flag.
        register_2 = BooleanToFloat(cmEnableDemandSeq.CmEnable_Demand_seq_output_288);
        // output_122 still holds the previous call's value here, because it is only assigned after
        // selectOutput runs; on the first call it is the field default 0.0, so outputEqual is true
        // and the latch is reset.
        compareZero1.inputA = CmBoiler_Demand_seq_mod_output_122;
        compareZero1.inputB = 0.0F;
        compareZero1.Execute();
        compareReading.inputA = cmReadGroupRegister.CmRead_Group_Register_output_31;
        compareReading.inputB = 0.0F;
        compareReading.Execute();
        // The latch reset is raised when the previous output_122 is zero or the reading is
        // anything other than exactly zero. For example, a reading of 0 with output_122 at 2.0
        // leaves the reset low, so input_583 can set the latch.
        notGate.input = compareReading.outputEqual;
        notGate.Execute();
        orEnable.input[0] = compareZero1.outputEqual;
        orEnable.input[1] = notGate.output;
        orEnable.Execute();
        latch.inputSet = CmBoiler_Demand_seq_mod_input_583;
        latch.inputReset = orEnable.outputOR;
        latch.Execute();
        // The latch state is passed in as 0 or 1, and output_639 is true when the first output of
        // edgeIdt is at least 0.5.
        edgeIdt.input = BooleanToFloat(latch.output);
        edgeIdt.Execute();
        CmBoiler_Demand_seq_mod_output_639 = FloatToBoolean(edgeIdt.output[0]);
        // orE has not executed yet in this call, so its output here comes from the previous scan.
        orHeat.input[0] = FloatToBoolean(register_2);
        orHeat.input[1] = orE.outputOR;
        orHeat.input[2] = latch.output;
        orHeat.Execute();
        register_2 = BooleanToFloat(orHeat.outputOR);
        // When the enable output is false, output_122 is 0.0. When it is true, output_122 takes
        // register_0 after the possible reset but before any add or delete block changes it in
        // this call.
        selectOutput.inputSelect = BooleanToInt(cmEnableDemandSeq.CmEnable_Demand_seq_output_297);
        selectOutput.input[0] = 0.0F;
        selectOutput.input[1] = register_0;
        selectOutput.Execute();
        CmBoiler_Demand_seq_mod_output_122 = selectOutput.output;
        // orTimerA and orTimerB share this startup term and the reading at or below -3. They
        // differ only in checking parameter slot 9 or slot 10 for a value at or below zero, for
        // example 0.0 makes the term true.
        orStartup.input[0] = ControlFunction.GetStartupFlag();
        orStartup.input[1] = CmBoiler_Demand_seq_mod_input_322;
        orStartup.Execute();
        compareA.inputA = env.getParameter(9 + parameterOffset);
        compareA.inputB = 0.0F;
        compareA.Execute();
        // orTimerA drives timers A, B, E and F; orTimerB drives timers C and D.
        orTimerA.input[0] = orStartup.outputOR;
        orTimerA.input[1] = compareA.outputEqualOrLess;
        orTimerA.input[2] = compareLimit.outputEqualOrLess;
        orTimerA.Execute();
        compareB.inputA = env.getParameter(10 + parameterOffset);
        compareB.inputB = 0.0F;
        compareB.Execute();
        orTimerB.input[0] = orStartup.outputOR;
        orTimerB.input[1] = compareB.outputEqualOrLess;
        orTimerB.input[2] = compareLimit.outputEqualOrLess;
        orTimerB.Execute();
        // output_339 is set by timerE later in Execute, so this block input uses the value from
        // the previous call.
        orBlock.input[0] = CmBoiler_Demand_seq_mod_input_285;
        orBlock.input[1] = CmBoiler_Demand_seq_mod_output_339;
        orBlock.Execute();
        // Every add and delete block receives the same two float inputs, the current stage value
        // in input_279 and a blocking or trigger flag in input_285.
        cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_input_1 = CmBoiler_Demand_seq_mod_input_1;
        cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_input_2 = CmBoiler_Demand_seq_mod_input_2;
        cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_input_278 = cmEnableDemandSeq.CmEnable_Demand_seq_output_278;
        cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_input_279 = register_0;
        cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_input_285 = orBlock.outputOR;
        cmBoilerDemandAddSeq1.Execute();
        // register_0 is overwritten from each block's output_280 in turn; this is how the stage
        // value moves down the chain, so reordering the blocks changes which stage value each one
        // sees.
        register_0 = cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_output_280;
        timerA.CmTimer_input_1 = cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_output_297;
        timerA.CmTimer_input_2 = orTimerA.outputOR;
        // Each timer takes a trigger from its block and the shared condition in input_2, works on
        // parameter slots from its own base, and its output_3 becomes a module output.
        timerA.Execute(env, 11 + parameterOffset);
        CmBoiler_Demand_seq_mod_output_297 = timerA.CmTimer_output_3;
        timerB.CmTimer_input_1 = cmBoilerDemandAddSeq1.CmBoiler_Demand_add_seq_1_output_298;
        timerB.CmTimer_input_2 = orTimerA.outputOR;
        timerB.Execute(env, 13 + parameterOffset);
        CmBoiler_Demand_seq_mod_output_298 = timerB.CmTimer_output_3;
        // Unlike orBlock, orDelay uses output_298 from this call, since timerB has just run.
        orDelay.input[0] = CmBoiler_Demand_seq_mod_input_313;
        orDelay.input[1] = CmBoiler_Demand_seq_mod_output_298;
        orDelay.Execute();
        cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_1 = CmBoiler_Demand_seq_mod_input_1;
        cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_2 = CmBoiler_Demand_seq_mod_input_2;
        cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_278 = cmEnableDemandSeq.CmEnable_Demand_seq_output_278;
        cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_279 = register_0;
        cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_285 = orDelay.outputOR;
        cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_input_395 = CmBoiler_Demand_seq_mod_input_322;
        cmBoilerDemandAddSeq2Mod.Execute(env,15 + parameterOffset);
        register_0 = cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_280;
        // output_518 is a float; orK treats it as true only at 0.5 or above.
        CmBoiler_Demand_seq_mod_output_518 = cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_322;
        timerC.CmTimer_input_1 = cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_298;
        timerC.CmTimer_input_2 = orTimerB.outputOR;
        timerC.Execute(env, 25 + parameterOffset);
        CmBoiler_Demand_seq_mod_output_315 = timerC.CmTimer_output_3;
        orC.input[0] = CmBoiler_Demand_seq_mod_input_316;
        orC.input[1] = CmBoiler_Demand_seq_mod_output_315;
        orC.input[2] = cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_328;
        orC.Execute();
        // The third add block's stage output is not written back, so register_0 passes unchanged
        // to the first delete block.
        cmBoilerDemandAddSeq3.CmBoiler_Demand_add_seq_3_input_1 = CmBoiler_Demand_seq_mod_input_1;
        cmBoilerDemandAddSeq3.CmBoiler_Demand_add_seq_3_input_2 = CmBoiler_Demand_seq_mod_input_2;
        cmBoilerDemandAddSeq3.CmBoiler_Demand_add_seq_3_input_278 = cmEnableDemandSeq.CmEnable_Demand_seq_output_278;
        cmBoilerDemandAddSeq3.CmBoiler_Demand_add_seq_3_input_279 = register_0;
        cmBoilerDemandAddSeq3.CmBoiler_Demand_add_seq_3_input_285 = orC.outputOR;
        cmBoilerDemandAddSeq3.Execute();
        CmBoiler_Demand_seq_mod_output_131 = cmBoilerDemandAddSeq3.CmBoiler_Demand_add_seq_3_output_349;
        // output_330 comes from timerF, which runs later, so both delete blocks see the previous
        // call's value through orD.
        orD.input[0] = CmBoiler_Demand_seq_mod_input_338;
        orD.input[1] = CmBoiler_Demand_seq_mod_output_330;
        orD.Execute();
        cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_1 = CmBoiler_Demand_seq_mod_input_1;
        cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_2 = CmBoiler_Demand_seq_mod_input_2;
        // The delete blocks take register_2, the enable flag ORed with orE and the latch, where
        // the add blocks take the enable output_278 directly.
        cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_278 = FloatToBoolean(register_2);
        cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_279 = register_0;
        cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_input_285 = orD.outputOR;
        cmBoilerDemandDelSeq1Mod.Execute(env, 27 + parameterOffset);
        register_0 = cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_output_280;
        timerD.CmTimer_input_1 = cmBoilerDemandDelSeq1Mod.CmBoiler_Demand_del_seq_1_mod_output_298;
        timerD.CmTimer_input_2 = orTimerB.outputOR;
        timerD.Execute(env, 31 + parameterOffset);
        CmBoiler_Demand_seq_mod_output_340 = timerD.CmTimer_output_3;
        // orE feeds the second delete block in this call and orHeat in the next call.
        orE.input[0] = CmBoiler_Demand_seq_mod_input_341;
        orE.input[1] = CmBoiler_Demand_seq_mod_output_340;
        orE.Execute();
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_1 = CmBoiler_Demand_seq_mod_input_1;
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_2 = CmBoiler_Demand_seq_mod_input_2;
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_278 = FloatToBoolean(register_2);
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_279 = register_0;
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_285 = orD.outputOR;
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_336 = orE.outputOR;
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_456 = CmBoiler_Demand_seq_mod_input_322;
        cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_input_467 = latch.output;
        cmBoilerDemandDelSeq2.Execute();
        register_0 = cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_output_280;
        timerE.CmTimer_input_1 = cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_output_297;
        timerE.CmTimer_input_2 = orTimerA.outputOR;
        timerE.Execute(env, 33 + parameterOffset);
        CmBoiler_Demand_seq_mod_output_339 = timerE.CmTimer_output_3;
        timerF.CmTimer_input_1 = cmBoilerDemandDelSeq2.CmBoiler_Demand_del_seq_2_output_298;
        timerF.CmTimer_input_2 = orTimerA.outputOR;
        timerF.Execute(env, 35 + parameterOffset);
        CmBoiler_Demand_seq_mod_output_330 = timerF.CmTimer_output_3;
        // orF gathers the add-side timer outputs plus output_328 of the second add block; orG
        // gathers the delete-side timer outputs.
        orF.input[0] = CmBoiler_Demand_seq_mod_output_297;
        orF.input[1] = CmBoiler_Demand_seq_mod_output_298;
        orF.input[2] = CmBoiler_Demand_seq_mod_output_315;
        orF.input[3] = cmBoilerDemandAddSeq2Mod.CmBoiler_Demand_add_seq_2_mod_output_328;
        orF.Execute();
        orG.input[0] = CmBoiler_Demand_seq_mod_output_340;
        orG.input[1] = CmBoiler_Demand_seq_mod_output_330;
        orG.input[2] = CmBoiler_Demand_seq_mod_output_339;
        orG.Execute();
        compareLess2.inputA = CmBoiler_Demand_seq_mod_output_122;
        compareLess2.inputB = 2.0F;
        compareLess2.Execute();
        compareGreater.inputA = CmBoiler_Demand_seq_mod_output_122;
        compareGreater.inputB = 0.0F;
        compareGreater.Execute();
        // compareChange.outputLess flags a falling edge of orF: with last 1 and current 0, inputA
        // 0 is below inputB 1.
        lastA.input = BooleanToFloat(orF.outputOR);
        lastA.Execute();
        compareChange.inputA = lastA.outputCurrent;
        compareChange.inputB = lastA.outputLast;
        compareChange.Execute();
        andA.input[0] = orF.outputOR;
        andA.input[1] = compareLess2.outputLess;
        andA.input[2] = compareReading.outputGreater;
        andA.Execute();
        // orH is true while orF is true or just after it falls; andC then passes it only when the
        // reading is above zero.
        orH.input[0] = compareChange.outputLess;
        orH.input[1] = andA.outputAND;
        orH.input[2] = orF.outputOR;
        orH.Execute();
        andB.input[0] = orG.outputOR;
        andB.input[1] = compareReading.outputLess;
        andB.input[2] = compareGreater.outputGreater;
        andB.Execute();
        // Mirrors the orF path for the delete side, with andD requiring a reading below zero.
        lastB.input = BooleanToFloat(orG.outputOR);
        lastB.Execute();
        compareLast.inputA = lastB.outputCurrent;
        compareLast.inputB = lastB.outputLast;
        compareLast.Execute();
        andC.input[0] = orH.outputOR;
        andC.input[1] = compareReading.outputGreater;
        andC.Execute();
        orI.input[0] = andB.outputAND;
        orI.input[1] = compareLast.outputLess;
        orI.input[2] = orG.outputOR;
        orI.Execute();
        andD.input[0] = compareReading.outputLess;
        andD.input[1] = orI.outputOR;
        andD.Execute();
        // A reading of exactly zero makes both andC and andD false, so output_441 is false
        // regardless of the timers.
        orJ.input[0] = andC.outputAND;
        orJ.input[1] = andD.outputAND;
        orJ.Execute();
        CmBoiler_Demand_seq_mod_output_441 = orJ.outputOR;
        // Six timer outputs feed the blocking block while inputs 5 and 6 are held false, and its
        // float output_9 becomes output_576.
        cmBlocking.CmBlocking_input_1 = CmBoiler_Demand_seq_mod_output_297;
        cmBlocking.CmBlocking_input_2 = CmBoiler_Demand_seq_mod_output_339;
        cmBlocking.CmBlocking_input_3 = CmBoiler_Demand_seq_mod_output_298;
        cmBlocking.CmBlocking_input_4 = CmBoiler_Demand_seq_mod_output_330;
        cmBlocking.CmBlocking_input_5 = false;
        cmBlocking.CmBlocking_input_6 = false;
        cmBlocking.CmBlocking_input_7 = CmBoiler_Demand_seq_mod_output_315;
        cmBlocking.CmBlocking_input_8 = CmBoiler_Demand_seq_mod_output_340;
        cmBlocking.Execute();
        CmBoiler_Demand_seq_mod_output_576 = cmBlocking.CmBlocking_output_9;
        // For example, output_518 at 0.4 counts as false here and at 1.0 counts as true.
        orK.input[0] = FloatToBoolean(CmBoiler_Demand_seq_mod_output_518);
        orK.input[1] = CmBoiler_Demand_seq_mod_output_131;
        orK.input[2] = CmBoiler_Demand_seq_mod_output_339;
        orK.input[3] = CmBoiler_Demand_seq_mod_output_297;
        orK.input[4] = CmBoiler_Demand_seq_mod_output_330;
        orK.input[5] = CmBoiler_Demand_seq_mod_output_298;
        orK.input[6] = CmBoiler_Demand_seq_mod_output_340;
        orK.input[7] = CmBoiler_Demand_seq_mod_output_315;
        orK.Execute();
        // output_602 takes lastC.outputLast, so it reports the OR of all stage outputs from the
        // previous call rather than the current one.
        lastC.input = BooleanToFloat(orK.outputOR);
        lastC.Execute();
        CmBoiler_Demand_seq_mod_output_602 = FloatToBoolean(lastC.outputLast);
    }
    /**
     * Stage value shared by the add and delete blocks; it survives between calls and starts at
     * 0.0.
     */
    protected float register_0 = 0.0F;
    /**
     * Rebuilt on every call from the enable output, orE and the latch, then passed to the delete
     * blocks as a boolean.
     */
    protected float register_2 = 0.0F;
    /**
     * Inputs 1 and 2 go to every add and delete block, and input 2 also goes to the group
     * register.
     */
    public float CmBoiler_Demand_seq_mod_input_1;
    public float CmBoiler_Demand_seq_mod_input_2;
    public boolean CmBoiler_Demand_seq_mod_input_322;
    public boolean CmBoiler_Demand_seq_mod_input_350;
    public boolean CmBoiler_Demand_seq_mod_input_313;
    public boolean CmBoiler_Demand_seq_mod_input_285;
    public boolean CmBoiler_Demand_seq_mod_input_338;
    public boolean CmBoiler_Demand_seq_mod_input_316;
    public boolean CmBoiler_Demand_seq_mod_input_341;
    public boolean CmBoiler_Demand_seq_mod_input_551;
    public boolean CmBoiler_Demand_seq_mod_input_583;
    /**
     * Also read at the start of the next call by compareZero1, compareLess2 and compareGreater.
     */
    public float CmBoiler_Demand_seq_mod_output_122;
    public boolean CmBoiler_Demand_seq_mod_output_131;
    public boolean CmBoiler_Demand_seq_mod_output_297;
    public boolean CmBoiler_Demand_seq_mod_output_298;
    public boolean CmBoiler_Demand_seq_mod_output_339;
    public boolean CmBoiler_Demand_seq_mod_output_330;
    public boolean CmBoiler_Demand_seq_mod_output_315;
    public boolean CmBoiler_Demand_seq_mod_output_340;
    public boolean CmBoiler_Demand_seq_mod_output_441;
    public float CmBoiler_Demand_seq_mod_output_518;
    public float CmBoiler_Demand_seq_mod_output_576;
    public boolean CmBoiler_Demand_seq_mod_output_602;
    public boolean CmBoiler_Demand_seq_mod_output_639;

    private float BooleanToFloat(boolean value) {
        return value ? 1.0f : 0.0f;
    }

    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Uses a 0.5 threshold, so 0.49 maps to false, 0.5 to true, and any negative value to false.
     */
    private boolean FloatToBoolean(float value) {
        return value >= 0.5f;
    }

    /**
     * The child blocks are fields, so the latch, timers and last-value holders keep their state
     * from one Execute to the next.
     */
    protected CmIDT10 cmIdt10 = new CmIDT10();
    protected CmRead_Group_Register cmReadGroupRegister = new CmRead_Group_Register();
    protected CfCompare2 compareLimit = new CfCompare2();
    protected CfInputMultiplexer selectInput = new CfInputMultiplexer();
    protected CmEnable_Demand_seq cmEnableDemandSeq = new CmEnable_Demand_seq();
    protected CfCompare1 compareZero1 = new CfCompare1();
    protected CfCompare1 compareReading = new CfCompare1();
    protected CfNot notGate = new CfNot();
    protected CfOr orEnable = new CfOr();
    protected CfRsFlipFlop latch = new CfRsFlipFlop();
    protected CfIdt edgeIdt = new CfIdt();
    protected CfOr orHeat = new CfOr();
    protected CfInputMultiplexer selectOutput = new CfInputMultiplexer();
    protected CfOr orStartup = new CfOr();
    protected CfCompare2 compareA = new CfCompare2();
    protected CfOr orTimerA = new CfOr();
    protected CfCompare2 compareB = new CfCompare2();
    protected CfOr orTimerB = new CfOr();
    protected CfOr orBlock = new CfOr();
    protected CmBoiler_Demand_add_seq_1 cmBoilerDemandAddSeq1 = new CmBoiler_Demand_add_seq_1();
    protected CmTimer timerA = new CmTimer();
    protected CmTimer timerB = new CmTimer();
    protected CfOr orDelay = new CfOr();
    protected CmBoiler_Demand_add_seq_2_mod cmBoilerDemandAddSeq2Mod = new CmBoiler_Demand_add_seq_2_mod();
    protected CmTimer timerC = new CmTimer();
    protected CfOr orC = new CfOr();
    protected CmBoiler_Demand_add_seq_3 cmBoilerDemandAddSeq3 = new CmBoiler_Demand_add_seq_3();
    protected CfOr orD = new CfOr();
    protected CmBoiler_Demand_del_seq_1_mod cmBoilerDemandDelSeq1Mod = new CmBoiler_Demand_del_seq_1_mod();
    protected CmTimer timerD = new CmTimer();
    protected CfOr orE = new CfOr();
    protected CmBoiler_Demand_del_seq_2 cmBoilerDemandDelSeq2 = new CmBoiler_Demand_del_seq_2();
    protected CmTimer timerE = new CmTimer();
    protected CmTimer timerF = new CmTimer();
    protected CfOr orF = new CfOr();
    protected CfOr orG = new CfOr();
    protected CfCompare1 compareLess2 = new CfCompare1();
    protected CfCompare1 compareGreater = new CfCompare1();
    protected CfLastValue lastA = new CfLastValue();
    protected CfCompare1 compareChange = new CfCompare1();
    protected CfAnd andA = new CfAnd();
    protected CfOr orH = new CfOr();
    protected CfAnd andB = new CfAnd();
    protected CfLastValue lastB = new CfLastValue();
    protected CfCompare1 compareLast = new CfCompare1();
    protected CfAnd andC = new CfAnd();
    protected CfOr orI = new CfOr();
    protected CfAnd andD = new CfAnd();
    protected CfOr orJ = new CfOr();
    protected CmBlocking cmBlocking = new CmBlocking();
    protected CfOr orK = new CfOr();
    protected CfLastValue lastC = new CfLastValue();

    /**
     * Each configured count matches the highest input index that Execute writes, for example eight
     * for orK; the gates left unconfigured only have input[0] and input[1] written.
     */
    public CmBoiler_Demand_seq_mod() {
        orHeat.configure(3);
        orTimerA.configure(3);
        orTimerB.configure(3);
        orC.configure(3);
        orF.configure(4);
        orG.configure(3);
        andA.configure(3);
        orH.configure(3);
        andB.configure(3);
        orI.configure(3);
        orK.configure(8);
    }

    /**
     * Passes Start to the composite blocks, timers, latch, blocking block and last-value holders;
     * register_0 and register_2 are not touched here and keep their values.
     */
    public void Start() {
        cmIdt10.Start();
        cmReadGroupRegister.Start();
        cmEnableDemandSeq.Start();
        latch.Start();
        cmBoilerDemandAddSeq1.Start();
        timerA.Start();
        timerB.Start();
        cmBoilerDemandAddSeq2Mod.Start();
        timerC.Start();
        cmBoilerDemandAddSeq3.Start();
        cmBoilerDemandDelSeq1Mod.Start();
        timerD.Start();
        cmBoilerDemandDelSeq2.Start();
        timerE.Start();
        timerF.Start();
        lastA.Start();
        lastB.Start();
        cmBlocking.Start();
        lastC.Start();
    }
}
