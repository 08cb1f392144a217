package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

//
// Forward time calculation.
//
// Inputs:
//   1 – Setpoint temperature.
//   2 – Temperature.
//
// Parameters:
//   0 – Factor for the projected temperature.
//   1 – Limit value for the ON/OFF output.
//   2 – Lower bound (minus 5) for the projected temperature.
//   3 – Upper bound (plus 5) for the projected temperature.
//   4 – Parameter offset of the cycle time block.
//   5 – Set to 30; parameter offset of the E-filter.
//
// Outputs:
//   19 – Forward time above parameter(1).
//   72 – Forward time magnitude or 999.
//   73 – Projected temperature, limited.
//
public class Cmforward_time_calculation
{
	/* -----------------------------------------------------------------------
	 * Module inputs
	 * ----------------------------------------------------------------------- */
	public float Cmforward_time_calculation_input_1; // Setpoint temperature
	public float Cmforward_time_calculation_input_2; // Temperature

	/* -----------------------------------------------------------------------
	 * Module outputs
	 * ----------------------------------------------------------------------- */
	public boolean Cmforward_time_calculation_output_19; // ON/OFF value
	public float   Cmforward_time_calculation_output_72; // Forward time magnitude or 999
	public float   Cmforward_time_calculation_output_73; // Projected temperature, limited

	void Execute(IEnvironment env, int IID)
	{
		/* ----------------------------------------------------------------------------
		 * Constant 30 on param(5)
		 * ---------------------------------------------------------------------------- */
		idtConstant.input = 30.0f; // constant 30

		idtConstant.Execute();

		// Parameter 5 is the offset the E-filter reads, so it is set before eFilter runs.
		env.setParameter(IID + 5, idtConstant.output[0]);

		/* ----------------------------------------------------------------------------
		 * Cycle time calculation, using the parameters from IID+4
		 * ---------------------------------------------------------------------------- */

		cycleTime.Execute(env, IID + 4);

		/* ----------------------------------------------------------------------------
		 * Temperature trend: current - last of input 2
		 * ---------------------------------------------------------------------------- */
		lastValue.input = Cmforward_time_calculation_input_2;

		lastValue.Execute();

		deltaValue.input[0] = lastValue.outputCurrent;
		// On the first cycle the change depends on the last-value block's initial state.
		deltaValue.input[1] = lastValue.outputLast;

		deltaValue.Execute();

		eFilter.CmE_Filter_input_23 = deltaValue.output;                // Δ temp
		eFilter.CmE_Filter_input_47 = cycleTime.CmCycleTime_output_1;   // cycle time
		// eFilter takes the change in temperature and the cycle time, and its output 24 is treated
		// below as the filtered change per cycle.
		eFilter.CmE_Filter_input_67 = 100.0f;                           // filter factor constant

		eFilter.Execute(env, IID + 5);

		// Cycle ratio: 60 / cycle
		cycleRatio.inputA = 60.0f;
		// A cycle time of 0 makes this a division by zero. The 999 limits further down then bound
		// the forward time.
		cycleRatio.inputB = cycleTime.CmCycleTime_output_1;

		cycleRatio.Execute();

		// Expected delta: Δtemp * param(0) * cycleRatio
		multiplyProduct.input[0] = eFilter.CmE_Filter_output_24;
		multiplyProduct.input[1] = env.getParameter(IID + 0);
		// Example: filtered change 0.1, p(0) = 5, cycle 30 gives 0.1 * 5 * 2 = 1.0 added to the
		// temperature.
		multiplyProduct.input[2] = cycleRatio.output;

		multiplyProduct.Execute();

		// Temperature projection = temperature + expectedDelta
		additionOffset.input[0] = multiplyProduct.output;
		additionOffset.input[1] = Cmforward_time_calculation_input_2;

		additionOffset.Execute();

		// Lower bound: param(2) - 5
		subtractFive.input[0] = env.getParameter(IID + 2);
		subtractFive.input[1] = 5.0f;

		subtractFive.Execute();

		maxValue.input[0] = additionOffset.output;
		maxValue.input[1] = subtractFive.output;

		maxValue.Execute();

		// Upper bound: param(3) + 5
		addFive.input[0] = 5.0f;
		addFive.input[1] = env.getParameter(IID + 3);

		addFive.Execute();

		minValue.input[0] = maxValue.output;
		minValue.input[1] = addFive.output;

		// The projection is clamped to [p(2) - 5, p(3) + 5]. If p(2) - 5 is greater than p(3) + 5,
		// the minimum wins.
		minValue.Execute();

		Cmforward_time_calculation_output_73 = minValue.output;

		/* ----------------------------------------------------------------------------
		 * Forward time: (setpoint - temperature) / (Δfilter * cycleRatio)
		 * ---------------------------------------------------------------------------- */
		differenceInputs.input[0] = Cmforward_time_calculation_input_1; // setpoint
		differenceInputs.input[1] = Cmforward_time_calculation_input_2; // temperature

		differenceInputs.Execute();

		multiplyRatio.input[0] = eFilter.CmE_Filter_output_24;
		multiplyRatio.input[1] = cycleRatio.output;

		multiplyRatio.Execute();

		divideResult.inputA = differenceInputs.output;
		divideResult.inputB = multiplyRatio.output;

		// Example: setpoint 60, temperature 50, filtered change 0.1, cycle 30 gives 10 / (0.1 * 2)
		// = 50. A filtered change of 0 divides by zero here.
		divideResult.Execute();

		// Forward-time block result limited to 999
		minLimit999.input[0] = divideResult.output;
		minLimit999.input[1] = 999.0f;

		minLimit999.Execute();

		// Floor at -999
		maxLimitNeg999.input[0] = minLimit999.output;
		maxLimitNeg999.input[1] = -999.0f;

		// Forward time is now held within -999..999.
		maxLimitNeg999.Execute();

		/* ----------------------------------------------------------------------------
		 * Decide sign using setpoint vs temperature and filter sign
		 * ---------------------------------------------------------------------------- */

		compareInputs.inputA = Cmforward_time_calculation_input_1; // setpoint
		compareInputs.inputB = Cmforward_time_calculation_input_2; // temperature

		compareInputs.Execute();

		// setpoint <= temperature
		orEqualLess.input[0] = compareInputs.outputEqual;
		orEqualLess.input[1] = compareInputs.outputLess;

		orEqualLess.Execute();

		// Compare filtered Δ with 0
		compareFilter.inputA = eFilter.CmE_Filter_output_24;
		compareFilter.inputB = 0.0f;

		compareFilter.Execute();

		andGreater.input[0] = compareFilter.outputGreater;
		andGreater.input[1] = orEqualLess.outputOR;

		// The filtered change is rising while the setpoint is at or below the temperature.
		andGreater.Execute();

		andLess.input[0] = compareFilter.outputLess;
		andLess.input[1] = compareInputs.outputGreater;

		// The filtered change is falling while the setpoint is above the temperature.
		andLess.Execute();

		orResult.input[0] = andLess.outputAND;
		orResult.input[1] = andGreater.outputAND;

		// TRUE means the temperature trend moves away from the setpoint. In that case muxPositive
		// reports 999.
		orResult.Execute();

		// Magnitude of the forward time
		absolute.input = maxLimitNeg999.output;

		absolute.Execute();

		muxPositive.inputSelect = BooleanToInt(orResult.outputOR);
		muxPositive.input[0]    = absolute.outputAbs;
		muxPositive.input[1]    = 999.0f;

		muxPositive.Execute();

		// ON/OFF using parameter(1) as limit
		compareLimit.inputA = muxPositive.output;
		compareLimit.inputB = env.getParameter(IID + 1);

		compareLimit.Execute();

		// Output 19 is strictly greater than p(1), so a trend moving away from the setpoint,
		// reported as 999, exceeds any p(1) below 999.
		Cmforward_time_calculation_output_19 = compareLimit.outputGreater;

		// Magnitude or 999, selected by the sign of the forward time
		compareZero.inputA = maxLimitNeg999.output;
		compareZero.inputB = 0.0f;

		compareZero.Execute();

		// A negative forward time selects 999; zero or positive gives the magnitude. This is
		// independent of orResult.
		muxNegative.inputSelect = BooleanToInt(compareZero.outputLess);
		muxNegative.input[0]    = absolute.outputAbs;
		muxNegative.input[1]    = 999.0f;

		muxNegative.Execute();

		Cmforward_time_calculation_output_72 = muxNegative.output;
	}

	private int BooleanToInt(boolean boolValue)
	{
		// The multiplexers take input[1] on 1 and input[0] on 0.
		return (boolValue) ? 1 : 0;
	}

	/* ===========================
	 *  CF instances used by the module
	 * =========================== */

	// Constant 30 on param(5)
	protected CfIdt             idtConstant = new CfIdt();

	// Cm chain for cycle time and E-filter
	protected CmCycleTime       cycleTime   = new CmCycleTime();
	protected CfLastValue       lastValue   = new CfLastValue();
	protected CfSubtract        deltaValue  = new CfSubtract();
	protected CmE_Filter        eFilter     = new CmE_Filter();

	// Main E-filter expected delta / forward-time computation
	protected CfDivide          divideResult   = new CfDivide();
	protected CfSubtract        differenceInputs = new CfSubtract();
	protected CfDivide          cycleRatio     = new CfDivide();
	protected CfMultiply        multiplyRatio  = new CfMultiply();
	protected CfMultiply        multiplyProduct= new CfMultiply(); // three inputs
	protected CfAddition        additionOffset = new CfAddition(); // temperature + expected Δ
	protected CfSubtract        subtractFive   = new CfSubtract();
	protected CfMaximum         maxValue       = new CfMaximum();
	protected CfAddition        addFive        = new CfAddition();
	protected CfMinimum         minValue       = new CfMinimum();

	// Limits and forward-time result
	protected CfMinimum         minLimit999     = new CfMinimum();
	protected CfMaximum         maxLimitNeg999  = new CfMaximum();

	// Decision of sign and ON/OFF selection
	protected CfCompare1        compareInputs    = new CfCompare1();
	protected CfOr              orEqualLess      = new CfOr();
	protected CfCompare1        compareFilter    = new CfCompare1();
	protected CfAnd             andGreater       = new CfAnd();
	protected CfAnd             andLess          = new CfAnd();
	protected CfOr              orResult         = new CfOr();

	// Magnitude branches, each producing its own output
	protected CfAbsolute        absolute         = new CfAbsolute();
	protected CfInputMultiplexer muxPositive     = new CfInputMultiplexer();
	protected CfCompare1        compareLimit     = new CfCompare1();
	protected CfCompare1        compareZero      = new CfCompare1();
	protected CfInputMultiplexer muxNegative     = new CfInputMultiplexer();

	/* ===========================
	 *  Constructor / Start
	 * =========================== */

	public Cmforward_time_calculation()
	{
		// three-input product
		multiplyProduct.configure(3);   // Δfilter * param(0) * cycleRatio
	}

	public void Start()
	{
		cycleTime.Start();
		lastValue.Start();
		eFilter.Start();
	}
}
