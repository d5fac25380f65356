package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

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
	
}
