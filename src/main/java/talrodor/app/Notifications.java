/*
 * Builds and posts the daily-reading notification as soon as this activity is created, without
 * setting any layout of its own. The "choose_RD_DailyReminder" setting picks where a tap leads.
 * With 0 the tap opens PerekTalrodor with a chapter title derived from "perek_smallest", which
 * ViewPagerAdapter.perekSmallest stores; any other value opens MainActivity. The chosen Intent is
 * wrapped in a PendingIntent and attached to an auto-cancelling notification that plays the
 * default notification sound, and NotificationManager posts it.
 */
package talrodor.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class Notifications extends Activity {
	/**
	 * Holds the tap target chosen in onCreate; strs is filled only in the setting-0 branch.
	 */
	Intent intent;
	Bundle strs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences choose = getSharedPreferences("AppSettings", MODE_PRIVATE);
		int ChooseRB = choose.getInt("choose_RD_DailyReminder", 0);
	
		
		// Setting 0 fills intent and strs with the chapter to open. The others open the main menu,
		// whose lists hold the days' readings.
		if (ChooseRB == 0) {
			// תיבת כותרות הפרקים
			String[] PerekTitle = {"קנ", "קמט", "קמח", "קמז", "קמו", "קמה", "קמד", "קמג", "קמב", "קמא",
					"קמ", "קלט", "קלח", "קלז", "קלו", "קלה", "קלד", "קלג", "קלב", "קלא",
					"קל", "קכט", "קכח", "קכז", "קכו", "קכה", "קכד", "קכג", "קכב", "קכא",
					"קכ", "קיט", "קיח", "קיז", "קטז", "קטו", "קיד", "קיג", "קיב", "קיא",
					"קי", "קט", "קח", "קז", "קו", "קה", "קד", "קג", "קב", "קא",
					"ק", "צט", "צח", "צז", "צו", "צה", "צד", "צג", "צב", "צא",
					"צ", "פט", "פח", "פז", "פו", "פה", "פד", "פג", "פב", "פא",
					"פ", "עט", "עח", "עז", "עו", "עה", "עד", "עג", "עב", "עא",
					"ע", "סט", "סח", "סז", "סו", "סה", "סד", "סג", "סב", "סא",
					"ס", "נט", "נח", "נז", "נו", "נה", "נד", "נג", "נב", "נא",
					"נ", "מט", "מח", "מז", "מו", "מה", "מד", "מג", "מב", "מא",
					"מ", "לט", "לח", "לז", "לו", "לה", "לד", "לג", "לב", "לא",
					"ל", "כט", "כח", "כז", "כו", "כה", "כד", "כג", "כב", "כא",
					"כ", "יט", "יח", "יז", "טז", "טו", "יד", "יג", "יב", "יא",
					"י", "ט", "ח", "ז", "ו", "ה", "ד", "ג", "ב", "א"};

			SharedPreferences perek_smallest = getSharedPreferences(
					"AppSettings", MODE_PRIVATE);
			int perekSmallest = perek_smallest.getInt(
					"perek_smallest", 0);
			Toast.makeText(getApplicationContext(), "Alarm received! " + perekSmallest, Toast.LENGTH_LONG).show();   
			
			intent= new Intent(getApplicationContext(), PerekTalrodor.class);
			strs = new Bundle();
			// perek_smallest counts steps back from the last pager position to the first unread
			// chapter, so 149 - perekSmallest turns it back into an index. A value of 0 picks the
			// array's final entry. With positions 149 and 148 read, the stored 2 picks index 147.
			// perekSmallest only ever stores values in 0..149, which keeps this index in range.
			strs.putString("perek", PerekTitle[149 - perekSmallest]);
			intent.putExtras(strs);
		} else {
			intent = new Intent(getApplicationContext(), MainActivity.class);
		}
		
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		
		// Request code 1 with FLAG_UPDATE_CURRENT reuses any matching earlier PendingIntent but
		// replaces its extras, so the tap opens the chapter computed now.
		PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap MyLargeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_talrodor);
		Notification mNotification = new Notification.Builder(this)
		        .setContentTitle("תהילים - הקריאה היומית")
		        .setContentText("הכנס כדי לקרוא את הקריאה של יום שני")
		        .setSmallIcon(R.drawable.icon_notification)
		        .setContentIntent(pIntent)
		        .setSound(soundUri)
		        .setLargeIcon(MyLargeIcon)
		        .setAutoCancel(true)
		        .addAction(0,"סה\"כ 22 פרקים לקריאה",null)
		        .build();


		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each post replace the previous reading notification instead of
		// adding another.
		notificationManager.notify(0, mNotification);	
	}
}
