/*
 * Dialog helpers for an activity: one reusable indeterminate progress dialog that can be shown and
 * hidden, and two ways to build an exit-confirmation alert.
 */
package com.fennelia.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class BaseFunction {

	public BaseFunction baseFunction;
	/**
	 * The same ProgressDialog is reused across calls, so it stays bound to the activity that was
	 * passed the first time.
	 */
	private ProgressDialog loadingActivity = null;

	/**
	 * Dialog 加载减载画面
	 */
	public void showProgressDialog(Activity context, String message) {
		if (context != null) {
			try {
				// Climbs to the top-level parent activity so the dialog is attached to a window
				// that can show it.
				while (context.getParent() != null) {
					context = context.getParent();
				}
				if (loadingActivity == null) {
					loadingActivity = new ProgressDialog(context);
				}
				loadingActivity.setIndeterminate(true);
				loadingActivity.setCancelable(true);
				loadingActivity.setMessage(message);
				loadingActivity
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialogInterface) {
							}
						});
				loadingActivity.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void hideProgressDialog(Activity context) {
		try {
			if (loadingActivity != null) {
				// Cancel runs first so the cancel listener fires, then dismiss closes the dialog;
				// exceptions are ignored.
				loadingActivity.cancel();
				loadingActivity.dismiss();
			}
		} catch (Exception e) {
		}
	}

	public void showAlertDialog(Activity context,
			DialogInterface.OnClickListener cancelOncliClickListener,
			DialogInterface.OnClickListener neutralOncliClickListener) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("退出确认");
		alertDialog.setMessage("主公，现在还早，要不要再玩一会？");
		alertDialog.setCancelable(true);

		// Caller-supplied listeners: the positive button is "keep playing" and the neutral button
		// is "exit".
		alertDialog.setPositiveButton("好吧，再玩一会", cancelOncliClickListener);

		alertDialog.setNeutralButton("不要，我要退出", neutralOncliClickListener);

		alertDialog.show();
	}
	
	public void showAlertDialog(Activity context,DialogInterface.OnClickListener exitOncliClickListener) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("退出确认");
		alertDialog.setMessage("主公，现在还早，要不要再玩一会？");
		alertDialog.setCancelable(true);

		// No-op listener, so the "keep playing" button only closes the alert, which AlertDialog
		// buttons do by default.
		DialogInterface.OnClickListener cancelOncliClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		};
		
		alertDialog.setPositiveButton("好吧，再玩一会", cancelOncliClickListener);

		alertDialog.setNeutralButton("不要，我要退出", exitOncliClickListener);

		alertDialog.show();
	}

}
