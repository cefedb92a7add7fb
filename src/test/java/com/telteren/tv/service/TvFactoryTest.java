/*
 * Tests the factory-settings service against the device's factory, picture, audio and player
 * managers and against the service's content provider. Records are seeded with put and read back
 * with stored. Effects on the device are read from public fields and from the call lists the
 * managers keep. Several tests set the current input source, resolution index or video standard on
 * the device, because the service picks the stored row or map key from them. The @After method
 * puts those shared fields back, since the TvManager singleton carries them into later tests.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telteren.android.tv.ITvFactory;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.common.FactoryManager;
import com.telteren.android.tvapi.common.PictureManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumSoundEffectType;
import com.telteren.android.tvapi.common.vo.SoundParameterPeq;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.factory.vo.PqlCalibrationData;
import com.telteren.tv.service.IDatabaseDesk.EnumNlaSetIndex;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TvFactoryTest extends TvTestBase {
    private final TvManager device = TvManager.getInstance();
    private final FactoryManager factory = device.getFactoryManager();

    /** The device outlives the test: put back what the tests change that other parts read. */
    @After
    public void restoreDevice() {
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
        device.getPlayerManager().videoStandard = EnumAvdVideoStandardType.PAL_BGHI;
        factory.autoAdcResult = true;
        factory.resolutionMappingIndex.clear();
    }

    /** Inserts a row of the given columns and values. */
    private void put(String path, Object... columnsAndValues) {
        ContentValues cv = new ContentValues();
        // Arguments alternate column name and value. An odd count throws on the last name, and a
        // value that is not an Integer fails the cast.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            cv.put((String) columnsAndValues[i], (Integer) columnsAndValues[i + 1]);
        }
        // Rows go in through the same provider the service reads its records from.
        service.getContentResolver().insert(uri(path), cv);
    }

    private void source(EnumInputSource src) {
        // Only the device field changes and no switch call is made; the service sees the new
        // source the next time it reads it.
        device.inputSource = src;
    }

    @Test
    public void peqAndVifRecordsAreReadBackAndRestoreResetsTheDevice() throws Exception {
        ITvFactory f = tv.getTvFactory();
        f.setPeqGain(1, 12);
        f.setVifTop(5);
        assertEquals(12, f.getPeqGain(1));
        assertEquals(5, f.getVifTop());

        // No backup under /tvdatabase on this host: the copy fails, the device is reset all the same.
        device.calls.clear();
        // Returns false, yet the call list shows resetToFactoryDefault ran exactly once.
        assertFalse(f.restoreToDefault());
        assertEquals(Collections.singletonList("resetToFactoryDefault"), device.calls);
    }

    @Test
    public void freshServiceServesTheStoredRecordsToMethodsThatNeverQuery() throws Exception {
        // Rows are written before the getters run. Columns left out of a row read as 0, as
        // eFactoryPreset and aFEC_CF_Bit2_AV show.
        put("factoryextern", "panelSwingVal", 3, "isDtvAvAbnormalDelay", 1);
        put("nonstandard", "aFEC_CF_Bit2_ATV", 1);
        ITvFactory f = tv.getTvFactory();
        assertEquals(3, f.getPanelSwing());
        assertTrue(f.getDtvAvAbnormalDelay());
        assertEquals(0, f.getFactoryPreSetFeature());
        assertEquals(1, f.getAefcCfBit2Atv());
        assertEquals(0, f.getAefcCfBit2Av());
        // No nonlinear row was inserted, yet the curve type reads as the E_VOLUME ordinal.
        assertEquals(EnumNlaSetIndex.E_VOLUME.ordinal(), f.getCurveType());
        assertEquals(0, f.getOsdV100Nonlinear());

        // Each setter writes the whole record back with one field changed, and the device gets all of it.
        f.setFactoryPreSetFeature(1);
        assertEquals(1, stored("factoryextern", "eFactoryPreset"));
        // panelSwingVal and isDtvAvAbnormalDelay keep their seeded 3 and 1 after eFactoryPreset is
        // written.
        assertEquals(3, stored("factoryextern", "panelSwingVal"));
        assertEquals(1, stored("factoryextern", "isDtvAvAbnormalDelay"));
        f.setAefcCfBit2Av(1);
        // Writing the AV bit sends the whole VD parameter, which still carries the ATV bit 1 from
        // the seeded row.
        assertEquals(1, factory.factoryVdParameter.aFEC_CF_Bit2_ATV);
        assertEquals(1, stored("nonstandard", "aFEC_CF_Bit2_AV"));
        f.setAudioPrescale(6);
        // The prescale reaches both the PRESCALE entry of the device's sound effects and the
        // factoryextern row.
        assertEquals(6, device.getAudioManager().basicSoundEffect.get(EnumSoundEffectType.E_PRESCALE).preScale);
        assertEquals(6, stored("factoryextern", "audioPreScale"));
    }

    @Test
    public void autoAdcRunsWithoutAHandlerAndReportsToAHandedInOne() throws Exception {
        TvFactoryService f = (TvFactoryService) tv.getTvFactory();
        factory.calls.clear();
        // With no handler set, the call still returns true. The ADC run happens off this thread,
        // so the loop polls for up to 100 × 20 ms = 2 s.
        assertTrue(f.execAutoAdc());
        for (int i = 0; i < 100 && factory.calls.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList("autoAdc"), factory.calls);
        List<Integer> got = Collections.synchronizedList(new ArrayList<>());
        // Messages to a main-looper handler wait until idleMain runs the looper, which the loop
        // below does after each sleep.
        f.setHandler(1, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.what);
            }
        });
        factory.calls.clear();
        for (boolean ok : new boolean[] {true, false}) {
            factory.autoAdcResult = ok;
            got.clear();
            assertTrue(f.execAutoAdc());
            for (int i = 0; i < 100 && got.size() < 2; i++) {
                Thread.sleep(50);
                idleMain();
            }
            // 20111 arrives first, then 20112 on success or 20113 on failure.
            assertEquals(Arrays.asList(20111, ok ? 20112 : 20113), got);
        }
        // Calls were cleared before the loop, so exactly two runs show up, one per outcome.
        assertEquals(Arrays.asList("autoAdc", "autoAdc"), factory.calls);
    }

    @Test
    public void adcTableFollowsTheSourceAndKeepsTheOtherValues() throws Exception {
        ITvFactory f = tv.getTvFactory();
        source(EnumInputSource.E_INPUT_SOURCE_VGA);
        f.setAdcRedGain(100);
        f.setAdcGreenGain(7);
        source(EnumInputSource.E_INPUT_SOURCE_HDMI);
        // HDMI uses ADC index 1 and VGA index 0, and each index keeps its own gains.
        assertEquals(1, f.getAdcIndex());
        // HDMI's red gain starts at 0, so VGA's 100 does not carry over.
        assertEquals(0, f.getAdcRedGain());
        f.setAdcRedGain(50);
        source(EnumInputSource.E_INPUT_SOURCE_VGA);
        assertEquals(0, f.getAdcIndex());
        assertEquals(100, f.getAdcRedGain());
        assertEquals(7, f.getAdcGreenGain());
        // Keys join the window name and the ADC set name with a colon; HDMI's value lands under
        // YPBPR_SD.
        PqlCalibrationData vga = factory.adcGainOffset.get("E_MAIN_WINDOW:E_ADC_SET_VGA");
        assertEquals(100, vga.redGain);
        assertEquals(7, vga.greenGain);
        assertEquals(50, factory.adcGainOffset.get("E_MAIN_WINDOW:E_ADC_SET_YPBPR_SD").redGain);
        // The stored row path carries the ADC index: adcadjust/0 for VGA.
        assertEquals(100, stored("adcadjust/0", "redGain"));
    }

    @Test
    public void whiteBalanceIsKeptPerColourTemperatureAndSourceGroup() throws Exception {
        // Picture-mode rows 23_0 and 29_0 set colour temperature 2, so HDMI's white balance is
        // kept under WARM and in colortempex/2_7.
        put("picmodesetting/23_0", "eColorTemp", 2);
        put("picmodesetting/29_0", "eColorTemp", 2);
        ITvFactory f = tv.getTvFactory();
        source(EnumInputSource.E_INPUT_SOURCE_HDMI);
        f.setWbRedGain(200);
        f.setWbBlueOffset(9);
        // Red gain comes first and blue offset last; untouched entries stay 0.
        assertArrayEquals(new int[] {200, 0, 0, 0, 0, 9},
                factory.wbGainOffset.get("E_COLOR_TEMP_WARM:E_INPUT_SOURCE_HDMI"));
        assertEquals(200, stored("colortempex/2_7", "redGain"));
        source(EnumInputSource.E_INPUT_SOURCE_DVI);
        // DVI reads HDMI's 200, so both share one group; VGA reads 0 from another.
        assertEquals(200, f.getWbRedGain());
        source(EnumInputSource.E_INPUT_SOURCE_VGA);
        assertEquals(0, f.getWbRedGain());
    }

    @Test
    public void overscanCellFollowsSourceResolutionAndVideoStandard() throws Exception {
        ITvFactory f = tv.getTvFactory();
        PictureManager picture = device.getPictureManager();
        source(EnumInputSource.E_INPUT_SOURCE_HDMI);
        factory.resolutionMappingIndex.put(EnumInputSource.E_INPUT_SOURCE_HDMI, 2);
        // With the resolution index set to 2, the stored row path is overscan/1_2_0.
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal(), f.getOverScanSourceType());
        f.setOverScanHPosition(7);
        f.setOverScanVSize(4);
        // The V size 4 sits at index 1 and the H position 7 at index 3; the H position is stored
        // as hCropLeft.
        assertArrayEquals(new int[] {0, 4, 0, 7}, picture.overscan);
        assertEquals(7, stored("overscan/1_2_0", "hCropLeft"));
        factory.resolutionMappingIndex.put(EnumInputSource.E_INPUT_SOURCE_HDMI, 3);
        // Resolution index 3 selects another cell, which still reads 0.
        assertEquals(0, f.getOverScanHPosition());

        source(EnumInputSource.E_INPUT_SOURCE_CVBS);
        // Read after each source change and before the writes that follow; its value is not
        // asserted here.
        f.getOverScanSourceType();
        device.getPlayerManager().videoStandard = EnumAvdVideoStandardType.NTSC_M;
        f.setOverScanHSize(5);
        // CVBS under NTSC_M writes row overscan/3_1_0, and the H size goes to hCropRight.
        assertEquals(5, stored("overscan/3_1_0", "hCropRight"));
        device.getPlayerManager().videoStandard = EnumAvdVideoStandardType.PAL_BGHI;
        // PAL_BGHI selects another cell, which reads 0.
        assertEquals(0, f.getOverScanHSize());
        source(EnumInputSource.E_INPUT_SOURCE_ATV);
        f.getOverScanSourceType();
        device.getPlayerManager().videoStandard = EnumAvdVideoStandardType.NTSC_M;
        // ATV under the same NTSC_M also reads 0, so the source is part of the key, not the
        // standard alone.
        assertEquals(0, f.getOverScanHSize());
    }

    @Test
    public void eachCurveKeepsItsOwnPointsAndSetsTheFixedLevel() throws Exception {
        ITvFactory f = tv.getTvFactory();
        PictureManager picture = device.getPictureManager();
        f.setCurveType(EnumNlaSetIndex.E_BRIGHTNESS.ordinal());
        f.setOsdV50Nonlinear(77);
        // Setting the 50 point of the brightness curve also sets the picture brightness to 50.
        assertEquals(50, picture.pictureModeBrightness);
        f.setCurveType(EnumNlaSetIndex.E_CONTRAST.ordinal());
        assertEquals(EnumNlaSetIndex.E_CONTRAST.ordinal(), f.getCurveType());
        // The contrast curve keeps its own points, so its V50 reads 0.
        assertEquals(0, f.getOsdV50Nonlinear());
        f.setOsdV75Nonlinear(60);
        // The 75 point of the contrast curve sets the picture contrast to 75.
        assertEquals(75, picture.pictureModeContrast);
        f.setCurveType(EnumNlaSetIndex.E_BRIGHTNESS.ordinal());
        assertEquals(77, f.getOsdV50Nonlinear());
        // Each curve has its own row: nonlinearadjust/1 for brightness and /2 for contrast.
        assertEquals(77, stored("nonlinearadjust/1", "u8OSD_V50"));
        assertEquals(60, stored("nonlinearadjust/2", "u8OSD_V75"));
    }

    @Test
    public void peqSscVifAndVdSettingsReachTheDevice() throws Exception {
        ITvFactory f = tv.getTvFactory();
        f.setPeqFoCoarse(1, 10);
        f.setPeqFoFine(1, 51);
        f.setPeqQ(1, 3);
        SoundParameterPeq band = device.getAudioManager().basicSoundEffect.get(EnumSoundEffectType.E_PEQ)
                .soundParameterPeqs[1];
        // Coarse 10 and fine 51 on band 1 end up as peqGc 1020, and Q 3 is stored unchanged.
        assertEquals(1020, band.peqGc);
        assertEquals(3, band.peqQvalue);
        // The band count and the enabled flag of the PEQ effect are set along with the band
        // values.
        assertEquals(3, device.getAudioManager().basicSoundEffect.get(EnumSoundEffectType.E_PEQ).peqBandNumber);
        assertTrue(device.getAudioManager().basicSoundEffectEnabled.get(EnumSoundEffectType.E_PEQ));

        factory.calls.clear();
        f.setMiuModulation(8);
        assertEquals(8, stored("sscadjust", "miu2SscSpan"));
        // The span is stored as miu2SscSpan, and the SSC parameters are pushed to the factory
        // manager once.
        assertEquals(Collections.singletonList("updateSscParameter"), factory.calls);

        AtvManager.getAtvPlayerManager().calls.clear();
        f.setVifCrKp(2);
        // A VIF write re-initialises the ATV VIF through the ATV player manager.
        assertEquals(Collections.singletonList("initAtvVif"), AtvManager.getAtvPlayerManager().calls);

        f.setAefcA0(11);
        assertEquals(11, factory.factoryVdInitParameter.aFEC_A0);
        // aFEC_A0 goes into both the init and the runtime VD parameter.
        assertEquals(11, factory.factoryVdParameter.aFEC_A0);
    }
}
