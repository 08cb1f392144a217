/*
 * Evaluates a postfix (reverse Polish) expression string against named float inputs and stores the
 * single result in output. Execute scans the string one character at a time: quoted operands are
 * pushed onto a stack, the binary operators and the #SQRT and #e^ functions work on the top of
 * that stack, and the bracketed INRT, DIFT, LIN and POL calls are handed to owned integral,
 * differential, linear and polynomial functions. Those functions read their parameters through
 * small IEnvironment wrappers. The wrappers forward logging, cycle time and priority calls to the
 * caller's environment, but answer getParameter with values parsed from the expression. At the end
 * the stack must hold exactly one value.
 */
package cl.hvac.base;

import cl.hvac.bajabase.ParserMatEquation;

import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

//------------------------------------------------------------------------------
/**
 *
 * MAT: mathematical term (calculate with template system)
 *
 */
public class CfMat extends ControlFunction
{
    // input values
    /**
     * input of mathematical term identified by name in source template, the input of the CFC, ...
     */
    public Map< String , Float > input = new HashMap<>();

    // output values
    /**
     * result value of term
     */
    public float output = 0.f;

    // member variables
    /**
     * the mathematical expression:
     * input names in quotes and delimited with '"'.
     * literal numbers inside quotes and delimited with '"'.
     * supported operenders: '+', '-', '*', '/', '#SQRT', '#e^'.
     * example: '"input1" "input2"+"10"/'
     */
    public String expression;

    // private member variables
    /** integration control function */
    private final CfIntegral cfIntegral;

    /** differential control function */
    private final CfDifferential cfDifferential;

    /** linear control function */
    private final CfLinear cfLinear;

    /** polynomial control function */
    private final CfPolynomial cfPolynomial;

    /** constructor */
    public CfMat()
    {
        // The four delegates are built once per CfMat and reused by every Execute call, so
        // whatever state they keep between calls carries over from one cycle to the next.
        cfIntegral = new CfIntegral();
        cfDifferential = new CfDifferential();
        cfLinear = new CfLinear();
        cfPolynomial = new CfPolynomial();
    }

    /**
     * executes MAT function
     */
    public void Execute( IEnvironment env )
    {
        // Example '"input1" "input2"+"10"/' with input1=4 and input2=6: push 4, push 6, '+' pops 6
        // and 4 and pushes 10, push 10, '/' pops 10 and 10 and pushes 1, which becomes output.
        Deque<Float> valueStack = new ArrayDeque<>();
        // Each bracketed function may appear at most once per expression, because it uses the
        // single shared delegate instance. These flags are local, so the limit applies again from
        // scratch on every Execute.
        boolean integralInUse = false;
        boolean differentialInUse = false;
        boolean linearInUse = false;
        boolean polynomialInUse = false;

        // Every branch advances i itself, by one character, past a keyword, or past a closing
        // quote or bracket. A branch that did not move i would loop forever.
        int i = 0;
        while ( i < expression.length() )
        {
            char chr = expression.charAt( i );
            if ( chr == '+' )
            {  // addition operator
                i++;
                // The top of the stack is the right-hand operand, so '"a" "b"-' computes a - b.
                // ArrayDeque.pop throws NoSuchElementException when too few operands were pushed.
                float operandSecond = valueStack.pop();
                float operandFirst = valueStack.pop();
                valueStack.push( operandFirst + operandSecond );
            }
            else if ( chr == '-' )
            {  // subtraction operator
                i++;
                float operandSecond = valueStack.pop();
                float operandFirst = valueStack.pop();
                valueStack.push( operandFirst - operandSecond );
            }
            else if ( chr == '*' )
            {  // multiplication operator
                i++;
                float operandSecond = valueStack.pop();
                float operandFirst = valueStack.pop();
                valueStack.push( operandFirst * operandSecond );
            }
            else if ( chr == '/' )
            {  // division operator
                i++;
                float operandSecond = valueStack.pop();
                float operandFirst = valueStack.pop();
                // Float division by zero throws no exception; it yields Infinity or NaN, which
                // then flows on through the stack.
                valueStack.push( operandFirst / operandSecond );
            }
            else if ( chr == '"' )
            {  // operand, read until end '"'
                StringBuilder operandSB = new StringBuilder();
                boolean finished = false;
                // currIndex marks the opening quote, so each search and each copied part begins
                // one character after it.
                int currIndex = i; // start 1 character before operand
                int endIndex = 0;
                while ( !finished )
                {  // search string end('"')/start for this one ('"')
                    endIndex = expression.indexOf( '"' , currIndex + 1 );
                    if ( endIndex < 0 )
                    {
                        throw new IllegalStateException( "missing end '\"' of input at '" + expression.substring( i ) + "'" );
                    }

                    // Copies the characters between the previous quote and the one just found,
                    // with both quotes excluded.
                    operandSB.append( expression , currIndex + 1 , endIndex );

                    // check for escaped '"'
                    if ( endIndex + 1 < expression.length() && expression.charAt( endIndex + 1 ) == '"' )
                    {  // and continue with next string part
                        // A doubled quote stands for one literal quote character, so the quoted
                        // text a""b becomes the operand a"b.
                        operandSB.append( '"' );
                        // Pointing at the second quote of the pair makes the next indexOf start
                        // right after it, so scanning continues inside the same operand.
                        currIndex = endIndex + 1; // start next search after second '"'
                    }
                    else
                    {
                        finished = true;
                    }
                }

                // get operand as number or as input name

                String operand = operandSB.toString();

                // The text is tried as a number first, so a quoted "10" is always the literal 10.
                // An input whose name parses as a float can never be reached from here.
                boolean isNumber = false;
                try
                {
                    valueStack.push( Float.parseFloat( operand ) );
                    isNumber = true;
                }
                catch ( NumberFormatException exc )
                {  // no number => possibly input name
                    // The log shows both the unescaped operand and the raw quoted text it came
                    // from.
                    env.LogTrace( "operand is not a number (float): '" + operand + "', original: '" + expression.substring( i, endIndex + 1 ) + "', assuming name of input" );
                }

                if ( !isNumber )
                {  // value has to be in inputMap
                    // An unknown name stops evaluation with an exception rather than using a
                    // default value.
                    if ( !input.containsKey( operand ) )
                    {
                        throw new IllegalStateException( "unknown input name '" + operand + "', original: '" + expression.substring( i, endIndex + 1 ) + "'" );
                    }

                    valueStack.push( input.get( operand ) );
                }

                // Scanning resumes just past the closing quote of the operand.
                i = endIndex + 1;
            }
            else if ( chr == ',' )
            {  // ignore optional commas
                i++;
            }
            else if ( chr == '#' )
            {  // special operand '#', possible values: '#SQRT', '#e^'
                // startsWith is checked at offset i+1, the character after '#'. The step of 5
                // skips '#SQRT' and the step of 3 skips '#e^'. The square root of a negative value
                // gives NaN.
                if ( expression.startsWith( "SQRT" , i + 1 ) )
                {  // '#SQRT'
                    float operandFirst = valueStack.pop();
                    valueStack.push( (float) Math.sqrt( operandFirst ) );
                    i += 5;
                }
                else if ( expression.startsWith( "e^" , i + 1 ) )
                {  // '#e^'
                    float operandFirst = valueStack.pop();
                    valueStack.push( (float) Math.exp( operandFirst ) );
                    i += 3;
                }
                else
                {
                    throw new IllegalStateException( "invalid function at '" + expression.substring( i ) + "'" );
                }
            }
            else if ( expression.startsWith( "INRT[" , i ) )
            {  // begin of INRT: x,xmax,TC
                if ( integralInUse )
                {
                    throw new IllegalStateException( "only one INRT allowed" );
                }

                integralInUse = true;

                // get values inputs x,max,time-constant as string between '[' and ']' and split the values
                int searchIndex = i + "INRT[".length();
                // The result is taken as the position of the ']' that closes this call; a negative
                // value means there is none.
                int endIndex = ParserMatEquation.searchClosingBracket( expression , searchIndex );
                if ( endIndex < 0 )
                {
                    throw new IllegalStateException( "missing end ']' for function at '" + expression.substring( i ) + "'" );
                }
                String inrtValues = expression.substring( i + "INRT[".length() , endIndex );
                // The bracket contents are split on plain commas. String.split drops trailing
                // empty strings, so "INRT[a,b,]" yields two tokens and fails the count check.
                String [] inrtValueList = inrtValues.split( "," );
                if ( inrtValueList.length != 3 )
                {
                    throw new IllegalStateException( "INRT: invalid number of values " + inrtValueList.length + ", expected: 3" );
                }

                // set values x,xmax and the time resetting time constant
                cfIntegral.inputX = getValueFromToken( inrtValueList[ 0 ] );
                cfIntegral.inputMax = getValueFromToken( inrtValueList[ 1 ] );
                // The third token is a time such as "30s" or "2m", which InrtResetTime converts to
                // seconds. The offset 0 is passed because the wrapper returns the same value for
                // any index.
                cfIntegral.Execute( new InrtResetTime( env , inrtValueList[ 2 ] ) , 0 );
                valueStack.push( cfIntegral.output );

                i = endIndex + 1;
            }
            else if ( expression.startsWith( "DIFT[" , i ) )
            {  // begin of DIFT: input,diff-rate-time
                if ( differentialInUse )
                {
                    throw new IllegalStateException( "only one DIFT allowed" );
                }

                differentialInUse = true;

                // get values input,diff-rate-time as string between '[' and ']' and split the values
                int searchIndex = i + "DIFT[".length();
                int endIndex = ParserMatEquation.searchClosingBracket( expression , searchIndex );
                if ( endIndex < 0 )
                {
                    throw new IllegalStateException( "missing end ']' for function at '" + expression.substring( i ) + "'" );
                }
                String diftValues = expression.substring( i + "DIFT[".length() , endIndex );
                String [] diftValueList = diftValues.split( "," );
                if ( diftValueList.length != 2 )
                {
                    throw new IllegalStateException( "DIFT: invalid number of values " + diftValueList.length + ", expected: 2" );
                }

                // set values differential input and the differential rate time constant
                cfDifferential.input = getValueFromToken( diftValueList[ 0 ] );
                // The second token is the rate time, converted to seconds by DiftDiffRateTime and
                // served as the delegate's parameter.
                cfDifferential.Execute( new DiftDiffRateTime( env , diftValueList[ 1 ] ) , 0 );
                valueStack.push( cfDifferential.output );

                i = endIndex + 1;
            }
            else if ( expression.startsWith( "LIN[" , i ) )
            {  // begin of LIN: input1,factor1,input2,factor2,...,inputN,factorN
                if ( linearInUse )
                {
                    throw new IllegalStateException( "only one LIN allowed" );
                }

                linearInUse = true;

                // get values inputs and factors as string between '[' and ']' and split the values
                int searchIndex = i + "LIN[".length();
                int endIndex = ParserMatEquation.searchClosingBracket( expression , searchIndex );
                if ( endIndex < 0 )
                {
                    throw new IllegalStateException( "missing end ']' for function at '" + expression.substring( i ) + "'" );
                }
                String linValues = expression.substring( i + "LIN[".length() , endIndex );
                String [] linValueList = linValues.split( "," );
                // Tokens must come in input/factor pairs. Empty brackets split into one empty
                // token, so "LIN[]" is rejected as odd.
                if ( linValueList.length % 2 == 1 )
                {
                    throw new IllegalStateException( "LIN: invalid number of values " + linValueList.length + ", expected a multiply of 2" );
                }

                // set size of inputs and parameters
                cfLinear.configure( linValueList.length / 2 );

                // values are available, set inputs and parameters
                float [] linFactors = new float[ cfLinear.input.length ];

                // Even tokens are inputs and odd tokens are factors. For example, LIN["a",2,"b",3]
                // gives the inputs a and b with the factors 2 and 3. The factors reach the
                // delegate through LinearFactors, where parameter i returns factor i.
                for ( int linInputIndex = 0 ; linInputIndex < ( linValueList.length / 2 ) ; linInputIndex++ ) // allow only as many inputs as inputs are configured
                {
                    cfLinear.input[ linInputIndex ] = getValueFromToken( linValueList[ linInputIndex * 2 ] );
                    linFactors[ linInputIndex ] = getValueFromToken( linValueList[ linInputIndex * 2 + 1 ] );
                }

                // Execute linear calculation for getting result
                cfLinear.Execute( new LinearFactors( env , linFactors ) , 0 );
                // Whatever the linear delegate computed is pushed as one ordinary operand, so
                // postfix operators can follow it.
                valueStack.push( cfLinear.output );

                i = endIndex + 1;
            }
            else if ( expression.startsWith( "POL[" , i ) )
            {  // begin of POL: input1,factor1,factor2,factor3,...,factorN
                if ( polynomialInUse )
                {
                    throw new IllegalStateException( "only one POL allowed" );
                }

                polynomialInUse = true;

                // get values inputs and factors as string between '[' and ']' and split the values
                int searchIndex = i + "POL[".length();
                int endIndex = ParserMatEquation.searchClosingBracket( expression , searchIndex );
                if ( endIndex < 0 )
                {
                    throw new IllegalStateException( "missing end ']' for function at '" + expression.substring( i ) + "'" );
                }
                String polyInputs = expression.substring( i + "POL[".length() , endIndex );
                // The first token is the x value; each later token is one entry of
                // cfPolynomial.input.
                String [] polyInputList = polyInputs.split( "," );
                if ( polyInputList.length < 1 )
                {
                    throw new IllegalStateException( "POL: invalid number of inputs " + polyInputList.length + ", minimum 1" );
                }

                // set size of inputs and parameters
                cfPolynomial.configure( polyInputList.length );


                // values are available, set inputs and parameters
                cfPolynomial.inputX = getValueFromToken( polyInputList[ 0 ] );
                // Token k goes into input[k-1]. For example, POL[x,1,2,3] sets inputX to x and
                // input[0..2] to 1, 2 and 3.
                for ( int polyInputIndex = 1 ; polyInputIndex < polyInputList.length ; polyInputIndex++ ) // allow only as many inputs as inputs are configured
                {
                    cfPolynomial.input[ polyInputIndex - 1 ] = getValueFromToken( polyInputList[ polyInputIndex ] );
                }

                // Execute polynomial calculation for getting result
                cfPolynomial.Execute();
                valueStack.push( cfPolynomial.output );

                i = endIndex + 1;
            }
            else if ( " \t\r\n".indexOf( chr ) >= 0 )
            {  // ignore whitespace
                // Space, tab, CR and LF only separate tokens.
                i++;
            }
            else
            {
                // Any other character is rejected here, including unquoted digits. Outside
                // brackets numbers must be quoted; inside brackets getValueFromToken accepts them
                // unquoted.
                throw new IllegalStateException( "illegal character '" + chr + "' at '" + expression.substring( i ) + "'" );
            }
        }

        // An empty or whitespace-only expression leaves the stack empty, and this pop then throws
        // NoSuchElementException.
        output = CheckResult( valueStack.pop() );
        // Leftover values mean there were more operands than operators. For example, '"1" "2"'
        // leaves one value after the final pop.
        if ( !valueStack.isEmpty() )
        {
            throw new IllegalStateException( MessageFormat.format( "stack underflow: remaining elements {0}" , valueStack.size() ) );
        }
    } // execute

    /**
     * Resolves one bracket argument to a float: a number, a quoted number, or an input name, with
     * or without quotes.
     */
    private float getValueFromToken( String token )
    {
        // Trimming lets spaces appear around the commas, as in LIN[ "a" , 2 ].
        token = token.trim();

        // check for optional string marker
        if ( token.length() > 2
             && token.charAt( 0 ) == '"'
             && token.charAt( token.length() - 1 ) == '"' )
        {  // cut marker characters
            // Only tokens longer than two characters are unquoted, so a bare pair of quotes is
            // kept as it is.
            token = token.substring( 1 , token.length() - 1 );

            // replace escaped markers
            token = token.replace( "\"\"" , "\"" );
        }

        // get value as number or value from input
        try
        {  // conversion to float
            // A number takes precedence over an input of the same name, as in the main scan.
            return Float.parseFloat( token );
        }
        catch ( NumberFormatException exc )
        {  // no number => must be name in input map
            // There is no containsKey check here. For an unknown name the map returns null, and
            // unboxing null to float throws NullPointerException.
            return input.get( token );
        }
    }

    /**
     * Base wrapper for the delegates' environment. getParameter returns 0 and setParameter does
     * nothing, so the delegates never read or write the caller's real parameter slots. All other
     * calls go to the wrapped environment.
     */
    private static class MatEnvironment implements IEnvironment
    {
        private final IEnvironment env;

        public MatEnvironment( IEnvironment env )
        {
            this.env = env;
        }

        @Override
        public float getParameter( int index )
        {
            return 0.f;
        }

        @Override
        public void setParameter( int index, float value )
        {
        }

        @Override
        public float getCycleTime()
        {
            // The cycle time comes from the real environment, so time-based delegates step at the
            // caller's rate.
            return env.getCycleTime();
        }

        @Override
        public int getHighestPriority( int inputId )
        {
            return env.getHighestPriority( inputId );
        }

        @Override
        public float getPriorityValue( int inputId, int priorityIndex )
        {
            return env.getPriorityValue( inputId , priorityIndex );
        }

        @Override
        public void setPriorityValue( int outputId , int priorityIndex , float value , boolean setNull )
        {
            env.setPriorityValue( outputId , priorityIndex , value , setNull );
        }

        @Override
        public TuncosInformation getTuncosInfo( int inputIndex )
        {
            return env.getTuncosInfo( inputIndex );
        }

        @Override
        public void LogMessage( String msg )
        {
            env.LogMessage( msg );
        }

        @Override
        public void LogWarning( String msg )
        {
            env.LogWarning( msg );
        }

        @Override
        public void LogError( String msg )
        {
            env.LogError( msg );
        }

        @Override
        public void LogTrace( String msg )
        {
            env.LogTrace( msg );
        }

        @Override
        public boolean TraceLoggingEnabled()
        {
            return env.TraceLoggingEnabled();
        }

        /**
         * Converts a time token to seconds. An "m" suffix means minutes, and an "s" suffix or no
         * suffix means seconds. For example, "2m" gives 120, "30s" gives 30 and a quoted "1.5m"
         * gives 90. Text that is not a number throws NumberFormatException.
         */
        protected float getTimeInSec( String timeWithUnit )
        {
            timeWithUnit = timeWithUnit.trim();

            // check for optional string marker
            if ( timeWithUnit.length() > 2
                 && timeWithUnit.charAt( 0 ) == '"'
                 && timeWithUnit.charAt( timeWithUnit.length() - 1 ) == '"' )
            {  // cut marker characters
                // Unlike getValueFromToken, this does not collapse doubled quotes.
                timeWithUnit = timeWithUnit.substring( 1 , timeWithUnit.length() - 1 );
            }

            // The "m" suffix is tested first and returns at once. Only a value without it goes on
            // to the seconds handling.
            if ( timeWithUnit.endsWith( "m" ) )
            {  // minutes
                return Float.parseFloat( timeWithUnit.substring( 0 , timeWithUnit.length() - 1 ).trim() ) * 60.f;
            }
            if ( timeWithUnit.endsWith( "s" ) )
            {  // seconds
                timeWithUnit = timeWithUnit.substring( 0 , timeWithUnit.length() - 1 ).trim();
            }

            return Float.parseFloat( timeWithUnit );
        }


}

    /**
     * Serves the LIN factors as parameters, with index i returning the factor for input i.
     */
    private static class LinearFactors extends MatEnvironment
    {
        private final float [] params;

        public LinearFactors( IEnvironment env , float[] params )
        {
            super( env );
            this.params = params;
        }

        @Override
        public float getParameter( int index )
        {
            // Indexes at or past the end of the array, or a null array, give a factor of 0.
            if ( params != null && index < params.length )
            {  // use input as parameter
                return this.params[ index ];
            }
            else
            {  // parameter 0 if referenced input is no available
                return 0.f;
            }
        }
    }

    /**
     * Serves the INRT reset time in seconds for every parameter index.
     */
    private static class InrtResetTime extends MatEnvironment
    {
        private final float intResetTimeSec;

        public InrtResetTime( IEnvironment env , String resetTime )
        {
            super( env );

            // Parsing happens in the constructor, so a bad time string throws before the integral
            // delegate runs.
            this.intResetTimeSec = getTimeInSec( resetTime );
        }

        @Override
        public float getParameter( int index )
        {
            // time value in seconds
            return intResetTimeSec;
        }
    }

    /**
     * Serves the DIFT rate time in seconds for every parameter index.
     */
    private static class DiftDiffRateTime extends MatEnvironment
    {
        private final float diffRateTimeSec;

        public DiftDiffRateTime( IEnvironment env , String rateTime )
        {
            super( env );

            // A bad time string throws here, before the differential delegate is executed.
            this.diffRateTimeSec = getTimeInSec( rateTime );
        }

        @Override
        public float getParameter( int index )
        {
            // time value in seconds
            return diffRateTimeSec;
        }
    }


}
