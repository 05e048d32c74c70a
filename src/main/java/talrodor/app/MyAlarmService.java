/*
 * Posts a daily Psalms reminder notification each time the service is started. onStart reads the
 * reminder mode saved under "choose_RD_DailyReminder" in the "AppSettings" preferences, then
 * builds the target Intent, its extras and the notification text for that mode. The day,
 * countPrakim, intent and strs fields carry these results from the chosen branch to the
 * notification code at the end of onStart. Day() and Date() supply today's weekday or Hebrew day
 * of month, and the text for the week and month modes comes from Prakim.PrakimText.
 */
package talrodor.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.icu.util.HebrewCalendar;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

public class MyAlarmService extends Service
{
	String countPrakim="", day="";
	Bundle strs;
	Intent intent;


	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is used only through start
		// requests.
		return null;
	}

	@Override
	public void onCreate() 
	{

	}

	@Override
	public void onStart(Intent intent, int startid) 
	{
		super.onStart(intent, startid);

		/****************** for choose RadioButton ******************/
		SharedPreferences ChooseRB_SP = getSharedPreferences("AppSettings",MODE_PRIVATE);
		// Mode 0 is a single chapter, 1 is the weekday portion, and 2 is the Hebrew day-of-month
		// portion; 0 is used when nothing has been saved.
		int ChooseRB = ChooseRB_SP.getInt("choose_RD_DailyReminder", 0);
		/*************************************************************/

		if (ChooseRB==0)
		{
			/**************************  Perek Talrodor   ***************************************/
			String[] PerekTitle={"קנ","קמט","קמח","קמז","קמו","קמה","קמד","קמג","קמב","קמא","קמ","קלט","קלח","קלז","קלו","קלה","קלד","קלג","קלב","קלא","קל","קכט",
					"קכח","קכז","קכו","קכה","קכד","קכג","קכב","קכא","קכ","קיט","קיח","קיז","קטז","קטו","קיד","קיג","קיב","קיא","קי","קט","קח","קז","קו","קה","קד","קג","קב","קא","ק",
					"צט","צח","צז","צו","צה","צד","צג","צב","צא","צ","פט","פח","פז","פו","פה","פד","פג","פב","פא","פ","עט","עח","עז","עו","עה","עד","עג","עב","עא","ע",
					"סט","סח","סז","סו","סה","סד","סג","סב","סא","ס","נט","נח","נז","נו","נה","נד","נג","נב","נא","נ","מט","מח","מז","מו","מה","מד","מג","מב","מא","מ","לט","לח","לז","לו","לה","לד","לג","לב","לא","ל",
					"כט","כח","כז","כו","כה","כד","כג","כב","כא","כ","יט","יח","יז","טז","טו","יד","יג","יב","יא","י","ט","ח","ז","ו","ה","ד","ג","ב","א"};

			// Equals PerekTitle.length; the array is ordered from 150 down to 1, so index 150-1-n
			// holds chapter n+1.
			int perek_number=150;
			SharedPreferences perek_smallest = getSharedPreferences("AppSettings",MODE_PRIVATE);
			// Zero-based index of the chapter to show, expected in 0..149.
			int perek_smallest1 = perek_smallest.getInt("perek_smallest", 0);
			// Sets day only when the stored index lies in 0..149; for stored value 0 the title is
			// taken from PerekTitle[149], the last entry.
			for(int i=0; i<PerekTitle.length; i++)
			{ 	
				if (perek_smallest1==i)
				{
					// A single chapter has no count, so the notification shows only the chapter
					// title.
					countPrakim="";
					day = "פרק "+PerekTitle[PerekTitle.length-i-1];
					break;
				}
			}

			/*********************  Choose the Activity, item & title ****************************************/
			intent = new Intent(getApplicationContext(), PerekTalrodor.class);
			strs = new Bundle();
			// Picks the same element as the title loop; for stored value 0, 150-1-0 = 149.
			strs.putString("perek", PerekTitle[perek_number-1-perek_smallest1]);
			intent.putExtras(strs);
		}

		else if (ChooseRB==1)
		{
			/***********************  Perek By Day In The Week ************************/
			String[] titlePrakim={"יום ראשון","יום שני","יום שלישי","יום רביעי","יום חמישי","יום שישי","יום שבת"};
			// Chapter counts per weekday, indexed like titlePrakim, from Sunday to Saturday.
			int[] countPrakimD={29,21,22,17,17,13,31};

			int DW = Day();
			// Day() is 1..7, so DW-1 is an index; on Monday DW=2 gives index 1 and a count of 21.
			countPrakim = "סה\"כ "+countPrakimD[DW-1]+" פרקים.";
			day = titlePrakim[DW-1]+" בשבוע";

			/*********************  Choose the Activity, item & title ****************************************/
			intent = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[DW-1]);
			strs.putString("item", DayWeekPrakim(titlePrakim[DW-1]));
			intent.putExtras(strs);
		}
		else if (ChooseRB==2)
		{
			/*********************  Perek By Day In The Month ****************************************/
			String[] titlePrakim={"א' בחודש","ב' בחודש","ג' בחודש","ד' בחודש","ה' בחודש","ו' בחודש","ז' בחודש","ח' בחודש","ט' בחודש","י' בחודש","יא' בחודש","יב' בחודש",
					"יג' בחודש","יד' בחודש","טו' בחודש","טז' בחודש","יז' בחודש","יח' בחודש","יט' בחודש","כ' בחודש","כא' בחודש","כב' בחודש","כג' בחודש","כד' בחודש",
					"כה' בחודש","כו' בחודש","כז' בחודש","כח' בחודש","כט' בחודש","ל' בחודש"};
			// Thirty counts, one per possible day of a Hebrew month, indexed like titlePrakim.
			int[] countPrakimM={9,8,5,6,6,4,5,5,6,5,6,3,3,5,2,4,5,2,7,7,2,2,5,6,1,1,15,5,5,6};
			int DM = Date();
			// Date() is already zero-based, so the 15th of the month gives DM=14 and
			// countPrakimM[14]=2.
			countPrakim = "סה\"כ "+countPrakimM[DM]+" פרקים.";
			day = "יום "+titlePrakim[DM];

			/*********************  Choose the Activity, item & title ****************************************/
			intent = new Intent(getApplicationContext(), TextFull.class);
			strs = new Bundle();
			strs.putString("title", titlePrakim[DM]);
			strs.putString("item", DayMonthPrakim(titlePrakim[DM]));
			intent.putExtras(strs);
		}

		/************************************  Send Notification  *****************************************************/
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); 
		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
		// 1, so a tap opens today's content rather than an earlier day's.
		PendingIntent iMain = PendingIntent.getActivity(getApplicationContext(), 1,intent,	PendingIntent.FLAG_UPDATE_CURRENT);
		Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_talrodor);
		Notification mNotification = new Notification.Builder(this)
			.setContentTitle("תהילים - הקריאה היומית")
			.setContentText(day+". "+countPrakim)
			.setSmallIcon(R.drawable.icon_notification)
			.setContentIntent(iMain)
			.setSound(soundUri)
			.setLargeIcon(largeIcon)
			.setAutoCancel(true)
			.build();

		// Id 0 is fixed, so each new reminder replaces the previous one instead of stacking.
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Show the notification
		notificationManager.notify(0, mNotification);
	}

	/**************************************  On Destroy  *****************************************************/

	public void onDestroy() 
	{
		super.onDestroy();
	}

	public boolean onUnbind(Intent intent) 
	{ 
		return super.onUnbind(intent);
	}

	/** Today's weekday, Sunday = 1. */
	int Day()
	{
		// android.icu Calendar numbers the week from Sunday=1 to Saturday=7.
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	/** Today's day of the Hebrew month, zero-based: 0 to 29. */
	int Date()
	{
		// Subtracting 1 turns the 1-based Hebrew day into an index for the 30-entry arrays.
		return new HebrewCalendar().get(Calendar.DAY_OF_MONTH) - 1;
	}

	String DayWeekPrakim(String title)
	{
		// Passes this service as context along with the weekday title.
		return Prakim.PrakimText(this, title);
	}

	String DayMonthPrakim(String title)
	{
		// Uses the same lookup as DayWeekPrakim, keyed by the day-of-month title instead.
		return Prakim.PrakimText(this, title);
	}
}
