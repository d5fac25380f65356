package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class StrengthSketchFilter extends GroupFilter{
	
	/**
	 * Mono unsharp mask (1, 2) feeds PTexture4Filter, built with the texture resource and its
	 * scaling. The texture stage is the group output.
	 */
	public StrengthSketchFilter(Context context,int texture, int scaling){
		
		BasicFilter sharpen = new MonoUnsharpMaskFilter(1, 2);
		BasicFilter strokes = new PTexture4Filter(context,texture, scaling);
		
		sharpen.addTarget(strokes);
		
		strokes.addTarget(this);
		registerInitialFilter(sharpen);
		registerTerminalFilter(strokes);
	}
}
