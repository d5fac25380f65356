// Stands in for the image-processing library's ColourBlendFilter: the overlay's hue and saturation at the base's luminance.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourBlendFilter extends MultiInputFilter {
    public ColourBlendFilter() {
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
                + "   vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "   gl_FragColor = vec4(clamp(o + dot(b - o, W), 0.0, 1.0), base.a);\n"
                + "}\n";
    }
}
