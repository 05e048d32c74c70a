/*
 * Shows one reading as HTML on a screen styled from the AppSettings preferences, lets the user
 * auto-scroll it, and keeps the read marks that track progress through the whole book. onCreate
 * matches the passed title against a fixed table to pick a reading type (week day, month day or
 * book) and a progress key, stores the type, and restores the checkbox from that key. Checking the
 * box sets the key and then tests the three groups; a group whose keys are all set is reset and
 * announced by clearPrakim. Auto-scroll runs on Timer ticks that are posted to the UI thread and
 * watch the shared stop flag, and back reads the stored type to pick which list screen to reopen.
 */
package talrodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class TextFull extends Activity implements View.OnClickListener  {

	/**
	 * Milliseconds between one-pixel scroll steps; each play press adds 5 before scheduling, so
	 * the first press scrolls every 45 ms, and stop or up restore 40.
	 */
	private int scrollSpeedDown = 40;
	/**
	 * Shared flag read by every running scroll task: 1 makes each cancel its own timer on its next
	 * tick, 0 lets them keep scrolling.
	 */
	private int stop = 0;
	/**
	 * Play counter shown in the toast as x1, x2 and so on; stop and up reset it to 1.
	 */
	private int count = 1;
	/**
	 * Holds only the latest play task; tasks from earlier presses keep running on their own
	 * timers.
	 */
	private TimerTask scrollerSchedule;
	/**
	 * Reading type: 1 week day, 2 month day, 3 book, 4 opened from the main screen, 0 when the
	 * title matches no table entry and the stored type was not 4.
	 */
	private int Type;
	private String title = "";
	/**
	 * Suffix of the check_box_perekim_ preference key for this reading, taken from the title table
	 * in onCreate.
	 */
	private String dayKey = "";
	CheckBox chb;
	View layout;
	Bundle data;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textfull);
		// The extras are expected to hold non-null title and item strings, since toString is
		// called on both below.
		data = getIntent().getExtras();
		findViewById(R.id.play).setOnClickListener(this);
		findViewById(R.id.up).setOnClickListener(this);
		findViewById(R.id.stop).setOnClickListener(this);	
		chb = (CheckBox) findViewById(R.id.checkBoxReadPerekim);
		//read from text size and color


		//talrodor text style
		SharedPreferences sp2 = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		int font_size = sp2.getInt("font_size", 25);
		TextView text = (TextView) this.findViewById(R.id.text);
		text.setTextSize(font_size);
		// This face is replaced further down by the one named in font_style, which defaults to the
		// same asset.
		String path = "fonts/frank.ttf";
		Typeface face = Typeface.createFromAsset(getAssets(), path);
		text.setTypeface(face);

		//change style font text

		SharedPreferences settings = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		final String fontStyle = settings.getString("font_style", "fonts/frank.ttf");

		//talrodor back color	
		SharedPreferences BackgroundColor = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);  	
		final int Background_color = BackgroundColor.getInt("BackgroundColor", Color.WHITE);  
		final RelativeLayout tf = (RelativeLayout) this.findViewById(R.id.TfilaFull);
		tf.setBackgroundColor(Background_color);

		//talrodor text color
		SharedPreferences plate_text = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);  	
		int color_text = plate_text.getInt("color_text", Color.BLACK);  
		text.setTextColor(color_text);
		text.setGravity(Gravity.RIGHT);

		//talrodor gravity
		final SharedPreferences gravity = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);  	
		// Overrides the RIGHT set just above; the stored value also defaults to RIGHT.
		final int tgravity = gravity.getInt("gravity", Gravity.RIGHT);  
		text.setGravity(tgravity);

		Typeface fontStyleFace = Typeface.createFromAsset(getAssets(),fontStyle);
		TextView texttitle = (TextView) this.findViewById(R.id.texttitle); 
		texttitle.setTypeface(fontStyleFace);
		// Gray shadow with a radius of 3 and offsets of 3 on both axes behind the title.
		texttitle.setShadowLayer(3, 3, 3, Color.GRAY);

		text.setTypeface(fontStyleFace);


		title= data.getString("title");		
		texttitle.setText(Html.fromHtml(title.toString()));
		String item = data.getString("item");
		text.setText(Html.fromHtml(item.toString()));
		// Makes links inside the HTML body respond to taps.
		text.setMovementMethod(LinkMovementMethod.getInstance());



		//scroll hide & visible 
		SharedPreferences scroll = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		// 0 hides the scroll controls; any other value, including the default 1, shows them.
		int scrollhide = scroll.getInt("scroll", 1);
		layout = findViewById(R.id.LinearLayout3); 
		if (scrollhide == 0) {
			// INVISIBLE, so the controls keep their space in the layout when hidden.
			layout.setVisibility(View.INVISIBLE);
		} 
		else {
			layout.setVisibility(View.VISIBLE);	}

		//  read type is its in read perekim
		SharedPreferences ReadType = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		// Only the value 4 is handled here: it hides the checkbox and marks this screen as opened
		// from the main screen.
		int ReadTypeF = ReadType.getInt("type_read_talrodor", 0);	

		if (ReadTypeF == 4) {
			//if activity source is main activity remove check box of perek			

			chb.setVisibility(View.GONE);
			Type = 4;
		}


		//Type read
		//type 1 for read day week
		//type 2 for read day month
		//type 3 for read sefer
		//type 4 for read from main activity

		String[] title_prakim = new String[]{"יום ראשון","יום שני","יום שלישי","יום רביעי","יום חמישי","יום שישי","יום שבת","א' בחודש","ב' בחודש","ג' בחודש","ד' בחודש","ה' בחודש","ו' בחודש","ז' בחודש","ח' בחודש","ט' בחודש","י' בחודש","יא' בחודש","יב' בחודש","יג' בחודש","יד' בחודש","טו' בחודש","טז' בחודש","יז' בחודש","יח' בחודש","יט' בחודש","כ' בחודש","כא' בחודש","כב' בחודש","כג' בחודש","כד' בחודש","כה' בחודש","כו' בחודש","כז' בחודש","כח' בחודש","כט' בחודש","ל' בחודש","ספר ראשון","ספר שני","ספר שלישי","ספר רביעי","ספר חמישי"};
		// Parallel to title_prakim, 42 entries each: seven week days, thirty month days and five
		// books, so the same index gives the progress key for a title.
		String[] days_month_book = new String[]{"day1week","day2week","day3week","day4week","day5week","day6week","day7week","day1month","day2month","day3month","day4month","day5month","day6month","day7month","day8month","day9month","day10month","day11month","day12month","day13month","day14month","day15month","day16month","day17month","day18month","day19month","day20month","day21month","day22month","day23month","day24month","day25month","day26month","day27month","day28month","day29month","day30month","sefer1","sefer2","sefer3","sefer4","sefer5"};

		// Index ranges decide the type: 0 to 6 week days, 7 to 36 month days, 37 to 41 books. For
		// example the entry at index 8 gives Type 2 and dayKey day2month. A match overrides the
		// Type 4 set above.
		for (int i = 0; i < title_prakim.length; i++){			

			if(title_prakim[i].equals(title)){
				if(i<7){		
					Type = 1;										
				}
				else if (i>6 && i<37){
					Type =2;		

				}
				else if (i>36){
					Type =3;
				}
				dayKey = days_month_book[i];
			}


		}


		SharedPreferences ReadPrakim = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		SharedPreferences.Editor ReadPrakimEditor = ReadPrakim.edit();
		// Stored so onKeyDown and later onCreate calls can read it; a title with no match and no
		// earlier 4 stores 0 here.
		ReadPrakimEditor.putInt("type_read_talrodor", Type);
		ReadPrakimEditor.commit();

		//check if perek is checked and check the box

		SharedPreferences perekCheked = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		// A key never written reads as 0, so a reading never marked starts unchecked.
		int perekF = perekCheked.getInt("check_box_perekim_"+dayKey, 0);
		if (perekF==1){
			chb.setChecked(true);
		}

		chb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// isChecked already holds the new state by the time the click listener runs.
				if(((CheckBox)v).isChecked())	{

					SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = perek.edit();
					editor.putInt("check_box_perekim_"+dayKey, 1);
					editor.commit();

					// All three group tests run on every check, whatever this reading's type; each
					// one acts only when its own group is fully marked.
					ReadDayWeek() ;
					ReadDayMonth();
					ReadSefer();

				}
				//Uncheck - mark this day or book as unread
				else {

					SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = perek.edit();
					editor.putInt("check_box_perekim_"+dayKey,0);
					editor.commit();	

				}

			}
		});



	}


	/**
	 * Resets the per-chapter check_box_perek marks in the range of the current title, then
	 * recomputes perek_smallest. Its title table has 41 entries, one fewer than the table in
	 * onCreate, so indexes here follow count_prakim and location_start_prakim. The loop runs j
	 * from 150-end-start up to 149-start; for the second week day, end 20 and start 29 give j from
	 * 101 to 120. For each j it reads key 149-j and, when that is not 1, writes 0 to key j. With
	 * no matching title both stay 0 and the loop does not run.
	 */
	public void updatePrakimUncheckBox(){

		String[] title_prakim = new String[]{"יום ראשון","יום שני","יום שלישי","יום רביעי","יום חמישי","יום שישי","יום שבת","א' בחודש","ב' בחודש","ג' בחודש","ד' בחודש","ה' בחודש","ו' בחודש","ז' בחודש","ח' בחודש","ט' בחודש","י' בחודש","יא' בחודש","יב' בחודש","יג' בחודש","יד' בחודש","טו' בחודש","טז' בחודש","יז' בחודש","יח' בחודש","יט' בחודש","כ' בחודש","כא' בחודש","כג' בחודש","כד' בחודש","כה' בחודש","כו' בחודש","כז' בחודש","כח' בחודש","כט' בחודש","ל' בחודש","ספר ראשון","ספר שני","ספר שלישי","ספר רביעי","ספר חמישי"};
		int[] count_prakim = new int[]{28,20,21,17,16,12,30,8,7,4,5,5,3,4,4,5,4,5,4,5,3,2,4,1,3,4,1,6,7,2,7,5,0,4,4,4,40,30,16,16,43};
		int[] location_start_prakim = new int[]{0,29,50,71,89,106,119,0,9,17,22,28,34,38,43,48,54,59,65,68,71,76,78,82,87,89,96,103,105,112,118,119,134,139,144,149,0,41,72,89,106};
		int end = 0;
		int start = 0;

		for (int i = 0; i < title_prakim.length; i++){
			if(title_prakim[i].equals(title)){
				end = count_prakim[i];
				start = location_start_prakim[i];
			}
		}	
		//clear the perek prakim
		for (int j = 150-end-start ; j < 150-start ;j++){	


			SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
			int value = perek.getInt("check_box_perek"+(149-j),0);
			if (value != 1) {

				SharedPreferences perek2 = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = perek2.edit();
				editor1.putInt("check_box_perek"+j, 0);
				editor1.commit();

			}

		}
		perekSmallest();



	}

	/**
	 * Sets to 1 every per-chapter mark in the current title's range that is not already 1, then
	 * recomputes perek_smallest. The range starts one lower than in updatePrakimUncheckBox: for
	 * the second week day, end 20 and start 29 give i from 100 to 120, 21 keys. With no matching
	 * title the range is just 149, so key 149 is still written.
	 */
	public void updatePrakimCheckBox() {

		String[] title_prakim = new String[]{"יום ראשון","יום שני","יום שלישי","יום רביעי","יום חמישי","יום שישי","יום שבת","א' בחודש","ב' בחודש","ג' בחודש","ד' בחודש","ה' בחודש","ו' בחודש","ז' בחודש","ח' בחודש","ט' בחודש","י' בחודש","יא' בחודש","יב' בחודש","יג' בחודש","יד' בחודש","טו' בחודש","טז' בחודש","יז' בחודש","יח' בחודש","יט' בחודש","כ' בחודש","כא' בחודש","כג' בחודש","כד' בחודש","כה' בחודש","כו' בחודש","כז' בחודש","כח' בחודש","כט' בחודש","ל' בחודש","ספר ראשון","ספר שני","ספר שלישי","ספר רביעי","ספר חמישי"};
		int[] count_prakim = new int[]{28,20,21,17,16,12,30,8,7,4,5,5,3,4,4,5,4,5,4,5,3,2,4,1,3,4,1,6,7,2,7,5,0,4,4,4,40,30,16,16,43};
		int[] location_start_prakim = new int[]{0,29,50,71,89,106,119,0,9,17,22,28,34,38,43,48,54,59,65,68,71,76,78,82,87,89,96,103,105,112,118,119,134,139,144,149,0,41,72,89,106};
		int end = 0;
		int start = 0;

		for (int i = 0; i < title_prakim.length; i++){
			if(title_prakim[i].equals(title)){
				end = count_prakim[i];
				start = location_start_prakim[i];
			}
		}	
		//update the perek prakim	
		for (int i = 149-end-start ; i < 150-start ;i++){

			SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
			if (perek.getInt("check_box_perek"+i, 0) != 1){

				SharedPreferences perek2 = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = perek2.edit();
				editor1.putInt("check_box_perek"+i, 1);
				editor1.commit();

			}
		}
		perekSmallest();


	}

	/**
	 * Scans check_box_perek149 down to check_box_perek0 and stores in perek_smallest how many keys
	 * came before the first one holding 0; a key never written reads as 0. For example, if keys
	 * 149 and 148 hold 1 and 147 holds 0, it stores 2. Values other than 0 and 1 are passed over,
	 * and if no key holds 0 it stores 150.
	 */
	public void perekSmallest() {

		int perek_smallest = 150;			
		int value;

		for (int i = 0; i < 150; i++){
			SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
			value = perek.getInt("check_box_perek"+(149-i),0);
			if (value != 1) {
				if (value == 0){
					// Since i only grows, only the first 0 found changes the result.
					if (i<perek_smallest){
						perek_smallest = i ;	
					}
				}	
			}									
		}

		SharedPreferences perek_small = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editorsmall = perek_small.edit();
		editorsmall.putInt("perek_smallest", perek_smallest);
		editorsmall.commit();


	}
	/**
	 * Counts the seven week-day progress keys that hold 1 and only when all seven do, hands type 1
	 * to clearPrakim.
	 */
	public void ReadDayWeek() {

		String[] days_week_book = new String[]{"day1week","day2week","day3week","day4week","day5week","day6week","day7week"};
		int cont = 0;

		for (int i = 0 ; i <  days_week_book.length ;i++){

			SharedPreferences perekCheked = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);			
			int value =  perekCheked.getInt("check_box_perekim_"+days_week_book[i], 0);

			if (value == 1){
				cont++;
			}


		}	
		if (cont == days_week_book.length){
			clearPrakim(1);
		}

	}

	/**
	 * Same test over the thirty month-day keys, handing type 2 to clearPrakim when every one holds
	 * 1.
	 */
	public void ReadDayMonth() {

		String[] days_month_book = new String[]{"day1month","day2month","day3month","day4month","day5month","day6month","day7month","day8month","day9month","day10month","day11month","day12month","day13month","day14month","day15month","day16month","day17month","day18month","day19month","day20month","day21month","day22month","day23month","day24month","day25month","day26month","day27month","day28month","day29month","day30month"};

		int cont = 0;
		for (int i = 0 ; i <  days_month_book.length ;i++){

			SharedPreferences perekCheked = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);			
			int value =  perekCheked.getInt("check_box_perekim_"+days_month_book[i], 0);       
			if (value == 1){
				cont++;

			}

		}	
		if (cont == days_month_book.length){
			clearPrakim(2);
		}

	}
	/**
	 * Same test over the five book keys, handing type 3 to clearPrakim when every one holds 1.
	 */
	public void ReadSefer() {

		String[] sefer_book = new String[]{"sefer1","sefer2","sefer3","sefer4","sefer5"};

		int cont = 0;
		for (int i = 0 ; i <  sefer_book.length ;i++){

			SharedPreferences perekCheked = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);			
			int value =  perekCheked.getInt("check_box_perekim_"+sefer_book[i], 0);       
			if (value == 1){
				cont++;

			}

		}	
		if (cont == sefer_book.length){
			clearPrakim(3);
		}

	}


	/**
	 * Resets the finished group's progress keys while the dialog is being built, so they are
	 * already 0 before the user taps its button. Type 1 clears the seven week days, 2 the thirty
	 * month days, 3 the five books; any other value clears nothing and the dialog shows only its
	 * title and icon.
	 */
	public void clearPrakim(int types){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("סיום ספר תהילים");
		builder.setIcon(R.drawable.icon_talrodor_mini);

		if(types==1){
			builder.setMessage("כל הכבוד ויישר כוח סיימת לקרוא את כל ספר התהילים.\nהתוכנה מאפסת אוטומטית את כל הימים בשבוע שקראת.");
			String[] days_week_book = new String[]{"day1week","day2week","day3week","day4week","day5week","day6week","day7week"};
			for (int i = 0 ; i <  days_week_book.length ;i++){

				SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
				// Each key is committed separately, so each write reaches storage synchronously
				// before the next one.
				SharedPreferences.Editor editor1a = perek.edit();
				editor1a.putInt("check_box_perekim_"+days_week_book[i], 0);
				editor1a.commit();
			}

		}
		else if (types==2){
			builder.setMessage("כל הכבוד ויישר כוח סיימת לקרוא את כל ספר התהילים.\nהתוכנה מאפסת אוטומטית את כל הימים בחודש שקראת.");
			String[] days_month_book = new String[]{"day1month","day2month","day3month","day4month","day5month","day6month","day7month","day8month","day9month","day10month","day11month","day12month","day13month","day14month","day15month","day16month","day17month","day18month","day19month","day20month","day21month","day22month","day23month","day24month","day25month","day26month","day27month","day28month","day29month","day30month"};
			for (int i = 0 ; i <  days_month_book.length ;i++){

				SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor1a = perek.edit();
				editor1a.putInt("check_box_perekim_"+days_month_book[i], 0);
				editor1a.commit();
			}


		}

		else if (types==3){
			builder.setMessage("כל הכבוד ויישר כוח סיימת לקרוא את כל ספר התהילים.\nהתוכנה מאפסת אוטומטית את כל הספרים שקראת.");
			String[] sefer_book = new String[]{"sefer1","sefer2","sefer3","sefer4","sefer5"};
			for (int i = 0 ; i <  sefer_book.length ;i++){

				SharedPreferences perek = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor1a = perek.edit();
				editor1a.putInt("check_box_perekim_"+sefer_book[i], 0);
				editor1a.commit();
			}

		}




		// Closing opens the main screen; this activity itself is not finished here.
		builder.setPositiveButton("סגור", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent nextViewIntent1 =  new Intent(getApplicationContext(), MainActivity.class);
				startActivity(nextViewIntent1);
			}
		});

		AlertDialog alert = builder.create();
		alert.show();



	}
	private void setBackgroundColor(int colorTf) {

	}

	@Override
	protected void onDestroy() {
		// Scroll timers from play presses cancel themselves on their next tick.
		stop = 1;
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {

		// A new Timer and Handler are made on every click. Stop and up cancel their own at once and
		// reach earlier timers only through the shared stop field.
		final Timer scrollTimer = new Timer();
		// A no-argument Handler binds to the looper of the thread running onClick, the UI thread,
		// so each tick's scroll runs there and not on the Timer's thread.
		final Handler handler = new Handler();
		final ScrollView scrollView=(ScrollView) this.findViewById(R.id.scrollView1);

		switch(view.getId()) { 
		case R.id.play:
			// count++ yields the value before the increment, so the first press shows x1.
			Toast.makeText(this, "x"+count++, Toast.LENGTH_SHORT).show();
			stop = 0;
			// Earlier play timers are not cancelled, so each further press adds another timer and
			// their one-pixel steps add up.
			scrollSpeedDown += 5;
			scrollerSchedule = new TimerTask() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						public void run()
						{if (stop == 1){
							// cancel stops further ticks; purge also drops the cancelled task from
							// the timer's queue.
							scrollTimer.cancel();
							scrollTimer.purge();
						}					
						else{
							// ScrollView clamps this at the bottom of the content, so the timer
							// keeps ticking there until stop is set.
							scrollView.scrollTo(0,scrollView.getScrollY()+1);

						}}
					});

				}
			};
			// Delay 0 makes the first step immediate; later steps follow every scrollSpeedDown ms
			// after the previous run.
			scrollTimer.schedule(scrollerSchedule, 0,scrollSpeedDown);
			break;
		case R.id.stop:
			stop = 1;	
			scrollTimer.cancel();
			// Resets speed and counter so the next play starts again at 45 ms and x1.
			scrollSpeedDown=40;
			count=1;


			break;	
		case R.id.up:
			// Jumps back to the top, then stops and resets the same way as stop.
			scrollView.scrollTo(0,0);		
			stop = 1;	
			scrollTimer.cancel();
			scrollSpeedDown=40;	
			count=1;
			break;	

		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes this activity and opens the screen it came from in place of the one below
		// it, which CLEAR_TOP clears. Every other key keeps its default action.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences ReadType = getSharedPreferences("AppSettings", Activity.MODE_PRIVATE);
			// onCreate stored Type under this key; types 1 to 3 reopen the list screen of that
			// group.
			int ReadTypeF = ReadType.getInt("type_read_talrodor", 0);         	
			if (ReadTypeF == 1){	            			
				Intent nextViewIntent1 =  new Intent(this, PrakimCheckBoxDayWeek.class);
				startActivity(nextViewIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));}
			else if (ReadTypeF == 2) {
				Intent nextViewIntent1 =  new Intent(this, PrakimCheckBoxDayMonth.class);
				startActivity(nextViewIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));}		
			else if (ReadTypeF == 3) {
				Intent nextViewIntent1 =  new Intent(this, PrakimCheckBoxSefer.class);
				startActivity(nextViewIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));}

			else if (Type == 4){
				Intent nextViewIntent1 =  new Intent(this,MainActivity.class);
				startActivity(nextViewIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}


			finish();
			// Returning true consumes the key, so the default back handling does not run as well.
			return true;

		}



		return super.onKeyDown(keyCode, event);


	}	  

}
