// Stands in for the image-processing library's WideBluFilter: a box blur whose reach is given in texture coordinates.
package project.android.imageprocessing.filter.processing;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

public class WideBluFilter extends BasicFilter {
    private float blurSize;
    private int blurSizeHandle;

    public WideBluFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    public void setBlur(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        blurSizeHandle = GLES20.glGetUniformLocation(programHandle, "u_BlurSize");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(blurSizeHandle, blurSize);
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform float u_BlurSize;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main(){\n"
                + "   vec4 sum = vec4(0.0);\n"
                + "   for (int i = -2; i <= 2; i++)\n"
                + "      for (int j = -2; j <= 2; j++)\n"
                + "         sum += texture2D(u_Texture0, v_TexCoord + vec2(float(i), float(j)) * u_BlurSize / 2.0);\n"
                + "   gl_FragColor = sum / 25.0;\n"
                + "}\n";
    }
}
