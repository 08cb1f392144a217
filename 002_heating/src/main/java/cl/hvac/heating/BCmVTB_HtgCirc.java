/*
 * Computes ten status outputs and five read-only parameter properties from numeric and boolean
 * input properties and adjustable double parameters. It does this by pushing values through a
 * fixed series of control-block objects held in fields, once per cycle. doExecute gates each cycle
 * on enabledIn and switches the status of all ten outputs together between disabled and ok.
 * Execute reads the tick counter, then for each block sets inputs from properties, constants or
 * earlier blocks' fields, runs it, and copies chosen results into output properties or
 * parameterList slots. parameterList is the state shared with blocks handed this through
 * Execute(this, n), by way of getParameter and setParameter. started() runs Start() on the
 * stateful blocks and seeds the tick baseline before cycles begin; statement order inside Execute
 * is the data-flow order, so a block sees another's result from this cycle only if that block ran
 * above it.
 */
package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCycle;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfEoh;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;
import cl.hvac.base.TuncosInformation;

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
 * The superclass supplies the property machinery used through newProperty, get, set, getDouble and
 * getTuncos, while IEnvironment is the role in which this object is passed to the blocks called as
 * Execute(this, n).
 */
public class BCmVTB_HtgCirc
        extends BControlFunctionSupport
        implements IEnvironment
{

////////////////////////////////////////////////////////
//  Overrides
////////////////////////////////////////////////////////

    public void doExecute()
    {
        // Only a true enabledIn runs the chain; its default is true, so a new component computes
        // until something sets it false. Only the boolean value is tested, not the status carried
        // with it.
        if (this.getEnabledIn().getBoolean())
        {
            // Every output property written during a cycle is written inside this call.
            this.Execute();
            // All ten outputs start with status disabled and both status helpers rewrite all ten
            // together, so output_12's status stands for the set: it is still disabled only on the
            // first enabled cycle, or the first one after a disabled period, and only then are the
            // statuses rewritten to ok.
            if (this.getCmVTB_HtgCirc_output_12().getStatus() == BStatus.disabled)
            {
                this.setOutputStatusOk();
            }
        }
        else
        {
            // While disabled, Execute is skipped entirely: block states, parameterList and
            // lastSystemTicks freeze, and the outputs keep their last values under status
            // disabled. Because lastSystemTicks is not advanced, the first enabled cycle
            // afterwards measures a cycle time that spans the whole disabled period.
            this.setOutputStatusDisabled();
        }
    }

    /**
     * Marks the ten outputs disabled and leaves their values untouched; doExecute calls it on
     * every cycle in which enabledIn is false.
     */
    public void setOutputStatusDisabled()
    {
            this.getCmVTB_HtgCirc_output_12().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_1859().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_17().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_3482().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_2977().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_13().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_2550().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_14().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_16().setStatus(BStatus.disabled);
            this.getCmVTB_HtgCirc_output_1858().setStatus(BStatus.disabled);
    }

    /**
     * Counterpart that marks the ten outputs ok, again leaving values alone; doExecute calls it
     * only when it finds output_12 still disabled after a run, so it acts on the transition rather
     * than on every cycle.
     */
    public void setOutputStatusOk()
    {
            this.getCmVTB_HtgCirc_output_12().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_1859().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_17().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_3482().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_2977().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_13().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_2550().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_14().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_16().setStatus(BStatus.ok);
            this.getCmVTB_HtgCirc_output_1858().setStatus(BStatus.ok);
    }

    /**
     * Runs one control cycle. Several blocks are called as Execute(this, n); the comments below
     * note where parameterList slots equal to such integers are refreshed earlier in the same
     * cycle and where they are only refreshed afterwards. Moving a statement changes whether its
     * readers see this cycle's value or the previous one.
     */
    void Execute()
    {
        // Cycle time is the tick difference divided by 1000: ticks 12000 and then 14500 give
        // lastCycleTime 2.5. The cast applies to the difference before the float division, so
        // fractions are kept.
        long currentTime = ControlFunction.GetSystemTicks();
        lastCycleTime = (float)(currentTime - lastSystemTicks) / 1000.0f;
        // Storing the tick here makes the next difference cover exactly one cycle; started() seeds
        // the field so the first difference is not taken from 0.
        lastSystemTicks = currentTime;

        /*CfTruncate(*/
        func_2553.input = BooleanToFloat(
                ControlFunction.GetStartupFlag());
        // The startup flag enters as 1.0 when set and 0.0 otherwise.
        func_2553.Execute();
        /*)*/


        /*CmTempSenAvailable(*/
        func_2562.CmTempSenAvailable_input_1 = (float)getCmVTB_HtgCirc_input_1().getValue();
        // Availability check on input_1, whose property default is 999. Its output_2 feeds
        // func_3663 directly and func_3696 through the inverter func_3716.
        func_2562.Execute();
        /*)*/


        /*CmTempSenAvailable(*/
        func_2565.CmTempSenAvailable_input_1 = (float)getCmVTB_HtgCirc_input_3().getValue();
        // The same check on input_3 (default 999). Its output_2 feeds func_2654 and is one term of
        // func_3065, so it has to run before both.
        func_2565.Execute();
        /*)*/


        /*CmMinCntrFlowTemp(*/
        func_2655.CmMinCntrFlowTemp_input_1 = (float)getCmVTB_HtgCirc_input_8().getValue();
        // Combines input_8 with input_2, the value the PID block later uses as its measurement.
        // output_3 is used twice further down: as a condition in func_3670 after FloatToBoolean,
        // and as a factor in func_3719.
        func_2655.CmMinCntrFlowTemp_input_2 = (float)getCmVTB_HtgCirc_input_2().getValue();
        func_2655.Execute(this, 0);
        /*)*/


        /*Cmcaretaker(*/
        func_2669.Cmcaretaker_input_1 = (float)getCmVTB_HtgCirc_input_8().getValue();
        // Input 3 is held false here. output_5 is consumed by three later selectors: func_3631,
        // where it brings in 0.0 on the output_12 path; func_3624, where it brings in the stage
        // constant 7; and func_3686, whose inversion gates func_3685.
        func_2669.Cmcaretaker_input_3 = false;
        func_2669.Cmcaretaker_input_4 = getCmVTB_HtgCirc_input_1861().getValue();
        // Called with index 8, but slots 8 to 10 are only rewritten by func_3009 later in Execute,
        // so this call finds the previous cycle's values there (16.0, 18.0 and 48.0 from the array
        // on the first cycle).
        func_2669.Execute(this, 8);
        /*)*/


        /*CfIdt(*/
        func_3143.input = (float)getCmVTB_HtgCirc_parameter_63();
        // Copies parameter_63 through the block into slot 21 on each cycle. func_2700 is called
        // with index 21 just below, so the current property value is already in the slot when it
        // runs; the array starts that slot at 3600.0.
        func_3143.Execute();
        this.setParameter(21, func_3143.output[0]);
        /*)*/


        /*CfMonoflop(*/
        func_2700.input = BooleanToFloat(
                getCmVTB_HtgCirc_input_1863().getValue());
        // Monoflop driven by input_1863 as 1.0/0.0. Its output is read only by func_2725, where
        // func_2726's OR of the parameter_61 equality tests chooses between it and raw input_1863.
        func_2700.Execute(this, 21);
        /*)*/


        /*CfCompare1(*/
        func_2722.inputA = (float)getCmVTB_HtgCirc_parameter_61();
        func_2722.inputB = 2.0f;
        // parameter_61 (facets 0 to 4) against 2; only outputGreater is used, as the selector of
        // func_2721, which writes slot 81.
        func_2722.Execute();
        /*)*/


        /*CfCompare1(*/
        func_2729.inputA = (float)getCmVTB_HtgCirc_parameter_61();
        func_2729.inputB = 4.0f;
        // parameter_61 against 4; outputEqual goes into func_2726 together with func_3158's
        // equality test against 2.
        func_2729.Execute();
        /*)*/


        /*CfCompare1(*/
        func_2735.inputA = (float)getCmVTB_HtgCirc_parameter_61();
        func_2735.inputB = 0.0f;
        // parameter_61 against 0; outputGreater is the first of func_2702's three terms.
        func_2735.Execute();
        /*)*/


        /*CfMultiply(*/
        func_2754.input[0] = (float)getCmVTB_HtgCirc_parameter_21();
        func_2754.input[1] = 0.01f;
        func_2754.input[2] = (float)getCmVTB_HtgCirc_parameter_60();
        // Three inputs, matching configure(3) in the constructor. As a product, the defaults 82
        // and 20 give 82 × 0.01 × 20 = 16.4; the result is added to func_2755's value in
        // func_3205.
        func_2754.Execute();
        /*)*/


        /*CfIdt(*/
        func_2757.input = 10000.0f;
        func_2757.Execute();
        // Writes the constant 10000 into slot 86 on each cycle, so anything else stored there
        // between cycles is overwritten; the array starts that slot at 10.0.
        this.setParameter(86, func_2757.output[0]);
        /*)*/


        /*CmIDT10(*/
        func_2775.CmIDT10_input_1 = (float)getCmVTB_HtgCirc_parameter_29();
        func_2775.CmIDT10_input_2 = (float)getCmVTB_HtgCirc_parameter_30();
        func_2775.CmIDT10_input_3 = (float)getCmVTB_HtgCirc_parameter_31();
        func_2775.CmIDT10_input_4 = (float)getCmVTB_HtgCirc_parameter_32();
        func_2775.CmIDT10_input_5 = (float)getCmVTB_HtgCirc_parameter_33();
        func_2775.CmIDT10_input_6 = (float)getCmVTB_HtgCirc_parameter_34();
        // Inputs 7 and 8 both read slot 38, which no statement in Execute writes; the array starts
        // it at 0.0.
        func_2775.CmIDT10_input_7 = this.getParameter(38);
        func_2775.CmIDT10_input_8 = this.getParameter(38);
        func_2775.CmIDT10_input_9 = 0.0f;
        func_2775.CmIDT10_input_10 = 0.0f;
        // Settings come from parameter_29 to parameter_34 on every run, so edits to those
        // properties take effect on the next cycle.
        func_2775.Execute();
        // Results go to slots 32 to 37, which func_2654 is given as index 32 later in this cycle,
        // and then to parameter_69 and output_2977.
        this.setParameter(32, func_2775.CmIDT10_output_21);
        this.setParameter(33, func_2775.CmIDT10_output_22);
        this.setParameter(34, func_2775.CmIDT10_output_23);
        this.setParameter(35, func_2775.CmIDT10_output_24);
        this.setParameter(36, func_2775.CmIDT10_output_25);
        this.setParameter(37, func_2775.CmIDT10_output_26);
        this.setCmVTB_HtgCirc_parameter_69(func_2775.CmIDT10_output_27);
        this.setCmVTB_HtgCirc_output_2977(func_2775.CmIDT10_output_28);
        /*)*/


        /*CmIDT05(*/
        func_2786.CmIDT05_input_1 = (float)getCmVTB_HtgCirc_parameter_19();
        func_2786.CmIDT05_input_2 = (float)getCmVTB_HtgCirc_parameter_35();
        func_2786.CmIDT05_input_3 = (float)getCmVTB_HtgCirc_parameter_27();
        func_2786.CmIDT05_input_4 = 0.0f;
        func_2786.CmIDT05_input_5 = 0.0f;
        // Inputs come from parameter_19, parameter_35 and parameter_27; inputs 4 and 5 are held at
        // 0.0.
        func_2786.Execute();
        // Slots 0 to 2 are refreshed here, after func_2655 was already called with index 0, so
        // that call worked with the previous cycle's values (0.0 from the array on the first
        // cycle).
        this.setParameter(0, func_2786.CmIDT05_output_21);
        this.setParameter(1, func_2786.CmIDT05_output_22);
        this.setParameter(2, func_2786.CmIDT05_output_23);
        /*)*/


        /*CfIdt(*/
        func_2845.input = (float)getCmVTB_HtgCirc_parameter_55();
        func_2845.Execute();
        // Slot 99 takes parameter_55 on each cycle, ahead of func_2849, which is called with index
        // 99 near the end of Execute.
        this.setParameter(99, func_2845.output[0]);
        /*)*/


        /*CfIdt(*/
        func_2850.input = (float)getCmVTB_HtgCirc_parameter_56();
        func_2850.Execute();
        // Slot 100, the last of parameterList's 101 entries, takes parameter_56; no call in
        // Execute passes index 100.
        this.setParameter(100, func_2850.output[0]);
        /*)*/


        /*CfHysteresis(*/
        func_2854.inputX = (float)getCmVTB_HtgCirc_input_8().getValue();
        func_2854.inputW = (float)getCmVTB_HtgCirc_parameter_27();
        // Hysteresis of input_8 against parameter_27 at index 22; Execute never writes slot 22,
        // which starts at 1.0. output2 is one term of func_2848 and the selector of func_3615.
        func_2854.Execute(this, 22);
        /*)*/


        /*CfInputMultiplexer(*/
        func_2868.inputSelect = FloatToInt(
                (float)getCmVTB_HtgCirc_input_1860().getValue());
        // The selector is input_1860 truncated to int, so its default 3 gives 3. Entries 0 to 3
        // are constants, while configure(5) sizes the block for five. This table starts the chain
        // that ends in output_2550.
        func_2868.input[0] = 3.0f;
        func_2868.input[1] = 3.0f;
        func_2868.input[2] = 3.0f;
        func_2868.input[3] = 4.0f;
        func_2868.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2883.inputSelect = FloatToInt(
                (float)getCmVTB_HtgCirc_input_1860().getValue());
        // A second table on the same selector, with constants 1, 2, 2 and 3; it starts the chain
        // that ends in output_14.
        func_2883.input[0] = 1.0f;
        func_2883.input[1] = 2.0f;
        func_2883.input[2] = 2.0f;
        func_2883.input[3] = 3.0f;
        func_2883.Execute();
        /*)*/


        /*CfOr(*/
        func_2911.input[0] = getCmVTB_HtgCirc_input_5().getValue();
        func_2911.input[1] = getCmVTB_HtgCirc_input_1861().getValue();
        // OR of input_5 and input_1861; it is func_2688's selector, whose input[1] is 0.0, ahead
        // of the final ramp func_2756.
        func_2911.Execute();
        /*)*/


        /*CmIDT05(*/
        func_3003.CmIDT05_input_1 = (float)getCmVTB_HtgCirc_parameter_23();
        func_3003.CmIDT05_input_2 = (float)getCmVTB_HtgCirc_parameter_24();
        func_3003.CmIDT05_input_3 = 0.0f;
        func_3003.CmIDT05_input_4 = 0.0f;
        func_3003.CmIDT05_input_5 = 0.0f;
        func_3003.Execute();
        // Slots 87 and 89 take func_3003's results from parameter_23 and parameter_24. The PID
        // block func_2761 is called with index 87 later in this cycle, after these writes.
        this.setParameter(87, func_3003.CmIDT05_output_21);
        this.setParameter(89, func_3003.CmIDT05_output_22);
        /*)*/


        /*CmIDT05(*/
        func_3009.CmIDT05_input_1 = (float)getCmVTB_HtgCirc_parameter_25();
        func_3009.CmIDT05_input_2 = (float)getCmVTB_HtgCirc_parameter_26();
        func_3009.CmIDT05_input_3 = (float)getCmVTB_HtgCirc_parameter_28();
        // Inputs 4 and 5 read slot 11, which Execute does not write; the array starts it at 0.0.
        func_3009.CmIDT05_input_4 = this.getParameter(11);
        func_3009.CmIDT05_input_5 = this.getParameter(11);
        func_3009.Execute();
        // Refreshes slots 8 to 10 from parameter_25, parameter_26 and parameter_28, after
        // func_2669 has already used index 8 in this cycle.
        this.setParameter(8, func_3009.CmIDT05_output_21);
        this.setParameter(9, func_3009.CmIDT05_output_22);
        this.setParameter(10, func_3009.CmIDT05_output_23);
        // output_16 set here is read back later in this same cycle by func_3016, which mirrors it
        // into parameter_68.
        this.setCmVTB_HtgCirc_output_16(func_3009.CmIDT05_output_24);
        /*)*/


        /*CmSelectionSpTemperature(*/
        func_3037.CmSelectionSpTemperature_input_13 = (float)getCmVTB_HtgCirc_input_3312().getValue();
        func_3037.CmSelectionSpTemperature_input_6 = (float)getCmVTB_HtgCirc_input_4().getValue();
        func_3037.CmSelectionSpTemperature_input_1 = (float)getCmVTB_HtgCirc_input_1860().getValue();
        func_3037.CmSelectionSpTemperature_input_2 = getCmVTB_HtgCirc_input_1861().getValue();
        func_3037.CmSelectionSpTemperature_input_3 = getCmVTB_HtgCirc_input_1862().getValue();
        func_3037.CmSelectionSpTemperature_input_60 = getCmVTB_HtgCirc_input_1866().getValue();
        func_3037.CmSelectionSpTemperature_input_101 = (float)getCmVTB_HtgCirc_input_3688().getValue();
        // Called with index 23, but slots 23 to 27 are written by func_3043 further down, so this
        // call works with the previous cycle's values (0.0 from the array on the first cycle).
        // output_73 later selects in func_3450; output_99 selects in func_2869 and func_2881.
        func_3037.Execute(this, 23);
        // output_1859 is read later in this cycle by func_3450, func_2852 and func_3210;
        // parameter_71 is read by func_2793.
        this.setCmVTB_HtgCirc_output_1859(func_3037.CmSelectionSpTemperature_output_5);
        this.setCmVTB_HtgCirc_parameter_71(func_3037.CmSelectionSpTemperature_output_7);
        /*)*/


        /*CmIDT05(*/
        func_3043.CmIDT05_input_1 = (float)getCmVTB_HtgCirc_parameter_57();
        func_3043.CmIDT05_input_2 = (float)getCmVTB_HtgCirc_parameter_39();
        func_3043.CmIDT05_input_3 = (float)getCmVTB_HtgCirc_parameter_40();
        func_3043.CmIDT05_input_4 = (float)getCmVTB_HtgCirc_parameter_42();
        func_3043.CmIDT05_input_5 = (float)getCmVTB_HtgCirc_parameter_42();
        // Input 1 is parameter_57; inputs 4 and 5 both carry parameter_42.
        func_3043.Execute();
        // Outputs 21 to 25 go to slots 27, 23, 24, 26 and 25 in that order, so output 21 lands in
        // the highest slot.
        this.setParameter(27, func_3043.CmIDT05_output_21);
        this.setParameter(23, func_3043.CmIDT05_output_22);
        this.setParameter(24, func_3043.CmIDT05_output_23);
        this.setParameter(26, func_3043.CmIDT05_output_24);
        this.setParameter(25, func_3043.CmIDT05_output_25);
        /*)*/


        /*CfCompare1(*/
        func_3158.inputA = (float)getCmVTB_HtgCirc_parameter_61();
        func_3158.inputB = 2.0f;
        // The same equality test of parameter_61 against 2 as func_2722, kept as a separate block
        // because only its outputEqual is used, in func_2726.
        func_3158.Execute();
        /*)*/


        /*CfIdt(*/
        func_3170.input = (float)getCmVTB_HtgCirc_parameter_22();
        func_3170.Execute();
        // parameter_22 (facets 1 to 2000, degrees kelvin per minute) goes to slot 85, ahead of
        // func_2756, which is called with index 85.
        this.setParameter(85, func_3170.output[0]);
        /*)*/


        /*CfIdt(*/
        func_3224.input = (float)getCmVTB_HtgCirc_parameter_56();
        func_3224.Execute();
        // parameter_56 goes to slot 95, ahead of func_3222, which is called with index 95; the
        // same parameter also fills slots 98 and 100.
        this.setParameter(95, func_3224.output[0]);
        /*)*/


        /*CfCompare1(*/
        func_3232.inputA = (float)getCmVTB_HtgCirc_parameter_59();
        func_3232.inputB = 0.0f;
        // parameter_59 against 0; outputGreater is the first of func_3218's three terms.
        func_3232.Execute();
        /*)*/


        /*CfIdt(*/
        func_3290.input = (float)getCmVTB_HtgCirc_parameter_59();
        func_3290.Execute();
        // Slot 97 takes parameter_59, ahead of func_3288, which is called with index 97.
        this.setParameter(97, func_3290.output[0]);
        /*)*/


        /*CfIdt(*/
        func_3291.input = (float)getCmVTB_HtgCirc_parameter_56();
        func_3291.Execute();
        // Slot 98 also takes parameter_56; no call in Execute passes index 98.
        this.setParameter(98, func_3291.output[0]);
        /*)*/


        /*CfDelayOnOff(*/
        func_3342.input = getCmVTB_HtgCirc_input_2614().getValue();
        // Delay on input_2614 (default true) at index 30; Execute never writes slot 30, which
        // starts at 10.0. The output reaches func_3343 as 1.0/0.0.
        func_3342.Execute(this, 30);
        /*)*/


        /*CmMaxCntrReturnTemp(*/
        func_2654.CmMaxCntrReturnTemp_input_60 = (float)getCmVTB_HtgCirc_input_8().getValue();
        func_2654.CmMaxCntrReturnTemp_input_61 = (float)getCmVTB_HtgCirc_input_3().getValue();
        // Uses func_2565's availability result from this cycle, which is why func_2565 runs near
        // the top.
        func_2654.CmMaxCntrReturnTemp_input_135 = func_2565.CmTempSenAvailable_output_2;
        // Index 32 points at the slots func_2775 refreshed earlier in this cycle. output_57 is
        // used twice: plus 1 in func_2659, and as the alternative source in func_3636.
        func_2654.Execute(this, 32);
        /*)*/


        /*CfOr(*/
        func_2726.input[0] = func_2729.outputEqual;
        func_2726.input[1] = func_3158.outputEqual;
        // OR of parameter_61 equal to 4 and parameter_61 equal to 2; the result is func_2725's
        // selector.
        func_2726.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2870.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1862().getValue());
        func_2870.input[0] = func_2868.output;
        func_2870.input[1] = 2.0f;
        // Stage two of the output_2550 chain: input_1862 is the 0/1 selector, input[0] the table
        // value and input[1] the constant 2.
        func_2870.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2880.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1862().getValue());
        func_2880.input[0] = func_2883.output;
        func_2880.input[1] = 1.0f;
        // The matching stage of the output_14 chain, with constant 1 in input[1].
        func_2880.Execute();
        /*)*/


        /*CfIdt(*/
        func_3016.input = (float)getCmVTB_HtgCirc_output_16().getValue();
        func_3016.Execute();
        // Copies output_16, written by func_3009 earlier in this cycle, into the read-only
        // parameter_68.
        this.setCmVTB_HtgCirc_parameter_68(func_3016.output[0]);
        /*)*/


        /*CfInputMultiplexer(*/
        func_3450.inputSelect = BooleanToInt(
                func_3037.CmSelectionSpTemperature_output_73);
        func_3450.input[0] = 999.0f;
        func_3450.input[1] = (float)getCmVTB_HtgCirc_output_1859().getValue();
        // Selector func_3037.output_73 chooses between 999.0 and output_1859 from this cycle; the
        // result becomes func_3293's I_ROOM_TEMPERATURE_OVERRIDE.
        func_3450.Execute();
        /*)*/


        /*CfAddition(*/
        func_2659.input[0] = func_2654.CmMaxCntrReturnTemp_output_57;
        func_2659.input[1] = 1.0f;
        // output_57 plus 1 becomes the threshold that func_2657 compares the PID output against.
        func_2659.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2725.inputSelect = BooleanToInt(
                func_2726.outputOR);
        func_2725.input[0] = BooleanToFloat(
                getCmVTB_HtgCirc_input_1863().getValue());
        func_2725.input[1] = BooleanToFloat(
                func_2700.output);
        // input[0] is raw input_1863 and input[1] the monoflop output, both as 1.0/0.0; func_2702
        // turns the choice back into a boolean with FloatToBoolean.
        func_2725.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2869.inputSelect = BooleanToInt(
                func_3037.CmSelectionSpTemperature_output_99);
        func_2869.input[0] = func_2870.output;
        func_2869.input[1] = 3.0f;
        // Stage three: func_3037.output_99 selects the constant 3.
        func_2869.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2881.inputSelect = BooleanToInt(
                func_3037.CmSelectionSpTemperature_output_99);
        func_2881.input[0] = func_2880.output;
        func_2881.input[1] = 2.0f;
        // Stage three of the output_14 chain: output_99 selects the constant 2.
        func_2881.Execute();
        /*)*/


        /*CfAnd(*/
        func_2702.input[0] = func_2735.outputGreater;
        func_2702.input[1] = FloatToBoolean(
                func_2725.output);
        func_2702.input[2] = getCmVTB_HtgCirc_input_1863().getValue();
        // AND of func_2735.outputGreater (parameter_61 against 0), the func_2725 choice read as ≥
        // 0.5, and input_1863 itself. The result drives func_2740, func_2737 and, through
        // func_2695, stage eight of the output_1858 chain.
        func_2702.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2878.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1861().getValue());
        func_2878.input[0] = func_2869.output;
        func_2878.input[1] = 1.0f;
        func_2878.Execute();
        // Last stage: input_1861 selects the constant 1, and the result becomes output_2550.
        this.setCmVTB_HtgCirc_output_2550(func_2878.output);
        /*)*/


        /*CfInputMultiplexer(*/
        func_2882.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1861().getValue());
        func_2882.input[0] = func_2881.output;
        func_2882.input[1] = 1.0f;
        func_2882.Execute();
        // Last stage of the second chain: input_1861 selects 1, and the result becomes output_14.
        this.setCmVTB_HtgCirc_output_14(func_2882.output);
        /*)*/


        /*CfWindow(*/
        func_3353.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3353.inputMinimum = 0.8f;
        func_3353.inputMaximum = 1.2f;
        // Band 0.8 to 1.2 around 1; first term of func_3347.
        func_3353.Execute();
        /*)*/


        /*CfWindow(*/
        func_3354.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3354.inputMinimum = 4.8f;
        func_3354.inputMaximum = 7.2f;
        // Band 4.8 to 7.2, covering 5, 6 and 7; second term of func_3347.
        func_3354.Execute();
        /*)*/


        /*CfWindow(*/
        func_3355.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3355.inputMinimum = 8.8f;
        func_3355.inputMaximum = 11.2f;
        // Band 8.8 to 11.2, covering 9, 10 and 11; third term of func_3347.
        func_3355.Execute();
        /*)*/


        /*CfWindow(*/
        func_3459.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3459.inputMinimum = 1.8f;
        func_3459.inputMaximum = 2.2f;
        // Band 1.8 to 2.2 around 2; ORed with func_3460 in func_3461.
        func_3459.Execute();
        /*)*/


        /*CfWindow(*/
        func_3460.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3460.inputMinimum = 7.8f;
        func_3460.inputMaximum = 8.2f;
        // Band 7.8 to 8.2 around 8; the other term of func_3461.
        func_3460.Execute();
        /*)*/


        /*CfWindow(*/
        func_3470.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3470.inputMinimum = 4.8f;
        func_3470.inputMaximum = 5.2f;
        // Band 4.8 to 5.2 around 5; selects parameter_19 in func_3469, the value given to
        // CmHeatDemand.
        func_3470.Execute();
        /*)*/


        /*CfWindow(*/
        func_3587.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3587.inputMinimum = 4.8f;
        func_3587.inputMaximum = 5.2f;
        // The same 4.8 to 5.2 band in its own block; selects parameter_19 in func_3584, the source
        // of parameter_70 and output_17.
        func_3587.Execute();
        /*)*/


        /*CfWindow(*/
        func_3592.inputValue = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_3592.inputMinimum = 0.8f;
        func_3592.inputMaximum = 1.2f;
        // Band 0.8 to 1.2, the same limits as func_3353; selects 0.0 in place of the PID output in
        // func_3639.
        func_3592.Execute();
        /*)*/


        /*CfCompare1(*/
        func_3690.inputA = (float)getCmVTB_HtgCirc_input_3688().getValue();
        func_3690.inputB = 0.0f;
        // input_3688 against 0; outputGreater is the fifth term of func_3347.
        func_3690.Execute();
        /*)*/


        /*CfOr(*/
        func_3347.input[0] = func_3353.output;
        func_3347.input[1] = func_3354.output;
        func_3347.input[2] = func_3355.output;
        func_3347.input[3] = getCmVTB_HtgCirc_input_1866().getValue();
        func_3347.input[4] = func_3690.outputGreater;
        // OR of the bands around 1, 5 to 7 and 9 to 11, input_1866 and input_3688 above 0. It is
        // func_3343's selector, whose input[1] is 0.0.
        func_3347.Execute();
        /*)*/


        /*CfOr(*/
        func_3461.input[0] = func_3459.output;
        func_3461.input[1] = func_3460.output;
        // OR of the bands around 2 and 8; it is func_3465's selector, whose input[1] is the
        // floored value from func_3454.
        func_3461.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3343.inputSelect = BooleanToInt(
                func_3347.outputOR);
        func_3343.input[0] = BooleanToFloat(
                func_3342.output);
        func_3343.input[1] = 0.0f;
        // input[0] is the delayed input_2614 as 1.0/0.0 and input[1] is 0.0; after FloatToBoolean
        // the result becomes func_3293's I_HC_ADAPTION_ENABLE.
        func_3343.Execute();
        /*)*/


        /*CfCompare1(*/
        func_3724.inputA = (float)getCmVTB_HtgCirc_parameter_54();
        func_3724.inputB = 0.0f;
        // parameter_54 against 0; outputEqual selects in func_3730.
        func_3724.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3730.inputSelect = BooleanToInt(
                func_3724.outputEqual);
        func_3730.input[0] = (float)getCmVTB_HtgCirc_parameter_54();
        func_3730.input[1] = 4.0f;
        // The selector is 1 exactly when parameter_54 equals 0, with 4.0 in input[1]; input[0]
        // carries parameter_54 itself, so the default 1.0 leaves the selector at 0. The result
        // goes to func_2567 input 20 and func_3644 input 5.
        func_3730.Execute();
        /*)*/


        /*CmIDT20(*/
        func_2567.CmIDT20_input_1 = 60.0f;
        // Inputs 1 to 15 are fixed constants. The remaining five inputs are parameter_21,
        // parameter_51 to parameter_53 and func_3730's result.
        func_2567.CmIDT20_input_2 = 120.0f;
        func_2567.CmIDT20_input_3 = 2880.0f;
        func_2567.CmIDT20_input_4 = 10.0f;
        func_2567.CmIDT20_input_5 = 1.0f;
        func_2567.CmIDT20_input_6 = 0.0f;
        func_2567.CmIDT20_input_7 = 10.0f;
        func_2567.CmIDT20_input_8 = 2.0f;
        func_2567.CmIDT20_input_9 = 5.0f;
        func_2567.CmIDT20_input_10 = 75.0f;
        func_2567.CmIDT20_input_11 = 5.0f;
        func_2567.CmIDT20_input_12 = 600.0f;
        func_2567.CmIDT20_input_13 = 2.0f;
        func_2567.CmIDT20_input_14 = 10.0f;
        func_2567.CmIDT20_input_15 = 300.0f;
        func_2567.CmIDT20_input_16 = (float)getCmVTB_HtgCirc_parameter_21();
        func_2567.CmIDT20_input_17 = (float)getCmVTB_HtgCirc_parameter_51();
        // parameter_52 is read here, before func_3644 overwrites it later in this cycle.
        func_2567.CmIDT20_input_18 = (float)getCmVTB_HtgCirc_parameter_52();
        func_2567.CmIDT20_input_19 = (float)getCmVTB_HtgCirc_parameter_53();
        func_2567.CmIDT20_input_20 = func_3730.output;
        func_2567.Execute();
        // Twenty results go to slots 53 to 71 and to 74, not in output order: output_22 lands in
        // 57, output_25 in 74 and output_26 in 56. func_3644 reads slot 69 later in this cycle,
        // and func_3293 is called with index 53 after these writes.
        this.setParameter(53, func_2567.CmIDT20_output_21);
        this.setParameter(57, func_2567.CmIDT20_output_22);
        this.setParameter(54, func_2567.CmIDT20_output_23);
        this.setParameter(55, func_2567.CmIDT20_output_24);
        this.setParameter(74, func_2567.CmIDT20_output_25);
        this.setParameter(56, func_2567.CmIDT20_output_26);
        this.setParameter(58, func_2567.CmIDT20_output_27);
        this.setParameter(59, func_2567.CmIDT20_output_28);
        this.setParameter(60, func_2567.CmIDT20_output_29);
        this.setParameter(61, func_2567.CmIDT20_output_30);
        this.setParameter(62, func_2567.CmIDT20_output_31);
        this.setParameter(63, func_2567.CmIDT20_output_32);
        this.setParameter(64, func_2567.CmIDT20_output_33);
        this.setParameter(65, func_2567.CmIDT20_output_34);
        this.setParameter(66, func_2567.CmIDT20_output_35);
        this.setParameter(67, func_2567.CmIDT20_output_36);
        this.setParameter(68, func_2567.CmIDT20_output_37);
        this.setParameter(69, func_2567.CmIDT20_output_38);
        this.setParameter(70, func_2567.CmIDT20_output_39);
        this.setParameter(71, func_2567.CmIDT20_output_40);
        /*)*/


        /*CmIDT05(*/
        func_3303.CmIDT05_input_1 = (float)getCmVTB_HtgCirc_parameter_64();
        func_3303.CmIDT05_input_2 = (float)getCmVTB_HtgCirc_parameter_27();
        func_3303.CmIDT05_input_3 = (float)getCmVTB_HtgCirc_parameter_36();
        func_3303.CmIDT05_input_4 = (float)getCmVTB_HtgCirc_parameter_37();
        func_3303.CmIDT05_input_5 = (float)getCmVTB_HtgCirc_parameter_38();
        func_3303.Execute();
        // Writes slots 72, 73 and 75 to 77 from parameter_64, parameter_27 and parameter_36 to
        // parameter_38, filling the slots around 74 before func_3293 runs.
        this.setParameter(72, func_3303.CmIDT05_output_21);
        this.setParameter(73, func_3303.CmIDT05_output_22);
        this.setParameter(75, func_3303.CmIDT05_output_23);
        this.setParameter(76, func_3303.CmIDT05_output_24);
        this.setParameter(77, func_3303.CmIDT05_output_25);
        /*)*/


        /*CfEoh(*/
        func_3293.I_ROOM_TEMP_SETPOINT = (float)getCmVTB_HtgCirc_input_3312().getValue();
        // input_1 is the second input here; input_3312, set just above, is also the one input that
        // getTuncosInfo resolves.
        func_3293.I_ROOM_TEMPERATURE = (float)getCmVTB_HtgCirc_input_1().getValue();
        func_3293.I_ROOM_TEMPERATURE_OVERRIDE = func_3450.output;
        func_3293.I_OUTDOOR_TEMPERATURE = (float)getCmVTB_HtgCirc_input_8().getValue();
        // The optimization mode is held at 0.
        func_3293.I_OPTIMIZATION_MODE = 0;
        func_3293.I_HC_ADAPTION_ENABLE = FloatToBoolean(
                func_3343.output);
        // input_4 feeds this block and func_3037.
        func_3293.I_CONTROL_POINT_ADJUSTMENT = (float)getCmVTB_HtgCirc_input_4().getValue();
        // Called with index 53 after func_2567 and func_3303 have refreshed slots 53 to 77.
        // O_SUPPLY_WATER_TEMP is read by five later blocks, O_EOH_MODE by func_2630 and
        // O_ROOM_CONTROL_MODE by func_3337.
        func_3293.Execute(this, 53);
        /*)*/


        /*CmIDT05(*/
        func_3644.CmIDT05_input_1 = 0.0f;
        func_3644.CmIDT05_input_2 = 0.0f;
        func_3644.CmIDT05_input_3 = 0.0f;
        // Input 4 reads slot 69, which func_2567 wrote earlier in this cycle; input 5 is
        // func_3730's result.
        func_3644.CmIDT05_input_4 = this.getParameter(69);
        func_3644.CmIDT05_input_5 = func_3730.output;
        func_3644.Execute();
        // parameter_52 and parameter_54 are overwritten with outputs 24 and 25. Both were already
        // read earlier in this cycle, by func_2567 and by func_3724 and func_3730, so a value set
        // on either property is used for one cycle and then replaced.
        this.setCmVTB_HtgCirc_parameter_52(func_3644.CmIDT05_output_24);
        this.setCmVTB_HtgCirc_parameter_54(func_3644.CmIDT05_output_25);
        /*)*/


        /*CfCompare1(*/
        func_2630.inputA = IntToFloat(
                func_3293.O_EOH_MODE);
        func_2630.inputB = 2.0f;
        // O_EOH_MODE as float against 2; outputEqual is func_3056's selector between the constants
        // 1 and 2.
        func_2630.Execute();
        /*)*/


        /*CfSubtract(*/
        func_2712.input[0] = func_3293.O_SUPPLY_WATER_TEMP;
        func_2712.input[1] = (float)getCmVTB_HtgCirc_parameter_20();
        // Supply temperature minus parameter_20; func_2713 then divides by parameter_62 and
        // func_2715 multiplies by 60.
        func_2712.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2740.inputSelect = BooleanToInt(
                func_2702.outputAND);
        func_2740.input[0] = func_3293.O_SUPPLY_WATER_TEMP;
        func_2740.input[1] = (float)getCmVTB_HtgCirc_parameter_20();
        // Selector func_2702: input[0] is the supply temperature and input[1] parameter_20. The
        // result feeds the ramp func_2709.
        func_2740.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2755.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1865().getValue());
        func_2755.input[0] = func_3293.O_SUPPLY_WATER_TEMP;
        func_2755.input[1] = (float)getCmVTB_HtgCirc_parameter_20();
        // The same pair, selected by input_1865. This value is the base for the func_3205 sum, one
        // side of the func_2742 choice and the subtrahend in func_3595.
        func_2755.Execute();
        /*)*/


        /*CfWindow(*/
        func_3337.inputValue = IntToFloat(
                func_3293.O_ROOM_CONTROL_MODE);
        // O_ROOM_CONTROL_MODE is an int, so after conversion the 7.8 to 8.2 band admits exactly 8:
        // 7 and 9 both fall outside.
        func_3337.inputMinimum = 7.8f;
        func_3337.inputMaximum = 8.2f;
        func_3337.Execute();
        /*)*/


        /*CfAnd(*/
        func_3663.input[0] = func_2562.CmTempSenAvailable_output_2;
        func_3663.input[1] = func_3337.output;
        // AND of input_1 availability and the band around 8.
        func_3663.Execute();
        /*)*/


        /*CfHysteresis(*/
        func_3697.inputX = (float)getCmVTB_HtgCirc_input_8().getValue();
        func_3697.inputW = (float)getCmVTB_HtgCirc_parameter_27();
        // A second hysteresis on the same pair as func_2854 (input_8 against parameter_27) but at
        // index 79, so any slot-based settings differ; only output2 is used, in func_3696.
        func_3697.Execute(this, 79);
        /*)*/


        /*CfNot(*/
        func_3716.input = func_2562.CmTempSenAvailable_output_2;
        // Inverts input_1 availability for func_3696.
        func_3716.Execute();
        /*)*/


        /*CfAnd(*/
        func_3696.input[0] = func_3337.output;
        func_3696.input[1] = func_3716.output;
        func_3696.input[2] = func_3697.output2;
        // Counterpart of func_3663 for the case where func_2562 reports false, with
        // func_3697.output2 as the extra condition.
        func_3696.Execute();
        /*)*/


        /*CfOr(*/
        func_3698.input[0] = func_3663.outputAND;
        func_3698.input[1] = func_3696.outputAND;
        // Either AND brings the constant 8 into the output_1858 chain through func_3625.
        func_3698.Execute();
        /*)*/


        /*CfValueRamp(*/
        func_2709.inputValue = func_2740.output;
        // Ramp at index 80 on func_2740's choice; Execute never writes slot 80, which starts at
        // 10000.0.
        func_2709.Execute(this, 80);
        /*)*/


        /*CfDivide(*/
        func_2713.inputA = func_2712.output;
        func_2713.inputB = (float)getCmVTB_HtgCirc_parameter_62();
        // parameter_62 (default 600) is the divisor.
        func_2713.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3056.inputSelect = BooleanToInt(
                func_2630.outputEqual);
        func_3056.input[0] = 1.0f;
        func_3056.input[1] = 2.0f;
        // Supplies input[3] of func_2628: 2 when func_2630 found O_EOH_MODE equal to 2, otherwise
        // 1.
        func_3056.Execute();
        /*)*/


        /*CfAddition(*/
        func_3205.input[0] = func_2755.output;
        func_3205.input[1] = func_2754.output;
        // Sum of func_2755's value and func_2754's product; with 16.4 from the defaults and 60.0
        // from func_2755, the sum is 76.4.
        func_3205.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2628.inputSelect = FloatToInt(
                (float)getCmVTB_HtgCirc_input_1860().getValue());
        func_2628.input[0] = 1.0f;
        func_2628.input[1] = 2.0f;
        func_2628.input[2] = 2.0f;
        func_2628.input[3] = func_3056.output;
        // The same truncated input_1860 selector as func_2868; its default 3 selects input[3], the
        // func_3056 result, while 0 to 2 select the constants 1, 2 and 2. This starts the chain
        // that ends in output_1858.
        func_2628.Execute();
        /*)*/


        /*CfMultiply(*/
        func_2715.input[0] = func_2713.output;
        func_2715.input[1] = 60.0f;
        // Example: supply 70, parameter_20 at 0 and parameter_62 at 600 give (70 − 0) / 600 × 60 =
        // 7.
        func_2715.Execute();
        /*)*/


        /*CfMinimum(*/
        func_3207.input[0] = func_3205.output;
        func_3207.input[1] = (float)getCmVTB_HtgCirc_parameter_21();
        // Caps the sum at parameter_21 (default 82): 76.4 passes unchanged, while 90 would become
        // 82.
        func_3207.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2625.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1862().getValue());
        func_2625.input[0] = func_2628.output;
        func_2625.input[1] = 1.0f;
        // Stage two of the output_1858 chain: input_1862 selects the constant 1.
        func_2625.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2721.inputSelect = BooleanToInt(
                func_2722.outputGreater);
        func_2721.input[0] = 10000.0f;
        func_2721.input[1] = func_2715.output;
        func_2721.Execute();
        // Slot 81 receives either 10000.0 or the scaled func_2715 value, chosen by
        // func_2722.outputGreater (parameter_61 against 2); the array starts the slot at 10.0.
        this.setParameter(81, func_2721.output);
        /*)*/


        /*CfInputMultiplexer(*/
        func_2742.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1864().getValue());
        func_2742.input[0] = func_2755.output;
        func_2742.input[1] = func_3207.output;
        // input_1864 chooses between func_2755's value and the capped sum from func_3207 as the
        // input of the ramp func_3151.
        func_2742.Execute();
        /*)*/


        /*CfSubtract(*/
        func_3595.input[0] = func_3207.output;
        func_3595.input[1] = func_2755.output;
        // Capped sum minus func_2755's value, giving the offset left after the cap: 76.4 − 60 =
        // 16.4.
        func_3595.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2623.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1866().getValue());
        func_2623.input[0] = func_2625.output;
        func_2623.input[1] = 2.0f;
        // Stage three: input_1866 selects the constant 2.
        func_2623.Execute();
        /*)*/


        /*CfValueRamp(*/
        func_3151.inputValue = func_2742.output;
        // Ramp at index 82 on func_2742's choice; Execute never writes slot 82, which starts at
        // 10000.0.
        func_3151.Execute(this, 82);
        /*)*/


        /*CfDivide(*/
        func_3596.inputA = func_3595.output;
        func_3596.inputB = (float)getCmVTB_HtgCirc_parameter_62();
        // Offset divided by parameter_62; with the multiplication by 60 in func_3597, 16.4 / 600 ×
        // 60 gives 1.64.
        func_3596.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2737.inputSelect = BooleanToInt(
                func_2702.outputAND);
        func_2737.input[0] = func_3151.output;
        func_2737.input[1] = func_2709.output;
        // func_2702 chooses between the two ramps: input[0] is func_3151 and input[1] func_2709.
        func_2737.Execute();
        /*)*/


        /*CfCompare1(*/
        func_3174.inputA = func_3151.output;
        func_3174.inputB = func_3293.O_SUPPLY_WATER_TEMP;
        // Ramp func_3151 against O_SUPPLY_WATER_TEMP; the equal and less results are ORed in
        // func_3199.
        func_3174.Execute();
        /*)*/


        /*CfMultiply(*/
        func_3597.input[0] = func_3596.output;
        func_3597.input[1] = 60.0f;
        // Scales the quotient by 60 for func_3172 and slot 83.
        func_3597.Execute();
        /*)*/


        /*CfOr(*/
        func_3199.input[0] = func_3174.outputEqual;
        func_3199.input[1] = func_3174.outputLess;
        // True when func_3174 reports equal or less; it drives the monoflop func_3198.
        func_3199.Execute();
        /*)*/


        /*CfMaximum(*/
        func_3454.input[0] = func_2737.output;
        func_3454.input[1] = (float)getCmVTB_HtgCirc_parameter_20();
        // Floors the ramp choice at parameter_20 (default 0).
        func_3454.Execute();
        /*)*/


        /*CfMonoflop(*/
        func_3198.input = BooleanToFloat(
                func_3199.outputOR);
        // Monoflop at index 84 on func_3199 as 1.0/0.0; its output is the reset of func_3173.
        func_3198.Execute(this, 84);
        /*)*/


        /*CfInputMultiplexer(*/
        func_3465.inputSelect = BooleanToInt(
                func_3461.outputOR);
        func_3465.input[0] = func_2737.output;
        func_3465.input[1] = func_3454.output;
        // When func_3461 is true (last cycle's output_1858 near 2 or 8), the floored value from
        // func_3454 takes the place of the plain ramp choice.
        func_3465.Execute();
        /*)*/


        /*CfJkFlipFlop(*/
        func_3173.inputSet = getCmVTB_HtgCirc_input_1864().getValue();
        func_3173.inputClock = false;
        func_3173.inputReset = func_3198.output;
        // Flip-flop set by input_1864 and reset by the func_3198 pulse, with the clock held false.
        // Its output is func_3172's selector.
        func_3173.Execute();
        /*)*/


        /*CfMinimum(*/
        func_3455.input[0] = func_3465.output;
        func_3455.input[1] = (float)getCmVTB_HtgCirc_parameter_21();
        // Caps at parameter_21 again, after the floor from func_3454.
        func_3455.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2688.inputSelect = BooleanToInt(
                func_2911.outputOR);
        func_2688.input[0] = func_3455.output;
        func_2688.input[1] = 0.0f;
        // func_2911 (input_5 or input_1861) selects 0.0 in place of the capped value.
        func_2688.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3172.inputSelect = BooleanToInt(
                func_3173.output);
        func_3172.input[0] = 10000.0f;
        func_3172.input[1] = func_3597.output;
        func_3172.Execute();
        // Slot 83 starts at 10.0 and receives either 10000.0 or func_3597's value on each cycle.
        this.setParameter(83, func_3172.output);
        /*)*/


        /*CfValueRamp(*/
        func_2756.inputValue = func_2688.output;
        // Ramp at index 85, the slot refreshed from parameter_22 near the top of this cycle.
        func_2756.Execute(this, 85);
        /*)*/


        /*CfIdt(*/
        func_3582.input = func_2756.output;
        // Configured for two outputs in the constructor. output[1] feeds the PID, func_2852,
        // func_3210 and func_3611; output[0] goes to func_3584.
        func_3582.Execute();
        /*)*/


        /*CfPidPlus(*/
        func_2761.inputX = (float)getCmVTB_HtgCirc_input_2().getValue();
        func_2761.inputW = func_3582.output[1];
        func_2761.inputIntegralOn = true;
        // PID with input_2 as measurement, func_3582.output[1] as setpoint and the integral
        // enabled. Index 87 follows the slot 87 and 89 writes from func_3003; the output feeds
        // func_2657 and func_3639.
        func_2761.Execute(this, 87);
        /*)*/


        /*CfHysteresis(*/
        func_2852.inputX = func_3582.output[1];
        func_2852.inputW = (float)getCmVTB_HtgCirc_output_1859().getValue();
        // Hysteresis of the setpoint against output_1859 at index 92; output1 is ANDed with the
        // inverted Cmcaretaker flag in func_3685.
        func_2852.Execute(this, 92);
        /*)*/


        /*CfNot(*/
        func_3686.input = func_2669.Cmcaretaker_output_5;
        // Inverts Cmcaretaker_output_5 for func_3685.
        func_3686.Execute();
        /*)*/


        /*CfAnd(*/
        func_3685.input[0] = func_3686.output;
        func_3685.input[1] = func_2852.output1;
        // Its result is the first term of func_2848.
        func_3685.Execute();
        /*)*/


        /*CfCompare1(*/
        func_3210.inputA = func_3582.output[1];
        func_3210.inputB = (float)getCmVTB_HtgCirc_output_1859().getValue();
        // Setpoint against output_1859; outputGreater is the second term of func_3218.
        func_3210.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3584.inputSelect = BooleanToInt(
                func_3587.output);
        func_3584.input[0] = func_3582.output[0];
        func_3584.input[1] = (float)getCmVTB_HtgCirc_parameter_19();
        // func_3587 (last cycle's output_1858 near 5) selects parameter_19 in place of
        // func_3582.output[0].
        func_3584.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3611.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1864().getValue());
        func_3611.input[0] = func_3582.output[1];
        func_3611.input[1] = func_3293.O_SUPPLY_WATER_TEMP;
        // input_1864 selects the supply temperature in place of the setpoint.
        func_3611.Execute();
        /*)*/


        /*CfCompare1(*/
        func_2657.inputA = func_2761.output;
        func_2657.inputB = func_2659.output;
        // PID output against the threshold from func_2659; outputGreater goes to func_3065.
        func_2657.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3469.inputSelect = BooleanToInt(
                func_3470.output);
        func_3469.input[0] = func_3611.output;
        func_3469.input[1] = (float)getCmVTB_HtgCirc_parameter_19();
        // func_3470 (near 5) selects parameter_19; the result is CmHeatDemand's input 1.
        func_3469.Execute();
        /*)*/


        /*CfIdt(*/
        func_3483.input = func_3584.output;
        func_3483.Execute();
        // func_3483 is configured for two outputs: output[0] becomes parameter_70 and output[1]
        // becomes output_17.
        this.setCmVTB_HtgCirc_parameter_70(func_3483.output[0]);
        this.setCmVTB_HtgCirc_output_17(func_3483.output[1]);
        /*)*/


        /*CfInputMultiplexer(*/
        func_3639.inputSelect = BooleanToInt(
                func_3592.output);
        func_3639.input[0] = func_2761.output;
        func_3639.input[1] = 0.0f;
        // func_3592 (near 1) selects 0.0 in place of the PID output.
        func_3639.Execute();
        /*)*/


        /*CfAnd(*/
        func_3065.input[0] = func_2657.outputGreater;
        func_3065.input[1] = func_2565.CmTempSenAvailable_output_2;
        // AND of the PID output above the threshold and input_3 availability. It selects the
        // constant 6 in func_3622 and output_57 in func_3636.
        func_3065.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3623.inputSelect = BooleanToInt(
                func_3670.outputAND);
        func_3623.input[0] = func_2623.output;
        func_3623.input[1] = 5.0f;
        func_3623.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3622.inputSelect = BooleanToInt(
                func_3065.outputAND);
        func_3622.input[0] = func_3623.output;
        func_3622.input[1] = 6.0f;
        // Stage five: func_3065 selects the constant 6.
        func_3622.Execute();
        /*)*/


        /*CfMultiply(*/
        func_3719.input[0] = BooleanToFloat(
                func_3670.outputAND);
        // func_3670's previous result as 1.0/0.0 times CmMinCntrFlowTemp_output_3, giving that
        // output when func_3670 was true and 0.0 otherwise.
        func_3719.input[1] = func_2655.CmMinCntrFlowTemp_output_3;
        func_3719.Execute();
        /*)*/


        /*CfMaximum(*/
        func_3721.input[0] = func_3719.output;
        func_3721.input[1] = func_3639.output;
        // The larger of that product and func_3639's value.
        func_3721.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3636.inputSelect = BooleanToInt(
                func_3065.outputAND);
        func_3636.input[0] = func_3721.output;
        func_3636.input[1] = func_2654.CmMaxCntrReturnTemp_output_57;
        // func_3065 switches the output_12 path over to func_2654.output_57.
        func_3636.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3624.inputSelect = BooleanToInt(
                func_2669.Cmcaretaker_output_5);
        func_3624.input[0] = func_3622.output;
        func_3624.input[1] = 7.0f;
        // Stage six: Cmcaretaker_output_5 selects the constant 7.
        func_3624.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3631.inputSelect = BooleanToInt(
                func_2669.Cmcaretaker_output_5);
        func_3631.input[0] = func_3636.output;
        func_3631.input[1] = 0.0f;
        // The same flag selects 0.0 on the output_12 path.
        func_3631.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3625.inputSelect = BooleanToInt(
                func_3698.outputOR);
        func_3625.input[0] = func_3624.output;
        func_3625.input[1] = 8.0f;
        // Stage seven: func_3698 selects the constant 8.
        func_3625.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3632.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_5().getValue());
        func_3632.input[0] = func_3631.output;
        func_3632.input[1] = 0.0f;
        func_3632.Execute();
        // input_5 has the last say on output_12 by selecting 0.0. output_12 is read back below by
        // func_2793, func_2851 and func_3216.
        this.setCmVTB_HtgCirc_output_12(func_3632.output);
        /*)*/


        /*CfOr(*/
        func_2695.input[0] = getCmVTB_HtgCirc_input_1865().getValue();
        func_2695.input[1] = func_2702.outputAND;
        // input_1865 or func_2702; this is the selector for stage eight.
        func_2695.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2647.inputSelect = BooleanToInt(
                func_2695.outputOR);
        func_2647.input[0] = func_3625.output;
        func_2647.input[1] = 9.0f;
        // Stage eight: func_2695 selects the constant 9.
        func_2647.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_2646.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_1864().getValue());
        func_2646.input[0] = func_2647.output;
        func_2646.input[1] = 10.0f;
        // Stage nine: input_1864 selects the constant 10.
        func_2646.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3626.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_5().getValue());
        func_3626.input[0] = func_2646.output;
        func_3626.input[1] = 11.0f;
        func_3626.Execute();
        // Final stage: input_5 selects 11, and the result becomes output_1858, which the windows
        // near the top test on the next cycle.
        this.setCmVTB_HtgCirc_output_1858(func_3626.output);
        /*)*/


        /*CfIdt(*/
        func_2998.input = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_2998.Execute();
        // Mirrors output_1858, just written, into the read-only parameter_72.
        this.setCmVTB_HtgCirc_parameter_72(func_2998.output[0]);
        /*)*/


        /*CmHeatDemand(*/
        func_2793.CmHeatDemand_input_1 = func_3469.output;
        func_2793.CmHeatDemand_input_2 = (float)getCmVTB_HtgCirc_parameter_71();
        // Inputs 3 and 6 read output_12 and output_1858 as written earlier in this cycle; input 2
        // is parameter_71, set from func_3037 this cycle.
        func_2793.CmHeatDemand_input_3 = (float)getCmVTB_HtgCirc_output_12().getValue();
        func_2793.CmHeatDemand_input_6 = (float)this.getCmVTB_HtgCirc_output_1858().getValue();
        func_2793.CmHeatDemand_input_55 = (float)getCmVTB_HtgCirc_parameter_73();
        func_2793.Execute(this, 93);
        // Called at index 93; output_4 becomes output_3482.
        this.setCmVTB_HtgCirc_output_3482(func_2793.CmHeatDemand_output_4);
        /*)*/


        /*CfHysteresis(*/
        func_2851.inputX = (float)getCmVTB_HtgCirc_output_12().getValue();
        func_2851.inputW = 3.0f;
        // Hysteresis of output_12 against 3.0 at index 94; output1 is the second term of
        // func_2848.
        func_2851.Execute(this, 94);
        /*)*/


        /*CfCompare1(*/
        func_3216.inputA = (float)getCmVTB_HtgCirc_output_12().getValue();
        func_3216.inputB = 1.0f;
        // output_12 against 1.0; outputLess is delayed by func_3222 at index 95.
        func_3216.Execute();
        /*)*/


        /*CfDelayOnOff(*/
        func_3222.input = func_3216.outputLess;
        func_3222.Execute(this, 95);
        /*)*/


        /*CfAnd(*/
        func_3218.input[0] = func_3232.outputGreater;
        func_3218.input[1] = func_3210.outputGreater;
        func_3218.input[2] = func_3222.output;
        // AND of parameter_59 above 0, setpoint above output_1859 and the delayed
        // output_12-below-1 flag. It drives func_3288 and also gates that block's output in
        // func_3674.
        func_3218.Execute();
        /*)*/


        /*CfOr(*/
        func_2848.input[0] = func_3685.outputAND;
        func_2848.input[1] = func_2851.output1;
        func_2848.input[2] = func_2854.output2;
        // OR of func_3685, func_2851.output1 and func_2854.output2; func_2849 delays it before it
        // can reach output_13.
        func_2848.Execute();
        /*)*/


        /*CfCycle(*/
        func_3288.input = func_3218.outputAND;
        // Cycle block at index 97, fed with func_3218's result.
        func_3288.Execute(this, 97);
        /*)*/


        /*CfDelayOnOff(*/
        func_2849.input = func_2848.outputOR;
        // Delay at index 99, the slot refreshed from parameter_55 near the top of Execute.
        func_2849.Execute(this, 99);
        /*)*/


        /*CfAnd(*/
        func_3674.input[0] = func_3288.output;
        func_3674.input[1] = func_3218.outputAND;
        // The cycle output counts only while func_3218 is still true.
        func_3674.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3289.inputSelect = BooleanToInt(
                func_3674.outputAND);
        func_3289.input[0] = BooleanToFloat(
                func_2849.output);
        func_3289.input[1] = 0.0f;
        // func_3674 selects 0.0 in place of the delayed demand.
        func_3289.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3615.inputSelect = BooleanToInt(
                func_2854.output2);
        func_3615.input[0] = func_3289.output;
        func_3615.input[1] = 1.0f;
        // func_2854.output2 selects 1.0, overriding the earlier stages.
        func_3615.Execute();
        /*)*/


        /*CfInputMultiplexer(*/
        func_3617.inputSelect = BooleanToInt(
                getCmVTB_HtgCirc_input_5().getValue());
        func_3617.input[0] = func_3615.output;
        func_3617.input[1] = 0.0f;
        func_3617.Execute();
        // input_5 selects 0.0 last. FloatToBoolean turns the 0.0/1.0 result into output_13: 1.0
        // gives true and 0.0 gives false.
        this.setCmVTB_HtgCirc_output_13(FloatToBoolean(
                func_3617.output));
        /*)*/


        /*CfCompare1(*/
        func_3669.inputA = func_2623.output;
        func_3669.inputB = 1.0f;
        // This cycle's func_2623 result (stage three of the output_1858 chain) against 1.
        func_3669.Execute();
        /*)*/


        /*CfAnd(*/
        func_3670.input[0] = func_3669.outputEqual;
        func_3670.input[1] = FloatToBoolean(
                func_2655.CmMinCntrFlowTemp_output_3);
        // AND with CmMinCntrFlowTemp_output_3 read as ≥ 0.5. Because it runs last, its result is
        // used only on the next cycle, by func_3623 and func_3719.
        func_3670.Execute();
        /*)*/



    }

////////////////////////////////////////////////////
//  parameter
////////////////////////////////////////////////////

    protected float[] parameterList = { 0.0f, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 100.0f, 0.0f, 16.0f, 18.0f, 48.0f, 0.0f, -1.0f, -1.0f, 0.0f, 60.0f, 0.0f, 0.0f, 2.0f, 10.0f, 10.0f, 3600.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 10.0f, 10.0f, 0.0f, -10.0f, 10.0f, 25.0f, 45.0f, 10.0f, 0.0f, 0.0f, 0.0f, 100.0f, 0.0f, 100.0f, 0.0f, 0.0f, 50.0f, 50.0f, 50.0f, 100.0f, 100.0f, 10.0f, 0.0f, 0.0f, 60.0f, 2880.0f, 10.0f, 0.0f, 120.0f, 10.0f, 2.0f, 5.0f, 75.0f, 5.0f, 150.0f, 2.0f, 10.0f, 300.0f, 80.0f, 0.0f, 0.0f, 0.0f, 2.0f, 16.0f, 2.0f, 1.0f, 4.0f, 13.0f, 2.0f, 56.0f, 1.0f, 10000.0f, 10.0f, 10000.0f, 10.0f, 3.0f, 10.0f, 10.0f, 3.0f, 0.0f, 1000.0f, 100.0f, 0.0f, 3.0f, 0.0f, 2.0f, 10.0f, 0.0f, 20.0f, 0.0f, 10.0f, 10.0f };

    @Override
    public float getParameter(int macroID)
    {
        // Reads the slot with no bounds check: indices 0 to 100 are valid for the 101 entries, and
        // any other index throws ArrayIndexOutOfBoundsException.
        return parameterList[macroID];
    }

    @Override
    public void setParameter(int macroID, float value)
    {
        // Stores without any check. Execute and the blocks given this share these slots, so
        // whichever writes last in a cycle decides what the next reader sees.
        parameterList[macroID] = value;
    }

    ////////////////////////////////////////////////
    // Control

    /*CfTruncate(*/
    protected CfTruncate func_2553 = new CfTruncate();


    /*CmTempSenAvailable(*/
    protected CmTempSenAvailable func_2562 = new CmTempSenAvailable();


    /*CmTempSenAvailable(*/
    protected CmTempSenAvailable func_2565 = new CmTempSenAvailable();


    /*CmMinCntrFlowTemp(*/
    protected CmMinCntrFlowTemp func_2655 = new CmMinCntrFlowTemp();


    /*Cmcaretaker(*/
    protected Cmcaretaker func_2669 = new Cmcaretaker();


    /*CfIdt(*/
    protected CfIdt func_3143 = new CfIdt();


    /*CfMonoflop(*/
    protected CfMonoflop func_2700 = new CfMonoflop();


    /*CfCompare1(*/
    protected CfCompare1 func_2722 = new CfCompare1();


    /*CfCompare1(*/
    protected CfCompare1 func_2729 = new CfCompare1();


    /*CfCompare1(*/
    protected CfCompare1 func_2735 = new CfCompare1();


    /*CfMultiply(*/
    protected CfMultiply func_2754 = new CfMultiply();


    /*CfIdt(*/
    protected CfIdt func_2757 = new CfIdt();


    /*CmIDT10(*/
    protected CmIDT10 func_2775 = new CmIDT10();


    /*CmIDT05(*/
    protected CmIDT05 func_2786 = new CmIDT05();


    /*CfIdt(*/
    protected CfIdt func_2845 = new CfIdt();


    /*CfIdt(*/
    protected CfIdt func_2850 = new CfIdt();


    /*CfHysteresis(*/
    protected CfHysteresis func_2854 = new CfHysteresis();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2868 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2883 = new CfInputMultiplexer();


    /*CfOr(*/
    protected CfOr func_2911 = new CfOr();


    /*CmIDT05(*/
    protected CmIDT05 func_3003 = new CmIDT05();


    /*CmIDT05(*/
    protected CmIDT05 func_3009 = new CmIDT05();


    /*CmSelectionSpTemperature(*/
    protected CmSelectionSpTemperature func_3037 = new CmSelectionSpTemperature();


    /*CmIDT05(*/
    protected CmIDT05 func_3043 = new CmIDT05();


    /*CfCompare1(*/
    protected CfCompare1 func_3158 = new CfCompare1();


    /*CfIdt(*/
    protected CfIdt func_3170 = new CfIdt();


    /*CfIdt(*/
    protected CfIdt func_3224 = new CfIdt();


    /*CfCompare1(*/
    protected CfCompare1 func_3232 = new CfCompare1();


    /*CfIdt(*/
    protected CfIdt func_3290 = new CfIdt();


    /*CfIdt(*/
    protected CfIdt func_3291 = new CfIdt();


    /*CfDelayOnOff(*/
    protected CfDelayOnOff func_3342 = new CfDelayOnOff();


    /*CmMaxCntrReturnTemp(*/
    protected CmMaxCntrReturnTemp func_2654 = new CmMaxCntrReturnTemp();


    /*CfOr(*/
    protected CfOr func_2726 = new CfOr();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2870 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2880 = new CfInputMultiplexer();


    /*CfIdt(*/
    protected CfIdt func_3016 = new CfIdt();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3450 = new CfInputMultiplexer();


    /*CfAddition(*/
    protected CfAddition func_2659 = new CfAddition();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2725 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2869 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2881 = new CfInputMultiplexer();


    /*CfAnd(*/
    protected CfAnd func_2702 = new CfAnd();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2878 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2882 = new CfInputMultiplexer();


    /*CfWindow(*/
    protected CfWindow func_3353 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3354 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3355 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3459 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3460 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3470 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3587 = new CfWindow();


    /*CfWindow(*/
    protected CfWindow func_3592 = new CfWindow();


    /*CfCompare1(*/
    protected CfCompare1 func_3690 = new CfCompare1();


    /*CfOr(*/
    protected CfOr func_3347 = new CfOr();


    /*CfOr(*/
    protected CfOr func_3461 = new CfOr();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3343 = new CfInputMultiplexer();


    /*CfCompare1(*/
    protected CfCompare1 func_3724 = new CfCompare1();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3730 = new CfInputMultiplexer();


    /*CmIDT20(*/
    protected CmIDT20 func_2567 = new CmIDT20();


    /*CmIDT05(*/
    protected CmIDT05 func_3303 = new CmIDT05();


    /*CfEoh(*/
    protected CfEoh func_3293 = new CfEoh();


    /*CmIDT05(*/
    protected CmIDT05 func_3644 = new CmIDT05();


    /*CfCompare1(*/
    protected CfCompare1 func_2630 = new CfCompare1();


    /*CfSubtract(*/
    protected CfSubtract func_2712 = new CfSubtract();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2740 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2755 = new CfInputMultiplexer();


    /*CfWindow(*/
    protected CfWindow func_3337 = new CfWindow();


    /*CfAnd(*/
    protected CfAnd func_3663 = new CfAnd();


    /*CfHysteresis(*/
    protected CfHysteresis func_3697 = new CfHysteresis();


    /*CfNot(*/
    protected CfNot func_3716 = new CfNot();


    /*CfAnd(*/
    protected CfAnd func_3696 = new CfAnd();


    /*CfOr(*/
    protected CfOr func_3698 = new CfOr();


    /*CfValueRamp(*/
    protected CfValueRamp func_2709 = new CfValueRamp();


    /*CfDivide(*/
    protected CfDivide func_2713 = new CfDivide();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3056 = new CfInputMultiplexer();


    /*CfAddition(*/
    protected CfAddition func_3205 = new CfAddition();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2628 = new CfInputMultiplexer();


    /*CfMultiply(*/
    protected CfMultiply func_2715 = new CfMultiply();


    /*CfMinimum(*/
    protected CfMinimum func_3207 = new CfMinimum();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2625 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2721 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2742 = new CfInputMultiplexer();


    /*CfSubtract(*/
    protected CfSubtract func_3595 = new CfSubtract();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2623 = new CfInputMultiplexer();


    /*CfValueRamp(*/
    protected CfValueRamp func_3151 = new CfValueRamp();


    /*CfDivide(*/
    protected CfDivide func_3596 = new CfDivide();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2737 = new CfInputMultiplexer();


    /*CfCompare1(*/
    protected CfCompare1 func_3174 = new CfCompare1();


    /*CfMultiply(*/
    protected CfMultiply func_3597 = new CfMultiply();


    /*CfOr(*/
    protected CfOr func_3199 = new CfOr();


    /*CfMaximum(*/
    protected CfMaximum func_3454 = new CfMaximum();


    /*CfMonoflop(*/
    protected CfMonoflop func_3198 = new CfMonoflop();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3465 = new CfInputMultiplexer();


    /*CfJkFlipFlop(*/
    protected CfJkFlipFlop func_3173 = new CfJkFlipFlop();


    /*CfMinimum(*/
    protected CfMinimum func_3455 = new CfMinimum();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2688 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3172 = new CfInputMultiplexer();


    /*CfValueRamp(*/
    protected CfValueRamp func_2756 = new CfValueRamp();


    /*CfIdt(*/
    protected CfIdt func_3582 = new CfIdt();


    /*CfPidPlus(*/
    protected CfPidPlus func_2761 = new CfPidPlus();


    /*CfHysteresis(*/
    protected CfHysteresis func_2852 = new CfHysteresis();


    /*CfNot(*/
    protected CfNot func_3686 = new CfNot();


    /*CfAnd(*/
    protected CfAnd func_3685 = new CfAnd();


    /*CfCompare1(*/
    protected CfCompare1 func_3210 = new CfCompare1();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3584 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3611 = new CfInputMultiplexer();


    /*CfCompare1(*/
    protected CfCompare1 func_2657 = new CfCompare1();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3469 = new CfInputMultiplexer();


    /*CfIdt(*/
    protected CfIdt func_3483 = new CfIdt();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3639 = new CfInputMultiplexer();


    /*CfAnd(*/
    protected CfAnd func_3065 = new CfAnd();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3623 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3622 = new CfInputMultiplexer();


    /*CfMultiply(*/
    protected CfMultiply func_3719 = new CfMultiply();


    /*CfMaximum(*/
    protected CfMaximum func_3721 = new CfMaximum();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3636 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3624 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3631 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3625 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3632 = new CfInputMultiplexer();


    /*CfOr(*/
    protected CfOr func_2695 = new CfOr();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2647 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_2646 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3626 = new CfInputMultiplexer();


    /*CfIdt(*/
    protected CfIdt func_2998 = new CfIdt();


    /*CmHeatDemand(*/
    protected CmHeatDemand func_2793 = new CmHeatDemand();


    /*CfHysteresis(*/
    protected CfHysteresis func_2851 = new CfHysteresis();


    /*CfCompare1(*/
    protected CfCompare1 func_3216 = new CfCompare1();


    /*CfDelayOnOff(*/
    protected CfDelayOnOff func_3222 = new CfDelayOnOff();


    /*CfAnd(*/
    protected CfAnd func_3218 = new CfAnd();


    /*CfOr(*/
    protected CfOr func_2848 = new CfOr();


    /*CfCycle(*/
    protected CfCycle func_3288 = new CfCycle();


    /*CfDelayOnOff(*/
    protected CfDelayOnOff func_2849 = new CfDelayOnOff();


    /*CfAnd(*/
    protected CfAnd func_3674 = new CfAnd();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3289 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3615 = new CfInputMultiplexer();


    /*CfInputMultiplexer(*/
    protected CfInputMultiplexer func_3617 = new CfInputMultiplexer();


    /*CfCompare1(*/
    protected CfCompare1 func_3669 = new CfCompare1();


    /*CfAnd(*/
    protected CfAnd func_3670 = new CfAnd();



    /**
     * Sets array sizes for the variable-width blocks before any cycle runs; each count is at least
     * the highest index Execute uses plus one, so func_3347 gets 5 for input[0] to input[4].
     */
    public BCmVTB_HtgCirc()
    {
        this.func_2754.configure(3);
        this.func_2868.configure(5);
        this.func_2883.configure(5);
        this.func_2702.configure(3);
        this.func_3347.configure(5);
        this.func_3696.configure(3);
        this.func_2628.configure(5);
        // func_3582 and func_3483 get 2 so that output[1] exists for the reads in Execute.
        this.func_3582.configure(2);
        this.func_3483.configure(2);
        this.func_3218.configure(3);
        this.func_2848.configure(3);
    }

    /**
     * Calls Start on 31 blocks: every block of a Cm type, plus the hysteresis, monoflop, delay,
     * ramp, flip-flop, PID, cycle and CfEoh blocks. Compare, arithmetic, logic, window,
     * multiplexer, truncate and Idt blocks get no Start call.
     */
    public void Start()
    {
        this.func_2562.Start();
        this.func_2565.Start();
        this.func_2655.Start();
        this.func_2669.Start();
        this.func_2700.Start();
        this.func_2775.Start();
        this.func_2786.Start();
        this.func_2854.Start();
        this.func_3003.Start();
        this.func_3009.Start();
        this.func_3037.Start();
        this.func_3043.Start();
        this.func_3342.Start();
        this.func_2654.Start();
        this.func_2567.Start();
        this.func_3303.Start();
        this.func_3293.Start();
        this.func_3644.Start();
        this.func_3697.Start();
        this.func_2709.Start();
        this.func_3151.Start();
        this.func_3198.Start();
        this.func_3173.Start();
        this.func_2756.Start();
        this.func_2761.Start();
        this.func_2852.Start();
        this.func_2793.Start();
        this.func_2851.Start();
        this.func_3222.Start();
        this.func_3288.Start();
        this.func_2849.Start();
    }


    ///////////////////////////////////////////////////////////////////////
    //Properties


    // Property: CmVTB_HtgCirc_output_12
    public static final Property CmVTB_HtgCirc_output_12 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Execute reads this property's value with getValue, as a double, and casts it to float.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_12() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_12); }
    /**
     * Replaces the whole status value, status included, unlike the float overload below.
     */
    public void setCmVTB_HtgCirc_output_12(BStatusNumeric v) { set(CmVTB_HtgCirc_output_12, v, null); }
    /**
     * Execute writes outputs through this overload, which changes only the value, through setValue
     * on the object the getter returns; the status is left to the two status helpers.
     */
    public void setCmVTB_HtgCirc_output_12(float v) { getCmVTB_HtgCirc_output_12().setValue(v); }

    // Property: CmVTB_HtgCirc_output_1859
    public static final Property CmVTB_HtgCirc_output_1859 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Written from func_3037 and read back three times later in the same cycle.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_1859() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_1859); }
    public void setCmVTB_HtgCirc_output_1859(BStatusNumeric v) { set(CmVTB_HtgCirc_output_1859, v, null); }
    public void setCmVTB_HtgCirc_output_1859(float v) { getCmVTB_HtgCirc_output_1859().setValue(v); }

    // Property: CmVTB_HtgCirc_output_17
    public static final Property CmVTB_HtgCirc_output_17 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Written from func_3483.output[1], the setpoint-side value after the func_3584 selection.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_17() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_17); }
    public void setCmVTB_HtgCirc_output_17(BStatusNumeric v) { set(CmVTB_HtgCirc_output_17, v, null); }
    public void setCmVTB_HtgCirc_output_17(float v) { getCmVTB_HtgCirc_output_17().setValue(v); }

    // Property: CmVTB_HtgCirc_output_3482
    public static final Property CmVTB_HtgCirc_output_3482 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Written from CmHeatDemand's output_4.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_3482() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_3482); }
    public void setCmVTB_HtgCirc_output_3482(BStatusNumeric v) { set(CmVTB_HtgCirc_output_3482, v, null); }
    public void setCmVTB_HtgCirc_output_3482(float v) { getCmVTB_HtgCirc_output_3482().setValue(v); }

    // Property: CmVTB_HtgCirc_output_2977
    public static final Property CmVTB_HtgCirc_output_2977 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Written from func_2775's output_28.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_2977() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_2977); }
    public void setCmVTB_HtgCirc_output_2977(BStatusNumeric v) { set(CmVTB_HtgCirc_output_2977, v, null); }
    public void setCmVTB_HtgCirc_output_2977(float v) { getCmVTB_HtgCirc_output_2977().setValue(v); }

    // Property: CmVTB_HtgCirc_output_13
    public static final Property CmVTB_HtgCirc_output_13 = newProperty(267, new BStatusBoolean(false, BStatus.disabled), null);
    /**
     * The one boolean output, set from func_3617 through FloatToBoolean.
     */
    public BStatusBoolean getCmVTB_HtgCirc_output_13() { return (BStatusBoolean)get(CmVTB_HtgCirc_output_13); }
    public void setCmVTB_HtgCirc_output_13(BStatusBoolean v) { set(CmVTB_HtgCirc_output_13, v, null); }
    public void setCmVTB_HtgCirc_output_13(boolean v) { getCmVTB_HtgCirc_output_13().setValue(v); }

    // Property: CmVTB_HtgCirc_output_2550
    public static final Property CmVTB_HtgCirc_output_2550 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * End of the chain that starts at func_2868.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_2550() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_2550); }
    public void setCmVTB_HtgCirc_output_2550(BStatusNumeric v) { set(CmVTB_HtgCirc_output_2550, v, null); }
    public void setCmVTB_HtgCirc_output_2550(float v) { getCmVTB_HtgCirc_output_2550().setValue(v); }

    // Property: CmVTB_HtgCirc_output_14
    public static final Property CmVTB_HtgCirc_output_14 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * End of the chain that starts at func_2883.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_14() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_14); }
    public void setCmVTB_HtgCirc_output_14(BStatusNumeric v) { set(CmVTB_HtgCirc_output_14, v, null); }
    public void setCmVTB_HtgCirc_output_14(float v) { getCmVTB_HtgCirc_output_14().setValue(v); }

    // Property: CmVTB_HtgCirc_output_16
    public static final Property CmVTB_HtgCirc_output_16 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Written by func_3009 and mirrored into parameter_68 in the same cycle.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_16() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_16); }
    public void setCmVTB_HtgCirc_output_16(BStatusNumeric v) { set(CmVTB_HtgCirc_output_16, v, null); }
    public void setCmVTB_HtgCirc_output_16(float v) { getCmVTB_HtgCirc_output_16().setValue(v); }

    // Property: CmVTB_HtgCirc_output_1858
    public static final Property CmVTB_HtgCirc_output_1858 = newProperty(267, new BStatusNumeric(0, BStatus.disabled), null);
    /**
     * Holds the stage constant from the func_2628 to func_3626 chain; the windows read it before
     * it is rewritten on the next cycle.
     */
    public BStatusNumeric getCmVTB_HtgCirc_output_1858() { return (BStatusNumeric)get(CmVTB_HtgCirc_output_1858); }
    public void setCmVTB_HtgCirc_output_1858(BStatusNumeric v) { set(CmVTB_HtgCirc_output_1858, v, null); }
    public void setCmVTB_HtgCirc_output_1858(float v) { getCmVTB_HtgCirc_output_1858().setValue(v); }

    // Property: CmVTB_HtgCirc_parameter_19
    public static final Property CmVTB_HtgCirc_parameter_19 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * A double with facets 0 to 20 celsius; Execute casts it to float for func_2786 and as the
     * value selected in func_3584 and func_3469.
     */
    public double getCmVTB_HtgCirc_parameter_19() { return getDouble(CmVTB_HtgCirc_parameter_19); }
    public void setCmVTB_HtgCirc_parameter_19(double v) { setDouble(CmVTB_HtgCirc_parameter_19, v, null); }

    // Property: CmVTB_HtgCirc_parameter_20
    public static final Property CmVTB_HtgCirc_parameter_20 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Used four times: in func_2712, func_2740, func_2755 and as the floor in func_3454.
     */
    public double getCmVTB_HtgCirc_parameter_20() { return getDouble(CmVTB_HtgCirc_parameter_20); }
    public void setCmVTB_HtgCirc_parameter_20(double v) { setDouble(CmVTB_HtgCirc_parameter_20, v, null); }

    // Property: CmVTB_HtgCirc_parameter_21
    public static final Property CmVTB_HtgCirc_parameter_21 = newProperty(0, BDouble.make(82.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Used four times: in func_2754, as func_2567 input 16, and as the cap in func_3207 and
     * func_3455.
     */
    public double getCmVTB_HtgCirc_parameter_21() { return getDouble(CmVTB_HtgCirc_parameter_21); }
    public void setCmVTB_HtgCirc_parameter_21(double v) { setDouble(CmVTB_HtgCirc_parameter_21, v, null); }

    // Property: CmVTB_HtgCirc_parameter_22
    public static final Property CmVTB_HtgCirc_parameter_22 = newProperty(0, BDouble.make(25.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(2000.0))), BFacets.make("units", BUnit.getUnit("degrees kelvin per minute"))));
    /**
     * Copied into slot 85 on each cycle, ahead of the ramp func_2756.
     */
    public double getCmVTB_HtgCirc_parameter_22() { return getDouble(CmVTB_HtgCirc_parameter_22); }
    public void setCmVTB_HtgCirc_parameter_22(double v) { setDouble(CmVTB_HtgCirc_parameter_22, v, null); }

    // Property: CmVTB_HtgCirc_parameter_23
    public static final Property CmVTB_HtgCirc_parameter_23 = newProperty(0, BDouble.make(100.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(100.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    /**
     * func_3003 input 1, whose output lands in slot 87.
     */
    public double getCmVTB_HtgCirc_parameter_23() { return getDouble(CmVTB_HtgCirc_parameter_23); }
    public void setCmVTB_HtgCirc_parameter_23(double v) { setDouble(CmVTB_HtgCirc_parameter_23, v, null); }

    // Property: CmVTB_HtgCirc_parameter_24
    public static final Property CmVTB_HtgCirc_parameter_24 = newProperty(0, BDouble.make(24.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    /**
     * func_3003 input 2, whose output lands in slot 89.
     */
    public double getCmVTB_HtgCirc_parameter_24() { return getDouble(CmVTB_HtgCirc_parameter_24); }
    public void setCmVTB_HtgCirc_parameter_24(double v) { setDouble(CmVTB_HtgCirc_parameter_24, v, null); }

    // Property: CmVTB_HtgCirc_parameter_35
    public static final Property CmVTB_HtgCirc_parameter_35 = newProperty(0, BDouble.make(30.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    /**
     * func_2786 input 2.
     */
    public double getCmVTB_HtgCirc_parameter_35() { return getDouble(CmVTB_HtgCirc_parameter_35); }
    public void setCmVTB_HtgCirc_parameter_35(double v) { setDouble(CmVTB_HtgCirc_parameter_35, v, null); }

    // Property: CmVTB_HtgCirc_parameter_25
    public static final Property CmVTB_HtgCirc_parameter_25 = newProperty(0, BDouble.make(16.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * func_3009 input 1; parameter_26 and parameter_28 follow as inputs 2 and 3.
     */
    public double getCmVTB_HtgCirc_parameter_25() { return getDouble(CmVTB_HtgCirc_parameter_25); }
    public void setCmVTB_HtgCirc_parameter_25(double v) { setDouble(CmVTB_HtgCirc_parameter_25, v, null); }

    // Property: CmVTB_HtgCirc_parameter_26
    public static final Property CmVTB_HtgCirc_parameter_26 = newProperty(0, BDouble.make(18.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_26() { return getDouble(CmVTB_HtgCirc_parameter_26); }
    public void setCmVTB_HtgCirc_parameter_26(double v) { setDouble(CmVTB_HtgCirc_parameter_26, v, null); }

    // Property: CmVTB_HtgCirc_parameter_27
    public static final Property CmVTB_HtgCirc_parameter_27 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Read by func_2786, func_3303 and both hystereses on input_8, func_2854 and func_3697.
     */
    public double getCmVTB_HtgCirc_parameter_27() { return getDouble(CmVTB_HtgCirc_parameter_27); }
    public void setCmVTB_HtgCirc_parameter_27(double v) { setDouble(CmVTB_HtgCirc_parameter_27, v, null); }

    // Property: CmVTB_HtgCirc_parameter_28
    public static final Property CmVTB_HtgCirc_parameter_28 = newProperty(0, BDouble.make(48.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(168.0))), BFacets.make("units", BUnit.getUnit("hour"))));
    /**
     * Facets 0 to 168 hours; func_3009 input 3.
     */
    public double getCmVTB_HtgCirc_parameter_28() { return getDouble(CmVTB_HtgCirc_parameter_28); }
    public void setCmVTB_HtgCirc_parameter_28(double v) { setDouble(CmVTB_HtgCirc_parameter_28, v, null); }

    // Property: CmVTB_HtgCirc_parameter_29
    public static final Property CmVTB_HtgCirc_parameter_29 = newProperty(0, BDouble.make(-10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * func_2775 input 1; parameter_30 to parameter_34 fill inputs 2 to 6.
     */
    public double getCmVTB_HtgCirc_parameter_29() { return getDouble(CmVTB_HtgCirc_parameter_29); }
    public void setCmVTB_HtgCirc_parameter_29(double v) { setDouble(CmVTB_HtgCirc_parameter_29, v, null); }

    // Property: CmVTB_HtgCirc_parameter_30
    public static final Property CmVTB_HtgCirc_parameter_30 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_30() { return getDouble(CmVTB_HtgCirc_parameter_30); }
    public void setCmVTB_HtgCirc_parameter_30(double v) { setDouble(CmVTB_HtgCirc_parameter_30, v, null); }

    // Property: CmVTB_HtgCirc_parameter_31
    public static final Property CmVTB_HtgCirc_parameter_31 = newProperty(0, BDouble.make(65.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_31() { return getDouble(CmVTB_HtgCirc_parameter_31); }
    public void setCmVTB_HtgCirc_parameter_31(double v) { setDouble(CmVTB_HtgCirc_parameter_31, v, null); }

    // Property: CmVTB_HtgCirc_parameter_32
    public static final Property CmVTB_HtgCirc_parameter_32 = newProperty(0, BDouble.make(85.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_32() { return getDouble(CmVTB_HtgCirc_parameter_32); }
    public void setCmVTB_HtgCirc_parameter_32(double v) { setDouble(CmVTB_HtgCirc_parameter_32, v, null); }

    // Property: CmVTB_HtgCirc_parameter_33
    public static final Property CmVTB_HtgCirc_parameter_33 = newProperty(0, BDouble.make(10.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(1.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmVTB_HtgCirc_parameter_33() { return getDouble(CmVTB_HtgCirc_parameter_33); }
    public void setCmVTB_HtgCirc_parameter_33(double v) { setDouble(CmVTB_HtgCirc_parameter_33, v, null); }

    // Property: CmVTB_HtgCirc_parameter_34
    public static final Property CmVTB_HtgCirc_parameter_34 = newProperty(0, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    public double getCmVTB_HtgCirc_parameter_34() { return getDouble(CmVTB_HtgCirc_parameter_34); }
    public void setCmVTB_HtgCirc_parameter_34(double v) { setDouble(CmVTB_HtgCirc_parameter_34, v, null); }

    // Property: CmVTB_HtgCirc_parameter_36
    public static final Property CmVTB_HtgCirc_parameter_36 = newProperty(0, BDouble.make(4.0), BFacets.make(BFacets.make("max", BDouble.make(50.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * func_3303 input 3; parameter_37 and parameter_38 fill inputs 4 and 5.
     */
    public double getCmVTB_HtgCirc_parameter_36() { return getDouble(CmVTB_HtgCirc_parameter_36); }
    public void setCmVTB_HtgCirc_parameter_36(double v) { setDouble(CmVTB_HtgCirc_parameter_36, v, null); }

    // Property: CmVTB_HtgCirc_parameter_37
    public static final Property CmVTB_HtgCirc_parameter_37 = newProperty(0, BDouble.make(13.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(20.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_37() { return getDouble(CmVTB_HtgCirc_parameter_37); }
    public void setCmVTB_HtgCirc_parameter_37(double v) { setDouble(CmVTB_HtgCirc_parameter_37, v, null); }

    // Property: CmVTB_HtgCirc_parameter_38
    public static final Property CmVTB_HtgCirc_parameter_38 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(5.0))), BFacets.make("units", BUnit.getUnit("kelvin"))));
    public double getCmVTB_HtgCirc_parameter_38() { return getDouble(CmVTB_HtgCirc_parameter_38); }
    public void setCmVTB_HtgCirc_parameter_38(double v) { setDouble(CmVTB_HtgCirc_parameter_38, v, null); }

    // Property: CmVTB_HtgCirc_parameter_39
    public static final Property CmVTB_HtgCirc_parameter_39 = newProperty(0, BDouble.make(21.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * func_3043 input 2; parameter_40 is input 3 and parameter_42 fills both inputs 4 and 5.
     */
    public double getCmVTB_HtgCirc_parameter_39() { return getDouble(CmVTB_HtgCirc_parameter_39); }
    public void setCmVTB_HtgCirc_parameter_39(double v) { setDouble(CmVTB_HtgCirc_parameter_39, v, null); }

    // Property: CmVTB_HtgCirc_parameter_40
    public static final Property CmVTB_HtgCirc_parameter_40 = newProperty(0, BDouble.make(15.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_40() { return getDouble(CmVTB_HtgCirc_parameter_40); }
    public void setCmVTB_HtgCirc_parameter_40(double v) { setDouble(CmVTB_HtgCirc_parameter_40, v, null); }

    // Property: CmVTB_HtgCirc_parameter_42
    public static final Property CmVTB_HtgCirc_parameter_42 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    public double getCmVTB_HtgCirc_parameter_42() { return getDouble(CmVTB_HtgCirc_parameter_42); }
    public void setCmVTB_HtgCirc_parameter_42(double v) { setDouble(CmVTB_HtgCirc_parameter_42, v, null); }

    // Property: CmVTB_HtgCirc_parameter_57
    public static final Property CmVTB_HtgCirc_parameter_57 = newProperty(0, BDouble.make(60.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(480.0))), BFacets.make("units", BUnit.getUnit("minute"))));
    /**
     * func_3043 input 1, facets 0 to 480 minutes.
     */
    public double getCmVTB_HtgCirc_parameter_57() { return getDouble(CmVTB_HtgCirc_parameter_57); }
    public void setCmVTB_HtgCirc_parameter_57(double v) { setDouble(CmVTB_HtgCirc_parameter_57, v, null); }

    // Property: CmVTB_HtgCirc_parameter_51
    public static final Property CmVTB_HtgCirc_parameter_51 = newProperty(0, BDouble.make(1.33), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(1.0))));
    /**
     * func_2567 input 17.
     */
    public double getCmVTB_HtgCirc_parameter_51() { return getDouble(CmVTB_HtgCirc_parameter_51); }
    public void setCmVTB_HtgCirc_parameter_51(double v) { setDouble(CmVTB_HtgCirc_parameter_51, v, null); }

    // Property: CmVTB_HtgCirc_parameter_52
    public static final Property CmVTB_HtgCirc_parameter_52 = newProperty(0, BDouble.make(1.6), BFacets.make(BFacets.make("max", BDouble.make(4.5)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Read as func_2567 input 18, then overwritten later in the same cycle from func_3644.
     */
    public double getCmVTB_HtgCirc_parameter_52() { return getDouble(CmVTB_HtgCirc_parameter_52); }
    public void setCmVTB_HtgCirc_parameter_52(double v) { setDouble(CmVTB_HtgCirc_parameter_52, v, null); }

    // Property: CmVTB_HtgCirc_parameter_53
    public static final Property CmVTB_HtgCirc_parameter_53 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make("max", BDouble.make(4.5)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * func_2567 input 19.
     */
    public double getCmVTB_HtgCirc_parameter_53() { return getDouble(CmVTB_HtgCirc_parameter_53); }
    public void setCmVTB_HtgCirc_parameter_53(double v) { setDouble(CmVTB_HtgCirc_parameter_53, v, null); }

    // Property: CmVTB_HtgCirc_parameter_54
    public static final Property CmVTB_HtgCirc_parameter_54 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Tested against 0 by func_3724 and then overwritten from func_3644 later in the same cycle.
     */
    public double getCmVTB_HtgCirc_parameter_54() { return getDouble(CmVTB_HtgCirc_parameter_54); }
    public void setCmVTB_HtgCirc_parameter_54(double v) { setDouble(CmVTB_HtgCirc_parameter_54, v, null); }

    // Property: CmVTB_HtgCirc_parameter_55
    public static final Property CmVTB_HtgCirc_parameter_55 = newProperty(0, BDouble.make(5.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    /**
     * Copied into slot 99 on each cycle.
     */
    public double getCmVTB_HtgCirc_parameter_55() { return getDouble(CmVTB_HtgCirc_parameter_55); }
    public void setCmVTB_HtgCirc_parameter_55(double v) { setDouble(CmVTB_HtgCirc_parameter_55, v, null); }

    // Property: CmVTB_HtgCirc_parameter_56
    public static final Property CmVTB_HtgCirc_parameter_56 = newProperty(0, BDouble.make(300.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    /**
     * Copied into slots 95, 98 and 100 on each cycle.
     */
    public double getCmVTB_HtgCirc_parameter_56() { return getDouble(CmVTB_HtgCirc_parameter_56); }
    public void setCmVTB_HtgCirc_parameter_56(double v) { setDouble(CmVTB_HtgCirc_parameter_56, v, null); }

    // Property: CmVTB_HtgCirc_parameter_59
    public static final Property CmVTB_HtgCirc_parameter_59 = newProperty(0, BDouble.make(900.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(7200.0))), BFacets.make("units", BUnit.getUnit("second"))));
    /**
     * Compared with 0 for func_3218 and copied into slot 97.
     */
    public double getCmVTB_HtgCirc_parameter_59() { return getDouble(CmVTB_HtgCirc_parameter_59); }
    public void setCmVTB_HtgCirc_parameter_59(double v) { setDouble(CmVTB_HtgCirc_parameter_59, v, null); }

    // Property: CmVTB_HtgCirc_parameter_64
    public static final Property CmVTB_HtgCirc_parameter_64 = newProperty(0, BDouble.make(16.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(50.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * func_3303 input 1.
     */
    public double getCmVTB_HtgCirc_parameter_64() { return getDouble(CmVTB_HtgCirc_parameter_64); }
    public void setCmVTB_HtgCirc_parameter_64(double v) { setDouble(CmVTB_HtgCirc_parameter_64, v, null); }

    // Property: CmVTB_HtgCirc_parameter_60
    public static final Property CmVTB_HtgCirc_parameter_60 = newProperty(0, BDouble.make(20.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(2000.0))), BFacets.make("units", BUnit.getUnit("percent"))));
    /**
     * Third factor of func_2754.
     */
    public double getCmVTB_HtgCirc_parameter_60() { return getDouble(CmVTB_HtgCirc_parameter_60); }
    public void setCmVTB_HtgCirc_parameter_60(double v) { setDouble(CmVTB_HtgCirc_parameter_60, v, null); }

    // Property: CmVTB_HtgCirc_parameter_61
    public static final Property CmVTB_HtgCirc_parameter_61 = newProperty(0, BDouble.make(2.0), BFacets.make(BFacets.make("max", BDouble.make(4.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Compared with 0, 2 and 4; the tests against 2 and 4 switch func_2725, and the one against 2
     * also decides slot 81.
     */
    public double getCmVTB_HtgCirc_parameter_61() { return getDouble(CmVTB_HtgCirc_parameter_61); }
    public void setCmVTB_HtgCirc_parameter_61(double v) { setDouble(CmVTB_HtgCirc_parameter_61, v, null); }

    // Property: CmVTB_HtgCirc_parameter_62
    public static final Property CmVTB_HtgCirc_parameter_62 = newProperty(0, BDouble.make(600.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(3600.0))), BFacets.make("units", BUnit.getUnit("second"))));
    /**
     * Divisor in both func_2713 and func_3596.
     */
    public double getCmVTB_HtgCirc_parameter_62() { return getDouble(CmVTB_HtgCirc_parameter_62); }
    public void setCmVTB_HtgCirc_parameter_62(double v) { setDouble(CmVTB_HtgCirc_parameter_62, v, null); }

    // Property: CmVTB_HtgCirc_parameter_63
    public static final Property CmVTB_HtgCirc_parameter_63 = newProperty(0, BDouble.make(3600.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(18000.0))), BFacets.make("units", BUnit.getUnit("second"))));
    /**
     * Copied into slot 21 ahead of func_2700.
     */
    public double getCmVTB_HtgCirc_parameter_63() { return getDouble(CmVTB_HtgCirc_parameter_63); }
    public void setCmVTB_HtgCirc_parameter_63(double v) { setDouble(CmVTB_HtgCirc_parameter_63, v, null); }

    // Property: CmVTB_HtgCirc_parameter_73
    public static final Property CmVTB_HtgCirc_parameter_73 = newProperty(0, BDouble.make(1.0), BFacets.make(BFacets.make("max", BDouble.make(2.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * CmHeatDemand input 55.
     */
    public double getCmVTB_HtgCirc_parameter_73() { return getDouble(CmVTB_HtgCirc_parameter_73); }
    public void setCmVTB_HtgCirc_parameter_73(double v) { setDouble(CmVTB_HtgCirc_parameter_73, v, null); }

    // Property: CmVTB_HtgCirc_parameter_71
    public static final Property CmVTB_HtgCirc_parameter_71 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Flag 3 and facets min = max = 0; Execute overwrites the value on each cycle from func_3037.
     */
    public double getCmVTB_HtgCirc_parameter_71() { return getDouble(CmVTB_HtgCirc_parameter_71); }
    public void setCmVTB_HtgCirc_parameter_71(double v) { setDouble(CmVTB_HtgCirc_parameter_71, v, null); }

    // Property: CmVTB_HtgCirc_parameter_70
    public static final Property CmVTB_HtgCirc_parameter_70 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(0.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Overwritten on each cycle from func_3483.output[0].
     */
    public double getCmVTB_HtgCirc_parameter_70() { return getDouble(CmVTB_HtgCirc_parameter_70); }
    public void setCmVTB_HtgCirc_parameter_70(double v) { setDouble(CmVTB_HtgCirc_parameter_70, v, null); }

    // Property: CmVTB_HtgCirc_parameter_68
    public static final Property CmVTB_HtgCirc_parameter_68 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(-50.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Overwritten on each cycle from output_16.
     */
    public double getCmVTB_HtgCirc_parameter_68() { return getDouble(CmVTB_HtgCirc_parameter_68); }
    public void setCmVTB_HtgCirc_parameter_68(double v) { setDouble(CmVTB_HtgCirc_parameter_68, v, null); }

    // Property: CmVTB_HtgCirc_parameter_69
    public static final Property CmVTB_HtgCirc_parameter_69 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make(BFacets.make("min", BDouble.make(0.0)), BFacets.make("max", BDouble.make(150.0))), BFacets.make("units", BUnit.getUnit("celsius"))));
    /**
     * Overwritten on each cycle from func_2775 output_27.
     */
    public double getCmVTB_HtgCirc_parameter_69() { return getDouble(CmVTB_HtgCirc_parameter_69); }
    public void setCmVTB_HtgCirc_parameter_69(double v) { setDouble(CmVTB_HtgCirc_parameter_69, v, null); }

    // Property: CmVTB_HtgCirc_parameter_72
    public static final Property CmVTB_HtgCirc_parameter_72 = newProperty(3, BDouble.make(0.0), BFacets.make(BFacets.make("max", BDouble.make(0.0)), BFacets.make("min", BDouble.make(0.0))));
    /**
     * Overwritten on each cycle from output_1858.
     */
    public double getCmVTB_HtgCirc_parameter_72() { return getDouble(CmVTB_HtgCirc_parameter_72); }
    public void setCmVTB_HtgCirc_parameter_72(double v) { setDouble(CmVTB_HtgCirc_parameter_72, v, null); }

    // Property: CmVTB_HtgCirc_input_2
    public static final Property CmVTB_HtgCirc_input_2 = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    /**
     * Default 0 with nullStatus; the PID measurement and func_2655 input 2.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_2() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_2); }
    public void setCmVTB_HtgCirc_input_2(BStatusNumeric v) { set(CmVTB_HtgCirc_input_2, v, null); }
    public void setCmVTB_HtgCirc_input_2(float v) { getCmVTB_HtgCirc_input_2().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1
    public static final Property CmVTB_HtgCirc_input_1 = newProperty(8, new BStatusNumeric(999), null);
    /**
     * Default 999; read by func_2562 and as I_ROOM_TEMPERATURE.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_1() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_1); }
    public void setCmVTB_HtgCirc_input_1(BStatusNumeric v) { set(CmVTB_HtgCirc_input_1, v, null); }
    public void setCmVTB_HtgCirc_input_1(float v) { getCmVTB_HtgCirc_input_1().setValue(v); }

    // Property: CmVTB_HtgCirc_input_3
    public static final Property CmVTB_HtgCirc_input_3 = newProperty(8, new BStatusNumeric(999), null);
    /**
     * Default 999; read by func_2565 and func_2654.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_3() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_3); }
    public void setCmVTB_HtgCirc_input_3(BStatusNumeric v) { set(CmVTB_HtgCirc_input_3, v, null); }
    public void setCmVTB_HtgCirc_input_3(float v) { getCmVTB_HtgCirc_input_3().setValue(v); }

    // Property: CmVTB_HtgCirc_input_8
    public static final Property CmVTB_HtgCirc_input_8 = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    /**
     * Read by six blocks: func_2655, func_2669, func_2854, func_2654, func_3293 and func_3697.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_8() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_8); }
    public void setCmVTB_HtgCirc_input_8(BStatusNumeric v) { set(CmVTB_HtgCirc_input_8, v, null); }
    public void setCmVTB_HtgCirc_input_8(float v) { getCmVTB_HtgCirc_input_8().setValue(v); }

    // Property: CmVTB_HtgCirc_input_3312
    public static final Property CmVTB_HtgCirc_input_3312 = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    /**
     * Read by func_3037 and func_3293; getTuncosInfo maps number 56 to this property.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_3312() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_3312); }
    public void setCmVTB_HtgCirc_input_3312(BStatusNumeric v) { set(CmVTB_HtgCirc_input_3312, v, null); }
    public void setCmVTB_HtgCirc_input_3312(float v) { getCmVTB_HtgCirc_input_3312().setValue(v); }

    // Property: CmVTB_HtgCirc_input_4
    public static final Property CmVTB_HtgCirc_input_4 = newProperty(8, new BStatusNumeric(0), null);
    /**
     * Read by func_3037 and as I_CONTROL_POINT_ADJUSTMENT.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_4() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_4); }
    public void setCmVTB_HtgCirc_input_4(BStatusNumeric v) { set(CmVTB_HtgCirc_input_4, v, null); }
    public void setCmVTB_HtgCirc_input_4(float v) { getCmVTB_HtgCirc_input_4().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1860
    public static final Property CmVTB_HtgCirc_input_1860 = newProperty(8, new BStatusNumeric(3), null);
    /**
     * Truncated to int for three table selectors; the default 3 selects entry 3, and a value of
     * 2.9 would select entry 2.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_1860() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_1860); }
    public void setCmVTB_HtgCirc_input_1860(BStatusNumeric v) { set(CmVTB_HtgCirc_input_1860, v, null); }
    public void setCmVTB_HtgCirc_input_1860(float v) { getCmVTB_HtgCirc_input_1860().setValue(v); }

    // Property: CmVTB_HtgCirc_input_2614
    public static final Property CmVTB_HtgCirc_input_2614 = newProperty(8, new BStatusBoolean(true), null);
    /**
     * Default true; the input of the delay func_3342.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_2614() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_2614); }
    public void setCmVTB_HtgCirc_input_2614(BStatusBoolean v) { set(CmVTB_HtgCirc_input_2614, v, null); }
    public void setCmVTB_HtgCirc_input_2614(boolean v) { getCmVTB_HtgCirc_input_2614().setValue(v); }

    // Property: CmVTB_HtgCirc_input_5
    public static final Property CmVTB_HtgCirc_input_5 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Last stage on three outputs: it selects 0.0 for output_12, 11 for output_1858 and 0.0 for
     * output_13, and through func_2911 zeroes the ramp input.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_5() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_5); }
    public void setCmVTB_HtgCirc_input_5(BStatusBoolean v) { set(CmVTB_HtgCirc_input_5, v, null); }
    public void setCmVTB_HtgCirc_input_5(boolean v) { getCmVTB_HtgCirc_input_5().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1861
    public static final Property CmVTB_HtgCirc_input_1861 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Read by func_2669, func_2911 and func_3037, and by the last stage of both the output_2550
     * and output_14 chains.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_1861() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_1861); }
    public void setCmVTB_HtgCirc_input_1861(BStatusBoolean v) { set(CmVTB_HtgCirc_input_1861, v, null); }
    public void setCmVTB_HtgCirc_input_1861(boolean v) { getCmVTB_HtgCirc_input_1861().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1862
    public static final Property CmVTB_HtgCirc_input_1862 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Read by func_3037, func_2870, func_2880 and func_2625.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_1862() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_1862); }
    public void setCmVTB_HtgCirc_input_1862(BStatusBoolean v) { set(CmVTB_HtgCirc_input_1862, v, null); }
    public void setCmVTB_HtgCirc_input_1862(boolean v) { getCmVTB_HtgCirc_input_1862().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1863
    public static final Property CmVTB_HtgCirc_input_1863 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Drives func_2700, func_2725 and func_2702.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_1863() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_1863); }
    public void setCmVTB_HtgCirc_input_1863(BStatusBoolean v) { set(CmVTB_HtgCirc_input_1863, v, null); }
    public void setCmVTB_HtgCirc_input_1863(boolean v) { getCmVTB_HtgCirc_input_1863().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1864
    public static final Property CmVTB_HtgCirc_input_1864 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Read by four blocks: set input of func_3173 and selector of func_2742, func_3611 and
     * func_2646.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_1864() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_1864); }
    public void setCmVTB_HtgCirc_input_1864(BStatusBoolean v) { set(CmVTB_HtgCirc_input_1864, v, null); }
    public void setCmVTB_HtgCirc_input_1864(boolean v) { getCmVTB_HtgCirc_input_1864().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1865
    public static final Property CmVTB_HtgCirc_input_1865 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Selector of func_2755 and one term of func_2695.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_1865() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_1865); }
    public void setCmVTB_HtgCirc_input_1865(BStatusBoolean v) { set(CmVTB_HtgCirc_input_1865, v, null); }
    public void setCmVTB_HtgCirc_input_1865(boolean v) { getCmVTB_HtgCirc_input_1865().setValue(v); }

    // Property: CmVTB_HtgCirc_input_1866
    public static final Property CmVTB_HtgCirc_input_1866 = newProperty(8, new BStatusBoolean(false), null);
    /**
     * Read by func_3037 and func_3347, and selector of func_2623.
     */
    public BStatusBoolean getCmVTB_HtgCirc_input_1866() { return (BStatusBoolean)get(CmVTB_HtgCirc_input_1866); }
    public void setCmVTB_HtgCirc_input_1866(BStatusBoolean v) { set(CmVTB_HtgCirc_input_1866, v, null); }
    public void setCmVTB_HtgCirc_input_1866(boolean v) { getCmVTB_HtgCirc_input_1866().setValue(v); }

    // Property: CmVTB_HtgCirc_input_3688
    public static final Property CmVTB_HtgCirc_input_3688 = newProperty(8, new BStatusNumeric(0), null);
    /**
     * Read by func_3037 and compared with 0 for func_3347.
     */
    public BStatusNumeric getCmVTB_HtgCirc_input_3688() { return (BStatusNumeric)get(CmVTB_HtgCirc_input_3688); }
    public void setCmVTB_HtgCirc_input_3688(BStatusNumeric v) { set(CmVTB_HtgCirc_input_3688, v, null); }
    public void setCmVTB_HtgCirc_input_3688(float v) { getCmVTB_HtgCirc_input_3688().setValue(v); }



    // Property: enabledIn
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    /**
     * Default true; doExecute tests only its boolean value.
     */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
    public void setEnabledIn(BStatusBoolean v) {  set(enabledIn, v, null); }
    /**
     * Changes only the value of the fetched object, leaving its status as it was.
     */
    public void setEnabledIn(boolean v) {  getEnabledIn().setValue(v); }

    // Property: versionInfo
    public static final Property versionInfo = newProperty(1, BString.make("51.07 [60] 05.03.2018-14:19").getString(), null);
    /**
     * A string property that Execute does not read.
     */
    public String getVersionInfo() {return getString(versionInfo);}
    public void setVersionInfo(String v) {setString(versionInfo, v, null);}

    // Property: macroId
    public static final Property macroId = newProperty(5, BString.make("6065191753126773527").getString(), null);
    /**
     * Another string property that Execute does not read.
     */
    public String getMacroId() { return getString(macroId); }
    public void setMacroId(String v) { setString(macroId, v, null); }

    // Type
    @Override
    public Type getType() { return TYPE; }
    /**
     * Registers the class with the framework's type system; getType returns this instance.
     */
    public static final Type TYPE = Sys.loadType(BCmVTB_HtgCirc.class);

////////////////////////////////////////////////////////////////
//  Component
////////////////////////////////////////////////////////////////
    protected long lastSystemTicks = 0;
    /**
     * Seconds-scale result of the last tick difference, for a tick counter that is divided by
     * 1000; 0 until the first Execute.
     */
    protected float lastCycleTime = 0;
    /**
     * Exposes lastCycleTime as computed at the start of the most recent Execute.
     */
    public float getCycleTime() { return lastCycleTime; }

    /**
     * Runs the superclass start-up first, then the blocks' Start, and finally the tick baseline,
     * so the first cycle measures only time since this point.
     */
    @Override
    public void started() throws Exception
    {
        super.started();
        this.Start();
        lastSystemTicks = ControlFunction.GetSystemTicks();
    }

    /**
     * Maps input number 56 to input_3312 and asks the superclass for its information. Any other
     * number, or any exception raised by that lookup, yields null.
     */
    public TuncosInformation getTuncosInfo(int input)
    {
        TuncosInformation tuncos = null;
        try
        {
                Property inputProp = null;
                switch (input)
                {
                    case 56:
                        inputProp = CmVTB_HtgCirc_input_3312;
                        break;
                }
                // Unmatched numbers leave inputProp null, so the superclass is not consulted.
                if (inputProp != null)
                {
                    tuncos = super.getTuncos(inputProp);
                }
        }
        catch (Exception e){}
        return tuncos;
    }

    /**
     * Reports priority 0 for any output number.
     */
    public int getHighestPriority(int output)
    {
        return 0;
    }

    /**
     * Returns NaN for every output and priority combination.
     */
    public float getPriorityValue(int output, int priority)
    {
        return Float.NaN;
    }

    /**
     * Has an empty body, so priority writes change nothing in this component.
     */
    public void setPriorityValue(int output, int priority, float value, boolean anyOverride)
    {
    }

    /**
     * true maps to 1.0 and false to 0.0; this is how boolean results enter multiplexers and
     * monoflops.
     */
    private float BooleanToFloat(boolean value)
    {
        return value ? 1.0f : 0.0f;
    }

    /**
     * Widens an int block result, such as O_EOH_MODE, so it can be compared or windowed as a
     * float.
     */
    private float IntToFloat(int value)
    {
        return (float)value;
    }

    /**
     * true maps to 1 and false to 0, which makes booleans usable as multiplexer selectors.
     */
    private int BooleanToInt(boolean value)
    {
        return value ? 1 : 0;
    }

    /**
     * A Java cast truncates toward zero: 3.0 gives 3, 2.9 gives 2, −0.5 gives 0 and NaN gives 0,
     * while values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
     */
    private int FloatToInt(float value)
    {
        return (int)value;
    }

    private boolean FloatToBoolean(float value)
    {
        // The threshold is 0.5 inclusive: 0.5 and 1.0 give true, while 0.49 and NaN give false,
        // since any comparison with NaN is false.
        return (value >= 0.5f) ? true : false;
    }
}
