/*
 * Reads device and app details for the SDK's server requests: IMEI, Wi-Fi MAC, model, app version
 * name, a persistent UDID and a channel value from an asset file. The four plain getters catch any
 * exception, print its trace and return the string "NULL". getUDID computes its value once,
 * caching it in the static uuid field and in a private preferences file so later calls and later
 * launches agree. getFromAssets reads through the SDK singleton's context, which must already be
 * set.
 */
package com.fennelia.sdk.utils.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class PhoneInfoUtil {

	protected static final String PREFS_FILE = "gank_device_id.xml";
	protected static final String PREFS_DEVICE_ID = "gank_device_id";
	/**
	 * Process-wide UDID cache; null until getUDID first fills it, and never reset here.
	 */
	protected static String uuid;
	/**
	 * ANDROID_ID value that getUDID refuses to use, falling back to the telephony device ID.
	 */
	private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

	/**
	 * 获取设备IMEI号
	 * **/
	public static String getIMEI(Context ctx) {
		String result = "NULL";
		try {
			// getDeviceId is called once for the log and again below; a null ID or a refused
			// permission throws, leaving "NULL".
			YHLogger.getInstance().i(
					"==getIMEI"
							+ ((TelephonyManager) ctx
									.getSystemService(Context.TELEPHONY_SERVICE))
									.getDeviceId().toString());
			result = ((TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId()
					.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取设备mac
	 * **/
	public static String getMAC(Context ctx) {
		String result = "NULL";
		try {

			WifiManager wifi = (WifiManager) ctx
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			YHLogger.getInstance().i("==getMAC" + info.getMacAddress());
			// A null MAC makes toString throw, so the catch leaves "NULL".
			result = info.getMacAddress().toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取设备型号
	 * **/
	public static String getPhoneModel() {
		String result = "NULL";
		try {
			result = Build.MODEL;
			YHLogger.getInstance().i("==getPhoneModel:" + result);
		} catch (Exception e) {
			e.printStackTrace();
			result = "NULL";
		}
		return result;
	}

	/**
	 * 获取手机游戏版本号
	 * **/
	public static String getPhoneGameVersion(Context ctx) {
		String result = "NULL";
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(ctx.getPackageName(), 0);
			result = pinfo.versionName;
			YHLogger.getInstance().i("==getPhoneGameVersion:" + result);
		} catch (Exception e) {
			e.printStackTrace();
			result = "NULL";
		}
		return result;
	}

	/**
	 * 获取设备的udid号
	 * **/
	public static String getUDID(Context ctx) {
		// Double-checked: the outer test skips locking once cached, the inner one stops a thread
		// that waited on the lock from recomputing. The lock object is the ctx passed in.
		if (uuid == null) {
			synchronized (ctx) {
				if (uuid == null) {
					final SharedPreferences prefs = ctx.getSharedPreferences(
							PREFS_FILE, Context.MODE_PRIVATE);
					final String id = prefs.getString(PREFS_DEVICE_ID, null);

					if (id != null) {
						// Use the ids previously computed and stored in the
						// prefs file
						uuid = id;

					} else {

						final String androidId = Settings.Secure.getString(
								ctx.getContentResolver(),
								Settings.Secure.ANDROID_ID);

						// Use the Android ID unless it's broken, in which case
						// fallback on deviceId,
						// unless it's not available, then fallback on a random
						// number which we store to a prefs file
						try {
							if (!BROKEN_ANDROID_ID.equals(androidId)) {
								// nameUUIDFromBytes is name-based, so the same ANDROID_ID always
								// gives the same UDID.
								uuid = UUID.nameUUIDFromBytes(
										androidId.getBytes("utf-8")).toString();
							} else {
								final String deviceId = ((TelephonyManager) ctx
										.getSystemService(Context.TELEPHONY_SERVICE))
										.getDeviceId();
								// A random UUID is used only when the device ID is also null;
								// storing it below keeps it stable.
								uuid = deviceId != null ? UUID
										.nameUUIDFromBytes(deviceId
												.getBytes("utf-8")).toString()
										: UUID.randomUUID().toString();
							}
						} catch (UnsupportedEncodingException e) {
							throw new RuntimeException(e);
						}

						// Write the value out to the prefs file
						prefs.edit().putString(PREFS_DEVICE_ID, uuid).commit();
					}
				}
			}
		}
		YHLogger.getInstance().setTesting(
				4086,
				1,
				"==UDID:" + uuid);
		return uuid;
	}

	/**
	 * Skips lines starting with ';'; each other line containing the key below replaces result, so
	 * the last match wins. A missing file or read error is logged and returns "". Example:
	 * "<key>=42" yields "42".
	 */
	public static String getFromAssets(String fileName) {
		String result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(
					FenneLiaSDK.getInstance().getContext()
							.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				YHLogger.getInstance().setTesting(
						4086,
						1,
						"==>:" + line);
				if (!line.startsWith(";"))
					if (line.contains("YINHU_SID_YCHANNELB")) {
						YHLogger.getInstance().setTesting(
								4086,
								1,
								"==>:" + line);
						result = getSubStrByIndex(line, 0);
					}
			}
		} catch (Exception e) {
			YHLogger.getInstance().e("盗版信息："+e.getMessage());
		}
		return result;
	}

	/**
	 * Returns the text after the first '=' minus index trailing characters; negative index counts
	 * as 0. Example: ("K=abc", 1) gives separator 1 and substring(2, 4), "ab". With no '=',
	 * separator is -1 and the whole string is kept.
	 */
	private static String getSubStrByIndex(String id, int index) {
		int separator = id.indexOf("=");
		if (index < 0) {
			index = 0;
		}
		return id.substring(separator + 1, id.length() - index);
	}

}
