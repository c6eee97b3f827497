/*
 * Gets the default handler with resolveActivity and every candidate with queryIntentActivities on
 * one web VIEW intent, then checks each candidate's package with resolveService for the Custom
 * Tabs connection action.
 */
package browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the browser package that will show Custom Tabs: the default browser when it supports
 * them, else the first one that does; null when none does.
 */
public final class CustomTabsHelper {
    private CustomTabsHelper() {
    }

    public static String getPackageNameToUse(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The URL is only a probe that makes the system list web browsers; nothing is loaded.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultHandler = packageManager.resolveActivity(viewIntent, 0);
        // Null when nothing resolves or has no activity info; then the first supporting package is
        // returned.
        String defaultPackage = defaultHandler != null && defaultHandler.activityInfo != null ? defaultHandler.activityInfo.packageName : null;

        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(viewIntent, 0)) {
            // The order of supporting follows the order queryIntentActivities returns.
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                supporting.add(info.activityInfo.packageName);
            }
        }
        if (supporting.isEmpty()) {
            return null;
        }
        // Example: supporting [a, b] with default b returns b; with default c, which lacks Custom
        // Tabs, it returns a.
        if (defaultPackage != null && supporting.contains(defaultPackage)) {
            return defaultPackage;
        }
        return supporting.get(0);
    }
}
