package com.telteren.tv.service;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemProperties;

/** TvService started while the boot animation still runs: the volume is restored once it ends. */
public class TvVolumeRestoreTest extends TvTestBase {
    @Override
    protected String bootAnimationExit() {
        return "0";
    }

    @Test
    public void storedVolumeBecomesTheMasterVolumeOnceTheBootAnimationEnds() throws Exception {
        ContentValues row = new ContentValues();
        row.put("Volume", 40);
        service.getContentResolver().insert(TvServiceTest.SOUND, row);
        Thread.sleep(1200);
        assertEquals(40, restoredVolume());
    }

    @Test
    public void withoutAStoredVolumeTheMasterVolumeEndsAtZero() throws Exception {
        assertEquals(0, restoredVolume());
    }

    /** Checks that no master volume is set yet, ends the boot animation and waits for the restore. */
    private int restoredVolume() throws InterruptedException {
        assertEquals(-1f, Settings.System.getFloat(service.getContentResolver(), Settings.System.VOLUME_MASTER, -1f), 0f);
        ShadowSystemProperties.override("service.bootanim.exit", "1");
        return awaitRestoredVolume(service);
    }
}
