/*
 * Singleton that starts TencentViewActivity with the payment URL and open type as extras; the
 * other two pay methods have empty bodies.
 */
package com.fennelia.sdk.plugin.snake;

import android.content.Intent;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.ui.TencentViewActivity;

/**
 * PayPlugin MSDK支付接口
 */
public class FenneLiaDu_Zzz {

	private static FenneLiaDu_Zzz instance;
	/**
	 * Per-thread marker: once a thread has gone through createInstance, its value is non-null and
	 * later calls on that thread skip the lock.
	 */
	private static final ThreadLocal perThreadInstance = new ThreadLocal();

	private FenneLiaDu_Zzz() {
		super();
	}

	public static FenneLiaDu_Zzz getInstance() {
		if (perThreadInstance.get() == null)
			createInstance();
		return instance;
	}

	/**
	 * The instance is created under the class lock, and then the calling thread's marker is set so
	 * this thread never locks again.
	 */
	private static final void createInstance() {
		synchronized (FenneLiaDu_Zzz.class) {
			if (instance == null)
				instance = new FenneLiaDu_Zzz();
		}
		perThreadInstance.set(perThreadInstance);
	}

    public void payByMSDKForMyself(YHPayParams data, String url){

	}

    public void payByMSDKForMyself(String url,int type){
    	
    	Intent intent = new Intent(FenneLiaSDK.getInstance().getContext(), TencentViewActivity.class);
    	// Needed because the SDK context may not be an Activity, and starting an activity from a
    	// non-Activity context requires a new task.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	// The keys "urlMSDK" and "type" must match the ones TencentViewActivity reads back in
    	// getIntentURLData and getIntentTYPEData.
    	intent.putExtra("urlMSDK", url);
    	intent.putExtra("type", type);
    	FenneLiaSDK.getInstance().getContext().startActivity(intent);
    }


    public void payByMSDKForOthers() {

    }

}
