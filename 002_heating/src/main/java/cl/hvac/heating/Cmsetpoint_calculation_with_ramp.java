/*
 * Computes a heating setpoint that can be switched off by hysteresis, is capped, and then rises
 * along a ramp. It reads registers 992 and 989 for the group in input_56 and keeps the fractional
 * part of each, scaled by 1000. The setpoint is the maximum of those two values, input_1 and
 * parameter address+0, plus parameter address+2. A hysteresis on input_1 and parameter address+0
 * alone, with threshold address+4, either passes that value or forces 0. The result is capped at
 * parameter address+1 and fed to a ramp with rising slope address+3 and falling slope 0. Its
 * parameters sit at address+5 onward.
 */
package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class Cmsetpoint_calculation_with_ramp {

	void Execute(IEnvironment instance, int address) {
		
		// Both reads use the same group input and differ only in register number.
		this.CmRead_Group_Register.CmRead_Group_Register_input_2 = this.Cmsetpoint_calculation_with_ramp_input_56;
		this.CmRead_Group_Register.CmRead_Group_Register_input_53 = 992.0f;
		this.CmRead_Group_Register.Execute();
		
		this.CmRead_Group_Register_1.CmRead_Group_Register_input_2 = this.Cmsetpoint_calculation_with_ramp_input_56;
		this.CmRead_Group_Register_1.CmRead_Group_Register_input_53 = 989.0f;
		this.CmRead_Group_Register_1.Execute();
		
		this.CfTruncate.input = this.CmRead_Group_Register_1.CmRead_Group_Register_output_31;
		this.CfTruncate.Execute();
		
		this.CfTruncate_1.input = this.CmRead_Group_Register.CmRead_Group_Register_output_31;
		this.CfTruncate_1.Execute();
		
		// Fractional parts of the register values, scaled by 1000
		this.CfSubtract.input[0] = this.CmRead_Group_Register.CmRead_Group_Register_output_31;
		this.CfSubtract.input[1] = this.CfTruncate_1.output;
		this.CfSubtract.Execute();
		
		this.CfSubtract_1.input[0] = this.CmRead_Group_Register_1.CmRead_Group_Register_output_31;
		this.CfSubtract_1.input[1] = this.CfTruncate.output;
		this.CfSubtract_1.Execute();
		
		// Example: a register value of 12.345 truncates to 12, leaving about 0.345 in float
		// precision, which becomes about 345.
		this.CfMultiply.input[0] = this.CfSubtract_1.output;
		this.CfMultiply.input[1] = 1000.0f;
		this.CfMultiply.Execute();
		
		this.CfMultiply_1.input[0] = this.CfSubtract.output;
		this.CfMultiply_1.input[1] = 1000.0f;
		this.CfMultiply_1.Execute();
		
		// This four-input maximum matches configure(4) in the constructor. The scaled register
		// fractions can only raise the setpoint above input_1 and parameter address+0, never lower
		// it.
		this.CfMaximum.input[0] = this.Cmsetpoint_calculation_with_ramp_input_1;
		this.CfMaximum.input[1] = instance.getParameter(address+0);
		this.CfMaximum.input[2] = this.CfMultiply.output;
		this.CfMaximum.input[3] = this.CfMultiply_1.output;
		this.CfMaximum.Execute();
		
		// This second maximum leaves out the register values, so the hysteresis reacts only to
		// input_1 and parameter address+0.
		this.CfMaximum_1.input[0] = this.Cmsetpoint_calculation_with_ramp_input_1;
		this.CfMaximum_1.input[1] = instance.getParameter(address+0);
		this.CfMaximum_1.Execute();
		
		this.CfAddition.input[0] = this.CfMaximum.output;
		// Parameter address+2 is added after the maximum and before the cap.
		this.CfAddition.input[1] = instance.getParameter(address+2);
		this.CfAddition.Execute();
		
		this.CfHysteresis.inputX = this.CfMaximum_1.output;
		this.CfHysteresis.inputW = instance.getParameter(address+4);
		// The hysteresis gets its parameter base at address+5, just past the five parameters this
		// block reads at address+0 to address+4.
		this.CfHysteresis.Execute(instance, address+5);
		
		this.CfNot.input = this.CfHysteresis.output2;
		this.CfNot.Execute();
		
		// When output2 is true, the NOT makes the selector pick 0 and the setpoint target drops to
		// 0. Otherwise the offset setpoint passes through.
		this.CfInputMultiplexer.inputSelect = this.BooleanToInt32(this.CfNot.output);
		this.CfInputMultiplexer.input[0] = 0.0f;
		this.CfInputMultiplexer.input[1] = this.CfAddition.output;
		this.CfInputMultiplexer.Execute();
		
		this.CfMinimum.input[0] = this.CfInputMultiplexer.output;
		// The cap applies after the switch, so it also bounds the 0 case if parameter address+1 is
		// below 0.
		this.CfMinimum.input[1] = instance.getParameter(address+1);
		this.CfMinimum.Execute();
		
		this.CfValueRamp2.inputValue = this.CfMinimum.output;
		this.CfValueRamp2.inputRisingSlope = instance.getParameter(address+3);
		this.CfValueRamp2.inputFallingSlope = 0.0f;
		this.CfValueRamp2.Execute(instance);
		
		this.Cmsetpoint_calculation_with_ramp_output_2 = this.CfValueRamp2.output;
	}
	
	private int BooleanToInt32(boolean value) {
		return (byte)(value ? 1 : 0);
	}
	
	public Cmsetpoint_calculation_with_ramp()
	{
		CmRead_Group_Register = new cl.hvac.heating.CmRead_Group_Register();
		CmRead_Group_Register_1 = new cl.hvac.heating.CmRead_Group_Register();
		CfTruncate = new cl.hvac.base.CfTruncate();
		CfTruncate_1 = new cl.hvac.base.CfTruncate();
		CfSubtract = new cl.hvac.base.CfSubtract();
		CfSubtract_1 = new cl.hvac.base.CfSubtract();
		CfMultiply = new cl.hvac.base.CfMultiply();
		CfMultiply_1 = new cl.hvac.base.CfMultiply();
		CfMaximum = new cl.hvac.base.CfMaximum();
		// configure(4) matches the four inputs written to CfMaximum in Execute.
		CfMaximum.configure(4);
		CfMaximum_1 = new cl.hvac.base.CfMaximum();
		CfAddition = new cl.hvac.base.CfAddition();
		CfHysteresis = new cl.hvac.base.CfHysteresis();
		CfNot = new cl.hvac.base.CfNot();
		CfInputMultiplexer = new cl.hvac.base.CfInputMultiplexer();
		CfMinimum = new cl.hvac.base.CfMinimum();
		CfValueRamp2 = new cl.hvac.base.CfValueRamp2();
	}
	
	/**
	 * Starts the two register reads, the hysteresis and the ramp, the children that have a Start.
	 */
	public void Start()
	{
		CmRead_Group_Register.Start();
		CmRead_Group_Register_1.Start();
		CfHysteresis.Start();
		CfValueRamp2.Start();
	}
	
	public float Cmsetpoint_calculation_with_ramp_input_1;

	public float Cmsetpoint_calculation_with_ramp_input_56;

	public float Cmsetpoint_calculation_with_ramp_output_2;

	protected cl.hvac.heating.CmRead_Group_Register CmRead_Group_Register;
	protected cl.hvac.heating.CmRead_Group_Register CmRead_Group_Register_1;
	protected cl.hvac.base.CfTruncate CfTruncate;
	protected cl.hvac.base.CfTruncate CfTruncate_1;
	protected cl.hvac.base.CfSubtract CfSubtract;
	protected cl.hvac.base.CfSubtract CfSubtract_1;
	protected cl.hvac.base.CfMultiply CfMultiply;
	protected cl.hvac.base.CfMultiply CfMultiply_1;
	protected cl.hvac.base.CfMaximum CfMaximum;
	protected cl.hvac.base.CfMaximum CfMaximum_1;
	protected cl.hvac.base.CfAddition CfAddition;
	protected cl.hvac.base.CfHysteresis CfHysteresis;
	protected cl.hvac.base.CfNot CfNot;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer;
	protected cl.hvac.base.CfMinimum CfMinimum;
	protected cl.hvac.base.CfValueRamp2 CfValueRamp2;}
