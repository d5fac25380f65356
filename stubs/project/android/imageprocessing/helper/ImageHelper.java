// Stands in for the image-processing library's ImageHelper: a texture id is the key of the bitmap it holds.
package project.android.imageprocessing.helper;

import android.graphics.Bitmap;
import android.util.SparseArray;

public class ImageHelper {
    private static final SparseArray<Bitmap> textures = new SparseArray<>();

    public static int bitmapToTexture(Bitmap bitmap) {
        int texture = textures.size() + 1;
        textures.put(texture, bitmap);
        return texture;
    }

    public static Bitmap textureToBitmap(int texture) {
        return textures.get(texture);
    }
}
