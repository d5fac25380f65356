package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Paper texture laid over the image. The texture is tiled plakes times and multiplies the image,
 * so the grain and stains of the paper show through the picture.
 */
public class Texture4FilterNM extends Texture4FilterNullB {

    public Texture4FilterNM(Context context, int res, int plakes) {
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
                "color = sample4.rgb * texture2D(u_Texture1, fract(v_TexCoord * scaling)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
