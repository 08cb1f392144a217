/*
 * Splits input_1 into an integral part and its fractional digits, using input_19 as the number of
 * decimal places. The value is scaled by 10 to the power input_19, rounded, scaled back and
 * truncated to give output_2. The difference between the raw input and that integral part is
 * scaled again and rounded to give output_3. Start does nothing here.
 */
package cl.hvac.heating;

import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfPower;
import cl.hvac.base.CfRound;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;

public class CmSplit
{
   public float CmSplit_input_1;
   public float CmSplit_input_19;
   public float CmSplit_output_2;
   public float CmSplit_output_3;

   void Execute()
   {
      power.inputX = 10.0f;
      power.inputY = CmSplit_input_19;
      power.Execute();

      multiplyPow.input[0] = CmSplit_input_1;
      multiplyPow.input[1] = power.output;
      multiplyPow.Execute();

      // Rounding before truncating lets a value just below a whole number carry up to it, so
      // output_2 can exceed the truncated input.
      roundA.input = multiplyPow.output;
      roundA.Execute();

      divide.inputA = roundA.output;
      divide.inputB = power.output;
      divide.Execute();

      truncate.input = divide.output;
      truncate.Execute();

      // The remainder is taken from the raw input, not from the rounded value. For example, input
      // 12.5 with 1 decimal place gives power 10, 125, 12.5, truncated 12; the remainder 0.5 times
      // 10 gives output_3 = 5.
      subtract.input[0] = CmSplit_input_1;
      subtract.input[1] = truncate.output;
      subtract.Execute();

      idt.input = truncate.output;
      idt.Execute();
      CmSplit_output_2 = idt.output[0];
      
      multiplyB.input[0] = subtract.output;
      multiplyB.input[1] = power.output;
      multiplyB.Execute();
      
      roundB.input = multiplyB.output;
      roundB.Execute();
      CmSplit_output_3 = roundB.output;
   }

   protected CfPower power = new CfPower();
   protected CfMultiply multiplyPow = new CfMultiply();
   protected CfRound roundA = new CfRound();
   protected CfDivide divide = new CfDivide();
   protected CfTruncate truncate = new CfTruncate();
   protected CfSubtract subtract = new CfSubtract();
   protected CfIdt idt = new CfIdt();
   protected CfMultiply multiplyB = new CfMultiply();
   protected CfRound roundB = new CfRound();
   
      public CmSplit(){
    }
    public void Start() {
    }
}
