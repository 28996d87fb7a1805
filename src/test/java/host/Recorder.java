/*
 * Implements the SDK activity listener and appends a short string to heard for the callbacks tests
 * check, so a test can compare the exact sequence; the init, pay, logout, key and openID switch
 * callbacks record nothing.
 */
package host;

import android.view.KeyEvent;

import com.fennelia.sdk.IYHActivitySDKListener;
import com.fennelia.sdk.InitResult;
import com.fennelia.sdk.YHPayResult;
import com.fennelia.sdk.verify.UToken;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An SDK listener that writes down what it hears. */
public class Recorder implements IYHActivitySDKListener {

	/**
	 * A CopyOnWriteArrayList, so callbacks from background threads can add while the test thread
	 * reads.
	 */
	public final List<String> heard = new CopyOnWriteArrayList<String>();

	public void onResult(int code, String msg) {
		heard.add("onResult " + code);
	}

	public void onInitResult(InitResult result) {
	}

	public void onLoginResult(String openID) {
		heard.add("onLoginResult");
	}

	public void onAuthResult(UToken token) {
		// Records the token's success flag, as onAuthResult true or onAuthResult false.
		heard.add("onAuthResult " + token.isSuc());
	}

	public void onPayResult(YHPayResult result) {
	}

	public void onSwitchAccount() {
		heard.add("onSwitchAccount");
	}

	public void onSwitchAccount(String openID) {
	}

	public void onLogout() {
	}

	public void onSureQuitResult() {
		heard.add("onSureQuitResult");
	}

	public void onCancelQuitResult() {
		heard.add("onCancelQuitResult");
	}

	public void onKeyDowns(int keyCode, KeyEvent event) {
	}
}
