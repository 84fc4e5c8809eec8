/*
 * Turns a Path into an easing curve. The constructor samples points evenly by distance along the
 * path into x and y tables, and each lookup binary-searches the x table for the input, then
 * interpolates linearly between the two neighbouring y values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathEaseInterpolator
        implements Interpolator {
    public final float[] xValues;
    public final float[] yValues;

    public PathEaseInterpolator(Path p) {
        PathMeasure pathMeasure = new PathMeasure(p, false);
        float length = pathMeasure.getLength();
        // Samples are about 0.002 apart along the path; a path of length 1.0 gives 1 + 500 = 501
        // samples.
        int interpolatorLength = 1 + (int) (length / 0.002F);
        this.xValues = new float[interpolatorLength];
        this.yValues = new float[interpolatorLength];
        float[] coordinate = new float[2];
        for (int i = 0; i < interpolatorLength; i++) {
            // The i-th sample sits at distance i * length / (n - 1), so the first is at the start
            // and the last at the end.
            pathMeasure.getPosTan(i * length / (interpolatorLength - 1), coordinate, null);
            this.xValues[i] = coordinate[0];
            this.yValues[i] = coordinate[1];
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or outside 0 and 1 are clamped without a lookup.
        if (input <= 0.0F) {
            return 0.0F;
        }
        if (input >= 1.0F) {
            return 1.0F;
        }
        int startIndex = 0;
        int endIndex = this.xValues.length - 1;
        // The search needs xValues in ascending order; it ends with xValues[start] <= input <
        // xValues[end] for adjacent indices.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (input < this.xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }
        float xRange = this.xValues[endIndex] - this.xValues[startIndex];
        // Equal x values at both ends (a vertical step) would divide by zero, so the start y is
        // returned.
        if (xRange == 0.0F) {
            return this.yValues[startIndex];
        }
        // For example, x values of 0.4 and 0.5 with an input of 0.45 give a fraction of 0.5
        // between the two y values.
        float tInRange = (input - this.xValues[startIndex]) / xRange;
        float startY = this.yValues[startIndex];
        float endY = this.yValues[endIndex];
        return FloatUtils.interpolate(endY, startY, tInRange, startY);
    }
}
