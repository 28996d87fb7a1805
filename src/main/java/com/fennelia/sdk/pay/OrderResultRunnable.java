/*
 * Runnable holding one fetched order result and the pay params it belongs to; run repeats
 * OrderTask's result handling. A null order starts a new OrderTask with the same callback while
 * the shared attempt count is below 3, and shows a toast otherwise. An order with others goes to
 * the third-party pay path. Any other order fills the params with order id, extension and possibly
 * product id, resets the count to 1 and calls the task's OnPay.
 */
package com.fennelia.sdk.pay;

import android.widget.Toast;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.bean.FenneLiaOrderBean;
import com.fennelia.sdk.plugin.rabbit.FenneLiaDuPay_Papa;
import com.fennelia.sdk.ui.TencentViewActivity;

final class OrderResultRunnable implements Runnable {

	private final FenneLiaOrderBean bean;
	private final YHPayParams params;
	private OrderTask task;
	/**
	 * The task is read only for its OnPay callback.
	 */
	OrderResultRunnable(OrderTask task, FenneLiaOrderBean bean, YHPayParams params) {
		this.task=task;
		this.bean = bean;
		this.params = params;
	}

	@Override
	public final void run() {
		FenneLiaOrderBean tempOrder = bean;
		if (bean == null) {
			String times = String.valueOf(System.currentTimeMillis());
			tempOrder = new FenneLiaOrderBean(times, "", "0");
			YHLogger.getInstance().setTesting(4086,
					4, "获取订单号失败，随机生成测试订单号-------" + times);
			YHLogger.getInstance().e("获取订单号失败，随机生成测试订单号-------"
					+ times);
			// The counter is static in OrderTask, so every task and this runnable share it.
			if (OrderTask.getOrderAttempt() < 3) {
				OrderTask orderTasks = new OrderTask();
				orderTasks.setOnPays(OrderTask.getOnPays(task));
				orderTasks.execute(params);
			} else {
				Toast.makeText(FenneLiaSDK.getInstance().getContext(),
						"无法调用支付界面，请联系技术人员", Toast.LENGTH_SHORT).show();
			}
		} else if (tempOrder != null) {
			if (tempOrder.getOthers() != null) {
				// 表示这地方给的是第三方的订单信息表
				// 第三方的SDK，需要单独处理
				FenneLiaDuPay_Papa.getInstance().initPay(
						tempOrder.getOthers(), TencentViewActivity.OPEN_TYPE_MSDK);
			} else {
				params.setOrderID(tempOrder.getOrder());
				params.setExtension(tempOrder.getExtension());

				// "0" means the channel needs no product id, so the params keep whatever product
				// id they already had.
				if ("0".equals(tempOrder.getProudctId())) {
					YHLogger.getInstance().setTesting(
							4086, 1, "该渠道不需要商品id，因此不传递。");
				} else {
					params.setProductId(tempOrder
							.getProudctId());
					YHLogger.getInstance().setTesting(
							4086, 1,
							"该渠道需要商品id，因此传递 ： "
									+ tempOrder.getProudctId());
				}
				YHLogger.getInstance().setTesting(
						4086,
						3,
						"获取订单号成功-------》" + tempOrder.getOrder()
								+ "\n" + tempOrder.getExtension());

				YHLogger.getInstance().i("===========获取订单号结束===========");
				YHLogger.getInstance().setTesting(
						4086, 1, "获取订单号结束");

				// The count is reset before onPay so the next payment starts counting from 1.
				OrderTask.setOrderAttempt(1);
				OrderTask.getOnPays(task).onPay(params);
			}
		}
	}
}
