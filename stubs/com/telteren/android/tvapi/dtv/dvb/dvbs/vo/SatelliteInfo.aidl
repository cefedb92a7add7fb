package com.telteren.android.tvapi.dtv.dvb.dvbs.vo;
parcelable SatelliteInfo;
