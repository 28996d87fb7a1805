/*
 * Read-only view over the parsed config map; the typed getters parse the stored text on every
 * call.
 */
package com.fennelia.sdk;

import java.util.Map;

/**
 * <p>Description: SDK 配置参数（YINHU_CONFIGS.ini）</p>
 */
public class SDKParams {

	private final Map<String, String> configs;

	public SDKParams(Map<String, String> configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.get(key);
	}

	/**
	 * A missing or non-numeric value throws NumberFormatException, whereas getBoolean returns
	 * false unless the value is "true" in any case.
	 */
	public int getInt(String key) {
		return Integer.parseInt(configs.get(key));
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(configs.get(key));
	}
}
