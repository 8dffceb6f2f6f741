package Constants;

public class CodeSelectorPanelConstants {

	/**
	 * Each array is {x, y, width, height}; the search row is 70 high above the scroll pane, with the
	 * back button, field and search icon relative to it.
	 */
	public static final int[] searchPanelVals = {0, 0, 1020, 70};
	public static final int[] backVals = {10, 10, 50, 50};
	/**
	 * Starts 10 past the back button's right edge at 60 and ends at 940, 10 before the search
	 * icon.
	 */
	public static final int[] searchBarVals = {70, 10, 870, 50};
	public static final int[] searchLabelVals = {950, 10, 50, 50};

	/**
	 * The scroll pane is 20 wider than the cards' 1000 so its scroll bar leaves room for five
	 * 200-wide cards a row; the cards' panel starts 600 high, three rows.
	 */
	public static final int[] scrollPaneVals = {0, 70, 1020, 640};
	public static final int[] selectorsPanelVals = {0, 0, 1000, 600};
}
