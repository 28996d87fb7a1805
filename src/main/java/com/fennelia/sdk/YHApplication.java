/*
 * Game Application that, after the base class setup, installs a process-wide uncaught exception
 * handler. The helpers here let that handler append the exception to a log file, find the top
 * activity, relaunch an activity of this app in a fresh task and kill the process.
 */
package com.fennelia.sdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fennelia.sdk.application.FenneLiaApplicationCast;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.List;

/**
 * <p>Description: 游戏的 Application，安装崩溃处理</p>
 */
public class YHApplication extends FenneLiaApplicationCast {

	public static final String ERROR_LOG = "crash.log";

	@Override
	public void onCreate() {
		super.onCreate();
		// Installed for every thread in the process and replaces any earlier default handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	/** 把异常写入应用目录下的错误日志 */
	void writeErrorLog(Throwable ex) {
		try {
			// FileWriter's second argument is true, so each crash is appended after earlier ones.
			// Each entry is a millisecond timestamp line followed by the stack trace.
			PrintWriter writer = new PrintWriter(new FileWriter(getFileStreamPath(ERROR_LOG), true));
			writer.println(System.currentTimeMillis());
			ex.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			YHLogger.getInstance().e("写错误日志失败：" + e.getMessage());
		}
	}

	/** 栈顶 Activity 的类名，没有时为 null */
	@SuppressWarnings("deprecation")
	String getTopActivity(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first task is requested. A null list, an empty list or a task with no top
		// activity all give null.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return null;
		}
		return tasks.get(0).topActivity.getClassName();
	}

	/** 重新打开本应用的 Activity；应用里没有该 Activity 时抛出 NameNotFoundException */
	static void launchActivity(YHApplication application, String className) throws PackageManager.NameNotFoundException {
		ComponentName component = new ComponentName(application, className);
		// Throws NameNotFoundException for a class that is not declared in this app, before any
		// start is attempted.
		application.getPackageManager().getActivityInfo(component, 0);
		Intent intent = new Intent().setComponent(component);
		// NEW_TASK is required when starting from an application context, and CLEAR_TASK drops the
		// activities already in that task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		application.startActivity(intent);
	}

	/** 结束应用进程 */
	void exit() {
		// Kills the current process at once, so code after this call cannot be relied on to run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
