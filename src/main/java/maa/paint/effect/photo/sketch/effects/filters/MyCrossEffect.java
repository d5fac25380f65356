/*
 * Wraps MyCrossFilter as an effect, using the carbontexture drawable and a levels argument of 3.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class MyCrossEffect extends MyMainEffect{
  
  public MyCrossEffect(Context con) {
    filter = getNewFilter(con);
  }

  
  public BasicFilter getNewFilter(Context con) {
    // The constructor also calls this method, so creating the effect loads the texture once
    // through this call.
    filter = new MyCrossFilter(con,R.drawable.carbontexture,3);
    
    return filter;
  }
}
