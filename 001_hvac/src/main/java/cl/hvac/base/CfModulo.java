package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * Modulo: calculates the IEEE remainder of input values
 * 
 * inputA: first value of modulo function
 * inputB: second value of modulo function
 * output: IEEE remainder of inputs
 * 
 */
public class CfModulo extends ControlFunction
{
    // input values
    /** first value for modulo */
    public float inputA     = 0.f;
    
    /** second value for modulo */
    public float inputB     = 0.f;

    // output values
    /** result of IEEE remainder of input values */
    public float output     = 0.f;

    /** constructor */
    public CfModulo()
    {
    }

    /**
     * executes Modulo function
     */
    public void Execute()
    {
        // IEEEremainder rounds the quotient to the nearest integer, so the result can be negative.
        // Example: 5 rem 3 = -1. A divisor of 0 gives NaN.
        output = CheckResult( (float)Math.IEEEremainder( inputA , inputB ) );
    }


}
