/*
 * Checks the CI and CEC services. CI menu, enquiry and search calls must reach the CI manager in
 * order, and its card state and credential range must be read back. CEC settings must reach the
 * CEC manager as enum values, and ordinals outside an enum must be rejected. For both services, a
 * registered event client must receive the device's messages until it is removed. The shared
 * assertRelaysTo helper and the Client fake test that relay the same way for CI and for CEC.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.telteren.android.tv.IEventClient;
import com.telteren.android.tv.ITvCec;
import com.telteren.android.tv.ITvCi;
import com.telteren.android.tvapi.common.CecManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.listener.OnEventListener;
import com.telteren.android.tvapi.common.vo.EnumCecDeviceLa;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumLanguage;
import com.telteren.android.tvapi.dtv.common.CiManager;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.vo.EnumCardState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TvCiCecTest extends TvTestBase {
    @Test
    public void ciMenuEnquiryCardStateAndCredentialRangeReachTheSlot() throws Exception {
        ITvCi ci = tv.getTvCi();
        CiManager device = DtvManager.getCiManager();
        // Cleared so that ran lists only the calls made by this test.
        device.ran.clear();
        ci.enterMenu();
        ci.answerMenu(2);
        // The int menu choice reaches the manager as a short.
        assertEquals((short) 2, device.kept.get("menuAnswer"));
        assertTrue(ci.answerEnq("1234"));
        assertEquals("1234", device.kept.get("enqAnswer"));
        ci.close();
        assertTrue(ci.sendCiOpSearchStart(false));
        assertEquals(Arrays.asList("enterMenu", "answerMenu", "answerEnq", "close", "sendCiOpSearchStart"), device.ran);
        // The card state is read as the ordinal of the manager's enum, which here is E_NO.
        assertEquals(EnumCardState.E_NO.ordinal(), ci.getCardState());
        device.credentialValidRange.validFromDate = 20240101;
        device.credentialValidRange.validToDate = 20261231;
        // The two dates come back as a two-element array, valid-from first.
        assertArrayEquals(new int[] {20240101, 20261231}, ci.getCiCredentialValidRange());
    }

    @Test
    public void ciEventsReachTheClientAddedUntilItIsRemoved() throws Exception {
        Client client = new Client();
        tv.getTvCi().addClient(client);
        // The events come from the listener that the service installed on the CI manager.
        assertRelaysTo(client, DtvManager.getCiManager().eventListener);
        tv.getTvCi().removeClient(client);
        DtvManager.getCiManager().eventListener.onEvent(Message.obtain());
        // The message sent after removal must not arrive, so only the single relayed message
        // remains.
        assertEquals(1, client.got.size());
    }

    @Test
    public void cecSettingsMenuKeysAndRoutingReachTheDevice() throws Exception {
        ITvCec cec = tv.getTvCec();
        CecManager device = TvManager.getInstance().getCecManager();
        assertTrue(cec.enableDeviceMenu());
        assertTrue(device.deviceMenuEnabled);
        assertTrue(cec.sendCecKey(66));
        cec.routingChangeInDeviceListSetting(3);
        assertEquals(3, device.routingChangeDevice);
        assertTrue(cec.setMenuLanguage(EnumLanguage.E_GERMAN.ordinal()));
        assertEquals(EnumLanguage.E_GERMAN, device.menuLanguage);
        assertTrue(cec.setStreamPath(EnumCecDeviceLa.E_PLAYBACK1.ordinal()));
        assertEquals(EnumCecDeviceLa.E_PLAYBACK1, device.streamPath);
    }

    @Test
    public void cecRejectsALanguageOrAddressOutsideItsEnumAndSendsNothing() throws Exception {
        ITvCec cec = tv.getTvCec();
        CecManager device = TvManager.getInstance().getCecManager();
        // The fields are nulled first, so the null checks below prove that no rejected call wrote
        // anything.
        device.menuLanguage = null;
        device.streamPath = null;
        assertFalse(cec.setMenuLanguage(-1));
        // values().length is the first ordinal past the last constant, so it tests the upper
        // bound, and -1 tests the lower bound.
        assertFalse(cec.setMenuLanguage(EnumLanguage.values().length));
        assertFalse(cec.setStreamPath(-1));
        assertFalse(cec.setStreamPath(EnumCecDeviceLa.values().length));
        assertNull(device.menuLanguage);
        assertNull(device.streamPath);
    }

    @Test
    public void cecEventsReachTheClientAddedUntilItIsRemoved() throws Exception {
        Client client = new Client();
        tv.getTvCec().addClient(client);
        CecManager device = TvManager.getInstance().getCecManager();
        assertRelaysTo(client, device.eventListener);
        tv.getTvCec().removeClient(client);
        device.eventListener.onEvent(Message.obtain());
        // After removal the client still holds only the one message from assertRelaysTo.
        assertEquals(1, client.got.size());
    }

    /**
     * Sends a message with what 5, arg1 1 and arg2 2. The listener must return true, and the
     * client must receive that same object as its only message.
     */
    private static void assertRelaysTo(Client client, OnEventListener device) {
        Message msg = Message.obtain(null, 5, 1, 2);
        assertTrue(device.onEvent(msg));
        assertEquals(Collections.singletonList(msg), client.got);
    }

    /**
     * A fake event client that keeps each message it receives, in order.
     */
    private static class Client extends IEventClient.Stub {
        final List<Message> got = new ArrayList<>();

        @Override
        public void onEvent(Message msg) {
            got.add(msg);
        }
    }
}
