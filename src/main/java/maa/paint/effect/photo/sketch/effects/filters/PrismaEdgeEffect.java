/*
 * Edge variant of the cartoon effect: a MyCartoonFilter built with the context and true, offering
 * brightness, saturation and levels sliders.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class PrismaEdgeEffect extends MyMainEffect {

    public PrismaEdgeEffect(Context c) {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new MyCartoonFilter(c, true);
        return this.filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar) {
        addSeekbarViews(c, settingBar, BRIGHTNESS, SATURATION, LEVELS);
    }
}
