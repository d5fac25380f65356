/*
 * Builds a cartoon look in one of two graph layouts, chosen by the constructor's boolean flag.
 * Both layouts send a gray-tinted copy of the photo through a smooth toon filter, blend it with an
 * outline branch, and then colour-blend the result with a saturated copy. When the flag is true
 * the outline branch is ColorPencilBlendFilter with a darken blend and a 0.6 tint. When it is
 * false the outline branch is an adaptive threshold with a soft light blend and a 0.35 tint. The
 * mono, toon and saturation fields point to whichever branch was built, so the parameter methods
 * work the same for both.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class MyCartoonFilter extends GroupFilter {
   MonochromeFilter mono ;
   SmoothToonFilter toon ;
   SaturationFilter color; 
   /**
    * A saturation of 1.3 reads back as slider 13.
    */
   float saturation = 1.3f;
   float br ;
   int levels = 5;
  public MyCartoonFilter(Context con, boolean black) {
    if(black){
      br = 0.6f;
      mono = new MonochromeFilter(new float[]{br,br,br}, 1.0f);
      BasicFilter pencil = new ColorPencilBlendFilter();
      // The two layouts also differ in the toon filter's first two arguments, while both start
      // with 5 levels.
      toon = new SmoothToonFilter(0.17f,0.7f,levels);
      MultiInputFilter blend = new DarkenBlendFilter();

      mono.addTarget(toon);
      toon.addTarget(blend);
      pencil.addTarget(blend);
      // In both layouts the toon image fills slot 0 and the outline image fills slot 1.
      blend.registerFilterLocation(toon,0);
      blend.registerFilterLocation(pencil,1);

      color = new SaturationFilter(saturation);
      MultiInputFilter blend2 = new ColourBlendFilter();
      blend.addTarget(blend2);
      color.addTarget(blend2);
      blend2.addTarget(this);
      blend2.registerFilterLocation(blend,0);
      blend2.registerFilterLocation(color,1);
      // The outline source, the mono tint and the saturation filter each take the group's input,
      // while blend2 alone produces the output.
      registerInitialFilter(pencil);
      registerInitialFilter(mono);
      registerInitialFilter(color);
      registerFilter(toon);
      registerFilter(blend);
      registerTerminalFilter(blend2);
    }else{
      br = 0.35f;
      mono = new MonochromeFilter(new float[]{br,br,br}, 1.0f);
      BasicFilter adaptive = new AdaptiveThresholdFilter();
      toon = new SmoothToonFilter(0.27f,0.9f,levels);
      MultiInputFilter blend = new SoftLightBlendFilter();

      mono.addTarget(toon);
      toon.addTarget(blend);
      adaptive.addTarget(blend);
      blend.registerFilterLocation(toon,0);
      blend.registerFilterLocation(adaptive,1);

      color = new SaturationFilter(saturation);
      MultiInputFilter blend2 = new ColourBlendFilter();
      blend.addTarget(blend2);
      color.addTarget(blend2);
      blend2.addTarget(this);
      blend2.registerFilterLocation(blend,0);
      blend2.registerFilterLocation(color,1);
      registerInitialFilter(adaptive);
      registerInitialFilter(mono);
      registerInitialFilter(color);
      registerFilter(toon);
      registerFilter(blend);
      registerTerminalFilter(blend2);
    }
  }

public void setParameter(String key, float newValue) {
    if(key.equals(MyMainEffect.SATURATION)){
      saturation = newValue / 10f;
      color.setSaturation(saturation);
    }else if(key.equals(MyMainEffect.LEVELS)){
      // Slider 2 gives 5 levels; the int cast drops any fraction, so 2.9 also gives 5.
      levels = (int)(3 + newValue);
      toon.setLevels(levels);
    }else if(key.equals(MyMainEffect.BRIGHTNESS)){
      // The tint is the slider divided by 10, so slider 6 restores the black layout's default of
      // 0.6.
      br = newValue / 10f;
      mono.setColorls(br,br,br);
    }
  }
  public float getParameter(String key) {
    if(key.equals(MyMainEffect.SATURATION)){
      return saturation * 10f;
    }else if(key.equals(MyMainEffect.LEVELS)){
      return levels - 3;
    }else if(key.equals(MyMainEffect.BRIGHTNESS)){
      // Multiplying by 10 returns the tint to slider units, so 0.35 reads back as 3.5.
      return br * 10f;
    }
    return 0;
  }
}
