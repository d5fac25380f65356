/*
 * Splits the group input into two branches. In the first, a mono unsharp mask feeds a smooth toon
 * filter, which feeds a Texture4FilterNullB built from the aquapaint drawable. In the second, a
 * saturation filter processes the input. A colour blend takes the textured image as slot 0 and the
 * saturated image as slot 1. The only settings are saturation and contrast, and contrast drives
 * the unsharp mask's intensity.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import maa.paint.effect.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.SmoothToonFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class SmartWaterFilter extends GroupFilter{

	MonoUnsharpMaskFilter sharp;
	SaturationFilter color;//saturation filter
	float saturation = 1.0f;
	/**
	 * Starts at 4 and is given to the mask at construction. CONTRAST later replaces it unchanged.
	 */
	float intensity = 4f;
	
	public SmartWaterFilter(Context context){
		
		sharp = new MonoUnsharpMaskFilter(2,intensity);
		Texture4FilterNullB texture = new Texture4FilterNullB(context, R.drawable.aquapaint, 1);
		SmoothToonFilter toon = new SmoothToonFilter(.01f, 1.0f, 25.0f);
		color = new SaturationFilter(saturation);
		
		sharp.addTarget(toon);
		toon.addTarget(texture); 
		
		ColourBlendFilter blend = new ColourBlendFilter();
		texture.addTarget(blend);
		color.addTarget(blend);
		
		blend.registerFilterLocation(texture,0);
		blend.registerFilterLocation(color,1);
		blend.addTarget(this);
		
		registerInitialFilter(sharp);
		registerInitialFilter(color);
		registerFilter(toon);
		registerFilter(texture);
		registerTerminalFilter(blend);
	}
	
	
	@Override
	public void setParameter(String param, float value) {
		if(param.equals(MyMainEffect.SATURATION)){
			// Same scaling as the other groups: a value of 10 gives 1.0, the starting saturation.
			saturation = value / 10;
			color.setSaturation(saturation);
		} else if(param.equals(MyMainEffect.CONTRAST)){
			intensity = value;
			sharp.setIntensity(intensity);
		}
	}

	@Override
	public float getParameter(String param) {
		if(param.equals(MyMainEffect.SATURATION)){
			return saturation * 10;
		} else if(param.equals(MyMainEffect.CONTRAST)){
			return intensity;
		} else{
			return 0.0f;
		}
	}
}
