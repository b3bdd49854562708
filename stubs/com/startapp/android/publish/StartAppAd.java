package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for StartApp's SDK, which is not served: it counts calls and shows no ad.
 */
public class StartAppAd {
	public static String developerId, appId;
	public static int splashes, backPresses;

	public static void init(String developerId, String appId) {
		StartAppAd.developerId = developerId;
		StartAppAd.appId = appId;
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		splashes++;
	}

	public void onBackPressed() {
		backPresses++;
	}
}
