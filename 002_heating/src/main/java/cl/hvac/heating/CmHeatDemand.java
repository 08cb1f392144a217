/*
 * Computes one float heat value, CmHeatDemand_output_4, from five float inputs by running a fixed
 * chain of function blocks on each Execute call. A comparison, a hysteresis block and four window
 * blocks turn the inputs into booleans, and AND, OR and NOT blocks combine those booleans. Three
 * multiplexers, selected by the results, choose between input_1 and 0. Each block is fed, executed
 * and only then read, so a block's output is read only after its own Execute in the same call. The
 * hysteresis block is given env and parameterOffset, and idt's first output is then written to
 * that same slot.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmHeatDemand
{
    //===========================//
    // --------- INPUTS -------- //
    //===========================//
    public float   CmHeatDemand_input_1, CmHeatDemand_input_2, CmHeatDemand_input_3, CmHeatDemand_input_6, CmHeatDemand_input_55;

    //===========================//
    // -------- OUTPUTS -------- //
    //===========================//
    public float    CmHeatDemand_output_4;  // Heat output

    //===========================//
    // ----- COMPONENTS -------- //
    //===========================//
    protected CfCompare2            compareAB = new CfCompare2();
    protected CfHysteresis          hysteresis = new CfHysteresis();//Need to start!
    protected CfIdt                 idt = new CfIdt();
    protected CfWindow              windowTemperature = new CfWindow();
    protected CfWindow              windowLow = new CfWindow();
    protected CfWindow              windowNeutral = new CfWindow();
    protected CfWindow              windowHigh = new CfWindow();
    protected CfOr                  orEnable = new CfOr();
    protected CfNot                 notHysteresis = new CfNot();
    protected CfAnd                 andWindows = new CfAnd();
    protected CfAnd                 andHeat = new CfAnd();
    protected CfInputMultiplexer    muxA = new CfInputMultiplexer();
    protected CfInputMultiplexer    muxB = new CfInputMultiplexer();
    protected CfOr                  orFinal = new CfOr();
    protected CfInputMultiplexer    muxOutput = new CfInputMultiplexer();
    
    
    //===========================//
    // --------- METHODS ------- //
    //===========================//
    void Execute(IEnvironment env, int parameterOffset)
    {
        compareAB.inputA = this.CmHeatDemand_input_1;
        compareAB.inputB = this.CmHeatDemand_input_2;
        compareAB.Execute();

        hysteresis.inputX = this.CmHeatDemand_input_3;
        // inputW is fixed at 3 rather than taken from an input or a parameter slot.
        hysteresis.inputW = 3;
        hysteresis.Execute(env, parameterOffset);

        idt.input = 2;
        idt.Execute();
        // This write runs after hysteresis.Execute has been given the same env and offset, so
        // idt.output[0] is the last value this method puts in slot parameterOffset.
        env.setParameter(parameterOffset, idt.output[0]);

        windowTemperature.inputValue = this.CmHeatDemand_input_6;
        windowTemperature.inputMinimum = 1.8f;
        windowTemperature.inputMaximum = 10.2f;
        windowTemperature.Execute();

        // input_55 goes through three bands, 0.8..1.2 here, -0.2..0.2 in windowNeutral and
        // 1.8..2.2 in windowHigh, centred on 1, 0 and 2; the bands do not overlap.
        windowLow.inputValue = this.CmHeatDemand_input_55;
        windowLow.inputMinimum = 0.8f;
        windowLow.inputMaximum = 1.2f;
        windowLow.Execute();

        windowNeutral.inputValue = this.CmHeatDemand_input_55;
        windowNeutral.inputMinimum = (-0.2f);
        windowNeutral.inputMaximum = 0.2f;
        windowNeutral.Execute();

        windowHigh.inputValue = this.CmHeatDemand_input_55;
        windowHigh.inputMinimum = 1.8f;
        windowHigh.inputMaximum = 2.2f;
        windowHigh.Execute();

        orEnable.input[0] = hysteresis.output1;
        orEnable.input[1] = compareAB.outputEqualOrGreater;
        orEnable.Execute();

        // hysteresis.output1 feeds both orEnable directly and, through notHysteresis, andHeat.
        notHysteresis.input = hysteresis.output1;
        notHysteresis.Execute();

        andWindows.input[0] = windowTemperature.output;
        andWindows.input[1] = windowHigh.output;
        andWindows.Execute();

        andHeat.input[0] = windowLow.output;
        andHeat.input[1] = notHysteresis.output;
        andHeat.Execute();
        
        // The select is 1 when andWindows.outputAND is true, which pairs with input[1], input_1; a
        // false result gives 0, which pairs with input[0], the constant 0.
        muxA.inputSelect = BooleanToInt(andWindows.outputAND);
        muxA.input[0] = 0;
        muxA.input[1] = this.CmHeatDemand_input_1;
        muxA.Execute();

        // Slot 0 is muxA's result and slot 1 is input_1 again, so when orEnable is true (select 1)
        // input_1 is on the selected slot whichever slot muxA took.
        muxB.inputSelect = BooleanToInt(orEnable.outputOR);
        muxB.input[0] = muxA.output;
        muxB.input[1] = this.CmHeatDemand_input_1;
        muxB.Execute();

        orFinal.input[0] = windowNeutral.output;
        orFinal.input[1] = andHeat.outputAND;
        orFinal.Execute();

        // Slot 1 here is 0.0f and is paired with select 1, that is with orFinal true, which comes
        // from windowNeutral or andHeat.
        muxOutput.inputSelect = BooleanToInt(orFinal.outputOR);
        muxOutput.input[0] = muxB.output;
        muxOutput.input[1] = 0.0f;
        muxOutput.Execute();

        // The output field is assigned only here and keeps the previous call's value until Execute
        // runs again.
        this.CmHeatDemand_output_4 = muxOutput.output;
    }

	/**
	 * Maps true to 1 and false to 0, the select indices used by every multiplexer in this class.
	 */
	private int BooleanToInt(boolean b)
    {
        return b?1:0;
	}
	
	//Initialization of components goes here:
	public void Start()
	{
		// Only the hysteresis block is started; no other component here has a Start call.
		this.hysteresis.Start();
	}

}
