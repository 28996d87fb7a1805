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
	private final Timer timer = new Timer();

	TencentWebViewClient(TencentViewActivity tencentviewactivity)
	{
		activity = tencentviewactivity;
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString)
	{
		super.onPageFinished(paramWebView, paramString);
		// Errors here are only printed, so a failed hide never stops the page callback.
		try
		{
			YHLogger.getInstance().setTesting(4086, 2, "-------------onPageFinished()--------------" + this.activity.baseFunction);
			this.activity.baseFunction.hideProgressDialog(this.activity);
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
	{
		try
		{
			super.onPageStarted(paramWebView, paramString, paramBitmap);
			YHLogger.getInstance().setTesting(4086, 2, "-------------onPageStarted()--------------" + this.activity.baseFunction);
			this.activity.baseFunction.showProgressDialog(this.activity, "努力加载中…");
			// Every page start schedules ProgressTimeoutTask on the client's one Timer, 6000 ms (6 s)
			// later.
			ProgressTimeoutTask localProgressTimeoutTask = new ProgressTimeoutTask(this);
			timer.schedule(localProgressTimeoutTask, 6000L);
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
	{
		try
		{
			YHLogger.getInstance().setTesting(4086, 2, "-------------new shouldOverrideUrlLoading()--------------" + this.activity.baseFunction);
			// Phone and WeChat links are handed to external apps
			if ((paramString.startsWith("tel:")) || (paramString.startsWith("weixin:")))
			{
				try
				{
					Intent localIntent = new Intent("android.intent.action.VIEW");
					localIntent.setData(Uri.parse(paramString));
					this.activity.startActivity(localIntent);
					return true;
				}
				catch (Exception localException1)
				{
					// Reached when starting the external activity throws; the link still counts as
					// handled.
					Toast.makeText(this.activity, "请先安装微信后再支付！", 1).show();
					return true;
				}
			}
			// Other links load in this same WebView. Returning true stops the WebView from loading
			// the URL a second time itself.
			paramWebView.loadUrl(paramString);
		}
		catch (Exception localException2)
		{
			localException2.printStackTrace();
		}
		return true;
	}
}
