package com.telteren.android.tvapi.dtv.vo;
parcelable CaStopIPPVBuyDlgInfo;
