/*
 * Turns two command inputs into one on/off output through two latched channels. Parameters ix+0 to
 * ix+5 are regrouped by a ten-input block into two four-parameter windows, ix+6 to ix+9 and ix+12
 * to ix+15, which the two deviation blocks then run on. Each channel's deviation outputs set and
 * reset its flip-flop, and fixed limits add further resets. Output 99 is 1.0 when either flip-flop
 * output is true and 0.0 otherwise.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRsFlipFlop;
import cl.hvac.base.IEnvironment;

public class CmRedundantCmd {

	public float CmRedundantCmd_input_22;

	public float CmRedundantCmd_input_23;

	protected Cmdeviation RedundantCmd_1stRedundantcmd;

	protected CfCompare2 Compare23;
	protected CfCompare2 Compare24;
	protected CfOr Or1;
	protected CfRsFlipFlop Rsflip_flop25;

	protected Cmdeviation twoRedundantCmd;

	protected CfCompare2 compare2Cmd;
	protected CfOr or2Cmd;
	protected CfRsFlipFlop rsflipflop2Cmd;

	protected CfOr or3;

	protected CmIDT10 GroupfilingIDT10;

	public float CmRedundantCmd_output_99;

	public CmRedundantCmd() {
	GroupfilingIDT10 = new CmIDT10();

	RedundantCmd_1stRedundantcmd = new Cmdeviation();

	Compare23 = new CfCompare2();

	Compare24 = new CfCompare2();

	Or1 = new CfOr();
		Or1.configure(3);
	Rsflip_flop25 = new CfRsFlipFlop();

	twoRedundantCmd = new Cmdeviation();

	compare2Cmd = new CfCompare2();

	or2Cmd = new CfOr();

	rsflipflop2Cmd = new CfRsFlipFlop();

	or3 = new CfOr();
	}

	public void Start() {
	GroupfilingIDT10.Start();
	RedundantCmd_1stRedundantcmd.Start();
	Rsflip_flop25.Start();
	twoRedundantCmd.Start();
	rsflipflop2Cmd.Start();
	}

	void Execute(IEnvironment env, int ix) {
		GroupfilingIDT10.CmIDT10_input_1 = env.getParameter(ix + 0);
		GroupfilingIDT10.CmIDT10_input_2 = env.getParameter(ix + 1);
		// Parameters ix+4 and ix+5 are fed to both halves of the input list, while inputs 9 and 10
		// stay zero.
		GroupfilingIDT10.CmIDT10_input_3 = env.getParameter(ix + 4);
		GroupfilingIDT10.CmIDT10_input_4 = env.getParameter(ix + 5);

		GroupfilingIDT10.CmIDT10_input_5 = env.getParameter(ix + 2);
		GroupfilingIDT10.CmIDT10_input_6 = env.getParameter(ix + 3);
		GroupfilingIDT10.CmIDT10_input_7 = env.getParameter(ix + 4);
		GroupfilingIDT10.CmIDT10_input_8 = env.getParameter(ix + 5);

		GroupfilingIDT10.CmIDT10_input_9 = 0.0f;
		GroupfilingIDT10.CmIDT10_input_10 = 0.0f;

		GroupfilingIDT10.Execute();

		env.setParameter(ix + 6, GroupfilingIDT10.CmIDT10_output_21);
		env.setParameter(ix + 7, GroupfilingIDT10.CmIDT10_output_22);
		env.setParameter(ix + 8, GroupfilingIDT10.CmIDT10_output_23);
		env.setParameter(ix + 9, GroupfilingIDT10.CmIDT10_output_24);
		// Outputs 25 and 26 go to ix+13 and ix+12, and outputs 27 and 28 go to ix+15 and ix+14.
		// The second window is therefore filled in a different order from the first.
		env.setParameter(ix + 13, GroupfilingIDT10.CmIDT10_output_25);
		env.setParameter(ix + 12, GroupfilingIDT10.CmIDT10_output_26);
		env.setParameter(ix + 15, GroupfilingIDT10.CmIDT10_output_27);
		env.setParameter(ix + 14, GroupfilingIDT10.CmIDT10_output_28);

		RedundantCmd_1stRedundantcmd.Cmdeviation_input_1 = CmRedundantCmd_input_22;
		// The windows just written start at ix+6 and ix+12, the base indexes of the two deviation
		// blocks, so the copy step runs before them in each cycle.
		RedundantCmd_1stRedundantcmd.Execute(env, ix + 6);

		// Redundant compare:
		Compare23.inputA = env.getParameter(ix + 0);
		Compare23.inputB = -50.0f;
		Compare23.Execute();

		// Redundant compare:
		Compare24.inputA = CmRedundantCmd_input_22;
		Compare24.inputB = 999.0f;
		Compare24.Execute();

		// Reset of the first redundant command:
		Or1.input[0] = RedundantCmd_1stRedundantcmd.Cmdeviation_output_64;
		Or1.input[1] = Compare23.outputEqualOrLess;
		Or1.input[2] = Compare24.outputEqualOrGreater;
		// The first channel resets on its deviation output 64, when parameter ix+0 is at or below
		// -50, or when input 22 is at or above 999.
		Or1.Execute();

		// Redundant flip flop:
		Rsflip_flop25.inputSet = RedundantCmd_1stRedundantcmd.Cmdeviation_output_46;
		Rsflip_flop25.inputReset = Or1.outputOR;
		Rsflip_flop25.Execute();

		// Second redundant command:
		twoRedundantCmd.Cmdeviation_input_1 = CmRedundantCmd_input_23;
		twoRedundantCmd.Execute(env, ix + 12);

		// Redundant compare:
		compare2Cmd.inputA = env.getParameter(ix + 2);
		compare2Cmd.inputB = 100.0f;
		compare2Cmd.Execute();

		// Reset of the second redundant command:
		or2Cmd.input[0] = twoRedundantCmd.Cmdeviation_output_46;
		// The second channel has one extra reset: parameter ix+2 at or above 100.
		or2Cmd.input[1] = compare2Cmd.outputEqualOrGreater;
		or2Cmd.Execute();

		// Redundant flip flop:
		rsflipflop2Cmd.inputSet = twoRedundantCmd.Cmdeviation_output_64;
		rsflipflop2Cmd.inputReset = or2Cmd.outputOR;
		rsflipflop2Cmd.Execute();

		// Either redundant command:
		or3.input[0] = Rsflip_flop25.output;
		or3.input[1] = rsflipflop2Cmd.output;
		or3.Execute();

		CmRedundantCmd_output_99 = BooleanToFloat(or3.outputOR);

	}

	private float BooleanToFloat(boolean value) {
		if (value) {
			return 1.0f;
		} else {
			return 0.0f;
		}
	}
}
