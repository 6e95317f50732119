/*
 * Stand-in for GPUImage's screen blend (see GPUImage.java and GPUImageTwoInputFilter.java).
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {

    @Override
    protected float blend(float base, float overlay) {
        return 1 - (1 - base) * (1 - overlay);
    }
}
