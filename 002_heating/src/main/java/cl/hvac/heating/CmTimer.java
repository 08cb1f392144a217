/*
 * Runs a monoflop on input_1, and forces both the monoflop's slot value and the output to zero
 * while input_2 or the controller startup flag is set. The slot value is read from parameter
 * offset and written to slot offset+1, which is the slot the monoflop runs against.
 */
package cl.hvac.heating;

import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfOr;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmTimer
{
   private float BooleanToFloat(boolean value)
   {
      return value ? 1.0f : 0.0f;
   }

   private int BooleanToInt(boolean value)
   {
      return value ? 1 : 0;
   }

   private boolean FloatToBoolean(float value)
   {
      return value >= 0.5f;
   }

   public boolean CmTimer_input_1;
   public boolean CmTimer_input_2;
   public boolean CmTimer_output_3;

   void Execute(IEnvironment env, int offset)
   {
      startupOr.input[0] = CmTimer_input_2;
      startupOr.input[1] = ControlFunction.GetStartupFlag();
      startupOr.Execute();

      // on reset or startup the monoflop time is forced to zero
      timerValueMux.inputSelect = BooleanToInt(startupOr.outputOR);
      timerValueMux.input[0] = env.getParameter(offset);
      timerValueMux.input[1] = 0.0f;
      timerValueMux.Execute();
      env.setParameter(offset + 1, timerValueMux.output);

      // On the monoflop's first loop it runs once before this call's input is assigned, so that
      // extra step sees whatever input the block held beforehand.
      if (timerMonoflop.IsFirstLoop())
         timerMonoflop.Execute(env, offset + 1);

      timerMonoflop.input = BooleanToFloat(CmTimer_input_1);
      timerMonoflop.Execute(env, offset + 1);

      // Uses the same selector as timerValueMux, so during startup or reset the output is false
      // regardless of the monoflop.
      outputMux.inputSelect = BooleanToInt(startupOr.outputOR);
      outputMux.input[0] = BooleanToFloat(timerMonoflop.output);
      outputMux.input[1] = 0.0f;
      outputMux.Execute();
      CmTimer_output_3 = FloatToBoolean(outputMux.output);
   }

   protected CfOr startupOr = new CfOr();
   protected CfInputMultiplexer timerValueMux = new CfInputMultiplexer();
   protected CfMonoflop timerMonoflop = new CfMonoflop();
   protected CfInputMultiplexer outputMux = new CfInputMultiplexer();

   public void Start()
   {
      timerMonoflop.Start();
   }
}
