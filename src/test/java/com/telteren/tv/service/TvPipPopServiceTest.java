/*
 * Tests the PIP, POP and 3D dual-view service methods against the device's PIP manager. That
 * manager records call names and answers support checks from pipSupported and popSupported.
 * Sources are passed as int ordinals, and @Before marks only ATV, HDMI and DTV as present in the
 * device's source list. The tests cover forwarded calls, source-list filtering, the sub-source
 * check and rejection of out-of-range ordinals.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.telteren.android.tv.ITvPipPop;
import com.telteren.android.tvapi.common.PipManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumPipModes;
import com.telteren.android.tvapi.common.vo.EnumPipReturn;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class TvPipPopServiceTest extends TvTestBase {
    /**
     * Source ordinals used as ints; resetDevice turns HDMI back into the enum by index.
     */
    private static final int ATV = 1, HDMI = 23, DTV = 28;
    private final TvManager device = TvManager.getInstance();
    private final PipManager pip = device.getPipManager();

    /** The device stand-in lives as long as the test process; each test states what it needs. */
    @Before
    public void resetDevice() {
        pip.calls.clear();
        pip.pipSupported = true;
        pip.popSupported = true;
        device.inputSource = EnumInputSource.values()[HDMI];
        // A new zeroed array of the same length, so any source a previous test marked counts as
        // absent.
        device.sourceList = new int[device.sourceList.length];
        device.sourceList[ATV] = 1;
        device.sourceList[HDMI] = 1;
        device.sourceList[DTV] = 1;
    }

    @Test
    public void pipPopAndDualViewRunOnTheDevice() throws Exception {
        ITvPipPop pipPop = tv.getTvPipPop();
        VideoWindowType win = new VideoWindowType();
        assertTrue(pipPop.checkPipSupport(HDMI, ATV));
        assertTrue(pipPop.checkPopSupport(HDMI, ATV));

        assertEquals(EnumPipReturn.E_PIP_SUCCESS.ordinal(), pipPop.enablePipTV(HDMI, ATV, win));
        // Set on the manager directly; getPipMode returns its ordinal.
        pip.pipMode = EnumPipModes.E_PIP_MODE_PIP;
        assertEquals(EnumPipModes.E_PIP_MODE_PIP.ordinal(), pipPop.getPipMode());
        assertTrue(pipPop.disablePip());

        assertEquals(EnumPipReturn.E_PIP_SUCCESS.ordinal(), pipPop.enablePopTV(HDMI, ATV));
        assertTrue(pipPop.disablePop());
        assertFalse(device.videoMuted);
        // Support checks do not appear, only the enable and disable calls, in order.
        assertEquals(List.of("enablePipTv", "disablePip", "enablePopTv", "disablePop"), pip.calls);

        assertTrue(pipPop.enable3dDualView(HDMI, ATV, win, win));
        // Dual view is kept on the device's 3D manager.
        assertTrue(device.getThreeDimensionManager().dualView);
        assertTrue(pipPop.disable3dDualView());
        assertFalse(device.getThreeDimensionManager().dualView);
    }

    @Test
    public void windowSourceListsHoldOnlyPresentSupportedSources() throws Exception {
        ITvPipPop pipPop = tv.getTvPipPop();
        int[] present = {ATV, HDMI, DTV};
        // Present sources that pass the check come back in ordinal order.
        assertArrayEquals(present, pipPop.getMainWindowSourceList());
        assertArrayEquals(present, pipPop.getSubWindowSourceList(true));

        // No source passes: the lists are empty, not filled with source 0 (VGA).
        pip.pipSupported = false;
        assertArrayEquals(new int[0], pipPop.getMainWindowSourceList());
        assertArrayEquals(new int[0], pipPop.getSubWindowSourceList(true));
        // The sub list for POP asks the POP check, not the PIP one.
        assertArrayEquals(present, pipPop.getSubWindowSourceList(false));
        pip.popSupported = false;
        assertArrayEquals(new int[0], pipPop.getSubWindowSourceList(false));
    }

    @Test
    public void subSourceCheckFollowsTheActiveSubSource() throws Exception {
        ITvPipPop pipPop = tv.getTvPipPop();
        // No sub source yet.
        assertFalse(pipPop.checkPipSupportOnSubSrc(DTV));

        pipPop.enablePipTV(HDMI, ATV, new VideoWindowType());
        // With ATV as the sub source, DTV passes.
        assertTrue(pipPop.checkPipSupportOnSubSrc(DTV));
        // ATV, the active sub source itself, does not pass.
        assertFalse(pipPop.checkPipSupportOnSubSrc(ATV));
        pipPop.disablePip();
        // Disabling PIP clears the sub source.
        assertFalse(pipPop.checkPipSupportOnSubSrc(DTV));

        pipPop.enablePopTV(HDMI, ATV);
        assertTrue(pipPop.checkPipSupportOnSubSrc(DTV));
        pipPop.disablePop();
        // Disabling POP clears it as well.
        assertFalse(pipPop.checkPipSupportOnSubSrc(DTV));
    }

    @Test
    public void ordinalsOutsideTheEnumsAreRejected() throws Exception {
        ITvPipPop pipPop = tv.getTvPipPop();
        assertThrows(IllegalArgumentException.class, () -> pipPop.checkPipSupport(-1, ATV));
        assertThrows(IllegalArgumentException.class, () -> pipPop.enablePopTV(HDMI, 41));
        // -1 and 41 fall outside the source enum, and 3 outside the enum the focus-window argument
        // maps to.
        assertThrows(IllegalArgumentException.class, () -> pipPop.setPipDisplayFocusWindow(3));
        // Each bad ordinal is rejected before any call reaches the manager.
        assertTrue(pip.calls.isEmpty());
    }
}
