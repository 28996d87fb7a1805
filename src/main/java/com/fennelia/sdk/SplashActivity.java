/*
 * Splash screen that shows one stretched full-screen image, fades it in, then starts the game
 * activity named in the config and finishes itself.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.meizu.myrzx.mz.R;

/**
 * <p>Description: 闪屏，动画结束后打开游戏Activity</p>
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView splash = new ImageView(this);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		splash.setImageResource(R.drawable.splash_landscape);
		setContentView(splash);

		// Fades from 0.3 to full opacity over 1500 ms.
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(1500);
		animation.setAnimationListener(new SplashAnimationListener(this));
		splash.startAnimation(animation);
	}

	/**
	 * YINHU_GAME_ACTIVITY must name an activity class in this app's own package. Calling finish
	 * keeps Back from returning to the splash.
	 */
	static void onSplashAnimationEnd(SplashActivity activity) {
		String gameActivity = FenneLiaSDK.getInstance().getSDKParams().getString("YINHU_GAME_ACTIVITY");
		activity.startActivity(new Intent().setClassName(activity, gameActivity));
		activity.finish();
	}
}
