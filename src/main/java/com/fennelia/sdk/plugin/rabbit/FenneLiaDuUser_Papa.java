/*
 * Lazily created singleton whose synchronized getInstance returns one shared object; initYinHuSDK
 * has an empty body.
 */
package com.fennelia.sdk.plugin.rabbit;

public class FenneLiaDuUser_Papa {

	private static FenneLiaDuUser_Papa instance = null;

	private FenneLiaDuUser_Papa() {
	}

	public synchronized static FenneLiaDuUser_Papa getInstance() {
		if (instance == null) {
			instance = new FenneLiaDuUser_Papa();
		}
		return instance;
	}

	public void initYinHuSDK() {

	}

}
