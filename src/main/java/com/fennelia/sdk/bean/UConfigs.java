/*
 * Collects constant server base addresses and request paths. Callers join a base with a path, as
 * OrderTask does for its order-number and order-URL requests.
 */
package com.fennelia.sdk.bean;

public class UConfigs {

	public static final String URL_CONNECTION2 = "http://api.vendor-b.example:1688/";

	public static final String URL_CONNECTION1 = "http://third.sdk.vendor-a.example:5689/";
	
	public static final String URL_CONNECTION3 = "http://third.sdk.vendor-a.example:7687/";

	public static final String URL_CONNECTION4 = "http://api.vendor-b.example:4686/";
	
	public static final String URL_CONNECTIONA = "http://ab.vendor-c.example:8980/";
	
	public static final String URL_CONNECTIONB = "http://203.0.113.10:8677/";
	
	public static final String URL_CONNECTIONC = "http://203.0.113.10:8666/";

	/**
	 * OrderTask builds both of its order requests on this base.
	 */
	public static final String URL_CONNECTIONS = "http://svc.vendor-c.example:8980/";

	/**
	 * PAY_LOGING and URL_KEY hold the same value.
	 */
	public static final String PAY_LOGING = "fcxxff";

	public static final String URL_KEY = "fcxxff";


	/**
	 * 开发者服务
	 */
	public static final String URL_DEVELOPER = "http://developer.vendor-a.example:7083/";
	
	public static final String URL_CONNECTION8 = "http://app.vendor-a.example:6683/";
	
	public static final String URL_CONNECTION5 = "http://third.sdk.vendor-a.example:7681/";
	
	public static final String URL_CONNECTION6 = "http://third.sdk.vendor-a.example:5682/";
	
	/**
	 * Unlike most bases here, this one has no trailing slash.
	 */
	public  static final String URL_CONNECTION7 = "http://203.0.113.20:8980";
	
	
	/**
	 * 更新接口
	 */
	public static final String UPDATE_VERSION = "/api/checkGameUpdate.html";

	/**
	 * 获取订单ID的接口
	 */
	public static final String PAY_ORDERS = "/pay/getOrderID.html";

	/**
	 * 提供获取订单号的接口
	 */
	public static final String PAY_MSDK_ORDER_NO = "/pay/getOrderNo.html";
	/**
	 * 提供获取订单信息的接口
	 */
	public static final String PAY_MSDK_ORDER_URL = "/pay/getOrderUrl.html";

	/**
	 * 关卡相关的接口，用于提交关卡，上传数据
	 */
	public static final String LEVELFLOW_LOG = "/log/levelFlow.html";

}
