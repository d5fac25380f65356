/*
 * Contract for computing a dim alpha and transforming a target view from a bottom sheet's slide
 * position and progress.
 */
package maa.paint.effect.chooser;

import android.view.View;

public interface ViewTransformer
{
	float getDimAlpha(float currentPosition, float parallaxDistance,
			float expandProgress, BottomSheetLayout bottomSheet, View target);

	void transformView(float currentPosition, float parallaxDistance,
			float expandProgress, BottomSheetLayout bottomSheet, View target);
}
