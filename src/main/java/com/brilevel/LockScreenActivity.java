/*
 * Shows the lock screen: a clock in a bundled font, call and message buttons, a battery level row,
 * and a slider that unlocks when dragged past 95. onCreate sets the layout id, runs the inherited
 * setup, then wires each widget to a view found in wrapperView. The progress field links the
 * slider's change callback to its release callback.
 */
package com.brilevel;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lock.common.ScreenLockActivity;
import com.garrarex.neonislamicscreenlock.R;

public class LockScreenActivity extends ScreenLockActivity {
	/**
	 * The last slider value at or below 95, kept so the release handler knows where the drag
	 * stopped.
	 */
	private int progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		layout = R.layout.lock_activity;
		super.onCreate(savedInstanceState);

		initClock();

		Button btnPhone = (Button) wrapperView.findViewById(R.id.btnPhone);
		Button btnMesg = (Button) wrapperView.findViewById(R.id.btnMesg);
		initLogsWidget(btnPhone, btnMesg, 0, 1, true);

		final LinearLayout batteryLayout = (LinearLayout) wrapperView.findViewById(com.garrarex.lockscreencommon.R.id.batLayout);
		initBatteryWidget(batteryLayout, R.xml.charge_level_icons, R.drawable.crg, 2, 15, Color.WHITE);

		final SeekBar seekUnlock = (SeekBar) wrapperView.findViewById(R.id.seekUnlock);
		seekUnlock.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// If the drag is released at or below 95 (for example at 80), the slider snaps
				// back to 0 and the screen stays locked.
				if (progress <= 95) {
					seekUnlock.setProgress(0);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// do nothing
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Reaching 96 or more dismisses the screen through onBackPressed without storing
				// the value. Lower values are saved to the field, not the local parameter that
				// shadows it.
				if (progress > 95)
					onBackPressed();
				else
					LockScreenActivity.this.progress = progress;
			}
		});
	}

	private void initClock() {
		// Both gradient colours are white, so the shaded text still draws as plain white.
		Shader myShader = new LinearGradient(0, 0, 0, 100, Color.WHITE, Color.WHITE, Shader.TileMode.CLAMP);
		Typeface tf = Typeface.createFromAsset(getAssets(), "[z] Arista.ttf");

		TextView timeTxt = (TextView) wrapperView.findViewById(R.id.timeTxt);
		TextView dateTxt = (TextView) wrapperView.findViewById(R.id.dateTxt);

		timeTxt.getPaint().setShader(myShader);
		dateTxt.getPaint().setShader(myShader);
		initClockWidget(timeTxt, dateTxt, tf);
	}
}
