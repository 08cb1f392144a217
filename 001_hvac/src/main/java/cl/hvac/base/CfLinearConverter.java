/*
 * Maps inputValue linearly from the input limits onto the output limits and clamps at both ends;
 * for example, inputs 0 to 10 onto 0 to 100 turn 2.5 into 25.
 */
package cl.hvac.base;

public class CfLinearConverter extends ControlFunction
{

    public  float   inputValue = 0;

    public  float   inputInLimit1 = 0;
    public  float   inputInLimit2 = 0;
    public  float   inputOutLimit1 = 0;
    public  float   inputOutLimit2 = 0;

    public  float   output = 0;


    public void Execute()
    {
        // When the input limits are equal, every non-NaN value hits a clamp branch, so the
        // division is never reached.
        if(inputInLimit1 <= inputInLimit2) {

            if(inputValue <= inputInLimit1)
                output = inputOutLimit1;

            else if(inputValue >= inputInLimit2)
                output = inputOutLimit2;

            else
                output = inputOutLimit1 + ((inputValue - inputInLimit1) / (inputInLimit2 - inputInLimit1)) * (inputOutLimit2 - inputOutLimit1);
        }
        else {
            // A falling input range uses mirrored comparisons with the same formula; limits 10 to
            // 0 map 2.5 to 75.
            if(inputValue >= inputInLimit1)
                output = inputOutLimit1;

            else if(inputValue <= inputInLimit2)
                output = inputOutLimit2;

            else
                output = inputOutLimit1 + ((inputValue - inputInLimit1) / (inputInLimit2 - inputInLimit1)) * (inputOutLimit2 - inputOutLimit1);
        }
        output = CheckResult(output);
    }


}
