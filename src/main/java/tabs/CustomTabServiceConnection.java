package tabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Connection to the Custom Tabs browser service: hands the client to its binder and warms the
 * browser up.
 */
public final class CustomTabServiceConnection extends CustomTabsServiceConnection {
    public final ActivityBinder binder;

    public CustomTabServiceConnection(ActivityBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        binder.client = client;
        client.warmup(0L);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder.client = null;
    }
}
