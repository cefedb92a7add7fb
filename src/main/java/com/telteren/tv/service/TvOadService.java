/*
 * Serves the ITvOad binder interface for over-the-air software download by forwarding calls to the
 * OAD manager from DtvManager, and by keeping three user preferences in the DatabaseDesk user
 * system setting record. Manager calls catch TvCommonException, print its stack trace and return a
 * fallback value instead of failing. Preference setters read the whole record, change one field
 * and write the record back, so each write depends on the read before it.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvOad;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

/**
 * Provide a system level common service to interact with android framework
 * service system.
 */
public class TvOadService extends ITvOad.Stub {
    /**
     * The context is passed to DatabaseDesk.getInstance for each preference access; the OAD
     * manager calls do not use it.
     */
    private Context mContext = null;

    public TvOadService(Context context) {
        this.mContext = context;
    }

    @Override
    public int getOadDownloadProgress() throws RemoteException {
        // Starts at 0, so a failed manager call reports no progress; the short result widens to
        // int on return.
        short progress = 0;
        try {
            progress = DtvManager.getOadManager().getOadDownloadProgress();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return progress;
    }

    @Override
    public void setOadOn() throws RemoteException {
        try {
            DtvManager.getOadManager().setOadOn();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOadOff() throws RemoteException {
        try {
            DtvManager.getOadManager().setOadOff();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startOad() throws RemoteException {
        try {
            DtvManager.getOadManager().startOad();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopOad(boolean disableDemux) throws RemoteException {
        try {
            DtvManager.getOadManager().stopOad(disableDemux);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean startOadInStandby() throws RemoteException {
        boolean bOk = false;
        try {
            bOk = DtvManager.getOadManager().startOadInStandby();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return bOk;
    }

    @Override
    public int getOadVersion(int type) throws RemoteException {
        // Starts at -1 and stays there when the manager throws, which sets a failure apart from a
        // version read back; type is passed through unchanged.
        int version = -1;
        try {
            version = DtvManager.getOadManager().getOadVersion(type);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public int getOadUpdatedServiceNumber() throws RemoteException {
        short serviceNumber = 0;
        try {
            serviceNumber = DtvManager.getOadManager().getOadUpdatedServiceNumber();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return serviceNumber;
    }

    @Override
    public long getOadBroadcastStartTime() throws RemoteException {
        // Stays 0 if the manager throws; otherwise the returned start time is converted to
        // milliseconds with toMillis(true).
        long startTime = 0;
        try {
            startTime = DtvManager.getOadManager().getOadBroadcastStartTime()
                    .toMillis(true);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return startTime;
    }

    @Override
    public long getOadBroadcastEndTime() throws RemoteException {
        long endTime = 0;
        try {
            // Uses the same conversion as the start time; a failure leaves 0, so an end of 0 can
            // mean either an error or a zero time.
            endTime = DtvManager.getOadManager().getOadBroadcastEndTime()
                    .toMillis(true);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return endTime;
    }

    @Override
    public void startAutoOadScan() throws RemoteException {
        try {
            DtvManager.getOadManager().startAutoOadScan();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean resetForOadUpgrade() throws RemoteException {
        // The boolean OAD calls all start at false, so to the caller an exception looks the same
        // as the manager returning false.
        boolean bOk = false;
        try {
            bOk = DtvManager.getOadManager().resetForOadUpgrade();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return bOk;
    }

    @Override
    public boolean standbyForOadUpgrade() throws RemoteException {
        boolean bOk = false;
        try {
            bOk = DtvManager.getOadManager().standbyForOadUpgrade();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return bOk;
    }

    @Override
    public int getSoftwareUpdateState() {
        // Not wrapped in a try, so any exception from DatabaseDesk reaches the caller, unlike the
        // manager calls above.
        IDatabaseDesk.UserSetting entity = DatabaseDesk.getInstance(mContext).queryUserSysSetting();
        return entity.softwareUpdate;
    }

    @Override
    public void setSoftwareUpdateState(int isEnable) {
        IDatabaseDesk.UserSetting entity = DatabaseDesk.getInstance(mContext).queryUserSysSetting();
        // The cast to short keeps only the low 16 bits, e.g. 70000 is stored as 4464; the whole
        // record is then written back.
        entity.softwareUpdate = (short) isEnable;
        DatabaseDesk.getInstance(mContext).updateUserSysSetting(entity);
    }

    @Override
    public int getOadTime() {
        IDatabaseDesk.UserSetting entity = DatabaseDesk.getInstance(mContext).queryUserSysSetting();
        return entity.oadTime;
    }

    @Override
    public void setOadTime(int time) {
        IDatabaseDesk.UserSetting entity = DatabaseDesk.getInstance(mContext).queryUserSysSetting();
        // Uses the same read-modify-write as the update state; time is narrowed to short before
        // the record is saved, so values above 32767 wrap.
        entity.oadTime = (short) time;
        DatabaseDesk.getInstance(mContext).updateUserSysSetting(entity);
    }

    @Override
    public boolean getOadViewerPrompt() {
        IDatabaseDesk.UserSetting entity = DatabaseDesk.getInstance(mContext).queryUserSysSetting();
        // The manager is not queried here; the flag comes from the stored record alone.
        return entity.bViewerPrompt;
    }

    @Override
    public void setOadViewerPrompt(boolean enabled) throws RemoteException {
        try {
            // The manager is updated first; if it throws, the database lines below are skipped and
            // the stored preference keeps its old value.
            DtvManager.getOadManager().setOadViewerPrompt(enabled);
            IDatabaseDesk.UserSetting entity = DatabaseDesk.getInstance(mContext).queryUserSysSetting();
            entity.bViewerPrompt = enabled;
            DatabaseDesk.getInstance(mContext).updateUserSysSetting(entity);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean resetOad() throws RemoteException {
        boolean bOk = false;
        try {
            bOk = DtvManager.getOadManager().resetOad();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return bOk;
    }

    @Override
    public boolean getOadActiveStandbyMode() throws RemoteException {
        boolean bOk = false;
        try {
            bOk = DtvManager.getOadManager().getOadActiveStandbyMode();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return bOk;
    }

    @Override
    public boolean standbyCheck() throws RemoteException {
        boolean bOk = false;
        try {
            bOk = DtvManager.getOadManager().standbyCheck();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return bOk;
    }

    @Override
    public void setOadScanTime(int sec) throws RemoteException {
        try {
            // The seconds value goes to the manager unchanged, with no range check here; any
            // failure is only printed.
            DtvManager.getOadManager().setOadScanTime(sec);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setOadWakeUpTime(int sec) throws RemoteException {
        try {
            DtvManager.getOadManager().setOadWakeUpTime(sec);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public OadCustomerInfo getOadCustomerInfo() throws RemoteException {
        // Stays null when the manager throws, so callers must check it before reading any field.
        OadCustomerInfo customerInfo = null;
        try {
            customerInfo = DtvManager.getOadManager().getOadCustomerInfo();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return customerInfo;
    }
}
