/*
 * An ImageView that stays square by measuring with its width constraint for both sides; the
 * constructors only pass through to ImageView.
 */
package maa.paint.effect.chooser;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

final class ImagePickerSheetImageView extends ImageView
{

	public ImagePickerSheetImageView(final Context context)
	{
		super(context);
	}

	public ImagePickerSheetImageView(final Context context,
			final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ImagePickerSheetImageView(final Context context,
			final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * ImageView's four-argument constructor exists from API 21, which the TargetApi annotation
	 * declares.
	 */
	@TargetApi(21)
	public ImagePickerSheetImageView(final Context parContext,
			final AttributeSet parAttrs, final int parDefStyleAttr,
			final int parDefStyleRes)
	{
		super(parContext, parAttrs, parDefStyleAttr, parDefStyleRes);
	}

	// Keeps the view square: the width spec is used for both dimensions.
	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec)
	{
		// The parent's height spec is discarded, so a width spec of exactly 200px yields a 200px
		// by 200px view.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
