package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * NOT: negation of input.
 * 
 * input: boolean range [0-1] value
 * output: negated boolean range [0-1] value
 * 
 */
public class CfNot extends ControlFunction
{
    // input values
    /** input value */
    public boolean input = false;

    // output values
    /** negation of input */
    public boolean output = true;

    /**
     * constructor
     */
    public CfNot()
    {
    }

    /**
     * executes NOT function
     */
    public void Execute()
    {
        // A plain boolean negation with no stored state.
        this.output = !this.input;
    }
}
