/*
 * Forwards only the end of the splash animation to SplashActivity.onSplashAnimationEnd, for the
 * activity given at construction; start and repeat events are ignored.
 */
package com.fennelia.sdk;

import android.view.animation.Animation;

/**
 * <p>Description: 闪屏动画监听</p>
 */
final class SplashAnimationListener implements Animation.AnimationListener {

	private SplashActivity activity;
	
	SplashAnimationListener(SplashActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		SplashActivity.onSplashAnimationEnd(this.activity);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
