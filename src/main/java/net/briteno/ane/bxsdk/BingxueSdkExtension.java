/*
 * The AIR runtime's entry point: every createContext call returns a new BingxueSdkContext,
 * whatever contextType is, and initialize and dispose do nothing.
 */
package net.briteno.ane.bxsdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BingxueSdkExtension implements FREExtension {
	
    @Override
    public FREContext createContext(String contextType) {
        return new BingxueSdkContext();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void initialize() {
    	
    }

}
