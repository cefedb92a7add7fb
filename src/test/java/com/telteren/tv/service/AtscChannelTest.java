/*
 * Robolectric tests of the ATSC channel binder service, run through the tv object from TvTestBase.
 * Each test calls ITvAtscChannel methods, then inspects what reached the device objects. These are
 * the calls recorded by the channel manager, the ATSC player's vChipGuidelines list of [type,
 * level, item, subItem] entries and its kept map. It also inspects broadcasts sent by the
 * application. Rating dimensions are seeded through the service's content resolver before the
 * region 5 calls read them.
 */
package com.telteren.tv.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;

import com.telteren.android.tv.ITvAtscChannel;
import com.telteren.android.tvapi.common.ChannelManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.dtv.atsc.vo.AudioMuteType.EnumAudioMuteType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaEngRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaFreRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaMpaaRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaTvRatingInformation;
import com.telteren.android.tvapi.dtv.common.AtscPlayerManager;
import com.telteren.android.tvapi.dtv.common.DtvManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AtscChannelTest extends TvTestBase {
    /**
     * Action of the broadcasts that screenSaves collects; its "status" extra is what the tests
     * compare.
     */
    private static final String SCREENSAVE = "com.telteren.tv.onewaycontrol.tvui.SCREENSAVE";
    private final AtscPlayerManager atsc = DtvManager.getAtscPlayerManager();

    @Test
    public void channelInformationSelectionAndMainLists() throws Exception {
        ITvAtscChannel ch = tv.getTvAtscChannel();
        ChannelManager channels = TvManager.getInstance().getChannelManager();
        // Cleared so the list holds only this test's calls, in order.
        channels.calls.clear();
        assertTrue(ch.programSel(7, 1));
        ch.setProgramName(7, 1, "KTVU");
        assertEquals("KTVU", channels.programNames.get("7:1"));
        // The && chain stops at the first false, so a failing call leaves later ones unrun and
        // fails the assertion.
        assertTrue(ch.changeDtvToManualFirstService(30) && ch.changeProgramList() && ch.deleteAtvMainList()
                && ch.deleteDtvMainList() && ch.deleteChannelInformationByRf(30) && ch.deleteAllMainList());
        // programSel shows up as "selectProgram", and setProgramName adds no entry.
        assertEquals(asList("selectProgram", "changeDtvToManualFirstService", "changeProgramList",
                "deleteAtvMainList", "deleteDtvMainList", "deleteChannelInformationByRf", "deleteAllMainList"),
                channels.calls);
        ch.setDtvAntennaType(1);
        ch.setDtvAntennaType(2); // no such antenna: ignored
        assertEquals(1, ch.getDtvAntennaType());
    }

    @Test
    public void usTvAndMpaaLocksAreStoredSentAndReadBack() throws Exception {
        ITvAtscChannel ch = tv.getTvAtscChannel();
        UsaTvRatingInformation locks = new UsaTvRatingInformation();
        locks.bTV_NONE_ALL_Lock = true;
        locks.bTV_Y7_FV_Lock = true;
        locks.bTV_PG_V_Lock = true;
        locks.bTV_PG_D_Lock = true;
        locks.bTV_MA_ALL_Lock = true;
        locks.bTV_MA_L_Lock = true;
        // Cleared so indices start at 0: the seven US TV entries take 0 to 6, and the MPAA entry
        // is checked at 7.
        atsc.vChipGuidelines.clear();
        assertTrue(ch.setUsaTvRatingLock(locks));
        UsaTvRatingInformation back = ch.getUsaTvRatingLock();
        assertTrue(back.bTV_NONE_ALL_Lock && back.bTV_Y7_FV_Lock && back.bTV_PG_V_Lock && back.bTV_PG_D_Lock
                && back.bTV_MA_ALL_Lock && back.bTV_MA_L_Lock);
        // Locks that were not set read back false, so the round trip carries unset flags as well.
        assertFalse(back.bTV_Y_ALL_Lock || back.bTV_Y7_ALL_Lock || back.bTV_PG_ALL_Lock || back.bTV_14_ALL_Lock
                || back.bTV_MA_V_Lock);
        // US TV (type 0), rating NONE..MA as 0..6, its lock bits
        assertEquals(asList(g(0, 0, 1, 0), g(0, 1, 0, 0), g(0, 2, 2, 0), g(0, 3, 0, 0), g(0, 4, 36, 0),
                g(0, 5, 0, 0), g(0, 6, 17, 0)), atsc.vChipGuidelines);
        UsaMpaaRatingType mpaa = new UsaMpaaRatingType();
        mpaa.enUaMpaaRatingType = UsaMpaaRatingType.EnumUsaMpaaRatingType.E_MPAA_PG13;
        mpaa.isNr = true;
        assertTrue(ch.setUsaMpaaRatingLock(mpaa));
        assertEquals(UsaMpaaRatingType.EnumUsaMpaaRatingType.E_MPAA_PG13, ch.getUsaMpaaRatingLock().enUaMpaaRatingType);
        assertTrue(ch.getUsaMpaaRatingLock().isNr);
        // The MPAA lock appends one entry after the seven US TV ones, hence index 7.
        assertEquals(g(1, 2, 1, 0), atsc.vChipGuidelines.get(7));
        assertTrue(ch.setUsaTvGuideline(4, 2));
        // The two int arguments reach the player narrowed to shorts.
        assertEquals(asList((short) 4, (short) 2), atsc.kept.get("usaTvGuideline"));
        assertTrue(ch.setUsaMpaaGuideline(3, false));
        // values().length is one past the last ordinal, so the call is refused with false.
        assertFalse(ch.setUsaMpaaGuideline(UsaMpaaRatingType.EnumUsaMpaaRatingType.values().length, false));
    }

    @Test
    public void canadianAndRegion5RatingsAreStoredAndReset() throws Exception {
        ITvAtscChannel ch = tv.getTvAtscChannel();
        atsc.vChipGuidelines.clear();
        assertTrue(ch.setCanadaEngRatingLock(3));
        assertTrue(ch.setCanadaFreRatingLock(2));
        assertEquals(3, ch.getCanadaEngRatingLock());
        assertEquals(2, ch.getCanadaFreRatingLock());
        assertTrue(ch.setCanadaEngGuideline(EnumCanadaEngRatingType.E_CANADA_ENG_PG.ordinal()));
        assertEquals(EnumCanadaEngRatingType.E_CANADA_ENG_PG, atsc.kept.get("canadaEngGuideline"));
        // Both -1 and values().length lie outside the enum, and each call returns false.
        assertFalse(ch.setCanadaEngGuideline(-1));
        assertFalse(ch.setCanadaFreGuideline(EnumCanadaFreRatingType.values().length));
        // the rating region table as the set downloaded it: dimension 0 with 3 values, 1 with 2
        dimension(0, 3);
        dimension(1, 2);
        assertEquals(2, ch.getRRT5NoDimension());
        // The dimension seeded as index 1 reads back with its 2 defined values.
        assertEquals(2, ch.getRRT5Dimension().get(1).values_Defined);
        // Traced through the reads below, the arguments act as (rating index, dimension, value):
        // (2,0,1) sets dimension 0 index 2, and (1,1,1) sets dimension 1 index 1.
        ch.setRR5RatingPair(2, 0, 1);
        ch.setRR5RatingPair(1, 1, 1);
        assertEquals(asList(0, 0, 1), pairs(ch, 0, 3));
        assertEquals(asList(0, 1), pairs(ch, 1, 2));
        // Canadian entries come first, as they were set first. Region 5 entries carry type 4, the
        // dimension as level, the rating index as item and the value as subItem: (4,0,2,1) and
        // (4,1,1,1).
        assertEquals(asList(g(2, 3, 0, 0), g(3, 2, 0, 0), g(4, 0, 2, 1), g(4, 1, 1, 1)), atsc.vChipGuidelines);
        atsc.vChipGuidelines.clear();
        // The reset zeroes every pair and sends one entry per dimension with subItem 0. Its items
        // are 2 and 1 for dimensions of 3 and 2 values.
        assertTrue(ch.resetRRTSetting());
        assertEquals(asList(0, 0, 0), pairs(ch, 0, 3));
        assertEquals(asList(0, 0), pairs(ch, 1, 2));
        assertEquals(asList(g(4, 0, 2, 0), g(4, 1, 1, 0)), atsc.vChipGuidelines);
    }

    @Test
    public void blockingAnInputMutesBlanksAndTellsTheScreenSaver() throws Exception {
        ITvAtscChannel ch = tv.getTvAtscChannel();
        int hdmi2 = EnumInputSource.E_INPUT_SOURCE_HDMI2.ordinal();
        ch.setVChipInputSourceBlockStatus(hdmi2, true);
        assertTrue(ch.getVChipInputSourceBlockStatus(hdmi2));
        // Blocking mutes the audio permanently for that source, blanks the video and sends status
        // 10001; unblocking reverses all three and sends 10000.
        assertEquals(EnumAudioMuteType.E_AUDIO_PERMANENT_MUTEON_, atsc.kept.get("audioMute"));
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI2, atsc.kept.get("audioMuteSource"));
        assertTrue(TvManager.getInstance().videoMuted);
        assertEquals(asList(10001), screenSaves());
        ch.setVChipInputSourceBlockStatus(hdmi2, false);
        assertFalse(ch.getVChipInputSourceBlockStatus(hdmi2));
        assertEquals(EnumAudioMuteType.E_AUDIO_PERMANENT_MUTEOFF_, atsc.kept.get("audioMute"));
        assertFalse(TvManager.getInstance().videoMuted);
        assertEquals(asList(10001, 10000), screenSaves());
    }

    @Test
    public void inputBlockSlotsAreSharedWithinAGroup() throws Exception {
        ITvAtscChannel ch = tv.getTvAtscChannel();
        ch.setVChipInputSourceBlockStatus(EnumInputSource.E_INPUT_SOURCE_ATV.ordinal(), true);
        ch.setVChipInputSourceBlockStatus(EnumInputSource.E_INPUT_SOURCE_YPBPR3.ordinal(), true);
        ch.setVChipInputSourceBlockStatus(EnumInputSource.E_INPUT_SOURCE_HDMI3.ordinal(), true);
        // values().length names no source, so nothing is stored or broadcast for it.
        ch.setVChipInputSourceBlockStatus(EnumInputSource.values().length, true); // no such source: nothing
        // DTV reads blocked though only ATV was set, and YPBPR reads blocked after YPBPR3, so each
        // pair shares a slot; HDMI4 stays clear after HDMI3.
        assertTrue(ch.getVChipInputSourceBlockStatus(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal()));
        assertTrue(ch.getVChipInputSourceBlockStatus(EnumInputSource.E_INPUT_SOURCE_YPBPR.ordinal()));
        assertFalse(ch.getVChipInputSourceBlockStatus(EnumInputSource.E_INPUT_SOURCE_HDMI4.ordinal()));
        // Three sources blocked give three of the nine slots set.
        assertArrayEquals(new int[] {1, 1, 0, 0, 0, 1, 0, 0, 0}, ch.getInputBlockFlag());
        // One broadcast per valid block call, three in all.
        assertEquals(3, screenSaves().size());
    }

    @Test
    public void unratedAndSystemLocksAreStoredAndUnlockTheOpposite() throws Exception {
        ITvAtscChannel ch = tv.getTvAtscChannel();
        ch.setBlockUnlockUnrated(true);
        assertTrue(ch.getBlockUnlockUnrated());
        // Blocking unrated programs stores true but tells the player false for unlock-by-user, the
        // opposite value.
        assertEquals(false, atsc.kept.get("unlockUnratedByUser"));
        ch.setBlockSysLockMode(true);
        // The stored system lock reads back as 1 for true.
        assertEquals(1, ch.getBlockSysLockMode());
        assertEquals(false, atsc.kept.get("unlockByUser"));
        ch.setBlockSysLockModeTemporarily(false); // the device only: the stored mode stays
        assertEquals(true, atsc.kept.get("unlockByUser"));
        assertEquals(1, ch.getBlockSysLockMode());
    }

    /**
     * Builds an entry as four shorts so it compares equal to vChipGuidelines entries.
     */
    private static List<Short> g(int type, int level, int item, int subItem) {
        return asList((short) type, (short) level, (short) item, (short) subItem);
    }

    /**
     * Inserts one rating dimension at rrt5dimension/index with its count of defined values, the
     * way the tests seed the table.
     */
    private void dimension(int index, int valuesDefined) {
        ContentValues v = new ContentValues();
        v.put("values_Defined", valuesDefined);
        service.getContentResolver().insert(uri("rrt5dimension/" + index), v);
    }

    private static List<Integer> pairs(ITvAtscChannel ch, int dimension, int count) throws Exception {
        // Reads rR5RatingPair_id of the first count pairs of a dimension; the tests compare these
        // with the values set.
        return ch.getRR5RatingPair(dimension, count).stream().map(p -> p.rR5RatingPair_id).toList();
    }

    private static List<Integer> screenSaves() {
        // Keeps broadcast order, and yields -1 for a SCREENSAVE intent without a status extra.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> SCREENSAVE.equals(i.getAction())).map(i -> i.getIntExtra("status", -1)).toList();
    }
}
