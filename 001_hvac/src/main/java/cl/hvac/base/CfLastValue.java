/*
 * Delays the input by one call: outputCurrent is the input now, and outputLast is the input of the
 * previous Execute, which is 0 after Start.
 */
package cl.hvac.base;

public class CfLastValue extends ControlFunction
{

    public  float   input = 0;

    public  float   outputCurrent = 0;
    public  float   outputLast = 0;

    public  float   regLastValue = 0;



    public void Start()
    {
        super.Start();
        outputLast = 0;
        regLastValue = 0;
    }



    public void Execute()
    {
        outputCurrent = input;
        outputLast = regLastValue;
        regLastValue = input;
    }


}
