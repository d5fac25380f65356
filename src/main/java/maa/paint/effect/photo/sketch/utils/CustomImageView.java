package maa.paint.effect.photo.sketch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import project.android.imageprocessing.output.BitmapOutput;

/**
 * The constructor casts the context to Activity, so this view must be inflated from an Activity
 * context or construction throws ClassCastException.
 */
public class CustomImageView extends ImageView implements BitmapOutput.BitmapOutputCallback {
   Activity activiy;

    public CustomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.activiy = (Activity) context;
    }

    @Override  // project.android.imageprocessing.output.BitmapOutput$BitmapOutputCallback
    public void bitmapCreated(Bitmap bitmap) {
        // runOnUiThread moves the view update onto the UI thread, whichever thread delivers the
        // bitmap.
        this.activiy.runOnUiThread(new mLoaderRuable(bitmap));
    }

    class mLoaderRuable implements Runnable {
        private final Bitmap bitmap;

        mLoaderRuable(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override // java.lang.Runnable
        public void run() {
            CustomImageView.this.setImageBitmap(this.bitmap);
            CustomImageView.this.setAdjustViewBounds(true);
            CustomImageView.this.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
