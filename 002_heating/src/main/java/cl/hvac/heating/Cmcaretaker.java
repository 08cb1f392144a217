package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

//
// Caretaker: hysteresis and contact logic, plus a filtered temperature
// that is written back to parameter 3.
//
// Inputs:
//   1        – Temperature (hysteresis and filter source).
//   3        – First condition (inverted).
//   4        – Second condition.
//
// Parameters:
//   0        – Setpoint for hysteresis B.
//   1        – Setpoint for hysteresis A.
//   2        – Passed to the IDT05 block.
//   3        – Filtered temperature, input of hysteresis B.
//   4, 5     – Parameter offsets of hysteresis A and B.
//   6–8      – Written from the IDT05 outputs; parameter offset of the filter.
//
// Outputs:
//   5        – !input3 AND (input4 OR hysteresis A OR hysteresis B).
//
public class Cmcaretaker
{
	/* -----------------------------------------------------------------------
	 * Module inputs
	 * ----------------------------------------------------------------------- */
	public float 	Cmcaretaker_input_1;	// Temperature (main source for hysteresis)
	public boolean 	Cmcaretaker_input_3;	// First condition (inverted)
	public boolean 	Cmcaretaker_input_4;	// Second condition

	/* -----------------------------------------------------------------------
	 * Module outputs
	 * ----------------------------------------------------------------------- */
	public boolean Cmcaretaker_output_5;	// Main logic result

	void Execute(IEnvironment env, int IID)
	{
		/* ----------------------------------------------------------------------------
		 * Hysteresis A: temperature (input 1) vs parameter(1)
		 * ---------------------------------------------------------------------------- */
		hysteresisA.inputX = Cmcaretaker_input_1;
		// Hysteresis A takes its own parameters from offset IID+4.
		hysteresisA.inputW = env.getParameter(IID + 1);

		// Uses the parameters from IID+4
		hysteresisA.Execute(env, IID + 4);

		/* ----------------------------------------------------------------------------
		 * Condition 1: inverted input 3
		 * ---------------------------------------------------------------------------- */
		inverted.input = Cmcaretaker_input_3;

		inverted.Execute();

		/* ----------------------------------------------------------------------------
		 * Hysteresis B: parameter(3) vs parameter(0)
		 * ---------------------------------------------------------------------------- */
		hysteresisB.inputX = env.getParameter(IID + 3);
		// Parameter 3 holds the filtered temperature written at the end of the previous cycle, so
		// hysteresis B lags one cycle behind. On the first cycle it reads whatever parameter 3
		// held before.
		hysteresisB.inputW = env.getParameter(IID + 0);

		// Uses the parameters from IID+5
		hysteresisB.Execute(env, IID + 5);

		/* ----------------------------------------------------------------------------
		 * OR: input 4 OR hysteresisA.out1 OR hysteresisB.out1
		 * ---------------------------------------------------------------------------- */
		orGate.input[0] = Cmcaretaker_input_4;
		orGate.input[1] = hysteresisA.output1;
		// Any one of input 4, hysteresis A or hysteresis B is enough to raise the OR.
		orGate.input[2] = hysteresisB.output1;

		orGate.Execute();

		/* ----------------------------------------------------------------------------
		 * AND: inverted condition AND OR-condition
		 * ---------------------------------------------------------------------------- */
		andGate.input[0] = inverted.output;
		// A TRUE input 3 forces output 5 to FALSE, no matter what the OR says.
		andGate.input[1] = orGate.outputOR;

		andGate.Execute();

		Cmcaretaker_output_5 = andGate.outputAND;

		/* ----------------------------------------------------------------------------
		 * IDT05 + filtered temperature
		 * ---------------------------------------------------------------------------- */
		idt05.CmIDT05_input_1 = 1.0f;
		// Inputs 1, 3, 4 and 5 are fixed. Only parameter 2 varies this block.
		idt05.CmIDT05_input_2 = env.getParameter(IID + 2);
		idt05.CmIDT05_input_3 = 0.0f;
		idt05.CmIDT05_input_4 = 0.0f;
		idt05.CmIDT05_input_5 = 0.0f;

		idt05.Execute();

		env.setParameter(IID + 6, idt05.CmIDT05_output_21);		// -> param 6
		env.setParameter(IID + 7, idt05.CmIDT05_output_22);		// -> param 7
		// These three writes must come before filteredTemperature.Execute, which reads its
		// parameters from IID+6 in the same cycle.
		env.setParameter(IID + 8, idt05.CmIDT05_output_23);		// -> param 8

		filteredTemperature.CmFiltered_Temperature_input_2 = Cmcaretaker_input_1;
		filteredTemperature.CmFiltered_Temperature_input_3 = 0.0f;

		// The filter reads the raw input 1, not a value from the hysteresis path.
		filteredTemperature.Execute(env, IID + 6);

		// Filtered result goes back to param 3, read by hysteresis B on the next cycle
		env.setParameter(IID + 3, filteredTemperature.CmFiltered_Temperature_output_4);
	}

	/* ===========================
	 *  CF instances used by the module
	 * =========================== */

	// Hysteresis on the temperature input
	protected CfHysteresis hysteresisA = new CfHysteresis();

	// Inverted condition
	protected CfNot inverted = new CfNot();

	// Hysteresis on param(3)
	protected CfHysteresis hysteresisB = new CfHysteresis();

	// Logic blocks (three-input OR)
	protected CfOr  orGate  = new CfOr();
	protected CfAnd andGate = new CfAnd();

	// Timer and filtering chain
	protected CmIDT05                            idt05            = new CmIDT05();
	protected CmFiltered_Temperature 			filteredTemperature = new CmFiltered_Temperature();

	/* ===========================
	 *  Constructor / Start
	 * =========================== */

	public Cmcaretaker()
	{
		// three-input OR
		orGate.configure(3);
	}

	public void Start()
	{
		hysteresisA.Start();
		hysteresisB.Start();
		idt05.Start();
		filteredTemperature.Start();
	}
}
