/*
 * On each rising edge of the boolean input_2, shifts the bit at position input_1 out of two group
 * registers for group input_3, one based on 1007 and one on 1004. Both CmShift blocks compute on
 * every call, but their writes are enabled only on the call where the flag goes from false to
 * true.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfLastValue;

public class CmShiftRegister 
{
	private float BooleanToFloat(boolean aBoolean)
	{
		return aBoolean ? 1f : 0f;
	}
	
	public float CmShiftRegister_input_1;
	public boolean CmShiftRegister_input_2;
	public float CmShiftRegister_input_3;

	void Execute()
	{
		// Encoding the flag as 1 or 0 lets the comparison detect a rise as the current value being
		// greater than the last one.
		flagHistory.input = BooleanToFloat(CmShiftRegister_input_2);
		flagHistory.Execute();
		
		// Rising edge of the flag
		changed.inputA = flagHistory.outputCurrent;
		changed.inputB = flagHistory.outputLast;
		changed.Execute();

		shiftA.CmShift_input_1 = CmShiftRegister_input_1;
		shiftA.CmShift_input_2 = changed.outputGreater;
		shiftA.CmShift_input_3 = CmShiftRegister_input_3;
		shiftA.CmShift_input_63 = 1007f;
		shiftA.Execute();
		
		shiftB.CmShift_input_1 = CmShiftRegister_input_1;
		shiftB.CmShift_input_2 = changed.outputGreater;
		shiftB.CmShift_input_3 = CmShiftRegister_input_3;
		shiftB.CmShift_input_63 = 1004f;
		shiftB.Execute();
	}
	
	protected CfLastValue flagHistory =  new CfLastValue();
	protected CfCompare1 changed =  new CfCompare1();
	protected CmShift shiftA =  new CmShift();
	protected CmShift shiftB =  new CmShift();
	
	public void Start()
	{
		flagHistory.Start();
		shiftA.Start();
		shiftB.Start();
	}
}
