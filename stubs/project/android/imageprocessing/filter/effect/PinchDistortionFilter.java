// Stands in for the image-processing library's PinchDistortionFilter: shrinks a round area toward its centre.
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

public class PinchDistortionFilter extends BulgeDistortionFilter {
    public PinchDistortionFilter(PointF center, float scale, float radius, float aspectRatio) {
        super(center, scale, radius, aspectRatio);
    }

    @Override
    protected String distortion() {
        return "1.0 + scale * f * f";
    }
}
