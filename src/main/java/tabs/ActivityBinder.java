package tabs;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsClient;

import browser.CustomTabsHelper;

/**
 * Binds an activity to the Custom Tabs service of the browser that will show the tab, so the
 * browser is warm when the tab opens. {@link #connection} is set while bound (unbind it with the
 * activity's unbindService and clear both fields); {@link #client} once connected.
 */
public final class ActivityBinder {
    public CustomTabServiceConnection connection;
    public CustomTabsClient client;

    public void bind(Activity activity) {
        if (connection != null) {
            return;
        }
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) {
            return;
        }
        CustomTabServiceConnection newConnection = new CustomTabServiceConnection(this);
        if (CustomTabsClient.bindCustomTabsService(activity, packageName, newConnection)) {
            connection = newConnection;
        }
    }
}
