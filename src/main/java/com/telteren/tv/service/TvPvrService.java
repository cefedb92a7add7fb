/*
 * Exposes the TV layer's personal-video-recorder operations (recording, time-shift, playback,
 * thumbnails, metadata listing and USB storage) to binder clients through the ITvPvr interface.
 * Each method fetches the PVR manager from the TvManager singleton on every call and forwards its
 * arguments. Most methods catch TvCommonException, print it and return a fallback value: false,
 * null, -1, or the ordinal of an error or invalid enum constant. Enum results cross the binder as
 * ordinals, and playback speed comes back in as an index into the enum's values(), so client and
 * service must share the same enum ordering.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvPvr;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.CaptureThumbnailResult;
import com.telteren.android.tvapi.common.vo.EnumPvrStatus;
import com.telteren.android.tvapi.common.vo.PvrFileInfo;
import com.telteren.android.tvapi.common.vo.PvrPlaybackSpeed;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

/**
 * Because it extends the generated Stub, remote calls arrive on binder threads, and several
 * clients may reach the shared manager at once with no locking added here.
 */
public class TvPvrService extends ITvPvr.Stub {

	private Context mContext = null;

	/**
	 * Only stores the context; nothing else is prepared, so the methods do not depend on any setup
	 * step after construction.
	 */
	public TvPvrService(Context context) {
		mContext = context;
	}

	@Override
	public boolean assignThumbnailFileInfoHandler(String fullPathName) throws RemoteException {
		// Stays false when the manager throws, so a false return means either that the manager
		// refused or that the call failed.
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().assignThumbnailFileInfoHandler(fullPathName);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public CaptureThumbnailResult captureThumbnail() throws RemoteException {
		CaptureThumbnailResult result = null;
		try {
			// Left null if the manager throws, so callers must handle a null result before reading
			// any capture fields.
			result = TvManager.getInstance().getPvrManager().captureThumbnail();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public boolean changeDevice(int deviceIndex) throws RemoteException {
		boolean ret = false;
		try {
			// The narrowing cast keeps only the low 16 bits: 3 stays 3, 40000 becomes -25536 and
			// 65537 becomes 1.
			ret = TvManager.getInstance().getPvrManager().changeDevice((short)deviceIndex);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int checkUsbSpeed() throws RemoteException {
		// -1 is returned when the manager throws, which separates failure from any speed the
		// manager reports.
		int speed = -1;
		try {
			speed = TvManager.getInstance().getPvrManager().checkUsbSpeed();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return speed;
	}

	@Override
	public void clearMetadata() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().clearMetadata();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean createMetadata(String path) throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().createMetadata(path);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void deletefile(int index, String filepath) throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().deletefile(index, filepath);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCurPlaybackTimeInSecond() throws RemoteException {
		// -1 on failure keeps it apart from 0, which is a valid position at the start of playback.
		int sec = -1;
		try {
			sec = TvManager.getInstance().getPvrManager().getCurPlaybackTimeInSecond();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return sec;
	}

	@Override
	public String getCurPlaybackingFileName() throws RemoteException {
		// A null name means the lookup threw; the manager's own result for "nothing playing"
		// passes through unchanged.
		String name = null;
		try {
			name = TvManager.getInstance().getPvrManager().getCurPlaybackingFileName();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return name;
	}

	@Override
	public int getCurRecordTimeInSecond() throws RemoteException {
		int sec = -1;
		try {
			sec = TvManager.getInstance().getPvrManager().getCurRecordTimeInSecond();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return sec;
	}

	@Override
	public String getCurRecordingFileName() throws RemoteException {
		String name = null;
		try {
			name = TvManager.getInstance().getPvrManager().getCurRecordingFileName();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return name;
	}

	@Override
	public String getFileEventName(String path) throws RemoteException {
		String name = null;
		try {
			name = TvManager.getInstance().getPvrManager().getFileEventName(path);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return name;
	}

	@Override
	public int getFileLcn(int sortIndex) throws RemoteException {
		// -1 is the fallback for a failed lookup at this sort index.
		int lcn = -1;
		try {
			lcn = TvManager.getInstance().getPvrManager().getFileLcn(sortIndex);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return lcn;
	}

	@Override
	public String getFileServiceName(String path) throws RemoteException {
		String name = null;
		try {
			name = TvManager.getInstance().getPvrManager().getFileServiceName(path);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return name;
	}

	@Override
	public boolean getIsBootByRecord() throws RemoteException {
		// No catch here, so the manager's answer is returned directly and any unchecked exception
		// it raises reaches the binder layer instead of being replaced by a fallback.
		return TvManager.getInstance().getPvrManager().getIsBootByRecord();
	}

	@Override
	public int getMetadataSortKey() throws RemoteException {
		int key = -1;
		try {
			key = TvManager.getInstance().getPvrManager().getMetadataSortKey();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return key;
	}

	@Override
	public int getPlaybackSpeed() throws RemoteException {
		// Defaults to the ordinal of the invalid-speed constant, so a failed query returns a value
		// that names no real speed. A successful query sends the constant's ordinal, which
		// setPlaybackSpeed can turn back into the same constant.
		int speed = PvrPlaybackSpeed.EnumPvrPlaybackSpeed.E_PVR_PLAYBACK_SPEED_INVALID.ordinal();
		try {
			speed = TvManager.getInstance().getPvrManager().getPlaybackSpeed().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return speed;
	}

	@Override
	public PvrFileInfo getPvrFileInfo(int index, int sortKey) throws RemoteException {
		// Null when the manager throws; index and sortKey are passed through unchecked.
		PvrFileInfo fileInfo = null;
		try {
			fileInfo = TvManager.getInstance().getPvrManager().getPvrFileInfo(index, sortKey);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return fileInfo;
	}

	@Override
	public int getPvrFileNumber() throws RemoteException {
		// -1 on failure keeps it apart from 0, which means an empty list.
		int number = -1;
		try {
			number = TvManager.getInstance().getPvrManager().getPvrFileNumber();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return number;
	}

	@Override
	public String getPvrMountPath() throws RemoteException {
		String path = null;
		try {
			path = TvManager.getInstance().getPvrManager().getPvrMountPath();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return path;
	}

	@Override
	public int getRecordedFileDurationTime(String path) throws RemoteException {
		// The duration in seconds for the given path, or -1 when the query throws.
		int sec = -1;
		try {
			sec = TvManager.getInstance().getPvrManager().getRecordedFileDurationTime(path);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return sec;
	}

	@Override
	public String getThumbnailDisplay(int index) throws RemoteException {
		String display = null;
		try {
			display = TvManager.getInstance().getPvrManager().getThumbnailDisplay(index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return display;
	}

	@Override
	public int getThumbnailNumber() throws RemoteException {
		// -1 signals a failed count, separate from a count of zero thumbnails.
		int number = -1;
		try {
			number = TvManager.getInstance().getPvrManager().getThumbnailNumber();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return number;
	}

	@Override
	public String getThumbnailPath(int index) throws RemoteException {
		String path = null;
		try {
			path = TvManager.getInstance().getPvrManager().getThumbnailPath(index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return path;
	}

	@Override
	public int getUsbDeviceIndex() throws RemoteException {
		// -1 signals failure; the manager's own indexes pass through unchanged.
		int index = -1;
		try {
			index = TvManager.getInstance().getPvrManager().getUsbDeviceIndex();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return index;
	}

	@Override
	public int getUsbDeviceNumber() throws RemoteException {
		int number = -1;
		try {
			number = TvManager.getInstance().getPvrManager().getUsbDeviceNumber();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return number;
	}

	@Override
	public int getUsbPartitionNumber() throws RemoteException {
		int number = -1;
		try {
			number = TvManager.getInstance().getPvrManager().getUsbPartitionNumber();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return number;
	}

	@Override
	public boolean isAlwaysTimeShift() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isAlwaysTimeShift();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isAlwaysTimeShiftPlaybackPaused() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isAlwaysTimeShiftPlaybackPaused();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isAlwaysTimeShiftRecording() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isAlwaysTimeShiftRecording();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isPlaybackPaused() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isPlaybackPaused();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isPlaybacking() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isPlaybacking();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isRecordPaused() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isRecordPaused();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isRecording() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isRecording();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isTimeShiftRecording() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().isTimeShiftRecording();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean jumpPlaybackTime(int second) throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().jumpPlaybackTime(second);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean jumpToThumbnail(int index) throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().jumpToThumbnail(index);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int pauseAlwaysTimeShiftPlayback(boolean muteVideoNAudio) throws RemoteException {
		// The manager returns an enum here, which is sent as its ordinal; if it throws, the caller
		// gets the E_ERROR ordinal instead.
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			ret = TvManager.getInstance().getPvrManager().pauseAlwaysTimeShiftPlayback(muteVideoNAudio).ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int pauseAlwaysTimeShiftRecord() throws RemoteException {
		// Unlike pauseAlwaysTimeShiftPlayback, the manager already returns an int, which is
		// forwarded unchanged; only the exception path uses the E_ERROR ordinal.
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			ret = TvManager.getInstance().getPvrManager().pauseAlwaysTimeShiftRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void pausePlayback() throws RemoteException {
		// Void operations give the caller no failure signal: a TvCommonException is only printed
		// to standard error and the call returns normally.
		try {
			TvManager.getInstance().getPvrManager().pausePlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pauseRecord() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().pauseRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resumePlayback() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().resumePlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resumeRecord() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().resumeRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setAlwaysTimeShift(boolean enable) throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().setAlwaysTimeShift(enable);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setIsBootByRecord(boolean enable) throws RemoteException {
		// No catch, matching getIsBootByRecord: the flag is set directly and any unchecked
		// exception propagates to the caller.
		TvManager.getInstance().getPvrManager().setIsBootByRecord(enable);
	}

	@Override
	public void setMetadataSortAscending(boolean ascending) throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().setMetadataSortAscending(ascending);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setMetadataSortKey(int key) throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().setMetadataSortKey(key);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setPlaybackSpeed(int speed) throws RemoteException {
		try {
			// The int is used as an index into the enum's values(). An ordinal taken from
			// getPlaybackSpeed maps back to the same constant, but a negative or too-large index
			// throws ArrayIndexOutOfBoundsException, which this catch does not handle.
			TvManager.getInstance().getPvrManager().
				setPlaybackSpeed(PvrPlaybackSpeed.EnumPvrPlaybackSpeed.values()[speed]);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setPlaybackWindow(VideoWindowType win, int width, int height) throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().setPlaybackWindow(win, width, height);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean setPvrParams(String filePath, int size) throws RemoteException {
		boolean ret = false;
		try {
			// The size is narrowed to short, so values above 32767 wrap, for example 40000 arrives
			// as -25536.
			ret = TvManager.getInstance().getPvrManager().setPvrParams(filePath, (short)size);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void setTimeShiftFileSize(long size) throws RemoteException {
		try {
			// The long size is forwarded without a range check or conversion.
			TvManager.getInstance().getPvrManager().setTimeShiftFileSize(size);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int startAlwaysTimeShiftPlayback() throws RemoteException {
		// The manager already returns an int, which is forwarded unchanged; the E_ERROR ordinal is
		// returned only when the call throws.
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			ret = TvManager.getInstance().getPvrManager().startAlwaysTimeShiftPlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int startAlwaysTimeShiftRecord() throws RemoteException {
		// Same pattern as startAlwaysTimeShiftPlayback: the int from the manager is forwarded, and
		// the E_ERROR ordinal is used only on exception.
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			ret = TvManager.getInstance().getPvrManager().startAlwaysTimeShiftRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int startPlayback(String fullPathName) throws RemoteException {
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			// The status enum from the manager is sent as its ordinal; a thrown error also
			// produces the E_ERROR ordinal, so the two cases look the same to the caller.
			ret = TvManager.getInstance().getPvrManager().startPlayback(fullPathName).ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void startPlaybackLoop(int startSecond, int endSecond) throws RemoteException {
		try {
			// The loop bounds in seconds are passed through; this method does not check their
			// order or range.
			TvManager.getInstance().getPvrManager().startPlaybackLoop(startSecond, endSecond);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int startRecord() throws RemoteException {
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			// Returns the ordinal of the manager's status, or the E_ERROR ordinal if starting the
			// recording throws.
			ret = TvManager.getInstance().getPvrManager().startRecord().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int startTimeShiftPlayback() throws RemoteException {
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			// As with startRecord, both a failure status and a thrown exception can reach the
			// caller as the E_ERROR ordinal.
			ret = TvManager.getInstance().getPvrManager().startTimeShiftPlayback().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public int startTimeShiftRecord() throws RemoteException {
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			// The time-shift recording status is converted to its ordinal; on exception the
			// E_ERROR ordinal is returned.
			ret = TvManager.getInstance().getPvrManager().startTimeShiftRecord().ordinal();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void stepInPlayback() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().stepInPlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopAlwaysTimeShiftPlayback() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().stopAlwaysTimeShiftPlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int stopAlwaysTimeShiftRecord() throws RemoteException {
		// Forwards the manager's int result unchanged; the E_ERROR ordinal stands in only when the
		// stop call throws.
		int ret = EnumPvrStatus.E_ERROR.ordinal();
		try {
			ret = TvManager.getInstance().getPvrManager().stopAlwaysTimeShiftRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void stopPlayback() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().stopPlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopPlaybackLoop() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().stopPlaybackLoop();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean stopPvr() throws RemoteException {
		// False when the manager throws, so callers cannot tell a refused stop from a failed one.
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getPvrManager().stopPvr();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void stopRecord() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().stopRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopTimeShift() throws RemoteException {
		try {
			// Like the other void stop calls, a failure here is only printed, so callers that need
			// the resulting state must query it afterwards, for example with isTimeShiftRecording.
			TvManager.getInstance().getPvrManager().stopTimeShift();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopTimeShiftPlayback() throws RemoteException {
		try {
			TvManager.getInstance().getPvrManager().stopTimeShiftPlayback();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopTimeShiftRecord() throws RemoteException {
		try {
			// A failure to stop time-shift recording is only printed; the caller receives no
			// error.
			TvManager.getInstance().getPvrManager().stopTimeShiftRecord();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
	}
}
