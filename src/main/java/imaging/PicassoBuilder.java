package imaging;

import com.squareup.picasso.Picasso;

import welbemex.tordelor.application.TordelorApplication;

/**
 * Builds the app's Picasso singleton over the application context, with the memory cache that
 * ImageCacheManager releases.
 */
public final class PicassoBuilder {

    public Picasso build() {
        TordelorApplication context = TordelorApplication.instance;
        return new Picasso.Builder(context)
                .memoryCache(ImageCacheManager.cacheFor(context))
                .build();
    }
}
