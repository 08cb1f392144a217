/*
 * Rounds input to the nearest integer, with halves rounding upward.
 */
package cl.hvac.base;

public class CfRound extends ControlFunction {
	public float input = 0.0F;
	public float output = 0.0F;

	public void Execute() {
		output = Math.round(input);
	}
}
