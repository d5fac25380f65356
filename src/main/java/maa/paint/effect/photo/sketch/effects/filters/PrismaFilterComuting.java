/*
 * Group filter chaining colour adjustments, a monochrome unsharp mask and a GenericFilter. The
 * GenericFilter's fragment shader text is read from a raw resource. Every parameter is forwarded
 * to the adjustments stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import java.io.IOException;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GenericFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class PrismaFilterComuting extends GroupFilter
{
    MyBasicFilter                               adjustments;

    public PrismaFilterComuting(Context c)
    {
        adjustments = new MyBasicFilter();
        BasicFilter sharpen = new MonoUnsharpMaskFilter(1, 1.0f);

        GenericFilter compute = new GenericFilter();
        // If reading the resource fails, the stack trace is printed and construction goes on
        // without calling setFragmentShader.
        try
        {
            compute.setFragmentShader(ReadRawResources.readTextFileFromRawResource(c, R.raw.ctxprisma));
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // Data path: adjustments, sharpen, compute, then the group output.
        adjustments.addTarget(sharpen);
        sharpen.addTarget(compute);
        compute.addTarget(this);

        registerInitialFilter(adjustments);
        registerFilter(sharpen);
        registerTerminalFilter(compute);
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
}
