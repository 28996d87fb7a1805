package com.fennelia.sdk.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class ExitButtonPressListener implements View.OnTouchListener
{
	ExitButtonPressListener(GameExitDialog dialog)
	{
	}

	// Darker color while pressed, normal color on release
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		String color = "#";
		// Any action other than ACTION_DOWN and ACTION_UP leaves the color as it is.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			color = color + "5E9AE2";
		else
		{
			if (event.getAction() != MotionEvent.ACTION_UP)
				return false;
			color = color + "6BABF7";
		}
		view.setBackgroundColor(Color.parseColor(color));
		// Returning false lets the view still get the event for its own click handling.
		return false;
	}
}
