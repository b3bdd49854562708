/*
 * Settings screen for the lock: it shows and toggles the enable, sound and 12/24-hour switches,
 * all stored as booleans in the "lock_prefs" shared preferences. Opening the screen or toggling
 * enable starts or stops ScreenLockService to match the saved flag. The boot receiver reads the
 * same "isActivate" key. A banner ad is built in init() and follows the activity's resume, pause
 * and destroy callbacks.
 */
package com.brilevel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lock.common.AdSupportedActivity;
import com.startapp.android.publish.StartAppAd;
import com.garrarex.neonislamicscreenlock.R;

public class SettingActivity extends AdSupportedActivity {
	private TextView tvAppName, tvActivate, tvSound, tvFormat, tvMoreApps;
	private ImageView ivActivate, ivSound, ivFormat;
	/**
	 * The same "lock_prefs" file the boot receiver reads, so keys must match there.
	 */
	private SharedPreferences prefs;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// start app stuff
		initStartApp(getString(R.string.developerId), getString(R.string.startAppId));
		super.onCreate(savedInstanceState);
		// The splash ad is shown before the layout is set, and on every creation, including
		// recreation from saved state.
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.setting_layout);

		init();
	}

	private void init() {
		Shader myShader = new LinearGradient(0, 0, 0, 100, Color.WHITE, Color.WHITE, Shader.TileMode.CLAMP);
		prefs = getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
		Typeface tf = Typeface.createFromAsset(getAssets(), "[z] Arista.ttf");

		tvAppName = (TextView) findViewById(R.id.appName);
		tvAppName.setTypeface(tf);
		tvAppName.getPaint().setShader(myShader);
		tvActivate = (TextView) findViewById(R.id.tvActivate);
		tvActivate.setTypeface(tf);
		tvSound = (TextView) findViewById(R.id.tvSound);
		tvSound.setTypeface(tf);
		tvFormat = (TextView) findViewById(R.id.tvFormat);
		tvFormat.setTypeface(tf);
		tvMoreApps = (TextView) findViewById(R.id.tvMore);
		tvMoreApps.setTypeface(tf);

		ivActivate = (ImageView) findViewById(R.id.ivActivate);
		// Opening the screen brings the service in line with the saved flag: it starts it when
		// enabled and stops it otherwise.
		if (prefs.getBoolean("isActivate", false)) {
			ivActivate.setImageResource(com.garrarex.lockscreencommon.R.drawable.on);
			startService(new Intent(this, ScreenLockService.class));
		} else {
			ivActivate.setImageResource(com.garrarex.lockscreencommon.R.drawable.off);
			stopService(new Intent(this, ScreenLockService.class));
		}

		ivSound = (ImageView) findViewById(R.id.ivSound);
		if (prefs.getBoolean("isSound", false)) {
			ivSound.setImageResource(com.garrarex.lockscreencommon.R.drawable.on);
		} else {
			ivSound.setImageResource(com.garrarex.lockscreencommon.R.drawable.off);
		}

		ivFormat = (ImageView) findViewById(R.id.ivFormat);
		// A missing key means 24-hour format, shown by the h_24 icon.
		if (prefs.getBoolean("is_12", false)) {
			ivFormat.setImageResource(com.garrarex.lockscreencommon.R.drawable.h_12);
		} else {
			ivFormat.setImageResource(com.garrarex.lockscreencommon.R.drawable.h_24);
		}

		// ad stuff
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		// The banner is built in code and added to adLayout; the resume, pause and destroy
		// callbacks depend on this field being set here.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.adMobId));
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Each toggle reads the current flag, flips the icon, writes the opposite value with commit,
	 * which writes synchronously, then starts or stops the service to match.
	 */
	public void onActivate(View v) {
		if (prefs.getBoolean("isActivate", false)) {
			ivActivate.setImageResource(com.garrarex.lockscreencommon.R.drawable.off);
			prefs.edit().putBoolean("isActivate", false).commit();
			stopService(new Intent(this, ScreenLockService.class));
			Toast.makeText(getBaseContext(), "Lock screen disabled", Toast.LENGTH_SHORT).show();

		} else {
			ivActivate.setImageResource(com.garrarex.lockscreencommon.R.drawable.on);
			prefs.edit().putBoolean("isActivate", true).commit();
			startService(new Intent(this, ScreenLockService.class));
			Toast.makeText(getBaseContext(), "Lock screen enabled", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only the flag and icon change here; no service call follows.
	 */
	public void onSound(View v) {
		if (prefs.getBoolean("isSound", false)) {
			ivSound.setImageResource(com.garrarex.lockscreencommon.R.drawable.off);
			prefs.edit().putBoolean("isSound", false).commit();
		} else {
			ivSound.setImageResource(com.garrarex.lockscreencommon.R.drawable.on);
			prefs.edit().putBoolean("isSound", true).commit();
		}
	}

	/**
	 * Here true means 12-hour; the icon shows the format after the toggle.
	 */
	public void onTimeFormat(View v) {
		if (prefs.getBoolean("is_12", false)) {
			ivFormat.setImageResource(com.garrarex.lockscreencommon.R.drawable.h_24);
			prefs.edit().putBoolean("is_12", false).commit();
		} else {
			ivFormat.setImageResource(com.garrarex.lockscreencommon.R.drawable.h_12);
			prefs.edit().putBoolean("is_12", true).commit();
		}
	}

	public void onMoreAppsClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens whatever URI the developerString resource holds with a generic view intent;
		// nothing catches the case where no app can handle it.
		intent.setData(Uri.parse(getString(com.garrarex.lockscreencommon.R.string.developerString)));
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy, while the activity is still alive.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The back press goes to the StartApp ad object first, then to the normal back handling.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
