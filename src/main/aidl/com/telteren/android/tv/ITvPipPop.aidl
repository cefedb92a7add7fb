package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.VideoWindowType;

interface ITvPipPop {
    boolean checkPipSupport(int mainSource, int subSource);
    boolean checkPipSupportOnSubSrc(int mainSource);
    boolean checkPopSupport(int mainSource, int subSource);
    boolean checkTravelingModeSupport(int mainSource, int subSource);
    boolean disable3dDualView();
    boolean disablePip();
    boolean disablePop();
    boolean disableTravelingMode();
    boolean enable3dDualView(int mainSource, int subSource, in VideoWindowType tvOsMainWin, in VideoWindowType tvOsSubWin);
    int enablePipMM(int mainSource, in VideoWindowType dispWin);
    int enablePipTV(int mainSource, int subSource, in VideoWindowType dispWin);
    int enablePopMM(int mainSource);
    int enablePopTV(int mainSource, int subSource);
    int enableTravelingModeMM(int mainSource);
    int enableTravelingModeTV(int mainSource, int subSource);
    boolean getIsPipOn();
    int[] getMainWindowSourceList();
    int getPipMode();
    int[] getSubWindowSourceList(boolean isPip);
    boolean isPipModeEnabled();
    void setPipDisplayFocusWindow(int scalerWindow);
    boolean setPipOnFlag(boolean pipOnFlag);
    boolean setPipSubwindow(in VideoWindowType dispWin);
    void enablePreviewMode();
    void disablePreviewMode();
    void setFirstPreviewModeInputSource(int inputSource);
}
