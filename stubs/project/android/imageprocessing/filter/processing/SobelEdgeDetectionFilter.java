// Stands in for the image-processing library's SobelEdgeDetectionFilter: edge strength from the Sobel operator, white on black.
package project.android.imageprocessing.filter.processing;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class SobelEdgeDetectionFilter extends BasicFilter {
    private int texelWidthHandle, texelHeightHandle;

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        texelWidthHandle = GLES20.glGetUniformLocation(programHandle, "u_TexelWidth");
        texelHeightHandle = GLES20.glGetUniformLocation(programHandle, "u_TexelHeight");
    }

    /**
     * The neighbours lie one texel of a 720-pixel frame apart.
     */
    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(texelWidthHandle, 1f / 720);
        GLES20.glUniform1f(texelHeightHandle, 1f / 720);
    }

    @Override
    protected String getFragmentShader() {
        return sobelShader("vec3(mag)");
    }

    /**
     * The Sobel magnitude of the luminance as mag, written out as the colour given.
     */
    protected String sobelShader(String colour) {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform float u_TexelWidth;\n"
                + "uniform float u_TexelHeight;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "float lum(float x, float y){\n"
                + "   return dot(texture2D(u_Texture0, v_TexCoord + vec2(x * u_TexelWidth, y * u_TexelHeight)).rgb, W);\n"
                + "}\n"
                + "void main(){\n"
                + "   float h = lum(-1.0, 1.0) + 2.0 * lum(0.0, 1.0) + lum(1.0, 1.0) - lum(-1.0, -1.0) - 2.0 * lum(0.0, -1.0) - lum(1.0, -1.0);\n"
                + "   float v = lum(1.0, -1.0) + 2.0 * lum(1.0, 0.0) + lum(1.0, 1.0) - lum(-1.0, -1.0) - 2.0 * lum(-1.0, 0.0) - lum(-1.0, 1.0);\n"
                + "   float mag = length(vec2(h, v));\n"
                + "   gl_FragColor = vec4(" + colour + ", 1.0);\n"
                + "}\n";
    }
}
