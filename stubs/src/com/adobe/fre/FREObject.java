/*
 * Stand-in for the Adobe AIR runtime's FREObject (the AIR runtime is a host program that can't be had here).
 * Wraps an int or a String; reading it as the other type fails, as in the runtime.
 */
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) {
			throw new IllegalStateException("FREObject is not an int: " + value);
		}
		return (Integer) value;
	}

	public String getAsString() {
		if (!(value instanceof String)) {
			throw new IllegalStateException("FREObject is not a String: " + value);
		}
		return (String) value;
	}
}
