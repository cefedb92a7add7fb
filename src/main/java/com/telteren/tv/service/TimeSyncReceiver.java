/*
 * Passes the boolean extra of the TV auto time sync broadcast to the timer manager as its
 * auto-sync flag.
 */
package com.telteren.tv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telteren.android.tv.TvTimerManager;

public class TimeSyncReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"com.telteren.android.intent.action.TV_AUTO_TIME_SYNC")) {
			// If the extra is missing, it defaults to false, which turns auto sync off.
			boolean isAutoSync = intent.getBooleanExtra(
					"com.telteren.android.intent.extra.TV_AUTO_TIME", false);
			TvTimerManager.getInstance().setAutoSync(isAutoSync);
		}
	}
}
