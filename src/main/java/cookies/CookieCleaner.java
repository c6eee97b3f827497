package cookies;

import android.content.Context;
import android.webkit.CookieManager;

import httplog.CookieLogger;
import kotlin.jvm.functions.Function0;

/**
 * Clears the web views' cookies on reset. {@link #clearAllCookies} calls the completion callback
 * once the store has removed them.
 */
public final class CookieCleaner {
    public static final Object lock = SessionCookieStore.lock;
    public static final CookieLogger logger = new CookieLogger();

    private CookieCleaner() {
    }

    public static void clearAllCookies(Context context, Function0<?> onCleared) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(removed -> {
            cookieManager.flush();
            logger.log("web view cookies cleared: " + removed);
            if (onCleared != null) {
                onCleared.invoke();
            }
        });
    }
}
