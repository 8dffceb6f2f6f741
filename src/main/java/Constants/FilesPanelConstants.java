/*
 * Holds fixed four-int arrays of values for three side-by-side file panels and the components
 * inside them, shared as public static finals.
 */
package Constants;

public class FilesPanelConstants {

	/**
	 * The three panels differ only in their first value, 400 apart: 135, 535, 935.
	 */
	public static final int[] chgFolderPanelVals = {135, 50, 350, 600};
	public static final int[] chgRndPanelVals = {535, 50, 350, 600};
	public static final int[] openFolderPanelVals = {935, 50, 350, 600};

	/**
	 * The titles match except openFolderTitleVals, whose last value is 50 rather than 90.
	 */
	public static final int[] chgFolderTitleVals = {20, 20, 310, 90};
	public static final int[] chgRndTitleVals = {20, 20, 310, 90};
	public static final int[] openFolderTitleVals = {20, 20, 310, 50};

	/**
	 * Entries step their second value by 80, from 180 to 420, and each panel reuses these same
	 * values.
	 */
	public static final int[] asmSurvsVals = {20, 180, 310, 50};
	public static final int[] disSurvsVals = {20, 260, 310, 50};
	public static final int[] asmZomsVals = {20, 340, 310, 50};
	public static final int[] disZomsVals = {20, 420, 310, 50};
	public static final int[] asmFolderVals = {20, 180, 310, 50};
	public static final int[] disFolderVals = {20, 260, 310, 50};
	public static final int[] asmFileVals = {20, 340, 310, 50};
	public static final int[] disFileVals = {20, 420, 310, 50};
	public static final int[] openCodesVals = {20, 180, 310, 50};
	public static final int[] openSurvsVals = {20, 260, 310, 50};
	public static final int[] openZomsVals = {20, 340, 310, 50};

	/**
	 * Each box's first value, 290, is the option's 20 plus its 250 width plus a 20 gap.
	 */
	public static final int[] overFolderVals = {20, 500, 250, 50};
	public static final int[] overRndVals = {20, 500, 250, 50};
	public static final int[] folderBoxVals = {290, 505, 40, 40};
	public static final int[] rndBoxVals = {290, 505, 40, 40};
}
