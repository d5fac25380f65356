package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

/**
 * Pencil strokes by gray level. Like Texture4FilterNullB it tiles the 2x2 stroke atlas plakes
 * times and picks a quadrant by gray, but the lightest areas stay blank paper and each stroke is
 * shaded by the gray, so the drawing keeps its tones.
 */
public class PTexture4Filter extends Texture4FilterNullB {

    public PTexture4Filter(Context context, int res, int plakes) {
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
                "gl_FragColor = vec4(color * (0.7 + 0.3 * gray), 1.0);\n" +
                "}\n";
    }
}
