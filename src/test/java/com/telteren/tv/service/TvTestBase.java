package com.telteren.tv.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;

import com.telteren.android.tv.ITvService;
import com.telteren.tv.usersetting.UserSettingProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts TvService as the TV set would: the settings provider installed, the boot animation
 * ended, the "tv" binder registered with the host, and the service bound.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TvTestBase {
    protected ServiceController<TvService> controller;
    protected TvService service;
    protected ITvService tv;

    @Before
    public void startTvService() {
        Robolectric.setupContentProvider(UserSettingProvider.class, "mstar.tv.usersetting");
        ShadowSystemProperties.override("service.bootanim.exit", bootAnimationExit());
        controller = Robolectric.buildService(TvService.class).create();
        service = controller.get();
        tv = ITvService.Stub.asInterface(service.onBind(new Intent()));
        ShadowServiceManager.addBinderService("tv", ITvService.class, tv);
        controller.startCommand(0, 1);
    }

    @After
    public void stopTvService() throws InterruptedException {
        // The volume restore runs on its own thread: let it end before the next test starts.
        if (SystemProperties.getInt("service.bootanim.exit", 0) != 0) {
            awaitRestoredVolume(service);
        }
        controller.destroy();
        resetSingletons();
    }

    /** Waits for the restore thread of the start to set the master volume; returns it, 0 to 100. */
    static int awaitRestoredVolume(Context context) throws InterruptedException {
        float volume = -1f;
        for (int i = 0; i < 250 && volume < 0; i++) {
            Thread.sleep(20);
            volume = Settings.System.getFloat(context.getContentResolver(), Settings.System.VOLUME_MASTER, -1f);
        }
        return Math.round(volume * 100);
    }

    /** A table or row of the settings provider ("soundsetting", "adcadjust/0"). */
    protected static Uri uri(String path) {
        return Uri.parse("content://mstar.tv.usersetting/" + path);
    }

    /** A column of the first row of a settings table ("soundsetting", "adcadjust/0"), -1 when there is none. */
    protected int stored(String table, String column) {
        try (Cursor c = service.getContentResolver().query(uri(table), null, null, null, null)) {
            return c.moveToFirst() && !c.isNull(c.getColumnIndex(column)) ? c.getInt(c.getColumnIndex(column)) : -1;
        }
    }

    protected String bootAnimationExit() {
        return "1";
    }

    protected void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The program and the device keep their singletons for the life of the process; after each
     * test they are dropped, so the next test (and the fields of its instance) meets new ones.
     */
    private static void resetSingletons() {
        String[] names = {
            "com.telteren.tv.service.DatabaseDesk", "com.telteren.tv.service.TvCommonService",
            "com.telteren.tv.service.DeskTvEventListener", "com.telteren.tv.service.DeskTvPlayerEventListener",
            "com.telteren.tv.service.DeskAtvPlayerEventListener", "com.telteren.tv.service.DeskDtvPlayerEventListener",
            "com.telteren.tv.service.DeskCaEventListener", "com.telteren.tv.service.DeskPvrEventListener",
            "com.telteren.tv.service.DeskAudioEventListener", "com.telteren.tv.service.DeskTimerEventListener",
            "com.telteren.tv.service.DeskCecEventListener", "com.telteren.tv.service.DeskCiEventListener",
            "com.telteren.android.tv.TvCommonManager", "com.telteren.android.tv.TvTimerManager",
            "com.telteren.android.tv.TvPictureManager", "com.telteren.android.tv.TvAudioManager",
            "com.telteren.android.tv.TvPipPopManager", "com.telteren.tv.ui.CountDownTimerDialog",
            "com.telteren.android.tvapi.common.TvManager", "com.telteren.android.tvapi.atv.AtvManager",
            "com.telteren.android.tvapi.dtv.common.DtvManager", "com.telteren.android.tvapi.dtv.common.CaManager",
        };
        try {
            for (String name : names) {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                        f.setAccessible(true);
                        f.set(null, f.getType() == boolean.class ? (Object) false : f.getType().isPrimitive() ? f.get(null) : null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
