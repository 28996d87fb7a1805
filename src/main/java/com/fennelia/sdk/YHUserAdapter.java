/*
 * Default user plugin that supports no method and ignores every call; FenneLiaUser holds a channel
 * subclass of it.
 */
package com.fennelia.sdk;

/**
 * <p>Description: 用户插件基类，渠道按需重写</p>
 */
public class YHUserAdapter {

	public boolean isSupportMethod(String methodName) {
		return false;
	}

	public void login() {
	}

	public void switchLogin() {
	}

	public void logout() {
	}

	public void submitExtraData(UserExtraData data) {
	}

	public void exit() {
	}
}
