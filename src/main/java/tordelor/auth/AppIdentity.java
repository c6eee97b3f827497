package tordelor.auth;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import welbemex.tordelor.application.TordelorApplication;

/**
 * Who the app is: its identifier (the application id) and its URL scheme (the NativeAppSlug
 * meta-data when the manifest sets one, else the last part of the application id; callers drop
 * the underscores), e.g. "tordelor" for tordelor://kgologin_return.
 */
public final class AppIdentity {
    private AppIdentity() {
    }

    public static String getIdentifier() {
        TordelorApplication application = TordelorApplication.instance;
        return application != null ? application.getPackageName() : null;
    }

    public static String getScheme() {
        TordelorApplication application = TordelorApplication.instance;
        if (application == null) {
            return null;
        }
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String slug = metaData != null ? metaData.getString("NativeAppSlug") : null;
            if (slug != null && !slug.trim().isEmpty()) {
                return slug.trim().toLowerCase(java.util.Locale.ENGLISH);
            }
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.Forest.w(e, "no application info");
        }
        String id = application.getPackageName();
        return id.substring(id.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ENGLISH);
    }
}
