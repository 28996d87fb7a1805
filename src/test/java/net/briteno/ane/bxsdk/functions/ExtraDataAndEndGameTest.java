/*
 * Tests of sendExtraData and endGame. Role data must reach UCGameSdk's recorded role data and the
 * server's report list. A failed report is resent once, and unreadable arguments give a trace and
 * submit nothing. The exit dialog's cancel or confirm reaches the listener. Each test calls init
 * first, and game.call settles the looper and background tasks before the asserts.
 */
package net.briteno.ane.bxsdk.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.fennelia.sdk.FenneLiaSDK;

import host.GameTest;
import host.Recorder;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class ExtraDataAndEndGameTest extends GameTest {

	/**
	 * Every argument is an int or a String, as Game.call needs; roleLevel is text, so a
	 * non-numeric level can be tried.
	 */
	private void sendExtraData(String roleLevel) {
		game.call("sendExtraData", 3, 1, "一区", "r1001", "勇者", roleLevel, 300, "勇者", "", "myrzx");
	}

	@Test
	public void roleDataReachesUcAndTheServerReport() {
		game.call("init");
		List<SDKParams> roleData = UCGameSdk.defaultSdk().getRoleData();
		// Earlier tests in the same JVM may have left entries in the role data, so the count is
		// taken relative to before.
		int before = roleData.size();
		sendExtraData("12");
		assertEquals(before + 1, roleData.size());
		SDKParams uc = roleData.get(before);
		assertEquals("r1001", uc.get("roleId"));
		// The level text 12 reaches UCGameSdk as a long, and the zone id int 1 as the text "1".
		assertEquals(12L, uc.get("roleLevel"));
		assertEquals("1", uc.get("zoneId"));
		assertEquals(1, server.getReports().size());
		Map<String, String> report = server.getReports().get(0);
		assertEquals("3", report.get("dataType"));
		assertEquals("勇者", report.get("roleName"));
		assertEquals("UC_JIUYOU_MZ", report.get("channelSYID"));
	}

	@Test
	public void failedReportIsSentOnceMore() {
		game.call("init");
		// One failing answer: the first send fails, the resend succeeds, and exactly one report is
		// recorded.
		server.failReports(1);
		sendExtraData("12");
		assertEquals(1, server.getReports().size());
		// Two failing answers use up both attempts, so the level 13 report is never recorded and
		// the count stays 1.
		server.failReports(2);
		sendExtraData("13");
		assertEquals(1, server.getReports().size());
	}

	@Test
	public void unreadableArgumentsGiveATraceAndSubmitNothing() {
		game.call("init");
		int before = UCGameSdk.defaultSdk().getRoleData().size();
		// Too few arguments give the first trace; the unparsable level twelve gives the second.
		game.call("sendExtraData", 3, 1, "一区");
		sendExtraData("twelve");
		assertEquals(before, UCGameSdk.defaultSdk().getRoleData().size());
		assertEquals(0, server.getReports().size());
		List<String> traces = game.events("trace");
		assertEquals(2, traces.stream().filter(t -> t.startsWith("设置用户区服信息API错误：")).count());
	}

	@Test
	public void cancelledExitReachesEveryListener() {
		game.call("init");
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		// Makes the exit dialog cancel, so only the cancel callback should be heard.
		UCGameSdk.defaultSdk().setExitCancels(true);
		game.call("endGame");
		assertEquals(Arrays.asList("onCancelQuitResult"), recorder.heard);
		assertTrue(game.events("trace").contains("退出操作A"));
	}

	@Test
	public void confirmedExitQuitsTheGame() {
		game.call("init");
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		SecurityManager previous = System.getSecurityManager();
		// Turns System.exit into a SecurityException, so the JVM survives and the test can check
		// what happened before the exit.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			game.call("endGame");
		} catch (RuntimeException e) {
			assertEquals("exit 0", rootCause(e).getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// Robolectric's process shadow records the kill of this process's own pid.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(Arrays.asList("onSureQuitResult"), recorder.heard);
		assertTrue(game.air.get().isFinishing());
	}

	private static Throwable rootCause(Throwable e) {
		// Follows getCause down to the innermost throwable.
		return e.getCause() == null ? e : rootCause(e.getCause());
	}
}
