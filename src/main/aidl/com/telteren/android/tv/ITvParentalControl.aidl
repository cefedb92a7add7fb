package com.telteren.android.tv;

interface ITvParentalControl {
    int getParentalControlRating();
    int getParentalPassword();
    boolean isSystemLock();
    void setParentalControlRating(int level);
    void setParentalPassword(int pswd);
    void setSystemLock(boolean enable);
    void unlockChannel();
}
