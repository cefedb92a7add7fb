/*
 * Exposes ATSC channel, rating-lock and input-blocking operations as a Binder service by
 * implementing the ITvAtscChannel stub. Each method forwards to one of three back ends: the
 * TvManager channel manager, the DtvManager ATSC player manager, or the persisted settings in
 * DatabaseDesk. Most lock setters write DatabaseDesk first and then push the same value to the
 * player through setVChipGuideline, so the stored and live state can diverge when the player call
 * fails. A TvCommonException is printed and swallowed, and the caller gets a default result
 * instead: false, null, -1 or 0. The input-block flag array is shared by the getter and setter of
 * per-source block status, which use the same slot layout.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.telteren.android.tv.ITvAtscChannel;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumAntennaType;
import com.telteren.android.tvapi.common.vo.EnumScreenMuteType;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscMainListChannelInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscScanChannelNotify;
import com.telteren.android.tvapi.dtv.atsc.vo.AudioMuteType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaEngRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaFreRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumVChipRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.RR5RatingPair;
import com.telteren.android.tvapi.dtv.atsc.vo.Regin5DimensionInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.Region5RatingInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaMpaaRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaTvRatingInformation;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.vo.MwAtscEasInfo;

import java.util.List;

/**
 * Methods run as Binder calls from clients of ITvAtscChannel, so a failure from a back end is
 * reported only through the return value, never as an exception to the caller.
 */
public class TvAtscChannelService extends ITvAtscChannel.Stub {
	/**
	 * Used for DatabaseDesk lookups and, when an input source's block status changes, for sending
	 * the screen broadcast.
	 */
	private Context mContext = null;

	public TvAtscChannelService(Context context) {
		mContext = context;
	}

	@Override
	public boolean changeDtvToManualFirstService(int rfNo)
			throws RemoteException {
		// Starts as false so that a TvCommonException from the channel manager turns into a false
		// result; every boolean wrapper below uses the same pattern.
		boolean res = false;
		try {
			res = TvManager.getInstance().getChannelManager()
					.changeDtvToManualFirstService(rfNo);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean changeProgramList() throws RemoteException {
		boolean res = false;
		try {
			res = TvManager.getInstance().getChannelManager()
					.changeProgramList();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean deleteAllMainList() throws RemoteException {
		boolean res = false;
		try {
			res = TvManager.getInstance().getChannelManager()
					.deleteAllMainList();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean deleteAtvMainList() throws RemoteException {
		boolean res = false;
		try {
			res = TvManager.getInstance().getChannelManager().deleteAtvMainList();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean deleteChannelInformationByRf(int rfNo)
			throws RemoteException {
		boolean res = false;
		try {
			// The RF number is narrowed to short, so a value outside the short range wraps: 70000
			// becomes 4464.
			res = TvManager
					.getInstance()
					.getChannelManager()
					.deleteChannelInformationByRf((short) rfNo);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean deleteDtvMainList() throws RemoteException {
		boolean res = false;
		try {
			res = TvManager.getInstance().getChannelManager().deleteDtvMainList();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public int getBlockSysLockMode() throws RemoteException {
		// Reads the stored setting only; a temporary change made with
		// setBlockSysLockModeTemporarily is not reflected here.
		return DatabaseDesk.getInstance(mContext).queryBlockSysLockMode();
	}

	@Override
	public boolean getBlockUnlockUnrated() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryBlockUnlockUnrated();
	}

	@Override
	public int getCanadaEngRatingLock() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryCanadaEngRatingLock();
	}

	@Override
	public int getCanadaFreRatingLock() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryCanadaFreRatingLock();
	}

	@Override
	public AtscMainListChannelInformation getCurrentChannelInformation()
			throws RemoteException {
		// Stays null when the channel manager throws, so callers must check for null.
		AtscMainListChannelInformation res = null;
		try {
			res = TvManager.getInstance().getChannelManager()
					.getCurrentChannelInformation();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public ProgramInfo getCurrentProgramInfo() throws RemoteException {
		ProgramInfo res = null;
		try {
			res = TvManager.getInstance().getChannelManager()
					.getCurrentProgramInfo();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public String getCurrentRatingInformation() throws RemoteException {
		String res = null;
		try {
			res = DtvManager
					.getAtscPlayerManager()
					.getCurrentRatingInformation();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean getCurrentVChipBlockStatus() throws RemoteException {
		// Returns false on failure as well, so the caller cannot tell "not blocked" apart from an
		// error.
		boolean res = false;
		try {
			res = DtvManager.getAtscPlayerManager()
					.getCurrentVChipBlockStatus();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public int[] getInputBlockFlag() throws RemoteException {
		// The array layout is the one decoded in getVChipInputSourceBlockStatus: slot 0 ATV/DTV, 1
		// YPbPr, 2 VGA, 3 to 6 HDMI 1 to 4, 7 CVBS, 8 S-Video.
		return DatabaseDesk.getInstance(mContext).queryInputBlockFlag();
	}

	@Override
	public ProgramInfo getProgramInfo(int queryIndex) throws RemoteException {
		ProgramInfo res = null;
		try {
			res = TvManager.getInstance().getChannelManager()
					.getProgramInfo(queryIndex);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public List<RR5RatingPair> getRR5RatingPair(int index, int count)
			throws RemoteException {
		// index and count are passed to the database unchanged; resetRRTSetting calls this with a
		// dimension's index and its values_Defined as the count.
		return DatabaseDesk.getInstance(mContext).queryRR5RatingPair(index,
				count);
	}

	@Override
	public List<Regin5DimensionInformation> getRRT5Dimension()
			throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryRRT5Dimension();
	}

	@Override
	public int getRRT5NoDimension() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryRRT5NoDimension();
	}

	@Override
	public Region5RatingInformation getRRTInformation() throws RemoteException {
		Region5RatingInformation res = null;
		try {
			res = DtvManager.getAtscPlayerManager()
					.getRRTInformation();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public AtscScanChannelNotify getTSUpdateInfo(int index) throws RemoteException {
		AtscScanChannelNotify res = null;
		try {
			res = DtvManager.getAtscPlayerManager()
					.getTSUpdateInfo(index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public MwAtscEasInfo getEASInProgress() throws RemoteException {
		MwAtscEasInfo res = null;
		try {
			res = DtvManager.getAtscPlayerManager()
					.getEASInProgress();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public UsaMpaaRatingType getUsaMpaaRatingLock() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVchipMpaaItem();
	}

	@Override
	public UsaTvRatingInformation getUsaTvRatingLock() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVchipSetting();
	}

	@Override
	public boolean getVChipInputSourceBlockStatus(int enInputSource)
			throws RemoteException {
		// The stored array needs at least nine entries, because the S-Video branch reads slot 8.
		int[] inputs = getInputBlockFlag();
		// This initial true is always overwritten: every branch, including the final else, assigns
		// status.
		boolean status = true;
		// Only a stored value of exactly 1 counts as blocked, so a stored 2 reads as unblocked.
		if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA.ordinal()) {
			status = (1 == inputs[2]) ? true : false;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS
				.ordinal()) {
			status = (1 == inputs[7]) ? true : false;
		} else if ((enInputSource >= TvOsType.EnumInputSource.E_INPUT_SOURCE_SVIDEO
				.ordinal())
				&& (enInputSource <= TvOsType.EnumInputSource.E_INPUT_SOURCE_SVIDEO4
						.ordinal())) {
			status = (1 == inputs[8]) ? true : false;
		} else if ((enInputSource >= TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR
				.ordinal())
				&& (enInputSource <= TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR3
						.ordinal())) {
			status = (1 == inputs[1]) ? true : false;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI
				.ordinal()) {
			status = (1 == inputs[3]) ? true : false;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI2
				.ordinal()) {
			status = (1 == inputs[4]) ? true : false;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI3
				.ordinal()) {
			status = (1 == inputs[5]) ? true : false;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI4
				.ordinal()) {
			status = (1 == inputs[6]) ? true : false;
		} else if ((enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_ATV
				.ordinal() || enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV
				.ordinal())) {
			status = (1 == inputs[0]) ? true : false;
		} else {
			// A source with no slot, such as one of the other inputs, is reported as not blocked.
			status = false;
		}
		return status;
	}

	@Override
	public boolean programSel(int major, int minor) throws RemoteException {
		boolean res = false;
		try {
			// The major and minor channel numbers are passed unchanged to selectProgram.
			res = TvManager.getInstance().getChannelManager()
					.selectProgram(major, minor);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean resetRRTSetting() throws RemoteException {
		// Every dimension is walked, and each one's rating pairs are fetched using that
		// dimension's values_Defined as the count.
		List<Regin5DimensionInformation> dimensions = DatabaseDesk
				.getInstance(mContext).queryRRT5Dimension();
		for (int i = 0; i < dimensions.size(); i++) {
			List<RR5RatingPair> ratingPairs = DatabaseDesk.getInstance(mContext)
					.queryRR5RatingPair(dimensions.get(i).index,
							dimensions.get(i).values_Defined);
			for (int j = 0; j < ratingPairs.size(); j++) {
				// Only pairs whose rR5RatingPair_id equals 1 are reset to status 0. Both the
				// database row and the player guideline are addressed by the loop positions j
				// (pair) and i (dimension).
				if (1 == ratingPairs.get(j).rR5RatingPair_id) {
					int status = 0;
					DatabaseDesk.getInstance(mContext).updateRR5RatingPair(j,
							i, status);
					try {
						DtvManager
								.getAtscPlayerManager()
								.setVChipGuideline(
										(short) EnumVChipRatingType.E_DYNAMIC
												.ordinal(), (short) i,
										(short) j, (short) status);
					} catch (TvCommonException e) {
						// A failure for one pair does not stop the loop, so the remaining pairs
						// are still reset.
						e.printStackTrace();
					}
				}
			}
		}
		// The version number is bumped once, after all pairs are updated. The method returns true
		// even if player calls failed.
		DatabaseDesk.getInstance(mContext).updateVersionNo();
		return true;
	}

	@Override
	public void setBlockSysLockModeTemporarily(boolean block)
			throws RemoteException {
		try {
			// Changes the player only and does not persist anything. block=true passes false to
			// enterPassToUnlockByUser, and block=false passes true.
			DtvManager.getAtscPlayerManager()
					.enterPassToUnlockByUser((block) ? false : true);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setBlockSysLockMode(boolean block) throws RemoteException {
		// Stores 1 or 0 first, then applies the inverted flag to the player. The stored value
		// survives even if the player call throws.
		DatabaseDesk.getInstance(mContext).updateBlockSysLockMode(
				(true == block) ? 1 : 0);
		try {
			DtvManager.getAtscPlayerManager()
					.enterPassToUnlockByUser((block) ? false : true);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setBlockUnlockUnrated(boolean block) throws RemoteException {
		// The stored flag is block itself, while the player receives its negation (!block).
		DatabaseDesk.getInstance(mContext).updateBlockUnlockUnrated(block);
		try {
			DtvManager.getAtscPlayerManager()
					.enterPassToUnlockUnratedByUser(!block);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean setCanadaEngGuideline(int enRating) throws RemoteException {
		boolean res = false;
		// Rejects an ordinal below 0 or at or above the enum size before indexing values(). For
		// example, -1 or values().length returns false without any player call.
		if (enRating < 0 || enRating >= EnumCanadaEngRatingType.values().length) {
			return res;
		}
		try {
			res = DtvManager
					.getAtscPlayerManager()
					.setCanadaEngGuideline(
							EnumCanadaEngRatingType.values()[enRating]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public int getCurrentChannelNumber() throws RemoteException {
		// Stays 0 on failure. The catch covers any Exception, so a null ProgramInfo, which would
		// throw a NullPointerException on .number, also yields 0.
		int ret = 0;
		try {
			ret = TvManager.getInstance().getChannelManager().getCurrentProgramInfo().number;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	@Override
	public boolean setCanadaEngRatingLock(int enRatingType)
			throws RemoteException {
		// The database is updated before the player. A player failure returns false, but the
		// stored lock is left changed.
		DatabaseDesk.getInstance(mContext)
				.updateCanadaEngRatingLock(enRatingType);
		try {
			// The Canada English rating type ordinal is sent as the rating type and the lock level
			// as the rating level, with item and sub-item set to 0. The player's own return value
			// is ignored, so only an exception yields false.
			DtvManager
					.getAtscPlayerManager()
					.setVChipGuideline(
							(short) EnumVChipRatingType.E_CANADA_ENG.ordinal(),
							(short) enRatingType, (short) 0, (short) 0);
		} catch (TvCommonException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean setCanadaFreGuideline(int enRating)
			throws RemoteException {
		boolean res = false;
		// Uses the same bounds check as setCanadaEngGuideline, so an out-of-range ordinal returns
		// false before any player call.
		if (enRating < 0 || enRating >= EnumCanadaFreRatingType.values().length) {
			return res;
		}
		try {
			res = DtvManager
					.getAtscPlayerManager()
					.setCanadaFreGuideline(
							EnumCanadaFreRatingType.values()[enRating]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean setCanadaFreRatingLock(int enRatingType)
			throws RemoteException {
		DatabaseDesk.getInstance(mContext)
				.updateCanadaFreRatingLock(enRatingType);
		try {
			// Mirrors setCanadaEngRatingLock, using the Canada French rating type ordinal.
			DtvManager
					.getAtscPlayerManager()
					.setVChipGuideline(
							(short) EnumVChipRatingType.E_CANADA_FRE.ordinal(),
							(short) enRatingType, (short) 0, (short) 0);
		} catch (TvCommonException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public void setDtvAntennaType(int type) throws RemoteException {
		// An out-of-range type is ignored silently, because the method returns void and has no way
		// to report it.
		if (type < 0 || type >= EnumAntennaType.values().length) {
			return;
		}
		try {
			DtvManager.getAtscPlayerManager()
			.setAntennaType(EnumAntennaType.values()[type]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getDtvAntennaType() throws RemoteException {
		// Stays -1 when the player throws, which separates an error from any valid antenna type
		// ordinal.
		int ret = -1;  
	try {
		ret = DtvManager.getAtscPlayerManager().getAntennaType();
	} catch (TvCommonException e) {
		e.printStackTrace();
	}
	return ret;
	}

	@Override
	public boolean setDynamicGuideline(int grad, int rating_type_id,
			int rating_id) throws RemoteException {
		boolean res = false;
		try {
			// All three arguments are narrowed to short before being passed to the player.
			res = DtvManager
                    .getAtscPlayerManager()
                    .setDynamicGuideline(
                    		(short) grad, (short) rating_type_id, (short) rating_id);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public void setInputBlockFlag(int[] values) throws RemoteException {
		// Persists the flags only. No player or mute state changes here, unlike
		// setVChipInputSourceBlockStatus.
		DatabaseDesk.getInstance(mContext).updateInputBlockFlag(values);
	}

	@Override
	public void setProgramName(int major, int minor, String name)
			throws RemoteException {
		try {
			TvManager.getInstance().getChannelManager()
					.setProgramName(major, minor, name);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setRR5RatingPair(int rR5RatingPair_id, int region_id, int status)
			throws RemoteException {
		// The argument order differs between the two calls: the database takes (pair, region,
		// status) while the player takes (region, pair, status).
		DatabaseDesk.getInstance(mContext).updateRR5RatingPair(
				rR5RatingPair_id, region_id, status);
		try {
			DtvManager
					.getAtscPlayerManager()
					.setVChipGuideline(
							(short) EnumVChipRatingType.E_DYNAMIC.ordinal(),
							(short) region_id, (short) rR5RatingPair_id,
							(short) status);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean setUsaMpaaGuideline(int enRating, boolean isNr)
			throws RemoteException {
		boolean res = false;
		// Rejects out-of-range MPAA ordinals before indexing values(), returning false.
		if (enRating < 0
				|| enRating >= UsaMpaaRatingType.EnumUsaMpaaRatingType.values().length) {
			return res;
		}
		try {
			res = DtvManager
					.getAtscPlayerManager()
					.setUsaMpaaGuideline(
							UsaMpaaRatingType.EnumUsaMpaaRatingType.values()[enRating],
							isNr);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean setUsaMpaaRatingLock(UsaMpaaRatingType usaMpaaRatingType)
			throws RemoteException {
		DatabaseDesk.getInstance(mContext).updateVchipMpaaItem(
				usaMpaaRatingType);
		try {
			// The NR flag is encoded as the item argument, 1 when set and 0 otherwise, while the
			// MPAA level ordinal becomes the rating level.
			DtvManager
					.getAtscPlayerManager()
					.setVChipGuideline(
							(short) EnumVChipRatingType.E_US_MPAA.ordinal(),
							(short) usaMpaaRatingType.enUaMpaaRatingType
									.ordinal(),
							(short) ((usaMpaaRatingType.isNr) ? 1 : 0),
							(short) 0);
		} catch (TvCommonException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean setUsaTvGuideline(int age, int rating_id)
			throws RemoteException {
		boolean res = false;
		try {
			res = DtvManager.getAtscPlayerManager()
					.setUsaTvGuideline((short) age, (short) rating_id);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean setUsaTvRatingLock(UsaTvRatingInformation usaTvRatingInfo)
			throws RemoteException {
		int tv_none = 0;
		int tv_y = 0;
		int tv_y7 = 0;
		int tv_g = 0;
		int tv_pg = 0;
		int tv_14 = 0;
		int tv_ma = 0;

		// Each TV rating level is packed into a bit field. Bit 0 is the ALL lock, bit 1 is FV
		// (used only by TV-Y7), and bits 2 to 5 are V, S, L and D. For example, TV-PG with ALL and
		// L locked gives 1 + 16 = 17.
		tv_none = (usaTvRatingInfo.bTV_NONE_ALL_Lock) ? 1 : 0;
		tv_y = (usaTvRatingInfo.bTV_Y_ALL_Lock) ? 1 : 0;
		tv_y7 = ((usaTvRatingInfo.bTV_Y7_ALL_Lock ? 1 : 0) << 0)
				+ ((usaTvRatingInfo.bTV_Y7_FV_Lock ? 1 : 0) << 1);
		tv_g = (usaTvRatingInfo.bTV_G_ALL_Lock) ? 1 : 0;
		tv_pg = ((usaTvRatingInfo.bTV_PG_ALL_Lock ? 1 : 0) << 0)
				+ ((usaTvRatingInfo.bTV_PG_V_Lock ? 1 : 0) << 2)
				+ ((usaTvRatingInfo.bTV_PG_S_Lock ? 1 : 0) << 3)
				+ ((usaTvRatingInfo.bTV_PG_L_Lock ? 1 : 0) << 4)
				+ ((usaTvRatingInfo.bTV_PG_D_Lock ? 1 : 0) << 5);
		tv_14 = ((usaTvRatingInfo.bTV_14_ALL_Lock ? 1 : 0) << 0)
				+ ((usaTvRatingInfo.bTV_14_V_Lock ? 1 : 0) << 2)
				+ ((usaTvRatingInfo.bTV_14_S_Lock ? 1 : 0) << 3)
				+ ((usaTvRatingInfo.bTV_14_L_Lock ? 1 : 0) << 4)
				+ ((usaTvRatingInfo.bTV_14_D_Lock ? 1 : 0) << 5);
		// TV-MA has no D bit, so its largest value is 1 + 4 + 8 + 16 = 29.
		tv_ma = ((usaTvRatingInfo.bTV_MA_ALL_Lock ? 1 : 0) << 0)
				+ ((usaTvRatingInfo.bTV_MA_V_Lock ? 1 : 0) << 2)
				+ ((usaTvRatingInfo.bTV_MA_S_Lock ? 1 : 0) << 3)
				+ ((usaTvRatingInfo.bTV_MA_L_Lock ? 1 : 0) << 4);

		// The position in this array is the rating level sent to the player in the loop below,
		// from 0 for NONE to 6 for MA.
		int[] values = { tv_none, tv_y, tv_y7, tv_g, tv_pg, tv_14, tv_ma };
		DatabaseDesk.getInstance(mContext).updateVchipSetting(values);
		boolean applied = true;
		// The loop keeps going after a failure so that every level is attempted. The result is
		// false if any level threw, although the database already holds all seven values.
		for (int i = 0; i < 7; i++) {
			try {
				DtvManager
						.getAtscPlayerManager()
						.setVChipGuideline(
								(short) EnumVChipRatingType.E_US_TV.ordinal(),
								(short) i, (short) values[i], (short) 0);
			} catch (TvCommonException e) {
				e.printStackTrace();
				applied = false;
			}
		}
		return applied;
	}

	@Override
	public boolean setVChipGuideline(int ratingtype, int ratinglevel,
			int item, int submitem) throws RemoteException {
		boolean res = false;
		try {
			// Passes the four values straight to the player after narrowing them to short, with no
			// range check.
			res = DtvManager
					.getAtscPlayerManager()
					.setVChipGuideline((short) ratingtype, (short) ratinglevel,
							(short) item, (short) submitem);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public void setVChipInputSourceBlockStatus(int enInputSource,
			boolean enable) throws RemoteException {
		// The bounds check keeps the later EnumInputSource.values()[enInputSource] lookups in
		// range.
		if (enInputSource < 0
				|| enInputSource >= TvOsType.EnumInputSource.values().length) {
			return;
		}
		// This is a read-modify-write of the whole stored array using the slot layout from
		// getVChipInputSourceBlockStatus. A source without a slot leaves the array unchanged, but
		// the array is still written back and the mute step below still runs.
		int[] inputs = getInputBlockFlag();
		if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_VGA.ordinal()) {
			inputs[2] = (true == enable) ? 1 : 0;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_CVBS
				.ordinal()) {
			inputs[7] = (true == enable) ? 1 : 0;
		} else if ((enInputSource >= TvOsType.EnumInputSource.E_INPUT_SOURCE_SVIDEO
				.ordinal())
				&& (enInputSource <= TvOsType.EnumInputSource.E_INPUT_SOURCE_SVIDEO4
						.ordinal())) {
			inputs[8] = (true == enable) ? 1 : 0;
		} else if ((enInputSource >= TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR
				.ordinal())
				&& (enInputSource <= TvOsType.EnumInputSource.E_INPUT_SOURCE_YPBPR3
						.ordinal())) {
			inputs[1] = (true == enable) ? 1 : 0;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI
				.ordinal()) {
			inputs[3] = (true == enable) ? 1 : 0;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI2
				.ordinal()) {
			inputs[4] = (true == enable) ? 1 : 0;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI3
				.ordinal()) {
			inputs[5] = (true == enable) ? 1 : 0;
		} else if (enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_HDMI4
				.ordinal()) {
			inputs[6] = (true == enable) ? 1 : 0;
		} else if ((enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_ATV
				.ordinal() || enInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV
				.ordinal())) {
			inputs[0] = (true == enable) ? 1 : 0;
		}
		// The flags are persisted before muting, so the stored state changes even if the mute
		// calls below throw.
		setInputBlockFlag(inputs);
		if (enable) {
			try {
				// Blocking applies a permanent audio mute and a black video mute to that source.
				// If setAudioMute throws, the video mute and the broadcast are skipped.
				DtvManager.getAtscPlayerManager()
						.setAudioMute(AudioMuteType.EnumAudioMuteType.E_AUDIO_PERMANENT_MUTEON_, 
								TvOsType.EnumInputSource.values()[enInputSource]);
				TvManager.getInstance().setVideoMute(true, 
						EnumScreenMuteType.E_BLACK, 0, TvOsType.EnumInputSource.values()[enInputSource]);
				// Tells listeners about the change with status 10001 when blocking and 10000 when
				// unblocking.
				Intent intent = new Intent("com.telteren.tv.onewaycontrol.tvui.SCREENSAVE");
    			intent.putExtra("status", 10001);
    			mContext.sendBroadcast(intent);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// Unblocking mirrors the blocking path: it turns off the permanent audio mute and
				// the black video mute for the same source.
				DtvManager.getAtscPlayerManager()
						.setAudioMute(AudioMuteType.EnumAudioMuteType.E_AUDIO_PERMANENT_MUTEOFF_, 
								TvOsType.EnumInputSource.values()[enInputSource]);
				TvManager.getInstance().setVideoMute(false, 
						EnumScreenMuteType.E_BLACK, 0, TvOsType.EnumInputSource.values()[enInputSource]);
				Intent intent = new Intent("com.telteren.tv.onewaycontrol.tvui.SCREENSAVE");
    			intent.putExtra("status", 10000);
    			mContext.sendBroadcast(intent);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		}

	}
}
