/*
 * Reports the current display width and height in pixels through a lazily created singleton that
 * refills one shared DisplayMetrics.
 */
package com.fennelia.sdk.utils.phone;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 获得当前窗口大小的属性
 */
public class PhoneWindowManagerUtils {
	private static PhoneWindowManagerUtils phoneWindowManagerUtils;
	private DisplayMetrics dm;
	private static Activity context;

	private PhoneWindowManagerUtils(Activity context) {
		this.context = context;
	}

	/**
	 * Every call swaps the static Activity, even for an existing instance, so sizes come from the
	 * latest caller's window.
	 */
	public static PhoneWindowManagerUtils getInstance(Activity context) {
		PhoneWindowManagerUtils.context = context;
		if (phoneWindowManagerUtils == null) {
			phoneWindowManagerUtils = new PhoneWindowManagerUtils(context);
		}
		return phoneWindowManagerUtils;
	}

	public DisplayMetrics getWindow() {
		if (dm == null) {
			dm = new DisplayMetrics();
		}
		context.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm;
	}

	public int getWindowWidth() {
		return getWindow().widthPixels;

	}

	public int getWindowHeight() {
		return getWindow().heightPixels;
	}
}
