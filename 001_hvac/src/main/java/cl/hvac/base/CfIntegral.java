/*
 * Integrator limited to plus or minus inputMax that advances each call by cycle time times input
 * divided by the reset time in parameter slot 0.
 */
package cl.hvac.base;

public class CfIntegral extends ControlFunction
{

    public float    inputX = 0;
    public float    inputMax = 0;

    public float   output = 0;

    public float   regSumI = 0.0f;


    public void Execute(IEnvironment env, int parameter_offset)
    {

        float resetTime = 0;

        // The first call only clears the sum, so output stays 0.
        if(IsFirstLoop()) {
            regSumI = 0;
            output = 0;
            ClearFirstLoopFlag();
        }
        else {
            resetTime = env.getParameter(parameter_offset + 0);

            // A reset time of zero or less pins the output to inputMax.
            if(resetTime <= 0) {
                regSumI = inputMax;
            }
            else {
                float cycle_time = env.getCycleTime();
                // For example, a cycle time of 1, input 2 and reset time 100 add 0.02 per call.
                regSumI += cycle_time * inputX / resetTime;

                if(regSumI > inputMax)
                    regSumI = inputMax;
                else if (regSumI < -inputMax)
                    regSumI = -inputMax;
            }
            output = regSumI;
        }
    }


}
