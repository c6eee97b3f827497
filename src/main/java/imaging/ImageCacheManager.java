package imaging;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * Owns the in-memory image cache of the app's Picasso instance, so it can be released when the
 * system is short of memory or the application ends.
 */
public final class ImageCacheManager {
    private static LruCache memoryCache;

    private ImageCacheManager() {
    }

    /** The app's image memory cache, created on first use (about 15% of the heap). */
    public static synchronized LruCache cacheFor(Context context) {
        if (memoryCache == null) {
            memoryCache = new LruCache(context.getApplicationContext());
        }
        return memoryCache;
    }

    /**
     * Cancels the requests tagged with {@code tag} (when given) and empties the memory cache.
     */
    public static synchronized void release(Context context, Object tag) {
        if (tag != null && memoryCache != null) {
            Picasso.get().cancelTag(tag);
        }
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }
}
