/*
 * Sharpens an adjusted copy of the photo, colour-burns it against a stylised sketch and then
 * passes the result through a texture filter. The input enters both MyBasicFilter and
 * StylizedSketchFilter. The adjusted image is mono-unsharp-masked, the colour burn blend merges it
 * with the sketch, and Texture4CoolFilter applies the caller's drawable id and level count. Every
 * parameter key is forwarded to the adjustment stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class MyCrossFilter extends GroupFilter {
  MyBasicFilter adjustments;
  public MyCrossFilter(Context con,int texture, int levels) {
    adjustments = new MyBasicFilter();

    StylizedSketchFilter bwsketch = new StylizedSketchFilter();
    MonoUnsharpMaskFilter sharp = new MonoUnsharpMaskFilter(1,2.0f);
    MultiInputFilter blend = new ColourBurnBlendFilter();

    BasicFilter texture3 = new Texture4CoolFilter(con,texture,levels);

    adjustments.addTarget(sharp);
    sharp.addTarget(blend);
    bwsketch.addTarget(blend);
    // The sharpened image fills slot 0 and the sketch fills slot 1, so the colour burn uses the
    // sketch as its second input.
    blend.registerFilterLocation(sharp,0);
    blend.registerFilterLocation(bwsketch,1);
    blend.addTarget(texture3);
    
    texture3.addTarget(this);
    
    // The texture stage is the terminal filter, so the caller's texture applies to the final
    // blended image.
    registerInitialFilter(adjustments);
    registerInitialFilter(bwsketch);
    registerFilter(sharp);
     registerFilter(blend);
     registerTerminalFilter(texture3);

  }
  public void setParameter(String key, float newValue) {
    
    // MyBasicFilter handles brightness, saturation and contrast; it ignores any other key.
    adjustments.setParameter(key,newValue);

  }

  public float getParameter(String key) {
    return adjustments.getParameter(key);
  }
}
