package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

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

}
