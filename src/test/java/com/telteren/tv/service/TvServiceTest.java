package com.telteren.tv.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.IBinder;

import org.junit.Test;

public class TvServiceTest extends TvTestBase {
    @Test
    public void startAndBindHandsOutEverySubServiceOnce() throws Exception {
        IBinder timer = tv.getTvTimer().asBinder();
        assertNotNull(timer);
        assertSame(timer, tv.getTvTimer().asBinder());
        assertSame(tv.getTvCommon().asBinder(), tv.getTvCommon().asBinder());
        assertSame(tv.getTvChannel().asBinder(), tv.getTvChannel().asBinder());
    }
}
