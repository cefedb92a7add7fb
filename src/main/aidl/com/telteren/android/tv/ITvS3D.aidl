package com.telteren.android.tv;

interface ITvS3D {
    int get3DDepthMode();
    int get3DOffsetMode();
    int get3DOutputAspectMode();
    int getAutoStartMode();
    int getCurrent3dFormat();
    int getDisplay3DTo2DMode();
    int getDisplayFormat();
    int getLrViewSwitch();
    int getSelfAdaptiveDetect();
    boolean set3DDepthMode(int depth);
    boolean set3DOffsetMode(int offset);
    boolean set3DOutputAspectMode(int outputAspectMode);
    boolean set3DTo2D(int displayMode);
    boolean setAutoStartMode(int autoStartMode);
    boolean setDisplayFormat(int displayFormat);
    void setDisplayFormatForUI(int displayFormat);
    boolean setLrViewSwitch(int mode);
    boolean setSelfAdaptiveDetect(int selfAdaptive);
    boolean setGoldLeftEye(int enable);
    boolean setMWEStatus(int eMWE);
    int getMWEStatus();
    int getCurrent3dFormatIndex();
}
