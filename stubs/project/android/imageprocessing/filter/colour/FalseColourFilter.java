// Stands in for the image-processing library's FalseColourFilter: maps luminance from one colour (dark) to another (light).
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class FalseColourFilter extends BasicFilter {
    private final float[] firstColour, secondColour;

    public FalseColourFilter(float[] firstColour, float[] secondColour) {
        this.firstColour = firstColour;
        this.secondColour = secondColour;
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const vec3 dark = vec3(" + firstColour[0] + ", " + firstColour[1] + ", " + firstColour[2] + ");\n"
                + "const vec3 light = vec3(" + secondColour[0] + ", " + secondColour[1] + ", " + secondColour[2] + ");\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   gl_FragColor = vec4(mix(dark, light, dot(color.rgb, W)), color.a);\n"
                + "}\n";
    }
}
