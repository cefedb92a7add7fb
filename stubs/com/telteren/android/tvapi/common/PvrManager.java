// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.CaptureThumbnailResult;
import com.telteren.android.tvapi.common.vo.EnumPvrStatus;
import com.telteren.android.tvapi.common.vo.PvrFileInfo;
import com.telteren.android.tvapi.common.vo.PvrPlaybackSpeed.EnumPvrPlaybackSpeed;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

import java.util.ArrayList;
import java.util.List;

public class PvrManager {
    public interface OnPvrEventListener {
        boolean onPvrNotifyFormatFinished(PvrManager obj, int arg0, int arg1, int arg2);

        boolean onPvrNotifyPlaybackBegin(PvrManager obj, int arg0, int arg1, int arg2);

        boolean onPvrNotifyPlaybackStop(PvrManager obj, int arg0, int arg1, int arg2);

        boolean onPvrNotifyUsbInserted(PvrManager obj, int arg0, int arg1, int arg2);

        boolean onPvrNotifyUsbRemoved(PvrManager obj, int arg0, int arg1, int arg2);
    }

    private static final EnumPvrStatus SUCCESS = EnumPvrStatus.E_SUCCESS;

    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public OnPvrEventListener pvrEventListener;
    // Kept by the setters.
    public boolean alwaysTimeShift;
    public boolean bootByRecord;
    public int metadataSortKey;
    public boolean metadataSortAscending;
    public EnumPvrPlaybackSpeed playbackSpeed = EnumPvrPlaybackSpeed.E_PVR_PLAYBACK_SPEED_INVALID;
    public VideoWindowType playbackWindow;
    public String pvrParamsPath;
    public short pvrParamsSize;
    public long timeShiftFileSize;
    public int usbDeviceIndex;
    // The device's state, as it reports it.
    public boolean recording;
    public boolean recordPaused;
    public boolean playbacking;
    public boolean playbackPaused;
    public boolean timeShiftRecording;
    public boolean alwaysTimeShiftRecording;
    public boolean alwaysTimeShiftPlaybackPaused;
    public int curPlaybackTimeInSecond;
    public int curRecordTimeInSecond;
    public String curPlaybackingFileName = "";
    public String curRecordingFileName = "";
    public String pvrMountPath = "";
    public int pvrFileNumber;
    public int thumbnailNumber;
    public int usbDeviceNumber;
    public int usbPartitionNumber;
    public int usbSpeed;

    PvrManager() {
    }

    public void setOnPvrEventListener(OnPvrEventListener listener) {
        pvrEventListener = listener;
    }

    public boolean assignThumbnailFileInfoHandler(String fullPathName) throws TvCommonException {
        calls.add("assignThumbnailFileInfoHandler");
        return true;
    }

    public CaptureThumbnailResult captureThumbnail() throws TvCommonException {
        calls.add("captureThumbnail");
        return new CaptureThumbnailResult();
    }

    public boolean changeDevice(short deviceIndex) throws TvCommonException {
        usbDeviceIndex = deviceIndex;
        return true;
    }

    public int getUsbDeviceIndex() throws TvCommonException {
        return usbDeviceIndex;
    }

    public int checkUsbSpeed() throws TvCommonException {
        return usbSpeed;
    }

    public void clearMetadata() throws TvCommonException {
        calls.add("clearMetadata");
    }

    public boolean createMetadata(String path) throws TvCommonException {
        calls.add("createMetadata");
        return true;
    }

    public void deletefile(int index, String fileName) throws TvCommonException {
        calls.add("deletefile");
    }

    public String getCurPlaybackingFileName() throws TvCommonException {
        return curPlaybackingFileName;
    }

    public int getCurPlaybackTimeInSecond() throws TvCommonException {
        return curPlaybackTimeInSecond;
    }

    public String getCurRecordingFileName() throws TvCommonException {
        return curRecordingFileName;
    }

    public int getCurRecordTimeInSecond() throws TvCommonException {
        return curRecordTimeInSecond;
    }

    public String getFileEventName(String fileName) throws TvCommonException {
        return "";
    }

    public int getFileLcn(int index) throws TvCommonException {
        return 0;
    }

    public String getFileServiceName(String fileName) throws TvCommonException {
        return "";
    }

    public boolean getIsBootByRecord() {
        return bootByRecord;
    }

    public void setIsBootByRecord(boolean on) {
        bootByRecord = on;
    }

    public int getMetadataSortKey() throws TvCommonException {
        return metadataSortKey;
    }

    public void setMetadataSortKey(int key) throws TvCommonException {
        metadataSortKey = key;
    }

    public void setMetadataSortAscending(boolean ascending) throws TvCommonException {
        metadataSortAscending = ascending;
    }

    public EnumPvrPlaybackSpeed getPlaybackSpeed() throws TvCommonException {
        return playbackSpeed;
    }

    public void setPlaybackSpeed(EnumPvrPlaybackSpeed speed) throws TvCommonException {
        playbackSpeed = speed;
    }

    public PvrFileInfo getPvrFileInfo(int index, int sortKey) throws TvCommonException {
        return new PvrFileInfo();
    }

    public int getPvrFileNumber() throws TvCommonException {
        return pvrFileNumber;
    }

    public String getPvrMountPath() throws TvCommonException {
        return pvrMountPath;
    }

    public int getRecordedFileDurationTime(String fileName) throws TvCommonException {
        return 0;
    }

    public String getThumbnailDisplay(int index) throws TvCommonException {
        return "";
    }

    public int getThumbnailNumber() throws TvCommonException {
        return thumbnailNumber;
    }

    public String getThumbnailPath(int index) throws TvCommonException {
        return "";
    }

    public int getUsbDeviceNumber() throws TvCommonException {
        return usbDeviceNumber;
    }

    public int getUsbPartitionNumber() throws TvCommonException {
        return usbPartitionNumber;
    }

    public boolean isAlwaysTimeShift() throws TvCommonException {
        return alwaysTimeShift;
    }

    public void setAlwaysTimeShift(boolean on) throws TvCommonException {
        alwaysTimeShift = on;
    }

    public boolean isAlwaysTimeShiftPlaybackPaused() throws TvCommonException {
        return alwaysTimeShiftPlaybackPaused;
    }

    public boolean isAlwaysTimeShiftRecording() throws TvCommonException {
        return alwaysTimeShiftRecording;
    }

    public boolean isPlaybacking() throws TvCommonException {
        return playbacking;
    }

    public boolean isPlaybackPaused() throws TvCommonException {
        return playbackPaused;
    }

    public boolean isRecording() throws TvCommonException {
        return recording;
    }

    public boolean isRecordPaused() throws TvCommonException {
        return recordPaused;
    }

    public boolean isTimeShiftRecording() throws TvCommonException {
        return timeShiftRecording;
    }

    public boolean jumpPlaybackTime(int timeInSecond) throws TvCommonException {
        calls.add("jumpPlaybackTime");
        return true;
    }

    public boolean jumpToThumbnail(int index) throws TvCommonException {
        calls.add("jumpToThumbnail");
        return true;
    }

    public void setPlaybackWindow(VideoWindowType window, int width, int height) throws TvCommonException {
        playbackWindow = window;
    }

    public boolean setPvrParams(String path, short size) throws TvCommonException {
        pvrParamsPath = path;
        pvrParamsSize = size;
        return true;
    }

    public void setTimeShiftFileSize(long size) throws TvCommonException {
        timeShiftFileSize = size;
    }

    public EnumPvrStatus startPlayback(String fileName) throws TvCommonException {
        calls.add("startPlayback");
        return SUCCESS;
    }

    public EnumPvrStatus startRecord() throws TvCommonException {
        calls.add("startRecord");
        return SUCCESS;
    }

    public EnumPvrStatus startTimeShiftPlayback() throws TvCommonException {
        calls.add("startTimeShiftPlayback");
        return SUCCESS;
    }

    public EnumPvrStatus startTimeShiftRecord() throws TvCommonException {
        calls.add("startTimeShiftRecord");
        return SUCCESS;
    }

    public EnumPvrStatus pauseAlwaysTimeShiftPlayback(boolean pause) throws TvCommonException {
        calls.add("pauseAlwaysTimeShiftPlayback");
        return SUCCESS;
    }

    /** The int results below are EnumPvrStatus ordinals, as the project reads them. */
    public int pauseAlwaysTimeShiftRecord() throws TvCommonException {
        calls.add("pauseAlwaysTimeShiftRecord");
        return SUCCESS.ordinal();
    }

    public int startAlwaysTimeShiftPlayback() throws TvCommonException {
        calls.add("startAlwaysTimeShiftPlayback");
        return SUCCESS.ordinal();
    }

    public int startAlwaysTimeShiftRecord() throws TvCommonException {
        calls.add("startAlwaysTimeShiftRecord");
        return SUCCESS.ordinal();
    }

    public int stopAlwaysTimeShiftRecord() throws TvCommonException {
        calls.add("stopAlwaysTimeShiftRecord");
        return SUCCESS.ordinal();
    }

    public void pausePlayback() throws TvCommonException {
        calls.add("pausePlayback");
    }

    public void pauseRecord() throws TvCommonException {
        calls.add("pauseRecord");
    }

    public void resumePlayback() throws TvCommonException {
        calls.add("resumePlayback");
    }

    public void resumeRecord() throws TvCommonException {
        calls.add("resumeRecord");
    }

    public void stepInPlayback() throws TvCommonException {
        calls.add("stepInPlayback");
    }

    public void stopAlwaysTimeShiftPlayback() throws TvCommonException {
        calls.add("stopAlwaysTimeShiftPlayback");
    }

    public void stopPlayback() throws TvCommonException {
        calls.add("stopPlayback");
    }

    public void stopPlaybackLoop() throws TvCommonException {
        calls.add("stopPlaybackLoop");
    }

    public void stopRecord() throws TvCommonException {
        calls.add("stopRecord");
    }

    public void stopTimeShift() throws TvCommonException {
        calls.add("stopTimeShift");
    }

    public void stopTimeShiftPlayback() throws TvCommonException {
        calls.add("stopTimeShiftPlayback");
    }

    public void stopTimeShiftRecord() throws TvCommonException {
        calls.add("stopTimeShiftRecord");
    }

    public void startPlaybackLoop(int startTime, int endTime) throws TvCommonException {
        calls.add("startPlaybackLoop");
    }

    public boolean stopPvr() throws TvCommonException {
        calls.add("stopPvr");
        return true;
    }
}
