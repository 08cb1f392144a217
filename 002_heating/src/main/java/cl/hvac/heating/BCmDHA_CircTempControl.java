/*
 * Every cycle, this component runs a fixed network of control blocks. From two Celsius inputs,
 * three boolean inputs and five configurable parameters it computes a Celsius value (output_6), a
 * percent value (output_7) and a boolean (output_8). doExecute checks enabledIn, and while it is
 * true calls Execute. Execute measures the cycle time, runs each block once in a fixed order and
 * writes the three outputs. The block instances are fields, so their state carries from cycle to
 * cycle; started() calls Start on the stateful ones and sets the tick baseline. Results from
 * idt10Block and maxSelector are stored in the shared parameterList array, which getParameter and
 * setParameter expose by index.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWindow;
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
 * Implements IEnvironment so that several blocks can be executed with this component and an index
 * as their environment.
 */
public class BCmDHA_CircTempControl
    extends BControlFunctionSupport
    implements  IEnvironment
{
    /**
     * While enabledIn is false, Execute is skipped, so no block advances and lastSystemTicks is
     * not updated. The first enabled cycle after that therefore reports a lastCycleTime covering
     * the whole disabled period.
     */
    public void doExecute() {
        if (getEnabledIn().getBoolean()) {
            Execute();
            // Only output_6 is checked, but setOutputStatusOk resets all three outputs. Outputs
            // start with disabled status, so the first enabled cycle also switches them to ok.
            if (getCmDHA_CircTempControl_output_6().getStatus() == BStatus.disabled) {
                setOutputStatusOk();
            }
        }
        else {
            // The output values are left as they were; only their status changes.
            setOutputStatusDisabled();
        }
    }

    public void setOutputStatusDisabled() {
        getCmDHA_CircTempControl_output_6().setStatus(BStatus.disabled);
        getCmDHA_CircTempControl_output_7().setStatus(BStatus.disabled);
        getCmDHA_CircTempControl_output_8().setStatus(BStatus.disabled);
    }

    public void setOutputStatusOk() {
        getCmDHA_CircTempControl_output_6().setStatus(BStatus.ok);
        getCmDHA_CircTempControl_output_7().setStatus(BStatus.ok);
        getCmDHA_CircTempControl_output_8().setStatus(BStatus.ok);
    }
    void Execute() {
        long ticks;
        ticks = ControlFunction.GetSystemTicks();
        // Seconds elapsed since the previous cycle
        lastCycleTime = (ticks - lastSystemTicks) / 1000f;
        // Storing ticks here makes the next cycle measure only its own interval. For example, a
        // difference of 1500 ticks gives lastCycleTime 1.5, which getCycleTime returns.
        lastSystemTicks = ticks;
        // inputSelect is 1 when input_4 is true and 0 otherwise. It chooses between a fixed 0 and
        // parameter_12 (default 5 K, range 0 to 20 K) as the offset later fed to sumAddition.
        setpointSelector.inputSelect = BooleanToInt(getCmDHA_CircTempControl_input_4().getValue());
        setpointSelector.input[0] = 0f;
        setpointSelector.input[1] = (float)getCmDHA_CircTempControl_parameter_12();
        setpointSelector.Execute();
        // input_5 is passed as 1.0 or 0.0. The monoflop's output later goes to andEnable, one of
        // the reset paths of jkFlipFlop.
        enableMonoflop.input = BooleanToFloat(getCmDHA_CircTempControl_input_5().getValue());
        // The second argument is the index this block is executed with; the other
        // environment-driven blocks use 1, 3, 4, 9 and 11.
        enableMonoflop.Execute(this, 0);
        // With the default parameter_9 of 20 K, the divider receives 20 and 2. Its output is
        // subtracted from the selected setpoint in differenceSubtract.
        ratioDivider.inputA = (float)getCmDHA_CircTempControl_parameter_9();
        ratioDivider.inputB = 2f;
        ratioDivider.Execute();
        // The first three inputs come from parameters 9, 10 and 11; the other seven are constants
        // fixed here.
        idt10Block.CmIDT10_input_1 = (float)getCmDHA_CircTempControl_parameter_9();
        idt10Block.CmIDT10_input_2 = (float)getCmDHA_CircTempControl_parameter_10();
        idt10Block.CmIDT10_input_3 = (float)getCmDHA_CircTempControl_parameter_11();
        idt10Block.CmIDT10_input_4 = 0f;
        idt10Block.CmIDT10_input_5 = 100f;
        idt10Block.CmIDT10_input_6 = 0f;
        idt10Block.CmIDT10_input_7 = 600f;
        idt10Block.CmIDT10_input_8 = 0f;
        idt10Block.CmIDT10_input_9 = 0f;
        idt10Block.CmIDT10_input_10 = 5f;
        idt10Block.Execute();
        // The IDT10 outputs go to parameterList slots in a non-sequential mapping (output_22 to
        // slot 6, output_23 to slot 5, and so on). Slots 1, 2 and 3 are never written during
        // Execute and keep their initializer values 3, 0 and 3.
        setParameter(4, idt10Block.CmIDT10_output_21);
        setParameter(6, idt10Block.CmIDT10_output_22);
        setParameter(5, idt10Block.CmIDT10_output_23);
        setParameter(8, idt10Block.CmIDT10_output_24);
        setParameter(7, idt10Block.CmIDT10_output_25);
        setParameter(12, idt10Block.CmIDT10_output_26);
        setParameter(9, idt10Block.CmIDT10_output_27);
        setParameter(10, idt10Block.CmIDT10_output_28);
        setParameter(0, idt10Block.CmIDT10_output_30);
        // parameter_13 (default 1800 s) and 600 feed the subtract block. maxSelector then takes
        // the larger of that result and 0, so slot 11 cannot become negative even when
        // parameter_13 is below 600.
        deltaSubtract.input[0] = (float)getCmDHA_CircTempControl_parameter_13();
        deltaSubtract.input[1] = 600f;
        deltaSubtract.Execute();
        // compareUpper.outputGreater is one of the three conditions in andLimit, so the output_8
        // path stays blocked while parameter_13 is not above 0.5.
        compareUpper.inputA = (float)getCmDHA_CircTempControl_parameter_13();
        compareUpper.inputB = 0.5f;
        compareUpper.Execute();
        // The inverted startup flag goes into andStartup, so jkFlipFlop cannot be set while the
        // startup flag is true.
        startupNot.input = ControlFunction.GetStartupFlag();
        startupNot.Execute();
        inputNot.input = getCmDHA_CircTempControl_input_3().getValue();
        inputNot.Execute();
        // parameter_12 has a minimum of 0, so only values from 0 to 0.2 of its allowed range lie
        // inside this window.
        windowFilter.inputValue = (float)getCmDHA_CircTempControl_parameter_12();
        windowFilter.inputMinimum = -0.2f;
        windowFilter.inputMaximum = 0.2f;
        windowFilter.Execute();
        // The sum of input_2 and the selected offset is the setpoint used for output_6, the PID
        // and the output_8 threshold. With input_2 at 55 and input_4 true at the default offset,
        // the inputs are 55 and 5.
        sumAddition.input[0] = (float)getCmDHA_CircTempControl_input_2().getValue();
        sumAddition.input[1] = setpointSelector.output;
        sumAddition.Execute();
        maxSelector.input[0] = deltaSubtract.output;
        maxSelector.input[1] = 0f;
        maxSelector.Execute();
        setParameter(11, maxSelector.output);
        // input_3 is inverted before the delay, so this timer acts on input_3 being false. Its
        // delayed output drives monoflopAux.
        delayOnOffMain.input = inputNot.output;
        delayOnOffMain.Execute(this, 1);
        // The window result combined with input_4 decides, in outputSelector, whether output_7 is
        // forced to 100.
        andOutputGate.input[0] = windowFilter.output;
        andOutputGate.input[1] = getCmDHA_CircTempControl_input_4().getValue();
        andOutputGate.Execute();
        // When input_3 is false, the PID setpoint and the output_8 threshold are built from -999
        // instead of the computed sum.
        sourceSelector.inputSelect = BooleanToInt(getCmDHA_CircTempControl_input_3().getValue());
        sourceSelector.input[0] = -999f;
        sourceSelector.input[1] = sumAddition.output;
        sourceSelector.Execute();
        // idtFilter sees the unswitched sum, so output_6 follows input_2 plus the offset
        // regardless of input_3.
        idtFilter.input = sumAddition.output;
        idtFilter.Execute();
        // The float overload writes the value into the existing BStatusNumeric and leaves its
        // status unchanged.
        setCmDHA_CircTempControl_output_6(idtFilter.output[0]);
        monoflopAux.input = BooleanToFloat(delayOnOffMain.output);
        monoflopAux.Execute(this, 3);
        // The PID receives input_1 as the actual value and the selected setpoint, and is executed
        // with index 4.
        pidControl.inputX = (float)getCmDHA_CircTempControl_input_1().getValue();
        pidControl.inputW = sourceSelector.output;
        pidControl.Execute(this, 4);
        // The threshold is the selected setpoint minus half of parameter_9. For example, a
        // setpoint of 60 with parameter_9 = 20 gives 60 - 10 = 50, and input_1 = 45 makes
        // outputLess true.
        differenceSubtract.input[0] = sourceSelector.output;
        differenceSubtract.input[1] = ratioDivider.output;
        differenceSubtract.Execute();
        compareLower.inputA = (float)getCmDHA_CircTempControl_input_1().getValue();
        compareLower.inputB = differenceSubtract.output;
        compareLower.Execute();
        // If andOutputGate is true, output_7 is a fixed 100 percent; otherwise it is the PID
        // output.
        outputSelector.inputSelect = BooleanToInt(andOutputGate.outputAND);
        outputSelector.input[0] = pidControl.output;
        outputSelector.input[1] = 100f;
        outputSelector.Execute();
        setCmDHA_CircTempControl_output_7(outputSelector.output);
        // andLimit is evaluated only at the end of Execute, so this reads its result from the
        // previous cycle. output_8 therefore lags the andLimit conditions by one cycle on top of
        // the delay block.
        delayOnOffOut.input = andLimit.outputAND;
        delayOnOffOut.Execute(this, 9);
        setCmDHA_CircTempControl_output_8(delayOnOffOut.output);
        // output_8 was just written, so these reads see this cycle's value.
        andEnable.input[0] = getCmDHA_CircTempControl_output_8().getValue();
        andEnable.input[1] = enableMonoflop.output;
        andEnable.Execute();
        notOutput.input = getCmDHA_CircTempControl_output_8().getValue();
        notOutput.Execute();
        notOutputAlt.input = getCmDHA_CircTempControl_output_8().getValue();
        notOutputAlt.Execute();
        // The latch is set only when the startup flag is false, input_3 is true and output_8 is
        // false.
        andStartup.input[0] = startupNot.output;
        andStartup.input[1] = getCmDHA_CircTempControl_input_3().getValue();
        andStartup.input[2] = notOutput.output;
        andStartup.Execute();
        // Reset fires when the delayed-and-pulsed inverse of input_3 coincides with output_8 being
        // false. It also fires through andEnable when output_8 and enableMonoflop are both active.
        andThree.input[0] = monoflopAux.output;
        andThree.input[1] = notOutputAlt.output;
        andThree.Execute();
        orReset.input[0] = andEnable.outputAND;
        orReset.input[1] = andThree.outputAND;
        orReset.Execute();
        jkFlipFlop.inputSet = andStartup.outputAND;
        // The clock input is held false, so the flip-flop is driven only through set and reset.
        jkFlipFlop.inputClock = false;
        jkFlipFlop.inputReset = orReset.outputOR;
        jkFlipFlop.Execute();
        delayOnOffLatch.input = jkFlipFlop.output;
        delayOnOffLatch.Execute(this, 11);
        // All three must hold: input_1 below the threshold, parameter_13 above 0.5, and the
        // delayed latch. The result is used by delayOnOffOut in the next cycle.
        andLimit.input[0] = compareLower.outputLess;
        andLimit.input[1] = compareUpper.outputGreater;
        andLimit.input[2] = delayOnOffLatch.output;
        andLimit.Execute();
    }
    /**
     * There are thirteen slots, indexed 0 to 12; an index outside that range throws
     * ArrayIndexOutOfBoundsException. Execute overwrites slots 0 and 4 to 12 every cycle, so only
     * slots 1 to 3 keep their initial values.
     */
    protected float[] parameterList = { 5f, 3f, 0f, 3f, 3f, 0f, 1000f, 100f, 0f, 10f, 10f, 10f, 10f };
    public float getParameter (int index) {
        return parameterList[index];
    }
    public void setParameter (int index, float value) {
        parameterList[index] = value;
    }
    /**
     * The initial disabled status is what doExecute checks to decide when to restore ok status.
     */
    public static final Property CmDHA_CircTempControl_output_6 = newProperty(267, new BStatusNumeric(0d, BStatus.disabled), BFacets.make("units", BUnit.getUnit("celsius")));
    public BStatusNumeric getCmDHA_CircTempControl_output_6() {
        return (BStatusNumeric)get(CmDHA_CircTempControl_output_6);
    }
    public void setCmDHA_CircTempControl_output_6(BStatusNumeric v) {
        set(CmDHA_CircTempControl_output_6, v, null);
    }
    public void setCmDHA_CircTempControl_output_6(float v) {
        getCmDHA_CircTempControl_output_6().setValue(v);
    }
    public static final Property CmDHA_CircTempControl_output_7 = newProperty(267, new BStatusNumeric(0d, BStatus.disabled), BFacets.make("units", BUnit.getUnit("percent")));
    public BStatusNumeric getCmDHA_CircTempControl_output_7() {
        return (BStatusNumeric)get(CmDHA_CircTempControl_output_7);
    }
    public void setCmDHA_CircTempControl_output_7(BStatusNumeric v) {
        set(CmDHA_CircTempControl_output_7, v, null);
    }
    public void setCmDHA_CircTempControl_output_7(float v) {
        getCmDHA_CircTempControl_output_7().setValue(v);
    }
    public static final Property CmDHA_CircTempControl_output_8 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
    public BStatusBoolean getCmDHA_CircTempControl_output_8() {
        return (BStatusBoolean)get(CmDHA_CircTempControl_output_8);
    }
    public void setCmDHA_CircTempControl_output_8(BStatusBoolean v) {
        set(CmDHA_CircTempControl_output_8, v, null);
    }
    public void setCmDHA_CircTempControl_output_8(boolean v) {
        getCmDHA_CircTempControl_output_8().setValue(v);
    }
    /**
     * Default 20 K, range 1 to 500 K. It feeds idt10Block and, halved, the output_8 threshold.
     */
    public static final Property CmDHA_CircTempControl_parameter_9 = newProperty(0, BDouble.make(20d), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1d)), BFacets.make("max", BDouble.make(500d))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmDHA_CircTempControl_parameter_9() {
        return getDouble(CmDHA_CircTempControl_parameter_9);
    }
    public void setCmDHA_CircTempControl_parameter_9(double v) {
        setDouble(CmDHA_CircTempControl_parameter_9, v, null);
    }
    /**
     * Default 300 s, range 0 to 3600 s; used only as input 2 of idt10Block.
     */
    public static final Property CmDHA_CircTempControl_parameter_10 = newProperty(0, BDouble.make(300d), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0d)), BFacets.make("max", BDouble.make(3600d))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmDHA_CircTempControl_parameter_10() {
        return getDouble(CmDHA_CircTempControl_parameter_10);
    }
    public void setCmDHA_CircTempControl_parameter_10(double v) {
        setDouble(CmDHA_CircTempControl_parameter_10, v, null);
    }
    /**
     * Default 0 s, range 0 to 1000 s; used only as input 3 of idt10Block.
     */
    public static final Property CmDHA_CircTempControl_parameter_11 = newProperty(0, BDouble.make(0d), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0d)), BFacets.make("max", BDouble.make(1000d))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmDHA_CircTempControl_parameter_11() {
        return getDouble(CmDHA_CircTempControl_parameter_11);
    }
    public void setCmDHA_CircTempControl_parameter_11(double v) {
        setDouble(CmDHA_CircTempControl_parameter_11, v, null);
    }
    /**
     * Default 5 K, range 0 to 20 K. It is the selectable setpoint offset and the value tested by
     * windowFilter.
     */
    public static final Property CmDHA_CircTempControl_parameter_12 = newProperty(0, BDouble.make(5d), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0d)), BFacets.make("max", BDouble.make(20d))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmDHA_CircTempControl_parameter_12() {
        return getDouble(CmDHA_CircTempControl_parameter_12);
    }
    public void setCmDHA_CircTempControl_parameter_12(double v) {
        setDouble(CmDHA_CircTempControl_parameter_12, v, null);
    }
    /**
     * Default 1800 s, range 0 to 3600 s. It feeds slot 11 through deltaSubtract and maxSelector,
     * and is compared against 0.5 by compareUpper.
     */
    public static final Property CmDHA_CircTempControl_parameter_13 = newProperty(0, BDouble.make(1800d), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0d)), BFacets.make("max", BDouble.make(3600d))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmDHA_CircTempControl_parameter_13() {
        return getDouble(CmDHA_CircTempControl_parameter_13);
    }
    public void setCmDHA_CircTempControl_parameter_13(double v) {
        setDouble(CmDHA_CircTempControl_parameter_13, v, null);
    }
    public static final Property CmDHA_CircTempControl_input_1 = newProperty(8, new BStatusNumeric(0d, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
    public BStatusNumeric getCmDHA_CircTempControl_input_1() {
        return (BStatusNumeric)get(CmDHA_CircTempControl_input_1);
    }
    public void setCmDHA_CircTempControl_input_1(BStatusNumeric v) {
        set(CmDHA_CircTempControl_input_1, v, null);
    }
    public void setCmDHA_CircTempControl_input_1(float v) {
        getCmDHA_CircTempControl_input_1().setValue(v);
    }
    public static final Property CmDHA_CircTempControl_input_2 = newProperty(8, new BStatusNumeric(0d, BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
    public BStatusNumeric getCmDHA_CircTempControl_input_2() {
        return (BStatusNumeric)get(CmDHA_CircTempControl_input_2);
    }
    public void setCmDHA_CircTempControl_input_2(BStatusNumeric v) {
        set(CmDHA_CircTempControl_input_2, v, null);
    }
    public void setCmDHA_CircTempControl_input_2(float v) {
        getCmDHA_CircTempControl_input_2().setValue(v);
    }
    /**
     * Defaults to true, which selects the computed setpoint rather than -999 and allows the latch
     * to be set.
     */
    public static final Property CmDHA_CircTempControl_input_3 = newProperty(8, new BStatusBoolean(true), null);
    public BStatusBoolean getCmDHA_CircTempControl_input_3() {
        return (BStatusBoolean)get(CmDHA_CircTempControl_input_3);
    }
    public void setCmDHA_CircTempControl_input_3(BStatusBoolean v) {
        set(CmDHA_CircTempControl_input_3, v, null);
    }
    public void setCmDHA_CircTempControl_input_3(boolean v) {
        getCmDHA_CircTempControl_input_3().setValue(v);
    }
    public static final Property CmDHA_CircTempControl_input_4 = newProperty(8, new BStatusBoolean(false), null);
    public BStatusBoolean getCmDHA_CircTempControl_input_4() {
        return (BStatusBoolean)get(CmDHA_CircTempControl_input_4);
    }
    public void setCmDHA_CircTempControl_input_4(BStatusBoolean v) {
        set(CmDHA_CircTempControl_input_4, v, null);
    }
    public void setCmDHA_CircTempControl_input_4(boolean v) {
        getCmDHA_CircTempControl_input_4().setValue(v);
    }
    public static final Property CmDHA_CircTempControl_input_5 = newProperty(8, new BStatusBoolean(false), null);
    public BStatusBoolean getCmDHA_CircTempControl_input_5() {
        return (BStatusBoolean)get(CmDHA_CircTempControl_input_5);
    }
    public void setCmDHA_CircTempControl_input_5(BStatusBoolean v) {
        set(CmDHA_CircTempControl_input_5, v, null);
    }
    public void setCmDHA_CircTempControl_input_5(boolean v) {
        getCmDHA_CircTempControl_input_5().setValue(v);
    }
    /**
     * Read at the start of each doExecute call to decide between running Execute and disabling the
     * outputs.
     */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    public BStatusBoolean getEnabledIn() {
        return (BStatusBoolean)get(enabledIn);
    }
    public void setEnabledIn(BStatusBoolean v) {
        set(enabledIn, v, null);
    }
    public void setEnabledIn(boolean v) {
        getEnabledIn().setValue(v);
    }
    public static final Property versionInfo = newProperty(1, BString.make("51.03 [20] 05.03.2018-11:16").getString(), null);
    public String getVersionInfo() {
        return getString(versionInfo);
    }
    public void setVersionInfo(String v) {
        setString(versionInfo, v, null);
    }
    public static final Property macroId = newProperty(5, BString.make("6025419754957701737").getString(), null);
    public String getMacroId() {
        return getString(macroId);
    }
    public void setMacroId(String v) {
        setString(macroId, v, null);
    }
    public Type getType() {
        return TYPE;
    }
    public static final Type TYPE = Sys.loadType(BCmDHA_CircTempControl.class);

    /**
     * Updated only in Execute and started, and holds the tick count from the previous cycle.
     * lastCycleTime is the elapsed time in seconds derived from it.
     */
    protected long      lastSystemTicks         = 0L;
    protected float     lastCycleTime           = 0.0f;
    public  float       getCycleTime()          { return lastCycleTime; }

    public void started() throws Exception {
        super.started();
        Start();
        // Seeding the baseline after Start means the first cycle measures from start-up. Without
        // it, the first interval would span from 0 to the current tick count.
        lastSystemTicks = ControlFunction.GetSystemTicks();
    }

    /**
     * There are no priority levels here: the highest priority is always 0, every priority value
     * reads as NaN, and writes are ignored.
     */
    public int getHighestPriority(int index) { return 0; }
    public float getPriorityValue(int index, int priority) { return Float.NaN; }
    public void setPriorityValue(int index, int priority, float value, boolean backup) {  } 

    private float BooleanToFloat(boolean value) {
        return value ? 1.0f : 0.0f;
    }

    /**
     * Converts a boolean into the 0 or 1 multiplexer index, where true selects input[1].
     */
    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Each block is evaluated once per Execute call in the order used there. Blocks that read
     * another block's output must come after it, except andLimit, which is deliberately read one
     * cycle late.
     */
    protected CfInputMultiplexer setpointSelector = new CfInputMultiplexer();
    protected CfMonoflop enableMonoflop = new CfMonoflop();
    protected CfDivide ratioDivider = new CfDivide();
    protected CmIDT10 idt10Block = new CmIDT10();
    protected CfSubtract deltaSubtract = new CfSubtract();
    protected CfCompare1 compareUpper = new CfCompare1();
    protected CfNot startupNot = new CfNot();
    protected CfNot inputNot = new CfNot();
    protected CfWindow windowFilter = new CfWindow();
    protected CfAddition sumAddition = new CfAddition();
    protected CfMaximum maxSelector = new CfMaximum();
    protected CfDelayOnOff delayOnOffMain = new CfDelayOnOff();
    protected CfAnd andOutputGate = new CfAnd();
    protected CfInputMultiplexer sourceSelector = new CfInputMultiplexer();
    protected CfIdt idtFilter = new CfIdt();
    protected CfMonoflop monoflopAux = new CfMonoflop();
    protected CfPidPlus pidControl = new CfPidPlus();
    protected CfSubtract differenceSubtract = new CfSubtract();
    protected CfCompare1 compareLower = new CfCompare1();
    protected CfInputMultiplexer outputSelector = new CfInputMultiplexer();
    protected CfDelayOnOff delayOnOffOut = new CfDelayOnOff();
    protected CfAnd andEnable = new CfAnd();
    protected CfNot notOutput = new CfNot();
    protected CfNot notOutputAlt = new CfNot();
    protected CfAnd andStartup = new CfAnd();
    protected CfAnd andThree = new CfAnd();
    protected CfOr orReset = new CfOr();
    protected CfJkFlipFlop jkFlipFlop = new CfJkFlipFlop();
    protected CfDelayOnOff delayOnOffLatch = new CfDelayOnOff();
    protected CfAnd andLimit = new CfAnd();

    /**
     * andStartup and andLimit each take three inputs, input[0] to input[2]. The other CfAnd and
     * CfOr instances use only two inputs and are not configured here.
     */
    public BCmDHA_CircTempControl() {
        andStartup.configure(3);
        andLimit.configure(3);
    }

    /**
     * Only these eight blocks are started; the remaining blocks receive no Start call.
     */
    public void Start() {
        enableMonoflop.Start();
        idt10Block.Start();
        delayOnOffMain.Start();
        monoflopAux.Start();
        pidControl.Start();
        delayOnOffOut.Start();
        jkFlipFlop.Start();
        delayOnOffLatch.Start();
    }


}
