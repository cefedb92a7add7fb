// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common.listener;

import android.os.Message;

public interface OnEventListener {
    boolean onEvent(Message msg);
}
