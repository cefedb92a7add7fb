package com.telteren.android.tvapi.dtv.dvb.isdb.vo;
parcelable GingaInfo;
