// Stands in for the image-processing library's SmoothToonFilter: smoothed colours in a few levels, black along strong edges.
package project.android.imageprocessing.filter.effect;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class SmoothToonFilter extends BasicFilter {
    private final float blurSize, threshold;
    private float levels;
    private int levelsHandle;

    public SmoothToonFilter(float blurSize, float threshold, float levels) {
        this.blurSize = blurSize;
        this.threshold = threshold;
        this.levels = levels;
    }

    public void setLevels(float levels) {
        this.levels = levels;
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        levelsHandle = GLES20.glGetUniformLocation(programHandle, "u_Levels");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(levelsHandle, levels);
    }

    @Override
    protected String getFragmentShader() {
        // The step assumes a 720-pixel frame, and a four-neighbour mean stands in for the
        // library's Gaussian blur.
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform float u_Levels;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const float threshold = " + threshold + ";\n"
                + "const vec2 px = vec2((1.0 + " + blurSize + " * 4.0) / 720.0);\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   vec3 l = texture2D(u_Texture0, v_TexCoord - vec2(px.x, 0.0)).rgb;\n"
                + "   vec3 r = texture2D(u_Texture0, v_TexCoord + vec2(px.x, 0.0)).rgb;\n"
                + "   vec3 t = texture2D(u_Texture0, v_TexCoord - vec2(0.0, px.y)).rgb;\n"
                + "   vec3 b = texture2D(u_Texture0, v_TexCoord + vec2(0.0, px.y)).rgb;\n"
                + "   vec3 soft = (color.rgb + l + r + t + b) / 5.0;\n"
                + "   float mag = length(vec2(dot(r - l, W), dot(b - t, W)));\n"
                + "   vec3 posterized = floor(soft * u_Levels + 0.5) / u_Levels;\n"
                + "   gl_FragColor = vec4(posterized * (1.0 - step(threshold, mag)), color.a);\n"
                + "}\n";
    }
}
