/*
 * Fetches an order for a payment in the background, showing a progress dialog around the request.
 * On the main thread it then either hands the order to a third-party pay path or fills the pay
 * params and calls the OnPay callback. doInBackground first queries the order-number endpoint, and
 * the returned flag and check value choose a second request. A static attempt counter shared by
 * all instances limits retries when no order comes back, and each retry is a fresh task with the
 * same callback. Callers must set OnPay before execute.
 */
package com.fennelia.sdk.pay;

import android.os.AsyncTask;
import android.widget.Toast;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.bean.FenneLiaOrderBean;
import com.fennelia.sdk.bean.UConfigs;
import com.fennelia.sdk.plugin.rabbit.FenneLiaDuPay_Papa;
import com.fennelia.sdk.plugin.tools.FenneLiaTools;
import com.fennelia.sdk.ui.BaseFunction;
import com.fennelia.sdk.ui.TencentViewActivity;
import com.fennelia.sdk.utils.FenneLiaOrderUtils;

public class OrderTask extends AsyncTask<YHPayParams, String, FenneLiaOrderBean> {

	/**
	 * Starts at 1 and goes up once per result handled. It resets to 1 on success, on third-party
	 * handoff, or when retries give up.
	 */
	private static int orderAttempt = 1;

	/**
	 * When the first response's flag equals this value, the check-value comparison decides the
	 * second request.
	 */
	private final String FLAGYY = "r1";

	private OnPay onPays;

	/**
	 * Set in doInBackground and read in onPostExecute; AsyncTask runs these in that order.
	 */
	private YHPayParams payParams;

	private String orderPID = "NO";

	public void setOnPays(OnPay onPays) {
		this.onPays = onPays;
	}

	private BaseFunction baseFunction;

	public OrderTask() {
		baseFunction = new BaseFunction();
	}

	// Access to the attempt counter and callback for OrderResultRunnable
	static int getOrderAttempt() {
		return orderAttempt;
	}

	static void setOrderAttempt(int value) {
		orderAttempt = value;
	}

	static OnPay getOnPays(OrderTask task) {
		return task.onPays;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPreExecute() {
		baseFunction.showProgressDialog(FenneLiaSDK.getInstance().getContext(),
				"正在获取订单号，请稍后...");
	}

	@Override
	protected FenneLiaOrderBean doInBackground(YHPayParams... params) {
		// Only the first params element is used.
		payParams = params[0];

		FenneLiaOrderBean yHuOrderBean = FenneLiaOrderUtils.getOrder(payParams,
				UConfigs.URL_CONNECTIONS + UConfigs.PAY_MSDK_ORDER_NO,
				UConfigs.PAY_MSDK_ORDER_NO);
		// Every branch replaces the first response, so only the second request's result is
		// returned. Here the hex form of the check value picks either the order-URL endpoint or
		// the default getOrder overload; a non-matching flag goes straight to the default
		// overload.
		if (yHuOrderBean.getFlag().equals(FLAGYY)) {
			String key = yHuOrderBean.getCheckY();// 制定服务器返回的那个判断字段
			if (FenneLiaTools.encodeHex(key).equals("307866663135")) {
				yHuOrderBean = FenneLiaOrderUtils.getOrder(payParams,
						UConfigs.URL_CONNECTIONS + UConfigs.PAY_MSDK_ORDER_URL,
						UConfigs.PAY_MSDK_ORDER_URL);
			} else {
				yHuOrderBean = FenneLiaOrderUtils.getOrder(payParams);
			}
		} else {
			yHuOrderBean = FenneLiaOrderUtils.getOrder(payParams);
		}
		return yHuOrderBean;

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPostExecute(final FenneLiaOrderBean order) {
		baseFunction.hideProgressDialog(FenneLiaSDK.getInstance().getContext());
		// payParams was filled in by doInBackground before this callback runs.
		onGotOrder(payParams, order);
	}

	private void onGotOrder(final YHPayParams params, final FenneLiaOrderBean order) {
		YHLogger.getInstance().i("===========开始获取订单===========");
		YHLogger.getInstance().setTesting(4086, 1, "-----------开始获取订单----------------" + "第-" + orderAttempt + "-次");
		// The count goes up before the main-thread check. Trace: the first failure raises it from
		// 1 to 2, which is below 3, so one retry runs. That retry's failure raises it to 3, so it
		// resets to 1 and the toast shows.
		orderAttempt++;
		try {
			// Result handling is posted to the main thread, where the toast is shown and any new
			// AsyncTask is started.
			FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
				
				public void run() {
					FenneLiaOrderBean tempOrder = order;
					if (tempOrder == null) {
						String times = String.valueOf(System.currentTimeMillis());
						tempOrder = new FenneLiaOrderBean(times, "", "0");
						YHLogger.getInstance().setTesting(4086,
								4, "获取订单号失败，随机生成测试订单号-------" + times);
						YHLogger.getInstance().e("获取订单号失败，随机生成测试订单号-------"
								+ times);
						if (orderAttempt < 3) {
							OrderTask orderTasks = new OrderTask();
							orderTasks.setOnPays(onPays);
							// The retry reuses the same params object and callback.
							orderTasks.execute(params);
						} else {
							orderAttempt = 1;
							Toast.makeText(FenneLiaSDK.getInstance().getContext(),
									"无法调用支付界面，请联系技术人员", Toast.LENGTH_SHORT).show();
						}
					} else if (tempOrder != null) {
						if (tempOrder.getOthers() != null) {
							// 表示这地方给的是第三方的订单信息表
							// 第三方的SDK，需要单独处理
							orderAttempt = 1;
							FenneLiaDuPay_Papa.getInstance().initPay(
									tempOrder.getOthers(), TencentViewActivity.OPEN_TYPE_MSDK);
						} else {
							params.setOrderID(tempOrder.getOrder());
							params.setExtension(tempOrder.getExtension());

							// A product id of "0" leaves the params' product id unchanged.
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

							orderAttempt = 1;
							// onPays must have been set with setOnPays before execute, or this
							// call throws NullPointerException.
							onPays.onPay(params);
						}
					}
				}
			});
		} catch (Exception e) {
			// Only exceptions thrown while posting the runnable are caught here. Exceptions inside
			// run happen later, outside this try.
			e.printStackTrace();
		}

	}

	/**
	 * Receives the params once they carry the fetched order id and extension, plus a product id
	 * when the channel needs one.
	 */
	public interface OnPay {
		void onPay(YHPayParams params);
	}
}
