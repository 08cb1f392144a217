/*
 * Sets output when the integer input equals any of the comparison values; configure sizes that
 * array one smaller than the count given, so the default of three gives two comparisons.
 */
package cl.hvac.base;

public class CfEqual extends ControlFunction
{

    public int      input = 0;
    public int[]    inputCompare = null;

    public boolean output = false;


    public CfEqual()
    {
        configure(3);
    }


    public CfEqual(int number_of_values)
    {
        configure(number_of_values);
    }

    
    public void configure(int number_of_values)
    {
        // The count includes input itself; a count below 1 leaves the array untouched, and an
        // unchanged size keeps the current values.
        number_of_values--;
        if(number_of_values < 0) {
            return;
        }
        if(inputCompare != null && number_of_values == inputCompare.length) {
            return;
        }
        inputCompare = new int[number_of_values];
        for(int i = 0; i < number_of_values; i++) {
            inputCompare[i] = 0;
        }
   }

    public void Execute()
    {
        // An empty comparison array gives false.
        for(int i = 0; i < inputCompare.length; i++) {
            if(input == inputCompare[i]) {
                output = true;
                return;
            }
        }
        output = false;
    }
    

}
