/*
 * Stamps clock readings while monoflops driven by input_1 are set. requestMonoflop, on input_1,
 * stamps day-and-month into output_3 and hours-and-minutes into output_2. altMonoflop, on the
 * negated input, stamps hours-and-minutes into output_4. Between stamps each output is fed back
 * from its own holder block, so values persist across calls. The two monoflops run against
 * parameter slots offset+3 and offset+4.
 */
package cl.hvac.heating;

import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmTimeDateLastOptim
{
   private float BooleanToFloat(boolean value)
   {
      return value ? 1.0f : 0.0f;
   }

   private float IntToFloat(int value)
   {
      return value;
   }

   private int BooleanToInt(boolean value)
   {
      return value ? 1 : 0;
   }

   public boolean CmTimeDateLastOptim_input_1;
   public float CmTimeDateLastOptim_output_2;
   public float CmTimeDateLastOptim_output_3;
   public float CmTimeDateLastOptim_output_4;

   void Execute(IEnvironment env, int offset)
   {
      requestNot.input = CmTimeDateLastOptim_input_1;
      requestNot.Execute();

      requestMonoflop.input = BooleanToFloat(CmTimeDateLastOptim_input_1);
      requestMonoflop.Execute(env, offset + 3);

      altMonoflop.input = BooleanToFloat(requestNot.output);
      altMonoflop.Execute(env, offset + 4);

      // keep the previous value unless the monoflop fires, then take the current clock
      dateMux.inputSelect = BooleanToInt(requestMonoflop.output);
      // dateIdt.output[1] is read before dateIdt runs in this call, so it holds what the block
      // kept from the previous call.
      dateMux.input[0] = dateIdt.output[1];
      dateMux.input[1] = IntToFloat(ControlFunction.GetDayAndMonth());
      dateMux.Execute();

      dateIdt.input = dateMux.output;
      dateIdt.Execute();
      CmTimeDateLastOptim_output_3 = dateIdt.output[0];

      // Uses the same selector as dateMux, so output_2 and output_3 are always stamped in the same
      // call.
      timeMux.inputSelect = BooleanToInt(requestMonoflop.output);
      timeMux.input[0] = timeIdt.output[1];
      timeMux.input[1] = IntToFloat(ControlFunction.GetHoursAndMinutes());
      timeMux.Execute();

      timeIdt.input = timeMux.output;
      timeIdt.Execute();
      CmTimeDateLastOptim_output_2 = timeIdt.output[0];

      // Driven by altMonoflop, which follows the negation of input_1, so output_4 is stamped
      // independently of output_2.
      altTimeMux.inputSelect = BooleanToInt(altMonoflop.output);
      altTimeMux.input[0] = altTimeIdt.output[1];
      altTimeMux.input[1] = IntToFloat(ControlFunction.GetHoursAndMinutes());
      altTimeMux.Execute();

      altTimeIdt.input = altTimeMux.output;
      altTimeIdt.Execute();
      CmTimeDateLastOptim_output_4 = altTimeIdt.output[0];
   }

   protected CfNot requestNot = new CfNot();
   protected CfMonoflop requestMonoflop = new CfMonoflop();
   protected CfMonoflop altMonoflop = new CfMonoflop();
   protected CfInputMultiplexer dateMux = new CfInputMultiplexer();
   protected CfIdt dateIdt = new CfIdt();
   protected CfInputMultiplexer timeMux = new CfInputMultiplexer();
   protected CfIdt timeIdt = new CfIdt();
   protected CfInputMultiplexer altTimeMux = new CfInputMultiplexer();
   protected CfIdt altTimeIdt = new CfIdt();

   /**
    * Each holder gets two outputs because Execute reads output[0] as the result and output[1] as
    * the fed-back value.
    */
   public CmTimeDateLastOptim()
   {
      dateIdt.configure(2);
      timeIdt.configure(2);
      altTimeIdt.configure(2);
   }

   public void Start()
   {
      requestMonoflop.Start();
      altMonoflop.Start();
   }
}
