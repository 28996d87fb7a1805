/*
 * Adapts the host's user operations to the UCJiuYouSDK singleton. The constructor initializes that
 * SDK from FenneLiaSDK's parameters. Each supported operation calls the superclass first and then
 * the matching singleton method, with exit mapping to exitSDK.
 */
package com.fennelia.sdk;

import android.app.Activity;

import com.fennelia.sdk.utils.Arrays;

public class UCJiuYouUser extends YHUserAdapter{
    /**
     * isSupportMethod matches names exactly against this list.
     */
    private String[] supportedMethods = new String[]{"login", "switchLogin", "submitExtraData", "exit", "logout"};

	public UCJiuYouUser(Activity activity) {
		super();
		// Each construction reruns initialization with the host's current SDKParams.
		UCJiuYouSDK.getInstance().initSDK(FenneLiaSDK.getInstance().getSDKParams());

	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
    
    @Override
    public void login() {
        super.login();
        UCJiuYouSDK.getInstance().login();
    }

    @Override
    public void switchLogin() {
        super.switchLogin();
        UCJiuYouSDK.getInstance().switchLogin();
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        super.submitExtraData(data);
        UCJiuYouSDK.getInstance().submitExtraData(data);
    }

    @Override
    public void exit() {
        super.exit();
        UCJiuYouSDK.getInstance().exitSDK();
    }
    
    @Override
    public void logout() {
        super.logout();
        UCJiuYouSDK.getInstance().logout();
    }

}
