/*
 * On the system shutdown broadcast, sets a system property, mutes audio by user mute type,
 * prepares the TV for reboot and resets the aging mode in the database to 0, in that order.
 */
package com.telteren.tv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.util.Log;

import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.vo.MuteType;

public class ShutdownReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("ShutdownReceiver", "= onReceive =");

		if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
			// If any step throws, the steps after it are skipped and the Throwable is only
			// printed, so nothing propagates out of onReceive.
			try {
				SystemProperties.set("mstar.lvds-off", "1");
				TvManager.getInstance().getAudioManager()
						.enableMute(MuteType.EnumMuteType.E_BYUSER);
				TvManager.getInstance().prepareReboot();
				DatabaseDesk.getInstance(context).updateAgingMode(0);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
