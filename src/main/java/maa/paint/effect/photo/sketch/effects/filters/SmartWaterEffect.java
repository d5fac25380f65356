/*
 * Uses a SmartWaterFilter, built in the constructor and again on each getNewFilter call. Its
 * setting bar offers seekbars for contrast and saturation only.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import project.android.imageprocessing.filter.BasicFilter;

public class SmartWaterEffect extends MyMainEffect{

	public SmartWaterEffect(Context context){
		filter = getNewFilter(context);
	}
	
	@Override
	public BasicFilter getNewFilter(Context context) {
		filter = new SmartWaterFilter(context);
		return filter;
	}

	@Override
	public void addSettingViews(Context c, LinearLayout settingBar) {
		addSeekbarViews(c, settingBar, CONTRAST, SATURATION);
	}
}
