/*
 * Shows a 30-day grid of buttons, one per day of the month, and marks each day as read or unread
 * from integer flags stored in the "AppSettings" shared preferences. onCreate builds the whole
 * screen. It sets the fonts, reads each day's flag to pick the button icon, counts the read days
 * and shows that count on a NumberSeekBar. A tap on a day button reaches onClick, which looks up
 * that day's text through DayMonthPrakim and opens TextFull with the title and text. A separate
 * clear button asks for confirmation, then sets every day's flag to 0, resets the icons and
 * returns the bar to 0. The arrays buttonIDs, days and titlePrakim are matched by index, so entry
 * i in each refers to the same day.
 */
package talrodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class PrakimCheckBoxDayMonth extends Activity implements View.OnClickListener{

    /**
     * Number of days whose stored flag equals 1, counted during onCreate and passed to the bar.
     * The clear action sets the bar to 0 directly and leaves this field as it is.
     */
    int count=0;
    /**
     * Assigned near the end of onCreate, after the clear button's listener is attached; that
     * listener only reads it when clicked, by which point onCreate has finished.
     */
    private NumberSeekBar pb;
    /**
     * The two icons are loaded once in onCreate and shared by every day button, placed at the
     * right-hand compound position.
     */
    private Drawable markUnread;
    private Drawable markRead;
    /**
     * intent1 and strs are overwritten on every day tap and keep only the values from the latest
     * one.
     */
    Intent intent1;
    Bundle strs;
    Button btnClearPrakim;
    /**
     * Day buttons in day order: index 0 is day 1 and index 29 is day 30. The same index selects
     * the preference key in days and the title in titlePrakim.
     */
    final int[] buttonIDs = {R.id.btnp_day_month_1, R.id.btnp_day_month_2, R.id.btnp_day_month_3, R.id.btnp_day_month_4,
            R.id.btnp_day_month_5, R.id.btnp_day_month_6, R.id.btnp_day_month_7, R.id.btnp_day_month_8,
            R.id.btnp_day_month_9, R.id.btnp_day_month_10, R.id.btnp_day_month_11, R.id.btnp_day_month_12,
            R.id.btnp_day_month_13, R.id.btnp_day_month_14, R.id.btnp_day_month_15, R.id.btnp_day_month_16,
            R.id.btnp_day_month_17, R.id.btnp_day_month_18, R.id.btnp_day_month_19, R.id.btnp_day_month_20,
            R.id.btnp_day_month_21, R.id.btnp_day_month_22, R.id.btnp_day_month_23, R.id.btnp_day_month_24,
            R.id.btnp_day_month_25, R.id.btnp_day_month_26, R.id.btnp_day_month_27, R.id.btnp_day_month_28,
            R.id.btnp_day_month_29, R.id.btnp_day_month_30};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prakim_checkbox_day_month);

        btnClearPrakim=(Button)findViewById(R.id.btnClearPrakim);
        markRead=getResources().getDrawable(R.drawable.mark_yes_read);
        markUnread =getResources().getDrawable(R.drawable.mark_no_read);


        // Preference key suffixes. The full key is "check_box_perekim_" plus the entry, e.g. index
        // 2 gives "check_box_perekim_day3month".
        final String[] days={"day1month","day2month","day3month","day4month","day5month","day6month","day7month","day8month",
                "day9month","day10month","day11month","day12month","day13month","day14month","day15month","day16month","day17month",
                "day18month","day19month","day20month","day21month","day22month","day23month","day24month","day25month","day26month",
                "day27month","day28month","day29month","day30month"};


        // The typeface is loaded from the app's assets and used only for the screen title here.
        // The day loop below loads the same asset again for each button.
        Typeface talrodor_title = Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf");
        TextView talrodor_titleMain = (TextView)findViewById(R.id.texttitleprakim);
        talrodor_titleMain.setTypeface(talrodor_title);
        talrodor_titleMain.setShadowLayer(3, 3, 3, Color.BLACK);
        // The clear button has its own anonymous listener, so its taps never reach this class's
        // onClick switch.
        btnClearPrakim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PrakimCheckBoxDayMonth.this);
                builder.setTitle("איפוס סימונים של הימים שנקראו");
                builder.setMessage("האם אתה בטוח שברצונך לאפס את הסימונים של הימים בחודש שנקראו?");
                builder.setPositiveButton("אישור", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Goes over every day. buttonIDs.length bounds the index into days as
                        // well, so both arrays must have 30 entries or days[i] throws.
                        for(int i=0;i<buttonIDs.length;i++)
                        {
                            // Each day is written and committed on its own; commit writes
                            // synchronously, so the flag is stored before that button's icon
                            // changes to unread.
                            SharedPreferences CheckBoxPerek = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = CheckBoxPerek.edit();
                            editor1.putInt("check_box_perekim_"+days[i], 0);
                            editor1.commit();
                            ((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null, null, markUnread, null);
                        }
                        // Sets the bar to 0 without recounting, since every flag has just been set
                        // to 0.
                        pb.setProgress(0);
                    }
                });

                // Cancel closes the dialog and changes no flags, icons or progress.
                builder.setNegativeButton("ביטול", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });




        // Runs once per day; days must be as long as buttonIDs.
        for (int i = 0; i < buttonIDs.length; i++) {

            // Each day button gets the asset font and a text size of 25; setTextSize with a float
            // uses scaled pixel units by default.
            Typeface prakim = Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf");
            TextView prakimMain = (TextView)findViewById(buttonIDs[i]);
            prakimMain.setTypeface(prakim);
            prakimMain.setTextSize(25.0f);

            // Registers this activity as the click handler, which sends every day button to the
            // onClick switch below.
            findViewById(buttonIDs[i]).setOnClickListener(this);

            // Same preferences file that the clear action writes to, so a reset here shows on the
            // next launch of this screen.
            SharedPreferences check_box_perek = getSharedPreferences("AppSettings", Context.MODE_PRIVATE);

            // An absent key reads as 0, so a day never flagged shows as unread. Only the exact
            // value 1 counts as read; any other stored value shows unread and does not add to
            // count.
            if(check_box_perek.getInt("check_box_perekim_"+days[i],0)==1){

                ((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null, null, markRead, null);
                // Example: if days 3, 10 and 21 hold 1 and the rest hold 0, the loop ends with
                // count at 3 and the bar shows 3.
                count++;
            }
            else{
                ((Button)findViewById(buttonIDs[i])).setCompoundDrawablesWithIntrinsicBounds(null, null, markUnread, null);
            }
        }

        // The bar is looked up only after the loop has finished counting, so its initial progress
        // is the full total of read days.
        pb = (NumberSeekBar)findViewById(R.id.bar0);
        pb.setEnabled(true);
        // init runs after setProgress and ends by disabling the bar, so the enabled state set just
        // above does not last past onCreate.
        pb.setProgress(count);
        init();

    }


    /**
     * Handles taps on the 30 day buttons. Each case turns the button's ID into a fixed index,
     * builds an extras bundle and starts TextFull.
     */
    public void onClick(View v) {
        // Display titles, one per day in the same order as buttonIDs. The chosen title is sent as
        // "title" and also passed as the lookup key to DayMonthPrakim.
        final String[] titlePrakim={"א' בחודש",
                "ב' בחודש",
                "ג' בחודש",
                "ד' בחודש",
                "ה' בחודש",
                "ו' בחודש",
                "ז' בחודש",
                "ח' בחודש",
                "ט' בחודש",
                "י' בחודש",
                "יא' בחודש",
                "יב' בחודש",
                "יג' בחודש",
                "יד' בחודש",
                "טו' בחודש",
                "טז' בחודש",
                "יז' בחודש",
                "יח' בחודש",
                "יט' בחודש",
                "כ' בחודש",
                "כא' בחודש",
                "כב' בחודש",
                "כג' בחודש",
                "כד' בחודש",
                "כה' בחודש",
                "כו' בחודש",
                "כז' בחודש",
                "כח' בחודש",
                "כט' בחודש",
                "ל' בחודש"};


        // Button btnp_day_month_k maps to index k-1, e.g. btnp_day_month_15 uses titlePrakim[14].
        // An ID that matches no case does nothing.
        switch (v.getId()) {
            case R.id.btnp_day_month_1:
                // The intent is built on the application context and names TextFull directly, so
                // it stays inside this app.
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[0]);
                // The day text is looked up before the activity starts, on the thread that
                // delivered the click. TextFull receives the full text in the "item" extra rather
                // than a key.
                strs.putString("item",DayMonthPrakim(titlePrakim[0]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;

            case R.id.btnp_day_month_2:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                // Every case below repeats the same five steps as day 1, changing only the title
                // index.
                strs.putString("title", titlePrakim[1]);
                strs.putString("item",DayMonthPrakim(titlePrakim[1]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_3:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[2]);
                strs.putString("item",DayMonthPrakim(titlePrakim[2]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_4:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[3]);
                strs.putString("item",DayMonthPrakim(titlePrakim[3]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_5:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[4]);
                strs.putString("item",DayMonthPrakim(titlePrakim[4]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;

            case R.id.btnp_day_month_6:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[5]);
                strs.putString("item",DayMonthPrakim(titlePrakim[5]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_7:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[6]);
                strs.putString("item",DayMonthPrakim(titlePrakim[6]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_8:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[7]);
                strs.putString("item",DayMonthPrakim(titlePrakim[7]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_9:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[8]);
                strs.putString("item",DayMonthPrakim(titlePrakim[8]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_10:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[9]);
                strs.putString("item",DayMonthPrakim(titlePrakim[9]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_11:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[10]);
                strs.putString("item",DayMonthPrakim(titlePrakim[10]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_12:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[11]);
                strs.putString("item",DayMonthPrakim(titlePrakim[11]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_13:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[12]);
                strs.putString("item",DayMonthPrakim(titlePrakim[12]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_14:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[13]);
                strs.putString("item",DayMonthPrakim(titlePrakim[13]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_15:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[14]);
                strs.putString("item",DayMonthPrakim(titlePrakim[14]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_16:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[15]);
                strs.putString("item",DayMonthPrakim(titlePrakim[15]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_17:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[16]);
                strs.putString("item",DayMonthPrakim(titlePrakim[16]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_18:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[17]);
                strs.putString("item",DayMonthPrakim(titlePrakim[17]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_19:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[18]);
                strs.putString("item",DayMonthPrakim(titlePrakim[18]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_20:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[19]);
                strs.putString("item",DayMonthPrakim(titlePrakim[19]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_21:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[20]);
                strs.putString("item",DayMonthPrakim(titlePrakim[20]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_22:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[21]);
                strs.putString("item",DayMonthPrakim(titlePrakim[21]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_23:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[22]);
                strs.putString("item",DayMonthPrakim(titlePrakim[22]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_24:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[23]);
                strs.putString("item",DayMonthPrakim(titlePrakim[23]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_25:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[24]);
                strs.putString("item",DayMonthPrakim(titlePrakim[24]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_26:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[25]);
                strs.putString("item",DayMonthPrakim(titlePrakim[25]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_27:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[26]);
                strs.putString("item",DayMonthPrakim(titlePrakim[26]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_28:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[27]);
                strs.putString("item",DayMonthPrakim(titlePrakim[27]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_29:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[28]);
                strs.putString("item",DayMonthPrakim(titlePrakim[28]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;

            case R.id.btnp_day_month_30:
                intent1=new Intent(getApplicationContext(), TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[29]);
                strs.putString("item",DayMonthPrakim(titlePrakim[29]));
                intent1.putExtras(strs);
                startActivity(intent1);

                break;
        }
    }


    /**
     * Styles the progress bar. It is called from onCreate after pb is assigned and after its
     * progress has been set.
     */
    private void init() {
        // The text size is 20 scaled by screen density, then truncated to int, e.g. density 2.0
        // gives 40 and density 1.33 gives 26 (26.6 truncated).
        pb.setTextSize((int) (20 * getResources().getDisplayMetrics().density));
        pb.setTextColor(Color.WHITE);
        // setMyPadding, setImagePadding and setTextPadding are NumberSeekBar's own methods, used
        // here with fixed pixel values.
        pb.setMyPadding(10, 10, 10, 10);
        pb.setImagePadding(0, 1);
        pb.setTextPadding(0, 0);
        // Leaves the bar disabled, so after onCreate it shows the read-day count without being
        // enabled.
        pb.setEnabled(false);
        // SRC_IN keeps the drawable's shape and replaces its colours with blue. The filter is set
        // on the drawable the bar returns.
        pb.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);

    }

    /** The text of the day's chapters, sent to TextFull as "item". */
    String DayMonthPrakim(String title) {
        // Passes this activity as the context and the display title as the key, so the text found
        // depends on the exact title string chosen in onClick.
        return Prakim.PrakimText(this, title);
    }
}
