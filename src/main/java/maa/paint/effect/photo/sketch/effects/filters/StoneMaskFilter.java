/*
 * Applies a sketch filter and then a chain of distortions, two per face feature, each using that
 * feature's center, strength and radius. For each feature, both distortions in its pair are bulges
 * or both are pinches, chosen at random.
 */
package maa.paint.effect.photo.sketch.effects.filters;

import java.util.Random;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.BulgeDistortionFilter;
import project.android.imageprocessing.filter.effect.PinchDistortionFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class StoneMaskFilter extends GroupFilter {

	public StoneMaskFilter(FaceFeatureMarks[] features){
		BasicFilter sketch = new SketchFilter();
		// Feature i owns slots 2i and 2i+1. Pinch filters fit in this array because
		// PinchDistortionFilter is a BulgeDistortionFilter.
		BulgeDistortionFilter distortions[] = new BulgeDistortionFilter[features.length*2];
		int i;
		Random random = new Random();
		for(i=0; i<features.length; i++){
			// randomly bulge or pinch each feature, applied twice
			int b	=	random.nextInt(2);
			if(b == 0){
				distortions[i*2] = new BulgeDistortionFilter(features[i].getCenter(), features[i].getStrength(), features[i].getRadius(),1.0f);
				distortions[i*2+1] = new BulgeDistortionFilter(features[i].getCenter(), features[i].getStrength(), features[i].getRadius(),1.0f);
			} else {
				distortions[i*2] = new PinchDistortionFilter(features[i].getCenter(), features[i].getStrength(), features[i].getRadius(),1.0f);
				distortions[i*2+1] = new PinchDistortionFilter(features[i].getCenter(), features[i].getStrength(), features[i].getRadius(),1.0f);
			}

			// The first pair hangs off the sketch stage. Each later pair links from the second
			// filter of the pair before it, so for i = 2, slot 3 feeds slot 4 and slot 4 feeds
			// slot 5.
			if(i == 0){
				sketch.addTarget(distortions[0]);
				distortions[0].addTarget(distortions[1]);
			} else{
				distortions[i*2-1].addTarget(distortions[i*2]);
				distortions[i*2].addTarget(distortions[i*2+1]);
			}
		}
		// Needs at least one feature: with none, the array is empty, this index is -1, and
		// ArrayIndexOutOfBoundsException is thrown.
		distortions[distortions.length-1].addTarget(this);
		registerInitialFilter(sketch);
		registerTerminalFilter(distortions[distortions.length-1]);
	}
}
