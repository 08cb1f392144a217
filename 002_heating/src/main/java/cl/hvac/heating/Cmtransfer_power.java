/*
 * Builds a value and writes it to the global register whose number CmSplit_of_Group_Reg gives in
 * output_18. A constant 3 is written to parameter address+1, which is also the base address passed
 * to that child. The power input input_2 counts as 0 when it is exactly 999 or when input_1 is
 * false. It is then combined with split output_6 by a maximum, truncated, and clamped to 0 to 999.
 * That value is divided by 10 raised to CfIdt's second output and added to input_70 and split
 * output_5. The sum is written in mode 0.
 */
package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class Cmtransfer_power {

	void Execute(IEnvironment instance, int address) {
		
		// The 3 goes to parameter address+1 on every call, and CmSplit_of_Group_Reg gets address+1
		// as its base, so the child reads it at its base offset.
		this.CfIdt.input = 3.0f;
		this.CfIdt.Execute();
		
		instance.setParameter(address+1, this.CfIdt.output[0]);
		
		this.CmSplit_of_Group_Reg.CmSplit_of_Group_Reg_input_1 = this.Cmtransfer_power_input_15;
		this.CmSplit_of_Group_Reg.CmSplit_of_Group_Reg_input_2 = this.Cmtransfer_power_input_67;
		this.CmSplit_of_Group_Reg.Execute(instance, address+1);
		
		// A value of exactly 999 is replaced by 0
		this.CfCompare1.inputA = this.Cmtransfer_power_input_2;
		this.CfCompare1.inputB = 999.0f;
		this.CfCompare1.Execute();
		
		// Only an exact 999 is replaced. 1000 passes unchanged and is clamped to 999 further down.
		this.CfInputMultiplexer.inputSelect = this.BooleanToInt32(this.CfCompare1.outputEqual);
		this.CfInputMultiplexer.input[0] = this.Cmtransfer_power_input_2;
		this.CfInputMultiplexer.input[1] = 0.0f;
		this.CfInputMultiplexer.Execute();
		
		// With input_1 false the power input adds 0, so only split output_6 reaches the maximum.
		this.CfInputMultiplexer_1.inputSelect = this.BooleanToInt32(this.Cmtransfer_power_input_1);
		this.CfInputMultiplexer_1.input[0] = 0.0f;
		this.CfInputMultiplexer_1.input[1] = this.CfInputMultiplexer.output;
		this.CfInputMultiplexer_1.Execute();
		
		this.CfMaximum.input[0] = this.CmSplit_of_Group_Reg.CmSplit_of_Group_Reg_output_6;
		this.CfMaximum.input[1] = this.CfInputMultiplexer_1.output;
		this.CfMaximum.Execute();
		
		// Example: a maximum of 456.7 truncates to 456, and the clamp then keeps it between 0 and
		// 999.
		this.CfTruncate.input = this.CfMaximum.output;
		this.CfTruncate.Execute();
		
		this.CfMinimum.input[0] = this.CfTruncate.output;
		this.CfMinimum.input[1] = 999.0f;
		this.CfMinimum.Execute();
		
		this.CfMaximum_1.input[0] = this.CfMinimum.output;
		this.CfMaximum_1.input[1] = 0.0f;
		this.CfMaximum_1.Execute();
		
		// The divisor is 10 raised to CfIdt's second output. If that output is 3, 456 becomes
		// 0.456.
		this.CfPower.inputX = 10.0f;
		this.CfPower.inputY = this.CfIdt.output[1];
		this.CfPower.Execute();
		
		this.CfDivide.inputA = this.CfMaximum_1.output;
		this.CfDivide.inputB = this.CfPower.output;
		this.CfDivide.Execute();
		
		// Three summands, matching configure(3) in the constructor.
		this.CfAddition.input[0] = this.Cmtransfer_power_input_70;
		this.CfAddition.input[1] = this.CmSplit_of_Group_Reg.CmSplit_of_Group_Reg_output_5;
		this.CfAddition.input[2] = this.CfDivide.output;
		this.CfAddition.Execute();
		
		this.CfWrGlobalRegister.inputValue = this.CfAddition.output;
		// The register number is split output_18 truncated toward zero.
		this.CfWrGlobalRegister.inputRegister = this.FloatToInt32(this.CmSplit_of_Group_Reg.CmSplit_of_Group_Reg_output_18);
		this.CfWrGlobalRegister.inputEnable = true;
		this.CfWrGlobalRegister.inputMode = 0;
		this.CfWrGlobalRegister.Execute();
	}
	
	private int BooleanToInt32(boolean value) {
		return (byte)(value ? 1 : 0);
	}
	
	private int FloatToInt32(float value) {
		return (int) (value);
	}
	
	public Cmtransfer_power()
	{
		CfIdt = new cl.hvac.base.CfIdt();
		CmSplit_of_Group_Reg = new cl.hvac.heating.CmSplit_of_Group_Reg();
		CfCompare1 = new cl.hvac.base.CfCompare1();
		CfInputMultiplexer = new cl.hvac.base.CfInputMultiplexer();
		CfInputMultiplexer_1 = new cl.hvac.base.CfInputMultiplexer();
		CfMaximum = new cl.hvac.base.CfMaximum();
		CfTruncate = new cl.hvac.base.CfTruncate();
		CfMinimum = new cl.hvac.base.CfMinimum();
		CfMaximum_1 = new cl.hvac.base.CfMaximum();
		CfPower = new cl.hvac.base.CfPower();
		CfDivide = new cl.hvac.base.CfDivide();
		CfAddition = new cl.hvac.base.CfAddition();
		CfWrGlobalRegister = new cl.hvac.base.CfWrGlobalRegister();
		
		// CfIdt needs two outputs because output[1] feeds the exponent.
		CfIdt.configure(2);
		CfAddition.configure(3);
	}
	
	public void Start()
	{
		CmSplit_of_Group_Reg.Start();
	}
	
	public boolean Cmtransfer_power_input_1;
	public float Cmtransfer_power_input_15;
	public float Cmtransfer_power_input_67;
	public float Cmtransfer_power_input_70;

	public float Cmtransfer_power_input_2;

	protected cl.hvac.base.CfIdt CfIdt;
	protected cl.hvac.heating.CmSplit_of_Group_Reg CmSplit_of_Group_Reg;
	protected cl.hvac.base.CfCompare1 CfCompare1;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_1;
	protected cl.hvac.base.CfMaximum CfMaximum;
	protected cl.hvac.base.CfTruncate CfTruncate;
	protected cl.hvac.base.CfMinimum CfMinimum;
	protected cl.hvac.base.CfMaximum CfMaximum_1;
	protected cl.hvac.base.CfPower CfPower;
	protected cl.hvac.base.CfDivide CfDivide;
	protected cl.hvac.base.CfAddition CfAddition;
	protected cl.hvac.base.CfWrGlobalRegister CfWrGlobalRegister;}
