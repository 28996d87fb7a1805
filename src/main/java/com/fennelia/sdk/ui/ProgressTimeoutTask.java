/*
 * Timer task that, when it fires on the Timer's thread, logs a test trace and hides the progress
 * dialog of the client's activity.
 */
package com.fennelia.sdk.ui;

import com.fennelia.sdk.YHLogger;

import java.util.TimerTask;

/**
 * <p>Description: 定时隐藏加载进度框</p>
 */
final class ProgressTimeoutTask extends TimerTask {

	private final TencentWebViewClient client;

	ProgressTimeoutTask(TencentWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		YHLogger.getInstance().setTesting(4086, 2, "baseFunction进度框在定时器作用下进行隐藏");
		client.activity.baseFunction.hideProgressDialog(client.activity);
	}
}
