/*
 * Wraps MoviePosterFilter as an effect with sliders for brightness, contrast, saturation and
 * levels, and sets starting values for saturation and brightness.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class MoviePosterEffect extends MyMainEffect{
  
  public MoviePosterEffect(Context con) {
    filter = getNewFilter(con);
  }

  public BasicFilter getNewFilter(Context con) {
    filter = new MoviePosterFilter(con);
    // Saturation 6 becomes a saturation factor of 0.6 and brightness 5 becomes a MyBasicFilter
    // offset of 0, replacing the filter's own defaults.
    filter.setParameter(SATURATION, 6f);
    filter.setParameter(BRIGHTNESS, 5f);
    return filter;
  }

  @Override
  public void addSettingViews(Context c, LinearLayout settingBar) {
    addSeekbarViews(c, settingBar, BRIGHTNESS, CONTRAST, SATURATION, LEVELS);
  }
}
