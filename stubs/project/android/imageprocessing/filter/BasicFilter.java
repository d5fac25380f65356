// Stands in for the image-processing library's BasicFilter: sets up its shader and values on each frame, then hands the frame on unchanged.
package project.android.imageprocessing.filter;

import android.opengl.GLES20;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
    protected int programHandle;
    private boolean initialized;

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        drawFrame(texture, newData);
    }

    /**
     * Builds the program from the fragment shader on the first frame, passes the values on every
     * frame, and hands the texture to the targets; nothing is drawn.
     */
    protected void drawFrame(int texture, boolean newData) {
        if (!initialized) {
            int shader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
            GLES20.glShaderSource(shader, getFragmentShader());
            GLES20.glCompileShader(shader);
            programHandle = GLES20.glCreateProgram();
            GLES20.glAttachShader(programHandle, shader);
            GLES20.glLinkProgram(programHandle);
            initShaderHandles();
            initialized = true;
        }
        GLES20.glUseProgram(programHandle);
        passShaderValues();
        sendToTargets(texture, newData);
    }

    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "varying vec2 v_TexCoord;\n"
                + "void main(){\n"
                + "   gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n"
                + "}\n";
    }

    protected void initShaderHandles() {
    }

    protected void passShaderValues() {
    }

    /**
     * A filter without settings ignores the key.
     */
    public void setParameter(String key, float value) {
    }

    public float getParameter(String key) {
        return 0;
    }

    @Override
    public void destroy() {
        GLES20.glDeleteProgram(programHandle);
        programHandle = 0;
        initialized = false;
    }
}
