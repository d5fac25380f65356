// Stands in for the image-processing library's SoftLightBlendFilter: the base lightened or darkened softly by the overlay.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class SoftLightBlendFilter extends MultiInputFilter {
    public SoftLightBlendFilter() {
        super(2);
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform sampler2D u_Texture1;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main(){\n"
                + "   vec4 base = texture2D(u_Texture0, v_TexCoord);\n"
                + "   vec3 b = base.rgb;\n"
                + "   vec3 o = texture2D(u_Texture1, v_TexCoord).rgb;\n"
                + "   vec3 dark = 2.0 * b * o + b * b * (1.0 - 2.0 * o);\n"
                + "   vec3 light = sqrt(b) * (2.0 * o - 1.0) + 2.0 * b * (1.0 - o);\n"
                + "   gl_FragColor = vec4(mix(dark, light, step(0.5, o)), base.a);\n"
                + "}\n";
    }
}
