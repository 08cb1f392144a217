/*
 * Outputs the input rounded down to a whole number, passed through CheckResult.
 */
package cl.hvac.base;

public class CfFloor extends ControlFunction
{

    public  float   input = 0;

    public  float   output = 0;


    public void Execute()
    {
        output = CheckResult((float)Math.floor(
            input
            ));
    }


}
