/*
 * Logs each uncaught exception through the application, relaunches the activity that the
 * application reports as on top (if there is one), and then asks the application to exit.
 */
package com.fennelia.sdk;

import android.content.pm.PackageManager;

final class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {

	private YHApplication yhApplication;

	CrashHandler(YHApplication application) {
		this.yhApplication = application;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		yhApplication.writeErrorLog(ex);
		String topClass = yhApplication.getTopActivity(yhApplication.getApplicationContext());
		if (topClass != null) {
			try {
				// If the package for the relaunch is not found, the exception is swallowed so that
				// exit still runs afterwards.
				YHApplication.launchActivity(yhApplication, topClass);
			} catch (PackageManager.NameNotFoundException ignored) {
			}
		}
		yhApplication.exit();
	}
}
