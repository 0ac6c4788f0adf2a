// Stand-in for GPUImage's base filter (OpenGL shaders can't run under Robolectric): the identity, applied
// on the CPU to one pixel's red, green and blue in 0..1.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public void apply(float[] rgb) {
    }
}
