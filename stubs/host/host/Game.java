/*
 * The host's part of the start (Android under Robolectric, and the AIR runtime's loading of the extension):
 * launches the app from its launcher, sets the device values that Robolectric leaves unset, creates the extension
 * as AIR does, calls its functions by name and waits for their asynchronous answers. Used by the start and the tests.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.meizu.myrzx.mz.AIRAppEntry;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import net.briteno.ane.bxsdk.BingxueSdkExtension;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class Game {

	/** Each status event as "level code", in the order they came. */
	public final List<String> events = new CopyOnWriteArrayList<String>();
	public ActivityController<? extends Activity> splash;
	public ActivityController<AIRAppEntry> air;
	public FREContext context;

	private final AtomicInteger running = new AtomicInteger();
	private final ExecutorService background = Executors.newCachedThreadPool();

	/** Starts the app from its launcher and loads the extension; every event also goes to the printer. */
	@SuppressWarnings("unchecked")
	public Game start(BiConsumer<String, String> printer) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"5e1f0c2a9b7d4e36");
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("864209031753218");
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			running.incrementAndGet();
			background.execute(() -> {
				try {
					task.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		try {
			splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch)
					.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent game = shadowOf(splash.get()).getNextStartedActivity();
		air = Robolectric.buildActivity(AIRAppEntry.class, game).setup();

		BingxueSdkExtension extension = new BingxueSdkExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setGameSide((code, level) -> {
			events.add(level + " " + code);
			if (printer != null) {
				printer.accept(code, level);
			}
		});
		return this;
	}

	/** Calls the function by name with ints and Strings, then waits until all its answers are in. */
	public void call(String function, Object... args) {
		FREObject[] argv = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			argv[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
					: FREObject.newObject((String) args[i]);
		}
		context.getFunctions().get(function).call(context, argv);
		settle();
	}

	/** Runs the main looper and waits for background tasks until neither has work left (30 s at most). */
	public void settle() {
		long deadline = System.currentTimeMillis() + 30000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** The events whose level is the given one. */
	public List<String> events(String level) {
		return events.stream().filter(e -> e.startsWith(level + " ")).map(e -> e.substring(level.length() + 1))
				.collect(java.util.stream.Collectors.toList());
	}
}
