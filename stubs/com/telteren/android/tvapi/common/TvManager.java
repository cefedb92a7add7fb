// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.listener.OnTvEventListener;
import com.telteren.android.tvapi.common.vo.EnumPowerOnLogoMode;
import com.telteren.android.tvapi.common.vo.EnumPowerOnMusicMode;
import com.telteren.android.tvapi.common.vo.EnumScreenMuteType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumLanguage;
import com.telteren.android.tvapi.common.vo.TvTypeInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Entry point of the middleware: one instance, and one kept instance of each manager. */
public class TvManager {
    private static TvManager INSTANCE;

    private final AudioManager audioManager = new AudioManager();
    private final CecManager cecManager = new CecManager();
    private final ChannelManager channelManager = new ChannelManager();
    private final DatabaseManager databaseManager = new DatabaseManager();
    private final FactoryManager factoryManager = new FactoryManager();
    private final GingaManager gingaManager = new GingaManager();
    private final HbbTVManager hbbTVManager = new HbbTVManager();
    private final MhlManager mhlManager = new MhlManager();
    private final ParentalcontrolManager parentalcontrolManager = new ParentalcontrolManager();
    private final PictureManager pictureManager = new PictureManager();
    private final PipManager pipManager = new PipManager();
    private final PlayerManager playerManager = new PlayerManager();
    private final PvrManager pvrManager = new PvrManager();
    private final ThreeDimensionManager threeDimensionManager = new ThreeDimensionManager();
    private final TimerManager timerManager = new TimerManager();

    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public OnTvEventListener tvEventListener;
    /** Modules this TV set supports; its build decides them. */
    public final Set<Integer> supportedModules = new HashSet<>();
    public EnumInputSource inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
    public EnumLanguage osdLanguage = EnumLanguage.values()[0];
    public EnumPowerOnLogoMode powerOnLogoMode = EnumPowerOnLogoMode.E_POWERON_LOGO_OFF;
    public EnumPowerOnMusicMode powerOnMusicMode = EnumPowerOnMusicMode.E_POWERON_MUSIC_OFF;
    public boolean videoMuted;
    public int currentDtvRoute;
    /** Indexed by input-source ordinal; non-zero marks a source the set has. */
    public int[] sourceList = new int[EnumInputSource.values().length];
    /** Indexed by input-source ordinal; non-zero marks a source with a signal. */
    public short[] inputSourceStatus = new short[EnumInputSource.values().length];
    public String systemBoardName = "";
    public String systemPanelName = "";
    public TvTypeInfo tvInfo = new TvTypeInfo();

    private TvManager() {
    }

    public static synchronized TvManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TvManager();
        }
        return INSTANCE;
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public CecManager getCecManager() {
        return cecManager;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public FactoryManager getFactoryManager() {
        return factoryManager;
    }

    public GingaManager getGingaManager() {
        return gingaManager;
    }

    public HbbTVManager getHbbTVManager() {
        return hbbTVManager;
    }

    public MhlManager getMhlManager() {
        return mhlManager;
    }

    public ParentalcontrolManager getParentalcontrolManager() {
        return parentalcontrolManager;
    }

    public PictureManager getPictureManager() {
        return pictureManager;
    }

    public PipManager getPipManager() {
        return pipManager;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public PvrManager getPvrManager() {
        return pvrManager;
    }

    public ThreeDimensionManager getThreeDimensionManager() {
        return threeDimensionManager;
    }

    public TimerManager getTimerManager() {
        return timerManager;
    }

    public void setOnTvEventListener(OnTvEventListener listener) {
        tvEventListener = listener;
    }

    public boolean isSupportModule(int module) {
        return supportedModules.contains(module);
    }

    public EnumInputSource getCurrentInputSource() throws TvCommonException {
        return inputSource;
    }

    public void setInputSource(EnumInputSource source) throws TvCommonException {
        inputSource = source;
    }

    public EnumLanguage getOsdLanguage() throws TvCommonException {
        return osdLanguage;
    }

    public void setOsdLanguage(EnumLanguage language) throws TvCommonException {
        calls.add("setOsdLanguage");
        osdLanguage = language;
    }

    /** The language of an ISO 639 code; an unknown code gives E_CHINESE. */
    public EnumLanguage getCurrentLanguageIndex(String languageCode) throws TvCommonException {
        int index = EnumLanguage.getOrdinalThroughValue(languageCode);
        return index < 0 ? EnumLanguage.E_CHINESE : EnumLanguage.values()[index];
    }

    public int getCurrentDtvRoute() throws TvCommonException {
        return currentDtvRoute;
    }

    public EnumPowerOnLogoMode getEnvironmentPowerOnLogoMode() throws TvCommonException {
        return powerOnLogoMode;
    }

    public boolean setEnvironmentPowerOnLogoMode(EnumPowerOnLogoMode mode) throws TvCommonException {
        powerOnLogoMode = mode;
        return true;
    }

    public EnumPowerOnMusicMode getEnvironmentPowerOnMusicMode() throws TvCommonException {
        return powerOnMusicMode;
    }

    public boolean setEnvironmentPowerOnMusicMode(EnumPowerOnMusicMode mode) throws TvCommonException {
        powerOnMusicMode = mode;
        return true;
    }

    public int[] getSourceList() throws TvCommonException {
        return sourceList;
    }

    /** The only command the project sends is "GetInputSourceStatus". */
    public short[] setTvosCommonCommand(String command) throws TvCommonException {
        calls.add("setTvosCommonCommand " + command);
        return inputSourceStatus;
    }

    public String getSystemBoardName() throws TvCommonException {
        return systemBoardName;
    }

    public String getSystemPanelName() throws TvCommonException {
        return systemPanelName;
    }

    public TvTypeInfo getTvInfo() throws TvCommonException {
        return tvInfo;
    }

    public void prepareReboot() throws TvCommonException {
        calls.add("prepareReboot");
    }

    public void resetToFactoryDefault() throws TvCommonException {
        calls.add("resetToFactoryDefault");
    }

    public int setChannel(int channelNo, boolean freezeImage) throws TvCommonException {
        calls.add("setChannel");
        return 0;
    }

    public void setVideoMute(boolean mute, EnumScreenMuteType type, int delay, EnumInputSource source)
            throws TvCommonException {
        videoMuted = mute;
    }
}
