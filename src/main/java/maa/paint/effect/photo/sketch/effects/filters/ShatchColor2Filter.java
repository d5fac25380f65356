/*
 * Blends two branches taken from the group input. One branch runs through a MyBasicFilter and then
 * a MyCrossFilter built from the given texture and levels; the other runs through a saturation
 * filter. A colour blend joins the two branches. Both basic and color are registered as initial
 * filters, so each receives the group's input. Saturation is handled in this class, brightness and
 * contrast are passed to the basic stage, and any other name is ignored on set and reads back as
 * 0.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

public class ShatchColor2Filter extends GroupFilter{

	MyBasicFilter basic = new MyBasicFilter();
	SaturationFilter color;
	float saturation = .9f;

	public ShatchColor2Filter(Context context, int texture, int levels){

		MyCrossFilter cross = new MyCrossFilter(context,texture,levels);
		color = new SaturationFilter(saturation);
		ColourBlendFilter blend1 = new ColourBlendFilter();

		basic.addTarget(cross);
		cross.addTarget(blend1);
		color.addTarget(blend1);
		blend1.addTarget(this);
		
		// This fixes which branch fills which blend input: the cross output is slot 0 and the
		// saturated image is slot 1.
		blend1.registerFilterLocation(cross, 0);
		blend1.registerFilterLocation(color, 1);
		
		registerInitialFilter(basic);
		registerFilter(cross);
		registerInitialFilter(color);
		registerTerminalFilter(blend1);
	}
	
	@Override
	public void setParameter(String param, float value) {
		// Saturation is stored as value / 10, so a value of 9 stores 0.9, and goes on to the
		// saturation filter. getParameter multiplies by 10 to give 9 back.
		if(param.equals(MyMainEffect.SATURATION)){
			saturation = value / 10;
			color.setSaturation(saturation);
		} else if(param.equals(MyMainEffect.BRIGHTNESS)){
			basic.setParameter(param, value);
		} else if(param.equals(MyMainEffect.CONTRAST)){
			basic.setParameter(param, value);
		}
	}

	@Override
	public float getParameter(String param) {
		if(param.equals(MyMainEffect.SATURATION)){
			return saturation * 10;
		} else if(param.equals(MyMainEffect.BRIGHTNESS)){
			return basic.getParameter(param);
		} else if(param.equals(MyMainEffect.CONTRAST)){
			return basic.getParameter(param);
		} else {
			return 0.0f;
		}
	}
	
}
