package bootstrap;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import imaging.ImageCacheManager;

/**
 * Process-wide memory housekeeping, registered with the application when created: when the
 * system reports low memory, or asks to trim while the app runs low or is in the background, the
 * image memory cache is released.
 */
public final class ImageCacheTrimmer implements ComponentCallbacks2 {
    public final Application application;

    public ImageCacheTrimmer(Application application) {
        this.application = application;
        application.registerComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            ImageCacheManager.release(application, null);
        }
    }

    @Override
    public void onLowMemory() {
        ImageCacheManager.release(application, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
