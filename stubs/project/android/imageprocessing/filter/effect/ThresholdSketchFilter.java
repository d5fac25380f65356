// Stands in for the image-processing library's ThresholdSketchFilter: black lines on white where an edge passes the threshold.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

public class ThresholdSketchFilter extends SobelEdgeDetectionFilter {
    private final float threshold;

    public ThresholdSketchFilter(float threshold) {
        this.threshold = threshold;
    }

    @Override
    protected String getFragmentShader() {
        return sobelShader("vec3(1.0 - step(" + threshold + ", mag))");
    }
}
