// Stand-in for GPUImage's tone curve filter, on the CPU. A Photoshop curve file (.acv) holds big-endian
// 16-bit values: version, number of curves, then per curve its point count and (output, input) pairs in
// 0..255; the curves are the composite (all channels), red, green and blue, and any further one is ignored.
// Each curve runs through its points as a natural cubic spline; a channel passes its own curve, then the
// composite one. Without a file every curve is the identity.
package jp.co.cyberagent.android.gpuimage.filter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    private int[] composite = identity();
    private final int[][] channels = {identity(), identity(), identity()};

    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort(); // version
            int count = in.readShort();
            int[][] curves = new int[count][];
            for (int c = 0; c < count; c++) {
                int points = in.readShort();
                float[] xs = new float[points];
                float[] ys = new float[points];
                for (int p = 0; p < points; p++) {
                    ys[p] = in.readShort();
                    xs[p] = in.readShort();
                }
                curves[c] = table(xs, ys);
            }
            composite = count > 0 ? curves[0] : identity();
            for (int i = 0; i < 3; i++) {
                channels[i] = count > i + 1 ? curves[i + 1] : identity();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable curve file", e);
        }
    }

    @Override
    public void apply(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            int v = Math.round(Math.max(0f, Math.min(1f, rgb[i])) * 255f);
            rgb[i] = composite[channels[i][v]] / 255f;
        }
    }

    private static int[] identity() {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) t[i] = i;
        return t;
    }

    /** The 256 values of the natural cubic spline through the points, flat outside them. */
    private static int[] table(float[] xs, float[] ys) {
        int n = xs.length;
        if (n < 2) return identity();
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) order[i] = i;
        Arrays.sort(order, (a, b) -> Float.compare(xs[a], xs[b]));
        float[] x = new float[n];
        float[] y = new float[n];
        for (int i = 0; i < n; i++) {
            x[i] = xs[order[i]];
            y[i] = ys[order[i]];
        }
        // second derivatives, zero at both ends
        double[] m = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * m[i - 1] + 2.0;
            m[i] = (sig - 1.0) / p;
            double d = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6.0 * d / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) m[i] = m[i] * m[i + 1] + u[i];
        int[] t = new int[256];
        int k = 0;
        for (int v = 0; v < 256; v++) {
            double out;
            if (v <= x[0]) {
                out = y[0];
            } else if (v >= x[n - 1]) {
                out = y[n - 1];
            } else {
                while (v > x[k + 1]) k++;
                double h = x[k + 1] - x[k];
                double a = (x[k + 1] - v) / h;
                double b = (v - x[k]) / h;
                out = a * y[k] + b * y[k + 1] + ((a * a * a - a) * m[k] + (b * b * b - b) * m[k + 1]) * h * h / 6.0;
            }
            t[v] = (int) Math.round(Math.max(0, Math.min(255, out)));
        }
        return t;
    }
}
