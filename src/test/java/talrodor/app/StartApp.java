/*
 * Acts as a manual launch check rather than an assertion test. It runs the splash on a launcher
 * intent, advances the main looper six seconds, and then builds whichever activity the splash
 * asked for. It prints every visible TextView's text and renders the window into a PNG, which
 * NATIVE graphics mode makes real pixels.
 */
package talrodor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host, Robolectric, as the launcher does: opens Background, lets its 6 s
 * pass, then prints the texts of the screen it lands on and writes it to target/screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("talrodor.app", "talrodor.app.Background");
		Activity splash = Robolectric.buildActivity(Background.class, launch).setup().get();
		// If the splash has started nothing by now, next is null and the lookup on the following
		// lines fails.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The class is loaded from the intent so the run follows wherever the splash leads, and
		// the cast is unchecked, hence the suppression.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		// The intent the splash sent is passed on so the screen gets its extras as on a device.
		Activity activity = Robolectric.buildActivity(screen, next).setup().get();
		System.out.println("Screen: " + screen.getSimpleName());
		View root = activity.getWindow().getDecorView();
		print(root);
		// The size comes from the layout done by setup(), and a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/screen.png");
	}

	/**
	 * Walks the tree depth-first, parent before children, so texts print in layout order.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
