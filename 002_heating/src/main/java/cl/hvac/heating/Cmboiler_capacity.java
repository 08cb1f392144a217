package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.IEnvironment;

//
// Boiler capacity: splits the demand between two transfer power blocks.
//
// Inputs:
//   1  – Enables the parameter(0) share.
//   2  – Lower bound for the scaled demand.
//   3  – System demand in percent (0–100).
//   40 – Passed to both transfer power blocks.
//   55 – Passed to the second transfer power block.
//   81 – If TRUE, both demand shares are zero.
//
// Parameters:
//   0  – Factor for the first share.
//   1  – Factor for the second share.
//   2  – Passed to the first transfer power block.
//   3, 5 – Set to 2; parameter offsets of the transfer power blocks.
//
// Outputs:
//   4  – Summed demand.
//   6  – parameter(0) + parameter(1) minus the summed demand.
//   79 – Summed demand (second copy).
//
public class Cmboiler_capacity
{
	/* -----------------------------------------------------------------------
	 * Module inputs
	 * ----------------------------------------------------------------------- */
	public boolean 	Cmboiler_capacity_input_1;
	public boolean 	Cmboiler_capacity_input_2;
	public float 	Cmboiler_capacity_input_3;		// System demand %

	public float 	Cmboiler_capacity_input_40;
	public float 	Cmboiler_capacity_input_55;

	public boolean 	Cmboiler_capacity_input_81;		// Blocks both demand shares

	/* -----------------------------------------------------------------------
	 * Module outputs
	 * ----------------------------------------------------------------------- */
	public float 	Cmboiler_capacity_output_4;
	public float 	Cmboiler_capacity_output_6;
	public float 	Cmboiler_capacity_output_79;

	void Execute(IEnvironment env, int IID)
	{
		/* ----------------------------------------------------------------------------
		 * Constant 2 written to parameters 3 and 5
		 * ---------------------------------------------------------------------------- */
		idtPair.input = 2.0f;

		idtPair.Execute();

		// Parameters 3 and 5 are the offsets transferPower1 and transferPower2 run at, so they are
		// written here, before either block executes in this cycle.
		env.setParameter(IID + 3, idtPair.output[0]);
		env.setParameter(IID + 5, idtPair.output[1]);

		/* ----------------------------------------------------------------------------
		 * Main demand computation:
		 * sum = !in81 * p(0) * in1 + !in81 * p(1) * max(in2, in3 / 100)
		 * ---------------------------------------------------------------------------- */

		notFlag.input = Cmboiler_capacity_input_81;

		notFlag.Execute();

		// The inverted input 81 scales both shares, so a TRUE input 81 forces the sum, output 4
		// and output 79 to 0, and output 6 to p(0) + p(1).
		enabledProduct.input[0] = BooleanToFloat(notFlag.output);
		enabledProduct.input[1] = env.getParameter(IID + 0);
		// Input 1 enters as 1 or 0, so this share is either p(0) or nothing.
		enabledProduct.input[2] = BooleanToFloat(Cmboiler_capacity_input_1);

		enabledProduct.Execute();

		// scale demand to 0.0..1.0
		ratioDivider.inputA = Cmboiler_capacity_input_3;
		// Percent to fraction: a demand of 75 becomes 0.75.
		ratioDivider.inputB = 100.0f;

		ratioDivider.Execute();

		// Scaled demand, at least input 2
		maxSetpoint.input[0] = BooleanToFloat(Cmboiler_capacity_input_2);
		// Input 2 is boolean, so the lower bound is 0 or 1. When it is TRUE the maximum is at
		// least 1 for any demand up to 100%, and the second share is then p(1) or more.
		maxSetpoint.input[1] = ratioDivider.output;

		maxSetpoint.Execute();

		secondProduct.input[0] = BooleanToFloat(notFlag.output);
		secondProduct.input[1] = env.getParameter(IID + 1);
		// Example: p(1) = 40, demand 50%, input 2 FALSE gives 40 * 0.5 = 20.
		secondProduct.input[2] = maxSetpoint.output;

		secondProduct.Execute();

		// accumulate both contributions
		sumOutput.input[0] = enabledProduct.output;
		sumOutput.input[1] = secondProduct.output;

		sumOutput.Execute();

		// Outputs 4 and 79 both carry the same sum.
		splitIdt.input = sumOutput.output;

		splitIdt.Execute();

		Cmboiler_capacity_output_4  = splitIdt.output[0];
		Cmboiler_capacity_output_79 = splitIdt.output[1];

		/* ----------------------------------------------------------------------------
		 * Remaining capacity: p(0) + p(1) - sum
		 * ---------------------------------------------------------------------------- */

		paramSum.input[0] = env.getParameter(IID + 0);
		paramSum.input[1] = env.getParameter(IID + 1);

		paramSum.Execute();

		difference.input[0] = paramSum.output;
		// With p(0) = 30, p(1) = 40, input 1 TRUE and demand 50%, the sum is 30 + 20 = 50 and
		// output 6 is 70 - 50 = 20. The result can be negative, because input 2 can push the
		// second share above p(1).
		difference.input[1] = sumOutput.output;

		difference.Execute();

		Cmboiler_capacity_output_6 = difference.output;

		/* ----------------------------------------------------------------------------
		 * Output 4 limited to 0..9999 and truncated
		 * ---------------------------------------------------------------------------- */
		lowerLimitMax.input[0] = Cmboiler_capacity_output_4;
		lowerLimitMax.input[1] = 0.0f;

		lowerLimitMax.Execute();

		upperLimitMin.input[0] = lowerLimitMax.output;
		upperLimitMin.input[1] = 9999.0f;

		upperLimitMin.Execute();

		truncated.input = upperLimitMin.output;

		truncated.Execute();

		/* ----------------------------------------------------------------------------
		 * First transfer power block
		 * ---------------------------------------------------------------------------- */

		transferPower1.Cmtransfer_power_input_1  = FloatToBoolean(sumOutput.output);
		transferPower1.Cmtransfer_power_input_2 = env.getParameter(IID + 2);

		transferPower1.Cmtransfer_power_input_15 = Cmboiler_capacity_input_40;
		transferPower1.Cmtransfer_power_input_67 = 992; 	// Constant 992
		transferPower1.Cmtransfer_power_input_70 = truncated.output;

		// This block reads its own parameters from IID+3, which holds the value 2 written at the
		// top of Execute.
		transferPower1.Execute(env,IID + 3);

		/* ----------------------------------------------------------------------------
		 * Output 6 limited to 0..9999 and truncated
		 * ---------------------------------------------------------------------------- */
		lowerLimitMax2.input[0] = Cmboiler_capacity_output_6;
		lowerLimitMax2.input[1] = 0.0f;

		lowerLimitMax2.Execute();

		upperLimitMin2.input[0] = lowerLimitMax2.output;
		upperLimitMin2.input[1] = 9999.0f;

		upperLimitMin2.Execute();

		truncated2.input = upperLimitMin2.output;

		truncated2.Execute();

		/* ----------------------------------------------------------------------------
		 * Second transfer power block
		 * ---------------------------------------------------------------------------- */
		transferPower2.Cmtransfer_power_input_1  = FloatToBoolean(sumOutput.output);
		transferPower2.Cmtransfer_power_input_2  = Cmboiler_capacity_input_55;

		transferPower2.Cmtransfer_power_input_15 = Cmboiler_capacity_input_40;
		transferPower2.Cmtransfer_power_input_67 = 989; 	// Constant 989
		transferPower2.Cmtransfer_power_input_70 = truncated2.output;

		// This block uses offset IID+5, which also holds the value 2 written at the top.
		transferPower2.Execute(env,IID + 5);
	}

	// Helpers for typed connections
	private float BooleanToFloat(boolean boolValue2)
	{
		return boolValue2 ? 1.0f : 0.0f;
	}

	/**
	 * The threshold is 0.5, so 0.49 gives FALSE and 0.5 gives TRUE.
	 */
	private boolean FloatToBoolean(float floatValue2)
	{
		return (floatValue2 >= 0.5f);
	}

	/* ===========================
	 *  CF instances used by the module
	 * =========================== */

	// Two outputs for parameters 3 and 5
	protected CfIdt idtPair = new CfIdt();

	// Boolean / arithmetic blocks
	protected CfNot       notFlag         = new CfNot();
	protected CfMultiply  enabledProduct  = new CfMultiply();
	protected CfDivide    ratioDivider    = new CfDivide();
	protected CfMaximum   maxSetpoint     = new CfMaximum();
	protected CfMultiply  secondProduct   = new CfMultiply();
	protected CfAddition  sumOutput       = new CfAddition();
	protected CfIdt       splitIdt        = new CfIdt();
	protected CfAddition  paramSum        = new CfAddition();
	protected CfSubtract  difference      = new CfSubtract();

	// Limiting blocks
	protected CfMaximum   lowerLimitMax   = new CfMaximum();
	protected CfMinimum   upperLimitMin   = new CfMinimum();
	protected CfTruncate  truncated       = new CfTruncate();
	protected CfMaximum   lowerLimitMax2  = new CfMaximum();
	protected CfMinimum   upperLimitMin2  = new CfMinimum();
	protected CfTruncate  truncated2      = new CfTruncate();

	// TransferPower blocks
	protected Cmtransfer_power transferPower1 = new Cmtransfer_power();
	protected Cmtransfer_power transferPower2 = new Cmtransfer_power();

	/* ===========================
	 *  Constructor / Start
	 * =========================== */

	public Cmboiler_capacity()
	{
		// two outputs
		idtPair.configure(2);

		// three-input products
		enabledProduct.configure(3);  // !flag * param(0) * input 1
		// Both products have three inputs, which matches the input[0..2] used in Execute.
		secondProduct.configure(3);   // !flag * param(1) * scaled demand

		// two outputs
		splitIdt.configure(2);
	}

	/**
	 * Only the transfer blocks are started. The Cf blocks get no Start call here.
	 */
	public void Start()
	{
		transferPower1.Start();
		transferPower2.Start();
	}
}
