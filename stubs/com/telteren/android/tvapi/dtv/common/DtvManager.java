// Stand-in for the TV set's middleware (a device): hands out the one DTV manager of each kind.
package com.telteren.android.tvapi.dtv.common;

public class DtvManager {
    private final AtscPlayerManager atscPlayerManager = new AtscPlayerManager();
    private final CiManager ciManager = new CiManager();
    private final DvbPlayerManager dvbPlayerManager = new DvbPlayerManager();
    private final DvbcScanManager dvbcScanManager = new DvbcScanManager();
    private final DvbsScanManager dvbsScanManager = new DvbsScanManager();
    private final DvbtScanManager dvbtScanManager = new DvbtScanManager();
    private final EpgManager epgManager = new EpgManager();
    private final OadManager oadManager = new OadManager();
    private final SubtitleManager subtitleManager = new SubtitleManager();

    private static DtvManager device;

    private DtvManager() {
    }

    private static synchronized DtvManager device() {
        if (device == null) {
            device = new DtvManager();
        }
        return device;
    }

    public static AtscPlayerManager getAtscPlayerManager() {
        return device().atscPlayerManager;
    }

    public static CiManager getCiManager() {
        return device().ciManager;
    }

    public static DvbPlayerManager getDvbPlayerManager() {
        return device().dvbPlayerManager;
    }

    public static DvbcScanManager getDvbcScanManager() {
        return device().dvbcScanManager;
    }

    public static DvbsScanManager getDvbsScanManager() {
        return device().dvbsScanManager;
    }

    public static DvbtScanManager getDvbtScanManager() {
        return device().dvbtScanManager;
    }

    public static EpgManager getEpgManager() {
        return device().epgManager;
    }

    public static OadManager getOadManager() {
        return device().oadManager;
    }

    public static SubtitleManager getSubtitleManager() {
        return device().subtitleManager;
    }
}
