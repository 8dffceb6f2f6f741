/*
 * Holds fixed four-int arrays of values, one per engine window component, shared as public static
 * finals.
 */
package Constants;

public class EngineWindowConstants {

	/**
	 * Start and cancel differ only in their first value, 170 apart.
	 */
	public static final int[] startButtonVals = {750, 660, 150, 40};
	public static final int[] cancelButtonVals = {580, 660, 150, 40};

	/**
	 * Each row below adds 80 to the second values, and a label's second value is always 10 less
	 * than its field's or box's.
	 */
	public static final int[] groupsLabelVals = {20, 20, 200, 60};
	public static final int[] groupsFieldVals = {240, 30, 280, 40};
	public static final int[] groupsButtonVals = {540, 30, 280, 40};

	public static final int[] warsLabelVals = {20, 100, 200, 60};
	public static final int[] warsFieldVals = {240, 110, 280, 40};
	public static final int[] warsButtonVals = {540, 110, 280, 40};

	public static final int[] autoLabelVals = {20, 180, 200, 60};
	public static final int[] autoBoxVals = {240, 190, 40, 40};

	public static final int[] tunerLabelVals = {20, 260, 200, 60};
	public static final int[] tunerBoxVals = {240, 270, 40, 40};
}
