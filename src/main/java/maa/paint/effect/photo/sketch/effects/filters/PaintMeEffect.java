/*
 * Paint effect built on a PaintMeFilter whose saturation is preset to 8, with the default slider
 * rows.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class PaintMeEffect extends MyMainEffect {

    public PaintMeEffect(Context c) {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new PaintMeFilter();
        // Set before the sliders are built, so the saturation row opens at 8 of its 20.
        this.filter.setParameter(MyMainEffect.SATURATION, 8.0f);
        return this.filter;
    }
}
