/*
 * Accepts a command held in a group register. It splits the register given by input 2 into an ID,
 * a value and a register number, then decides whether the ID is accepted. If it is, it passes the
 * value to output 65 and clears that register. When the ID is not accepted, output 65 takes input
 * 64 instead.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

public class CmReceive_Command {

	protected CmSplit_of_Group_Reg Extractfromregister;
	protected CfCompare1 Id;
	protected CfCompare1 Rangecompare1;
	protected CfCompare1 Rangecompare2;
	protected CfAnd CmpEqual;
	protected CfAnd CmpBelow;
	protected CfOr Or_Command;
	protected CfInputMultiplexer Choose_output;
	protected CfWrGlobalRegister Clear_register;

	public float CmReceive_Command_input_1;

	public float CmReceive_Command_input_2;

	public float CmReceive_Command_input_64;

	public boolean CmReceive_Command_input_77;

	public float CmReceive_Command_output_65;

	public CmReceive_Command() {
	Extractfromregister = new CmSplit_of_Group_Reg();

	Id = new CfCompare1();

	Rangecompare1 = new CfCompare1();

	Rangecompare2 = new CfCompare1();

	CmpEqual = new CfAnd();

	CmpBelow = new CfAnd();

	Or_Command = new CfOr();
		// The OR block is set for three inputs: the direct ID match and the two range checks
		// below.
		Or_Command.configure(3);
	Choose_output = new CfInputMultiplexer();

	Clear_register = new CfWrGlobalRegister();
	}

	public void Start() {
	Extractfromregister.Start();
	}

	void Execute(IEnvironment env, int ix) {

		// Split the group register:
		Extractfromregister.CmSplit_of_Group_Reg_input_1 = CmReceive_Command_input_2;
		// The splitter runs on parameter base ix+0 with the fixed number 995 alongside input 2.
		Extractfromregister.CmSplit_of_Group_Reg_input_2 = 995.0f;

		Extractfromregister.Execute(env, ix + 0);

		// Compare the received ID with input 1:
		Id.inputA = Extractfromregister.CmSplit_of_Group_Reg_output_6;
		Id.inputB = CmReceive_Command_input_1;
		Id.Execute();

		// Compare the received ID with 21:
		Rangecompare1.inputA = Extractfromregister.CmSplit_of_Group_Reg_output_6;
		Rangecompare1.inputB = 21.0f;
		Rangecompare1.Execute();

		// Compare the received ID with 22:
		Rangecompare2.inputA = Extractfromregister.CmSplit_of_Group_Reg_output_6;
		Rangecompare2.inputB = 22.0f;
		Rangecompare2.Execute();

		// Input 77 gates both range checks, so without it only an exact match with input 1 is
		// accepted. With it, ID 21 and any ID flagged by outputLess against 22 are accepted too.
		// Example: input 1 = 5 and ID 5 is accepted; input 77 true and ID 10 is accepted; ID 30
		// with input 1 = 5 is not.
		CmpEqual.input[0] = Rangecompare1.outputEqual;
		CmpEqual.input[1] = CmReceive_Command_input_77;
		CmpEqual.Execute();

		CmpBelow.input[0] = Rangecompare2.outputLess;
		CmpBelow.input[1] = CmReceive_Command_input_77;
		CmpBelow.Execute();

		// Or Command:
		Or_Command.input[0] = Id.outputEqual;
		Or_Command.input[1] = CmpEqual.outputAND;
		Or_Command.input[2] = CmpBelow.outputAND;
		Or_Command.Execute();

		// Choose output:
		Choose_output.inputSelect = BooleanToInt(Or_Command.outputOR);
		Choose_output.input[0] = CmReceive_Command_input_64;
		Choose_output.input[1] = Extractfromregister.CmSplit_of_Group_Reg_output_5;
		Choose_output.Execute();

		CmReceive_Command_output_65 = Choose_output.output;

		// Clear the register once the command is taken:
		Clear_register.inputValue = 0.0f;
		// Output 65 is set before this write. The write is enabled only when a command was
		// accepted, and it puts 0.0 into the register number taken from the split.
		Clear_register.inputRegister = FloatToInt(Extractfromregister.CmSplit_of_Group_Reg_output_18);
		Clear_register.inputEnable = Or_Command.outputOR;
		Clear_register.inputMode = 0;
		Clear_register.Execute();

	}

	private int BooleanToInt(boolean value) {
		if (value) {
			return 1;
		} else {
			return 0;
		}
	}

	private int FloatToInt(float value) {
		return (int) value;
	}
	
}
