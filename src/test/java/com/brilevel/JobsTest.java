package com.brilevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.provider.*;
import android.widget.*;

import com.garrarex.neonislamicscreenlock.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private Application app = RuntimeEnvironment.getApplication();
	private SharedPreferences prefs = app.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
	private ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class);

	private int icon(int id) {
		return shadowOf(((ImageView) settings.get().findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void assertStarted(Class<?> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
	}

	private String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	private void send(Intent intent) {
		app.sendStickyBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsShowFlagsAndAds() {
		prefs.edit().putBoolean("isActivate", true).putBoolean("is_12", true).commit();
		int splashes = StartAppAd.splashes;
		SettingActivity a = settings.setup().get();
		assertEquals(R.drawable.on, icon(R.id.ivActivate));
		assertEquals(R.drawable.h_12, icon(R.id.ivFormat));
		assertStarted(ScreenLockService.class, shadowOf(app).getNextStartedService());
		assertEquals(a.getString(R.string.developerId) + a.getString(R.string.startAppId), StartAppAd.developerId + StartAppAd.appId);
		assertEquals(splashes + 1, StartAppAd.splashes);
		AdView ad = (AdView) ((LinearLayout) a.findViewById(R.id.adLayout)).getChildAt(0);
		assertEquals(a.getString(R.string.adMobId), ad.adUnitId);
		settings.pause();
		assertTrue(ad.paused);
		settings.resume();
		assertFalse(ad.paused);
	}

	private void assertToggle(int id, String key, int on, int off) {
		settings.setup().get().findViewById(id).performClick();
		assertTrue(prefs.getBoolean(key, false));
		assertEquals(on, icon(id));
		settings.get().findViewById(id).performClick();
		assertFalse(prefs.getBoolean(key, true));
		assertEquals(off, icon(id));
	}

	@Test
	public void lockToggle() {
		assertToggle(R.id.ivActivate, "isActivate", R.drawable.on, R.drawable.off);
		assertStarted(ScreenLockService.class, shadowOf(app).getNextStartedService());
		shadowOf(app).getNextStoppedService(); // on opening
		assertNotNull(shadowOf(app).getNextStoppedService());
		assertEquals("Lock screen disabled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundToggle() {
		assertToggle(R.id.ivSound, "isSound", R.drawable.on, R.drawable.off);
	}

	@Test
	public void formatToggle() {
		assertToggle(R.id.ivFormat, "is_12", R.drawable.h_12, R.drawable.h_24);
	}

	@Test
	public void moreAppsViewsDeveloperPage() {
		settings.setup().get().findViewById(R.id.tvMore).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + app.getString(R.string.developerString), intent.getAction() + intent.getDataString());
	}

	@Test
	public void backTellsStartAppAndCloses() {
		int backPresses = StartAppAd.backPresses;
		settings.setup().get().onBackPressed();
		assertEquals(backPresses + 1, StartAppAd.backPresses);
		assertTrue(settings.get().isFinishing());
	}

	@Test
	public void screenOffAndOnLockOnlyWhileServiceRuns() {
		ScreenLockService service = Robolectric.buildService(ScreenLockService.class).create().get();
		for (String action : new String[] { Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON }) {
			send(new Intent(action));
			assertStarted(LockScreenActivity.class, shadowOf(app).getNextStartedActivity());
		}
		service.onDestroy();
		send(new Intent(Intent.ACTION_SCREEN_OFF));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsServiceOnlyWhenActivated() {
		send(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());
		prefs.edit().putBoolean("isActivate", true).commit();
		send(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertStarted(ScreenLockService.class, shadowOf(app).getNextStartedService());
	}

	private LockScreenActivity lock() {
		return Robolectric.buildActivity(LockScreenActivity.class).setup().get();
	}

	@Test
	public void clockFollowsFormatEachMinute() {
		LockScreenActivity a = lock();
		assertTrue(text(a.findViewById(R.id.timeTxt)).matches("\\d\\d:\\d\\d"));
		assertFalse(text(a.findViewById(R.id.dateTxt)).isEmpty());
		prefs.edit().putBoolean("is_12", true).commit();
		send(new Intent(Intent.ACTION_TIME_TICK));
		assertTrue(text(a.findViewById(R.id.timeTxt)).matches("\\d?\\d:\\d\\d [AP]M"));
	}

	private void rows(Uri uri, int count) {
		RoboCursor cursor = new RoboCursor();
		cursor.setResults(new Object[count][]);
		shadowOf(app.getContentResolver()).setCursor(uri, cursor);
	}

	@Test
	public void logsCountAndOpenTheirApps() {
		rows(CallLog.Calls.CONTENT_URI, 3);
		rows(Telephony.Sms.Inbox.CONTENT_URI, 2);
		LockScreenActivity a = lock();
		assertEquals("2 unread messages", text(a.findViewById(R.id.btnMesg)));
		assertEquals("3 missed calls", text(a.findViewById(R.id.btnPhone)));
		a.findViewById(R.id.btnPhone).performClick();
		assertEquals(CallLog.Calls.CONTENT_URI, shadowOf(app).getNextStartedActivity().getData());
		assertTrue(a.isFinishing());
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
	}

	@Test
	public void batteryShowsLevelPercentAndCharging() {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40);
		send(battery);
		LinearLayout layout = (LinearLayout) lock().findViewById(R.id.batLayout);
		ImageView icon = (ImageView) layout.getChildAt(0);
		assertEquals(R.drawable.bat_mid, shadowOf(icon.getDrawable().getCurrent()).getCreatedFromResId());
		assertEquals("40%", text(layout.getChildAt(1)));
		send(battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		assertEquals(R.drawable.crg, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void sliderUnlocksOnlyPast95WithSound() {
		prefs.edit().putBoolean("isSound", true).commit();
		LockScreenActivity a = lock();
		SeekBar seek = (SeekBar) a.findViewById(R.id.seekUnlock);
		seek.setProgress(90);
		shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
		assertEquals(0, seek.getProgress());
		assertFalse(a.isFinishing());
		seek.setProgress(96);
		assertTrue(a.isFinishing());
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}
}
