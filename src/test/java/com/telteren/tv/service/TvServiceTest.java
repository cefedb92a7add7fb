/*
 * Tests TvService as started and bound by the base class. Its sub-service getters are each called
 * twice and must return the same non-null object both times. Changes to the master volume are
 * copied into the sound settings table, and a new locale changes the OSD language. A shutdown
 * broadcast and the aspect-ratio key are sent as broadcasts, and the test idles the main looper so
 * the posted work runs before the checks.
 */
package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.SystemProperties;
import android.provider.Settings;

import com.telteren.android.tv.ITvService;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.EnumPipModes;
import com.telteren.android.tvapi.common.vo.MuteType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumLanguage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

public class TvServiceTest extends TvTestBase {
    /**
     * URI of the sound settings table; TvVolumeRestoreTest seeds its row through this constant
     * too.
     */
    static final Uri SOUND = uri("soundsetting");

    @Test
    public void startAndBindHandsOutEverySubServiceOnce() throws Exception {
        // Timer and common are built by onStartCommand: their listeners are already the device's.
        assertSame(DeskTimerEventListener.getInstance(), TvManager.getInstance().getTimerManager().timerEventListener);
        assertSame(DeskTvEventListener.getInstance(), TvManager.getInstance().tvEventListener);
        // The host only records the start request, so this reads that the first service TvService
        // asked to start was HotKeyService.
        assertEquals(HotKeyService.class.getName(), shadowOf(service.getApplication()).getNextStartedService().getComponent().getClassName());
        for (Method getter : ITvService.class.getMethods()) {
            if (getter.getName().startsWith("getTv")) {
                Object subService = getter.invoke(tv);
                assertNotNull(getter.getName(), subService);
                // A second call must give the very same object as the first.
                assertSame(getter.getName(), subService, getter.invoke(tv));
            }
        }
    }

    @Test
    public void masterVolumeIsMirroredIntoTheSoundSettings() throws Exception {
        ContentResolver resolver = service.getContentResolver();
        // Waits for the start's own volume restore and handles its main-thread work before the
        // test seeds the row and clears the dirty set.
        awaitRestoredVolume(service);
        idleMain();
        ContentValues row = new ContentValues();
        row.put("Volume", 40);
        row.put("HPVolume", 40);
        resolver.insert(SOUND, row);
        // Table ids marked dirty on the device; cleared so that only the change below counts.
        Set<Short> dirty = TvManager.getInstance().getDatabaseManager().dirtyTables;
        dirty.clear();

        // 0.53 is stored as 53 in both Volume and HPVolume, and table id 23 is marked dirty.
        Settings.System.putFloat(resolver, Settings.System.VOLUME_MASTER, 0.53f);
        idleMain();
        assertEquals(53, stored("soundsetting", "Volume"));
        assertEquals(53, stored("soundsetting", "HPVolume"));
        assertTrue(dirty.contains((short) 23));

        dirty.clear();
        // A null master volume marks no table and leaves the stored 53.
        Settings.System.putString(resolver, Settings.System.VOLUME_MASTER, null);
        idleMain();
        assertTrue(dirty.isEmpty());
        assertEquals(53, stored("soundsetting", "Volume"));

        // With PIP mode on, 0.5 updates Volume to 50 while HPVolume keeps 53. The finally block
        // turns PIP off again even if the change throws.
        TvManager.getInstance().getPipManager().pipMode = EnumPipModes.E_PIP_MODE_PIP;
        try {
            Settings.System.putFloat(resolver, Settings.System.VOLUME_MASTER, 0.5f);
            idleMain();
        } finally {
            TvManager.getInstance().getPipManager().pipMode = EnumPipModes.E_PIP_MODE_OFF;
        }
        assertEquals(50, stored("soundsetting", "Volume"));
        assertEquals(53, stored("soundsetting", "HPVolume"));
    }

    @Test
    public void osdLanguageFollowsAKnownNewLocale() throws Exception {
        TvManager device = TvManager.getInstance();
        device.osdLanguage = EnumLanguage.E_ENGLISH;
        // The French locale sets the OSD language to French.
        service.onConfigurationChanged(locale(Locale.FRENCH));
        assertEquals(EnumLanguage.E_FRENCH.ordinal(), tv.getTvCommon().getOsdLanguage());

        // The same locale again, and a locale with no matching EnumLanguage, must not call
        // setOsdLanguage; French stays.
        device.calls.clear();
        service.onConfigurationChanged(locale(Locale.FRENCH));
        service.onConfigurationChanged(locale(new Locale("xx")));
        assertFalse(device.calls.contains("setOsdLanguage"));
        assertEquals(EnumLanguage.E_FRENCH, device.osdLanguage);
    }

    @Test
    public void aServiceThatIsOnlyBoundTakesALocaleChangeAndStops() {
        // Created and bound but never started; the test passes if the locale change and destroy
        // throw nothing.
        ServiceController<TvService> bound = Robolectric.buildService(TvService.class).create();
        bound.get().onBind(new Intent());
        bound.get().onConfigurationChanged(locale(Locale.FRENCH));
        bound.destroy();
    }

    @Test
    public void shutdownTurnsThePanelOffMutesPreparesTheRebootAndEndsAgingMode() {
        TvManager device = TvManager.getInstance();
        // Aging mode is set to 1 so the check below shows that shutdown stored it as 0.
        DatabaseDesk.getInstance(service).updateAgingMode(1);
        device.calls.clear();
        // Mute is cleared so that the E_BYUSER checked below can only come from the shutdown
        // handling.
        device.getAudioManager().mute = null;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        idleMain();
        assertEquals("1", SystemProperties.get("mstar.lvds-off"));
        assertEquals(MuteType.EnumMuteType.E_BYUSER, device.getAudioManager().mute);
        assertTrue(device.calls.contains("prepareReboot"));
        assertEquals(0, stored("systemsetting", "agingMode"));
    }

    @Test
    public void aspectRatioKeyWithoutZoomSaysUnsupportedAndOpensNoOverlay() throws Exception {
        // With zoom unsupported, the aspect-ratio key must show a toast and add no window.
        TvManager.getInstance().getPictureManager().supportedZoom = false;
        ServiceController<HotKeyService> hotKeys = Robolectric.buildService(HotKeyService.class).create();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.telteren.android.intent.action.ASPECT_RATIO_BUTTON"));
        // The key is handled on the service's own thread, which posts the toast to the main thread.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            idleMain();
            Thread.sleep(20);
        }
        assertEquals("Unsupported Now", ShadowToast.getTextOfLatestToast());
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // No view was added to the window manager, so no overlay opened.
        assertTrue(windows.getViews().isEmpty());
        hotKeys.destroy();
    }

    /**
     * Builds a configuration that carries only the given locale.
     */
    private static Configuration locale(Locale locale) {
        Configuration config = new Configuration();
        config.setLocale(locale);
        return config;
    }
}
