package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * LN: natural logarithm.
 * 
 * input: value
 * output: natural logarithm of input value
 * 
 */
public class CfLn extends ControlFunction
{
    // input values
    /** value */
    public float input = 0.f;

    // output values
    /**
     * natural logarithm of input value.
     */
    public float output = 0.f;

    /** constructor */
    public CfLn()
    {
    }

    /**
     * executes LN function
     */
    public void Execute()
    {
        // Math.log gives NaN for negative input and negative infinity for 0; the result is passed
        // through CheckResult before it is stored in output.
        output = CheckResult( (float)Math.log( input ) );
    }
}
