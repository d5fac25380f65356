/*
 * Two-stage group filter: colour adjustments feed a KuwaharaFilter built with 5, and every
 * parameter goes to the adjustments stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.KuwaharaFilter;

public class PaintMeFilter extends GroupFilter
{
    MyBasicFilter                               adjustments;

    public PaintMeFilter()
    {
        adjustments = new MyBasicFilter();
        BasicFilter paint = new KuwaharaFilter(5);
        adjustments.addTarget(paint);
        paint.addTarget(this);
        registerInitialFilter(adjustments);
        registerTerminalFilter(paint);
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
