package tordelor.auth;

import android.content.SharedPreferences;

/**
 * The selected site as the session code sees it: its base URL, its preference file, and whether
 * the site is driven by the site config API (as every site of this app is) or by legacy state
 * hashes.
 */
public final class SiteSession {
    public static volatile String baseURL;
    public static volatile boolean siteConfigEnabled = true;

    private SiteSession() {
    }

    public static boolean isSiteConfigEnabled() {
        return siteConfigEnabled;
    }

    public static SharedPreferences getPreferences(String siteId) {
        return AppStorage.getSitePreferences(siteId);
    }

    /** Remembers the site as the root server the next start opens. */
    public static void applyBaseURL(String url) {
        baseURL = url;
        AppStorage.setLastRootServer(url);
    }
}
