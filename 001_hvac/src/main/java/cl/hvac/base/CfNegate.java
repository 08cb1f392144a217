package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * NEG: negation of input, integer and real.
 * 
 * input: any kind of value
 * output: negation of input
 * 
 */
public class CfNegate extends ControlFunction
{
    // input values
    /** input value */
    public float input = 0.f;

    // output values
    /** negation of input */
    public float output = 0.f;

    /** constructor */
    public CfNegate()
    {
    }

    /**
     * executes NEG function
     */
    public void Execute()
    {
        output = -input;
    }


}
