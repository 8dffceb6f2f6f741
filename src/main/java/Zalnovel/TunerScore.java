package Zalnovel;

/**
 * The tuned warrior's score in one war, as the engine wrote it in scores.csv.
 */
public class TunerScore {
	/**
	 * Final, so a score is never changed after it is read.
	 */
	public final double score;

	public TunerScore(double score) {
		this.score = score;
	}
}
