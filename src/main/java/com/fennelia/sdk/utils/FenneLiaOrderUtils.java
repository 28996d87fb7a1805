/*
 * Builds a signed order request from payment parameters, sends it as an HTTP GET and unwraps the
 * "data" object of a reply whose state is 1. Two getOrder variants shape that data into a
 * FenneLiaOrderBean. Any accepted reply that carries orderID also updates the shared ORDERID_SHOW.
 */
package com.fennelia.sdk.utils;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.bean.FenneLiaOrderBean;
import com.fennelia.sdk.bean.UConfigs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>Description: 向SDK服务器下单</p>
 */
public class FenneLiaOrderUtils {

	/** 最近一次的订单号，支付结果查询用 */
	public static String ORDERID_SHOW = "";

	/**
	 * 获取订单号或订单页面：path 为 PAY_MSDK_ORDER_NO 时返回 order、extension、flag、checkY，
	 * 为 PAY_MSDK_ORDER_URL 时返回 others（支付页面地址）。不返回 null，flag 也不为 null。
	 */
	public static FenneLiaOrderBean getOrder(YHPayParams params, String url, String path) {
		JSONObject data = request(params, url);
		if (data == null) {
			// A failed request still yields a bean, with flag "" and the other fields null.
			return new FenneLiaOrderBean(null, null, "", null);
		}
		setOrderShow(data);
		// Any other path, including null, takes the order-number branch.
		if (UConfigs.PAY_MSDK_ORDER_URL.equals(path)) {
			return new FenneLiaOrderBean(data.optString("others"));
		}
		// optString returns "" for a missing key, so absent fields become empty strings, not null.
		return new FenneLiaOrderBean(data.optString("orderID"), data.optString("extension"), data.optString("flag"),
				data.optString("checkY"));
	}

	/** 获取订单号、扩展字段和商品ID；失败返回 null */
	public static FenneLiaOrderBean getOrder(YHPayParams params) {
		JSONObject data = request(params, UConfigs.URL_CONNECTIONS + UConfigs.PAY_ORDERS);
		if (data == null) {
			// Unlike the three-argument overload, this one returns null on failure, so callers
			// must check for it.
			return null;
		}
		setOrderShow(data);
		// productID falls back to "0" when the reply lacks it.
		return new FenneLiaOrderBean(data.optString("orderID"), data.optString("extension"),
				data.optString("productID", "0"));
	}

	private static void setOrderShow(JSONObject data) {
		// Overwrites only when the key is present, so a reply without orderID keeps the previous
		// value.
		if (data.has("orderID")) {
			ORDERID_SHOW = data.optString("orderID");
		}
	}

	private static JSONObject request(YHPayParams params, String url) {
		FenneLiaSDK sdk = FenneLiaSDK.getInstance();
		Map<String, String> p = new HashMap<String, String>();
		// Values are sent as text; int fields are converted by string concatenation, e.g. price
		// 600 becomes "600".
		p.put("appID", "" + sdk.getAppID());
		p.put("channelID", "" + sdk.getCurrChannel());
		p.put("productID", params.getProductId());
		p.put("productName", params.getProductName());
		p.put("productDesc", params.getProductDesc());
		p.put("money", "" + params.getPrice());
		p.put("buyNum", "" + params.getBuyNum());
		p.put("coinNum", "" + params.getCoinNum());
		p.put("roleID", params.getRoleId());
		p.put("roleName", params.getRoleName());
		p.put("roleLevel", "" + params.getRoleLevel());
		p.put("serverID", params.getServerId());
		p.put("serverName", params.getServerName());
		p.put("vip", params.getVip());
		p.put("extension", params.getExtension());
		StringBuilder sb = new StringBuilder();
		// The pairs are joined with no separator and the app key is appended. For example, appID
		// 10, channel 2, money 600 and productID p1 give
		// "appID=10channelID=2money=600productID=p1" followed by the key.
		sb.append("appID=").append(sdk.getAppID())
				.append("channelID=").append(sdk.getCurrChannel())
				.append("money=").append(params.getPrice())
				.append("productID=").append(params.getProductId())
				.append(sdk.getAppKey());
		// The sign covers only appID, channel, money and productID; every other field is sent
		// unsigned.
		p.put("sign", EncryptUtils.md5(sb.toString()).toLowerCase());

		String result = FenneLiaHttpUtils.httpGet(url, p);
		YHLogger.getInstance().setTesting(4086, 1, "The order result is " + result);
		try {
			JSONObject json = new JSONObject(result);
			// A reply that cannot be parsed, lacks state or has a state other than 1 ends in null;
			// errors are logged, not thrown.
			if (json.getInt("state") == 1) {
				return json.getJSONObject("data");
			}
		} catch (Exception e) {
			YHLogger.getInstance().e("获取订单失败：" + e.getMessage());
		}
		return null;
	}
}
