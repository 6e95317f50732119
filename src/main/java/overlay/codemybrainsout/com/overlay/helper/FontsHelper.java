/*
 * Builds the lists behind the text-editing screens: option rows that pair a title with an icon,
 * alignment rows that pair a Gravity value with an icon, and Font entries whose typefaces are
 * loaded from the app's assets. Each getter allocates a fresh list on every call and also stores
 * it in a public static field. getTextOptionsList and getAlignmentOptions both write textOptions,
 * and getFontsList and getPaidFontsList both write fonts, so each field holds whichever list was
 * built last. The font getters need a Context to reach its AssetManager.
 */
package overlay.codemybrainsout.com.overlay.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.model.Font;
import overlay.codemybrainsout.com.overlay.model.Options;

public class FontsHelper {

    public static ArrayList<Options> textOptions;
    public static ArrayList<Font> fonts;
    /**
     * Titles and icons are parallel arrays read by the same index, so an entry added to one must
     * be added to the other at the same position. The loop runs to optionTitle.length and reads
     * optionIcon[i], so a shorter icon array throws ArrayIndexOutOfBoundsException.
     */
    public static String[] optionTitle = {"Add", "Color", "Transparency", "Font", "Text Size", "Alignment", "Line Spacing", "Shadow", "Stroke"};
    public static int[] optionIcon = {R.drawable.ic_add, R.drawable.ic_text_color, R.drawable.ic_transparency, R.drawable.ic_font,
            R.drawable.ic_text_size,
            R.drawable.ic_alignment, R.drawable.ic_line_spacing, R.drawable.ic_shadow,
            R.drawable.ic_stroke};
    /**
     * Entries are file names in the assets fonts folder, and the text before the first dot becomes
     * the displayed title, e.g. "HeavyData.ttf" shows as "HeavyData".
     */
    public static String[] fontName = new String[]{"Amatic.ttf", "Badhead.otf", "Butch.otf", "Daniel.ttf","Exo.otf", "Fina.ttf", "Foxhole.otf","Ginebra.ttf"
            ,  "GoodDog.otf", "Hamurz.ttf", "Handletter.otf", "HeavyData.ttf","Ikaros.otf","Karmina.otf","Kino.ttf","Liquide.ttf",
            "Matchbook.otf","Moon.otf","Neon.ttf","Ostrich.ttf","Quirko.otf","Raleway.ttf","Synsis.otf","TwentyDB.otf", "Kicker.otf",
            "Octanis.otf", "Moalang.ttf", "WhitePine.otf"};
    public static String[] paidFonts = {"Aldo.otf", "AlexBrush.ttf", "Amadeus.ttf", "Anders.ttf", "ANURATI.otf", "Arabella.ttf", "Bavro.otf",
            "Brush.ttf", "Baffled.otf", "Beyno.otf",  "BlackJack.ttf", "Blackout.ttf", "Blanka.otf", "BonieFancy.otf",  "Break.ttf",
            "BuffaloScript.otf", "CaviarDreams.ttf", "CevicheOne.otf", "Collegiate.ttf", "Existence.otf", "GrandHotel.otf", "GreatVibes.otf",
            "HobricRough.otf", "Jakarta.ttf", "Journal.ttf", "Kanji.ttf", "KaushanScript.otf","Kavoon.otf", "Kirvy.otf", "LearningCurve.otf",
            "Nordic.ttf", "Norse.otf", "QG.ttf", "Quicksand.otf", "Seaside.ttf", "Soucisan.ttf", "Sybil.otf", "Olesia.otf"};

    public static ArrayList<Options> getTextOptionsList() {
        textOptions = new ArrayList<>();
        for (int i = 0; i < optionTitle.length; i++) {
            Options item = new Options();
            item.setTitle(optionTitle[i]);
            item.setDrawableRes(optionIcon[i]);
            textOptions.add(item);
        }
        return textOptions;
    }

    /**
     * Seven gravity combinations covering the top row, the centre and the bottom row. Index i
     * pairs with textAlignmentOptionsRes[i], and Gravity.CENTER at index 3 uses the general
     * alignment icon.
     */
    public static int[] textAlignmentOptions = new int[]{Gravity.LEFT | Gravity.TOP,
            Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
            Gravity.CENTER, Gravity.LEFT | Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
            Gravity.RIGHT | Gravity.BOTTOM};

    public static int[] textAlignmentOptionsRes = {
            R.drawable.ic_top_left,
            R.drawable.ic_top_center,
            R.drawable.ic_top_right,
            R.drawable.ic_alignment,
            R.drawable.ic_bottom_left,
            R.drawable.ic_bottom_center,
            R.drawable.ic_bottom_right
    };

    public static ArrayList<Options> getAlignmentOptions() {
        // Reuses the textOptions field, replacing any list that getTextOptionsList stored there.
        textOptions = new ArrayList<>();
        for (int i = 0; i < textAlignmentOptions.length; i++) {
            Options item = new Options();
            item.setTextGravity(textAlignmentOptions[i]);
            item.setDrawableRes(textAlignmentOptionsRes[i]);
            textOptions.add(item);
        }
        return textOptions;
    }

    public static ArrayList<Font> getFontsList(Context context) {
        fonts = new ArrayList<>();
        Typeface face;
        for (int i = 0; i < fontName.length; i++) {
            Font item = new Font();
            // split takes a regex, so the dot is escaped; "Amatic.ttf" splits into "Amatic" and
            // "ttf", and element 0 is kept.
            String title = fontName[i].split("\\.")[0];
            item.setTitle(title);
            item.setLocked(false);
            // The asset path is the fonts folder plus the full file name, e.g. "fonts/Amatic.ttf".
            // Every typeface is created again on each call, so the cost grows with both arrays.
            face = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName[i]);
            item.setTypeface(face);
            fonts.add(item);
        }
        // Paid fonts are appended after the free ones, so positions from fontName.length upward
        // hold the locked entries.
        for (int i = 0; i < paidFonts.length; i++) {
            Font item = new Font();
            String title = paidFonts[i].split("\\.")[0];
            item.setTitle(title);
            item.setLocked(true);
            face = Typeface.createFromAsset(context.getAssets(), "fonts/" + paidFonts[i]);
            item.setTypeface(face);
            fonts.add(item);
        }
        return fonts;
    }


    /**
     * Builds the same locked entries as the second loop of getFontsList, on their own, and also
     * overwrites the fonts field.
     */
    public static ArrayList<Font> getPaidFontsList(Context context) {
        fonts = new ArrayList<>();
        Typeface face;
        for (int i = 0; i < paidFonts.length; i++) {
            Font item = new Font();
            String title = paidFonts[i].split("\\.")[0];
            item.setTitle(title);
            item.setLocked(true);
            face = Typeface.createFromAsset(context.getAssets(), "fonts/" + paidFonts[i]);
            item.setTypeface(face);
            fonts.add(item);
        }
        return fonts;
    }
}
