/*
 * Uses a LookupFilter that takes its colour table from the lookup_thermal drawable. The filter is
 * built in the constructor and replaced on each getNewFilter call.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;
import android.widget.LinearLayout;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;

public class TempratureEffect extends MyMainEffect{

	public TempratureEffect(Context context){
		filter = getNewFilter(context);
	}
	
	@Override
	public BasicFilter getNewFilter(Context context) {
		filter = new LookupFilter(context,R.drawable.lookup_thermal);
		return filter;
	}

	/**
	 * Adds nothing to the setting bar: the lookup filter takes no settings.
	 */
	@Override
	public void addSettingViews(Context c, LinearLayout settingBar) {
	}
}
