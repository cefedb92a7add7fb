/*
 * Drives the ISDB channel service and checks each call against the state recorded by the shared
 * channel and ATSC player managers. Covers program selection, antenna settings, the US TV
 * guideline and rating locks, the Canada English lock and the block lock mode. A second test sets
 * locks through the ATSC form and then the ISDB form, then reads them back through ATSC. That
 * shows both forms write one shared lock store, each using its own slot layout.
 */
package com.telteren.tv.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.ITvIsdbChannel;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumMedium;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumUsaTvRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaTvRatingInformation;
import com.telteren.android.tvapi.dtv.common.AtscPlayerManager;
import com.telteren.android.tvapi.dtv.common.DtvManager;

import org.junit.Test;

public class IsdbChannelTest extends TvTestBase {
    /**
     * The same player manager the service calls, so its kept map and vChipGuidelines list act as
     * records of what the service sent.
     */
    private final AtscPlayerManager player = DtvManager.getAtscPlayerManager();

    @Test
    public void isdbChannelAntennaGuidelineAndRatings() throws Exception {
        ITvIsdbChannel ch = tv.getTvIsdbChannel();
        assertTrue(ch.programSel(12, 1));
        assertEquals(12, TvManager.getInstance().getChannelManager().getCurrChannelNumber());
        // The antenna is passed as the enum's ordinal and must come back as the same int.
        ch.setNtscAntenna(EnumMedium.E_MEDIUM_CABLE.ordinal());
        assertEquals(EnumMedium.E_MEDIUM_CABLE.ordinal(), ch.getNtscAntenna());
        ch.setAntennaType(1);
        assertEquals(1, ch.getAntennaType());
        assertTrue(ch.setUsaTvGuideline(EnumUsaTvRatingType.E_US_TV_PG.ordinal(), 2));
        // The guideline reaches the player as the enum constant plus a short level, so the int
        // ordinal 2 arrives as (short) 2.
        assertEquals(asList(EnumUsaTvRatingType.E_US_TV_PG, (short) 2), player.kept.get("usaTvGuideline"));
        UsaTvRatingInformation locks = new UsaTvRatingInformation();
        locks.bTV_Y_ALL_Lock = true;
        locks.bTV_14_S_Lock = true;
        locks.bTV_MA_ALL_Lock = true;
        // Clearing here makes the indices below count only the guidelines sent by
        // setUsaTvRatingLock and the later Canada call.
        player.vChipGuidelines.clear();
        assertTrue(ch.setUsaTvRatingLock(locks));
        // Every lock set above must read back true, and the ones left unset must stay false.
        UsaTvRatingInformation back = ch.getUsaTvRatingLock();
        assertTrue(back.bTV_Y_ALL_Lock && back.bTV_14_S_Lock && back.bTV_MA_ALL_Lock);
        assertFalse(back.bTV_NONE_ALL_Lock || back.bTV_Y7_ALL_Lock || back.bTV_14_ALL_Lock || back.bTV_MA_S_Lock);
        // US TV (type 0), ratings Y..MA sent as 1..6
        assertEquals(6, player.vChipGuidelines.size());
        assertEquals(asList((short) 0, (short) 1, (short) 1, (short) 0), player.vChipGuidelines.get(0));
        assertEquals(asList((short) 0, (short) 5, (short) 8, (short) 0), player.vChipGuidelines.get(4));
        assertTrue(ch.setCanadaEngRatingLock(4));
        assertEquals(4, ch.getCanadaEngRatingLock());
        // Index 6 is the first call after the six US TV entries, so the Canada English lock sends
        // exactly one guideline, of type 2 with level 4.
        assertEquals(asList((short) 2, (short) 4, (short) 0, (short) 0), player.vChipGuidelines.get(6));
        ch.setBlockSysLockMode(1);
        assertEquals(1, ch.getBlockSysLockMode());
        // Setting the block lock mode is also expected to record unlockByUser as false on the
        // player.
        assertEquals(false, player.kept.get("unlockByUser"));
    }

    @Test
    public void atscAndIsdbLockFormsKeepEachRatingInItsOwnSlot() throws Exception {
        // ATSC stores 7 entries (NONE first), ISDB 6 (Y first); both end on MA.
        UsaTvRatingInformation atsc = new UsaTvRatingInformation();
        atsc.bTV_NONE_ALL_Lock = true;
        atsc.bTV_Y_ALL_Lock = true;
        // ATSC sets NONE and Y. The ISDB call after it rewrites the slots that ISDB has, which
        // clears Y but cannot reach NONE.
        tv.getTvAtscChannel().setUsaTvRatingLock(atsc);
        UsaTvRatingInformation isdb = new UsaTvRatingInformation();
        isdb.bTV_G_ALL_Lock = true;
        isdb.bTV_MA_V_Lock = true;
        tv.getTvIsdbChannel().setUsaTvRatingLock(isdb);
        UsaTvRatingInformation back = tv.getTvAtscChannel().getUsaTvRatingLock();
        assertTrue(back.bTV_NONE_ALL_Lock); // ISDB has no NONE entry: left as ATSC set it
        // Y was set by ATSC, but the ISDB form had it false and rewrote that shared slot
        // afterwards.
        assertFalse(back.bTV_Y_ALL_Lock || back.bTV_Y7_ALL_Lock || back.bTV_MA_ALL_Lock);
        assertTrue(back.bTV_G_ALL_Lock && back.bTV_MA_V_Lock);
    }
}
