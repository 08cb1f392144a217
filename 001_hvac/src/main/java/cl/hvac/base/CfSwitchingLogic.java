package cl.hvac.base;

import java.util.Arrays;

/**
 * The Switching Logic Function Block is intended as an On - Off hysteretic switch
 * with multiple conditions on multiple inputs. In this way, it can 'alert' when
 * one or more inputs are in 'alarm' condition.
 * <p>
 * Many instances may be created of this function block by copying the Function for each unique need.
 */
public class CfSwitchingLogic extends ControlFunction {
	/** The 'TRUE' output value. Can be set as any value the engineer chooses. */
	public float inTrue = 0.0F;
	/** The 'FALSE' output value. Can be set as any value the engineer chooses. */
	public float inFalse = 0.0F;
	/** Output value, inTrue or inFalse depending on the truth table columns */
	public float output = 	0.0F;

	/** The delay value that may be set for the overall block based on criteria in the truth table.*/
	public Delay outputDelay = new Delay();

	/** Array of rows of table entries, each comparing one value for an alarm condition.*/
	public Row[] rows = null;

	/** Array of columns (cases) of the truth table over the rows.*/
	public Col[] cols = null;

	/**
	 * Names get the index as a suffix, except the first, which gets none: Row, Row1, Row2.
	 */
	public static final String DEFAULT_ROW_NAME = "Row";
	public static final String DEFAULT_COL_NAME = "Case";

	/**
	 * These codes match the integers stored in relationOperator, truthTableValues and the delay
	 * types set through the public setters.
	 */
	private static final int REL_OP_LESS_THAN                 = 0;
	private static final int REL_OP_LESS_THAN_OR_EQUAL        = 1;
	private static final int REL_OP_GREATER_THAN_OR_EQUAL     = 2;
	private static final int REL_OP_GREATER_THAN              = 3;
	private static final int REL_OP_EQUAL                     = 4;
	private static final int REL_OP_NOT_EQUAL                 = 5;
	private static final int TTV_TRUE							 = 1;
	private static final int TTV_FALSE							 = 0;
	private static final int TTV_DONT_CARE						 = 2;
	private static final int DELAY_TYPE_ON                    = 0;
	private static final int DELAY_TYPE_OFF                   = 1;
	private static final int DELAY_TYPE_ON_OFF                = 2;
	private static final int DELAY_TYPE_NONE                  = 3;

	/**         Standard initialization: 1 row and 1 column, may overwrite using configure later
	 */
	public CfSwitchingLogic() {
		this(1, 1);
	}

	/**         Standard initialization
	 * @param numberOfRows of rows to run calculations for
	 * @param numberOfCols of cases (columns) to run calculations for
	 */
	public CfSwitchingLogic(int numberOfRows, int numberOfCols) {
		// Timers are initialised with the creation time, so that with no other change an On delay
		// counts as already expired when the block first runs.
		long startMillis = System.currentTimeMillis();
		outputDelay.init(startMillis);
		configure(numberOfRows, numberOfCols);
	}

	/** Configure the number of rows and columns to be used with the switching logic.
	 *  Properly handles changing the number of enabled rows and columns
	 * 	All array elements to be changed are initialized to default values, so must re-configure truth table contents, etc
	 * @param numberOfRows of rows to run calculations for
	 * @param numberOfCols of cases (columns) to run calculations for
	 */
	public void configure(int numberOfRows, int numberOfCols) {
		long startMillis = System.currentTimeMillis();
		// Columns are rebuilt only when their count changes. A rebuild drops their truth tables
		// and delays back to the defaults.
		if(cols == null || cols.length != numberOfCols) {
			cols = new Col[numberOfCols];
			for(int i=0; i<cols.length; i++) {
				cols[i] = new Col(DEFAULT_COL_NAME + ((i > 0) ? Integer.toString(i) : ""), numberOfRows);
				cols[i].init(startMillis);
			}
		}

		// When the row count changes, every row is rebuilt and each truth table is resized to
		// match it. Changed tables are refilled with don't care.
		if(rows == null || rows.length != numberOfRows) {
			rows = new Row[numberOfRows];
			for(int i=0; i<rows.length; i++) {
				rows[i] = new Row(DEFAULT_ROW_NAME + ((i > 0) ? Integer.toString(i) : ""));
				rows[i].init(startMillis);
			}

			/* Configure the truth table entries (indexed from 0) to be consistent with the new number of rows */
			for(Col col: cols) {
				col.configureTruthTable(numberOfRows);
			}
		}
	}

	/**
	 * Sets the output delay
	 * @param type delay type
	 * @param delayInMs delay time in milliseconds
	 */
	public void setOutputDelay(int type, long delayInMs) {
		outputDelay.set(type, delayInMs);
	}

	/** executing pre-configured operations
	 */
	public void Execute() {

		/* Evaluate the comparison of each row */
		for (Row row : rows) {
			// Every row is compared before any column is evaluated, because the columns read each
			// row's delayed result.
			row.compare();
		}

		/* Loop through and 'OR' the truth table results */
		boolean caseResult = false;

		// The loop runs over every column even once one is already true, so each column delay
		// still sees its input on every cycle.
		for (int indexCol = 0; indexCol < cols.length; indexCol++) {
			/* See if any of the columns of the truth table have all values met on the inputs */
			if (cols[indexCol].getDelayResult(andRowValues(indexCol))) {
				/* At least one of the conditions provides an alert */
				caseResult = true;
			}
		}
		// The overall delay is applied after the columns are ORed together, so it acts on the
		// combined result.
		caseResult = outputDelay.getDelayResult(caseResult);
		output = caseResult ? inTrue : inFalse;

	}

	/** Cycle through and 'AND' the results of each of the columns values and the Row Switch Results
	 *
	 * @return true if all the rows match the results provided in the column,
	 *         false if any of the rows do not match the results provided in the column
	 *         or the column holds only 'don't care' entries for the valid rows
	 */
	private boolean andRowValues(int indexCol) {
		/* Set a local copy of this cases column */
		Col col = cols[indexCol];
		// This flag stays true only while no valid row has a true or false entry. A column of only
		// don't care entries therefore returns false, not true.
		boolean execCaseResult = true;

		/* Step through all the rows of this column */
		for(int indexRow = 0; indexRow < rows.length; indexRow++) {
			/* Get this rows data */
			Row row = rows[indexRow];
			// Rows marked not valid are skipped whatever their truth table entry says.
			if (row.isValid) {           /* This row is configured */
				boolean rowResult = row.delayResult;
				// Any value other than 0 or 1 is treated as don't care.
				switch (col.truthTableValues[indexRow]) {
				case TTV_FALSE:

					execCaseResult = false;
					if (rowResult) {
						return false;
					}
					break;

				case TTV_TRUE:

					execCaseResult = false;
					if (rowResult == false) {
						return false;
					}
					break;

				default:
					break;
				}
			} /* End process this active row */
		} /* End for each row */
		return !execCaseResult;
	}

	/** Helper class - implements a timer that is checked upon an update trigger.<br>
	 * <ul>
	 * <li/>DELAY_TYPE_ON: a change to true is passed on after the delay time, false passes right through
	 * <li/>DELAY_TYPE_OFF: a change to false is passed on after the delay time, true passes right through
	 * <li/>DELAY_TYPE_ON_OFF: both changes are passed on after the delay time,
	 *      a change back within the delay time takes effect at once
	 * <li/>DELAY_TYPE_NONE: no delay
	 * </ul>
	 */
	private static class Delay {
		/**
		 * The delay type codes match the DELAY_TYPE constants. Any unknown code passes the input
		 * straight through.
		 */
		private int delayType;
		private long delayMillis;
		/**
		 * The timer counts as complete once more than delayMillis have passed since triggerMillis.
		 */
		private long triggerMillis;  /* Actually determines the status of the delay timer */
		private boolean lastState;   /* Keep track of the last state of the control variable */

		/** Constructor.  Initializes private fields with no delay
		 */
		private Delay() {
			delayType = DELAY_TYPE_NONE;      /* Default as 'none' */
			delayMillis = 0L;
			triggerMillis = 0L;
			lastState = false;
		}

		/** Sets the delay type and its delay time in milliseconds.
		 *  Possible to be used to change the delay timer mid-stream
		 *  @param type delay type
		 *  @param timeInMs delay time in milliseconds
		 */
		private void set(int type, long timeInMs) {
			delayType = type;
			// Changing the delay does not move triggerMillis, so a running timer is measured
			// against the new length.
			delayMillis = timeInMs;
		}

		/**
		 *
		 * @param startMillis start time in milliseconds
		 */
		private void init(long startMillis) {
			/* Set the trigger so the timer operates correctly when first turned on */
			triggerMillis = startMillis - delayMillis;
		}

		/** Returns the delayed state of the given variable
		 *
		 * @return the input state after applying the configured delay
		 */
		private boolean getDelayResult(boolean inVariable) {
			/* Get the current time */
			long currentMillis = System.currentTimeMillis();
			boolean timerComplete;
			boolean retVal =  inVariable;

			// The comparison is strictly greater, so exactly delayMillis elapsed does not yet
			// count as complete.
			timerComplete = (currentMillis - triggerMillis > delayMillis);
			switch(delayType) {
			case DELAY_TYPE_ON:
				if (inVariable) {    /* ON Delay */

					// Only the change from false to true restarts the timer. While the input stays
					// true, the output turns true once the delay has passed.
					if (!lastState) {                      /* Off to on delay*/
						/* Need to reset the delay timer, but change nothing else */
						triggerMillis = currentMillis;
						timerComplete = false;
					}
					retVal = timerComplete;
				}
				else {    /*inVariable == false   -->   No Delay!  Pass Right Through! */
					retVal = false;
				}
				break;

			case DELAY_TYPE_OFF:
				if (!inVariable) {           /* OFF Delay */
					// Only the change from true to false restarts the timer. The output stays true
					// until the delay has passed.
					if (lastState) {                   /* on to off delay*/
						/* Need to reset the timer but change nothing else. */
						triggerMillis = currentMillis;
						timerComplete = false;
					}
					retVal = !timerComplete;
				}
				else {    /*inVariable == true   -->   No Delay!  Pass Right Through! */
					retVal = true;
				}
				break;

			case DELAY_TYPE_ON_OFF:
				// A change after a finished timer starts a new delay. A change back before it
				// finishes passes at once, and the trigger is moved back one period so the timer
				// already counts as complete.
				if (inVariable != lastState) {   /* A change just occurred */
					/* Start the timer */
					if (timerComplete) {   /* Timer finished, reset the timer and hold for next time*/
						triggerMillis = currentMillis;
						timerComplete = false;
					}
					else {        /* Timer not yet finished, let the new state pass at once */
						timerComplete = true;
						/* Restart one period back to allow it to complete for the new state */
						triggerMillis = currentMillis - delayMillis;
					}
				}
				// The output follows the input when the timer is complete, and otherwise keeps the
				// previous state, which is the opposite of the input.
				retVal = (timerComplete == inVariable);
				break;

			case DELAY_TYPE_NONE:
			default:
				retVal = inVariable;
				break;
			}

			// The state is stored on every call, so edges are found from one call to the next, and
			// this method must be called once per cycle.
			lastState = inVariable;    /* Save the last state of this value*/
			return retVal;
		}



	}

	/**        Static nested class for storing each row in Switching Logic,
	 *         Provides a way to wrap each row's parameters to allow for standardized handling of each row
	 * <br>    Operations in 'relationOperator' are as follows:
	 * <ul>
	 * 	<li/><b>  0</b>   ==       <
	 * 	<li/><b>  1</b>   ==       <=
	 * 	<li/><b>  2</b>   ==       >=
	 * 	<li/><b>  3</b>   ==       >
	 * 	<li/><b>  4</b>   ==       ==
	 * 	<li/><b>  5</b>   ==       !=
	 * </ul>
	 */
	public static class Row  {
		/* store the input values */
		private String name;
		/**
		 * value and comparison only change through set, so compare works on the values from the
		 * last set call.
		 */
		private float value;
		private float comparison;
		private float hysteresis;
		private int relationOperator;
		private final Delay delay;
		private boolean result;
		private boolean lastResult;
		private boolean delayResult;
		/**
		 * Rows start out valid, so a new row with its default of value 0 less than comparison 0
		 * reads as false.
		 */
		private boolean isValid;

		/** Store all the parameters for this object
		 */
		private Row(String name) {
			this.name          = name;
			this.value         = 0.0f;
			this.comparison    = 0.0f;
			this.hysteresis    = 0.0f;
			this.relationOperator = REL_OP_LESS_THAN;   /* default comparison */
			this.delay         = new Delay();
			this.result        = false;
			this.lastResult    = false;
			this.delayResult   = false;
			this.isValid       = true;
		}

		/** Programmatically allows the setting of a name.
		 *
		 * @param name the setting for the name
		 */
		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		private void init(long startMillis) {
			delay.init(startMillis);
		}

		/** Wrapper for the full set method that marks this row as configured.
		 *
		 * @param value              The actual observed value to compare
		 * @param comparison         The set point value to compare with
		 * @param hysteresis         The amount of hysteresis off the trip point to use
		 * @param relationOperator   The relationship to be used:
		 *                           REL_OP_LESS_THAN, REL_OP_LESS_THAN_OR_EQUAL, REL_OP_GREATER_THAN_OR_EQUAL,
		 *                           REL_OP_GREATER_THAN, REL_OP_EQUAL, REL_OP_NOT_EQUAL
		 * @param delayType          The delay type for the row to be used: DELAY_TYPE_ON, DELAY_TYPE_OFF,
		 *                           DELAY_TYPE_ON_OFF, DELAY_TYPE_NONE
		 * @param delayMs            The time in milliseconds that constitutes the delay, if any.
		 *
		 */
		public void set(float value, float comparison, float hysteresis, int relationOperator,
				int delayType, long delayMs) {
			set(value, comparison, hysteresis, relationOperator, delayType, delayMs, true);
		}

		/** Sets the parameters for this object instance
		 *
		 * @param value              The actual observed value to compare
		 * @param comparison         The set point value to compare with
		 * @param hysteresis         The amount of hysteresis off the trip point to use
		 * @param relationOperator   The relationship to be used:
		 *                           REL_OP_LESS_THAN, REL_OP_LESS_THAN_OR_EQUAL, REL_OP_GREATER_THAN_OR_EQUAL,
		 *                           REL_OP_GREATER_THAN, REL_OP_EQUAL, REL_OP_NOT_EQUAL
		 * @param delayType          The delay type for the row to be used: DELAY_TYPE_ON, DELAY_TYPE_OFF,
		 *                           DELAY_TYPE_ON_OFF, DELAY_TYPE_NONE
		 * @param delayMs            The time in milliseconds that constitutes the delay, if any.
		 * @param isValid            true if this row is configured, else false
		 */
		public void set(float value, float comparison, float hysteresis, int relationOperator,
				int delayType, long delayMs, boolean isValid) {
			this.value         = value;
			this.comparison    = comparison;
			this.hysteresis    = hysteresis;
			this.relationOperator = relationOperator;
			delay.set(delayType, delayMs);
			this.isValid       = isValid;
		}

		/**        Compares the row's value with its comparison value to determine whether the condition is met.
		 *          The row results of each case are 'and'ed to produce the desired results.
		 */
		private void compare() {
			// The hysteresis band only applies while lastResult is true, which means the switch
			// holds until the value passes the band. For example, with less-than, comparison 20
			// and hysteresis 2, the row turns on below 20 and off at 22.
			result = false;
			switch(relationOperator) {
			case REL_OP_LESS_THAN:
				/* On below the comparison, stays on until comparison + hysteresis is reached */
				if (this.value < this.comparison ||
						(lastResult && this.value < this.comparison + this.hysteresis)) {
					this.result = true;
				}
				break;

			case REL_OP_LESS_THAN_OR_EQUAL:
				/* On at or below the comparison, stays on up to comparison + hysteresis */
				if (this.value <= this.comparison ||
						(lastResult && (value <= this.comparison + hysteresis))) {
					result = true;
				}
				break;

			case REL_OP_GREATER_THAN_OR_EQUAL:
				/* On at or above the comparison, stays on down to comparison - hysteresis */
				if (this.value >= this.comparison ||
						(lastResult && (this.value >= this.comparison - hysteresis))) {
					this.result = true;
				}
				break;

			case REL_OP_GREATER_THAN:
				/* On above the comparison, stays on until comparison - hysteresis is reached */
				if (this.value > this.comparison ||
						(lastResult && this.value > this.comparison - hysteresis)) {
					this.result = true;
				}
				break;

			// Equal and not-equal ignore lastResult, so the hysteresis here is a fixed tolerance
			// band around the comparison, not a hold.
			case REL_OP_EQUAL:
				/*  On if within comparison +/- hysteresis */
				result = (this.value >= this.comparison - hysteresis) && (this.value <= this.comparison + hysteresis);
				break;

			case REL_OP_NOT_EQUAL:
				/*  On if NOT within comparison +/- hysteresis */
				result = (value < this.comparison - hysteresis) || (this.value > this.comparison + hysteresis);
				break;

			// An unknown operator code always gives false.
			default:
				break;
			}
			// lastResult holds the raw comparison result, before the delay, so the hysteresis
			// follows the undelayed state.
			lastResult = this.result;
			/* Check whether the on and off delays are satisfied */
			delayResult = delay.getDelayResult(this.result);

		}


	}

	/**        Static nested class for storing each case in the truth table.
	 *         Provides a way to wrap each of the columns in truth table to allow for standardized handling of each column
	 * <br>    Truth table values are as follows:
	 * <ul>
	 * 	<li/><b>  0</b>   ==       row must be false
	 * 	<li/><b>  1</b>   ==       row must be true
	 * 	<li/><b>  2</b>   ==       don't care
	 * </ul>
	 */
	public static class Col  {
		/* store the input values */
		private String name;
		/**
		 * Holds one entry per row, kept the same length as the rows array through
		 * configureTruthTable.
		 */
		private int[] truthTableValues;
		private final Delay delay;

		/** Constructor, private default.  Initializes all private fields for this column of the truth table
		 */
		private Col(String name, int numberOfRows) {
			this.truthTableValues = null;
			this.name = name;

			delay = new Delay();
			configureTruthTable(numberOfRows);
		}

		/** Programmatically allows the setting of a name.
		 *
		 * @param name the setting for the name
		 */
		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		/** Properly handles changing the number of enabled rows
		 * 	All array elements to be changed are initialized to don't care
		 * @param numberOfRows
		 */
		private void configureTruthTable(int numberOfRows) {
			// An array of the right length is kept as it is, so existing entries survive a
			// configure call that does not change the row count.
			if (truthTableValues == null || truthTableValues.length != numberOfRows) {
				truthTableValues = new int[numberOfRows];
				Arrays.fill(truthTableValues, TTV_DONT_CARE);   /* Initialize all rows to 'Don't care'*/
			}
		}


		/** Initialize the delay timers for proper first time operation
		 *
		 * @param startMillis
		 */
		private void init(long startMillis) {
			delay.init(startMillis);
		}

		/** Sets the parameters for the column instance
		 *
		 * @param truthTableValues   The truth table values per row, missing rows are set to don't care
		 * @param delayType          The delay type for the column to be used: DELAY_TYPE_ON, DELAY_TYPE_OFF,
		 *                           DELAY_TYPE_ON_OFF, DELAY_TYPE_NONE
		 * @param delayMs            The time in milliseconds that constitutes the delay, if any.
		 *
		 */
		public void set(int[] truthTableValues, int delayType, long delayMs) {
			

			this.delay.set(delayType, delayMs);
			// At most as many entries are copied as the table holds. Extra entries are ignored,
			// and rows with no given entry become don't care.
			int length = this.truthTableValues.length;
			if (length > truthTableValues.length) {
				length = truthTableValues.length;
			}
			System.arraycopy(truthTableValues, 0, this.truthTableValues, 0, length);
			if(length < this.truthTableValues.length) {
				Arrays.fill(this.truthTableValues, length, this.truthTableValues.length, TTV_DONT_CARE);
			}


		}
		/** Applies the column delay to the result of this column
		 * @param alert result of the column's rows
		 * @return the delayed result
		 */
		private boolean getDelayResult(boolean alert) {
			// Each column keeps its own delay state, so it must be called once per cycle, which
			// Execute does.
			return delay.getDelayResult(alert);
		}
	}
}
