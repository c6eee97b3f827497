/*
 * Builds the settings screen in code, with no layout resource: a scroll view around a vertical
 * list of label and value text pairs. The pairs show the site title and base address read from
 * TordelorSite's static fields, the installed version name and the package name. onCreateView adds
 * each pair through addRow and gets the version through appVersion.
 */
package welbemex.tordelor.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.site.TordelorSite;

/**
 * The settings screen: what the app is connected to and which build it is (site title and
 * address, app version, application id).
 */
public final class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp turned into pixels by screen density, so at density 2.0 the padding is 32 px,
        // rounded to the nearest pixel.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);

        // A null or empty title shows "-", while the address below only falls back to "-" when it
        // is null.
        addRow(list, "Site", TordelorSite.title != null && !TordelorSite.title.isEmpty() ? TordelorSite.title : "-");
        addRow(list, "Site address", TordelorSite.baseURL != null ? TordelorSite.baseURL : "-");
        addRow(list, "App version", appVersion(context));
        addRow(list, "Application id", context.getPackageName());

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }

    private static void addRow(LinearLayout list, String label, String value) {
        TextView labelView = new TextView(list.getContext());
        labelView.setText(label);
        labelView.setTextSize(12f);
        TextView valueView = new TextView(list.getContext());
        valueView.setText(value);
        valueView.setTextSize(16f);
        // Only the value gets 12 dp of bottom padding, which is what separates one pair from the
        // next label.
        valueView.setPadding(0, 0, 0, Math.round(12 * list.getResources().getDisplayMetrics().density));
        list.addView(labelView);
        list.addView(valueView);
    }

    private static String appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // When versionName is null the integer versionCode is shown instead, e.g. "42".
            return info.versionName != null ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should succeed, but the checked exception has to be
            // caught, and the row then reads "-".
            return "-";
        }
    }
}
