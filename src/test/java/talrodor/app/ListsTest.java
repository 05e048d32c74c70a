/*
 * Drives the four reading lists (chapters, week, month and books) through Robolectric. Each test
 * checks that a list shows the read marks stored in the "AppSettings" preferences and that its bar
 * counts them. It also checks that the clear button asks before clearing, and that each button
 * starts the right screen with the right chapters. Every test writes its keys before setting up
 * the activity, so the marks are in place when the list first draws. Robolectric gives each test a
 * fresh application, so keys written in one test never reach another. The headings helper turns a
 * day's or book's HTML into the numerals under its headings, and ReminderTest reuses it.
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
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The chapter, week, month and books lists. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Every screen under test reads and writes this same "AppSettings" file in private mode (0),
	 * so marks are set and checked through this handle.
	 */
	private final SharedPreferences prefs = context.getSharedPreferences("AppSettings", 0);

	/**
	 * Returns the resource ID that the button's right-hand compound drawable (index 2 of left,
	 * top, right, bottom) was inflated from, which tells a read mark from an unread one.
	 */
	private static int mark(Activity list, int button) {
		return shadowOf(((Button) list.findViewById(button)).getCompoundDrawables()[2]).getCreatedFromResId();
	}

	/**
	 * The asserts below show this progress to be the number of the list's own keys that equal 1.
	 */
	private static int bar(Activity list) {
		return ((NumberSeekBar) list.findViewById(R.id.bar0)).getProgress();
	}

	/** The chapters of a day's or book's text, by the headings over them. */
	static List<String> headings(String item) {
		List<String> prakim = new ArrayList<>();
		// [^<]+ stops the numeral at the closing tag, so "<b>פרק טז</b>" yields "טז"; the chapter
		// text between headings is skipped.
		Matcher heading = Pattern.compile("<b>פרק ([^<]+)</b>").matcher(item);
		while (heading.find()) {
			prakim.add(heading.group(1));
		}
		return prakim;
	}

	private static Intent open(Activity list, int button) {
		// Returns the intent of the activity the click started, or null if it started none.
		list.findViewById(button).performClick();
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void chapterListShowsMirroredMarksAndOpensTheChapter() {
		// Keys are mirrored, key p marking chapter 150-p, so key 149 is chapter 1 and key 135 is
		// chapter 15. Key 0 holds 2 rather than 1, and the asserts show that this counts as
		// unread: chapter 150 stays unmarked and the bar shows 2, from keys 149 and 135 alone.
		prefs.edit().putInt("check_box_perek149", 1).putInt("check_box_perek135", 1).putInt("check_box_perek0", 2).commit();
		PrakimCheckBox list = Robolectric.setupActivity(PrakimCheckBox.class);

		assertEquals(R.drawable.mark_yes_read, mark(list, R.id.btnp1));
		assertEquals(R.drawable.mark_yes_read, mark(list, R.id.btnp15));
		assertEquals(R.drawable.mark_no_read, mark(list, R.id.btnp150));
		assertEquals(R.drawable.mark_no_read, mark(list, R.id.btnp2));
		assertEquals(150, ((NumberSeekBar) list.findViewById(R.id.bar0)).getMax());
		assertEquals(2, bar(list));

		// Button 16 sends PerekTitle[150 - 16], the numeral "טז", which the reader looks up to
		// pick its page.
		Intent chapter = open(list, R.id.btnp16);
		assertEquals(PerekTalrodor.class.getName(), chapter.getComponent().getClassName());
		assertEquals("טז", chapter.getStringExtra("perek"));

		// Back returns to the main menu with FLAG_ACTIVITY_CLEAR_TOP and finishes the list, while
		// other keys fall through to the platform default and return false.
		list.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		Intent back = shadowOf(list).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(list.isFinishing());
		int volume = android.view.KeyEvent.KEYCODE_VOLUME_UP;
		assertFalse(list.onKeyDown(volume, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, volume)));
	}

	@Test
	public void clearingAsksAndOkClearsEveryMarkOfThatList() {
		// The three arrays are parallel: a list, one key it marks and the button that shows that
		// key.
		Class<?>[] lists = {PrakimCheckBox.class, PrakimCheckBoxDayWeek.class, PrakimCheckBoxDayMonth.class, PrakimCheckBoxSefer.class};
		String[] keys = {"check_box_perek0", "check_box_perekim_day7week", "check_box_perekim_day30month", "check_box_perekim_sefer5"};
		int[] buttons = {R.id.btnp150, R.id.btnp_day_week_7, R.id.btnp_day_month_30, R.id.btnp_sefer_5};
		for (int i = 0; i < lists.length; i++) {
			// Preferences carry over between passes, so check_box_perek1 is rewritten on each
			// pass; the last assert uses it to tell which lists touch the chapters' keys.
			prefs.edit().putInt(keys[i], 1).putInt("check_box_perek1", 1).commit();
			@SuppressWarnings("unchecked")
			Activity list = Robolectric.setupActivity((Class<Activity>) lists[i]);

			list.findViewById(R.id.btnClearPrakim).performClick();
			// The negative button only dismisses the question, so the key and its mark must
			// survive it; idling the main looper lets the click handler run.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, prefs.getInt(keys[i], 0));
			assertEquals(R.drawable.mark_yes_read, mark(list, buttons[i]));

			list.findViewById(R.id.btnClearPrakim).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// After OK the bar reads 0 even on the week, month and book lists where
			// check_box_perek1 is still 1, so those bars count only their own keys.
			assertEquals(0, prefs.getInt(keys[i], 1));
			assertEquals(R.drawable.mark_no_read, mark(list, buttons[i]));
			assertEquals(0, bar(list));
			// Only the chapter list clears the chapters' keys.
			assertEquals(i == 0 ? 0 : 1, prefs.getInt("check_box_perek1", 1));
		}
	}

	@Test
	public void weekListShowsItsMarksAndOpensTheDaysChapters() {
		prefs.edit().putInt("check_box_perekim_day2week", 1).commit();
		PrakimCheckBoxDayWeek list = Robolectric.setupActivity(PrakimCheckBoxDayWeek.class);
		assertEquals(R.drawable.mark_yes_read, mark(list, R.id.btnp_day_week_2));
		assertEquals(R.drawable.mark_no_read, mark(list, R.id.btnp_day_week_1));
		// Only day 2's key is set, so its button alone is marked and the bar counts 1.
		assertEquals(1, bar(list));

		Intent day = open(list, R.id.btnp_day_week_2);
		assertEquals(TextFull.class.getName(), day.getComponent().getClassName());
		assertEquals("יום שני", day.getStringExtra("title"));
		List<String> prakim = headings(day.getStringExtra("item"));
		// Day 2 spans chapters 30 to 50: 50 - 30 + 1 = 21 headings, the first ל and the last נ.
		assertEquals(21, prakim.size());
		assertEquals("ל", prakim.get(0));
		assertEquals("נ", prakim.get(20));
		String item = day.getStringExtra("item");
		// The chapter's own text from the resources follows its heading; the "<" after ל ends the
		// match, so a later chapter such as לא can't satisfy it.
		assertTrue(item.indexOf("מקום הטקסט של פרק ל<") > item.indexOf("<b>פרק ל</b>"));
	}

	@Test
	public void monthListShowsItsMarksAndOpensTheDaysChapters() {
		prefs.edit().putInt("check_box_perekim_day25month", 1).putInt("check_box_perekim_day3month", 1).commit();
		PrakimCheckBoxDayMonth list = Robolectric.setupActivity(PrakimCheckBoxDayMonth.class);
		assertEquals(R.drawable.mark_yes_read, mark(list, R.id.btnp_day_month_25));
		// Two keys are set, days 3 and 25, giving a bar of 2.
		assertEquals(2, bar(list));

		Intent day = open(list, R.id.btnp_day_month_26);
		assertEquals("כו' בחודש", day.getStringExtra("title"));
		// Day 26 holds only chapter 119, the same chapter as day 25, and day 27 picks up at 120
		// and 121.
		assertEquals(List.of("קיט"), headings(day.getStringExtra("item")));
		assertEquals(List.of("קכ", "קכא"), headings(open(list, R.id.btnp_day_month_27).getStringExtra("item")).subList(0, 2));
	}

	@Test
	public void booksListShowsItsMarksAndOpensTheBooksChapters() {
		prefs.edit().putInt("check_box_perekim_sefer1", 1).putInt("check_box_perekim_sefer5", 1).commit();
		PrakimCheckBoxSefer list = Robolectric.setupActivity(PrakimCheckBoxSefer.class);
		assertEquals(R.drawable.mark_yes_read, mark(list, R.id.btnp_sefer_5));
		assertEquals(R.drawable.mark_no_read, mark(list, R.id.btnp_sefer_2));
		assertEquals(2, bar(list));

		Intent book = open(list, R.id.btnp_sefer_2);
		assertEquals("ספר שני", book.getStringExtra("title"));
		List<String> prakim = headings(book.getStringExtra("item"));
		// Book two spans chapters 42 to 72: 72 - 42 + 1 = 31.
		assertEquals(31, prakim.size());
		assertEquals("מב", prakim.get(0));
		assertEquals("עב", prakim.get(30));
	}

	@Test
	public void weekMonthAndBooksEachReadTheWholeBookInOrder() {
		List<String> all = new ArrayList<>();
		for (int perek = 150; perek >= 1; perek--) {
			// PerekTitle is read from its last entry back, so all starts at chapter 1: perek 150
			// gives PerekTitle[149], "א".
			all.add(Prakim.PerekTitle[perek - 1]);
		}
		PrakimCheckBoxDayWeek week = Robolectric.setupActivity(PrakimCheckBoxDayWeek.class);
		PrakimCheckBoxDayMonth month = Robolectric.setupActivity(PrakimCheckBoxDayMonth.class);
		PrakimCheckBoxSefer books = Robolectric.setupActivity(PrakimCheckBoxSefer.class);
		List<String> byWeek = new ArrayList<>(), byMonth = new ArrayList<>(), byBooks = new ArrayList<>();
		// Titles are routed by their wording: weekdays begin with "יום", month days end with
		// "בחודש" and the rest are books. Each list's own method builds the HTML for its titles.
		for (String title : Prakim.titlePrakim) {
			if (title.startsWith("יום")) {
				byWeek.addAll(headings(week.DayWeekPrakim(title)));
			} else if (title.endsWith("בחודש")) {
				byMonth.addAll(headings(month.DayMonthPrakim(title)));
			} else {
				byBooks.addAll(headings(books.SeferPrakim(title)));
			}
		}
		// Week and books each cover chapters 1 to 150 once, in order, with no gap or overlap.
		assertEquals(all, byWeek);
		assertEquals(all, byBooks);
		// Days 25 and 26 of the month both read chapter 119.
		all.add(all.indexOf("קיט"), "קיט");
		assertEquals(all, byMonth);
	}
}
