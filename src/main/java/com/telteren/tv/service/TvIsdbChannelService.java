/*
 * Exposes TV channel, closed-caption, parental-rating and analog-tuning operations as a Binder
 * service by forwarding each call to the channel manager from TvManager, the ATSC player manager
 * from DtvManager, or the ATV scan and player managers from AtvManager. Integer arguments naming a
 * mode or type are turned into enum constants through values()[n], and shorts are made by
 * narrowing casts. Rating-lock setters first write the choice through DatabaseDesk and then push
 * it to the player with setVChipGuideline, while the matching getters read only from DatabaseDesk.
 * A TvCommonException is printed and turned into a fallback result of false, -1 or null instead of
 * reaching the caller.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvIsdbChannel;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.atv.vo.EnumAtvManualTuneMode;
import com.telteren.android.tvapi.atv.vo.EnumCommonCommand;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramCtrl;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumAntennaType;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumDBType;
import com.telteren.android.tvapi.common.vo.EnumMedium;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscMainListChannelInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscScanChannelNotify;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaEngRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaFreRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumUsaTvRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumVChipRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.RR5RatingPair;
import com.telteren.android.tvapi.dtv.atsc.vo.Regin5DimensionInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.Region5RatingInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaMpaaRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaTvRatingInformation;
import com.telteren.android.tvapi.dtv.common.DtvManager;

import java.util.List;

/**
 * Implements the generated ITvIsdbChannel.Stub, so each public method here is reached through
 * Binder. The only state it holds is the Context used to look up DatabaseDesk.
 */
public class TvIsdbChannelService extends ITvIsdbChannel.Stub {

    /**
     * Read by every DatabaseDesk.getInstance call, so it must be set by the constructor before any
     * rating-lock method runs.
     */
    private Context mContext = null;

    public TvIsdbChannelService(Context context) {
        mContext = context;
    }

    /**
     * Returns the channel manager's answer for the given RF channel, or false when that call
     * throws.
     */
    public boolean changeDtvToManualFirstService(int rfCh) throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager()
                    .changeDtvToManualFirstService(rfCh);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean changeProgramList() throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().changeProgramList();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The command id is an ordinal of EnumCommonCommand; an id outside that enum's range throws
     * ArrayIndexOutOfBoundsException, which the catch below does not handle.
     */
    public void commondCmd(int eCmd, int param1, int param2) throws RemoteException {
        try {
            // When no scan manager is available the command is skipped without any report to the
            // caller.
            if (AtvManager.getAtvScanManager() != null) {
                AtvManager.getAtvScanManager().commondCmd(EnumCommonCommand.values()[eCmd], param1, param2);
            }
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike commondCmd, this does not check for a missing scan manager before calling it.
     */
    public void connectDatabase(int eDbtype) throws RemoteException {
        try {
            AtvManager.getAtvScanManager().connectDatabase(EnumDBType.values()[eDbtype]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    public boolean deleteAllMainList() throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().deleteAllMainList();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteAtvMainList() throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().deleteAtvMainList();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The RF number is narrowed to short, so values above 32767 wrap; for example, 70000 is sent
     * as 4464.
     */
    public boolean deleteChannelInformationByRf(int rfNo) throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager()
                    .deleteChannelInformationByRf((short) rfNo);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteDtvMainList() throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().deleteDtvMainList();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean doesCcExist() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().doesCcExist();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean genMixProgList(boolean isSaveDB) throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().genMixProgList(isSaveDB);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The -1 fallback lies outside any enum ordinal, so callers can tell a failed read from a real
     * antenna type.
     */
    public int getAntennaType() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().getAntennaType();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Lock getters read the value saved by the matching setter through DatabaseDesk rather than
     * asking the player.
     */
    public int getBlockSysLockMode() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryBlockSysLockMode();
    }

    public boolean getBlockUnlockUnrated() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryBlockUnlockUnrated();
    }

    public int getCanadaEngRatingLock() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryCanadaEngRatingLock();
    }

    public int getCanadaFreRatingLock() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryCanadaFreRatingLock();
    }

    public int getCcMode() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().getCcMode();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public AtscMainListChannelInformation getCurrentChannelInformation() throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().getCurrentChannelInformation();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ProgramInfo getCurrentProgramInfo() throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().getCurrentProgramInfo();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCurrentRatingInformation() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().getCurrentRatingInformation();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean getCurrentVChipBlockStatus() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().getCurrentVChipBlockStatus();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getNtscAntenna() throws RemoteException {
        try {
            // Reports the antenna as an enum ordinal, or -1 if the scan manager throws.
            return AtvManager.getAtvScanManager().getNtscAntenna().ordinal();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public ProgramInfo getProgramInfo(int index) throws RemoteException {
        try {
            return TvManager.getInstance().getChannelManager().getProgramInfo(index);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The two arguments select one rating dimension, and resetRRTSetting passes a dimension's
     * index and values_Defined fields here.
     */
    public List<RR5RatingPair> getRR5RatingPair(int dimensionIndex, int valuesDefined)
            throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryRR5RatingPair(dimensionIndex, valuesDefined);
    }

    public List<Regin5DimensionInformation> getRRT5Dimension() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryRRT5Dimension();
    }

    public int getRRT5NoDimension() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryRRT5NoDimension();
    }

    public Region5RatingInformation getRRTInformation() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().getRRTInformation();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public AtscScanChannelNotify getTSUpdateInfo(int index) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().getTSUpdateInfo(index);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public UsaMpaaRatingType getUsaMpaaRatingLock() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryVchipMpaaItem();
    }

    public UsaTvRatingInformation getUsaTvRatingLock() throws RemoteException {
        return DatabaseDesk.getInstance(mContext).queryVchipSetting();
    }

    public boolean getVChipInputSourceBlockStatus(int enInputSource) throws RemoteException {
        // not supported
        return false;
    }

    /**
     * The program count is narrowed to short, and 0 is always passed as the third selectProgram
     * argument.
     */
    public boolean programSel(int programNumber, int programCount) throws RemoteException {
        try {
            TvManager.getInstance().getChannelManager()
                    .selectProgram(programNumber, (short) programCount, 0);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
        // The result is true whenever selectProgram returns without throwing; no value from the
        // channel manager is checked.
        return true;
    }

    /**
     * Clears every stored region-5 rating pair whose rR5RatingPair_id is 1 back to 0, in both the
     * database and the player, then bumps the stored version number. The method returns true even
     * if some player updates fail.
     */
    public boolean resetRRTSetting() throws RemoteException {
        int i, j;
        int iValue = 0;
        List<Regin5DimensionInformation> listRegin5;
        List<RR5RatingPair> listPair;

        // query database
        listRegin5 = DatabaseDesk.getInstance(mContext).queryRRT5Dimension();

        // reset
        for (i = 0; i < listRegin5.size(); i++) {
            // The dimension's own index and values_Defined pick which pairs to load, while the
            // loop counters i and j serve as the dimension and pair positions for the writes
            // below.
            listPair = DatabaseDesk.getInstance(mContext).queryRR5RatingPair(
                    listRegin5.get(i).index, listRegin5.get(i).values_Defined);
            for (j = 0; j < listPair.size(); j++) {
                // reset value to 0
                if (listPair.get(j).rR5RatingPair_id == 1) {
                    // The argument order matches setRR5RatingPair: pair position first, then
                    // dimension position, then the new status.
                    DatabaseDesk.getInstance(mContext).updateRR5RatingPair(j, i, iValue);
                    try {
                        // A failure here is printed and the loop goes on, so the database may hold
                        // 0 for a pair that the player did not accept.
                        DtvManager.getAtscPlayerManager().setVChipGuideline(
                                (short)(EnumVChipRatingType.E_DYNAMIC.ordinal()),
                                (short)i, (short)j, (short)iValue);
                    } catch (TvCommonException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // update version
        DatabaseDesk.getInstance(mContext).updateVersionNo();

        return true;
    }

    /**
     * Performs the same call as setDtvAntennaType; the argument is an EnumAntennaType ordinal.
     */
    public void setAntennaType(int eType) throws RemoteException {
        try {
            DtvManager.getAtscPlayerManager().setAntennaType(EnumAntennaType.values()[eType]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode is saved first, and then the player is told whether the user may unlock by
     * password.
     */
    public void setBlockSysLockMode(int mode) throws RemoteException {
        DatabaseDesk.getInstance(mContext).updateBlockSysLockMode(mode);
        try {
            // Mode 1 passes false and any other mode passes true; for example, mode 0 enables
            // password unlocking.
            DtvManager.getAtscPlayerManager().enterPassToUnlockByUser(!(mode == 1));
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    public void setBlockUnlockUnrated(boolean block) throws RemoteException {
        DatabaseDesk.getInstance(mContext).updateBlockUnlockUnrated(block);
        try {
            // The player flag is the inverse of the stored value: blocking unrated content
            // disables unlocking it by password.
            DtvManager.getAtscPlayerManager().enterPassToUnlockUnratedByUser(!block);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    public boolean setCanadaEngGuideline(int enRating) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().setCanadaEngGuideline(
                    EnumCanadaEngRatingType.values()[enRating]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setCanadaEngRatingLock(int enRatingType) throws RemoteException {
        // The database is written before the player, so if the player call throws, the stored lock
        // and the active guideline differ and false is returned.
        DatabaseDesk.getInstance(mContext).updateCanadaEngRatingLock(enRatingType);
        try {
            // For Canadian ratings, the rating type travels as the level argument, and both item
            // and sub-item are 0.
            DtvManager.getAtscPlayerManager().setVChipGuideline(
                    (short)(EnumVChipRatingType.E_CANADA_ENG.ordinal()), (short)enRatingType, (short)0,
                    (short)0);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean setCanadaFreGuideline(int enRating) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().setCanadaFreGuideline(
                    EnumCanadaFreRatingType.values()[enRating]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setCanadaFreRatingLock(int enRatingType) throws RemoteException {
        DatabaseDesk.getInstance(mContext).updateCanadaFreRatingLock(enRatingType);
        try {
            DtvManager.getAtscPlayerManager().setVChipGuideline(
                    (short)(EnumVChipRatingType.E_CANADA_FRE.ordinal()), (short)enRatingType, (short)0,
                    (short)0);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void setCcMode(int ccMode) throws RemoteException {
        try {
            DtvManager.getAtscPlayerManager().setCcMode(ccMode);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    public void setDtvAntennaType(int type) throws RemoteException {
        try {
            DtvManager.getAtscPlayerManager().setAntennaType(EnumAntennaType.values()[type]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * All three values are narrowed to short before reaching the player; its result is returned,
     * or false on failure.
     */
    public boolean setDynamicGuideline(int grad, int ratingTypeId, int ratingId) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().setDynamicGuideline((short)grad, (short)ratingTypeId,
                    (short)ratingId);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setNtscAntenna(int medium) throws RemoteException {
        try {
            AtvManager.getAtvScanManager().setNtscAntenna(EnumMedium.values()[medium]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    public void setProgramName(int number, int index, String name) throws RemoteException {
        try {
            TvManager.getInstance().getChannelManager().setProgramName(number, index, name);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the status of one region-5 pair and applies it as a dynamic guideline, with the
     * dimension as the level and the pair as the item. A player failure is only printed, leaving
     * the database already changed.
     */
    public void setRR5RatingPair(int pairIndex, int dimensionIndex, int status) throws RemoteException {
        DatabaseDesk.getInstance(mContext).updateRR5RatingPair(pairIndex, dimensionIndex, status);
        try {
            DtvManager.getAtscPlayerManager().setVChipGuideline(
                    (short)(EnumVChipRatingType.E_DYNAMIC.ordinal()), (short)dimensionIndex, (short)pairIndex,
                    (short)status);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * The rating id is an ordinal of the nested EnumUsaMpaaRatingType, not of UsaMpaaRatingType
     * itself.
     */
    public boolean setUsaMpaaGuideline(int enRating, boolean isNr) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().setUsaMpaaGuideline(
                    UsaMpaaRatingType.EnumUsaMpaaRatingType.values()[enRating], isNr);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves the whole MPAA setting object, then applies it with the rating's ordinal as the level
     * and the not-rated flag as the item.
     */
    public boolean setUsaMpaaRatingLock(UsaMpaaRatingType usaMpaaRatingType) throws RemoteException {
        boolean isNr = false;
        DatabaseDesk.getInstance(mContext).updateVchipMpaaItem(usaMpaaRatingType);
        try {
            isNr = usaMpaaRatingType.isNr;
            // The item argument is 1 when isNr is set and 0 otherwise; the sub-item is always 0.
            DtvManager.getAtscPlayerManager().setVChipGuideline(
                    (short)(EnumVChipRatingType.E_US_MPAA.ordinal()),
                    (short)(usaMpaaRatingType.enUaMpaaRatingType.ordinal()), (short)(isNr ? 1 : 0), (short)0);
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean setUsaTvGuideline(int enRatingType, int level) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().setUsaTvGuideline(
                    EnumUsaTvRatingType.values()[enRatingType], (short)level);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Saves the US TV lock flags as six small bit masks, one per rating from TV-Y to TV-MA, and
     * then applies each mask to the player. In each mask, bit 0 is the whole-rating lock, bit 1 is
     * FV, and bits 2 to 5 are V, S, L and D, so a rating with only ALL, V and L locked is stored
     * as 1 + 4 + 16 = 21.
     */
    public boolean setUsaTvRatingLock(UsaTvRatingInformation usaTvRatingInfo) throws RemoteException {
        // pack the lock flags of each rating into a bit mask
        int i = 0, j = 0;
        // Each index matches one rating in this order: 0 TV-Y, 1 TV-Y7, 2 TV-G, 3 TV-PG, 4 TV-14
        // and 5 TV-MA.
        int[] values = new int[6];

        i = ((usaTvRatingInfo.bTV_Y_ALL_Lock) ? 1 : 0);
        values[0] = i;

        i = ((usaTvRatingInfo.bTV_Y7_ALL_Lock) ? 1 : 0);
        j = ((usaTvRatingInfo.bTV_Y7_FV_Lock) ? 1 : 0);
        // TV-Y7 only carries FV, so its mask uses only bits 0 and 1; with both flags locked, the
        // value is 3.
        values[1] = ((j << 1) + (i << 0));

        i = ((usaTvRatingInfo.bTV_G_ALL_Lock) ? 1 : 0);
        values[2] = i;

        i = ((usaTvRatingInfo.bTV_PG_ALL_Lock) ? 1 : 0);
        j = ((usaTvRatingInfo.bTV_PG_V_Lock) ? 1 : 0);
        int k = ((usaTvRatingInfo.bTV_PG_S_Lock) ? 1 : 0);
        int l = ((usaTvRatingInfo.bTV_PG_L_Lock) ? 1 : 0);
        int m = ((usaTvRatingInfo.bTV_PG_D_Lock) ? 1 : 0);
        // Bit 1 is left clear for TV-PG; with every flag set, the value is 32 + 16 + 8 + 4 + 1 =
        // 61.
        values[3] = ((m << 5) + (l << 4) + (k << 3) + (j << 2) + (i << 0));

        i = ((usaTvRatingInfo.bTV_14_ALL_Lock) ? 1 : 0);
        j = ((usaTvRatingInfo.bTV_14_V_Lock) ? 1 : 0);
        k = ((usaTvRatingInfo.bTV_14_S_Lock) ? 1 : 0);
        l = ((usaTvRatingInfo.bTV_14_L_Lock) ? 1 : 0);
        m = ((usaTvRatingInfo.bTV_14_D_Lock) ? 1 : 0);
        values[4] = ((m << 5) + (l << 4) + (k << 3) + (j << 2) + (i << 0));

        i = ((usaTvRatingInfo.bTV_MA_ALL_Lock) ? 1 : 0);
        j = ((usaTvRatingInfo.bTV_MA_V_Lock) ? 1 : 0);
        k = ((usaTvRatingInfo.bTV_MA_S_Lock) ? 1 : 0);
        l = ((usaTvRatingInfo.bTV_MA_L_Lock) ? 1 : 0);
        // TV-MA has no D flag, so bit 5 stays clear; with every flag set, the value is 29.
        values[5] = ((l << 4) + (k << 3) + (j << 2) + (i << 0));

        // set database
        DatabaseDesk.getInstance(mContext).updateVchipSetting(values);
        // This stays true only if every player call below succeeds, and a failure does not stop
        // the remaining ratings from being sent.
        boolean applied = true;

        // The loop bound comes from EnumUsaTvRatingType.E_US_TV_RATING_NUM, so the number of masks
        // sent depends on that enum, not on the array length.
        for (i = 0; i < EnumUsaTvRatingType.E_US_TV_RATING_NUM.ordinal(); i++) {
            try {
                // The level sent is i + 1, so values[0] (TV-Y) goes out as level 1 and values[5]
                // (TV-MA) as level 6.
                DtvManager.getAtscPlayerManager().setVChipGuideline(
                        (short)(EnumVChipRatingType.E_US_TV.ordinal()), (short)(i + 1),
                        (short)(values[i]), (short)0);
            } catch (TvCommonException e) {
                e.printStackTrace();
                applied = false;
            }
        }

        return applied;
    }

    /**
     * A general entry point that passes all four values, narrowed to short, straight to the player
     * without touching the database.
     */
    public boolean setVChipGuideline(int ratingType, int ratingLevel, int item, int subItem) throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().setVChipGuideline((short)ratingType, (short)ratingLevel,
                    (short)item, (short)subItem);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setVChipInputSourceBlockStatus(int enInputSource, boolean enable) throws RemoteException {
        // not supported
    }

    public boolean startCc() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().startCc();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean stopCc() throws RemoteException {
        try {
            return DtvManager.getAtscPlayerManager().stopCc();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The argument is an EnumAvdVideoStandardType ordinal; failures are printed and not reported
     * to the caller.
     */
    public void forceVideoStandard(int videoStandardType) throws RemoteException {
        try {
            AtvManager.getAtvPlayerManager().forceVideoStandard(
                    EnumAvdVideoStandardType.values()[videoStandardType]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    public int getProgramControl(int eCmd, int programNum, int param) throws RemoteException {
        // The value starts at -1, so the caller receives -1 whenever the scan manager throws.
        int programControlResult = -1;
        try {
            programControlResult = AtvManager.getAtvScanManager().getProgramControl(
                    EnumGetProgramCtrl.values()[eCmd], programNum, param);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return programControlResult;
    }

    public boolean saveAtvProgram(int currentProgramNum) throws RemoteException {
        try {
            return AtvManager.getAtvPlayerManager().saveAtvProgram(currentProgramNum);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the manager's result for the channel change, or -1 if it throws.
     */
    public int setChannel(int channelNum, boolean freezeImage) throws RemoteException {
        int setChannelResult = -1;
        try {
            setChannelResult = TvManager.getInstance().setChannel(channelNum, freezeImage);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return setChannelResult;
    }

    public void setManualTuningEnd() throws RemoteException {
        try {
            AtvManager.getAtvScanManager().setManualTuningEnd();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * The scan mode is an EnumAtvManualTuneMode ordinal; the result stays false if the scan
     * manager throws.
     */
    public boolean setManualTuningStart(int eventInterval, int frequency, int eScanMode)
            throws RemoteException {
        boolean setManualTuningResult = false;
        try {
            setManualTuningResult = AtvManager.getAtvScanManager().setManualTuningStart(eventInterval,
                    frequency, EnumAtvManualTuneMode.values()[eScanMode]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return setManualTuningResult;
    }

}
