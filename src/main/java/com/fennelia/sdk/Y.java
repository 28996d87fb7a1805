/*
 * Declares three parameterless accessors, each returning a String.
 */
package com.fennelia.sdk;

public interface Y {
	public String getMethod();
	public String getLoad();
	public String getMC();
}
