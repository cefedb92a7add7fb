package com.telteren.android.tvapi.dtv.atsc.vo;
parcelable Region5RatingInformation;
