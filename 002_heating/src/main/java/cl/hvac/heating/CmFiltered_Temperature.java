/*
 * Smooths a temperature built from two inputs, with the source and filter timing taken from
 * parameters starting at parameterOffset. Parameter 0 picks a multiplier of 60 or 3600 for
 * parameter 1. Parameter 2 picks input 2, or the minimum, maximum or average of inputs 2 and 3.
 * Parameter 3 is handed to the cycle-time module. Execute writes derived values into slots 5 and
 * 6, then runs the monoflop and the integral on those same slots. Output 4 is fed back as the
 * previous result, so the integral works on the gap between the selected value and the last
 * filtered value.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAverage;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfIntegral;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmFiltered_Temperature
{
    /** IO slot 2 */
    public float CmFiltered_Temperature_input_2;
    /** IO slot 3 */
    public float CmFiltered_Temperature_input_3;
    /** IO slot 4 */
    public float CmFiltered_Temperature_output_4;

    protected CmCycle_time cycleTime = new CmCycle_time();
    protected CfMinimum minimum = new CfMinimum();
    protected CfMaximum maximum = new CfMaximum();
    protected CfAverage average = new CfAverage();
    protected CfInputMultiplexer unitMultiplexer = new CfInputMultiplexer();
    protected CfLastValue lastParam1 = new CfLastValue();
    protected CfLastValue lastParam0 = new CfLastValue();
    protected CfLastValue lastParam2 = new CfLastValue();
    protected CfCompare1 param1Compare = new CfCompare1();
    protected CfInputMultiplexer filterMultiplexer = new CfInputMultiplexer();
    protected CfMultiply scaledMultiply = new CfMultiply();
    protected CfCompare1 param1ChangeCompare = new CfCompare1();
    protected CfSubtract param0Change = new CfSubtract();
    protected CfSubtract param2Change = new CfSubtract();
    protected CfAddition cycleTimePlusTwo = new CfAddition();
    protected CfAbsolute param0ChangeAbs = new CfAbsolute();
    protected CfAbsolute param2ChangeAbs = new CfAbsolute();
    protected CfIdt cycleIdt = new CfIdt();
    protected CfOr changeOr = new CfOr();
    protected CfMonoflop changeMonoflop = new CfMonoflop();
    protected CfLastValue lastStartup = new CfLastValue();
    protected CfCompare1 startupCompare = new CfCompare1();
    protected CfOr limitOr = new CfOr();
    protected CfInputMultiplexer limitMultiplexer = new CfInputMultiplexer();
    protected CfIdt limitIdt = new CfIdt();
    protected CfSubtract filterDelta = new CfSubtract();
    protected CfIntegral filterIntegral = new CfIntegral();

    public CmFiltered_Temperature()
    {
        filterMultiplexer.configure(5);
        changeOr.configure(6);
    }

    public void Start()
    {
        cycleTime.Start();
        lastParam1.Start();
        lastParam0.Start();
        lastParam2.Start();
        changeMonoflop.Start();
        lastStartup.Start();
        filterIntegral.Start();
    }

    /**
     * Each call reads offsets 0 to 2 directly, gives offset 3 to the cycle-time module and
     * overwrites offsets 5 and 6 in env.
     */
    void Execute(IEnvironment env, int parameterOffset)
    {
        cycleTime.Execute(env, parameterOffset + 3);
        minimum.input[0] = CmFiltered_Temperature_input_2;
        minimum.input[1] = CmFiltered_Temperature_input_3;
        minimum.Execute();
        maximum.input[0] = CmFiltered_Temperature_input_2;
        maximum.input[1] = CmFiltered_Temperature_input_3;
        maximum.Execute();
        average.input[0] = CmFiltered_Temperature_input_2;
        average.input[1] = CmFiltered_Temperature_input_3;
        average.ExecuteArithmeticAverage();
        // The cast truncates, so a parameter 0 of 1.0 selects 3600 while 0.9 selects 60.
        unitMultiplexer.inputSelect = FloatToInt(env.getParameter(parameterOffset));
        unitMultiplexer.input[0] = 60f;
        unitMultiplexer.input[1] = 3600f;
        unitMultiplexer.Execute();
        // Keeping the previous values of parameters 0, 1 and 2 lets the change detection below
        // compare each against the last call.
        lastParam1.input = env.getParameter(parameterOffset + 1);
        lastParam1.Execute();
        lastParam0.input = env.getParameter(parameterOffset);
        lastParam0.Execute();
        lastParam2.input = env.getParameter(parameterOffset + 2);
        lastParam2.Execute();
        // A parameter 1 below 0.1 later makes the limit path use the cycle time instead of the
        // scaled value.
        param1Compare.inputA = env.getParameter(parameterOffset + 1);
        param1Compare.inputB = 0.1f;
        param1Compare.Execute();
        filterMultiplexer.inputSelect = FloatToInt(env.getParameter(parameterOffset + 2));
        filterMultiplexer.input[0] = CmFiltered_Temperature_input_2;
        filterMultiplexer.input[1] = minimum.output;
        filterMultiplexer.input[2] = maximum.output;
        filterMultiplexer.input[3] = average.outputA;
        filterMultiplexer.Execute();
        // Example: parameter 0 = 1 and parameter 1 = 2 give 3600 × 2 = 7200 as the normal value
        // sent to slot 6.
        scaledMultiply.input[0] = unitMultiplexer.output;
        scaledMultiply.input[1] = env.getParameter(parameterOffset + 1);
        scaledMultiply.Execute();
        param1ChangeCompare.inputA = lastParam1.outputCurrent;
        param1ChangeCompare.inputB = lastParam1.outputLast;
        param1ChangeCompare.Execute();
        param0Change.input[0] = lastParam0.outputCurrent;
        param0Change.input[1] = lastParam0.outputLast;
        param0Change.Execute();
        param2Change.input[0] = lastParam2.outputCurrent;
        param2Change.input[1] = lastParam2.outputLast;
        param2Change.Execute();
        // Cycle time plus 2 goes into slot 5 before changeMonoflop.Execute is given offset+5 on
        // the same call, so the order of these steps must stay.
        cycleTimePlusTwo.input[0] = cycleTime.CmCycle_time_output_13;
        cycleTimePlusTwo.input[1] = 2f;
        cycleTimePlusTwo.Execute();
        param0ChangeAbs.input = param0Change.output;
        param0ChangeAbs.Execute();
        param2ChangeAbs.input = param2Change.output;
        param2ChangeAbs.Execute();
        cycleIdt.input = cycleTimePlusTwo.output;
        cycleIdt.Execute();
        env.setParameter(parameterOffset + 5, cycleIdt.output[0]);
        // any parameter change or startup edge triggers the monoflop
        changeOr.input[0] = param1ChangeCompare.outputGreater;
        changeOr.input[1] = param1ChangeCompare.outputLess;
        // Changes in parameter 0 or 2 count only when they are 0.5 or more, because FloatToBoolean
        // thresholds the absolute difference; parameter 1 is compared directly, so any change
        // counts.
        changeOr.input[2] = FloatToBoolean(param0ChangeAbs.outputAbs);
        changeOr.input[3] = FloatToBoolean(param2ChangeAbs.outputAbs);
        // startupCompare runs further down, so these two inputs see the startup edge found on the
        // previous Execute call.
        changeOr.input[4] = startupCompare.outputGreater;
        changeOr.input[5] = startupCompare.outputLess;
        changeOr.Execute();
        changeMonoflop.input = BooleanToFloat(changeOr.outputOR);
        changeMonoflop.Execute(env, parameterOffset + 5);
        lastStartup.input = BooleanToFloat(ControlFunction.GetStartupFlag());
        lastStartup.Execute();
        startupCompare.inputA = lastStartup.outputCurrent;
        startupCompare.inputB = lastStartup.outputLast;
        startupCompare.Execute();
        // While the monoflop output is true after a change, or parameter 1 is below 0.1, the cycle
        // time replaces the scaled value.
        limitOr.input[0] = changeMonoflop.output;
        limitOr.input[1] = param1Compare.outputLess;
        limitOr.Execute();
        limitMultiplexer.inputSelect = BooleanToInt(limitOr.outputOR);
        limitMultiplexer.input[0] = scaledMultiply.output;
        limitMultiplexer.input[1] = cycleTime.CmCycle_time_output_13;
        limitMultiplexer.Execute();
        limitIdt.input = limitMultiplexer.output;
        limitIdt.Execute();
        // Slot 6 is written before filterIntegral.Execute is given offset+6, so the integral sees
        // the value chosen on this call.
        env.setParameter(parameterOffset + 6, limitIdt.output[0]);
        // Output 4 still holds the last call's result here, so the delta is the selected value
        // minus the previous filtered value.
        filterDelta.input[0] = filterMultiplexer.output;
        filterDelta.input[1] = CmFiltered_Temperature_output_4;
        filterDelta.Execute();
        filterIntegral.inputX = filterDelta.output;
        filterIntegral.inputMax = 100f;
        filterIntegral.Execute(env, parameterOffset + 6);
        CmFiltered_Temperature_output_4 = filterIntegral.output;
    }

    private float BooleanToFloat(boolean b)
    {
        return b ? 1f : 0f;
    }

    private int BooleanToInt(boolean b)
    {
        return b ? 1 : 0;
    }

    private int FloatToInt(float f)
    {
        return (int) f;
    }

    private boolean FloatToBoolean(float f)
    {
        return f >= 0.5f;
    }

}
