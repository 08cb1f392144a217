package cl.hvac.heating;

import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.IEnvironment;

//
// Deviation supervision (too cold / too warm).
//
// Inputs:
//   1 – Value to supervise.
//
// Parameters:
//   0 – Limit for "too cold" (input 1 <= limit).
//   1 – Limit for "too warm" (input 1 >= limit).
//   2 – Too cold delay time, multiplied by 60 into parameter 4.
//   3 – Too warm delay time, multiplied by 60 into parameter 5.
//   4, 5 – Parameter offsets of the two delay blocks.
//
// Outputs:
//   46 – "Too cold" deviation active (delayed).
//   64 – "Too warm" deviation active (delayed).
//
public class Cmdeviation
{
	/* -----------------------------------------------------------------------
	 * Inputs
	 * ----------------------------------------------------------------------- */
	public float Cmdeviation_input_1;

	/* -----------------------------------------------------------------------
	 * Outputs
	 * ----------------------------------------------------------------------- */
	public boolean Cmdeviation_output_46;
	public boolean Cmdeviation_output_64;

	void Execute(IEnvironment env, int IID)
	{
		/* ----------------------------------------------------------------------------
		 * Scale parameters 2 and 3 by x60 and store to parameters 4 and 5.
		 * ---------------------------------------------------------------------------- */
		scaledInput1.input[0] = env.getParameter(IID + 2); // parameter(2)
		// A delay parameter of 5 becomes 300. The result is written to parameter 4 before delayA
		// reads it below.
		scaledInput1.input[1] = 60.0f;                    // x60

		scaledInput1.Execute();

		scaledInput2.input[0] = env.getParameter(IID + 3); // parameter(3)
		scaledInput2.input[1] = 60.0f;                     // x60

		scaledInput2.Execute();

		idtA.input = scaledInput1.output;

		idtA.Execute();

		// This write must precede delayA.Execute, which takes its parameters from IID+4.
		env.setParameter(IID + 4, idtA.output[0]); // parameter 4

		idtB.input = scaledInput2.output;

		idtB.Execute();

		env.setParameter(IID + 5, idtB.output[0]); // parameter 5

		/* ----------------------------------------------------------------------------
		 * Too cold: input 1 <= parameter(0)
		 * Too warm: input 1 >= parameter(1)
		 * ---------------------------------------------------------------------------- */

		compareA.inputA = Cmdeviation_input_1;
		compareA.inputB = env.getParameter(IID + 0);

		// At exactly the limit, the "too cold" condition counts as active.
		compareA.Execute();

		compareB.inputA = Cmdeviation_input_1;
		compareB.inputB = env.getParameter(IID + 1);

		compareB.Execute();

		delayA.inputA = compareA.outputEqualOrLess;
		// Both delay inputs get the same condition, and only outputDelayedA is used.
		delayA.inputB = compareA.outputEqualOrLess;

		delayA.Execute(env, IID + 4);

		Cmdeviation_output_46 = delayA.outputDelayedA;

		delayB.inputA = compareB.outputEqualOrGreater;
		delayB.inputB = compareB.outputEqualOrGreater;

		// The "too warm" delay reads parameter 5, which was set above in this same cycle.
		delayB.Execute(env, IID + 5);

		Cmdeviation_output_64 = delayB.outputDelayedA;
	}

	/* ===========================
	 *  CF instances
	 * =========================== */

	protected CfMultiply  scaledInput1 = new CfMultiply(); // param2 * 60
	protected CfMultiply  scaledInput2 = new CfMultiply(); // param3 * 60
	protected CfIdt       idtA         = new CfIdt();      // -> param 4
	protected CfIdt       idtB         = new CfIdt();      // -> param 5

	protected CfCompare2  compareA     = new CfCompare2(); // input1 <= p0
	protected CfCompare2  compareB     = new CfCompare2(); // input1 >= p1

	protected CfDelay     delayA       = new CfDelay();    // delay "too cold"
	protected CfDelay     delayB       = new CfDelay();    // delay "too warm"

	/* ===========================
	 *  Start
	 * =========================== */
	public void Start()
	{
		delayA.Start();
		delayB.Start();
	}
}
