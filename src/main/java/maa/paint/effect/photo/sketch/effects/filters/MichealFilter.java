/*
 * Runs the photo through a chain of three stages: MyBasicFilter colour adjustments, a smooth toon
 * filter with 4 levels, and then an emboss filter of strength 2. Only the first stage can be
 * adjusted. Every key is forwarded to MyBasicFilter, which accepts brightness, saturation and
 * contrast and ignores any other key.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.EmbossFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;

public class MichealFilter extends GroupFilter {
  MyBasicFilter adjustments ;
  public MichealFilter(Context con) {
    adjustments = new MyBasicFilter();
     BasicFilter toon = new SmoothToonFilter(0.35f,0.5f,4.0f);
      BasicFilter embf = new EmbossFilter(2.0f);
   
   
   adjustments.addTarget(toon);
   toon.addTarget(embf);
    embf.addTarget(this);
    registerInitialFilter(adjustments);
    registerFilter(toon);
    // The emboss filter is the last stage, so its output is the group's output.
    registerTerminalFilter(embf);
    
  }

  public void setParameter(String key, float newValue) {
    adjustments.setParameter(key,newValue);
    
  }

  public float getParameter(String key) {
    return adjustments.getParameter(key);
  }
}
