/*
 * Handles the logout call. It posts to the main thread a switchLogin on the SDK user plugin,
 * followed by a USER_CHANGE event, and returns null before either runs.
 */
package net.briteno.ane.bxsdk.functions;

import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.plugin.FenneLiaUser;

import net.briteno.ane.bxsdk.BingxueSdkEvent;

public class LogoutFunction implements FREFunction {
	
    private SharedPreferences preferences;

    @Override
    public FREObject call(final FREContext context, FREObject[] argv) {

        FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
              //切换登录
              FenneLiaUser.getInstance().switchLogin();
              // USER_CHANGE is sent as soon as switchLogin returns. The later logout or switch
              // callbacks in InitFunction send their own events.
              context.dispatchStatusEventAsync("登出操作", BingxueSdkEvent.USER_CHANGE);
            }
          });
       
        return null;
    }
    
}
