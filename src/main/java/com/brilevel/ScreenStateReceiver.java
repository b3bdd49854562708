/*
 * Brings up the lock screen activity when the screen turns off and again when it turns on; any
 * other action does nothing.
 */
package com.brilevel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			Intent i = new Intent(context, LockScreenActivity.class);
			// NEW_TASK is required to start an activity from a receiver context. SINGLE_TOP reuses
			// the lock screen if it is already on top rather than stacking a copy.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			Intent i = new Intent(context, LockScreenActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(i);
		}
	}
}
