/*
 * Filled by initUserInfo from the parsed accountId and nickName; without a nickName, sdkUserName
 * stays null.
 */
package com.peltetro.sdkInterface;

/**
 * The platform account that the game logged in with.
 */
public class SdkUserInfo {
	private String sdkUid;
	private String sdkUserName;

	public String getSdkUid() { return sdkUid; }
	public void setSdkUid(String sdkUid) { this.sdkUid = sdkUid; }

	public String getSdkUserName() { return sdkUserName; }
	public void setSdkUserName(String sdkUserName) { this.sdkUserName = sdkUserName; }
}
