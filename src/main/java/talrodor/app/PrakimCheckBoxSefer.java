/*
 * Lists five books as buttons, each marked read or unread from an int stored in the "AppSettings"
 * preferences under "check_box_perekim_" plus a book key, with a bar whose progress is the number
 * marked read when the screen opens. Tapping a book opens TextFull with that book's title and the
 * text returned by Prakim.PrakimText for it. The clear button asks for confirmation, then writes 0
 * for all five keys, shows the unread icon on every book and sets the bar to 0. The arrays
 * buttonIDs, sefer and titlePrakim are matched by index, so their order must agree.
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

public class PrakimCheckBoxSefer extends Activity implements View.OnClickListener {
    Bundle strs;
    Button btnClearPrakim;
    Intent intent1;
    private NumberSeekBar pb;
    /**
     * Index i here pairs with sefer[i] in onCreate and titlePrakim[i] in onClick, so reordering
     * one array without the others mismatches buttons, stored keys and titles.
     */
    final int buttonIDs[] = {R.id.btnp_sefer_1, R.id.btnp_sefer_2, R.id.btnp_sefer_3, R.id.btnp_sefer_4, R.id.btnp_sefer_5};
    /**
     * Number of books stored as read, counted only during onCreate and used as the bar's starting
     * progress; the reset dialog sets the bar directly and leaves this value as it was.
     */
    int count = 0;
    /**
     * Passed as the third argument of setCompoundDrawablesWithIntrinsicBounds, so the mark appears
     * at the right of each book button.
     */
    private Drawable markRead, markUnread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prakim_checkbox_sefer);
        btnClearPrakim = (Button) findViewById(R.id.btnClearPrakim);
        markRead = getResources().getDrawable(R.drawable.mark_yes_read);
        markUnread = getResources().getDrawable(R.drawable.mark_no_read);
        // Suffixes for the preference keys, so index 2 reads and writes
        // "check_box_perekim_sefer3".
        final String sefer[] = {"sefer1", "sefer2", "sefer3", "sefer4", "sefer5"};
        Typeface talrodor_title = Typeface.createFromAsset(getAssets(), "fonts/vilna.ttf");
        TextView talrodor_titleMain = (TextView) findViewById(R.id.texttitleprakim);
        talrodor_titleMain.setTypeface(talrodor_title);
        talrodor_titleMain.setShadowLayer(3, 3, 3, Color.BLACK);
        btnClearPrakim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        PrakimCheckBoxSefer.this);
                builder.setTitle("איפוס סימונים של הימים שנקראו");

				builder.setMessage("האם אתה בטוח שברצונך לאפס את הסימונים של הספרים שנקראו?");
                builder.setPositiveButton("אישור", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Each key is written and committed inside the loop, then its button's
                        // icon is swapped, so all five books end unmarked.
                        for (int i = 0; i < buttonIDs.length; i++) {
                            SharedPreferences CheckBoxPerek = getSharedPreferences(
                                    "AppSettings", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = CheckBoxPerek
                                    .edit();
                            editor1.putInt("check_box_perekim_" + sefer[i], 0);
                            editor1.commit();
                            ((Button) findViewById(buttonIDs[i]))
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            null,
                                            markUnread,
                                            null);
                        }
                        // pb is assigned later in onCreate, but this code runs only after a dialog
                        // click, by which time onCreate has finished and pb is set.
                        pb.setProgress(0);
                    }
                });
                builder.setNegativeButton("ביטול", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Sets font, size and listener on each book button, then picks its icon from the stored
        // value; any value other than 1, including a missing key read as 0, shows unread. If only
        // sefer1 and sefer4 hold 1, count ends at 2.
        for (int i = 0; i < buttonIDs.length; i++) {
            Typeface prakim = Typeface.createFromAsset(getAssets(),
                    "fonts/vilna.ttf");
            TextView prakimMain = (TextView) findViewById(buttonIDs[i]);
            prakimMain.setTypeface(prakim);
            prakimMain.setTextSize(25);
            findViewById(buttonIDs[i]).setOnClickListener(this);
            SharedPreferences check_box_perek = getSharedPreferences(
                    "AppSettings", MODE_PRIVATE);
            // A stored value of 1 marks the book as read
            if (check_box_perek.getInt("check_box_perekim_" + sefer[i], 0) == 1) {
                ((Button) findViewById(buttonIDs[i]))
                        .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                markRead, null);
                count++;

            } else {
                ((Button) findViewById(buttonIDs[i]))
                        .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                markUnread, null);
            }

        }
        // Looked up after the loop so that count is final when it becomes the progress.
        pb = (NumberSeekBar) findViewById(R.id.bar0);
        pb.setEnabled(true);
        pb.setProgress(count);
        // init runs after the progress is set and ends by disabling the bar, so the bar is left
        // disabled.
        init();

    }

    @Override
    public void onClick(View v) {

        // Each title is both the text shown by TextFull and the key handed to SeferPrakim.
        final String titlePrakim[] = {"ספר ראשון", "ספר שני", "ספר שלישי", "ספר רביעי", "ספר חמישי"};
        // The five cases differ only in the index, which matches the button's position in
        // buttonIDs.
        switch (v.getId()) {
            case R.id.btnp_sefer_1:
                intent1 = new Intent(getApplicationContext(),
                        TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[0]);
                strs.putString("item", SeferPrakim(titlePrakim[0]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;

            case R.id.btnp_sefer_2:
                intent1 = new Intent(getApplicationContext(),
                        TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[1]);
                strs.putString("item", SeferPrakim(titlePrakim[1]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;

            case R.id.btnp_sefer_3:
                intent1 = new Intent(getApplicationContext(),
                        TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[2]);
                strs.putString("item", SeferPrakim(titlePrakim[2]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;
            case R.id.btnp_sefer_4:
                intent1 = new Intent(getApplicationContext(),
                        TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[3]);
                strs.putString("item", SeferPrakim(titlePrakim[3]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;
            case R.id.btnp_sefer_5:
                intent1 = new Intent(getApplicationContext(),
                        TextFull.class);
                strs = new Bundle();
                strs.putString("title", titlePrakim[4]);
                strs.putString("item", SeferPrakim(titlePrakim[4]));
                intent1.putExtras(strs);
                startActivity(intent1);
                break;
            // Only the five book buttons are registered with this listener, so other ids fall
            // through unchanged.
            default:
                break;
        }

    }


    private void init() {

        // Scales 20 by screen density and truncates: density 1.5 gives 30, density 2.0 gives 40.
        pb.setTextSize((int) (20 * getResources().getDisplayMetrics().density));
        pb.setTextColor(Color.WHITE);
        pb.setMyPadding(10, 10, 10, 10);
        pb.setImagePadding(0, 1);
        pb.setTextPadding(0, 0);
        pb.setEnabled(false);
        // SRC_IN keeps the drawable's shape and replaces its colour with blue.
        pb.getProgressDrawable().setColorFilter(Color.BLUE,
                PorterDuff.Mode.SRC_IN);

    }

    /** The text of the book's chapters, sent to TextFull as "item". */
    String SeferPrakim(String title) {
        // Passes this Activity as the Context along with the title, which selects the text.
        return Prakim.PrakimText(this, title);
    }
}
