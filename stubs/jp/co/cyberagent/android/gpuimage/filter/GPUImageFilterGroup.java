// Stand-in for GPUImage's filter group: applies its filters in list order on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    @Override
    public void apply(float[] rgb) {
        for (GPUImageFilter filter : filters) {
            // Unclamped floats pass from one filter to the next here, while the library passes
            // clamped 8-bit textures between them.
            filter.apply(rgb);
        }
    }
}
