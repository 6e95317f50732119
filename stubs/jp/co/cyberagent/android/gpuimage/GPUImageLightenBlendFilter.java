/*
 * Stand-in for GPUImage's lighten blend (see GPUImage.java and GPUImageTwoInputFilter.java).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected float blend(float base, float overlay) {
        return Math.max(base, overlay);
    }
}
