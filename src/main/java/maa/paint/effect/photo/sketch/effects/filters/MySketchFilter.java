/*
 * Chains colour adjustments, a monochrome unsharp mask and a grey monochrome tint into one group
 * filter. Every parameter read or write goes to the adjustments stage only.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class MySketchFilter extends GroupFilter
{
    MyBasicFilter                               adjustments;
    MonochromeFilter tint;

    public MySketchFilter()
    {
        adjustments = new MyBasicFilter();
        // The tint starts as mid grey at intensity 0.4.
        tint = new MonochromeFilter(new float[]
        {
                0.5f, 0.5f, 0.5f
        }, 0.4f);

        BasicFilter sharpen = new MonoUnsharpMaskFilter(1, 1.0f);

        // The addTarget calls define the data path adjustments, sharpen, tint, group output; the
        // register calls mark where the group's input enters and its output leaves.
        adjustments.addTarget(sharpen);
        sharpen.addTarget(tint);
        tint.addTarget(this);

        registerInitialFilter(adjustments);
        registerFilter(sharpen);
        registerTerminalFilter(tint);
    }

    @Override
    public void setParameter(String strParameter, float value)
    {
        adjustments.setParameter(strParameter, value);
    }

    @Override
    public float getParameter(String strParameter)
    {
        return adjustments.getParameter(strParameter);
    }

    public void setTint(float r, float g, float b)
    {
        // Takes 0-255 channels and scales them to 0-1 with float division; for example 255, 128, 0
        // becomes 1.0, about 0.502, 0.
        tint.setColorls(r / 255, g / 255, b / 255);
    }
}
