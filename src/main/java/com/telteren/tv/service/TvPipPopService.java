/*
 * Gives picture-in-picture (PIP), picture-outside-picture (POP) and 3D dual-view control over a
 * binder interface by turning integer source ordinals into EnumInputSource values and handing them
 * to the pip and three-dimension managers of the TvManager singleton. Each manager call catches
 * TvCommonException, prints it and returns a default: false, the E_PIP_NOT_SUPPORT ordinal or
 * E_PIP_MODE_OFF. PIP enables and subwindow moves that succeed start the com.telteren.pipservice
 * action with a "showpip" command and the window rectangle. disablePip, the POP enables and the
 * traveling-mode enables send "removepip" first. subSrc holds the last sub source that was enabled
 * and feeds the sub-source checks, while srclist, built once in the constructor, bounds both
 * source-list queries.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.telteren.android.tv.ITvPipPop;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumPipModes;
import com.telteren.android.tvapi.common.vo.EnumPipReturn;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.EnumScreenMuteType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

import java.util.ArrayList;
import java.util.Arrays;

public class TvPipPopService extends ITvPipPop.Stub {
	private Context mContext = null;
	/**
	 * Set to subSource only when enablePipTV or enablePopTV succeeds, and reset to NONE by
	 * disablePip and disablePop, so it can hold NONE while getMainWindowSourceList passes it to
	 * checkPipSupport.
	 */
	private int subSrc = EnumInputSource.E_INPUT_SOURCE_NONE.ordinal();
	private int[] sourceFlags = null;
	private ArrayList<Integer> srclist = null;
	/**
	 * Static, so every instance shares one flag; only setPipOnFlag writes it and only getIsPipOn
	 * reads it, and no PIP call here changes it.
	 */
	private static boolean isPipOn  = false;

	public TvPipPopService(Context context) {
		this.mContext = context;
		// The source list is read once here; sources that appear or vanish later are not reflected
		// in srclist.
		initSourceList();
	}

	@Override
	public boolean checkPipSupport(int mainSource, int subSource)
	throws RemoteException {

		// An out-of-range ordinal throws IllegalArgumentException here, before the manager is
		// called, and it is not caught in this method.
		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		EnumInputSource eTvOsSubInputSrc = toInputSource(subSource);
		boolean supported = false;
		try {
			supported = TvManager.getInstance().getPipManager().isPipSupported(
					eTvOsMainInputSrc, eTvOsSubInputSrc);
		}
		catch (TvCommonException e) {
			// supported stays false, so a manager failure looks the same to the caller as "not
			// supported".
			e.printStackTrace();
		}
		return supported;
	}

	@Override
	public boolean checkPipSupportOnSubSrc(int mainSource)
    throws RemoteException {

        // subSrc starts as E_INPUT_SOURCE_NONE and is set only by the enable*TV calls that
        // succeed. This returns false when either source is not below E_INPUT_SOURCE_NUM or both
        // are the same. A negative mainSource passes this test and then throws in toInputSource.
        return mainSource < EnumInputSource.E_INPUT_SOURCE_NUM.ordinal() && subSrc < EnumInputSource.E_INPUT_SOURCE_NUM.ordinal()
            && mainSource != subSrc ? checkPipSupport(mainSource, subSrc) : false;
    }

	@Override
	public boolean checkPopSupport(int mainSource, int subSource)
	throws RemoteException {

		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		EnumInputSource eTvOsSubInputSrc = toInputSource(subSource);
		boolean supported = false;
		try {
			supported = TvManager.getInstance().getPipManager().isPopSupported(
					eTvOsMainInputSrc, eTvOsSubInputSrc);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return supported;
	}

	@Override
	public boolean checkTravelingModeSupport(int mainSource, int subSource)
	throws RemoteException {

		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		EnumInputSource eTvOsSubInputSrc = toInputSource(subSource);
		boolean supported = false;
		try {
			supported = TvManager.getInstance().getPipManager()
			.isTravelingModeSupported(eTvOsMainInputSrc, eTvOsSubInputSrc);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return supported;
	}

	@Override
	public boolean disable3dDualView() throws RemoteException {

		boolean disable3dflag = false;
		try {
			// The screen is muted to black around the dual-view switch, and the finally block
			// unmutes it even when disable3dDualView throws. Each mute call maps the manager's
			// current source into EnumInputSource by its ordinal.
			TvManager.getInstance().setVideoMute(true, EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[TvManager.getInstance().getCurrentInputSource().ordinal()]);

			try {
				disable3dflag = TvManager.getInstance().getThreeDimensionManager().disable3dDualView();
			} finally {
				TvManager.getInstance().setVideoMute(false, EnumScreenMuteType.E_BLACK, 0,
						EnumInputSource.values()[TvManager.getInstance().getCurrentInputSource().ordinal()]);
			}
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}

		return disable3dflag;
	}

	@Override
	public boolean disablePip() throws RemoteException {

		// The overlay removal is sent, and subSrc cleared, before the manager is asked, so both
		// happen even if disablePip then fails.
		this.destroyPip();
		subSrc = EnumInputSource.E_INPUT_SOURCE_NONE.ordinal();
		boolean disabled = false;
		try {
			disabled = TvManager.getInstance().getPipManager().disablePip(
					EnumScalerWindow.E_MAX_WINDOW);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return disabled;
	}

	@Override
	public boolean disablePop() throws RemoteException {
		// subSrc is cleared first, so it is reset even when disablePop returns false or throws.
		subSrc = EnumInputSource.E_INPUT_SOURCE_NONE.ordinal();
		boolean disabled = false;

		try {
			TvManager.getInstance().setVideoMute(true, EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[TvManager.getInstance().getCurrentInputSource().ordinal()]);

			try {
				disabled = TvManager.getInstance().getPipManager().disablePop(
						EnumScalerWindow.E_MAX_WINDOW);
			} finally {
				TvManager.getInstance().setVideoMute(false, EnumScreenMuteType.E_BLACK, 0,
						EnumInputSource.values()[TvManager.getInstance().getCurrentInputSource().ordinal()]);
			}
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return disabled;
	}

	@Override
	public boolean disableTravelingMode() throws RemoteException {

		// Neither traveling-mode enable calls the manager here, so this only reports false.
		return false;
	}

	@Override
	public boolean enable3dDualView(int mainSource, int subSource,
			VideoWindowType tvOsMainWin, VideoWindowType tvOsSubWin)
	throws RemoteException {

		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		EnumInputSource eTvOsSubInputSrc = toInputSource(subSource);
		boolean enable3dflag = false;
		try {
			enable3dflag = TvManager.getInstance().getThreeDimensionManager()
			.enable3dDualView(eTvOsMainInputSrc, eTvOsSubInputSrc,
					tvOsMainWin, tvOsSubWin);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return enable3dflag;
	}

	@Override
	public int enablePipMM(int mainSource, VideoWindowType dispWin)
	throws RemoteException {

		// The rectangle is copied field by field into a new VideoWindowType before going to the
		// manager.
		VideoWindowType tvOsDispWin = new VideoWindowType();
		EnumPipReturn epr = EnumPipReturn.E_PIP_SUCCESS;

		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);

		tvOsDispWin.x = dispWin.x;
		tvOsDispWin.y = dispWin.y;
		tvOsDispWin.width = dispWin.width;
		tvOsDispWin.height = dispWin.height;
		try {
			epr = TvManager.getInstance().getPipManager().enablePipMm(
					eTvOsMainInputSrc, tvOsDispWin);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
			// On a manager exception no "showpip" request is sent, and the caller sees the
			// E_PIP_NOT_SUPPORT ordinal.
			return EnumPipReturn.E_PIP_NOT_SUPPORT.ordinal();
		}

		// These four keys, together with cmd "showpip", form the message createPip sends to the
		// com.telteren.pipservice action.
		Bundle bundle = new Bundle();
		bundle.putInt("x", dispWin.x);
		bundle.putInt("y", dispWin.y);
		bundle.putInt("width", dispWin.width);
		bundle.putInt("height", dispWin.height);
		// Only E_PIP_SUCCESS shows the overlay; any other EnumPipReturn is returned as its ordinal
		// with no overlay. subSrc is left unchanged here.
		if (epr == EnumPipReturn.E_PIP_SUCCESS) {
			this.createPip(bundle);
		}

		return epr.ordinal();
	}

	@Override
	public int enablePipTV(int mainSource, int subSource, VideoWindowType dispWin)
	throws RemoteException {
		VideoWindowType tvOsDispWin = new VideoWindowType();
		EnumPipReturn epr = EnumPipReturn.E_PIP_SUCCESS;
		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		EnumInputSource eTvOsSubInputSrc = toInputSource(subSource);

		tvOsDispWin.x = dispWin.x;
		tvOsDispWin.y = dispWin.y;
		tvOsDispWin.width = dispWin.width;
		tvOsDispWin.height = dispWin.height;

		try {
			epr = TvManager.getInstance().getPipManager().enablePipTv(
					eTvOsMainInputSrc, eTvOsSubInputSrc, tvOsDispWin);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
			return EnumPipReturn.E_PIP_NOT_SUPPORT.ordinal();
		}

		if (epr == EnumPipReturn.E_PIP_SUCCESS) {
			// Recording the sub source only on success keeps checkPipSupportOnSubSrc and
			// getMainWindowSourceList tied to a PIP the manager accepted.
			subSrc = subSource;
			Bundle bundle = new Bundle();
			bundle.putInt("x", dispWin.x);
			bundle.putInt("y", dispWin.y);
			bundle.putInt("width", dispWin.width);
			bundle.putInt("height", dispWin.height);
			this.createPip(bundle);
		}
		return epr.ordinal();
	}

	@Override
	public int enablePopMM(int mainSource) throws RemoteException {

		int epr = 0;
		// The PIP overlay is removed before the POP attempt, whether or not that attempt then
		// succeeds.
		this.destroyPip();
		epr = EnumPipReturn.E_PIP_SUCCESS.ordinal();
		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		try {
			epr = TvManager.getInstance().getPipManager().enablePopMm(eTvOsMainInputSrc).ordinal();

		}
		catch (TvCommonException e) {
			e.printStackTrace();
			return EnumPipReturn.E_PIP_NOT_SUPPORT.ordinal();
		}
		return epr;
	}

	@Override
	public int enablePopTV(int mainSource, int subSource) throws RemoteException {

		int epr = 0;
		this.destroyPip();
		epr = EnumPipReturn.E_PIP_SUCCESS.ordinal();
		EnumInputSource eTvOsMainInputSrc = toInputSource(mainSource);
		EnumInputSource eTvOsSubInputSrc = toInputSource(subSource);
		try {
			epr = TvManager.getInstance().getPipManager().enablePopTv(
					eTvOsMainInputSrc, eTvOsSubInputSrc).ordinal();
		}
		catch (TvCommonException e) {
			e.printStackTrace();
			return EnumPipReturn.E_PIP_NOT_SUPPORT.ordinal();
		}
		// epr already holds an ordinal, so success is tested by comparing ordinals.
		if (epr == EnumPipReturn.E_PIP_SUCCESS.ordinal()) {
			subSrc = subSource;
		}
		return epr;
	}

	@Override
	public int enableTravelingModeMM(int mainSource) throws RemoteException {

		// Removes the overlay and reports E_PIP_NOT_SUPPORT without calling the manager.
		this.destroyPip();

		return EnumPipReturn.E_PIP_NOT_SUPPORT.ordinal();
	}

	@Override
	public int enableTravelingModeTV(int mainSource, int subSource)
	throws RemoteException {

		this.destroyPip();

		return EnumPipReturn.E_PIP_NOT_SUPPORT.ordinal();
	}

	@Override
	public boolean getIsPipOn() throws RemoteException {

		return isPipOn;
	}

	@Override
	public int[] getMainWindowSourceList() throws RemoteException {

		// Sized for the case where every source is supported, then trimmed. With srclist [0, 2, 5]
		// and only 2 supported with subSrc, the array ends as [2, 0, 0], count is 1 and [2] is
		// returned.
		int[] mainSources = new int[srclist.size()];
		int count = 0;
		for (int i = 0; i < srclist.size(); i++) {
			if (checkPipSupport(srclist.get(i), subSrc)) {
				mainSources[count++] = srclist.get(i).intValue();
			}
		}
		return Arrays.copyOf(mainSources, count);
	}

	@Override
	public int getPipMode() throws RemoteException {

		// Stays E_PIP_MODE_OFF if the manager throws.
		EnumPipModes pipMode = EnumPipModes.E_PIP_MODE_OFF;
		try {
			pipMode = TvManager.getInstance().getPipManager().getPipMode();
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return pipMode.ordinal();
	}

	@Override
	public int[] getSubWindowSourceList(boolean isPip) throws RemoteException {
		// Entries marked -1 are unsupported and dropped by the second loop. With srclist [0, 2, 5]
		// and only 5 supported, subSources becomes [-1, -1, 5], count 1, and [5] is returned.
		int[] subSources = new int[srclist.size()];
		int count = 0;
		for (int i = 0; i < srclist.size(); i++) {
			subSources[i] = -1;
			if (isPip) {
				try {
					// The current source is read again on each pass. If reading it throws, that
					// entry stays -1. The current source itself is kept if the manager reports it
					// supported.
					if (checkPipSupport(TvManager.getInstance().getCurrentInputSource()
							.ordinal(), srclist.get(i).intValue())) {
						subSources[i] = srclist.get(i).intValue();
						count++;
					}
				}
				catch (TvCommonException e) {
					e.printStackTrace();
				}
			}
			else {
				try {
					if (checkPopSupport(TvManager.getInstance().getCurrentInputSource()
							.ordinal(), srclist.get(i).intValue())) {
						subSources[i] = srclist.get(i).intValue();
						count++;
					}
				}
				catch (TvCommonException e) {
					e.printStackTrace();
				}
			}

		}
		int[] supportedSources = new int[count];
		int index = 0;
		for (int i = 0; i < subSources.length; i++) {
			if (subSources[i] != -1) {
				supportedSources[index] = subSources[i];
				index++;
			}
		}
		return supportedSources;
	}

	@Override
	public boolean isPipModeEnabled() throws RemoteException {

		boolean enabled = false;
		try {
			enabled = TvManager.getInstance().getPipManager().isPipModeEnabled();
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		return enabled;
	}

	@Override
	public void setPipDisplayFocusWindow(int scalerWindow) throws RemoteException {

		EnumScalerWindow[] windows = EnumScalerWindow.values();
		// An out-of-range index throws IllegalArgumentException, and the manager is not called.
		if (scalerWindow < 0 || scalerWindow >= windows.length) {
			throw new IllegalArgumentException("invalid scaler window: " + scalerWindow);
		}
		try {
			TvManager.getInstance().getPipManager().setPipDisplayFocusWindow(
					windows[scalerWindow]);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean setPipOnFlag(boolean pipOnFlag) throws RemoteException {

		// Only stores the flag and always reports true; no manager state changes.
		isPipOn = pipOnFlag;
		return true;
	}

	@Override
	public boolean setPipSubwindow(VideoWindowType dispWin)
	throws RemoteException {

		VideoWindowType tvOsDispWin = new VideoWindowType();
		tvOsDispWin.x = dispWin.x;
		tvOsDispWin.y = dispWin.y;
		tvOsDispWin.width = dispWin.width;
		tvOsDispWin.height = dispWin.height;
		boolean result = false;
		try {
			result = TvManager.getInstance().getPipManager().setPipSubWindow(
					tvOsDispWin);
		}
		catch (TvCommonException e) {
			e.printStackTrace();
			// On failure the overlay is not updated.
			return false;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("x", dispWin.x);
		bundle.putInt("y", dispWin.y);
		bundle.putInt("width", dispWin.width);
		bundle.putInt("height", dispWin.height);
		// On success a fresh "showpip" with the new rectangle is sent, so the overlay follows the
		// moved subwindow.
		if (result) {
			this.createPip(bundle);
		}
		return result;
	}

	@Override
	public void enablePreviewMode() throws RemoteException {
		try {
			TvManager.getInstance().getPipManager().enablePreviewMode();
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disablePreviewMode() throws RemoteException {
		try {
			TvManager.getInstance().getPipManager().disablePreviewMode();
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setFirstPreviewModeInputSource(int inputSource)
			throws RemoteException {
		try {
			// The int goes to the manager as given, with none of the range check that
			// toInputSource applies elsewhere.
			TvManager.getInstance().getPipManager()
					.setFirstPreviewModeInputSource(inputSource);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps by ordinal, so 3 becomes EnumInputSource.values()[3]. Anything below 0 or at least
	 * values().length throws IllegalArgumentException.
	 */
	private static EnumInputSource toInputSource(int source) {
		EnumInputSource[] sources = EnumInputSource.values();
		if (source < 0 || source >= sources.length) {
			throw new IllegalArgumentException("invalid input source: " + source);
		}
		return sources[source];
	}

	private void createPip(Bundle bundle) {

		// Any exception from startService is caught and printed, so a failed overlay request never
		// changes the result of the PIP call that made it.
		Intent pipIntent = new Intent("com.telteren.pipservice");
		pipIntent.putExtra("cmd", "showpip");
		pipIntent.putExtra("pipdata", bundle);
		try {
			mContext.startService(pipIntent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void destroyPip() {

		// Same action as createPip, but with the "removepip" command and no "pipdata" extra.
		Intent pipIntent = new Intent("com.telteren.pipservice");
		pipIntent.putExtra("cmd", "removepip");
		try {
			mContext.startService(pipIntent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds srclist once, at construction. sourceFlags is indexed by input-source ordinal and a
	 * nonzero entry marks that source as present, so sourceFlags {1, 0, 3} gives srclist [0, 2]. If getSourceList
	 * throws, srclist stays empty and both source-list methods return empty arrays.
	 */
	private void initSourceList() {
		try {
			sourceFlags = TvManager.getInstance().getSourceList();
		}
		catch (TvCommonException e) {
			e.printStackTrace();
		}
		// Created here so both source-list methods can iterate it even when getSourceList threw
		// and sourceFlags is null.
		if (srclist == null) {
			srclist = new ArrayList<Integer>();
		}
		if (sourceFlags != null) {
			for (int i = 0; i < sourceFlags.length; i++) {
				if (sourceFlags[i] != 0) {
					srclist.add(i);
				}
			}
		}
	}
}
