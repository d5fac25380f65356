/*
 * Pairs each incoming frame with a fixed texture decoded from a drawable resource. The bitmap is
 * decoded unscaled as RGB_565 and shared per resource id through TextureCache. It is uploaded to a
 * GL texture on the first frame, and destroy deletes that texture. The shader turns pixels with
 * gray above 0.20 white and gray of 0.05 or below black, and blends the texture into the tones
 * between.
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

public class Texture4BasicFilter extends MultiInputFilter{

	private int textureid;
	String shader;
	
    private Bitmap textureBitmap;
    
    public Texture4BasicFilter(Context context, int texture){
    	super(2);
    	
    	final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        // A cache hit skips decoding. On a miss, the decoded bitmap is stored under the same
        // resource id for later instances.
        textureBitmap = TextureCache.getCache().getBitmapFromMemCache(texture);
        
        if(textureBitmap == null){
            textureBitmap = BitmapFactory.decodeResource(context.getResources(), texture, options);
            TextureCache.getCache().addBitmapToMemoryCache(texture, textureBitmap);
        }
    }
    
    @Override
    public void destroy() {
    	super.destroy();
    	// Zero means no texture has been uploaded. Resetting the id to zero makes a later
    	// newTextureReady upload the bitmap again.
    	if(textureid != 0){
			GLES20.glDeleteTextures(1, new int[]{ textureid }, 0);
			textureid = 0;
		}
    }
    
    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData){
	    // Slot 0 must be the incoming source and slot 1 this filter's texture. The slots are
	    // rebuilt when fewer than two are registered or a different source arrives.
	    if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
	    	clearRegisteredFilterLocations();
	        registerFilterLocation(source, 0);
	        registerFilterLocation(this, 1);
	    }	    
	    
		if(textureid == 0){
			  // upload the texture bitmap once and reuse it
			  textureid = ImageHelper.bitmapToTexture(textureBitmap);
		}
	    
	    // The base class gets both inputs for the frame: first the stored texture, with this
	    // filter as its source (slot 1), then the frame from its real source (slot 0).
	    super.newTextureReady(textureid, this, newData);	    
	    super.newTextureReady(texture, source, newData);
	}
	
	@Override
    protected String getFragmentShader() {

    	// The texture is sampled at half scale offset by 0.5, so only the part from 0.5 to 1.0 in
    	// each coordinate spans the frame. Mid-tones mix that sample with a gray colour of alpha
    	// 0.8. For example, gray 0.1 gives color1 = (0.1, 0.1, 0.1, 0.8).
    	return  
			"precision mediump float;\n"
                + "uniform sampler2D u_Texture0;\n"
                + "uniform sampler2D u_Texture1;\n"
                + "uniform sampler2D u_Texture2;\n"
                +
                "varying vec2 v_TexCoord;\n"
                + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
                + "void main()\n"
                + "{\n"
                + "vec3 color;\n"
                + "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n"
                + "float gray = dot(sample4, W);\n"
                + "if (gray > 0.20)\n"
                + "color= vec3(1.0);\n"
                + "else if (gray > 0.05){\n"
                + "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n"
                + "vec4 color2;\n"
                + "vec4 color1;\n"
                + "color2= vec4(color, 1.0);\n"
                + "color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n"
                + "color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2 * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;}\n"
                + "else\n"
                + "color = vec3(0.0);\n"
                + "gl_FragColor = vec4(color, 1.0);\n"
                + "}\n";

    }


}
