// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.listener.OnEventListener;
import com.telteren.android.tvapi.common.vo.EnumSleepTimeState;

public class TimerManager {
    public OnEventListener timerEventListener;
    public EnumSleepTimeState sleepMode = EnumSleepTimeState.values()[0];
    public boolean autoSync;
    public int canceledEpgTimerTime;
    public boolean canceledEpgTimerFlag;
    public int epgTimerActionCount;

    TimerManager() {
    }

    public void setOnTimerEventListener(OnEventListener listener) {
        timerEventListener = listener;
    }

    public EnumSleepTimeState getSleepMode() throws TvCommonException {
        return sleepMode;
    }

    public void setSleepMode(EnumSleepTimeState state) throws TvCommonException {
        sleepMode = state;
    }

    /** The device's clock in seconds. */
    public int getRtcClock() throws TvCommonException {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public void cancelEpgTimerEvent(int time, boolean flag) throws TvCommonException {
        canceledEpgTimerTime = time;
        canceledEpgTimerFlag = flag;
    }

    public void execEpgTimerAction() throws TvCommonException {
        epgTimerActionCount++;
    }

    public boolean getAutoSync() throws TvCommonException {
        return autoSync;
    }

    public void setAutoSync(boolean on) throws TvCommonException {
        autoSync = on;
    }
}
