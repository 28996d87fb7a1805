/*
 * Handles the login call. It sends a trace event, posts the SDK user login to the main thread, and
 * returns null at once. The result arrives later through the listener installed by InitFunction,
 * which sends LOGIN_COMPLETE.
 */
package net.briteno.ane.bxsdk.functions;

import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.plugin.FenneLiaUser;

public class LoginFunction implements FREFunction {
	
    private SharedPreferences preferences;

    @Override
    public FREObject call(FREContext context, FREObject[] argv) {

    	context.dispatchStatusEventAsync("登陆操作A", "trace");
        
        // Only the login request is posted, so this call never waits for the user.
        FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
              //引导用户登录
              FenneLiaUser.getInstance().login();
            }
          });
        
       
        return null;
    }
    
}
