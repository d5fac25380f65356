// Stands in for the image-processing library's LookupFilter: recolours each pixel from a lookup image, read by its luminance.
package project.android.imageprocessing.filter.colour;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.ImageHelper;

public class LookupFilter extends BasicFilter {
    private final Bitmap lookup;
    private int lookupTexture;
    private int lookupHandle;

    public LookupFilter(Context context, int lookupResId) {
        lookup = BitmapFactory.decodeResource(context.getResources(), lookupResId);
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        lookupTexture = ImageHelper.bitmapToTexture(lookup);
        lookupHandle = GLES20.glGetUniformLocation(programHandle, "u_Texture1");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTexture);
        GLES20.glUniform1i(lookupHandle, 1);
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform sampler2D u_Texture1;\n"
                + "varying vec2 v_TexCoord;\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main(){\n"
                + "   vec4 color = texture2D(u_Texture0, v_TexCoord);\n"
                + "   gl_FragColor = vec4(texture2D(u_Texture1, vec2(dot(color.rgb, W), 0.5)).rgb, color.a);\n"
                + "}\n";
    }
}
