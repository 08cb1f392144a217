/*
 * Flip-flop whose output follows set when set and reset differ, and toggles on a rising clock edge
 * when they are equal.
 */
package cl.hvac.base;

public class CfJkFlipFlop  extends ControlFunction
{

    public  boolean inputSet = false;
    public  boolean inputClock = false;
    public  boolean inputReset = false;

    public boolean  output = false;

    /**
     * Starting true means a clock already high at start does not count as a rising edge.
     */
    public boolean regLastClock = true;
    public boolean regLastOutput = false;



    public void Start()
	{
		super.Start();
        regLastClock = true;
        regLastOutput = false;
	}

    public void Execute()
    {
        if(IsFirstLoop()) {
            regLastClock = true;
            ClearFirstLoopFlag();
        }

        if(inputSet == inputReset) {

            if(inputClock == true && regLastClock == false )
                regLastOutput = !regLastOutput;
        }
        else
            regLastOutput = inputSet;

        regLastClock = inputClock;
        output = regLastOutput;
    }


}
