/*
 * Application callback interface; FenneLiaSDK keeps one implementation, set through
 * setYHApplicationListener.
 */
package com.fennelia.sdk;

/**
 * <p>Description: Application 监听</p>
 */
public interface FenneLiaApplicationListener {

	Object toObjectListeners(Object index);

	Object waitTime(String longTime);

	Object loadSDKTipListeners(String application, String packageName, String toByte);

	String loadSDK();
}
