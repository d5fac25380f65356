/*
 * Painterly group filter: colour adjustments, an unsharp mask at intensity 6, a
 * FastKuwaharaFilter, and a texture mix over the given resource. Every parameter is forwarded to
 * the adjustments stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.FastKuwaharaFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class PaintFilter extends GroupFilter
{
    MyBasicFilter                               adjustments;

    public PaintFilter(Context c, int textureResId, int scaling)
    {
        adjustments = new MyBasicFilter();
        BasicFilter paint = new FastKuwaharaFilter(2);
        BasicFilter sharpen = new UnsharpMaskFilter(1, 6.0f);
        BasicFilter noise = new TextureMixFilter(c, textureResId, scaling);

        // Data follows addTarget: adjustments, sharpen, paint, noise. Sharpening runs before the
        // Kuwahara stage even though paint is registered first below.
        adjustments.addTarget(sharpen);
        sharpen.addTarget(paint);
        paint.addTarget(noise);
        noise.addTarget(this);

        registerInitialFilter(adjustments);
        registerFilter(paint);
        registerFilter(sharpen);
        registerTerminalFilter(noise);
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
