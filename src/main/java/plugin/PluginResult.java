package plugin;

/**
 * What a plugin hands back to the app: a URL to show (PluginUrlResult) or native content
 * (NativeContentResult). Plugin results travel on the plugin event bus (PluginEventHub) to the
 * PluginResultHandler.
 */
public abstract class PluginResult {
}
