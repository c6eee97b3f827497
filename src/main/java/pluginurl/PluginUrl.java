package pluginurl;

import app.renvitro.ContentItem;

/**
 * A URL that may name a plugin: an app-scheme URL {@code <app scheme>://<plugin name>/...?...}, given
 * as is or embedded in a web link ({@code _renvitro_embedded=<app URL>}). {@link #renviTro} is that
 * app URL (its query carries {@code _renvitro_version} and the plugin's parameters); the plugin
 * name is its host, null when the URL names no plugin.
 */
public final class PluginUrl {
    public final ContentItem renviTro;
    private final String pluginName;

    public PluginUrl(String url) {
        ContentItem item = ContentItem.parse(url);
        if (item != null && item.isEmbedded()) {
            ContentItem embedded = ContentItem.parse(item.getParameter("_renvitro_embedded"));
            if (embedded != null) {
                item = embedded;
            }
        }
        this.renviTro = item;
        this.pluginName = item != null && item.isAppUrl() ? item.getHost() : null;
    }

    public String getPluginName() {
        return pluginName;
    }

    public String name() {
        return pluginName;
    }

    @Override
    public String toString() {
        return "PluginUrl(" + pluginName + ", " + renviTro + ")";
    }
}
