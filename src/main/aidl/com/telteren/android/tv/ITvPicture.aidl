package com.telteren.android.tv;

interface ITvPicture {
    int getPictureModeIdx();
    void setPictureModeIdx(int mode);
    int getVideoArc();
    void setVideoArc(int arc);
}
