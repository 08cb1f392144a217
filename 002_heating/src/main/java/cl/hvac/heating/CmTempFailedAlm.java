/*
 * Raises a boolean alarm when input_1 is below input_2 while input_17 is true and the parameter at
 * offset exceeds 0.5. The condition passes through a delay block and can also be latched in a
 * flip-flop that input_3 resets. The parameter at offset+1 chooses which of the two becomes
 * output_4.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.IEnvironment;

public class CmTempFailedAlm
{
   private float BooleanToFloat(boolean value)
   {
      return value ? 1.0f : 0.0f;
   }

   private int FloatToInt(float value)
   {
      return (int) value;
   }

   private boolean FloatToBoolean(float value)
   {
      return value >= 0.5f;
   }

   public float CmTempFailedAlm_input_1;
   public float CmTempFailedAlm_input_2;
   public boolean CmTempFailedAlm_input_3;
   public boolean CmTempFailedAlm_input_17;
   public boolean CmTempFailedAlm_output_4;

   void Execute(IEnvironment env, int offset)
   {
      // Copies the parameter at offset into slot offset+2 on every call, before alarmDelay runs
      // against that same slot.
      idtFilter.input = env.getParameter(offset);
      idtFilter.Execute();
      env.setParameter(offset + 2, idtFilter.output[0]);

      tempCompare.inputA = CmTempFailedAlm_input_1;
      tempCompare.inputB = CmTempFailedAlm_input_2;
      tempCompare.Execute();

      // A parameter of 0 disables the alarm; any value above 0.5 enables it.
      setpointCompare.inputA = env.getParameter(offset);
      setpointCompare.inputB = 0.5f;
      setpointCompare.Execute();

      alarmAnd.input[0] = tempCompare.outputLess;
      alarmAnd.input[1] = CmTempFailedAlm_input_17;
      alarmAnd.input[2] = setpointCompare.outputGreater;
      alarmAnd.Execute();

      alarmDelay.input = alarmAnd.outputAND;
      alarmDelay.Execute(env, offset + 2);

      // Set comes from the delayed alarm and reset from input_3, with the clock held false.
      alarmFlipFlop.inputSet = alarmDelay.output;
      alarmFlipFlop.inputClock = false;
      alarmFlipFlop.inputReset = CmTempFailedAlm_input_3;
      alarmFlipFlop.Execute();

      // parameter selects between the delayed alarm and the latched alarm
      alarmMux.inputSelect = FloatToInt(env.getParameter(offset + 1));
      alarmMux.input[0] = BooleanToFloat(alarmDelay.output);
      alarmMux.input[1] = BooleanToFloat(alarmFlipFlop.output);
      alarmMux.Execute();
      CmTempFailedAlm_output_4 = FloatToBoolean(alarmMux.output);
   }

   protected CfIdt idtFilter = new CfIdt();
   protected CfCompare1 tempCompare = new CfCompare1();
   protected CfCompare1 setpointCompare = new CfCompare1();
   protected CfAnd alarmAnd = new CfAnd();
   protected CfDelayOnOff alarmDelay = new CfDelayOnOff();
   protected CfJkFlipFlop alarmFlipFlop = new CfJkFlipFlop();
   protected CfInputMultiplexer alarmMux = new CfInputMultiplexer();

   public CmTempFailedAlm()
   {
      alarmAnd.configure(3);
   }

   public void Start()
   {
      alarmDelay.Start();
      alarmFlipFlop.Start();
   }
}
