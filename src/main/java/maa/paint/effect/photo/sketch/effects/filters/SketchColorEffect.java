/*
 * Uses an OptimistPencilFilter with the drawingtool2 drawable in NOBLACK mode. Each newly built
 * filter gets saturation 0, contrast 7 and brightness 8.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchColorEffect extends MyMainEffect{

	public SketchColorEffect(Context context){
		filter = getNewFilter(context);
	}
	
	@Override
	public BasicFilter getNewFilter(Context context) {
		filter = new OptimistPencilFilter(context, R.drawable.drawingtool2, 1, NOBLACK, false);
		filter.setParameter(SATURATION, 0.0f);
		filter.setParameter(CONTRAST, 7.0f);
		filter.setParameter(BRIGHTNESS, 8.0f);
		return filter;
	}	
}
