package com.lock.common;

import android.app.Activity;

import com.startapp.android.publish.StartAppAd;

/**
 * Base of screens with StartApp ads; initStartApp comes before super.onCreate.
 */
public class AdSupportedActivity extends Activity {
	protected StartAppAd startAppAd;

	protected void initStartApp(String developerId, String appId) {
		StartAppAd.init(developerId, appId);
		startAppAd = new StartAppAd();
	}
}
