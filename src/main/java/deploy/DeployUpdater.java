package deploy;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Reacts to a new deploy of the site (its deploy hash changed): cached web content of the old
 * deploy must not be shown, so the WebView's HTTP cache is dropped.
 */
public final class DeployUpdater {
    private DeployUpdater() {
    }

    /** onDone, when given, runs after the cache is gone. */
    public static void onDeployHashChanged(Context context, Function0<?> onDone) {
        if (context != null) {
            deleteRecursively(new File(context.getCacheDir(), "WebView"));
            deleteRecursively(new File(context.getCacheDir(), "org.chromium.android_webview"));
            timber.log.Timber.d("Deploy changed: web cache cleared", new Object[0]);
        }
        if (onDone != null) {
            onDone.invoke();
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
