// Stands in for the image-processing library's ImageResourceInput: a bitmap as the source of each frame.
package project.android.imageprocessing.input;

import android.content.Context;
import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.helper.ImageHelper;

public class ImageResourceInput extends GLTextureOutputRenderer {
    private final Bitmap bitmap;
    private int texture;

    public ImageResourceInput(FastImageProcessingView view, Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onDrawFrame() {
        boolean newData = texture == 0;
        if (newData) {
            texture = ImageHelper.bitmapToTexture(bitmap);
        }
        sendToTargets(texture, newData);
    }
}
