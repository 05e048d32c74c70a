/*
 * Shows seven day buttons, each with a right-hand icon marking whether that day is stored as read
 * in the "AppSettings" preferences, and a progress bar counting the read days. onCreate reads each
 * day's flag under the key "check_box_perekim_" plus the day suffix, sets the icon, tallies the
 * read days into the bar, then calls init to style the bar. The clear button asks for
 * confirmation, then writes 0 for every day, resets the icons and zeroes the bar. Tapping a day
 * opens TextFull with that day's Hebrew title and the text DayWeekPrakim returns for it.
 */
package talrodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/*
 * Activity that lists the seven daily prakim buttons, shows which days are marked as read,
 * clears the marks and opens the text of a chosen day.
 */
public class PrakimCheckBoxDayWeek extends Activity implements View.OnClickListener {
	
	Intent intent1;
	Button btnClearPrakim;
	Bundle strs;
	/**
	 * Number of days found marked as read while onCreate ran; it sets the bar's starting progress
	 * and is not changed anywhere else in this class.
	 */
	int count = 0;
	private Drawable markRead, markUnread;
	
	/**
	 * Index i here, days[i] in onCreate and titlePrakim[i] in onClick all refer to the same day,
	 * so the three arrays must stay in the same order.
	 */
	final int[] buttonIDs = new int[] {
			R.id.btnp_day_week_1, R.id.btnp_day_week_2, R.id.btnp_day_week_3, R.id.btnp_day_week_4, R.id.btnp_day_week_5, R.id.btnp_day_week_6, R.id.btnp_day_week_7
	};
	private NumberSeekBar pb;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prakim_checkbox_day_week);

		btnClearPrakim = (Button) findViewById(R.id.btnClearPrakim);

		// Icons placed at the right end of each day button, one for read and one for unread.
		markRead = getResources().getDrawable(R.drawable.mark_yes_read);
	    markUnread = getResources().getDrawable(R.drawable.mark_no_read);
	    
	    // Day suffixes for the preference keys; for example, index 2 gives the key
	    // "check_box_perekim_day3week".
	    final String[] days = new String[] {
				"day1week","day2week","day3week","day4week","day5week","day6week","day7week"
		};
	    
		Typeface talrodor_title = Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf");
		TextView talrodor_titleMain = (TextView)findViewById(R.id.texttitleprakim);
		talrodor_titleMain.setTypeface(talrodor_title);
		talrodor_titleMain.setShadowLayer(3, 3, 3, Color.BLACK);
		
		// The dialog's positive handler uses pb, which is only assigned further down in onCreate;
		// this works because the handler can only run after onCreate has finished.
		btnClearPrakim.setOnClickListener(new Button.OnClickListener() {  
			@Override  
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(PrakimCheckBoxDayWeek.this);
				builder.setTitle("איפוס סימונים של הימים שנקראו");
				builder.setMessage("האם אתה בטוח שברצונך לאפס את הסימונים של הימים בשבוע שנקראו?");
				builder.setPositiveButton("אישור",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Each day's flag is set to 0 and committed on its own, and its icon is
						// switched to unread, so the stored state and the screen agree without
						// reopening the activity.
						for (int i = 0; i < buttonIDs.length; i++) {
	                        SharedPreferences CheckBoxPerek = PrakimCheckBoxDayWeek.this.getSharedPreferences("AppSettings", MODE_PRIVATE);
	                        SharedPreferences.Editor editor1 = CheckBoxPerek.edit(); 
	                        editor1.putInt("check_box_perekim_"+days[i], 0);
	                    	editor1.commit();
	                        @SuppressWarnings("deprecation")
						Button btn=((Button)findViewById(buttonIDs[i]));
	                        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, markUnread, null);
						}
						// The bar drops to zero because every flag has just been cleared.
						pb.setProgress(0);
					}
				});
				builder.setNegativeButton("ביטול",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		
		for (int i = 0; i < buttonIDs.length; i++) {
			Typeface prakim = Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf");
			TextView prakimMain = (TextView)findViewById(buttonIDs[i]);
			prakimMain.setTypeface(prakim);
			prakimMain.setTextSize(25);
			findViewById(buttonIDs[i]).setOnClickListener(this);
			
			SharedPreferences check_box_perek = PrakimCheckBoxDayWeek.this.getSharedPreferences("AppSettings", MODE_PRIVATE);
        	// Only a stored value of 1 counts as read; a missing key defaults to 0, and any other
        	// value shows as unread. For example, if days 1 and 4 hold 1, count ends at 2 and the
        	// bar starts at 2.
        	if (check_box_perek.getInt("check_box_perekim_"+days[i], 0) == 1) {
				((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null, null, markRead, null);
				count++;
			} else {
				((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null, null, markUnread, null);
			}
		}
	
		// The bar is looked up after the loop, so count already holds its final value when it is
		// passed to setProgress.
		pb = (NumberSeekBar) findViewById(R.id.bar0);
        
        pb.setEnabled(true);
        pb.setProgress(count);
        
        // init runs last, so its setEnabled(false) overrides the earlier setEnabled(true) and the
        // bar stays non-interactive.
        init();
	}

	@Override
	public void onClick(View v) {
		String[] titlePrakim = new String[] {
				"יום ראשון","יום שני","יום שלישי","יום רביעי","יום חמישי","יום שישי","יום שבת"
		};
		
		// Each case maps a button to its titlePrakim index, with the first button mapping to 0. It
		// then launches TextFull with the Hebrew title under "title" and that day's text under
		// "item". Ids not listed here do nothing.
		switch (v.getId()) {
		case R.id.btnp_day_week_1: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[0]);
			strs.putString("item", DayWeekPrakim(titlePrakim[0]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		case R.id.btnp_day_week_2: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[1]);
			strs.putString("item", DayWeekPrakim(titlePrakim[1]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		case R.id.btnp_day_week_3: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[2]);
			strs.putString("item", DayWeekPrakim(titlePrakim[2]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		case R.id.btnp_day_week_4: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[3]);
			strs.putString("item", DayWeekPrakim(titlePrakim[3]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		case R.id.btnp_day_week_5: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[4]);
			strs.putString("item", DayWeekPrakim(titlePrakim[4]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		case R.id.btnp_day_week_6: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[5]);
			strs.putString("item", DayWeekPrakim(titlePrakim[5]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		case R.id.btnp_day_week_7: {
			intent1 = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[6]);
			strs.putString("item", DayWeekPrakim(titlePrakim[6]));	
	        intent1.putExtras(strs);
			startActivity(intent1);
			break;
			}
		}
		
	}
	
	private void init() {
		// Setting the text size to 20dp
	    pb.setTextSize((int) (20 * getResources().getDisplayMetrics().density));		
		// Set font color to white
		pb.setTextColor(Color.WHITE);
		// Set extra padding
		pb.setMyPadding(10, 10, 10, 10);
		// Set image padding
		pb.setImagePadding(0, 1);
		// Set text padding
		pb.setTextPadding(0, 0);
		// Set progress bar disabled
		pb.setEnabled(false);
		// Set the progress bar color
		pb.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
	}

	/** The text of the day's chapters, sent to TextFull as "item". */
	String DayWeekPrakim(String title) {
		// Delegates to Prakim.PrakimText, passing this activity as context and the Hebrew day
		// title that onClick supplies.
		return Prakim.PrakimText(this, title);
	}
}
