/*
 * Same Prisma4Filter with a different texture at scaling 4 and levels preset to 6, with all four
 * slider rows.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class Prisma4Effect2 extends MyMainEffect
{

    public Prisma4Effect2(Context c)
    {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c)
    {
        this.filter = new Prisma4Filter(c, R.drawable.drawingtool1, 4);
        // Slider value 6 becomes 6 + 3 = 9 toon levels, and the levels row opens at 6.
        this.filter.setParameter(MyMainEffect.LEVELS,6.0f);
        return this.filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar)
    {
        addSeekbarViews(c, settingBar, BRIGHTNESS, CONTRAST, SATURATION, LEVELS);
    }
}
