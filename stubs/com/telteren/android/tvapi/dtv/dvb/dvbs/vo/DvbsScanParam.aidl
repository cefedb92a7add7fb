// Stand-in for the TV set's middleware (a device): declares its value object for the binder.
package com.telteren.android.tvapi.dtv.dvb.dvbs.vo;
parcelable DvbsScanParam;
