/*
 * Central singleton. When the application attaches, it parses the asset config file into
 * SDKParams, and init stores the game activity. It then fans SDK results out to registered
 * IYHActivitySDKListener objects and activity lifecycle events out to registered
 * ActivityCallbackAdapter objects. SDKAppAttachBaseContext must run before any getter that reads
 * developInfo. init must run before the user plugin is used, because FenneLiaUser builds that
 * plugin from getContext. A channel login is first relayed to the listeners and then handed to
 * FenneLiaAuthTask for a server check; onAuthFinished delivers the resulting UToken to the same
 * listeners.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.fennelia.sdk.plugin.FenneLiaUser;
import com.fennelia.sdk.verify.UToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: SDK 核心类，保存游戏Activity、SDK配置和各个监听</p>
 */
public class FenneLiaSDK {

	private static final String CONFIG_FILE = "YINHU_CONFIGS.ini";

	/**
	 * Created lazily by getInstance with no synchronization.
	 */
	private static FenneLiaSDK instance;

	private Activity context;
	private SDKParams developInfo;
	private FenneLiaApplicationListener applicationListener;
	/**
	 * Duplicates are kept, so adding the same listener twice delivers each result to it twice.
	 */
	private final List<IYHActivitySDKListener> listeners = new ArrayList<IYHActivitySDKListener>();
	private final List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<ActivityCallbackAdapter>();

	private FenneLiaSDK() {
	}

	public static FenneLiaSDK getInstance() {
		if (instance == null) {
			instance = new FenneLiaSDK();
		}
		return instance;
	}

	/** Application.attachBaseContext：读取 assets 中的SDK配置 */
	public void SDKAppAttachBaseContext(Application application, Context base) {
		// If the file is missing or a read fails, the exception is only logged and developInfo is
		// still built from whatever was parsed, possibly an empty map.
		Map<String, String> configs = new HashMap<String, String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(base.getAssets().open(CONFIG_FILE), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int index = line.indexOf('=');
				// Lines starting with ';' are skipped, as are lines with no '=' or with '=' first.
				// Only the first '=' splits, e.g. "A = b=c" gives key "A" and value "b=c". A later
				// line with the same key overwrites the earlier one.
				if (!line.startsWith(";") && index > 0) {
					configs.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
				}
			}
			reader.close();
		} catch (Exception e) {
			YHLogger.getInstance().e("读取SDK配置失败：" + e.getMessage());
		}
		developInfo = new SDKParams(configs);
	}

	/** Application.onCreate：本渠道无需处理 */
	public void SDKAppCreate(Application application) {
	}

	/** Application.onConfigurationChanged：本渠道无需处理 */
	public void SDKAppConfigurationChangedSDK(Application application, Configuration newConfig) {
	}

	/**
	 * Replaces any earlier listener; only one is held.
	 */
	public void setYHApplicationListener(FenneLiaApplicationListener listener) {
		this.applicationListener = listener;
	}

	/**
	 * The activity must be stored before FenneLiaUser.init runs, because that call reads it back
	 * through getContext; in the other order the plugin would get a stale or null activity.
	 */
	public void init(Activity context) {
		this.context = context;
		FenneLiaUser.getInstance().init();
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return developInfo;
	}

	/**
	 * Throws NumberFormatException when the key is missing or not an integer; the same holds for
	 * getCurrChannel.
	 */
	public int getAppID() {
		return developInfo.getInt("YINHU_APPID");
	}

	public String getAppKey() {
		return developInfo.getString("YINHU_APPKEY");
	}

	public int getCurrChannel() {
		return developInfo.getInt("YINHU_Channel");
	}

	public String getAuthURL() {
		return developInfo.getString("YINHU_AUTH_URL");
	}

	public String getSDKVersionCode() {
		return developInfo.getString("YINHU_SDK_VERSION_CODE");
	}

	public void setSDKListener(IYHActivitySDKListener listener) {
		listeners.add(listener);
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallbacks.add(callback);
	}

	/**
	 * On the main thread the runnable finishes before this returns; from any other thread it is
	 * queued and runs later.
	 */
	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	/**
	 * Delivery iterates over a copy, so a listener that registers another during a callback causes
	 * no ConcurrentModificationException, and the new one hears only later events.
	 */
	private List<IYHActivitySDKListener> listeners() {
		return new ArrayList<IYHActivitySDKListener>(listeners);
	}

	private List<ActivityCallbackAdapter> callbacks() {
		return new ArrayList<ActivityCallbackAdapter>(activityCallbacks);
	}

	/**
	 * Each result reaches every listener in registration order.
	 */
	public void onResult(int code, String msg) {
		for (IYHActivitySDKListener listener : listeners()) {
			listener.onResult(code, msg);
		}
	}

	/** 渠道登录成功：通知各监听，再到SDK服务器验证 sid */
	@SuppressWarnings("unchecked")
	public void onLoginResult(String sid) {
		// Listeners receive the raw sid before the server verification task is started.
		for (IYHActivitySDKListener listener : listeners()) {
			listener.onLoginResult(sid);
		}
		new FenneLiaAuthTask(this).execute(new String[] { sid });
	}

	/**
	 * Every listener gets the token it is given, whether it reports success or not.
	 */
	static void onAuthFinished(FenneLiaSDK sdk, UToken token) {
		for (IYHActivitySDKListener listener : sdk.listeners()) {
			listener.onAuthResult(token);
		}
	}

	public void onSwitchAccount() {
		for (IYHActivitySDKListener listener : listeners()) {
			listener.onSwitchAccount();
		}
	}

	public void onSureQuitResult() {
		for (IYHActivitySDKListener listener : listeners()) {
			listener.onSureQuitResult();
		}
	}

	public void onCancelQuitResult() {
		for (IYHActivitySDKListener listener : listeners()) {
			listener.onCancelQuitResult();
		}
	}

	/**
	 * Each lifecycle method forwards to a snapshot of the registered callbacks, in registration
	 * order.
	 */
	public void onCreate() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onCreate();
		}
	}

	public void onStart() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onStart();
		}
	}

	public void onRestart() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onRestart();
		}
	}

	public void onResume() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onResume();
		}
	}

	public void onPause() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onPause();
		}
	}

	public void onStop() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onStop();
		}
	}

	public void onDestroy() {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onDestroy();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		for (ActivityCallbackAdapter callback : callbacks()) {
			callback.onConfigurationChanged(newConfig);
		}
	}
}
