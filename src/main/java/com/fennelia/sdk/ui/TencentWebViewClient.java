/*
 * Drives a loading dialog and link routing for a WebView hosted by TencentViewActivity. Each page
 * start shows the activity's progress dialog through its baseFunction and schedules a
 * ProgressTimeoutTask six seconds later, and each page finish hides that dialog again. Links with
 * tel: or weixin: schemes are sent to an external app through ACTION_VIEW, and every other URL is
 * loaded in the same WebView. Exceptions in each callback are caught and printed, not passed on.
 */
package com.fennelia.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fennelia.sdk.YHLogger;

import java.util.Timer;

final class TencentWebViewClient extends WebViewClient
{
	TencentViewActivity activity;
	/**
	 * One Timer for the client's lifetime, so the timeout tasks from successive page starts all
	 * run on its single background thread.
	 */
	private final Timer timer = new Timer();

	TencentWebViewClient(TencentViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		try
		{
			YHLogger.getInstance().setTesting(4086, 2, "-------------onPageFinished()--------------" + this.activity.baseFunction);
			this.activity.baseFunction.hideProgressDialog(this.activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		try
		{
			super.onPageStarted(view, url, favicon);
			YHLogger.getInstance().setTesting(4086, 2, "-------------onPageStarted()--------------" + this.activity.baseFunction);
			this.activity.baseFunction.showProgressDialog(this.activity, "努力加载中…");
			// Every page start schedules ProgressTimeoutTask on the client's one Timer, 6000 ms (6 s)
			// later.
			timer.schedule(new ProgressTimeoutTask(this), 6000L);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns true on every path, including after an exception, so the WebView never follows a
	 * link itself; this client either hands the URL off or calls loadUrl.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		try
		{
			YHLogger.getInstance().setTesting(4086, 2, "-------------new shouldOverrideUrlLoading()--------------" + this.activity.baseFunction);
			// Phone and WeChat links are handed to external apps
			if ((url.startsWith("tel:")) || (url.startsWith("weixin:")))
			{
				try
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					this.activity.startActivity(intent);
					return true;
				}
				catch (Exception e)
				{
					// startActivity throws when no app handles the scheme; the same
					// install-WeChat-before-paying toast is shown whether the failed link was
					// weixin: or tel:.
					Toast.makeText(this.activity, "请先安装微信后再支付！", Toast.LENGTH_LONG).show();
					return true;
				}
			}
			view.loadUrl(url);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
}
