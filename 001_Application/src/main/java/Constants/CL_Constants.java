/*
 * Holds shared constants: a version string built into a software title, fonts in styles and sizes,
 * and date patterns. Interface fields are implicitly public static final, so every class
 * implementing or naming this interface shares the same single instances. The fonts come in plain
 * and bold at sizes from 11 to 24, plus one fixed-width font. The date formats cover time of day,
 * dates in month-first and day-first order, and compact digit-only stamps.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{
/***************************************************************/
/***************************************************************/
/**************************** STRINGS **************************/
/***************************************************************/
/***************************************************************/
public final static String VERSION="2025.0.0";
/**
 * Both strings are compile-time constants, so code compiled against SOFTWARE inlines its value and
 * must be recompiled after VERSION changes.
 */
public final static String SOFTWARE="Acme AudioZIP v"+VERSION;
/***************************************************************/
/***************************************************************/
/**************************** FONTS ****************************/
/***************************************************************/
/***************************************************************/
public final static Font FONT_ARIAL_PLAIN_11=new Font("Arial Unicode MS",Font.PLAIN,11);
/**
 * All but the last font ask for one family by name; when that family is not installed, the AWT
 * Font constructor falls back to a default family rather than failing.
 */
public final static Font FONT_ARIAL_PLAIN_12=new Font("Arial Unicode MS",Font.PLAIN,12);
public final static Font FONT_ARIAL_PLAIN_14=new Font("Arial Unicode MS",Font.PLAIN,14);
public final static Font FONT_ARIAL_PLAIN_16=new Font("Arial Unicode MS",Font.PLAIN,16);
public final static Font FONT_ARIAL_BOLD_11=new Font("Arial Unicode MS",Font.BOLD,11);
public final static Font FONT_ARIAL_BOLD_12=new Font("Arial Unicode MS",Font.BOLD,12);
public final static Font FONT_ARIAL_BOLD_14=new Font("Arial Unicode MS",Font.BOLD,14);
public final static Font FONT_ARIAL_BOLD_16=new Font("Arial Unicode MS",Font.BOLD,16);
public final static Font FONT_ARIAL_BOLD_18=new Font("Arial Unicode MS",Font.BOLD,18);
public final static Font FONT_ARIAL_BOLD_20=new Font("Arial Unicode MS",Font.BOLD,20);
public final static Font FONT_ARIAL_BOLD_24=new Font("Arial Unicode MS",Font.BOLD,24);
/**
 * Courier is monospaced, so columns of text line up when this font is used.
 */
public final static Font FONT_COURIER_PLAIN_12=new Font("Courier",Font.PLAIN,12);

/**
 * HH is the 0 to 23 hour and mm the minute, both zero-padded to two digits.
 */
public final static DateFormat DATEFORMATHHmm=new SimpleDateFormat("HH:mm");
public final static DateFormat DATEFORMATHHmmss=new SimpleDateFormat("HH:mm:ss");

public final static DateFormat DATEFORMATyyyy=new SimpleDateFormat("yyyy");

/**
 * Gives six digits with no separator: two for the month, then four for the year.
 */
public final static DateFormat DATEFORMATMMyyyy=new SimpleDateFormat("MMyyyy");
public final static DateFormat DATEFORMATyyyyMMdd=new SimpleDateFormat("yyyyMMdd");
/**
 * Uses the same digit count as the yyyyMMdd pattern but puts the day before the month, so text
 * written with one and parsed with the other swaps day and month.
 */
public final static DateFormat DATEFORMATyyyyddMM=new SimpleDateFormat("yyyyddMM");
/**
 * Same fields as the next format, but with month and day in opposite order.
 */
public final static DateFormat DATEFORMATMMddyyyy=new SimpleDateFormat("MM/dd/yyyy");
public final static DateFormat DATEFORMATddMMyyyy=new SimpleDateFormat("dd/MM/yyyy");

public final static DateFormat DATEFORMATMMddyyyyHHmm=new SimpleDateFormat("MM/dd/yyyy HH:mm");
public final static DateFormat DATEFORMATddMMyyyyHHmm=new SimpleDateFormat("dd/MM/yyyy HH:mm");
public final static DateFormat DATEFORMATMMddyyyyHHmmss=new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
public final static DateFormat DATEFORMATddMMyyyyHHmmss=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

/**
 * These four stamps have no separators: 12 digits to the minute and 14 digits to the second, in
 * either month-day or day-month order.
 */
public final static DateFormat DATEFORMATyyyyMMddHHmm=new SimpleDateFormat("yyyyMMddHHmm");
public final static DateFormat DATEFORMATyyyyddMMHHmm=new SimpleDateFormat("yyyyddMMHHmm");
public final static DateFormat DATEFORMATyyyyMMddHHmmss=new SimpleDateFormat("yyyyMMddHHmmss");
public final static DateFormat DATEFORMATyyyyddMMHHmmss=new SimpleDateFormat("yyyyddMMHHmmss");
}
