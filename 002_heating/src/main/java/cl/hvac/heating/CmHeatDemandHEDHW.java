/*
 * Derives one float value, CmHeatDemandHEDHW_output_3, from two float inputs, two boolean flags
 * and three env parameter slots starting at parameterOffset. The window blocks test slot
 * parameterOffset against three bands, slot parameterOffset+1 against one and input_50 against
 * three. AND and OR blocks combine those results with the flags input_71 and input_112. The
 * combined result selects between 0.0 and the addition of input_1 with slot parameterOffset+2, and
 * a last multiplexer selected by windowLow offers 0.0 in its slot 1. Execute only reads env and
 * writes nothing back to it.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmHeatDemandHEDHW
{
    //===========================//
    // --------- INPUTS -------- //
    //===========================//
    public float   CmHeatDemandHEDHW_input_1, CmHeatDemandHEDHW_input_50;
    /**
     * input_71 feeds orCombined, and input_112 feeds andFlagB.
     */
    public boolean CmHeatDemandHEDHW_input_71, CmHeatDemandHEDHW_input_112;

    //===========================//
    // -------- OUTPUTS -------- //
    //===========================//
    public float    CmHeatDemandHEDHW_output_3;  // Heat DHW output

    //===========================//
    // ----- COMPONENTS -------- //
    //===========================//
    protected CfWindow              windowLow = new CfWindow();
    protected CfWindow              windowMid = new CfWindow();
    protected CfWindow              windowHigh = new CfWindow();
    protected CfAddition            addition = new CfAddition();
    protected CfWindow              windowTempLow = new CfWindow();
    protected CfWindow              windowTempMid = new CfWindow();
    protected CfWindow              windowOffset = new CfWindow();
    protected CfWindow              windowTempHigh = new CfWindow();
    protected CfAnd                 andFlagB = new CfAnd();
    protected CfAnd                 andTemp = new CfAnd();
    protected CfOr                  orCombined = new CfOr();
    protected CfAnd                 andFinal = new CfAnd();
    protected CfOr                  orOutput = new CfOr();
    protected CfInputMultiplexer    muxA = new CfInputMultiplexer();
    protected CfInputMultiplexer    muxOutput = new CfInputMultiplexer();
    
    //===========================//
    // -------- CONSTRUCT ------- //
    //===========================//
    public CmHeatDemandHEDHW()
    {
        // configure(4) is done once here and matches the four input slots 0..3 that Execute fills
        // on orCombined.
        orCombined.configure(4);
    }

    //===========================//
    // --------- METHODS ------- //
    //===========================//
    void Execute(IEnvironment env, int parameterOffset)
    {        
        // One parameter slot feeds windowLow, windowMid and windowHigh; a value of 1.0, for
        // example, lies only in windowMid's 0.8..1.2 band and not in -0.8..0.2 or 1.8..2.2.
        this.windowLow.inputValue = env.getParameter(parameterOffset);
        this.windowLow.inputMinimum = -0.8f;
        this.windowLow.inputMaximum = 0.2f;
        this.windowLow.Execute();

        this.windowMid.inputValue = env.getParameter(parameterOffset);
        this.windowMid.inputMinimum = 0.8f;
        this.windowMid.inputMaximum = 1.2f;
        this.windowMid.Execute();

        this.windowHigh.inputValue = env.getParameter(parameterOffset);
        this.windowHigh.inputMinimum = 1.8f;
        this.windowHigh.inputMaximum = 2.2f;
        this.windowHigh.Execute();

        this.addition.input[0] = this.CmHeatDemandHEDHW_input_1;
        // Slot parameterOffset+2 is the second operand, and this addition is the only non-constant
        // value muxA can select.
        this.addition.input[1] = env.getParameter(parameterOffset+2);
        this.addition.Execute();

        // input_50 is checked against 1.8..4.2, 8.8..9.2 and 9.8..10.2; the first band is 2.4 wide
        // and the other two are 0.4 wide.
        this.windowTempLow.inputValue = this.CmHeatDemandHEDHW_input_50;
        this.windowTempLow.inputMinimum = 1.8f;
        this.windowTempLow.inputMaximum = 4.2f;
        this.windowTempLow.Execute();

        this.windowTempMid.inputValue = this.CmHeatDemandHEDHW_input_50;
        this.windowTempMid.inputMinimum = 8.8f;
        this.windowTempMid.inputMaximum = 9.2f;
        this.windowTempMid.Execute();

        // windowOffset is the only reader of slot parameterOffset+1, and its result is used only
        // inside andTemp together with windowTempMid.
        this.windowOffset.inputValue = env.getParameter(parameterOffset+1);
        this.windowOffset.inputMinimum = -0.2f;
        this.windowOffset.inputMaximum = 0.2f;
        this.windowOffset.Execute();

        this.windowTempHigh.inputValue = this.CmHeatDemandHEDHW_input_50;
        this.windowTempHigh.inputMinimum = 9.8f;
        this.windowTempHigh.inputMaximum = 10.2f;
        this.windowTempHigh.Execute();

        this.andFlagB.input[0] = this.windowMid.output;
        this.andFlagB.input[1] = this.CmHeatDemandHEDHW_input_112;
        this.andFlagB.Execute();

        this.andTemp.input[0] = this.windowTempMid.output;
        this.andTemp.input[1] = this.windowOffset.output;
        this.andTemp.Execute();

        this.orCombined.input[0] = this.windowTempLow.output;
        this.orCombined.input[1] = this.windowTempHigh.output;
        this.orCombined.input[2] = this.andTemp.outputAND;
        this.orCombined.input[3] = this.CmHeatDemandHEDHW_input_71;
        this.orCombined.Execute();

        // andFinal pairs orCombined with windowHigh (1.8..2.2), while andFlagB pairs input_112
        // with windowMid (0.8..1.2), so the two branches into orOutput rest on different bands of
        // slot parameterOffset.
        this.andFinal.input[0] = this.windowHigh.output;
        this.andFinal.input[1] = this.orCombined.outputOR;
        this.andFinal.Execute();

        this.orOutput.input[0] = this.andFlagB.outputAND;
        this.orOutput.input[1] = this.andFinal.outputAND;
        this.orOutput.Execute();

        this.muxA.inputSelect = BooleanToInt(this.orOutput.outputOR);
        this.muxA.input[0] = 0.0f;
        this.muxA.input[1] = this.addition.output;
        this.muxA.Execute();

        // windowLow uses -0.8..0.2 on slot parameterOffset; when it is true the select is 1, which
        // pairs with 0.0f instead of muxA's result.
        this.muxOutput.inputSelect = BooleanToInt(this.windowLow.output);
        this.muxOutput.input[0] = this.muxA.output;
        this.muxOutput.input[1] = 0.0f;
        this.muxOutput.Execute();

        this.CmHeatDemandHEDHW_output_3 = this.muxOutput.output;
    }

    /**
     * Gives the 0 or 1 select index for muxA and muxOutput.
     */
    private int BooleanToInt(boolean b)
    {
        return b?1:0;
    }

    //Initialization of components goes here:
	public void Start()
	{}
}
