// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv;

/** Entry point of the analogue TV part; each getter hands out one kept instance. */
public class AtvManager {
    private static final AtvPlayerManager PLAYER_MANAGER = new AtvPlayerManager();
    private static final AtvScanManager SCAN_MANAGER = new AtvScanManager();

    private AtvManager() {
    }

    public static AtvPlayerManager getAtvPlayerManager() {
        return PLAYER_MANAGER;
    }

    public static AtvScanManager getAtvScanManager() {
        return SCAN_MANAGER;
    }
}
