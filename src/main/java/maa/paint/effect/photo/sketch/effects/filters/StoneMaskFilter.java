package maa.paint.effect.photo.sketch.effects.filters;

import java.util.Random;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.BulgeDistortionFilter;
import project.android.imageprocessing.filter.effect.PinchDistortionFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class StoneMaskFilter extends GroupFilter {

	/**
	 * A sketch pass, then two distortion filters per feature in array order. Feature i uses slots
	 * 2i and 2i+1, and one random pick decides bulge or pinch for both. At least one feature is
	 * needed, because the last slot is the group output.
	 */
	public StoneMaskFilter(FaceFeatureMarks[] Vertices){
		BasicFilter filter1 = new SketchFilter();
		BulgeDistortionFilter distort1[] = new BulgeDistortionFilter[Vertices.length*2];
		int i;
		Random random = new Random();
		for(i=0; i<Vertices.length; i++){
			// randomly bulge or pinch each feature, applied twice
			int b	=	random.nextInt(2);
			if(b == 0){
				distort1[i*2] = new BulgeDistortionFilter(Vertices[i].getCenter(), Vertices[i].getStrength(), Vertices[i].getRadius(),1.0f);
				distort1[i*2+1] = new BulgeDistortionFilter(Vertices[i].getCenter(), Vertices[i].getStrength(), Vertices[i].getRadius(),1.0f);
			} else {
				distort1[i*2] = new PinchDistortionFilter(Vertices[i].getCenter(), Vertices[i].getStrength(), Vertices[i].getRadius(),1.0f);
				distort1[i*2+1] = new PinchDistortionFilter(Vertices[i].getCenter(), Vertices[i].getStrength(), Vertices[i].getRadius(),1.0f);
			}

			// Feature 0 hangs off the sketch filter. Each later feature hangs off the previous
			// feature's second slot; for example, i = 2 links slot 3 to 4 and slot 4 to 5.
			if(i == 0){
				filter1.addTarget(distort1[0]);
				distort1[0].addTarget(distort1[1]);
			} else{
				distort1[i*2-1].addTarget(distort1[i*2]);
				distort1[i*2].addTarget(distort1[i*2+1]);
			}
		}
		distort1[distort1.length-1].addTarget(this);
		registerInitialFilter(filter1);
		registerTerminalFilter(distort1[distort1.length-1]);
	}
}
