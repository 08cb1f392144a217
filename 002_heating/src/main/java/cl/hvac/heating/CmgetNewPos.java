/*
 * Reads the group register picked by the two inputs and turns its value into a position from 1 to
 * 16 with the base-2 logarithm chain below, stored in CmgetNewPos_output_27. It then hands the
 * same two inputs to CmgetFirstBoiler together with the unchanged parameter base. The block reads
 * no parameters itself, so `instance` and `address` only pass through to that child. Set the
 * inputs before Execute, and call Start once first so both child blocks are started.
 */
package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class CmgetNewPos {

	void Execute(IEnvironment instance, int address) {
		
		this.CmRead_Group_Register.CmRead_Group_Register_input_2 = this.CmgetNewPos_input_16;
		this.CmRead_Group_Register.CmRead_Group_Register_input_53 = this.CmgetNewPos_input_29;
		this.CmRead_Group_Register.Execute();
		
		// Position = min(max(trunc(ln(value) / ln(2)), 0) + 1, 16)
		this.CfLn.input = this.CmRead_Group_Register.CmRead_Group_Register_output_31;
		this.CfLn.Execute();
		
		// ln(2) is worked out again on each call as the divisor. For a register value of 8 the
		// quotient is 3, so the position is 4. A value of 1 gives 0 and so position 1. 65536 gives
		// 16 plus 1, which the minimum cuts back to 16.
		this.CfLn_1.input = 2.0f;
		this.CfLn_1.Execute();
		
		this.CfDivide.inputA = this.CfLn.output;
		this.CfDivide.inputB = this.CfLn_1.output;
		this.CfDivide.Execute();
		
		this.CfTruncate.input = this.CfDivide.output;
		this.CfTruncate.Execute();
		
		this.CfMaximum.input[0] = this.CfTruncate.output;
		this.CfMaximum.input[1] = 0.0f;
		this.CfMaximum.Execute();
		
		this.CfAddition.input[0] = this.CfMaximum.output;
		this.CfAddition.input[1] = 1.0f;
		this.CfAddition.Execute();
		
		this.CfMinimum.input[0] = this.CfAddition.output;
		this.CfMinimum.input[1] = 16.0f;
		this.CfMinimum.Execute();
		
		// The position is stored before CmgetFirstBoiler runs, so it does not depend on that
		// child's result.
		this.CmgetNewPos_output_27 = this.CfMinimum.output;
		
		this.CmgetFirstBoiler.CmgetFirstBoiler_input_16 = this.CmgetNewPos_input_16;
		this.CmgetFirstBoiler.CmgetFirstBoiler_input_29 = this.CmgetNewPos_input_29;
		// address + 0 gives CmgetFirstBoiler the same parameter base this block received.
		this.CmgetFirstBoiler.Execute(instance, address + 0);
	}
	
	public CmgetNewPos()
	{
		// Only CmgetFirstBoiler is built here; the other children come from their field
		// initializers.
		CmgetFirstBoiler = new cl.hvac.heating.CmgetFirstBoiler();
	}
	
	public void Start()
	{
		CmRead_Group_Register.Start();
		CmgetFirstBoiler.Start();
	}
	
	public float CmgetNewPos_input_16;
	public float CmgetNewPos_input_29;

	public float CmgetNewPos_output_27;

	protected cl.hvac.heating.CmRead_Group_Register CmRead_Group_Register = new cl.hvac.heating.CmRead_Group_Register();
	protected cl.hvac.base.CfLn CfLn = new cl.hvac.base.CfLn();
	protected cl.hvac.base.CfLn CfLn_1 = new cl.hvac.base.CfLn();
	protected cl.hvac.base.CfDivide CfDivide = new cl.hvac.base.CfDivide();
	protected cl.hvac.base.CfTruncate CfTruncate = new cl.hvac.base.CfTruncate();
	protected cl.hvac.base.CfMaximum CfMaximum = new cl.hvac.base.CfMaximum();
	protected cl.hvac.base.CfAddition CfAddition = new cl.hvac.base.CfAddition();
	protected cl.hvac.base.CfMinimum CfMinimum = new cl.hvac.base.CfMinimum();

	protected cl.hvac.heating.CmgetFirstBoiler CmgetFirstBoiler;}
