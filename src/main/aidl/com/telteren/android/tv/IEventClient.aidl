package com.telteren.android.tv;

import android.os.Message;

interface IEventClient {
    void onEvent(in Message msg);
}
