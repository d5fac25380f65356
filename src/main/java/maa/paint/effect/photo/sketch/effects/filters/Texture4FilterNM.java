package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Paper texture laid over the image. The texture is tiled scaling times and multiplies the image,
 * so the grain and stains of the paper show through the picture.
 */
public class Texture4FilterNM extends Texture4FilterNullB {

    public Texture4FilterNM(Context context, int res, int scaling) {
        super(context, res, scaling);
    }

    @Override
    protected String getFragmentShader() {
        return grayShader(
                "color = sample4.rgb * texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n");
    }
}
