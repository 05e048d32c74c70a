/*
 * Drives the Settings screen's dialogs through Robolectric and checks what each one writes to
 * "AppSettings" and what it logs under the "EasyTracker" tag. It then checks how TextFull lays out
 * its text with those settings. open clicks a settings button and returns the newest dialog, and
 * press clicks one of that dialog's buttons. Both drain the main looper so that queued click
 * handlers finish before the asserts run. The reminder tests check the daily alarm that Settings
 * schedules with AlarmManager for AlarmReceiver, and its cancellation.
 */
package talrodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;

/** The reading settings and the daily reminder setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("AppSettings", 0);

	private AlertDialog open(Settings settings, int button) {
		settings.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String font(TextView view) {
		Typeface typeface = view.getTypeface();
		// For a Typeface built from an asset, Robolectric records the asset path as the family
		// name, which is what the asserts compare.
		return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
	}

	private List<String> hits() {
		// Collects every message logged under "EasyTracker" in order; the asserts pick out the
		// analytics hits by their "hit" prefix.
		List<String> hits = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EasyTracker")) {
			hits.add(item.msg);
		}
		return hits;
	}

	@Test
	public void dialogsStoreTheirChoiceAndTheReaderShowsIt() {
		Settings settings = Robolectric.setupActivity(Settings.class);

		AlertDialog size = open(settings, R.id.size_text);
		TextView sample = size.findViewById(R.id.textViewFontSize);
		assertEquals(25f, sample.getTextSize(), 0.01f);
		((android.widget.SeekBar) size.findViewById(R.id.seekBar1)).setProgress(10);
		// The sample follows the bar live, 25 on opening and 30 once the bar moves to 10, before
		// any button is pressed.
		assertEquals(30f, sample.getTextSize(), 0.01f);
		press(size, AlertDialog.BUTTON_POSITIVE);
		assertEquals(30, prefs.getInt("font_size", 0));
		// OK stores both the size and the bar position, 30 and 10, so the size runs 20 above the
		// position.
		assertEquals(10, prefs.getInt("choose_size_font", 0));

		AlertDialog fonts = open(settings, R.id.type_text);
		// Radio 5 stores its font's asset path and its own index.
		fonts.findViewById(R.id.radio5).performClick();
		press(fonts, AlertDialog.BUTTON_POSITIVE);
		assertEquals("fonts/david.ttf", prefs.getString("font_style", null));
		assertEquals(5, prefs.getInt("choose_button", 0));

		// In these three dialogs the negative button is itself a choice rather than a cancel. The
		// four values stored below show it picks night colours, left alignment and scrolling off.
		press(open(settings, R.id.mode_day_night), AlertDialog.BUTTON_NEGATIVE);
		press(open(settings, R.id.right_left), AlertDialog.BUTTON_NEGATIVE);
		press(open(settings, R.id.scroll_automatic), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.BLACK, prefs.getInt("BackgroundColor", 0));
		assertEquals(Color.WHITE, prefs.getInt("color_text", 0));
		assertEquals(Gravity.LEFT, prefs.getInt("gravity", 0));
		assertEquals(0, prefs.getInt("scroll", 1));
		// The list of hits goes into the failure message so that a mismatch shows what was
		// actually logged.
		assertTrue(hits().toString(), hits().contains("hit {&cd=מצב יום/לילה - לילה, &t=appview}"));
		assertTrue(hits().contains("hit {&cd=סוג הפונט - david, &t=appview}"));
		// Five hits, one for each confirmed dialog: size, font, day or night, direction and
		// scroll.
		assertEquals(5, hits().stream().filter(hit -> hit.startsWith("hit")).count());

		Intent read = new Intent(context, TextFull.class).putExtra("title", "יום שני").putExtra("item", "טקסט");
		// A fresh TextFull must pick up all five stored settings when it is created.
		TextFull reader = Robolectric.buildActivity(TextFull.class, read).setup().get();
		TextView text = reader.findViewById(R.id.text);
		assertEquals(30f, text.getTextSize(), 0.01f);
		assertEquals("fonts/david.ttf", font(text));
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) reader.findViewById(R.id.TfilaFull).getBackground()).getColor());
		assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// With scroll at 0, LinearLayout3 is hidden; ReaderTest shows it visible under the
		// defaults.
		assertEquals(View.INVISIBLE, reader.findViewById(R.id.LinearLayout3).getVisibility());
	}

	@Test
	public void cancelAndAFontDialogWithNothingChosenKeepTheSettings() {
		// These stored settings must survive a Cancel.
		prefs.edit().putInt("font_size", 28).putInt("choose_size_font", 8)
				.putString("font_style", "fonts/times.ttf").putInt("choose_button", 1).commit();
		Settings settings = Robolectric.setupActivity(Settings.class);

		AlertDialog size = open(settings, R.id.size_text);
		((android.widget.SeekBar) size.findViewById(R.id.seekBar1)).setProgress(2);
		// Cancel after moving the bar keeps both stored values.
		press(size, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(28, prefs.getInt("font_size", 0));
		assertEquals(8, prefs.getInt("choose_size_font", 0));

		AlertDialog fonts = open(settings, R.id.type_text);
		fonts.findViewById(R.id.radio3).performClick();
		press(fonts, AlertDialog.BUTTON_NEGATIVE);
		fonts = open(settings, R.id.type_text);
		// Reopening the dialog shows the stored choice, radio 1, not the radio 3 clicked before
		// Cancel, so OK then rewrites the same values.
		assertTrue(((android.widget.RadioButton) fonts.findViewById(R.id.radio1)).isChecked());
		press(fonts, AlertDialog.BUTTON_POSITIVE);
		assertEquals("fonts/times.ttf", prefs.getString("font_style", null));
		assertEquals(1, prefs.getInt("choose_button", 0));
	}

	@Test
	public void reminderBoxSetsAndCancelsTheDailyAlarm() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

		AlertDialog reminder = open(settings, R.id.daily_reminder);
		reminder.findViewById(R.id.rdbMonth).performClick();
		// Choosing a mode stores it at once, before the box is ticked.
		assertEquals(2, prefs.getInt("choose_RD_DailyReminder", 0));
		TimePicker time = reminder.findViewById(R.id.timePickerAlarm);
		time.setCurrentHour(7);
		time.setCurrentMinute(30);
		View box = reminder.findViewById(R.id.checkBoxDailyReminder);
		// Ticking the box stores the flag and the time and schedules one repeating alarm.
		box.performClick();

		assertEquals(1, prefs.getInt("check_box__daily_reminder", 0));
		assertEquals(7, prefs.getInt("HOUR_OF_DAY", 0));
		assertEquals(30, prefs.getInt("MINUTE", 0));
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The alarm repeats every INTERVAL_DAY and fires at 7:30:00, with the seconds cleared.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		assertEquals(0, at.get(Calendar.SECOND));
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The mode buttons are disabled while the reminder is on.
		assertFalse(reminder.findViewById(R.id.rdbWeek).isEnabled());

		// Unticking the box clears the flag, cancels the alarm and stops the service.
		box.performClick();
		assertEquals(0, prefs.getInt("check_box__daily_reminder", 1));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals(MyAlarmService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void reminderForATimeAlreadyPassedTodayFirstFiresTomorrow() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		AlertDialog reminder = open(settings, R.id.daily_reminder);
		Calendar now = Calendar.getInstance();
		TimePicker time = reminder.findViewById(R.id.timePickerAlarm);
		// The picker gets the current hour and minute, and with the seconds cleared that time is
		// at or before now. The expected first firing is therefore the same minute a day later.
		time.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
		time.setCurrentMinute(now.get(Calendar.MINUTE));
		reminder.findViewById(R.id.checkBoxDailyReminder).performClick();

		Calendar tomorrow = (Calendar) now.clone();
		tomorrow.set(Calendar.SECOND, 0);
		tomorrow.set(Calendar.MILLISECOND, 0);
		tomorrow.add(Calendar.DATE, 1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		assertEquals(tomorrow.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
	}
}
