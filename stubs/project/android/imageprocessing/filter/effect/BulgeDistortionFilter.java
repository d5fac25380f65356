// Stands in for the image-processing library's BulgeDistortionFilter: magnifies a round area around a centre.
package project.android.imageprocessing.filter.effect;

import android.graphics.PointF;

import project.android.imageprocessing.filter.BasicFilter;

public class BulgeDistortionFilter extends BasicFilter {
    private final PointF center;
    private final float scale, radius, aspectRatio;

    public BulgeDistortionFilter(PointF center, float scale, float radius, float aspectRatio) {
        this.center = center;
        this.scale = scale;
        this.radius = radius;
        this.aspectRatio = aspectRatio;
    }

    /**
     * How far from the centre a point inside the radius reads, with f 1 at the centre and 0 at the rim.
     */
    protected String distortion() {
        return "1.0 - scale * f * f";
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const vec2 center = vec2(" + center.x + ", " + center.y + ");\n"
                + "const float scale = " + scale + ";\n"
                + "const float radius = " + radius + ";\n"
                + "const float aspectRatio = " + aspectRatio + ";\n"
                + "void main(){\n"
                + "   vec2 d = v_TexCoord - center;\n"
                + "   float f = max(1.0 - length(vec2(d.x, d.y / aspectRatio)) / radius, 0.0);\n"
                + "   gl_FragColor = texture2D(u_Texture0, center + d * (" + distortion() + "));\n"
                + "}\n";
    }
}
