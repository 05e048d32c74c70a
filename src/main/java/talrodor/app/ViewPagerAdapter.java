/*
 * Supplies one ViewPager page per chapter, showing the title and HTML text found at the same index
 * of two parallel arrays. Each page is styled from the "AppSettings" preferences: font size, font
 * asset, gravity, background and text colour. Each page's checkbox saves its read state under
 * "check_box_perek" plus the position, then calls perekSmallest. That method rescans all 150 keys
 * and saves "perek_smallest" for the notification screen. When the scan finds every chapter marked
 * read, clearPrakim resets all keys and shows a dialog whose button starts MainActivity.
 */
package talrodor.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	String[] PerekTitle;
	String[] PerekFull;
	LayoutInflater inflater;

	/**
	 * The arrays are indexed together: getCount takes PerekTitle's length, so PerekFull needs at
	 * least as many entries, and perekSmallest assumes 150 positions.
	 */
	public ViewPagerAdapter(Context context, String[] PerekTitle,
			String[] PerekFull) {
		this.context = context;
		this.PerekTitle = PerekTitle;
		this.PerekFull = PerekFull;

	}

	@Override
	public int getCount() {

		return PerekTitle.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Pages are the roots returned by instantiateItem.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// Settings are read afresh each time a page is built, so changes to AppSettings appear on
		// pages created afterwards.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item, container,
				false);
		TextView txtPerekFull = (TextView) itemView.findViewById(R.id.perekfull);
		TextView txtPerekTitle = (TextView) itemView.findViewById(R.id.perektitle);
		CheckBox chb = (CheckBox)itemView.findViewById(R.id.checkBoxReadPerek);
		

		// size text
		SharedPreferences SizeText = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		int txtSize = SizeText.getInt("font_size", 25);

		String fontPath = "fonts/frank.ttf";
		// default font style
		Typeface defaultFace = Typeface.createFromAsset(context.getAssets(), fontPath);
		txtPerekFull.setTypeface(defaultFace);

		// font style
		String fontStyle = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getString("font_style", "fonts/frank.ttf");
		
		//gravity
		SharedPreferences gravity = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		int gravityValue = gravity.getInt("gravity", Gravity.RIGHT);
		txtPerekFull.setGravity(gravityValue);

		SharedPreferences BackgroundColor = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		int backgroundColorValue = BackgroundColor.getInt("BackgroundColor", Color.WHITE);
		RelativeLayout perakimLayout = (RelativeLayout) itemView.findViewById(R.id.perakim);
		perakimLayout.setBackgroundColor(backgroundColorValue);	
		
		SharedPreferences color = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		int textColorValue = color.getInt("color_text", Color.BLACK);
		txtPerekFull.setTextColor(textColorValue);
		txtPerekTitle.setShadowLayer( 3  , 3, 3, Color.GRAY);


		// font_style holds an asset path. Its typeface replaces the default set above on the body
		// and is also applied to the title.
		Typeface fontStyleFace = Typeface.createFromAsset(context.getAssets(), fontStyle);
		txtPerekFull.setTypeface(fontStyleFace);
		txtPerekTitle.setTypeface(fontStyleFace);
		txtPerekFull.setTextSize(txtSize);


		txtPerekTitle.setText(Html.fromHtml("פרק " + PerekTitle[position]));
		txtPerekFull.setText(Html.fromHtml(PerekFull[position]));
		
		
		//check box
		SharedPreferences check_box_perek = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		// Only a stored 1 ticks the box; the default 0 for a never-touched position leaves it as
		// inflated.
		int checkBoxValue = check_box_perek.getInt("check_box_perek"+position, 0);		
		if (checkBoxValue == 1){chb.setChecked(true);}
		
		// Each click commits the new state for this position synchronously, then recomputes
		// perek_smallest so the next notification points at the current first unread chapter.
		chb.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        if (((CheckBox) v).isChecked()) {
		        	SharedPreferences CheckBoxPerek = context.getSharedPreferences(
							"AppSettings", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = CheckBoxPerek.edit();
					editor1.putInt("check_box_perek"+position, 1);
					editor1.commit();
			    	perekSmallest();
		        }
		        else{
		        	SharedPreferences CheckBoxPerek = context.getSharedPreferences(
							"AppSettings", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = CheckBoxPerek.edit();
					editor1.putInt("check_box_perek"+position, 0);
					editor1.commit();
					perekSmallest();
		        }
		    }
		});

		container.addView(itemView);

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view added in instantiateItem, which is also the object isViewFromObject
		// compares against.
		container.removeView((View) object);

	}
	
	/**
	 * Scans positions from 149 down to 0, with i counting steps from the end, and keeps in min the
	 * first step whose position is unread. Example: positions 149 and 148 are read and 147 is not.
	 * Steps i=0 and i=1 are counted, then min becomes 2. Later unread positions cannot lower min
	 * because i only grows.
	 */
	public void perekSmallest(){
		int count = 0;
		int min = 150;
		for(int i=0;i<150;i++){
			SharedPreferences perek_smallest = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
			int isRead = perek_smallest.getInt("check_box_perek"+(149-i), 0);
			if (isRead == 1){
				// Hitting a read position with 149 already counted means this is the 150th read
				// one (i=149), so every chapter is marked read.
				if (count==149){
					clearPrakim();
					// all chapters were reset, so reading starts over from the first one
					min = 0;
					break;
				}
				else{
					count++;
				}				
			}
			else{
				if (i < min){
					min=i; 
				}
			}
		}
		// min starts at 150 and would stay there only if every position were read, a case the
		// branch above turns into 0, so the value saved here is always within 0..149.
		SharedPreferences perek_smallest = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = perek_smallest.edit();
		editor1.putInt("perek_smallest", min);
		editor1.commit();
		}
	
	/**
	 * Zeroes all 150 checkbox keys before the dialog is even shown, so the reset holds whether or
	 * not the button is pressed.
	 */
	public void clearPrakim(){
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setTitle("סיום ספר תהילים");
	builder.setIcon(R.drawable.icon_talrodor_mini);
	builder.setMessage("כל הכבוד ויישר כוח סיימת לקרוא את כל ספר התהילים.\nהתוכנה מאפסת אוטומטית את כל הפרקים שקראת.");
	//clear all check box
	for(int i=0;i<150;i++){
		SharedPreferences CheckBoxPerek = context.getSharedPreferences(
				"AppSettings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = CheckBoxPerek.edit();
		editor1.putInt("check_box_perek"+i, 0);
		editor1.commit();
	}
	//activate main activity
	builder.setPositiveButton("סגור", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {						
			Intent intent = new Intent(
					context.getApplicationContext(),
					MainActivity.class);
				context.startActivity(intent);
			}
					});
	AlertDialog alert = builder.create();
	alert.show();
}
}
