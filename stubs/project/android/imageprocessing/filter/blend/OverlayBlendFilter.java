// Stands in for the image-processing library's OverlayBlendFilter: the overlay multiplied into the base's darks and screened into its lights.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class OverlayBlendFilter extends MultiInputFilter {
    public OverlayBlendFilter() {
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
                + "   gl_FragColor = vec4(mix(2.0 * b * o, 1.0 - 2.0 * (1.0 - b) * (1.0 - o), step(0.5, b)), base.a);\n"
                + "}\n";
    }
}
