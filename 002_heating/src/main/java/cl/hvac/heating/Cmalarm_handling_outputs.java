/*
 * Computes three alarm outputs from four boolean inputs and parameters idxFirstRemanentRegister +0
 * to +3. The first latch, CfAnd2 and CfOr3, is set by input_3 and holds while input_4 is false and
 * parameter +0 is at least 0.5. The second latch, CfOr14 and CfAnd21, is set through CfAnd10 and
 * is cleared while the monoflop is on or parameter +1 is below 0.5. CfLastValue7 follows input_1
 * OR input_2, and an edge pulse on it triggers the monoflop. Parameter +1 chooses whether that
 * value feeds output 6 directly through CfAnd9 or feeds the second latch. Start starts the
 * last-value, pulse and monoflop blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

public class Cmalarm_handling_outputs
{
  public boolean Cmalarm_handling_outputs_input_1;
  public boolean Cmalarm_handling_outputs_input_2;
  public boolean Cmalarm_handling_outputs_input_3;
  public boolean Cmalarm_handling_outputs_input_4;

  public boolean Cmalarm_handling_outputs_output_5;
  public boolean Cmalarm_handling_outputs_output_6;
  public boolean Cmalarm_handling_outputs_output_7;

  void Execute(IEnvironment envir, int idxFirstRemanentRegister)
  {
    // input_4 true forces CfAnd2 false, so the first latch drops unless input_3 is true.
    CfNot1.input = this.Cmalarm_handling_outputs_input_4;
    CfNot1.Execute();

    // CfOr3.outputOR still holds the result of the previous cycle here
    CfAnd2.input[0] = CfOr3.outputOR;
    CfAnd2.input[1] = CfNot1.output;
    CfAnd2.input[2] = FloatToBoolean(envir.getParameter(idxFirstRemanentRegister));
    CfAnd2.Execute();

    // input_3 sets the first latch in the same cycle, without waiting for feedback.
    CfOr3.input[0] = this.Cmalarm_handling_outputs_input_3;
    CfOr3.input[1] = CfAnd2.outputAND;
    CfOr3.Execute();

    CfOr4.input[0] = this.Cmalarm_handling_outputs_input_1;
    CfOr4.input[1] = this.Cmalarm_handling_outputs_input_2;
    CfOr4.Execute();

    // The logic below uses CfLastValue7.outputLast, not CfOr4.outputOR directly.
    CfLastValue7.input = BooleanToFloat(CfOr4.outputOR);
    CfLastValue7.Execute();
    
    CfNot8.input = FloatToBoolean(envir.getParameter(idxFirstRemanentRegister+1));
    CfNot8.Execute();

    // Parameter +1 routes the value: below 0.5 it passes through CfAnd9, at 0.5 or more through
    // CfAnd10 into the second latch.
    CfAnd9.input[0] = CfNot8.output;
    CfAnd9.input[1] = FloatToBoolean(CfLastValue7.outputLast);
    CfAnd9.Execute();
    
    CfAnd10.input[0] = FloatToBoolean(CfLastValue7.outputLast);
    CfAnd10.input[1] = FloatToBoolean(envir.getParameter(idxFirstRemanentRegister+1));
    CfAnd10.Execute();
    
    CfFlank_Pulse11.CmFlank_Pulse_input_10 = FloatToBoolean(CfLastValue7.outputLast);
    CfFlank_Pulse11.Execute();

    // monoflop time: parameter +2 plus 20, stored in parameter +3
    CfAddition35.input[0] = envir.getParameter(idxFirstRemanentRegister+2);
    CfAddition35.input[1] = 20.0f;
    CfAddition35.Execute();
    envir.setParameter(idxFirstRemanentRegister+3, CfAddition35.output);

    // On the first loop the monoflop runs one extra time, before its input is set, with the +3
    // time written just above.
    if (CfMonoflop13.IsFirstLoop())
    {
      CfMonoflop13.Execute(envir, idxFirstRemanentRegister+3);
    }
    // The pulse is converted to 1.0 or 0.0 for the monoflop input.
    CfMonoflop13.input = BooleanToFloat(CfFlank_Pulse11.CmFlank_Pulse_output_12);
    CfMonoflop13.Execute(envir, idxFirstRemanentRegister+3);

    CfOr12.input[0] = CfAnd9.outputAND;
    CfOr12.input[1] = CfMonoflop13.output;
    CfOr12.Execute();

    // CfAnd21.outputAND still holds the result of the previous cycle here
    CfOr14.input[0] = CfAnd10.outputAND;
    CfOr14.input[1] = CfAnd21.outputAND;
    CfOr14.Execute();

    CfNot19.input = CfMonoflop13.output;
    CfNot19.Execute();

    // The latch stays on only while the monoflop is off and parameter +1 is at least 0.5.
    CfAnd21.input[0] = CfOr14.outputOR;
    CfAnd21.input[1] = CfNot19.output;
    CfAnd21.input[2] = FloatToBoolean(envir.getParameter(idxFirstRemanentRegister+1));
    CfAnd21.Execute();

    // output_5 is true while the first latch is set or CfOr12 is on.
    CfOr5.input[0] = CfOr3.outputOR;
    CfOr5.input[1] = CfOr12.outputOR;
    CfOr5.Execute();

    Cmalarm_handling_outputs_output_5 = CfOr5.outputOR;

    // output_6 follows CfOr12, which is the CfAnd9 path or the monoflop.
    CfIdt25.input = BooleanToFloat(CfOr12.outputOR);
    CfIdt25.Execute();
    Cmalarm_handling_outputs_output_6 = FloatToBoolean(CfIdt25.output[0]);

    // output_7 adds the second latch to the CfOr12 signal.
    CfOr31.input[0] = CfOr12.outputOR;
    CfOr31.input[1] = CfAnd21.outputAND;
    CfOr31.Execute();

    CfIdt32.input = BooleanToFloat(CfOr31.outputOR);
    CfIdt32.Execute();
    Cmalarm_handling_outputs_output_7 = FloatToBoolean(CfIdt32.output[0]);
  }

  private float BooleanToFloat(boolean b)
  {
    return b ? 1.0f : 0.0f;
  }

  private boolean FloatToBoolean(float f)
  {
    return (f >= 0.5f);
  }

  protected CfNot CfNot1 = new CfNot();
  protected CfAnd CfAnd2 = new CfAnd();
  protected CfOr CfOr3 = new CfOr();
  protected CfOr CfOr4 = new CfOr();
  protected CfLastValue CfLastValue7 = new CfLastValue();
  protected CfNot CfNot8 = new CfNot();
  protected CfAnd CfAnd9 = new CfAnd();
  protected CfAnd CfAnd10 = new CfAnd();
  protected CmFlank_Pulse CfFlank_Pulse11 = new CmFlank_Pulse();
  protected CfAddition CfAddition35 = new CfAddition();
  protected CfMonoflop CfMonoflop13 = new CfMonoflop();
  protected CfOr CfOr12 = new CfOr();
  protected CfOr CfOr14 = new CfOr();
  protected CfNot CfNot19 = new CfNot();
  protected CfAnd CfAnd21 = new CfAnd();
  protected CfOr CfOr5 = new CfOr();
  protected CfIdt CfIdt25 = new CfIdt();
  protected CfOr CfOr31 = new CfOr();
  protected CfIdt CfIdt32 = new CfIdt();


  public Cmalarm_handling_outputs()
  {
    // Three inputs each, matching input[0] to input[2] in Execute.
    CfAnd2.configure(3);
    CfAnd21.configure(3);
  }

  public void Start()
  {
    CfLastValue7.Start();
    CfFlank_Pulse11.Start();
    CfMonoflop13.Start();
  }

}
