package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Sparse strokes. The 2x2 stroke atlas is tiled levels times, as in Texture4FilterNullB, but
 * only its two lighter quadrants are drawn, below gray 0.6; lighter areas stay white.
 */
public class Texture4CoolFilter extends Texture4FilterNullB {

    public Texture4CoolFilter(Context context, int res, int levels) {
        super(context, res, levels);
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
                "vec2 modi = mod(v_TexCoord, vec2(1.0/scaling))*scaling/2.0;\n" +
                "if (gray > 0.60)\n" +
                "color = vec3(1.0);\n" +
                "else if (gray > 0.30)\n" +
                "color = texture2D(u_Texture1, modi).rgb;\n" +
                "else\n" +
                "color = texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }
}
