/*
 * Implements the ITvS3D binder interface for 3D video. Most 3D setters store the chosen mode in
 * the per-input-source S3D table through DatabaseDesk and then drive TvManager's three-dimension
 * manager, and most getters read the stored value back for the current source. The current source
 * is fetched from TvManager on every call, and its ordinal is used both as the table key and as
 * the index for the video mute calls. Hardware changes are wrapped in a black video mute and
 * unmute, except that set3DTo2D defers its unmute to the main looper. TvCommonException is printed
 * and swallowed throughout, so failures surface only as false or default results.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.telteren.android.tv.ITvS3D;
import com.telteren.android.tv.TvPictureManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.Enum3dAspectRatioType;
import com.telteren.android.tvapi.common.vo.Enum3dType;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.EnumScreenMuteType;
import com.telteren.android.tvapi.common.vo.EnumThreeDVideo3DOutputAspect;
import com.telteren.android.tvapi.common.vo.EnumThreeDVideo3DTo2D;
import com.telteren.android.tvapi.common.vo.EnumThreeDVideoDisplayFormat;
import com.telteren.android.tvapi.common.vo.EnumThreeDVideoLrViewSwitch;
import com.telteren.android.tvapi.common.vo.EnumThreeDVideoSelfAdaptiveDetect;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;
import com.telteren.android.tvapi.common.vo.MweType.EnumMweType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.tv.service.IDatabaseDesk.EnumS3dTableField;

/**
 * Tv S3D Service
 * 
 */
public class TvS3DService extends ITvS3D.Stub {

	/**
	 * Used only to obtain the DatabaseDesk singleton on each call.
	 */
	private Context mContext = null;
	/**
	 * Bound to the main looper, so the deferred unmute runs on the main thread whichever binder
	 * thread posted it.
	 */
	private Handler mVideoMuteHandler = new Handler(Looper.getMainLooper());
	/**
	 * Lifts the black mute that set3DTo2D applies, using whatever input source is current when it
	 * runs rather than when it was posted.
	 */
	private Runnable resetVideoMuteTask = new Runnable() {

		@Override
		public void run() {
			try {
				TvManager.getInstance().setVideoMute(false,
						EnumScreenMuteType.E_BLACK, 0,
						EnumInputSource.values()[getCurrentInputSource()]);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * constructors
	 */
	public TvS3DService(Context context) {
		this.mContext = context;
	}

	/**
	 * Get the value of the 3D depth mode
	 * 
	 * @return Return the value of 3D depth
	 */
	public int get3DDepthMode() throws RemoteException {
		// The value is keyed by the ordinal of the current input source, so switching sources
		// changes what this returns.
		return DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_3D_DEPTH, getCurrentInputSource());
	}

	/**
	 * Get the value of the 3D offset mode
	 * 
	 * @return Return the value of 3D offset
	 */
	public int get3DOffsetMode() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_3D_OFFSET, getCurrentInputSource());
	}

	public int get3DOutputAspectMode() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_3D_OUTPUT_ASPECT, getCurrentInputSource());
	}

	public int getAutoStartMode() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_AUTO_START, getCurrentInputSource());
	}

	/**
	 * Reads the live hardware state rather than the database, and reports the ordinal of
	 * EN_3D_NONE when the query throws.
	 */
	public int getCurrent3dFormat() throws RemoteException {
		Enum3dType threedType = Enum3dType.EN_3D_NONE;
		try {
			threedType = TvManager.getInstance().getThreeDimensionManager()
					.getCurrent3dFormat();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return threedType.ordinal();
	}

	public int getDisplay3DTo2DMode() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_3D_TO_2D, getCurrentInputSource());
	}

	/**
	 * The self-adaptive setting is always read from the HDMI row, whatever the current source is.
	 * When that row is not OFF, AUTO is reported and the stored display format is ignored. When it
	 * is OFF, the stored format for the current source is returned.
	 */
	public int getDisplayFormat() throws RemoteException {
		int ret = EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_NONE
				.ordinal();
		if (DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_SELF_ADAPTIVE_DETECT,
				EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal()) == EnumThreeDVideoSelfAdaptiveDetect.E_ThreeD_Video_SELF_ADAPTIVE_DETECT_OFF
				.ordinal()) {
			ret = DatabaseDesk.getInstance(mContext).queryVideo3DMode(
					EnumS3dTableField.E_DISPLAYFORMAT,
					getCurrentInputSource());
		} else {
			ret = EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_AUTO
					.ordinal();
		}

		return ret;
	}

	/**
	 * Reads the hardware's switch state, not the E_LR_VIEW_SWITCH value that setLrViewSwitch
	 * stores, and reports NOTEXCHANGE if the query throws.
	 */
	public int getLrViewSwitch() throws RemoteException {
		boolean isLRSwitch = false;
		try {
			isLRSwitch = TvManager.getInstance().getThreeDimensionManager()
					.is3dLrSwitched();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return isLRSwitch ? EnumThreeDVideoLrViewSwitch.E_ThreeD_Video_LRVIEWSWITCH_EXCHANGE
				.ordinal()
				: EnumThreeDVideoLrViewSwitch.E_ThreeD_Video_LRVIEWSWITCH_NOTEXCHANGE
						.ordinal();
	}

	public int getSelfAdaptiveDetect() throws RemoteException {
		return DatabaseDesk.getInstance(mContext).queryVideo3DMode(
				EnumS3dTableField.E_SELF_ADAPTIVE_DETECT,
				getCurrentInputSource());
	}

	/**
	 * Set the value of the 3D depth mode
	 * 
	 * @param depth
	 *            Set the value of 3D depth
	 * @return Return true : success Return false : fail
	 */
	public boolean set3DDepthMode(int depth) throws RemoteException {
		// The database is written before the hardware call, so the new depth stays stored even
		// when set3dGain throws and false is returned.
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(
				EnumS3dTableField.E_3D_DEPTH, depth, getCurrentInputSource());
		boolean result = false;
		try {
			result = TvManager.getInstance().getThreeDimensionManager()
					.set3dGain(depth);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Set the value of the 3D offset mode
	 * 
	 * @param offset
	 *            Set the value of 3D offset
	 * @return Return true : success Return false : fail
	 */
	public boolean set3DOffsetMode(int offset) throws RemoteException {
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(
				EnumS3dTableField.E_3D_OFFSET, offset, getCurrentInputSource());
		boolean result = false;
		try {
			result = TvManager.getInstance().getThreeDimensionManager()
					.set3dOffset(offset);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean set3DOutputAspectMode(int outputAspectMode)
			throws RemoteException {
		Enum3dAspectRatioType eType = Enum3dAspectRatioType.E_3D_ASPECTRATIO_FULL;

		// Stored first, so the database keeps the requested mode even if applying it fails.
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(
				EnumS3dTableField.E_3D_OUTPUT_ASPECT, outputAspectMode,
				getCurrentInputSource());
		// Blacks out the picture while the aspect ratio changes.
		try {
			TvManager.getInstance().setVideoMute(true,
					EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[getCurrentInputSource()]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		// CENTER maps to CENTER and AUTOADAPTED maps to AUTO. Any other value, including
		// out-of-range numbers, falls through to FULL.
		if (outputAspectMode == EnumThreeDVideo3DOutputAspect.E_ThreeD_Video_3DOUTPUTASPECT_CENTER
				.ordinal()) {
			eType = Enum3dAspectRatioType.E_3D_ASPECTRATIO_CENTER;
		} else if (outputAspectMode == EnumThreeDVideo3DOutputAspect.E_ThreeD_Video_3DOUTPUTASPECT_AUTOADAPTED
				.ordinal()) {
			eType = Enum3dAspectRatioType.E_3D_ASPECTRATIO_AUTO;
		} else {
			eType = Enum3dAspectRatioType.E_3D_ASPECTRATIO_FULL;
		}

		// Only a throw from set3dArc makes this false, because set3dArc's own result is not read.
		boolean arcSet = true;
		try {
			TvManager.getInstance().getThreeDimensionManager().set3dArc(eType);
		} catch (TvCommonException e) {
			e.printStackTrace();
			arcSet = false;
		}
		try {
			TvManager.getInstance().setVideoMute(false,
					EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[getCurrentInputSource()]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		// False only when set3dArc threw; a failed mute or unmute is only logged.
		return arcSet;
	}

	public boolean set3DTo2D(int displayMode) throws RemoteException {
		// The requested mode is stored before any branch runs, even for values that end in the
		// EN_3D_NONE fallback.
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(
				EnumS3dTableField.E_3D_TO_2D, displayMode,
				getCurrentInputSource());
		boolean result = false;
		try {
			// Unlike the other setters, the matching unmute is not done inline; it is posted at
			// the end of this method.
			TvManager.getInstance().setVideoMute(true,
					EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[getCurrentInputSource()]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_SIDE_BY_SIDE
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_SIDE_BY_SIDE_HALF);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_TOP_BOTTOM
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_TOP_BOTTOM);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_FRAME_PACKING
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_FRAME_PACKING_1080P);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_LINE_ALTERNATIVE
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_LINE_ALTERNATIVE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_AUTO
				.ordinal()) {
			// AUTO detects the format on the main window and converts it to 2D only when the
			// signal is stable. Otherwise result stays false, but the delayed unmute is still
			// scheduled.
			if (isSignalStable()) {
				try {
					Enum3dType detected3dType = TvManager.getInstance()
							.getThreeDimensionManager().detect3dFormat(
									EnumScalerWindow.E_MAIN_WINDOW);
					result = TvManager.getInstance()
							.getThreeDimensionManager().enable3dTo2d(detected3dType);
				} catch (TvCommonException e) {
					e.printStackTrace();
				}
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_FRAME_ALTERNATIVE
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_FRAME_ALTERNATIVE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_CHECK_BOARD
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_CHECK_BORAD);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (displayMode == EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_PIXEL_ALTERNATIVE
				.ordinal()) {
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_PIXEL_ALTERNATIVE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}

		} else {
			// Any value not matched above, including NONE, disables the 3D-to-2D conversion.
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dTo2d(Enum3dType.EN_3D_NONE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		}

		// Unmute the video after a short delay
		mVideoMuteHandler.removeCallbacks(resetVideoMuteTask);
		// Removing any pending task first means repeated calls coalesce. For example, calls at 0
		// ms and 100 ms give a single unmute at about 350 ms.
		mVideoMuteHandler.postDelayed(resetVideoMuteTask, 250);
		return result;
	}

	/**
	 * Only the database is touched, so this always returns true.
	 */
	public boolean setAutoStartMode(int autoStartMode) throws RemoteException {
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(
				EnumS3dTableField.E_AUTO_START, autoStartMode,
				getCurrentInputSource());
		return true;
	}
	
    public boolean setDisplayFormat(int displayFormat)
            throws RemoteException {
    	// The stored value is read before the new one is written, because the no-op check below
    	// compares against it.
    	int displayFormatInDB =
    			DatabaseDesk.getInstance(mContext).queryVideo3DMode(IDatabaseDesk.EnumS3dTableField.E_DISPLAYFORMAT, getCurrentInputSource());
    	// Return directly if need not do.
    	Enum3dType current3dFormat = null;
		try {
			// The no-op check returns false before anything is stored or muted. If
			// getCurrent3dFormat throws, current3dFormat stays null, the check cannot match, and
			// the format is applied.
			if (TvManager.getInstance() != null) {
				current3dFormat = TvManager.getInstance()
						.getThreeDimensionManager().getCurrent3dFormat();

				// Returns false without touching the database or hardware in two cases. One is
				// when 3D is off and both the stored and requested formats are NONE. The other is
				// when 3D is active and the request equals the stored format. If
				// TvManager.getInstance() is null, this check is skipped and the format is
				// applied.
				if ((current3dFormat == Enum3dType.EN_3D_NONE
						&& displayFormatInDB == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_NONE.ordinal()
						&& displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_NONE.ordinal())
						|| (displayFormatInDB == displayFormat
								&& current3dFormat != Enum3dType.EN_3D_NONE)) {
					Log.d("TvS3DService",
							"------------>AN setDisplayFormat : Don't need to set 3D again~! displayFormatInDB:"
									+ displayFormatInDB
									+ " current3dFormat:" + current3dFormat);
					return false;
				}

			}
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
        
        // Store display format to database
        DatabaseDesk.getInstance(mContext).updateVideo3DMode(IDatabaseDesk.EnumS3dTableField.E_DISPLAYFORMAT, displayFormat, getCurrentInputSource());

        // Starts true, so a branch whose hardware call throws, or AUTO with an unstable signal,
        // still returns true.
        boolean result = true;
        // Depth and offset are read from the database now, so the 2DTO3D branch can apply them to
        // the hardware before enabling 3D.
        int depth = get3DDepthMode();
        int offset = get3DOffsetMode();
        
        try {
			TvManager.getInstance().setVideoMute(true,
					EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[getCurrentInputSource()]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
        
        // The picture aspect is forced to 16:9 before any 3D mode is enabled, and it is not
        // restored afterwards.
        if (TvPictureManager.getInstance().getVideoArc() != EnumVideoArcType.E_16x9) {
			Log.d("TvS3DService","------------>AN setVideoArc : set ARC to 16:9 before enable 3d~! ");
        	TvPictureManager.getInstance().setVideoArc(
					EnumVideoArcType.E_16x9);
        }

        if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_SIDE_BY_SIDE.ordinal())
        {
            try {
				result = TvManager.getInstance()
						.getThreeDimensionManager().enable3d(Enum3dType.EN_3D_SIDE_BY_SIDE_HALF);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_TOP_BOTTOM.ordinal())
        {
        	try {
				result = TvManager.getInstance()
						.getThreeDimensionManager().enable3d(Enum3dType.EN_3D_TOP_BOTTOM);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}

        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_FRAME_PACKING.ordinal())
        {
        	try {
				result = TvManager.getInstance()
						.getThreeDimensionManager().enable3d(Enum3dType.EN_3D_FRAME_PACKING_1080P);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_LINE_ALTERNATIVE.ordinal())
        {
        	try {
				result = TvManager.getInstance()
						.getThreeDimensionManager().enable3d(Enum3dType.EN_3D_LINE_ALTERNATIVE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_2DTO3D.ordinal())
        {
        	// set3DDepthMode and set3DOffsetMode also write the same values back to the database
        	// and swallow their own exceptions. Only enable3d can reach this catch.
        	try {
				set3DDepthMode(depth);
				set3DOffsetMode(offset);
				result = TvManager.getInstance().getThreeDimensionManager().enable3d(Enum3dType.EN_3D_2DTO3D);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_AUTO.ordinal())
        {
            // With an unstable signal nothing is enabled, and the previous 3D state stays in place
            // while the new format remains stored.
            if (isSignalStable())
            {
            	try {
					if (TvManager.getInstance() != null) {
						Enum3dType type = null;
						int count = 0;
						type = TvManager.getInstance()
								.getThreeDimensionManager()
								.detect3dFormat(EnumScalerWindow.E_MAIN_WINDOW);

						// Makes up to four detections in total, sleeping 500 ms before each retry,
						// so this binder call can block for about 1.5 s. For example, results
						// NONE, NONE, TOP_BOTTOM leave count at 2 and enable TOP_BOTTOM.
						while (type == Enum3dType.EN_3D_NONE && count < 3) {

							Log.i("TvS3DService",
									"------------> Auto detect EN_3D_NONE, detect again after 500ms <------------");

							try {
								Thread.sleep(500);
							} catch (Exception e) {
							}

							type = TvManager.getInstance()
									.getThreeDimensionManager()
									.detect3dFormat(EnumScalerWindow.E_MAIN_WINDOW);
							count++;

							Log.i("TvS3DService", "------------> type = "
									+ type + " count = " + count);
						}

						if (count >= 3)
							Log.d("TvS3DService",
									"------------> No format can be detected <------------");

						// If every attempt returned EN_3D_NONE, this enables NONE, which turns 3D
						// off.
						result = TvManager.getInstance()
								.getThreeDimensionManager().enable3d(type);
					}
				} catch (TvCommonException e) {
					e.printStackTrace();
				}
            }
        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_CHECK_BOARD.ordinal())
        {
        	try {
				result = TvManager.getInstance().getThreeDimensionManager().enable3d(Enum3dType.EN_3D_CHECK_BORAD);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
        }
        else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_PIXEL_ALTERNATIVE.ordinal()) {
        	try {
				result = TvManager.getInstance().getThreeDimensionManager().enable3d(Enum3dType.EN_3D_PIXEL_ALTERNATIVE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		}
		else if (displayFormat == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_FRAME_ALTERNATIVE.ordinal()) {
        	try {
				result = TvManager.getInstance().getThreeDimensionManager().enable3d(Enum3dType.EN_3D_FRAME_ALTERNATIVE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		}
		else {
			// Covers NONE and any unrecognised value by turning 3D off.
			try {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3d(Enum3dType.EN_3D_NONE);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}

		}
        // The unmute runs even when the branch above failed, so the screen is not left black by
        // this method.
        try {
			TvManager.getInstance().setVideoMute(false,
					EnumScreenMuteType.E_BLACK, 0,
					EnumInputSource.values()[getCurrentInputSource()]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
        return result;
    }
	
    /**
     * Unlike setDisplayFormat, this neither mutes, touches the hardware, nor runs the no-op check.
     */
    public void setDisplayFormatForUI(int displayFormat) throws RemoteException
    {
        // Store display format to database only
        DatabaseDesk.getInstance(mContext).updateVideo3DMode(IDatabaseDesk.EnumS3dTableField.E_DISPLAYFORMAT, displayFormat, getCurrentInputSource());
    	return;
    }

    /**
	 * Set the value of the 3D lrviewswitch mode
	 * 
	 * @param mode
	 *            NOTEXCHANGE disables the switch, other values enable it
	 * @return Return true : success Return false : fail
	 */
	public boolean setLrViewSwitch(int mode) throws RemoteException {
		// The mode is stored as given. Only NOTEXCHANGE disables the switch; any other number
		// enables it.
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(
				EnumS3dTableField.E_LR_VIEW_SWITCH, mode,
				getCurrentInputSource());
		boolean result = false;
		try {
			if (mode == EnumThreeDVideoLrViewSwitch.E_ThreeD_Video_LRVIEWSWITCH_NOTEXCHANGE
					.ordinal()) {
				result = TvManager.getInstance().getThreeDimensionManager()
						.disable3dLrSwitch();
			} else {
				result = TvManager.getInstance().getThreeDimensionManager()
						.enable3dLrSwitch();
			}
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Set the value of the 3D self adaptive mode
	 * 
	 * @param selfAdaptive
	 *            Set the value of 3D self adaptive
	 * @return Return true : success Return false : fail
	 */
	public boolean setSelfAdaptiveDetect(int selfAdaptive)
			throws RemoteException {
		// Captured before the database writes and mode changes below, so every branch acts on the
		// format that was active on entry.
		Enum3dType current3dFormat = Enum3dType.EN_3D_NONE;
		try {
			current3dFormat = TvManager.getInstance()
					.getThreeDimensionManager().getCurrent3dFormat();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}

		// Goes through update3DMode, so the setting lands in the DTV, HDMI, HDMI2, HDMI3 and
		// STORAGE rows, plus the current source's row if that is another source.
		update3DMode(EnumS3dTableField.E_SELF_ADAPTIVE_DETECT, selfAdaptive,
				getCurrentInputSource());
		// OFF stores NONE as the current source's display format. Every other value stores AUTO,
		// matching what getDisplayFormat reports when self-adaptive detection is on.
		if (selfAdaptive == EnumThreeDVideoSelfAdaptiveDetect.E_ThreeD_Video_SELF_ADAPTIVE_DETECT_OFF
				.ordinal()) {
			DatabaseDesk
					.getInstance(mContext)
					.updateVideo3DMode(
							EnumS3dTableField.E_DISPLAYFORMAT,
							EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_NONE
									.ordinal(), getCurrentInputSource());
		} else {
			DatabaseDesk
					.getInstance(mContext)
					.updateVideo3DMode(
							EnumS3dTableField.E_DISPLAYFORMAT,
							EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_AUTO
									.ordinal(), getCurrentInputSource());
		}
		// Any 3D-to-2D choice for the current source is reset here, whatever mode is selected.
		DatabaseDesk
				.getInstance(mContext)
				.updateVideo3DMode(
						EnumS3dTableField.E_3D_TO_2D,
						EnumThreeDVideo3DTo2D.E_ThreeD_Video_3DTO2D_NONE
								.ordinal(), getCurrentInputSource());

		// WHEN_SOURCE_CHANGE only raises the detect flag and leaves the current 3D state
		// unchanged.
		if (selfAdaptive == EnumThreeDVideoSelfAdaptiveDetect.E_ThreeD_Video_SELF_ADAPTIVE_DETECT_WHEN_SOURCE_CHANGE
				.ordinal()) {
			try {
				TvManager.getInstance().getThreeDimensionManager()
						.set3dFormatDetectFlag(true);
			} catch (TvCommonException e) {
				e.printStackTrace();
			}
		} else if (selfAdaptive == EnumThreeDVideoSelfAdaptiveDetect.E_ThreeD_Video_SELF_ADAPTIVE_DETECT_RIGHT_NOW
				.ordinal()) {
			// RIGHT_NOW does nothing to the hardware when the signal is unstable, though the
			// database writes above have already happened.
			if (isSignalStable()) {
				// On STORAGE with frame packing already active, that format is simply re-enabled
				// rather than redetected.
				if (getCurrentInputSource() == EnumInputSource.E_INPUT_SOURCE_STORAGE
						.ordinal()
						&& (current3dFormat == Enum3dType.EN_3D_FRAME_PACKING_1080P || current3dFormat == Enum3dType.EN_3D_FRAME_PACKING_720P)) {
					try {
						TvManager.getInstance().setVideoMute(true,
								EnumScreenMuteType.E_BLACK, 0,
								EnumInputSource.values()[getCurrentInputSource()]);

						TvManager.getInstance()
								.getThreeDimensionManager()
								.enable3d(current3dFormat);

						TvManager.getInstance().setVideoMute(false,
								EnumScreenMuteType.E_BLACK, 0,
								EnumInputSource.values()[getCurrentInputSource()]);
						TvManager.getInstance().getThreeDimensionManager()
								.set3dFormatDetectFlag(true);
					} catch (TvCommonException e) {
						e.printStackTrace();
					}
				} else {
					try {
						TvManager.getInstance().setVideoMute(true,
								EnumScreenMuteType.E_BLACK, 0,
								EnumInputSource.values()[getCurrentInputSource()]);
						// Any active 3D is turned off before detection, so detect3dFormat runs on
						// the plain picture.
						if (current3dFormat != Enum3dType.EN_3D_NONE) {
							TvManager
									.getInstance()
									.getThreeDimensionManager()
									.enable3d(
											Enum3dType.EN_3D_NONE);
						}
						
						Enum3dType detected3dType = TvManager.getInstance()
								.getThreeDimensionManager()
								.detect3dFormat(EnumScalerWindow.E_MAIN_WINDOW);

						// If nothing is detected, 3D stays off. The unmute and flag set still
						// follow, but an exception before them leaves the screen muted.
						if (detected3dType != Enum3dType.EN_3D_NONE) { 
							TvManager.getInstance()
									.getThreeDimensionManager()
									.enable3d(detected3dType);
						}
						TvManager.getInstance().setVideoMute(false,
								EnumScreenMuteType.E_BLACK, 0,
								EnumInputSource.values()[getCurrentInputSource()]);
						TvManager.getInstance().getThreeDimensionManager()
								.set3dFormatDetectFlag(true);
					} catch (TvCommonException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// Reached for OFF and any other unmatched value. On STORAGE with frame packing active,
			// the current format is converted to 2D instead of being disabled.
			if (getCurrentInputSource() == EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal()
                && (current3dFormat == Enum3dType.EN_3D_FRAME_PACKING_1080P
                || current3dFormat == Enum3dType.EN_3D_FRAME_PACKING_720P)) {
				try {
					TvManager.getInstance().getThreeDimensionManager()
							.set3dFormatDetectFlag(false);
					TvManager.getInstance().setVideoMute(true,
							EnumScreenMuteType.E_BLACK, 0,
							EnumInputSource.values()[getCurrentInputSource()]);
					TvManager.getInstance().getThreeDimensionManager()
							.enable3dTo2d(current3dFormat);

					// With an unstable signal, the black mute applied above stays in place after
					// this method returns.
					if (isSignalStable()) {
						TvManager.getInstance().setVideoMute(false,
								EnumScreenMuteType.E_BLACK, 0,
								EnumInputSource.values()[getCurrentInputSource()]);
					}
				} catch (TvCommonException e) {
					e.printStackTrace();
				}

			} else {
				try {
					// The value is compared with OFF. This early return comes after the database
					// writes above.
					if (current3dFormat==Enum3dType.EN_3D_NONE && selfAdaptive==EnumThreeDVideoSelfAdaptiveDetect.E_ThreeD_Video_SELF_ADAPTIVE_DETECT_OFF.ordinal()) {
						Log.d("TvS3DService","------------>AN setSelfAdaptiveDetect : Don't need to close 3D again~!");
						return false;
					}
					TvManager.getInstance().getThreeDimensionManager()
							.set3dFormatDetectFlag(false);
					TvManager.getInstance().setVideoMute(true,
							EnumScreenMuteType.E_BLACK, 0,
							EnumInputSource.values()[getCurrentInputSource()]);
					TvManager.getInstance().getThreeDimensionManager()
							.enable3d(Enum3dType.EN_3D_NONE);

					// ATV is unmuted even without a stable signal; any other unstable source is
					// left muted.
					if (isSignalStable()||EnumInputSource.values()[getCurrentInputSource()]==EnumInputSource.E_INPUT_SOURCE_ATV) {
						TvManager.getInstance().setVideoMute(false,
								EnumScreenMuteType.E_BLACK, 0,
								EnumInputSource.values()[getCurrentInputSource()]);
					}
				} catch (TvCommonException e) {
					e.printStackTrace();
				}

			}
		}
		// Every path except the early return above reports true, including paths where a hardware
		// call threw.
		return true;
	}

	/**
	 * The ordinal is used as the database key and is also indexed back into
	 * EnumInputSource.values() for the mute calls. A failed query gives E_INPUT_SOURCE_NONE.
	 */
	private int getCurrentInputSource() {
		
		EnumInputSource inputSrc = EnumInputSource.E_INPUT_SOURCE_NONE;
		try {
			inputSrc = TvManager.getInstance().getCurrentInputSource();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return inputSrc.ordinal();
	}

	/**
	 * Reports false when the query throws, so callers then skip detection or leave the screen
	 * muted.
	 */
	private boolean isSignalStable() {
		boolean signalStable = false;
		try {
			signalStable = TvManager.getInstance().getPlayerManager()
					.isSignalStable();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return signalStable;

	};

	/**
	 * The field is always written for DTV, HDMI, HDMI2, HDMI3 and STORAGE. It is also written for
	 * the given source when that is none of these. For example, from ATV this makes six writes,
	 * and from HDMI it makes five.
	 */
	private void update3DMode(EnumS3dTableField eField, int u8Value,
			int s32InputSrcType) {
		if (s32InputSrcType == EnumInputSource.E_INPUT_SOURCE_DTV.ordinal()
				|| s32InputSrcType == EnumInputSource.E_INPUT_SOURCE_HDMI
						.ordinal()
				|| s32InputSrcType == EnumInputSource.E_INPUT_SOURCE_HDMI2
						.ordinal()
				|| s32InputSrcType == EnumInputSource.E_INPUT_SOURCE_HDMI3
						.ordinal()
				|| s32InputSrcType == EnumInputSource.E_INPUT_SOURCE_STORAGE
						.ordinal()) {
		} else {
			DatabaseDesk.getInstance(mContext).updateVideo3DMode(eField,
					u8Value, s32InputSrcType);
		}
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(eField, u8Value,
				EnumInputSource.E_INPUT_SOURCE_DTV.ordinal());
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(eField, u8Value,
				EnumInputSource.E_INPUT_SOURCE_HDMI.ordinal());
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(eField, u8Value,
				EnumInputSource.E_INPUT_SOURCE_HDMI2.ordinal());
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(eField, u8Value,
				EnumInputSource.E_INPUT_SOURCE_HDMI3.ordinal());
		DatabaseDesk.getInstance(mContext).updateVideo3DMode(eField, u8Value,
				EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal());
	}

	/**
	 * Acts only when the current source is STORAGE and getDisplayFormat reports NONE. A value of 0
	 * selects E_MWE_OFF and 1 selects E_MWE_GOLDEN_LEFT_EYE; any other value, or a failed
	 * condition, returns false.
	 */
	public boolean setGoldLeftEye(int enable) throws RemoteException {
		boolean bOk = false;
		if (TvManager.getInstance() != null) {
			try {
				if (TvManager.getInstance().getCurrentInputSource() == EnumInputSource.E_INPUT_SOURCE_STORAGE) {
					switch (enable) {
					case 0:
						Log.i("TvS3DService", "disableleftGoldenEye");
						try {
							// getDisplayFormat reports AUTO whenever HDMI self-adaptive detection
							// is not OFF, and then no demo mode is set.
							if (getDisplayFormat() == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_NONE.ordinal()) {
								bOk = setMWEStatus(EnumMweType.E_MWE_OFF.ordinal());
							}
						} catch (RemoteException e) {
							e.printStackTrace();
						}
						break;
					case 1:
						Log.i("TvS3DService", "enableleftGoldenEye");
						try {
							if (getDisplayFormat() == EnumThreeDVideoDisplayFormat.E_ThreeD_Video_DISPLAYFORMAT_NONE.ordinal()) {
								bOk = setMWEStatus(EnumMweType.E_MWE_GOLDEN_LEFT_EYE.ordinal());
							}
						} catch (RemoteException e) {
							e.printStackTrace();
						}
						break;
					default:
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bOk;
	}

	/**
	 * The value is the ordinal of an EnumMweType. Anything outside 0 to values().length - 1
	 * returns false before touching the hardware. For example, values().length itself is rejected.
	 */
	public boolean setMWEStatus(int eMWE) {
		boolean bResult = false;
		if (TvManager.getInstance() == null) {
			return false;
		} else if (eMWE < 0 || eMWE >= EnumMweType.values().length) {
			return false;
		} else {
			try {
				TvManager.getInstance().getPictureManager()
						.setDemoMode(EnumMweType.values()[eMWE]);
				// The status is stored only after setDemoMode succeeds.
				DatabaseDesk.getInstance(mContext).updateMWEStatus(eMWE);
			} catch (TvCommonException e) {
				e.printStackTrace();
				// setDemoMode threw, and the database write was skipped.
				return false;
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * Returns the stored status, not one read back from the hardware.
	 */
	public int getMWEStatus() {
		return DatabaseDesk.getInstance(mContext).queryMWEStatus();
	}

	/**
	 * Returns -1 on every call.
	 */
	public int getCurrent3dFormatIndex() {
		return -1;
	}

}
