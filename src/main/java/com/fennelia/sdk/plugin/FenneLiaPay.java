/*
 * Starts a payment by running a fresh OrderTask on the given parameters. The task's pay callback
 * then hands the parameters it produces to the channel SDK's pay method, so the order step comes
 * before the channel payment.
 */
package com.fennelia.sdk.plugin;

import com.fennelia.sdk.UCJiuYouSDK;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.pay.OrderTask;

/**
 * <p>Description: 支付插件：先向SDK服务器下单，再调渠道支付</p>
 */
public class FenneLiaPay {

	private static FenneLiaPay instance;

	private FenneLiaPay() {
	}

	public static FenneLiaPay getInstance() {
		if (instance == null) {
			instance = new FenneLiaPay();
		}
		return instance;
	}

	public void pay(YHPayParams params) {
		OrderTask orderTask = new OrderTask();
		orderTask.setOnPays(new OrderTask.OnPay() {
			@Override
			public void onPay(YHPayParams payParams) {
				UCJiuYouSDK.getInstance().pay(payParams);
			}
		});
		orderTask.execute(params);
	}
}
