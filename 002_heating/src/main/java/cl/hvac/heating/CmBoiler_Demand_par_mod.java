/*
 * Runs one cycle of a boiler demand function assembled from smaller control blocks. Execute reads
 * values from the environment's parameter table at offsets from par0, runs every sub-block in a
 * fixed order, and publishes results both through the public output fields and through more
 * parameter writes. One float, register_0, is handed from each add or delete stage to the next,
 * and four of those stages write their result back into it, so both the call order and the value
 * kept from the previous cycle shape the result. Timer outputs from those stages are combined into
 * summary flags and a blocking value. The caller sets the input fields before Execute; Start
 * forwards to the sub-blocks that define a Start method.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_par_mod {

    /**
     * par0 is the base index of this instance's parameter slice: inputs are read from par0+0 to
     * par0+10, and the sub-blocks that take the environment get par0 plus their own offset (11 to
     * 68), so each instance needs that whole slice to itself.
     */
    void Execute(IEnvironment env, int par0) {
        // The read offsets are not in input order: input_3 takes par0+8, while input_4 to input_6
        // take par0+2 to par0+4, so any change to the parameter layout must be checked against
        // this mapping.
        idt10.CmIDT10_input_1 = env.getParameter(par0 + 0);
        idt10.CmIDT10_input_2 = env.getParameter(par0 + 1);
        idt10.CmIDT10_input_3 = env.getParameter(par0 + 8);
        idt10.CmIDT10_input_4 = env.getParameter(par0 + 2);
        idt10.CmIDT10_input_5 = env.getParameter(par0 + 3);
        idt10.CmIDT10_input_6 = env.getParameter(par0 + 4);
        idt10.CmIDT10_input_7 = env.getParameter(par0 + 9);
        idt10.CmIDT10_input_8 = env.getParameter(par0 + 5);
        idt10.CmIDT10_input_9 = env.getParameter(par0 + 10);
        // The tenth input is fixed at zero for every cycle.
        idt10.CmIDT10_input_10 = 0.0f;
        // idt10 runs first so that its outputs are written to par0+12 up to par0+68 before the
        // timers and stages below execute with those same offsets, which lets them read this
        // cycle's values rather than last cycle's.
        idt10.Execute();
        env.setParameter(par0 + 12, idt10.CmIDT10_output_21);
        env.setParameter(par0 + 14, idt10.CmIDT10_output_22);
        env.setParameter(par0 + 32, idt10.CmIDT10_output_23);
        env.setParameter(par0 + 39, idt10.CmIDT10_output_24);
        env.setParameter(par0 + 66, idt10.CmIDT10_output_25);
        env.setParameter(par0 + 64, idt10.CmIDT10_output_26);
        env.setParameter(par0 + 33, idt10.CmIDT10_output_27);
        env.setParameter(par0 + 68, idt10.CmIDT10_output_28);
        env.setParameter(par0 + 34, idt10.CmIDT10_output_29);
        // The constant 1012 is passed unchanged on every call, together with input_2.
        readGroupRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_par_mod_input_2;
        readGroupRegister.CmRead_Group_Register_input_53 = 1012.0f;
        readGroupRegister.Execute();
        // The register value output_31 is compared against -3; the equal-or-less result is used
        // three times below: to clear register_0, as a startup OR term, and indirectly through the
        // flow comparison.
        compareLimit.inputA = readGroupRegister.CmRead_Group_Register_output_31;
        compareLimit.inputB = -3.0f;
        compareLimit.Execute();
        // BooleanToInt turns the flag into selector 1 or 0; input[1] holds zero and input[0] the
        // retained register_0, so register_0 is forced to zero on a cycle when the comparison flag
        // is true and kept otherwise.
        muxRegister0.inputSelect = BooleanToInt(compareLimit.outputEqualOrLess);
        muxRegister0.input[0] = register_0;
        muxRegister0.input[1] = 0.0f;
        muxRegister0.Execute();
        // register_0 must be updated here, before enableDemand and the add stages read it, or the
        // clearing would only take effect one cycle later.
        register_0 = muxRegister0.output;
        // enableDemand supplies the three enable signals used below: output_293 selects the
        // published demand value, output_278 feeds the add stages and output_288 feeds the delete
        // stages and or557.
        enableDemand.CmEnable_Demand_par_input_1 = CmBoiler_Demand_par_mod_input_1;
        enableDemand.CmEnable_Demand_par_input_2 = CmBoiler_Demand_par_mod_input_2;
        enableDemand.CmEnable_Demand_par_input_201 = CmBoiler_Demand_par_mod_input_201;
        enableDemand.CmEnable_Demand_par_input_296 = CmBoiler_Demand_par_mod_input_485;
        enableDemand.Execute();
        // Selector 0 publishes zero and selector 1 publishes register_0, so output_122 is zero
        // whenever output_293 is false; for example with register_0 at 3.0 and output_293 true,
        // output_122 becomes 3.0.
        muxOutput.inputSelect = BooleanToInt(enableDemand.CmEnable_Demand_par_output_293);
        muxOutput.input[0] = 0.0f;
        muxOutput.input[1] = register_0;
        muxOutput.Execute();
        CmBoiler_Demand_par_mod_output_122 = muxOutput.output;
        // Parameter par0+6 is compared with zero, and its equal-or-less flag is one of the four
        // terms of startupOr.
        compareStartA.inputA = env.getParameter(par0 + 6);
        compareStartA.inputB = 0.0f;
        compareStartA.Execute();
        // startupOr has four inputs, matching configure(4) in the constructor; its result is the
        // second input of timer1 and timer2, drives idtEnable, and is widened by orAfterStartup.
        startupOr.input[0] = ControlFunction.GetStartupFlag();
        startupOr.input[1] = CmBoiler_Demand_par_mod_input_201;
        startupOr.input[2] = compareStartA.outputEqualOrLess;
        startupOr.input[3] = compareLimit.outputEqualOrLess;
        startupOr.Execute();
        // orAfterStartup adds a check of parameter par0+7 against zero on top of startupOr; only
        // timer3 and timer4 use this wider term.
        compareStartB.inputA = env.getParameter(par0 + 7);
        compareStartB.inputB = 0.0f;
        compareStartB.Execute();
        orAfterStartup.input[0] = startupOr.outputOR;
        orAfterStartup.input[1] = compareStartB.outputEqualOrLess;
        orAfterStartup.Execute();
        // output_281 is assigned later in this method by timer5, so this OR sees the value from
        // the previous cycle, or false on the first cycle.
        orInputs295.input[0] = CmBoiler_Demand_par_mod_input_254;
        orInputs295.input[1] = CmBoiler_Demand_par_mod_output_281;
        orInputs295.Execute();
        // Each add and delete stage receives input_1, input_2, an enable signal from enableDemand
        // and the current register_0; stages that return a new register value must run in this
        // order, because each later stage reads the value left by the one before.
        addPar1.CmBoiler_Demand_add_par_1_input_1 = CmBoiler_Demand_par_mod_input_1;
        addPar1.CmBoiler_Demand_add_par_1_input_2 = CmBoiler_Demand_par_mod_input_2;
        addPar1.CmBoiler_Demand_add_par_1_input_201 = enableDemand.CmEnable_Demand_par_output_278;
        addPar1.CmBoiler_Demand_add_par_1_input_266 = register_0;
        addPar1.CmBoiler_Demand_add_par_1_input_268 = orInputs295.outputOR;
        // addPar1 gets par0+11 while timer1 gets par0+12, so the slices of neighbouring blocks
        // start close together; moving an offset can make blocks read each other's parameters.
        addPar1.Execute(env, par0 + 11);
        // addPar1's output_272 replaces register_0 before timer1, the next add stage or anything
        // else reads it.
        register_0 = addPar1.CmBoiler_Demand_add_par_1_output_272;
        // timer1 and timer2 run on the two outputs of addPar1, output_270 and output_271, and both
        // use startupOr as their second input.
        timer1.CmTimer_input_1 = addPar1.CmBoiler_Demand_add_par_1_output_270;
        timer1.CmTimer_input_2 = startupOr.outputOR;
        timer1.Execute(env, par0 + 12);
        CmBoiler_Demand_par_mod_output_256 = timer1.CmTimer_output_3;
        timer2.CmTimer_input_1 = addPar1.CmBoiler_Demand_add_par_1_output_271;
        timer2.CmTimer_input_2 = startupOr.outputOR;
        timer2.Execute(env, par0 + 14);
        CmBoiler_Demand_par_mod_output_257 = timer2.CmTimer_output_3;
        // or300 joins input_255 with timer2's result from this cycle, so addPar2 reacts in the
        // same cycle that timer2 sets output_257.
        or300.input[0] = CmBoiler_Demand_par_mod_input_255;
        or300.input[1] = CmBoiler_Demand_par_mod_output_257;
        or300.Execute();
        // addPar2 reads register_0 but its outputs are not stored anywhere in this method.
        addPar2.CmBoiler_Demand_add_par_2_input_1 = CmBoiler_Demand_par_mod_input_1;
        addPar2.CmBoiler_Demand_add_par_2_input_2 = CmBoiler_Demand_par_mod_input_2;
        addPar2.CmBoiler_Demand_add_par_2_input_201 = enableDemand.CmEnable_Demand_par_output_278;
        addPar2.CmBoiler_Demand_add_par_2_input_266 = register_0;
        addPar2.CmBoiler_Demand_add_par_2_input_279 = or300.outputOR;
        addPar2.Execute(env, par0 + 16);
        // or306 takes the same two terms as or300, and its result goes only to addPar3Mod.
        or306.input[0] = CmBoiler_Demand_par_mod_input_255;
        or306.input[1] = CmBoiler_Demand_par_mod_output_257;
        or306.Execute();
        // addPar3Mod is the only add stage that also gets input_201; its output_395 is published
        // as output_521 and its output_396 feeds or303, or389 and, through output_521, orOutputs.
        addPar3Mod.CmBoiler_Demand_add_par_3_mod_input_1 = CmBoiler_Demand_par_mod_input_1;
        addPar3Mod.CmBoiler_Demand_add_par_3_mod_input_2 = CmBoiler_Demand_par_mod_input_2;
        addPar3Mod.CmBoiler_Demand_add_par_3_mod_input_201 = enableDemand.CmEnable_Demand_par_output_278;
        addPar3Mod.CmBoiler_Demand_add_par_3_mod_input_266 = register_0;
        addPar3Mod.CmBoiler_Demand_add_par_3_mod_input_279 = or306.outputOR;
        addPar3Mod.CmBoiler_Demand_add_par_3_mod_input_424 = CmBoiler_Demand_par_mod_input_201;
        addPar3Mod.Execute(env, par0 + 32);
        // Second point where register_0 is replaced, by addPar3Mod's output_272.
        register_0 = addPar3Mod.CmBoiler_Demand_add_par_3_mod_output_272;
        CmBoiler_Demand_par_mod_output_521 = addPar3Mod.CmBoiler_Demand_add_par_3_mod_output_395;
        // timer3 uses orAfterStartup, not startupOr, as its second input; its result becomes
        // output_266.
        timer3.CmTimer_input_1 = addPar3Mod.CmBoiler_Demand_add_par_3_mod_output_271;
        timer3.CmTimer_input_2 = orAfterStartup.outputOR;
        timer3.Execute(env, par0 + 39);
        CmBoiler_Demand_par_mod_output_266 = timer3.CmTimer_output_3;
        // or303 is configured for three inputs, which matches the three terms written here.
        or303.input[0] = CmBoiler_Demand_par_mod_input_261;
        or303.input[1] = CmBoiler_Demand_par_mod_output_266;
        or303.input[2] = addPar3Mod.CmBoiler_Demand_add_par_3_mod_output_396;
        or303.Execute();
        addPar4.CmBoiler_Demand_add_par_4_input_1 = CmBoiler_Demand_par_mod_input_1;
        addPar4.CmBoiler_Demand_add_par_4_input_2 = CmBoiler_Demand_par_mod_input_2;
        addPar4.CmBoiler_Demand_add_par_4_input_201 = enableDemand.CmEnable_Demand_par_output_278;
        addPar4.CmBoiler_Demand_add_par_4_input_266 = register_0;
        addPar4.CmBoiler_Demand_add_par_4_input_268 = or303.outputOR;
        addPar4.Execute(env, par0 + 41);
        // The startup flag is passed through idtEnable as 1.0 or 0.0; timer5 and timer6 read
        // output[0] back through FloatToBoolean, where 1.0 gives true and 0.0 gives false.
        idtEnable.input = BooleanToFloat(startupOr.outputOR);
        idtEnable.Execute();
        // The delete stages take enable output_288 instead of output_278, and delPar1Mod's
        // parameter slice starts at par0+57.
        delPar1Mod.CmBoiler_Demand_del_par_1_mod_input_1 = CmBoiler_Demand_par_mod_input_1;
        delPar1Mod.CmBoiler_Demand_del_par_1_mod_input_2 = CmBoiler_Demand_par_mod_input_2;
        delPar1Mod.CmBoiler_Demand_del_par_1_mod_input_278 = enableDemand.CmEnable_Demand_par_output_288;
        delPar1Mod.CmBoiler_Demand_del_par_1_mod_input_279 = register_0;
        delPar1Mod.Execute(env, par0 + 57);
        register_0 = delPar1Mod.CmBoiler_Demand_del_par_1_mod_output_280;
        // timer4 runs on delPar1Mod's output_298 with orAfterStartup as its second input; its
        // result, output_282, feeds or317, or319, or390 and the blocking block.
        timer4.CmTimer_input_1 = delPar1Mod.CmBoiler_Demand_del_par_1_mod_output_298;
        timer4.CmTimer_input_2 = orAfterStartup.outputOR;
        timer4.Execute(env, par0 + 64);
        CmBoiler_Demand_par_mod_output_282 = timer4.CmTimer_output_3;
        or317.input[0] = CmBoiler_Demand_par_mod_input_283;
        or317.input[1] = CmBoiler_Demand_par_mod_output_282;
        or317.Execute();
        // Like addPar2, delPar2 reads register_0 but its results are not read back in this method.
        delPar2.CmBoiler_Demand_del_par_2_input_1 = CmBoiler_Demand_par_mod_input_1;
        delPar2.CmBoiler_Demand_del_par_2_input_2 = CmBoiler_Demand_par_mod_input_2;
        delPar2.CmBoiler_Demand_del_par_2_input_278 = enableDemand.CmEnable_Demand_par_output_288;
        delPar2.CmBoiler_Demand_del_par_2_input_279 = register_0;
        delPar2.CmBoiler_Demand_del_par_2_input_310 = or317.outputOR;
        delPar2.Execute();
        or319.input[0] = CmBoiler_Demand_par_mod_input_283;
        or319.input[1] = CmBoiler_Demand_par_mod_output_282;
        or319.Execute();
        // delPar3 is the fourth and last stage that replaces register_0.
        delPar3.CmBoiler_Demand_del_par_3_input_1 = CmBoiler_Demand_par_mod_input_1;
        delPar3.CmBoiler_Demand_del_par_3_input_2 = CmBoiler_Demand_par_mod_input_2;
        // or557 is only computed near the end of Execute, so this reads the result it kept from
        // the previous cycle.
        delPar3.CmBoiler_Demand_del_par_3_input_278 = or557.outputOR;
        delPar3.CmBoiler_Demand_del_par_3_input_279 = register_0;
        delPar3.CmBoiler_Demand_del_par_3_input_310 = or319.outputOR;
        delPar3.Execute();
        register_0 = delPar3.CmBoiler_Demand_del_par_3_output_280;
        // timer5 and timer6 run on delPar3's outputs 370 and 371 and produce output_281 and
        // output_274; output_281 is read at the start of the next cycle by orInputs295.
        timer5.CmTimer_input_1 = delPar3.CmBoiler_Demand_del_par_3_output_370;
        timer5.CmTimer_input_2 = FloatToBoolean(idtEnable.output[0]);
        timer5.Execute(env, par0 + 66);
        CmBoiler_Demand_par_mod_output_281 = timer5.CmTimer_output_3;
        timer6.CmTimer_input_1 = delPar3.CmBoiler_Demand_del_par_3_output_371;
        timer6.CmTimer_input_2 = FloatToBoolean(idtEnable.output[0]);
        timer6.Execute(env, par0 + 68);
        CmBoiler_Demand_par_mod_output_274 = timer6.CmTimer_output_3;
        // or328 joins input_272 with timer6's result and is the trigger input of delPar4, the last
        // stage, whose outputs are not read here.
        or328.input[0] = CmBoiler_Demand_par_mod_input_272;
        or328.input[1] = CmBoiler_Demand_par_mod_output_274;
        or328.Execute();
        delPar4.CmBoiler_Demand_del_par_4_input_1 = CmBoiler_Demand_par_mod_input_1;
        delPar4.CmBoiler_Demand_del_par_4_input_2 = CmBoiler_Demand_par_mod_input_2;
        delPar4.CmBoiler_Demand_del_par_4_input_278 = enableDemand.CmEnable_Demand_par_output_288;
        delPar4.CmBoiler_Demand_del_par_4_input_279 = register_0;
        delPar4.CmBoiler_Demand_del_par_4_input_373 = or328.outputOR;
        delPar4.Execute();
        // or389 collects the add-side timer results plus addPar3Mod's output_396, and or390
        // collects the delete-side timer results.
        or389.input[0] = CmBoiler_Demand_par_mod_output_256;
        or389.input[1] = CmBoiler_Demand_par_mod_output_257;
        or389.input[2] = CmBoiler_Demand_par_mod_output_266;
        or389.input[3] = addPar3Mod.CmBoiler_Demand_add_par_3_mod_output_396;
        or389.Execute();
        or390.input[0] = CmBoiler_Demand_par_mod_output_282;
        or390.input[1] = CmBoiler_Demand_par_mod_output_274;
        or390.input[2] = CmBoiler_Demand_par_mod_output_281;
        or390.Execute();
        // output_122 is checked against 2 and against 0; below-two is a term of andA and
        // above-zero a term of andB.
        compareBelowTwo.inputA = CmBoiler_Demand_par_mod_output_122;
        compareBelowTwo.inputB = 2.0f;
        compareBelowTwo.Execute();
        compareZero.inputA = CmBoiler_Demand_par_mod_output_122;
        compareZero.inputB = 0.0f;
        compareZero.Execute();
        // lastValueA and lastValueB hold the OR results as 1.0 or 0.0 so they can be compared with
        // their previous value.
        lastValueA.input = BooleanToFloat(or389.outputOR);
        lastValueA.Execute();
        lastValueB.input = BooleanToFloat(or390.outputOR);
        lastValueB.Execute();
        // With outputCurrent 0.0 and outputLast 1.0 the less flag is true, which marks a cycle
        // where the add-side OR has just fallen from true to false.
        compareChangeA.inputA = lastValueA.outputCurrent;
        compareChangeA.inputB = lastValueA.outputLast;
        compareChangeA.Execute();
        // The sign of output_31 picks a branch below: greater than zero enables the add-side path
        // through andC, and less than zero enables the delete-side path through andD.
        compareFlow.inputA = readGroupRegister.CmRead_Group_Register_output_31;
        compareFlow.inputB = 0.0f;
        compareFlow.Execute();
        compareChangeB.inputA = lastValueB.outputCurrent;
        compareChangeB.inputB = lastValueB.outputLast;
        compareChangeB.Execute();
        // andA is true only when some add-side timer is active, the published demand is below 2
        // and output_31 is above zero.
        andA.input[0] = or389.outputOR;
        andA.input[1] = compareBelowTwo.outputLess;
        andA.input[2] = compareFlow.outputGreater;
        andA.Execute();
        andB.input[0] = compareFlow.outputLess;
        andB.input[1] = or390.outputOR;
        andB.input[2] = compareZero.outputGreater;
        andB.Execute();
        // orC is true when any of its three terms is true: a falling edge of the add-side OR, the
        // OR itself, or andA.
        orC.input[0] = compareChangeA.outputLess;
        orC.input[1] = or389.outputOR;
        orC.input[2] = andA.outputAND;
        orC.Execute();
        orD.input[0] = andB.outputAND;
        orD.input[1] = or390.outputOR;
        orD.input[2] = compareChangeB.outputLess;
        orD.Execute();
        // andC keeps the add-side result only while output_31 is above zero, and andD keeps the
        // delete-side result only while it is below zero.
        andC.input[0] = orC.outputOR;
        andC.input[1] = compareFlow.outputGreater;
        andC.Execute();
        andD.input[0] = compareFlow.outputLess;
        andD.input[1] = orD.outputOR;
        andD.Execute();
        // If output_31 is neither greater nor less than zero, both andC and andD are false, so
        // output_460 is false regardless of the timers.
        orE.input[0] = andC.outputAND;
        orE.input[1] = andD.outputAND;
        orE.Execute();
        CmBoiler_Demand_par_mod_output_460 = orE.outputOR;
        // The blocking block takes the six timer results in its own input order, with inputs 5 and
        // 6 fixed at false.
        blocking.CmBlocking_input_1 = CmBoiler_Demand_par_mod_output_256;
        blocking.CmBlocking_input_2 = CmBoiler_Demand_par_mod_output_281;
        blocking.CmBlocking_input_3 = CmBoiler_Demand_par_mod_output_257;
        blocking.CmBlocking_input_4 = CmBoiler_Demand_par_mod_output_274;
        blocking.CmBlocking_input_5 = false;
        blocking.CmBlocking_input_6 = false;
        blocking.CmBlocking_input_7 = CmBoiler_Demand_par_mod_output_266;
        blocking.CmBlocking_input_8 = CmBoiler_Demand_par_mod_output_282;
        blocking.Execute();
        CmBoiler_Demand_par_mod_output_535 = blocking.CmBlocking_output_9;
        // or557 is written here and read by delPar3 on the next call, so this assignment carries
        // one cycle of delay on delPar3's enable input.
        or557.input[0] = enableDemand.CmEnable_Demand_par_output_288;
        or557.input[1] = or319.outputOR;
        or557.Execute();
        // output_521 is turned back into a flag with the 0.5 threshold; output_131 is read as it
        // stands in its field, because Execute never assigns it.
        orOutputs.input[0] = FloatToBoolean(CmBoiler_Demand_par_mod_output_521);
        orOutputs.input[1] = CmBoiler_Demand_par_mod_output_131;
        orOutputs.input[2] = CmBoiler_Demand_par_mod_output_281;
        orOutputs.input[3] = CmBoiler_Demand_par_mod_output_256;
        orOutputs.input[4] = CmBoiler_Demand_par_mod_output_274;
        orOutputs.input[5] = CmBoiler_Demand_par_mod_output_257;
        orOutputs.input[6] = CmBoiler_Demand_par_mod_output_282;
        orOutputs.input[7] = CmBoiler_Demand_par_mod_output_266;
        orOutputs.Execute();
        // orOutputs has eight inputs, matching configure(8), and is true if addPar3Mod's output or
        // any of the listed flags is set.
        lastValueOut.input = BooleanToFloat(orOutputs.outputOR);
        lastValueOut.Execute();
        // output_564 is taken from outputLast, not from outputCurrent, of the combined flag.
        CmBoiler_Demand_par_mod_output_564 = FloatToBoolean(lastValueOut.outputLast);
    }

    /**
     * Maps true to 1.0 and false to 0.0, the form needed by blocks that take float inputs.
     */
    private float BooleanToFloat(boolean value) {
        float result;
        if (value == true) {
            result = 1.0f;
        } else {
            result = 0.0f;
        }
        return result;
    }

    /**
     * Maps true to 1 and false to 0 for use as a multiplexer selector.
     */
    private int BooleanToInt(boolean value) {
        int result;
        if (value == true) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Values at or above 0.5 count as true, so 1.0 gives true, 0.5 gives true and 0.4 gives false;
     * negative values and NaN give false.
     */
    private boolean FloatToBoolean(float value) {
        boolean result;
        if (value >= 0.5f) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    
    /**
     * Input fields are read but never changed by Execute, so the caller must set them before each
     * call; as the code stands, input_284 is not read.
     */
    public float CmBoiler_Demand_par_mod_input_1;
    public float CmBoiler_Demand_par_mod_input_2;
    public boolean CmBoiler_Demand_par_mod_input_201;
    public boolean CmBoiler_Demand_par_mod_input_284;
    public boolean CmBoiler_Demand_par_mod_input_255;
    public boolean CmBoiler_Demand_par_mod_input_254;
    public boolean CmBoiler_Demand_par_mod_input_272;
    public boolean CmBoiler_Demand_par_mod_input_261;
    public boolean CmBoiler_Demand_par_mod_input_283;
    public boolean CmBoiler_Demand_par_mod_input_485;

    /**
     * Output fields are overwritten during Execute; output_281 and output_131 are also read back,
     * output_281 with the value left by the previous call.
     */
    public float CmBoiler_Demand_par_mod_output_122;
    public boolean CmBoiler_Demand_par_mod_output_131;
    public boolean CmBoiler_Demand_par_mod_output_256;
    public boolean CmBoiler_Demand_par_mod_output_257;
    public boolean CmBoiler_Demand_par_mod_output_281;
    public boolean CmBoiler_Demand_par_mod_output_274;
    public boolean CmBoiler_Demand_par_mod_output_266;
    public boolean CmBoiler_Demand_par_mod_output_282;

    public boolean CmBoiler_Demand_par_mod_output_460;

    public float CmBoiler_Demand_par_mod_output_521;
    public float CmBoiler_Demand_par_mod_output_535;

    public boolean CmBoiler_Demand_par_mod_output_564;

    // Working value passed through the add/del blocks and kept between cycles
    protected float register_0 = 0.0f;
    
    /**
     * Each sub-block instance keeps its own fields between calls, so each position in the signal
     * chain needs its own instance even where two blocks compute the same logic.
     */
    protected CmIDT10                        idt10 = new CmIDT10();
    protected CmRead_Group_Register          readGroupRegister = new CmRead_Group_Register();
    protected CfCompare2                     compareLimit = new CfCompare2();
    protected CfInputMultiplexer             muxRegister0 = new CfInputMultiplexer();
    protected CmEnable_Demand_par            enableDemand = new CmEnable_Demand_par();
    protected CfInputMultiplexer             muxOutput = new CfInputMultiplexer();
    protected CfCompare2                     compareStartA = new CfCompare2();
    protected CfOr                           startupOr = new CfOr();
    protected CfCompare2                     compareStartB = new CfCompare2();
    protected CfOr                           orAfterStartup = new CfOr();
    protected CfOr                           orInputs295 = new CfOr();
    protected CmBoiler_Demand_add_par_1      addPar1 = new CmBoiler_Demand_add_par_1();
    protected CmTimer                        timer1 = new CmTimer();
    protected CmTimer                        timer2 = new CmTimer();
    protected CfOr                           or300 = new CfOr();
    protected CmBoiler_Demand_add_par_2      addPar2 = new CmBoiler_Demand_add_par_2();
    protected CfOr                           or306 = new CfOr();
    protected CmBoiler_Demand_add_par_3_mod  addPar3Mod = new CmBoiler_Demand_add_par_3_mod();
    protected CmTimer                        timer3 = new CmTimer();
    protected CfOr                           or303 = new CfOr();
    protected CmBoiler_Demand_add_par_4      addPar4 = new CmBoiler_Demand_add_par_4();
    protected CfIdt                          idtEnable = new CfIdt();
    protected CmBoiler_Demand_del_par_1_mod  delPar1Mod = new CmBoiler_Demand_del_par_1_mod();
    protected CmTimer                        timer4 = new CmTimer();
    protected CfOr                           or317 = new CfOr();
    protected CmBoiler_Demand_del_par_2      delPar2 = new CmBoiler_Demand_del_par_2();
    protected CfOr                           or319 = new CfOr();
    protected CmBoiler_Demand_del_par_3      delPar3 = new CmBoiler_Demand_del_par_3();
    protected CmTimer                        timer5 = new CmTimer();
    protected CmTimer                        timer6 = new CmTimer();
    protected CfOr                           or328 = new CfOr();
    protected CmBoiler_Demand_del_par_4      delPar4 = new CmBoiler_Demand_del_par_4();
    protected CfOr                           or389 = new CfOr();
    protected CfOr                           or390 = new CfOr();
    protected CfCompare1                     compareBelowTwo = new CfCompare1();
    protected CfCompare1                     compareZero = new CfCompare1();
    protected CfLastValue                    lastValueA = new CfLastValue();
    protected CfLastValue                    lastValueB = new CfLastValue();
    protected CfCompare1                     compareChangeA = new CfCompare1();
    protected CfCompare1                     compareFlow = new CfCompare1();
    protected CfCompare1                     compareChangeB = new CfCompare1();
    protected CfAnd                          andA = new CfAnd();
    protected CfAnd                          andB = new CfAnd();
    protected CfOr                           orC = new CfOr();
    protected CfOr                           orD = new CfOr();
    protected CfAnd                          andC = new CfAnd();
    protected CfAnd                          andD = new CfAnd();
    protected CfOr                           orE = new CfOr();
    protected CmBlocking                     blocking = new CmBlocking();
    protected CfOr                           or557 = new CfOr();
    protected CfOr                           orOutputs = new CfOr();
    protected CfLastValue                    lastValueOut = new CfLastValue();
    
    
    /**
     * Only the gates that take more than two inputs are configured; the unconfigured CfOr blocks
     * are given two inputs each in Execute.
     */
    public CmBoiler_Demand_par_mod()
    {
        // Each count here matches the highest input index written in Execute plus one, for example
        // startupOr uses input[0] to input[3]; a new input needs a matching change here.
        startupOr.configure(4);
        or303.configure(3);
        or389.configure(4);
        or390.configure(3);
        andA.configure(3);
        andB.configure(3);
        orC.configure(3);
        orD.configure(3);
        orOutputs.configure(8);
    }
    
    /**
     * Forwards Start to the sub-blocks that define one, namely the composite blocks, the timers
     * and the last-value blocks; the compare, OR, AND, multiplexer and idtEnable blocks are not
     * started here.
     */
    public void Start()
    {
        idt10.Start();
        readGroupRegister.Start();
        enableDemand.Start();
        addPar1.Start();
        timer1.Start();
        timer2.Start();
        addPar2.Start();
        addPar3Mod.Start();
        timer3.Start();
        addPar4.Start();
        delPar1Mod.Start();
        timer4.Start();
        delPar2.Start();
        delPar3.Start();
        timer5.Start();
        timer6.Start();
        delPar4.Start();
        lastValueA.Start();
        lastValueB.Start();
        blocking.Start();
        lastValueOut.Start();
    }
}
