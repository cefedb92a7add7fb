// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv;

/** Entry point of the analogue TV part; each getter hands out one kept instance. */
public class AtvManager {
    private final AtvPlayerManager playerManager = new AtvPlayerManager();
    private final AtvScanManager scanManager = new AtvScanManager();

    private static AtvManager device;

    private AtvManager() {
    }

    private static synchronized AtvManager device() {
        if (device == null) {
            device = new AtvManager();
        }
        return device;
    }

    public static AtvPlayerManager getAtvPlayerManager() {
        return device().playerManager;
    }

    public static AtvScanManager getAtvScanManager() {
        return device().scanManager;
    }
}
