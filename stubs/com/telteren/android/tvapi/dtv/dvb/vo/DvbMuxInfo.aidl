package com.telteren.android.tvapi.dtv.dvb.vo;
parcelable DvbMuxInfo;
