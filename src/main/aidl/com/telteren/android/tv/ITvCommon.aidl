package com.telteren.android.tv;

interface ITvCommon {
    int getCurrentTvInputSource();
    void setInputSource(int source);
    boolean isSupportModule(int module);
    int getOsdLanguage();
    void setOsdLanguage(int language);
    int[] getInputSourceStatus();
    void addClient(in String listenerName, in IBinder client);
    void removeClient(in String listenerName, in IBinder client);
}
