package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfDifferential;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/**
 * Determine the execution cycle time
 */
public class CmCycleTime {
    public float CmCycleTime_output_1; // Cycle time

    /**
     * Execute determination of cycle time
     * @param environment Environment with component parameters
     * @param offset Offset to component parameters
     */
    void Execute(IEnvironment environment, int offset) {
        // Feeding the inverter its own output toggles it on every cycle
        notInput.input = notInput.output;
        notInput.Execute();
        idtOne.input = 1.0f;
        idtOne.Execute();
        // Writes 1 to the differential parameter at offset before it reads its parameters there.
        environment.setParameter(offset, idtOne.output[0]);
        differential.input = BooleanToFloat(notInput.output);
        differential.Execute(environment, offset);
        subtractDiff.input[0] = differential.output;
        subtractDiff.input[1] = 0F;
        subtractDiff.Execute();
        absolute.input = subtractDiff.output;
        absolute.Execute();
        // The floor of 0.001 keeps the division finite when the differential is zero, capping the
        // result at 1000.
        maximum.input[0] = absolute.outputAbs;
        maximum.input[1] = 0.001F;
        maximum.Execute();
        // The reciprocal of the per-second change rate gives seconds per cycle, e.g. a rate of 10
        // gives 0.1.
        divideTime.inputA = 1.0F;
        divideTime.inputB = maximum.output;
        divideTime.Execute();
        CmCycleTime_output_1 = divideTime.output;
    }

    /**
     * Convert a boolean value to float
     *
     * @param value Boolean value
     * @return Returns 1 for true and 0 for false
     */
    private float BooleanToFloat(boolean value) {
        return value ? 1F : 0F;
    }

    protected CfNot notInput;
    protected CfIdt idtOne;
    protected CfDifferential differential;
    protected CfSubtract subtractDiff;
    protected CfAbsolute absolute;
    protected CfMaximum maximum;
    protected CfDivide divideTime;

    /**
     * Constructor
     */
    public CmCycleTime() {
	    notInput = new CfNot();
        idtOne = new CfIdt();
	    differential = new CfDifferential();
	    subtractDiff = new CfSubtract();
	    absolute = new CfAbsolute();
	    maximum = new CfMaximum();
	    divideTime = new CfDivide();
    }

    public void Start() {
        differential.Start();
    }
}
