/*
 * Keeps the current site's state in static volatile fields: the base URL and its derived siteId,
 * the title, the home URL, server hashes, and cached menus and theme. setBaseURL derives siteId
 * and clears cached hashes and data whenever the normalised URL changes. siteId selects the
 * SharedPreferences store behind getPreference, savePreference and removePreference, so it must be
 * set first. getTheme, getNavigationMenu and getUserMenu restore lazily from preferences stored as
 * a one-key JSON object that maps a hash to the data. The hash setters record new hashes and
 * delete stored copies that no longer match.
 */
package app.site;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import deploy.DeployUpdater;

import app.util.MimeTypeUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import tordelor.auth.SiteSession;

import menu.JsonMenu;
import menu.Menu;

import welbemex.tordelor.application.TordelorApplication;

import org.json.JSONObject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TordelorSite {

    /**
     * setBaseURL builds this from the URL's authority and path. Every preference helper here
     * passes it to SiteSession.getPreferences, so changing it switches which stored data is read
     * and written.
     */
    public static volatile String siteId;
    public static volatile String baseURL;

    /**
     * Cleared, along with all other state, only when setBaseURL receives an empty URL.
     */
    public static final ArrayList<SiteMenuListener> listeners = new ArrayList<>();
    public static volatile String title = "";
    public static volatile String homeURL;

    /**
     * Starts as an empty string, and a full reset sets it back to empty rather than null.
     */
    public static volatile String authfailedURL = "";
    public static volatile String deployHash = null;
    public static volatile String stateHash = null;

    public static volatile String navigationMenuHash = null;
    public static volatile String userMenuHash = null;
    public static volatile String siteConfigHash = null;
    public static volatile String unreadMessageCount = null;

    public static volatile Menu navigationMenu = null;
    public static volatile Menu userMenu = null;
    public static volatile SiteTheme theme = null;

    /**
     * Created while theme is still null; setTheme pushes each newly set theme into it.
     */
    public static volatile MutableStateFlow themeLiveData = StateFlowKt.MutableStateFlow(theme);

    public static volatile String authority;

    /** The device id the site server issued (header X-Tordelor-Device); sent back with every API call. */
    public static volatile String deviceId;

    /**
     * Returns the cached theme and attempts a restore from preferences only while theme is null.
     * Example: a stored {"h1": {...}} with siteConfigHash "h1" is applied and returned; with "h2"
     * the entry is deleted and null is returned. Parse errors are logged and also leave null, so
     * the next call tries again.
     */
    public static SiteTheme getTheme() {
        if (theme == null) {
            SiteTheme restoredTheme;
            if (SiteSession.isSiteConfigEnabled()){
                String jsonData = getPreference("SiteTheme");
                if (jsonData != null) {
                    try {
                        restoredTheme = new SiteTheme();
                        JsonFactory factory = new JsonFactory();
                        ObjectMapper mapper = new ObjectMapper(factory);
                        JsonParser parser          = factory.createParser(jsonData);
                        JsonNode   specificDataNode = parser.readValueAsTree();

                        // Only the first field name is used as the stored hash, and an empty
                        // object makes next() throw, which the catch below logs. When
                        // siteConfigHash is null, any stored hash is accepted.
                        if (specificDataNode != null && !specificDataNode.isNull()) {
                            // See if the stored hash matches the current site config hash
                            String newStateHash = specificDataNode.fieldNames().next();

                            // Proceed if hashes match or if no site config hash is known
                            if (newStateHash != null && (siteConfigHash == null || siteConfigHash.equals(newStateHash))) {
                                JsonNode themeDataNode = specificDataNode.get(newStateHash);
                                // On a match, the data is applied over a new default theme,
                                // published through setTheme (which also feeds themeLiveData) and
                                // re-saved. Before writing, saveTheme may fill siteConfigHash from
                                // LastKnownSiteConfigAPIHash.
                                if (themeDataNode != null && !themeDataNode.isNull()) {
                                    // Update the new SiteTheme with the restored data
                                    restoredTheme.updateFromJson(themeDataNode);
                                    // Set to theme presented to user
                                    setTheme(restoredTheme);
                                    // Save theme
                                    saveTheme(themeDataNode);
                                    // Kick off theme updates
                                    if (!SiteTheme.themeListeners.isEmpty()) {
                                        // Posting to the main-looper handler runs the listeners on
                                        // the main thread after getTheme has returned, and only if
                                        // some were registered at this moment.
                                        SiteTheme.mainHandler.post(new ThemeNotifier());
                                    }
                                    timber.log.Timber.d("Successfully restored theme from persistent storage", new Object[0]);
                                }
                            } else {
                                timber.log.Timber.d("Theme site config API hash did not match current site config API hash, theme not restored",
                                        new Object[0]);
                                // Deleting the stale entry stops later calls from parsing it
                                // again.
                                removePreference("SiteTheme");
                            }
                        }
                    } catch (Exception e) {
                        timber.log.Timber.e("Error loading theme data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
                    }
                }
            }else{
                // Legacy mode mirrors the branch above, with the LegacySiteTheme key and stateHash
                // in place of siteConfigHash.
                String jsonData = getPreference("LegacySiteTheme");
                if (jsonData != null) {
                    try {
                        restoredTheme = new SiteTheme();
                        JsonFactory factory = new JsonFactory();
                        ObjectMapper mapper = new ObjectMapper(factory);
                        JsonParser parser          = factory.createParser(jsonData);
                        JsonNode   specificDataNode = parser.readValueAsTree();

                        if (specificDataNode != null && !specificDataNode.isNull()) {
                            // See if the current stateHash matches the provided stateHash
                            String newStateHash         = specificDataNode.fieldNames().next();

                            // Proceed if hashes match or if no state hash is known
                            if (newStateHash != null && (stateHash == null || stateHash.equals(newStateHash))) {
                                JsonNode themeDataNode = specificDataNode.get(newStateHash);
                                // In legacy mode the saveTheme call below writes only if stateHash
                                // is already set, so a theme restored while stateHash is null is
                                // applied but not rewritten.
                                if (themeDataNode != null && !themeDataNode.isNull()) {
                                    // Update the new SiteTheme with the restored data
                                    restoredTheme.updateFromJson(themeDataNode);
                                    // Set to theme presented to user
                                    setTheme(restoredTheme);
                                    // Save theme
                                    saveTheme(themeDataNode);
                                    // Kick off theme updates
                                    if (!SiteTheme.themeListeners.isEmpty()) {
                                        SiteTheme.mainHandler.post(new ThemeNotifier());
                                    }
                                    timber.log.Timber.d("Successfully restored theme from persistent storage", new Object[0]);
                                }
                            } else {
                                timber.log.Timber.d("Theme statehash did not match current statehash, theme not restored",
                                        new Object[0]);
                                removePreference("LegacySiteTheme");
                            }
                        }
                    } catch (Exception e) {
                        timber.log.Timber.e("Error loading theme data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
                    }
                }
            }
        }
        return theme;
    }

    @Override
    public String toString() {
        // Instances carry no fields of their own, so the string shows the shared static base URL
        // plus the default identity string.
        return (baseURL != null ? baseURL : "NO BASE URL") + " (" + super.toString() + ")";
    }

    public interface SiteMenuListener {
        void userMenuUpdate(Menu menu);
        void navigationMenuUpdate(Menu menu);
    }

    /**
     * Returns null when SiteSession yields no store for the current siteId or when the key is
     * absent.
     */
    public static String getPreference(String key) {
        SharedPreferences prefs = SiteSession.getPreferences(siteId);
        if (prefs != null) {
            return prefs.getString(key, null);
        }
        return null;
    }

    /**
     * A null URL returns before anything changes. Otherwise setBaseURL runs first, so the SiteInfo
     * read below comes from the new site's store. title and homeURL are static, so these writes
     * change state shared by all instances.
     */
    public TordelorSite(String baseURL) throws MalformedURLException {
        if (baseURL == null) {
            return;
        }

        setBaseURL(baseURL);

        String siteInfo;

        timber.log.Timber.d("site constructor running " + baseURL, new Object[0]);
        siteInfo = getPreference("SiteInfo");
        if (siteInfo != null) {
            try {
                JSONObject infoJson = new JSONObject(siteInfo);
                // getString throws when title is missing, which skips homeURL too. saveSiteInfo
                // drops the title key when title is null, so info saved without a title restores
                // nothing.
                this.title = infoJson.getString("title");
                if (infoJson.has("homeURL")) {
                    this.homeURL = infoJson.getString("homeURL");
                } else {
                    timber.log.Timber.w("no home url in saved JSON", new Object[0]);
                    // Saved info without homeURL falls back to the application's Tordelor URL.
                    this.homeURL = TordelorApplication.getTordelorUrl();
                }
            } catch (Exception e) {
                timber.log.Timber.w("Error parsing saved site: " + e.toString(), new Object[0]);
            }
        }
    }

    /**
     * apply() writes asynchronously; nothing happens when no store exists for siteId.
     */
    public static void removePreference(String key) {
        SharedPreferences prefs = SiteSession.getPreferences(siteId);
        if (prefs != null) {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.remove(key);
            prefsEditor.apply();
            timber.log.Timber.d("Removed preference '" + key + "' from persistent storage for site ID: " + siteId, new Object[0]);
        }
    }

    /**
     * Reloads from the NavigationMenu preference only in site-config mode and only while the hash
     * or the menu is null; otherwise the current field is returned as is. The hash comes from the
     * stored key, so a reload overwrites navigationMenuHash.
     */
    public static Menu getNavigationMenu() {
        if (SiteSession.isSiteConfigEnabled() && (navigationMenuHash == null ||
                navigationMenu == null)) {
            String jsonData = getPreference("NavigationMenu");
            if (jsonData != null) {
                try {
                    JsonFactory factory = new JsonFactory();
                    ObjectMapper mapper = new ObjectMapper(factory);
                    JsonParser parser = factory.createParser(jsonData);
                    JsonNode rootNode = parser.readValueAsTree();

                    if (rootNode != null && !rootNode.isNull()) {
                        // An empty stored object makes next() throw; the catch logs it and the
                        // menu stays as it was.
                        String hashKey = rootNode.fieldNames().next();
                        if (hashKey != null) {
                            JsonNode menuNode = rootNode.get(hashKey);
                            if (menuNode != null && !menuNode.isNull()) {
                                JsonMenu menu = JsonMenu.fromJson(menuNode);
                                navigationMenuHash = hashKey;
                                navigationMenu = menu;
                            }
                        }
                    }
                } catch (Exception e) {
                    timber.log.Timber.e("Error loading navigation menu data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
                }
            }
        }
        return navigationMenu;
    }

    /**
     * Same lazy reload as getNavigationMenu, using the UserMenu preference and userMenuHash.
     */
    public static Menu getUserMenu() {
        if (SiteSession.isSiteConfigEnabled() && (userMenuHash == null ||
                userMenu == null)) {
            String jsonData = getPreference("UserMenu");
            if (jsonData != null) {
                try {
                    JsonFactory factory = new JsonFactory();
                    ObjectMapper mapper = new ObjectMapper(factory);
                    JsonParser parser = factory.createParser(jsonData);
                    JsonNode rootNode = parser.readValueAsTree();

                    if (rootNode != null && !rootNode.isNull()) {
                        String hashKey = rootNode.fieldNames().next();
                        if (hashKey != null) {
                            JsonNode menuNode = rootNode.get(hashKey);
                            if (menuNode != null && !menuNode.isNull()) {
                                JsonMenu menu = JsonMenu.fromJson(menuNode);
                                userMenuHash = hashKey;
                                userMenu = menu;
                            }
                        }
                    }
                } catch (Exception e) {
                    timber.log.Timber.e("Error loading user menu data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
                }
            }
        }
        return userMenu;
    }

    public static void setBaseURL(String baseURL) throws MalformedURLException {
        timber.log.Timber.d("Set mBaseURL to: " + (baseURL == null ? "" : baseURL), new Object[0]);

        if (TextUtils.isEmpty(baseURL)) {
            // If base url is empty, reset all state.
            TordelorSite.siteId = null;
            TordelorSite.baseURL = null;
            TordelorSite.homeURL = null;
            TordelorSite.deployHash = null;
            TordelorSite.stateHash = null;
            TordelorSite.siteConfigHash = null;
            TordelorSite.userMenuHash = null;
            TordelorSite.navigationMenuHash = null;
            TordelorSite.unreadMessageCount = null;
            TordelorSite.title = null;
            TordelorSite.navigationMenu = null;
            TordelorSite.theme = null;
            TordelorSite.userMenu = null;
            TordelorSite.authfailedURL = "";
            TordelorSite.authority = null;
            // Listeners are dropped only here, not when switching between non-empty URLs.
            TordelorSite.listeners.clear();
            timber.log.Timber.e("Empty base URL cleared site state", new Object[0]);
            return;
        }
        URL url = new URL(baseURL);
        if (baseURL != null) {
            // Trailing slashes are stripped, so "…/tordelor/" and "…/tordelor" compare equal and yield
            // the same siteId.
            baseURL = baseURL.replaceFirst("[/]+$", "");
            // A URL equal to the current one after stripping leaves every field as it is.
            if (!baseURL.equals(TordelorSite.baseURL)) {
                if (!TextUtils.isEmpty(baseURL)) {
                    SiteSession.baseURL = baseURL;
                    SiteSession.applyBaseURL(baseURL);
                }
                TordelorSite.baseURL = baseURL;
                Uri uri = Uri.parse(baseURL);
                StringBuilder siteIdBuilder = new StringBuilder();
                siteIdBuilder.append(MimeTypeUtils.getAuthority(uri).replace(':', '-'));
                String path = uri.getPath();
                if (path != null && !TextUtils.isEmpty(path)) {
                    siteIdBuilder.append("_").append(path.replaceFirst("[/]+$", "").replace("/", "-"));
                }
                TordelorSite.siteId = siteIdBuilder.toString();
                timber.log.Timber.d("Site ID has changed to: " + TordelorSite.siteId, new Object[0]);
                timber.log.Timber.d("Clearing site state hashes and data", new Object[0]);
                // Title, home URL, authority and listeners survive a URL change. Only the hashes,
                // the unread count and the cached menus and theme are cleared, so the getters
                // reload them from the new site's store.
                TordelorSite.stateHash = null;
                TordelorSite.deployHash = null;
                TordelorSite.siteConfigHash = null;
                TordelorSite.userMenuHash = null;
                TordelorSite.navigationMenuHash = null;
                TordelorSite.unreadMessageCount = null;
                TordelorSite.theme = null;
                TordelorSite.userMenu = null;
                TordelorSite.navigationMenu = null;
            }
        }
    }

    /**
     * Any call while the hash is null assigns it, even with a null argument; an equal value is
     * ignored. Site-config mode also persists it as LastKnownStateHash, while legacy mode keeps it
     * in memory only. Example: null then "a" saves "a"; a second "a" does nothing.
     */
    public static void setStateHash(String stateHash) {
        if (TordelorSite.stateHash == null ||
                (TordelorSite.stateHash != null && !TordelorSite.stateHash.equals(stateHash))) {
            if (SiteSession.isSiteConfigEnabled()){
                timber.log.Timber.d("State hash has changed from " + TordelorSite.stateHash + " to " + stateHash, new Object[0]);
                TordelorSite.stateHash = stateHash;
                savePreference("LastKnownStateHash", TordelorSite.stateHash);

            }else{
                timber.log.Timber.d("Legacy State hash has changed from " + TordelorSite.stateHash + " to " + stateHash, new Object[0]);
                TordelorSite.stateHash = stateHash;
            }
        }
    }

    /**
     * On a change, site-config mode persists the hash, and in both modes
     * DeployUpdater.onDeployHashChanged runs with the application instance. A call with null while
     * deployHash is null still counts as a change.
     */
    public static void setDeployHash(String hash) {
        if (TordelorSite.deployHash == null
                || (TordelorSite.deployHash != null &&
                !TordelorSite.deployHash.equals(hash))) {
            timber.log.Timber.d("Deploy hash has changed from " + TordelorSite.deployHash + " to " + hash, new Object[0]);
            TordelorSite.deployHash = hash;
            if (SiteSession.isSiteConfigEnabled()){
                savePreference("LastKnownDeployHash", TordelorSite.deployHash);
            }
            DeployUpdater.onDeployHashChanged(TordelorApplication.instance, null);
        }
    }

    /**
     * Acts only in site-config mode and ignores a null hash. On a new value it persists the hash
     * and, if a theme is loaded, deletes the stored SiteTheme so it is not restored under the old
     * hash. The in-memory theme is kept, so getTheme keeps returning it.
     */
    public static void setSiteConfigHash(String hash) {
        if (SiteSession.isSiteConfigEnabled()) {
            if (hash != null && (TordelorSite.siteConfigHash == null ||
                    (TordelorSite.siteConfigHash != null && !hash.equals(TordelorSite.siteConfigHash)))) {
                timber.log.Timber.d("Site Config API State Hash has changed from '" + TordelorSite.siteConfigHash + "' to '"
                        + hash + "'", new Object[0]);
                TordelorSite.siteConfigHash = hash;
                savePreference("LastKnownSiteConfigAPIHash", TordelorSite.siteConfigHash);
                if (theme != null) {
                    removePreference("SiteTheme");
                }
            }

        }
    }

    /**
     * Unlike setSiteConfigHash, this accepts null. The stored NavigationMenu is deleted only when
     * a menu is loaded. That menu stays cached with a non-null hash, so getNavigationMenu keeps
     * returning it without reloading.
     */
    public static void setNavigationMenuHash(String hash) {
        if (SiteSession.isSiteConfigEnabled()) {
            if (TordelorSite.navigationMenuHash == null
                    || (TordelorSite.navigationMenuHash != null && !TordelorSite.navigationMenuHash.equals(hash))) {
                timber.log.Timber.d("Navigation Menu API Hash has changed from '" + TordelorSite.navigationMenuHash + "' to '"
                        + hash + "'", new Object[0]);
                TordelorSite.navigationMenuHash = hash;
                if (navigationMenu != null) {
                    removePreference("NavigationMenu");
                }
            }
        }
    }

    /**
     * Ignored outside site-config mode and for null, empty, non-numeric or negative input. The
     * comparison is on the text, so "05" after "5" counts as a change and is saved.
     */
    public static void setUnreadMessageCount(final String messageCount) {
        if (SiteSession.isSiteConfigEnabled() && messageCount != null && !messageCount.isEmpty()) {
            int count;
            try {
                count = Integer.parseInt(messageCount);
            } catch (Exception e) {
                timber.log.Timber.d("Exception in setUnreadMessageCount: " + e.toString(), new Object[0]);
                return;
            }

            if (count >= 0 && !messageCount.equals(TordelorSite.unreadMessageCount)) {
                timber.log.Timber.d("Unread message count change (" + TordelorSite.unreadMessageCount + " to " +
                        messageCount + ") triggering User Menu update", new Object[0]);
                TordelorSite.unreadMessageCount = messageCount;
                savePreference("LastKnownUnreadMessageCount", TordelorSite.unreadMessageCount);

            }
        }
    }

    /**
     * Same rules as setNavigationMenuHash, applied to userMenuHash and the UserMenu preference.
     */
    public static void setUserMenuHash(String hash) {
        if (SiteSession.isSiteConfigEnabled()) {
            if (TordelorSite.userMenuHash == null
                    || (TordelorSite.userMenuHash != null && !TordelorSite.userMenuHash.equals(hash))) {
                timber.log.Timber.d("User Menu API Hash has changed from '" + TordelorSite.userMenuHash + "' to '"
                        + hash + "'", new Object[0]);
                TordelorSite.userMenuHash = hash;
                if (userMenu != null) {
                    removePreference("UserMenu");
                }
            }
        }
    }


    /**
     * The two modes differ only in the log text; the theme is assigned and pushed to themeLiveData
     * either way.
     */
    public static void setTheme(SiteTheme theme) {
        if (SiteSession.isSiteConfigEnabled()) {
            timber.log.Timber.d("Set theme data in TordelorSite", new Object[0]);
        }else{
            timber.log.Timber.d("Set legacy theme data in TordelorSite", new Object[0]);
        }
        TordelorSite.theme = theme;
        themeLiveData.setValue(TordelorSite.theme);
    }

    /**
     * org.json's put with a null value removes the key, so no authority entry is written, and
     * title or homeURL are left out when null. deployHash is added only when known. Failures are
     * logged, not thrown.
     */
    public static void saveSiteInfo() {
        try {
            JSONObject siteInfo = new JSONObject();
            siteInfo.put("baseURL", TordelorSite.baseURL);
            siteInfo.put("title", TordelorSite.title);
            siteInfo.put("homeURL", TordelorSite.homeURL);
            siteInfo.put("authority", null);
            siteInfo.put("authfailedURL", TordelorSite.authfailedURL);
            if (TordelorSite.deployHash != null) {
                siteInfo.put("deployHash", TordelorSite.deployHash);
            }
            savePreference("SiteInfo", siteInfo.toString());
        } catch (Exception e) {
            timber.log.Timber.w("Error saving site info: " + e.getMessage(), new Object[0]);
        }
    }

    /**
     * Does nothing when no store exists for siteId; the log line includes the stored value.
     */
    public static void savePreference(String key, String value) {
        SharedPreferences prefs = SiteSession.getPreferences(siteId);

        if (prefs != null) {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(key, value);
            prefsEditor.apply();
            timber.log.Timber.d("Saved to persistent storage for site ID: " + siteId +
                    " | Key: " + key + " | Value: " + value, new Object[0]);
        }
    }

    /**
     * Wraps the theme data as {"<hash>": data} and stores it only when a hash is available; with
     * none, nothing is written. jsonNode must be non-null.
     */
    public static void saveTheme(JsonNode jsonNode) {
        if (!jsonNode.isNull()) {
            try {
                JsonFactory factory = new JsonFactory();
                ObjectMapper mapper = new ObjectMapper(factory);
                ObjectNode topNode = mapper.createObjectNode();
                // Site-config mode falls back to LastKnownSiteConfigAPIHash and copies it into
                // siteConfigHash, so this call can change shared state.
                if(SiteSession.isSiteConfigEnabled()) {
                    if (siteConfigHash == null) {
                        String lastKnownSiteConfigAPIHash = getPreference("LastKnownSiteConfigAPIHash");
                        if (lastKnownSiteConfigAPIHash != null) {
                            siteConfigHash = lastKnownSiteConfigAPIHash;
                        }
                    }
                    if (siteConfigHash != null) {
                        // update the latest if we didn't already above
                        if (siteConfigHash == null) {
                            String lastKnownSiteConfigAPIHash = getPreference("LastKnownSiteConfigAPIHash");
                            if (lastKnownSiteConfigAPIHash != null) {
                                siteConfigHash = lastKnownSiteConfigAPIHash;
                            }
                        }
                        topNode.set(siteConfigHash, jsonNode);
                        savePreference("SiteTheme", topNode.toString());
                    }
                }else{
                    // This branch is reached when isSiteConfigEnabled returned false, so these
                    // lookups run only if this second call returns true; otherwise only the
                    // in-memory stateHash is used.
                    if(SiteSession.isSiteConfigEnabled()){
                        if(stateHash == null) {
                            String lastKnownStateHash = getPreference("LastKnownStateHash");
                            if (lastKnownStateHash != null) {
                                stateHash = lastKnownStateHash;
                            }
                        }
                    }
                    if (stateHash != null) {
                        if (SiteSession.isSiteConfigEnabled()) {
                            // update the latest if we didn't already above
                            if (stateHash == null) {
                                String lastKnownStateHash = getPreference("LastKnownStateHash");
                                if (lastKnownStateHash != null) {
                                    stateHash = lastKnownStateHash;
                                }
                            }
                        }
                        topNode.set(stateHash, jsonNode);
                        savePreference("LegacySiteTheme", topNode.toString());
                    }
                }
            } catch (Exception e) {
                timber.log.Timber.e("Error saving theme data: " + e.toString(), new Object[0]);
            }
        }
    }

}
