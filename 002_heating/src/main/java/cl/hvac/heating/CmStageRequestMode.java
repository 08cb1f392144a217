/*
 * Produces a request mode number from 1 to 7 for the group in input_2. It reads three register
 * bits (1004, 1007 and 983), each selected by input_1 minus 1, and takes the sign of register
 * 1012. Each candidate mode is computed separately as either 0 or a fixed number, and the largest
 * one wins. Start starts the three bit readers and the register reader.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

public class CmStageRequestMode
{
   public float CmStageRequestMode_input_1;
   public float CmStageRequestMode_input_2;

   public float CmStageRequestMode_output_3;

	void Execute()
	{
      // The bit readers receive input_1 minus 1, so input_1 = 1 gives index 0.
      subtractBit.input[0] = CmStageRequestMode_input_1;
      subtractBit.input[1] = 1.0f;
      subtractBit.Execute();
		         
//		            Handshake signal to give permission to switch-off
      bitA.CmGet_Group_Reg_Bit_input_1 = 1004;
      bitA.CmGet_Group_Reg_Bit_input_2 = subtractBit.output;
      bitA.CmGet_Group_Reg_Bit_input_30 = CmStageRequestMode_input_2;
      bitA.Execute();

      bitB.CmGet_Group_Reg_Bit_input_1 = 1007;
      bitB.CmGet_Group_Reg_Bit_input_2 = subtractBit.output;
      bitB.CmGet_Group_Reg_Bit_input_30 = CmStageRequestMode_input_2;
      bitB.Execute();

      bitC.CmGet_Group_Reg_Bit_input_1 = 983;
      bitC.CmGet_Group_Reg_Bit_input_2 = subtractBit.output;
      bitC.CmGet_Group_Reg_Bit_input_30 = CmStageRequestMode_input_2;
      bitC.Execute();           
		   
//		            Reading current desired request mode
      readGroup1012.CmRead_Group_Register_input_2 = CmStageRequestMode_input_2;
      readGroup1012.CmRead_Group_Register_input_53 = 1012;
      readGroup1012.Execute();
      
      notA.input = bitA.CmGet_Group_Reg_Bit_output_38;
      notA.Execute();
     
      notB.input = bitB.CmGet_Group_Reg_Bit_output_38;
      notB.Execute();
      
      // Register 1012 is tested against zero in both directions. A value of exactly 0 makes both
      // the less and the greater test false, which disables modes 4 to 7 and leaves only the base
      // value.
      compare.inputA = readGroup1012.CmRead_Group_Register_output_31;
      compare.inputB = 0.0f;
      compare.Execute();
      
      // Mode 4 applies when the 983 bit is set, the 1007 bit is clear and register 1012 is
      // negative.
      andA.input[0] = notB.output;
      andA.input[1] = bitC.CmGet_Group_Reg_Bit_output_38;
      andA.input[2] = compare.outputLess;
      andA.Execute();
      multiplyA.input[0] = BooleanToFloat(andA.outputAND);
      multiplyA.input[1] = 4.0f;
      multiplyA.Execute();
		            
      // Mode 5 applies when the 983 and 1007 bits are set, the 1004 bit is clear and register 1012
      // is negative. For example, bits 0,1,1 with a negative 1012 give base 2, mode 4 at 0 and
      // mode 5, so the result is 5.
      andB.input[0] = notA.output;
      andB.input[1] = bitB.CmGet_Group_Reg_Bit_output_38;
      andB.input[2] = bitC.CmGet_Group_Reg_Bit_output_38;
      andB.input[3] = compare.outputLess;
      andB.Execute();
      multiplyB.input[0] = BooleanToFloat(andB.outputAND);
      multiplyB.input[1] = 5.0f;
      multiplyB.Execute();
		            
      // The base is 1 plus the two handshake bits, so it ranges from 1 to 3 and is the result
      // whenever no weighted mode is active.
      addition.input[0] = BooleanToFloat(bitA.CmGet_Group_Reg_Bit_output_38);
      addition.input[1] = BooleanToFloat(bitB.CmGet_Group_Reg_Bit_output_38);
      addition.input[2] = 1.0f;
      addition.Execute();

      andC.input[0] = bitB.CmGet_Group_Reg_Bit_output_38;
      andC.input[1] = bitC.CmGet_Group_Reg_Bit_output_38;
      andC.input[2] = compare.outputGreater;
      andC.Execute();
      multiplyC.input[0] = BooleanToFloat(andC.outputAND);
      multiplyC.input[1] = 6.0f;
      multiplyC.Execute();
		            
      // Modes 6 and 7 both need a positive register 1012. With all three bits set, the base 3,
      // mode 6 and mode 7 all apply and the maximum returns 7.
      andD.input[0] = bitA.CmGet_Group_Reg_Bit_output_38;
      andD.input[1] = bitC.CmGet_Group_Reg_Bit_output_38;
      andD.input[2] = compare.outputGreater;
      andD.Execute();
      multiplyD.input[0]= BooleanToFloat(andD.outputAND);
      multiplyD.input[1] = 7.0f;
      multiplyD.Execute();
		            
      maximum.input[0] = addition.output;
      maximum.input[1] = multiplyA.output;
      maximum.input[2] = multiplyB.output;
      maximum.input[3] = multiplyC.output;
      maximum.input[4] = multiplyD.output;
      maximum.Execute();
      CmStageRequestMode_output_3 = maximum.output;
   }
   
   private float BooleanToFloat(boolean b)
   {
      if (b == true)
         return 1.0f;
      else
         return 0.0f;
   }

   protected CfSubtract subtractBit = new CfSubtract();
   protected CmGet_Group_Reg_Bit bitA = new CmGet_Group_Reg_Bit();
   protected CmGet_Group_Reg_Bit bitB = new CmGet_Group_Reg_Bit();
   protected CmGet_Group_Reg_Bit bitC = new CmGet_Group_Reg_Bit();
   protected CmRead_Group_Register readGroup1012 = new CmRead_Group_Register();
   protected CfNot notA = new CfNot();
   protected CfNot notB = new CfNot();
   protected CfCompare1 compare = new CfCompare1();
   protected CfAnd andA = new CfAnd();
   protected CfMultiply multiplyA = new CfMultiply();
    protected CfAnd andB = new CfAnd();
   protected CfMultiply multiplyB = new CfMultiply();
   protected CfAddition addition = new CfAddition();
   protected CfAnd andC = new CfAnd();
   protected CfMultiply multiplyC = new CfMultiply();
    protected CfAnd andD = new CfAnd();
   protected CfMultiply multiplyD = new CfMultiply();
   protected CfMaximum maximum = new CfMaximum();
    
   /**
    * The configure sizes match the inputs Execute fills: three or four per AND, three for the
    * addition and five for the maximum.
    */
   public CmStageRequestMode() {
      andA.configure(3);
      andB.configure(4);
      addition.configure(3);
      andC.configure(3);
      andD.configure(3);
      maximum.configure(5);
   }

    public void Start() {
		bitA.Start();
		bitB.Start();
		bitC.Start();
		readGroup1012.Start();
    }
}
