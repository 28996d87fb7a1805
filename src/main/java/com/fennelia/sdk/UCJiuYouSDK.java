/*
 * Connects the host FenneLiaSDK to UCGameSdk through one lazily held instance. Its SDKState moves
 * from StateDefault through StateIniting and StateInited to StateLogin and StateLogined, and login
 * and pay gate on ordinal comparisons of that state. initSDK posts the game SDK initialization to
 * the UI thread and registers receiver, whose annotated handlers advance the state and report
 * codes through FenneLiaSDK.onResult. A login requested before initialization sets loginAfterInit,
 * and the init-success handler replays it. pay sends an MD5-signed parameter map, and after order
 * creation or a payment exit, againCheck polls a server in the background using the shared static
 * orderID.
 */
package com.fennelia.sdk;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.uc.gamesdk.UCGameSdk;

import com.fennelia.sdk.utils.EncryptUtils;
import com.fennelia.sdk.utils.FenneLiaHttpUtils;
import com.fennelia.sdk.utils.FenneLiaOrderUtils;
import com.fennelia.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class UCJiuYouSDK {
	
	/**
	 * Shared by every PayResultTask: each task overwrites it with FenneLiaOrderUtils.ORDERID_SHOW
	 * on its background thread, and selectPAYRESULT skips the query while it is empty.
	 */
	private static String orderID ="";
	private int gameId;

	private String ucKey;
	private String accountId;
	private String userName;
	/**
	 * Read from UC_Orientation; in initSDK, 0 selects landscape and any other value selects
	 * portrait.
	 */
	private int oriPhone;
	private String cbURL;
	/**
	 * Changed only by initSDK, login, and the receiver handlers; login and pay compare its
	 * ordinal.
	 */
	private SDKState state = SDKState.StateDefault;

	/**
	 * Set by login when it is called before initialization finishes; onInitSucc clears it and
	 * calls login once.
	 */
	private boolean loginAfterInit = false;  // 是否在初始化SDK后登录
	private boolean DEBUG_MODES = false;  // 开发调试模式，默认是false
	
	/**
	 * INSTANCE is created when the holder class is first initialized, which the JVM does once, so
	 * every call returns the same object.
	 */
	public static UCJiuYouSDK getInstance( ){
		return UCJiuYouSDKInstance.INSTANCE;
	}
	
	public static class  UCJiuYouSDKInstance {
		private static final UCJiuYouSDK INSTANCE = new UCJiuYouSDK( ); 
	}
	/**
	 * Constants are ordered by progress and compared by ordinal, so reordering or inserting one
	 * changes which calls login and pay allow.
	 */
	enum SDKState {
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined
	}
	
	/**
	 * Parsing exceptions are swallowed, so initialization always goes ahead with whatever fields
	 * were read.
	 */
	public void initSDK(SDKParams params) {
		parseSDKParams(params);
		initSDK();
	}
	
	/**
	 * Keys are read in order; if a getter throws, the remaining keys are skipped and their fields
	 * keep earlier values, e.g. a failure on UC_gameId leaves ucKey and cbURL unread.
	 */
	public void parseSDKParams(SDKParams params) {
		try {
			oriPhone = params.getInt("UC_Orientation");
			
			// 开发调试开关
			DEBUG_MODES = params.getBoolean("UC_DEBUG_MODES"); 
			gameId = params.getInt("UC_gameId");
			ucKey = params.getString("UC_key");
			cbURL = params.getString("callbackURL");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the logger flag and moves state to StateIniting. Only when the host context exists does
	 * it post SDK initialization to the UI thread and install the activity callback and SDK
	 * listener on the calling thread. With a null context nothing more happens and state stays
	 * StateIniting, so the next login calls this method again.
	 */
	private void initSDK() {
		Log.e("paysdk", "DEBUG_MODES==" + DEBUG_MODES);
		// YHLogger.DEBUG_MODES gates every YHLogger output method, so this decides whether any
		// later log line appears.
		if (DEBUG_MODES) {
			YHLogger.DEBUG_MODES = true;
		} else {
			YHLogger.DEBUG_MODES = false;
		}
		YHLogger.getInstance().setTesting(4086, 1, "initSDK()");
		state = SDKState.StateIniting;
		YHLogger.getInstance().i("initSDK()");
		try {
			if (!(null == FenneLiaSDK.getInstance().getContext())) {
				// The runnable runs after this method returns, so initialization completes
				// asynchronously and is confirmed only by the receiver's event 1 handler.
				FenneLiaSDK.getInstance().getContext().runOnUiThread(new Runnable(){

					public void run() {
						ParamInfo gameParamInfo = new ParamInfo();
						gameParamInfo.setGameId(gameId);
						gameParamInfo.setOrientation(oriPhone==0?UCOrientation.LANDSCAPE:UCOrientation.PORTRAIT);

						cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
						sdkParams.put("gameParams", gameParamInfo);

						// 对接收后的Intent处理，获取可用的信息
						sdkParams.put("pullup_info", getPullupInfo(FenneLiaSDK.getInstance().getContext().getIntent()));

						// 初始化SDK
						try {
							// A missing-activity exception is only printed; state stays
							// StateIniting, and the receiver is still registered below.
							UCGameSdk.defaultSdk().initSdk(FenneLiaSDK.getInstance().getContext(), sdkParams);
						} catch (AliLackActivityException e) {
							e.printStackTrace();
						}

						// 注册监听回调
						UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
					}	
			});
				
		
		// onDestroy unregisters the receiver registered in the runnable and sets the field to
		// null; the resume and pause overrides only delegate to the adapter.
		FenneLiaSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			public void onResume() {
				super.onResume();
			}
			
			public void onPause() {
				super.onPause();
			}
			
			public void onDestroy() {
				super.onDestroy();
				// 注销监听回调
				UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
				receiver = null;
			}
		});
		
		// Only onAuthResult has a body; every other callback is left empty here.
		FenneLiaSDK.getInstance().setSDKListener(new IYHActivitySDKListener() {

			@Override
			public void onSwitchAccount(String extra) {
				
			}
			@Override
			public void onSwitchAccount() {
				
			}
			@Override
			public void onSureQuitResult() {
				
			}
			@Override
			public void onResult(int resultCode, String msg) {
				
			}
			@Override
			public void onPayResult(YHPayResult payResult) {
				
			}
			@Override
			public void onLogout() {
				
			}
			@Override
			public void onLoginResult(String sidinfo) {
				
			}
			@Override
			public void onKeyDowns(int keyCode, KeyEvent event) {
				
			}
			@Override
			public void onInitResult(InitResult initResult) {
				
			}
			@Override
			public void onCancelQuitResult() {
				
			}
			@Override
			public void onAuthResult(UToken utoken) {
				//判断成功失败
				if(utoken.isSuc())
				{
					// pay later sends userName under the accountId key.
					accountId = utoken.getSdkUserID()+"";
					userName = utoken.getUsername();
				}
			}
		});
		
		}
		
		} catch (Exception e) {
			e.printStackTrace();
			// Returning to StateDefault lets a later login pass its ordinal check and rerun
			// initialization after code 2 is reported.
			state = SDKState.StateDefault;
			FenneLiaSDK.getInstance().onResult(2, "初始化失败");
			YHLogger.getInstance().setTesting(4086, 4, "初始化失败=>" + e.getMessage());
		}
	}

	/**
	 * Below StateInited (StateDefault or StateIniting), the call defers itself: it sets
	 * loginAfterInit and reruns initSDK, and onInitSucc calls login again. Otherwise, when a
	 * network is available, it starts the SDK login, whose outcome arrives through the event 4 or
	 * event 5 handler.
	 */
	public void login() {
		if (state.ordinal() < SDKState.StateInited.ordinal()) {
			loginAfterInit = true;
			initSDK();
		}
		else {
			if (!SDKTools.isNetworkAvailable(FenneLiaSDK.getInstance().getContext())) {
				FenneLiaSDK.getInstance().onResult(0, "The network now is unavailable");
			} else {
				try {
					// State is set before the call so that each exception branch can restore
					// StateInited and report code 5 with the exception message.
					state = SDKState.StateLogin;
					UCGameSdk.defaultSdk().login(FenneLiaSDK.getInstance().getContext(), null);
				} catch (AliLackActivityException e) {
					e.printStackTrace();
					state = SDKState.StateInited;
					FenneLiaSDK.getInstance().onResult(5, e.getMessage()+"Login onError...");
				} catch (AliNotInitException e) {
					e.printStackTrace();
					state = SDKState.StateInited;
					FenneLiaSDK.getInstance().onResult(5, e.getMessage()+"Login onError...");
				}

			}
		}
		
	}
	/**
	 * Requires StateLogined, so StateInited or StateLogin gets code 2. It builds the parameter
	 * map, signs it, and hands it to the game SDK; any exception is reported as code 11.
	 */
	public void pay(YHPayParams params) {
		if (state.ordinal() < SDKState.StateLogined.ordinal()) {
			FenneLiaSDK.getInstance().onResult(2, "The sdk is not inited.");
		} 
		else {
			if (!SDKTools.isNetworkAvailable(FenneLiaSDK.getInstance().getContext())) {
				FenneLiaSDK.getInstance().onResult(0, "The network now is unavailable");
			} else {
				// 支付
				try {
					YHLogger.getInstance().e("CpOrderID="+params.getOrderID());
					YHLogger.getInstance().e("Extension="+params.getExtension());
					YHLogger.getInstance().e("Price="+params.getPrice());
					YHLogger.getInstance().e("ProductName="+params.getProductName());
					YHLogger.getInstance().e("ProductDesc="+params.getProductDesc());
					YHLogger.getInstance().e("ServerId="+params.getServerId());
					YHLogger.getInstance().e("ServerName="+params.getServerName());
					YHLogger.getInstance().e("RoleId="+params.getRoleId());
					YHLogger.getInstance().e("RoleName="+params.getRoleName());
					YHLogger.getInstance().e("getProductId="+params.getProductId());

					// Holds exactly the entries that sign covers; callbackInfo and notifyUrl both
					// carry cbURL.
					Map<String, String> p = new HashMap<String, String>();
					p.put("callbackInfo", this.cbURL);
					p.put("notifyUrl", this.cbURL);
					p.put("amount", String.valueOf(params.getPrice()));
					p.put("cpOrderId", params.getOrderID());
					p.put("accountId", this.userName);
					p.put("signType", "MD5");


					cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();
					// The entries are copied through an Object-valued map, so SDKParams.putAll
					// receives the same pairs that are signed.
					Map<String, Object> rp = new HashMap<String, Object>();
					rp.putAll(p);
					sdkParams.putAll(rp);

					// The sign entry is added after signing, so it is never part of its own input.
					String sign = sign(p, this.ucKey);
					sdkParams.put("sign", sign);

					UCGameSdk.defaultSdk().pay(FenneLiaSDK.getInstance().getContext(), sdkParams);
				} catch (Exception e) {
					e.printStackTrace();
					FenneLiaSDK.getInstance().onResult(11, e.getMessage()+"--pay error");
				}
			}
		}
	}
	
	/**
	 * Sorts the entries by key with a TreeMap and skips sign, signType and null values. It joins
	 * each key=value pair with no separator, appends signKey, deletes every '&', and returns the
	 * lowercased MD5. Example: {amount=6, cpOrderId=A1, signType=MD5} with key K gives the source
	 * amount=6cpOrderId=A1K. In pay, a null userName drops accountId from the source.
	 */
	private static String sign(Map<String, String> reqMap, String signKey) {
        // 请求参数排序
        TreeMap<String, String> signMap = new TreeMap<String, String>(reqMap);

        StringBuilder stringBuilder = new StringBuilder(1024);

        // 请求参数组装
        Set<Entry<String, String>> entrys = signMap.entrySet();
        for (Entry<String, String> entry : entrys) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if ("signType".equals(entry.getKey())) {
                continue;
            }
            if (entry.getValue() == null) {
                continue;
            }
            YHLogger.getInstance().d("打印==>"+entry.getKey()+"------"+entry.getValue());
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
        }

        // 最后拼接签名Key
        stringBuilder.append(signKey);

        // This also removes '&' inside values and the key; for example, a callback a?x=1&y=2
        // contributes a?x=1y=2.
        String signSrc = stringBuilder.toString().replaceAll("&", "");

        return EncryptUtils.md5(signSrc).toLowerCase();
    }
	
	/**
	 * Sends role data with roleCTime in seconds (12345678 ms gives 12345). Long.parseLong throws
	 * NumberFormatException for a non-numeric level such as 12a, which is not caught here; the two
	 * SDK exceptions are only printed.
	 */
	public void submitExtraData(UserExtraData data) {

		cn.gundam.sdk.shell.param.SDKParams sdkParams = new cn.gundam.sdk.shell.param.SDKParams();

		sdkParams.put("roleId", data.getRoleID());
		sdkParams.put("roleName", data.getRoleName());
		sdkParams.put("roleLevel", Long.parseLong(data.getRoleLevel()));
		sdkParams.put("roleCTime", System.currentTimeMillis() / 1000);
		sdkParams.put("zoneId", String.valueOf(data.getServerID()));
		sdkParams.put("zoneName", data.getServerName());

		try {
			UCGameSdk.defaultSdk().submitRoleData(FenneLiaSDK.getInstance().getContext(), sdkParams);
		} catch (AliNotInitException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * The outcome arrives through the event 13 or event 14 handler; state is not changed here, and
	 * SDK exceptions are only printed.
	 */
	public void logout() {
		try {
			UCGameSdk.defaultSdk().logout(FenneLiaSDK.getInstance().getContext(), null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Logs out, tells the host the account is switching, then calls login. Because state is not
	 * reset, a logged-in state goes straight to the SDK login. onLogoutSucc also calls
	 * onSwitchAccount when its event arrives.
	 */
	public void switchLogin() {
		if (!SDKTools.isNetworkAvailable(FenneLiaSDK.getInstance().getContext())) {
			FenneLiaSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
		} else {
			// 注销login缓存
			try {
				UCGameSdk.defaultSdk().logout(FenneLiaSDK.getInstance().getContext(), null);
				FenneLiaSDK.getInstance().onSwitchAccount();
				//重新登陆
				login();
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			} catch (AliNotInitException e) {
				e.printStackTrace();
			}
		}
	}
	
	/** 退出接口 */
	public void exitSDK() {
			// The player's choice arrives through the event 15 or event 16 handler; any exception
			// from exit is treated as a cancelled quit.
			try {
				UCGameSdk.defaultSdk().exit(FenneLiaSDK.getInstance().getContext(),null);
			} catch (Exception e) {
				e.printStackTrace();
				FenneLiaSDK.getInstance().onCancelQuitResult();
			}
		
		}
	/** 解析 PullupInfo */
	private String getPullupInfo(Intent intent) {
		// Prefers the intent's data URI string and falls back to the data extra when that string
		// is null or empty; a null intent yields null.
		String pullupInfo = null;
		if (intent == null) {
			return pullupInfo;
		}
		pullupInfo = intent.getDataString();
		if (TextUtils.isEmpty(pullupInfo)) {
			pullupInfo = intent.getStringExtra("data");
		}
		return pullupInfo;
	}

	
	// 注册监听登录支付退出回调
	private SDKEventReceiver receiver = new SDKEventReceiver() {

		// 初始化成功
		@Subscribe(event = 1)
		private void onInitSucc() {
			// State becomes StateInited before the deferred login, so that login passes its check
			// instead of reinitializing.
			state = SDKState.StateInited;
			YHLogger.getInstance().setTesting(4086, 1, "==初始化成功");
			YHLogger.getInstance().e("============初始化成功");
			FenneLiaSDK.getInstance().onResult(1, "初始化成功");

			// 如果是登录，初始化完成后直接调用登录
			if (loginAfterInit) {
				// The flag is cleared first, so a later init success does not log in again.
				loginAfterInit = false;
				login();
			}
		}

		// Nothing changes here: state stays StateIniting, so the next login reruns initSDK.
		@Subscribe(event = 2)
		private void onInitFailed(String data){

		}

		// 登录成功
		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			// StateLogined is the only state pay accepts; the sid goes to the host both as code 4
			// and through onLoginResult.
			state = SDKState.StateLogined;
			YHLogger.getInstance().setTesting(4086, 1, "Login success..." + sid);
			YHLogger.getInstance().i("Login success..." + sid);
			FenneLiaSDK.getInstance().onResult(4, sid);
			FenneLiaSDK.getInstance().onLoginResult(sid);
		}

		// 登录失败
		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
			// Back to StateInited, so login can be retried without reinitializing.
			state = SDKState.StateInited;
			YHLogger.getInstance().setTesting(4086, 1, "Login onFailure...");
			YHLogger.getInstance().i("Login onFailure...");
			FenneLiaSDK.getInstance().onResult(5, "Login onFailure...");
		}

		// 创建订单成功
		@Subscribe(event = 7)
		private void onCreateOrderSucc(OrderInfo orderInfo) {
			// The order summary is only logged; the background check runs only for a non-null
			// orderInfo, while onPayUserExit runs it regardless.
			if (orderInfo != null) {
				String s = orderInfo.getOrderAmount() + "," + orderInfo.getOrderId() + "," + orderInfo.getPayWay() + ","
						+ orderInfo.getPayWayName();
				YHLogger.getInstance().i("onCreateOrderSucc..." + s);
				againCheck(3);

			}
		}

		// 用户退出支付
		@Subscribe(event = 8)
		private void onPayUserExit(OrderInfo orderInfo) {
			if (orderInfo != null) {
				String s = orderInfo.getOrderAmount() + "," + orderInfo.getOrderId() + "," + orderInfo.getPayWay() + ","
						+ orderInfo.getPayWayName();
				YHLogger.getInstance().i("onPayUserExit..." + s);
			}
			// 向服务器查询本次充值是否成功
			againCheck(3);
		}

		@Subscribe(event = 13)
		private void onLogoutSucc() {
			// State is left unchanged; the host is told about the account switch.
			FenneLiaSDK.getInstance().onSwitchAccount();
		}

		@Subscribe(event = 14)
		private void onLogoutFailed() {
		}

		// 游戏退出时的回调，玩家点击确认退出游戏
		@Subscribe(event = 15)
		private void onExit(String msg) {
			// 退出游戏
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// The host is notified and the activity finished before the process is killed, since
			// code after killProcess may never run.
			FenneLiaSDK.getInstance().onSureQuitResult();
			FenneLiaSDK.getInstance().getContext().finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}

		// 退出取消
		@Subscribe(event = 16)
		private void onExitCanceled(String msg) {
			// 取消退出
			FenneLiaSDK.getInstance().onCancelQuitResult();
		}

	};

	/**
	 * Starts a new PayResultTask; the payment outcome reaches the host only through onResult code
	 * 10.
	 */
	public void againCheck(int mode){
		new PayResultTask(mode).execute("2000");
	}

	/**
	 * Runs one payment-result query on a background thread. It returns null and its onPostExecute
	 * only calls the superclass, so results travel through FenneLiaSDK.onResult.
	 */
	class PayResultTask extends AsyncTask<String, Void, UToken>{
		int mode;

		PayResultTask(int mode){
			this.mode = mode;
		}

		@Override
		protected UToken doInBackground(String... params) {
			// Written on the background thread into the shared static field, which selectPAYRESULT
			// then reads.
			orderID = FenneLiaOrderUtils.ORDERID_SHOW;

			UCJiuYouSDK.this.selectPAYRESULT(mode);

			return null;
		}

		@Override
		protected void onPostExecute(UToken utoken) {
			super.onPostExecute(utoken);
		}
	}

	/**
	 * Does nothing for an empty orderID. Otherwise it issues a GET with the order id, waits 500
	 * ms, and reports code 10 only when the body equals success exactly. Any other body, such as
	 * SUCCESS or fail, is just logged.
	 */
	protected void selectPAYRESULT(int mode) {
		try {
			String payURLs = "";

			if(!orderID.isEmpty()) {
				payURLs = "http://pay.sdkvendor.example:8980//api/orderResult.html";
				Map<String, String> params = new HashMap<String, String>();
				params.put("orderID", orderID);
				// Called from PayResultTask's background thread, so the synchronous request and
				// the sleep stay off the UI thread.
				String payResult = FenneLiaHttpUtils.httpGet(payURLs, params);
				YHLogger.getInstance().setTesting(4086, 1, "The pay req to paysdkserver authResult:" + payResult);
				Thread.sleep(500);
				if (payResult.equals("success")) {
					FenneLiaSDK.getInstance().onResult(10, "PAY SUCCESS");
				} else {
					YHLogger.getInstance().e("error");
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}



}
