package Tools;

public class Time {
	/**
	 * Pauses the calling thread.
	 * @param seconds - how long to pause, e.g. 0.25 for a quarter of a second
	 */
	public static void sleep(double seconds) {
		try {
			// Anything under a millisecond is cut off, so 0.0005 does not pause at all. A negative
			// value makes Thread.sleep throw IllegalArgumentException.
			Thread.sleep((long)(seconds * 1000));
		} catch (InterruptedException e) {
			// Sets the interrupt flag again so the caller can still see it. The pause then ends
			// early.
			Thread.currentThread().interrupt();
		}
	}
}
