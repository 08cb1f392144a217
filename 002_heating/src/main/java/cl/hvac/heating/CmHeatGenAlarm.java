/*
 * Produces one float alarm value. Three CmCount_bit_Group_Register blocks are run; they differ
 * only in input_2 (1, 2 and 3) and all share input_53 = 1001. Their output_31 values go through a
 * three-input addition, and then 0.0 is written to global registers 1001, 1000 and 999. Execute
 * takes no env and no parameter offset, so this class uses no per-instance parameter slots. All
 * three writes run after the sum has been stored, within the same call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfWrGlobalRegister;

public class CmHeatGenAlarm
{
    //===========================//
    // -------- OUTPUTS -------- //
    //===========================//
    public float    CmHeatGenAlarm_output_16;  // Heat alarm output

    //===========================//
    // ----- COMPONENTS -------- //
    //===========================//
    protected CmCount_bit_Group_Register alarmBitA = new CmCount_bit_Group_Register();
    protected CmCount_bit_Group_Register alarmBitB = new CmCount_bit_Group_Register();
    protected CmCount_bit_Group_Register alarmBitC = new CmCount_bit_Group_Register();
	protected CfAddition            addition = new CfAddition();
	protected CfWrGlobalRegister    writeAlarmRegisterA = new CfWrGlobalRegister();
	protected CfWrGlobalRegister    writeAlarmRegisterB = new CfWrGlobalRegister();
    protected CfWrGlobalRegister    writeAlarmRegisterC = new CfWrGlobalRegister();
    
    //===========================//
    // --------- METHODS ------- //
    //===========================//
	public CmHeatGenAlarm()
	{
		// configure(3) matches the three input slots 0..2 filled from the counters in Execute.
		this.addition.configure(3);
    }
    
    void Execute()
    {
        // Each counter is given its own input_2, 1, 2 or 3, and the same input_53, then executed
        // before its output_31 is read below.
        this.alarmBitA.CmCount_bit_Group_Register_input_2 = 1.0f;
        // Base 1001 with modes 1, 2 and 3 makes the counters read registers 1001, 1000 and 999.
        this.alarmBitA.CmCount_bit_Group_Register_input_53 = 1001.0f;
        this.alarmBitA.Execute();

        this.alarmBitB.CmCount_bit_Group_Register_input_2 = 2.0f;
        this.alarmBitB.CmCount_bit_Group_Register_input_53 = 1001.0f;
        this.alarmBitB.Execute();

        this.alarmBitC.CmCount_bit_Group_Register_input_2 = 3.0f;
        this.alarmBitC.CmCount_bit_Group_Register_input_53 = 1001.0f;
        this.alarmBitC.Execute();

        this.addition.input[0] = this.alarmBitA.CmCount_bit_Group_Register_output_31;
        this.addition.input[1] = this.alarmBitB.CmCount_bit_Group_Register_output_31;
        this.addition.input[2] = this.alarmBitC.CmCount_bit_Group_Register_output_31;
        this.addition.Execute();
        // output_16 is assigned here, before any of the three register writes in this call runs.
        this.CmHeatGenAlarm_output_16 = this.addition.output;

        // Each writer gets inputValue 0.0f, inputEnable true and inputMode 0; the three writers
        // differ only in inputRegister: 1001, 1000 or 999.
        this.writeAlarmRegisterA.inputValue = 0.0f;
        this.writeAlarmRegisterA.inputRegister = 1001;
        this.writeAlarmRegisterA.inputEnable = true;
        this.writeAlarmRegisterA.inputMode = 0;
        this.writeAlarmRegisterA.Execute();

        this.writeAlarmRegisterB.inputValue = 0.0f;
        this.writeAlarmRegisterB.inputRegister = 1000;
        this.writeAlarmRegisterB.inputEnable = true;
        this.writeAlarmRegisterB.inputMode = 0;
        this.writeAlarmRegisterB.Execute();

        this.writeAlarmRegisterC.inputValue = 0.0f;
        this.writeAlarmRegisterC.inputRegister = 999;
        this.writeAlarmRegisterC.inputEnable = true;
        this.writeAlarmRegisterC.inputMode = 0;
        this.writeAlarmRegisterC.Execute();
    }

    //Initialization of components goes here:
	public void Start()
	{
        // The three counters are started; the addition and the register writers have no Start call
        // here.
        this.alarmBitA.Start();
        this.alarmBitB.Start();
        this.alarmBitC.Start();
	}
}
