/*
 * Application subclass that registers itself as the FenneLiaSDK singleton's listener and forwards
 * the attach, create and configuration-change lifecycle events to it. Two listener methods echo
 * their argument back. loadSDKTipListeners stores the result of JavaEncryptAppUtils.encodingMD5 in
 * returns, and loadSDK hands that stored value back later.
 */
package com.fennelia.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.fennelia.sdk.FenneLiaApplicationListener;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.utils.encrypt.JavaEncryptAppUtils;

public class FenneLiaApplicationCast extends Application implements
		FenneLiaApplicationListener {


	String returns;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Registration comes before SDKAppCreate, so the listener is already in place while that
		// call runs.
		FenneLiaSDK.getInstance().setYHApplicationListener(this);
		FenneLiaSDK.getInstance().SDKAppCreate(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		// The SDK gets the base context before the superclass attaches it.
		FenneLiaSDK.getInstance().SDKAppAttachBaseContext(this, base);
		super.attachBaseContext(base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		FenneLiaSDK.getInstance().SDKAppConfigurationChangedSDK(this, newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public Object toObjectListeners(Object index) {
		return index;
	}

	@Override
	public Object waitTime(String longTime) {
		return longTime;
	}

	// The arguments are ignored; fixed values are hashed instead
	@Override
	public Object loadSDKTipListeners(String application, String packageName, String toByte) {
		returns = JavaEncryptAppUtils.encodingMD5("com.fennelia.sdk.YHApplication", "com.fennelia.sdk", "#djy_sdk");
		return returns;
	}

	@Override
	public String loadSDK() {
		// Gives null until loadSDKTipListeners has run at least once.
		return returns;
	}
}
