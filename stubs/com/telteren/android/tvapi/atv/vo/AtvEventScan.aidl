package com.telteren.android.tvapi.atv.vo;
parcelable AtvEventScan;
