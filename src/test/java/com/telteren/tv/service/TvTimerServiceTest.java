/*
 * Tests the timer side of TvService against the device's TimerManager. It covers the sleep mode,
 * the auto time-sync broadcast and the EPG-timer countdown dialog. The countdown tests feed event
 * 8 straight into the timer listener that the started service registered, then idle the main
 * looper. They read the dialog through Robolectric's ShadowDialog and check the timer fields and
 * the intents the application sent.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.telteren.android.tv.TvTimerManager;
import com.telteren.android.tvapi.common.TimerManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumSleepTimeState;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.tv.ui.CountDownTimerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TvTimerServiceTest extends TvTestBase {
    private final TimerManager timer = TvManager.getInstance().getTimerManager();

    @Test
    public void sleepModeThroughTheManager() {
        // The sleep mode set through TvTimerManager lands on the device and reads back the same
        // way.
        TvTimerManager.getInstance().setSleepMode(EnumSleepTimeState.E_SLEEP_90MIN);
        assertEquals(EnumSleepTimeState.E_SLEEP_90MIN, timer.sleepMode);
        assertEquals(EnumSleepTimeState.E_SLEEP_90MIN, TvTimerManager.getInstance().getSleepMode());
    }

    @Test
    public void autoSyncBroadcastReachesTheTimerAndAMissingExtraTurnsItOff() {
        Application app = RuntimeEnvironment.getApplication();
        Intent sync = new Intent("com.telteren.android.intent.action.TV_AUTO_TIME_SYNC");
        // The extra set to true turns auto sync on; the same action without the extra turns it
        // off.
        app.sendBroadcast(new Intent(sync).putExtra("com.telteren.android.intent.extra.TV_AUTO_TIME", true));
        idleMain();
        assertTrue(timer.autoSync);
        app.sendBroadcast(sync);
        idleMain();
        assertFalse(timer.autoSync);
    }

    @Test
    public void countdownOpensTheDialogShowsSecondsLeftAndNoCancelsTheEpgTimer() {
        CountDownTimerDialog dialog = countdown();
        // A second event with 25 seconds updates the open dialog: still one shown dialog, now
        // reading "25S".
        countdown(25);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        TextView left = dialog.findViewById(R.id.textview_left_time_val);
        assertEquals("25S", left.getText().toString());

        // RTC values read before and after the click bound the cancel time: it must fall 23
        // seconds past a clock reading taken between them.
        int before = TvTimerManager.getInstance().getRtcClock();
        // A TV has no touch screen: the user moves the focus to "no" and presses OK.
        new Instrumentation().setInTouchMode(false);
        View no = dialog.findViewById(R.id.linearlayout_left_time_choosen_no);
        no.requestFocus();
        no.performClick();
        int after = TvTimerManager.getInstance().getRtcClock();
        assertTrue(timer.canceledEpgTimerTime >= before + 23 && timer.canceledEpgTimerTime <= after + 23);
        // Pressing "no" records a cancel time and leaves the cancel flag false; the dialog closes
        // and its showing flag is cleared.
        assertFalse(timer.canceledEpgTimerFlag);
        assertFalse(dialog.isShowing());
        assertFalse(CountDownTimerDialog.isCountDownTimerDialogShowing);
    }

    @Test
    public void countdownOfZeroSwitchesFromStorageToTheTvSourceAndRunsTheTimerActionOnce() throws Exception {
        tv.getTvCommon().setInputSource(EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal());
        int actions = timer.epgTimerActionCount;
        CountDownTimerDialog dialog = countdown();
        // Zero is sent twice, yet the timer action count rises only once.
        countdown(0);
        countdown(0);
        // The switch runs on a worker thread that sleeps 2 s when it leaves a storage source.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            idleMain();
        }
        Thread.sleep(200);
        idleMain();
        assertFalse(dialog.isShowing());
        assertEquals(EnumInputSource.E_INPUT_SOURCE_DTV, TvManager.getInstance().inputSource);
        assertEquals(actions + 1, timer.epgTimerActionCount);
        Application app = RuntimeEnvironment.getApplication();
        // Leaving storage sends the "source.switch.from.storage" broadcast and starts exactly one
        // activity.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "source.switch.from.storage".equals(intent.getAction())));
        assertEquals("com.telteren.tv.tvplayer.ui.intent.action.RootActivity",
                shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Raises the EPG-timer countdown (what 8) with the opening 30 seconds; returns the dialog it opens. */
    private CountDownTimerDialog countdown() {
        countdown(30);
        assertTrue(CountDownTimerDialog.isCountDownTimerDialogShowing);
        return (CountDownTimerDialog) ShadowDialog.getLatestDialog();
    }

    private void countdown(int secondsLeft) {
        // Event what 8 carries the seconds left in arg1; idling runs the dialog work the listener
        // posts to the main thread.
        timer.timerEventListener.onEvent(Message.obtain(null, 8, secondsLeft, 0));
        idleMain();
    }
}
