/*
 * Computes one float value, CmHeatDemand_DHADHW_output_3, in the same block style as
 * CmHeatDemandHEDHW, but it uses five env parameter slots, a hysteresis block and a subtraction
 * stage. Slot parameterOffset+2 is tested against three bands and input_50 against four. A
 * hysteresis on input_7 is ORed with input_8. Two chained multiplexers choose between 0 and the
 * addition of input_1 with slot parameterOffset. The boolean input_2 selects whether slot
 * parameterOffset+1 or 0.0 goes into the subtraction as its second operand. windowLow then selects
 * between that difference and 0.0 for the output.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmHeatDemand_DHADHW
{
    //===========================//
    // --------- INPUTS -------- //
    //===========================//
    public float   CmHeatDemand_DHADHW_input_1, CmHeatDemand_DHADHW_input_7, CmHeatDemand_DHADHW_input_50;
    /**
     * input_2 selects muxB, input_8 joins the hysteresis in orFlagB, and input_71 is one term of
     * orCombined.
     */
    public boolean CmHeatDemand_DHADHW_input_2, CmHeatDemand_DHADHW_input_8, CmHeatDemand_DHADHW_input_71;

    //===========================//
    // -------- OUTPUTS -------- //
    //===========================//
    public float    CmHeatDemand_DHADHW_output_3;  // Heat DHW output

    //===========================//
    // ----- COMPONENTS -------- //
    //===========================//
    protected CfWindow              windowLow = new CfWindow();
    protected CfWindow              windowMid = new CfWindow();
    protected CfInputMultiplexer    muxB = new CfInputMultiplexer();
    protected CfHysteresis          hysteresis = new CfHysteresis();//Need to start!
    protected CfWindow              windowHigh = new CfWindow();
    protected CfAddition            addition = new CfAddition();
    protected CfWindow              windowTempLow = new CfWindow();
    protected CfWindow              windowTempMid = new CfWindow();
    protected CfWindow              windowOffset = new CfWindow();
    protected CfWindow              windowTempRange = new CfWindow();
    protected CfWindow              windowTempHigh = new CfWindow();
    protected CfOr                  orFlagB = new CfOr();
    protected CfAnd                 andTemp = new CfAnd();
    protected CfAnd                 andFlagA = new CfAnd();
    protected CfOr                  orCombined = new CfOr();
    protected CfAnd                 andFinal = new CfAnd();
    protected CfInputMultiplexer    muxA = new CfInputMultiplexer();
    protected CfInputMultiplexer    muxC = new CfInputMultiplexer();
    protected CfSubtract            subtract = new CfSubtract();
    protected CfInputMultiplexer    muxOutput = new CfInputMultiplexer();
    
    //===========================//
    // -------- CONSTRUCT ------- //
    //===========================//
    public CmHeatDemand_DHADHW()
    {
        // configure(5) matches the five slots 0..4 that Execute fills on orCombined.
        orCombined.configure(5);
    }

    //===========================//
    // --------- METHODS ------- //
    //===========================//
    void Execute(IEnvironment env, int parameterOffset)
    {        
        // Slots used: parameterOffset feeds the addition, +1 feeds muxB, +2 feeds the three
        // windows on it, +3 feeds windowOffset, and +4 is handed to the hysteresis, so five
        // consecutive slots from parameterOffset are involved.
        this.windowLow.inputValue = env.getParameter(parameterOffset+2);
        this.windowLow.inputMinimum = -0.8f;
        this.windowLow.inputMaximum = 0.2f;
        this.windowLow.Execute();

        this.windowMid.inputValue = env.getParameter(parameterOffset+2);
        this.windowMid.inputMinimum = 0.8f;
        this.windowMid.inputMaximum = 1.2f;
        this.windowMid.Execute();

        // When input_2 is true the select is 1, paired with slot parameterOffset+1; when it is
        // false the select is 0, paired with 0.0f. muxB's result later becomes subtract.input[1].
        this.muxB.inputSelect = BooleanToInt(this.CmHeatDemand_DHADHW_input_2);
        this.muxB.input[0] = 0.0f;
        this.muxB.input[1] = env.getParameter(parameterOffset+1);
        this.muxB.Execute();

        this.hysteresis.inputX = this.CmHeatDemand_DHADHW_input_7;
        this.hysteresis.inputW = 3.0f;
        // Unlike CmHeatDemand, the hysteresis gets parameterOffset+4, an offset past the four
        // slots this method reads itself.
        this.hysteresis.Execute(env, parameterOffset+4);

        this.windowHigh.inputValue = env.getParameter(parameterOffset+2);
        this.windowHigh.inputMinimum = 1.8f;
        this.windowHigh.inputMaximum = 2.2f;
        this.windowHigh.Execute();

        this.addition.input[0] = this.CmHeatDemand_DHADHW_input_1;
        this.addition.input[1] = env.getParameter(parameterOffset);
        this.addition.Execute();

        // The input_50 bands here are 1.8..2.2, 5.8..7.2, 8.8..9.2 and 9.8..10.2, so the low band
        // is narrower than CmHeatDemandHEDHW's 1.8..4.2 and the 5.8..7.2 band has no counterpart
        // there.
        this.windowTempLow.inputValue = this.CmHeatDemand_DHADHW_input_50;
        this.windowTempLow.inputMinimum = 1.8f;
        this.windowTempLow.inputMaximum = 2.2f;
        this.windowTempLow.Execute();

        this.windowTempMid.inputValue = this.CmHeatDemand_DHADHW_input_50;
        this.windowTempMid.inputMinimum = 8.8f;
        this.windowTempMid.inputMaximum = 9.2f;
        this.windowTempMid.Execute();

        this.windowOffset.inputValue = env.getParameter(parameterOffset+3);
        this.windowOffset.inputMinimum = -0.2f;
        this.windowOffset.inputMaximum = 0.2f;
        this.windowOffset.Execute();

        this.windowTempRange.inputValue = this.CmHeatDemand_DHADHW_input_50;
        this.windowTempRange.inputMinimum = 5.8f;
        this.windowTempRange.inputMaximum = 7.2f;
        this.windowTempRange.Execute();

        this.windowTempHigh.inputValue = this.CmHeatDemand_DHADHW_input_50;
        // This band, 9.8..10.2, lies above windowTempMid's 8.8..9.2 band, so andTemp still
        // decides the orCombined result for that band.
        this.windowTempHigh.inputMinimum = 9.8f;
        this.windowTempHigh.inputMaximum = 10.2f;
        this.windowTempHigh.Execute();

        // input_8 reaches the output only through this OR, then andFlagA and muxC.
        this.orFlagB.input[0] = this.hysteresis.output1;
        this.orFlagB.input[1] = this.CmHeatDemand_DHADHW_input_8;
        this.orFlagB.Execute();

        this.andTemp.input[0] = this.windowTempMid.output;
        this.andTemp.input[1] = this.windowOffset.output;
        this.andTemp.Execute();

        // andFlagA drives muxC, whose slot 1 is addition.output, so it gives a second route to the
        // addition that does not pass through andFinal or muxA.
        this.andFlagA.input[0] = this.windowMid.output;
        this.andFlagA.input[1] = this.orFlagB.outputOR;
        this.andFlagA.Execute();

        this.orCombined.input[0] = this.windowTempLow.output;
        this.orCombined.input[1] = this.windowTempRange.output;
        this.orCombined.input[2] = this.windowTempHigh.output;
        this.orCombined.input[3] = this.andTemp.outputAND;
        this.orCombined.input[4] = this.CmHeatDemand_DHADHW_input_71;
        this.orCombined.Execute();

        this.andFinal.input[0] = this.windowHigh.output;
        this.andFinal.input[1] = this.orCombined.outputOR;
        this.andFinal.Execute();

        // For example, andFinal false and andFlagA true give muxA select 0 (the constant 0) and
        // muxC select 1 (addition.output).
        this.muxA.inputSelect = BooleanToInt(this.andFinal.outputAND);
        this.muxA.input[0] = 0;
        this.muxA.input[1] = this.addition.output;
        this.muxA.Execute();

        this.muxC.inputSelect = BooleanToInt(this.andFlagA.outputAND);
        // muxC's slot 1 holds the same addition.output that muxA holds in its slot 1.
        this.muxC.input[0] = this.muxA.output;
        this.muxC.input[1] = this.addition.output;
        this.muxC.Execute();

        // input[0] is the muxC result and input[1] is the muxB result, so input_2 decides whether
        // slot parameterOffset+1 or 0.0 is the second operand.
        this.subtract.input[0] = this.muxC.output;
        this.subtract.input[1] = this.muxB.output;
        this.subtract.Execute();
    
        // windowLow checks slot parameterOffset+2 against -0.8..0.2; a true result gives select 1,
        // which pairs with 0.0f instead of the difference.
        this.muxOutput.inputSelect = BooleanToInt(this.windowLow.output);
        this.muxOutput.input[0] = this.subtract.output;
        this.muxOutput.input[1] = 0.0f;
        this.muxOutput.Execute();

        this.CmHeatDemand_DHADHW_output_3 = this.muxOutput.output;
    }

    /**
     * Gives the 0 or 1 select index for the four multiplexers.
     */
    private int BooleanToInt(boolean b)
    {
        return b?1:0;
    }

    //Initialization of components goes here:
	public void Start()
	{
        // Only the hysteresis is started; the other components here have no Start call.
        this.hysteresis.Start();
	}
}
