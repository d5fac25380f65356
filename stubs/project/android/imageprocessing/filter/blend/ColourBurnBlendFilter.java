// Stands in for the image-processing library's ColourBurnBlendFilter: the base darkened by the overlay.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourBurnBlendFilter extends MultiInputFilter {
    public ColourBurnBlendFilter() {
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
                + "   gl_FragColor = vec4(clamp(1.0 - (1.0 - b) / max(o, 0.001), 0.0, 1.0), base.a);\n"
                + "}\n";
    }
}
