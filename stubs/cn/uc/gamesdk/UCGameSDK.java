// Stand-in for UC's game SDK, which no registry serves: it keeps the session and the float button
// as state, answers from it and logs each call. Pay answers unpaid (-500).
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

/**
 * A single static instance, replaced by resetForTest, holds the state. initSDK succeeds only for a
 * non-zero game id, and after that login succeeds and numbers sessions sid1, sid2 and onward.
 * Before init, login, logout and pay answer -10, and logout with no session answers -11. The
 * ForTest setters override the next login code, the pay code and the exit code, which defaults to
 * -702.
 */
public class UCGameSDK {
    private static final String TAG = "UCGameSDK";
    private static UCGameSDK sdk = new UCGameSDK();

    private boolean inited;
    private String sid;
    private int sessions;
    private int orders;
    private boolean floatButtonCreated;
    private UCCallbackListener<String> logoutListener;
    // Only a test's own call sets these.
    private Integer nextLoginCode;
    private int payCode = -500;
    private int exitCode = -702;

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    private static void check(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        check(listener);
        logoutListener = listener;
    }

    public void setOrientation(UCOrientation orientation) {
        Log.i(TAG, "setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
        Log.i(TAG, "setLoginUISwitch " + type);
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        inited = info.getGameId() != 0;
        Log.i(TAG, "initSDK gameId " + info.getGameId() + (inited ? ": ok" : ": failed"));
        listener.callback(inited ? 0 : -1, inited ? "ok" : "no game id");
    }

    public void login(Context context, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException {
        check(listener);
        int code = nextLoginCode != null ? nextLoginCode : inited ? 0 : -10;
        nextLoginCode = null;
        if (code == 0) {
            sid = "sid" + (++sessions);
        }
        Log.i(TAG, "login " + code + (code == 0 ? ", sid " + sid : ""));
        listener.callback(code, code == 0 ? "ok" : "failed");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        check(logoutListener);
        int code = !inited ? -10 : sid == null ? -11 : 0;
        sid = null;
        Log.i(TAG, "logout " + code);
        logoutListener.callback(code, "");
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
        if (!inited) {
            throw new UCFloatButtonCreateException();
        }
        floatButtonCreated = true;
        Log.i(TAG, "createFloatButton");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        Log.i(TAG, "showFloatButton at " + x + "," + y + ": "
                + (floatButtonCreated && visible ? "shown" : "not shown"));
    }

    public void destoryFloatButton(Activity activity) {
        Log.i(TAG, "destoryFloatButton" + (floatButtonCreated ? "" : ": none"));
        floatButtonCreated = false;
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
            throws UCCallbackListenerNullException {
        check(listener);
        int code = inited ? payCode : -10;
        OrderInfo order = code == 0 ? new OrderInfo("order" + (++orders), info.getAmount()) : null;
        Log.i(TAG, "pay " + info.getAmount() + " for " + info.getTransactionNumCP() + ": " + code);
        listener.callback(code, order);
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        Log.i(TAG, "exitSDK " + exitCode);
        listener.callback(exitCode, "");
    }

    /* ------ For tests only: no start, example or setting calls these. ------ */
    public static void resetForTest() {
        sdk = new UCGameSDK();
    }

    public void setNextLoginCodeForTest(int code) {
        nextLoginCode = code;
    }

    public void setPayCodeForTest(int code) {
        payCode = code;
    }

    public void setExitCodeForTest(int code) {
        exitCode = code;
    }
}
