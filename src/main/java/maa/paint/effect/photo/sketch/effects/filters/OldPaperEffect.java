/*
 * Old-paper effect: an OldStyleFilter over one paper texture at scaling 4, with only the
 * brightness and contrast sliders, the two keys that filter acts on.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class OldPaperEffect extends MyMainEffect {

    public OldPaperEffect(Context c) {
        this.filter = this.getNewFilter(c);
    }

    @Override
    public BasicFilter getNewFilter(Context c) {
        this.filter = new OldStyleFilter(c, R.drawable.kaghaz, 4);
        return this.filter;
    }

    @Override
    public void addSettingViews(Context c, LinearLayout settingBar) {
        // No saturation row, since OldStyleFilter drops that key.
        addSeekbarViews(c, settingBar, BRIGHTNESS, CONTRAST);
    }
}
