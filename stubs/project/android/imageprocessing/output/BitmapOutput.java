// Stands in for the image-processing library's BitmapOutput: gives its callback the bitmap of each frame.
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BitmapOutput implements GLTextureInputRenderer {
    private final BitmapOutputCallback callback;

    public BitmapOutput(BitmapOutputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        // Looked up by id here; the library reads the pixels back from GL.
        Bitmap bitmap = ImageHelper.textureToBitmap(texture);
        callback.bitmapCreated(bitmap.copy(bitmap.getConfig(), true));
    }

    public interface BitmapOutputCallback {
        void bitmapCreated(Bitmap bitmap);
    }
}
