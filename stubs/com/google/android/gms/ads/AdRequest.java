package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest, which is not served.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
