package com.telteren.tv.service;

import android.content.Intent;

import com.telteren.android.tv.ITvService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs TvService on the Robolectric host, which does what the TV set would (the
 * settings provider, the end of the boot animation, the "tv" registry; see TvTestBase), and
 * prints what a client sees. Run it with the start command in README.md.
 */
public class TvServiceStart extends TvTestBase {
    @Test
    public void start() throws Exception {
        for (Method getter : ITvService.class.getMethods()) {
            if (getter.getName().startsWith("getTv")) {
                System.out.println(getter.getName().substring(3) + ": " + getter.invoke(tv).getClass().getSimpleName());
            }
        }
        System.out.println("current input source: " + tv.getTvCommon().getCurrentTvInputSource());
        System.out.println("restored master volume: " + awaitRestoredVolume(service));
        // The set creates the services that TvService starts; the host only records the request.
        Intent started = shadowOf(service.getApplication()).getNextStartedService();
        HotKeyService hotKeys = Robolectric.buildService(HotKeyService.class, started).create().get();
        System.out.println("started: " + hotKeys.getClass().getSimpleName());
    }
}
