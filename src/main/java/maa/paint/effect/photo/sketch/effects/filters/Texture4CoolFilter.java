package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Sparse strokes. The 2x2 stroke atlas is tiled scaling times, as in Texture4FilterNullB, but
 * only its two lighter quadrants are drawn, below gray 0.6; lighter areas stay white.
 */
public class Texture4CoolFilter extends Texture4FilterNullB {

    public Texture4CoolFilter(Context context, int res, int scaling) {
        super(context, res, scaling);
    }

    @Override
    protected String getFragmentShader() {
        return grayShader(
                "vec2 modi = mod(v_TexCoord, vec2(1.0/scaling))*scaling/2.0;\n" +
                "if (gray > 0.60)\n" +
                "color = vec3(1.0);\n" +
                "else if (gray > 0.30)\n" +
                "color = texture2D(u_Texture1, modi).rgb;\n" +
                "else\n" +
                "color = texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n");
    }
}
