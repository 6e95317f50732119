/*
 * Supplies the list of five adjustment options with icons, along with factory methods that each
 * return a new photo Filter holding a single sub-filter. Brightness, contrast and saturation pass
 * the caller's degree straight to their sub-filter. Warmth and exposure take no argument and use
 * fixed tone-curve knots instead.
 */
package overlay.codemybrainsout.com.overlay.helper;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.photofilters.Filter;
import overlay.codemybrainsout.com.overlay.photofilters.geometry.Point;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.BrightnessSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.ContrastSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.SaturationSubfilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.ToneCurveSubFilter;

public class OptionsHelper {

    public static ArrayList<Options> list;
    /**
     * Parallel to optionIcon by index; getOtherOptionsList reads both arrays using the title
     * array's length.
     */
    public static String[] optionTitle = {"Brightness", "Contrast", "Exposure", "Saturation", "Warmth"};
    public static int[] optionIcon = {R.drawable.ic_brightness, R.drawable.ic_contrast, R.drawable.ic_exposure, R.drawable.ic_saturation,
            R.drawable.ic_warmth};

    public static ArrayList<Options> getOtherOptionsList() {
        list = new ArrayList<>();
        for (int i = 0; i < optionTitle.length; i++) {
            Options item = new Options();
            item.setTitle(optionTitle[i]);
            item.setDrawableRes(optionIcon[i]);
            list.add(item);
        }
        return list;
    }

    public static Filter warmth() {
        Filter filter = new Filter();
        Point[] rgbKnots;
        // Knots run from (0,0) to (255,255), and the middle three lie below the diagonal, e.g.
        // input 74 maps to 32 and input 228 maps to 188.
        rgbKnots = new Point[5];
        rgbKnots[0] = new Point(0, 0);
        rgbKnots[1] = new Point(74, 32);
        rgbKnots[2] = new Point(132, 108);
        rgbKnots[3] = new Point(228, 188);
        rgbKnots[4] = new Point(255, 255);

        // The knots go in the fourth curve argument, and the other three are left null.
        filter.addSubFilter(new ToneCurveSubFilter(null, null, null, rgbKnots));
        return filter;
    }

    public static Filter saturation(float degree) {
        Filter filter = new Filter();
        filter.addSubFilter(new SaturationSubfilter(degree));
        return filter;
    }

    public static Filter contrast(float degree) {
        Filter filter = new Filter();
        filter.addSubFilter(new ContrastSubFilter(degree));
        return filter;
    }

    /**
     * Takes an int, unlike the float degree of contrast and saturation.
     */
    public static Filter brightness(int degree) {
        Filter filter = new Filter();
        filter.addSubFilter(new BrightnessSubFilter(degree));
        return filter;
    }

    public static Filter exposure() {
        Filter filter = new Filter();
        Point[] rgbKnots;
        rgbKnots = new Point[3];
        rgbKnots[0] = new Point(0, 0);
        // A single middle knot above the diagonal, so input 75 maps to 183. Unlike warmth, these
        // knots fill the first curve argument.
        rgbKnots[1] = new Point(75, 183);
        rgbKnots[2] = new Point(255, 255);
        filter.addSubFilter(new ToneCurveSubFilter(rgbKnots, null, null, null));
        return filter;
    }
}
