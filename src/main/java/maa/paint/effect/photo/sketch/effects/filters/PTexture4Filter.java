package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Pencil strokes by gray level. Like Texture4FilterNullB it tiles the 2x2 stroke atlas scaling
 * times and picks a quadrant by gray, but the lightest areas stay blank paper and each stroke is
 * shaded by the gray, so the drawing keeps its tones.
 */
public class PTexture4Filter extends Texture4FilterNullB {

    public PTexture4Filter(Context context, int res, int scaling) {
        super(context, res, scaling);
    }

    @Override
    protected String getFragmentShader() {
        return grayShader(
                "vec2 modi = mod(v_TexCoord, vec2(1.0/scaling))*scaling/2.0;\n" +
                "if (gray > 0.85)\n" +
                "color = vec3(1.0);\n" +
                "else if (gray > 0.60)\n" +
                "color = texture2D(u_Texture1, modi).rgb;\n" +
                "else if (gray > 0.35)\n" +
                "color = texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
                "else if (gray > 0.15)\n" +
                "color = texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
                "else\n" +
                "color = texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
                "gl_FragColor = vec4(color * (0.7 + 0.3 * gray), 1.0);\n");
    }
}
