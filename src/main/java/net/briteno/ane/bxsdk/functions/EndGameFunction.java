/*
 * Handles the endGame call. It sends a trace event, asks the SDK user plugin to exit, and returns
 * null to ActionScript.
 */
package net.briteno.ane.bxsdk.functions;

import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fennelia.sdk.plugin.FenneLiaUser;

public class EndGameFunction implements FREFunction {
	
    private SharedPreferences preferences;

    @Override
    public FREObject call(FREContext context, FREObject[] argv) {

    	context.dispatchStatusEventAsync("退出操作A", "trace");
        // exit runs on the calling thread, while login and logout post their work to the main
        // thread.
        FenneLiaUser.getInstance().exit(); // 联运平台，退出游戏

       
        return null;
    }
    
}
