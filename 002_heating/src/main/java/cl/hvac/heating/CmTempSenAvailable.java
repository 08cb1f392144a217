/*
 * Reports in output_2 whether input_1 is below 999 and passes input_1 through valueIdt to
 * output_3.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;

public class CmTempSenAvailable
{
   public float CmTempSenAvailable_input_1;
   public boolean CmTempSenAvailable_output_2;
   public float CmTempSenAvailable_output_3;

   void Execute()
   {
      // values of 999 and above mark a missing sensor
      invalidCompare.inputA = CmTempSenAvailable_input_1;
      invalidCompare.inputB = 999.0f;
      invalidCompare.Execute();
      CmTempSenAvailable_output_2 = invalidCompare.outputLess;

      // output_3 is fed from input_1 whether or not output_2 is true.
      valueIdt.input = CmTempSenAvailable_input_1;
      valueIdt.Execute();
      CmTempSenAvailable_output_3 = valueIdt.output[0];
   }

   protected CfCompare1 invalidCompare = new CfCompare1();
   protected CfIdt valueIdt = new CfIdt();

   public void Start()
   {
   }
}
