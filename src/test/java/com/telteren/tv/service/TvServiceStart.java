package com.telteren.tv.service;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;


import com.telteren.android.tv.ITvService;
import com.telteren.tv.usersetting.UserSettingProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs TvService on the Robolectric host, which does what the TV set would (the
 * settings provider, the end of the boot animation, the "tv" registry), and prints what a client
 * sees. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class TvServiceStart {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(UserSettingProvider.class, "mstar.tv.usersetting");
        ShadowSystemProperties.override("service.bootanim.exit", "1");
        ServiceController<TvService> controller = Robolectric.buildService(TvService.class).create();
        ITvService tv = ITvService.Stub.asInterface(controller.get().onBind(new Intent()));
        ShadowServiceManager.addBinderService("tv", ITvService.class, tv);
        controller.startCommand(0, 1);

        for (Method getter : ITvService.class.getMethods()) {
            if (getter.getName().startsWith("getTv")) {
                System.out.println(getter.getName().substring(3) + ": " + getter.invoke(tv).getClass().getSimpleName());
            }
        }
        System.out.println("current input source: " + tv.getTvCommon().getCurrentTvInputSource());
        Context context = RuntimeEnvironment.getApplication();
        float volume = -1f;
        for (int i = 0; i < 50 && volume < 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            volume = Settings.System.getFloat(context.getContentResolver(), Settings.System.VOLUME_MASTER, -1f);
        }
        System.out.println("restored master volume: " + Math.round(volume * 100));
        controller.destroy();
    }
}
