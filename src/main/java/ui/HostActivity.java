package ui;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.coroutines.ActivityLifecycleMonitor;
import permission.PermissionRequester;
import welbemex.tordelor.application.TordelorApplication;

/**
 * Base of the app's activities. The application's ActivityLifecycleMonitor tracks host
 * activities (the one handed to code that needs "the activity"), and every result delivered here
 * is published on the monitor's activityResults flow.
 */
public class HostActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLifecycleMonitor monitor = monitor();
        if (monitor != null) {
            monitor.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Permission answers go to the web pages' permission prompts (geolocation, camera). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The application's monitor, or null before the application has created it. */
    public final ActivityLifecycleMonitor monitor() {
        Application application = getApplication();
        return application instanceof TordelorApplication ? ((TordelorApplication) application).activityMonitor : null;
    }
}
