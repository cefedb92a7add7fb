/*
 * Robolectric tests of the general channel binder service reached through tv.getTvChannel(). Each
 * test sets device state directly, such as the current input source, the channel number, program
 * counts or player flags, then calls ITvChannel. It checks what the service passed on: recorded
 * calls, kept values, stored settings or converted results. Several tests trace conversions the
 * service performs. These include enum ordinals and values, int arguments narrowed to short,
 * satellite angles between west and east, channel numbers clamped per source and fallbacks for
 * unknown values.
 */
package com.telteren.tv.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.ITvChannel;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.atv.AtvScanManager;
import com.telteren.android.tvapi.atv.vo.EnumAtvManualTuneMode;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramInfo;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramInfo;
import com.telteren.android.tvapi.common.ChannelManager;
import com.telteren.android.tvapi.common.PlayerManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.AtvSystemStandard.EnumAtvSystemStandard;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumCableOperator;
import com.telteren.android.tvapi.common.vo.EnumChannelSwitchMode;
import com.telteren.android.tvapi.common.vo.EnumProgramCountType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumCountry;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.UserLocationSetting;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.common.DvbPlayerManager;
import com.telteren.android.tvapi.dtv.common.DvbcScanManager;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsScanParam;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsTransponderInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.SatelliteInfo;
import com.telteren.android.tvapi.dtv.vo.EnumRfChannelBandwidth;

import org.junit.Test;

public class ChannelTest extends TvTestBase {
    private static final EnumInputSource ATV = EnumInputSource.E_INPUT_SOURCE_ATV;
    private static final EnumInputSource DTV = EnumInputSource.E_INPUT_SOURCE_DTV;
    /**
     * The test sets dev.inputSource directly to choose which source branch the service takes.
     */
    private final TvManager dev = TvManager.getInstance();
    private final ChannelManager channels = dev.getChannelManager();
    private final AtvScanManager atvScan = AtvManager.getAtvScanManager();
    private final DvbPlayerManager dvb = DtvManager.getDvbPlayerManager();

    @Test
    public void programsAreCountedNamedAndSelected() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        // On DTV the channel number is not capped at 255, so 7 reads back unchanged.
        dev.inputSource = DTV;
        channels.programCounts.put(EnumProgramCountType.E_COUNT_DTV, 12);
        assertEquals(12, ch.getProgramCount(EnumProgramCountType.E_COUNT_DTV.ordinal()));
        ch.setProgramName(3, 1, "News");
        assertEquals("News", ch.getProgramName(3, 1, 0));
        // Cleared so only the calls below are compared, in order.
        channels.calls.clear();
        assertTrue(ch.selectProgram(7, 1));
        assertEquals(7, ch.getCurrentChannelNumber());
        // programSel records as a second "selectProgram".
        assertTrue(ch.programSel(8, 1));
        assertTrue(ch.returnToPreviousProgram());
        assertTrue(ch.programUp());
        assertTrue(ch.programDown());
        assertTrue(ch.changeToFirstService(0, 0));
        // Playing the DTV program goes to the DVB player, so it appears in dvb.ran and not in
        // channels.calls.
        assertTrue(ch.playDtvCurrentProgram());
        assertTrue(dvb.ran.contains("playCurrentProgram"));
        assertEquals(asList("selectProgram", "selectProgram", "returnToPreviousProgram", "programUp",
                "programDown", "changeToFirstService"), channels.calls);
    }

    @Test
    public void favouriteListIsNamedByItsValue() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        ch.addProgramToFavorite(2, 5, 1, 50); // a list is named by its value (1..4), not its ordinal
        // The key joins list name, program, type and the last argument with colons.
        assertTrue(channels.favorites.contains("E_FAVORITE_ID_2:5:1:50"));
        ch.deleteProgramFromFavorite(2, 5, 1, 50);
        assertFalse(channels.favorites.contains("E_FAVORITE_ID_2:5:1:50"));
    }

    @Test
    public void tuningAndScansSetTheTuningStatus() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        // Starting from HDMI shows that ATV auto tuning switches the source itself.
        dev.inputSource = EnumInputSource.E_INPUT_SOURCE_HDMI;
        assertTrue(ch.startAtvAutoTuning(1, 48250, 863250));
        assertEquals(ATV, dev.inputSource);
        // Status follows each step: 3 while auto tuning, 4 when paused, back to 3 on resume, 0
        // when stopped.
        assertEquals(3, ch.getTuningStatus());
        assertTrue(ch.pauseAtvAutoTuning());
        assertEquals(4, ch.getTuningStatus());
        assertTrue(ch.resumeAtvAutoTuning());
        assertEquals(3, ch.getTuningStatus());
        assertTrue(ch.stopAtvAutoTuning());
        assertEquals(0, ch.getTuningStatus());
        assertTrue(ch.startAtvManualTuning(1, 48250,
                EnumAtvManualTuneMode.E_MANUAL_TUNE_MODE_SEARCH_ONE_TO_UP.ordinal()));
        // Searching up sets 2 and searching down sets 1.
        assertEquals(2, ch.getTuningStatus());
        ch.startAtvManualTuning(1, 48250, EnumAtvManualTuneMode.E_MANUAL_TUNE_MODE_SEARCH_ONE_TO_DOWN.ordinal());
        assertEquals(1, ch.getTuningStatus());
        ch.startAtvManualTuning(1, 48250, EnumAtvManualTuneMode.E_MANUAL_TUNE_MODE_FINE_TUNE_UP.ordinal());
        assertEquals(1, ch.getTuningStatus()); // only the two search modes change it
        ch.stopAtvManualTuning();
        assertEquals(0, ch.getTuningStatus());
        ch.startATSCAtvManualTuning(2, 1);
        // ATSC manual tuning sets 3 for these arguments.
        assertEquals(3, ch.getTuningStatus());
        assertTrue(ch.startDtvManualScan());
        assertEquals(DTV, dev.inputSource);
        // DTV manual scan switches the source to DTV and sets 5. Full scan sets 6, pause 8, resume
        // back to 6, stop 0, and auto scan sets 6 like the full scan.
        assertEquals(5, ch.getTuningStatus());
        assertTrue(ch.startDtvFullScan());
        assertEquals(6, ch.getTuningStatus());
        assertTrue(ch.pauseDtvScan());
        assertEquals(8, ch.getTuningStatus());
        assertTrue(ch.resumeDtvScan());
        assertEquals(6, ch.getTuningStatus());
        assertTrue(ch.stopDtvScan());
        assertEquals(0, ch.getTuningStatus());
        assertTrue(ch.startDtvAutoScan());
        assertEquals(6, ch.getTuningStatus());
        assertTrue(ch.setDtvManualScanByFreq(474000));
        assertEquals(474000, dvb.kept.get("manualTuneFreq"));
        assertTrue(ch.setDtvManualScanByRF(40000)); // narrowed to short
        // 40000 does not fit a short, so it wraps: 40000 - 65536 = -25536.
        assertEquals((short) -25536, dvb.kept.get("manualTuneRf"));
    }

    @Test
    public void atvSystemsAndProgramInfoFollowTheCurrentChannel() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        dev.inputSource = ATV;
        // Per-channel calls below address program 4, the current channel.
        channels.currChannelNumber = 4;
        assertTrue(ch.setAtvForceVedioSystem(EnumAvdVideoStandardType.SECAM.ordinal()));
        assertEquals(EnumAvdVideoStandardType.SECAM, AtvManager.getAtvPlayerManager().forcedVideoStandard);
        assertEquals(EnumAvdVideoStandardType.SECAM.ordinal(), ch.getAtvVideoSystem());
        assertTrue(ch.setAtvForceSoundSystem(EnumAtvSystemStandard.E_M.ordinal()));
        assertEquals(EnumAtvSystemStandard.E_M, dev.getAudioManager().atvSoundSystem);
        // The sound standard is set by its value but getAtvSoundSystem returns its ordinal, while
        // getAtvProgramInfo returns the value again.
        assertTrue(ch.setAtvProgramInfo(EnumSetProgramInfo.E_SET_AUDIO_STANDARD.ordinal(), 4,
                EnumAtvSystemStandard.E_I.value));
        assertEquals(EnumAtvSystemStandard.E_I.ordinal(), ch.getAtvSoundSystem());
        assertEquals(EnumAtvSystemStandard.E_I.value,
                ch.getAtvProgramInfo(EnumGetProgramInfo.E_GET_AUDIO_STANDARD.ordinal(), 4));
        // The skip flag round-trips for channel 4: set to 1 and read back as 1.
        ch.setProgramCtrl(EnumSetProgramCtrl.E_SET_SKIP.ordinal(), 4, 1);
        assertEquals(1, ch.getProgramCtrl(EnumGetProgramCtrl.E_GET_SKIP.ordinal(), 4, 0));
        atvScan.currentFrequency = 55250;
        assertEquals(55250, ch.getAtvCurrentFrequency());
        assertTrue(ch.saveAtvProgram(4));
    }

    @Test
    public void teletextAndSubtitlesGoToThePlayer() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        PlayerManager player = dev.getPlayerManager();
        player.teletextSignal = true;
        player.teletextClockSignal = false;
        player.teletextDisplayed = true;
        player.teletextSubtitleChannel = true;
        assertTrue(ch.hasTeletextSignal() && ch.isTtxChannel() && ch.isTeletextDisplayed()
                && ch.isTeletextSubtitleChannel());
        assertFalse(ch.hasTeletextClockSignal());
        player.calls.clear();
        // The && chain stops at the first false, and the calls list shows each reached the player
        // in order.
        assertTrue(ch.openTeletext(0) && ch.sendTeletextCommand(10) && ch.openPAT(17) && ch.closeTeletext());
        assertEquals(asList("openTeletext", "sendTeletextCommand", "openPAT", "closeTeletext"), player.calls);
        assertTrue(ch.openSubtitle(2));
        // The subtitle index reaches the subtitle manager as given.
        assertEquals(2, DtvManager.getSubtitleManager().kept.get("subtitleIndex"));
        assertTrue(ch.closeSubtitle());
    }

    @Test
    public void dvbcScanParametersReachTheScanManager() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        DvbcScanManager dvbc = DtvManager.getDvbcScanManager();
        assertTrue(ch.setDvbcScanParam(6875, EnumCabConstelType.E_CAB_QAM64.ordinal(), 474000, 858000, 40000));
        // Symbol rate and RF are narrowed to short (40000 becomes -25536), the constellation
        // arrives as an enum, and the service appends false.
        assertEquals(asList((short) 6875, EnumCabConstelType.E_CAB_QAM64, 474000, 858000, (short) -25536, false),
                dvbc.kept.get("scanParam"));
        ch.setCableOperator(EnumCableOperator.E_CABLE_OPERATOR_2.ordinal());
        assertEquals(EnumCableOperator.E_CABLE_OPERATOR_2, dvbc.kept.get("cableOperator"));
        ch.setBandwidth(EnumRfChannelBandwidth.E_BANDWIDTH_8MHZ.ordinal());
        // The bandwidth goes to the DVB-T scan manager even though it is set through the channel
        // service.
        assertEquals(EnumRfChannelBandwidth.E_BANDWIDTH_8MHZ, DtvManager.getDvbtScanManager().kept.get("bandwidth"));
        assertTrue(ch.startQuickScan());
    }

    @Test
    public void satellitesAndTranspondersAreEditedInTheCallersForm() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        dvb.satellites.clear();
        dvb.transponders.clear();
        SatelliteInfo sat = satellite(1600, 1, 2, 3); // 160.0 degrees west, USALS, position 3
        assertTrue(ch.addSatelliteInfo(sat));
        // Angles are in tenths of a degree: 160.0 west is stored as 3600 - 1600 = 2000.
        assertEquals(2000, dvb.satellites.get(0).angle); // stored east of 0
        assertTrue(dvb.satellites.get(0).isUSALS());
        SatelliteInfo back = ch.getSatelliteInfo(0);
        // Reading back converts 2000 to 1600 west again, with the motor version and position bit
        // kept.
        assertEquals(asList(1600, 1, 2, 3), asList(back.angle, back.direction, back.motorDiSEqCVer,
                back.getPositionContentBit()));
        assertTrue(ch.updateSatelliteInfo(0, satellite(300, 0, 0, 5))); // no motor: position dropped
        back = ch.getSatelliteInfo(0);
        // Direction 0 leaves the angle of 300 as it is.
        assertEquals(asList(300, 0, 0, 0), asList(back.angle, back.direction, back.motorDiSEqCVer, back.position));
        assertTrue(ch.setCurrentSatelliteNumber(0));
        assertEquals(0, ch.getCurrentSatelliteNumber());
        DvbsTransponderInfo tp = new DvbsTransponderInfo();
        // A blank transponder is added first so index 0 exists for the update.
        assertTrue(ch.addTransponderInfo(0, new DvbsTransponderInfo()));
        assertTrue(ch.updateTransponderInfo(0, 0, tp));
        // assertSame shows the service returns the same object it was given.
        assertSame(tp, ch.getTransponderInfo(0, 0));
        assertTrue(ch.setCurrentTransponderNumber(0));
        assertEquals(1, ch.getTransponderCount(0));
        assertTrue(ch.deleteTransponderInfo(0, 0));
        assertEquals(0, ch.getTransponderCount(0));
        assertTrue(ch.setDvbsScanParam(new DvbsScanParam()));
        assertTrue(ch.setDish22KMode(1) && ch.setDishLNBPowerMode(1) && ch.setDiSEqCSwitchPort(2, 4));
        assertTrue(ch.deleteSatelliteInfo(0));
        // The list was cleared at the start, so deleting satellite 0 leaves none.
        assertEquals(0, ch.getCurrentSatelliteCount());
    }

    @Test
    public void locationAntennaSwitchModeAndCountry() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        UserLocationSetting loc = new UserLocationSetting();
        loc.locationNo = 3;
        loc.manualLongitude = 1210;
        loc.manualLatitude = 312;
        ch.setUserLocationSetting(loc);
        UserLocationSetting back = ch.getUserLocationSetting();
        // All three location fields round-trip unchanged.
        assertEquals(asList(3, 1210, 312), asList(back.locationNo, back.manualLongitude, back.manualLatitude));
        assertTrue(ch.setChannelSwitchMode(EnumChannelSwitchMode.E_CHANNEL_SWM_FREEZE.ordinal()));
        // FREEZE sets the ATV player's freeze flag and BLACKSCREEN clears it; the mode reads back
        // as set.
        assertTrue(AtvManager.getAtvPlayerManager().channelChangeFreezeMode);
        assertEquals(EnumChannelSwitchMode.E_CHANNEL_SWM_FREEZE.ordinal(), ch.getChannelSwitchMode());
        assertTrue(ch.setChannelSwitchMode(EnumChannelSwitchMode.E_CHANNEL_SWM_BLACKSCREEN.ordinal()));
        assertFalse(AtvManager.getAtvPlayerManager().channelChangeFreezeMode);
        assertEquals(EnumChannelSwitchMode.E_CHANNEL_SWM_BLACKSCREEN.ordinal(), ch.getChannelSwitchMode());
        dev.inputSource = ATV;
        ch.setDtvAntennaType(1); // switches to DTV and its route, and stores the type
        assertEquals(DTV, dev.inputSource);
        assertEquals((short) 1, dvb.kept.get("dtvRoute"));
        // stored reads the antennaType column of the systemsetting table.
        assertEquals(1, stored("systemsetting", "antennaType"));
        ch.setSystemCountry(EnumCountry.E_CHINA.ordinal());
        assertEquals(EnumCountry.E_CHINA, dvb.kept.get("country"));
        assertEquals(EnumCountry.E_CHINA.ordinal(), ch.getSystemCountry());
        ch.setSystemCountry(EnumCountry.E_OTHERS.ordinal()); // outside the list: the UK
        assertEquals(EnumCountry.E_UK, dvb.kept.get("country"));
        // The fallback shows in both the device and the read-back ordinal.
        assertEquals(EnumCountry.E_UK.ordinal(), ch.getSystemCountry());
    }

    @Test
    public void channelNumberIsClampedPerSource() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        dev.inputSource = ATV;
        channels.currChannelNumber = 256;
        // On ATV, 256 and -1 both read as 255; on DTV, 1000 passes and 1001 reads as 1000.
        assertEquals(255, ch.getCurrentChannelNumber());
        channels.currChannelNumber = -1;
        assertEquals(255, ch.getCurrentChannelNumber());
        dev.inputSource = DTV;
        channels.currChannelNumber = 1000;
        assertEquals(1000, ch.getCurrentChannelNumber());
        channels.currChannelNumber = 1001;
        assertEquals(1000, ch.getCurrentChannelNumber());
    }

    @Test
    public void atvNamesAndSoundSystemFallBackOutsideTheKnownValues() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        channels.programCounts.put(EnumProgramCountType.E_COUNT_ATV, 2);
        atvScan.stationNames.put(1, "BBC1");
        assertEquals("BBC1", ch.getAtvStationName(1));
        assertEquals(" ", ch.getAtvStationName(2)); // at the count: a blank name
        channels.programCounts.put(EnumProgramCountType.E_COUNT_ATV, 0);
        // With a count of 0, even index 0 gets the blank name.
        assertEquals(" ", ch.getAtvStationName(0));
        dev.inputSource = ATV;
        channels.currChannelNumber = 6;
        ch.setAtvProgramInfo(EnumSetProgramInfo.E_SET_AUDIO_STANDARD.ordinal(), 6, 99);
        assertEquals(0, ch.getAtvSoundSystem()); // no standard has the value 99
    }

    @Test
    public void unusedMotorPositionIsTheFirstFreeOne() throws Exception {
        ITvChannel ch = tv.getTvChannel();
        dvb.satellites.clear();
        ch.addSatelliteInfo(satellite(100, 0, 1, 1));
        ch.addSatelliteInfo(satellite(200, 0, 2, 2)); // USALS: the flag is not part of the position
        ch.addSatelliteInfo(satellite(300, 0, 1, 4));
        ch.addSatelliteInfo(satellite(400, 0, 0, 0));
        ch.setCurrentSatelliteNumber(3);
        // Positions 1, 2 and 4 are taken, so with the position-less satellite current the first
        // free one is 3.
        assertEquals(3, ch.getUnusedMotorPosition());
        ch.setCurrentSatelliteNumber(2);
        assertEquals(4, ch.getUnusedMotorPosition()); // a satellite with a position keeps it
    }

    /**
     * Builds a satellite in the caller's form: angle in tenths, direction, motor DiSEqC version
     * and position.
     */
    private static SatelliteInfo satellite(int angle, int direction, int motorVersion, int position) {
        SatelliteInfo s = new SatelliteInfo();
        s.angle = angle;
        s.direction = direction;
        s.motorDiSEqCVer = motorVersion;
        s.position = position;
        return s;
    }
}
