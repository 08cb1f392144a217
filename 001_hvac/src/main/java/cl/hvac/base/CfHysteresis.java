/*
 * Two-point switch with two hysteresis bands kept as bits of regLastState: output1 turns on when X
 * reaches W and off only when X falls more than the hysteresis below W, and output2 is the mirror
 * for values at or below W.
 */
package cl.hvac.base;


public class CfHysteresis extends ControlFunction
{

    public float    inputX = 0;
    public float    inputW = 0;

    public boolean  output1 = false;
    public boolean  output2 = false;

    public int    regLastState = 0;


    public void Start()
    {
        regLastState = 0;
    }


    public void Execute(IEnvironment env, int parameter_offset)
    {
        float hysteresis = env.getParameter(parameter_offset + 0);

        if(IsFirstLoop()) {
            regLastState = 0;
            ClearFirstLoopFlag();
        }

        // Example with W 20 and hysteresis 2: output1 switches on at 20 and stays on down to 18,
        // and output2 stays on up to 22.
        if(inputX >= inputW)
            regLastState |= 1;
        else if(inputX < inputW - hysteresis)
            regLastState &= ~1;
        
        output1 = (regLastState & 1) != 0;

        if(inputX <= inputW)
            regLastState |= 2;
        else if(inputX > inputW + hysteresis)
            regLastState &= ~2;
        
        output2 = (regLastState & 2) != 0;
    }



}
