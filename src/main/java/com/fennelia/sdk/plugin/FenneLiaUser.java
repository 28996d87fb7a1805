/*
 * Singleton facade over one channel user plugin. Its init must run after FenneLiaSDK has stored
 * the game activity; until then every call is skipped and isSupport returns false.
 */
package com.fennelia.sdk.plugin;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.UCJiuYouUser;
import com.fennelia.sdk.UserExtraData;
import com.fennelia.sdk.YHUserAdapter;
import com.fennelia.sdk.verify.FenneLiaSubmitExtra;

/**
 * <p>Description: 用户插件，转给渠道的用户实现</p>
 */
public class FenneLiaUser {

	private static FenneLiaUser instance;

	private YHUserAdapter userPlugin;

	private FenneLiaUser() {
	}

	public static FenneLiaUser getInstance() {
		if (instance == null) {
			instance = new FenneLiaUser();
		}
		return instance;
	}

	/** 用游戏Activity创建渠道用户插件 */
	public void init() {
		// Each call replaces the plugin with a new one bound to the activity stored at that
		// moment.
		userPlugin = new UCJiuYouUser(FenneLiaSDK.getInstance().getContext());
	}

	public boolean isSupport(String method) {
		return userPlugin != null && userPlugin.isSupportMethod(method);
	}

	public void login() {
		if (userPlugin != null) {
			userPlugin.login();
		}
	}

	public void switchLogin() {
		if (userPlugin != null) {
			userPlugin.switchLogin();
		}
	}

	public void exit() {
		if (userPlugin != null) {
			userPlugin.exit();
		}
	}

	/** 渠道上报后，再上报到SDK服务器 */
	public void submitExtraData(UserExtraData data) {
		if (userPlugin != null) {
			userPlugin.submitExtraData(data);
			// Runs only after the channel plugin's call has returned, and only when a plugin
			// exists.
			FenneLiaSubmitExtra.submitExtraY(data.getDataType(), data);
		}
	}
}
