/*
 * Drives two request flags for stages from the sign of input_1. A positive value sets the start
 * request in output_11, and a negative value sets the stop request in output_12. Each request is a
 * latch: it ORs the current condition with its AND from the previous call. That AND stays true
 * only while the value of group register 1007 for input_22 equals its value on the previous call.
 * Both paths share one compare of current against last register value. Each runs its flag through
 * a two-output CfIdt, using output 0 as the result and output 1 as the feedback.
 */
package cl.hvac.heating;

public class Cmstart_stop_stages {

	void Execute() {
		
		this.CmRead_Group_Register.CmRead_Group_Register_input_2 = this.Cmstart_stop_stages_input_22;
		this.CmRead_Group_Register.CmRead_Group_Register_input_53 = 1007.0f;
		this.CmRead_Group_Register.Execute();
		
		// CfLastValue gives the current and previous register value; outputEqual later means the
		// register did not change since the prior call.
		this.CfLastValue.input = this.CmRead_Group_Register.CmRead_Group_Register_output_31;
		this.CfLastValue.Execute();
		
		this.CfCompare1.inputA = this.CfLastValue.outputCurrent;
		this.CfCompare1.inputB = this.CfLastValue.outputLast;
		this.CfCompare1.Execute();
		
		this.CfLastValue_1.input = this.Cmstart_stop_stages_input_1;
		this.CfLastValue_1.Execute();
		
		this.CfCompare1_1.inputA = this.Cmstart_stop_stages_input_1;
		// An input_1 of exactly 0 sets neither condition, so only a latch can keep a request on.
		this.CfCompare1_1.inputB = 0.0f;
		this.CfCompare1_1.Execute();
		
		// Start request is held while the register value stays unchanged
		this.CfOr.input[0] = this.CfCompare1_1.outputGreater;
		// CfAnd is read here before it runs further down, so this is its result from the previous
		// Execute; this feedback is the latch.
		this.CfOr.input[1] = this.CfAnd.outputAND;
		this.CfOr.Execute();
		
		this.CfIdt.input = this.BooleanToFloat(this.CfOr.outputOR);
		this.CfIdt.Execute();
		
		this.Cmstart_stop_stages_output_11 = this.FloatToBoolean(this.CfIdt.output[0]);
		// Example with the register unchanged: input_1 = 1 sets output_11 and CfAnd. On the next
		// call input_1 = 0 still leaves output_11 true through the latch. Once the register value
		// changes, CfAnd goes false and the request drops on the following call.
		this.CfAnd.input[0] = this.FloatToBoolean(this.CfIdt.output[1]);
		this.CfAnd.input[1] = this.CfCompare1.outputEqual;
		this.CfAnd.Execute();
		
		// Stop request is held the same way
		this.CfOr_1.input[0] = this.CfCompare1_1.outputLess;
		// Same feedback order as the start path: CfAnd_1 still holds the previous call's result
		// here.
		this.CfOr_1.input[1] = this.CfAnd_1.outputAND;
		this.CfOr_1.Execute();
		
		this.CfIdt_1.input = this.BooleanToFloat(this.CfOr_1.outputOR);
		this.CfIdt_1.Execute();
		
		this.Cmstart_stop_stages_output_12 = this.FloatToBoolean(this.CfIdt_1.output[0]);
		this.CfAnd_1.input[0] = this.FloatToBoolean(this.CfIdt_1.output[1]);
		this.CfAnd_1.input[1] = this.CfCompare1.outputEqual;
		this.CfAnd_1.Execute();
	}
	
	private float BooleanToFloat(boolean sourceValue) {
		return sourceValue ? 1.0f : 0.0f;
	}
	private boolean FloatToBoolean(float value) {
		// The 0.5 threshold reads back the 1.0 and 0.0 written by BooleanToFloat.
		return (value >= 0.5f);
	}
	
	public Cmstart_stop_stages()
	{
		CmRead_Group_Register = new cl.hvac.heating.CmRead_Group_Register();
		CfLastValue = new cl.hvac.base.CfLastValue();
		CfCompare1 = new cl.hvac.base.CfCompare1();
		CfLastValue_1 = new cl.hvac.base.CfLastValue();
		CfCompare1_1 = new cl.hvac.base.CfCompare1();
		CfOr = new cl.hvac.base.CfOr();
		CfIdt = new cl.hvac.base.CfIdt();
		CfAnd = new cl.hvac.base.CfAnd();
		CfOr_1 = new cl.hvac.base.CfOr();
		CfIdt_1 = new cl.hvac.base.CfIdt();
		CfAnd_1 = new cl.hvac.base.CfAnd();
		
		// Each CfIdt is configured for the two outputs read in Execute.
		CfIdt.configure(2);
		CfIdt_1.configure(2);
	}
	
	public void Start()
	{
		CmRead_Group_Register.Start();
		CfLastValue.Start();
		CfLastValue_1.Start();
	}
	
	public float Cmstart_stop_stages_input_1;
	public float Cmstart_stop_stages_input_22;

	public boolean Cmstart_stop_stages_output_11;
	public boolean Cmstart_stop_stages_output_12;

	protected cl.hvac.heating.CmRead_Group_Register CmRead_Group_Register;
	protected cl.hvac.base.CfLastValue CfLastValue;
	protected cl.hvac.base.CfCompare1 CfCompare1;
	protected cl.hvac.base.CfLastValue CfLastValue_1;
	protected cl.hvac.base.CfCompare1 CfCompare1_1;
	protected cl.hvac.base.CfOr CfOr;
	protected cl.hvac.base.CfIdt CfIdt;
	protected cl.hvac.base.CfAnd CfAnd;
	protected cl.hvac.base.CfOr CfOr_1;
	protected cl.hvac.base.CfIdt CfIdt_1;
	protected cl.hvac.base.CfAnd CfAnd_1;}
