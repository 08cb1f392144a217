/*
 * Runs a read–combine–write cycle on global register 980 each time Execute is called. It reads the
 * stored value, passes it with Cmglobal_blocking_input_1 and a fixed 0 to CmBlockSum, and writes
 * CmBlockSum's result back to the same register.
 */
package cl.hvac.heating;

public class Cmglobal_blocking {

	void Execute() {
		
		// The read and the write use the same register number, so changing one needs the same
		// change in the other. With reset off, the read returns the stored value.
		this.CfRdGlobalRegister.inputRegister = 980;
		this.CfRdGlobalRegister.inputReset = false;
		this.CfRdGlobalRegister.inputResetValue = 0.0f;
		this.CfRdGlobalRegister.Execute();
		
		this.CmBlockSum.CmBlockSum_input_1 = this.Cmglobal_blocking_input_1;
		this.CmBlockSum.CmBlockSum_input_2 = this.CfRdGlobalRegister.output;
		this.CmBlockSum.CmBlockSum_input_40 = 0.0f;
		this.CmBlockSum.Execute();
		
		this.CfWrGlobalRegister.inputValue = this.CmBlockSum.CmBlockSum_output_3;
		this.CfWrGlobalRegister.inputRegister = 980;
		this.CfWrGlobalRegister.inputEnable = true;
		this.CfWrGlobalRegister.inputMode = 0;
		this.CfWrGlobalRegister.Execute();
	}
	
	public Cmglobal_blocking()
	{
		CfRdGlobalRegister = new cl.hvac.base.CfRdGlobalRegister();
		CmBlockSum = new cl.hvac.heating.CmBlockSum();
		CfWrGlobalRegister = new cl.hvac.base.CfWrGlobalRegister();
	}
	
	public void Start()
	{
		CmBlockSum.Start();
	}
	
	public float Cmglobal_blocking_input_1;

	protected cl.hvac.base.CfRdGlobalRegister CfRdGlobalRegister;
	protected cl.hvac.heating.CmBlockSum CmBlockSum;
	protected cl.hvac.base.CfWrGlobalRegister CfWrGlobalRegister;}
