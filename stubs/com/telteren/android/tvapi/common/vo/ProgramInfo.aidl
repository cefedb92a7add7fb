package com.telteren.android.tvapi.common.vo;
parcelable ProgramInfo;
