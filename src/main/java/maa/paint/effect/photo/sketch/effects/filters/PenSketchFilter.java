/*
 * Pen-sketch group filter: a ThresholdSketchFilter at 0.32 feeds a FalseColourFilter built with a
 * blue and a light grey, and the tinted result is the group output. No parameters are handled
 * here.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.FalseColourFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

public class PenSketchFilter extends GroupFilter
{

    public PenSketchFilter()
    {
        BasicFilter sketch = new ThresholdSketchFilter(0.32f);
        BasicFilter tint = new FalseColourFilter(new float[]
        {
                0.0f, 0.0f, 0.9f
        }, new float[]
        {
                0.9f, 0.9f, 0.9f
        });
        sketch.addTarget(tint);
        tint.addTarget(this);
        registerInitialFilter(sketch);
        registerTerminalFilter(tint);
    }
}
