/*
 * Checks the chapter reader and TextFull, the screen for a day's or book's text, through
 * Robolectric and the "AppSettings" preferences they share with the lists. Reader tests open
 * PerekTalrodor with a "perek" extra and find its pages among the pager's laid-out children. They
 * then tick a page's box to check the mirrored chapter keys and the "perek_smallest" value.
 * TextFull tests pass a title and the HTML from Prakim.PrakimText, then check the day's read box
 * and the finish dialog that follows a completed cycle. They also check where the back key leads
 * and that the scroll timers, watched as live threads named "Timer-", stop when they should.
 */
package talrodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The chapter reader and the full text of a day or book. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("AppSettings", 0);

	private static PerekTalrodor reader(String perek) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerekTalrodor.class).putExtra("perek", perek);
		// Builds the reader through its full lifecycle with the chapter numeral as the "perek"
		// extra, the same extra the chapter list and the reminder send.
		return Robolectric.buildActivity(PerekTalrodor.class, intent).setup().get();
	}

	/** The page of the pager that shows the given title. */
	private static View page(PerekTalrodor reader, String title) {
		ViewPager pager = reader.findViewById(R.id.pager);
		// Only the pages the pager has laid out are children, which are the current page and its
		// neighbours; a title farther away ends in the AssertionError.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.perektitle)).getText().toString().equals(title)) {
				return page;
			}
		}
		throw new AssertionError("no page " + title);
	}

	/**
	 * Marks every chapter read except the given key index; index 0 is chapter 150, since key p
	 * stands for chapter 150-p.
	 */
	private void readAllBut(int position) {
		SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < 150; i++) {
			editor.putInt("check_box_perek" + i, i == position ? 0 : 1);
		}
		editor.commit();
	}

	private static TextFull textFull(String title) {
		// Passes the same pair of extras a list sends: the title and the HTML of its chapters.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextFull.class)
				.putExtra("title", title).putExtra("item", Prakim.PrakimText(RuntimeEnvironment.getApplication(), title));
		return Robolectric.buildActivity(TextFull.class, intent).setup().get();
	}

	private static void pressFinishDialog(Activity activity) {
		AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog must already be showing, and its OK must lead back to the main menu.
		assertTrue(finish.isShowing());
		finish.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void readerOpensOnTheChapterAndItsBoxWritesTheMirroredKey() {
		prefs.edit().putInt("font_size", 31).commit();
		PerekTalrodor reader = reader("ג");
		ViewPager pager = reader.findViewById(R.id.pager);
		assertEquals(150, pager.getAdapter().getCount());
		// Chapter 3 sits at position 150 - 3 = 147.
		assertEquals(147, pager.getCurrentItem());
		View page = page(reader, "פרק ג");
		TextView text = page.findViewById(R.id.perekfull);
		assertEquals("מקום הטקסט של פרק ג", text.getText().toString());
		// The text size comes from the stored "font_size".
		assertEquals(31f, text.getTextSize(), 0.01f);

		page.findViewById(R.id.checkBoxReadPerek).performClick();
		// Ticking chapter 3 writes key 147 as read. perek_smallest stays 0 because chapter 1 is
		// still unread; the value is the lowest unread chapter number less one.
		assertEquals(1, prefs.getInt("check_box_perek147", 0));
		assertEquals(0, prefs.getInt("perek_smallest", -1));

		page(reader, "פרק ב").findViewById(R.id.checkBoxReadPerek).performClick();
		prefs.edit().putInt("check_box_perek149", 1).commit();
		// Chapter 2 is read through its box and chapter 1 through key 149 written directly.
		// Unticking chapter 3 then clears key 147 and recomputes perek_smallest from the
		// preferences, so chapter 3 is now the lowest unread one, giving 2.
		page.findViewById(R.id.checkBoxReadPerek).performClick();
		assertEquals(0, prefs.getInt("check_box_perek147", 1));
		assertEquals(2, prefs.getInt("perek_smallest", -1));
	}

	@Test
	public void readingTheLastUnreadChapterClearsAllAndShowsTheFinishDialog() {
		readAllBut(0);
		PerekTalrodor reader = reader("קנ");
		CheckBox box = page(reader, "פרק קנ").findViewById(R.id.checkBoxReadPerek);
		// Chapter 150 is the only unread chapter, so ticking it completes the book: every key
		// returns to 0, perek_smallest returns to 0 and the finish dialog appears.
		box.performClick();
		for (int i = 0; i < 150; i++) {
			assertEquals(0, prefs.getInt("check_box_perek" + i, 1));
		}
		assertEquals(0, prefs.getInt("perek_smallest", -1));
		pressFinishDialog(reader);
	}

	@Test
	public void perekSmallestIsTheFirstUnreadChapter() {
		ViewPagerAdapter adapter = (ViewPagerAdapter) ((ViewPager) reader("א").findViewById(R.id.pager)).getAdapter();
		// perekSmallest reads the keys afresh on each call, so the writes between calls change its
		// answer.
		adapter.perekSmallest();
		assertEquals(0, prefs.getInt("perek_smallest", -1));
		readAllBut(0);
		adapter.perekSmallest();
		// With only chapter 150 unread, the answer is 150 - 1 = 149.
		assertEquals(149, prefs.getInt("perek_smallest", -1));
		readAllBut(100);
		prefs.edit().putInt("check_box_perek20", 0).commit();
		adapter.perekSmallest();
		// Keys 100 and 20 are unread, which are chapters 50 and 130; the lower one, 50, gives 49.
		assertEquals(49, prefs.getInt("perek_smallest", -1));
	}

	@Test
	public void textFullShowsTheDayAndItsBoxMarksItRead() {
		TextFull day = textFull("יום שני");
		assertEquals("יום שני", ((TextView) day.findViewById(R.id.texttitle)).getText().toString());
		// The heading's HTML renders with <br> as a line break, so the body begins with the first
		// chapter's heading.
		assertTrue(((TextView) day.findViewById(R.id.text)).getText().toString().startsWith("פרק ל\n"));
		// LinearLayout3 is visible under the default settings; SettingsTest checks that it is
		// hidden once "scroll" is 0.
		assertEquals(View.VISIBLE, day.findViewById(R.id.LinearLayout3).getVisibility());

		day.findViewById(R.id.checkBoxReadPerekim).performClick();
		// The box toggles the day's own key, "check_box_perekim_day2week" for weekday 2, first to
		// 1 and then back to 0.
		assertEquals(1, prefs.getInt("check_box_perekim_day2week", 0));
		day.findViewById(R.id.checkBoxReadPerekim).performClick();
		assertEquals(0, prefs.getInt("check_box_perekim_day2week", 1));

		day.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Back opens the list the title belongs to and finishes: the week list here, then the
		// books list and the month list for the next two titles.
		assertEquals(PrakimCheckBoxDayWeek.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
		assertTrue(day.isFinishing());
		TextFull book = textFull("ספר שני");
		book.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(PrakimCheckBoxSefer.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
		TextFull month = textFull("ל' בחודש");
		month.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(PrakimCheckBoxDayMonth.class.getName(), shadowOf(month).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void readingTheWholeWeekClearsItAndShowsTheFinishDialog() {
		// sefer1 is set so the test can show that completing the week leaves the books' keys
		// alone.
		prefs.edit().putInt("check_box_perekim_sefer1", 1).commit();
		for (int day = 1; day < 7; day++) {
			prefs.edit().putInt("check_box_perekim_day" + day + "week", 1).commit();
		}
		TextFull shabbat = textFull("יום שבת");
		// Days 1 to 6 are already read, so ticking Shabbat completes the week.
		shabbat.findViewById(R.id.checkBoxReadPerekim).performClick();
		for (int day = 1; day <= 7; day++) {
			assertEquals(0, prefs.getInt("check_box_perekim_day" + day + "week", 1));
		}
		assertEquals(1, prefs.getInt("check_box_perekim_sefer1", 0));
		pressFinishDialog(shabbat);
	}

	@Test
	public void playScrollsTheTextAndUpReturnsToTheTop() throws InterruptedException {
		TextFull day = textFull("יום שבת");
		ScrollView scroll = day.findViewById(R.id.scrollView1);
		day.findViewById(R.id.play).performClick();
		// The scrolling is driven by a timer off the main thread, so the loop sleeps and drains
		// the main looper up to 100 times, about two seconds, until the view has moved.
		for (int wait = 0; wait < 100 && scroll.getScrollY() == 0; wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(scroll.getScrollY() > 0);
		day.findViewById(R.id.up).performClick();
		// Up jumps straight back to 0 and keeps the screen open.
		assertEquals(0, scroll.getScrollY());
		assertFalse(day.isFinishing());
	}

	/** The scroll timers' threads that are alive and not among the given ones. */
	private static Set<Thread> newTimerThreads(Set<Thread> before) {
		Set<Thread> timers = new HashSet<>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Timer threads are picked out by java.util.Timer's default "Timer-" names, and those
			// already alive beforehand are excluded so that other threads don't count.
			if (thread.getName().startsWith("Timer-") && thread.isAlive() && !before.contains(thread)) {
				timers.add(thread);
			}
		}
		return timers;
	}

	/** Waits for every scroll timer started since before to end. */
	private static void awaitTimersEnded(Set<Thread> before) throws InterruptedException {
		// Polls up to 50 times, about a second, draining the main looper in between, then fails if
		// any new timer thread is still alive.
		for (int wait = 0; wait < 50 && !newTimerThreads(before).isEmpty(); wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Collections.emptySet(), newTimerThreads(before));
	}

	@Test
	public void scrollTimersEndOnStopUpAndLeavingTheScreen() throws InterruptedException {
		Intent intent = new Intent(context, TextFull.class).putExtra("title", "יום שבת").putExtra("item", "טקסט");
		ActivityController<TextFull> screen = Robolectric.buildActivity(TextFull.class, intent).setup();
		// The snapshot is taken after setup, so only timers started by the clicks below are
		// counted.
		Set<Thread> before = newTimerThreads(Collections.<Thread>emptySet());
		// Stop and up before any play must leave no timer running.
		screen.get().findViewById(R.id.stop).performClick();
		screen.get().findViewById(R.id.up).performClick();
		awaitTimersEnded(before);

		screen.get().findViewById(R.id.play).performClick();
		// Play starts exactly one timer.
		assertEquals(1, newTimerThreads(before).size());
		// Taking the screen down to destroy must end that timer too.
		screen.pause().stop().destroy();
		awaitTimersEnded(before);
	}

	@Test
	public void backWithNoListToOpenAndOtherKeysKeepTheirDefault() {
		TextFull text = Robolectric.buildActivity(TextFull.class,
				new Intent(context, TextFull.class).putExtra("title", "").putExtra("item", "טקסט")).setup().get();
		// With a title that names no list, other keys return false, the platform default, and back
		// still finishes the screen.
		assertFalse(text.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		text.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(text.isFinishing());
	}
}
