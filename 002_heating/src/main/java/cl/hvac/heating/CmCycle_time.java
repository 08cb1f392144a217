/*
 * Measures the time between successive Execute calls from a running millisecond counter. The
 * difference is converted to seconds and held in the parameter at offset+1. compareGreater is
 * evaluated at the end of Execute, so its result resets the counter and selects the stored value
 * only on the next call. The parameter at offset is the runtime limit in milliseconds. Start
 * starts the counter and lastValue.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTimeCounter;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

/**
 * Determine the execution cycle time
 */
public class CmCycle_time {
    /**
     * Same value as stored back into the parameter at offset+1.
     */
    public float CmCycle_time_output_13; // Most recent value of cycle time

    /**
     * Execute determination of cycle time
     * @param environment Environment with component parameters
     * @param offset Offset to component parameters
     */
    void Execute(IEnvironment environment, int offset) {
        // Counts on every call. The reset uses compareGreater's result from the previous call,
        // since it is computed only at the end.
        timeCounter.inputSignal = true;
        timeCounter.inputReset = compareGreater.outputGreater;
        timeCounter.Execute();
        // A float holds whole milliseconds exactly only up to 16,777,216 ms; above that, runtime
        // differences lose precision.
        idtRuntime.input = LongToFloat(timeCounter.regRuntimeMilliSec);
        idtRuntime.Execute();
        // Current minus previous runtime, divided by 1000, gives seconds per cycle. Example: 1250
        // - 1000 = 250 ms gives 0.25.
        lastValue.input = idtRuntime.output[0];
        lastValue.Execute();
        subtractDelta.input[0] = lastValue.outputCurrent;
        subtractDelta.input[1] = lastValue.outputLast;
        subtractDelta.Execute();
        divideSeconds.inputA = subtractDelta.output;
        divideSeconds.inputB = 1000F;
        divideSeconds.Execute();
        // While the startup flag is set, the stored value is kept instead of a new measurement.
        selectStartup.inputSelect = BooleanToInt(ControlFunction.GetStartupFlag());
        selectStartup.input[0] = divideSeconds.output;
        selectStartup.input[1] = environment.getParameter(offset + 1);
        selectStartup.Execute();
        // In the call where the reset is applied, the stored value is kept, so the difference
        // across the reset is not published.
        selectRun.inputSelect = BooleanToInt(compareGreater.outputGreater);
        selectRun.input[0] = selectStartup.output;
        selectRun.input[1] = environment.getParameter(offset + 1);
        selectRun.Execute();
        idtResult.input = selectRun.output;
        idtResult.Execute();
        environment.setParameter(offset + 1, idtResult.output[0]);
        CmCycle_time_output_13 = idtResult.output[1];
        // Compares the runtime against the limit at offset; once it exceeds it, for example 60000,
        // the next call resets the counter.
        compareGreater.inputA = idtRuntime.output[0];
        compareGreater.inputB = environment.getParameter(offset);
        compareGreater.Execute();
    }

    /**
     * Convert a long value to float
     *
     * @param value Long value
     * @return Returns Float value
     */
    private float LongToFloat(long value) {
        return (float)value;
    }

    /**
     * Convert a boolean value to integer
     *
     * @param value Boolean value
     * @return Returns 1 for true and 0 for false
     */
    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    protected CfTimeCounter timeCounter;
    protected CfIdt idtRuntime;
    protected CfLastValue lastValue;
    protected CfSubtract subtractDelta;
    protected CfDivide divideSeconds;
    protected CfInputMultiplexer selectStartup;
    protected CfInputMultiplexer selectRun;
    protected CfIdt idtResult;
    protected CfCompare1 compareGreater;

    /**
     * Constructor
     */
    public CmCycle_time() {
        timeCounter = new CfTimeCounter();
        idtRuntime = new CfIdt();
        lastValue = new CfLastValue();
        subtractDelta = new CfSubtract();
        divideSeconds = new CfDivide();
        selectStartup = new CfInputMultiplexer();
        selectRun = new CfInputMultiplexer();
        idtResult = new CfIdt();
        // Two outputs: one is stored to the parameter, one goes to the output field.
        idtResult.configure(2);
        compareGreater = new CfCompare1();
    }

    public void Start() {
        timeCounter.Start();
        lastValue.Start();
    }
}
