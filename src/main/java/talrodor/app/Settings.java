/*
 * Settings screen for a reader app, where six styled buttons each open a dialog and the choice is
 * written into the shared "AppSettings" preferences, along with a Google Analytics app-view hit.
 * The font-size and font-type dialogs read the saved values when they open. They keep the user's
 * pending pick in fields until OK, so Cancel changes nothing. Day/night, alignment and scroll
 * write as soon as a dialog button is pressed. The daily-reminder dialog writes on every checkbox
 * or radio change and schedules or cancels a daily AlarmManager broadcast to AlarmReceiver.
 */
package talrodor.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.Calendar;

/**
 * Settings screen. Each button opens a dialog that writes its choice into the "AppSettings"
 * preferences file, opened MODE_PRIVATE. Every key in this class lives in that one file.
 */
@SuppressLint("NewApi") 
public class Settings extends Activity implements OnClickListener {

	/**
	 * Filled from the layout in onCreate; each button gets its own anonymous listener, not the
	 * activity's onClick.
	 */
	private Button size_text, type_text, mode_day_night, right_left,
			scroll_automatic, daily_reminder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		// Change font size

		SharedPreferences Choose_Size = getSharedPreferences("AppSettings", MODE_PRIVATE);
		// The stored value is a seekbar position, not a text size; the default 5 means 5 + 20 = 25
		// sp in the size dialog.
		Choose_SizeFont = Choose_Size.getInt("choose_size_font", 5);

		// text

		final Typeface settings_title = Typeface.createFromAsset(getAssets(),
				"fonts/vilna.ttf");
		// The title gets the vilna font and a larger shadow (radius 5, offset 5,5) than the
		// buttons below.
		TextView settings_titleMain = (TextView) findViewById(R.id.settings_title);
		settings_titleMain.setTypeface(settings_title);
		settings_titleMain.setShadowLayer(5, 5, 5, Color.BLACK);

		size_text = (Button) findViewById(R.id.size_text); // Change font size
		type_text = (Button) findViewById(R.id.type_text); // Type font
		mode_day_night = (Button) findViewById(R.id.mode_day_night); // Day mode
																		// / Night
																		// mode
		right_left = (Button) findViewById(R.id.right_left); // Text alignment
		scroll_automatic = (Button) findViewById(R.id.scroll_automatic); // Automatic
																			// scroll
		daily_reminder = (Button) findViewById(R.id.daily_reminder); // Daily
																		// reminder

		// Change font size

		Typeface sizetext = Typeface.createFromAsset(getAssets(),"fonts/frank.ttf");
		// This is the same view as the size_text field; the cast to TextView works because Button
		// extends TextView, and every button is styled the same way with frank.ttf and a 2/2/2
		// shadow.
		TextView sizetextMain = (TextView) findViewById(R.id.size_text);
		sizetextMain.setTypeface(sizetext);
		sizetextMain.setShadowLayer(2, 2, 2, Color.BLACK);

		// Type font

		Typeface typetext = Typeface.createFromAsset(getAssets(),"fonts/frank.ttf");
		TextView typetextMain = (TextView) findViewById(R.id.type_text);
		typetextMain.setTypeface(typetext);
		typetextMain.setShadowLayer(2, 2, 2, Color.BLACK);

		// Day mode / Night mode

		Typeface daynight = Typeface.createFromAsset(getAssets(),"fonts/frank.ttf");
		TextView daynightMain = (TextView) findViewById(R.id.mode_day_night);
		daynightMain.setTypeface(daynight);
		daynightMain.setShadowLayer(2, 2, 2, Color.BLACK);

		// Text alignment

		Typeface rightleft = Typeface.createFromAsset(getAssets(),"fonts/frank.ttf");
		TextView rightleftMain = (TextView) findViewById(R.id.right_left);
		rightleftMain.setTypeface(rightleft);
		rightleftMain.setShadowLayer(2, 2, 2, Color.BLACK);

		// Automatic scroll

		Typeface scrollauto = Typeface.createFromAsset(getAssets(),"fonts/frank.ttf");
		TextView scrollautoMain = (TextView) findViewById(R.id.scroll_automatic);
		scrollautoMain.setTypeface(scrollauto);
		scrollautoMain.setShadowLayer(2, 2, 2, Color.BLACK);

		// Daily reminder

		Typeface dailyreminder = Typeface.createFromAsset(getAssets(),"fonts/frank.ttf");
		TextView dailyreminderMain = (TextView) findViewById(R.id.daily_reminder);
		dailyreminderMain.setTypeface(dailyreminder);
		dailyreminderMain.setShadowLayer(2, 2, 2, Color.BLACK);

		// ***************************** Listeners **********************************

		// Change font size

		size_text.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Choose Size

				SharedPreferences Choose_Size = getSharedPreferences("AppSettings", MODE_PRIVATE);
				// Read again on every click because the OK handler writes only the preference, not
				// this field, so reopening the dialog starts at the last saved position.
				Choose_SizeFont = Choose_Size.getInt("choose_size_font", 5);

				AlertDialogSizeFont();
			}
		});

		// Type font

		type_text.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				AlertDialogTypeFont();
			}
		});

		// Day mode / Night mode

		mode_day_night.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {

				// The two dialog buttons each write a pair of color keys: day stores a white
				// background with black text, night stores the reverse.
				AlertDialog.Builder mode = new AlertDialog.Builder(
						Settings.this)
						.setIcon(R.drawable.day_night)
						.setTitle("מצב יום/לילה")
						.setMessage(
								"במצב יום האותיות יופיעו בצבע שחור על גבי רקע לבן.\nבמצב לילה האותיות יופיעו בצבע לבן על גבי רקע שחור דבר אשר מאפשר קריאה נוחה בלילה וחוסך בסוללה.");
				mode.setPositiveButton("מצב יום",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {

								// Two editors on the same file, each committed synchronously, so
								// both keys are on disk once the second commit returns.
								SharedPreferences BackgroundColor = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor4 = BackgroundColor.edit();
								editor4.putInt("BackgroundColor", Color.WHITE);
								editor4.commit();

								SharedPreferences colorset = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor5 = colorset.edit();
								editor5.putInt("color_text", Color.BLACK);
								editor5.commit();

								AlertsStart("מצב יום/לילה", "יום");
							}
						});

				mode.setNegativeButton("מצב לילה",
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,int which) {

								SharedPreferences BackgroundColor = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor4 = BackgroundColor.edit();
								editor4.putInt("BackgroundColor", Color.BLACK);
								editor4.commit();

								SharedPreferences colorset = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor5 = colorset.edit();
								editor5.putInt("color_text", Color.WHITE);
								editor5.commit();

								AlertsStart("מצב יום/לילה", "לילה");
							}
						});

				AlertsStop();
				mode.show();
			}
		});

		// Text alignment

		right_left.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {

				// Alignment is saved under "gravity" as the raw Gravity.LEFT or Gravity.RIGHT int,
				// so readers must compare against those constants.
				AlertDialog.Builder mode = new AlertDialog.Builder(Settings.this)
							.setIcon(R.drawable.text_alignment)
							.setTitle("יישור טקסט").setMessage("במידה ובמכשירך הטקסטים מוצגים הפוך שנה את מצב יישור הטקסט.");
				mode.setNegativeButton("יישור טקסט לשמאל",
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,int which) {

								SharedPreferences gravityset = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor = gravityset.edit();
								editor.putInt("gravity", Gravity.LEFT);
								editor.commit();

								AlertsStart("יישור טקסט", "ימין");
							}
						});
				mode.setPositiveButton("יישור טקסט לימין",
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,int which) {

								SharedPreferences gravityset = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor = gravityset.edit();
								editor.putInt("gravity", Gravity.RIGHT);
								editor.commit();

								AlertsStart("יישור טקסט", "שמאל");
							}
						});
				mode.show();
				AlertsStop();

			}
		});

		// Automatic scroll

		scroll_automatic.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {

				AlertDialog.Builder mode = new AlertDialog.Builder(Settings.this)
							.setIcon(R.drawable.scroll_icon)
							.setTitle("גלילת טקסט אוטומטית");

				mode.setPositiveButton("הפעל גלילה",new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,int which) {

								SharedPreferences scroll = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor = scroll.edit();
								// Scroll is stored as an int flag, 1 for on and 0 for off, not as
								// a boolean.
								editor.putInt("scroll", 1);
								editor.commit();
								
								AlertsStart("גלילת טקסט אוטומטית", "הפעלה");
							}
						});
				
				mode.setNegativeButton("בטל גלילה",new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,int which) {

								SharedPreferences scroll = getSharedPreferences("AppSettings", MODE_PRIVATE);
								SharedPreferences.Editor editor = scroll.edit();
								editor.putInt("scroll", 0);
								editor.commit();
								
								AlertsStart("גלילת טקסט אוטומטית", "ביטול");
							}
						});
				
				AlertsStop();
				mode.show();
			}
		});
		
		// Daily reminder

		daily_reminder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AlertDialogDailyReminder();
			}
		});
		
	}

	public void onClick(View arg0) {
	}
	
	
	// Google Analytics
	
	public void AlertsStart(String AlertType, String NameType) {
		// Google Analytics
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		// The "&cd" screen-name field is set to the dialog label joined to the choice with " - ",
		// and then an app-view hit is sent carrying it.
		easyTracker.set("&cd", AlertType + " - " + NameType);
		easyTracker.send(MapBuilder.createAppView().build());
	}
	
	/**
	 * Reports the activity stop to EasyTracker for this activity.
	 */
	public void AlertsStop() {
		// Google Analytics
		EasyTracker.getInstance(this).activityStop(this);
	}

	// *************************************************************

	// Change font size

	private int Choose_SizeFont;
	private void setTextSize(int complexUnitSp, int i) {
	}

	private int sizeProgress;

	/**
	 * Shows a seekbar dialog with a live preview in the saved font; only OK writes the new size.
	 */
	public void AlertDialogSizeFont() {

		LayoutInflater layoutInflater1 = getLayoutInflater();
		final View alertLayout1 = layoutInflater1.inflate(
				R.layout.seekbar_zise_font, null);

		final TextView t1 = (TextView) alertLayout1
				.findViewById(R.id.textViewFontSize);
		t1.setText("דּוּגְמָה");
		SharedPreferences typefont = getSharedPreferences("AppSettings", MODE_PRIVATE);
		String fontStyle = typefont.getString("font_style", "fonts/frank.ttf");
		// The preview uses the path saved by the font-type dialog, defaulting to frank.ttf.
		t1.setTypeface(Typeface.createFromAsset(getAssets(), fontStyle));

		final SeekBar sk = (SeekBar) alertLayout1.findViewById(R.id.seekBar1);
		// Positions 0 to 15 map to text sizes 20 to 35 sp through the constant offset of 20.
		sk.setMax(15);
		sk.setProgress(Choose_SizeFont);
		// sizeProgress is reset from the saved value on each open, so pressing OK without moving
		// the thumb saves the same size again.
		sizeProgress = Choose_SizeFont;
		t1.setTextSize(Choose_SizeFont + 20);

		// The listener is attached after setProgress, so the initial position does not trigger it;
		// TextView.setTextSize(float) takes sp units.
		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				sizeProgress = progress;
				t1.setTextSize(sizeProgress + 20);
			}
		});

		AlertDialog.Builder alert = new AlertDialog.Builder(Settings.this);
		alert.setView(alertLayout1);
		alert.setIcon(R.drawable.font_size);
		alert.setTitle("גודל טקסט");
		alert.setMessage("בחר את גודל הטקסט:");
		// Cancel writes nothing; sizeProgress may hold an unsaved value, but the next open resets
		// it.
		alert.setNegativeButton("ביטול", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		alert.setPositiveButton("אישור", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				AlertsStart("גודל טקסט", Integer.toString(sizeProgress+20));
				AlertsStop();
				
				// For example, progress 7 gives Font_Size 27, stored as font_size 27 and
				// choose_size_font 7.
				int Font_Size = sizeProgress + 20;
				setTextSize(TypedValue.COMPLEX_UNIT_SP, Font_Size);

				SharedPreferences settings = getSharedPreferences("AppSettings", MODE_PRIVATE);
				SharedPreferences.Editor edit = settings.edit();
				edit.putInt("font_size", Font_Size);
				edit.commit();

				SharedPreferences choose_size = getSharedPreferences("AppSettings", MODE_PRIVATE);
				SharedPreferences.Editor choose_size_edit = choose_size.edit();
				// font_size is the final sp size, while choose_size_font keeps the raw seekbar
				// position used to place the thumb next time.
				choose_size_edit.putInt("choose_size_font", sizeProgress);
				choose_size_edit.commit();

			}
		});

		AlertDialog dialog = alert.create();
		dialog.show();
	}

	// Type font

	private String TypeFont = null;
	/**
	 * TypeFont (null until a radio button changes) and rbChoose hold the pending choice until OK.
	 * Both are fields, so TypeFont is cleared each time the dialog opens.
	 */
	private int rbChoose;

	/**
	 * Shows six radio choices with a live preview; OK saves both the font path and the radio
	 * index.
	 */
	public void AlertDialogTypeFont() {

		TypeFont = null;

		LayoutInflater inflater = getLayoutInflater();
		final AlertDialog.Builder alert = new AlertDialog.Builder(Settings.this);
		final View alertLayout = inflater.inflate(R.layout.radiobutton_font_type, null);

		final TextView textViewTypeFont = (TextView) alertLayout.findViewById(R.id.textViewTypeFont);
		textViewTypeFont.setTextSize(50);
		textViewTypeFont.setText("דּוּגְמָה");

		final RadioButton rb0 = (RadioButton) alertLayout.findViewById(R.id.radio0);
		final RadioButton rb1 = (RadioButton) alertLayout.findViewById(R.id.radio1);
		final RadioButton rb2 = (RadioButton) alertLayout.findViewById(R.id.radio2);
		final RadioButton rb3 = (RadioButton) alertLayout.findViewById(R.id.radio3);
		final RadioButton rb4 = (RadioButton) alertLayout.findViewById(R.id.radio4);
		final RadioButton rb5 = (RadioButton) alertLayout.findViewById(R.id.radio5);

		final RadioGroup rg = (RadioGroup) alertLayout.findViewById(R.id.radioGroup1);

		final SharedPreferences ChooseRB_SP = getSharedPreferences("AppSettings", MODE_PRIVATE);
		// choose_button is the index 0 to 5 of the radio button, matching the font order in the
		// branches below.
		final int ChooseRB = ChooseRB_SP.getInt("choose_button", 0);

		// The pre-check happens before the change listener is attached, so it leaves TypeFont
		// null. A stored index outside 0 to 5 checks nothing, and the preview keeps the layout's
		// typeface.
		if (ChooseRB == 0) {
			rb0.setChecked(true);
			textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/frank.ttf"));
		} else if (ChooseRB == 1) {
			rb1.setChecked(true);
			textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/times.ttf"));
		} else if (ChooseRB == 2) {
			rb2.setChecked(true);
			textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf"));
		} else if (ChooseRB == 3) {
			rb3.setChecked(true);
			textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf"));
		} else if (ChooseRB == 4) {
			rb4.setChecked(true);
			textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/drugulinclm.ttf"));
		} else if (ChooseRB == 5) {
			rb5.setChecked(true);
			textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/david.ttf"));
		}

		// Each case updates the preview, the font base name and the index together, so the OK
		// handler always saves a matching pair.
		rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {

				switch (checkedId) {
				case R.id.radio0:

					textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/frank.ttf"));
					TypeFont = "frank";
					rbChoose = 0;

					break;
				case R.id.radio1:

					textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/times.ttf"));
					TypeFont = "times";
					rbChoose = 1;

					break;
				case R.id.radio2:

					textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf"));
					TypeFont = "vilna";
					rbChoose = 2;

					break;
				case R.id.radio3:

					textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf"));
					TypeFont = "tahoma";
					rbChoose = 3;

					break;
				case R.id.radio4:

					textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/drugulinclm.ttf"));
					TypeFont = "drugulinclm";
					rbChoose = 4;

					break;
				case R.id.radio5:

					textViewTypeFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/david.ttf"));
					TypeFont = "david";
					rbChoose = 5;

					break;
				}

			}
		});

		alert.setTitle("בחר את סוג הפונט:");
		alert.setView(alertLayout);
		alert.setIcon(R.drawable.font_type);
		alert.setNegativeButton("ביטול", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		alert.setPositiveButton("אישור", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				AlertsStart("סוג הפונט", TypeFont);
				AlertsStop();

				// Nothing was chosen, keep the saved font
				if (TypeFont == null) {
					// Tapping the already-checked button fires no change, so it also ends here.
					return;
				}
				
				SharedPreferences font_style = getSharedPreferences("AppSettings", MODE_PRIVATE);
				SharedPreferences.Editor editor1 = font_style.edit();
				// For example, choosing radio3 stores "fonts/tahoma.ttf" and choose_button 3.
				editor1.putString("font_style", "fonts/" + TypeFont + ".ttf");
				editor1.commit();

				SharedPreferences choose_RButton = getSharedPreferences("AppSettings", MODE_PRIVATE);
				SharedPreferences.Editor choose_RButton_edit = choose_RButton.edit();
				choose_RButton_edit.putInt("choose_button", rbChoose);
				choose_RButton_edit.commit();
			}
		});

		AlertDialog dialog = alert.create();
		dialog.show();
	}
	
	// Daily reminder
	
	private TimePicker timePickerAlarm;
	private CheckBox chb;
	private int rbChooseDailyReminder;
		
	/**
	 * The checkbox turns the reminder on or off at once; the time picker and the three radio
	 * choices can only be edited while it is off.
	 */
	public void AlertDialogDailyReminder() {

		LayoutInflater inflater2 = getLayoutInflater();
		final AlertDialog.Builder alert = new AlertDialog.Builder(Settings.this);
		final View alertLayout2 = inflater2.inflate(R.layout.daily_reminder,null);
		
		// These fields are reassigned on every open, so the listeners below always see this
		// dialog's views.
		chb = (CheckBox) alertLayout2.findViewById(R.id.checkBoxDailyReminder);
		timePickerAlarm = (TimePicker) alertLayout2.findViewById(R.id.timePickerAlarm);
		timePickerAlarm.setIs24HourView(true);

		// 0 = perek smallest; 1 = week; 2 = month
		final RadioGroup rg2 = (RadioGroup) alertLayout2.findViewById(R.id.radioGroupDailyReminder);

		SharedPreferences CheckBoxDailyReminder = getSharedPreferences("AppSettings", MODE_PRIVATE);
		// 1 means the reminder is on, and the controls are then disabled so the shown time matches
		// the scheduled alarm.
		int reminderOn = CheckBoxDailyReminder.getInt("check_box__daily_reminder", 0);

		if (reminderOn == 1)
		{
			chb.setChecked(true);
			timePickerAlarm.setEnabled(false);
			for (int i = 0; i < rg2.getChildCount(); i++)
			{
				rg2.getChildAt(i).setEnabled(false);
			}
			
			SharedPreferences hour = getSharedPreferences("AppSettings", MODE_PRIVATE);
			// A reminder saved without these keys would show 12:00.
			int alarmHour = hour.getInt("HOUR_OF_DAY", 12);

			SharedPreferences minute = getSharedPreferences("AppSettings", MODE_PRIVATE);
			int alarmMinute = minute.getInt("MINUTE", 0);
			
			timePickerAlarm.setCurrentHour(alarmHour);
			timePickerAlarm.setCurrentMinute(alarmMinute);
		}
		else
		{
			// When off, the saved time is not loaded into the picker.
			timePickerAlarm.setEnabled(true);
			for (int i = 0; i < rg2.getChildCount(); i++)
			{
			    rg2.getChildAt(i).setEnabled(true);
			}
		}

		chb.setOnClickListener(new OnClickListener() 
		{
					public void onClick(View v) 
					{
						// Checking the box schedules the alarm immediately; the Close button is
						// not needed to save it.
						if (((CheckBox) v).isChecked()) 
						{
							timePickerAlarm.setEnabled(false);
							for (int i = 0; i < rg2.getChildCount(); i++)
							{
							    rg2.getChildAt(i).setEnabled(false);
							}
							
							SharedPreferences CheckBoxDailyReminder = getSharedPreferences("AppSettings", MODE_PRIVATE);
							SharedPreferences.Editor editor1 = CheckBoxDailyReminder.edit();
							editor1.putInt("check_box__daily_reminder",1);
							editor1.commit();
							
											Calendar calNow = Calendar.getInstance();
											// Cloning "now" keeps today's date. Only the time of
											// day is replaced below, and a time already passed
											// today moves to tomorrow.
											Calendar calSet = (Calendar) calNow.clone();
											
											calSet.set(Calendar.HOUR_OF_DAY,timePickerAlarm.getCurrentHour());
											calSet.set(Calendar.MINUTE,timePickerAlarm.getCurrentMinute());
											calSet.set(Calendar.SECOND, 0);
											calSet.set(Calendar.MILLISECOND, 0);
											// For example, at 14:30 a picked time of 08:00 is not
											// later than now, so the alarm moves to 08:00
											// tomorrow, while 18:15 stays today.
											if (calSet.compareTo(calNow) <= 0) {
												calSet.add(Calendar.DATE, 1);
											}
							
											// The same editor is reused after its first commit;
											// each later commit writes the newly put key as well.
											editor1.putInt("HOUR_OF_DAY", timePickerAlarm.getCurrentHour());
											editor1.commit();
											
											editor1.putInt("MINUTE", timePickerAlarm.getCurrentMinute());
											editor1.commit();
											
											setAlarm(calSet, true);
							
						}
						else
						{
							
							SharedPreferences CheckBoxDailyReminder = getSharedPreferences("AppSettings", MODE_PRIVATE);
							SharedPreferences.Editor editor1 = CheckBoxDailyReminder.edit();
							editor1.putInt("check_box__daily_reminder", 0);
							editor1.commit();
							
							timePickerAlarm.setEnabled(true);
							for (int i = 0; i < rg2.getChildCount(); i++)
							{
							    rg2.getChildAt(i).setEnabled(true);
							}
			                // Unchecking stores 0, re-enables the controls, then removes the
			                // scheduled broadcast and stops the alarm service.
			                cancelAlarm();
						}
					}
		});

		final RadioButton rdbNextPart = (RadioButton) alertLayout2.findViewById(R.id.rdbNextPart);
		final RadioButton rdbWeek = (RadioButton) alertLayout2.findViewById(R.id.rdbWeek);
		final RadioButton rdbMonth = (RadioButton) alertLayout2.findViewById(R.id.rdbMonth);

		final SharedPreferences ChooseRB_SP = getSharedPreferences("AppSettings", MODE_PRIVATE);
		// choose_RD_DailyReminder is 0, 1 or 2 for the three radio buttons; the saved one is shown
		// in green.
		final int ChooseRB = ChooseRB_SP.getInt("choose_RD_DailyReminder", 0);

		if (ChooseRB == 0) {
			rdbNextPart.setChecked(true);
			rdbNextPart.setTextColor(Color.parseColor("#00A600"));
		} else if (ChooseRB == 1) {
			rdbWeek.setChecked(true);
			rdbWeek.setTextColor(Color.parseColor("#00A600"));
		} else if (ChooseRB == 2) {
			rdbMonth.setChecked(true);
			rdbMonth.setTextColor(Color.parseColor("#00A600"));
		}

		// Attached after the initial check, so opening the dialog rewrites nothing. Every later
		// change is saved at once, and the chosen button turns green while the others return to
		// black and normal style.
		rg2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rdbNextPart:

					rbChooseDailyReminder = 0;
					rdbNextPart.setTextColor(Color.parseColor("#00A600"));
					rdbWeek.setTextColor(Color.BLACK);
					rdbWeek.setTypeface(null, Typeface.NORMAL);
					rdbMonth.setTextColor(Color.BLACK);
					rdbMonth.setTypeface(null, Typeface.NORMAL);

					break;
				case R.id.rdbWeek:

					rbChooseDailyReminder = 1;
					rdbWeek.setTextColor(Color.parseColor("#00A600"));
					rdbNextPart.setTextColor(Color.BLACK);
					rdbNextPart.setTypeface(null, Typeface.NORMAL);
					rdbMonth.setTextColor(Color.BLACK);
					rdbMonth.setTypeface(null, Typeface.NORMAL);

					break;
				case R.id.rdbMonth:

					rbChooseDailyReminder = 2;
					rdbMonth.setTextColor(Color.parseColor("#00A600"));
					rdbNextPart.setTextColor(Color.BLACK);
					rdbNextPart.setTypeface(null, Typeface.NORMAL);
					rdbWeek.setTextColor(Color.BLACK);
					rdbWeek.setTypeface(null, Typeface.NORMAL);

					break;
				}
				
				SharedPreferences choose_RButton = getSharedPreferences("AppSettings", MODE_PRIVATE);
				SharedPreferences.Editor choose_RButton_edit = choose_RButton.edit();
				choose_RButton_edit.putInt("choose_RD_DailyReminder", rbChooseDailyReminder);
				choose_RButton_edit.commit();

			}
		});

		alert.setView(alertLayout2);
		alert.setIcon(R.drawable.clock);
		alert.setTitle("תזכורת יומית");
		// Close is the only button; it just logs the visit and dismisses, because every choice was
		// already written.
		alert.setPositiveButton("סגור", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				AlertsStart("תזכורת יומית", "");
				AlertsStop();
				dialog.dismiss();
			}
		});

		AlertDialog dialog2 = alert.create();
		dialog2.show();
		
	}
	
	/**
	 * Both calls use the same PendingIntent, with AlarmReceiver as the target and request code 1.
	 */
	private void setAlarm(Calendar targetCal, boolean repeat)
	{
	    Intent intent = new Intent(getBaseContext(),AlarmReceiver.class);
	    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, 0);
	    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	    alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
	    // AlarmManager keeps one alarm per PendingIntent, so this repeating alarm replaces the one
	    // set just above. It first fires at targetCal, then every 24 hours.
	    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}
	
	private void cancelAlarm()
	{
	    Intent intent = new Intent(getBaseContext(), AlarmReceiver.class);
	    // The target class, request code 1 and flags are the same as in setAlarm, so this
	    // PendingIntent matches the scheduled one and cancel removes it.
	    PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 1, intent, 0);
	    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	    alarmManager.cancel(pendingIntent);
	    
	    Intent alarmService = new Intent(Settings.this, MyAlarmService.class);
	    // Stops MyAlarmService as well, in case a reminder is already running.
	    stopService(alarmService);
	}
}
