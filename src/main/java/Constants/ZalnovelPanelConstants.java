package Constants;

public class ZalnovelPanelConstants {

	/**
	 * Each array here is {x, y, width, height} in pixels for one component, but for the panel
	 * pairs: filePanelsVals and varPanelsVals hold {x1, y1, x2, y2}, where each of the two panels
	 * sits; their size is ZalnovelPanel's smallPanelSize, 400 by 150.
	 */
	public static final int[] filePanelsVals = {50, 190, 520, 190};
	public static final int[] varPanelsVals = {50, 390, 520, 390};
	/**
	 * The values panel is 560 high, taller than the 150 of the file and variable panels it sits
	 * beside.
	 */
	public static final int[] valuesPanelVals = {990, 120, 400, 560};

	public static final int[] des1Vals = {110, 50, 220, 40};
	public static final int[] des2Vals = {580, 50, 220, 40};
	public static final int[] useFile1Vals = {350, 50, 40, 40};
	public static final int[] useFile2Vals = {820, 50, 40, 40};
	public static final int[] valuesLabelVals = {1070, 50, 240, 40};
	/**
	 * Both file buttons share one position because each sits inside its own file panel.
	 */
	public static final int[] openFile1Vals = {90, 20, 220, 50};
	public static final int[] openFile2Vals = {90, 20, 220, 50};
	public static final int[] name1Vals = {20, 90, 360, 40};
	public static final int[] name2Vals = {20, 90, 360, 40};
	public static final int[] var1LabelVals = {90, 20, 220, 40};
	public static final int[] var2LabelVals = {90, 20, 220, 40};
	public static final int[] varName1Vals = {20, 80, 360, 40};
	public static final int[] varName2Vals = {20, 80, 360, 40};
	/**
	 * Label and field pairs step down by 140: label at y, field 60 below it.
	 */
	public static final int[] minLabelVals = {90, 20, 220, 40};
	public static final int[] maxLabelVals = {90, 160, 220, 40};
	public static final int[] intervalLabelVals = {90, 300, 220, 40};
	public static final int[] warsLabelVals = {90, 440, 220, 40};
	public static final int[] minVals = {90, 80, 220, 40};
	public static final int[] maxVals = {90, 220, 220, 40};
	public static final int[] intervalVals = {90, 360, 220, 40};
	public static final int[] warsVals = {90, 500, 220, 40};
}
