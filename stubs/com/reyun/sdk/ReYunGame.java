// Stand-in for the ReYun analytics SDK, which no registry serves: the game calls that the demo
// screen makes, each logged through ReYunRecorder.
package com.reyun.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Every call goes to one shared recorder tagged ReYunGame, so each method logs only a warning
 * before initWithKeyAndChannelId and again after exitSdk; context arguments are ignored.
 */
public class ReYunGame {
    public enum Gender { F }

    public enum QuestStatus { a }

    private static final ReYunRecorder recorder = new ReYunRecorder("ReYunGame");

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        recorder.init(appKey, channelId);
    }

    public static void startHeartBeat(Context context) {
        recorder.record("startHeartBeat");
    }

    public static void setLoginWithAccountID(String accountId, int level, String serverId,
            String roleName, Gender gender, String age) {
        recorder.record("setLoginWithAccountID", accountId, level, serverId, roleName, gender, age);
    }

    public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender,
            String age, String serverId, String roleName) {
        recorder.record("setRegisterWithAccountID", accountId, accountType, gender, age, serverId,
                roleName);
    }

    public static void setPaymentStart(String accountId, String transactionId, String paymentType,
            float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount) {
        recorder.record("setPaymentStart", accountId, transactionId, paymentType, currencyAmount,
                virtualCoinAmount, iapName, iapAmount);
    }

    public static void setPayment(String accountId, String transactionId, String paymentType,
            float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount, int extraAmount) {
        recorder.record("setPayment", accountId, transactionId, paymentType, currencyAmount,
                virtualCoinAmount, iapName, iapAmount, extraAmount);
    }

    public static void setQuest(String questId, QuestStatus status, String questType) {
        recorder.record("setQuest", questId, status, questType);
    }

    public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice) {
        recorder.record("setEconomy", itemName, itemAmount, itemTotalPrice);
    }

    public static void setEvent(String eventName, Map<String, String> extra) {
        recorder.record("setEvent", eventName, extra);
    }

    public static void exitSdk() {
        recorder.exit();
    }
}
