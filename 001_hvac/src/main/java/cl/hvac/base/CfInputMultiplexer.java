/*
 * Forwards the input chosen by inputSelect to output; configure allocates one slot fewer than the
 * count given, so the default of three gives two inputs.
 */
package cl.hvac.base;

public class CfInputMultiplexer extends ControlFunction
{

    public  int     inputSelect = 0;
    public  float[] input  = null;
    public  float   output = 0;



    public CfInputMultiplexer()
    {
        configure(3);
    }


    public CfInputMultiplexer(int number_of_values)
    {
        configure(number_of_values);
    }


    public void configure(int number_of_values)
    {
        number_of_values--;

        if(number_of_values < 0)
            return;

        if(input != null && number_of_values == input.length)
            return;

        input = new float[number_of_values];
        for(int i = 0; i < number_of_values; i++)
            input[i] = 0;
    }


    public void Execute()
    {
        // Out-of-range selectors are clamped: below 0 picks the first input and beyond the end
        // picks the last, so select 5 with two inputs picks input[1].
        if(inputSelect < 0)
            output = input[0];
        else if(inputSelect >= input.length)
            output = input[input.length - 1];
        else
            output =  input[inputSelect];
    }


}
