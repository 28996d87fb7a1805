/*
 * Tests of pay and the order page. Pay needs login: it gets an order from the server signed with
 * the app key, then pays through UCGameSdk with an md5 sign. The server reports every order unpaid
 * until the test calls server.markPaid. Other tests cover a refused order and TencentViewActivity,
 * the web page for an order: back finishes it, and pausing or stopping it checks the order.
 */
package net.briteno.ane.bxsdk.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.UCJiuYouSDK;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.bean.UConfigs;
import com.fennelia.sdk.plugin.rabbit.FenneLiaDuPay_Papa;
import com.fennelia.sdk.ui.TencentViewActivity;
import com.fennelia.sdk.utils.EncryptUtils;
import com.fennelia.sdk.utils.FenneLiaOrderUtils;

import host.GameTest;
import host.Recorder;
import host.SdkServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTest {

	private void pay() {
		// Every argument is an int or a String for Game.call; the 6 is the amount UCGameSdk
		// receives.
		game.call("pay", 1, 60, "ext-1", 6, "p60", "60元宝", "60元宝", "r1001", 12, "勇者", "1", "一区", "0");
	}

	@Test
	public void payOrdersSignsAndPaysWithUcThenReportsThePaidOrder() {
		game.call("init");
		game.call("login");
		pay();
		SDKParams ucPay = UCGameSdk.defaultSdk().getLastPay();
		// cpOrderId is the order id that the SDK keeps in ORDERID_SHOW after ordering.
		assertEquals(FenneLiaOrderUtils.ORDERID_SHOW, ucPay.get("cpOrderId"));
		assertEquals("6", ucPay.get("amount"));
		assertEquals("uc1001", ucPay.get("accountId"));
		String callback = FenneLiaSDK.getInstance().getSDKParams().getString("callbackURL");
		// The sign is md5 of name=value pairs in name order with no separators, the callback URL
		// as both callbackInfo and notifyUrl, then UC_key appended, as
		// accountId=uc1001amount=6callbackInfo=<url>cpOrderId=<id>notifyUrl=<url><key>.
		String expected = EncryptUtils.md5("accountId=uc1001amount=6callbackInfo=" + callback + "cpOrderId="
				+ ucPay.get("cpOrderId") + "notifyUrl=" + callback
				+ FenneLiaSDK.getInstance().getSDKParams().getString("UC_key"));
		assertEquals(expected, ucPay.get("sign"));
		// the player left UC's pay unpaid: the order-result check finds nothing paid
		assertEquals(Collections.emptyList(), game.events("paySuccess"));

		server.markPaid(FenneLiaOrderUtils.ORDERID_SHOW);
		// Runs the order check again by hand now that the order is paid; settle lets its request
		// finish before the assert.
		UCJiuYouSDK.getInstance().againCheck(3);
		game.settle();
		assertEquals(Arrays.asList("支付成功"), game.events("paySuccess"));
	}

	@Test
	public void payBeforeLoginIsRefused() {
		game.call("init");
		Recorder recorder = new Recorder();
		FenneLiaSDK.getInstance().setSDKListener(recorder);
		// Keeps the last pay, so assertSame proves that no new pay reached UCGameSdk.
		SDKParams before = UCGameSdk.defaultSdk().getLastPay();
		pay();
		assertEquals(Arrays.asList("onResult 2"), recorder.heard);
		assertSame(before, UCGameSdk.defaultSdk().getLastPay());
	}

	@Test
	public void refusedOrderIsTriedOnceMoreThenGivenUp() throws Exception {
		game.call("init");
		game.call("login");
		server.stop();
		// Another app key makes every sign fail, so each order request is refused.
		server = new SdkServer("another-app-key");
		SDKParams before = UCGameSdk.defaultSdk().getLastPay();
		pay();
		assertSame(before, UCGameSdk.defaultSdk().getLastPay());
		// The order is tried again, yet only one toast shows, so the message comes once, after
		// giving up.
		assertEquals("无法调用支付界面，请联系技术人员", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void orderAnswerWithAPageOpensItAndLeavingItChecksTheOrder() {
		game.call("init");
		YHPayParams params = new YHPayParams();
		params.setProductId("p60");
		params.setPrice(6);
		// Orders directly with getOrder; the answer's others field carries the page URL, ending in
		// the new order id.
		String page = FenneLiaOrderUtils.getOrder(params, UConfigs.URL_CONNECTIONS + UConfigs.PAY_MSDK_ORDER_URL,
				UConfigs.PAY_MSDK_ORDER_URL).getOthers();
		assertTrue(page.endsWith("orderID=" + FenneLiaOrderUtils.ORDERID_SHOW));

		FenneLiaDuPay_Papa.getInstance().initPay(page, TencentViewActivity.OPEN_TYPE_MSDK);
		// initPay with the MSDK open type starts TencentViewActivity; Robolectric only records the
		// intent, so the test builds the activity from it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TencentViewActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<TencentViewActivity> web = Robolectric.buildActivity(TencentViewActivity.class, intent).setup();
		WebView webView = find(web.get().getWindow().getDecorView(), WebView.class);
		assertEquals(page, shadowOf(webView).getLastLoadedUrl());
		assertEquals("TencentWebViewClient", shadowOf(webView).getWebViewClient().getClass().getSimpleName());
		assertTrue(shadowOf(webView).getJavascriptInterface("android") != null);
		// A key other than back leaves the page open.
		web.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(web.get().isFinishing());
		web.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.get().isFinishing());

		// Pausing the page checks the order, which is still unpaid, so payFail comes and
		// paySuccess does not.
		web.pause();
		game.settle();
		assertEquals(Collections.emptyList(), game.events("paySuccess"));
		assertFalse(game.events("payFail").isEmpty());

		server.markPaid(FenneLiaOrderUtils.ORDERID_SHOW);
		// After markPaid, stopping the page runs another check, which now succeeds.
		web.stop();
		game.settle();
		assertEquals(Arrays.asList("支付成功"), game.events("paySuccess"));
	}

	@Test
	public void pageOfAnotherTypeIsNotLoaded() {
		game.call("init");
		// With the others open type, the page URL is not loaded into the WebView.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TencentViewActivity.class)
				.putExtra("urlMSDK", "http://pay.example:8980//pay/page.html").putExtra("type", TencentViewActivity.OPEN_TYPE_OTHERS);
		ActivityController<TencentViewActivity> web = Robolectric.buildActivity(TencentViewActivity.class, intent).setup();
		assertNull(shadowOf(find(web.get().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		// With type 0, the activity shows the error toast instead.
		intent.putExtra("type", 0);
		Robolectric.buildActivity(TencentViewActivity.class, intent).setup();
		assertEquals("提示：支付出错,请及时联系相关客服人员", ShadowToast.getTextOfLatestToast());
	}
}
