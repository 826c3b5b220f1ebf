/*
 * Prints a whole session to the console: the stubs' log lines and each callback's result, first
 * from the demo buttons and then from one SDKDelegate driven from init to exit. Each callback
 * prints the label it was made with, so the output shows which call each result answers.
 */
package com.example.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.peltetro.sdk.SDKDelegate;
import com.peltetro.sdkInterface.CallFunctionInterface;
import com.peltetro.sdkInterface.GoodItemInfo;
import com.peltetro.sdkInterface.RoleInfo;
import com.peltetro.sdkInterface.SdkUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start (mvn -q test-compile exec:exec), not run by the tests: opens the demo screen
 * and presses each of its buttons, then plays the game's part on SDKDelegate, ending with
 * gameExit, which ends the process as it ends the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static CallFunctionInterface print(final String what) {
        return result -> System.out.println("game got " + what + ": \"" + result + "\"");
    }

    @Test
    public void start() {
        // Sends every Robolectric log line to standard output, so the stubs' lines interleave with
        // the prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the layout: the first child of the content view holds the button group as its
        // own first child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
        }

        SDKDelegate sdk = new SDKDelegate();
        sdk.initDelegate(activity);
        sdk.setLogoutCallBack(print("logout"));
        sdk.initSDK();
        sdk.doSdkLogin(print("login"), 0, 0);
        // Without isForce, the second login is answered from the cached session rather than a new
        // one.
        sdk.doSdkLogin(print("login again"), 0, 0);

        sdk.initUserInfo("{\"data\":{\"accountId\":\"40213\",\"nickName\":\"Ming\"}}");
        SdkUserInfo user = sdk.getUserInfo();
        System.out.println("user " + user.getSdkUid() + " " + user.getSdkUserName());

        RoleInfo role = new RoleInfo();
        role.setPid("r77");
        role.setPlayerName("Ming");
        role.setPlayerLevel("12");
        role.setKingdom("3");
        role.setServerName("East 3");
        role.setCreateTime("1765843200");
        sdk.setRoleData(role);

        GoodItemInfo item = new GoodItemInfo();
        item.setMoneyAmount("600");
        item.setAppOrderId("cp-0001");
        // With the stub's default pay code this gets PAY_CANCELED, as in SDKDelegateTest's second
        // purchase.
        sdk.buy(item, print("buy"));

        sdk.doSdkSwitchAccount(print("switch account"));
        sdk.sdkDestroy();
        System.out.println("sdk " + sdk.getSDKName() + "; exiting");
        sdk.gameExit(print("exit"));
        // Reached only if gameExit returns without ending the process.
        System.out.println("still running: the player stayed");
    }
}
