/*
 * ServiceConnection that stores the bound service instance on its PluginService owner, but only
 * when the binder handed back is a PluginServiceBinder.
 */
package plugin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class PluginServiceConnection implements ServiceConnection {

    public final PluginService owner;

    public PluginServiceConnection(PluginService owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Any other binder is only logged, and owner.service keeps its earlier value.
        if (service instanceof PluginServiceBinder) {
            owner.service = ((PluginServiceBinder) service).getService();
        } else {
            timber.log.Timber.Forest.d("Service instance did not return a TordelorServicePluginBinder", new Object[0]);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
