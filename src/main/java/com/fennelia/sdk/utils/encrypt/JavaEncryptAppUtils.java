/*
 * Joins three strings with '*' and splits such strings back apart; no hashing or encryption
 * happens here.
 */
package com.fennelia.sdk.utils.encrypt;

public class JavaEncryptAppUtils {

	public static String encodingMD5(String tanlivid, String os, String gee) {
		return tanlivid + "*"+ os + "*"+ gee;
	}

	public static String[] mk(Object obj, String date) {

		String[] tip = { "对不起，您没有操作权限 ", };
		// Only the marker "-1" splits obj; any other date returns the one-element message array.
		if (date.equals("-1")) {

			// split on a literal '*', the separator used by encodingMD5
			String[] ke = obj.toString().trim().split("\\*");

			tip = ke;
		}

		return tip;
	}

	public static void clear(Object obt) {
		System.gc();
	}

}
