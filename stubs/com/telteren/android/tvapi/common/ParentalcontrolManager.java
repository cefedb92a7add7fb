// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

/** Parental control; none of its calls throws TvCommonException. */
public class ParentalcontrolManager {
    public int parentalControlRating;
    public int parentalPassword;
    public boolean systemLock;

    ParentalcontrolManager() {
    }

    public int GetParentalControlRating() {
        return parentalControlRating;
    }

    public void setParentalControlRating(int rating) {
        parentalControlRating = rating;
    }

    public int GetParentalPassword() {
        return parentalPassword;
    }

    public void setParentalPassword(int password) {
        parentalPassword = password;
    }

    public boolean isSystemLock() {
        return systemLock;
    }

    public void setSystemLock(boolean lock) {
        systemLock = lock;
    }
}
