package talrodor.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.Arrays;

/**
 * Pages through the 150 chapters with ViewPagerAdapter, position p being chapter 150-p, and opens
 * on the chapter whose numeral comes in the "perek" extra.
 */
public class PerekTalrodor extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.perek_talrodor);

		String[] prakim = getResources().getStringArray(R.array.prakim);
		String[] PerekFull = new String[prakim.length];
		for (int p = 0; p < prakim.length; p++) {
			PerekFull[p] = prakim[prakim.length - 1 - p];
		}

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ViewPagerAdapter(this, Prakim.PerekTitle, PerekFull));
		String perek = getIntent().getExtras().getString("perek");
		pager.setCurrentItem(Arrays.asList(Prakim.PerekTitle).indexOf(perek));
	}
}
