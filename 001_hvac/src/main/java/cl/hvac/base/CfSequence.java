package cl.hvac.base;

/**
 * function to map one input onto three outputs in a sequence
 * is can be used to sequence three values
 * e.g. 3-stage heating/cooling regulators / economizer control
 * <pre>
 * each output is y1 up to x1, linear between (x1,y1) and (x2,y2), and y2 from x2 on
 * y values are limited to 0..100
 * </pre>
 */
public class CfSequence extends ControlFunction {
	public float input = 0.0F;
	public float output1 = 0.0F;
	public float output2 = 0.0F;
	public float output3 = 0.0F;

	public CfSequence() {}

	/**
	 * Thirteen parameters are read from parameterOffset onward: parXMax, then an (x1, y1, x2, y2)
	 * group for each of the three outputs.
	 */
	public void Execute(IEnvironment env, int parameterOffset) {
		float parXMax = env.getParameter(parameterOffset);
		float parA1x = env.getParameter(parameterOffset + 1);
		float parA1y = env.getParameter(parameterOffset + 2);
		float parA2x = env.getParameter(parameterOffset + 3);
		float parA2y = env.getParameter(parameterOffset + 4);
		float parB1x = env.getParameter(parameterOffset + 5);
		float parB1y = env.getParameter(parameterOffset + 6);
		float parB2x = env.getParameter(parameterOffset + 7);
		float parB2y = env.getParameter(parameterOffset + 8);
		float parC1x = env.getParameter(parameterOffset + 9);
		float parC1y = env.getParameter(parameterOffset + 10);
		float parC2x = env.getParameter(parameterOffset + 11);
		float parC2y = env.getParameter(parameterOffset + 12);
		// A negative parXMax is replaced by 1, so the x clamps below have a usable upper bound.
		if(parXMax < 0.0F) parXMax = 1.0F;
		parA1y = Limit(0.0F, 100.0F, parA1y);
		parA2y = Limit(0.0F, 100.0F, parA2y);
		parB1y = Limit(0.0F, 100.0F, parB1y);
		parB2y = Limit(0.0F, 100.0F, parB2y);
		parC1y = Limit(0.0F, 100.0F, parC1y);
		parC2y = Limit(0.0F, 100.0F, parC2y);
		// Each x1 lies within 0..parXMax - 1 and each x2 at least 1 above x1, so the linear
		// segment never has zero width. For example with parXMax 100, x1 = 99 forces x2 = 100.
		parA1x = Limit(0.0F, parXMax - 1.0F, parA1x);
		parA2x = Limit(parA1x + 1.0F, parXMax, parA2x);
		parB1x = Limit(0.0F, parXMax - 1.0F, parB1x);
		parB2x = Limit(parB1x + 1.0F, parXMax, parB2x);
		parC1x = Limit(0.0F, parXMax - 1.0F, parC1x);
		parC2x = Limit(parC1x + 1.0F, parXMax, parC2x);
		// At or below x1 the output is y1, at or above x2 it is y2, and in between it is
		// interpolated.
		if(input <= parA1x)
			output1 = parA1y;
		else
			output1 = input >= parA2x ? parA2y : LinearMapping2Pt(input, parA1x, parA1y, parA2x, parA2y);
		if(input <= parB1x)
			output2 = parB1y;
		else
			output2 = input >= parB2x ? parB2y : LinearMapping2Pt(input, parB1x, parB1y, parB2x, parB2y);
		if(input <= parC1x)
			output3 = parC1y;
		else
			output3 = input >= parC2x ? parC2y : LinearMapping2Pt(input, parC1x, parC1y, parC2x, parC2y);
	}
}
