// Stand-in for the TV set's middleware (a device): hands out the one DTV manager of each kind.
package com.telteren.android.tvapi.dtv.common;

public class DtvManager {
    private static final AtscPlayerManager atscPlayerManager = new AtscPlayerManager();
    private static final CiManager ciManager = new CiManager();
    private static final DvbPlayerManager dvbPlayerManager = new DvbPlayerManager();
    private static final DvbcScanManager dvbcScanManager = new DvbcScanManager();
    private static final DvbsScanManager dvbsScanManager = new DvbsScanManager();
    private static final DvbtScanManager dvbtScanManager = new DvbtScanManager();
    private static final EpgManager epgManager = new EpgManager();
    private static final OadManager oadManager = new OadManager();
    private static final SubtitleManager subtitleManager = new SubtitleManager();

    private DtvManager() {
    }

    public static AtscPlayerManager getAtscPlayerManager() {
        return atscPlayerManager;
    }

    public static CiManager getCiManager() {
        return ciManager;
    }

    public static DvbPlayerManager getDvbPlayerManager() {
        return dvbPlayerManager;
    }

    public static DvbcScanManager getDvbcScanManager() {
        return dvbcScanManager;
    }

    public static DvbsScanManager getDvbsScanManager() {
        return dvbsScanManager;
    }

    public static DvbtScanManager getDvbtScanManager() {
        return dvbtScanManager;
    }

    public static EpgManager getEpgManager() {
        return epgManager;
    }

    public static OadManager getOadManager() {
        return oadManager;
    }

    public static SubtitleManager getSubtitleManager() {
        return subtitleManager;
    }
}
