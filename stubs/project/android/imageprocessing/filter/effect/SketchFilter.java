// Stands in for the image-processing library's SketchFilter: dark lines on white where the edges are.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

public class SketchFilter extends SobelEdgeDetectionFilter {
    @Override
    protected String getFragmentShader() {
        return sobelShader("vec3(1.0 - mag)");
    }
}
