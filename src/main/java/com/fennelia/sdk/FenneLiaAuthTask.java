/*
 * Runs FenneLiaVerify.auth off the UI thread, using the first String parameter as sid. It then
 * passes the resulting UToken and the owning FenneLiaSDK to FenneLiaSDK.onAuthFinished on the UI
 * thread.
 */
package com.fennelia.sdk;

import android.os.AsyncTask;

import com.fennelia.sdk.verify.FenneLiaVerify;
import com.fennelia.sdk.verify.UToken;

/**
 * <p>Description: 认证任务，异步动作</p>
 */
final class FenneLiaAuthTask extends AsyncTask {

	private FenneLiaSDK sdk;
	
	public FenneLiaAuthTask(FenneLiaSDK fenneliaSdk) {
		this.sdk = fenneliaSdk;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The cast requires execute to receive String arguments; varargs of another type throw
		// ClassCastException.
		String sid = ((String[])params)[0];
		return FenneLiaVerify.auth(sid);
	}

	@Override
	protected final void onPostExecute(Object result) {
		FenneLiaSDK.onAuthFinished(sdk, (UToken) result);
	}

}
