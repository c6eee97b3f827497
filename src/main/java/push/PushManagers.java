package push;

import android.content.Context;

import com.parse.ParseInstallation;

import device.PushInitializer;

/**
 * Registers this device for push with the push backend (the Parse installation) under the push
 * manager's ids. Without a configured backend (no Parse keys) registration is skipped.
 */
public final class PushManagers {
    public final Context context;
    public final PushManager manager;
    /** True once the installation was handed to the backend. */
    public final boolean registered;

    public PushManagers(Context context, PushManager manager) {
        this.context = context.getApplicationContext();
        this.manager = manager;
        this.registered = register();
    }

    private boolean register() {
        if (!PushInitializer.isParseInitialized()) {
            timber.log.Timber.Forest.d("push registration skipped: no push backend configured");
            return false;
        }
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        String installationId = manager.getInstallationId();
        if (installationId != null) {
            installation.put("appInstallationId", installationId);
        }
        installation.saveInBackground();
        return true;
    }

    public static final class Factory {
        private Factory() {
        }

        public static PushManagers create(Context context, PushManager manager) {
            return new PushManagers(context, manager);
        }
    }
}
