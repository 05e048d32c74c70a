/*
 * Shows 150 chapter buttons, each tagged read or unread from integer keys in the private
 * "AppSettings" preferences, plus a progress bar whose value is the number of read marks found.
 * onCreate wires everything in one pass. It loads the title font and registers the clear-marks
 * dialog. It then walks buttonIDs to style each button, attach the activity as its click listener
 * and choose its mark. Only after that loop does it find the bar, give it the count and call init.
 * Taps on chapter buttons arrive in onClick, which maps the view id to a fixed string and starts
 * PerekTalrodor with it, while onKeyDown intercepts Back to return to MainActivity.
 */
package talrodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen listing the 150 chapters as buttons. Each button shows a read or unread mark taken from
 * the "AppSettings" preferences, and the progress bar shows how many are marked read. Tapping a
 * chapter opens PerekTalrodor for it, and the clear button resets every mark to 0 after
 * confirmation.
 */
public class PrakimCheckBox extends Activity implements OnClickListener{
	Intent intent1;
	/**
	 * Starts at 0 for each activity instance and rises once for each stored value equal to 1
	 * during the load loop, so it ranges from 0 to 150. It is handed to pb once, right after that
	 * loop; the clear handler resets the bar without touching this field, and nothing reads the
	 * field afterwards.
	 */
	int count=0;
	/**
	 * Gets its own anonymous listener instead of the activity, so its taps never reach the chapter
	 * switch in onClick.
	 */
	Button btnClearPrakim;
	/**
	 * Assigned only after the load loop in onCreate. The clear dialog reads it later, which works
	 * because that dialog can only be confirmed after onCreate has returned and the field has been
	 * set.
	 */
	private NumberSeekBar pb;
	Bundle strs;
	/**
	 * Both mark drawables must be loaded before the load loop and the clear handler hand them to
	 * buttons; passing null in the end slot would simply show no mark at all.
	 */
	private Drawable markRead;
	private Drawable markUnread;
	
	/**
	 * Index i holds btnp(i+1), and this order must be kept. The load loop mirrors keys by position
	 * in this array, and the switch in onClick maps each id to its chapter.
	 */
	final int[] buttonIDs = { R.id.btnp1, R.id.btnp2, R.id.btnp3, R.id.btnp4, R.id.btnp5
							 ,R.id.btnp6, R.id.btnp7, R.id.btnp8, R.id.btnp9, R.id.btnp10
							 ,R.id.btnp11, R.id.btnp12, R.id.btnp13, R.id.btnp14, R.id.btnp15
							 ,R.id.btnp16, R.id.btnp17, R.id.btnp18, R.id.btnp19, R.id.btnp20
							 ,R.id.btnp21, R.id.btnp22, R.id.btnp23, R.id.btnp24, R.id.btnp25
							 ,R.id.btnp26, R.id.btnp27, R.id.btnp28, R.id.btnp29, R.id.btnp30
							 ,R.id.btnp31, R.id.btnp32, R.id.btnp33, R.id.btnp34, R.id.btnp35
							 ,R.id.btnp36, R.id.btnp37, R.id.btnp38, R.id.btnp39, R.id.btnp40
							 ,R.id.btnp41, R.id.btnp42, R.id.btnp43, R.id.btnp44, R.id.btnp45
							 ,R.id.btnp46, R.id.btnp47, R.id.btnp48, R.id.btnp49, R.id.btnp50
							 ,R.id.btnp51, R.id.btnp52, R.id.btnp53, R.id.btnp54, R.id.btnp55
							 ,R.id.btnp56, R.id.btnp57, R.id.btnp58, R.id.btnp59, R.id.btnp60
							 ,R.id.btnp61, R.id.btnp62, R.id.btnp63, R.id.btnp64, R.id.btnp65
							 ,R.id.btnp66, R.id.btnp67, R.id.btnp68, R.id.btnp69, R.id.btnp70
							 ,R.id.btnp71, R.id.btnp72, R.id.btnp73, R.id.btnp74, R.id.btnp75
							 ,R.id.btnp76, R.id.btnp77, R.id.btnp78, R.id.btnp79, R.id.btnp80
							 ,R.id.btnp81, R.id.btnp82, R.id.btnp83, R.id.btnp84, R.id.btnp85
							 ,R.id.btnp86, R.id.btnp87, R.id.btnp88, R.id.btnp89, R.id.btnp90
							 ,R.id.btnp91, R.id.btnp92, R.id.btnp93, R.id.btnp94, R.id.btnp95
							 ,R.id.btnp96, R.id.btnp97, R.id.btnp98, R.id.btnp99, R.id.btnp100
							 ,R.id.btnp101, R.id.btnp102, R.id.btnp103, R.id.btnp104, R.id.btnp105
							 ,R.id.btnp106, R.id.btnp107, R.id.btnp108, R.id.btnp109, R.id.btnp110
							 ,R.id.btnp111, R.id.btnp112, R.id.btnp113, R.id.btnp114, R.id.btnp115
							 ,R.id.btnp116, R.id.btnp117, R.id.btnp118, R.id.btnp119, R.id.btnp120
							 ,R.id.btnp121, R.id.btnp122, R.id.btnp123, R.id.btnp124, R.id.btnp125
							 ,R.id.btnp126, R.id.btnp127, R.id.btnp128, R.id.btnp129, R.id.btnp130
							 ,R.id.btnp131, R.id.btnp132, R.id.btnp133, R.id.btnp134, R.id.btnp135
							 ,R.id.btnp136, R.id.btnp137, R.id.btnp138, R.id.btnp139, R.id.btnp140
							 ,R.id.btnp141, R.id.btnp142, R.id.btnp143, R.id.btnp144, R.id.btnp145
							 ,R.id.btnp146, R.id.btnp147, R.id.btnp148, R.id.btnp149, R.id.btnp150};

	/**
	 * Order matters here: setContentView must run before any findViewById, and the drawables must
	 * exist before the loop assigns them. The layout must hold btnClearPrakim, texttitleprakim,
	 * bar0 and every id in buttonIDs, because each lookup result is used straight away with no
	 * null check, and a missing view would throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.prakim_checkbox);
		btnClearPrakim = (Button)findViewById(R.id.btnClearPrakim);
		
		// A single Drawable instance is set on every button marked read, and likewise markUnread
		// on every unread one. Any state change made to one of them shows on all the buttons that
		// use it.
		markRead =	this.getResources()
				    .getDrawable(R.drawable.mark_yes_read);

		markUnread =	this.getResources()
					    .getDrawable(R.drawable.mark_no_read);
		
        
		
		// createFromAsset throws if the font file is absent from the assets, which would abort
		// onCreate before any button is set up.
		Typeface talrodor_title = Typeface.createFromAsset(getAssets(),"fonts/vilna.ttf");
		TextView talrodor_titleMain = (TextView)findViewById(R.id.texttitleprakim);
		talrodor_titleMain.setTypeface(talrodor_title);
		// Draws a black shadow with blur radius 3, shifted 3 pixels right and 3 pixels down,
		// behind the title text.
		talrodor_titleMain.setShadowLayer(3, 3, 3, Color.BLACK);
		
		// Registered before pb is assigned. That is fine because pb is only read inside the
		// positive-button callback, which cannot run until onCreate has finished and the user has
		// confirmed.
		btnClearPrakim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// PrakimCheckBox.this is needed because plain this inside the anonymous class is
				// the listener, and the dialog must be built with the Activity as its context to
				// attach its window.
				AlertDialog.Builder builder = new AlertDialog.Builder(PrakimCheckBox.this);
				builder.setTitle("איפוס סימונים של הפרקים שנקראו");
				builder.setMessage("האם אתה בטוח שברצונך לאפס את הסימונים של הפרקים שנקראו?");
				// The positive button is the only place in this class that writes to the
				// preferences, and it only ever writes 0.
				builder.setPositiveButton("אישור", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Walks keys check_box_perek0 through check_box_perek149 and, by the same
						// index, the 150 buttons. Key i and button i here do not match the load
						// loop's pairing (which pairs button i with key 149-i). Example: i=0
						// resets key check_box_perek0 and btnp1's icon, though btnp1 loads from
						// check_box_perek149. Because every key and every button is reset, the end
						// state is the same.
						for (int i = 0; i < buttonIDs.length; i++)
						{	
							// Each pass fetches the store and opens its own editor. Within one
							// process getSharedPreferences returns the same instance for the same
							// name, so every pass writes to one store. commit writes its single
							// key synchronously before the next pass starts.
							SharedPreferences CheckBoxPerek = PrakimCheckBox.this.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
							Editor editor1= CheckBoxPerek.edit();
							// Zero is what the load loop also treats as unread, matching an absent
							// key, so after this every button would load as unread.
							editor1.putInt("check_box_perek"+i, 0);
							editor1.commit();
							((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null,  null,  markUnread,  null);
						}
						
						// Sets the bar straight to 0 rather than recounting; this is consistent
						// only because every key was just set to 0 above.
						pb.setProgress(0);
					}
				});
				
				// Cancel closes the dialog and leaves every key, icon and the bar exactly as they
				// were.
				builder.setNegativeButton("ביטול", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
				});
				
				// show returns immediately without blocking; the reset happens later in the
				// positive callback, on the UI thread.
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
		
		
		// For each button: set font and size, route clicks to this activity, read its stored mark
		// and count it. Example: if only keys check_box_perek149 and check_box_perek0 hold 1, then
		// btnp1 (i=0) and btnp150 (i=149) get markRead and count ends at 2.
		for (int i = 0; i < buttonIDs.length; i++)
		{	
			// Each of the 150 passes creates its own Typeface from the same asset file that the
			// title uses.
			Typeface prakim = Typeface.createFromAsset(getAssets(),"fonts/vilna.ttf");
			TextView prakimMain = ((TextView)findViewById(buttonIDs[i]));
			prakimMain.setTypeface(prakim);
			// TextView.setTextSize(float) takes scaled pixels, so 25 grows or shrinks with the
			// user's system font-size setting.
			prakimMain.setTextSize(25);

			// Every chapter button shares this activity as its listener, and onClick tells them
			// apart only by view id.
			findViewById(buttonIDs[i]).setOnClickListener(this);

			SharedPreferences check_box_perek = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
			
			// Buttons are laid out in reverse order relative to the stored chapter index
			int check_box_perek1 = check_box_perek.getInt("check_box_perek"+(149-i), 0);
			
			// Only exactly 1 counts as read. An absent key yields the default 0, and any other
			// stored number, such as 2 or -1, also falls to markUnread and is not counted.
			if (check_box_perek1==1)
			{
				((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null,  null,  markRead,  null);
				// Raised at most once per button, so it never exceeds buttonIDs.length, which is
				// 150.
				count++;
			}
			else
			{
				((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null,  null,  markUnread,  null);
			}
			
		}
		// pb is looked up only now, after count is final. It is enabled and given count here, and
		// then init disables it again.
		pb = (NumberSeekBar)findViewById(R.id.bar0);
		pb.setEnabled(true); 
		// Example: 37 keys holding 1 give setProgress(37). Marks and count are read only in
		// onCreate, so the bar reflects the stored state at the time the activity was created.
		pb.setProgress(count);

		// Must follow the assignment of pb, since init dereferences pb on its first call.
		init(); 
	}

	/**
	 * Handles only the 150 chapter ids; a view with any other id matches no case and the method
	 * returns without doing anything. Opening a chapter here changes neither its mark nor the bar.
	 */
	@Override
	public void onClick(View v) {
		// Cases run in groups of three counting down (3, 2, 1, then 6, 5, 4 and so on). Case order
		// has no effect on a switch, so each id only needs to appear once, and a duplicate label
		// would not compile.
		switch (v.getId()){
			case R.id.btnp3:
				// intent1 and strs are fields, but they are rebuilt on every tap and are not read
				// anywhere else. The "perek" string is the only extra passed to PerekTalrodor.
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ג");
				intent1.putExtras(strs);			
				// The application context only supplies the package for the component name. The
				// launch goes through this Activity's startActivity, so PerekTalrodor opens above
				// this screen in the same task.
				startActivity(intent1);
				break;
			case R.id.btnp2:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp1 is buttonIDs[0], so its mark is read from key check_box_perek149, not
			// check_box_perek0.
			case R.id.btnp1:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "א");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp6 is buttonIDs[5], whose mark the load loop reads from key check_box_perek144
			// (149 - 5).
			case R.id.btnp6:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp5:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp4:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp9:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp8:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp7:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp12:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp11:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp10 sits at buttonIDs[9], so its mark comes from key check_box_perek140 (149 -
			// 9).
			case R.id.btnp10:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "י");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp15:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "טו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp14:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp13:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp18:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp17:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp16:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "טז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp21 is buttonIDs[20], paired by the load loop with key check_box_perek129 (149 -
			// 20).
			case R.id.btnp21:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp20:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp19:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "יט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp24:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp23:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp22:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp27:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp26:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp25:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp30 is buttonIDs[29], so its icon reflects key check_box_perek120 (149 - 29).
			case R.id.btnp30:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ל");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp29:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp28:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "כח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp33:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp32:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp31:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp36:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp35:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp34:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp39:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp38:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp37:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "לז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp42:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp41:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp40 is buttonIDs[39], so the load loop reads its mark from key check_box_perek110
			// (149 - 39).
			case R.id.btnp40:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp45:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp44:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp43:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp48:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp47:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp46:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp51:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp50 is buttonIDs[49], so its icon comes from key check_box_perek100 (149 - 49).
			case R.id.btnp50:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp49:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "מט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp54:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp53:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp52:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp57:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp56:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp55:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp60 is buttonIDs[59], paired by the load loop with key check_box_perek90 (149 -
			// 59).
			case R.id.btnp60:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ס");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp59:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp58:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "נח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp63:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp62:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp61:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp66:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp65:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp64:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp69:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp68:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp67:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "סז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp72:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp71:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp70:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ע");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp75 sits at buttonIDs[74], whose mark the load loop reads from key
			// check_box_perek75 (149 - 74). It is the one button whose key number equals its
			// chapter number.
			case R.id.btnp75:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp74:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp73:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp78:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp77:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp76:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp81:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp80 is buttonIDs[79], so the load loop reads its mark from key check_box_perek70
			// (149 - 79).
			case R.id.btnp80:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp79:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "עט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp84:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp83:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp82:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp87:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp86:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp85:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp90 is buttonIDs[89], paired with key check_box_perek60 (149 - 89).
			case R.id.btnp90:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp89:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp88:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "פח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp93:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp92:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp91:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp96:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp95:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp94:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp99:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp98:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp97:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "צז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp102:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp101:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp100 is buttonIDs[99], so its icon comes from key check_box_perek50 (149 - 99).
			case R.id.btnp100:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "ק");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp105:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp104:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp103:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp108:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp107:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp106:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp111:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp110 is buttonIDs[109], paired with key check_box_perek40 (149 - 109).
			case R.id.btnp110:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קי");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp109:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp114:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp113:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp112:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp117:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp116:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קטז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp115:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קטו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp120 is buttonIDs[119], whose mark comes from key check_box_perek30 (149 - 119).
			case R.id.btnp120:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp119:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp118:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קיח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp123:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp122:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp121:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;		
			case R.id.btnp126:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp125:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp124:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp129:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp128:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp127:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קכז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp132:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp131:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// btnp130 is buttonIDs[129], paired with key check_box_perek20 (149 - 129).
			case R.id.btnp130:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קל");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp135:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp134:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp133:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp138:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp137:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp136:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp141:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמא");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp140 is buttonIDs[139], so the load loop reads its mark from key
			// check_box_perek10 (149 - 139).
			case R.id.btnp140:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp139:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קלט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp144:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמד");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp143:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמג");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp142:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמב");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp147:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמז");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp146:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמו");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			case R.id.btnp145:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמה");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			// btnp150 is buttonIDs[149], the button whose mark comes from key check_box_perek0.
			case R.id.btnp150:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קנ");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;	
			case R.id.btnp149:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמט");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;
			// Last case, and the switch has no default branch, so any id left out of the cases
			// would be silently ignored even if it is in buttonIDs.
			case R.id.btnp148:
				intent1= new Intent(getApplicationContext(), PerekTalrodor.class);		
				strs=new Bundle();
				strs.putString("perek", "קמח");
				intent1.putExtras(strs);			
				startActivity(intent1);
				break;						
		}
	}
    /**
     * Applies display settings to pb and tints its progress drawable. It must run after pb is
     * found, and it leaves the bar disabled so that the bar only displays the count set in
     * onCreate or by the clear dialog.
     */
    private void init() {
    	// Make textSize relative to the device/screen
    	int textSize = (int) (20 * getResources().getDisplayMetrics().density);
    	pb.setTextSize(textSize);
    	pb.setTextColor(Color.WHITE);
    	pb.setMyPadding(10, 10, 10, 10);
    	pb.setImagePadding(0, 1);
    	pb.setTextPadding(0, 0);
    	// Overrides the setEnabled(true) from onCreate; from here on the bar is not enabled for
    	// user input.
    	pb.setEnabled(false);
    	// SRC_IN keeps the progress drawable's shape and alpha and paints its visible pixels solid
    	// blue.
    	pb.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
    }

	/**
	 * Back finishes this screen and opens MainActivity in place of the one below it, which
	 * CLEAR_TOP clears. Every other key reaches Activity's default onKeyDown handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is handled here; returning true marks the event as consumed, so Activity's
		// default Back behavior does not also run for it.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{			
			 Intent intent=new Intent(getApplicationContext(),MainActivity.class);
    		 // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in this task is brought
    		 // forward and every activity above it is finished; if none exists, a new one is
    		 // started.
    		 startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    		 // Finishing after startActivity closes this screen whether or not CLEAR_TOP has
    		 // already removed it.
    		 finish();
    		 return true;
		}
    // Non-Back keys get the standard Activity handling and its return value.
    return super.onKeyDown(keyCode, event);	
	}
	
}
