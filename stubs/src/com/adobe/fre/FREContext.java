/*
 * Stand-in for the Adobe AIR runtime's FREContext (the AIR runtime is a host program that can't be had here).
 * Only the members this project calls; each status event is handed to the game side that the host sets.
 */
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {

	private BiConsumer<String, String> gameSide;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** The game side (the host's script player) that receives each event as (code, level). */
	public void setGameSide(BiConsumer<String, String> gameSide) {
		this.gameSide = gameSide;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		if (gameSide != null) {
			gameSide.accept(code, level);
		}
	}

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}
}
