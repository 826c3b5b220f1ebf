/*
 * Drives the demo screen's buttons under Robolectric and checks which analytics calls each one
 * makes, by reading the log lines the ReYun stubs write. Each check clears ShadowLog before its
 * action and reads back only one tag, so lines from earlier steps never mix in. Values that are
 * not fixed in advance are matched by regular expression and then cross-checked, such as a
 * payment's start against its completion.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soulgame.yxwd.uc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the activity through create, start and resume, so every test starts on a
     * resumed screen.
     */
    private final ActivityController<MainActivity> screen =
            Robolectric.buildActivity(MainActivity.class).setup();

    /** Runs the action and returns what the SDK logged meanwhile under the tag. */
    private static List<String> logged(String tag, Runnable action) {
        ShadowLog.clear();
        action.run();
        List<String> lines = new ArrayList<>();
        // Includes every level, so the recorder's warnings appear beside its info lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private List<String> press(String tag, int... ids) {
        return logged(tag, () -> {
            for (int id : ids) {
                // performClick returns false when the view has no click listener, so an unwired
                // button fails here.
                assertTrue(screen.get().findViewById(id).performClick());
            }
        });
    }

    private List<String> resume() {
        // Pausing first makes resume run onResume again, which, as the first test shows, is where
        // the heartbeat starts.
        return logged("ReYunGame", () -> screen.pause().resume());
    }

    private static Matcher match(String regex, String line) {
        Matcher m = Pattern.compile(regex).matcher(line);
        // matches() needs the whole line to fit, and the line itself becomes the failure message.
        assertTrue(line, m.matches());
        return m;
    }

    @Test
    public void everyResumeStartsTheHeartbeatWhileTheSdkIsInitialised() {
        // Index 1 is the exit line, after the init line at index 0.
        assertEquals("exitSdk []", press("ReYunGame", R.id.reyun_game_init, R.id.reyun_game_exit).get(1));
        // After exitSdk the recorder has no key, so the heartbeat only produces a warning.
        assertEquals(List.of("startHeartBeat: SDK not initialised, nothing recorded"), resume());
        press("ReYunGame", R.id.reyun_game_init);
        assertEquals(List.of("startHeartBeat []"), resume());
    }

    @Test
    public void buttonsSendTheirValues() {
        List<String> game = press("ReYunGame", R.id.reyun_game_init, R.id.reyun_game_login,
                R.id.reyun_game_register, R.id.reyun_game_quest, R.id.reyun_game_economy,
                R.id.reyun_game_event);
        assertEquals("initWithKeyAndChannelId YOUR_REYUN_APP_KEY 320110", game.get(0));
        // The account id is seven digits starting with 1 and the level is 0 to 59, so "[1234567,
        // 42, servid, name, F, 18]" matches.
        match("setLoginWithAccountID \\[1\\d{6}, [1-5]?\\d, servid, name, F, 18\\]", game.get(1));
        match("setRegisterWithAccountID \\[1\\d{6}, testType, F, 18, test01, testName\\]", game.get(2));
        assertEquals(List.of("setQuest [3001, a, daily]", "setEconomy [testItem, 10, 200.0]",
                "setEvent [testEvent, null]"), game.subList(3, 6));

        List<String> track = press("ReYunTrack", R.id.reyun_track_init, R.id.reyun_track_login,
                R.id.reyun_track_register, R.id.reyun_track_event, R.id.reyun_track_exit,
                R.id.reyun_track_event);
        assertEquals(game.get(0), track.get(0));
        match("setLoginSuccessBusiness \\[1\\d{6}\\]", track.get(1));
        match("setRegisterWithAccountID \\[1\\d{6}\\]", track.get(2));
        // The last event comes after exit, so it only produces a warning.
        assertEquals(List.of("setEvent [test]", "exitSdk []",
                "setEvent: SDK not initialised, nothing recorded"), track.subList(3, 6));
    }

    @Test
    public void paymentsStartAndCompleteOneOrder() {
        List<String> game = press("ReYunGame", R.id.reyun_game_init, R.id.reyun_game_payment);
        // Group 1 is the account and group 2 the currency amount, which the backreference forces
        // to repeat as the virtual coin amount; group 3 is the item count.
        Matcher m = match("setPaymentStart \\[(1\\d{6}), test, test, (\\S+), \\2, iapName, (\\d+)\\]",
                game.get(1));
        float amount = Float.parseFloat(m.group(2));
        assertTrue(amount >= 0 && amount < 648);
        // The item count is the amount truncated, so an amount of 12.5 must come with 12.
        assertEquals((int) amount, Integer.parseInt(m.group(3)));
        // Completion must repeat the start's values, with the item count twice, so both calls
        // describe one order.
        assertEquals("setPayment [" + m.group(1) + ", test, test, " + m.group(2) + ", " + m.group(2)
                + ", iapName, " + m.group(3) + ", " + m.group(3) + "]", game.get(2));

        List<String> track = press("ReYunTrack", R.id.reyun_track_init, R.id.reyun_track_payment);
        m = match("setPaymentStart \\[(1\\d{6}), test, test, (\\S+)\\]", track.get(1));
        // The tracking pair must agree on account, transaction and amount as well.
        assertEquals("setPayment [" + m.group(1) + ", test, test, " + m.group(2) + "]", track.get(2));
    }
}
