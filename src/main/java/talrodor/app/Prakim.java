package talrodor.app;

import android.content.Context;

import java.util.Arrays;

/**
 * The chapters' numerals and text (the string array R.array.prakim, chapter 1 first), and the
 * divisions of the week, the month and the five books that the lists, TextFull and the reminder
 * name by a day's or book's title.
 */
public class Prakim {

	/** The chapters' numerals from 150 down to 1: position p is chapter 150-p. */
	static final String[] PerekTitle = {"קנ","קמט","קמח","קמז","קמו","קמה","קמד","קמג","קמב","קמא","קמ","קלט","קלח","קלז","קלו","קלה","קלד","קלג","קלב","קלא","קל","קכט",
			"קכח","קכז","קכו","קכה","קכד","קכג","קכב","קכא","קכ","קיט","קיח","קיז","קטז","קטו","קיד","קיג","קיב","קיא","קי","קט","קח","קז","קו","קה","קד","קג","קב","קא","ק",
			"צט","צח","צז","צו","צה","צד","צג","צב","צא","צ","פט","פח","פז","פו","פה","פד","פג","פב","פא","פ","עט","עח","עז","עו","עה","עד","עג","עב","עא","ע",
			"סט","סח","סז","סו","סה","סד","סג","סב","סא","ס","נט","נח","נז","נו","נה","נד","נג","נב","נא","נ","מט","מח","מז","מו","מה","מד","מג","מב","מא","מ","לט","לח","לז","לו","לה","לד","לג","לב","לא","ל",
			"כט","כח","כז","כו","כה","כד","כג","כב","כא","כ","יט","יח","יז","טז","טו","יד","יג","יב","יא","י","ט","ח","ז","ו","ה","ד","ג","ב","א"};

	/** The week's days, the month's days and the books, as the lists and TextFull spell them. */
	static final String[] titlePrakim = {"יום ראשון","יום שני","יום שלישי","יום רביעי","יום חמישי","יום שישי","יום שבת",
			"א' בחודש","ב' בחודש","ג' בחודש","ד' בחודש","ה' בחודש","ו' בחודש","ז' בחודש","ח' בחודש","ט' בחודש","י' בחודש","יא' בחודש","יב' בחודש",
			"יג' בחודש","יד' בחודש","טו' בחודש","טז' בחודש","יז' בחודש","יח' בחודש","יט' בחודש","כ' בחודש","כא' בחודש","כב' בחודש","כג' בחודש","כד' בחודש",
			"כה' בחודש","כו' בחודש","כז' בחודש","כח' בחודש","כט' בחודש","ל' בחודש",
			"ספר ראשון","ספר שני","ספר שלישי","ספר רביעי","ספר חמישי"};
	// First and last chapter of each title. Days 25 and 26 of the month share chapter 119, whose
	// halves they read, and the text holds whole chapters, so both take all of it.
	static final int[] firstPerek = {1,30,51,73,90,107,120,
			1,10,18,23,29,35,39,44,49,55,60,66,69,72,77,79,83,88,90,97,104,106,108,113,119,119,120,135,140,145,
			1,42,73,90,107};
	static final int[] lastPerek = {29,50,72,89,106,119,150,
			9,17,22,28,34,38,43,48,54,59,65,68,71,76,78,82,87,89,96,103,105,107,112,118,119,119,134,139,144,150,
			41,72,89,106,150};

	/** The text of the title's chapters in order, each under its own heading, in HTML. */
	static String PrakimText(Context context, String title) {
		String[] prakim = context.getResources().getStringArray(R.array.prakim);
		int i = Arrays.asList(titlePrakim).indexOf(title);
		StringBuilder text = new StringBuilder();
		for (int perek = firstPerek[i]; perek <= lastPerek[i]; perek++) {
			text.append("<b>פרק ").append(PerekTitle[150 - perek]).append("</b><br>")
					.append(prakim[perek - 1]).append("<br><br>");
		}
		return text.toString();
	}
}
