/*
 * Tests of init, login and logout through the extension's functions. Events come from game.events
 * by level, and listener callbacks come from a Recorder set on the SDK singleton. A successful
 * login sends 1|userID|token. The server issues user ids from 1001 in the order it first sees
 * session ids, so the new session after logout gets 1002.
 */
package net.briteno.ane.bxsdk.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSdk;

import com.adobe.fre.FREObject;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.verify.FenneLiaVerify;
import com.fennelia.sdk.verify.UToken;

import host.GameTest;
import host.Recorder;
import host.SdkServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class InitLoginLogoutTest extends GameTest {

	@Test
	public void initCompletesAndEveryListenerHearsTheResult() {
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		game.call("init");
		assertEquals(Arrays.asList("初始化成功"), game.events("initComplete"));
		assertEquals(Arrays.asList("onResult 1"), recorder.heard);
	}

	@Test
	public void loginGetsTheTokenTheServerIssued() {
		game.call("init");
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		game.call("login");
		assertEquals(1, game.events("loginComplete").size());
		// The token is the server's md5 as 32 lowercase hex digits, and 1001 is the first id a
		// fresh server issues.
		assertTrue(game.events("loginComplete").get(0).matches("1\\|1001\\|[0-9a-f]{32}"));
		assertEquals(Arrays.asList("onResult 4", "onLoginResult", "onAuthResult true"), recorder.heard);
	}

	@Test
	public void secondTokenCheckReadsTheIssuedUserID() {
		game.call("init");
		// auth2 checks a session id with the server directly; as the first session this server
		// sees, it gets 1001.
		UToken token = FenneLiaVerify.auth2("sid-2");
		assertTrue(token.isSuc());
		assertEquals(1001, token.getUserID());
	}

	@Test
	public void failedUcLoginSendsZero() {
		game.call("init");
		UCGameSdk.defaultSdk().setLoginFails(true);
		game.call("login");
		assertEquals(Arrays.asList("0"), game.events("loginComplete"));
	}

	@Test
	public void refusedTokenSendsNoLoginComplete() throws Exception {
		server.stop();
		// With another app key the server's signs differ, so it answers state 0 and the token is
		// refused.
		server = new SdkServer("another-app-key");
		game.call("init");
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		game.call("login");
		assertEquals(Collections.emptyList(), game.events("loginComplete"));
		assertTrue(recorder.heard.contains("onAuthResult false"));
	}

	@Test
	public void loginBeforeInitFinishesInitFirst() {
		// Calls init without settling, so login starts while init may still be running.
		game.context.getFunctions().get("init").call(game.context, new FREObject[0]);
		game.call("login");
		assertEquals(1, game.events("loginComplete").size());
	}

	@Test
	public void logoutSwitchesAccountAndLogsInAgain() {
		game.call("init");
		game.call("login");
		// Drops the init and login events, so the sublist starts at logout.
		game.events.clear();
		game.call("logout");
		assertEquals(Arrays.asList("userChange 登出操作", "logoutComplete 登出操作", "userChange 登出操作"),
				game.events.subList(0, 3));
		assertEquals(1, game.events("loginComplete").size());
		// The session after logout is the second the server sees, so it gets 1002.
		assertTrue(game.events("loginComplete").get(0).startsWith("1|1002|"));
	}
}
