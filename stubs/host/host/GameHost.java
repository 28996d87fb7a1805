/*
 * The start: runs GameRun (the script player) under Robolectric from a plain main, then ends the JVM, which
 * Robolectric would otherwise keep alive.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class GameHost {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(GameRun.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
