/*
 * Results the SDK reports to the game. FenneLiaSDK calls onResult, onLoginResult, onAuthResult,
 * onSwitchAccount() and both quit answers on every registered listener.
 */
package com.fennelia.sdk;

import android.view.KeyEvent;

import com.fennelia.sdk.verify.UToken;

/**
 * <p>Description: SDK 结果监听</p>
 */
public interface IYHActivitySDKListener {

	void onResult(int code, String msg);

	void onInitResult(InitResult result);

	void onLoginResult(String openID);

	void onAuthResult(UToken token);

	void onPayResult(YHPayResult result);

	void onSwitchAccount();

	void onSwitchAccount(String openID);

	void onLogout();

	void onSureQuitResult();

	void onCancelQuitResult();

	void onKeyDowns(int keyCode, KeyEvent event);
}
