// Stand-in for the ReYun analytics SDK, which no registry serves: the tracking calls that the demo
// screen makes, each logged through ReYunRecorder.
package com.reyun.sdk;

import android.content.Context;

/**
 * Keeps its own recorder under the tag ReYunTrack, so it needs its own init, and its exit leaves
 * ReYunGame's state untouched.
 */
public class ReYunTrack {
    private static final ReYunRecorder recorder = new ReYunRecorder("ReYunTrack");

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        recorder.init(appKey, channelId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        recorder.record("setLoginSuccessBusiness", accountId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        recorder.record("setRegisterWithAccountID", accountId);
    }

    public static void setPaymentStart(String accountId, String transactionId, String paymentType,
            float currencyAmount) {
        recorder.record("setPaymentStart", accountId, transactionId, paymentType, currencyAmount);
    }

    public static void setPayment(String accountId, String transactionId, String paymentType,
            float currencyAmount) {
        recorder.record("setPayment", accountId, transactionId, paymentType, currencyAmount);
    }

    public static void setEvent(String eventName) {
        recorder.record("setEvent", eventName);
    }

    public static void exitSdk() {
        recorder.exit();
    }
}
