/*
 * Reduces three values to one. It takes their maximum and minimum and selects 4 when the maximum
 * is 3 and the minimum 2, or for the mirrored pair, and otherwise selects 1. The output is the
 * larger of that selection and the maximum, so it is never below 1. Inputs 2, 3, 3 give 4.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfOr;

public class CmBlockSum {

    /**
     * Turns orPairs into selector index 0 or 1.
     */
    private int BooleanToInt(boolean in) {
        return in ? 1 : 0;
    }

    // INPUTS

    public float CmBlockSum_input_1;
    public float CmBlockSum_input_2;
    public float CmBlockSum_input_40;

    // OUTPUTS

    public float CmBlockSum_output_3;

    // INTERNALS

    protected CfMaximum maximum = new CfMaximum();
    protected CfMinimum minimum = new CfMinimum();
    protected CfCompare1 maxEquals3 = new CfCompare1();
    protected CfCompare1 minEquals2 = new CfCompare1();
    protected CfCompare1 minEquals3 = new CfCompare1();
    protected CfCompare1 maxEquals2 = new CfCompare1();
    protected CfAnd andMaxPair = new CfAnd();
    protected CfAnd andMinPair = new CfAnd();
    protected CfOr orPairs = new CfOr();
    protected CfInputMultiplexer selector = new CfInputMultiplexer();
    protected CfMaximum maxResult = new CfMaximum();

    /**
     * Only maximum and minimum take three inputs. maxResult is fed two and is not configured.
     */
    public CmBlockSum() {
        maximum.configure(3);
        minimum.configure(3);
    }

    /**
     * Empty, since no block in this class receives a Start call.
     */
    public void Start() {
    }

    void Execute() {
        // Find maximum and minimum among inputs
        maximum.input[0] = CmBlockSum_input_1;
        maximum.input[1] = CmBlockSum_input_2;
        maximum.input[2] = CmBlockSum_input_40;
        maximum.Execute();

        minimum.input[0] = CmBlockSum_input_1;
        minimum.input[1] = CmBlockSum_input_2;
        minimum.input[2] = CmBlockSum_input_40;
        minimum.Execute();

        // Check if maximum == 3 and minimum == 2
        maxEquals3.inputA = maximum.output;
        maxEquals3.inputB = 3f;
        maxEquals3.Execute();

        minEquals2.inputA = minimum.output;
        minEquals2.inputB = 2f;
        minEquals2.Execute();

        // Check if minimum == 3 and maximum == 2
        minEquals3.inputA = minimum.output;
        minEquals3.inputB = 3f;
        minEquals3.Execute();

        maxEquals2.inputA = maximum.output;
        maxEquals2.inputB = 2f;
        maxEquals2.Execute();

        // AND conditions for special cases
        andMaxPair.input[0] = maxEquals3.outputEqual;
        andMaxPair.input[1] = minEquals2.outputEqual;
        andMaxPair.Execute();

        andMinPair.input[0] = minEquals3.outputEqual;
        andMinPair.input[1] = maxEquals2.outputEqual;
        andMinPair.Execute();

        // OR the two special cases
        orPairs.input[0] = andMaxPair.outputAND;
        orPairs.input[1] = andMinPair.outputAND;
        orPairs.Execute();

        // Select 4 for the special cases, otherwise 1
        selector.inputSelect = BooleanToInt(orPairs.outputOR);
        selector.input[0] = 1f;
        selector.input[1] = 4f;
        selector.Execute();

        // Result is the larger of maximum and the selected value
        maxResult.input[0] = maximum.output;
        maxResult.input[1] = selector.output;
        maxResult.Execute();

        CmBlockSum_output_3 = maxResult.output;
    }
}
