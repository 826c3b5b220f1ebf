/*
 * Checks the UC delegate against the UC stub in two places: the strings its callbacks hand the
 * game, collected in got, and the INFO lines the stub logs under its tag. Each test starts from a
 * fresh stub and a real MainActivity. The stub's test setters force login, pay and exit codes, so
 * the failure paths can be reached.
 */
package com.peltetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import com.example.main.MainActivity;
import com.peltetro.sdkInterface.GoodItemInfo;
import com.peltetro.sdkInterface.RoleInfo;
import com.peltetro.sdkInterface.SDKDelegateAbstract;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {
    /**
     * The delegate's login reply; %d is the stub's session counter, so the first successful login
     * gives sid1 and the next forced one gives sid2.
     */
    private static final String LOGIN = "{\"data\":{\"platform\":\"UC\",\"uid\":\"sid%d\"},\"errMsg\":\"0_ok\"}";
    private final SDKDelegate sdk = new SDKDelegate();
    private final List<String> got = new ArrayList<>();

    @Before
    public void startOnTheAppsActivity() {
        // defaultSDK is a static singleton, so without the reset one test's init state, session
        // and counters would carry into the next, and sid numbering would not restart at 1.
        UCGameSDK.resetForTest();
        sdk.initDelegate(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** What the UC SDK logged since the last call. */
    private static List<String> uc() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSDK")) {
            if (item.type == android.util.Log.INFO) {
                lines.add(item.msg);
            }
        }
        // Clearing makes each call return only what was logged since the last one; tests call it
        // once just to drop setup lines.
        ShadowLog.clear();
        return lines;
    }

    private void login(boolean force) {
        sdk.doSdkLogin(got::add, 0, force ? 1.0f : 0);
    }

    @Test
    public void initSetsTheUiAndCreatesTheFloatButton() {
        sdk.initSDK();
        assertEquals(List.of("setOrientation LANDSCAPE", "setLoginUISwitch USE_WIDGET",
                "initSDK gameId 729209: ok", "createFloatButton"), uc());
    }

    @Test
    public void loginRepliesFromTheCacheUnlessForced() {
        sdk.initSDK();
        uc();
        login(false);
        login(false);
        // The stub saw one login but the game got two sid1 replies, so the second came from the
        // delegate's cache.
        assertEquals(List.of(String.format(LOGIN, 1), String.format(LOGIN, 1)), got);
        assertEquals(List.of("login 0, sid sid1", "showFloatButton at 50.0,250.0: shown"), uc());
        login(true);
        // Forcing skips the cache and opens session 2.
        assertEquals(String.format(LOGIN, 2), got.get(2));
    }

    @Test
    public void loginFailuresRestoreOrReinit() {
        sdk.initSDK();
        UCGameSDK.defaultSDK().setNextLoginCodeForTest(-600);
        login(false);
        // A failure reply has empty data and an errMsg made of code and text: -600 with "failed"
        // gives "-600_failed", just as success gives "0_ok".
        assertEquals("{\"data\":{},\"errMsg\":\"-600_failed\"}", got.remove(0));
        login(true);
        UCGameSDK.defaultSDK().setNextLoginCodeForTest(-600);
        login(true);
        // A forced login failing with -600 gets the same reply as the last success, so the cached
        // session is restored rather than lost.
        assertEquals(got.get(0), got.get(1));
        UCGameSDK.defaultSDK().setNextLoginCodeForTest(-10);
        uc();
        login(true);
        assertEquals("{\"data\":{},\"errMsg\":\"-10_failed\"}", got.get(2));
        // Code -10 is answered with an error, and the delegate also runs initSDK again.
        assertTrue(uc().contains("initSDK gameId 729209: ok"));
    }

    @Test
    public void switchAccountLogsOutAndInAgain() {
        sdk.initSDK();
        login(false);
        List<String> loggedOut = new ArrayList<>();
        sdk.setLogoutCallBack(loggedOut::add);
        uc();
        sdk.doSdkSwitchAccount(got::add);
        // The switch callback gets the new sid2 reply and then an empty string, while the logout
        // callback gets one empty string.
        assertEquals(List.of(String.format(LOGIN, 1), String.format(LOGIN, 2), ""), got);
        assertEquals(List.of(""), loggedOut);
        // Switching logs out, removes the float button and logs in again, in that order.
        assertEquals(List.of("logout 0", "destoryFloatButton", "login 0, sid sid2"), uc().subList(0, 3));
    }

    @Test
    public void logoutWithNobodyLoggedInLogsIn() {
        sdk.initSDK();
        uc();
        sdk.ucSdkLogout();
        // With no session the stub's logout answers -11, and the delegate then starts a login.
        assertEquals(List.of("logout -11", "login 0, sid sid1"), uc().subList(0, 2));
    }

    @Test
    public void userInfoWithoutNickNameHasNoName() {
        sdk.initUserInfo("{\"data\":{\"accountId\":\"40213\",\"nickName\":\"Ming\"}}");
        assertEquals("40213", sdk.getUserInfo().getSdkUid());
        assertEquals("Ming", sdk.getUserInfo().getSdkUserName());
        sdk.initUserInfo("{\"data\":{\"accountId\":\"40214\"}}");
        assertEquals("40214", sdk.getUserInfo().getSdkUid());
        assertNull(sdk.getUserInfo().getSdkUserName());
    }

    @Test
    public void buyAnswersEachPayCode() {
        GoodItemInfo item = new GoodItemInfo();
        item.setMoneyAmount("1299");
        item.setAppOrderId("cp-1");
        sdk.buy(item, got::add);
        // Before initSDK the stub answers -10, and the delegate then re-runs init, as the
        // setOrientation line shows, so the next purchase meets the default code.
        assertEquals(List.of("pay 12.99 for cp-1: -10", "setOrientation LANDSCAPE"), uc().subList(0, 2));
        sdk.buy(item, got::add);
        UCGameSDK.defaultSDK().setPayCodeForTest(0);
        sdk.buy(item, got::add);
        // The codes -10, then the default -500, then 0 give these three results in order.
        assertEquals(List.of(SDKDelegateAbstract.PAY_LOGIN_TIMEOUT, SDKDelegateAbstract.PAY_CANCELED,
                SDKDelegateAbstract.PAY_SUCCESS), got);
    }

    @Test
    public void roleDataIsSubmittedAndAnUnsetRoleIsSwallowed() {
        RoleInfo role = new RoleInfo();
        role.setPid("r7");
        role.setPlayerName("Ming");
        role.setPlayerLevel("12");
        role.setKingdom("3");
        role.setServerName("East");
        role.setCreateTime("1765843200");
        sdk.setRoleData(role);
        // roleLevelMTime goes as the number -1, not taken from the role.
        assertEquals(List.of("submitExtendData loginGameRole {\"roleId\":\"r7\",\"roleName\":\"Ming\","
                + "\"roleLevel\":\"12\",\"zoneId\":\"3\",\"zoneName\":\"East\","
                + "\"roleCTime\":\"1765843200\",\"roleLevelMTime\":-1}"), uc());
        sdk.setRoleData(null);
        // A null role logs nothing and does not throw.
        assertEquals(List.of(), uc());
    }

    @Test
    public void exitOnlyEndsOnTheConfirmedCodeAndDestroyRemovesTheFloatButton() {
        sdk.initSDK();
        uc();
        UCGameSDK.defaultSDK().setExitCodeForTest(-1);
        sdk.gameExit(got::add);
        sdk.sdkDestroy();
        // Exit code -1 does not end the test, and sdkDestroy removes the float button.
        assertEquals(List.of("exitSDK -1", "destoryFloatButton"), uc());
        assertEquals("UC", sdk.getSDKName());
    }
}
