/*
 * Exit-confirmation box drawn in code. Although the class extends Dialog, the constructor builds
 * an inner AlertDialog, shows it at once, and swaps its window content for a tree from
 * createContentViews. The box covers half the screen's width and height. Callers attach click
 * handlers through the two setters after construction, because the buttons exist only once
 * createContentViews has run. dismiss closes the inner AlertDialog.
 */
package com.fennelia.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameExitDialog extends Dialog {

	/**
	 * Half the screen width, rounded; for example, a width of 1081 px gives (int)(540.5 + 0.5) =
	 * 541.
	 */
	private int widthpx;// dialog Width 的像素

	/**
	 * Half the screen height, rounded the same way as widthpx.
	 */
	private int heightpx;

	private AlertDialog mGameExitDialog;

	private Activity context;

	private Button btn_sure;

	private Button btn_cancel;

	public GameExitDialog(Activity context) {
		super(context);

		this.context = context;

		// Both sizes must be computed before createContentViews runs, because that method reads
		// them.
		widthpx = (int) (getScreenWidth_px(this.context) * 0.5 + 0.5);
		heightpx = (int) (getScreenHeight_px(this.context) * 0.5 + 0.5);

		mGameExitDialog = new AlertDialog.Builder(context).create();

		// Shown before its window content is set; show builds AlertDialog's own layout, and
		// setting the content afterwards replaces it with the custom view.
		mGameExitDialog.show();

		Window window = mGameExitDialog.getWindow();

		window.setContentView(createContentViews(this.context));

	}

	public View createContentViews(Activity context) {
		// 最外层布局
		RelativeLayout layout_view = new RelativeLayout(context);

		// The two outer full-size layers are transparent, so only the centred inner box is
		// visible.
		RelativeLayout.LayoutParams params_view = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout_view.setBackgroundColor(Color.parseColor("#00000000"));
		layout_view.setLayoutParams(params_view);
		
		RelativeLayout layout_root = new RelativeLayout(context);

		RelativeLayout.LayoutParams params_root = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout_root.setBackgroundColor(Color.parseColor("#00000000"));
		layout_root.setLayoutParams(params_root);

		RelativeLayout layout = new RelativeLayout(context);

		// Inner box of widthpx by heightpx, centred both ways in its parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				widthpx, heightpx);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		layout.setBackgroundColor(Color.parseColor("#FFFAFA"));
		layout.setLayoutParams(params);

		// Title
		RelativeLayout.LayoutParams mTitleparams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mTitleparams.topMargin = 20;
		mTitleparams.leftMargin = 20;
		TextView mTitle = new TextView(context);
		mTitle.setId(489);
		mTitle.setText("退出游戏");
		mTitle.setTextSize(20);
		mTitle.setTextColor(Color.GRAY);
		mTitle.setLayoutParams(mTitleparams);

		RelativeLayout.LayoutParams mViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 1);
		mViewParams.topMargin = 20;
		// Places the divider under the title; 489 must match the id given to mTitle.
		mViewParams.addRule(RelativeLayout.BELOW, 489);
		View mView = new View(context);
		mView.setId(189);
		mView.setBackgroundColor(Color.GRAY);
		mView.setLayoutParams(mViewParams);

		RelativeLayout.LayoutParams mMessageParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mMessageParams.topMargin = 36;
		mMessageParams.bottomMargin = 29;
		// The message is centred in the box, independent of the title and divider above it.
		mMessageParams.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		TextView mMessage = new TextView(context);
		mMessage.setId(589);
		mMessage.setText("亲爱的主人  你确定要退出了吗 ~ 555");
		mMessage.setTextSize(18);
		mMessage.setTextColor(Color.GRAY);
		mMessage.setLayoutParams(mMessageParams);

		// 按钮父布局
		LinearLayout linearlayout = new LinearLayout(context);
		RelativeLayout.LayoutParams relatParams = new RelativeLayout.LayoutParams(
				widthpx, LayoutParams.WRAP_CONTENT);
		relatParams.topMargin = 11;
		// The button row is pinned to the bottom of the inner box.
		relatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		linearlayout.setLayoutParams(relatParams);
		linearlayout.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams btnrelatParams = new LinearLayout.LayoutParams(
				widthpx, LayoutParams.WRAP_CONTENT);
		// Both buttons share these params; each asks for widthpx, and with equal weight they
		// shrink by the same amount to fit the row, so they end up the same width.
		btnrelatParams.weight = 1;
		btnrelatParams.setMargins(18, 0, 18, 29);

		// 按钮
		btn_sure = new Button(context);
		btn_sure.setId(920722);
		btn_sure.setText("确认");
		btn_sure.setTextSize(18);
		btn_sure.setTextColor(Color.WHITE);
		btn_sure.setGravity(Gravity.CENTER);
		btn_sure.setBackgroundColor(Color.parseColor("#5CBED6"));
		btn_sure.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Colour feedback on press and release only; returning false lets the normal click
				// handling still run.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(Color.parseColor("#5E9AE2"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// On release the confirm button takes a colour different from its starting
					// one.
					v.setBackgroundColor(Color.parseColor("#6BABF7"));
				}
				return false;
			}
		});
		btn_sure.setLayoutParams(btnrelatParams);

		btn_cancel = new Button(context);
		btn_cancel.setId(920723);
		btn_cancel.setText("取消");
		btn_cancel.setTextSize(18);
		btn_cancel.setTextColor(Color.WHITE);
		btn_cancel.setBackgroundColor(Color.parseColor("#CCCCCC"));
		btn_cancel.setGravity(Gravity.CENTER);
		btn_cancel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(Color.parseColor("#B5B5B5"));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// On release the cancel button returns to its starting colour.
					v.setBackgroundColor(Color.parseColor("#CCCCCC"));
				}
				return false;
			}
		});
		btn_cancel.setLayoutParams(btnrelatParams);

		linearlayout.addView(btn_sure);
		linearlayout.addView(btn_cancel);

		layout.addView(mTitle);
		layout.addView(mView);
		layout.addView(mMessage);
		layout.addView(linearlayout);

		layout_root.addView(layout);
		
		layout_view.addView(layout_root);
		return layout_view;
	}

	/**
	 * 
	 * 描述：获取屏幕宽度，px.
	 */
	public int getScreenWidth_px(Activity context) {
		DisplayMetrics metric = new DisplayMetrics();
		// Fills the metrics from the activity's default display; the value is in raw pixels.
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels; // 宽度（PX）
	}

	/**
	 * 
	 * 描述：获取屏幕高度，px.
	 */
	public int getScreenHeight_px(Activity context) {
		DisplayMetrics metric = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.heightPixels; // 高度（PX）
	}

	/**
	 * 
	 * 设置确定按钮
	 * 
	 * @param sureOnClickListener
	 */
	public void setPositiveOnClickListener(
			View.OnClickListener sureOnClickListener) {
		// The listener is attached only once the inner dialog and the button exist, which is true
		// after the constructor has finished.
		if (mGameExitDialog != null && btn_sure != null)
			btn_sure.setOnClickListener(sureOnClickListener);
	}

	/**
	 * 
	 * 设置 取消按钮
	 * 
	 * @param cancelOnClickListener
	 */
	public void setNegativeOnClickListener(
			View.OnClickListener cancelOnClickListener) {
		if (mGameExitDialog != null && btn_cancel != null)
			btn_cancel.setOnClickListener(cancelOnClickListener);
	}

	@Override
	public void dismiss() {
		// Closes only the inner AlertDialog, which is the only window this class shows.
		if (mGameExitDialog != null)
			mGameExitDialog.dismiss();
	}

}
