/*
 * A linear scan calling each element's equals with the sought value; a null or empty array yields
 * false.
 */
package com.fennelia.sdk.utils;

public class Arrays {
	public static boolean contain(Object[] headers, Object header) {
		if (headers != null && headers.length != 0) {
			for (Object h : headers) {
				if (h.equals(header)) {
					return true;
				}
			}
			return false;
		}
		return false;
	}
}
