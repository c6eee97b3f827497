/*
 * Builds a new insertion-ordered map on each call from Build, the default locale and time zone,
 * the package manager and the two ids the given PushManager holds.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import push.PushManager;

/**
 * Reads the metadata that describes this device and app install.
 */
public final class DeviceMetadataFactory {

    public Map<String, String> create(Context context, PushManager ids) {
        Map<String, String> metadata = new LinkedHashMap<>();
        metadata.put("os", "android");
        metadata.put("os_version", Build.VERSION.RELEASE);
        metadata.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("manufacturer", Build.MANUFACTURER);
        metadata.put("model", Build.MODEL);
        metadata.put("locale", Locale.getDefault().toLanguageTag());
        metadata.put("time_zone", TimeZone.getDefault().getID());
        metadata.put("app_id", context.getPackageName());
        // A missing package entry drops only app_version; the warning is logged and the rest of
        // the map is still returned.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            metadata.put("app_version", String.valueOf(info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.Forest.w(e, "no package info");
        }
        // With DeviceMetadataRepository these are null until the ids are stored in its
        // preferences.
        metadata.put("installation_id", ids.getInstallationId());
        metadata.put("session_id", ids.getSessionId());
        return metadata;
    }
}
