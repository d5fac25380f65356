// Stands in for the image-processing library's KuwaharaFilter: each pixel takes the mean of its calmest quadrant, like paint.
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class KuwaharaFilter extends BasicFilter {
    private final int radius;
    protected int spacing = 1;

    public KuwaharaFilter(int radius) {
        this.radius = radius;
    }

    @Override
    protected String getFragmentShader() {
        int samples = radius / spacing;
        // The sample step assumes a 720-pixel frame here, whereas the library takes the texel size
        // from the frame.
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const int R = " + samples + ";\n"
                + "const vec2 px = vec2(" + spacing + ".0 / 720.0);\n"
                + "void main(){\n"
                + "   vec3 best = vec3(0.0);\n"
                + "   float least = 1e9;\n"
                + "   for (int q = 0; q < 4; q++){\n"
                + "      vec2 dir = vec2(q == 1 || q == 3 ? 1.0 : -1.0, q >= 2 ? 1.0 : -1.0) * px;\n"
                + "      vec3 m = vec3(0.0);\n"
                + "      vec3 s = vec3(0.0);\n"
                + "      for (int i = 0; i <= R; i++)\n"
                + "         for (int j = 0; j <= R; j++){\n"
                + "            vec3 c = texture2D(u_Texture0, v_TexCoord + vec2(float(i), float(j)) * dir).rgb;\n"
                + "            m += c;\n"
                + "            s += c * c;\n"
                + "         }\n"
                + "      m /= float((R + 1) * (R + 1));\n"
                + "      s = abs(s / float((R + 1) * (R + 1)) - m * m);\n"
                + "      float v = s.r + s.g + s.b;\n"
                + "      if (v < least){ least = v; best = m; }\n"
                + "   }\n"
                + "   gl_FragColor = vec4(best, 1.0);\n"
                + "}\n";
    }
}
