package device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.UUID;

import app.ui.coroutines.ActivityLifecycleMonitor;

/**
 * Keeps the device metadata current: when the app comes to the foreground it refreshes the
 * metadata, and after more than {@link #SESSION_TIMEOUT_MILLIS} in the background it starts a new
 * session (new session_id).
 */
public final class DeviceMetadataListener implements Application.ActivityLifecycleCallbacks {
    public static final long SESSION_TIMEOUT_MILLIS = 30L * 60L * 1000L;

    public final ActivityLifecycleMonitor monitor;
    public final DeviceMetadataFactory factory;
    public final DeviceMetadataRepository repository;
    private int startedActivities;
    private long backgroundSince = -1L;

    public DeviceMetadataListener(ActivityLifecycleMonitor monitor, DeviceMetadataFactory factory, DeviceMetadataRepository repository) {
        this.monitor = monitor;
        this.factory = factory;
        this.repository = repository;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            long now = SystemClock.elapsedRealtime();
            if (backgroundSince >= 0 && now - backgroundSince > SESSION_TIMEOUT_MILLIS) {
                repository.setSessionId(UUID.randomUUID().toString());
            }
            backgroundSince = -1L;
            repository.update(factory.create(activity, repository));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
