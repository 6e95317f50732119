/*
 * Stand-in for GPUImage's darken blend (see GPUImage.java and GPUImageTwoInputFilter.java).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDarkenBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected float blend(float base, float overlay) {
        return Math.min(base, overlay);
    }
}
