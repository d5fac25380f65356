/*
 * Chains four stages in one line, an unsharp mask (1, 5), then a smooth toon filter, then a fast
 * Kuwahara filter built with 2, then an OptimistPencilFilter using the drawingtool1 drawable,
 * which is the group's output. The addTarget calls set the data path, not the order in which the
 * stages are registered. The group only stores the saturation setting.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.FastKuwaharaFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.UnsharpMaskFilter;

public class SimpleCartoonFilter extends GroupFilter{

	/**
	 * Nothing in this class assigns this field, so setParameter checks it for null before use.
	 */
	SaturationFilter color;//saturation filter
	float saturation = 1f;
	
	public SimpleCartoonFilter(Context context) {
		//First pass: sharpening
		BasicFilter usm 		= new UnsharpMaskFilter(1, 5);
		BasicFilter dual_pencil	= new OptimistPencilFilter(context, R.drawable.drawingtool1, 2, MyMainEffect.NORMAL, true);
		BasicFilter dual_toon	= new SmoothToonFilter(.3f, 1.0f, 45.0f);
		BasicFilter kuwahara 	= new FastKuwaharaFilter(2);
		
		usm.addTarget(dual_toon);
		dual_toon.addTarget(kuwahara);
		kuwahara.addTarget(dual_pencil);
		dual_pencil.addTarget(this);
				
		registerInitialFilter(usm);
		registerFilter(kuwahara);
		registerFilter(dual_toon);
		registerTerminalFilter(dual_pencil);
	}
	
	
	@Override
	public void setParameter(String param, float value) {
		if(param.equals(MyMainEffect.SATURATION)){
			// A value of 10 stores 1.0, the starting value, and getParameter multiplies by 10 to
			// give 10 back.
			saturation = value / 10;
			// no saturation filter is part of this group
			if(color != null){
				color.setSaturation(saturation);
			}
		} else if(param.equals(MyMainEffect.LEVELS)){
		}
	}

	/**
	 * Saturation reads back as the stored value times 10, while LEVELS and any other name read
	 * back as 0.
	 */
	@Override
	public float getParameter(String param) {
		if(param.equals(MyMainEffect.SATURATION)){
			return saturation * 10;
		} else if(param.equals(MyMainEffect.LEVELS)){
			
			return 0.0f;
		} else {
			return 0.0f;
		}
	}	
}
