// Stand-in for GPUImage's saturation filter, on the CPU: mixes each pixel between its luminance grey (0)
// and itself (1); above 1 pushes the colours further from grey.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void apply(float[] rgb) {
        float grey = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
        for (int i = 0; i < 3; i++) {
            // Results may leave 0..1 here, while the library's GL output stays within it.
            rgb[i] = grey + (rgb[i] - grey) * saturation;
        }
    }
}
