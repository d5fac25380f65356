/*
 * Renders the input image as a texture pattern: each pixel's luminance picks one of four quadrants
 * of a 2x2 atlas bitmap, and that quadrant's colour replaces the pixel at full opacity. The
 * constructor loads the atlas from a drawable through TextureCache. newTextureReady pairs each
 * frame with the atlas, uploading the atlas as a GL texture on first use. destroy releases that
 * texture.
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

public class Texture4FilterDark extends MultiInputFilter {

    String shader;
    private Bitmap textureBitmap;
    private int textureid;

    /**
     * Decodes at the resource's own pixel size in RGB_565, and only on a cache miss, so filters
     * built from the same res share one bitmap.
     */
    public Texture4FilterDark(Context context, int res) {
        super(2);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        textureBitmap = TextureCache.getCache().getBitmapFromMemCache(res);
        if (textureBitmap == null) {
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), res, opt);
            TextureCache.getCache().addBitmapToMemoryCache(res, textureBitmap);
        }
    }


    /**
     * Resetting textureid to 0 makes a later frame upload the atlas again; the cached bitmap is
     * left for other instances.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (textureid != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureid}, 0);
            textureid = 0;
        }
    }

    /**
     * The luminance weights sum to 1.0. The darkest band reads the quadrant offset by (0.5, 0.5).
     * For example, gray 0.5 at (0.2, 0.6) falls in the 0.40 band and reads the atlas at (0.6,
     * 0.3).
     */
    @Override
    protected String getFragmentShader() {
        // Picks one quadrant of the 2x2 texture atlas depending on the input's gray level
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "uniform sampler2D u_Texture2;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W);\n" +
                "if(gray > 1.0)\n" +
                "color = vec3(1.0);\n" +
                "else if (gray > 0.60)\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0)).rgb;\n" +
                "else if (gray > 0.40)\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0)).rgb;\n" +
                "else if (gray > 0.20)\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0 + 0.5)).rgb;\n" +
                "else\n" +
                "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n" +

                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }

    /**
     * Re-registers the image at location 0 and this filter at location 1 whenever fewer than two
     * locations exist or the source changes. It then hands both textures to the parent, the atlas
     * first.
     */
    @Override
    public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean newData) {
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
            clearRegisteredFilterLocations();
            registerFilterLocation(source, 0);
            registerFilterLocation(this, 1);
        }
        if (textureid == 0)
            textureid = ImageHelper.bitmapToTexture(textureBitmap);

        super.newTextureReady(this.textureid, this, newData);
        super.newTextureReady(textureId, source, newData);
    }
}
