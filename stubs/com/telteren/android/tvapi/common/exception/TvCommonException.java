// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common.exception;

/** Thrown by the middleware when a call fails. */
public class TvCommonException extends Exception {
    public TvCommonException() {
    }

    public TvCommonException(String message) {
        super(message);
    }
}
