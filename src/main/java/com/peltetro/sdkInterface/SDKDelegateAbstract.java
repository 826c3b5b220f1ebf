/*
 * Contract that one platform subclass fills in, answering through CallFunctionInterface; the tests
 * call initDelegate with the Activity first, then initSDK before logging in.
 */
package com.peltetro.sdkInterface;

import android.app.Activity;

/**
 * What the game calls for a platform SDK: one subclass per platform.
 */
public abstract class SDKDelegateAbstract {

	// 支付结果
	public static final String PAY_SUCCESS = "PAY_SUCCESS";
	/**
	 * SDKDelegateTest gets this for the UC stub's pay code -500, PAY_SUCCESS for 0 and
	 * PAY_LOGIN_TIMEOUT for -10.
	 */
	public static final String PAY_CANCELED = "PAY_CANCELED";
	public static final String PAY_LOGIN_TIMEOUT = "PAY_LOGIN_TIMEOUT";

	public abstract void initDelegate(Activity mActivity);

	public abstract void initSDK();

	public abstract void sdkDestroy();

	/**
	 * A non-zero isForce forces a new login; otherwise a repeat call is answered from the cached
	 * session.
	 */
	public abstract void doSdkLogin(CallFunctionInterface lua, float isSdkCheckSession, float isForce);

	public abstract void doSdkSwitchAccount(CallFunctionInterface lua);

	public abstract void initUserInfo(String userInfoStr);

	public abstract void buy(GoodItemInfo itemInfo, CallFunctionInterface lua);

	public abstract void setRoleData(RoleInfo data);

	public abstract void gameExit(CallFunctionInterface lua);

	public abstract String getSDKName();

	public abstract SdkUserInfo getUserInfo();

	public abstract void setLogoutCallBack(CallFunctionInterface lua);
}
