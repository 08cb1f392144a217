/*
 * Weighted sum in which each input is multiplied by its parameter slot at the offset, in order;
 * inputs 3 and 4 with weights 0.5 and 2 give 9.5.
 */
package cl.hvac.base;

public class CfLinear extends ControlFunction
{

    public  float[] input = null; 

    public  float   output = 0; 


    public CfLinear()
    {
        configure(2);
    }


    public CfLinear(int number_of_values)
    {
        configure(number_of_values);
    }


    public void configure(int number_of_values)
    {
        if(input != null && number_of_values == input.length)
            return;

        input = new float[number_of_values];
        for(int i = 0; i < number_of_values; i++)
            input[i] = 0;
    }


    public void Execute(IEnvironment env, int parameter_offset)
    {
        float  x;

        output = 0;
        // Each product and the total pass through CheckResult.
        for(int i = 0; i < input.length; i++)  {
            x = input[i] * env.getParameter(parameter_offset + i);
            output += CheckResult(x);
        }

        output = CheckResult(output);
    }


}
