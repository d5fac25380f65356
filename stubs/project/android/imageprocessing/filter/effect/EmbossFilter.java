// Stands in for the image-processing library's EmbossFilter: relief from the difference of opposite neighbours.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class EmbossFilter extends BasicFilter {
    private final float intensity;

    public EmbossFilter(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected String getFragmentShader() {
        // Neighbours sit a fixed 1/720 apart here; the library takes the texel size from the
        // frame.
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const float intensity = " + intensity + ";\n"
                + "const vec2 px = vec2(1.0 / 720.0);\n"
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   vec3 relief = texture2D(u_Texture0, v_TexCoord + px).rgb - texture2D(u_Texture0, v_TexCoord - px).rgb;\n"
                + "   gl_FragColor = vec4(color.rgb + intensity * relief, color.a);\n"
                + "}\n";
    }
}
