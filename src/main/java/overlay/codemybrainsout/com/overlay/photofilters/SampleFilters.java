/*
 * Factory of preset Filter objects. Each method creates a new Filter, adds one or more subfilters
 * with fixed settings and returns it, so callers never share a Filter instance. getAllFilters
 * gathers fifteen presets into one ordered list; the other ten factories are reached only by
 * calling them directly. Tone-curve presets pass four arrays of Point knots to ToneCurveSubFilter,
 * with null in any slot a preset leaves out. Only the vignette preset needs a Context.
 */
package overlay.codemybrainsout.com.overlay.photofilters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import overlay.codemybrainsout.com.overlay.photofilters.geometry.Point;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.BlockSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.BlurSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.BrightnessSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.ContrastSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.GaussianBlurSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.GothamSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.GraySubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.HDRSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.InvertSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.LightSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.LomoSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.MotionBlurSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.NeonSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.OilSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.OldSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.PixelateSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.ReliefSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.SharpenSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.SketchSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.SoftGlowSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.ToneCurveSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.TvSubFilter;
import overlay.codemybrainsout.com.overlay.photofilters.subfilters.VignetteSubfilter;

public final class SampleFilters
{

    /**
     * The private constructor means the class only offers static factories.
     */
    private SampleFilters()
    {
    }

    /**
     * Average blur with the fixed argument 21; it is not part of getAllFilters.
     */
    public static Filter averageBlur()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new BlurSubFilter(21));
        return filter;
    }
    public static Filter block()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new BlockSubFilter());
        return filter;
    }
    public static Filter gaussianBlur()
    {
        Filter filter = new Filter();
        // Gaussian blur with the fixed double 1.8; it is not part of getAllFilters.
        filter.addSubFilter(new GaussianBlurSubFilter(1.8));
        return filter;
    }

    /**
     * Builds fifteen new filters on each call in a fixed order: first the five presets built on
     * ToneCurveSubFilter, then vignette, grayscale, old, pixelate, TV, sharpen, light, lomo, HDR
     * and soft glow. ctx is passed only to getVignetteFilter. averageBlur, block, gaussianBlur,
     * gotham, invert, motionBlur, neon, oilPainting, relief and sketch are left out.
     */
    public static List<Filter> getAllFilters(Context ctx)
    {
        List<Filter> filters = new ArrayList<>();
        filters.add(getStarLitFilter());
        filters.add(getBlueMessFilter());
        filters.add(getAweStruckVibeFilter());
        filters.add(getLimeStutterFilter());
        filters.add(getNightWhisperFilter());
        filters.add(getVignetteFilter(ctx));
        filters.add(grayScale());
        filters.add(old());
        filters.add(pixelate());
        filters.add(tvStyle());
        filters.add(sharpen());
        filters.add(light());
        filters.add(lomo());
        filters.add(hdr());
        filters.add(softGlow());

        return filters;
    }
    public static Filter getAweStruckVibeFilter()
    {
        // Like every knot array in this class, each of these starts at (0,0), ends at (255,255)
        // and has x rising in between. This preset fills all four curve slots, with five, five,
        // six and seven knots.
        Point[] rgb_ = {new Point(0, 0), new Point(80, 43), new Point(149, 102), new Point(201, 173), new Point(255, 255)};
        Point[] rgbKnots = {new Point(0, 0), new Point(125, 147), new Point(177, 199), new Point(213, 228), new Point(255, 255)};
        Point[] rgbKnots_ = {new Point(0, 0), new Point(57, 76), new Point(103, 130), new Point(167, 192), new Point(211, 229), new Point(255, 255)};
        Point[] rgbKnots__ = {new Point(0, 0), new Point(38, 62), new Point(75, 112), new Point(116, 158), new Point(171, 204), new Point(212, 233), new Point(255, 255)};

        Filter filter = new Filter();
        filter.addSubFilter(new ToneCurveSubFilter(rgb_,
                rgbKnots, rgbKnots_, rgbKnots__));
        return filter;
    }

    public static Filter getBlueMessFilter()
    {
        // Eight knots that go only into the second of the four curve slots.
        Point[] rgbKnots = {new Point(0, 0), new Point(86, 34), new Point(117, 41), new Point(146, 80), new Point(170, 151), new Point(200, 214), new Point(225, 242), new Point(255, 255)};
        Filter filter1 = new Filter();

        // null marks a curve slot this preset leaves unset.
        filter1.addSubFilter(new ToneCurveSubFilter(null,
                rgbKnots, null, null));
        // Brightness 30 and contrast 1.0f are added after the tone curve, so they follow it in
        // this Filter's subfilter list.
        filter1.addSubFilter(new BrightnessSubFilter(30));
        filter1.addSubFilter(new ContrastSubFilter(1.0f));

        return filter1;
    }

    public static Filter getLimeStutterFilter()
    {
        // A single three-knot curve in the fourth slot, whose one interior knot is (165, 114).
        Point[] blueKnots = {new Point(0, 0), new Point(165, 114), new Point(255, 255)};
        Filter filter1 = new Filter();

        filter1.addSubFilter(new ToneCurveSubFilter(null,
                null, null, blueKnots));

        return filter1;
    }

    public static Filter getNightWhisperFilter()
    {
        // Three- and four-knot arrays that fill every slot of the curve subfilter.
        Point[] rgbKnots = {new Point(0, 0), new Point(174, 109), new Point(255, 255)};
        Point[] rgbKnots_ = {new Point(0, 0), new Point(70, 114), new Point(157, 145), new Point(255, 255)};
        Point[] rgbKnots__ = {new Point(0, 0), new Point(109, 138), new Point(255, 255)};
        Point[] rgbKnots___ = {new Point(0, 0), new Point(113, 152), new Point(255, 255)};

        Filter filter = new Filter();
        filter.addSubFilter(new ToneCurveSubFilter(rgbKnots,
                rgbKnots_, rgbKnots__, rgbKnots___));

        return filter;
    }

    public static Filter getStarLitFilter()
    {
        Point[] rgbKnots = {new Point(0, 0), new Point(34, 6), new Point(69, 23), new Point(100, 58), new Point(150, 154), new Point(176, 196), new Point(207, 233), new Point(255, 255)};

        Filter filter = new Filter();
        // Only the first slot is set, with eight knots.
        filter.addSubFilter(new ToneCurveSubFilter(rgbKnots, null, null, null));
        return filter;
    }

    public static Filter getVignetteFilter(Context ctx)
    {
        Filter filter = new Filter();
        // Passes the Context and the fixed value 30 to VignetteSubfilter, which is why
        // getAllFilters needs a Context.
        filter.addSubFilter(new VignetteSubfilter(ctx, 30));
        return filter;
    }

    public static Filter gotham()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new GothamSubFilter());
        return filter;
    }

    public static Filter grayScale()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new GraySubFilter());
        return filter;
    }

    public static Filter hdr()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new HDRSubFilter());
        return filter;
    }

    public static Filter invert()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new InvertSubFilter());
        return filter;
    }

    public static Filter light()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new LightSubFilter());
        return filter;
    }

    public static Filter lomo()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new LomoSubFilter());
        return filter;
    }

    public static Filter motionBlur()
    {
        Filter filter = new Filter();
        // Motion blur with the fixed integer arguments 5 and 1; it is not part of getAllFilters.
        filter.addSubFilter(new MotionBlurSubFilter(5, 1));
        return filter;
    }

    public static Filter neon()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new NeonSubFilter(200, 50, 100));
        return filter;
    }

    public static Filter oilPainting()
    {
        Filter filter = new Filter();
        // Oil painting with the fixed argument 5; it is not part of getAllFilters.
        filter.addSubFilter(new OilSubFilter(5));
        return filter;
    }

    public static Filter old()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new OldSubFilter());
        return filter;
    }

    public static Filter pixelate()
    {
        Filter filter = new Filter();
        // Pixelate with the fixed value 15; it is part of getAllFilters.
        filter.addSubFilter(new PixelateSubFilter(15));
        return filter;
    }

    public static Filter relief()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new ReliefSubFilter());
        return filter;
    }

    public static Filter sharpen()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new SharpenSubFilter());
        return filter;
    }

    public static Filter sketch()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new SketchSubFilter());
        return filter;
    }

    public static Filter softGlow()
    {
        Filter filter = new Filter();
        // Soft glow with the double setting 0.6; it is the last preset in getAllFilters.
        filter.addSubFilter(new SoftGlowSubFilter(0.6));
        return filter;
    }

    public static Filter tvStyle()
    {
        Filter filter = new Filter();
        filter.addSubFilter(new TvSubFilter());
        return filter;
    }
}
