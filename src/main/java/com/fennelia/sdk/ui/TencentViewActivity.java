/*
 * Full-screen payment page opened by FenneLiaDu_Zzz with the extras "urlMSDK" and "type". onCreate
 * builds a grey title bar with a back button above a WebView, configures the WebView, then loads
 * the URL, but only when type is OPEN_TYPE_MSDK. When the activity pauses or stops, or when the
 * page's JavaScript calls back2Game, a PayResultTask polls the order-result endpoint for the order
 * id taken from FenneLiaOrderUtils.ORDERID_SHOW. The task reports the outcome through
 * FenneLiaSDK.onResult, with 10 for success and 11 for failure.
 */
package com.fennelia.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.utils.FenneLiaHttpUtils;
import com.fennelia.sdk.utils.FenneLiaOrderUtils;
import com.fennelia.sdk.utils.phone.PhoneWindowManagerUtils;
import com.fennelia.sdk.verify.UToken;
import com.fennelia.sdk.view.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class TencentViewActivity extends Activity implements View.OnClickListener{

	/**
	 * Only this type loads a page; OPEN_TYPE_OTHERS does nothing, and any other value shows an
	 * error toast.
	 */
	public static final int OPEN_TYPE_MSDK = 10001;
	public static final int OPEN_TYPE_OTHERS = 10002;
	BaseFunction baseFunction; // Dialog 初始化类
	ProgressWebView pWebView;
	/**
	 * Static, so every instance and every task shares it; each task overwrites it before polling,
	 * and while it is empty no request is made.
	 */
	private static String orderID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

	    // Created first, because setContentViews adds it to the layout and initWebView configures
	    // it.
	    pWebView = new ProgressWebView(this);

		// 初始化内容视图
		setContentViews();
		initWebView();

		loadForURL();
	}


	/**
	 * 初始化内容视图
	 */
	private void setContentViews(){
		LinearLayout layout = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout relativeTitle = new RelativeLayout(getApplicationContext());
		RelativeLayout.LayoutParams relativeParamsTitle = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		RelativeLayout layoutBtnBack = new RelativeLayout(getApplicationContext());
		RelativeLayout.LayoutParams paramsBtnBack = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		Button btnBack = new Button(getApplicationContext());
		btnBack.setText("\t返回游戏\t");
		btnBack.setTextSize(16);
		btnBack.setTextColor(Color.WHITE);
		btnBack.setOnClickListener(this);
		btnBack.setBackgroundColor(Color.parseColor("#999999"));
		btnBack.setId(38);

		paramsBtnBack.setMargins(5, 5, 5, 5);
		paramsBtnBack.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutBtnBack.setLayoutParams(paramsBtnBack);
		layoutBtnBack.addView(btnBack);

		relativeTitle.setLayoutParams(relativeParamsTitle);
		relativeTitle.setBackgroundColor(Color.parseColor("#666666"));
		relativeTitle.addView(layoutBtnBack);

		layout.addView(relativeTitle);
		layout.addView(pWebView);
		layout.setBackgroundColor(Color.WHITE);

		setContentView(layout);

		// Must run after the WebView has been added to the LinearLayout; its layout params are
		// LinearLayout.LayoutParams only because of that addView, and the cast depends on it.
		editWebViewHeight();
	}

	/**
	 * 编辑webView的高度
	 */
	private void editWebViewHeight(){
		int height = PhoneWindowManagerUtils.getInstance(FenneLiaSDK.getInstance().getContext()).getWindowHeight();

		LinearLayout.LayoutParams webViewParams = (LinearLayout.LayoutParams) pWebView.getLayoutParams();

		webViewParams.height = height;

		pWebView.setLayoutParams(webViewParams);

	}

	 @SuppressLint("SetJavaScriptEnabled") private void initWebView() {
		// 提高渲染的优先级
		pWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 设置缩放控制器
		pWebView.getSettings().setBuiltInZoomControls(true);
		// 支持JS
		pWebView.getSettings().setJavaScriptEnabled(true);
		// 设置支持中文
		pWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		pWebView.getSettings().setUseWideViewPort(true);
		pWebView.getSettings().setLoadWithOverviewMode(true);

		// 不使用缓存，始终从网络上取数据。
		pWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		pWebView.setVerticalScrollBarEnabled(false);

		// Downloads go to an external app through ACTION_VIEW; if none can handle the URL, the
		// exception is swallowed and nothing happens.
		pWebView.setDownloadListener(new DownloadListener() {

					@Override
					public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,long contentLength) {
						try{
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}catch(Exception e){

						}
				}
				});

		DisplayMetrics dm = TencentViewActivity.this.getResources().getDisplayMetrics();  
		int  scale = dm.densityDpi;  
		// Zoom is chosen by density: hdpi gives FAR, mdpi gives MEDIUM, and every other density,
		// for example xhdpi, gives CLOSE.
		if(scale == DisplayMetrics.DENSITY_HIGH){
			pWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);  
		}else if(scale == DisplayMetrics.DENSITY_MEDIUM){  
			pWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); 
		}else{
			pWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE); 
		}  

		YHLogger.getInstance().setTesting(0x0ff6, 2, "-------------new BaseFunction()--------------" );
		baseFunction = new BaseFunction();


		pWebView.setWebViewClient(new TencentWebViewClient(this));
		// The page can call window.android.back2Game(); only methods annotated with
		// @JavascriptInterface are visible to the page.
		pWebView.addJavascriptInterface(new JavascriptInterface(this), "android");

		// 隐藏掉滚动条和回弹
		pWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
	}





	/**
	 * 分发URL给WebView进行显示
	 */
	private void loadForURL(){
		// 判断是否是来自什么授权
		if(getIntentTYPEData() == OPEN_TYPE_MSDK){

			pWebView.loadUrl(getIntentURLData().trim());

		} else if(getIntentTYPEData() == OPEN_TYPE_OTHERS) {


		}else{
			Toast.makeText(getApplicationContext(), "提示：支付出错,请及时联系相关客服人员", Toast.LENGTH_SHORT).show();

		}
	}


	/**
	 * 获取Intent中的URLData数据
	 */
	private String getIntentURLData(){
		return getIntent().getStringExtra("urlMSDK");
	}

	/**
	 * 获取Intent中的类型数据
	 */
	private Integer getIntentTYPEData(){
        // A missing extra yields 0, which matches neither type, so loadForURL shows the error
        // toast.
        return getIntent().getIntExtra("type", 0);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}


	@Override
	protected void onPause() {
		super.onPause();
        // Leaving the activity usually triggers both onPause and onStop, so two polling tasks
        // start; the "1000" argument is not read by the task.
        new PayResultTask().execute("1000");
	}


	@Override
	protected void onRestart() {
		super.onRestart();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
        new PayResultTask().execute("1000");
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// android 按返回键退出游戏
		if (keyCode == KeyEvent.KEYCODE_BACK && pWebView.canGoBack()) {
			pWebView.goBack();
			return true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
			return super.onKeyDown(keyCode, event);
		}
	}

	class PayResultTask extends AsyncTask<String, Void, UToken> {

		@Override
		protected UToken doInBackground(String... params) {

			// Runs off the UI thread; copies the current order id into the shared field before
			// polling, and the task always returns null.
			orderID = FenneLiaOrderUtils.ORDERID_SHOW;

			selectPAYRESULT();

			return null;

		}

		@Override
		protected void onPostExecute(UToken result) {
			super.onPostExecute(result);

		}
	}


    @Override
    public void onClick(View view) {

        // Only the back button is registered with this listener, so any click here closes the
        // page.
        finish();
    }

    public class JavascriptInterface {

		private Activity context;

		public JavascriptInterface(Activity context){
            this.context = context;
		}

		static Activity getActivity(JavascriptInterface jsInterface) {
			return jsInterface.context;
		}

		@android.webkit.JavascriptInterface
		public void back2Game(){
            if(context != null) {
                // On the UI thread this starts a poll, blocks for one second, and then finishes;
                // finish sits in finally, so the page closes even if the sleep is interrupted.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new PayResultTask().execute("1000");
                            Thread.sleep(1000);
                        }catch(InterruptedException e){
                            e.printStackTrace();
                        }finally {
                            finish();
                        }
                    }
                });

            }
		}
    }


    /**
     * Makes up to four GET requests, with pauses of 2 s, 2 s and 1 s between them, and reports
     * success on the first "success" reply. For example, fail, fail, success means about 4 s of
     * waiting and then onResult(10). A fourth failure gives onResult(11), and an interrupted sleep
     * also reports failure. An empty order id makes no request and no callback.
     */
    protected void selectPAYRESULT() {
        try {
            if (!orderID.isEmpty()) {

                String payURLs = "http://pay.example:8980//api/orderResult.html";

                Map<String,String> map = new HashMap<String,String>();
                map.put("orderID",orderID);
                // The order id is sent as the query parameter orderID; the reply body is compared
                // to "success".
                String payResult = FenneLiaHttpUtils.httpGet(payURLs,map);
                YHLogger.getInstance().setTesting(0x0ff6, 1, "The pay req to examplepayserver authResult:" + payResult);
                if (!payResult.equals("success")) {
                    Thread.sleep(2000);
                    payResult = FenneLiaHttpUtils.httpGet(payURLs,map);
                    if (!payResult.equals("success")) {
                        Thread.sleep(2000);
                        payResult = FenneLiaHttpUtils.httpGet(payURLs,map);
                        if (!payResult.equals("success")) {
                            Thread.sleep(1000);
                            payResult = FenneLiaHttpUtils.httpGet(payURLs,map);
                            if ("success".equals(payResult)) {
                                FenneLiaSDK.getInstance().onResult(10, "PAY SUCCESS");
                            } else {
                                FenneLiaSDK.getInstance().onResult(11, "PAY FAILED");
                            }
                        } else {
                            FenneLiaSDK.getInstance().onResult(10, "PAY SUCCESS");
                        }
                    } else {
                        FenneLiaSDK.getInstance().onResult(10, "PAY SUCCESS");
                    }
                } else {
                    FenneLiaSDK.getInstance().onResult(10, "PAY SUCCESS");
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            FenneLiaSDK.getInstance().onResult(11, "PAY FAILED");
        }
    }
}
