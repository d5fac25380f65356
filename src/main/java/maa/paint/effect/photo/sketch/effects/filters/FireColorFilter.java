package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Colour curve toward fire: the gray runs from black through red, orange and yellow to white.
 * strong gives the full curve, as LStregthFilter overlays it; otherwise the curve is mixed half
 * way with the input's own colours.
 */
public class FireColorFilter extends BasicFilter {

    private float strength;

    public FireColorFilter(boolean strong) {
        // A float, so the shader literal prints with a decimal point.
        this.strength = strong ? 1.0f : 0.5f;
    }

    @Override
    protected String getFragmentShader() {
        // Red rises over the first third of the gray, green over the second, blue over the last.
        // Example: gray 0.5 gives (1.0, 0.5, 0.0), orange.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float strength = " + strength + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main(){\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  float gray = dot(color.rgb, W) * 3.0;\n" +
                "  vec3 fire = clamp(vec3(gray, gray - 1.0, gray - 2.0), 0.0, 1.0);\n" +
                "  gl_FragColor = vec4(mix(color.rgb, fire, strength), color.a);\n" +
                "}\n";
    }
}
