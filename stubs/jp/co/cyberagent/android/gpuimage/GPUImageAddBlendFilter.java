/*
 * Stand-in for GPUImage's add blend (see GPUImage.java and GPUImageTwoInputFilter.java).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected float blend(float base, float overlay) {
        return base + overlay;
    }
}
