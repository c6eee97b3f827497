package cookies;

import android.webkit.CookieManager;

/**
 * The web views' cookie store, for dropping the session (non-persistent) cookies at process
 * start. Use under {@link #lock}.
 */
public final class SessionCookieStore {
    public static final Object lock = new Object();
    private static SessionCookieStore instance;

    private SessionCookieStore() {
    }

    public static SessionCookieStore getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new SessionCookieStore();
            }
            return instance;
        }
    }

    /** Removes every session cookie from the web views' store. */
    public void removeSessionCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }
}
