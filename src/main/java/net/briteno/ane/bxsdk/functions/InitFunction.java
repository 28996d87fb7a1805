/*
 * Sets up the SDK when ActionScript calls init. It installs one listener that turns SDK callbacks
 * into status events, then calls init and onCreate with the AIR activity. The listener stays in
 * place after the call returns, so results of login, payment, logout and account switches started
 * by the other functions come back through it. Most callbacks move to the main or UI thread before
 * they dispatch. The trace events between steps show on the script side how far setup got, and
 * exceptions are caught and sent as trace events.
 */
package net.briteno.ane.bxsdk.functions;

import android.view.KeyEvent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.IYHActivitySDKListener;
import com.fennelia.sdk.InitResult;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.YHPayResult;
import com.fennelia.sdk.plugin.FenneLiaAnalytics;
import com.fennelia.sdk.plugin.FenneLiaUser;
import com.fennelia.sdk.verify.UToken;

import net.briteno.ane.bxsdk.BingxueSdkEvent;
import net.briteno.ane.bxsdk.BingxueSdkEventStatus;

public class InitFunction implements FREFunction {

    private FREContext mContext;  
    
	private boolean useSDKExit = false;
    
    @Override
    public FREObject call(FREContext context, FREObject[] argv) {
    	context.dispatchStatusEventAsync("初始化操作A", "trace");
        context.dispatchStatusEventAsync("初始化操作AA", "trace");
    	try
    	{
    		
    	context.dispatchStatusEventAsync("初始化API", "trace");
    	
        mContext = context;
        context.dispatchStatusEventAsync("初始化操作Ab", "trace");
        
        try
        {
        	
        	// 开启调试模式，输出日志到log中。
            YHLogger.DEBUG_MODES = true;   
        	// The listener is set before init is called below, so a result the SDK reports during
        	// init already has a listener to reach.
        	FenneLiaSDK.getInstance().setSDKListener(
        		new IYHActivitySDKListener() {
        			
        			@Override
        			public void onResult(final int code, final String msg) {
        				// onResult posts its work through the SDK's runOnMainThread. code and msg
        				// are final so the runnable can capture them.
        				FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
        					@Override
        					public void run() {
        						YHLogger.getInstance().d("onResult:" + msg);
        						// Codes 1, 5, 10 and 11 send status events, code 8 records an
        						// analytics logout, and codes 2, 4, 23 and 24 only log. Any other
        						// code, for example 3, is sent with the PAY_FAIL level.
        						switch (code) {
        						case 2: // 初始化失败
        							YHLogger.getInstance().d("result info:初始化失败:" + msg);
        							break;
        						case 1: // 初始化成功
        							YHLogger.getInstance().d(
        									"result info:初始化成功 :" + msg);
        							context.dispatchStatusEventAsync("初始化成功", BingxueSdkEventStatus.INIT_COMPLETE);
        							break;
        						case 5: // 登录失败
        							context.dispatchStatusEventAsync("登录失败：" + msg, "trace");
        							// A failed login arrives as LOGIN_COMPLETE with payload "0",
        							// and a successful one comes from onAuthResult as
        							// "1|userId|token". The script tells them apart by the first
        							// field.
        							context.dispatchStatusEventAsync("0", BingxueSdkEventStatus.LOGIN_COMPLETE);
        							YHLogger.getInstance().d("result info:登录失败:" + msg);
        							break;
        						// This code only logs. The LOGIN_COMPLETE event for a success is
        						// sent from onAuthResult, which has the user ID and token.
        						case 4: // 登录成功
        							YHLogger.getInstance().d("result info:登录成功:" + msg);
        							break;
        						case 11: // 购买失败
        							context.dispatchStatusEventAsync("支付失败！msg:" + msg, BingxueSdkEventStatus.PAY_FAIL);
        							YHLogger.getInstance().d("result info:支付失败:" + msg);
        							break;
        						case 10: // 支付成功
        							// This path sends a trace event with msg and then a
        							// PAY_SUCCESS event. onPayResult sends PAY_SUCCESS as well.
        							context.dispatchStatusEventAsync("支付成功！msg:" + msg, "trace");
        							YHLogger.getInstance().d("result info:支付成功A:" + msg);
        							context.dispatchStatusEventAsync("支付成功", BingxueSdkEventStatus.PAY_SUCCESS);
        							break;
        						case 8: // 退出游戏
        							YHLogger.getInstance().d("result info:退出成功:" + msg);
        							FenneLiaAnalytics.getInstance().logout();// 退出登录成功的统计
        							break;
        						case 24: // 分享失败
        							YHLogger.getInstance().d("result info:分享失败:"
        									+ msg);
        							break;
        						case 23: // 分享成功
        							YHLogger.getInstance().d("result info:分享成功:"
        									+ msg);
        							break;
        						default: // 其它结果
        							// The payload joins a fixed prefix with msg, and the level is
        							// PAY_FAIL whatever the code was.
        							context.dispatchStatusEventAsync("其它,msg:" + msg, BingxueSdkEventStatus.PAY_FAIL);
        							YHLogger.getInstance().d("result info:其它:" + msg);
        							break;
        						}
        					}
        				});
        			}
        			
        			@Override
        			public void onPayResult(final YHPayResult result) {
        				// This trace is sent on the thread the SDK calls from, before the work is
        				// posted to the UI thread.
        				context.dispatchStatusEventAsync("支付成功B！name:" + result.getProductName(), "trace");
        				
        				// This callback posts through the activity's runOnUiThread rather than the
        				// SDK's runOnMainThread used in onResult.
        				context.getActivity().runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						// CP支付成功的处理
        						YHLogger.getInstance().i(
        								"支付成功,商品:" + result.getProductID());
        						context.dispatchStatusEventAsync("支付成功！name:" + result.getProductName(), "trace");
        						context.dispatchStatusEventAsync("支付成功", BingxueSdkEventStatus.PAY_SUCCESS);
        					}
        				});
        			}
        			
        			@Override
        			public void onAuthResult(final UToken result) {
        				context.getActivity().runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						// On failure the callback only logs, so this path sends the script
        						// no LOGIN_COMPLETE.
        						if (result.isSuc()) {
        							YHLogger.getInstance().i(
        									"获取Token成功");
        							YHLogger.getInstance().i(
        									"获取userid成功:" + result.getUserID());
        							YHLogger.getInstance().i(
        									"获取username成功:" + result.getUsername());
        							// The payload joins three fields with "|". For example, user
        							// ID 42 and token abc give "1|42|abc".
        							context.dispatchStatusEventAsync("1|" + result.getUserID() + "|" + result.getToken(), BingxueSdkEventStatus.LOGIN_COMPLETE);
        						} else {
        							YHLogger.getInstance().i("获取Token失败");
        						}
        					}
        				});
        			}
        			
        			// The key and quit-dialog callbacks are empty, so the script gets no event
        			// from them.
        			@Override
        			public void onKeyDowns(int keyCode, KeyEvent event) {
        			}
        			
        			/**
        			 * 退出游戏的确定按钮
        			 */
        			@Override
        			public void onSureQuitResult() {
        			}
        			
        			/**
        			 * 退出游戏的取消按钮
        			 */
        			@Override
        			public void onCancelQuitResult() {
        			}
        			
        			/**切换用户（退出当前用户+登录新账号）并登录回调
        			 * @param openID String类型
        			 */
        			@Override
        			public void onSwitchAccount(String openID) {
        				// onSwitchAccount with an ID, onSwitchAccount without one and onLogout all
        				// send the same pair, USER_CHANGE then LOGOUT_COMPLETE, with the same
        				// payload, so the script cannot tell them apart.
        				context.getActivity().runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						YHLogger.getInstance().i("退出当前游戏界面，切换帐号并登录成功：" + openID);
        						context.dispatchStatusEventAsync("登出操作", BingxueSdkEvent.USER_CHANGE);
        						//切换用户成功
        						context.dispatchStatusEventAsync("登出操作", BingxueSdkEventStatus.LOGOUT_COMPLETE);
        					}
        				});
        			}
        			
        			/**登出回调,当前用户登出（退出并未生成新账号）
        			 */
        			@Override
        			public void onLogout() {
        				context.getActivity().runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						YHLogger.getInstance().i("个人中心退出帐号成功");
        						context.dispatchStatusEventAsync("登出操作", BingxueSdkEvent.USER_CHANGE);
        						//登出成功
        						context.dispatchStatusEventAsync("登出操作", BingxueSdkEventStatus.LOGOUT_COMPLETE);
        					}
        				});
        			}
        			
        			/**切换用户（退出当前用户+登录新账号）回调
        			 */
        			@Override
        			public void onSwitchAccount() {
        				context.getActivity().runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						YHLogger.getInstance().i("退出当前游戏界面，切换帐号成功");
        						context.dispatchStatusEventAsync("登出操作", BingxueSdkEvent.USER_CHANGE);
        						//切换用户成功
        						context.dispatchStatusEventAsync("登出操作", BingxueSdkEventStatus.LOGOUT_COMPLETE);
        					}
        				});
        			}

        			/**登录回调（含切换用户、登录）
        			 * @param openID String类型
        			 */
        			@Override
        			public void onLoginResult(String openID) {

        				// onLoginResult sends no status event. It only logs and records an
        				// analytics login, and the script learns of the login through
        				// onAuthResult.
        				YHLogger.getInstance().i("The sdk login result is :"+openID);
        				context.getActivity().runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						YHLogger.getInstance().i("The sdk login result is : SDK 登录成功");
        						FenneLiaAnalytics.getInstance().login("SDK登录成功的统计");// 登录成功的统计
        					}
        				});
        			}
        			@Override
        			public void onInitResult(InitResult result) {
        				// A null result leaves the field at its previous value, which starts as
        				// false.
        				if(result != null){
        					useSDKExit = result.isSDKExit();
        				}
        				
        			}
        		});
        	context.dispatchStatusEventAsync("初始化操作AA", "trace");
        	
            // onCreate is called by hand after init, because the context's lifecycle forwarding
            // has no case for creation.
            FenneLiaSDK.getInstance().init(context.getActivity());
            context.dispatchStatusEventAsync("初始化操作AB", "trace");
            FenneLiaSDK.getInstance().onCreate();
            context.dispatchStatusEventAsync("初始化操作AC", "trace");
        }
        catch(Exception e)
        {
        	// Setup failures are printed and sent as a trace event; the script gets no INIT_COMPLETE.
        	e.printStackTrace();
        	// A failure here skips the rest of setup, so the script never receives INIT_COMPLETE.
        	context.dispatchStatusEventAsync("初始化API错误：" + e.toString(), "trace");
        }
        context.dispatchStatusEventAsync("初始化操作AD", "trace");
    	}
    	catch(Exception e)
    	{
    		// The outer catch reports anything thrown outside the inner block. Either way the call
    		// goes on to the final trace event and returns null.
    		context.dispatchStatusEventAsync("初始化API错误：" + e.toString(), "trace");
    	}
    	context.dispatchStatusEventAsync("初始化操作B", "trace");
    	
    	return null;
    }

	public boolean isUserSupport(String key) {
		return FenneLiaUser.getInstance().isSupport(key);
	}
    
    
}
