package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * The texture in three tones by gray level, in bands like Texture3ColorFilter: below 0.3 the
 * texture is darkened, up to 0.6 it is drawn as it is, and above that it fades toward white.
 */
public class C3Filter extends Texture4FilterNullB {

    public C3Filter(Context context, int res, int scaling) {
        super(context, res, scaling);
    }

    @Override
    protected String getFragmentShader() {
        return grayShader(
                "vec3 tex = texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "if (gray < 0.3)\n" +
                "color = tex * 0.35;\n" +
                "else if (gray < 0.6)\n" +
                "color = tex;\n" +
                "else\n" +
                "color = mix(tex, vec3(1.0), 0.75);\n" +
                "gl_FragColor = vec4(color, 1.0);\n");
    }
}
