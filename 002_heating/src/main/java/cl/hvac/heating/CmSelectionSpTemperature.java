/*
 * Chooses a temperature setpoint from several candidates. input_1, truncated to an integer, picks
 * among four candidates built from env slots and inputs. input_3, the delayed flag through
 * idtSelect, and input_2 then each get a later selection step, where slot offset+3, the offset
 * sum, or slot offset+2 can take the place of that choice. output_73 ORs five conditions,
 * including the range check on input_1, and output_99 comes from the delayed flag.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmSelectionSpTemperature {
    void Execute(IEnvironment env, int offset)
    {
        // The greater flag from comparing input_101 with 0 has two jobs. It selects between the
        // sum of input_13 and input_6 and input_101 itself, and it is one of the five terms of
        // output_73.
        compareSetpoint.inputA=this.CmSelectionSpTemperature_input_101;
        compareSetpoint.inputB= 0f;
        compareSetpoint.Execute();
        multiplySetpoint.input[0]=env.getParameter(offset+4);
        multiplySetpoint.input[1]= 60f;
        multiplySetpoint.Execute();
        // Slot offset+6 gets slot offset+4 combined with 60 by multiplySetpoint, and it is written
        // before delayOnOff runs with base offset+5.
        env.setParameter(offset+6,multiplySetpoint.output);
        delayOnOff.input=this.CmSelectionSpTemperature_input_60;
        delayOnOff.Execute(env,offset+5);
        additionSum.input[0]=this.CmSelectionSpTemperature_input_13;
        additionSum.input[1]=this.CmSelectionSpTemperature_input_6;
        additionSum.Execute();
        multiplexerOverride.inputSelect=BooleanToInt(compareSetpoint.outputGreater);
        multiplexerOverride.input[0]=additionSum.output;
        multiplexerOverride.input[1]=this.CmSelectionSpTemperature_input_101;
        multiplexerOverride.Execute();
        // The sum of slot offset and input_6 fills both positions 1 and 2 of multiplexerSelect and
        // is offered again in multiplexerMerge.
        additionOffset.input[0]=env.getParameter(offset);
        additionOffset.input[1]=this.CmSelectionSpTemperature_input_6;
        additionOffset.Execute();
        // The cast truncates toward zero: an input_1 of 2.9 gives 2, -0.5 gives 0, and 3.0 gives
        // 3, the position that holds multiplexerOverride's result.
        multiplexerSelect.inputSelect=FloatToInt(this.CmSelectionSpTemperature_input_1);
        multiplexerSelect.input[0]=env.getParameter(offset+1);
        multiplexerSelect.input[1]=additionOffset.output;
        multiplexerSelect.input[2]=additionOffset.output;
        multiplexerSelect.input[3]=multiplexerOverride.output;
        multiplexerSelect.Execute();
        // The delayed flag becomes 1 or 0 for idtSelect. Its first output joins the OR, its second
        // becomes output_99, and its third is truncated into the select of multiplexerMerge.
        idtSelect.input=BooleanToFloat(delayOnOff.output);
        idtSelect.Execute();
        this.CmSelectionSpTemperature_output_99=FloatToBoolean(idtSelect.output[1]);
        multiplexerInput.inputSelect=BooleanToInt(this.CmSelectionSpTemperature_input_3);
        multiplexerInput.input[0]=multiplexerSelect.output;
        multiplexerInput.input[1]=env.getParameter(offset+3);
        multiplexerInput.Execute();
        // The bounds -0.2 and 2.2 lie around the integer values 0 to 2 of input_1. The result
        // feeds only the OR, not the selection.
        windowRange.inputValue=this.CmSelectionSpTemperature_input_1;
        windowRange.inputMinimum=-0.2f;
        windowRange.inputMaximum=2.2f;
        windowRange.Execute();
        orCombine.input[0]=windowRange.output;
        orCombine.input[1]=FloatToBoolean(idtSelect.output[0]);
        orCombine.input[2]=this.CmSelectionSpTemperature_input_3;
        orCombine.input[3]=this.CmSelectionSpTemperature_input_2;
        orCombine.input[4]=compareSetpoint.outputGreater;
        orCombine.Execute();
        this.CmSelectionSpTemperature_output_73=orCombine.outputOR;
        // This select is truncated rather than thresholded, so a third output of 0.9 yields select
        // 0, whereas FloatToBoolean would treat 0.9 as true.
        multiplexerMerge.inputSelect=FloatToInt(idtSelect.output[2]);
        multiplexerMerge.input[0]=multiplexerInput.output;
        multiplexerMerge.input[1]=additionOffset.output;
        multiplexerMerge.Execute();
        // input_2 is applied after every other selection and chooses between the merged result and
        // slot offset+2.
        multiplexerFinal.inputSelect=BooleanToInt(this.CmSelectionSpTemperature_input_2);
        multiplexerFinal.input[0]=multiplexerMerge.output;
        multiplexerFinal.input[1]=env.getParameter(offset+2);
        multiplexerFinal.Execute();
        idtOutput.input=multiplexerFinal.output;
        idtOutput.Execute();
        // Both outputs come from a single idtOutput run on the final selection.
        this.CmSelectionSpTemperature_output_5=idtOutput.output[0];
        this.CmSelectionSpTemperature_output_7=idtOutput.output[1];

    }

    private float BooleanToFloat(boolean value) {
        return value ? 1f : 0f;
    }

    private int BooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Plain Java cast: NaN gives 0, and values beyond the int range clamp to Integer.MIN_VALUE or
     * MAX_VALUE.
     */
    private int FloatToInt(float value) {
        return (int) value;
    }

    // values of 0.5 and above count as true
    private boolean FloatToBoolean(float value) {
        // Unlike FloatToInt, which turns 0.5 into 0, this treats 0.5 as true; NaN gives false.
        return value >= 0.5f;
    }

    /**
     * All blocks are fields, so their contents persist across Execute calls; only delayOnOff is
     * started.
     */
    protected CfCompare1 compareSetpoint = new CfCompare1();
    protected CfMultiply multiplySetpoint = new CfMultiply();
    protected CfDelayOnOff delayOnOff = new CfDelayOnOff();
    protected CfAddition additionSum = new CfAddition();
    protected CfInputMultiplexer multiplexerOverride = new CfInputMultiplexer();
    protected CfAddition additionOffset = new CfAddition();
    protected CfInputMultiplexer multiplexerSelect = new CfInputMultiplexer();
    protected CfIdt idtSelect = new CfIdt();
    protected CfInputMultiplexer multiplexerInput = new CfInputMultiplexer();
    protected CfWindow windowRange = new CfWindow();
    protected CfOr orCombine = new CfOr();
    protected CfInputMultiplexer multiplexerMerge = new CfInputMultiplexer();
    protected CfInputMultiplexer multiplexerFinal = new CfInputMultiplexer();
    protected CfIdt idtOutput = new CfIdt();

    /**
     * Execute reads these inputs but never writes them, and it rewrites outputs 5, 7, 73 and 99 on
     * every call.
     */
    public float CmSelectionSpTemperature_input_13;
    public float CmSelectionSpTemperature_input_6;
    public float CmSelectionSpTemperature_input_1;
    public boolean CmSelectionSpTemperature_input_2;
    public boolean CmSelectionSpTemperature_input_3;
    public boolean CmSelectionSpTemperature_input_60;
    public float CmSelectionSpTemperature_input_101;
    public float CmSelectionSpTemperature_output_5;
    public float CmSelectionSpTemperature_output_7;
    public boolean CmSelectionSpTemperature_output_73;
    public boolean CmSelectionSpTemperature_output_99;

    /**
     * These sizes match the indices used: multiplexerSelect positions 0 to 3, idtSelect outputs 0
     * to 2, orCombine inputs 0 to 4, and idtOutput outputs 0 to 1.
     */
    public CmSelectionSpTemperature()
    {
        multiplexerSelect.configure(5);
        idtSelect.configure(3);
        orCombine.configure(5);
        idtOutput.configure(2);
    }

    public void Start() {
        delayOnOff.Start();
    }
}
