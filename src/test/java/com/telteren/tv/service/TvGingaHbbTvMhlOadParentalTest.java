/*
 * Checks that the Ginga, HbbTV, MHL, OAD and parental-control services forward their calls to the
 * matching device managers. It also checks that the HbbTV and OAD settings are written to the
 * systemsetting row. Device effects are read from the managers' call lists, fields and kept maps.
 * The last test seeds the system row first, so it can show that each write changes only its own
 * column.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;

import com.telteren.android.tv.ITvGinga;
import com.telteren.android.tv.ITvHbbTV;
import com.telteren.android.tv.ITvMhl;
import com.telteren.android.tv.ITvOad;
import com.telteren.android.tv.ITvParentalControl;
import com.telteren.android.tvapi.common.GingaManager;
import com.telteren.android.tvapi.common.HbbTVManager;
import com.telteren.android.tvapi.common.MhlManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.common.OadManager;
import com.telteren.android.tvapi.dtv.dvb.isdb.vo.GingaInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class TvGingaHbbTvMhlOadParentalTest extends TvTestBase {
    /**
     * Row shared by the HbbTV cookie setting and the OAD settings.
     */
    private static final Uri SYSTEM = uri("systemsetting");

    @Test
    public void gingaRunsItsApplications() throws Exception {
        ITvGinga ginga = tv.getTvGinga();
        GingaManager device = TvManager.getInstance().getGingaManager();
        device.apps.clear();
        device.apps.add(new GingaInfo());
        // One app is seeded and the call list cleared, so the count and call order below depend
        // only on this test.
        device.calls.clear();
        assertTrue(ginga.enableGinga());
        assertTrue(ginga.isGingaEnabled());
        assertEquals(1, ginga.getApps("all").size());
        assertTrue(ginga.startApplication(0, 5));
        assertTrue(ginga.processKey(13, true));
        assertTrue(ginga.stopApplication());
        assertEquals(Arrays.asList("startApplication", "processKey", "stopApplication"), device.calls);
        assertTrue(ginga.disableGinga());
        assertFalse(ginga.isGingaEnabled());
    }

    @Test
    public void hbbTvKeepsTheCookieSettingInTheUserSettings() throws Exception {
        ITvHbbTV hbbtv = tv.getTvHbbTV();
        HbbTVManager device = TvManager.getInstance().getHbbTVManager();
        device.hbbTVEnabled = true;
        // Flags set directly on the device are what isHbbTVEnabled and getStoreCookiesEnable
        // report.
        device.cookiesEnabled = false;
        assertTrue(hbbtv.isHbbTVEnabled());
        assertTrue(hbbtv.hbbtvKeyHandler(1));
        assertFalse(hbbtv.getStoreCookiesEnable());
        // The setter writes both to storage and to the device flag.
        hbbtv.setStoreCookiesEnable(true);
        assertTrue(hbbtv.getStoreCookiesEnable());
        assertEquals(1, stored("systemsetting", "bEnableStoreCookies"));
        assertTrue(device.cookiesEnabled);
    }

    @Test
    public void mhlHandsKeysToThePort() throws Exception {
        ITvMhl mhl = tv.getTvMhl();
        MhlManager device = TvManager.getInstance().getMhlManager();
        device.calls.clear();
        // The key call returns true and reaches the MHL manager exactly once.
        assertTrue(mhl.IRKeyProcess(4, true));
        assertEquals(Collections.singletonList("IRKeyProcess"), device.calls);
    }

    @Test
    public void oadKeepsPromptAndTimeInTheUserSettings() throws Exception {
        ITvOad oad = tv.getTvOad();
        OadManager device = DtvManager.getOadManager();
        oad.setOadOn();
        // The kept map holds each value the OAD manager received, keyed by setting name.
        assertEquals(true, device.kept.get("oadOn"));
        oad.setOadViewerPrompt(true);
        assertEquals(true, device.kept.get("oadViewerPrompt"));
        assertTrue(oad.getOadViewerPrompt());
        oad.setOadTime(45);
        oad.setSoftwareUpdateState(1);
        assertEquals(45, oad.getOadTime());
        assertEquals(1, oad.getSoftwareUpdateState());
        // The boolean prompt is stored as 1.
        assertEquals(1, stored("systemsetting", "bViewerPrompt"));
        assertEquals(45, stored("systemsetting", "oadTime"));
        oad.setOadScanTime(10);
        assertEquals(10, device.kept.get("oadScanTime"));
        // Cleared so only these three calls are compared, in this order.
        device.ran.clear();
        oad.startOad();
        assertTrue(oad.resetOad());
        oad.stopOad(true);
        assertEquals(Arrays.asList("startOad", "resetOad", "stopOad"), device.ran);
    }

    @Test
    public void parentalControlUnlocksTheChannel() throws Exception {
        ITvParentalControl parental = tv.getTvParentalControl();
        DtvManager.getDvbPlayerManager().ran.clear();
        parental.unlockChannel();
        // Unlocking goes to the DVB player manager.
        assertEquals(Collections.singletonList("unlockChannel"), DtvManager.getDvbPlayerManager().ran);
    }

    @Test
    public void hbbTvAndOadWritesKeepTheRestOfTheStoredSystemSettings() throws Exception {
        ContentValues row = new ContentValues();
        row.put("oadTime", 30);
        row.put("softwareUpdate", 1);
        row.put("country", 5);
        // The seeded row holds columns that neither the HbbTV nor the OAD setters change.
        service.getContentResolver().insert(SYSTEM, row);
        tv.getTvHbbTV().setStoreCookiesEnable(true);
        ITvOad oad = tv.getTvOad();
        oad.setOadViewerPrompt(true);
        // The seeded 30 is read back, not a default.
        assertEquals(30, oad.getOadTime());
        assertEquals(30, stored("systemsetting", "oadTime"));
        assertEquals(1, stored("systemsetting", "softwareUpdate"));
        // softwareUpdate and country keep their seeded values after both writes.
        assertEquals(5, stored("systemsetting", "country"));
        assertEquals(1, stored("systemsetting", "bEnableStoreCookies"));
        assertEquals(1, stored("systemsetting", "bViewerPrompt"));
    }
}
