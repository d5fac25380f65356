// Stands in for the image-processing library's ToneCurveFilter: per-channel curves through points (0-255), then the composite curve.
package project.android.imageprocessing.filter.colour;

import android.graphics.Point;

import project.android.imageprocessing.filter.BasicFilter;

public class ToneCurveFilter extends BasicFilter {
    private final Point[] rgbComposite, red, green, blue;

    public ToneCurveFilter(Point[] rgbComposite, Point[] red, Point[] green, Point[] blue) {
        this.rgbComposite = rgbComposite;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * A GLSL function that joins the points with straight lines and is flat beyond the end points.
     */
    private static String curve(String name, Point[] points) {
        StringBuilder s = new StringBuilder("float " + name + "(float x){\n   x *= 255.0;\n");
        s.append("   if (x <= ").append(points[0].x).append(".0) return ").append(points[0].y).append(".0 / 255.0;\n");
        for (int i = 1; i < points.length; i++) {
            Point a = points[i - 1], b = points[i];
            // Neighbouring points are joined by straight lines in this stub, while the library
            // fits a smooth spline curve through them.
            s.append("   if (x <= ").append(b.x).append(".0) return mix(").append(a.y).append(".0, ").append(b.y)
                    .append(".0, (x - ").append(a.x).append(".0) / ").append(b.x - a.x).append(".0) / 255.0;\n");
        }
        return s.append("   return ").append(points[points.length - 1].y).append(".0 / 255.0;\n}\n").toString();
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + curve("rgbCurve", rgbComposite) + curve("redCurve", red)
                + curve("greenCurve", green) + curve("blueCurve", blue)
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   gl_FragColor = vec4(rgbCurve(redCurve(color.r)), rgbCurve(greenCurve(color.g)), rgbCurve(blueCurve(color.b)), color.a);\n"
                + "}\n";
    }
}
