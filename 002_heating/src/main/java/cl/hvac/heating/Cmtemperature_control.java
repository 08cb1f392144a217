/*
 * Runs a PID on a measurement chosen from two inputs, against setpoint input_1. The PID's
 * parameters start at address+3. Parameters address+0 and address+1 are copied through CfIdt into
 * address+3 and address+5 before the PID runs. Parameter address+2 picks the measurement:
 * input_16, input_17 or their maximum, where values of 999 or more count as 0 in the maximum.
 * Integral action depends on parameter address+1. The chosen measurement is also passed out in
 * output_56.
 */
package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class Cmtemperature_control {

	void Execute(IEnvironment instance, int address) {
		
		this.CfIdt.input = instance.getParameter(address+0);
		this.CfIdt.Execute();
		
		// Parameter address+0 lands at address+3, where the PID's parameter range begins, in the
		// same call before CfPidPlus executes.
		instance.setParameter(address+3, this.CfIdt.output[0]);
		
		this.CfIdt_1.input = instance.getParameter(address+1);
		this.CfIdt_1.Execute();
		
		// Parameter address+1 lands at address+5, inside the PID's parameter range.
		instance.setParameter(address+5, this.CfIdt_1.output[0]);
		
		// Values of 999 or more are replaced by 0
		this.CfCompare2.inputA = this.Cmtemperature_control_input_16;
		this.CfCompare2.inputB = 999.0f;
		this.CfCompare2.Execute();
		
		this.CfCompare2_1.inputA = this.Cmtemperature_control_input_17;
		this.CfCompare2_1.inputB = 999.0f;
		this.CfCompare2_1.Execute();
		
		// Selector 1 is taken at 999 and above, so those values become 0. Only the maximum path
		// uses these cleaned values.
		this.CfInputMultiplexer.inputSelect = this.BooleanToInt32(this.CfCompare2.outputEqualOrGreater);
		this.CfInputMultiplexer.input[0] = this.Cmtemperature_control_input_16;
		this.CfInputMultiplexer.input[1] = 0.0f;
		this.CfInputMultiplexer.Execute();
		
		this.CfInputMultiplexer_1.inputSelect = this.BooleanToInt32(this.CfCompare2_1.outputEqualOrGreater);
		this.CfInputMultiplexer_1.input[0] = this.Cmtemperature_control_input_17;
		this.CfInputMultiplexer_1.input[1] = 0.0f;
		this.CfInputMultiplexer_1.Execute();
		
		this.CfCompare1.inputA = instance.getParameter(address+1);
		this.CfCompare1.inputB = 0.0f;
		this.CfCompare1.Execute();
		
		this.CfMaximum.input[0] = this.CfInputMultiplexer.output;
		this.CfMaximum.input[1] = this.CfInputMultiplexer_1.output;
		this.CfMaximum.Execute();
		
		this.CfInputMultiplexer_2.inputSelect = this.BooleanToInt32(this.CfCompare1.outputGreater);
		this.CfInputMultiplexer_2.input[0] = 0.0f;
		this.CfInputMultiplexer_2.input[1] = instance.getParameter(address+1);
		this.CfInputMultiplexer_2.Execute();
		
		// Parameter address+2 is cast toward zero. 0 and 1 both pick input_16, 2 picks input_17
		// and 3 picks the cleaned maximum. Indices 0 to 2 pass the raw inputs, 999 included.
		this.CfInputMultiplexer_3.inputSelect = this.FloatToInt32(instance.getParameter(address+2));
		this.CfInputMultiplexer_3.input[0] = this.Cmtemperature_control_input_16;
		this.CfInputMultiplexer_3.input[1] = this.Cmtemperature_control_input_16;
		this.CfInputMultiplexer_3.input[2] = this.Cmtemperature_control_input_17;
		this.CfInputMultiplexer_3.input[3] = this.CfMaximum.output;
		this.CfInputMultiplexer_3.Execute();
		
		this.CfPidPlus.inputX = this.CfInputMultiplexer_3.output;
		this.CfPidPlus.inputW = this.Cmtemperature_control_input_1;
		// Integral action is on only when parameter address+1 is at least 0.5. A value of 0.3
		// passes the greater-than-0 test but reads back as false.
		this.CfPidPlus.inputIntegralOn = this.FloatToBoolean(this.CfInputMultiplexer_2.output);
		this.CfPidPlus.Execute(instance, address+3);
		
		this.Cmtemperature_control_output_2 = this.CfPidPlus.output;
		
		// output_56 is the selected measurement, passed through CfIdt_2.
		this.CfIdt_2.input = this.CfInputMultiplexer_3.output;
		this.CfIdt_2.Execute();
		
		this.Cmtemperature_control_output_56 = this.CfIdt_2.output[0];
	}
	
	private int BooleanToInt32(boolean value) {
		return (byte)(value ? 1 : 0);
	}
	private boolean FloatToBoolean(float value) {
		return (value >= 0.5f);
	}
	
	/**
	 * The cast truncates toward zero, so 2.9 selects index 2.
	 */
	private int FloatToInt32(float value) {
		return (int) (value);
	}
	
	public Cmtemperature_control()
	{
		CfIdt = new cl.hvac.base.CfIdt();
		CfIdt_1 = new cl.hvac.base.CfIdt();
		CfCompare2 = new cl.hvac.base.CfCompare2();
		CfCompare2_1 = new cl.hvac.base.CfCompare2();
		CfInputMultiplexer = new cl.hvac.base.CfInputMultiplexer();
		CfInputMultiplexer_1 = new cl.hvac.base.CfInputMultiplexer();
		CfCompare1 = new cl.hvac.base.CfCompare1();
		CfMaximum = new cl.hvac.base.CfMaximum();
		CfInputMultiplexer_2 = new cl.hvac.base.CfInputMultiplexer();
		CfInputMultiplexer_3 = new cl.hvac.base.CfInputMultiplexer();
		CfPidPlus = new cl.hvac.base.CfPidPlus();
		CfIdt_2 = new cl.hvac.base.CfIdt();
		
		// configure(5) sets the input count of CfInputMultiplexer_3.
		CfInputMultiplexer_3.configure(5);
	}
	
	public void Start()
	{
		CfPidPlus.Start();
	}
	
	public float Cmtemperature_control_output_56;

	public float Cmtemperature_control_input_16;
	public float Cmtemperature_control_input_17;
	public float Cmtemperature_control_input_1;
	public float Cmtemperature_control_output_2;

	protected cl.hvac.base.CfIdt CfIdt;
	protected cl.hvac.base.CfIdt CfIdt_1;
	protected cl.hvac.base.CfCompare2 CfCompare2;
	protected cl.hvac.base.CfCompare2 CfCompare2_1;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_1;
	protected cl.hvac.base.CfCompare1 CfCompare1;
	protected cl.hvac.base.CfMaximum CfMaximum;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_2;
	protected cl.hvac.base.CfInputMultiplexer CfInputMultiplexer_3;
	protected cl.hvac.base.CfPidPlus CfPidPlus;
	protected cl.hvac.base.CfIdt CfIdt_2;}
