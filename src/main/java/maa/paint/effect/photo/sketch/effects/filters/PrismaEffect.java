/*
 * Cartoon effect built on a MyCartoonFilter with false, offering brightness, saturation and levels
 * sliders. It takes no context.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class PrismaEffect extends MyMainEffect {

    public PrismaEffect() {
        // getNewFilter receives null here, so the MyCartoonFilter is built with a null context.
        this.filter = this.getNewFilter(null);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new MyCartoonFilter(c, false);
        return this.filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar) {
        addSeekbarViews(c, settingBar, BRIGHTNESS, SATURATION, LEVELS);
    }
}
