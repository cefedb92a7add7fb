package com.telteren.android.tvapi.dtv.atsc.vo;
parcelable Regin5DimensionInformation;
