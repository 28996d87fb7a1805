/*
 * Hex encoder that writes each UTF-8 byte as two lowercase digits, e.g. "A" gives "41"; the 0xff
 * mask keeps negative bytes in the range 0 to 255.
 */
package com.fennelia.sdk.plugin.tools;

import java.nio.charset.StandardCharsets;

public class FenneLiaTools {

	/** 字符串字节的十六进制 */
	public static String encodeHex(String str) {
		StringBuilder sb = new StringBuilder();
		for (byte b : str.getBytes(StandardCharsets.UTF_8)) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
