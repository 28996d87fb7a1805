/*
 * Mutable holder for a game update check result. It carries update and force flags as ints, an
 * update log, a download address, SDK and game version strings, and a state code.
 */
package com.fennelia.sdk.bean;

public class PJVersionUpdateBean {

	// 是否更新
	private int isUpdate;

	// 是否强制更新
	private int isForce;

	// 更新日志
	private String updateLog;

	// 状态
	private int state;
	
	// 下载地址
	private String downloadUrl;
	
	// SDK版本
	private String sdkVersion;
	
	// 游戏版本号
	private String gameVersion;


	/**
	 * The parameter order differs from the field order: state comes first, and downloadUrl comes
	 * before isForce.
	 */
	public PJVersionUpdateBean(int state,int isUpdate, String downloadUrl,
			int isForce, String updateLog,String sdkVersion,String gameVersion) {
		super();
		this.isUpdate = isUpdate;
		this.downloadUrl = downloadUrl;

		this.isForce = isForce;
		this.updateLog = updateLog;
		this.sdkVersion = sdkVersion;
		this.gameVersion = gameVersion;
		this.state = state;
	}

	/**
	 * Only state is set here, explicitly to 0. The other ints default to 0 and the strings to
	 * null.
	 */
	public PJVersionUpdateBean() {
		super();
		state = 0;
	}

	public int getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getIsForce() {
		return isForce;
	}

	public void setIsForce(int isForce) {
		this.isForce = isForce;
	}

	public String getUpdateLog() {
		return updateLog;
	}

	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getGameVersion() {
		return gameVersion;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}
	
}
