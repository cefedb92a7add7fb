// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common.exception;

/** Thrown when the native layer below the middleware fails. */
public class TvNativeCallFailException extends TvCommonException {
    public TvNativeCallFailException() {
    }

    public TvNativeCallFailException(String message) {
        super(message);
    }
}
