/*
 * Read-only payment result, given to IYHActivitySDKListener.onPayResult, that exposes a product ID
 * and name.
 */
package com.fennelia.sdk;

/**
 * <p>Description: 支付结果</p>
 */
public class YHPayResult {

	private String productID;
	private String productName;

	public String getProductID() {
		return productID;
	}

	public String getProductName() {
		return productName;
	}
}
