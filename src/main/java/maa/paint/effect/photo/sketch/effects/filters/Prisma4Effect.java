/*
 * Prisma4 effect over one stroke texture at scaling 8, with all four slider rows: brightness,
 * contrast, saturation and levels.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class Prisma4Effect extends MyMainEffect
{

    public Prisma4Effect(Context c)
    {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c)
    {
        this.filter = new Prisma4Filter(c, R.drawable.blackstroes, 8);
        return this.filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar)
    {
        // Prisma4Filter handles all four keys, including LEVELS.
        addSeekbarViews(c, settingBar, BRIGHTNESS, CONTRAST, SATURATION, LEVELS);
    }
}
