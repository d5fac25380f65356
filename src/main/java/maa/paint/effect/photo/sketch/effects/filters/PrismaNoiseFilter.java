/*
 * Builds a three-stage group in which a MyBasicFilter feeds a mono unsharp mask built with (1, 2),
 * and that feeds a luminance threshold at 0.4, which is the group's output. Every parameter read
 * and write goes to the first stage, so settings change the image before it is sharpened and
 * thresholded.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.LuminanceThresholdFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class PrismaNoiseFilter extends GroupFilter{

	MyBasicFilter adjustments = new MyBasicFilter();
	
	public PrismaNoiseFilter(Context context){
		BasicFilter sharp = new MonoUnsharpMaskFilter(1,2);
		BasicFilter sketch = new LuminanceThresholdFilter(.4f);

		adjustments.addTarget(sharp);
		sharp.addTarget(sketch);
		sketch.addTarget(this);
		
		registerInitialFilter(adjustments);
		registerFilter(sharp);
		registerTerminalFilter(sketch);		
	}
	
	@Override
	public void setParameter(String param, float value) {
		adjustments.setParameter(param, value);
	}

	@Override
	public float getParameter(String param) {
		return adjustments.getParameter(param);
	}	
}
