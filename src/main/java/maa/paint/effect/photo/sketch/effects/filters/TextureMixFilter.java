package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Brush texture mixed into the painted colours. The texture is tiled scaling times and overlaid
 * on the colours at 0.6, so its strokes lift the lights and deepen the darks.
 */
public class TextureMixFilter extends Texture4FilterNullB {

    public TextureMixFilter(Context context, int res, int scaling) {
        super(context, res, scaling);
    }

    @Override
    protected String getFragmentShader() {
        return grayShader(
                "vec3 brush = texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "color = mix(2.0 * sample4.rgb * brush, 1.0 - 2.0 * (1.0 - sample4.rgb) * (1.0 - brush), step(0.5, sample4.rgb));\n" +
                "gl_FragColor = vec4(mix(sample4.rgb, color, 0.6), 1.0);\n");
    }
}
