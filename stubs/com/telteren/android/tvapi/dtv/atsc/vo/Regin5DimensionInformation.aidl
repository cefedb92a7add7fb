// Stand-in for the TV set's middleware (a device): declares its value object for the binder.
package com.telteren.android.tvapi.dtv.atsc.vo;
parcelable Regin5DimensionInformation;
