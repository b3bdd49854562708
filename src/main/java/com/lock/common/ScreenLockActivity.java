package com.lock.common;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Telephony;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the lock screens: shows the layout over the keyguard, fills its widgets and unlocks.
 */
public class ScreenLockActivity extends Activity {
	protected int layout;
	protected View wrapperView;
	private SharedPreferences prefs;
	private List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		wrapperView = getLayoutInflater().inflate(layout, null);
		setContentView(wrapperView);
	}

	// Runs now with the sticky intent or null, then on each broadcast.
	private void register(BroadcastReceiver receiver, String action) {
		receivers.add(receiver);
		receiver.onReceive(this, registerReceiver(receiver, new IntentFilter(action)));
	}

	protected void initClockWidget(final TextView time, final TextView date, Typeface tf) {
		time.setTypeface(tf);
		date.setTypeface(tf);
		register(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				long now = System.currentTimeMillis();
				time.setText(DateFormat.format(prefs.getBoolean("is_12", false) ? "h:mm a" : "HH:mm", now));
				date.setText(DateFormat.format("EEEE, d MMMM", now));
			}
		}, Intent.ACTION_TIME_TICK);
	}

	protected void initLogsWidget(Button first, Button second, int firstLog, int secondLog, boolean openOnClick) {
		initLog(first, firstLog, openOnClick);
		initLog(second, secondLog, openOnClick);
	}

	// Log 0: new missed calls, 1: unread SMS. A tap opens its app and unlocks.
	private void initLog(Button button, int log, boolean openOnClick) {
		Cursor c = log == 0
				? getContentResolver().query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.TYPE + "=? AND " + CallLog.Calls.NEW + "=?", new String[] { "" + CallLog.Calls.MISSED_TYPE, "1" }, null)
				: getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI, null, Telephony.Sms.READ + "=?", new String[] { "0" }, null);
		button.setText((c == null ? 0 : c.getCount()) + (log == 0 ? " missed calls" : " unread messages"));
		if (c != null)
			c.close();
		if (openOnClick) {
			final Intent intent = log == 0 ? new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI)
					: Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					onBackPressed();
				}
			});
		}
	}

	protected void initBatteryWidget(LinearLayout layout, final int levelIcons, final int chargingIcon, int gap, int textSize, int color) {
		final ImageView icon = new ImageView(this);
		final TextView text = new TextView(this);
		text.setPadding(gap, 0, 0, 0);
		text.setTextSize(textSize);
		text.setTextColor(color);
		layout.addView(icon);
		layout.addView(text);
		register(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null)
					return;
				int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				boolean charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_CHARGING;
				icon.setImageResource(charging ? chargingIcon : levelIcons);
				icon.setImageLevel(percent);
				text.setText(percent + "%");
			}
		}, Intent.ACTION_BATTERY_CHANGED);
	}

	@Override
	public void onBackPressed() {
		// The slider calls this on each step past 95: unlock once.
		if (isFinishing())
			return;
		if (prefs.getBoolean("isSound", false))
			new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_ACK);
		finish();
	}

	@Override
	protected void onDestroy() {
		for (BroadcastReceiver receiver : receivers)
			unregisterReceiver(receiver);
		super.onDestroy();
	}
}
