/*
 * Wraps a MyLineFilter built over the old-style texture resource as an effect, stored by the
 * constructor through getNewFilter.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class WefiveEffect2 extends MyMainEffect {
    public WefiveEffect2(Context context) {
        this.filter = this.getNewFilter(context);
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        this.filter = new MyLineFilter(context, R.drawable.oldstyletexture);
        return filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar) {
        // The only settings offered are brightness and contrast sliders.
        addSeekbarViews(c, settingBar, BRIGHTNESS, CONTRAST);
    }
}
