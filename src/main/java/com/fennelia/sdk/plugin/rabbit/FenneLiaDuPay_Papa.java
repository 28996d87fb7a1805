/*
 * Lazily created singleton that hands a payment request to FenneLiaDu_Zzz, which opens the payment
 * web page in TencentViewActivity; initPay with no arguments and goToPay have empty bodies.
 */
package com.fennelia.sdk.plugin.rabbit;

import com.fennelia.sdk.plugin.snake.FenneLiaDu_Zzz;

/**
 * 支付入口类
 */
public class FenneLiaDuPay_Papa {

	private static FenneLiaDuPay_Papa instance = null;

	private FenneLiaDuPay_Papa() {
	}

	/**
	 * Synchronized, so threads that call this concurrently before the first instance exists still
	 * get the same object.
	 */
	public synchronized static FenneLiaDuPay_Papa getInstance() {
		if (instance == null) {
			instance = new FenneLiaDuPay_Papa();
		}
		return instance;
	}

	public void initPay() {

	}

	public void initPay(String url, int type) {
		FenneLiaDu_Zzz.getInstance().payByMSDKForMyself(url, type);
	}

	@SuppressWarnings("unused")
	private void goToPay(String url, int type) {

	}

}
