/*
 * Finds registered menu-item plugins by name and version, all held in static, process-wide
 * HashMaps and a HashSet with no locking. parsePluginUrl turns a ContentItem into a PluginUrl.
 * getPluginForUrl uses that PluginUrl to find the plugin and check the version, then copies the
 * URL's query parameters into the plugin's extras.
 */
package tordelor.auth;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.renvitro.ContentItem;
import plugin.MenuItemPlugin;
import plugin.PluginDescriptor;
import plugin.PluginService;
import pluginurl.PluginUrl;
import util.UrlCodecKt;

public final class PluginRegistry {
    public static final HashMap<String, MenuItemPlugin> pluginsByName = new HashMap<>();
    public static final HashMap<String, PluginService> pluginsByUrl = new HashMap<>();
    public static final HashSet<PluginService> activePlugins = new HashSet<>();

    /**
     * getPluginByVersion returns a MenuItemPlugin as a PluginDescriptor, so the former must extend
     * the latter.
     */
    public static PluginDescriptor getPluginByVersion(final String service, final String version) {
        final PluginDescriptor plugin = pluginsByName.get(service);

        timber.log.Timber.Forest.d("get plugin with version");
        if (plugin != null) {
            // The plugin is returned only when compareVersions ranks the requested version at or
            // above the plugin's own.
            if (UrlCodecKt.compareVersions(version, plugin.version) >= 0) {
                return plugin;
            }
        }
        return null;
    }

    public static MenuItemPlugin getPluginForUrl(final ContentItem renviTro) {
        final PluginUrl pluginUrl = parsePluginUrl(renviTro);
        if (pluginUrl != null) {
            timber.log.Timber.Forest.d("get plugin with pluginurl");
            final MenuItemPlugin plugin = pluginsByName.get(pluginUrl.getPluginName());
            if (plugin != null) {
                // URLs without _renvitro_version are treated as version "1".
                String pluginVersion = "1";

                if (((ContentItem) pluginUrl.renviTro).hasParameter("_renvitro_version")) {
                    pluginVersion = ((ContentItem) pluginUrl.renviTro).getParameter("_renvitro_version");
                }
                // Plugins whose version the request does not reach fall through to the log line
                // below and return null.
                if (UrlCodecKt.compareVersions(pluginVersion, plugin.version) >= 0) {
                    final Bundle bundle = new Bundle();
                    // A null or empty query leaves no parameters to copy, so extras is set to null
                    // below.
                    if (!TextUtils.isEmpty(((ContentItem) pluginUrl.renviTro).getQuery())) {
                        final Map<String, List<String>> parameters = ((ContentItem) pluginUrl.renviTro).getParameters();
                        if (parameters != null && !parameters.isEmpty()) {
                            for (final String key : parameters.keySet()) {
                                // Only the value getParameter gives for each key is stored, always
                                // as a string.
                                bundle.putString(
                                        key,
                                        (((ContentItem) pluginUrl.renviTro)).getParameter(key));
                                timber.log.Timber.Forest.v("plugin param going into Bundle: " + key);
                            }
                            // Extras live on the shared plugin object, so each call replaces what
                            // an earlier call stored.
                            plugin.extras = bundle;
                            return plugin;
                        }
                    }
                    // Clearing extras stops parameters from an earlier URL from reaching this
                    // caller.
                    plugin.extras = null;
                    return plugin;
                }
            }
            // Reached when no plugin is registered or its version is too old
            timber.log.Timber.Forest.d(
                    "No matching plugin with name: " + pluginUrl.getPluginName());
        }

        return null;
    }

    public static PluginUrl parsePluginUrl(final ContentItem renviTro) {
        PluginUrl pluginUrl = null;

        String url = null;
        // "web" and "external" items need a URL, which is percent-decoded before parsing.
        // "native_plugin" items are rebuilt into URL text, and any other type yields null.
        if ("web".equals(renviTro.getType()) || "external".equals(renviTro.getType())) {
            if (renviTro.hasUrl()) {
                url = renviTro.getUrl();
            }
            pluginUrl = url != null ? new PluginUrl(Uri.decode(url)) : null;
        } else if ("native_plugin".equals(renviTro.getType())) {
            pluginUrl = new PluginUrl(renviTro.toUrlString());
        }
        // A URL that yields no plugin name is treated as no plugin URL.
        return pluginUrl != null && pluginUrl.getPluginName() != null ? pluginUrl : null;
    }
}
