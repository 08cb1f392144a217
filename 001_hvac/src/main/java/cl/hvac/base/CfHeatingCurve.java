/*
 * Evaluates HeatingCurveCalculation on every call for the room setpoint and outdoor temperature,
 * with curvature and steepness read from parameter slots 0 and 1 at the offset; it keeps no state
 * between calls.
 */
package cl.hvac.base;

public class CfHeatingCurve extends ControlFunction
{

    public float    inputRoomSetpoint = 0;
    public float    inputOutdoorTemperature = 0;

    public float    output = 0;





    public void Execute(IEnvironment env, int parameter_offset)
    {
        float curvature = env.getParameter(parameter_offset + 0);
        float steepness = env.getParameter(parameter_offset + 1);

        output = HeatingCurveCalculation(
            curvature,
            steepness,
            inputRoomSetpoint,
            inputOutdoorTemperature
            );
    }


}
