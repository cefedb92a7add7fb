/*
 * Checks the closed caption service. Plain settings are stored and CC is started through the
 * player. The per-module rules for the closed caption mode decide where the mode is stored, which
 * modes next and previous cycle through, and when CC is restarted. Each test sets the shared
 * TvManager's supported modules and input source, then reads stored values through the base class
 * helper. The @After method puts the device back so that module and source settings do not leak
 * into other tests.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telteren.android.tv.ITvCc;
import com.telteren.android.tvapi.common.PlayerManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.CCSetting;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class TvCcTest extends TvTestBase {
    /**
     * The shared device singleton. Its module set and input source steer which caption rules the
     * service applies.
     */
    private final TvManager device = TvManager.getInstance();

    @After
    public void clearDevice() {
        device.supportedModules.clear();
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
    }

    @Test
    public void ccSettingsAreKeptAndThePlayerRunsCc() throws Exception {
        ITvCc cc = tv.getTvCc();
        CCSetting setting = new CCSetting();
        setting.ccMode = 2;
        cc.setCCSetting(setting);
        assertEquals(2, cc.getCCSetting().ccMode);
        // setCCSetting must also write the mode to the database, not only keep it in memory.
        assertEquals(2, stored("ccsetting", "ccMode"));
        cc.setCcMode(3);
        assertEquals(3, cc.getCcMode());
        assertTrue(cc.startCc());
        assertTrue(cc.stopCc());
    }

    /** Module 5 wins over 6: one stored mode, Android 0 and 1 swapped, CC restarted for modes 1 and 2. */
    @Test
    public void module5KeepsOneModeAndCyclesThreeModes() throws Exception {
        device.supportedModules.addAll(Arrays.asList(5, 6));
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
        PlayerManager player = device.getPlayerManager();
        player.calls.clear();
        ITvCc cc = tv.getTvCc();
        // Android mode 1 is what module 5 reads before anything has been set here.
        assertEquals(1, cc.getClosedCaptionMode());
        cc.setClosedCaptionMode(0);
        // Android 0 is stored as 1, because module 5 swaps 0 and 1. The ATV column stays
        // untouched, since module 5 has priority over module 6.
        assertEquals(1, stored("ccsetting", "ccMode"));
        assertEquals(-1, stored("systemsetting", "atvCcMode"));
        // Mode 0 is not one of the modes that restart CC, so the player gets no calls.
        assertEquals(Collections.emptyList(), player.calls);
        assertEquals(0, cc.getClosedCaptionMode());
        // Module 5 cycles 0, 2, 1 and back to 0 for next, and the reverse for previous, as the
        // asserts below trace.
        assertEquals(2, cc.getNextClosedCaptionMode());
        assertEquals(1, cc.getPreviousClosedCaptionMode());
        cc.setClosedCaptionMode(2);
        // Mode 2 restarts CC: stop, then start, in that order.
        assertEquals(Arrays.asList("stopCc", "startCc"), player.calls);
        assertEquals(1, cc.getNextClosedCaptionMode());
        assertEquals(0, cc.getPreviousClosedCaptionMode());
        cc.setClosedCaptionMode(1);
        // Android 1 is stored as 0, the other half of the swap.
        assertEquals(0, stored("ccsetting", "ccMode"));
        assertEquals(0, cc.getNextClosedCaptionMode());
        assertEquals(2, cc.getPreviousClosedCaptionMode());
        player.calls.clear();
        cc.setClosedCaptionMode(9);
        // The test expects that neither an out-of-range 9 nor setting 1 again stops or starts CC,
        // and that the mode stays 1.
        cc.setClosedCaptionMode(1);
        assertEquals(1, cc.getClosedCaptionMode());
        assertEquals(Collections.emptyList(), player.calls);
    }

    /** Module 6 keeps one mode for ATV/CVBS and one for DTV; analog skips mode 1, DTV offers 0, 1, 3. */
    @Test
    public void module6KeepsAModePerSourceKindAndSkipsModesItsSourceLacks() throws Exception {
        device.supportedModules.add(6);
        ITvCc cc = tv.getTvCc();
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_ATV;
        // On ATV, mode 4 is stored as 3, one less than the Android mode. Mode 10 later shows up as
        // 9 in the same way.
        cc.setClosedCaptionMode(4);
        assertEquals(3, stored("systemsetting", "atvCcMode"));
        assertEquals(5, cc.getNextClosedCaptionMode());
        assertEquals(3, cc.getPreviousClosedCaptionMode());
        cc.setClosedCaptionMode(3);
        // Previous from 3 jumps to 0, so analog cycling skips modes 1 and 2.
        assertEquals(0, cc.getPreviousClosedCaptionMode());
        cc.setClosedCaptionMode(0);
        assertEquals(3, cc.getNextClosedCaptionMode());
        // Previous from 0 wraps to 10 and next from 10 wraps to 0, so analog modes run 0, 3 to 10.
        assertEquals(10, cc.getPreviousClosedCaptionMode());
        cc.setClosedCaptionMode(10);
        assertEquals(0, cc.getNextClosedCaptionMode());
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_CVBS8;
        // CVBS shares the ATV value, so the 10 set on ATV is read here.
        assertEquals(10, cc.getClosedCaptionMode());

        device.inputSource = EnumInputSource.E_INPUT_SOURCE_DTV;
        // DTV has its own column. Nothing was set there, so it reads 0.
        assertEquals(0, cc.getClosedCaptionMode());
        assertEquals(1, cc.getNextClosedCaptionMode());
        assertEquals(3, cc.getPreviousClosedCaptionMode());
        cc.setClosedCaptionMode(3);
        // DTV mode 3 is stored as 2, and DTV cycles 0, 1, 3, as the next and previous asserts
        // show.
        assertEquals(2, stored("systemsetting", "dtvCcMode"));
        assertEquals(0, cc.getNextClosedCaptionMode());
        assertEquals(1, cc.getPreviousClosedCaptionMode());
        // Setting DTV left the analog value of 9, from mode 10, untouched.
        assertEquals(9, stored("systemsetting", "atvCcMode"));
    }

    /** Module 6 on another source, and module 7, keep no mode: 0 is read and nothing cycles. */
    @Test
    public void noModeIsKeptOutsideTheSourcesAndModulesThatHaveOne() throws Exception {
        ITvCc cc = tv.getTvCc();
        device.supportedModules.add(6);
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_HDMI;
        // HDMI is neither analog nor DTV, so module 6 stores nothing and reads 0.
        cc.setClosedCaptionMode(4);
        assertEquals(0, cc.getClosedCaptionMode());
        assertEquals(-1, stored("systemsetting", "atvCcMode"));
        assertEquals(-1, stored("systemsetting", "dtvCcMode"));
        device.supportedModules.clear();
        device.supportedModules.add(7);
        device.inputSource = EnumInputSource.E_INPUT_SOURCE_DTV;
        // Module 7 has no caption rules here: set is ignored, reads give 0, and both database
        // columns stay unset.
        cc.setClosedCaptionMode(1);
        assertEquals(0, cc.getClosedCaptionMode());
        assertEquals(0, cc.getNextClosedCaptionMode());
        assertEquals(0, cc.getPreviousClosedCaptionMode());
        assertEquals(-1, stored("systemsetting", "dtvCcMode"));
        assertEquals(-1, stored("ccsetting", "ccMode"));
    }
}
