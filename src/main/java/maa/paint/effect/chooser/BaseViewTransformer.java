/*
 * Base for view transformers whose dim alpha grows linearly with slide position, leaving
 * transformView to each subclass.
 */
package maa.paint.effect.chooser;

import android.view.View;

public abstract class BaseViewTransformer implements ViewTransformer
{
	public static final float MAX_DIM_ALPHA = 0.7f;

	@Override
	public float getDimAlpha(final float currentPosition,
			final float parallaxDistance, final float expandProgress,
			final BottomSheetLayout bottomSheet, final View target)
	{
		// For example, position 50 over distance 100 gives 0.35.
		return currentPosition / parallaxDistance * MAX_DIM_ALPHA;
	}
}
