/*
 * Stand-in for GPUImage's difference blend (see GPUImage.java and GPUImageTwoInputFilter.java).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDifferenceBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected float blend(float base, float overlay) {
        return Math.abs(base - overlay);
    }
}
