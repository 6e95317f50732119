/*
 * Declares the JNI entry points for the pixel filters as static native methods, with a private
 * constructor so no instance is ever made. Each takes an int array of pixels, the image width and
 * height, and any filter settings, and returns an int array. The bodies live in native code, so
 * calling one before the implementing library is loaded into the process throws
 * UnsatisfiedLinkError.
 */
package overlay.codemybrainsout.com.overlay.photofilters;

public class NativeImageProcessing
{

    private NativeImageProcessing()
    {
    }

    public static native int[] applyChannelCurves(int[] pixels, int[] redCurve, int[] greenCurve, int[] blueCurve, int width, int height);

    public static native int[] applyRGBCurve(int[] pixels, int[] rgbCurve, int width, int height);

    public static native int[] averageSmooth(int[] pixels, int width, int height, int d);

    public static native int[] blockFilter(int[] pixels, int width, int height);

    public static native int[] discreteGaussianBlur(int[] pixels, int width, int height, double sigma);

    public static native int[] doBrightness(int[] pixels, int width, int height, int value);

    /**
     * The argument order differs here: red, green and blue come between width and height. Because
     * an int widens to float, ints passed in the wrong positions can still compile.
     */
    public static native int[] doColorOverlay(int[] pixels, int width, float red, float green, float blue, int height, int factor);

    /**
     * The float value comes before width and height, as it also does in doSaturation.
     */
    public static native int[] doContrast(int[] pixels, float value, int width, int height);

    public static native int[] doSaturation(int[] pixels, float level, int width, int height);

    public static native int[] gothamFilter(int[] pixels, int width, int height);

    public static native int[] hdrFilter(int[] pixels, int width, int height);

    public static native int[] lightFilter(int[] pixels, int width, int height, int filter_size, int gain, int std_size);

    public static native int[] lomoAddBlckRound(int[] pixels, int width, int height, double animate);

    public static native int[] motionBlurFilter(int[] pixels, int width, int height, int size, int angle);

    public static native int[] neonFilter(int[] pixels, int width, int height, int first, int second, int third);

    public static native int[] oilFilter(int[] pixels, int width, int height, int level);

    public static native int[] pxelateFilter(int[] pixels, int width, int height, int value);

    public static native int[] reliefFilter(int[] pixels, int width, int height);

    public static native int[] sharpenFilter(int[] pixels, int width, int height);

    public static native int[] sketchFilter(int[] pixels, int width, int height);

    public static native int[] softGlow(int[] pixels, int width, int height, double value);

    public static native int[] tvFilter(int[] pixels, int width, int height);

}
