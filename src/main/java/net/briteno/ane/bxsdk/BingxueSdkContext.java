/*
 * Connects an AIR native extension to the SDK. The constructor registers the context with the AIR
 * activity wrapper for activity results and lifecycle changes, and the context forwards each of
 * them to the SDK singleton. Lifecycle changes also send a trace status event first. getFunctions
 * exposes six named functions for ActionScript to call, and dispose removes both registrations.
 */
package net.briteno.ane.bxsdk;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.fennelia.sdk.FenneLiaSDK;

import java.util.HashMap;
import java.util.Map;

import net.briteno.ane.bxsdk.functions.EndGameFunction;
import net.briteno.ane.bxsdk.functions.InitFunction;
import net.briteno.ane.bxsdk.functions.LoginFunction;
import net.briteno.ane.bxsdk.functions.LogoutFunction;
import net.briteno.ane.bxsdk.functions.PayFunction;
import net.briteno.ane.bxsdk.functions.SendExtraDataFunction;

public class BingxueSdkContext extends FREContext implements ActivityResultCallback, StateChangeCallback {

    private AndroidActivityWrapper activityWrapper;

    
	/**
	 * The constructor does the registration, so each context the extension creates gets activity
	 * events until dispose runs.
	 */
	public BingxueSdkContext() {
		activityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
        activityWrapper.addActivityResultListener(this);
        activityWrapper.addActivityStateChangeListner(this);
	}
    
    @Override
	public void dispose() {
		// The wrapper is cleared after the first dispose, so the null check makes any later
		// dispose do nothing.
		if (activityWrapper != null) {
			activityWrapper.removeActivityResultListener(this);
			activityWrapper.removeActivityStateChangeListner(this);
			activityWrapper = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a new map. Its keys are the names the ActionScript side passes when it
		// calls into this context.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("init", new InitFunction());
        functions.put("login", new LoginFunction());
        functions.put("logout", new LogoutFunction());
        functions.put("pay", new PayFunction());
        functions.put("sendExtraData", new SendExtraDataFunction());
        functions.put("endGame", new EndGameFunction());
        return functions;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
        // Every result goes to the SDK unchanged, whatever its request code, and nothing is sent
        // to ActionScript.
        FenneLiaSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
    	
        // Each handled state sends a trace event labelled with the state and then calls the
        // matching SDK method. Any other state falls to default and is ignored.
        switch (state) {
            case STARTED:
                this.dispatchStatusEventAsync("生命周期:START", "trace");
                FenneLiaSDK.getInstance().onStart();
                break;
            case RESTARTED:
                this.dispatchStatusEventAsync("生命周期:RESTARTED", "trace");
                FenneLiaSDK.getInstance().onRestart();
                break;
            case RESUMED:
                this.dispatchStatusEventAsync("生命周期:RESUMED", "trace");
                FenneLiaSDK.getInstance().onResume();
                break;
            case PAUSED:
                this.dispatchStatusEventAsync("生命周期:PAUSE", "trace");
                FenneLiaSDK.getInstance().onPause();
                break;
            case STOPPED:
                this.dispatchStatusEventAsync("生命周期:STOPPED", "trace");
                FenneLiaSDK.getInstance().onStop();
                break;
            case DESTROYED:
                this.dispatchStatusEventAsync("生命周期:DESTROYED", "trace");
                FenneLiaSDK.getInstance().onDestroy();
                break;
            default:
                break;
        }
    }
		
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Configuration changes go straight to the SDK, with no trace event.
		FenneLiaSDK.getInstance().onConfigurationChanged(newConfig);
	}
	
}
