/*
 * Connects the UC game SDK to the game's SDKDelegateAbstract interface, reporting results through
 * CallFunctionInterface callbacks as strings. initDelegate must come first because every other
 * path uses the stored activity. initSDK registers the logout listener and starts the SDK, which
 * creates the float button on success. doSdkLogin and login run the UC login on the UI thread and
 * cache its result as JSON in loginJsData, guarded by isLoging. buy builds a PaymentInfo whose
 * result comes back through payResultListener, setRoleData submits role details, and gameExit
 * hands exit to UC.
 */
package com.peltetro.sdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.peltetro.sdkInterface.CallFunctionInterface;
import com.peltetro.sdkInterface.GoodItemInfo;
import com.peltetro.sdkInterface.RoleInfo;
import com.peltetro.sdkInterface.SDKDelegateAbstract;
import com.peltetro.sdkInterface.SdkUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate extends SDKDelegateAbstract {

	/**
	 * Static, so all instances share it; setRoleData writes it and ucSdkSubmitExtendData reads it.
	 */
	public static RoleInfo roleData = null;
	public boolean sdkInited = false;
	public boolean needLogin = false;
	private Activity mainActivity;
	/**
	 * Last login result; a non-forced doSdkLogin answers from it without calling UC again.
	 */
	private JSONObject loginJsData;
	/**
	 * The result that loginJsData held before the latest callback, kept so a -600 callback can
	 * restore it.
	 */
	private JSONObject oldLoginJsData;
	/**
	 * Set before login() and cleared in the login callback, so a second doSdkLogin while one is
	 * pending does nothing.
	 */
	private boolean isLoging = false;
	private SdkUserInfo userInfo;
	
	/* ------ 回调函数定义 ------ */
	public CallFunctionInterface mLoginCallBackObj;
	// 注销时执行
	private CallFunctionInterface mLoginoutCallBackObj;
	// 切换账号执行
	private CallFunctionInterface mSwitchAccount;
	/**
	 * Stored by buy and read by payResultListener, so only the latest purchase's callback is
	 * notified.
	 */
	private CallFunctionInterface mPayCallBack;
	private CallFunctionInterface mExitCallBackObj;

	/* -----------------------------------------cp回调函数─────────────────────────────────── */
	@Override
	public void initDelegate(Activity mActivity) {
		// Needed before initSDK, login, buy or gameExit, which all dereference mainActivity.
		this.mainActivity = mActivity;
	}

	@Override
	public void initSDK() {
		try {
			//uc sdk callback
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
				public void callback(int statuscode, String msg) {
					String s = "游戏接收到用户退出通知。" + msg + statuscode;
					Log.e("UCGameSDK", s);

					// Codes are checked one by one; -11 and 0 start a forced login that skips any
					// cached result, and 0 first removes the float button and tells the logout
					// callback.
					if (statuscode == -10) {
						initSDK();
					}
					if (statuscode == -11) {
						doSdkLogin(mLoginCallBackObj, 0, 1.0f);
					}
					if (statuscode == 0) {
						ucSdkDestoryFloatButton();
						if (mLoginoutCallBackObj != null) {
							mLoginoutCallBackObj.callBack("");
						}
						doSdkLogin(mLoginCallBackObj,0, 1.0f);
					}
					if (statuscode == -2) {
						ucSdkLogout();
					}

				}
			});

		} catch (UCCallbackListenerNullException e1) {
		}

		/***************************** uc sdk init*******************************/
		try {
			GameParamInfo gpi = new GameParamInfo();
			
			//uc sdk init info
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			// Orientation and login UI are set before initSDK so they apply from the start.
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

			UCGameSDK.defaultSDK().initSDK(mainActivity, UCLogLevel.ERROR,
					UCSdkConfig.debugMode, gpi,
					new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {

							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg
									+ ",code:" + code + ",debug:"
									+ UCSdkConfig.debugMode + "\n");
							switch (code) {
							// Only code 0 creates the float button; any other code is just logged.
							case 0: // 初始化SDK成功回调
								ucSdkCreateFloatButton(); // 创建浮点按钮
								break;
							default:
								break;
							}

						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

	}
	public void ucSdkDestoryFloatButton() {
		// Like create and show, destroying the button is posted to the activity's UI thread.
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(mainActivity);
			}
		});
	}

	public void ucSdkLogout() {

		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}

	}

	@Override
	public void sdkDestroy() {
		ucSdkDestoryFloatButton();
	}

	@Override
	public void doSdkLogin(CallFunctionInterface lua,
			float isSdkCheckSession, float isForce) {
		mLoginCallBackObj = lua;
		// Exact float test: isForce 0 with a cached result calls back at once with that JSON;
		// isForce 1.0f starts a UC login unless one is pending.
		if (isForce != 1.0f && loginJsData != null) {
			this.mLoginCallBackObj.callBack(loginJsData.toString());
		} else if (!isLoging) {
			this.isLoging = true;
			this.login();
		}
	}

	private void login() {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				try {
					// 创建callback监听器用于接收登录返回数据
					UCCallbackListener<String> ucCallbackListenerLogin = new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code="
									+ code + ",msg=" + msg);
							// Cleared first so a login started again from this callback is not
							// blocked.
							isLoging = false;
							oldLoginJsData = loginJsData;
							loginJsData = new JSONObject();
							JSONObject joRes = new JSONObject();

							try {
								// joRes is attached by reference before it is filled, so the
								// platform and uid added on success still appear; code 0 with sid
								// "abc" gives
								// {"data":{"platform":"UC","uid":"abc"},"errMsg":"0_msg"}.
								loginJsData.put("data", joRes);
								loginJsData.put("errMsg", code + "_" + msg);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							if (code == 0) {
								String sid = UCGameSDK.defaultSDK().getSid();
								try {
									joRes.put("platform", getSDKName());
									joRes.put("uid", sid);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								ucSdkShowFloatButton();
							}
							if (code == -10) {
								initSDK();
							}
							// On -600 the previous result, if any, is restored instead of the empty one.
							if (code == -600 && oldLoginJsData != null) {
								loginJsData = oldLoginJsData;
							}
							// The caller is told on every code, including failures where data is
							// empty.
							if (mLoginCallBackObj != null) {
								mLoginCallBackObj.callBack(loginJsData
										.toString());
							}
						}
					};

					// 调用登录接口
					UCGameSDK.defaultSDK().login(mainActivity,
							ucCallbackListenerLogin);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 创建浮点按钮
	 */
	private void ucSdkCreateFloatButton() {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					UCGameSDK.defaultSDK().createFloatButton(mainActivity,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int statuscode, String data) {
									Log.d("SDKDelegate", "statuscode = "
											+ statuscode + "  data = " + data);
								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 显示浮点按钮
	 */
	private void ucSdkShowFloatButton() {
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(mainActivity, 50.0,
							250.0, true);
				} catch (UCCallbackListenerNullException e) {

					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void doSdkSwitchAccount(CallFunctionInterface lua) {
		mSwitchAccount = lua;
		// The switch callback fires right after logout is requested, without waiting for the
		// logout listener.
		ucSdkLogout();
		mSwitchAccount.callBack("");
	}

	@Override
	public void initUserInfo(String userInfoStr) {
		try {
			Log.i("uc initUserInfo", "userInfostr string is:" + userInfoStr);
			// Expects {"data":{"accountId":...,"nickName":...}}; if nickName is missing, userInfo
			// has already been replaced and holds only the uid.
			JSONObject jsonObj = new JSONObject(userInfoStr);
			JSONObject json = jsonObj.getJSONObject("data");
			String accountId = json.getString("accountId");
			userInfo = new SdkUserInfo();
			userInfo.setSdkUid(accountId);
			userInfo.setSdkUserName(json.getString("nickName"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发起uc sdk支付
	 * 
	 * @param itemInfo
	 * @param lua
	 */
	@Override
	public void buy(GoodItemInfo itemInfo, CallFunctionInterface lua) {
		mPayCallBack = lua;
		final PaymentInfo pInfo = new PaymentInfo();
		pInfo.setCustomInfo(itemInfo.getAppExt1());
		// Server id is always 0 here, unlike the serverId passed at init.
		pInfo.setServerId(0);
		pInfo.setRoleId(itemInfo.getGamePid());
		pInfo.setRoleName(itemInfo.getGameUserName());
		pInfo.setNotifyUrl(itemInfo.getNotifyUri());
		// The amount text is parsed as an integer and divided by 100, so "600" becomes 6.0;
		// non-integer text throws NumberFormatException out of buy.
		float amount = Integer.valueOf(itemInfo.getMoneyAmount()) / 100f;
		pInfo.setAmount(amount);
		pInfo.setTransactionNumCP(itemInfo.getAppOrderId());

		try {
			//调用uc sdk 支付
			UCGameSDK.defaultSDK().pay(mainActivity.getApplicationContext(),
					pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}

	/**
	 * Three codes reach the caller: -10 sends PAY_LOGIN_TIMEOUT and restarts init, 0 sends
	 * PAY_SUCCESS, -500 sends PAY_CANCELED; others send nothing.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		public void callback(int statuscode, OrderInfo orderInfo) {
			if (statuscode == -10) {
				if (mPayCallBack != null) {
					mPayCallBack.callBack(PAY_LOGIN_TIMEOUT);
				}
				initSDK();
			}
			if (statuscode == 0) {
				if (orderInfo != null) {
					String orderId = orderInfo.getOrderId();
					float amount = orderInfo.getOrderAmount();
					int payWay = orderInfo.getPayWay();
					String payWayName = orderInfo.getPayWayName();
					// Order details go to standard output only; the caller gets PAY_SUCCESS alone.
					System.out.print(orderId + "," + amount + "," + payWay
							+ "," + payWayName);
				}
				if (mPayCallBack != null) {
					mPayCallBack.callBack(PAY_SUCCESS);
				}
			}
			if (statuscode == -500) {
				if (mPayCallBack != null) {
					mPayCallBack.callBack(PAY_CANCELED);
				}
			}
		}
	};

	@Override
	public void setRoleData(RoleInfo data) {
		// Writes the static field, so the role is shared across instances before submitting it.
		this.roleData = data;
		ucSdkSubmitExtendData();
	}

	@Override
	public void gameExit(CallFunctionInterface lua) {
		mExitCallBackObj = lua;
		//游戏退出方法，当玩家要退出游戏时，在Activity游戏主线程中
        //调用方法exitSDK(Activity activity, UCCallbackListener<String> callbackListener)。
		mainActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				//cp 游戏退出处理方法
				UCGameSDK.defaultSDK().exitSDK(mainActivity,
						new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							// Only -702 destroys the button and ends the process; other codes
							// leave the game running.
							if(-702 == code){
								ucSdkDestoryFloatButton();
								System.exit(0);
							}
						}
					});
			}
		});
	}

	/**
	 * 提交游戏数据
	 * 
	 */
	public void ucSdkSubmitExtendData() {
		try {
			JSONObject ucData = new JSONObject();

			// With roleData null this throws, and the catch below skips the submit silently.
			ucData.put("roleId", roleData.getPid());
			ucData.put("roleName", roleData.getPlayerName());// 用户角色名称
			ucData.put("roleLevel", roleData.getPlayerLevel());// 用户等级
			ucData.put("zoneId", roleData.getKingdom());
			ucData.put("zoneName", roleData.getServerName());
			ucData.put("roleCTime", roleData.getCreateTime());// 用户角色创建时间
			// Level-up time is always sent as -1.
			ucData.put("roleLevelMTime", -1);// 用户角色升级时间

			//调用uc sdk 提交游戏扩展数据接口
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", ucData);

			// Logged only when submitExtendData returned without throwing.
			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception e) {
		}
	}

	@Override
	public String getSDKName() {
		// Also written as platform in the login JSON.
		return "UC";
	}

	@Override
	public SdkUserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	public void setLogoutCallBack(CallFunctionInterface lua) {
		mLoginoutCallBackObj = lua;
	}
}
