/*
 * Tests the PVR service. It checks that record, time-shift and playback calls reach the device's
 * PVR manager in order, and that events raised on the manager's listener are relayed to every
 * client registered under the PVR listener name until that client is removed.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.IPvrEventClient;
import com.telteren.android.tv.ITvPvr;
import com.telteren.android.tvapi.common.PvrManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumPvrStatus;
import com.telteren.android.tvapi.common.vo.PvrPlaybackSpeed.EnumPvrPlaybackSpeed;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TvPvrServiceTest extends TvTestBase {
    private final PvrManager pvr = TvManager.getInstance().getPvrManager();

    /** A client of the PVR event relay: records each event it gets. */
    private static class Client extends IPvrEventClient.Stub {
        final List<String> got = new ArrayList<>();

        /**
         * Each event is recorded as its name plus the three arguments run together: (1, 2, 3)
         * gives "formatFinished 123".
         */
        public void onPvrNotifyFormatFinished(int a, int b, int c) { got.add("formatFinished " + a + b + c); }
        public void onPvrNotifyPlaybackBegin(int a, int b, int c) { got.add("playbackBegin " + a + b + c); }
        public void onPvrNotifyPlaybackStop(int a, int b, int c) { got.add("playbackStop " + a + b + c); }
        public void onPvrNotifyUsbInserted(int a, int b, int c) { got.add("usbInserted " + a + b + c); }
        public void onPvrNotifyUsbRemoved(int a, int b, int c) { got.add("usbRemoved " + a + b + c); }
    }

    @Test
    public void recordTimeShiftPlaybackFilesAndUsbRunOnTheDevice() throws Exception {
        pvr.calls.clear();
        ITvPvr p = tv.getTvPvr();
        // Ordinal of E_SUCCESS, the int form the service returns.
        int success = EnumPvrStatus.E_SUCCESS.ordinal();

        assertEquals(success, p.startRecord());
        // Set on the manager directly; isRecording reports it.
        pvr.recording = true;
        assertTrue(p.isRecording());
        p.stopRecord();
        assertEquals(success, p.startTimeShiftRecord());
        assertEquals(success, p.startTimeShiftPlayback());
        p.stopTimeShift();
        assertEquals(success, p.startAlwaysTimeShiftRecord());
        assertEquals(success, p.pauseAlwaysTimeShiftPlayback(true));
        assertEquals(success, p.startPlayback("/mnt/usb/sda1/rec.ts"));
        // The speed goes in and comes back as the enum ordinal.
        p.setPlaybackSpeed(EnumPvrPlaybackSpeed.E_PVR_PLAYBACK_SPEED_FF_4X.ordinal());
        assertEquals(EnumPvrPlaybackSpeed.E_PVR_PLAYBACK_SPEED_FF_4X.ordinal(), p.getPlaybackSpeed());
        p.stopPlayback();
        // Only calls that act on the device appear, in the order they were made.
        assertEquals(List.of("startRecord", "stopRecord", "startTimeShiftRecord", "startTimeShiftPlayback",
                "stopTimeShift", "startAlwaysTimeShiftRecord", "pauseAlwaysTimeShiftPlayback", "startPlayback",
                "stopPlayback"), pvr.calls);
    }

    @Test
    public void eachPvrEventReachesTheClientsHandedInUntilRemoved() throws Exception {
        Client first = new Client();
        Client second = new Client();
        tv.getTvCommon().addClient("DeskPvrEventListener", first);
        // Two clients under one name both receive every event.
        tv.getTvCommon().addClient("DeskPvrEventListener", second);
        PvrManager.OnPvrEventListener device = pvr.pvrEventListener;

        // The relaying listener returns true.
        assertTrue(device.onPvrNotifyFormatFinished(pvr, 1, 2, 3));
        device.onPvrNotifyPlaybackBegin(pvr, 4, 5, 6);
        device.onPvrNotifyPlaybackStop(pvr, 7, 8, 9);
        device.onPvrNotifyUsbInserted(pvr, 1, 0, 1);
        device.onPvrNotifyUsbRemoved(pvr, 0, 1, 0);
        List<String> all = List.of("formatFinished 123", "playbackBegin 456", "playbackStop 789",
                "usbInserted 101", "usbRemoved 010");
        assertEquals(all, first.got);
        assertEquals(all, second.got);

        // Removing the first client leaves the second registered.
        tv.getTvCommon().removeClient("DeskPvrEventListener", first);
        assertTrue(device.onPvrNotifyUsbInserted(pvr, 2, 2, 2));
        // The first client's list is unchanged after the new event.
        assertEquals(all, first.got);
        // Index 5 is the sixth entry: the only event sent after the removal.
        assertEquals("usbInserted 222", second.got.get(5));
    }
}
