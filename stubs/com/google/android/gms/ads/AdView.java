package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AdMob's banner, which is not served: an empty view.
 */
public class AdView extends View {
	public String adUnitId;
	public boolean paused;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
	}

	public void resume() {
		paused = false;
	}

	public void pause() {
		paused = true;
	}

	public void destroy() {
	}
}
