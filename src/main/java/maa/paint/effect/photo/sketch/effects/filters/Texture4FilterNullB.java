package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import maa.paint.effect.photo.sketch.utils.TextureCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

/**
 * Like Texture4FilterDark, but tiles the atlas scaling times along each axis and uses four evenly
 * spaced gray bands.
 */
public class Texture4FilterNullB extends MultiInputFilter {

    float scaling;
    String shader;
    private Bitmap textureBitmap;
    private int textureid;

    /**
     * scaling must be above zero, since the shader divides by it. The bitmap is shared through
     * TextureCache by resource id.
     */
    public Texture4FilterNullB(Context context, int res, int scaling) {
        super(2);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        textureBitmap = TextureCache.getCache().getBitmapFromMemCache(res);
        if (textureBitmap == null) {
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), res, opt);
            TextureCache.getCache().addBitmapToMemoryCache(res, textureBitmap);
        }
        // Stored as a float so the shader literal prints with a decimal point (3 becomes "3.0").
        // GLSL ES rejects an integer literal for a float const.
        this.scaling = scaling;
    }

    /**
     * Zeroing the id makes the next frame re-upload the atlas.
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
     * Example with scaling 4: x = 0.3 gives mod(0.3, 0.25) = 0.05, then times 4/2 gives 0.1. Each
     * quarter of the image therefore spans one half-size atlas quadrant.
     */
    @Override
    protected String getFragmentShader() {
        // Tiles the 2x2 texture atlas "scaling" times and picks a quadrant by gray level
        return "precision highp float;\n" +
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
                "else if (gray > 0.25)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
                "else\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +

                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n";
    }

    /**
     * The shader of a texture filter built on this one: the image's colour (sample4) and gray level
     * (gray) at v_TexCoord, the texture in u_Texture1 and the tiling constant scaling, followed by
     * the body, which sets gl_FragColor.
     */
    protected String grayShader(String body) {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float scaling =" + scaling + ";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec3 color;\n" +
                "vec4 sample4 = texture2D(u_Texture0, v_TexCoord);\n" +
                "float gray = dot(sample4.rgb, W);\n" +
                body +
                "}\n";
    }

    @Override
    public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean newData) {
        // The source goes to slot 0 and the atlas to slot 1. This is redone whenever the source
        // changes.
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
            clearRegisteredFilterLocations();
            registerFilterLocation(source, 0);
            registerFilterLocation(this, 1);
        }
        if (textureid == 0)
            textureid = ImageHelper.bitmapToTexture(textureBitmap);

        // The atlas is delivered first, then the source frame, as in Texture4FilterDark.
        super.newTextureReady(this.textureid, this, newData);
        super.newTextureReady(textureId, source, newData);
    }
}
