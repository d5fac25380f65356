/*
 * Wraps MarkFilter as a selectable effect with one contrast slider, which MarkFilter uses as its
 * sharpening intensity.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class MarkEffect extends MyMainEffect{
  public MarkEffect(Context con) {
    filter = getNewFilter(con);
  }

  /**
   * Assigns the new filter to the inherited field and also returns it, so the constructor's
   * assignment stores the same object.
   */
  public BasicFilter getNewFilter(Context con) {
    filter = new MarkFilter(con);
    return filter;
  }

  @Override
  public void addSettingViews(Context c, LinearLayout settingBar) {
    addSeekbarViews(c, settingBar, CONTRAST);
  }
}
