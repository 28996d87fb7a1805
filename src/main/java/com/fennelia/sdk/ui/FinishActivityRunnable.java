/*
 * Holds a JavaScript interface object so that running this task finishes the activity that the
 * interface's static getActivity accessor returns for it.
 */
package com.fennelia.sdk.ui;

final class FinishActivityRunnable
implements Runnable
{
	private TencentViewActivity.JavascriptInterface jsInterface;

	FinishActivityRunnable(TencentViewActivity.JavascriptInterface jsInterface)
	{
		this.jsInterface = jsInterface;
	}

	@Override
	public final void run()
	{
		TencentViewActivity.JavascriptInterface.getActivity(jsInterface).finish();
	}
}
