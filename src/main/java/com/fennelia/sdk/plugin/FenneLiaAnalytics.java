/*
 * Lazily created singleton whose only effect on each call is a debug log line, for both login and
 * logout.
 */
package com.fennelia.sdk.plugin;

import com.fennelia.sdk.YHLogger;

/**
 * <p>Description: 统计插件；本包没有统计渠道，只记日志</p>
 */
public class FenneLiaAnalytics {

	private static FenneLiaAnalytics instance;

	private FenneLiaAnalytics() {
	}

	public static FenneLiaAnalytics getInstance() {
		if (instance == null) {
			instance = new FenneLiaAnalytics();
		}
		return instance;
	}

	public void login(String userID) {
		YHLogger.getInstance().d("统计 login:" + userID);
	}

	public void logout() {
		YHLogger.getInstance().d("统计 logout");
	}
}
