/*
 * Empty hooks for each activity lifecycle event and activity result; FenneLiaSDK keeps registered
 * instances and forwards every event to them, so subclasses override only what they need.
 */
package com.fennelia.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * <p>Description: 游戏Activity生命周期回调，子类按需重写</p>
 */
public class ActivityCallbackAdapter {

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}
}
