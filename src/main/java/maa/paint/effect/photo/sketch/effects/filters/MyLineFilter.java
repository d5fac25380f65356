/*
 * Applies MyBasicFilter adjustments, a mono unsharp mask of strength 2 and then PTexture4Filter
 * with the caller's drawable and a fixed argument of 1, in a single chain. The parameter methods
 * accept only the brightness and contrast keys and forward them to the adjustment stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class MyLineFilter extends GroupFilter {
  MyBasicFilter basic;
  public MyLineFilter(Context con,int texture) {
    basic = new MyBasicFilter();

  BasicFilter sharp = new MonoUnsharpMaskFilter(1,2.0f);
    
    BasicFilter texture3 = new PTexture4Filter(con,texture,1);

    basic.addTarget(sharp);
    sharp.addTarget(texture3);
    
    texture3.addTarget(this);
    
    registerInitialFilter(basic);
    
    registerFilter(sharp);
     registerTerminalFilter(texture3);

  }
   /**
    * Saturation and other keys are dropped here, so the adjustment stage keeps its default
    * saturation of 1.
    */
   public void setParameter(String key, float newValue) {
    if(key.equals( MyMainEffect.BRIGHTNESS))
    basic.setParameter(key,newValue);
    else if(key.equals(MyMainEffect.CONTRAST))
    basic.setParameter(key,newValue);
  }

  public float getParameter(String key) {
    if(key.equals( MyMainEffect.BRIGHTNESS))
    return basic.getParameter(key);
    else if(key.equals(MyMainEffect.CONTRAST))
    return basic.getParameter(key);
    // Keys other than brightness and contrast read as 0, even though MyBasicFilter also stores a
    // saturation value.
    return 0;
  }
}
