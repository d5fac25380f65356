/*
 * Two-input filter that replaces each pixel with a piece of a texture image picked by that pixel's
 * luminance. The texture bitmap is looked up in TextureCache by resource id and decoded only on a
 * miss. It is uploaded to GL on the first frame and deleted again in destroy. On every frame
 * newTextureReady registers the image source and the texture as the two inputs and hands both
 * textures on.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import maa.paint.effect.photo.sketch.utils.TextureCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class NoDarkEff extends MultiInputFilter {

    /**
     * GL texture name of the uploaded bitmap; 0 means not uploaded yet, and destroy resets it to
     * 0.
     */
    private int	textureid;
    private Bitmap textureBitmap;
    float scaling;

    public NoDarkEff(Context context, int textureResId, int scaling) {
        super(2);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at the resource's own pixel size instead of scaling it for the screen density.
        options.inScaled = false;
        // Cache first, so filters built with the same resource id share one decoded bitmap.
        textureBitmap = TextureCache.getCache().getBitmapFromMemCache(textureResId);
        if (textureBitmap == null) {
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), textureResId, options);
            TextureCache.getCache().addBitmapToMemoryCache(textureResId, textureBitmap);
        }

        // scaling becomes a shader constant, so it only takes effect when the shader text is built.
        this.scaling = scaling;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (textureid != 0) {
            GLES20.glDeleteTextures(1, new int[] { textureid }, 0);
            textureid = 0;
        }
    }
    @Override
    protected String getFragmentShader() {
        // Luminance is dot(rgb, W). Above 0.75 samples the quadrant at offset (0,0), above 0.50
        // the one at (0.5,0), above 0.18 the one at (0,0.5), and otherwise (0.5,0.5). modi tiles
        // the image: with scaling 4, mod(x, 0.25)*4/2 maps x in [0,0.25) to [0,0.5), so one
        // quadrant repeats four times across. The int scaling concatenates as a float such as 4.0,
        // giving GLSL a float literal.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling =" + scaling + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +

                "float gray = dot(sample4, W);\n" +

                "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +

                "if(gray > 0.75)\n" +
                "color= texture2D(u_Texture1, modi).rgb;\n" +
                "else if (gray > 0.50)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
                "else if (gray > 0.18)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
                "else\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +

                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData)
    {
        // Re-registers when fewer than two inputs are known or the image source changed: slot 0 is
        // the incoming image and slot 1 is this filter, standing in for the texture.
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0)))
        {
            clearRegisteredFilterLocations();
            registerFilterLocation(source, 0);
            registerFilterLocation(this, 1);
        }
        // Uploads lazily here, on the rendering thread, rather than in the constructor.
        if (textureid == 0) {
            textureid = ImageHelper.bitmapToTexture(textureBitmap);
        }
        // The texture is delivered tagged with this as its source so it lands in slot 1; the image
        // follows from its real source into slot 0.
        super.newTextureReady(textureid, this, newData);
        super.newTextureReady(texture, source, newData);

    }
}
