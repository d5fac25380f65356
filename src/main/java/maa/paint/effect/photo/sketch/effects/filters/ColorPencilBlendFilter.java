package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * Colour pencil drawing in one pass. The gray is colour-dodged with the mean gray around it, so
 * flat areas turn to white paper and darker details to pencil lines, which are then tinted with a
 * lightened copy of the input colour.
 */
public class ColorPencilBlendFilter extends BasicFilter {

    @Override
    protected String getFragmentShader() {
        // The 3x3 neighbours lie 2 texels apart at 720 pixels. Example: gray 0.4 among a mean of
        // 0.5 gives (0.4/0.5)^3 = 0.51, a mid pencil line; gray equal to its mean gives white.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "const float d = 2.0 / 720.0;\n" +
                "void main(){\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  float gray = dot(color.rgb, W);\n" +
                "  float mean = 0.0;\n" +
                "  for (int i = -1; i <= 1; i++)\n" +
                "    for (int j = -1; j <= 1; j++)\n" +
                "      mean += dot(texture2D(u_Texture0, v_TexCoord + vec2(float(i), float(j)) * d).rgb, W);\n" +
                "  mean /= 9.0;\n" +
                "  float pencil = pow(min(gray / max(mean, 0.01), 1.0), 3.0);\n" +
                "  vec3 lead = mix(vec3(1.0), color.rgb, 0.7);\n" +
                "  gl_FragColor = vec4(lead * pencil, 1.0);\n" +
                "}\n";
    }
}
