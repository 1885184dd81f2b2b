/*
 * Holds application-wide constants in an interface, so every field is implicitly public, static
 * and final, and a class that implements it can use them without qualification. It defines the
 * version string and the display title built from it, a set of shared AWT fonts, and a set of
 * SimpleDateFormat patterns for times, dates and compact timestamps. Each object is created once,
 * when the interface is initialised, and is then shared by every caller.
 */
package com.dorrato.constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

//#############################################################################
//####################              Constantes            #####################
//#############################################################################
/**
* <p/>
* Cette classe regroupe toutes les constantes utilisées dans l'application.
* <p/>
*/
public interface CL_Constants {
	
	//#########################################################################
	//####### version et intitulé du logiciel                        #########
	//#########################################################################
	/** Numéro de version */
	public static final String VERSION = "2026.0.0";
	/** Intitulé du logiciel */
	public static final String SOFTWARE = "Samplesoft DorraTo v" + VERSION;

    //#########################################################################
    //####### fonts                                                  #########
    //#########################################################################
    /** Font */
    public static final Font FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);
    /**
     * All of these fonts ask for the same family. If that family is not installed, AWT substitutes
     * a default logical font, so sizes and styles still apply but the glyph shapes change.
     */
    public static final Font FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);
    public static final Font FONT_ARIAL_PLAIN_14 = new Font("Arial Unicode MS", Font.PLAIN, 14);
    public static final Font FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);
    public static final Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);
    public static final Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);
    public static final Font FONT_ARIAL_BOLD_14 = new Font("Arial Unicode MS", Font.BOLD, 14);
    public static final Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);
    public static final Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);
    public static final Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);
    public static final Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);
    /**
     * This is the only font here from a different family, used where a fixed-width face is wanted.
     */
    public static final Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);

    /** DateFormat */
    public static final DateFormat DATEFORMATHHmm         = new SimpleDateFormat("HH:mm");
    /**
     * SimpleDateFormat keeps mutable state while formatting and parsing, so these shared instances
     * must not be used from several threads at once without synchronisation.
     */
    public static final DateFormat DATEFORMATHHmmss       = new SimpleDateFormat("HH:mm:ss");
    public static final DateFormat DATEFORMATyyyy         = new SimpleDateFormat("yyyy");
    /**
     * Two-digit month is followed directly by the four-digit year, with no separator.
     */
    public static final DateFormat DATEFORMATMMyyyy       = new SimpleDateFormat("MMyyyy");
    /**
     * Parsing is lenient by default, so an out-of-range field such as month 13 rolls into the next
     * year instead of failing.
     */
    public static final DateFormat DATEFORMATyyyyMMdd     = new SimpleDateFormat("yyyyMMdd");
    /**
     * The day comes before the month here, unlike DATEFORMATyyyyMMdd, so text written with one
     * pattern must be read back with the same one.
     */
    public static final DateFormat DATEFORMATyyyyddMM     = new SimpleDateFormat("yyyyddMM");
    /**
     * Month-first order; DATEFORMATddMMyyyy is the day-first counterpart, and the same pairing
     * repeats in the patterns below.
     */
    public static final DateFormat DATEFORMATMMddyyyy     = new SimpleDateFormat("MM/dd/yyyy");
    public static final DateFormat DATEFORMATddMMyyyy     = new SimpleDateFormat("dd/MM/yyyy");
    public static final DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    public static final DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    public static final DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    public static final DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static final DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
    public static final DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat("yyyyddMMHHmm");
    /**
     * With the fields ordered from largest to smallest unit, strings from this pattern sort in
     * time order as plain text.
     */
    public static final DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");

}
