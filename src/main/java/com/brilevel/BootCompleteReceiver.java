/*
 * On any broadcast it receives, starts the lock service again if the settings screen last saved
 * "isActivate" as true.
 */
package com.brilevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
		// The default is false, so nothing starts if the flag was never saved.
		if (prefs.getBoolean("isActivate", false))
			context.startService(new Intent(context, ScreenLockService.class));
	}

}
