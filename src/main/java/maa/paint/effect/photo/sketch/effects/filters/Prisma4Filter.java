/*
 * Cartoon-style group filter with three entry points. The input is sharpened, tinted grey by
 * MonochromeFilter and posterised by SmoothToonFilter. An adaptive-threshold edge pass runs in
 * parallel, and the two are soft-light blended. That result passes through a texture stage and is
 * colour-blended with a saturation-adjusted copy of the input. The fields keep the current filter
 * values so getParameter can map them back to slider units.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.SoftLightBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.MonochromeFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class Prisma4Filter extends GroupFilter
{

    MonochromeFilter mono;
    SaturationFilter color;
    SmoothToonFilter toon;
    UnsharpMaskFilter sharp;
    /**
     * Toon level count, shown on the slider as levels - 3; the default 5 reads as 2.
     */
    int levels = 5;
    /**
     * Defaults in slider units: saturation 1.3 reads as 13 and dark 0.35 reads as 6; sharpness is
     * set to 2 below.
     */
    float sharpness,saturation = 1.3f,dark = 0.35f;

    public Prisma4Filter(Context c, int textureResId, int scaling)
    {
        // dark sets all three channels of the grey tint, at intensity 1.0.
        mono = new MonochromeFilter(new float[]{dark, dark, dark}, 1.0f);

        BasicFilter edges = new AdaptiveThresholdFilter();

        toon = new SmoothToonFilter(0.27f, 0.9f, levels);

        SoftLightBlendFilter toonEdges = new SoftLightBlendFilter();
        sharpness = 2.0f;
        sharp = new UnsharpMaskFilter(1, sharpness);
        sharp.addTarget(mono);
        mono.addTarget(toon);
        toon.addTarget(toonEdges);
        edges.addTarget(toonEdges);
        // Slot 0 is the toon image and slot 1 the edge map.
        toonEdges.registerFilterLocation(toon, 0);
        toonEdges.registerFilterLocation(edges, 1);
        BasicFilter bt = new PTexture4Filter(c, textureResId, scaling);
        color = new SaturationFilter(saturation);
        toonEdges.addTarget(bt);
        ColourBlendFilter blend = new ColourBlendFilter();
        bt.addTarget(blend);
        color.addTarget(blend);
        blend.addTarget(this);
        // Slot 0 is the textured result and slot 1 the saturation-adjusted input.
        blend.registerFilterLocation(bt, 0);
        blend.registerFilterLocation(color, 1);
        // sharp, edges and color are all initial filters, so each takes the group's input.
        registerInitialFilter(sharp);
        registerInitialFilter(edges);
        registerFilter(mono);
        registerInitialFilter(color);
        registerFilter(toonEdges);
        registerFilter(bt);
        registerFilter(toon);

        registerTerminalFilter(blend);
    }

    @Override
    public void setParameter(String strParameter, float value)
    {
        // saturation = value / 10 (13 gives 1.3). levels = value + 3, truncated (6 gives 9). dark
        // = 0.2 + value / 40 (6 gives 0.35). Contrast is the sharpening as given. Each value goes on to
        // its sub-filter. Other keys are ignored.
        if (strParameter.equals(MyMainEffect.SATURATION))
            color.setSaturation(this.saturation = value / 10);
        else if (strParameter.equals(MyMainEffect.LEVELS))
            toon.setLevels(this.levels = (int) (value + 3));
        else if (strParameter.equals(MyMainEffect.BRIGHTNESS))
            mono.setColorls(this.dark = 0.2f + value / 40, dark, dark);
        else if (strParameter.equals(MyMainEffect.CONTRAST))
            sharp.setIntensity(this.sharpness = value);
    }

    @Override
    public float getParameter(String strParameter)
    {
        // Inverts each mapping in setParameter; for example levels 9 reads as 6 and saturation 0.8
        // as 8.
        if (strParameter.equals(MyMainEffect.SATURATION))
            return this.saturation * 10;
        else if (strParameter.equals(MyMainEffect.LEVELS))
            return this.levels - 3;
        else if (strParameter.equals(MyMainEffect.BRIGHTNESS))
            return (this.dark - 0.2f) * 40;
        else if (strParameter.equals(MyMainEffect.CONTRAST))
            return this.sharpness;
        else
            return 0;
    }
}
