package plugin;

import android.app.Service;

/**
 * A plugin that is backed by a {@link Service}.
 */
public final class PluginService extends PluginDescriptor {

    /*
    This is the reference to the service instance
     */
    public Service service;

    /*
    This is how we can access/connect with the service.
     */
    public PluginServiceConnection connection;

    /**
     * The service and connection fields start null and are only set after construction.
     */
    public PluginService(Class contextClass, String identifier, String version) {
        super(contextClass, identifier, version);
    }
}
