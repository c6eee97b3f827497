package plugin;

/**
 * Implemented by plugin services that serve the app actively (native content requests); such
 * services are kept in PluginRegistry.activePlugins.
 */
public interface PluginContract {
}
