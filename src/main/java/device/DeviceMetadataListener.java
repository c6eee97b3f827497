/*
 * Counts started activities so that only the first start after all were stopped refreshes the
 * metadata, building it from the starting activity and storing it through the repository, which
 * also supplies the installation and session ids.
 */
package device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.coroutines.ActivityLifecycleMonitor;

/**
 * Keeps the device metadata current: when the app comes to the foreground it refreshes the
 * metadata.
 */
public final class DeviceMetadataListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityLifecycleMonitor monitor;
    public final DeviceMetadataFactory factory;
    public final DeviceMetadataRepository repository;
    /**
     * Number of started activities not yet stopped; zero means no activity of the app is started.
     */
    private int startedActivities;

    public DeviceMetadataListener(ActivityLifecycleMonitor monitor, DeviceMetadataFactory factory, DeviceMetadataRepository repository) {
        this.monitor = monitor;
        this.factory = factory;
        this.repository = repository;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old count, so going from 0 to 1 refreshes, while going from
        // 1 to 2 when moving between activities does not.
        if (startedActivities++ == 0) {
            repository.update(factory.create(activity, repository));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below zero, for example on a stop seen without its start.
        if (startedActivities > 0) {
            startedActivities--;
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
