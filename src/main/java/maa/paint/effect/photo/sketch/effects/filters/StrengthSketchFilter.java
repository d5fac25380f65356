package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class StrengthSketchFilter extends GroupFilter{
	
	/**
	 * Mono unsharp mask (1, 2) feeds PTexture4Filter, built with the two texture resources. The
	 * texture stage is the group output.
	 */
	public StrengthSketchFilter(Context context,int intTexture1, int intTexture2){
		
		BasicFilter filter1 = new MonoUnsharpMaskFilter(1, 2);
		BasicFilter icon = new PTexture4Filter(context,intTexture1, intTexture2);
		
		filter1.addTarget(icon);
		
		icon.addTarget(this);
		registerInitialFilter(filter1);
		registerTerminalFilter(icon);
	}
}
