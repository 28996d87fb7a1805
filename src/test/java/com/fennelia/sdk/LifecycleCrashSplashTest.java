/*
 * Robolectric tests over the running game host. They check that activity states, activity results
 * and configuration changes reach registered ActivityCallbackAdapter objects, and that dispose
 * stops that forwarding. They also check that an uncaught exception logs, relaunches the app's top
 * activity and kills the process, and that the splash and exit dialog behave as built. GameTest
 * supplies the fixture with its splash and game activity controllers, the extension context and an
 * event log.
 */
package com.fennelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelia.sdk.ui.GameExitDialog;
import com.meizu.myrzx.mz.AIRAppEntry;

import host.GameTest;
import host.Recorder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class LifecycleCrashSplashTest extends GameTest {

	/** Writes down the lifecycle calls that reach the SDK's activity callbacks. */
	static class Callbacks extends ActivityCallbackAdapter {
		final List<String> heard = new ArrayList<String>();

		public void onPause() {
			heard.add("onPause");
		}

		public void onResume() {
			heard.add("onResume");
		}

		public void onStop() {
			heard.add("onStop");
		}

		public void onDestroy() {
			heard.add("onDestroy");
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			heard.add("onActivityResult " + requestCode + " " + resultCode);
		}

		public void onConfigurationChanged(Configuration newConfig) {
			heard.add("onConfigurationChanged " + newConfig.orientation);
		}
	}

	@Test
	public void activityStatesResultsAndConfigurationReachTheSdkCallbacks() {
		// Drives the extension's init function before the callbacks and the listener are added.
		game.call("init");
		Callbacks callbacks = new Callbacks();
		FenneLiaSDK.getInstance().setActivityCallback(callbacks);
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		// Cleared so that only events from the steps below are compared.
		game.events.clear();

		// Pause followed by resume produces the first two entries of both expected lists.
		game.air.pause().resume();
		Intent pick = new Intent("pick");
		game.air.get().startActivityForResult(pick, 5);
		shadowOf(game.air.get()).receiveResult(pick, 7, null);
		// Copies the current configuration and sets portrait, whose constant is 1, which gives the
		// expected "onConfigurationChanged 1".
		Configuration landscape = new Configuration(game.air.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_PORTRAIT;
		game.air.configurationChange(landscape);
		game.air.pause().stop().destroy();
		// The trace log has no entry for the activity result or the configuration change, while
		// the callbacks record both, in call order.
		assertEquals(Arrays.asList("生命周期:PAUSE", "生命周期:RESUMED", "生命周期:PAUSE", "生命周期:STOPPED",
				"生命周期:DESTROYED"), game.events("trace"));
		assertEquals(Arrays.asList("onPause", "onResume", "onActivityResult 5 7", "onConfigurationChanged 1",
				"onPause", "onStop", "onDestroy"), callbacks.heard);

		// UC's receiver is gone: its exit answer reaches nobody
		game.context.getFunctions().get("endGame").call(game.context, null);
		game.settle();
		// The recorder, registered as a listener, hears nothing from endGame once the activity is
		// destroyed.
		assertEquals(Collections.emptyList(), recorder.heard);
	}

	@Test
	public void disposeRemovesBothListenersOnce() {
		game.call("init");
		Callbacks callbacks = new Callbacks();
		FenneLiaSDK.getInstance().setActivityCallback(callbacks);
		// Called twice, so the second dispose must not fail or change the outcome.
		game.context.dispose();
		game.context.dispose();
		game.events.clear();
		game.air.pause();
		Intent pick = new Intent("pick");
		game.air.get().startActivityForResult(pick, 5);
		shadowOf(game.air.get()).receiveResult(pick, 7, null);
		// After dispose, neither the event log nor the callbacks see the pause or the activity
		// result.
		assertEquals(Collections.emptyList(), game.events);
		assertEquals(Collections.emptyList(), callbacks.heard);
	}

	@Test
	public void crashWritesTheLogRelaunchesTheTopActivityAndExits() throws Exception {
		YHApplication app = (YHApplication) RuntimeEnvironment.getApplication();
		// Fakes a running task whose top activity is the game entry, giving the crash handler an
		// activity of this app to relaunch.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, AIRAppEntry.class.getName());
		ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setTasks(Arrays.asList(task));
		// Clears starts left by the fixture, so the next started activity can only be the
		// relaunch.
		shadowOf(app).clearNextStartedActivities();

		// Invokes the process-wide handler directly; no thread actually dies.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom"));
		File log = app.getFileStreamPath(YHApplication.ERROR_LOG);
		// The log is appended to, so the check uses contains rather than equality.
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("IllegalStateException: boom"));
		assertEquals(AIRAppEntry.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void crashWithNoTopActivityOrAForeignOneStillExits() {
		YHApplication app = (YHApplication) RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// This class is not declared in this app, so it cannot be relaunched.
		task.topActivity = new ComponentName("other.app", "other.app.Main");
		ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(app).clearNextStartedActivities();
		// Runs once with no tasks and once with the foreign task; each pass must start nothing yet
		// still kill the process.
		for (List<ActivityManager.RunningTaskInfo> tasks : Arrays.asList(Collections.<ActivityManager.RunningTaskInfo> emptyList(),
				Arrays.asList(task))) {
			shadowOf(manager).setTasks(tasks);
			// Reset so that each pass checks only its own kill.
			ShadowProcess.clearKilledProcesses();
			new CrashHandler(app).uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
			assertNull(shadowOf(app).getNextStartedActivity());
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		}
	}

	@Test
	public void splashShowsItsImageThenOpensTheGame() {
		// The splash view holds a bitmap drawable, and finish has already been called on the
		// splash.
		assertTrue(find(game.splash.get().getWindow().getDecorView(), ImageView.class).getDrawable() instanceof BitmapDrawable);
		assertTrue(game.splash.get().isFinishing());
		// The game activity was started with the class named in the config.
		assertEquals(AIRAppEntry.class.getName(), game.air.getIntent().getComponent().getClassName());
	}

	@Test
	public void exitDialogOpensWithItsTwoButtonsEachTakingItsListener() {
		GameExitDialog dialog = new GameExitDialog(game.air.get());
		android.view.View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Views are looked up by the fixed numeric IDs the dialog assigns.
		assertEquals("退出游戏", ((TextView) root.findViewById(489)).getText().toString());
		assertEquals("亲爱的主人  你确定要退出了吗 ~ 555", ((TextView) root.findViewById(589)).getText().toString());
		List<String> clicked = new ArrayList<String>();
		dialog.setPositiveOnClickListener(v -> clicked.add("sure"));
		dialog.setNegativeOnClickListener(v -> clicked.add("cancel"));
		((Button) root.findViewById(920722)).performClick();
		((Button) root.findViewById(920723)).performClick();
		// Each button runs only its own listener, in click order.
		assertEquals(Arrays.asList("sure", "cancel"), clicked);
		dialog.dismiss();
		// After dismiss, the latest dialog is no longer showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
