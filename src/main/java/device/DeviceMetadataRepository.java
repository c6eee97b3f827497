package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import push.PushManager;

/**
 * The device's ids and metadata, persisted in their own preferences: installation_id (made once
 * per install) and session_id (renewed when a new session starts). It is the app's push manager.
 */
public final class DeviceMetadataRepository implements PushManager {
    public static final String PREFERENCES_NAME = "DeviceMetadata";

    public final Storage storage;

    public DeviceMetadataRepository(Context context) {
        this.storage = new Storage(context.getApplicationContext());
    }

    @Override
    public String getInstallationId() {
        return storage.getPreferences().getString("installation_id", null);
    }

    @Override
    public String getSessionId() {
        return storage.getPreferences().getString("session_id", null);
    }

    public void setSessionId(String sessionId) {
        storage.getPreferences().edit().putString("session_id", sessionId).apply();
    }

    /** Stores the latest metadata in the shared store. */
    public void update(Map<String, String> metadata) {
        DeviceMetadataStore.get().putAll(metadata);
    }

    /** The preferences file behind the repository. */
    public static final class Storage {
        public final Context context;

        public Storage(Context context) {
            this.context = context;
        }

        public SharedPreferences getPreferences() {
            return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }
}
