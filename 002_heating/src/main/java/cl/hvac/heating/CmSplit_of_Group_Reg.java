/*
 * Reads the register numbered input_2 from the group in input_1 and splits its value with CmSplit.
 * The number of decimal places comes from parameter offset. Output_5 receives the integral part
 * and output_6 the scaled fractional digits. Output_61 of the reader is passed through unchanged
 * to output_18. Start starts the reader and the split.
 */
package cl.hvac.heating;

import cl.hvac.base.CfIdt;
import cl.hvac.base.IEnvironment;

public class CmSplit_of_Group_Reg
{
   public float CmSplit_of_Group_Reg_input_1;
   public float CmSplit_of_Group_Reg_input_2;

   public float CmSplit_of_Group_Reg_output_5;
   public float CmSplit_of_Group_Reg_output_6;
   public float CmSplit_of_Group_Reg_output_18;

   void Execute(IEnvironment env, int parameterOffset)
   {
      readGroup.CmRead_Group_Register_input_2 = CmSplit_of_Group_Reg_input_1;
      readGroup.CmRead_Group_Register_input_53 = CmSplit_of_Group_Reg_input_2;
      readGroup.Execute();

      split.CmSplit_input_1 = readGroup.CmRead_Group_Register_output_31;
      // Only parameter offset itself is read here; callers pass the offset that holds the
      // decimal-place count.
      split.CmSplit_input_19 = env.getParameter(parameterOffset);
      split.Execute();
      
      CmSplit_of_Group_Reg_output_5 = split.CmSplit_output_2;
      CmSplit_of_Group_Reg_output_6 = split.CmSplit_output_3;
      
      idt.input = readGroup.CmRead_Group_Register_output_61;
      idt.Execute();
      CmSplit_of_Group_Reg_output_18 = idt.output[0];
   }

   protected CmRead_Group_Register readGroup = new CmRead_Group_Register();
   protected CmSplit split = new CmSplit();
   protected CfIdt idt = new CfIdt();
   
   public CmSplit_of_Group_Reg() {
   }
    public void Start() {
		readGroup.Start();
		split.Start();
    }
}
