/*
 * Effect wrapping a HollywoodPrismaFilter, offering brightness, saturation and levels sliders in
 * that order instead of the default set.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class PTEffect extends MyMainEffect {

    public PTEffect(Context c) {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new HollywoodPrismaFilter();
        return this.filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar) {
        // Contrast is left out, and LEVELS is added with the levels icon.
        addSeekbarViews(c, settingBar, BRIGHTNESS, SATURATION, LEVELS);
    }
}
