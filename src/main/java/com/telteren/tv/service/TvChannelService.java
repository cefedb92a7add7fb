package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.telteren.android.tv.ITvChannel;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.atv.vo.EnumAtvManualTuneMode;
import com.telteren.android.tvapi.atv.vo.EnumAutoScanState;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramInfo;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramInfo;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.AtvSystemStandard;
import com.telteren.android.tvapi.common.vo.DtvProgramSignalInfo;
import com.telteren.android.tvapi.common.vo.EnumAtvAudioModeType;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumCableOperator;
import com.telteren.android.tvapi.common.vo.EnumChannelSwitchMode;
import com.telteren.android.tvapi.common.vo.EnumFavoriteId;
import com.telteren.android.tvapi.common.vo.EnumFirstServiceInputType;
import com.telteren.android.tvapi.common.vo.EnumFirstServiceType;
import com.telteren.android.tvapi.common.vo.EnumProgramAttribute;
import com.telteren.android.tvapi.common.vo.EnumProgramCountType;
import com.telteren.android.tvapi.common.vo.EnumProgramInfoType;
import com.telteren.android.tvapi.common.vo.EnumProgramLoopType;
import com.telteren.android.tvapi.common.vo.EnumTeletextCommand;
import com.telteren.android.tvapi.common.vo.EnumTeletextMode;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.ProgramInfoQueryCriteria;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumCountry;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumLanguage;
import com.telteren.android.tvapi.common.vo.TvTypeInfo;
import com.telteren.android.tvapi.common.vo.UserLocationSetting;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.common.SubtitleManager;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsScanParam;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsTransponderInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.LocationInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.SatelliteInfo;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbMuxInfo;
import com.telteren.android.tvapi.dtv.vo.DtvAudioInfo;
import com.telteren.android.tvapi.dtv.vo.DtvSubtitleInfo;
import com.telteren.android.tvapi.dtv.vo.EnumRfChannelBandwidth;
import com.telteren.android.tvapi.dtv.vo.RfInfo;

/**
 * <p>
 * Remote service, expose API to set and get program information to data base.
 */
public class TvChannelService extends ITvChannel.Stub
{

    /**
     * Used only to get the DatabaseDesk instance that stores country, channel switch mode, antenna
     * type and user location; the tuner managers are reached through static accessors and do not
     * need it.
     */
    private Context mContext = null;
    private int mCurrentChannelNumber = 0;
    /**
     * Last tuning state written by the scan methods and returned unchanged by getTuningStatus. It
     * starts at 0 and goes back to 0 after a successful stop. Manual ATV search down sets 1 and up
     * sets 2; ATV auto start, ATV resume and ATSC direct tune set 3; ATV pause sets 4; DTV manual
     * scan sets 5; DTV auto, full and resume set 6; DTV pause sets 8.
     */
    private int mTuningStatus = 0;

    /**
     * Declaration order matters: setAtvChannel sends E_SERVICETYPE_ATV.ordinal(), which is 0, as
     * the service type, so reordering these constants changes the value the channel manager
     * receives.
     */
    public enum MEMBER_SERVICETYPE
    {
        E_SERVICETYPE_ATV, // ATV service
        E_SERVICETYPE_DTV, // DTV service
        E_SERVICETYPE_RADIO, // Radio service
        E_SERVICETYPE_DATA, // Data service
        E_SERVICETYPE_UNITED_TV, // United tv service
        E_SERVICETYPE_INVALID // invalid service type
    };

    /**
     * Only the context is stored here. No tuner or database call happens until the first binder
     * method runs.
     */
    public TvChannelService(Context context)
    {
        mContext = context;
    }

    @Override
    public void addProgramToFavorite(int favoriteId, int programNo, int programType, int programId)
            throws RemoteException
    {
        // The favorite id is matched against each constant's getValue() code, not its ordinal. If
        // no constant matches, enumFavoriteId stays null and that null is what the channel manager
        // receives.
        EnumFavoriteId enumFavoriteId = null;
        EnumFavoriteId[] enumFavoriteIds = EnumFavoriteId.values();
        for (EnumFavoriteId en : enumFavoriteIds)
        {
            if (en.getValue() == favoriteId)
            {
                enumFavoriteId = en;
                break;
            }
        }
        try
        {
            // programType is narrowed to short, so values outside the short range wrap: 40000
            // arrives as -25536. programId is passed as a full int.
            TvManager.getInstance().getChannelManager().addProgramToFavorite(enumFavoriteId,
                    programNo, (short) programType, programId);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean changeToFirstService(int enInputType, int enServiceType) throws RemoteException
    {
        // The cached channel number is cleared before the switch is attempted, so it is 0
        // afterwards even when the switch fails or throws.
        mCurrentChannelNumber = 0;
        boolean isSuccess = false;
        try
        {
            // Both arguments are ordinals. An index outside either enum throws
            // ArrayIndexOutOfBoundsException, which is not caught here and goes back to the binder
            // caller.
            isSuccess = TvManager
                    .getInstance()
                    .getChannelManager()
                    .changeToFirstService(EnumFirstServiceInputType.values()[enInputType],
                            EnumFirstServiceType.values()[enServiceType]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean closeSubtitle() throws RemoteException
    {
        try
        {
            // False covers three cases: there is no subtitle manager, the close call returns
            // false, or the close call throws.
            SubtitleManager subtitleManager = DtvManager.getSubtitleManager();
            if (subtitleManager != null)
            {
                return subtitleManager.closeSubtitle();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }

        return false;

    }

    @Override
    public boolean hasTeletextClockSignal()
    {
        boolean isSuccess = false;
        try
        {
            // False both when there is no teletext clock signal and when the player manager
            // throws, so the two cases look the same to the caller.
            isSuccess = TvManager.getInstance().getPlayerManager().hasTeletextClockSignal();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean hasTeletextSignal()
    {
        boolean isSuccess = false;
        try
        {
            isSuccess = TvManager.getInstance().getPlayerManager().hasTeletextSignal();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean isTeletextDisplayed()
    {
        boolean isSuccess = false;
        try
        {
            // Reports whether teletext is currently on screen. It is the usual check before
            // choosing between openTeletext and closeTeletext.
            isSuccess = TvManager.getInstance().getPlayerManager().isTeletextDisplayed();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean openTeletext(int mode)
    {
        boolean isSuccess = false;
        try
        {
            // mode is an EnumTeletextMode ordinal. A value outside the enum throws an uncaught
            // ArrayIndexOutOfBoundsException.
            isSuccess = TvManager.getInstance().getPlayerManager()
                    .openTeletext(EnumTeletextMode.values()[mode]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean closeTeletext() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            isSuccess = TvManager.getInstance().getPlayerManager().closeTeletext();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean sendTeletextCommand(int cmd)
    {
        boolean isSuccess = false;
        try
        {
            // cmd is an EnumTeletextCommand ordinal, the same enum openPAT uses. An out-of-range
            // cmd throws uncaught.
            isSuccess = TvManager.getInstance().getPlayerManager()
                    .sendTeletextCommand(EnumTeletextCommand.values()[cmd]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean isTtxChannel()
    {
        boolean isSuccess = false;
        try
        {
            // This is the same player query as hasTeletextSignal, so the two methods always return
            // the same value.
            isSuccess = TvManager.getInstance().getPlayerManager().hasTeletextSignal();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean isTeletextSubtitleChannel()
    {
        boolean isSuccess = false;
        try
        {
            // False is returned both when the channel has no teletext subtitles and when the query
            // throws.
            isSuccess = TvManager.getInstance().getPlayerManager().isTeletextSubtitleChannel();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void moveProgram(int progSourcePosition, int progTargetPosition)
    {
        try
        {
            // The check covers only the TvManager singleton. The channel manager it returns is
            // used without its own check, and both positions are passed through unchanged.
            if (TvManager.getInstance() != null)
            {
                TvManager.getInstance().getChannelManager()
                        .moveProgram(progSourcePosition, progTargetPosition);
            }

        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean openPAT(int cmd)
    {
        boolean isSuccess = false;
        try
        {
            // The PAT request takes its argument as an EnumTeletextCommand ordinal, just like
            // sendTeletextCommand.
            isSuccess = TvManager.getInstance().getPlayerManager()
                    .openPAT(EnumTeletextCommand.values()[cmd]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void deleteProgramFromFavorite(int favoriteId, int programNo, int programType,
            int programId) throws RemoteException
    {
        // Uses the same value-code lookup as addProgramToFavorite, so a favorite added with a
        // given code is removed with the same code. An unknown code passes null on.
        EnumFavoriteId enumFavoriteId = null;
        EnumFavoriteId[] enumFavoriteIds = EnumFavoriteId.values();
        for (EnumFavoriteId en : enumFavoriteIds)
        {
            if (en.getValue() == favoriteId)
            {
                enumFavoriteId = en;
                break;
            }
        }
        try
        {
            TvManager.getInstance().getChannelManager()
                    .deleteProgramFromFavorite(enumFavoriteId, programNo, (short) programType,
                            programId);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getAtvCurrentFrequency() throws RemoteException
    {
        int frequency = 0;
        try
        {
            // Returns 0 when there is no ATV scan manager or when the call throws. Otherwise the
            // frequency is whatever the scan manager reports, with no conversion here.
            if (AtvManager.getAtvScanManager() != null)
                frequency = AtvManager.getAtvScanManager().getCurrentFrequency();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return frequency;
    }

    @Override
    public int getAtvSoundSystem() throws RemoteException
    {
        int audioStandard = 0;
        int index = 0;
        // The current channel number, already clamped by getCurrentChannelNumber, selects which
        // ATV program's audio standard is read.
        int programNum = getCurrentChannelNumber();
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                // The scan manager returns the raw audio standard value, not an enum ordinal, so
                // it is converted below.
                audioStandard = AtvManager.getAtvScanManager().getAtvProgramInfo(
                        EnumGetProgramInfo.E_GET_AUDIO_STANDARD, programNum);
            }
            // Converts the raw value into an EnumAtvSystemStandard ordinal, the same index
            // setAtvForceSoundSystem accepts, so a value read here can be written straight back.
            index = AtvSystemStandard.EnumAtvSystemStandard
                    .getOrdinalThroughValue(audioStandard);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        // An unrecognised value comes back as -1 and is folded to 0, the first standard. With no
        // scan manager, audioStandard stays 0 and is converted like any other value.
        if (index == -1)
        {
            index = 0;
        }
        return index;
    }

    @Override
    public String getAtvStationName(int programNo) throws RemoteException
    {
        String stationName = null;
        // The ATV program count bounds programNo before the scan manager is asked. The count is 0
        // when the query fails.
        int atvProgCount = getProgramCount(EnumProgramCountType.E_COUNT_ATV.ordinal());
        // A single space, not null, is returned when there are no ATV programs or programNo is
        // past the end. For example, with 5 programs, programNo 5 returns " ". The method returns
        // null only when the scan manager is missing or throws.
        if (atvProgCount == 0 || (atvProgCount != 0 && programNo >= atvProgCount))
        {
            return " ";
        }
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                stationName = AtvManager.getAtvScanManager().getAtvStationName(programNo);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return stationName;
    }

    @Override
    public int getAtvVideoSystem() throws RemoteException
    {
        int res = 0;
        // Reads the video standard stored for the current channel, which setAtvForceVedioSystem
        // writes. Returns 0 when there is no scan manager or the call fails.
        int programNum = getCurrentChannelNumber();
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                res = AtvManager.getAtvScanManager().getAtvProgramInfo(
                        EnumGetProgramInfo.E_GET_VIDEO_STANDARD_OF_PROGRAM, programNum);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public DtvAudioInfo getAudioInfo() throws RemoteException
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Returns null both when there is no DVB player manager and when the call throws.
                return DtvManager.getDvbPlayerManager().getAudioInfo();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getAudioLanguageDefaultValue() throws RemoteException
    {
        // There is no try block here. The method returns the primary language's ordinal, the same
        // index setAudioLanguageDefaultValue takes.
        return TvManager.getInstance().getAudioManager().getAudioPrimaryLanguage().ordinal();
    }

    @Override
    public int getAudioLanguageSecondaryValue() throws RemoteException
    {
        return TvManager.getInstance().getAudioManager().getAudioSecondaryLanguage().ordinal();
    }

    @Override
    public int getChannelSwitchMode() throws RemoteException
    {
        // Reads the value from the database, not the player, so it returns whatever
        // setChannelSwitchMode last stored, as an EnumChannelSwitchMode ordinal.
        return DatabaseDesk.getInstance(mContext).queryChannelSwitchMode().ordinal();
    }

    @Override
    public int getCurrentChannelNumber() throws RemoteException
    {
        int channelNum = 0;
        try
        {
            // This is the raw number from the channel manager. The checks below clamp it according
            // to the current source.
            channelNum = TvManager.getInstance().getChannelManager().getCurrChannelNumber();
            // If the source query fails, getCurrentInputSource reports STORAGE, so the non-ATV
            // limit of 1000 applies.
            if (getCurrentInputSource() == EnumInputSource.E_INPUT_SOURCE_ATV)
            {
                // ATV numbers outside 0 to 255 become 255. For example, -1 becomes 255 and 300
                // becomes 255, while 42 stays 42.
                if ((channelNum > 255) || (channelNum < 0))
                {
                    channelNum = 255;
                }
            }
            else
            {
                // Other sources clamp to 0 to 1000, so 1500 becomes 1000. If the channel manager
                // throws, channelNum keeps its initial 0.
                if ((channelNum > 1000) || (channelNum < 0))
                {
                    channelNum = 1000;
                }
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return channelNum;
    }

    @Override
    public int getCurrentLanguageIndex(String languageCode) throws RemoteException
    {
        // If the lookup throws, the E_CHINESE ordinal is returned as a fallback.
        int currentLanguageIndex = EnumLanguage.E_CHINESE.ordinal();
        try
        {
            currentLanguageIndex = TvManager.getInstance().getCurrentLanguageIndex(languageCode)
                    .ordinal();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return currentLanguageIndex;
    }

    @Override
    public DvbMuxInfo getCurrentMuxInfo() throws RemoteException
    {
        DvbMuxInfo muxInfo = null;
        try
        {
            // Returns null when the player manager's call throws.
            muxInfo = DtvManager.getDvbPlayerManager().getCurrentMuxInfo();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return muxInfo;
    }

    @Override
    public DtvProgramSignalInfo getCurrentSignalInformation() throws RemoteException
    {
        DtvProgramSignalInfo signalInfo = null;
        try
        {
            signalInfo = DtvManager.getDvbPlayerManager().getCurrentSignalInformation();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return signalInfo;
    }

    @Override
    public boolean getProgramAttribute(int attribute, int programNum, int programType, int programId)
            throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            // attribute is an EnumProgramAttribute ordinal and programType is narrowed to short.
            // The result is the attribute's flag, and false also when the call throws.
            isSuccess = TvManager
                    .getInstance()
                    .getChannelManager()
                    .getProgramAttribute(EnumProgramAttribute.values()[attribute], programNum,
                            (short) programType, programId);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public int getProgramCount(int programCountType) throws RemoteException
    {
        int programCount = 0;
        try
        {
            // programCountType is an EnumProgramCountType ordinal; getAtvStationName passes
            // E_COUNT_ATV here. The count is 0 on failure.
            programCount = TvManager.getInstance().getChannelManager()
                    .getProgramCount(EnumProgramCountType.values()[programCountType]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return programCount;
    }

    @Override
    public int getProgramCtrl(int command, int programNum, int param) throws RemoteException
    {
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                // command is an EnumGetProgramCtrl ordinal. The scan manager's int result is
                // returned as is.
                return AtvManager.getAtvScanManager().getProgramControl(
                        EnumGetProgramCtrl.values()[command], programNum, param);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        // -1 is returned both when there is no scan manager and when the call throws.
        return -1;
    }

    @Override
    public ProgramInfo getProgramInfo(ProgramInfoQueryCriteria criteria, int programInfoType)
            throws RemoteException
    {
        ProgramInfo programInfo = null;
        try
        {
            // The caller fills in the criteria. programInfoType is an EnumProgramInfoType ordinal
            // that tells the channel manager which criteria field to use.
            programInfo = TvManager
                    .getInstance()
                    .getChannelManager()
                    .getProgramInfo(criteria, EnumProgramInfoType.values()[programInfoType]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return programInfo;
    }

    @Override
    public ProgramInfo getProgramInfoByIndex(int index) throws RemoteException
    {
        ProgramInfo programInfo = null;
        try
        {
            // A fresh criteria object with only queryIndex set. E_INFO_DATABASE_INDEX makes the
            // channel manager look the program up by that index.
            ProgramInfoQueryCriteria criteria = new ProgramInfoQueryCriteria();
            criteria.queryIndex = index;

            programInfo = TvManager
                    .getInstance()
                    .getChannelManager()
                    .getProgramInfo(criteria, EnumProgramInfoType.E_INFO_DATABASE_INDEX);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return programInfo;
    }

    @Override
    public ProgramInfo getCurrentProgramInfo() throws RemoteException
    {
        ProgramInfo programInfo = null;
        try
        {
            // An unset criteria object is enough here, because E_INFO_CURRENT asks for the program
            // now playing.
            ProgramInfoQueryCriteria criteria = new ProgramInfoQueryCriteria();
            programInfo = TvManager
                    .getInstance()
                    .getChannelManager()
                    .getProgramInfo(criteria, EnumProgramInfoType.E_INFO_CURRENT);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return programInfo;
    }

    @Override
    public String getProgramName(int programNum, int programType, int programId)
            throws RemoteException
    {
        // An empty string is returned on failure, unlike getAtvStationName, which returns null or
        // a single space.
        String programName = "";
        try
        {
            // Both programType and programId are narrowed to short here, while setProgramName
            // always passes 0 as the id.
            programName = TvManager.getInstance().getChannelManager()
                    .getProgramName(programNum, (short) programType, (short) programId);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return programName;
    }

    @Override
    public RfInfo getRfInfo(int rfSignalInfoType, int rfChNum) throws RemoteException
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // rfSignalInfoType is an RfInfo.EnumInfoType ordinal and rfChNum is passed
                // unchanged. The result is null when there is no player manager or the call
                // throws.
                return DtvManager.getDvbPlayerManager().getRfInfo(
                        RfInfo.EnumInfoType.values()[rfSignalInfoType], rfChNum);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getSIFMtsMode() throws RemoteException
    {
        // If the audio manager throws, the mono ordinal is returned as a fallback.
        int mtsMode = EnumAtvAudioModeType.E_ATV_AUDIOMODE_MONO.ordinal();
        try
        {
            mtsMode = TvManager.getInstance().getAudioManager().getAtvMtsMode().ordinal();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return mtsMode;
    }

    @Override
    public DtvSubtitleInfo getSubtitleInfo() throws RemoteException
    {
        try
        {
            SubtitleManager subtitleManager = DtvManager.getSubtitleManager();
            if (subtitleManager != null)
            {
                return subtitleManager.getSubtitleInfo();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getSystemCountry() throws RemoteException
    {
        // Returns the stored country ordinal written by setSystemCountry, so any out-of-range
        // value given there reads back here as E_UK's ordinal.
        return DatabaseDesk.getInstance(mContext).queryCountry();
    }

    @Override
    public int getVideoStandard() throws RemoteException
    {
        // The -1 fallback cannot be mistaken for a real standard, because enum ordinals are never
        // negative.
        int videoStandard = -1;
        try
        {
            videoStandard = TvManager.getInstance().getPlayerManager().getVideoStandard().ordinal();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return videoStandard;
    }

    @Override
    public boolean isSignalStabled() throws RemoteException
    {
        boolean isSignalStable = false;
        try
        {
            isSignalStable = TvManager.getInstance().getPlayerManager().isSignalStable();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSignalStable;
    }

    @Override
    public boolean openSubtitle(int index) throws RemoteException
    {
        try
        {
            SubtitleManager subtitleManager = DtvManager.getSubtitleManager();
            if (subtitleManager != null)
            {
                // index is handed straight to the subtitle manager. False is returned when there
                // is no manager or the call throws.
                return subtitleManager.openSubtitle(index);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean pauseAtvAutoTuning() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                isSuccess = AtvManager.getAtvScanManager().setAutoTuningPause();
            }
            // The status becomes 4 even when the pause returns false or no scan manager exists.
            // Only a thrown exception skips it.
            mTuningStatus = 4;
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean pauseDtvScan() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbcScanManager() != null)
            {
                isSuccess = DtvManager.getDvbcScanManager().pauseScan();
            }
            // Unlike the ATV pause, this status changes only when the DVB-C pause returns true.
            if (isSuccess)
            {
                mTuningStatus = 8;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean playDtvCurrentProgram() throws RemoteException
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                DtvManager.getDvbPlayerManager().playCurrentProgram();
            }
            // True is returned whenever nothing throws, including when there is no player manager
            // and nothing was played.
            return true;
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean programDown() throws RemoteException
    {
        boolean isSuccess = true;
        try
        {
            // E_PROG_LOOP_ALL steps through all programs. The true result means only that no
            // exception was thrown.
            TvManager.getInstance().getChannelManager()
                    .programDown(EnumProgramLoopType.E_PROG_LOOP_ALL);
        }
        catch (TvCommonException e)
        {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean programUp() throws RemoteException
    {
        boolean isSuccess = true;
        try
        {
            TvManager.getInstance().getChannelManager()
                    .programUp(EnumProgramLoopType.E_PROG_LOOP_ALL);
        }
        catch (TvCommonException e)
        {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean returnToPreviousProgram() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            // Goes back to the previously watched program. The result is false when there is none
            // to return to or the call throws.
            isSuccess = TvManager.getInstance().getChannelManager().returnToPreviousProgram();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean selectProgram(int u32Number, int u8ServiceType)
    {
        boolean isSuccess = false;
        try
        {
            // The third selectProgram argument is fixed at 0. programSel makes the same call and
            // adds a log line.
            isSuccess = TvManager.getInstance().getChannelManager()
                    .selectProgram(u32Number, (short) u8ServiceType, 0);

        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean registerOnAtvPlayerEventListener(int listener) throws RemoteException
    {
        // None of the three register methods does anything with the listener; each always returns
        // false.
        return false;
    }

    @Override
    public boolean registerOnDtvPlayerEventListener(int listener) throws RemoteException
    {
        return false;
    }

    @Override
    public boolean registerOnTvPlayerEventListener(int listener) throws RemoteException
    {
        return false;
    }

    @Override
    public boolean resumeAtvAutoTuning() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                isSuccess = AtvManager.getAtvScanManager().setAutoTuningResume();
            }
            // The status is set to 3, the same value as starting auto tuning, even if the resume
            // returned false.
            mTuningStatus = 3;
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean resumeDtvScan() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbcScanManager() != null)
            {
                // DTV resume goes through the DVB-C scan manager, the same one the start, pause
                // and stop methods use.
                isSuccess = DtvManager.getDvbcScanManager().resumeScan();
            }
            if (isSuccess)
            {
                mTuningStatus = 6;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean programSel(int u32Number, int u8ServiceType)
    {
        // Logs under the tag TuningService, then behaves exactly like selectProgram.
        Log.d("TuningService", "programSel:" + u32Number + "u8ServiceType" + u8ServiceType);
        boolean isSuccess = false;
        try
        {
            isSuccess = TvManager.getInstance().getChannelManager()
                    .selectProgram(u32Number, (short) u8ServiceType, 0);

        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public int setAtvChannel(int programNum) throws RemoteException
    {
        try
        {
            // Always selects with the ATV service type, ordinal 0, and returns 0 whatever the
            // outcome.
            TvManager.getInstance().getChannelManager().selectProgram(programNum,
                    (short) MEMBER_SERVICETYPE.E_SERVICETYPE_ATV.ordinal(), 0);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean setAtvForceSoundSystem(int soundSystem) throws RemoteException
    {
        try
        {
            // soundSystem is an EnumAtvSystemStandard ordinal, matching what getAtvSoundSystem
            // returns. The method returns true even when this call throws.
            TvManager
                    .getInstance()
                    .getAudioManager()
                    .setAtvSoundSystem(
                            AtvSystemStandard.EnumAtvSystemStandard.values()[soundSystem]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean setAtvForceVedioSystem(int videoSystem) throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (AtvManager.getAtvPlayerManager() != null)
            {
                // The standard is first forced on the ATV player. The same int, an
                // EnumAvdVideoStandardType ordinal, is then stored as the current program's video
                // standard, so getAtvVideoSystem can read it back.
                AtvManager.getAtvPlayerManager().forceVideoStandard(
                        EnumAvdVideoStandardType.values()[videoSystem]);
                // The result comes only from the store step. If the scan manager is missing, the
                // standard is still forced but false is returned.
                if (AtvManager.getAtvScanManager() != null)
                    isSuccess = AtvManager.getAtvScanManager().setAtvProgramInfo(
                            EnumSetProgramInfo.E_SET_VIDEO_STANDARD_OF_PROGRAM,
                            getCurrentChannelNumber(), videoSystem);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean setAtvProgramInfo(int command, int programNo, int data) throws RemoteException
    {
        try
        {
            // command is an EnumSetProgramInfo ordinal and data is passed unchanged. Returns false
            // when there is no scan manager or the call throws.
            if (AtvManager.getAtvScanManager() != null)
                return AtvManager.getAtvScanManager().setAtvProgramInfo(
                        EnumSetProgramInfo.values()[command], programNo, data);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getAtvProgramInfo(int command, int programNo) throws RemoteException
    {
        int info = 0;
        try
        {
            // command is an EnumGetProgramInfo ordinal. Returns 0 when there is no scan manager or
            // the call fails.
            if (AtvManager.getAtvScanManager() != null)
                info = AtvManager.getAtvScanManager().getAtvProgramInfo(
                        EnumGetProgramInfo.values()[command], programNo);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void setAudioLanguageDefaultValue(int value) throws RemoteException
    {
        // value is an EnumLanguage ordinal; an out-of-range value throws to the caller, as there
        // is no try block.
        TvManager.getInstance().getAudioManager()
                .setAudioPrimaryLanguage(EnumLanguage.values()[value]);
    }

    @Override
    public void setAudioLanguageSecondaryValue(int value) throws RemoteException
    {
        TvManager.getInstance().getAudioManager()
                .setAudioSecondaryLanguage(EnumLanguage.values()[value]);
    }

    @Override
    public void setChannelChangeFreezeMode(boolean isFreezeImage) throws RemoteException
    {
        try
        {
            if (AtvManager.getAtvPlayerManager() != null)
            {
                // With no ATV player manager the request is silently ignored, and no value is
                // stored, unlike setChannelSwitchMode.
                AtvManager.getAtvPlayerManager().setChannelChangeFreezeMode(isFreezeImage);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean setChannelSwitchMode(int mode) throws RemoteException
    {
        boolean isSuccess = false;
        // With no ATV player manager nothing is applied or stored, and false is returned.
        if (AtvManager.getAtvPlayerManager() != null)
        {
            try
            {
                // The black-screen mode turns freeze off; every other mode freezes the last
                // picture during a channel change.
                if (mode == EnumChannelSwitchMode.E_CHANNEL_SWM_BLACKSCREEN.ordinal())
                {
                    AtvManager.getAtvPlayerManager().setChannelChangeFreezeMode(false);

                }
                else
                {
                    AtvManager.getAtvPlayerManager().setChannelChangeFreezeMode(true);
                }
            }
            catch (TvCommonException e)
            {
                e.printStackTrace();
                // Returns false before anything is stored, so the mode held in the database stays
                // as it was.
                return isSuccess;
            }

            // The mode is stored only after the player accepted the freeze setting. An
            // out-of-range mode throws here, after the freeze setting has already been applied.
            DatabaseDesk.getInstance(mContext).updateChannelSwitchMode(
                    EnumChannelSwitchMode.values()[mode]);
            isSuccess = true;
        }
        return isSuccess;
    }

    @Override
    public void setDtvAntennaType(int type) throws RemoteException
    {
        // Switching the route also moves the source to DTV. The route result is ignored, and the
        // antenna type is stored either way.
        switchMSrvDtvRouteCmd(type);
        DatabaseDesk.getInstance(mContext).updateAntennaType(type);
    }

    @Override
    public boolean setDtvManualScanByFreq(int freqKHz) throws RemoteException
    {
        // Moves to DTV before tuning. The result is true unless the tune throws, including when
        // there is no player manager.
        makeSourceDtv();
        boolean isSuccess = true;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                DtvManager.getDvbPlayerManager().setManualTuneByFreq(freqKHz);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean setDtvManualScanByRF(int rfNum) throws RemoteException
    {
        makeSourceDtv();
        boolean isSuccess = true;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // The RF channel number is narrowed to short here, while changeDtvManualScanRF
                // passes it as an int.
                DtvManager.getDvbPlayerManager().setManualTuneByRf((short) rfNum);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean changeDtvManualScanRF(int rfNum) throws RemoteException
    {
        makeSourceDtv();
        boolean isSuccess = true;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Same flow as setDtvManualScanByRF, but this method calls changeManualScanRF and
                // keeps the full int.
                DtvManager.getDvbPlayerManager().changeManualScanRF(rfNum);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean setDvbcScanParam(int symbolRate, int constellationType, int nitFrequency,
            int endFrequency, int networkId) throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            // symbolRate and networkId are narrowed to short, constellationType is an
            // EnumCabConstelType ordinal, and the last argument is always false.
            isSuccess = DtvManager.getDvbcScanManager().setScanParam((short) symbolRate,
                    EnumCabConstelType.values()[constellationType], nitFrequency, endFrequency,
                    (short) networkId, false);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void setProgramAttribute(int attributeType, int programNo, int programType,
            int programId, boolean attributeValue) throws RemoteException
    {
        try
        {
            // attributeType is an EnumProgramAttribute ordinal and programType is narrowed to
            // short. Failures are only printed.
            TvManager
                    .getInstance()
                    .getChannelManager()
                    .setProgramAttribute(EnumProgramAttribute.values()[attributeType], programNo,
                            (short) programType, programId, attributeValue);

        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int setProgramCtrl(int command, int programNum, int param) throws RemoteException
    {
        try
        {
            // The method always returns 0, so the caller cannot learn whether the control was
            // applied.
            if (AtvManager.getAtvScanManager() != null)
                AtvManager.getAtvScanManager().setProgramControl(
                        EnumSetProgramCtrl.values()[command], programNum, param);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setSystemCountry(int memberCountry) throws RemoteException
    {
        EnumCountry country;
        try
        {
            // Only ordinals from E_AUSTRALIA up to but not including E_OTHERS are kept. Anything
            // else, such as a negative value or E_OTHERS itself, becomes E_UK.
            if (memberCountry >= EnumCountry.E_AUSTRALIA.ordinal()
                    && memberCountry < EnumCountry.E_OTHERS.ordinal())
            {
                country = EnumCountry.values()[memberCountry];
            }
            else
            {
                country = EnumCountry.E_UK;
            }
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // The DVB player gets the resolved country first, so it and the database hold the
                // same value.
                DtvManager.getDvbPlayerManager().setCountry(country);
            }
            // The resolved country is stored even when there is no player manager. If setCountry
            // throws, this update is skipped and the old stored value remains.
            DatabaseDesk.getInstance(mContext).updateCountry(country.ordinal());
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void startATSCAtvManualTuning(int major, int minor) throws RemoteException
    {
        // Moves to the ATV source first. The status becomes 3 only when the scan manager exists
        // and startNtscDirectTune does not throw.
        makeSourceAtv();

        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                AtvManager.getAtvScanManager().startNtscDirectTune(major, minor);
                mTuningStatus = 3;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startAtvAutoTuning(int eventInterval, int freqStart, int freqEnd)
            throws RemoteException
    {
        makeSourceAtv();
        boolean isSuccess = false;
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                // The scan state is always E_NONE_NTSC_AUTO_SCAN. The interval and frequency range
                // are passed through unchanged.
                isSuccess = AtvManager.getAtvScanManager().setAutoTuningStart(eventInterval,
                        freqStart, freqEnd, EnumAutoScanState.E_NONE_NTSC_AUTO_SCAN);
            }

            // The status becomes 3 only when the start returns true. With no scan manager the
            // method returns false and the status stays as it was.
            if (isSuccess)
            {
                mTuningStatus = 3;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean startAtvManualTuning(int eventInterval, int freq, int mode)
            throws RemoteException
    {
        // Unlike makeSourceAtv, this path also waits and then moves to the first ATV service after
        // changing the source.
        if (getCurrentInputSource() != EnumInputSource.E_INPUT_SOURCE_ATV)
        {
            setInputSource(EnumInputSource.E_INPUT_SOURCE_ATV);
            try
            {
                // Gives the source switch one second before changeToFirstService, which also
                // clears the cached channel number. If the sleep is interrupted, the first-service
                // step is skipped and the thread's interrupt flag stays cleared.
                Thread.sleep(1000);
                changeToFirstService(
                        EnumFirstServiceInputType.E_FIRST_SERVICE_ATV.ordinal(),
                        EnumFirstServiceType.E_DEFAULT.ordinal());
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        boolean isSuccess = false;
        try
        {
            // mode is an EnumAtvManualTuneMode ordinal. An out-of-range mode throws uncaught
            // before any status change.
            if (AtvManager.getAtvScanManager() != null)
                isSuccess = AtvManager.getAtvScanManager().setManualTuningStart(eventInterval,
                        freq, EnumAtvManualTuneMode.values()[mode]);

            // The status follows the requested direction, 2 for up and 1 for down, even if the
            // start failed or no scan manager exists. Any other mode leaves the previous status.
            if (mode == EnumAtvManualTuneMode.E_MANUAL_TUNE_MODE_SEARCH_ONE_TO_UP.ordinal())
            {
                mTuningStatus = 2;
            }
            else if (mode == EnumAtvManualTuneMode.E_MANUAL_TUNE_MODE_SEARCH_ONE_TO_DOWN.ordinal())
            {
                mTuningStatus = 1;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean startDtvAutoScan() throws RemoteException
    {
        makeSourceDtv();

        boolean isSuccess = true;
        try
        {
            if (DtvManager.getDvbcScanManager() != null)
            {
                // The status becomes 6 when the manager exists and nothing throws. The method also
                // returns true when there is no manager and no scan started.
                DtvManager.getDvbcScanManager().startAutoScan();
                mTuningStatus = 6;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean startDtvFullScan() throws RemoteException
    {
        makeSourceDtv();

        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbcScanManager() != null)
            {
                isSuccess = DtvManager.getDvbcScanManager().startFullScan();
            }
            // The status becomes 6 only when the full scan reports success.
            if (isSuccess)
            {
                mTuningStatus = 6;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean startDtvManualScan() throws RemoteException
    {
        makeSourceDtv();

        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbcScanManager() != null)
            {
                isSuccess = DtvManager.getDvbcScanManager().startManualScan();
            }
            // A manual DTV scan records 5, which is distinct from the 6 used by auto and full
            // scans.
            if (isSuccess)
            {
                mTuningStatus = 5;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean stopAtvAutoTuning() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                isSuccess = AtvManager.getAtvScanManager().setAutoTuningEnd();
            }
            // The status returns to 0 only when the scan manager confirms the end. With no
            // manager, the earlier status remains.
            if (isSuccess)
            {
                mTuningStatus = 0;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void stopAtvManualTuning() throws RemoteException
    {
        try
        {
            if (AtvManager.getAtvScanManager() != null)
            {
                AtvManager.getAtvScanManager().setManualTuningEnd();
                // Unlike stopAtvAutoTuning, this resets the status whenever the manager exists and
                // the end call did not throw, because setManualTuningEnd returns nothing here.
                mTuningStatus = 0;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean stopDtvScan() throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbcScanManager() != null)
            {
                isSuccess = DtvManager.getDvbcScanManager().stopScan();
            }
            // The status returns to 0 only when the DVB-C stop reports success.
            if (isSuccess)
            {
                mTuningStatus = 0;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void switchAudioTrack(int track) throws RemoteException
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // track is handed to the player unchanged, with no range check here.
                DtvManager.getDvbPlayerManager().switchAudioTrack(track);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean switchMSrvDtvRouteCmd(int dtvRoute) throws RemoteException
    {
        // Every route switch first moves to the DTV source, so setDtvAntennaType also changes the
        // source.
        makeSourceDtv();
        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                isSuccess = DtvManager.getDvbPlayerManager().switchDtvRoute((short) dtvRoute);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    public int getCurrentDtvRoute()
    {
        int curDtvRoute = 0;
        try
        {
            // Returns 0 when the route query throws, so a failure reads as route 0.
            curDtvRoute = TvManager.getInstance().getCurrentDtvRoute();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return curDtvRoute;
    }

    public int getSpecificDtvRouteIndex(int routePath)
    {
        try
        {
            // A linear search of tvinfo.routePath. The first matching index wins, and -1 means no
            // match or a failed query. For example, with routePath {3, 5, 5}, a routePath argument
            // of 5 returns 1.
            TvTypeInfo tvinfo = TvManager.getInstance().getTvInfo();

            for (int i = 0; i < tvinfo.routePath.length; i++)
            {
                if (routePath == tvinfo.routePath[i])
                {
                    return i;
                }
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int getTuningStatus()
    {
        // Reflects only calls made through this service instance. Scan progress is not queried
        // from the managers here.
        return mTuningStatus;
    }

    private void makeSourceDtv()
    {
        // setInputSource runs only when the current source differs, which avoids a redundant
        // switch. A failed query reports STORAGE and so still triggers a switch.
        if (getCurrentInputSource() != EnumInputSource.E_INPUT_SOURCE_DTV)
        {
            setInputSource(EnumInputSource.E_INPUT_SOURCE_DTV);
        }
    }

    private void makeSourceAtv()
    {
        if (getCurrentInputSource() != EnumInputSource.E_INPUT_SOURCE_ATV)
        {
            setInputSource(EnumInputSource.E_INPUT_SOURCE_ATV);
        }
    }

    private EnumInputSource getCurrentInputSource()
    {
        // STORAGE is the fallback when the query throws. getCurrentChannelNumber and the
        // makeSource helpers rely on this, because it is neither ATV nor DTV.
        EnumInputSource inputSrc = EnumInputSource.E_INPUT_SOURCE_STORAGE;
        try
        {
            inputSrc = TvManager.getInstance().getCurrentInputSource();
        }
        catch (TvCommonException e1)
        {
            e1.printStackTrace();
        }
        return inputSrc;
    }

    private void setInputSource(EnumInputSource inputSrc)
    {
        try
        {
            // Failures are only printed. The callers, the makeSource helpers and
            // startAtvManualTuning, carry on as if the source had changed.
            TvManager.getInstance().setInputSource(inputSrc);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean saveAtvProgram(int currentProgramNo)
    {
        boolean isSuccess = false;
        try
        {
            // currentProgramNo is passed to the ATV player unchanged. False is returned when the
            // save fails or throws.
            isSuccess = AtvManager.getAtvPlayerManager().saveAtvProgram(currentProgramNo);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public void setBandwidth(int bandwidth)
    {
        try
        {
            // bandwidth is an EnumRfChannelBandwidth ordinal. This setting goes to the DVB-T scan
            // manager, not the DVB-C one used by the other scan calls.
            DtvManager.getDvbtScanManager().setBandwidth(EnumRfChannelBandwidth.values()[bandwidth]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setCableOperator(int cableOperators)
    {
        try
        {
            // cableOperators is an EnumCableOperator ordinal and is set on the DVB-C scan manager.
            DtvManager.getDvbcScanManager().setCableOperator(
                    EnumCableOperator.values()[cableOperators]);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setProgramName(int programNum, int programType, String programName)
    {
        try
        {
            // The program id is always 0 here, while programType is narrowed to short.
            TvManager.getInstance().getChannelManager()
                    .setProgramName(programNum, (short) programType, 0, programName);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void startAutoUpdateScan()
    {
        try
        {
            // Unlike the other DTV scans, this neither moves the source to DTV nor updates
            // mTuningStatus.
            DtvManager.getDvbcScanManager().startAutoUpdateScan();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startQuickScan()
    {
        boolean success = false;
        try
        {
            // Like startAutoUpdateScan, this leaves both the input source and mTuningStatus
            // unchanged.
            success = DtvManager.getDvbcScanManager().startQuickScan();
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return success;
    }

    // --------------------------------DVB-S------------------------------------

    @Override
    public int getCurrentSatelliteCount()
    {
        int count = 0;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Returns 0 when there is no player manager or the call throws.
                // getUnusedMotorPosition uses this count to bound its scan.
                count = DtvManager.getDvbPlayerManager().getCurrentSatelliteCount();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public SatelliteInfo getSatelliteInfo(int index)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Angles above 1800 are folded and marked with direction 1, so 3400 becomes 200
                // with direction 1. An angle of 1800 or less keeps its value with direction 0. The
                // returned object is changed in place.
                SatelliteInfo satInfo = DtvManager.getDvbPlayerManager().getSatelliteInfo(index);
                if (satInfo.angle > 1800)
                {
                    satInfo.direction = 1;
                    satInfo.angle = 3600 - satInfo.angle;
                }
                else
                {
                    satInfo.direction = 0;
                }
                // A set USALS flag gives version 2 whatever the position. Otherwise a nonzero
                // position gives 1 and a zero position gives 0. updateSatelliteInfo and
                // addSatelliteInfo reverse this mapping.
                if (satInfo.isUSALS())
                {
                    satInfo.motorDiSEqCVer = 2;
                    return satInfo;
                }

                if (satInfo.position != 0)
                {
                    satInfo.motorDiSEqCVer = 1;
                    return satInfo;
                }

                satInfo.motorDiSEqCVer = 0;
                return satInfo;
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCurrentSatelliteNumber()
    {
        int numberIndex = 0;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Returns 0 when there is no player manager or the call throws, the same as a real
                // first satellite.
                numberIndex = DtvManager.getDvbPlayerManager().getCurrentSatelliteNumber();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return numberIndex;
    }

    @Override
    public boolean setCurrentSatelliteNumber(int satelliteNumber)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                Log.d("TvChannelService", "set number to :" + satelliteNumber);
                // The satellite number is logged, then handed to the player unchanged.
                return DtvManager.getDvbPlayerManager().setCurrentSatelliteNumber(satelliteNumber);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getTransponderCount(int satelliteNumber)
    {
        int count = 0;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Returns 0 when there is no player manager or the call fails, the same as a
                // satellite with no transponders.
                count = DtvManager.getDvbPlayerManager().getTransponderCount(satelliteNumber);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public int getCurrentTransponderNumber()
    {
        int numberIndex = 0;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                numberIndex = DtvManager.getDvbPlayerManager().getCurrentTransponderNumber();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return numberIndex;
    }

    @Override
    public boolean setCurrentTransponderNumber(int transponderNumber)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // transponderNumber is handed to the player unchanged. False also covers a missing
                // player manager.
                return DtvManager.getDvbPlayerManager().setCurrentTransponderNumber(
                        transponderNumber);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public DvbsTransponderInfo getTransponderInfo(int satelliteNumber, int transponderNumber)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Returns null when there is no player manager or the call throws.
                return DtvManager.getDvbPlayerManager().getTransponderInfo(satelliteNumber,
                        transponderNumber);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean setDvbsScanParam(DvbsScanParam scanParam) throws RemoteException
    {
        boolean isSuccess = false;
        try
        {
            // The call goes to the DVB-S scan manager; the parameters are passed unchanged and
            // false is returned when the call throws.
            isSuccess = DtvManager.getDvbsScanManager().setDvbsScanParam(scanParam);
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean updateSatelliteInfo(int satelliteNumber, SatelliteInfo satelliteInfo)
    {
        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Reverses the folding done by getSatelliteInfo: direction 1 with angle 200 is
                // stored as 3400. The caller's object is changed in place before it is sent.
                if (1 == satelliteInfo.direction)
                {
                    satelliteInfo.angle = 3600 - satelliteInfo.angle;
                }
                // Version 2 sets the USALS bit, and version 0 clears position to disable the
                // motor. Version 1 keeps the position the caller supplied.
                if (2 == satelliteInfo.motorDiSEqCVer)
                {
                    satelliteInfo.setUSALSBit();
                }
                else if (satelliteInfo.motorDiSEqCVer == 0)
                {
                    satelliteInfo.position = 0; // Disable
                }
                isSuccess = DtvManager.getDvbPlayerManager().updateSatelliteInfo(satelliteNumber,
                        satelliteInfo);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean updateTransponderInfo(int satelliteNumber, int transponderInfoNumber,
            DvbsTransponderInfo dvbsTransponderInfo)
    {

        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                return DtvManager.getDvbPlayerManager().updateTransponderInfo(satelliteNumber,
                        transponderInfoNumber, dvbsTransponderInfo);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean addSatelliteInfo(SatelliteInfo satelliteInfo)
    {
        boolean isSuccess = false;
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // This is the same conversion as updateSatelliteInfo. Keep both in step with
                // getSatelliteInfo, or stored angles and motor modes will not read back the same.
                if (1 == satelliteInfo.direction)
                {
                    satelliteInfo.angle = 3600 - satelliteInfo.angle;
                }
                if (2 == satelliteInfo.motorDiSEqCVer)
                {
                    satelliteInfo.setUSALSBit();
                }
                else if (satelliteInfo.motorDiSEqCVer == 0)
                {
                    satelliteInfo.position = 0; // Disable
                }
                isSuccess = DtvManager.getDvbPlayerManager().addSatelliteInfo(satelliteInfo);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return isSuccess;
    }

    @Override
    public boolean addTransponderInfo(int satelliteNumber, DvbsTransponderInfo dvbsTransponderInfo)
    {

        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // The transponder is added to the given satellite unchanged. False covers a
                // missing player manager or a thrown exception.
                return DtvManager.getDvbPlayerManager().addTransponderInfo(satelliteNumber,
                        dvbsTransponderInfo);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteSatelliteInfo(int index)
    {

        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // index names the satellite to remove. The result is false when there is no player
                // manager or the call throws.
                return DtvManager.getDvbPlayerManager().deleteSatelliteInfo(index);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteTransponderInfo(int index, int transponderNumber)
    {

        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                return DtvManager.getDvbPlayerManager()
                        .deleteTransponderInfo(index, transponderNumber);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean verifySlotFrequency()
    {

        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // The check is entirely up to the player manager. False covers both a failed check
                // and a missing manager.
                return DtvManager.getDvbPlayerManager().verifySlotFrequency();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setDishLNBPowerMode(int powerMode)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // powerMode is passed as a raw int, not converted through an enum like most other
                // settings.
                return DtvManager.getDvbPlayerManager().setDishLNBPowerMode(powerMode);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setDish22KMode(int dish22KMode)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // dish22KMode is passed as a raw int, the same as the LNB power and toneburst
                // modes.
                return DtvManager.getDvbPlayerManager().setDish22KMode(dish22KMode);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setDishToneburstMode(int toneburstMode)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                return DtvManager.getDvbPlayerManager().setDishToneburstMode(toneburstMode);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setDiSEqCSwitchPort(int selectInput, int satelliteReceiverCount)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Both the selected input and the receiver count are passed unchanged.
                return DtvManager.getDvbPlayerManager().setDiSEqCSwitchPort(selectInput,
                        satelliteReceiverCount);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean sendDiSEqCMotorCommand(int selectedSatIndex)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // selectedSatIndex is passed unchanged. The motor command depends on the
                // satellite's stored position and USALS data.
                return DtvManager.getDvbPlayerManager().sendDiSEqCMotorCommand(selectedSatIndex);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getUserLocationCount()
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                // Returns 0 when there is no player manager or the call throws.
                return DtvManager.getDvbPlayerManager().getUserLocationCount();
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public LocationInfo getUserLocationInfo(int locationIndex)
    {
        try
        {
            if (DtvManager.getDvbPlayerManager() != null)
            {
                return DtvManager.getDvbPlayerManager().getUserLocationInfo(locationIndex);
            }
        }
        catch (TvCommonException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setUserLocationSetting(UserLocationSetting userLocationSetting)
    {
        // The three fields are copied into a database record, then stored. The UserLocationSetting
        // itself is not kept.
        IDatabaseDesk.LocationSetting locationSetting = new IDatabaseDesk.LocationSetting(
                userLocationSetting.locationNo, userLocationSetting.manualLongitude,
                userLocationSetting.manualLatitude);
        DatabaseDesk.getInstance(mContext).updateUserLocSetting(locationSetting);
    }

    @Override
    public UserLocationSetting getUserLocationSetting()
    {
        // A new UserLocationSetting is built from the stored record on each call, so changing the
        // returned object does not change the database.
        IDatabaseDesk.LocationSetting locationSetting = DatabaseDesk.getInstance(mContext)
                .queryUserLocSetting();
        UserLocationSetting userLocSet = new UserLocationSetting();
        userLocSet.locationNo = locationSetting.locationNo;
        userLocSet.manualLongitude = locationSetting.manualLongitude;
        userLocSet.manualLatitude = locationSetting.manualLatitude;
        return userLocSet;
    }

    @Override
    public int getUnusedMotorPosition()
    {
        int position = 0;
        int satNum = getCurrentSatelliteNumber(); // current user choose sat
        int satCount = getCurrentSatelliteCount(); // all sat count
        // If the chosen satellite already has a motor position, that value is returned and the
        // search below is skipped.
        SatelliteInfo stSatInfo = getSatelliteInfo(satNum);
        if (stSatInfo != null)
            position = stSatInfo.getPositionContentBit();

        if (position == 0)
        {
            // Slot k-1 marks position k as taken, so positions 1 to 63 fit exactly.
            boolean[] aMotorPos = new boolean[63];
            int i;
            for (i = 0; i < satCount; i++)
            {
                // Marks the positions of all satellites, including the current one, whose position
                // is 0 and so is not marked.
                stSatInfo = getSatelliteInfo(i);
                if (stSatInfo != null)
                {
                    position = stSatInfo.getPositionContentBit();
                    if (position > 0)
                        aMotorPos[position - 1] = true;
                }
            }

            // first free motor position; wraps to 1 when all positions are taken
            for (i = 0; i < aMotorPos.length && aMotorPos[i]; i++)
            {
            }
            // For example, with positions 1 and 2 taken, the loop stops at i = 2 and returns 3.
            // With all 63 taken, i = 63 and 63 % 63 + 1 gives 1.
            position = i % aMotorPos.length + 1;

        }
        // The log shows either the chosen satellite's own position or the first free one found.
        Log.d("TvChannelService", "position for current satellite is:" + position);
        return position;
    }
}
