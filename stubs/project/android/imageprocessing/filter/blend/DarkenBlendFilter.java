// Stands in for the image-processing library's DarkenBlendFilter: the darker of base and overlay.
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class DarkenBlendFilter extends MultiInputFilter {
    public DarkenBlendFilter() {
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
                + "   gl_FragColor = vec4(min(b, o), base.a);\n"
                + "}\n";
    }
}
