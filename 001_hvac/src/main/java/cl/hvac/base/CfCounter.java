/*
 * Counts rising steps of a float clock input and exposes the count as a float. A reset input of 1
 * or more holds the count at zero.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCounter extends ControlFunction
{
  public float inputClock = 0.0f;
  public float inputReset = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////
  // Register

  private long  regCounter = 0;
  private float regLastInputValue = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Start()
  {
    super.Start();

    regCounter = 0;
    regLastInputValue = 0.0f;
  }

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    boolean inc;

    // A step counts only when the clock exceeds the last recorded value by more than 0.1. A
    // falling clock lowers the reference so the next rise counts, so the sequence 0, 1, 0, 1
    // counts twice.
    if( inputClock > (regLastInputValue + 0.1f) )
    {
      inc = true;
      regLastInputValue = inputClock;
    }
    else
    {
      inc = false;
      if( inputClock < regLastInputValue )
        regLastInputValue = inputClock;
    }
    // A reset wins over a step seen in the same call, although the clock reference above has
    // already been updated.
    if( inputReset >= 1.0f )
      regCounter = 0;
    else
    {
      if( inc )
      {
        regCounter++;
        if( regCounter < 0L )
        {
          // Überlauf, nochmal von vorn zählen:
          regCounter = 0L;
        }
      }
    }
    output = regCounter;
  }

}
