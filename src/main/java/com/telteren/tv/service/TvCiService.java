/*
 * Exposes the digital-TV common interface (CI) manager to other processes as a binder service
 * implementing ITvCi. Apart from addClient and removeClient, each method looks up the CiManager
 * through DtvManager.getCiManager() at call time and forwards the call. Int arguments are narrowed
 * to short where the manager takes short, and enum results are returned as ordinals. A
 * TvCommonException is printed and replaced by a default (false, 0, null or a fixed enum ordinal),
 * so remote callers never see it. The constructor installs the DeskCiEventListener singleton as
 * the manager's event listener, and the two client methods register binders with that same
 * singleton, so CI events reach clients through it.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.telteren.android.tv.ITvCi;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.common.CiManager;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.vo.EnumCardState;
import com.telteren.android.tvapi.dtv.vo.EnumMmiType;

public class TvCiService extends ITvCi.Stub  {
	/**
	 * Context handed in by the creator of the service; the methods shown here take every value
	 * from the CI manager instead.
	 */
	private Context mContext = null;

	public TvCiService(Context context) {
		mContext = context;
		// Registers the shared listener once per construction; clients added later through
		// addClient hang off this same singleton.
		try {
			DtvManager.getCiManager().setOnEventListener(
					DeskCiEventListener.getInstance());
		} catch (TvCommonException e) {

			// A failed registration is only printed, so construction still succeeds but the
			// listener set up above is not installed.
			e.printStackTrace();
		}
	}

	/**
	 * Returns false both when the manager rejects the answer and when it throws, so the caller
	 * cannot tell the two apart.
	 */
	public boolean answerEnq(final String inputString) throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().answerEnq(inputString);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public void answerMenu(final int u8AnswIndex) throws RemoteException {
		try {
			// The int from the binder is narrowed to short: values up to 32767 pass unchanged,
			// while for example 40000 wraps to 40000 - 65536 = -25536.
			DtvManager.getCiManager().answerMenu((short)u8AnswIndex);

		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	public boolean backEnq() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().backEnq();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public void backMenu() throws RemoteException {
		try {
			DtvManager.getCiManager().backMenu();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	public void ciClearOPSearchSuspended() throws RemoteException {
		try {
			DtvManager.getCiManager().ciClearOPSearchSuspended();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	/**
	 * Like the other void methods, a failure here is printed and the remote call still returns
	 * normally.
	 */
	public void close() throws RemoteException {
		try {
			DtvManager.getCiManager().close();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	public boolean deleteOpCacheByCicamId(final int u16ServiceCicamId)
			throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().deleteOpCacheByCicamId(u16ServiceCicamId);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public boolean deleteOpCacheByIndex(final int index) throws RemoteException {
		boolean result = false;
		try {
			// Same narrowing as in answerMenu, so an index outside the short range reaches the
			// manager wrapped rather than rejected.
			result = DtvManager.getCiManager().deleteOpCacheByIndex((short)index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public void enterCiOperatorProfile(final int u8Index)
			throws RemoteException {
		try {
			DtvManager.getCiManager().enterCiOperatorProfile((short)u8Index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	public void enterMenu() throws RemoteException {
		try {
			DtvManager.getCiManager().enterMenu();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	public void exitCiOperatorProfile() throws RemoteException {
		try {
			DtvManager.getCiManager().exitCiOperatorProfile();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	/**
	 * Returns the enum's ordinal, so the client must decode it against the same EnumCardState
	 * declaration order.
	 */
	public int getCardState() throws RemoteException {
		// Default when the manager throws: the ordinal of E_NO.
		int result = EnumCardState.E_NO.ordinal();
		try {
			result = DtvManager.getCiManager().getCardState().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int[] getCiCredentialValidRange() throws RemoteException {
		int[] result = null;
		try {
			// The array is built before the manager call, and a failure resets it to null below,
			// so callers get either both dates or nothing.
			result = new int[2];
			CiManager.CredentialValidDateRange validRange = DtvManager.getCiManager().getCiCredentialValidRange();
			// Index 0 holds the start of the valid range and index 1 the end, copied from the
			// manager's CredentialValidDateRange.
			result[0] = validRange.validFromDate;
			result[1] = validRange.validToDate;
		} catch (TvCommonException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	};

	public int getCurrentOpCicamId() throws RemoteException {
		// 0 on failure; nothing here distinguishes it from a real id of 0.
		int result = 0;
		try {
			result = DtvManager.getCiManager().getCurrentOpCicamId();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getCurrentOpIndexByCicamId(final int u16ServiceCicamId)
			throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getCurrentOpIndexByCicamId(u16ServiceCicamId);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * Both ints pass through unnarrowed, unlike the short-taking calls elsewhere.
	 */
	public void setCIDebugLevel(int debugindex, int debuglevel) throws RemoteException{
		try {
			DtvManager.getCiManager().setCIDebugLevel(debugindex, debuglevel);

		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	public void enablePerformanceMonitor(boolean bEnable)
			throws RemoteException {
		try {
			DtvManager.getCiManager().enablePerformanceMonitor(bEnable);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	/**
	 * The enquiry length, blind-answer flag and string are fetched through separate binder calls;
	 * nothing here ties them to one snapshot.
	 */
	public int getEnqAnsLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getEnqAnsLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getEnqBlindAnswer() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getEnqBlindAnswer();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getEnqLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getEnqLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getEnqString() throws RemoteException {
		// Null on failure, so clients must null-check before using the text.
		String result = null;
		try {
			result = DtvManager.getCiManager().getEnqString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * The list getters mirror the menu getters; each length and its string are separate calls.
	 */
	public int getListBottomLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getListBottomLength();

		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getListBottomString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getListBottomString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getListChoiceNumber() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getListChoiceNumber();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getListSelectionString(final int u8Index)
			throws RemoteException {
		String result = null;
		try {
			// The index is passed as an int without narrowing, unlike the index methods that cast
			// to short.
			result = DtvManager.getCiManager().getListSelectionString(u8Index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getListSubtitleLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getListSubtitleLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getListSubtitleString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getListSubtitleString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getListTitleLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getListTitleLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getListTitleString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getListTitleString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getMenuBottomLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getMenuBottomLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getMenuBottomString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getMenuBottomString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getMenuChoiceNumber() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getMenuChoiceNumber();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * As with the list variant, the int index goes through without a cast.
	 */
	public String getMenuSelectionString(final int u8Index)
			throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getMenuSelectionString(u8Index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getMenuString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getMenuString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getMenuSubtitleLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getMenuSubtitleLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getMenuSubtitleString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getMenuSubtitleString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getMenuTitleLength() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getMenuTitleLength();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getMenuTitleString() throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getMenuTitleString();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * Returns an EnumMmiType ordinal; clients need the same enum order to map it back.
	 */
	public int getMmiType() throws RemoteException {
		// Default when the manager throws: the ordinal of E_NONE.
		int result = EnumMmiType.E_NONE.ordinal();
		try {
			result = DtvManager.getCiManager().getMmiType().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * 0 both for an empty cache and for a failed call.
	 */
	public int getOpCacheCount() throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getOpCacheCount();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}
	;

	/**
	 * The index is narrowed to short before the lookup, and 0 is returned on failure.
	 */
	public int getOpDtvSysTypeByIndex(final int u8Index) throws RemoteException {
		int result = 0;
		try {
			result = DtvManager.getCiManager().getOpDtvSysTypeByIndex((short)u8Index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public int getOpIso639LangCodeByCicamId(final int u16ServiceCicamId)
			throws RemoteException {
		// The manager's int is passed straight through to the caller, and 0 is returned on
		// failure.
		int result = 0;
		try {
			result = DtvManager.getCiManager().getOpIso639LangCodeByCicamId(u16ServiceCicamId);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public String getOpProfileNameByIndex(final int u8Index)
			throws RemoteException {
		String result = null;
		try {
			result = DtvManager.getCiManager().getOpProfileNameByIndex((short)u8Index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * The mode is narrowed to short; false covers both an invalid mode and a failed call.
	 */
	public boolean isCiCredentialModeValid(final int u8Mode)
			throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().isCiCredentialModeValid((short)u8Mode);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public boolean isCiMenuOn() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().isCiMenuOn();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public boolean isDataExisted() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().isDataExisted();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public boolean isOpMode() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().isOpMode();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public boolean isOpTuning() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().isOpTuning();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * The flag is forwarded as given; the result is false if the manager throws.
	 */
	public boolean resetOPCacheDB(final boolean bResetChannel)
			throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().resetOPCacheDB(bResetChannel);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	public boolean sendCiOpSearchCancel() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().sendCiOpSearchCancel();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * Forwards the flag unchanged; false is returned if the manager throws as well as when it
	 * refuses.
	 */
	public boolean sendCiOpSearchStart(final boolean bUnattendedFlag)
			throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().sendCiOpSearchStart(bUnattendedFlag);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	};

	/**
	 * Narrows the mode to short in the same way as isCiCredentialModeValid, so a value is checked
	 * and set under the same conversion.
	 */
	public void setCiCredentialMode(final int u8Mode) throws RemoteException {

		try {
			DtvManager.getCiManager().setCiCredentialMode((short)u8Mode);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

	};

	public void setDebugMode(final boolean bDebug) throws RemoteException {
		try {
			DtvManager.getCiManager().setDebugMode(bDebug);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	};

	/**
	 * The boolean is handed to the manager as is; the method answers false if the call throws.
	 */
	public boolean isCiOccupiedTuner(boolean bPostMessageBox)
			throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().isCiOccupiedTuner(bPostMessageBox);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * No arguments are sent; the manager works from its own current state, and false also means
	 * the call threw.
	 */
	public boolean updateOpCurrentServiceTripleId() throws RemoteException {
		boolean result = false;
		try {
			result = DtvManager.getCiManager().updateOpCurrentServiceTripleId();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Goes only to the event-listener singleton, not to the CI manager, so no TvCommonException
	 * handling is needed here.
	 */
	public void addClient(IBinder client) throws RemoteException {
		DeskCiEventListener.getInstance().addClient(client);
		
	}
	
	/**
	 * Removes the binder from the same singleton that addClient registers it with.
	 */
	public void removeClient(IBinder client) throws RemoteException {
		DeskCiEventListener.getInstance().removeClient(client);
		
	}
}
