/*
 * Raises an alarm when input_2 is below 0.5 (and so below 999) while input_1 has passed the delay
 * block, and can hold it until input_7 is set. The constant 600 is written to slot offset+1 on
 * every call, and the delay block runs against that slot, so any other value stored there is
 * overwritten. The parameter at offset enables holding.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

public class CmVES_Alarm
{
   private float BooleanToFloat(boolean value)
   {
      return value ? 1.0f : 0.0f;
   }

   private boolean FloatToBoolean(float value)
   {
      return value >= 0.5f;
   }

   public boolean CmVES_Alarm_input_1;
   public float CmVES_Alarm_input_2;
   public boolean CmVES_Alarm_input_7;
   public boolean CmVES_Alarm_output_3;

   void Execute(IEnvironment env, int offset)
   {
      levelIdt.input = 600.0f;
      levelIdt.Execute();
      env.setParameter(offset + 1, levelIdt.output[0]);

      levelCompare.inputA = CmVES_Alarm_input_2;
      levelCompare.inputB = 999.0f;
      levelCompare.Execute();

      alarmDelay.inputA = CmVES_Alarm_input_1;
      alarmDelay.inputB = CmVES_Alarm_input_1;
      alarmDelay.Execute(env, offset + 1);

      // True only when input_2 is below 0.5: 0.0 gives true and 1.0 gives false.
      sensorNot.input = FloatToBoolean(CmVES_Alarm_input_2);
      sensorNot.Execute();

      alarmAnd.input[0] = levelCompare.outputLess;
      alarmAnd.input[1] = alarmDelay.outputDelayedA;
      alarmAnd.input[2] = sensorNot.output;
      alarmAnd.Execute();

      // latch feedback uses the latch result of the previous cycle
      alarmOr.input[0] = alarmAnd.outputAND;
      alarmOr.input[1] = latchAnd.outputAND;
      alarmOr.Execute();

      resetNot.input = CmVES_Alarm_input_7;
      resetNot.Execute();

      // With the parameter at offset below 0.5 the latch never holds, and the alarm follows
      // alarmAnd alone.
      latchAnd.input[0] = alarmOr.outputOR;
      latchAnd.input[1] = resetNot.output;
      latchAnd.input[2] = FloatToBoolean(env.getParameter(offset));
      latchAnd.Execute();

      // The output uses alarmOr, which still includes the previous latch, so raising input_7
      // clears it one call later. On the reset call alarmOr is still true and latchAnd becomes
      // false; on the next call alarmOr follows alarmAnd alone.
      outputIdt.input = BooleanToFloat(alarmOr.outputOR);
      outputIdt.Execute();
      CmVES_Alarm_output_3 = FloatToBoolean(outputIdt.output[0]);
   }

   protected CfIdt levelIdt = new CfIdt();
   protected CfCompare1 levelCompare = new CfCompare1();
   protected CfDelay alarmDelay = new CfDelay();
   protected CfNot sensorNot = new CfNot();
   protected CfAnd alarmAnd = new CfAnd();
   protected CfOr alarmOr = new CfOr();
   protected CfNot resetNot = new CfNot();
   protected CfAnd latchAnd = new CfAnd();
   protected CfIdt outputIdt = new CfIdt();

   public CmVES_Alarm()
   {
      alarmAnd.configure(3);
      latchAnd.configure(3);
   }

   public void Start()
   {
      alarmDelay.Start();
   }
}
