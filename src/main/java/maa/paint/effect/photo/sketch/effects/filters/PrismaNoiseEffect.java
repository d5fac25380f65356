/*
 * Effect wrapping a PrismaNoiseFilter built with the context, with the default brightness,
 * contrast and saturation sliders.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class PrismaNoiseEffect extends MyMainEffect {

    public PrismaNoiseEffect(Context c) {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new PrismaNoiseFilter(c);
        return this.filter;
    }
}
