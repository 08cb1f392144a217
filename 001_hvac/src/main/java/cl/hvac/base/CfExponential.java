/*
 * Outputs e raised to the input on every call, passed through CheckResult.
 */
package cl.hvac.base;

public class CfExponential extends ControlFunction
{

    public  float   input = 0;

    public  float   output = 0;


    public void Execute()
    {
        output = CheckResult((float)Math.exp(
            input
            ));
    }


}
