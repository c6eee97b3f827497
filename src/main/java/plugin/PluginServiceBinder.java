package plugin;

import android.app.Service;
import android.os.Binder;

public final class PluginServiceBinder extends Binder {

    public PluginServiceBinder() {
        // The no-argument constructor always throws, so this binder cannot be created through it.
        throw new RuntimeException(PluginServiceBinder.class.getSimpleName() + " must be instantiated with a service");
    }

    private final Service service;

    /** The binder a plugin service returns from onBind, handing the app its instance. */
    public PluginServiceBinder(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
