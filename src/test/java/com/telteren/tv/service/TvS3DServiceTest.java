/*
 * Checks the 3D sub-service handed out by the bound TvService against the device's
 * ThreeDimensionManager and its other managers. Each test sets device fields such as the input
 * source, the current and detected 3D format and whether the signal is stable. It then calls
 * ITvS3D with the integer ordinals below and reads back what the service pushed to the device or
 * stored for the current source. Switching `device.inputSource` is the only step a test takes to
 * make later calls read and write another source's stored values.
 */
package com.telteren.tv.service;

import static com.telteren.android.tvapi.common.vo.Enum3dType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telteren.android.tv.ITvS3D;
import com.telteren.android.tvapi.common.ThreeDimensionManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.Enum3dAspectRatioType;
import com.telteren.android.tvapi.common.vo.MweType.EnumMweType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class TvS3DServiceTest extends TvTestBase {
    // EnumThreeDVideoDisplayFormat, EnumThreeDVideo3DTo2D, EnumThreeDVideoSelfAdaptiveDetect ordinals.
    private static final int FORMAT_NONE = 0, FORMAT_AUTO = 1, FORMAT_SBS = 2, FORMAT_2DTO3D = 6;
    private static final int TO2D_SBS = 1, TO2D_TOP_BOTTOM = 2, TO2D_AUTO = 5;
    private static final int DETECT_OFF = 0, DETECT_WHEN_SOURCE_CHANGE = 1, DETECT_RIGHT_NOW = 2;
    /**
     * Field initialisers run when JUnit builds the test instance, which it does once per test.
     * These fields and the started service therefore share whatever instance `getInstance` returns
     * for that test.
     */
    private final TvManager device = TvManager.getInstance();
    private final ThreeDimensionManager threeD = device.getThreeDimensionManager();
    /**
     * Assigned in resetDevice, after the input source is set.
     */
    private ITvS3D s3d;

    /** The device stand-in lives as long as the test process; each test starts from 2D on HDMI. */
    @Before
    public void resetDevice() throws Exception {
        // JUnit runs the base class's @Before first, so the service is already created, bound and
        // started when these fields are reset.
        threeD.current3dFormat = EN_3D_NONE;
        threeD.detected3dFormat = EN_3D_NONE;
        threeD.enabled3dTo2d = null;
        threeD.formatDetectFlag = false;
        device.getPlayerManager().signalStable = false;
        device.getPictureManager().demoMode = null;
        device.videoMuted = false;
        source(EnumInputSource.E_INPUT_SOURCE_HDMI);
        s3d = tv.getTvS3D();
    }

    /**
     * Changes only the device's source; later ITvS3D calls follow it, so the next get or set acts
     * on that source's stored values.
     */
    private void source(EnumInputSource source) {
        device.inputSource = source;
    }

    @Test
    public void threeDSettingsAreKeptPerInputSource() throws Exception {
        // Format ordinal 2 (SBS) reaches the device as EN_3D_SIDE_BY_SIDE_HALF.
        assertTrue(s3d.setDisplayFormat(FORMAT_SBS));
        assertEquals(EN_3D_SIDE_BY_SIDE_HALF, threeD.current3dFormat);
        assertTrue(s3d.set3DDepthMode(12));
        assertEquals(12, threeD.gain);
        assertTrue(s3d.set3DOffsetMode(5));
        assertTrue(s3d.set3DTo2D(TO2D_TOP_BOTTOM));
        assertTrue(s3d.set3DOutputAspectMode(1));
        assertTrue(s3d.setAutoStartMode(1));
        assertTrue(s3d.setMWEStatus(EnumMweType.E_MWE_MOVING.ordinal()));

        // Nothing was written for DTV yet, so its depth, format and auto start read 0, NONE and 0.
        source(EnumInputSource.E_INPUT_SOURCE_DTV);
        assertEquals(0, s3d.get3DDepthMode());
        assertTrue(s3d.set3DDepthMode(3));
        assertEquals(FORMAT_NONE, s3d.getDisplayFormat());
        assertEquals(0, s3d.getAutoStartMode());

        // Back on HDMI every value set earlier returns, and the depth 3 written for DTV has not
        // replaced 12.
        source(EnumInputSource.E_INPUT_SOURCE_HDMI);
        assertEquals(12, s3d.get3DDepthMode());
        assertEquals(5, s3d.get3DOffsetMode());
        assertEquals(FORMAT_SBS, s3d.getDisplayFormat());
        assertEquals(TO2D_TOP_BOTTOM, s3d.getDisplay3DTo2DMode());
        assertEquals(1, s3d.get3DOutputAspectMode());
        assertEquals(1, s3d.getAutoStartMode());
        assertEquals(EnumMweType.E_MWE_MOVING.ordinal(), s3d.getMWEStatus());
        // The depth is also kept in DatabaseDesk, looked up by field and source ordinal.
        assertEquals(12, DatabaseDesk.getInstance(service).queryVideo3DMode(
                IDatabaseDesk.EnumS3dTableField.E_3D_DEPTH, EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal()));
    }

    @Test
    public void displayFormatSkipsARepeatReappliesDepthAndDetectsAuto() throws Exception {
        // 3D on with the stored format asked again, or 2D with NONE stored and asked: nothing is done.
        threeD.current3dFormat = EN_3D_TOP_BOTTOM;
        // setDisplayFormatForUI only stores the format: the device keeps TOP_BOTTOM. The next call
        // is still skipped, so the repeat check compares with the stored SBS and not with the
        // device's format.
        s3d.setDisplayFormatForUI(FORMAT_SBS);
        assertFalse(s3d.setDisplayFormat(FORMAT_SBS));
        assertEquals(EN_3D_TOP_BOTTOM, threeD.current3dFormat);
        threeD.current3dFormat = EN_3D_NONE;
        s3d.setDisplayFormatForUI(FORMAT_NONE);
        assertFalse(s3d.setDisplayFormat(FORMAT_NONE));

        // 2D-to-3D applies the source's stored depth and offset again.
        s3d.set3DDepthMode(7);
        s3d.set3DOffsetMode(4);
        // Zeroed so that the 7 and 4 checked below can only come from setDisplayFormat applying
        // the stored values again.
        threeD.gain = 0;
        threeD.offset = 0;
        assertTrue(s3d.setDisplayFormat(FORMAT_2DTO3D));
        assertEquals(EN_3D_2DTO3D, threeD.current3dFormat);
        assertEquals(7, threeD.gain);
        assertEquals(4, threeD.offset);

        // AUTO takes the detected format only once the signal is stable.
        device.getPlayerManager().signalStable = true;
        threeD.detected3dFormat = EN_3D_FRAME_PACKING_1080P;
        assertTrue(s3d.setDisplayFormat(FORMAT_AUTO));
        assertEquals(EN_3D_FRAME_PACKING_1080P, threeD.current3dFormat);
        // A format the service does not know turns 3D off.
        assertTrue(s3d.setDisplayFormat(42));
        assertEquals(EN_3D_NONE, threeD.current3dFormat);
        // The change to NONE leaves the video unmuted.
        assertFalse(device.videoMuted);
    }

    @Test
    public void selfAdaptiveDetectIsSharedByTheDigitalRowsAndRulesTheFormat() throws Exception {
        // 3D-to-2D is set to SBS first so the next step can show that turning detection on resets
        // it to 0.
        source(EnumInputSource.E_INPUT_SOURCE_ATV);
        s3d.set3DTo2D(TO2D_SBS);
        assertTrue(s3d.setSelfAdaptiveDetect(DETECT_WHEN_SOURCE_CHANGE));
        assertTrue(threeD.formatDetectFlag);
        assertEquals(0, s3d.getDisplay3DTo2DMode());
        assertEquals(FORMAT_AUTO, s3d.getDisplayFormat());
        // HDMI3 reads the detect mode set on ATV, so both sources share one stored value.
        source(EnumInputSource.E_INPUT_SOURCE_HDMI3);
        assertEquals(DETECT_WHEN_SOURCE_CHANGE, s3d.getSelfAdaptiveDetect());
        // CVBS has no row of its own yet, but the HDMI row still makes its format AUTO.
        source(EnumInputSource.E_INPUT_SOURCE_CVBS);
        assertEquals(DETECT_OFF, s3d.getSelfAdaptiveDetect());
        assertEquals(FORMAT_AUTO, s3d.getDisplayFormat());

        // OFF while 3D is already off stores NONE and reports false.
        source(EnumInputSource.E_INPUT_SOURCE_ATV);
        // Returns false because 3D was already off, yet NONE is still stored.
        assertFalse(s3d.setSelfAdaptiveDetect(DETECT_OFF));
        assertEquals(FORMAT_NONE, s3d.getDisplayFormat());

        device.getPlayerManager().signalStable = true;
        threeD.detected3dFormat = EN_3D_TOP_BOTTOM;
        assertTrue(s3d.setSelfAdaptiveDetect(DETECT_RIGHT_NOW));
        assertEquals(EN_3D_TOP_BOTTOM, threeD.current3dFormat);
        // OFF after a detected format turns 3D off, clears the detect flag and leaves the video
        // unmuted.
        assertTrue(s3d.setSelfAdaptiveDetect(DETECT_OFF));
        assertEquals(EN_3D_NONE, threeD.current3dFormat);
        assertFalse(threeD.formatDetectFlag);
        assertFalse(device.videoMuted);

        // Frame-packed files on STORAGE go to 3D-to-2D of their format instead.
        source(EnumInputSource.E_INPUT_SOURCE_STORAGE);
        // With a frame-packed format on STORAGE, OFF keeps that format on the device and also
        // enables it as the 3D-to-2D type.
        threeD.current3dFormat = EN_3D_FRAME_PACKING_720P;
        assertTrue(s3d.setSelfAdaptiveDetect(DETECT_OFF));
        assertEquals(EN_3D_FRAME_PACKING_720P, threeD.enabled3dTo2d);
        assertEquals(EN_3D_FRAME_PACKING_720P, threeD.current3dFormat);
    }

    @Test
    public void threeDTo2DAndOutputAspectMapToDeviceTypes() throws Exception {
        // Pairs of 3D-to-2D mode and expected device type; the unknown mode 99 gives EN_3D_NONE.
        Object[][] to2d = {{TO2D_SBS, EN_3D_SIDE_BY_SIDE_HALF}, {3, EN_3D_FRAME_PACKING_1080P},
                {7, EN_3D_CHECK_BORAD}, {8, EN_3D_PIXEL_ALTERNATIVE}, {99, EN_3D_NONE}};
        for (Object[] pair : to2d) {
            assertTrue(s3d.set3DTo2D((Integer) pair[0]));
            assertEquals(pair[1], threeD.enabled3dTo2d);
        }
        // AUTO on an unstable signal enables nothing.
        threeD.enabled3dTo2d = null;
        // AUTO returns false while the signal is unstable, and the 3D-to-2D type stays null.
        assertFalse(s3d.set3DTo2D(TO2D_AUTO));
        assertNull(threeD.enabled3dTo2d);
        device.getPlayerManager().signalStable = true;
        threeD.detected3dFormat = EN_3D_LINE_ALTERNATIVE;
        assertTrue(s3d.set3DTo2D(TO2D_AUTO));
        assertEquals(EN_3D_LINE_ALTERNATIVE, threeD.enabled3dTo2d);
        // The screen stays black until 250 ms after the last call.
        assertTrue(device.videoMuted);
        // idleFor moves the Robolectric main-looper clock; at 249 ms the video is still muted, and
        // the unmute runs only at the 250th.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249));
        assertTrue(device.videoMuted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(device.videoMuted);

        // Output aspect modes 0 to 3 map to FULL, CENTER, AUTO and FULL, indexed by the mode.
        Enum3dAspectRatioType[] arc = {Enum3dAspectRatioType.E_3D_ASPECTRATIO_FULL,
                Enum3dAspectRatioType.E_3D_ASPECTRATIO_CENTER, Enum3dAspectRatioType.E_3D_ASPECTRATIO_AUTO,
                Enum3dAspectRatioType.E_3D_ASPECTRATIO_FULL};
        for (int mode = 0; mode < arc.length; mode++) {
            assertTrue(s3d.set3DOutputAspectMode(mode));
            assertEquals(arc[mode], threeD.arc);
        }
        // None of the aspect changes muted the video again.
        assertFalse(device.videoMuted);
    }

    @Test
    public void mweIsRangeCheckedAndTheGoldenEyeActsOnStorageIn2dOnly() throws Exception {
        // Both -1 and the count of EnumMweType values are out of range: both are refused, the
        // status stays 0 and no demo mode reaches the device.
        assertFalse(s3d.setMWEStatus(-1));
        assertFalse(s3d.setMWEStatus(EnumMweType.values().length));
        assertEquals(0, s3d.getMWEStatus());
        assertNull(device.getPictureManager().demoMode);

        // Refused on HDMI: the golden eye acts only on STORAGE.
        assertFalse(s3d.setGoldLeftEye(1));
        source(EnumInputSource.E_INPUT_SOURCE_STORAGE);
        assertTrue(s3d.setGoldLeftEye(1));
        assertEquals(EnumMweType.E_MWE_GOLDEN_LEFT_EYE, device.getPictureManager().demoMode);
        assertEquals(EnumMweType.E_MWE_GOLDEN_LEFT_EYE.ordinal(), s3d.getMWEStatus());
        // Only 0 and 1 are accepted; 2 is refused.
        assertFalse(s3d.setGoldLeftEye(2));
        assertTrue(s3d.setGoldLeftEye(0));
        assertEquals(EnumMweType.E_MWE_OFF.ordinal(), s3d.getMWEStatus());
        // Once SBS is stored as the display format, 1 is refused and the status stays OFF.
        s3d.setDisplayFormatForUI(FORMAT_SBS);
        assertFalse(s3d.setGoldLeftEye(1));
        assertEquals(EnumMweType.E_MWE_OFF.ordinal(), s3d.getMWEStatus());
    }
}
