package plugin;

import android.os.Binder;

public final class PluginServiceBinder extends Binder {

    public PluginServiceBinder() {
        // The no-argument constructor always throws, so this binder cannot be created through it.
        throw new RuntimeException(PluginServiceBinder.class.getSimpleName() + " must be instantiated with a service");
    }
}
