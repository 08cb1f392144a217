/*
 * Base class for control elements. Each instance has a first-loop flag that Start sets and that
 * subclasses clear in their first Execute so they reinitialise state once. Static helpers are
 * shared by all elements: a 1024-entry global register array, the startup flag and execution time
 * held by BControlProgramService, tick and wall-clock readings, and numeric helpers. CheckResult
 * keeps results finite by mapping NaN to 0 and infinities to ±Float.MAX_VALUE. Protected helpers
 * provide humidity conversion, heating curves and a PI step.
 */
package cl.hvac.base;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.Clock;

public class ControlFunction
{
	private static boolean initialized = false;
	/**
	 * Static, so all instances share it. Out-of-range indices are ignored on write and read back
	 * as 0.
	 */
	private static float[] globalRegister = new float[1024];

	private boolean firstLoop = true;

	public ControlFunction()
	{
	}

	public void Start()
	{
		// Subclasses that override Start call this first, so their next Execute sees the first
		// loop again.
		firstLoop = true;
	}

	public void Stop()
	{
		// Empty: Can be overwritten by subclasses.
	}

	public boolean IsFirstLoop()
	{
		return firstLoop;
	}

	protected void ClearFirstLoopFlag()
	{
		firstLoop = false;
	}

	// -----------------------------------------------------------------------

	public static final void StartProgram()
	{
		// Zeroes the global registers, so register values do not survive a program start.
		SetStartupFlag(true);
		ClearGlobalRegister();
	}

	public static final void SetStartupFlag(boolean value)
	{
		BControlProgramService.getService().setStartup(value);
	}

	public static final boolean GetStartupFlag()
	{
		return BControlProgramService.getService().getStartup();
	}

	public static final double GetExecutionTime()
	{
		return BControlProgramService.getService().getExecTime();
	}

	public static final void ClearGlobalRegister()
	{
		for (int i = 0; i < globalRegister.length; i++)
		{
			globalRegister[i] = 0.0f;
		}
	}

	public static final void SetGlobalRegister(int index, float value)
	{
		if ((index >= 0) && (index < globalRegister.length))
			globalRegister[index] = value;
	}

	public static float GetGlobalRegister(int index)
	{
		if ((index >= 0) && (index < globalRegister.length))
			return globalRegister[index];
		return 0.0f;
	}

	// -----------------------------------------------------------------------

	// Return difference between two given ticks
	public static final long TickDiff(long currentTicks, long startTicks)
	{
		// If currentTicks is less than startTicks, this is treated as a wrap past Long.MAX_VALUE;
		// equal ticks give 0.
		if (currentTicks >= startTicks)
			currentTicks -= startTicks;
		else
			currentTicks += Long.MAX_VALUE - startTicks + 1L;
		return currentTicks;
	}

	// Return difference between two given ticks (in seconds)
	public static final float TickDiffSec(long currentTicks, long startTicks)
	{
		return TickDiff(currentTicks, startTicks) / 1000.0f;
	}

	// -----------------------------------------------------------------------

	public static final float CheckResult(float v)
	{
		// Example: 0/0 gives 0, and 1/0 gives Float.MAX_VALUE.
		if (Float.isNaN(v))
			return 0.0f;
		else if (Float.isInfinite(v))
			return (v > 0.0f) ? Float.MAX_VALUE : -Float.MAX_VALUE;
		else
			return v;
	}

	// -----------------------------------------------------------------------

	public static final int GetYear()
	{
		return BAbsTime.now().getYear();
	}

	public static final int GetWeekday()
	{
		return BAbsTime.now().getWeekday().getOrdinal();
	}

	public static final int GetDayAndMonth()
	{
		BAbsTime now = BAbsTime.now();
		return now.getMonth().getMonthOfYear() * 100 + now.getDay();
	}

	public static final int GetMinuteAfterMidnight()
	{
		BAbsTime now = BAbsTime.now();
		// Example: 07:45 gives 465.
		return now.getHour() * 60 + now.getMinute();
	}

	public static final int GetHoursAndMinutes()
	{
		BAbsTime now = BAbsTime.now();
		// Example: 07:45 gives 745.
		return now.getHour() * 100 + now.getMinute();
	}

	public static final boolean GetIsDaylightSavingTime()
	{
		BAbsTime now = BAbsTime.now();
		return now.inDaylightTime();
	}

	// -----------------------------------------------------------------------

	public static final float LinearMapping2Pt(float x, float sx, float sy,
			float ex, float ey)
	{
		// Evaluates the line through (sx,sy) and (ex,ey) at x. Example: (0,0), (10,100) and x = 5
		// give 100 + (5 − 10) × 100 / 10 = 50. When sx equals ex, ey is returned.
		if (sx != ex)
			ey += (x - ex) * (ey - sy) / (ex - sx);
		return CheckResult(ey);
	}

	public static final float Limit(float lo, float hi, float value)
	{
		if (value < lo)
			value = lo;
		else if (value > hi)
			value = hi;
		return value;
	}

	// -----------------------------------------------------------------------

	public static final long GetSystemTicks()
	{
		return Clock.ticks();
	}

	// -----------------------------------------------------------------------

	protected float ConvertRelToAbsHum(float humidity, float airTemp,
			float airPressure)
	{
		humidity = Limit(0.0f, 100.0f, humidity);
		humidity = humidity / 100.0f;

		float relativeAbsoluteHumidity = 2.8868f * (float) Math.exp(8.02f
				* Math.log(1.098f + (airTemp / 100.0f)));
		relativeAbsoluteHumidity = CheckResult(relativeAbsoluteHumidity);

		float pressure1 = humidity * relativeAbsoluteHumidity;
		float pressure2 = airPressure - pressure1;

		float result;
		// If the partial term reaches airPressure, the denominator would be zero or negative, so 0
		// is returned instead.
		if (pressure2 > 0.0f)
		{
			result = (622 * pressure1) / pressure2;
			result = CheckResult(result);
		}
		else
		{
			result = 0.0f;
		}

		return result;
	}

	protected float HeatingCurveCalculation(float curvature, float gradient,
			float roomSetpoint, float outdoorTemperature)
	{
		// The difference raised to a fractional power must be positive, or pow would give NaN, so
		// otherwise 0 is returned. Curvature selects one of three factor and exponent pairs.
		if (roomSetpoint > outdoorTemperature)
		{
			float factor;
			float alpha;

			if (curvature < 1.25f)
			{
				// curvature < 1.25
				factor = 1.446130f;
				alpha = 0.9f;
			}
			else if (curvature > 1.41f)
			{
				// curvature > 1.41
				factor = 3.024250f;
				alpha = 0.7f;
			}
			else
			{
				// 1.25 <= curvature <= 1.41
				factor = 2.091280f;
				alpha = 0.8f;
			}

			// Calculated supply temperature
			float result = roomSetpoint + gradient * factor
					* (float) Math.pow(roomSetpoint - outdoorTemperature, alpha);
			return CheckResult(result);
		}
		else
		{
			return 0.0f;
		}
	}

	protected float HeatingCurveCalculationReverse(float curvature,
			float gradient, float outdoorTemperature, float supplyTemperature)
	{
		if (supplyTemperature > outdoorTemperature)
		{
			float factor;
			float alpha;
			float iterationStartAdjust;

			if (curvature < 1.25f)
			{
				// curvature < 1.25
				factor = 1.446130f;
				alpha = 0.9f;
				iterationStartAdjust = 0.712f;
			}
			else if (curvature > 1.41f)
			{
				// curvature > 1.41
				factor = 3.024250f;
				alpha = 0.7f;
				iterationStartAdjust = 0.360f;
			}
			else
			{
				// 1.25 <= curvature <= 1.41
				factor = 2.091280f;
				alpha = 0.8f;
				iterationStartAdjust = 0.506f;
			}

			float Y = supplyTemperature - outdoorTemperature;
			float K = gradient * factor;

			// Start value of the iteration, followed by one refinement step
			float X = CheckResult(Y / (iterationStartAdjust * K + 1.0f));
			float tempVar = CheckResult(K * (float) Math.pow(X, alpha));
			X = CheckResult(X * ((tempVar * (alpha - 1.0f) + Y) / (tempVar * alpha + X)));

			return outdoorTemperature + X;
		}
		else
		{
			return 0.0f;
		}
	}

	protected PIFunctionResult PIFunction(float Xerr, float gain,
			float resetTime, float integralUpperLimit,
			float integralLowerLimit, float oldXErrorSum, float secCycleTime)
	{
		float temp;
		float integralError;

		float c = secCycleTime;
		
		temp = resetTime;
		// The new error is added before limiting. The returned sum includes this cycle and must be
		// passed back as oldXErrorSum on the next call.
		oldXErrorSum = oldXErrorSum + Xerr;
		// The integral sum is limited to the scaled limits times resetTime/(cycle*gain), so the
		// limits apply to the integral output rather than to the raw sum.
		temp = CheckResult(temp / c / gain);
		oldXErrorSum = Limit(integralLowerLimit * temp, integralUpperLimit
				* temp, oldXErrorSum);

		// A reset time below 1 gives a purely proportional output, although the sum is still
		// accumulated.
		if (resetTime < 1.0f)
			integralError = 0.0f;
		else
			integralError = CheckResult(oldXErrorSum * c / resetTime);

		// Example: gain 2, error 1, stored sum 9, cycle 1 and resetTime 5 give a sum of 10, an
		// integral of 2, and an output of 2 × (1 + 2) = 6.
		return new PIFunctionResult(CheckResult((Xerr + integralError) * gain), oldXErrorSum);
	}
	
	/**
	 * Carries both the output and the updated error sum, which the caller stores for the next
	 * step.
	 */
	protected static class PIFunctionResult
	{
		private final float result;
		private final float oldXErrorSum;
		
		public PIFunctionResult(float result, float oldXErrorSum)
		{
			this.result = result;
			this.oldXErrorSum = oldXErrorSum;
		}
		
		public float getResult()
		{
			return this.result;
		}
		
		public float getOldXErrorSum()
		{
			return this.oldXErrorSum;
		}
	}
}
