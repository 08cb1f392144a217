/*
 * Reads register 980 into output_2 and clears it, then builds an enable code for register 978 from
 * two hysteresis checks. The first check compares parameter offset against input_12 and is
 * inverted; the second compares input_68 against the fractional digits of group register 989 for
 * the group in input_55. Each check gets a weight (4 and 3), the larger weight selects a
 * multiplexer entry, and that entry is written to register 978. Parameters offset+1 and offset+3
 * are overwritten on every call from idtScale before the blocks that receive those offsets run.
 */
package cl.hvac.heating;

import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

public class CmShow_Block_Override_Signals
{
   public float CmShow_Block_Override_Signals_input_12;
   public boolean CmShow_Block_Override_Signals_input_35;
   public float CmShow_Block_Override_Signals_input_55;
   public float CmShow_Block_Override_Signals_input_68;

   public float CmShow_Block_Override_Signals_output_2;
   public boolean CmShow_Block_Override_Signals_output_3;
   public boolean CmShow_Block_Override_Signals_output_4;
   public boolean CmShow_Block_Override_Signals_output_5;

	void Execute(IEnvironment env, int parameterOffset)
	{
      //980	                   Read register and reset it
      readReg980.inputRegister = 980 ;
      // The reader itself does not reset; register 980 is cleared by the separate write of 0 that
      // follows, after output_2 already holds the value.
      readReg980.inputReset = false;
      readReg980.inputResetValue = 0.0f;   //Reset value
      readReg980.Execute();
      CmShow_Block_Override_Signals_output_2 = readReg980.output;
      
      writeReg980.inputValue = 0.0f;
      writeReg980.inputRegister = 980;
      writeReg980.inputEnable = true;
      writeReg980.inputMode = 0;
      writeReg980.Execute();
    
      
//		               Gen. Settings General Block
//		               Override signal
      idtScale.input = 5.0f;
      idtScale.Execute();
      env.setParameter(parameterOffset + 1, idtScale.output[0]);
      env.setParameter(parameterOffset + 3, idtScale.output[1]);

      hysteresisA.inputX = env.getParameter(parameterOffset);
      hysteresisA.inputW = CmShow_Block_Override_Signals_input_12;
      hysteresisA.Execute(env, parameterOffset+1);
      notGate.input = hysteresisA.output1;
      notGate.Execute();
      // The inverted flag becomes weight 4 when true and 0 when false.
      multiplyA.input[0] = BooleanToFloat(notGate.output);
      multiplyA.input[1] = 4.0f;
      multiplyA.Execute();

      idtFlag.input = BooleanToFloat(notGate.output);
      idtFlag.Execute();
      // FloatToBoolean turns back the 0.0 or 1.0 copy at a 0.5 threshold, so output_3 equals the
      // inverted hysteresisA flag.
      CmShow_Block_Override_Signals_output_3 = FloatToBoolean(idtFlag.output[0]);
      
      splitGroupReg.CmSplit_of_Group_Reg_input_1 = CmShow_Block_Override_Signals_input_55;
      splitGroupReg.CmSplit_of_Group_Reg_input_2 = 989;
      // The split reads its number of decimal digits from parameter offset+2; output_6 is the
      // rounded fractional part, scaled by that power of ten.
      splitGroupReg.Execute(env, parameterOffset+2);
      
      hysteresisB.inputX = CmShow_Block_Override_Signals_input_68;
      hysteresisB.inputW = splitGroupReg.CmSplit_of_Group_Reg_output_6;
      hysteresisB.Execute(env, parameterOffset+3);

      multiplyB.input[0] = BooleanToFloat(hysteresisB.output2);
      multiplyB.input[1] = 3.0f;
      multiplyB.Execute();
      
      idtFlagB.input = BooleanToFloat(hysteresisB.output2);
      idtFlagB.Execute();
      CmShow_Block_Override_Signals_output_4 = FloatToBoolean(idtFlagB.output[0]);    
      
      // The maximum is 0, 3 or 4. For example, if only hysteresisB.output2 is true, the maximum is
      // 3 and entry 3 gives code 3.0; if the inverted hysteresisA flag is true, 4 wins whatever
      // the other flag is; if neither is true, entry 0 gives 1.0.
      maximumA.input[0] = multiplyB.output;
      maximumA.input[1] = 0.0f;
      maximumA.input[2] = multiplyA.output;
      maximumA.Execute();
      // The cast truncates toward zero, but the maximum here is always a whole number.
      multiplexer.inputSelect = FloatToInt(maximumA.output);
      
      multiplexer.input[0] = 1.0f;
      multiplexer.input[1] = 1.0f;
      multiplexer.input[2] = 2.0f;
      multiplexer.input[3] = 3.0f;
      multiplexer.input[4] = 4.0f;
      multiplexer.Execute();
      
//      Enable Signals
      writeReg978.inputValue = multiplexer.output;  //978_DATA
      writeReg978.inputRegister = 978;
      writeReg978.inputEnable = true;
      writeReg978.inputMode = 0;
      writeReg978.Execute();
   }
   
   private float BooleanToFloat(boolean b)
   {
      if (b == true)
         return 1.0f;
      else
         return 0.0f;
   }
   private int FloatToInt(float f)
   {
      return (int) f;
   }
   private boolean FloatToBoolean(float f)
   {
      if (f >= 0.5)
         return true;
      else
         return false;
   }

   protected CfRdGlobalRegister readReg980 = new CfRdGlobalRegister();
   protected CfWrGlobalRegister writeReg980 = new CfWrGlobalRegister();
   protected CfWrGlobalRegister writeReg978 = new CfWrGlobalRegister();
   protected CfIdt idtScale = new CfIdt();
   protected CfHysteresis hysteresisA = new CfHysteresis();
   protected CfNot notGate = new CfNot();
   protected CfMultiply multiplyA = new CfMultiply();
   protected CfMultiply multiplyB = new CfMultiply();
   protected CfIdt idtFlag = new CfIdt();
   protected CfIdt idtFlagB = new CfIdt();
   protected CmSplit_of_Group_Reg splitGroupReg = new CmSplit_of_Group_Reg();
   protected CfHysteresis hysteresisB = new CfHysteresis();
   protected CfMaximum maximumA = new CfMaximum();
   protected CfInputMultiplexer multiplexer = new CfInputMultiplexer();
    
   /**
    * The configure sizes match the indexes Execute fills: two idtScale outputs and three maximum
    * inputs.
    */
   public CmShow_Block_Override_Signals() {
      idtScale.configure(2);
      maximumA.configure(3);
      multiplexer.configure(6);    // 5 inputs used
   }

    public void Start() {
		hysteresisA.Start();
		splitGroupReg.Start();
		hysteresisB.Start();
    }
}
