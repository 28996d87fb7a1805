/*
 * Base for the Robolectric tests. Before each test it starts an SdkServer, which points the HTTP
 * proxy properties at itself, and a Game that launches the app and loads the extension. After each
 * test it drains pending work, disposes the extension context, stops the server and resets SDK
 * statics through reflection, so the next test starts from a fresh SDK. Subclasses drive the game
 * through the protected server and game fields and locate views with find.
 */
package host;

import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCGameSdk;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.UCJiuYouSDK;
import com.fennelia.sdk.plugin.FenneLiaUser;
import com.fennelia.sdk.utils.FenneLiaOrderUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, the extension and the server stand-in for each test; the SDK's singletons start anew each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/**
	 * The receiver held by the UCJiuYouSDK singleton when it is first seen, captured once per JVM
	 * and put back after every test, so a receiver replaced during one test does not carry into
	 * the next.
	 */
	private static Object ucReceiver;

	protected SdkServer server;
	protected Game game;

	@Before
	public void startGame() throws Exception {
		// The server starts first so its proxy properties are in place before any request the game
		// makes.
		server = SdkServer.start();
		game = new Game().start(null);
	}

	@After
	public void stopGame() throws Exception {
		// Drains the looper and background tasks first, so no task still running touches the state
		// reset below.
		game.settle();
		game.context.dispose();
		server.stop();
		// Robolectric keeps static state between tests: the next application builds its SDK anew
		set(FenneLiaSDK.class, null, "instance", null);
		set(FenneLiaUser.class, null, "instance", null);
		set(Class.forName("com.fennelia.sdk.pay.OrderTask"), null, "orderAttempt", 1);
		FenneLiaOrderUtils.ORDERID_SHOW = "";
		UCJiuYouSDK uc = UCJiuYouSDK.getInstance();
		Field state = UCJiuYouSDK.class.getDeclaredField("state");
		state.setAccessible(true);
		// Puts the state enum back to its first declared constant, whichever that is.
		state.set(uc, state.getType().getEnumConstants()[0]);
		set(UCJiuYouSDK.class, uc, "loginAfterInit", false);
		Field receiver = UCJiuYouSDK.class.getDeclaredField("receiver");
		receiver.setAccessible(true);
		if (ucReceiver == null) {
			ucReceiver = receiver.get(uc);
		}
		receiver.set(uc, ucReceiver);
		// Some tests make login fail or the exit dialog cancel; clearing both flags returns later
		// tests to the default path.
		UCGameSdk.defaultSdk().setLoginFails(false);
		UCGameSdk.defaultSdk().setExitCancels(false);
	}

	/** The first view of the type in the tree under root. */
	protected static <T> T find(View root, Class<T> type) {
		// Depth-first and pre-order: root is checked before its children, the first match in child
		// order wins, and null comes back when nothing matches.
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Writes a declared field even if private, with target null for a static field; throws if the
	 * field is absent or the value can't be assigned.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
