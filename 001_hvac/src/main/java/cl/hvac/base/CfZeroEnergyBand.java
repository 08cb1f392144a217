package cl.hvac.base;

public class CfZeroEnergyBand extends ControlFunction
{
	private static final int APPL_TYPE_ZEB = 1;
	private static final int APPL_TYPE_HEATING = 2;
	private static final int APPL_TYPE_COOLING = 3;
	private static final int APPL_TYPE_HEAT_COOL = 4;

	// Input values
	public float inputTemperatureZoneHigh = 0.0f;
	public float inputTemperatureZoneLow = 0.0f;
	public float inputTemperatureZoneAverage = 0.0f;
	public float inputMoisture = 0.0f;
	public float inputTemperatureSet = 0.0f;

	// Output values
	public boolean outputHeatingState = false;
	public boolean outputCoolingState = false;
	public float outputTemperatureSetpointHeating = 0.0f;
	public float outputTemperatureSetpointCooling = 0.0f;
	public float outputTemperatureSetpointMixing = 0.0f;

	// Internal states
	public boolean regOldHeatingState = false;
	public boolean regOldCoolingState = false;

	public CfZeroEnergyBand()
	{
	}

	@Override
	public void Start()
	{
		super.Start();
		regOldHeatingState = false;
		regOldCoolingState = false;
	}

	public void Execute(IEnvironment env, int parameterOffset)
	{
		// Parameter:
		// ------------------------------------------
		// [0] Comfort Range
		// [1] Humidity Sensor Type: < 0.5 => absolute, >= 0.5 => relative
		// [2] Cooling Setpoint Minimum
		// [3] Heating Setpoint Maximum
		// [4] Mixing Setpoint Minimum
		// [5] Application Type (1-4 => Zeb, Heating, Cooling, Heat/Cool)
		// [6] Humidity Sensor Connected: < 0.5 => No, >= 0.5 => Yes
		// [7] Humidity Limit
		// [8] Heating Range
		// [9] Cooling Range
		// [10] Mixing Range
		// ------------------------------------------

		float comfortRange = env.getParameter(parameterOffset);
		boolean humiditySensorTypeRelative = (env.getParameter(parameterOffset + 1) >= 0.5f);
		float temperatureCoolingMinimum = env.getParameter(parameterOffset + 2);
		float temperatureHeatingMaximum = env.getParameter(parameterOffset + 3);
		float temperatureMixMinimum = env.getParameter(parameterOffset + 4);
		int zeroEnergyBandType = (int) env.getParameter(parameterOffset + 5);
		boolean humidtySensorConnected = (env.getParameter(parameterOffset + 6) >= 0.5f);
		float humidityLimit = env.getParameter(parameterOffset + 7);
		float heatingRange = env.getParameter(parameterOffset + 8);
		float coolingRange = env.getParameter(parameterOffset + 9);
		float mixingRange = env.getParameter(parameterOffset + 10);

		// An unknown application type falls back to ZEB.
		if ((zeroEnergyBandType < APPL_TYPE_ZEB) || (zeroEnergyBandType > APPL_TYPE_HEAT_COOL))
			zeroEnergyBandType = APPL_TYPE_ZEB;

		// The floor of 0.5 keeps the divisor comfortRange*2 at 1 or more.
		if (comfortRange < 0.5f)
			comfortRange = 0.5f;

		// Each range is measured from a fixed end: heating down from its maximum, cooling and
		// mixing up from their minimums.
		float temperatureHeatingMinimum = temperatureHeatingMaximum
				- heatingRange;
		float temperatureCoolingMaximum = temperatureCoolingMinimum
				+ coolingRange;
		float temperatureMixingMaximum = temperatureMixMinimum + mixingRange;

		float highComfort = inputTemperatureSet + comfortRange;
		float lowComfort = inputTemperatureSet - comfortRange;
		// A fixed 0.5 hysteresis lies outside the comfort band on each side; heating or cooling
		// switches on only past it, and between the band edge and the hysteresis the previous
		// state is held.
		float highComfortPlusHysteresis = highComfort + 0.5f;
		float lowComfortMinusHysteresis = lowComfort - 0.5f;

		// Humidity is only checked if a humidity sensor is connected
		boolean humidityAboveLimit;

		if (humidtySensorConnected)
		{
			// Absolute humidity sensor: convert the relative limit into an
			// absolute value
			if (!humiditySensorTypeRelative)
			{
				// The limit parameter is always a relative value; for an absolute sensor it is
				// converted at the average zone temperature and standard pressure of 1013.
				humidityLimit = ConvertRelToAbsHum(humidityLimit,
						inputTemperatureZoneAverage, 1013.0f);
			}

			// Check if Humidity is above limit
			humidityAboveLimit = (inputMoisture > humidityLimit);
		}
		else
		{
			humidityAboveLimit = false;
		}

		// --- Zero Energy Band ---
		if (zeroEnergyBandType == APPL_TYPE_ZEB)
		{
			// Heating:
			if (inputTemperatureZoneLow > lowComfort)
			{
				// Minimum Heating Setpoint if zone temp > low comfort limit
				outputTemperatureSetpointHeating = temperatureHeatingMinimum;
			}
			else
			{
				// linear equation (Low Comfort dep. Heat/Cool Setpoint)
				outputTemperatureSetpointHeating = ((((lowComfort - inputTemperatureZoneLow) * heatingRange) / (comfortRange * 2)) + temperatureHeatingMinimum);
				outputTemperatureSetpointHeating = CheckResult(outputTemperatureSetpointHeating);

				// Limit to heating maximum
				if (outputTemperatureSetpointHeating > temperatureHeatingMaximum)
					outputTemperatureSetpointHeating = temperatureHeatingMaximum;
			}

			// Cooling:
			// High Cooling Setpoint if zone temp < high comfort limit
			if (inputTemperatureZoneHigh < highComfort)
			{
				outputTemperatureSetpointCooling = temperatureCoolingMaximum;
			}
			else
			{
				// linear equation (High Comfort dep. Cool. Setpoint)
				outputTemperatureSetpointCooling = ((((highComfort - inputTemperatureZoneHigh) * coolingRange) / (comfortRange * 2)) + temperatureCoolingMaximum);
				outputTemperatureSetpointCooling = CheckResult(outputTemperatureSetpointCooling);

				// Limit to cooling minimum
				if (outputTemperatureSetpointCooling < temperatureCoolingMinimum)
					outputTemperatureSetpointCooling = temperatureCoolingMinimum;
			}

			// Mixing:
			float temperatureZoneMix;

			// High humidity always forces CASE 2, so humid air never counts as comfortable.
			if ((inputTemperatureZoneLow > lowComfortMinusHysteresis)
					&& (inputTemperatureZoneHigh < highComfortPlusHysteresis)
					&& !humidityAboveLimit)
			{
				// CASE 1: Both zones in between (plus/minus hysteresis)
				temperatureZoneMix = inputTemperatureZoneAverage;
				outputHeatingState = false;
				outputCoolingState = false;
			}
			else
			{
				// CASE 2: Zone too low => use zone temp. LOW
				// OR zone too high => use zone temp. HIGH
				if ((inputTemperatureZoneLow < lowComfort)
						&& !humidityAboveLimit)
					temperatureZoneMix = inputTemperatureZoneLow;
				else
					temperatureZoneMix = inputTemperatureZoneHigh;

				// Heating:
				if (inputTemperatureZoneLow <= lowComfort)
				{
					if (inputTemperatureZoneLow < lowComfortMinusHysteresis)
					{
						// CASE 2a: Too low => heating on
						outputHeatingState = true;
						outputCoolingState = false;
					}
					else
					{
						// CASE 2b: In hysteresis => keep last states (no change)
						outputHeatingState = regOldHeatingState;
						if (outputHeatingState)
						{
							outputCoolingState = false;
						}
						else
						{
							outputCoolingState = regOldCoolingState;
						}
					}
				}
				else
				{
					// CASE 2c: Too high => cooling on
					outputHeatingState = false;
					outputCoolingState = true;
				}
			}
			// Last part: Mixing Calculation (on App Type = ZEB ONLY),
			// the mixing range uses the comfort band
			if (temperatureZoneMix > highComfort)
			{
				outputTemperatureSetpointMixing = temperatureMixMinimum;
			}
			else
			{
				outputTemperatureSetpointMixing = (((highComfort - temperatureZoneMix) * mixingRange) / (comfortRange * 2)) + temperatureMixMinimum;
				outputTemperatureSetpointMixing = CheckResult(outputTemperatureSetpointMixing);

				if (outputTemperatureSetpointMixing > temperatureMixingMaximum)
					outputTemperatureSetpointMixing = temperatureMixingMaximum;
			}
		}
		else
		{
			// --- Heating ---
			if (zeroEnergyBandType != APPL_TYPE_COOLING)
			{
				// Minimum Heating Setpoint if zone temp > low comfort limit
				if (inputTemperatureZoneLow > lowComfort)
				{
					outputTemperatureSetpointHeating = temperatureHeatingMinimum;
				}
				else
				{
					// linear equation (Low Comfort dep. Heat/Cool Setpoint)
					outputTemperatureSetpointHeating = ((((lowComfort - inputTemperatureZoneLow) * heatingRange) / (comfortRange * 2)) + temperatureHeatingMinimum);
					outputTemperatureSetpointHeating = CheckResult(outputTemperatureSetpointHeating);

					// Limit to heating maximum
					if (outputTemperatureSetpointHeating > temperatureHeatingMaximum)
						outputTemperatureSetpointHeating = temperatureHeatingMaximum;
				}
				// Heating has to go off if comfort limit is reached
				if (inputTemperatureZoneLow <= lowComfort)
				{
					// if comfort limit goes below the hysteresis, Heating is on
					// and stays on
					if (inputTemperatureZoneLow < lowComfortMinusHysteresis)
					{
						outputHeatingState = true;
					}
					else
					{
						outputHeatingState = regOldHeatingState;
					}
				}
				else
				{
					outputHeatingState = false;
				}
			}
			else
			{
				outputTemperatureSetpointHeating = temperatureHeatingMinimum;
				outputHeatingState = false;
			}

			// --- Cooling ---
			if (zeroEnergyBandType != APPL_TYPE_HEATING)
			{
				// High Cooling Setpoint if zone temp < high comfort limit
				if (inputTemperatureZoneHigh < highComfort)
				{
					outputTemperatureSetpointCooling = temperatureCoolingMaximum;
				}
				else
				{
					// linear equation (High Comfort dep. Cool. Setpoint)
					outputTemperatureSetpointCooling = ((((highComfort - inputTemperatureZoneHigh) * coolingRange) / (comfortRange * 2)) + temperatureCoolingMaximum);
					outputTemperatureSetpointCooling = CheckResult(outputTemperatureSetpointCooling);

					if (outputTemperatureSetpointCooling < temperatureCoolingMinimum)
						outputTemperatureSetpointCooling = temperatureCoolingMinimum;
				}
				// Cooling has to go off if comfort limit is reached
				if (inputTemperatureZoneHigh >= highComfort)
				{
					// if comfort limit goes beyond hysteresis, Cooling is on
					// and stays on
					if (inputTemperatureZoneHigh > highComfortPlusHysteresis)
					{
						outputCoolingState = true;
					}
					else
					{
						outputCoolingState = regOldCoolingState;
					}
				}
				else
				{
					outputCoolingState = false;
				}

				// respect humidity if set (ALWAYS Cooling),
				// so comfort limit can go over
				if (humidityAboveLimit)
					outputCoolingState = true;
			}
			else
			{
				outputTemperatureSetpointCooling = temperatureCoolingMaximum;
				outputCoolingState = false;
			}

			// The mixing setpoint is only calculated for ZEB
			outputTemperatureSetpointMixing = temperatureMixMinimum;
		}

		// These are kept for the hysteresis hold on the next cycle.
		regOldHeatingState = outputHeatingState;
		regOldCoolingState = outputCoolingState;
	}
}
