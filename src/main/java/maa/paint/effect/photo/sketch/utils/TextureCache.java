/*
 * Holds bitmaps in memory keyed by an int resource id, shared through one lazily created instance
 * returned by getCache.
 */
package maa.paint.effect.photo.sketch.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class TextureCache {
    private static TextureCache cache;
    private HashMap<Integer, Bitmap> mMemoryCache;

    public TextureCache() {
        cache = null;
        if (mMemoryCache == null) {
            this.mMemoryCache = new HashMap<>();
        }
    }

    public static TextureCache getCache() {
        if (cache == null) {
            cache = new TextureCache();
        }
        return cache;
    }

    /**
     * The first bitmap stored for an id is kept, and later adds for that id are ignored.
     */
    public void addBitmapToMemoryCache(int resId, Bitmap bitmap) {
        if (getBitmapFromMemCache(resId) == null) {
            this.mMemoryCache.put(resId, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(int resId) {
        return this.mMemoryCache.get(resId);
    }
}
