/*
 * Group filter chaining colour adjustments, a monochrome unsharp mask, a texture stage built from
 * the given resource and scaling, and a sepia tone. Only brightness and contrast reach the
 * adjustments stage. Any other key is ignored when set and reads back as 0.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SepiaFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class OldStyleFilter extends GroupFilter {
    MyBasicFilter basic;
    SepiaFilter sepia;

    public OldStyleFilter(Context c, int textureResId, int scaling) {
        basic = new MyBasicFilter();
        BasicFilter sharpen = new MonoUnsharpMaskFilter(1, 1.0f);
        BasicFilter noise = new Texture4FilterNM(c, textureResId, scaling);
        sepia = new SepiaFilter();
        // Data path follows addTarget: basic, sharpen, noise, sepia, then the group output.
        basic.addTarget(sharpen);
        sharpen.addTarget(noise);
        noise.addTarget(sepia);
        sepia.addTarget(this);
        registerInitialFilter(basic);
        registerFilter(sharpen);
        registerFilter(noise);
        registerTerminalFilter(sepia);

    }

    @Override
    public void setParameter(String strParameter, float value) {
        // Saturation and all other keys fall through, leaving the adjustments at their defaults.
        if (strParameter.equals(MyMainEffect.BRIGHTNESS)) {
            this.basic.setParameter(strParameter, value);
        } else if (strParameter.equals(MyMainEffect.CONTRAST)) {
            this.basic.setParameter(strParameter, value);
        }
    }

    @Override
    public float getParameter(String strParameter) {
        if (strParameter.equals(MyMainEffect.BRIGHTNESS)) {
            return this.basic.getParameter(strParameter);
        } else if (strParameter.equals(MyMainEffect.CONTRAST)) {
            return this.basic.getParameter(strParameter);
        }
        // Unknown keys read as 0, so a slider for one would start at the far left.
        return 0;
    }
}
