package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;

interface ICaEventClient {
    void onActionRequest(int type, int action, int value);
    void onDetitleReceived(int type, int action, int value);
    void onEmailNotifyIcon(int type, int action, int value);
    void onEntitleChanged(int type, int action, int value);
    void onHideIPPVDlg(int type, int action, int value);
    void onHideOSDMessage(int type, int action, int value);
    void onLockService(int type, int action, int value, in CaLockService service);
    void onOtaState(int type, int action, int value);
    void onRequestFeeding(int type, int action, int value);
    void onShowBuyMessage(int type, int action, int value);
    void onShowFingerMessage(int type, int action, int value);
    void onShowOSDMessage(int type, int action, int value, in String str);
    void onShowProgressStrip(int type, int action, int value);
    void onStartIppvBuyDlg(int type, int action, int value, in CaStartIPPVBuyDlgInfo dlgInfo);
    void onUNLockService(int type, int action, int value);
}
