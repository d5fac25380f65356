package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * The texture in three tones by gray level, in bands like Texture3ColorFilter: below 0.3 the
 * texture is darkened, up to 0.6 it is drawn as it is, and above that it fades toward white.
 */
public class C3Filter extends Texture4FilterNullB {

    public C3Filter(Context context, int res, int plakes) {
        super(context, res, plakes);
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling =" + plakes + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec4 sample4 = texture2D(u_Texture0, v_TexCoord);\n" +
                "float gray = dot(sample4.rgb, W);\n" +
                "vec3 tex = texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "if (gray < 0.3)\n" +
                "color = tex * 0.35;\n" +
                "else if (gray < 0.6)\n" +
                "color = tex;\n" +
                "else\n" +
                "color = mix(tex, vec3(1.0), 0.75);\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
