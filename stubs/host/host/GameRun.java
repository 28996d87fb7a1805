/*
 * The start's script player: runs under Robolectric (Android's part of the host), starts the app and the SDK server
 * stand-in, then plays the script named by the system property "script": one call a line, the function's name and
 * its arguments (a bare whole number is an int, anything else, or a quoted text, a String); '#' starts a comment.
 * Every status event is printed as it comes: "[level] code".
 */
package host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRun {

	private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	@Test
	public void play() throws Exception {
		SdkServer server = SdkServer.start();
		try {
			Game game = new Game().start((code, level) -> System.out.println("[" + level + "] " + code));
			for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8)) {
				if (line.trim().isEmpty() || line.trim().startsWith("#")) {
					continue;
				}
				List<Object> words = new ArrayList<Object>();
				Matcher m = TOKEN.matcher(line);
				while (m.find()) {
					words.add(m.group(1) != null ? m.group(1)
							: m.group(2).matches("-?\\d+") ? (Object) Integer.valueOf(m.group(2)) : m.group(2));
				}
				System.out.println("> " + line.trim());
				game.call((String) words.get(0), words.subList(1, words.size()).toArray());
			}
		} finally {
			server.stop();
		}
	}
}
