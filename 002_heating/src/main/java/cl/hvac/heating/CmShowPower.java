/*
 * For the group in input_6, reads registers 992 and 989, keeps the integral part of each in
 * output_1 and output_2, then writes 0 back to both registers. The zero writes come after both
 * reads, so each call reports the current values and then clears them, and the next call sees only
 * what reached the registers in between. Start starts the two readers and two writers; the
 * truncate blocks have no Start call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfTruncate;

public class CmShowPower
{
   public float CmShowPower_input_6;              //group
                      
   public float CmShowPower_output_1;
   public float CmShowPower_output_2;

	void Execute ()
	{
//	                      Read Power Value
      readGroup992.CmRead_Group_Register_input_2 = CmShowPower_input_6;
      // The two read paths differ only in register number: 992 feeds output_1 and 989 feeds
      // output_2.
      readGroup992.CmRead_Group_Register_input_53 = 992; //992: P value system
      readGroup992.Execute();
      
//		   Reading kW Value
      readGroup989.CmRead_Group_Register_input_2 = CmShowPower_input_6;
      readGroup989.CmRead_Group_Register_input_53 = 989;
      readGroup989.Execute();
      
//            Keep only the integral part of the values
      truncate992.input = readGroup992.CmRead_Group_Register_output_31;
      truncate992.Execute();
      CmShowPower_output_1 = truncate992.output;
      
      truncate989.input = readGroup989.CmRead_Group_Register_output_31;
      truncate989.Execute();
      CmShowPower_output_2 = truncate989.output;

//   Reset kW/Power Value
      write992.CmWrite_Group_Register_wo_reset_input_1 = CmShowPower_input_6;
      write992.CmWrite_Group_Register_wo_reset_input_2 = 992;
      write992.CmWrite_Group_Register_wo_reset_input_3 = 0;
      write992.Execute ();
      
      write989.CmWrite_Group_Register_wo_reset_input_1 = CmShowPower_input_6;
      write989.CmWrite_Group_Register_wo_reset_input_2 = 989;
      write989.CmWrite_Group_Register_wo_reset_input_3 = 0;
      write989.Execute ();
	}

   protected CmRead_Group_Register readGroup992 = new CmRead_Group_Register();
   protected CmRead_Group_Register readGroup989 = new CmRead_Group_Register();
   protected CfTruncate truncate992 = new CfTruncate();
   protected CfTruncate truncate989 = new CfTruncate();
   protected CmWrite_Group_Register_wo_reset write992 = new CmWrite_Group_Register_wo_reset();
   protected CmWrite_Group_Register_wo_reset write989 = new CmWrite_Group_Register_wo_reset();
    
   public CmShowPower() {
    }
    public void Start() {
		readGroup992.Start();
		readGroup989.Start();
		write992.Start();
		write989.Start();
    }
}
