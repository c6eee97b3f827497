package device;

import android.app.Application;
import android.util.Log;

import com.parse.ParseAnalytics;
import com.parse.ParseInstallation;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;
import lifecycle.AppCoroutineScope;
import timber.log.Timber;

/**
 * Planted when the push backend (Parse) is configured. It registers the device's installation
 * with its metadata (in the given scope); as a log tree it reports errors to the backend as
 * analytics events.
 */
public final class PushInitializer extends Timber.Tree {
    private static volatile boolean parseInitialized;

    public final Application application;
    public final AppCoroutineScope scope;
    public final DeviceMetadataImpl metadata;

    public PushInitializer(Application application, AppCoroutineScope scope, DeviceMetadataImpl metadata) {
        this.application = application;
        this.scope = scope;
        this.metadata = metadata;
        parseInitialized = true;
        // The store fills when the first activity starts (DeviceMetadataListener): the installation
        // is saved once there is metadata, and again whenever it changes.
        FlowKt.launchIn(FlowKt.onEach(metadata.getValues(), (values, continuation) -> {
            if (!values.isEmpty()) {
                registerInstallation(values);
            }
            return kotlin.Unit.INSTANCE;
        }), scope);
    }

    /** True once a PushInitializer exists, i.e. Parse was initialized for this process. */
    public static boolean isParseInitialized() {
        return parseInitialized;
    }

    private void registerInstallation(Map<String, String> values) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                installation.put(entry.getKey(), entry.getValue());
            }
        }
        installation.saveInBackground();
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.ERROR;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Map<String, String> dimensions = new LinkedHashMap<>();
        dimensions.put("tag", String.valueOf(tag));
        dimensions.put("message", message.length() > 256 ? message.substring(0, 256) : message);
        if (t != null) {
            dimensions.put("exception", t.getClass().getName());
        }
        ParseAnalytics.trackEventInBackground("error", dimensions);
    }
}
