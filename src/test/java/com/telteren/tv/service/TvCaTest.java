/*
 * Checks the CA service in two directions. Calls made on it must reach the CaManager, which
 * records names and values. Events raised by the CaManager's listener must reach a client
 * registered with the common service until that client is removed. The private Client turns each
 * callback into a "name type action value" string, and keeps the object arguments by identity, so
 * both order and content can be compared.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.ICaEventClient;
import com.telteren.android.tv.ITvCa;
import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.vo.CaFeedDataInfo;
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TvCaTest extends TvTestBase {
    @Test
    public void caCardPinEmailsIppvAndFeeding() throws Exception {
        ITvCa ca = tv.getTvCa();
        CaManager device = CaManager.getInstance();
        // Cleared so that only calls made by this test are compared below.
        device.ran.clear();
        assertEquals(0, ca.CaChangePin("0000", "1234"));
        // The new PIN, the second argument, is what the manager keeps.
        assertEquals("1234", device.kept.get("pin"));
        ca.CaDelEmail(3);
        assertEquals(0, ca.CaStopIPPVBuyDlg(new CaStopIPPVBuyDlgInfo()));
        assertEquals(0, ca.CaWriteFeedDataToChild(1, new CaFeedDataInfo()));
        // CaChangePin is missing from this list, because its effect is checked through kept. So
        // ran holds exactly the three later calls, in the order they were made.
        assertEquals(Arrays.asList("CaDelEmail", "CaStopIPPVBuyDlg", "CaWriteFeedDataToChild"), device.ran);
    }

    /** Each CA event of the device reaches the client handed to TvCommonService under its own name and fields. */
    @Test
    public void caEventsReachTheClientHandedInUntilItIsRemoved() throws Exception {
        Client client = new Client();
        // The client is registered under this name, and removal has to use the same name.
        tv.getTvCommon().addClient("DeskCaEventListener", client);
        CaManager m = CaManager.getInstance();
        // Events are fired through the listener that the service installed on the manager, just as
        // the device would fire them.
        CaManager.OnCaEventListener device = m.caEventListener;
        CaLockService lock = new CaLockService();
        CaStartIPPVBuyDlgInfo dlg = new CaStartIPPVBuyDlgInfo();
        // onActionRequest is the only callback here with a result, and it must report true.
        assertTrue(device.onActionRequest(m, 1, 2, 3));
        device.onDetitleReceived(m, 2, 3, 4);
        device.onEmailNotifyIcon(m, 3, 4, 5);
        device.onEntitleChanged(m, 4, 5, 6);
        device.onHideIPPVDlg(m, 5, 6, 7);
        device.onHideOSDMessage(m, 6, 7, 8);
        device.onLockService(m, 7, 8, 9, lock);
        device.onOtaState(m, 8, 9, 10);
        device.onRequestFeeding(m, 9, 10, 11);
        device.onShowBuyMessage(m, 10, 11, 12);
        device.onShowFingerMessage(m, 11, 12, 13);
        device.onShowOSDMessage(m, 12, 13, 14, "text");
        device.onShowProgressStrip(m, 13, 14, 15);
        device.onStartIppvBuyDlg(m, 14, 15, 16, dlg);
        device.onUNLockService(m, 15, 16, 17);
        // Each of the 15 events must arrive once, in firing order, with its three ints unchanged.
        // The OSD event's text follows its ints.
        assertEquals(Arrays.asList("ActionRequest 1 2 3", "DetitleReceived 2 3 4", "EmailNotifyIcon 3 4 5",
                "EntitleChanged 4 5 6", "HideIPPVDlg 5 6 7", "HideOSDMessage 6 7 8", "LockService 7 8 9",
                "OtaState 8 9 10", "RequestFeeding 9 10 11", "ShowBuyMessage 10 11 12",
                "ShowFingerMessage 11 12 13", "ShowOSDMessage 12 13 14 text", "ShowProgressStrip 13 14 15",
                "StartIppvBuyDlg 14 15 16", "UNLockService 15 16 17"), client.got);
        // Only the lock-service and IPPV-dialog events carry an object, so extra holds these two,
        // in firing order, and they are compared by identity.
        assertSame(lock, client.extra.get(0));
        assertSame(dlg, client.extra.get(1));

        tv.getTvCommon().removeClient("DeskCaEventListener", client);
        device.onActionRequest(m, 1, 1, 1);
        // After removal, a further event must not reach the client, so the count stays at the 15
        // recorded above.
        assertEquals(15, client.got.size());
    }

    /**
     * A fake client that logs every CA callback as a string, and keeps the object arguments in a
     * separate list.
     */
    private static class Client extends ICaEventClient.Stub {
        final List<String> got = new ArrayList<>();
        final List<Object> extra = new ArrayList<>();

        /**
         * Joins the name and the three values with spaces. ShowOSDMessage passes its int and text
         * already joined as the value, which gives "ShowOSDMessage 12 13 14 text".
         */
        private void add(String name, int type, int action, Object value) {
            got.add(name + " " + type + " " + action + " " + value);
        }

        public void onActionRequest(int t, int a, int v) { add("ActionRequest", t, a, v); }
        public void onDetitleReceived(int t, int a, int v) { add("DetitleReceived", t, a, v); }
        public void onEmailNotifyIcon(int t, int a, int v) { add("EmailNotifyIcon", t, a, v); }
        public void onEntitleChanged(int t, int a, int v) { add("EntitleChanged", t, a, v); }
        public void onHideIPPVDlg(int t, int a, int v) { add("HideIPPVDlg", t, a, v); }
        public void onHideOSDMessage(int t, int a, int v) { add("HideOSDMessage", t, a, v); }
        public void onLockService(int t, int a, int v, CaLockService s) { add("LockService", t, a, v); extra.add(s); }
        public void onOtaState(int t, int a, int v) { add("OtaState", t, a, v); }
        public void onRequestFeeding(int t, int a, int v) { add("RequestFeeding", t, a, v); }
        public void onShowBuyMessage(int t, int a, int v) { add("ShowBuyMessage", t, a, v); }
        public void onShowFingerMessage(int t, int a, int v) { add("ShowFingerMessage", t, a, v); }
        public void onShowOSDMessage(int t, int a, int v, String s) { add("ShowOSDMessage", t, a, v + " " + s); }
        public void onShowProgressStrip(int t, int a, int v) { add("ShowProgressStrip", t, a, v); }
        public void onStartIppvBuyDlg(int t, int a, int v, CaStartIPPVBuyDlgInfo d) { add("StartIppvBuyDlg", t, a, v); extra.add(d); }
        public void onUNLockService(int t, int a, int v) { add("UNLockService", t, a, v); }
    }
}
