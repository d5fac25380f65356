// Stands in for the image-processing library's UnsharpMaskFilter: pushes each pixel away from its blurred surroundings by intensity.
package project.android.imageprocessing.filter.processing;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class UnsharpMaskFilter extends BasicFilter {
    private final float blurSize;
    private float intensity;
    private int intensityHandle;

    public UnsharpMaskFilter(float blurSize, float intensity) {
        this.blurSize = blurSize;
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        intensityHandle = GLES20.glGetUniformLocation(programHandle, "u_Intensity");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(intensityHandle, intensity);
    }

    @Override
    protected String getFragmentShader() {
        // Four diagonal samples, a fixed fraction of a 720-pixel frame apart, stand in for the
        // library's Gaussian blur.
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform float u_Intensity;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const vec2 px = vec2(" + blurSize + " / 720.0);\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   vec3 blur = (texture2D(u_Texture0, v_TexCoord + px).rgb + texture2D(u_Texture0, v_TexCoord - px).rgb\n"
                + "      + texture2D(u_Texture0, v_TexCoord + vec2(px.x, -px.y)).rgb + texture2D(u_Texture0, v_TexCoord - vec2(px.x, -px.y)).rgb) / 4.0;\n"
                + "   vec3 sharp = mix(blur, color.rgb, u_Intensity);\n"
                + "   gl_FragColor = vec4(" + output() + ", color.a);\n"
                + "}\n";
    }

    /**
     * The colour written out, from the sharpened colour sharp.
     */
    protected String output() {
        return "sharp";
    }
}
