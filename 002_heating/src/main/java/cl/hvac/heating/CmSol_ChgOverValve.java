/*
 * Drives the valve output through an RS flip-flop that sets and resets from temperature
 * comparisons against parameters offset to offset+4. It sets when input_2 minus input_3 is below
 * parameter offset, when the selected threshold value is above parameter offset+1, or when input_3
 * is above parameter offset+2. Five reset terms are ORed: all opposite conditions together with
 * the parameter offset+3 window and the input_36 margin; the margin together with the monoflop;
 * input_68; input_69; or input_2 minus input_56 below parameter offset. The flip-flop keeps its
 * state between calls, so the output holds when neither side is active.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmSol_ChgOverValve
{
   public float CmSol_ChgOverValve_input_2;
   public float CmSol_ChgOverValve_input_3;
   public float CmSol_ChgOverValve_input_24;
   public float CmSol_ChgOverValve_input_36;
   public float CmSol_ChgOverValve_input_56;
   public boolean CmSol_ChgOverValve_input_68;

   public boolean CmSol_ChgOverValve_input_69;

   public boolean CmSol_ChgOverValve_output_1;

   void Execute(IEnvironment env, int parameterOffset)
   {
       //	                   Chg-over valve
       subtractAB.input[0] = CmSol_ChgOverValve_input_2;
       subtractAB.input[1] = CmSol_ChgOverValve_input_3;
       subtractAB.Execute();

       // Parameter offset+2 is the limit that input_3 is compared against, in one direction for
       // set and in the other for reset.
       compareSensorB.inputA = CmSol_ChgOverValve_input_3;
       compareSensorB.inputB = env.getParameter(parameterOffset + 2);
       compareSensorB.Execute();

       // The window result is true only when parameter offset+3 lies near 2.0, between 1.8 and
       // 2.2; it is one of the five conditions that andB requires.
       window.inputValue = env.getParameter(parameterOffset + 3);
       window.inputMinimum = 1.8f;
       window.inputMaximum = 2.2f;
       window.Execute();


       subtractLimit.input[0] = CmSol_ChgOverValve_input_2;
       subtractLimit.input[1] = CmSol_ChgOverValve_input_56;
       subtractLimit.Execute();

       // The margin check asks whether input_36 minus 5 is still above input_3. For example, with
       // input_36 at 60 and input_3 at 50, 55 exceeds 50 and the margin holds.
       subtractOffset.input[0] = CmSol_ChgOverValve_input_36;
       subtractOffset.input[1] = 5.0f;
       subtractOffset.Execute();

       compareParam3.inputA = env.getParameter(parameterOffset + 3);
       compareParam3.inputB = 2.0f;
       compareParam3.Execute();


       subtractParam1.input[0] = env.getParameter(parameterOffset + 1);
       subtractParam1.input[1] = 5.0f;
       subtractParam1.Execute();

       compareDiff4.inputA = subtractAB.output;
       compareDiff4.inputB = env.getParameter(parameterOffset);
       compareDiff4.Execute();

       compareLimit.inputA = subtractLimit.output;
       compareLimit.inputB = env.getParameter(parameterOffset);
       compareLimit.Execute();

       compareOffsetSens.inputA = subtractOffset.output;
       compareOffsetSens.inputB = CmSol_ChgOverValve_input_3;
       compareOffsetSens.Execute();

       // The monoflop is triggered by parameter offset+3 being exactly 2.0 and uses its own
       // settings from parameter offset+4.
       monoflop.input = BooleanToFloat(compareParam3.outputEqual);
       monoflop.Execute(env, parameterOffset + 4);

       // Setting of threshold
       compareThreshold.inputA = CmSol_ChgOverValve_input_24;
       // Readings above 990 on input_24 are not compared directly. For example, input_24 at 995
       // selects parameter offset+1 minus 5, which always falls below parameter offset+1. That
       // term then cannot set and instead satisfies the matching reset condition in andB.
       compareThreshold.inputB = 990.0f;
       compareThreshold.Execute();

       multiplexer.inputSelect = BooleanToInt(compareThreshold.outputGreater);
       multiplexer.input[0] = CmSol_ChgOverValve_input_24;
       multiplexer.input[1] = subtractParam1.output;
       multiplexer.Execute();

       compareParam1.inputA = multiplexer.output;
       compareParam1.inputB = env.getParameter(parameterOffset + 1);
       compareParam1.Execute();

       andA.input[0] = compareOffsetSens.outputGreater;
       andA.input[1] = monoflop.output;
       andA.Execute();

       orSet.input[0] = compareDiff4.outputLess;
       orSet.input[1] = compareParam1.outputGreater;
       orSet.input[2] = compareSensorB.outputGreater;
       orSet.Execute();

       // A reset through andB needs every set condition to be reversed at once, along with the
       // window and the margin.
       andB.input[0] = compareDiff4.outputGreater;
       andB.input[1] = compareParam1.outputLess;
       andB.input[2] = compareSensorB.outputLess;
       andB.input[3] = window.output;
       andB.input[4] = compareOffsetSens.outputGreater;
       andB.Execute();

       orReset.input[0] = andB.outputAND;
       orReset.input[1] = andA.outputAND;
       orReset.input[2] = CmSol_ChgOverValve_input_68;
       orReset.input[3] = CmSol_ChgOverValve_input_69;
       // The limit reset uses the same parameter offset threshold as compareDiff4, but applied to
       // input_2 minus input_56.
       orReset.input[4] = compareLimit.outputLess;
       orReset.Execute();

       flipFlop.inputSet = orSet.outputOR;
       flipFlop.inputReset = orReset.outputOR;
       flipFlop.Execute();

       CmSol_ChgOverValve_output_1 = flipFlop.output;
   }

   private float BooleanToFloat(boolean b)
   {
      return b ? 1.0f : 0.0f;
   }
   private int BooleanToInt(boolean b)
   {
      return b ? 1 : 0;
   }

   protected CfSubtract subtractAB = new CfSubtract();
   protected CfCompare1 compareSensorB = new CfCompare1();
   protected CfWindow window = new CfWindow();
   protected CfSubtract subtractLimit = new CfSubtract();
   protected CfSubtract subtractOffset = new CfSubtract();
   protected CfCompare1 compareParam3 = new CfCompare1();
   protected CfSubtract subtractParam1 = new CfSubtract();
   protected CfCompare1 compareDiff4 = new CfCompare1();
   protected CfCompare1 compareLimit = new CfCompare1();
   protected CfCompare1 compareOffsetSens = new CfCompare1();
   protected CfMonoflop monoflop = new CfMonoflop();
   protected CfCompare1 compareThreshold = new CfCompare1();
   protected CfInputMultiplexer multiplexer = new CfInputMultiplexer();
   protected CfCompare1 compareParam1 = new CfCompare1();
   protected CfAnd andA = new CfAnd();
   protected CfOr orSet = new CfOr();
   protected CfAnd andB = new CfAnd();
   protected CfOr orReset = new CfOr();
   
   protected CfRsFlipFlop flipFlop = new CfRsFlipFlop();
    
   
   
   
   /**
    * The configure sizes match the input counts Execute uses: three set terms, five andB terms and
    * five reset terms.
    */
   public CmSol_ChgOverValve() {
      orSet.configure(3);
      andB.configure(5);
      orReset.configure(5);
    }
    public void Start() {
		monoflop.Start();
		flipFlop.Start();
    }
}
