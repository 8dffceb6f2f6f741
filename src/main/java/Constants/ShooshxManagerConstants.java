package Constants;

public class ShooshxManagerConstants {

	/**
	 * Each array is {x, y, width, height} across the whole 1420 by 718 tab.
	 */
	public static final int[] titleVals = {460, 40, 500, 80};
	public static final int[] roundsLabelVals = {360, 260, 300, 60};
	/**
	 * The field is 10 lower and 20 shorter than its label, so both centre at 290.
	 */
	public static final int[] roundsFieldVals = {680, 270, 280, 40};
	public static final int[] startVals = {1240, 620, 150, 50};
	public static final int[] cancelVals = {1070, 620, 150, 50};
}
