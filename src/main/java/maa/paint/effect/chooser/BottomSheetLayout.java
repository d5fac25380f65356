/*
 * Puts a sheet view over its first child with a black, tap-to-dismiss layer between them, and
 * tells registered listeners when the sheet goes. showWithSheetView and dismissSheet add and
 * remove both views together, and a non-null sheetView is what marks the sheet as showing.
 */
package maa.paint.effect.chooser;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content (its first child) and shows a sheet at its bottom over a dim layer.
 */
public class BottomSheetLayout extends FrameLayout
{
	/**
	 * Its transformView does nothing, so the content never moves; only getDimAlpha, inherited from
	 * BaseViewTransformer, affects what is drawn.
	 */
	private final ViewTransformer defaultViewTransformer = new BaseViewTransformer()
	{
		@Override
		public void transformView(final float currentPosition,
				final float parallaxDistance, final float expandProgress,
				final BottomSheetLayout bottomSheet, final View target)
		{
			// The content stays where it is.
		}
	};
	private final List<OnSheetDismissedListener> onSheetDismissedListeners = new ArrayList<>();
	private View dimView;
	private View sheetView;

	public BottomSheetLayout(final Context context)
	{
		super(context);
	}

	public BottomSheetLayout(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Shows the sheet fully up: the sheet's position and the distance it rises are both this
	 * layout's height.
	 */
	public void showWithSheetView(final View sheetView)
	{
		this.sheetView = sheetView;
		// Index 0 is the wrapped content because the dim layer and sheet are added after it;
		// getHeight is 0 before the first layout.
		final View content = getChildAt(0);
		final float distance = getHeight();
		dimView = new View(getContext());
		dimView.setBackgroundColor(Color.BLACK);
		dimView.setAlpha(defaultViewTransformer.getDimAlpha(distance, distance,
				1f, this, content));
		dimView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dismissSheet();
			}
		});
		// The dim layer goes in before the sheet so the sheet draws above it and keeps its own
		// taps, while taps elsewhere land on the dim layer and dismiss.
		addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		defaultViewTransformer.transformView(distance, distance, 1f, this,
				content);
	}

	public void dismissSheet()
	{
		// A second dismiss, or one with nothing shown, returns here, so listeners are not told
		// twice.
		if (sheetView == null)
		{
			return;
		}
		removeView(sheetView);
		removeView(dimView);
		sheetView = null;
		dimView = null;
		defaultViewTransformer.transformView(0f, getHeight(), 0f, this,
				getChildAt(0));
		// Listeners run after both views are gone, in the order they were added, so isSheetShowing
		// is already false inside them; one added twice is called twice.
		for (final OnSheetDismissedListener listener : onSheetDismissedListeners)
		{
			listener.onDismissed(this);
		}
	}

	public boolean isSheetShowing()
	{
		return sheetView != null;
	}

	public void addOnSheetDismissedListener(
			final OnSheetDismissedListener onSheetDismissedListener)
	{
		onSheetDismissedListeners.add(onSheetDismissedListener);
	}
}
