package Constants;

public class ShooshxWindowConstants {

	/**
	 * Each array is {x, y, width, height}; the Competition and Debug boxes are 880 by 280, one above
	 * the other, with Start and Cancel below them as in the engine window.
	 */
	public static final int[] competitionVals = {20, 20, 880, 280};
	/**
	 * Starts 20 below the Competition box, which ends at 300.
	 */
	public static final int[] debugVals = {20, 320, 880, 280};
	/**
	 * Start ends at 900, the boxes' right edge, and Cancel sits 20 to its left.
	 */
	public static final int[] startVals = {750, 660, 150, 40};
	public static final int[] cancelVals = {580, 660, 150, 40};

	/**
	 * Inside each box: the title with its checkbox right of it, then the field's label and the
	 * field 10 lower than it.
	 */
	public static final int[] compLabelVals = {20, 20, 300, 60};
	/**
	 * The checkbox centres at 50, as the title does at 20 plus half of 60.
	 */
	public static final int[] compBoxVals = {340, 30, 40, 40};
	public static final int[] warsVals = {20, 140, 300, 60};
	public static final int[] compFieldVals = {340, 150, 280, 40};

	public static final int[] debugLabelVals = {20, 20, 300, 60};
	public static final int[] debugBoxVals = {340, 30, 40, 40};
	public static final int[] stopAtVals = {20, 140, 300, 60};
	public static final int[] debugFieldVals = {340, 150, 280, 40};
}
