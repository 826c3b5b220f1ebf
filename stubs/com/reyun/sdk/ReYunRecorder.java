// Stand-in for the ReYun analytics SDK, which no registry serves: records each call as one log line
// for ReYunGame and ReYunTrack instead of sending it.
package com.reyun.sdk;

import android.util.Log;

import java.util.Arrays;

/**
 * A null key, before init or after exit, turns records into warnings.
 */
class ReYunRecorder {
    private final String tag;
    private String appKey;

    ReYunRecorder(String tag) {
        this.tag = tag;
    }

    void init(String appKey, String channelId) {
        this.appKey = appKey;
        Log.i(tag, "initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    void record(String event, Object... args) {
        if (appKey == null) {
            Log.w(tag, event + ": SDK not initialised, nothing recorded");
            return;
        }
        Log.i(tag, event + " " + Arrays.toString(args));
    }

    void exit() {
        record("exitSdk");
        appKey = null;
    }
}
