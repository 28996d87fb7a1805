/*
 * Stand-in for the UC game SDK (a sign-in and billing service that can't be had here): the called members only.
 * It answers each call as an event to the registered receivers, posted on the main thread after the call returns,
 * by calling their @Subscribe(event = N) methods. Sign-in succeeds with a new session id unless a test's own call
 * says it fails; pay always answers that the player left unpaid; exit confirms unless a test's own call cancels.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class UCGameSdk {

	private static final UCGameSdk INSTANCE = new UCGameSdk();

	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();
	private final List<SDKParams> roleData = new ArrayList<SDKParams>();
	private boolean inited;
	private boolean loginFails;
	private boolean exitCancels;
	private SDKParams lastPay;

	public static UCGameSdk defaultSdk() {
		return INSTANCE;
	}

	/** A test's own call: the next sign-ins fail (event 5). */
	public void setLoginFails(boolean loginFails) {
		this.loginFails = loginFails;
	}

	/** A test's own call: the exit dialog answers cancel (event 16). */
	public void setExitCancels(boolean exitCancels) {
		this.exitCancels = exitCancels;
	}

	/** The role data submitted so far. */
	public List<SDKParams> getRoleData() {
		return roleData;
	}

	/** The parameters of the last pay call. */
	public SDKParams getLastPay() {
		return lastPay;
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		checkActivity(activity);
		inited = true;
		post(1, null);
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		if (receiver != null) {
			receivers.add(receiver);
		}
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		checkReady(activity);
		if (loginFails) {
			post(5, "login failed");
		} else {
			post(4, "sid" + UUID.randomUUID().toString().replace("-", ""));
		}
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		checkReady(activity);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		checkReady(activity);
		lastPay = params;
		float amount = Float.parseFloat(String.valueOf(params.get("amount")));
		post(8, new OrderInfo(String.valueOf(params.get("cpOrderId")), amount, 0, "none"));
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		checkReady(activity);
		roleData.add(params);
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		checkReady(activity);
		post(exitCancels ? 16 : 15, exitCancels ? "cancel" : "exit");
	}

	private void checkActivity(Activity activity) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException("activity is null");
		}
	}

	private void checkReady(Activity activity) throws AliLackActivityException, AliNotInitException {
		checkActivity(activity);
		if (!inited) {
			throw new AliNotInitException("sdk is not inited");
		}
	}

	private void post(final int event, final Object data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
					deliver(receiver, event, data);
				}
			}
		});
	}

	private static void deliver(SDKEventReceiver receiver, int event, Object data) {
		for (Method method : receiver.getClass().getDeclaredMethods()) {
			Subscribe subscribe = method.getAnnotation(Subscribe.class);
			if (subscribe == null || subscribe.event() != event) {
				continue;
			}
			try {
				method.setAccessible(true);
				if (method.getParameterTypes().length == 0) {
					method.invoke(receiver);
				} else {
					method.invoke(receiver, data);
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
			}
		}
	}
}
