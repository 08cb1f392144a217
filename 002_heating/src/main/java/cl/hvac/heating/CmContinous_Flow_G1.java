/*
 * Turns a time setting into minutes, times how long a setpoint-and-register condition has held,
 * and derives an enable value from the result. That value can also come from an on/off hysteresis
 * on input_1. The parameter at offset picks the mode: forced 0, forced 1, or the computed value.
 * Execute writes the result, scaled by input_75, to global register 979, updates register 973, and
 * sets output_81. All blocks are created once in the constructor and reused on every call. Start
 * only starts readRegister, timeCounter and hysteresis.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTimeCounter;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

/**
 * Continuous flow counter
 */
public class CmContinous_Flow_G1 {
    /**
     * Measured value given to the hysteresis block as inputX.
     */
    public float CmContinous_Flow_G1_input_1;
    /**
     * Compared against the parameter at offset+2; only the "less" result is used.
     */
    public float CmContinous_Flow_G1_input_2;
    /**
     * Mode value: it goes to readRegister, and truncated to an int it picks which scaling of the
     * result goes to register 979.
     */
    public float CmContinous_Flow_G1_input_75;
    public boolean CmContinous_Flow_G1_output_81; // Output flag
    /**
     * Execute continuous flow counter
     * @param environment Environment with component parameters
     * @param offset Offset to component parameters
     */
    void Execute(IEnvironment environment, int offset) {
        // The parameter at offset+1 is split into the part from the hundreds up and the remainder
        // below 100. The hundreds count as 60 each, so addTotal is in minutes. Example: 130 gives
        // 1.3, truncated to 1, then 1*60=60 plus 130-100=30, so addTotal is 90.
        divideFlow.inputA = environment.getParameter(offset + 1);
        divideFlow.inputB = 100F;
        divideFlow.Execute();
        truncateRatio.input = divideFlow.output;
        truncateRatio.Execute();
        multiplyLow.input[0] = truncateRatio.output;
        multiplyLow.input[1] = 60F;
        multiplyLow.Execute();
        multiplyPercent.input[0] = truncateRatio.output;
        multiplyPercent.input[1] = 100F;
        multiplyPercent.Execute();
        subtractRemainder.input[0] = environment.getParameter(offset + 1);
        subtractRemainder.input[1] = multiplyPercent.output;
        subtractRemainder.Execute();
        addTotal.input[0] = multiplyLow.output;
        addTotal.input[1] = subtractRemainder.output;
        addTotal.Execute();
        compareSetting.inputA = CmContinous_Flow_G1_input_2;
        compareSetting.inputB = environment.getParameter(offset + 2);
        compareSetting.Execute();
        // Reads group register address 1004 in the mode given by input_75; the result is tested
        // for being at or below 0.
        readRegister.CmRead_Group_Register_input_2 = CmContinous_Flow_G1_input_75;
        readRegister.CmRead_Group_Register_input_53 = 1004F;
        readRegister.Execute();
        compareZero.inputA = readRegister.CmRead_Group_Register_output_31;
        compareZero.inputB = 0F;
        compareZero.Execute();
        andCompare.input[0] = compareSetting.outputLess;
        andCompare.input[1] = compareZero.outputEqualOrLess;
        andCompare.Execute();
        // Reset gets the NAND of the same two inputs, so reset is active exactly when the count
        // signal is not.
        timeCounter.inputSignal = andCompare.outputAND;
        timeCounter.inputReset = andCompare.outputNAND;
        timeCounter.Execute();
        // Elapsed hours*60 plus minutes gives minutes to compare with addTotal. Example: 1 h 35
        // min is 95, which is greater than 90, so compareTotal.outputGreater is true.
        multiplyHours.input[0] = IntToFloat(timeCounter.outputHours);
        multiplyHours.input[1] = 60F;
        multiplyHours.Execute();
        addMinutes.input[0] = multiplyHours.output;
        addMinutes.input[1] = IntToFloat(timeCounter.outputMinutes);
        addMinutes.Execute();
        compareTotal.inputA = addMinutes.output;
        compareTotal.inputB = addTotal.output;
        compareTotal.Execute();
        // Overwrites the parameter at offset+3 with 1.0 on every call, just before the hysteresis
        // reads its parameters starting at that offset. A value stored there beforehand never
        // reaches it.
        idtOne.input = 1.0f;
        idtOne.Execute();
        environment.setParameter(offset + 3, idtOne.output[0]);
        hysteresis.inputX = CmContinous_Flow_G1_input_1;
        hysteresis.inputW = 2.0F;
        hysteresis.Execute(environment, offset + 3);
        // The enable is true when the counted time exceeds the setting or the hysteresis output2
        // is set.
        orEnable.input[0] = compareTotal.outputGreater;
        orEnable.input[1] = hysteresis.output2;
        orEnable.Execute();
        // The cast truncates, so a mode parameter of 2.7 selects index 2. Index 0 forces 0, 1
        // forces 1, and 2 passes the OR result as 1 or 0.
        selectMode.inputSelect = FloatToInt(environment.getParameter(offset));
        selectMode.input[0] = 0f;
        selectMode.input[1] = 1f;
        selectMode.input[2] = BooleanToFloat(orEnable.outputOR);
        selectMode.Execute();
        multiplyTen.input[0] = selectMode.output;
        multiplyTen.input[1] = 10F;
        multiplyTen.Execute();
        multiplyHundred.input[0] = selectMode.output;
        multiplyHundred.input[1] = 100F;
        multiplyHundred.Execute();
        // Picks the value for register 979 by input_75: 0 or 1 give the raw mode value, 2 gives
        // ten times it, 3 gives a hundred times it. Example: result 1 with input_75 of 3 writes
        // 100.
        selectOutput.inputSelect = FloatToInt(CmContinous_Flow_G1_input_75);
        selectOutput.input[0] = selectMode.output;
        selectOutput.input[1] = selectMode.output;
        selectOutput.input[2] = multiplyTen.output;
        selectOutput.input[3] = multiplyHundred.output;
        selectOutput.Execute();
        // When the mode value is below 0.5, writeModeRegister writes it (0 for forced-off) into
        // register 973.
        notEnable.input = FloatToBoolean(selectMode.output);
        notEnable.Execute();
        writeModeRegister.inputValue = selectMode.output;
        writeModeRegister.inputRegister = 973;
        writeModeRegister.inputEnable = notEnable.output;
        writeModeRegister.inputMode = 0;
        writeModeRegister.Execute();
        // Read after the first write. The second write below puts 1 into 973 only when the mode
        // value is on and the register reads below 0.5.
        readModeRegister.inputRegister = 973;
        readModeRegister.inputReset = false;
        readModeRegister.inputResetValue = 0f;
        readModeRegister.Execute();
        notReadMode.input = FloatToBoolean(readModeRegister.output);
        notReadMode.Execute();
        andEnable.input[0] = FloatToBoolean(selectMode.output);
        andEnable.input[1] = notReadMode.output;
        andEnable.Execute();
        writeEnableRegister.inputValue = BooleanToFloat(andEnable.outputAND);
        writeEnableRegister.inputRegister = 973;
        writeEnableRegister.inputEnable = andEnable.outputAND;
        writeEnableRegister.inputMode = 0;
        writeEnableRegister.Execute();
        // Register 979 is written on every call, with no enable condition.
        writeOutputRegister.inputValue = selectOutput.output;
        writeOutputRegister.inputRegister = 979;
        writeOutputRegister.inputEnable = true;
        writeOutputRegister.inputMode = 0;
        writeOutputRegister.Execute();
        // The scaled values 10 and 100 are also at least 0.5, so output_81 depends only on whether
        // the mode value is on, not on input_75.
        idtResult.input = selectOutput.output;
        idtResult.Execute();
        CmContinous_Flow_G1_output_81 = FloatToBoolean(idtResult.output[0]);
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

    /**
     * Convert a integer value to float
     *
     * @param value Integer value
     * @return Returns float value
     */
    private float IntToFloat(int value) {
        return (float)value;
    }

    /**
     * Convert a float value to integer
     *
     * @param value Float value
     * @return Returns integer value
     */
    private int FloatToInt(float value) {
        // The Java cast truncates toward zero, so -0.9 becomes 0, and NaN becomes 0.
        return (int)value;
    }

    /**
     * Threshold at 0.5: 0.4 gives false, 0.5 and 1.0 give true.
     */
    private boolean FloatToBoolean(float value) {
        return (value >= 0.5F);
    }

    /**
     * Held as fields so that any state kept inside these blocks carries from one Execute call to
     * the next.
     */
    protected CfDivide divideFlow;
    protected CfTruncate truncateRatio;
    protected CfMultiply multiplyLow;
    protected CfMultiply multiplyPercent;
    protected CfSubtract subtractRemainder;
    protected CfAddition addTotal;
    protected CfCompare1 compareSetting;
    protected CmRead_Group_Register readRegister;
    protected CfCompare2 compareZero;
    protected CfAnd andCompare;
    protected CfTimeCounter timeCounter;
    protected CfMultiply multiplyHours;
    protected CfAddition addMinutes;
    protected CfCompare1 compareTotal;
    protected CfIdt idtOne;
    protected CfHysteresis hysteresis;
    protected CfOr orEnable;
    protected CfInputMultiplexer selectMode;
    protected CfMultiply multiplyTen;
    protected CfMultiply multiplyHundred;
    protected CfInputMultiplexer selectOutput;
    protected CfNot notEnable;
    protected CfWrGlobalRegister writeModeRegister;
    protected CfRdGlobalRegister readModeRegister;
    protected CfNot notReadMode;
    protected CfAnd andEnable;
    protected CfWrGlobalRegister writeEnableRegister;
    protected CfWrGlobalRegister writeOutputRegister;
    protected CfIdt idtResult;

    /**
     * Constructor
     */
    public CmContinous_Flow_G1() {
        divideFlow = new CfDivide();
        truncateRatio = new CfTruncate();
        multiplyLow = new CfMultiply();
        multiplyPercent = new CfMultiply();
        subtractRemainder = new CfSubtract();
        addTotal = new CfAddition();
        compareSetting = new CfCompare1();
        readRegister = new CmRead_Group_Register();
        compareZero = new CfCompare2();
        andCompare = new CfAnd();
        timeCounter = new CfTimeCounter();
        multiplyHours = new CfMultiply();
        addMinutes = new CfAddition();
        compareTotal = new CfCompare1();
        idtOne = new CfIdt();
        hysteresis = new CfHysteresis();
        orEnable = new CfOr();
        selectMode = new CfInputMultiplexer();
        selectMode.configure(4);
        multiplyTen = new CfMultiply();
        multiplyHundred = new CfMultiply();
        selectOutput = new CfInputMultiplexer();
        selectOutput.configure(5);
        notEnable = new CfNot();
        writeModeRegister = new CfWrGlobalRegister();
        readModeRegister = new CfRdGlobalRegister();
        notReadMode = new CfNot();
        andEnable = new CfAnd();
        writeEnableRegister = new CfWrGlobalRegister();
        writeOutputRegister = new CfWrGlobalRegister();
        idtResult = new CfIdt();
    }

    /**
     * Only these three blocks are started; the others get no Start call.
     */
    public void Start() {
        readRegister.Start();
        timeCounter.Start();
        hysteresis.Start();
    }
}
