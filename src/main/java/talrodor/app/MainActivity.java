package talrodor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main menu: a button each for the chapter list, the week list, the month list, the books
 * list and the settings.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/** Parallel to screens: button i opens screens[i]. */
	final int[] buttonIDs = {R.id.btnPrakim, R.id.btnDayWeek, R.id.btnDayMonth, R.id.btnSefer, R.id.btnSettings};
	final Class<?>[] screens = {PrakimCheckBox.class, PrakimCheckBoxDayWeek.class, PrakimCheckBoxDayMonth.class,
			PrakimCheckBoxSefer.class, Settings.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int i = 0; i < buttonIDs.length; i++) {
			findViewById(buttonIDs[i]).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < buttonIDs.length; i++) {
			if (v.getId() == buttonIDs[i]) {
				startActivity(new Intent(this, screens[i]));
			}
		}
	}
}
