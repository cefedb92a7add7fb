/*
 * Exercises the common TV service through its binder interface and through the device's event
 * listeners. It checks that input-source switches reach the device, that clients registered under
 * a listener name receive forwarded events, and that unity events become stored status,
 * broadcasts, started activities or a clock change. Each test drives the TvManager singleton and
 * its listeners directly. It then reads the outcome back from the service, from the arguments
 * recorded by a client binder, or from Robolectric's shadow of the application, which keeps every
 * broadcast sent and activity started.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import com.telteren.android.tv.ITvCommon;
import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.dtv.common.DtvManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TvCommonServiceTest extends TvTestBase {
    /**
     * Ordinals of the source enum: the int form that the binder methods and the event arguments
     * use.
     */
    private static final int ATV = EnumInputSource.E_INPUT_SOURCE_ATV.ordinal();
    private static final int HDMI = EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal();
    private static final int DTV = EnumInputSource.E_INPUT_SOURCE_DTV.ordinal();

    /** A client's binder as another process hands it in: keeps the first int argument of each call. */
    static class Client extends Binder {
        /**
         * Interface token the caller must write first. enforceInterface throws when a different
         * token was written, so the name given to the constructor must match the interface the
         * service uses for that listener.
         */
        final String descriptor;
        /**
         * First int argument of every transaction, in arrival order; the tests compare it with
         * lists such as [7].
         */
        final List<Integer> got = new ArrayList<>();

        Client(String name) {
            descriptor = "com.telteren.android.tv." + name;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            got.add(data.readInt());
            // A one-way call arrives with no reply parcel, while a two-way caller needs the
            // no-exception header before it reads a reply.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }

    @Test
    public void inputSourceAndPreviousDtvThroughTheManager() {
        TvCommonManager manager = TvCommonManager.getInstance();
        // Selecting DTV and then HDMI leaves DTV as the previous source, which the static
        // isPreviousSourceDTV reports.
        manager.setInputSource(DTV);
        manager.setInputSource(HDMI);
        assertEquals(HDMI, manager.getCurrentTvInputSource());
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI, TvManager.getInstance().inputSource);
        assertTrue(TvCommonService.isPreviousSourceDTV());
        // Moving on to ATV makes HDMI the previous source, so the flag clears.
        manager.setInputSource(ATV);
        assertFalse(TvCommonService.isPreviousSourceDTV());
    }

    @Test
    public void clientAddedByNameGetsTvEventsUntilRemoved() throws Exception {
        Client client = new Client("ITvEventClient");
        tv.getTvCommon().addClient("DeskTvEventListener", client);
        TvManager.getInstance().tvEventListener.onSignalLock(7);
        // Removal passes the same name and the same binder object that registration used.
        tv.getTvCommon().removeClient("DeskTvEventListener", client);
        // Sent after removal, so the list must still hold only 7.
        TvManager.getInstance().tvEventListener.onSignalLock(8);
        assertEquals(List.of(7), client.got);
    }

    @Test
    public void playerEventsReachTheClientOfEachPlayer() throws Exception {
        Client tvPlayer = new Client("ITvPlayerEventClient");
        Client atvPlayer = new Client("IAtvPlayerEventClient");
        Client dtvPlayer = new Client("IDtvPlayerEventClient");
        ITvCommon common = tv.getTvCommon();
        common.addClient("DeskTvPlayerEventListener", tvPlayer);
        common.addClient("DeskAtvPlayerEventListener", atvPlayer);
        common.addClient("DeskDtvPlayerEventListener", dtvPlayer);
        // Each player manager has its own listener; 11, 12 and 13 must each arrive only at the
        // client registered under that player's listener name.
        TvManager.getInstance().getPlayerManager().tvPlayerEventListener.onSignalLock(11);
        AtvManager.getAtvPlayerManager().atvPlayerEventListener.onAtvProgramInfoReady(12);
        DtvManager.getDvbPlayerManager().dtvPlayerEventListener.onDtvProgramInfoReady(13);
        assertEquals(List.of(11), tvPlayer.got);
        assertEquals(List.of(12), atvPlayer.got);
        assertEquals(List.of(13), dtvPlayer.got);
        // Releasing a client that was never registered changes nothing.
        common.removeClient("DeskTvPlayerEventListener", new Client("ITvPlayerEventClient"));
    }

    @Test
    public void signalStatusEventStoresTheStatusAndTellsReceivers() throws Exception {
        // Event 274 makes the service take this array. getInputSourceStatus then returns it
        // widened to ints: here all zeros except 1 at the HDMI ordinal.
        short[] status = TvManager.getInstance().inputSourceStatus;
        Arrays.fill(status, (short) 0);
        status[HDMI] = 1;
        // The third argument, 5, is passed straight through as the SwitchSourceIndex extra of the
        // broadcast.
        TvManager.getInstance().tvEventListener.onUnityEvent(0, 274, 5);
        int[] expected = new int[status.length];
        expected[HDMI] = 1;
        assertArrayEquals(expected, tv.getTvCommon().getInputSourceStatus());
        Intent sent = lastBroadcast();
        assertEquals("com.telteren.tv.service.COMMON_EVENT_SIGNAL_STATUS_UPDATE", sent.getAction());
        assertEquals(5, sent.getIntExtra("SwitchSourceIndex", -1));
    }

    @Test
    public void autoSwitchPicksTheHighestSourceWithSignalElseDtvOrAtv() throws Exception {
        short[] status = TvManager.getInstance().inputSourceStatus;
        Arrays.fill(status, (short) 0);
        status[EnumInputSource.E_INPUT_SOURCE_VGA.ordinal()] = 1;
        status[HDMI] = 1;
        status[ATV] = 1;
        // VGA, HDMI and ATV all have a signal, and HDMI is chosen, so HDMI ranks highest of the
        // three.
        assertEquals(HDMI, autoSwitch());
        // No source with a signal and a level above 0 (DTV has level 0): the previous source decides.
        Arrays.fill(status, (short) 0);
        status[DTV] = 1;
        ITvCommon common = tv.getTvCommon();
        common.setInputSource(DTV);
        common.setInputSource(HDMI);
        // DTV then HDMI leaves DTV as the previous source, so the fallback picks DTV.
        assertEquals(DTV, autoSwitch());
        common.setInputSource(ATV);
        // After ATV the previous source is HDMI, not DTV, so the fallback picks ATV.
        assertEquals(ATV, autoSwitch());
        // No status from the device at all: the previous source decides too.
        TvManager.getInstance().inputSourceStatus = null;
        assertEquals(ATV, autoSwitch());
    }

    @Test
    public void inputSourceEventSwitchesOrHandsOverToTheActivities() throws Exception {
        TvManager device = TvManager.getInstance();
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
        // Event 273 carries a source ordinal: the device switches from ATV to HDMI and the root
        // settings activity starts.
        device.tvEventListener.onUnityEvent(0, 273, HDMI);
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI, device.inputSource);
        assertEquals("mstar.tvsetting.ui.intent.action.RootActivity", nextActivity().getAction());
        // To storage: the main activity takes over and the source stays.
        device.tvEventListener.onUnityEvent(0, 273, EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal());
        assertEquals("com.telteren.ui.activity.main.MainActivity", nextActivity().getComponent().getClassName());
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI, device.inputSource);
        // From storage: the progress activity switches.
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_STORAGE;
        device.tvEventListener.onUnityEvent(0, 273, ATV);
        Intent progress = nextActivity();
        assertEquals("com.telteren.tvsetting.hotkey.intent.action.ProgressActivity", progress.getAction());
        // The target source travels as a serializable enum extra. The device source stays at
        // STORAGE for the activity to change.
        assertEquals(EnumInputSource.E_INPUT_SOURCE_ATV, progress.getSerializableExtra("inputSource"));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_STORAGE, device.inputSource);

        // The argument of event 1024 comes back as the position_x extra of the broadcast.
        device.tvEventListener.onUnityEvent(0, 1024, 320);
        assertEquals("com.telteren.tv.service.GOLDEN_LEFT_EYE", lastBroadcast().getAction());
        assertEquals(320, lastBroadcast().getIntExtra("position_x", -1));
    }

    private static Intent nextActivity() {
        // Pops the oldest activity start Robolectric recorded, so each call consumes one and calls
        // must follow the order of the starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void clockEventSetsTheClock() {
        // The argument is in seconds and the clock is in milliseconds: 1700000000 × 1000 =
        // 1700000000000.
        TvManager.getInstance().tvEventListener.onUnityEvent(0, 1929, 1700000000);
        assertEquals(1700000000000L, ShadowSystem.currentTimeMillis());
    }

    private int autoSwitch() {
        // Event 276 with argument 0 makes the service choose a source. The choice comes back as
        // SwitchSourceIndex, or -1 if the extra is absent.
        TvManager.getInstance().tvEventListener.onUnityEvent(0, 276, 0);
        Intent sent = lastBroadcast();
        assertEquals("com.telteren.tv.service.COMMON_EVENT_SIGNAL_AUTO_SWITCH", sent.getAction());
        return sent.getIntExtra("SwitchSourceIndex", -1);
    }

    private static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Index size − 1 is -1 when nothing was broadcast, so the call throws instead of returning
        // null.
        return sent.get(sent.size() - 1);
    }
}
