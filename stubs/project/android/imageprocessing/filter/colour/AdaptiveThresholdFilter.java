// Stands in for the image-processing library's AdaptiveThresholdFilter: white where a pixel is about as light as its surroundings, black where darker.
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class AdaptiveThresholdFilter extends BasicFilter {
    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const vec2 px = vec2(4.0 / 720.0);\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main(){\n"
                + "   float lum = dot(texture2D(u_Texture0, v_TexCoord).rgb, W);\n"
                + "   float mean = 0.0;\n"
                + "   for (int i = -1; i <= 1; i++)\n"
                + "      for (int j = -1; j <= 1; j++)\n"
                + "         mean += dot(texture2D(u_Texture0, v_TexCoord + vec2(float(i), float(j)) * px).rgb, W);\n"
                + "   gl_FragColor = vec4(vec3(step(mean / 9.0 - 0.05, lum)), 1.0);\n"
                + "}\n";
    }
}
