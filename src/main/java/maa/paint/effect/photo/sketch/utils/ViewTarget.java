/*
 * An ImageView that registers as a BitmapOutput callback but ignores every bitmap it receives, so
 * it never displays one.
 */
package maa.paint.effect.photo.sketch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import project.android.imageprocessing.output.BitmapOutput;

public class ViewTarget extends ImageView implements BitmapOutput.BitmapOutputCallback {
    public ViewTarget(Context context) {
        super(context);
    }

    @Override
    public void bitmapCreated(Bitmap bitmap) {
    }
}
