/*
 * Copies one input value to every element of the output array; configure reallocates and zeroes
 * the array only when its length changes.
 */
package cl.hvac.base;

public class CfIdt extends ControlFunction
{

    public  float   input = 0;

    public  float[] output = null;


    public CfIdt()
    {
        configure(1);
    }


    public CfIdt(int number_of_values)
    {
        configure(number_of_values);
    }


    public void configure(int number_of_values)
    {
        // A count of 0 gives an empty array, and Execute then does nothing.
        if(output != null && number_of_values == output.length) {
            return;
        }
        output = new float[number_of_values];
        for(int i = 0; i < number_of_values; i++) {
            output[i] = 0;
        }
    }


    public void Execute()
    {

        for( int i = 0; i < output.length; i++)
            output[i] = input;
    }


}
