package maa.paint.effect.photo.sketch.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class TextureCache {
    private static TextureCache cache;
    /**
     * A plain HashMap with no eviction: entries stay until the process ends.
     */
    private HashMap<Integer, Bitmap> mMemoryCache;

    public TextureCache() {
        cache = null;
        if (mMemoryCache == null) {
            int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 8;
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
     * The first bitmap stored under a key wins; later bitmaps for that key are ignored.
     */
    public void addBitmapToMemoryCache(int i, Bitmap bitmap) {
        if (getBitmapFromMemCache(i) == null) {
            this.mMemoryCache.put(i, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(int i) {
        return this.mMemoryCache.get(i);
    }
}
