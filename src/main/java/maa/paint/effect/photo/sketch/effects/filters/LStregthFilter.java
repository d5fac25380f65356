/*
 * Combines a darkened copy of the photo with a FireColorFilter version through an overlay blend.
 * Both filters take the group's input, the darkened image fills slot 0 and the fire-coloured image
 * fills slot 1, and the blend is the only output. No parameters can be adjusted.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.OverlayBlendFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;

public class LStregthFilter extends GroupFilter {
   
public LStregthFilter() {
     BrightnessFilter lumen = new BrightnessFilter(-0.1f);
    
     FireColorFilter curve = new FireColorFilter(true);

    //blend
    OverlayBlendFilter blend = new OverlayBlendFilter();
     curve.addTarget(blend);
     lumen.addTarget(blend);
     
      //blend
      blend.addTarget(this);
      blend.registerFilterLocation(lumen,0);
      blend.registerFilterLocation(curve,1);
 
      registerInitialFilter(lumen);
      registerInitialFilter(curve);
      registerTerminalFilter(blend);
  }

}
