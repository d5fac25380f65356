/*
 * Pencil group filter whose texture stage is chosen by mode. In monochrome form the input runs
 * through adjustments, a monochrome unsharp mask and the texture stage straight to the output. In
 * colour form that texture result is blended by ColourBlendFilter with a saturation-adjusted copy
 * of the input, taken directly and not sharpened. Saturation is handled here; every other key goes
 * to the adjustments stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class OptimistPencilFilter extends GroupFilter {
    MyBasicFilter adjustments;
    SaturationFilter color;
    /**
     * saturation is the SaturationFilter value; sliders see ten times it.
     */
    float saturation = 1.0f,con = 1.0f;

    public OptimistPencilFilter(Context c, int textureResId, int scaling, int mode, boolean monochrome) {
        BasicFilter bt;
        // SPARSE (1) and NOBLACK (2) pick their own texture filters; any other mode, NORMAL (3)
        // included, uses PTexture4Filter.
        if (mode == MyMainEffect.SPARSE){
            bt = new Texture4CoolFilter(c, textureResId, scaling);
        } else if (mode == MyMainEffect.NOBLACK){
            bt = new Texture4FilterNullB(c, textureResId, scaling);
        } else {
            bt = new PTexture4Filter(c, textureResId, scaling);
        }
        if (monochrome) {
            adjustments = new MyBasicFilter();
            BasicFilter sharpen = new MonoUnsharpMaskFilter(1, 2.0f);
            adjustments.addTarget(sharpen);
            sharpen.addTarget(bt);
            bt.addTarget(this);
            registerInitialFilter(adjustments);
            registerFilter(sharpen);
            registerTerminalFilter(bt);
        } else {
            adjustments = new MyBasicFilter();
            BasicFilter sharpen = new MonoUnsharpMaskFilter(1, 2.0f);
            ColourBlendFilter blend = new ColourBlendFilter();
            color = new SaturationFilter(saturation);
            bt.addTarget(blend);
            color.addTarget(blend);
            // Slot 0 of the blend is the pencil texture result and slot 1 the saturation-adjusted
            // input.
            blend.registerFilterLocation(bt, 0);
            blend.registerFilterLocation(color, 1);
            adjustments.addTarget(sharpen);
            sharpen.addTarget(bt);
            blend.addTarget(this);
            registerInitialFilter(adjustments);
            // color is registered as a second initial filter, so it takes the group's input
            // alongside adjustments.
            registerInitialFilter(color);
            registerFilter(sharpen);
            registerFilter(bt);
            registerTerminalFilter(blend);
        }
    }

    @Override
    public void setParameter(String strParameter, float value) {
        // color is null when monochrome is true, and then SATURATION is only stored.
        if (strParameter.equals(MyMainEffect.SATURATION)) {
            // Slider 8 gives saturation 0.8, and getParameter gives 8 back.
            this.saturation = value / 10;
            if (this.color != null) {
                this.color.setSaturation(this.saturation);
            }
        } else {
            // Brightness, contrast, levels and any other key go to the adjustments stage
            // unchanged.
            this.adjustments.setParameter(strParameter, value);
        }
    }

    @Override
    public float getParameter(String strParameter) {
        if (strParameter.equals(MyMainEffect.SATURATION)) {
            return this.saturation * 10;
        }
        return adjustments.getParameter(strParameter);
    }

}
