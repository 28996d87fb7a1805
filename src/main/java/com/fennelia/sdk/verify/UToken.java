/*
 * Result of the SDK server's login check. The no-argument form means failure with every field left
 * at its default; the full form sets suc to true along with the user details.
 */
package com.fennelia.sdk.verify;

/**
 * <p>Description: SDK服务器验证结果；无参构造表示验证失败</p>
 */
public class UToken {

	private boolean suc;
	private int userID;
	private String sdkUserID;
	private String username;
	private String sdkUsername;
	private String token;
	private String extension;
	private String suid;

	public UToken() {
		this.suc = false;
	}

	/**
	 * Builds a successful token without checking any argument, so null strings are kept as given.
	 */
	public UToken(int userID, String sdkUserID, String username, String sdkUsername, String token, String extension,
			String suid) {
		this.suc = true;
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.username = username;
		this.sdkUsername = sdkUsername;
		this.token = token;
		this.extension = extension;
		this.suid = suid;
	}

	public boolean isSuc() {
		return suc;
	}

	public int getUserID() {
		return userID;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}
}
