/*
 * Combines a group-register stop bit with a direct stop request and feeds the result to two stop
 * blocks, of which the multiplexer enables one, then ORs their outputs into four boolean outputs.
 * Each Execute first prepares parameters ix+3 and ix+5. It then reads the group bit, sets the
 * enables through the multiplexer and runs both stop blocks on the same request and inputs. Last,
 * it merges their results. Input 10 is ORed into every output, so when it is true all four outputs
 * are true whatever the stop blocks return. Parameters ix+0 and ix+1 are read and passed unchanged
 * to both blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfIdt;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfOutputMultiplexer;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmPump_and_Valve_Stop {

	public float CmPump_and_Valve_Stop_input_9;

	public float CmPump_and_Valve_Stop_input_8;

	public boolean CmPump_and_Valve_Stop_input_10;

	public float CmPump_and_Valve_Stop_input_16;

	public float CmPump_and_Valve_Stop_input_17;

	public float CmPump_and_Valve_Stop_input_81;

	public float CmPump_and_Valve_Stop_input_18;

	public float CmPump_and_Valve_Stop_input_19;

	public float CmPump_and_Valve_Stop_input_122;

	public boolean CmPump_and_Valve_Stop_input_176;

	public float CmPump_and_Valve_Stop_input_186;

	public boolean CmPump_and_Valve_Stop_output_20;

	public boolean CmPump_and_Valve_Stop_output_21;

	public boolean CmPump_and_Valve_Stop_output_39;

	public boolean CmPump_and_Valve_Stop_output_103;

	public CmPump_and_Valve_Stop() {
		// The multiplexer has three outputs. Output[1] feeds the first stop block's enable and
		// output[2] the second's, while output[0] is not read, so input 122 decides which block is
		// enabled.
		outputMultiplexer.configure(3);
	}

	public void Start() {
		// Only the three composite blocks receive Start; the function blocks held in fields get
		// none from here.
		groupRegBit.Start();
		Stop1.Start();
		Stop2.Start();
	}

	void Execute(IEnvironment env, int ix) {

		// Copy parameter 2 to parameter 5:
		parameterCopy.input = env.getParameter(ix + 2);
		parameterCopy.Execute();
		// Parameter ix+5 is also the base index given to the second stop block further down, so
		// this copy comes first in every cycle.
		env.setParameter(ix + 5, parameterCopy.output[0]);

		// Constant one into parameter 3:
		constantOne.input = 1.0f;
		constantOne.Execute();
		// Parameter ix+3 is the same base index handed to the multiplexer below, so this write
		// precedes that call.
		env.setParameter(ix + 3, constantOne.output[0]);

		// Group index is input 9 minus one:
		groupIndex.input[0] = CmPump_and_Valve_Stop_input_9;
		groupIndex.input[1] = 1.0f;
		groupIndex.Execute();

		groupRegBit.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
		groupRegBit.CmGet_Group_Reg_Bit_input_2 = groupIndex.output;
		groupRegBit.CmGet_Group_Reg_Bit_input_30 = CmPump_and_Valve_Stop_input_8;
		groupRegBit.Execute();

		// Select which stop block is enabled:
		outputMultiplexer.inputSelect = FloatToInt(CmPump_and_Valve_Stop_input_122);
		outputMultiplexer.inputValue = 1.0f;
		outputMultiplexer.Execute(env, ix + 3);

		// Stop request:
		orStopRequest.input[0] = groupRegBit.CmGet_Group_Reg_Bit_output_41;
		orStopRequest.input[1] = CmPump_and_Valve_Stop_input_176;
		orStopRequest.Execute();

		// Calculate:
		Stop1.CmStop_E_input_1 = orStopRequest.outputOR;
		Stop1.CmStop_E_input_5 = FloatToBoolean(outputMultiplexer.output[1]);
		Stop1.CmStop_E_input_14 = CmPump_and_Valve_Stop_input_17;
		Stop1.CmStop_E_input_24 = CmPump_and_Valve_Stop_input_16;
		Stop1.CmStop_E_input_55 = env.getParameter(ix + 0);
		Stop1.CmStop_E_input_56 = env.getParameter(ix + 1);
		Stop1.CmStop_E_input_92 = CmPump_and_Valve_Stop_input_186;
		// The two blocks get separate base indexes, ix+4 here and ix+5 for the second.
		Stop1.Execute(env, ix + 4);

		// Calculate:
		Stop2.CmStop_F_input_1 = orStopRequest.outputOR;
		Stop2.CmStop_F_input_5 = FloatToBoolean(outputMultiplexer.output[2]);
		Stop2.CmStop_F_input_21 = CmPump_and_Valve_Stop_input_17;
		Stop2.CmStop_F_input_23 = CmPump_and_Valve_Stop_input_16;
		Stop2.CmStop_F_input_24 = CmPump_and_Valve_Stop_input_18;
		Stop2.CmStop_F_input_127 = env.getParameter(ix + 0);
		Stop2.CmStop_F_input_128 = env.getParameter(ix + 1);
		Stop2.CmStop_F_input_156 = CmPump_and_Valve_Stop_input_186;
		Stop2.Execute(env, ix + 5);

		// Logic gate or:
		mOrStop.input[0] = Stop1.CmStop_E_output_2; // CmStop_E.Output2
		mOrStop.input[1] = Stop2.CmStop_F_output_2; // CmStop_F.Output2

		mOrStop.Execute();

		// Logic gate or:
		mOrStop2.input[0] = Stop1.CmStop_E_output_4; // CmStop_E.Output4
		mOrStop2.input[1] = Stop2.CmStop_F_output_4; // CmStop_F.Output4

		mOrStop2.Execute();

		// Logic gate or:
		orStopB45.input[0] = Stop2.CmStop_F_output_45; // CmStop_F.Output45
		// The second input is fixed false, so this OR follows output 45 of the second block alone.
		orStopB45.input[1] = false;

		orStopB45.Execute();

		// Logic gate or:
		mOrPump.input[0] = mOrStop.outputOR;
		mOrPump.input[1] = CmPump_and_Valve_Stop_input_10;

		mOrPump.Execute();

		CmPump_and_Valve_Stop_output_20 = mOrPump.outputOR;

		// Logic gate or:
		mOrPump2.input[0] = mOrStop2.outputOR;
		mOrPump2.input[1] = CmPump_and_Valve_Stop_input_10;

		mOrPump2.Execute();

		CmPump_and_Valve_Stop_output_39 = mOrPump2.outputOR;

		// Logic gate or:
		orStopA.input[0] = Stop1.CmStop_E_output_3; // CmStop_E.Output3
		orStopA.input[1] = CmPump_and_Valve_Stop_input_10;

		orStopA.Execute();

		CmPump_and_Valve_Stop_output_21 = orStopA.outputOR;

		// Logic gate or:
		orStopB.input[0] = orStopB45.outputOR;
		orStopB.input[1] = CmPump_and_Valve_Stop_input_10;

		orStopB.Execute();

		CmPump_and_Valve_Stop_output_103 = orStopB.outputOR;

	}

	/**
	 * Java's cast drops the fraction, e.g. 2.7 gives 2 and -2.7 gives -2.
	 */
	private int FloatToInt(float value) {
		return (int) value;
	}

	/**
	 * Values of 0.5 and above count as true, so 0.49 gives false and 1.0 gives true.
	 */
	private boolean	FloatToBoolean(float value) {
		if (value >= 0.5f) {
			return true;
		} else {
			return false;
		}
	}

	protected CfIdt parameterCopy = new CfIdt();
	protected CfIdt constantOne = new CfIdt();
	protected CfSubtract groupIndex = new CfSubtract();
	protected CmGet_Group_Reg_Bit groupRegBit = new CmGet_Group_Reg_Bit();
	protected CfOutputMultiplexer outputMultiplexer = new CfOutputMultiplexer();
	protected CfOr orStopRequest = new CfOr();
	protected CmStop_E Stop1 = new CmStop_E();
	protected CmStop_F Stop2 = new CmStop_F();
	protected CfOr mOrStop = new CfOr();
	protected CfOr mOrStop2 = new CfOr();
	protected CfOr orStopB45 = new CfOr();
	protected CfOr mOrPump = new CfOr();
	protected CfOr mOrPump2 = new CfOr();
	protected CfOr orStopA = new CfOr();
	protected CfOr orStopB = new CfOr();

}
