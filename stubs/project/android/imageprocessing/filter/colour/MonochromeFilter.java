// Stands in for the image-processing library's MonochromeFilter: the image's luminance in one colour, mixed in by intensity.
package project.android.imageprocessing.filter.colour;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class MonochromeFilter extends BasicFilter {
    private final float[] colour;
    private final float intensity;
    private int colourHandle;

    public MonochromeFilter(float[] colour, float intensity) {
        this.colour = colour;
        this.intensity = intensity;
    }

    public void setColorls(float r, float g, float b) {
        colour[0] = r;
        colour[1] = g;
        colour[2] = b;
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        colourHandle = GLES20.glGetUniformLocation(programHandle, "u_Colour");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform3f(colourHandle, colour[0], colour[1], colour[2]);
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform vec3 u_Colour;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const float intensity = " + intensity + ";\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   float lum = dot(color.rgb, W);\n"
                + "   vec3 tint = mix(2.0 * lum * u_Colour, 1.0 - 2.0 * (1.0 - lum) * (1.0 - u_Colour), step(0.5, lum));\n"
                + "   gl_FragColor = vec4(mix(color.rgb, tint, intensity), color.a);\n"
                + "}\n";
    }
}
