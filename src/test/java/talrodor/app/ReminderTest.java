/*
 * Checks the daily reminder path: the alarm's broadcast reaches AlarmReceiver, which starts
 * MyAlarmService, and the service posts notification 0. The notification's text and tap intent
 * follow the mode stored in "choose_RD_DailyReminder". Mode 0 names the first unread chapter from
 * "perek_smallest", mode 1 the weekday's chapters and mode 2 the chapters of the day of the Hebrew
 * month. The date-bound tests fix the clock through SystemClock before the service runs. The
 * Notifications screen is checked to post under the same ID.
 */
package talrodor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alarm's broadcast, the reminder it posts and the Notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("AppSettings", 0);

	/** Sets the clock to noon of a civil date. */
	private static void today(int year, int month, int day) {
		Calendar noon = Calendar.getInstance(TimeZone.getDefault());
		noon.clear();
		// Calendar months are zero-based, so month - 1 turns a month from 1 to 12 into Calendar's
		// value; clear() has already zeroed the seconds and milliseconds.
		noon.set(year, month - 1, day, 12, 0);
		SystemClock.setCurrentTimeMillis(noon.getTimeInMillis());
	}

	/** Runs the service as the alarm starts it and returns the reminder it posts. */
	private Notification remind(int mode) {
		prefs.edit().putInt("choose_RD_DailyReminder", mode).commit();
		// The mode is stored first, then one start command delivers the service's intent as the
		// alarm's start would.
		Robolectric.buildService(MyAlarmService.class, new Intent(context, MyAlarmService.class)).create().startCommand(0, 1);
		// The service posts under ID 0, the one fetched here.
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	private static Intent opens(Notification notification) {
		// The intent that tapping the reminder would send.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void alarmBroadcastStartsTheService() throws PendingIntent.CanceledException {
		Intent alarm = new Intent(context, AlarmReceiver.class);
		// The broadcast goes through a PendingIntent, as the alarm's does, and idling the looper
		// delivers it.
		PendingIntent.getBroadcast(context, 1, alarm, 0).send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MyAlarmService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void nextChapterReminderOpensTheFirstUnreadChapter() {
		prefs.edit().putInt("perek_smallest", 2).commit();
		Notification reminder = remind(0);
		// perek_smallest 2 is chapter 3, so the text names ג and the tap opens the reader on that
		// chapter.
		assertEquals("פרק ג. ", shadowOf(reminder).getContentText().toString());
		assertEquals(PerekTalrodor.class.getName(), opens(reminder).getComponent().getClassName());
		assertEquals("ג", opens(reminder).getStringExtra("perek"));
	}

	@Test
	public void weekReminderOpensTodaysChapters() {
		today(2026, 9, 16);
		// The set day is a Wednesday, the fourth day of the week, whose chapters run from 73 to
		// 89: 17 of them, starting with עג.
		Notification reminder = remind(1);
		assertEquals("יום רביעי בשבוע. סה\"כ 17 פרקים.", shadowOf(reminder).getContentText().toString());
		Intent read = opens(reminder);
		assertEquals(TextFull.class.getName(), read.getComponent().getClassName());
		assertEquals("יום רביעי", read.getStringExtra("title"));
		assertEquals(17, ListsTest.headings(read.getStringExtra("item")).size());
		assertEquals("עג", ListsTest.headings(read.getStringExtra("item")).get(0));
	}

	@Test
	public void monthReminderOpensTheChaptersOfTodayInTheHebrewMonth() {
		// 26 Tishrei 5787
		today(2026, 10, 7);
		Notification reminder = remind(2);
		// Day 26 of the month holds only chapter 119, so the count is 1.
		assertEquals("יום כו' בחודש. סה\"כ 1 פרקים.", shadowOf(reminder).getContentText().toString());
		assertEquals("כו' בחודש", opens(reminder).getStringExtra("title"));
		assertEquals(java.util.List.of("קיט"), ListsTest.headings(opens(reminder).getStringExtra("item")));

		// 30 Tishrei 5787: the last day of the month, past the 29 the counts once held.
		today(2026, 10, 11);
		// Day 30 spans chapters 145 to 150, six chapters in all.
		assertEquals("יום ל' בחודש. סה\"כ 6 פרקים.", shadowOf(remind(2)).getContentText().toString());
	}

	@Test
	public void notificationsScreenPostsTheNextChapterReminder() {
		prefs.edit().putInt("perek_smallest", 49).commit();
		// Opening the screen posts notification 0; with no mode stored, the notification opens
		// chapter 50, from perek_smallest 49.
		Robolectric.setupActivity(Notifications.class);
		Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals(PerekTalrodor.class.getName(), opens(reminder).getComponent().getClassName());
		assertEquals("נ", opens(reminder).getStringExtra("perek"));

		prefs.edit().putInt("choose_RD_DailyReminder", 1).commit();
		// With mode 1 stored, the screen's notification opens the main menu instead.
		Robolectric.setupActivity(Notifications.class);
		reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals(MainActivity.class.getName(), opens(reminder).getComponent().getClassName());
	}
}
