/*
 * Wraps MichealFilter as an effect with no context.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class MichealEffect extends MyMainEffect{
  
  public MichealEffect() {
    // MichealFilter's constructor never reads its context, so passing null here does not affect
    // it.
    filter = getNewFilter(null);
  }

  public BasicFilter getNewFilter(Context con) {
    filter = new MichealFilter(con);
   
    return filter;
  }
}
