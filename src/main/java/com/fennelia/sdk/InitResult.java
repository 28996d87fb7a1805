/*
 * Init result carrying one flag, read through isSDKExit and false by default.
 */
package com.fennelia.sdk;

/**
 * <p>Description: 初始化结果</p>
 */
public class InitResult {

	private boolean sdkExit;

	public boolean isSDKExit() {
		return sdkExit;
	}
}
