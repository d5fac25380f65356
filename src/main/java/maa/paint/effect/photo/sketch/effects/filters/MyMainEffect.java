/*
 * Pairs one image-processing filter with a row of settings sliders. Subclasses build the filter in
 * getNewFilter and keep it in the shared filter field, and addSettingViews then inflates one
 * slider row per parameter key. Each slider starts at the filter's current value for its key. Each
 * move writes the new progress back through setParameter and, when the context is an
 * ImageActivity, asks that activity to render again. NORMAL, NOBLACK and SPARSE are mode numbers
 * that filters such as OptimistPencilFilter use to pick their texture stage.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import maa.paint.effect.photo.R;
import maa.paint.effect.photo.sketch.photo.activity.ImageActivity;

import project.android.imageprocessing.filter.BasicFilter;

public abstract class MyMainEffect {
    public static String  SATURATION = "SATURATION";
    public static String  GAMMA = "GAMMA";
    public static String  BRIGHTNESS = "BRIGHTNESS";
    public static String  CONTRAST = "CONTRAST";
    public static String  LEVELS = "LEVELS";

    public static int NORMAL = 3;
    public static int NOBLACK = 2;
    public static int SPARSE = 1;
    /**
     * Null until a subclass assigns it; addSettingViews reads it, so a filter must be built or set
     * before the rows are added.
     */
    protected BasicFilter filter;

    public BasicFilter getFilter() {
        return filter;
    }

    public void setFilter(BasicFilter filter) {
        this.filter = filter;
    }

    /**
     * Builds one settings row whose slider edits strParameter on f; the icon and max vary per key.
     */
    protected View getSeekbarView(final Context c, final BasicFilter f, final int max,
                                  final int icon, final String strParameter) {
        LinearLayout seekbarView = (LinearLayout) ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.settingsbar, null, false);
        SeekBar sb = (SeekBar) seekbarView.findViewById(R.id.seekbar);
        ImageView img = (ImageView) seekbarView.findViewById(R.id.icon);
        img.setImageResource(icon);

        // The float value is truncated to an int, so a filter reporting 13.7 shows 13. Progress is
        // set before setMax, while the bar still has its default maximum of 100, and setMax then
        // lowers any progress above max.
        sb.setProgress((int) f.getParameter(strParameter));
        sb.getProgressDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);
        sb.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        sb.setMax(max);
        // The listener is attached last, so setting the initial progress and max above does not
        // write back into the filter.
        sb.setOnSeekBarChangeListener(new mSeekbarChange(f, strParameter, c));
        return seekbarView;
    }

    /**
     * Adds the rows for brightness, contrast and saturation of the filter, with the slider ranges
     * of MyBasicFilter's mapping. Effects whose filters take other settings override it.
     */
    public void addSettingViews(Context c, LinearLayout settingBar) {
        addSeekbarViews(c, settingBar, BRIGHTNESS, CONTRAST, SATURATION);
    }

    /**
     * Adds one row for each key given, in that order. Saturation runs from 0 to 20; brightness,
     * contrast and levels from 0 to 10.
     */
    protected void addSeekbarViews(Context c, LinearLayout settingBar, String... keys) {
        for (String key : keys) {
            // Any key that is not brightness, contrast or saturation gets the levels icon.
            int icon = key.equals(BRIGHTNESS) ? R.drawable.ic_brightness
                    : key.equals(CONTRAST) ? R.drawable.ic_contrast
                    : key.equals(SATURATION) ? R.drawable.ic_saturation : R.drawable.ic_levels;
            settingBar.addView(getSeekbarView(c, filter, key.equals(SATURATION) ? 20 : 10, icon, key));
        }
    }

    /**
     * Base version builds nothing and returns null; every effect subclass overrides it and also
     * stores the result in filter.
     */
    public BasicFilter getNewFilter(Context c) {
        return null;
    }

    /**
     * Each listener keeps the filter and key captured when its row was built, so a later setFilter
     * does not retarget existing rows.
     */
    class mSeekbarChange implements SeekBar.OnSeekBarChangeListener {

        private final BasicFilter mBasicFilter;
        private final String  strParameter;
        private final Context  c;

        mSeekbarChange(BasicFilter basicFilter, String strParameter,
                       Context context) {
            this.mBasicFilter = basicFilter;
            this.strParameter = strParameter;
            this.c = context;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for user drags and for programmatic changes alike, since fromUser is not
            // checked; progress is passed on as a whole-number float.
            mBasicFilter.setParameter(this.strParameter, progress);
            // With any other context the value is still stored, but no render is requested here.
            if (c instanceof ImageActivity) {
                ((ImageActivity) c).requestRender();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
