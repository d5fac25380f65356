/*
 * Paint effect built from a PaintFilter over one brush texture at scaling 1. It keeps the
 * inherited brightness, contrast and saturation sliders.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class PaintEffect extends MyMainEffect {

    public PaintEffect(Context c) {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new PaintFilter(c, R.drawable.brshes1, 1);
        return this.filter;
    }
}
