/*
 * Builds a fixed filter graph that turns a photo into a posterised, pencil-shaded image with
 * boosted colour. The input goes three ways: through a gray monochrome tint into a smooth toon
 * filter, through ColorPencilBlendFilter, and through a saturation filter. A soft light blend
 * merges the toon and pencil branches, and a colour blend then merges that result with the
 * saturated branch to produce the output. setParameter and getParameter map slider values to the
 * saturation, toon levels and gray tint, and convert them back.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class HollywoodPrismaFilter extends GroupFilter {
   SmoothToonFilter toon ;
   SaturationFilter color; 

MonochromeFilter mono ;
  float saturation = 1.2f;
  int levels = 6;
  float gray = 0.4f;
  public HollywoodPrismaFilter() {
     // The tint starts at gray 0.4, which getParameter reports as brightness 4.
     mono = new MonochromeFilter(new float[]{gray,gray,gray}, 1.0f);
     ColorPencilBlendFilter pencil = new ColorPencilBlendFilter();
     toon = new SmoothToonFilter(0.27f,1.0f,levels);

  //soft light blend of toon and pencil
     MultiInputFilter blend = new SoftLightBlendFilter();
     mono.addTarget(toon);
     toon.addTarget(blend);
     pencil.addTarget(blend);
     // The toon image fills blend slot 0 and the pencil image fills slot 1; the soft light blend
     // depends on which input is in which slot.
     blend.registerFilterLocation(toon,0);
     blend.registerFilterLocation(pencil,1);

//prepare saturation    
     color = new SaturationFilter(saturation);
//blend saturation
MultiInputFilter blend2 = new ColourBlendFilter();
blend.addTarget(blend2);
color.addTarget(blend2);
blend2.addTarget(this);
// The toned sketch fills slot 0 and the saturated original fills slot 1 of the colour blend.
blend2.registerFilterLocation(blend,0);
blend2.registerFilterLocation(color,1);

      // The pencil, mono and saturation filters each receive the group's input; blend2 alone emits
      // the output.
      registerInitialFilter(pencil);
      registerInitialFilter(mono);
      registerInitialFilter(color);
      registerFilter(toon);
      registerFilter(blend);
      registerTerminalFilter(blend2);
  }

public void setParameter(String key, float newValue) {
    if(key.equals(MyMainEffect.SATURATION)){
      saturation = newValue / 10f;
      color.setSaturation(saturation);
    }else if(key.equals(MyMainEffect.LEVELS)){
      // The slider is offset by 3, so slider 3 gives 6 levels; the int cast truncates, so 2.7
      // gives 5.
      levels = (int)(3 + newValue);
      toon.setLevels(levels);
    }else if(key.equals(MyMainEffect.BRIGHTNESS)){
      gray = newValue / 10f;
      mono.setColorls(gray,gray,gray);
    }
  }
  public float getParameter(String key) {
    if(key.equals(MyMainEffect.SATURATION)){
      return saturation * 10f;
    }else if(key.equals(MyMainEffect.LEVELS)){
      // This reverses the +3 offset, so the value read back is always a whole number.
      return levels - 3;
    }else if(key.equals(MyMainEffect.BRIGHTNESS)){
      return gray * 10f;
    }else

    return 0;
  }
}
