/*
 * Displays bitmaps delivered through a BitmapOutput callback, which may arrive on a non-UI thread.
 * Each bitmap is posted to the hosting Activity's UI thread before being set on the view with
 * fit-center scaling.
 */
package maa.paint.effect.photo.sketch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import project.android.imageprocessing.output.BitmapOutput;

public class CustomImageView extends ImageView implements BitmapOutput.BitmapOutputCallback {
   Activity activity;

    public CustomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cast requires this view to be inflated with an Activity context; any other context
        // type throws ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public void bitmapCreated(Bitmap bitmap) {
        this.activity.runOnUiThread(new LoaderRunnable(bitmap));
    }

    class LoaderRunnable implements Runnable {
        private final Bitmap bitmap;

        LoaderRunnable(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            CustomImageView.this.setImageBitmap(this.bitmap);
            CustomImageView.this.setAdjustViewBounds(true);
            CustomImageView.this.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
