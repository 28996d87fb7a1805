/*
 * Reports a player event (types 1 to 5: server choice, role creation, entering the game, level-up,
 * leaving) to a fixed report endpoint by HTTP GET. submitExtra builds the query from the SDK
 * singleton's channel and app IDs, the UserExtraData fields and PhoneInfoUtil device details, logs
 * the event type, and counts only the exact reply "success" as delivered. submitExtraY is the
 * public entry and calls it at most twice.
 */
package com.fennelia.sdk.verify;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.UserExtraData;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.utils.FenneLiaHttpUtils;
import com.fennelia.sdk.utils.phone.PhoneInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class FenneLiaSubmitExtra {

	/**
	 * 上报信息
	 * type 1:选择服务器 2:创建角色 3:进入游戏 4:等级提升 5:退出游戏
	 * 
	 * @param type
	 *            上报类型
	 * @param extraData
	 *            上报数据
	 * 
	 * @return 是否上报成功
	 */
	private static boolean submitExtra(int type, UserExtraData extraData) {
		boolean flagVerify;
		YHLogger.getInstance().d(
				"----提交扩展数据-----当前渠道："
						+ FenneLiaSDK.getInstance().getCurrChannel());
		YHLogger.getInstance().setTesting(
				4086,
				3,
				"----提交扩展数据-----当前渠道："
						+ FenneLiaSDK.getInstance().getCurrChannel());

		// Values behind the "" + prefix become text, a null turning into "null"; the others go in
		// exactly as their getters return them.
		Map<String, String> p = new HashMap<String, String>();
		p.put("channelID", ""
					+ FenneLiaSDK.getInstance().getCurrChannel());
		p.put("appID",
				"" + FenneLiaSDK.getInstance().getAppID());

		p.put("dataType", "" + type);
		p.put("serverID", "" + extraData.getServerID());
		p.put("serverName", extraData.getServerName());
		p.put("roleID", extraData.getRoleID());
		p.put("roleLevel", extraData.getRoleLevel());
		p.put("roleName", extraData.getRoleName());
		p.put("roleGameName", extraData.getRoleGameName());
		p.put("moneyNum", "" + extraData.getMoneyNum());
		p.put("gameName", extraData.getGameName());
		p.put("others", "" + extraData.getOthers());
		// The asset config is reopened and scanned on every report; "" is sent when it is missing
		// or has no matching line.
		p.put(
				"channelSYID",
				""
						+ PhoneInfoUtil
								.getFromAssets("YINHU_CONFIGS.ini"));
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
		// Only logging depends on type; an unknown type is still sent with its number as dataType.
		switch (type) {
		case 1:
			YHLogger.getInstance().setTesting(4086,
					3, "上报数据：选择服务器的时候");
			YHLogger.getInstance().d("上报数据：选择服务器的时候");
			break;
		case 2:
			YHLogger.getInstance().setTesting(4086,
					3, "上报数据：创建角色的时候");
			YHLogger.getInstance().d("上报数据：创建角色的时候");
			break;
		case 3:
			YHLogger.getInstance().setTesting(4086,
					3, "上报数据：进入游戏的时候");
			YHLogger.getInstance().d("上报数据：进入游戏的时候");
			break;
		case 4:
			YHLogger.getInstance().setTesting(4086,
					3, "上报数据：等级提升的时候");
			YHLogger.getInstance().d("上报数据：等级提升的时候");
			break;
		case 5:
			YHLogger.getInstance().setTesting(4086,
					3, "上报数据：退出游戏的时候");
			YHLogger.getInstance().d("上报数据：退出游戏的时候");
			break;
		default:
			break;
		}
		YHLogger.getInstance().setTesting(
				4086,
				3,
				"--The submitExtra getCurrChannel: " + FenneLiaSDK.getInstance().getCurrChannel());
		YHLogger.getInstance().setTesting(
				4086,
				3,
				"--The submitExtra roleID: " + extraData.getRoleID());
		YHLogger.getInstance().setTesting(
				4086,
				3,
				"--The submitExtra roleLevel: " + extraData.getRoleLevel());
		YHLogger.getInstance().d(
				"--The submitExtra getCurrChannel: "
						+ FenneLiaSDK.getInstance().getCurrChannel());
		YHLogger.getInstance().d(
				"--The submitExtra roleID: " + extraData.getRoleID());
		YHLogger.getInstance().d(
				"--The submitExtra roleLevel: " + extraData.getRoleLevel());

		String s = FenneLiaHttpUtils.httpGet(
				"http://report.gamesdk.example:8980//log/levelFlow.html",
				p);
		// httpGet must return non-null here, as equals would throw on null; any reply other than
		// "success" counts as a failure.
		if (s.equals("success")) {
			YHLogger.getInstance().setTesting(4086,
					3, "上报数据成功：success");
			YHLogger.getInstance().d("上报数据成功：success");
				flagVerify = true;
		} else {
			YHLogger.getInstance().setTesting(4086,
					4, "上报数据失败");
			YHLogger.getInstance().e("上报数据失败");
			flagVerify = false;
		}
		return flagVerify;
	}

	/**
	 * 上报信息，失败时重试一次
	 * type 1:选择服务器 2:创建角色 3:进入游戏 4:等级提升 5:退出游戏
	 * 
	 * @param type
	 *            上报类型
	 * 
	 */
	public static void submitExtraY(int type, UserExtraData extraData) {
		// One retry on failure; the second attempt's result is ignored and the caller gets nothing
		// back.
		boolean flagDes = FenneLiaSubmitExtra.submitExtra(type, extraData);
		if (!flagDes) {
			submitExtra(type, extraData);
		}

	}
}
