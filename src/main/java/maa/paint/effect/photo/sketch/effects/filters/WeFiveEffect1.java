/*
 * Wraps a C3Filter built over the old-style texture resource with a final argument of 1 as an
 * effect; the constructor stores it, and no setting controls are added.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class WeFiveEffect1 extends MyMainEffect {

    public WeFiveEffect1(Context context) {
        this.filter = this.getNewFilter(context);
    }

    @Override
    public BasicFilter getNewFilter(Context context) {
        filter = new C3Filter(context, R.drawable.oldstyletexture,1);
        return filter;
    }

    public void addSettingViews(Context context, LinearLayout settingBar) {

    }
}
