package tordelor.auth;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import welbemex.tordelor.application.TordelorApplication;

/**
 * The app's preference files, all named after the package: the app preferences (the selected root
 * server and app settings), the global preferences (flags that outlive a reset of the app data),
 * the common preferences, and one file per site. The open files are cached in static fields; an
 * app switch clears the caches, and the next call opens the files again.
 */
public final class AppStorage {
    public static final String LAST_ROOT_SERVER = "LastRootServer";
    public static final String SITE_IDS_LIST = "SiteIdsList";

    public static volatile SharedPreferences appPreferences;
    public static volatile SharedPreferences globalPreferences;
    public static volatile SharedPreferences commonPreferences;
    /** The app configuration read from the app preferences, as a JSON object; see getAppConfig. */
    public static volatile JSONObject appConfig;
    /** The raw text appConfig was read from. */
    public static volatile String appConfigCache;
    /** The JSON object (site id to base URL) of every site that has a preference file. */
    public static volatile String siteIdsList;

    private AppStorage() {
    }

    private static Context context() {
        return TordelorApplication.instance;
    }

    /** The prefix of every preference file: the application id. */
    public static String getPackagePrefix() {
        return context().getPackageName();
    }

    private static SharedPreferences open(String name) {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(getPackagePrefix() + "." + name, Context.MODE_PRIVATE);
    }

    /** Null only before the application exists. */
    public static SharedPreferences getAppPreferences() {
        SharedPreferences preferences = appPreferences;
        if (preferences == null) {
            preferences = open("AppPreferences");
            appPreferences = preferences;
        }
        return preferences;
    }

    /** The same file as getAppPreferences. */
    public static SharedPreferences getPreferences() {
        return getAppPreferences();
    }

    public static SharedPreferences getGlobalPreferences() {
        SharedPreferences preferences = globalPreferences;
        if (preferences == null) {
            preferences = open("GlobalPrefs");
            globalPreferences = preferences;
        }
        return preferences;
    }

    public static SharedPreferences getCommonPreferences() {
        SharedPreferences preferences = commonPreferences;
        if (preferences == null) {
            preferences = open("CommonPrefs");
            commonPreferences = preferences;
        }
        return preferences;
    }

    /** Opens every cached file, so later reads do not touch the disk on the caller's thread. */
    public static void load() {
        getAppPreferences();
        getGlobalPreferences();
        getCommonPreferences();
        getAppConfig();
    }

    /** A string of the common preferences. */
    public static String getStringPreference(String key, String defaultValue) {
        SharedPreferences preferences = getCommonPreferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static void setStringPreference(String key, String value) {
        SharedPreferences preferences = getCommonPreferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * The preference file of one site; the site is added to the site id list, so a reset finds
     * and clears it. Null for a null site id.
     */
    public static SharedPreferences getSitePreferences(String siteId) {
        if (siteId == null || siteId.isEmpty()) {
            return null;
        }
        synchronized (AppStorage.class) {
            if (siteIdsList == null) {
                siteIdsList = getStringPreference(SITE_IDS_LIST, null);
            }
            try {
                JSONObject sites = siteIdsList != null ? new JSONObject(siteIdsList) : new JSONObject();
                if (!sites.has(siteId)) {
                    sites.put(siteId, SiteSession.baseURL != null ? SiteSession.baseURL : JSONObject.NULL);
                    siteIdsList = sites.toString();
                    setStringPreference(SITE_IDS_LIST, siteIdsList);
                }
            } catch (Exception e) {
                timber.log.Timber.e("getSiteListAsJSON Exception: " + e, new Object[0]);
            }
        }
        return open("SitePrefs." + siteId);
    }

    public static String getLastRootServer() {
        SharedPreferences preferences = getAppPreferences();
        return preferences == null ? null : preferences.getString(LAST_ROOT_SERVER, null);
    }

    public static void setLastRootServer(String url) {
        SharedPreferences preferences = getAppPreferences();
        if (preferences != null) {
            preferences.edit().putString(LAST_ROOT_SERVER, url).apply();
        }
    }

    /** The "AppConfig" JSON object of the app preferences (empty when none is stored). */
    public static JSONObject getAppConfig() {
        SharedPreferences preferences = getAppPreferences();
        String text = preferences == null ? null : preferences.getString("AppConfig", null);
        JSONObject config = appConfig;
        if (config == null || (text != null && !text.equals(appConfigCache))) {
            try {
                config = text != null ? new JSONObject(text) : new JSONObject();
            } catch (Exception e) {
                config = new JSONObject();
            }
            appConfig = config;
            appConfigCache = text;
        }
        return config;
    }
}
