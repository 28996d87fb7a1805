package com.fennelia.sdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class CancelButtonPressListener implements View.OnTouchListener
{
	CancelButtonPressListener(GameExitDialog paramGameExitDialog)
	{
	}

	// Darker color while pressed, normal color on release
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		String str = "#";
		// Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action leaves the color as it is.
		if (paramMotionEvent.getAction() == 0)
			str = str + "B5B5B5";
		else
		{
			if (paramMotionEvent.getAction() != 1)
				return false;
			str = str + "CCCCCC";
		}
		paramView.setBackgroundColor(Color.parseColor(str));
		// Returning false lets the view still get the event for its own click handling.
		return false;
	}
}
