package com.telteren.android.tv;

interface ITvHbbTV {
    boolean isHbbTVEnabled();
    boolean isAnyHbbTVApplicationRunning();
    boolean hbbtvKeyHandler(int keyCode);
    boolean getStoreCookiesEnable();
    void setStoreCookiesEnable(boolean isEnable);
}
