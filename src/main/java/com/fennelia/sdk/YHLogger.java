/*
 * Lazily created singleton that writes Android log messages under one tag with a fixed prefix,
 * only while the static DEBUG_MODES flag is true. UCJiuYouSDK sets that flag during
 * initialization, and setTesting does nothing.
 */
package com.fennelia.sdk;

import android.util.Log;

public class YHLogger{
	
	private final static String TAG = "gamesdk";
	private final static String TAGTEST = "test";
	private final static String TAGMSG = "Gamesdk  ";

	public static boolean DEBUG_MODES = false;  // 开发调试模式，默认是false
	
	private final boolean debugFlag = false;
	private final int debugNums = 3270;
	
	private static YHLogger yLogger = null;
	
	private YHLogger() {
	}
	
	public static YHLogger getInstance() {
		// Instances hold only constant fields, so which instance is returned never changes the
		// output.
		if (yLogger == null){
			yLogger = new YHLogger();
		}
		return yLogger;
	}
	
	/** 测试埋点，当前为空实现 */
	public void setTesting(int nums, int flag, String msg) {
	}
	
	public boolean isOpenLog(){
		return DEBUG_MODES;
	}
	
	/**
	 * Each output method prepends TAGMSG; for example, i("x") logs "Gamesdk  x" under the tag
	 * gamesdk.
	 */
	public void i(String msg) {
		if (isOpenLog())
			Log.i(TAG, TAGMSG +  msg);
		
	}
	
	public void d(String msg) {
		if (isOpenLog())
			Log.d(TAG, TAGMSG + msg);
	}
	
	public void e(String msg) {
		if (isOpenLog())
			Log.e(TAG, TAGMSG + msg);
	}
	
	public void v(String msg) {
		if (isOpenLog())
			Log.v(TAG, TAGMSG + msg);
	}
	
	public void w(String msg) { 
		if (isOpenLog())
			Log.w(TAG, TAGMSG + msg);
	}

}
