package plugin;

import android.content.Context;

/**
 * This represents a module that is included in the app, hosted by the given context class.
 */
public abstract class PluginDescriptor {

    public final String identifier;

    public final String version;

    /**
     * The constructor takes a raw Class and stores it here unchecked, so callers must pass a
     * Context subclass.
     */
    public final Class<? extends Context> contextClass;

    public PluginDescriptor(Class contextClass, String identifier, String version) {
        this.identifier = identifier;
        this.version = version;
        this.contextClass = contextClass;
    }
}
