/*
 * Turns the difference of input_2 and input_1 into a demand step of 2, 1, 0, -1 or -2. Four
 * thresholds come from the parameters at address+0 to address+2. Parameter address+1 gates step 2
 * and address+0 gates step 1. Negated address+0 gates step -1 and negated address+2 gates step -2.
 * Every step also needs input_84; when it is false the output is 0. The comparisons feed ANDs, and
 * the ANDs drive a chain of two-way selectors whose last stage holds the result.
 */
package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class Cmheat_generator_demand {

	void Execute(IEnvironment instance, int address) {
		
		// input_2 is the first operand and input_1 the second; swapping them would mirror the sign
		// of every step.
		this.CfSubtract.input[0] = this.Cmheat_generator_demand_input_2;
		this.CfSubtract.input[1] = this.Cmheat_generator_demand_input_1;
		this.CfSubtract.Execute();
		
		// Parameter address+0 serves both as the positive threshold for step 1 and, negated here,
		// as the threshold for step -1, so those two steps lie symmetric around zero.
		this.CfNegate.input = instance.getParameter(address+0);
		this.CfNegate.Execute();
		
		this.CfNegate_1.input = instance.getParameter(address+2);
		this.CfNegate_1.Execute();
		
		this.CfCompare1.inputA = this.CfSubtract.output;
		// Parameter address+1 is the threshold for step 2.
		this.CfCompare1.inputB = instance.getParameter(address+1);
		this.CfCompare1.Execute();
		
		this.CfCompare1_1.inputA = this.CfSubtract.output;
		this.CfCompare1_1.inputB = instance.getParameter(address+0);
		this.CfCompare1_1.Execute();
		
		this.CfCompare1_2.inputA = this.CfSubtract.output;
		this.CfCompare1_2.inputB = this.CfNegate.output;
		this.CfCompare1_2.Execute();
		
		this.CfCompare1_3.inputA = this.CfSubtract.output;
		this.CfCompare1_3.inputB = this.CfNegate_1.output;
		this.CfCompare1_3.Execute();
		
		// Each AND includes input_84, so when it is false every selector takes input 0 and the
		// chain yields 0.
		this.CfAnd.input[0] = this.Cmheat_generator_demand_input_84;
		this.CfAnd.input[1] = this.CfCompare1.outputGreater;
		this.CfAnd.Execute();
		
		this.CfAnd_1.input[0] = this.CfCompare1_1.outputGreater;
		this.CfAnd_1.input[1] = this.Cmheat_generator_demand_input_84;
		this.CfAnd_1.Execute();
		
		this.CfAnd_2.input[0] = this.CfCompare1_2.outputLess;
		this.CfAnd_2.input[1] = this.Cmheat_generator_demand_input_84;
		this.CfAnd_2.Execute();
		
		this.CfAnd_3.input[0] = this.Cmheat_generator_demand_input_84;
		this.CfAnd_3.input[1] = this.CfCompare1_3.outputLess;
		this.CfAnd_3.Execute();
		
		// Chained selectors give the demand step 2, 1, -2, -1 or 0, the lower ones first so
		// that each selector reads this cycle's result below it.
		// Bottom of the chain: -1 or 0, with nothing below it.
		this.CfInputMultiplexer_2.inputSelect = this.BooleanToInt32(this.CfAnd_2.outputAND);
		// Worked example with parameters 2, 5 and 4 at address+0, +1 and +2 and input_84 true. A
		// difference of 6 exceeds 5 and 2, giving 2. A difference of 3 exceeds only 2, giving 1. A
		// difference of -3 is below -2 but not -4, giving -1. A difference of -5 is below both,
		// giving -2.
		this.CfInputMultiplexer_2.input[0] = 0.0f;
		this.CfInputMultiplexer_2.input[1] = -1.0f;
		this.CfInputMultiplexer_2.Execute();
		
		this.CfInputMultiplexer_3.inputSelect = this.BooleanToInt32(this.CfAnd_3.outputAND);
		this.CfInputMultiplexer_3.input[0] = this.CfInputMultiplexer_2.output;
		// -2 sits above -1 in the chain, so a difference below both negative thresholds gives -2.
		this.CfInputMultiplexer_3.input[1] = -2.0f;
		this.CfInputMultiplexer_3.Execute();
		
		this.CfInputMultiplexer_1.inputSelect = this.BooleanToInt32(this.CfAnd_1.outputAND);
		this.CfInputMultiplexer_1.input[0] = this.CfInputMultiplexer_3.output;
		this.CfInputMultiplexer_1.input[1] = 1.0f;
		this.CfInputMultiplexer_1.Execute();
		
		this.CfInputMultiplexer.inputSelect = this.BooleanToInt32(this.CfAnd.outputAND);
		// The selector with the higher priority comes last, so step 2 wins over step 1 when both
		// conditions hold.
		this.CfInputMultiplexer.input[0] = this.CfInputMultiplexer_1.output;
		this.CfInputMultiplexer.input[1] = 2.0f;
		this.CfInputMultiplexer.Execute();
		
		this.Cmheat_generator_demand_output_3 = this.CfInputMultiplexer.output;
	}
	
	/**
	 * Turns a flag into selector index 0 or 1.
	 */
	private int BooleanToInt32(boolean value) {
		return (byte)(value ? 1 : 0);
	}
	
	public Cmheat_generator_demand()
	{
		CfSubtract = new cl.hvac.base.CfSubtract();
		CfNegate = new cl.hvac.base.CfNegate();
		CfNegate_1 = new cl.hvac.base.CfNegate();
		CfCompare1 = new cl.hvac.base.CfCompare1();
		CfCompare1_1 = new cl.hvac.base.CfCompare1();
		CfCompare1_2 = new cl.hvac.base.CfCompare1();
		CfCompare1_3 = new cl.hvac.base.CfCompare1();
		CfAnd = new cl.hvac.base.CfAnd();
		CfAnd_1 = new cl.hvac.base.CfAnd();
		CfAnd_2 = new cl.hvac.base.CfAnd();
		CfAnd_3 = new cl.hvac.base.CfAnd();
		CfInputMultiplexer = new cl.hvac.base.CfInputMultiplexer();
		CfInputMultiplexer_1 = new cl.hvac.base.CfInputMultiplexer();
		CfInputMultiplexer_2 = new cl.hvac.base.CfInputMultiplexer();
		CfInputMultiplexer_3 = new cl.hvac.base.CfInputMultiplexer();
	}
	
	/**
	 * No child block is started here.
	 */
	public void Start()
	{
	}
	
	public float Cmheat_generator_demand_input_2;
	public float Cmheat_generator_demand_input_1;
	public boolean Cmheat_generator_demand_input_84;

	public float Cmheat_generator_demand_output_3;

	protected cl.hvac.base.CfSubtract CfSubtract;
	protected cl.hvac.base.CfNegate CfNegate;
	protected cl.hvac.base.CfNegate CfNegate_1;
	protected cl.hvac.base.CfCompare1 CfCompare1;
	protected cl.hvac.base.CfCompare1 CfCompare1_1;
	protected cl.hvac.base.CfCompare1 CfCompare1_2;
	protected cl.hvac.base.CfCompare1 CfCompare1_3;
	protected cl.hvac.base.CfAnd CfAnd;
	protected cl.hvac.base.CfAnd CfAnd_1;
	protected cl.hvac.base.CfAnd CfAnd_2;
	protected cl.hvac.base.CfAnd CfAnd_3;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_1;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_2;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_3;}
