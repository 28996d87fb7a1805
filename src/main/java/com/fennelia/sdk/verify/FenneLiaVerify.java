/*
 * Trades a result string for a server-issued token: auth and auth2 gather app and device details,
 * sign the request, send it by HTTP GET and parse the JSON reply into a UToken. They differ in
 * endpoint (auth reads the SDK singleton's auth URL, auth2 uses a fixed address), in auth's extra
 * logging, and in which of two identical parsers they call. An exception while building or
 * sending, an empty reply, bad JSON or a state other than 1 each yield a UToken from the
 * no-argument constructor, so the result is never null.
 */
package com.fennelia.sdk.verify;

import android.text.TextUtils;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.utils.EncryptUtils;
import com.fennelia.sdk.utils.FenneLiaHttpUtils;
import com.fennelia.sdk.utils.phone.PhoneInfoUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证类
 */
public class FenneLiaVerify {
	/**
	 * Same request and signing as auth, sent to a fixed address and parsed by parseAuthResult2;
	 * the sign and raw reply are not logged.
	 */
	public static UToken auth2(String result) {
		UToken tokenObj = null;
		YHLogger.getInstance().i(
				"----验证信息完整性-----");
		YHLogger.getInstance().setTesting(
				4086,
				1,
				"没有加密的result: " + result);
		try {
			Map<String, String> p = new HashMap<String, String>();
			p.put("appID",
					"" + FenneLiaSDK.getInstance().getAppID());
			p.put(
					"imei",
					PhoneInfoUtil.getIMEI(FenneLiaSDK.getInstance()
									.getContext()));
			p.put(
					"mac",
					PhoneInfoUtil.getMAC(FenneLiaSDK.getInstance()
									.getContext()));
			p.put(
					"model",
					PhoneInfoUtil.getPhoneModel());
			p.put(
					"udid",
					PhoneInfoUtil.getUDID(FenneLiaSDK.getInstance()
									.getContext()));
			p.put("channelID", ""
					+ FenneLiaSDK.getInstance().getCurrChannel());
			p.put(
					"channelSYID",
					""
							+ PhoneInfoUtil
									.getFromAssets("YINHU_CONFIGS.ini"));
			// URL编码result
			p.put("extension", URLEncoder.encode(result));
			p.put(
					"sdkVersionCode",
					FenneLiaSDK.getInstance().getSDKVersionCode());
			p.put(
					"gameVersionCode",
					PhoneInfoUtil.getPhoneGameVersion(FenneLiaSDK
									.getInstance().getContext()));
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"--The tokenInfo.getAppID(): "
							+ FenneLiaSDK.getInstance().getAppID());
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.getCurrChannel(): "
							+ FenneLiaSDK.getInstance().getCurrChannel());
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.result(): "
							+ URLEncoder.encode(result));
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.getSDKVersionCode(): "
							+ FenneLiaSDK.getInstance().getSDKVersionCode());
			// Only appID, channelID and the raw, un-encoded result are signed, run together with
			// no separators and followed by the app key. Example: appID 7, channel 3, result
			// "abc", key "K" hashes "appID=7channelID=3extension=abcK".
			StringBuilder sb = new StringBuilder();
			sb.append("appID=").append(
					"" + FenneLiaSDK.getInstance().getAppID())
									.append("channelID=")
									.append(FenneLiaSDK.getInstance().getCurrChannel())
									.append("extension=").append(result)
									.append(FenneLiaSDK.getInstance().getAppKey());
			// Lowercased so the sign's case does not depend on what EncryptUtils.md5 returns.
			String sign = EncryptUtils.md5(sb.toString()).toLowerCase();
			p.put("sign", sign);

			YHLogger.getInstance().i("通过验证");
			String authResult = FenneLiaHttpUtils
					.httpGet(
							"http://auth.gamesdk.example:8980//api/getToken_XM.html",
							p);
			tokenObj = FenneLiaVerify.parseAuthResult2(authResult);
		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().e(
					"---验证失败---The message exception: "
							+ e.getMessage());
			// Any exception while building or sending ends here with an empty token instead of
			// propagating, so callers must inspect the token.
			tokenObj = new UToken();
		}
		return tokenObj;
	}

	public static UToken auth(String result) {
		UToken tokenObj = null;
		YHLogger.getInstance().i(
				"----验证信息完整性-----");
		YHLogger.getInstance().setTesting(
				4086,
				1,
				"没有加密的result: " + result);
		try {
			Map<String, String> p = new HashMap<String, String>();
			p.put("appID",
					"" + FenneLiaSDK.getInstance().getAppID());
			p.put(
					"imei",
					PhoneInfoUtil.getIMEI(FenneLiaSDK.getInstance()
									.getContext()));
			p.put(
					"mac",
					PhoneInfoUtil.getMAC(FenneLiaSDK.getInstance()
									.getContext()));
			p.put(
					"model",
					PhoneInfoUtil.getPhoneModel());
			p.put(
					"udid",
					PhoneInfoUtil.getUDID(FenneLiaSDK.getInstance()
									.getContext()));
			p.put("channelID", ""
					+ FenneLiaSDK.getInstance().getCurrChannel());
			p.put(
					"channelSYID",
					""
							+ PhoneInfoUtil
									.getFromAssets("YINHU_CONFIGS.ini"));
			// URL编码result
			p.put("extension", URLEncoder.encode(result));
			p.put(
					"sdkVersionCode",
					FenneLiaSDK.getInstance().getSDKVersionCode());
			p.put(
					"gameVersionCode",
					PhoneInfoUtil.getPhoneGameVersion(FenneLiaSDK
									.getInstance().getContext()));
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"--The tokenInfo.getAppID(): "
							+ FenneLiaSDK.getInstance().getAppID());
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.getCurrChannel(): "
							+ FenneLiaSDK.getInstance().getCurrChannel());
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.result(): "
							+ URLEncoder.encode(result));
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.getSDKVersionCode(): "
							+ FenneLiaSDK.getInstance().getSDKVersionCode());
			StringBuilder sb = new StringBuilder();
			sb.append("appID=").append(
					"" + FenneLiaSDK.getInstance().getAppID())
									.append("channelID=")
									.append(FenneLiaSDK.getInstance().getCurrChannel())
									.append("extension=").append(result)
									.append(FenneLiaSDK.getInstance().getAppKey());
			String sign = EncryptUtils.md5(sb.toString()).toLowerCase();
			p.put("sign", sign);

			YHLogger.getInstance().i("通过验证");
			String authResult = FenneLiaHttpUtils.httpGet(FenneLiaSDK.getInstance().getAuthURL(), p);
			YHLogger.getInstance().setTesting(
					4086,
					1,
					"The tokenInfo.sign: "
							+ sign);
			YHLogger.getInstance().setTesting(
					4086,
					1,
					" The auth result is "
							+ authResult);
			tokenObj = FenneLiaVerify.parseAuthResult(authResult);
		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().e(
					"---验证失败---The message exception: "
							+ e.getMessage());
			tokenObj = new UToken();
		}
		return tokenObj;
	}


	/**
	 * Expects {"state":1,"data":{...}} where data holds an int userID plus username, token and
	 * extension; a missing key throws JSONException and yields an empty token. The two "=NULL"
	 * strings and "SUID" are fixed arguments to UToken.
	 */
	private static UToken parseAuthResult(String authResult) {
		UToken tokenObj = null;
		if (authResult != null && !TextUtils.isEmpty(authResult)) {
			try {
				JSONObject jsonObj = new JSONObject(authResult);
				// Any state other than 1 is logged and yields an empty token; a missing state key
				// throws and is caught below.
				int state = jsonObj.getInt("state");
				// 用户名和密码验证成功
				if (state == 1) {
					JSONObject jsonData = jsonObj
							.getJSONObject("data");
					tokenObj = new UToken(
							jsonData.getInt("userID"), "SDK USERID=NULL",
							jsonData.getString("username"),
							"SDK USERNAME=NULL",
							jsonData.getString("token"),
							jsonData.getString("extension"), "SUID");
				} else {
					YHLogger.getInstance().setTesting(
							4086,
							3,
							"auth failed. the state is "
									+ state);
					tokenObj = new UToken();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				tokenObj = new UToken();
			}
		} else {
			tokenObj = new UToken();
		}
		return tokenObj;
	}

	/**
	 * Same parsing and fallbacks as parseAuthResult; a change to the reply format has to be made
	 * in both.
	 */
	private static UToken parseAuthResult2(String authResult) {
		UToken tokenObj = null;
		if (authResult != null && !TextUtils.isEmpty(authResult)) {
			try {
				JSONObject jsonObj = new JSONObject(authResult);
				int state = jsonObj.getInt("state");
				// 用户名和密码验证成功
				if (state == 1) {
					JSONObject jsonData = jsonObj
							.getJSONObject("data");
					tokenObj = new UToken(
							jsonData.getInt("userID"), "SDK USERID=NULL",
							jsonData.getString("username"),
							"SDK USERNAME=NULL",
							jsonData.getString("token"),
							jsonData.getString("extension"), "SUID");
				} else {
					YHLogger.getInstance().setTesting(
							4086,
							3,
							"auth failed. the state is "
									+ state);
					tokenObj = new UToken();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				tokenObj = new UToken();
			}
		} else {
			tokenObj = new UToken();
		}
		return tokenObj;
	}

}
