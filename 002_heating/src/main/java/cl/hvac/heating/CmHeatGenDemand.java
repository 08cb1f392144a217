/*
 * Runs one pass of a heat-generator demand chain over a block of environment parameters that
 * starts at parameterOffset, together with the public input and output fields. It first copies
 * groups of parameters through IDT blocks into other slots of the same block. It then runs the
 * setpoint-ramp, temperature-control, forward-time and generator-demand modules in that order,
 * each getting the ramped setpoint and its own base offset. Results go to global registers and a
 * redundant-command module, and a startup delay and a group-register check gate the demand before
 * it reaches output_5.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmHeatGenDemand
{
    /**
     * Callers set these before Execute; input_91 feeds three modules: setpointRamp, cntInSequence
     * and readGroupRegister.
     */
    public float CmHeatGenDemand_input_1;
    public float CmHeatGenDemand_input_2;
    public float CmHeatGenDemand_input_3;
    public float CmHeatGenDemand_input_67;
    public float CmHeatGenDemand_input_90;
    public float CmHeatGenDemand_input_91;
    /**
     * Set only by Execute: output_4 from temperature control, output_5 from the final selection,
     * output_48 and output_49 from forward time, and output_50 from the ramped setpoint.
     */
    public float CmHeatGenDemand_output_4;
    public float CmHeatGenDemand_output_5;
    public float CmHeatGenDemand_output_48;
    public float CmHeatGenDemand_output_49;
    public float CmHeatGenDemand_output_50;

    /**
     * Later steps read outputs that earlier steps produced in the same call, so reordering changes
     * results; with parameterOffset 100, the slots used directly here run from 100 to 149, and the
     * sub-modules get bases 119, 125, 133, 141, 144 and 162.
     */
    void Execute(IEnvironment env, int parameterOffset)
    {
        // Group A reads +1 to +4 and +18 and writes +19 to +23, which start at the +19 base that
        // setpointRamp receives later, so these writes come first in each call.
        idtGroupA.CmIDT05_input_1 = env.getParameter(parameterOffset + 1);
        idtGroupA.CmIDT05_input_2 = env.getParameter(parameterOffset + 2);
        idtGroupA.CmIDT05_input_3 = env.getParameter(parameterOffset + 3);
        idtGroupA.CmIDT05_input_4 = env.getParameter(parameterOffset + 4);
        idtGroupA.CmIDT05_input_5 = env.getParameter(parameterOffset + 18);
        idtGroupA.Execute();
        env.setParameter(parameterOffset + 19, idtGroupA.CmIDT05_output_21);
        env.setParameter(parameterOffset + 20, idtGroupA.CmIDT05_output_22);
        env.setParameter(parameterOffset + 21, idtGroupA.CmIDT05_output_23);
        env.setParameter(parameterOffset + 22, idtGroupA.CmIDT05_output_24);
        env.setParameter(parameterOffset + 23, idtGroupA.CmIDT05_output_25);

        // Group B reads +12 to +16 and writes +44 to +48, starting at the base later passed to
        // redundantCmd.
        idtGroupB.CmIDT05_input_1 = env.getParameter(parameterOffset + 12);
        idtGroupB.CmIDT05_input_2 = env.getParameter(parameterOffset + 13);
        idtGroupB.CmIDT05_input_3 = env.getParameter(parameterOffset + 14);
        idtGroupB.CmIDT05_input_4 = env.getParameter(parameterOffset + 15);
        idtGroupB.CmIDT05_input_5 = env.getParameter(parameterOffset + 16);
        idtGroupB.Execute();
        env.setParameter(parameterOffset + 44, idtGroupB.CmIDT05_output_21);
        env.setParameter(parameterOffset + 45, idtGroupB.CmIDT05_output_22);
        env.setParameter(parameterOffset + 46, idtGroupB.CmIDT05_output_23);
        env.setParameter(parameterOffset + 47, idtGroupB.CmIDT05_output_24);
        env.setParameter(parameterOffset + 48, idtGroupB.CmIDT05_output_25);

        // Group C also reads slot +1, as group A does; output_21 goes to +27 and output_22 and
        // output_23 to +25 and +26, and the rest land in the windows based at +33 and +41 and in
        // +49.
        idtGroupC.CmIDT10_input_1 = env.getParameter(parameterOffset);
        idtGroupC.CmIDT10_input_2 = env.getParameter(parameterOffset + 5);
        idtGroupC.CmIDT10_input_3 = env.getParameter(parameterOffset + 6);
        idtGroupC.CmIDT10_input_4 = env.getParameter(parameterOffset + 7);
        idtGroupC.CmIDT10_input_5 = env.getParameter(parameterOffset + 8);
        idtGroupC.CmIDT10_input_6 = env.getParameter(parameterOffset + 9);
        idtGroupC.CmIDT10_input_7 = env.getParameter(parameterOffset + 10);
        idtGroupC.CmIDT10_input_8 = env.getParameter(parameterOffset + 11);
        idtGroupC.CmIDT10_input_9 = env.getParameter(parameterOffset + 1);
        idtGroupC.CmIDT10_input_10 = env.getParameter(parameterOffset + 17);
        idtGroupC.Execute();
        env.setParameter(parameterOffset + 27, idtGroupC.CmIDT10_output_21);
        env.setParameter(parameterOffset + 25, idtGroupC.CmIDT10_output_22);
        env.setParameter(parameterOffset + 26, idtGroupC.CmIDT10_output_23);
        env.setParameter(parameterOffset + 33, idtGroupC.CmIDT10_output_24);
        env.setParameter(parameterOffset + 34, idtGroupC.CmIDT10_output_25);
        env.setParameter(parameterOffset + 41, idtGroupC.CmIDT10_output_26);
        env.setParameter(parameterOffset + 42, idtGroupC.CmIDT10_output_27);
        env.setParameter(parameterOffset + 43, idtGroupC.CmIDT10_output_28);
        env.setParameter(parameterOffset + 35, idtGroupC.CmIDT10_output_29);
        env.setParameter(parameterOffset + 49, idtGroupC.CmIDT10_output_30);

        // Slot +2, also read by group A, is copied to +36, inside the window based at +33.
        idtSingle.input = env.getParameter(parameterOffset + 2);
        idtSingle.Execute();
        env.setParameter(parameterOffset + 36, idtSingle.output[0]);

        // The ramped setpoint (output_2) feeds temperature control, forward time, generator
        // demand, output_50, the subtraction and register 974, so setpointRamp must run before all
        // of them.
        setpointRamp.Cmsetpoint_calculation_with_ramp_input_1 = CmHeatGenDemand_input_1;
        setpointRamp.Cmsetpoint_calculation_with_ramp_input_56 = CmHeatGenDemand_input_91;
        setpointRamp.Execute(env, parameterOffset + 19);

        temperatureControl.Cmtemperature_control_input_1 = setpointRamp.Cmsetpoint_calculation_with_ramp_output_2;
        temperatureControl.Cmtemperature_control_input_16 = CmHeatGenDemand_input_2;
        temperatureControl.Cmtemperature_control_input_17 = CmHeatGenDemand_input_3;
        temperatureControl.Execute(env, parameterOffset + 25);

        // Forward time needs both the ramped setpoint and the temperature-control output_56, so it
        // runs after both modules.
        forwardTime.Cmforward_time_calculation_input_1 = setpointRamp.Cmsetpoint_calculation_with_ramp_output_2;
        forwardTime.Cmforward_time_calculation_input_2 = temperatureControl.Cmtemperature_control_output_56;
        forwardTime.Execute(env, parameterOffset + 33);
        CmHeatGenDemand_output_48 = forwardTime.Cmforward_time_calculation_output_72;
        CmHeatGenDemand_output_49 = forwardTime.Cmforward_time_calculation_output_73;

        heatGenDemand.Cmheat_generator_demand_input_2 = setpointRamp.Cmsetpoint_calculation_with_ramp_output_2;
        heatGenDemand.Cmheat_generator_demand_input_1 = temperatureControl.Cmtemperature_control_output_56;
        // Forward time's output_19 feeds this input, which ties generator demand to run after
        // forwardTime.
        heatGenDemand.Cmheat_generator_demand_input_84 = forwardTime.Cmforward_time_calculation_output_19;
        heatGenDemand.Execute(env, parameterOffset + 41);

        idtOutput.input = setpointRamp.Cmsetpoint_calculation_with_ramp_output_2;
        idtOutput.Execute();
        CmHeatGenDemand_output_50 = idtOutput.output[0];

        subtract.input[0] = setpointRamp.Cmsetpoint_calculation_with_ramp_output_2;
        subtract.input[1] = temperatureControl.Cmtemperature_control_output_56;
        subtract.Execute();

        // Unconditional writes (enable true, mode 0): register 974 gets the ramped setpoint, 1008
        // the temperature-control output_2, and 970 the redundant-command output_99.
        wrRegisterA.inputValue = setpointRamp.Cmsetpoint_calculation_with_ramp_output_2;
        wrRegisterA.inputRegister = 974;
        wrRegisterA.inputEnable = true;
        wrRegisterA.inputMode = 0;
        wrRegisterA.Execute();

        wrRegisterB.inputValue = temperatureControl.Cmtemperature_control_output_2;
        wrRegisterB.inputRegister = 1008;
        wrRegisterB.inputEnable = true;
        wrRegisterB.inputMode = 0;
        wrRegisterB.Execute();

        idtTemp.input = temperatureControl.Cmtemperature_control_output_2;
        idtTemp.Execute();
        CmHeatGenDemand_output_4 = idtTemp.output[0];

        cntInSequence.CmCntInSequence_input_3 = CmHeatGenDemand_input_90;
        cntInSequence.CmCntInSequence_input_23 = CmHeatGenDemand_input_91;
        cntInSequence.Execute();

        redundantCmd.CmRedundantCmd_input_22 = CmHeatGenDemand_input_67;
        // The subtraction of the ramped setpoint and output_56 from above becomes redundantCmd's
        // input_23.
        redundantCmd.CmRedundantCmd_input_23 = subtract.output;
        redundantCmd.Execute(env, parameterOffset + 44);

        wrRegisterC.inputValue = redundantCmd.CmRedundantCmd_output_99;
        wrRegisterC.inputRegister = 970;
        wrRegisterC.inputEnable = true;
        wrRegisterC.inputMode = 0;
        wrRegisterC.Execute();

        // The startup flag is inverted and fed to both delay inputs; the delay runs with base +62.
        notStartup.input = ControlFunction.GetStartupFlag();
        notStartup.Execute();

        delay.inputA = notStartup.output;
        delay.inputB = notStartup.output;
        delay.Execute(env, parameterOffset + 62);

        // The delayed flag is the select index, 1 when set and 0 when clear; input 0 holds the
        // fixed -2.0 and input 1 the generator demand output_3.
        selectDemand.inputSelect = BooleanToInt(delay.outputDelayedA);
        selectDemand.input[0] = -2.0f;
        selectDemand.input[1] = heatGenDemand.Cmheat_generator_demand_output_3;
        selectDemand.Execute();

        demandDelay.CmDemandDelay_input_1 = selectDemand.output;
        demandDelay.Execute();

        readGroupRegister.CmRead_Group_Register_input_2 = CmHeatGenDemand_input_91;
        readGroupRegister.CmRead_Group_Register_input_53 = 998.0f;
        readGroupRegister.Execute();

        // The group register value read with input_91 and the constant 998.0 is tested for
        // equality with 0.0.
        compareEqual.inputA = readGroupRegister.CmRead_Group_Register_output_31;
        compareEqual.inputB = 0.0f;
        compareEqual.Execute();

        // That equality, as 0 or 1, selects between a fixed 0.0 and the delayed demand output_15
        // for output_5.
        selectOutput.inputSelect = BooleanToInt(compareEqual.outputEqual);
        selectOutput.input[0] = 0.0f;
        selectOutput.input[1] = demandDelay.CmDemandDelay_output_15;
        selectOutput.Execute();
        CmHeatGenDemand_output_5 = selectOutput.output;
    }

    /**
     * Turns a flag into a multiplexer index: true gives 1, false gives 0.
     */
    private int BooleanToInt(boolean value)
    {
        return value ? 1 : 0;
    }

    /**
     * Each block is created once per instance and reused on every Execute, so any state a block
     * keeps carries from one call to the next.
     */
    protected CmIDT05 idtGroupA = new CmIDT05();
    protected CmIDT05 idtGroupB = new CmIDT05();
    protected CmIDT10 idtGroupC = new CmIDT10();
    protected CfIdt idtSingle = new CfIdt();
    protected Cmsetpoint_calculation_with_ramp setpointRamp = new Cmsetpoint_calculation_with_ramp();
    protected Cmtemperature_control temperatureControl = new Cmtemperature_control();
    protected Cmforward_time_calculation forwardTime = new Cmforward_time_calculation();
    protected Cmheat_generator_demand heatGenDemand = new Cmheat_generator_demand();
    protected CfIdt idtOutput = new CfIdt();
    protected CfSubtract subtract = new CfSubtract();
    protected CfWrGlobalRegister wrRegisterA = new CfWrGlobalRegister();
    protected CfWrGlobalRegister wrRegisterB = new CfWrGlobalRegister();
    protected CfIdt idtTemp = new CfIdt();
    protected CmCntInSequence cntInSequence = new CmCntInSequence();
    protected CmRedundantCmd redundantCmd = new CmRedundantCmd();
    protected CfWrGlobalRegister wrRegisterC = new CfWrGlobalRegister();
    protected CfNot notStartup = new CfNot();
    protected CfDelay delay = new CfDelay();
    protected CfInputMultiplexer selectDemand = new CfInputMultiplexer();
    protected CmDemandDelay demandDelay = new CmDemandDelay();
    protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();
    protected CfCompare1 compareEqual = new CfCompare1();
    protected CfInputMultiplexer selectOutput = new CfInputMultiplexer();

    /**
     * Starts twelve contained blocks: the Cm modules and the delay; the CfIdt, CfSubtract,
     * register-write, CfNot, CfCompare1 and multiplexer blocks are not started here.
     */
    public void Start()
    {
        idtGroupA.Start();
        idtGroupB.Start();
        idtGroupC.Start();
        setpointRamp.Start();
        temperatureControl.Start();
        forwardTime.Start();
        heatGenDemand.Start();
        cntInSequence.Start();
        redundantCmd.Start();
        delay.Start();
        demandDelay.Start();
        readGroupRegister.Start();
    }
}
