/*
 * Robolectric tests that run the splash screen on the paused main looper and press each menu
 * button, checking the next-started intent that Robolectric records for each activity.
 */
package talrodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash opens the main menu, which opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

	@Test
	public void splashOpensMainMenuAfterSixSeconds() {
		Activity splash = Robolectric.setupActivity(Background.class);
		// 5900 ms stays just under the six-second mark, so the splash must not have started
		// anything yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
		assertNull(shadowOf(splash).getNextStartedActivity());

		// The extra 100 ms brings the total to exactly 6000 ms, when the splash should finish and
		// start the menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		Activity menu = Robolectric.setupActivity(MainActivity.class);
		// The buttons and screens arrays are paired by index, so a new button needs its screen at
		// the same position.
		int[] buttons = {R.id.btnPrakim, R.id.btnDayWeek, R.id.btnDayMonth, R.id.btnSefer, R.id.btnSettings};
		Class<?>[] screens = {PrakimCheckBox.class, PrakimCheckBoxDayWeek.class, PrakimCheckBoxDayMonth.class,
				PrakimCheckBoxSefer.class, Settings.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// Reading the next started intent also removes it from the queue, so each check sees
			// only the intent from this click.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		assertFalse(menu.isFinishing());
	}
}
