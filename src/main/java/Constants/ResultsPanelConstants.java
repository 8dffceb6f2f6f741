/*
 * Holds the single fixed four-int array for the results status component.
 */
package Constants;

public class ResultsPanelConstants {

	public static final int[] statusVals = {510, 50, 400, 50};
}
