package Constants;

public class CodeSelectorConstants {

	/**
	 * Each array is {x, y, width, height} inside a 200 by 200 card: name, type and Team/Single
	 * rows step down from the top, with Add and Open side by side at the bottom.
	 */
	public static final int[] codeNameVals = {10, 10, 180, 50};
	public static final int[] typeLabelVals = {10, 65, 180, 40};
	public static final int[] groupStatusVals = {10, 110, 180, 40};
	/**
	 * Add spans 10 to 110 and Open 115 to 190, leaving a 5 gap between them and 10 at the right
	 * edge as at the left.
	 */
	public static final int[] addVals = {10, 155, 100, 35};
	public static final int[] openVals = {115, 155, 75, 35};
}
